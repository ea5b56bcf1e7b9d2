/*
 * Draws three concentric stroked circles and a radius line at the current angle. Each onDraw while
 * the view is VISIBLE advances the angle and schedules another redraw, so the animation drives
 * itself without an animator.
 */
package br.com.obtarix.util.view.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Searching animation: concentric circles with a sweeping line while the view is shown.
 */
public class RadarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;

    public RadarView(Context context) {
        super(context);
        init();
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF3F51B5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        for (int i = 1; i <= 3; i++) canvas.drawCircle(cx, cy, radius * i / 3f, paint);
        double rad = Math.toRadians(angle);
        canvas.drawLine(cx, cy, (float) (cx + radius * Math.cos(rad)), (float) (cy + radius * Math.sin(rad)), paint);
        if (getVisibility() == VISIBLE) {
            // At 4 degrees every 30 ms, one turn takes 90 frames, about 2.7 s; angle 0 points
            // right and, with y growing downward, the line turns clockwise. Once the view is
            // hidden, no further redraw is scheduled.
            angle = (angle + 4) % 360;
            postInvalidateDelayed(30);
        }
    }
}
