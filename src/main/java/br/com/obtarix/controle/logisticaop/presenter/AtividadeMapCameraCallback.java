/*
 * Receives the end or cancellation of the two-second zoom to level 15 started by
 * AtividadeLocalizacaoMapReadyCallback; both handlers are empty, so nothing follows the animation.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import com.google.android.gms.maps.GoogleMap;

class AtividadeMapCameraCallback implements GoogleMap.CancelableCallback {
    final AtividadeLocalizacaoMapReadyCallback mapReadyCallback;

    AtividadeMapCameraCallback(final AtividadeLocalizacaoMapReadyCallback mapReadyCallback) {
        this.mapReadyCallback = mapReadyCallback;
    }

    /**
     * Executa após a animação do mapa.
     */
    @Override
    public void onFinish() {

    }

    /**
     * Executa caso tenha um cancelamento.
     */
    @Override
    public void onCancel() {
    }
}
