/*
 * Draws a background ring with a quarter-circle arc over it, and turns the arc between start and
 * stop. start builds a ValueAnimator whose update listener writes the shared angle field and
 * invalidates the view. onDraw reads that angle to place the arc. stop cancels and drops the
 * animator and is also run on detach, so no frames are requested after the view leaves the window.
 */
package br.com.obtarix.util.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate progress: a circle with an arc turning around it between start() and stop().
 */
public class CircleProgressView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float angle;

    public CircleProgressView(Context context) {
        super(context);
        init();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A 4dp stroke converted to pixels. Both paints share it, and onDraw insets the ring by
        // this width.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(stroke);
        backgroundPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF3F51B5);
    }

    public void setBackgroundCircleColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void start() {
        // A running animator is kept, so repeated start calls neither restart the spin nor stack
        // listeners.
        if (animator != null && animator.isRunning()) return;
        // Sweeps 0 to 360 degrees linearly in 1000 ms and repeats without end, a steady 360
        // degrees per second until stop.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            // Cancelling leaves angle at its last value, so the arc stays drawn at that position
            // after stop.
            animator.cancel();
            animator = null;
        }
    }

    /** 48dp square unless the layout gives an exact size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        // resolveSize uses an EXACTLY size as given, caps 48dp at an AT_MOST limit, and keeps 48dp
        // when unspecified.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the endless animator from running on after the view is detached.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = backgroundPaint.getStrokeWidth();
        float side = Math.min(getWidth(), getHeight());
        // Example: a 200×100 px view with an 8 px stroke gives side 100, left 50, top 0, so rect
        // is (58, 8, 142, 92), a centred square shrunk by one stroke width per side.
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        rect.set(left + inset, top + inset, left + side - inset, top + side - inset);
        canvas.drawOval(rect, backgroundPaint);
        // Canvas angle 0 points right, so angle - 90 starts the arc at the top; the 90 degree
        // sweep draws a quarter ring clockwise.
        canvas.drawArc(rect, angle - 90, 90, false, progressPaint);
    }
}
