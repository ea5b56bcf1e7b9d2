/*
 * DialogFragment that builds its view in code: a RadialPickerLayout above a row with cancel and OK
 * buttons, and it serves as that layout's TimePickerController itself. The theme, seconds option,
 * tagged object and initial time are read only in onCreateView, so they take effect only if set
 * before the view is created. The vibrate and dismissOnPause flags are read each time they are
 * used. OK reads the wheels, passes the picker view with hour, minute and second to the
 * OnTimeSetListener and dismisses; cancel goes through onCancel to the optional cancel listener.
 */
package br.com.obtarix.util.view.time;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Dialog for picking a time (hour, minute and optionally second); OK reports it through
 * OnTimeSetListener with the picker view, whose tag is the object given by setObject.
 */
public class TimePickerDialog extends DialogFragment implements TimePickerController {

    public interface OnTimeSetListener {
        /**
         * The view passed here is the picker, whose tag holds the object given to setObject.
         */
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second);
    }

    private OnTimeSetListener callback;
    private DialogInterface.OnCancelListener onCancelListener;
    /**
     * Null means the wheels start at 00:00:00.
     */
    private Timepoint initialTime;
    /**
     * Only returned by is24HourMode; the hour wheel runs 0-23 either way.
     */
    private boolean is24HourMode;
    private boolean themeDark;
    private boolean vibrate = true;
    private boolean dismissOnPause;
    private boolean enableSeconds;
    private Object object;
    /**
     * Null until onCreateView runs, which is why tryVibrate checks it.
     */
    private RadialPickerLayout timePicker;

    /**
     * Android recreates fragments through a public no-argument constructor; the fields set by
     * newInstance live on this instance only, not in the arguments Bundle.
     */
    public TimePickerDialog() {
    }

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, int second, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.callback = callback;
        // Timepoint reduces each part by remainder, so an hourOfDay of 25 becomes 1.
        dialog.initialTime = new Timepoint(hourOfDay, minute, second);
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setThemeDark(boolean themeDark) {
        this.themeDark = themeDark;
    }

    public void vibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void dismissOnPause(boolean dismissOnPause) {
        this.dismissOnPause = dismissOnPause;
    }

    public void enableSeconds(boolean enableSeconds) {
        this.enableSeconds = enableSeconds;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(themeDark ? Color.DKGRAY : Color.WHITE);
        timePicker = new RadialPickerLayout(getActivity());
        // The tag is set here so the listener can identify the caller's object from the view it
        // receives.
        timePicker.setTag(object);
        // A null initial time starts the wheels at midnight.
        timePicker.initialize(this, initialTime != null ? initialTime : new Timepoint(0, 0, 0), enableSeconds);
        root.addView(timePicker);

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(getActivity());
        cancel.setText("Cancelar");
        cancel.setOnClickListener(v -> {
            // Cancelling through the Dialog triggers onCancel, and with it the cancel listener;
            // without a Dialog the fragment is only dismissed.
            if (getDialog() != null) getDialog().cancel();
            else dismiss();
        });
        Button ok = new Button(getActivity());
        ok.setText("OK");
        ok.setTextColor(getAccentColor());
        ok.setOnClickListener(v -> {
            // The time is read before dismiss, while the picker is still attached.
            tryVibrate();
            Timepoint time = timePicker.getTime();
            if (callback != null) callback.onTimeSet(timePicker, time.getHour(), time.getMinute(), time.getSecond());
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the flag is on, the dialog closes whenever the fragment is paused, for example when
        // the app goes to the background.
        if (dismissOnPause) dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Forwards cancellation to the caller's listener after the framework handling.
        if (onCancelListener != null) onCancelListener.onCancel(dialog);
    }

    @Override
    public void tryVibrate() {
        // Uses the CLOCK_TICK haptic constant, and only when vibration is on and the picker
        // exists.
        if (vibrate && timePicker != null) timePicker.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }

    @Override
    public boolean is24HourMode() {
        return is24HourMode;
    }

    @Override
    public boolean isThemeDark() {
        return themeDark;
    }

    @Override
    public int getAccentColor() {
        // This fixed colour is applied to the OK button text.
        return 0xFF009688;
    }

    @Override
    public boolean isOutOfRange(Timepoint time, int index) {
        // No time is ever out of range for this dialog.
        return false;
    }

    @Override
    public Timepoint roundToNearest(Timepoint time, Timepoint.TYPE type) {
        // No rounding: the time is returned as given, for any type.
        return time;
    }

    @Override
    public boolean isAmDisabled() {
        // Neither AM nor PM is ever disabled here.
        return false;
    }

    @Override
    public boolean isPmDisabled() {
        return false;
    }
}
