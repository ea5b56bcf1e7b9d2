/*
 * Callbacks for GPS start and stop, fix gained or lost, and a signal report of two counts.
 */
package br.com.obtarix.util.gps.view;

public interface GpsStatusListener {

    void onStart();

    void onStop();

    void onFixed();

    void onUnFixed();

    void onSignalStrength(int active, int satellites);

}
