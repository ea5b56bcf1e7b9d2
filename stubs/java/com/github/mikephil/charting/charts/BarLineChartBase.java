// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by Maven Central.
// Written from the project's callers only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Locale;

/**
 * A chart with an x axis and two y axes: it maps values to pixels, draws the grid, axes,
 * labels, values, legend and marker; subclasses draw the data itself.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawBorders;
    private boolean drawGridBackground = true;
    private boolean pinchZoom;
    private int maxVisibleValueCount = 100;
    protected float xMin, xMax, yMin, yMax;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        // This flag is stored but never read, because the stub has no zoom or drag at all. In the
        // library, pinch zoom scales both axes together.
        this.pinchZoom = enabled;
    }

    /** Values are written only while the data holds at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** Extra x room on each side (bars are wider than a point). */
    protected float xSpace() {
        return 0f;
    }

    @Override
    protected void calcMinMax() {
        if (mData == null || mData.getEntryCount() == 0) {
            xMin = 0f;
            xMax = 1f;
            yMin = 0f;
            yMax = 1f;
            return;
        }
        xMin = mData.getXMin() - xSpace();
        xMax = mData.getXMax() + xSpace();
        if (xMax == xMin) {
            xMin -= 1f;
            xMax += 1f;
        }
        float min = mData.getYMin();
        float max = mData.getYMax();
        // Only the left axis's custom minimum is read, and both axes share this one range. The
        // library instead gives the right axis its own range, taken from the data sets bound to
        // it.
        if (mAxisLeft.isAxisMinCustom()) min = mAxisLeft.getAxisMinimum();
        float range = max - min;
        if (range == 0f) range = Math.abs(max) > 0 ? Math.abs(max) : 1f;
        yMin = mAxisLeft.isAxisMinCustom() ? min : min - range * 0.1f;
        yMax = max + range * mAxisLeft.getSpaceTop() / 100f;
    }

    /** Pixel of a value pair inside the content area (y grows with the animation phase). */
    protected MPPointF toPixel(float x, float y) {
        RectF c = mViewPortHandler.getContentRect();
        float px = c.left + (x - xMin) / (xMax - xMin) * c.width();
        float base = Math.max(yMin, Math.min(yMax, 0f));
        float animatedY = base + (y - base) * mPhaseY;
        float py = c.bottom - (animatedY - yMin) / (yMax - yMin) * c.height();
        return new MPPointF(px, py);
    }

    /** The pixel position of an entry. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) return null;
        // The axis argument is ignored and the left-axis range is always used. The library maps
        // the entry with that axis's own transformer.
        return toPixel(e.getX(), e.getY());
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        // A point is picked only within 40 dp of straight-line distance from the touch. The
        // library instead looks for the entry nearest in x, within a much larger maximum highlight
        // distance.
        float best = dp(40f);
        Highlight found = null;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = toPixel(e.getX(), e.getY());
                float d = (float) Math.hypot(p.x - x, p.y - y);
                if (d < best) {
                    best = d;
                    found = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return found;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        calcMinMax();
        paint.setTextSize(dp(mXAxis.getTextSize()));
        float labelHeight = paint.getTextSize() * 1.4f;
        float legendHeight = mLegend.isEnabled() && mData != null ? dp(mLegend.getTextSize()) * 1.6f + dp(mLegend.getYOffset()) : 0f;
        float left = getPaddingLeft() + dp(4) + axisLabelWidth(mAxisLeft);
        float right = getWidth() - getPaddingRight() - dp(4) - axisLabelWidth(mAxisRight);
        float top = getPaddingTop() + dp(8) + (mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelHeight : 0f);
        float bottom = getHeight() - getPaddingBottom() - legendHeight
                - (mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelHeight : 0f);
        if (right <= left || bottom <= top) return;
        mViewPortHandler.setContentRect(left, top, right, bottom);
        RectF c = mViewPortHandler.getContentRect();

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, paint);
        }
        drawYAxis(canvas, mAxisLeft, c.left, Paint.Align.RIGHT);
        drawYAxis(canvas, mAxisRight, c.right, Paint.Align.LEFT);
        drawXAxis(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(c, paint);
        }
        if (mData == null) return;
        int save = canvas.save();
        canvas.clipRect(c.left, c.top, c.right + 1, c.bottom + 1);
        drawData(canvas);
        canvas.restoreToCount(save);
        drawValues(canvas);
        drawLegend(canvas);
        if (mMarker != null && mHighlightedEntry != null) {
            MPPointF p = toPixel(mHighlightedEntry.getX(), mHighlightedEntry.getY());
            mMarker.refreshContent(mHighlightedEntry, mHighlight);
            mMarker.draw(canvas, p.x, p.y);
        }
    }

    protected abstract void drawData(Canvas canvas);

    private float axisLabelWidth(YAxis axis) {
        if (!axis.isEnabled()) return 0f;
        paint.setTextSize(dp(axis.getTextSize()));
        return Math.max(paint.measureText(axis.getFormattedLabel(yMax)), paint.measureText(axis.getFormattedLabel(yMin))) + dp(4);
    }

    private float[] labelValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        float range = max - min;
        if (axis.isForceLabelsEnabled()) {
            float[] out = new float[count];
            for (int i = 0; i < count; i++) out[i] = min + range * i / (count - 1);
            return out;
        }
        float step = range / (count - 1);
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0) {
            float g = axis.getGranularity();
            step = Math.max(g, (float) Math.ceil(step / g) * g);
        }
        if (step <= 0) return new float[]{min};
        float first = (float) Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step) + 1;
        float[] out = new float[Math.max(0, n)];
        for (int i = 0; i < out.length; i++) out[i] = first + i * step;
        return out;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        RectF c = mViewPortHandler.getContentRect();
        paint.setStrokeWidth(dp(0.5f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        if (axis.isDrawAxisLineEnabled()) canvas.drawLine(x, c.top, x, c.bottom, paint);
        if (axis.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            float zy = toPixelY(0f);
            canvas.drawLine(c.left, zy, c.right, zy, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(align);
        for (float v : labelValues(axis, yMin, yMax)) {
            float y = toPixelY(v);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(v), align == Paint.Align.RIGHT ? x - dp(2) : x + dp(2), y + paint.getTextSize() / 3f, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private float toPixelY(float v) {
        RectF c = mViewPortHandler.getContentRect();
        return c.bottom - (v - yMin) / (yMax - yMin) * c.height();
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        RectF c = mViewPortHandler.getContentRect();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? c.bottom : c.top;
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(Color.GRAY);
        if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(c.left, lineY, c.right, lineY, paint);
        paint.setTextSize(dp(mXAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float min = xMin + xSpace();
        float max = xMax - xSpace();
        for (float v : labelValues(mXAxis, min, Math.max(min, max))) {
            float x = c.left + (v - xMin) / (xMax - xMin) * c.width();
            if (mXAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, c.top, x, c.bottom, paint);
            }
            paint.setColor(mXAxis.getTextColor());
            float y = bottom ? c.bottom + paint.getTextSize() * 1.1f : c.top - paint.getTextSize() * 0.4f;
            canvas.drawText(mXAxis.getFormattedLabel(v), x, y, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawValues(Canvas canvas) {
        if (mData.getEntryCount() > maxVisibleValueCount) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) continue;
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTypeface(set.getValueTypeface());
            IValueFormatter formatter = set.getValueFormatter();
            int shown = Math.round(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, s, mViewPortHandler)
                        : String.format(Locale.US, "%.1f", e.getY());
                MPPointF p = toPixel(e.getX(), e.getY());
                canvas.drawText(text, p.x, p.y - dp(5), paint);
            }
        }
        paint.setTypeface(null);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(mLegend.getTextSize()));
        float form = dp(mLegend.getFormSize());
        float lineHeight = Math.max(form, paint.getTextSize()) + dp(mLegend.getYEntrySpace());
        float x = getPaddingLeft() + dp(4);
        float y = getHeight() - getPaddingBottom() - dp(4);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            String label = set.getLabel() != null ? set.getLabel() : "";
            float width = form + dp(4) + paint.measureText(label);
            if (mLegend.isWordWrapEnabled() && x + width > getWidth() - getPaddingRight() && x > getPaddingLeft() + dp(4)) {
                x = getPaddingLeft() + dp(4);
                y -= lineHeight;
            }
            paint.setColor(set.getColor(0));
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, y - form / 2f, form / 2f, paint);
            } else {
                canvas.drawRect(x, y - form, x + form, y, paint);
            }
            paint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x + form + dp(4), y, paint);
            x += width + dp(mLegend.getXEntrySpace());
        }
    }
}
