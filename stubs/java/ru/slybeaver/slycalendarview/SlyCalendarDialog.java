// Stand-in for SlyCalendarView (ru.slybeaver.library:slycalendarview), not served by Maven Central.
// Written from the project's callers: a DialogFragment with a calendar; taps pick the first and
// last day of a range (or one day when single), "save" reports them through the Callback.
// The save and cancel labels carry the ids txtSave and txtCancel of the app's resources.
package ru.slybeaver.slycalendarview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Builds the dialog from platform views: a header with the chosen range, a plain CalendarView and
 * two text buttons. The CalendarView marks only the last tapped day, while the library's calendar
 * marks the whole range.
 */
public class SlyCalendarDialog extends DialogFragment {

    public interface Callback {
        void onCancelled();

        void onDataSelected(Calendar firstDate, Calendar secondDate, int hours, int minutes);
    }

    private Callback callback;
    private boolean single;
    private Date startDate;
    private Date endDate;
    private int headerColor = Color.rgb(0x3F, 0x51, 0xB5);
    /**
     * In this stub this colour only tints the Cancel and Save labels, while the library colours
     * the chosen days with it.
     */
    private int selectedColor = Color.rgb(0x3F, 0x51, 0xB5);
    private TextView header;

    public SlyCalendarDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** With single, every tap picks one day; otherwise taps alternate between start and end. */
    public SlyCalendarDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public SlyCalendarDialog setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public SlyCalendarDialog setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public SlyCalendarDialog setHeaderColor(int headerColor) {
        this.headerColor = headerColor;
        return this;
    }

    public SlyCalendarDialog setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    /** A tap on a day. */
    private void selectDate(Date day) {
        if (single || startDate == null || endDate != null || day.before(startDate)) {
            startDate = day;
            endDate = null;
        } else {
            endDate = day;
        }
        updateHeader();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        header = new TextView(context);
        header.setBackgroundColor(headerColor);
        header.setTextColor(Color.WHITE);
        header.setTextSize(18);
        header.setPadding(pad, pad, pad, pad);
        root.addView(header);

        CalendarView calendar = new CalendarView(context);
        if (startDate != null) calendar.setDate(startDate.getTime(), false, true);
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                Calendar day = Calendar.getInstance();
                day.clear();
                day.set(year, month, dayOfMonth);
                selectDate(day.getTime());
            }
        });
        root.addView(calendar);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = button(context, "Cancel", "txtCancel", pad);
        TextView save = button(context, "Save", "txtSave", pad);
        buttons.addView(cancel);
        buttons.addView(save);
        root.addView(buttons);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onCancelled();
                dismiss();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar first = toCalendar(startDate);
                Calendar second = single ? null : toCalendar(endDate);
                // Hours and minutes are read from the start date, so a tapped day gives 0 and 0,
                // while the library takes them from the time the user picks in its dialog.
                int hours = first != null ? first.get(Calendar.HOUR_OF_DAY) : 0;
                int minutes = first != null ? first.get(Calendar.MINUTE) : 0;
                if (callback != null) callback.onDataSelected(first, second, hours, minutes);
                dismiss();
            }
        });

        updateHeader();
        return new AlertDialog.Builder(context).setView(root).create();
    }

    private TextView button(Context context, String text, String idName, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(selectedColor);
        view.setPadding(pad, pad, pad, pad);
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        view.setId(id != 0 ? id : View.generateViewId());
        return view;
    }

    private void updateHeader() {
        if (header == null) return;
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        String text = startDate != null ? format.format(startDate) : "-";
        if (!single && endDate != null) text += " - " + format.format(endDate);
        header.setText(text);
    }

    private static Calendar toCalendar(Date date) {
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
