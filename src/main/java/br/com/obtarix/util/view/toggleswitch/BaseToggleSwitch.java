/*
 * Horizontal LinearLayout that builds one equally weighted TextView per label and keeps the index
 * of the checked one. It repaints every button with the active or inactive background and text
 * colours whenever that index or any colour changes. A tap checks the tapped button and then tells
 * the listener; subclasses supply the labels through setLabels.
 */
package br.com.obtarix.util.view.toggleswitch;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of labelled buttons of which one is checked; a tap checks it and reports its position.
 */
public abstract class BaseToggleSwitch extends LinearLayout {

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    /**
     * An index in this list is the position reported to the listener and matched against
     * checkedPosition.
     */
    private final List<TextView> buttons = new ArrayList<>();
    private OnToggleSwitchChangeListener onToggleSwitchChangeListener;
    /**
     * -1 matches no index, so nothing is painted as checked until activate or a tap sets a
     * position.
     */
    private int checkedPosition = -1;
    private int activeBgColor = 0xFF009688;
    private int inactiveBgColor = 0xFFEEEEEE;
    private int activeTextColor = 0xFFFFFFFF;
    private int inactiveTextColor = 0xFF000000;

    public BaseToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    protected void setLabels(List<String> labels) {
        // Views and the list are cleared together so that list index and child order stay aligned;
        // checkedPosition is kept, so with fewer new labels it may point past the last button and
        // none shows as checked.
        removeAllViews();
        buttons.clear();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            TextView button = new TextView(getContext());
            button.setText(labels.get(i));
            button.setGravity(Gravity.CENTER);
            // 8 dp converted to pixels; at density 3.0 this is 24 px.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            button.setPadding(padding, padding, padding, padding);
            // The listener always receives true, and tapping the already checked button reports it
            // again.
            button.setOnClickListener(v -> {
                activate(position);
                if (onToggleSwitchChangeListener != null) onToggleSwitchChangeListener.onToggleSwitchChangeListener(position, true);
            });
            buttons.add(button);
            // Width 0 with weight 1 gives every button an equal share of the row, so two labels
            // take half each.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Paints the new buttons with the current checked position and colours.
        refresh();
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener onToggleSwitchChangeListener) {
        this.onToggleSwitchChangeListener = onToggleSwitchChangeListener;
    }

    /**
     * Checks the button at the position (the others are unchecked).
     */
    public void activate(int position) {
        // Accepts any int without a bounds check; a position outside the buttons leaves all of
        // them painted inactive. The listener is not called from here, only from taps.
        this.checkedPosition = position;
        refresh();
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    public void setActiveBgColor(int color) {
        // Each colour setter repaints at once, so the change shows without another activate call.
        this.activeBgColor = color;
        refresh();
    }

    public void setInactiveBgColor(int color) {
        this.inactiveBgColor = color;
        refresh();
    }

    public void setActiveTextColor(int color) {
        this.activeTextColor = color;
        refresh();
    }

    public void setInactiveTextColor(int color) {
        this.inactiveTextColor = color;
        refresh();
    }

    private void refresh() {
        // The corner radius is 4 dp in pixels.
        float radius = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < buttons.size(); i++) {
            boolean checked = i == checkedPosition;
            // Each button gets its own new drawable on every refresh.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(radius);
            background.setColor(checked ? activeBgColor : inactiveBgColor);
            buttons.get(i).setBackground(background);
            buttons.get(i).setTextColor(checked ? activeTextColor : inactiveTextColor);
        }
    }
}
