/*
 * Ties an animatable drawable's running state to the view's visibility. Each setVisibility call
 * first updates the view itself, then starts the drawable when the new value is VISIBLE and stops
 * it for any other value.
 */
package br.com.obtarix.util.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose drawable, when animatable, runs while the view is visible.
 */
public class AnimatedImageView extends AppCompatImageView {

    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The drawable is read on each call, so one set later only starts or stops at the next
        // visibility change; a null or non-animatable drawable is left untouched.
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            if (visibility == VISIBLE) ((Animatable) drawable).start();
            else ((Animatable) drawable).stop();
        }
    }
}
