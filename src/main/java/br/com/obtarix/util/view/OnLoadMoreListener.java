/*
 * Asks a listener to load more items, given the current page number.
 */
package br.com.obtarix.util.view;

public interface OnLoadMoreListener {
    public void onLoadMore(int current_page);
}
