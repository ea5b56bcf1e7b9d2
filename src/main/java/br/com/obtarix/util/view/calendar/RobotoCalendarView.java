/*
 * Draws one month as a header row (back arrow, bold "Month Year" title, forward arrow), a row of
 * week-day labels and a seven-column grid of day cells. Every change goes through updateView: a
 * month step, a selection, a star, a colour or the week-day style. updateView clears and rebuilds
 * the labels and the whole grid from currentCalendar, selectedDay and starredDays. Selection and
 * stars match days by a "yyyyMMdd" key, so the time of day never matters. A day click first marks
 * and redraws the selection, then reports the captured Date to the listener; a long click only
 * reports.
 */
package br.com.obtarix.util.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Month calendar: a title with previous/next month arrows, the week days and the month's days.
 * Tapping a day selects it and reports it through RobotoCalendarListener.onDayClick; days can
 * be marked with a star (markCircleImageStar). Each day view's tag is its Date.
 */
public class RobotoCalendarView extends LinearLayout {

    public interface RobotoCalendarListener {
        void onDayClick(Date date);

        void onDayLongClick(Date date);

        void onRightButtonClick();

        void onLeftButtonClick();
    }

    /**
     * Month names, week-day names and date keys all come out in Brazilian Portuguese, whatever the
     * device locale is.
     */
    private static final Locale LOCALE = new Locale("pt", "BR");

    /**
     * Only its month and year decide what is drawn; updateView works on a clone, so the day and
     * time kept here stay as they were set.
     */
    private final Calendar currentCalendar = Calendar.getInstance(LOCALE);
    /**
     * Null until a day is tapped or markDayAsSelectedDay is called; it is compared with the cells
     * by day key only.
     */
    private Calendar selectedDay;
    /**
     * Holds keys produced by key(); adding the same day twice keeps one entry, and nothing in this
     * class removes entries.
     */
    private final Set<String> starredDays = new HashSet<>();
    private final TextView dateTitle;
    private final LinearLayout weekDaysLayout;
    private final GridLayout daysGrid;
    private RobotoCalendarListener listener;
    private boolean shortWeekDays = true;
    /**
     * ARGB colours: primary fills the selected-day circle and primaryDark colours the week-day
     * labels.
     */
    private int primary = 0xFF3F51B5;
    private int primaryDark = 0xFF303F9F;

    public RobotoCalendarView(Context context) {
        this(context, null);
    }

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView left = arrow(context, "<");
        // The month moves and the view redraws before the listener runs. Calendar.add rolls the
        // year, so January 2024 minus one month gives December 2023.
        left.setOnClickListener(v -> {
            currentCalendar.add(Calendar.MONTH, -1);
            updateView();
            if (listener != null) listener.onLeftButtonClick();
        });
        dateTitle = new TextView(context);
        dateTitle.setGravity(Gravity.CENTER);
        dateTitle.setTypeface(Typeface.DEFAULT_BOLD);
        TextView right = arrow(context, ">");
        right.setOnClickListener(v -> {
            currentCalendar.add(Calendar.MONTH, 1);
            updateView();
            if (listener != null) listener.onRightButtonClick();
        });
        header.addView(left);
        // Zero width with weight 1 gives the title all the space left between the two arrows.
        header.addView(dateTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(right);
        addView(header);

        weekDaysLayout = new LinearLayout(context);
        addView(weekDaysLayout);
        daysGrid = new GridLayout(context);
        daysGrid.setColumnCount(7);
        addView(daysGrid);
        // First render, so the grid is filled even if no setter is ever called.
        updateView();
    }

    private TextView arrow(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(20);
        // 12dp in pixels, e.g. 36 px at density 3.0; the vertical padding is half of that.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return textView;
    }

    public void setRobotoCalendarListener(RobotoCalendarListener listener) {
        this.listener = listener;
    }

    public void showDateTitle(boolean show) {
        dateTitle.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setShortWeekDays(boolean shortWeekDays) {
        this.shortWeekDays = shortWeekDays;
        updateView();
    }

    public void setPrimary(int primary) {
        this.primary = primary;
        updateView();
    }

    public void setPrimaryDark(int primaryDark) {
        this.primaryDark = primaryDark;
        updateView();
    }

    /**
     * Shows the month of the given date.
     */
    public void setDate(Date date) {
        currentCalendar.setTime(date);
        updateView();
    }

    /**
     * The selected day, or the shown month's date when no day was selected.
     */
    public Date getDate() {
        // With no selection this returns currentCalendar's full time, including whatever day and
        // time it holds, not the first of the month.
        return selectedDay != null ? selectedDay.getTime() : currentCalendar.getTime();
    }

    /** The day the user picked, or null while none is picked. */
    public Date getSelectedDay() {
        return selectedDay != null ? selectedDay.getTime() : null;
    }

    public void markDayAsSelectedDay(Date date) {
        // setTime copies the millisecond value into a new Calendar, so later changes to the
        // caller's Date do not move the selection.
        selectedDay = Calendar.getInstance(LOCALE);
        selectedDay.setTime(date);
        updateView();
    }

    public void markCircleImageStar(Date date) {
        // Redraws at once, so marking many dates in a loop rebuilds the grid once per date.
        starredDays.add(key(date));
        updateView();
    }

    private static String key(Date date) {
        // Day-precision key in the default time zone, e.g. 5 March 2024 at any hour gives
        // "20240305".
        return new SimpleDateFormat("yyyyMMdd", LOCALE).format(date);
    }

    private void updateView() {
        // getMonths is indexed by Calendar.MONTH (0 for January); the first letter is upper-cased
        // to capitalise the name, e.g. "março" becomes "Março 2024".
        String month = new DateFormatSymbols(LOCALE).getMonths()[currentCalendar.get(Calendar.MONTH)];
        dateTitle.setText(month.substring(0, 1).toUpperCase(LOCALE) + month.substring(1) + " " + currentCalendar.get(Calendar.YEAR));

        weekDaysLayout.removeAllViews();
        // short week days: one letter ("D", "S"); otherwise the abbreviated name ("dom.", "seg.")
        String[] weekDays = new DateFormatSymbols(LOCALE).getShortWeekdays();
        // getShortWeekdays is indexed 1 to 7 by Calendar.SUNDAY to SATURDAY and leaves index 0
        // empty, so the loop uses those constants and the week always starts on Sunday.
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            TextView textView = new TextView(getContext());
            String name = weekDays[i];
            textView.setText(shortWeekDays ? name.substring(0, 1).toUpperCase(LOCALE) : name);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(primaryDark);
            weekDaysLayout.addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        daysGrid.removeAllViews();
        // A clone, so setting the day field below does not move the displayed month.
        Calendar day = (Calendar) currentCalendar.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Number of blank cells before day 1: DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month
        // starting on a Wednesday (4) gets 3 blanks, lining up with the Sunday-first header.
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < offset; i++) daysGrid.addView(cell(), cellParams());
        // Month length including leap years, e.g. 29 for February 2024.
        int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Worked out once per rebuild; when it is null no cell matches, since equals(null) is
        // false.
        String selectedKey = selectedDay != null ? key(selectedDay.getTime()) : null;
        for (int d = 1; d <= daysInMonth; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            // Captured per cell so each handler reports its own day; the time of day is the one
            // currentCalendar carries, not midnight.
            final Date date = day.getTime();
            TextView textView = cell();
            String k = key(date);
            // A starred day shows its number followed by a star character.
            textView.setText(starredDays.contains(k) ? d + "★" : String.valueOf(d));
            textView.setTag(date);
            if (k.equals(selectedKey)) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(primary);
                textView.setBackground(circle);
                textView.setTextColor(Color.WHITE);
            }
            textView.setOnClickListener(v -> {
                // Selecting rebuilds the whole grid, which discards this very cell; the listener
                // is called afterwards with the captured date.
                markDayAsSelectedDay(date);
                if (listener != null) listener.onDayClick(date);
            });
            textView.setOnLongClickListener(v -> {
                if (listener != null) listener.onDayLongClick(date);
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            });
            daysGrid.addView(textView, cellParams());
        }
    }

    private TextView cell() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // 40dp minimum cell height in pixels.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        textView.setMinHeight(size);
        return textView;
    }

    private GridLayout.LayoutParams cellParams() {
        // The grid places each cell in the next free slot; column weight 1 with width 0 splits the
        // width evenly over the seven columns.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        return params;
    }
}
