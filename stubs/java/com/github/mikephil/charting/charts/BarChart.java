// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by Maven Central.
// Written from the project's callers only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/** Draws each entry as a bar of width BarData.getBarWidth() (x units) centred on its x. */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /**
     * This flag is stored but never read, so values are always drawn above each point. The library
     * draws them inside the bar when it is set to false.
     */
    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /**
     * Only the left axis's custom minimum is read, and both axes share this one range. The library
     * instead gives the right axis its own range, taken from the data sets bound to it.
     */
    @Override
    protected float xSpace() {
        return mData != null ? mData.getBarWidth() / 2f : 0.5f;
    }

    /** Fills outputRect with the pixel bounds of the entry's bar. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        if (e == null || mData == null) {
            outputRect.set(Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE, Float.MIN_VALUE);
            return;
        }
        float half = mData.getBarWidth() / 2f;
        MPPointF topLeft = toPixel(e.getX() - half, Math.max(e.getY(), 0f));
        MPPointF bottomRight = toPixel(e.getX() + half, Math.min(e.getY(), 0f));
        outputRect.set(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF bar = new RectF();
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            int shown = Math.round(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = set.getEntryForIndex(i);
                getBarBounds(e, bar);
                if (drawBarShadow) {
                    paint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(bar.left, mViewPortHandler.getContentRect().top, bar.right, mViewPortHandler.getContentRect().bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar, paint);
                if (set.getBarBorderWidth() > 0f) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(set.getBarBorderWidth()));
                    // The border is always black in this stub, whereas the library uses the data
                    // set's bar border colour.
                    paint.setColor(Color.BLACK);
                    canvas.drawRect(bar, paint);
                    paint.setStyle(Paint.Style.FILL);
                }
            }
        }
    }
}
