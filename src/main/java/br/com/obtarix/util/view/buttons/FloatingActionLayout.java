/*
 * An image button whose background is a state list of two ovals, rebuilt by each colour or stroke
 * setter, and whose size onMeasure fixes at 56 dp or 40 dp. onDraw asks word() for a label. With
 * no label it draws the icon normally; otherwise it draws the icon at half size above the centre
 * and the label beneath it. word() prefers the contentDescription; failing that, it matches the
 * current icon against a fixed list of drawable resources and caches the answer per icon object.
 */
package br.com.obtarix.util.view.buttons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import br.com.obtarix.R;

/**
 * Round floating action button: a normal and a pressed colour, an icon, an optional stroke,
 * normal (0) or mini (1) size. It shows its word under the icon: its contentDescription, or the
 * word of the icon the screen gives it.
 */
public class FloatingActionLayout extends AppCompatImageButton {

    public static final int SIZE_NORMAL = 0;
    public static final int SIZE_MINI = 1;

    private int colorNormal = 0xFF3F51B5;
    private int colorPressed = 0xFF303F9F;
    private boolean strokeVisible = true;
    private int size = SIZE_NORMAL;
    private final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable wordIcon;
    private CharSequence iconWord;

    /**
     * ICONS and WORDS are parallel arrays: the word at index i labels the icon at index i, so both
     * must keep the same length and order.
     */
    private static final int[] ICONS = {R.drawable.ic_send_white_24dp, R.drawable.ic_send_white_message,
            R.drawable.ic_add_white_24dp, R.drawable.ic_save_white_24dp, R.drawable.ic_navigate_next_white_24dp,
            R.drawable.ic_navigate_before_white_24dp, R.drawable.ic_filter_list_black_24dp,
            R.drawable.ic_baseline_group_add_24, R.drawable.ic_visibility_white_24dp};
    private static final String[] WORDS = {"Enviar", "Enviar", "Adicionar", "Salvar", "Próximo", "Anterior",
            "Filtrar", "Grupo", "Ver"};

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
        // requestLayout makes onMeasure run again with the new size.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; at density 3.0, a normal button is 168 px square and a
        // mini one 120 px.
        int dp = size == SIZE_MINI ? 40 : 56;
        int px = (int) (dp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(px, px);
    }

    private CharSequence word() {
        CharSequence word = getContentDescription();
        if (word != null && word.length() > 0) return word;
        Drawable icon = getDrawable();
        // The same Drawable object as last time returns the cached word, which can be null.
        if (icon == wordIcon) return iconWord;
        // looked up once per icon the screen sets, not on every draw
        wordIcon = icon;
        iconWord = null;
        // Without a ConstantState, the icon cannot be matched against any resource.
        if (icon == null || icon.getConstantState() == null) return null;
        for (int i = 0; i < ICONS.length; i++) {
            // Each lookup loads every listed resource. A match needs the icon to share the
            // ConstantState of that resource's drawable, as drawables loaded from one resource do
            // until they are mutated.
            Drawable known = ContextCompat.getDrawable(getContext(), ICONS[i]);
            if (known != null && icon.getConstantState() == known.getConstantState()) return iconWord = WORDS[i];
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence word = word();
        if (word == null) {
            super.onDraw(canvas);
            return;
        }
        int w = getWidth(), h = getHeight();
        // the icon at half size in the upper part, the word below it on the button's colour
        canvas.save();
        // Shifts drawing up by a fifth of the height, then halves the icon around the centre;
        // restore undoes both before the text is drawn.
        canvas.translate(0, -h * 0.2f);
        canvas.scale(0.5f, 0.5f, w / 2f, h / 2f);
        super.onDraw(canvas);
        canvas.restore();
        wordPaint.setTextAlign(Paint.Align.CENTER);
        wordPaint.setFakeBoldText(true);
        wordPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        // Text starts at 10 sp and shrinks to fit 80% of the width. At w 168, a word measuring 150
        // px gives fit 0.896 and a size scaled by that factor; shorter words keep 10 sp.
        float fit = w * 0.8f / wordPaint.measureText(word, 0, word.length());
        if (fit < 1) wordPaint.setTextSize(wordPaint.getTextSize() * fit);
        // Black text on light buttons (luminance over 0.5) and white on dark ones; only
        // colorNormal is checked, even while the button is pressed.
        wordPaint.setColor(ColorUtils.calculateLuminance(colorNormal) > 0.5 ? Color.BLACK : Color.WHITE);
        canvas.drawText(word, 0, word.length(), w / 2f, h * 0.72f, wordPaint);
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        // The pressed state is added first because a StateListDrawable uses the first state that
        // matches, and the empty set matches everything.
        states.addState(new int[]{android.R.attr.state_pressed}, circle(colorPressed));
        states.addState(new int[]{}, circle(colorNormal));
        setBackground(states);
    }

    private Drawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        // The stroke is 1 dp wide, truncated to whole pixels, in translucent black.
        if (strokeVisible) drawable.setStroke((int) getResources().getDisplayMetrics().density, 0x33000000);
        return drawable;
    }
}
