package br.com.obtarix.controle.logisticaop.presenter;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sdsmdg.tastytoast.TastyToast;

/**
 * Fills the location question's map. With a location fix it shows the address and a marker;
 * without one it shows the helper's message.
 */
class AtividadeLocalizacaoMapReadyCallback implements OnMapReadyCallback {
    final AtividadeQuestionarioListener questionarioListener;

    AtividadeLocalizacaoMapReadyCallback(final AtividadeQuestionarioListener questionarioListener,
            AppCompatTextView _descricao, AppCompatTextView _titulo) {
        this.questionarioListener = questionarioListener;
        this._descricao = _descricao;
        this._titulo = _titulo;
    }

    final AppCompatTextView _descricao;
    final AppCompatTextView _titulo;

    /**
     * Manipula o map quando estiver pronto.
     * Esse callback é acionado quando o mapa do Google estiver pronto.
     * Posiciona pontos de referência no mapa caso a localização esteja disponível,
     * caso contrário, exibe a mensagem da localização.
     * @param googleMap mapa
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {

            // Add marcador para localização atual.
            if (questionarioListener.presenter.getGoogleApiHelper().getNLocation().getIsLocation()) {
                LatLng latLng = new LatLng(questionarioListener.presenter.getGoogleApiHelper().getNLocation().getLocation().getLatitude(), questionarioListener.presenter.getGoogleApiHelper().getNLocation().getLocation().getLongitude());
                // The address text is set before any map call, so it stays visible even if a later
                // map call throws.
                _descricao.setText(questionarioListener.presenter.getPresenterUtil().getEndereco(latLng).getMensagem());

                googleMap.addMarker(new MarkerOptions().position(latLng).title("Sua Localização"));


                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

                // Zoom em controles.
                googleMap.getUiSettings().setZoomControlsEnabled(true);

                // Barra Ferramentas do Mapa.
                googleMap.getUiSettings().setMapToolbarEnabled(false);

                // Local atual.
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                // This call needs location permission. Without it a SecurityException is caught
                // below, after the marker and camera move are applied but before the zoom
                // animation.
                googleMap.setMyLocationEnabled(true);

                // Animação de zoom para mapa.
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000,
                        new AtividadeMapCameraCallback(this));
            } else {
                // Without a fix the message goes to the title, not the description, and also
                // appears as a toast.
                _titulo.setText(questionarioListener.presenter.getGoogleApiHelper().getNLocation().getMensagem());
                questionarioListener.presenter.toast(questionarioListener.presenter.getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
            }

        } catch (SecurityException e) {
            e.getMessage();
        }
    }
}
