package br.com.obtarix.util.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AnimatedTextView extends AppCompatTextView {


    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimatedText(CharSequence text, long delay) {
        changeText(text, delay);
    }

    /**
     * Shows the new text and plays the entrance animation after the delay (in ms). Any view
     * animation left over from an earlier call is cleared first.
     */
    private void changeText(CharSequence text, long delay) {
        clearAnimation();
        setText(text);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, ALPHA, 0.0f, 1.0f);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, SCALE_X, 0.75f, 1.0f);

        // Fades in from fully transparent and widens from 75% to full width, with both animators
        // started by the set, after the delay, and running together over 170 ms (85 * 2).
        AnimatorSet set = new AnimatorSet();
        set.play(alpha).with(scaleX);
        set.setDuration(85 * 2);
        set.setStartDelay(delay);
        set.start();

    }

}
