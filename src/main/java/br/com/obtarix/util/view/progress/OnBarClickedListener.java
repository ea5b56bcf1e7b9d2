/*
 * Callback invoked with an int identifying the clicked bar.
 */
package br.com.obtarix.util.view.progress;

public interface OnBarClickedListener {
    public void onBarClicked(int which);
}
