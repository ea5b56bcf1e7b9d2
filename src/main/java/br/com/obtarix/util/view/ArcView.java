/*
 * Fills a shape whose top edge bows upward in a curve and whose lower part fills the view. The
 * fill uses a paint that callers recolour through getPaint. Construction enables the view's own
 * drawing and makes it clickable.
 */
package br.com.obtarix.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Clickable container drawn with a curved (arc) top edge in its background colour.
 */
public class ArcView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArcView(Context context) {
        super(context);
        init();
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // FrameLayout skips onDraw by default; without this the arc would never be painted.
        setWillNotDraw(false);
        setClickable(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x22000000);
    }

    /** The arc's paint: screens set its colour. */
    public Paint getPaint() {
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        path.reset();
        // Example with h = 200: both edges start at y = 50 and the control point sits at y = -50,
        // so the quadratic curve peaks at y = 0 mid-width, just touching the top.
        path.moveTo(0, h / 4f);
        path.quadTo(w / 2f, -h / 4f, w, h / 4f);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        // Children are drawn after onDraw, so they appear above the arc.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
