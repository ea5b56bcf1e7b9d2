/*
 * Sets up the map once it is ready. When the presenter's location helper reports a location, the
 * address text is filled, a marker is placed there, and the camera moves to that point and then
 * zooms in. Without a location, the helper's message goes into the title view and is also shown as
 * a warning toast. A SecurityException, which setMyLocationEnabled can throw when location
 * permission is missing, is caught around the whole block.
 */
package br.com.obtarix.processo.presenter;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sdsmdg.tastytoast.TastyToast;

class MapReadyCallback implements OnMapReadyCallback {
    final ProcessoPresenterImplListeners callbacks;
    final AppCompatTextView descricao;
    final AppCompatTextView titulo;
    MapReadyCallback(ProcessoPresenterImplListeners callbacks, AppCompatTextView descricao, AppCompatTextView titulo) {
        this.callbacks = callbacks;
        this.descricao = descricao;
        this.titulo = titulo;
    }

    @Override public void onMapReady(final GoogleMap googleMap) {
        try {
            if (callbacks.presenter.getGoogleApiHelper().getNLocation().getIsLocation()) {
                LatLng latLng = new LatLng(
                        callbacks.presenter.getGoogleApiHelper().getNLocation().getLocation().getLatitude(),
                        callbacks.presenter.getGoogleApiHelper().getNLocation().getLocation().getLongitude());

                descricao.setText(
                        callbacks.presenter.getPresenterUtil().getEndereco(latLng).getMensagem());

                googleMap.addMarker(new MarkerOptions().position(latLng).title("Sua Localiza\u00e7\u00e3o"));
                // moveCamera jumps to the point at the current zoom. The animateCamera call below
                // then zooms to level 15 over 2000 ms, centred on the same point.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                googleMap.getUiSettings().setZoomControlsEnabled(true);
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                googleMap.setMyLocationEnabled(true);
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, new MapCameraCallback(this));
            } else {
                titulo.setText(callbacks.presenter.getGoogleApiHelper().getNLocation().getMensagem());
                callbacks.presenter.toast(callbacks.presenter.getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
            }
        } catch (SecurityException se) {
            se.getMessage();
        }
    }
}
