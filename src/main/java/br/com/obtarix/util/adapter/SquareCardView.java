/*
 * Makes a CardView square by measuring its height under the same constraints as its width; the
 * three constructors only forward to CardView.
 */
package br.com.obtarix.util.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * CardView as tall as it is wide.
 */
public class SquareCardView extends CardView {

    public SquareCardView(Context context) {
        super(context);
    }

    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height gets the width spec, so an exact width of 300 px gives a 300 by 300 card.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
