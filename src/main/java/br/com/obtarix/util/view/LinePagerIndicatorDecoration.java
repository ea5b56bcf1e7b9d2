/*
 * Reserves a strip of 16 dp below every item. In onDrawOver it draws one rounded line per adapter
 * item, centred in that strip; the line of the first visible item is opaque white and the rest are
 * translucent white. Sizes are fixed in dp from the system display density.
 */
package br.com.obtarix.util.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page indicator for a horizontal list: one short line per item under the list, the current one highlighted.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Uses the system display density rather than the view's context, read once when the class
     * loads.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (DP * 16);
    private final float indicatorStrokeWidth = DP * 2;
    private final float indicatorItemLength = DP * 16;
    private final float indicatorItemPadding = DP * 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicatorDecoration() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(indicatorStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() == null) return;
        int itemCount = parent.getAdapter().getItemCount();
        // Example at density 2: each line is 32 px and each gap 8 px; 3 items give 96 + 16 = 112
        // px, and a 400 px wide list starts them at x 144.
        float totalLength = indicatorItemLength * itemCount + Math.max(0, itemCount - 1) * indicatorItemPadding;
        float start = (parent.getWidth() - totalLength) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;
        int active = RecyclerView.NO_POSITION;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // Without a LinearLayoutManager the index stays NO_POSITION, so no line is
            // highlighted.
            active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        }
        float x = start;
        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == active ? 0xFFFFFFFF : 0x66FFFFFF);
            c.drawLine(x, y, x + indicatorItemLength, y, paint);
            x += indicatorItemLength + indicatorItemPadding;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom offset is set, giving each item room below it for the indicator.
        outRect.bottom = indicatorHeight;
    }
}
