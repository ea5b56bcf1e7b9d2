package br.com.obtarix.hunter.presenter;

import android.os.Parcelable;

import br.com.obtarix.util.TreatmentObtarix;

/**
 * Receives the address chosen on the map (AddressMapsFragment); Parcelable so that it can travel
 * in the fragment's arguments.
 */
public interface OnAddressMap extends Parcelable {

    void addressMap(TreatmentObtarix treatmentObtarix);
}
