package br.com.obtarix.check.presenter;

import android.os.Parcelable;

import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.util.TreatmentObtarix;

/**
 * Receives the reading of a check-in/check-out once it is accepted. It travels in the arguments of
 * CheckDialogFragment, so it is Parcelable.
 */
public interface OnReturnCoordenadas extends Parcelable {

    TreatmentObtarix onSave(DistanceTo distanceTo);
}
