/*
 * Completion callback for the zoom animation on the location map; onFinish and onCancel are both
 * empty, so neither outcome starts further work.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import com.google.android.gms.maps.GoogleMap;

class MapCameraCallback implements GoogleMap.CancelableCallback {
    final LocalizacaoMapReadyCallback outer;
    MapCameraCallback(final LocalizacaoMapReadyCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCancel() {

    }
}
