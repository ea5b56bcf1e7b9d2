/*
 * DialogFragment with two NumberPickers, month and year, both starting at the current month, plus
 * an optional coloured title bar. onCreateDialog reads minValue, toolbar and colorPrimary only
 * while building the views, so the setters must be called before the dialog is created. OK reads
 * both pickers and calls the listener; Cancel only closes the dialog.
 */
package br.com.obtarix.util.view.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dialog for picking a month and a year; OK reports them through DatePickerDialog.OnDateSetListener
 * (month 1 to 12, day 0, no DatePicker).
 */
public class MonthYearPickerDialog extends DialogFragment {

    /**
     * How many years past the current one can be picked, e.g. in 2024 the list ends at 2025.
     */
    private static final int MAX_YEAR_AHEAD = 1;

    private DatePickerDialog.OnDateSetListener listener;
    /**
     * Lowest selectable year; a value above the current year is replaced by the current year.
     */
    private int minValue = 2000;
    private String toolbar;
    private int colorPrimary = 0xFF3F51B5;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setToolbar(String toolbar) {
        this.toolbar = toolbar;
    }

    public void setColorPrimary(int colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar cal = Calendar.getInstance();
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        if (toolbar != null) {
            TextView title = new TextView(getActivity());
            title.setText(toolbar);
            title.setTextColor(Color.WHITE);
            title.setBackgroundColor(colorPrimary);
            title.setTextSize(18);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            title.setPadding(padding, padding, padding, padding);
            root.addView(title);
        }
        LinearLayout pickers = new LinearLayout(getActivity());
        pickers.setGravity(Gravity.CENTER);
        monthPicker = new NumberPicker(getActivity());
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // getShortMonths returns 13 entries, the last one empty, and NumberPicker needs exactly as
        // many labels as its range 1 to 12 has, so the array is cut to 12.
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols(new Locale("pt", "BR")).getShortMonths(), 12));
        // Calendar.MONTH is 0-based and the picker is 1-based, so March (2) shows as 3.
        monthPicker.setValue(cal.get(Calendar.MONTH) + 1);
        yearPicker = new NumberPicker(getActivity());
        int year = cal.get(Calendar.YEAR);
        // Math.min keeps the minimum at or below the current year, so setValue(year) always stays
        // in range.
        yearPicker.setMinValue(Math.min(minValue, year));
        yearPicker.setMaxValue(year + MAX_YEAR_AHEAD);
        yearPicker.setValue(year);
        pickers.addView(monthPicker);
        pickers.addView(yearPicker);
        root.addView(pickers);

        return new AlertDialog.Builder(getActivity())
                .setView(root)
                .setPositiveButton("Ok", (dialog, id) -> {
                    // The view argument is null, the month is 1-based rather than DatePicker's
                    // 0-based month, and the day is always 0; both values are read when OK is
                    // tapped.
                    if (listener != null) listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 0);
                })
                .setNegativeButton("Cancelar", (dialog, id) -> dialog.cancel())
                .create();
    }
}
