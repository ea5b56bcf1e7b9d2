/*
 * Adds nothing to SwipeRefreshLayout: both constructors pass straight through, so listeners, the
 * refreshing state and colours all come from the superclass.
 */
package br.com.obtarix.util.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-down-to-refresh container; PullToRefreshView.OnRefreshListener is SwipeRefreshLayout's.
 */
public class PullToRefreshView extends SwipeRefreshLayout {

    public PullToRefreshView(Context context) {
        super(context);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
