/*
 * On a click, fills the given text view with the address resolved from the current device
 * location, read through the presenter's GoogleApiHelper. When no location is reported, the
 * location helper's message is shown as a warning toast and the text view is left as it was.
 */
package br.com.obtarix.processo.presenter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.model.LatLng;
import com.sdsmdg.tastytoast.TastyToast;

class EnderecoClickListener implements View.OnClickListener {
    final ProcessoPresenterImplListeners callbacks;
    final AppCompatTextView descricao;

    EnderecoClickListener(ProcessoPresenterImplListeners callbacks, AppCompatTextView descricao) {
        this.callbacks = callbacks;
        this.descricao = descricao;
    }

    @Override public void onClick(View view) {
        // getIsLocation() guards the call to getLocation(), so latitude and longitude are only
        // read when a location is reported.
        if (callbacks.presenter.getGoogleApiHelper().getNLocation().getIsLocation()) {
            descricao.setText(
                    callbacks.presenter.getPresenterUtil().getEndereco(
                            new LatLng(
                                    callbacks.presenter.getGoogleApiHelper().getNLocation().getLocation().getLatitude(),
                                    callbacks.presenter.getGoogleApiHelper().getNLocation().getLocation().getLongitude()))
                            .getMensagem());
        } else {
            callbacks.presenter.toast(callbacks.presenter.getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
        }
    }
}
