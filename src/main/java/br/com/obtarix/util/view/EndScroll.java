/*
 * onScrollListener attaches a listener to the RecyclerView. On each forward scroll of a list with
 * a LinearLayoutManager, it checks whether the last visible item is within two of the end. If no
 * page is pending, it increments the page and calls the listener. The loading flag blocks further
 * calls until setLoaded clears it.
 */
package br.com.obtarix.util.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless scrolling: when the list nears its end, asks the listener for the next page once,
 * until setLoaded() says the page arrived.
 */
public class EndScroll {

    private static final int VISIBLE_THRESHOLD = 2;

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;
    /**
     * Starts at 1, so the first request asks for page 2.
     */
    private int currentPage = 1;

    public void onScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy <= 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: 20 items with item 18 visible gives 20 <= 20, so it fires; with item 17
                // visible it gives 20 <= 19, so it waits.
                if (!loading && totalItemCount <= lastVisibleItem + VISIBLE_THRESHOLD) {
                    loading = true;
                    currentPage++;
                    if (onLoadMoreListener != null) onLoadMoreListener.onLoadMore(currentPage);
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoaded() {
        loading = false;
    }
}
