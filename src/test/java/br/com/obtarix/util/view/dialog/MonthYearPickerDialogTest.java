/*
 * Shows MonthYearPickerDialog as a DialogFragment on a FragmentActivity and checks what its
 * OnDateSetListener receives. show builds and displays the dialog, pickers collects its two
 * NumberPickers from the decor view, and the tests set them and press OK or Cancel. picked stays
 * null until the listener runs, so null means nothing was reported.
 */
package br.com.obtarix.util.view.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The month/year picker reports the picked month (1 to 12) and year, with day 0.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthYearPickerDialogTest {

    private int[] picked;

    private AlertDialog show(FragmentActivity activity) {
        MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
        pickerDialog.setMinValue(2024);
        pickerDialog.setToolbar("Março, 2025");
        pickerDialog.setColorPrimary(0xFF3F51B5);
        pickerDialog.setOnDateSetListener((datePicker, year, month, day) -> picked = new int[]{year, month, day});
        pickerDialog.show(activity.getSupportFragmentManager(), MonthYearPickerDialog.class.getSimpleName());
        // Running the pending transaction and idling the looper makes the fragment's dialog exist
        // before getDialog is called.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) pickerDialog.getDialog();
    }

    /**
     * Pickers are collected depth-first in view order; the tests rely on the month picker coming
     * first and the year picker second.
     */
    private static void pickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pickers(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void okReportsPickedMonthAndYear() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlertDialog dialog = show(activity);
        assertNotNull(dialog);
        List<NumberPicker> list = new ArrayList<>();
        pickers(dialog.getWindow().getDecorView(), list);
        assertEquals(2, list.size());
        // setMinValue(2024) ends up as the year picker's minimum.
        assertEquals(2024, list.get(1).getMinValue());

        // The month is 1-based: wheel value 2 is reported as month 2, and day is always 0.
        list.get(0).setValue(2);     // February
        list.get(1).setValue(2024);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertNotNull(picked);
        assertEquals(2024, picked[0]);
        assertEquals(2, picked[1]);
        assertEquals(0, picked[2]);
    }

    @Test
    public void cancelReportsNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AlertDialog dialog = show(activity);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(picked);
    }
}
