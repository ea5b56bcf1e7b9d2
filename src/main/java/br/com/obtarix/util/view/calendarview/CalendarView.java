/*
 * Month grid driven by a list of CalendarObject marks. updateView rebuilds the title and the whole
 * grid from shownMonth, selectedDate and calendarObjects on every change. A day with objects gets
 * a filled circle in the first object's colours; the selected day gets a thin grey ring when it
 * has no objects. A tap stores that day as selected, redraws, and passes the listener the day's
 * objects with the previous and the new selection. Days match by year and day of year, so times
 * are ignored.
 */
package br.com.obtarix.util.view.calendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Month calendar holding dated objects (events) shown as coloured marks on their days. Tapping
 * a day selects it and reports the day's objects with the previous and the new selected date.
 * Each day view's tag is its Calendar.
 */
public class CalendarView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClicked(List<CalendarObject> calendarObjects, Calendar previousDate, Calendar selectedDate);
    }

    /**
     * A mark on the calendar: id, date and its two colours.
     */
    public static class CalendarObject {
        private final String id;
        private final Calendar datetime;
        private final int primaryColor;
        private final int secondaryColor;

        public CalendarObject(String id, Calendar datetime, int primaryColor, int secondaryColor) {
            this.id = id;
            this.datetime = datetime;
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
        }

        public String getID() {
            return id;
        }

        public Calendar getDatetime() {
            return datetime;
        }

        public int getPrimaryColor() {
            return primaryColor;
        }

        public int getSecondaryColor() {
            return secondaryColor;
        }
    }

    /**
     * Locale for the calendars and for the month name in the title, which is shown as
     * DateFormatSymbols returns it, without capitalising.
     */
    private static final Locale LOCALE = new Locale("pt", "BR");

    /**
     * Kept in insertion order and duplicates are allowed; when several objects share a day, the
     * earliest added sets the mark's colours.
     */
    private final List<CalendarObject> calendarObjects = new ArrayList<>();
    private final Calendar shownMonth = Calendar.getInstance(LOCALE);
    /**
     * Starts at the current moment, so today carries the selection ring until another day is
     * tapped; it is never null.
     */
    private Calendar selectedDate = Calendar.getInstance(LOCALE);
    private final TextView title;
    private final GridLayout daysGrid;
    private OnItemClickListener onItemClickListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        TextView left = new TextView(context);
        left.setText("<");
        left.setTextSize(20);
        // The arrows only change the month and redraw; no listener is told.
        left.setOnClickListener(v -> {
            shownMonth.add(Calendar.MONTH, -1);
            updateView();
        });
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView right = new TextView(context);
        right.setText(">");
        right.setTextSize(20);
        right.setOnClickListener(v -> {
            shownMonth.add(Calendar.MONTH, 1);
            updateView();
        });
        // 48dp minimum touch size for both arrows, e.g. 144 px at density 3.0.
        int finger = (int) (48 * getResources().getDisplayMetrics().density);
        for (TextView arrow : new TextView[]{left, right}) {
            arrow.setGravity(Gravity.CENTER);
            arrow.setMinWidth(finger);
            arrow.setMinHeight(finger);
        }
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(left);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(right);
        addView(header);
        daysGrid = new GridLayout(context);
        daysGrid.setColumnCount(7);
        addView(daysGrid);
        updateView();
    }

    public void setOnItemClickedListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public Calendar getSelectedDate() {
        // Returns the field itself, not a copy, so changing it changes which day updateView treats
        // as selected.
        return selectedDate;
    }

    public void addCalendarObject(CalendarObject calendarObject) {
        calendarObjects.add(calendarObject);
        updateView();
    }

    public void addCalendarObjectAll(List<CalendarObject> objects) {
        calendarObjects.addAll(objects);
        updateView();
    }

    /**
     * Removes the objects with the same id as the given one.
     */
    public void removeCalendarObjectByID(CalendarObject calendarObject) {
        // Iterator.remove lets items leave the list during the loop without a
        // ConcurrentModificationException. Matching is by id only: stored objects with a null id
        // are never removed, and a given object with a null id removes nothing.
        Iterator<CalendarObject> iterator = calendarObjects.iterator();
        while (iterator.hasNext()) {
            CalendarObject o = iterator.next();
            if (o.getID() != null && o.getID().equals(calendarObject.getID())) iterator.remove();
        }
        updateView();
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // 5 March at 10:00 and at 23:00 match; 5 March 2023 and 5 March 2024 do not.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Linear scan, run once per day cell, so one rebuild costs days times objects; objects without
     * a date are skipped.
     */
    private List<CalendarObject> objectsOn(Calendar day) {
        List<CalendarObject> list = new ArrayList<>();
        for (CalendarObject o : calendarObjects) if (o.getDatetime() != null && sameDay(o.getDatetime(), day)) list.add(o);
        return list;
    }

    private void updateView() {
        String month = new DateFormatSymbols(LOCALE).getMonths()[shownMonth.get(Calendar.MONTH)];
        title.setText(month + " " + shownMonth.get(Calendar.YEAR));
        daysGrid.removeAllViews();
        Calendar day = (Calendar) shownMonth.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Blank leading cells, e.g. a month starting on a Friday (6) gets 5.
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < offset; i++) daysGrid.addView(cell(), cellParams());
        int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= daysInMonth; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            // A clone per day, so each cell's tag and click handler keep their own date after the
            // loop moves day on.
            final Calendar date = (Calendar) day.clone();
            TextView textView = cell();
            textView.setText(String.valueOf(d));
            textView.setTag(date);
            List<CalendarObject> objects = objectsOn(date);
            // Objects take precedence: a selected day that has objects shows only the object
            // colours, with nothing marking it as selected.
            if (!objects.isEmpty() || sameDay(date, selectedDate)) {
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                if (!objects.isEmpty()) {
                    mark.setColor(objects.get(0).getPrimaryColor());
                    // A 2dp ring in the secondary colour around the primary fill.
                    mark.setStroke((int) (2 * getResources().getDisplayMetrics().density), objects.get(0).getSecondaryColor());
                } else {
                    // Selected day without objects: a 1dp grey ring and no fill.
                    mark.setStroke((int) getResources().getDisplayMetrics().density, 0xFF757575);
                }
                textView.setBackground(mark);
            }
            textView.setOnClickListener(v -> {
                // The old selection is kept before it is overwritten so the listener gets both.
                // The grid is rebuilt before the callback, and objectsOn is run again for the
                // tapped day.
                Calendar previous = selectedDate;
                selectedDate = date;
                updateView();
                if (onItemClickListener != null) onItemClickListener.onItemClicked(objectsOn(date), previous, date);
            });
            daysGrid.addView(textView, cellParams());
        }
    }

    private TextView cell() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
        return textView;
    }

    private GridLayout.LayoutParams cellParams() {
        // Auto-placed row; weight 1 with width 0 gives the seven columns equal widths.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        return params;
    }
}
