package br.com.obtarix.util.view.buttons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Round floating action button: a normal and a pressed colour, an icon, an optional stroke,
 * normal (0) or mini (1) size.
 */
public class FloatingActionLayout extends AppCompatImageButton {

    public static final int SIZE_NORMAL = 0;
    public static final int SIZE_MINI = 1;

    private int colorNormal = 0xFF3F51B5;
    private int colorPressed = 0xFF303F9F;
    private boolean strokeVisible = true;
    private int size = SIZE_NORMAL;

    public FloatingActionLayout(Context context) {
        super(context);
        init();
    }

    public FloatingActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.CENTER);
        updateBackground();
    }

    public void setColorNormal(int color) {
        this.colorNormal = color;
        updateBackground();
    }

    public void setColorPressed(int color) {
        this.colorPressed = color;
        updateBackground();
    }

    public void setIconDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void setStrokeVisible(boolean strokeVisible) {
        this.strokeVisible = strokeVisible;
        updateBackground();
    }

    public void setSize(int size) {
        this.size = size;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dp = size == SIZE_MINI ? 40 : 56;
        int px = (int) (dp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(px, px);
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, circle(colorPressed));
        states.addState(new int[]{}, circle(colorNormal));
        setBackground(states);
    }

    private Drawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        if (strokeVisible) drawable.setStroke((int) getResources().getDisplayMetrics().density, 0x33000000);
        return drawable;
    }
}
