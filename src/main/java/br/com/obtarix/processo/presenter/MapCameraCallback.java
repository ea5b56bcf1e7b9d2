/*
 * Completion callback handed to GoogleMap.animateCamera; both the finish handler and the cancel
 * handler are empty, so how the animation ends changes nothing.
 */
package br.com.obtarix.processo.presenter;

import com.google.android.gms.maps.GoogleMap;

class MapCameraCallback implements GoogleMap.CancelableCallback {
    final MapReadyCallback mapReadyCallback;
    MapCameraCallback(MapReadyCallback mapReadyCallback) { this.mapReadyCallback = mapReadyCallback; }

    @Override public void onFinish() {}
    @Override public void onCancel() {}
}
