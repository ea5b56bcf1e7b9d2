/*
 * Hosts a RobotoCalendarView in a plain Robolectric activity and checks it through its listener
 * and getDate. findDay walks the view tree for day cells, which are views whose tag is a Date. The
 * listener adds each onDayClick date to clicked and counts onLeftButtonClick in leftClicks; the
 * long-click and right-arrow callbacks do nothing. Each test first calls setDate to choose the
 * month shown, then clicks cells or the header arrow.
 */
package br.com.obtarix.util.view.calendar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The month calendar shows the month it is given and reports the day the user taps.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotoCalendarViewTest {

    private RobotoCalendarView calendarView;
    /**
     * JUnit makes a new test instance for each test method, so both the list and the counter start
     * empty in every test.
     */
    private final List<Date> clicked = new ArrayList<>();
    private int leftClicks;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        calendarView = new RobotoCalendarView(activity);
        activity.setContentView(calendarView);
        calendarView.setRobotoCalendarListener(new RobotoCalendarView.RobotoCalendarListener() {
            @Override
            public void onDayClick(Date date) {
                clicked.add(date);
            }

            @Override
            public void onDayLongClick(Date date) {
            }

            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onLeftButtonClick() {
                leftClicks++;
            }
        });
    }

    /**
     * clear() resets every field, time of day included, before set, so the result is midnight of
     * that date and carries nothing from the current time. The month is zero-based, for example
     * Calendar.MARCH.
     */
    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, dayOfMonth);
        return c;
    }

    /** The day view whose tag is the given day, searched in the view tree. */
    private static View findDay(View view, Calendar wanted) {
        // Cells are compared on YEAR and DAY_OF_YEAR only, so the time of day stored in a tag does
        // not affect the match.
        if (view.getTag() instanceof Date) {
            Calendar c = Calendar.getInstance();
            c.setTime((Date) view.getTag());
            if (c.get(Calendar.YEAR) == wanted.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == wanted.get(Calendar.DAY_OF_YEAR)) return view;
        }
        // The search is depth-first and returns the first match, or null when no cell carries that
        // day.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findDay(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tappedDayIsReportedAndSelected() {
        // Setting any date in March 2025 makes that month the one shown.
        calendarView.setDate(day(2025, Calendar.MARCH, 1).getTime());

        View day15 = findDay(calendarView, day(2025, Calendar.MARCH, 15));
        assertNotNull("March 15 is shown", day15);
        day15.performClick();

        assertEquals(1, clicked.size());
        Calendar reported = Calendar.getInstance();
        reported.setTime(clicked.get(0));
        assertEquals(2025, reported.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, reported.get(Calendar.MONTH));
        assertEquals(15, reported.get(Calendar.DAY_OF_MONTH));
        // The reported date equals getDate, so a tap also selects the day.
        assertEquals(clicked.get(0), calendarView.getDate());

        // a second tap on another day replaces the selection
        findDay(calendarView, day(2025, Calendar.MARCH, 3)).performClick();
        // The second tap is reported as well, and getDate now gives day 3.
        assertEquals(2, clicked.size());
        Calendar second = Calendar.getInstance();
        second.setTime(calendarView.getDate());
        assertEquals(3, second.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void monthShownHasOnlyItsDays() {
        calendarView.setDate(day(2025, Calendar.FEBRUARY, 10).getTime());
        // February 2025 has 28 days; there must be no cell tagged with March 1 of the next month.
        assertNotNull(findDay(calendarView, day(2025, Calendar.FEBRUARY, 28)));
        assertEquals(null, findDay(calendarView, day(2025, Calendar.MARCH, 1)));
    }

    @Test
    public void leftArrowShowsPreviousMonth() {
        calendarView.setDate(day(2025, Calendar.MARCH, 1).getTime());
        // The header is the calendar's first child, and the header's first child is the left
        // arrow.
        ViewGroup header = (ViewGroup) calendarView.getChildAt(0);
        header.getChildAt(0).performClick();

        assertEquals(1, leftClicks);
        // One click moves the grid to February: Feb 14 is found and March 14 is not.
        assertNotNull(findDay(calendarView, day(2025, Calendar.FEBRUARY, 14)));
        assertTrue(findDay(calendarView, day(2025, Calendar.MARCH, 14)) == null);
    }
}
