// Stand-in for the Timeline-View library (com.github.vipulasri:timelineview), not served by Maven Central.
// Written from the project's callers: a View that draws a marker with a line above and/or below
// it, depending on the row's place in the list (getTimeLineViewType / initLine).
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    // Line types. A middle row is NORMAL (0); callers use 4 and 5 for their own row types.
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private Drawable marker;
    private int markerSize;
    private int linePadding;
    private int lineType = NORMAL;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markerSize = Math.round(20 * density);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * density);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.GRAY);
        marker = circle;
    }

    /** The line type of a row: ONLYONE for a single row, START first, END last, else NORMAL. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) return ONLYONE;
        if (position == 0) return START;
        if (position == totalSize - 1) return END;
        return NORMAL;
    }

    /** Sets the line type: START has no line above the marker, END none below, ONLYONE neither. */
    public void initLine(int viewType) {
        this.lineType = viewType;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    public void setMarkerColor(int color) {
        if (marker != null) {
            marker = marker.mutate();
            marker.setColorFilter(color, PorterDuff.Mode.SRC);
        }
        invalidate();
    }

    /** Marker size in pixels. */
    public void setMarkerSize(int markerSize) {
        this.markerSize = markerSize;
        requestLayout();
        invalidate();
    }

    /** Gap in pixels between the marker and the lines. */
    public void setLinePadding(int padding) {
        this.linePadding = padding;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = markerSize + getPaddingLeft() + getPaddingRight();
        int h = markerSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSizeAndState(w, widthMeasureSpec, 0), resolveSizeAndState(h, heightMeasureSpec, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        int half = Math.min(markerSize, Math.min(getWidth(), getHeight())) / 2;
        boolean lineAbove = lineType != START && lineType != ONLYONE;
        boolean lineBelow = lineType != END && lineType != ONLYONE;
        if (lineAbove) canvas.drawLine(cx, 0, cx, cy - half - linePadding, linePaint);
        if (lineBelow) canvas.drawLine(cx, cy + half + linePadding, cx, getHeight(), linePaint);
        if (marker != null) {
            marker.setBounds(cx - half, cy - half, cx + half, cy + half);
            marker.draw(canvas);
        }
    }
}
