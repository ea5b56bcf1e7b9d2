/*
 * Builder-style setters store the row limit and the alignment and request a layout.
 * onLayoutChildren does all the work in one pass: it scraps the attached views, then binds,
 * measures and collects every adapter item into the current row, handing each finished row to
 * layoutRow to be placed left to right. Every item is laid out on each pass, and the class has no
 * scroll handling of its own.
 */
package br.com.obtarix.util.view.flowlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in rows, wrapping to a new row when the width is used up (or after
 * maxItemsPerLine items, when above 0), aligned left or right.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * 0, the default, or any negative value means no item-count limit per row.
     */
    private int maxItemsPerLine;
    private Alignment alignment = Alignment.LEFT;
    private boolean autoMeasure = true;

    public FlowLayoutManager maxItemsPerLine(int maxItemsPerLine) {
        this.maxItemsPerLine = maxItemsPerLine;
        requestLayout();
        return this;
    }

    public FlowLayoutManager setAlignment(Alignment alignment) {
        this.alignment = alignment;
        requestLayout();
        return this;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAutoMeasureEnabled(boolean enabled) {
        this.autoMeasure = enabled;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Content width; when it is 0 or less, wrapping by width is off and only the item-count
        // limit breaks rows.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int rowHeight = 0;
        int inRow = 0;
        int x = 0;
        java.util.List<View> row = new java.util.ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // A row closes before the current item when it already holds the maximum, or when the
            // item would overflow the width. inRow > 0 lets an item wider than the whole width sit
            // alone on its row instead of closing an empty one. E.g. width 300 and widths 120,
            // 120, 100: after two items x is 240, and 240 + 100 > 300, so the third starts a new
            // row.
            boolean full = (maxItemsPerLine > 0 && inRow >= maxItemsPerLine) || (inRow > 0 && width > 0 && x + w > width);
            if (full) {
                layoutRow(row, top, width, x);
                // The next row starts below the tallest item of the row just placed.
                top += rowHeight;
                row.clear();
                x = 0;
                inRow = 0;
                rowHeight = 0;
            }
            row.add(child);
            x += w;
            inRow++;
            rowHeight = Math.max(rowHeight, h);
        }
        // Places the last row; with no items the list is empty and nothing is placed.
        layoutRow(row, top, width, x);
    }

    private void layoutRow(java.util.List<View> row, int top, int width, int rowWidth) {
        // Right alignment shifts the row by the unused width, e.g. width 300 and row 240 give 60;
        // max(0, …) keeps a lone too-wide item at the left padding.
        int left = getPaddingLeft() + (alignment == Alignment.RIGHT ? Math.max(0, width - rowWidth) : 0);
        for (View child : row) {
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            left += w;
        }
    }
}
