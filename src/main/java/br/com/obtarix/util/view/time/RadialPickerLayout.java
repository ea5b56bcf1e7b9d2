/*
 * Lays out three NumberPicker wheels in a horizontal row, separated by colons: hour 0-23, minute
 * 0-59 and second 0-59. initialize links a TimePickerController, which gets a haptic request on
 * every wheel change and rounds the time that getTime reads. The second wheel and its colon are
 * hidden unless seconds are enabled.
 */
package br.com.obtarix.util.view.time;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * The picker's wheels: hour, minute and (when enabled) second. Carries the caller's object as its tag.
 */
public class RadialPickerLayout extends LinearLayout {

    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker secondPicker;
    private final TextView secondSeparator;
    /**
     * Null until initialize runs; the wheel listeners and getTime both check for null before using
     * it.
     */
    private TimePickerController controller;

    public RadialPickerLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The hour wheel's upper bound is fixed at 23, so hours are always picked in 24-hour form
        // here.
        hourPicker = picker(context, 23);
        minutePicker = picker(context, 59);
        secondPicker = picker(context, 59);
        addView(hourPicker);
        addView(separator(context));
        addView(minutePicker);
        // Only this second colon is kept in a field, because it has to be hidden together with the
        // seconds wheel.
        secondSeparator = separator(context);
        addView(secondSeparator);
        addView(secondPicker);
    }

    private NumberPicker picker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        // Pads single digits with a zero: 5 shows as "05", and 12 stays "12".
        picker.setFormatter(value -> value < 10 ? "0" + value : String.valueOf(value));
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            // Every wheel change asks the controller for a haptic tick, once a controller is set.
            if (controller != null) controller.tryVibrate();
        });
        return picker;
    }

    private TextView separator(Context context) {
        TextView textView = new TextView(context);
        textView.setText(":");
        textView.setTextSize(24);
        return textView;
    }

    public void initialize(TimePickerController controller, Timepoint initialTime, boolean enableSeconds) {
        this.controller = controller;
        // The seconds wheel gets its value even when it is about to be hidden.
        setTime(initialTime);
        secondPicker.setVisibility(enableSeconds ? VISIBLE : GONE);
        secondSeparator.setVisibility(enableSeconds ? VISIBLE : GONE);
    }

    public void setTime(Timepoint time) {
        hourPicker.setValue(time.getHour());
        minutePicker.setValue(time.getMinute());
        secondPicker.setValue(time.getSecond());
    }

    public Timepoint getTime() {
        // A hidden seconds wheel counts as 0: wheels at 9, 30 and 45 with seconds hidden give
        // 09:30:00.
        Timepoint time = new Timepoint(hourPicker.getValue(), minutePicker.getValue(), secondPicker.getVisibility() == VISIBLE ? secondPicker.getValue() : 0);
        // TimePickerDialog's roundToNearest returns the time it was given, so with that controller
        // the value comes back as read.
        return controller != null ? controller.roundToNearest(time, Timepoint.TYPE.SECOND) : time;
    }
}
