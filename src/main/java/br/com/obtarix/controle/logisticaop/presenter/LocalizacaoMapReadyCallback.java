/*
 * Fills a Google map once it is ready. When the location helper reports a known location, it
 * writes the resolved address into descricao, drops a marker there, sets the map controls and
 * zooms in. Otherwise it shows the helper's message in titulo and again as a warning toast.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sdsmdg.tastytoast.TastyToast;

class LocalizacaoMapReadyCallback implements OnMapReadyCallback {
    final QuestionarioListener outer;
    final AppCompatTextView descricao;
    final AppCompatTextView titulo;
    LocalizacaoMapReadyCallback(final QuestionarioListener outer, final AppCompatTextView descricao, final AppCompatTextView titulo) {
        this.outer = outer;
        this.descricao = descricao;
        this.titulo = titulo;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // setMyLocationEnabled throws SecurityException when location permission is missing. The
        // catch then ends the callback, and the text, marker and camera move already applied stay
        // in place while the zoom animation is skipped.
        try{
            if(outer.presenter.getGoogleApiHelper().getNLocation().getIsLocation()){
                LatLng loc = new LatLng(
                        outer.presenter.getGoogleApiHelper().getNLocation().getLocation().getLatitude(),
                        outer.presenter.getGoogleApiHelper().getNLocation().getLocation().getLongitude()
                );
                descricao.setText(outer.presenter.getPresenterUtil().getEndereco(loc).getMensagem());
                googleMap.addMarker(new MarkerOptions().position(loc).title("Sua Localização"));
                // moveCamera jumps to the point at the current zoom; animateCamera then zooms to
                // level 15 over 2000 ms around that centre.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(loc));
                googleMap.getUiSettings().setZoomControlsEnabled(true);
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                googleMap.setMyLocationEnabled(true);
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, new MapCameraCallback(LocalizacaoMapReadyCallback.this));
            }else{
                titulo.setText(outer.presenter.getGoogleApiHelper().getNLocation().getMensagem());
                outer.presenter.toast(outer.presenter.getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
            }
        }catch (SecurityException se){
            se.getMessage();
        }
    }
}
