/*
 * Opens TimePickerDialog with seconds enabled through the platform FragmentManager, then checks
 * what its callbacks receive. collect walks getView for the three NumberPickers and the buttons,
 * and button finds a button by its label. The time-set callback stores the time in picked and the
 * callback view's tag in tag; the cancel listener sets cancelled.
 */
package br.com.obtarix.util.view.time;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The time picker reports the time picked on its wheels, with the caller's object as the view's tag.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePickerDialogTest {

    private Activity activity;
    private int[] picked;
    private Object tag;
    private boolean cancelled;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private TimePickerDialog show(Object object) {
        // The starting values 7, 5 and 9 are the ones okReportsPickedTime reads back from the
        // hour, minute and second wheels.
        TimePickerDialog dialog = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
            picked = new int[]{hourOfDay, minute, second};
            tag = view.getTag();
        }, 7, 5, 9, true);
        // The object passed to setObject is expected back, by identity, as the callback view's
        // tag.
        dialog.setObject(object);
        dialog.setThemeDark(false);
        dialog.vibrate(false);
        dialog.dismissOnPause(false);
        dialog.enableSeconds(true);
        dialog.setOnCancelListener(d -> cancelled = true);
        dialog.show(activity.getFragmentManager(), "TimePickerDialog");
        // Running the pending transaction and idling the looper makes getView ready for collect.
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * NumberPicker is itself a ViewGroup, so it is tested first and recorded whole, and its inner
     * views are not walked.
     */
    private static void collect(View view, List<NumberPicker> pickers, List<Button> buttons) {
        if (view instanceof NumberPicker) pickers.add((NumberPicker) view);
        else if (view instanceof Button) buttons.add((Button) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), pickers, buttons);
        }
    }

    /**
     * Matches on the label text and returns null when no button has it, so a missing label makes
     * the click throw NullPointerException.
     */
    private static Button button(List<Button> buttons, String text) {
        for (Button b : buttons) if (text.contentEquals(b.getText())) return b;
        return null;
    }

    @Test
    public void okReportsPickedTime() {
        String indicador = "indicador-1";
        TimePickerDialog dialog = show(indicador);
        List<NumberPicker> pickers = new ArrayList<>();
        List<Button> buttons = new ArrayList<>();
        collect(dialog.getView(), pickers, buttons);
        assertEquals(3, pickers.size());
        // starts at the given time
        assertEquals(7, pickers.get(0).getValue());
        assertEquals(5, pickers.get(1).getValue());
        assertEquals(9, pickers.get(2).getValue());

        pickers.get(0).setValue(18);
        pickers.get(1).setValue(45);
        pickers.get(2).setValue(30);
        button(buttons, "OK").performClick();

        assertNotNull(picked);
        assertEquals(18, picked[0]);
        assertEquals(45, picked[1]);
        assertEquals(30, picked[2]);
        // assertSame requires the very same object, not just an equal string.
        assertSame(indicador, tag);
    }

    @Test
    public void cancelReportsNoTime() {
        // Cancelling passes a null object, because no tag is read on this path.
        TimePickerDialog dialog = show(null);
        List<NumberPicker> pickers = new ArrayList<>();
        List<Button> buttons = new ArrayList<>();
        collect(dialog.getView(), pickers, buttons);
        button(buttons, "Cancelar").performClick();
        ShadowLooper.idleMainLooper();

        assertNull(picked);
        assertTrue(cancelled);
        // This passes when the fragment is detached, has no dialog, or its dialog is no longer
        // showing.
        assertFalse(dialog.isAdded() && dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
