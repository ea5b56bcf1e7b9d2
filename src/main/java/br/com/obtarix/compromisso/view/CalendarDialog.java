/*
 * Collects events, a selected day, a button color and a listener through a Builder, then on show
 * filters the events to that day and opens a MaterialDialog listing them under a dd/MM/yyyy title.
 * Picking an item or "Novo" dismisses the dialog and then calls the listener. The constructor is
 * private, so instances come only from Builder.instance(...).create().
 */
package br.com.obtarix.compromisso.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import br.com.obtarix.compromisso.model.Event;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Dialog listing the events of the selected day. Tapping an event or the "Novo" button goes back
 * to the screen through OnCalendarDialogListener.
 */
public class CalendarDialog {

    public interface OnCalendarDialogListener {
        void onEventClick(Event event);

        void onCreateEvent(Calendar calendar);
    }

    private final Activity activity;
    private List<Event> eventList = new ArrayList<>();
    /**
     * Defaults to now; the Builder has no setter for it, so setSelectedDate must be called on the
     * created dialog before show to list another day.
     */
    private Calendar selectedDate = Calendar.getInstance();
    private int colorFloatingActionButton = Color.BLACK;
    private OnCalendarDialogListener listener;
    /**
     * Replaced by a newly built dialog on every show call.
     */
    private MaterialDialog dialog;

    private CalendarDialog(Activity activity) {
        this.activity = activity;
    }

    public void setEventList(List<Event> eventList) {
        this.eventList = eventList;
    }

    public void setSelectedDate(Calendar selectedDate) {
        this.selectedDate = selectedDate;
    }

    /**
     * Events whose date falls on the selected day, in list order.
     */
    public List<Event> getEventsOfDay() {
        List<Event> events = new ArrayList<>();
        for (Event event : eventList) {
            // An event is kept when AgendaCompromissoActivity.diffYMD returns 0 for its date and
            // the selected date.
            if (AgendaCompromissoActivity.diffYMD(event.getDate(), selectedDate) == 0)
                events.add(event);
        }
        return events;
    }

    public void show() {
        // This one list backs both the item texts and the click callback, so the clicked position
        // indexes the matching event.
        final List<Event> events = getEventsOfDay();
        SimpleDateFormat hora = new SimpleDateFormat("HH:mm", Locale.getDefault());
        List<CharSequence> items = new ArrayList<>();
        for (Event event : events)
            items.add(hora.format(event.getDate().getTime()) + "  " + event.getTitle());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(selectedDate.getTime()));
        builder.items(items);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog materialDialog, View itemView, int position, CharSequence text) {
                materialDialog.dismiss();
                // With no listener set, the dialog just closes.
                if (listener != null)
                    listener.onEventClick(events.get(position));
            }
        });
        builder.positiveText("Novo");
        // The "Novo" button takes the color given through setColorFloatingActionButton, black
        // unless set.
        builder.positiveColor(colorFloatingActionButton);
        builder.negativeText("Fechar");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction which) {
                materialDialog.dismiss();
                if (listener != null)
                    listener.onCreateEvent(selectedDate);
            }
        });
        dialog = builder.build();
        dialog.show();
    }

    public static class Builder {

        private final CalendarDialog calendarDialog;

        private Builder(Activity activity) {
            calendarDialog = new CalendarDialog(activity);
        }

        public static Builder instance(Activity activity) {
            return new Builder(activity);
        }

        public Builder setEventList(List<Event> eventList) {
            calendarDialog.setEventList(eventList);
            return this;
        }

        public Builder setColorFloatingActionButton(int color) {
            calendarDialog.colorFloatingActionButton = color;
            return this;
        }

        public Builder setOnItemClickListener(OnCalendarDialogListener listener) {
            calendarDialog.listener = listener;
            return this;
        }

        public CalendarDialog create() {
            return calendarDialog;
        }
    }
}
