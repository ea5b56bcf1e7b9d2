/*
 * Draws a bitmap that fades in from transparent to its alpha over 600 ms counted from
 * construction. Each draw computes the elapsed fraction and draws once at the scaled alpha before
 * restoring it. For example, at 300 ms the fraction is 0.5 and the frame is drawn at alpha 127.
 */
package br.com.obtarix.util.view.animation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;

public class FadeDrawable extends BitmapDrawable
{
    private static final float FADE_DURATION = 600.0f;
    /**
     * The full alpha the fade climbs to, restored after every partial frame.
     */
    int alpha = 255;
    boolean animating = true;
    long startTimeMillis;

    public FadeDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
        // The clock starts when the drawable is created, not at the first draw.
        startTimeMillis = SystemClock.uptimeMillis();
    }

    public FadeDrawable(Context context, Bitmap bitmap)
    {
        this(context.getResources(), bitmap);
    }

    @Override
    public void draw(Canvas canvas)
    {
        float normalized = (SystemClock.uptimeMillis() - startTimeMillis) / FADE_DURATION;
        // Each setAlpha below that changes the alpha invalidates the drawable, so a frame drawn
        // while fading asks its owner for the next one.
        if (normalized >= 1f) {
            // Past 600 ms the bitmap is drawn as is, with no alpha change.
            animating = false;
            super.draw(canvas);
            return;
        }

        int partialAlpha = (int) (alpha * normalized);
        setAlpha(partialAlpha);
        super.draw(canvas);
        setAlpha(alpha);
    }
}
