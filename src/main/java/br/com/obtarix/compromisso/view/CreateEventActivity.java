/*
 * Edits one Event or builds a new one, then returns it to the caller as an activity result.
 * onCreate runs init, which builds the form in code, then load, which fills it from the intent's
 * event or else a starting date and wires the buttons. Saving or deleting ends in finishWith,
 * which packs the action code and the event into the result with RESULT_OK.
 */
package br.com.obtarix.compromisso.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.compromisso.model.Event;
import br.com.obtarix.compromisso.presenter.CreateEventPresenter;
import br.com.obtarix.compromisso.presenter.CreateEventPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.enums.EnumKeyExtra;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

/**
 * Creates or edits a commitment of a subordinate. The result intent carries the action (1
 * removed, 2 changed, 3 new) and the event, read back by AgendaCompromissoActivity.
 */
public class CreateEventActivity extends AppBaseObtarixActivity implements InitMVP {

    private static final String INTENT_EXTRA_CALENDAR = "intent_extra_calendar";
    private static final String INTENT_EXTRA_EVENT = "intent_extra_event";
    private static final String INTENT_EXTRA_ACTION = "intent_extra_action";

    /**
     * Action codes read back with extractActionFromIntent; a result without an action reads as 0,
     * which matches none of them.
     */
    public static final int ACTION_REMOVIDO = 1;
    public static final int ACTION_ALTERADO = 2;
    public static final int ACTION_NOVO = 3;

    private CreateEventPresenter presenter;
    private Event event;
    private Calendar calendar;

    private EditText _titulo;
    private TextView _data;
    private CheckBox _concluido;
    private Button _salvar;
    private Button _excluir;

    /**
     * Opens the screen in edit mode; event must be non-null, since its subordinado is also put
     * under the SUBORDINADO extra key.
     */
    public static Intent makeIntent(Activity activity, Event event) {
        Intent intent = new Intent(activity, CreateEventActivity.class);
        intent.putExtra(INTENT_EXTRA_EVENT, event);
        intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), event.getSubordinado());
        return intent;
    }

    public static int extractActionFromIntent(Intent intent) {
        return intent.getIntExtra(INTENT_EXTRA_ACTION, 0);
    }

    public static Event extractEventFromIntent(Intent intent) {
        return intent.getParcelableExtra(INTENT_EXTRA_EVENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: load fills and wires the views that init creates.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels, for example 32 px at a density of 2.0.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        _titulo = new EditText(this);
        _titulo.setHint("Título");
        _data = new TextView(this);
        _data.setPadding(0, padding, 0, padding);
        _concluido = new CheckBox(this);
        _concluido.setText("Concluído");
        _salvar = new Button(this);
        _salvar.setText("Salvar");
        _excluir = new Button(this);
        _excluir.setText("Excluir");
        layout.addView(_titulo);
        layout.addView(_data);
        layout.addView(_concluido);
        layout.addView(_salvar);
        layout.addView(_excluir);
        setContentView(layout);
    }

    @Override
    public void load() {
        presenter = new CreateEventPresenterImpl(this);
        // An event in the intent means edit mode with the delete button shown; without one a new
        // event is started.
        event = getIntent().getParcelableExtra(INTENT_EXTRA_EVENT);
        if (event != null) {
            // In edit mode the pickers write straight into the event's own Calendar, which save
            // then passes on.
            calendar = event.getDate();
            _titulo.setText(event.getTitle());
            _concluido.setChecked(event.isCompleted());
            _excluir.setVisibility(View.VISIBLE);
        } else {
            Calendar selected = (Calendar) getIntent().getSerializableExtra(INTENT_EXTRA_CALENDAR);
            // The passed Calendar is cloned so date picking leaves the caller's object untouched;
            // with no extra the current time is used.
            calendar = selected != null ? (Calendar) selected.clone() : Calendar.getInstance();
            _excluir.setVisibility(View.GONE);
        }
        showDate();
        _data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate();
            }
        });
        _salvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        _excluir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete returns the event as it was loaded, ignoring any unsaved changes on
                // screen.
                finishWith(ACTION_REMOVIDO, event);
            }
        });
    }

    @Override
    public void task() {
    }

    private void showDate() {
        _data.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(calendar.getTime()));
    }

    private void pickDate() {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based like Calendar.MONTH, so they pass through
                // unchanged; hour and minute stay until the time picker sets them.
                calendar.set(year, month, dayOfMonth);
                new TimePickerDialog(CreateEventActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        showDate();
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                // Shows the new date at once, before the time dialog is answered; if that dialog
                // is dismissed, the old hour and minute remain.
                showDate();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * A commitment needs a title; without one the field shows the error and nothing is returned.
     */
    public void save() {
        // Trimming makes a title of only spaces count as empty.
        String titulo = _titulo.getText().toString().trim();
        if (titulo.isEmpty()) {
            _titulo.setError("Informe o título");
            return;
        }
        if (event == null) {
            // A new event gets a random UUID, the color from getLogin().primary() and the
            // subordinado from presenter.getSuboridnado().
            finishWith(ACTION_NOVO, new Event(UUID.randomUUID().toString(), titulo, calendar,
                    getLogin().primary(), _concluido.isChecked(), presenter.getSuboridnado()));
        } else {
            // An edit keeps the original id, color and subordinado, so only the title, date and
            // completion can change.
            finishWith(ACTION_ALTERADO, new Event(event.getID(), titulo, calendar, event.getColor(),
                    _concluido.isChecked(), event.getSubordinado()));
        }
    }

    private void finishWith(int action, Event result) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTRA_ACTION, action);
        intent.putExtra(INTENT_EXTRA_EVENT, result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
