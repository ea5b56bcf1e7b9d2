/*
 * Callback that receives the id of the spotlight the user clicked.
 */
package br.com.obtarix.util.view.spotlight.utils;

public interface SpotlightListener {
    void onUserClicked(String spotlightId);
}
