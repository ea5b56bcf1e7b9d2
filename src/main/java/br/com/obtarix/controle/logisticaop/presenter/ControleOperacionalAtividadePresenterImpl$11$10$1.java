package br.com.obtarix.controle.logisticaop.presenter;

import com.google.android.gms.maps.GoogleMap;

/**
 * Passed to animateCamera only to meet its signature. Nothing runs when the zoom finishes or is
 * cancelled.
 */
class ControleOperacionalAtividadePresenterImpl$11$10$1 implements GoogleMap.CancelableCallback {
    final ControleOperacionalAtividadePresenterImpl$11$10 parent;

    ControleOperacionalAtividadePresenterImpl$11$10$1(final ControleOperacionalAtividadePresenterImpl$11$10 parent) {
        this.parent = parent;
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
