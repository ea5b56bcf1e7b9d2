/*
 * Adds no behaviour to RecyclerView. Its three constructors forward to the parent's, so it can be
 * created in code or inflated from layout XML with attributes and a default style.
 */
package br.com.obtarix.util.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView used with a GridLayoutManager for the sub-feature grid.
 */
public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
