/*
 * Builds a ToggleSwitch on the application context and checks its two children. A click reports
 * the position and moves getCheckedTogglePosition to it, while activate moves the checked position
 * without calling the listener. The listener asserts isChecked on every report, so any unchecked
 * report fails the test.
 */
package br.com.obtarix.util.view.toggleswitch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The yes/no switch reports the position the user taps and keeps it checked.
 */
@RunWith(RobolectricTestRunner.class)
public class ToggleSwitchTest {

    private ToggleSwitch toggleSwitch;
    private final List<Integer> positions = new ArrayList<>();

    @Before
    public void setUp() {
        toggleSwitch = new ToggleSwitch(RuntimeEnvironment.getApplication());
        toggleSwitch.setOnToggleSwitchChangeListener((position, isChecked) -> {
            assertTrue(isChecked);
            positions.add(position);
        });
    }

    @Test
    public void tapReportsCheckedPosition() {
        assertEquals(2, toggleSwitch.getChildCount());
        // -1 means no position is checked before the first tap.
        assertEquals(-1, toggleSwitch.getCheckedTogglePosition());

        toggleSwitch.getChildAt(1).performClick();
        assertEquals(1, (int) positions.get(0));
        assertEquals(1, toggleSwitch.getCheckedTogglePosition());

        toggleSwitch.getChildAt(0).performClick();
        assertEquals(0, (int) positions.get(1));
        assertEquals(0, toggleSwitch.getCheckedTogglePosition());
    }

    @Test
    public void activateChecksWithoutReporting() {
        toggleSwitch.activate(1);
        assertEquals(1, toggleSwitch.getCheckedTogglePosition());
        // The list is empty, so activate did not call the listener.
        assertTrue(positions.isEmpty());
    }
}
