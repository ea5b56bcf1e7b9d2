/*
 * Agenda screen that shows a horizontal list of subordinates above a month calendar and keeps the
 * calendar markers, a day dialog and an event list in step. Picking a subordinate shows a progress
 * dialog. Then, on the main thread, it either seeds two random sample events for a subordinate
 * with none or reloads the stored ones, and redraws markers tracked in calendarObjectList. A tap
 * on a marked day opens the day dialog, while a second tap on the same empty day, the floating
 * button or the dialog starts CreateEventActivity under one request code. Its result removes,
 * replaces or adds an event in mEventList, which is the very list the selected subordinate holds,
 * and mirrors that change on the calendar and dialog.
 */
package br.com.obtarix.compromisso.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.compromisso.model.Event;
import br.com.obtarix.compromisso.presenter.AgendaCompromissoPresenter;
import br.com.obtarix.compromisso.presenter.AgendaCompromissoPresenterImpl;
import br.com.obtarix.compromisso.view.adapter.RecyclerViewAdapterAgendaSubordinado;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.calendarview.CalendarView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AgendaCompromissoActivity extends AppBaseObtarixActivity implements InitMVP {

    // - ♦ ------------------- PRESENTERS  ------------------- ♦ - //

    private UtilPresenter utilPresenter;
    private AgendaCompromissoPresenter agendaCompromissoPresenter;

    // - ♦ ------------------- VARIAVEIS  ------------------- ♦ - //

    private static final String INTENT_EXTRA_CALENDAR = "intent_extra_calendar";
    private final static String INTENT_EXTRA_EVENT = "intent_extra_event";
    private final static String INTENT_EXTRA_ACTION = "intent_extra_action";
    private static final String INTENT_EXTRA_SUBORDINADO = "intent_extra_subordinado";
    /**
     * Shared by createEvent and onEventSelected so onActivityResult can tell their results from
     * other requests, which are handed to the superclass.
     */
    private static final int CREATE_EVENT_REQUEST_CODE = 100;
    private String[] mShortMonths;
    private CalendarDialog mCalendarDialog;
    private CalendarView mCalendarView;
    private View vCreateEventInnerContainer;
    private View vCreateEventOuterContainer;
    /**
     * Subordinate picked in the horizontal list; it is null until the first selection, and
     * createEvent passes whatever it holds at that moment.
     */
    private Subordinado subordinado;
    /**
     * Events edited through this screen. After a selection it is the same list object stored on
     * the selected subordinate, so changes made in onActivityResult also land on that subordinate.
     */
    private  List<Event> mEventList = new ArrayList<>();
    private  List<Event> mEventRegisteredList = new ArrayList<>();
    /**
     * Markers drawn for the current subordinate, kept so the next selection can remove them from
     * the calendar before drawing new ones.
     */
    private List<CalendarView.CalendarObject> calendarObjectList = new ArrayList<>();






    private boolean isArlindo = true;
    private boolean isDavi = true;
    private boolean isFilho = true;
    private boolean isRobson = true;

    // - ♦ ------------------- MOCK ------------------- ♦ - //

    private final String[] categorias = {
            "Reunião",
            "Consulta",
            "Chamada",
            "Encontro",
            "Compromisso",
            "Entrevista",
            "Visita",
            "Treinamento"
    };

    /**
     * Paired with categorias by gerarTitulo; eight entries in each give 64 possible sample titles.
     */
    private final String[] complementos = {
            "com Cliente",
            "Médica",
            "de Trabalho",
            "Pessoal",
            "Online",
            "no Escritório",
            "Importante",
            "Rápida"
    };

    /**
     * One source of randomness for the titles, dates, colors and completion flags of sample
     * events.
     */
    private final Random random = new Random();
    /**
     * Last ID handed out by generateID; it starts at zero, so the first call returns the current
     * time in milliseconds.
     */
    private long mLastID;
    /**
     * Zero-based Calendar month indexes, so 4 and 5 mean May and June; gerarDataAleatoria only
     * picks from these.
     */
    private final int[] MESES_VALIDOS = {4, 5};
    /**
     * Filled during field initialization; each sample event takes a random entry from it as its
     * color.
     */
    public final int[] mColors = buildColorArray();




    // - ♦ ------------------- INTERFACE ON CREAT ------------------- ♦ - //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShortMonths = new DateFormatSymbols().getShortMonths();
        // Presenters must exist before initializeUI, whose listeners call getUtilPresenter.
        init();
        // load and task have empty bodies here, so they change no state before the UI is built.
        load();
        task();



        // Builds the layout last; at this point mEventList is still the initial empty list.
        initializeUI();
    }

    // - ♦ ------------------- INTERFACE IMPLEMANTS------------------- ♦ - //

    @Override
    public void init() {
        // The agenda presenter is built from this activity, but its constructor keeps no reference
        // to it.
        setUtilPresenter(new UtilPresenterImpl(this));
        setAgendaCompromissoPresenter(new AgendaCompromissoPresenterImpl(this));
    }

    @Override
    public void load() {

    }

    @Override
    public void task() {

    }

    // - ♦ ------------------- SETTES ------------------- ♦ - //

    public void setAgendaCompromissoPresenter(AgendaCompromissoPresenter agendaCompromissoPresenter) {
        this.agendaCompromissoPresenter = agendaCompromissoPresenter;
    }

    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    // - ♦ ------------------- GETTES ------------------- ♦ - //

    public AgendaCompromissoPresenter getAgendaCompromissoPresenter() {
        return agendaCompromissoPresenter;
    }

    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    // - ♦ ------------------- INTERFACE UI ------------------- ♦ - //

    @SuppressLint("ResourceType")
    private void initializeUI() {
        // Must run first, because every findViewById below looks up views in this layout.
        setContentView(R.layout.activity_calendar_view_with_notes);
        toolbar("Agenda");

        // ----------------------------------------------------
        // Create RecyclerView of subordinates as a horizontal list
        // ----------------------------------------------------
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_calendar_view_with_notes_recycler_view);
        recyclerView.setHasFixedSize(true);
        // Horizontal, non-reversed layout for the subordinate list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerViewAdapterAgendaSubordinado recyclerViewAdapterAgendaSubordinado = new RecyclerViewAdapterAgendaSubordinado(Subordinado.getSubordinados());
        recyclerViewAdapterAgendaSubordinado.setOnItemSelection(new RecyclerViewAdapterAgendaSubordinado.OnItemSelection() {
            @Override
            public void onSelection(Subordinado subordinado) {
                // Stored first so every later getSubordinado call, in this handler and in
                // createEvent, sees the new selection.
                setSubordinado(subordinado);

                // A new single-thread executor is made for each selection; its task only posts
                // work back to the main thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());

                // TODO 1.1 Criando o progress da Tela
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getBaseActivity());
                builder.customView(R.layout.dialog_progress_view, false);
                // Shown at once on the main thread and dismissed by the runnable posted at the end
                // of the executor task.
                final MaterialDialog materialDialog = builder.show();
                ProgressBar progressBar = (ProgressBar) materialDialog.findViewById(R.id.dialog_progress_view_progress_bar);
                //todo Coloca a cor no progress
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(getUtilPresenter().getColor(R.color.gray_light)));
                progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
                // getWindow can return null, so the translucent background is set only when a
                // window exists.
                if (materialDialog.getWindow() != null){
                    materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getBaseActivity().getResources().getColor(R.color.transparent_white)));
                }

                executor.execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // Calendar and dialog views may only be touched on the main thread, so
                            // all loading and redrawing runs in this posted runnable rather than
                            // on the executor thread.
                            getBaseActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A subordinate with no stored events gets two random sample
                                    // events saved on it, so while it keeps events, picking it
                                    // again takes the other branch and shows the same ones.
                                    if (getSubordinado().mEventRegisteredList.isEmpty()){

                                        // A fresh list, so the previous subordinate's events are
                                        // not mixed in.
                                        mEventList = new ArrayList<>();
                                        // Gera eventos de exemplo para o subordinado sem agenda
                                        for (int i = 0 ; i < 2 ;i++){
                                            // Each sample gets a strictly increasing ID, a random
                                            // title, a May or June date in the current year, a
                                            // random palette color and a random completed flag.
                                            Event event = new Event(generateID(), gerarTitulo(), gerarDataAleatoria(),
                                                    mColors[random.nextInt(mColors.length)], random.nextBoolean(), getSubordinado());
                                            mEventList.add(event);
                                        }
                                        // From here on, mEventList and the subordinate's list are
                                        // the same object.
                                        getSubordinado().mEventRegisteredList = mEventList;


                                        // Clears the previous subordinate's markers before the new
                                        // ones are drawn.
                                        for (CalendarView.CalendarObject calendarObject : calendarObjectList){
                                            mCalendarView.removeCalendarObjectByID(calendarObject);
                                        }

                                        calendarObjectList.clear();

                                        for (Event event : getSubordinado().mEventRegisteredList){

                                            CalendarView.CalendarObject calendarObject = parseCalendarObject(event);
                                            calendarObjectList.add(calendarObject);

                                        }




                                        // Draws all new markers in one call and keeps them in
                                        // calendarObjectList for the next selection.
                                        mCalendarView.addCalendarObjectAll(calendarObjectList);


                                        // The day dialog is pointed at the same list, so tapping a
                                        // day shows this subordinate's events.
                                        mCalendarDialog.setEventList(getSubordinado().mEventRegisteredList);

                                    }else{
                                        // Reuses the stored list itself, so later edits go
                                        // straight back to this subordinate.
                                        mEventList = getSubordinado().mEventRegisteredList;

                                        // These markers are appended to calendarObjectList, which
                                        // still holds the previous subordinate's markers, so the
                                        // removal loop below covers both old and new IDs.
                                        for (Event event : getSubordinado().mEventRegisteredList){

                                            CalendarView.CalendarObject calendarObject = parseCalendarObject(event);
                                            calendarObjectList.add(calendarObject);

                                            Log.i("TAG", "---( 1.0 )---->>>> " + event.getSubordinado().getIdUsuario() + " <<< --- " + "Usuario "+ calendarObject.getDatetime().getTime().toLocaleString());
                                            Log.i("TAG", "---( 1.1 )---->>>> " + event.getDate().getTime().toLocaleString());

                                        }

                                        for (CalendarView.CalendarObject calendarObject : calendarObjectList){
                                            Log.i("TAG", "---( 2 )---->>>> " + calendarObject.getDatetime().getTime().toLocaleString());
                                            // Removes every tracked marker, previous and
                                            // just-built alike, before the redraw.
                                            mCalendarView.removeCalendarObjectByID(calendarObject);
                                        }
                                        calendarObjectList.clear();
                                        // The cleared list object is dropped and a new empty one
                                        // collects the redrawn markers.
                                        calendarObjectList = new ArrayList<>();




                                        for (Event event : getSubordinado().mEventRegisteredList){

                                            CalendarView.CalendarObject calendarObject = parseCalendarObject(event);
                                            calendarObjectList.add(calendarObject);
                                            // Unlike the seeding branch, markers here are added
                                            // one by one while being tracked.
                                            mCalendarView.addCalendarObject(calendarObject);
                                            Log.i("TAG", "---( 3 )---->>>> " + event.getDate().getTime().toLocaleString());

                                        }

                                        mCalendarDialog.setEventList(getSubordinado().mEventRegisteredList);


                                    }

                                }
                            });

                        }catch (Exception e){
                        }
                        // runOnUiThread from a background thread and this post both queue on the
                        // main looper, so the dismiss runs after the refresh runnable.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //UI Code goes here
                                materialDialog.dismiss();
                            }
                        });
                    }

                });

            }

            @Override
            public int getColor() {
                // Returns the login's primary color, the same color given to the floating button
                // and the day dialog.
                return getLogin().primary();
            }
        });

        recyclerView.setAdapter(recyclerViewAdapterAgendaSubordinado);


        // ----------------------------------------------------
        // Set initial state of calendar
        // ----------------------------------------------------
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        // The listener receives the markers on the tapped day plus the previously and newly
        // selected dates.
        mCalendarView.setOnItemClickedListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClicked(List<CalendarView.CalendarObject> calendarObjectList, Calendar previousDate, Calendar selectedDate) {
                // A day with markers opens the day dialog at that date. An empty day starts event
                // creation only when it was already selected: the first tap selects it, and on the
                // second diffYMD returns 0.
                if (!calendarObjectList.isEmpty()){
                    mCalendarDialog.setSelectedDate(selectedDate);
                    mCalendarDialog.show();
                }else if (diffYMD(previousDate, selectedDate) == 0) {
                    // Segundo clique no mesmo dia vazio cria um evento
                    createEvent(selectedDate);
                }


            }
        });

        // Draws anything already in mEventList; these markers are not recorded in
        // calendarObjectList.
        for (Event e : mEventList){
            mCalendarView.addCalendarObject(parseCalendarObject(e));
        }

        // ----------------------------------------------------
        // Add listener to FloatingActionButton
        // ----------------------------------------------------
        FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.fab);
        floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(getLogin().primary()));
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View click) {
                // Creates an event on whatever date the calendar currently has selected.
                createEvent(mCalendarView.getSelectedDate());
            }
        });

        // ----------------------------------------------------
        // Create Custom Dialog to show events of a day
        // ----------------------------------------------------
        mCalendarDialog = CalendarDialog.Builder
                .instance(this)
                .setEventList(mEventList)
                .setColorFloatingActionButton(getLogin().primary())
                .setOnItemClickListener(new CalendarDialog.OnCalendarDialogListener() {
                    @Override
                    public void onEventClick(Event event) {
                        // Tapping an event in the day dialog opens it for editing in
                        // CreateEventActivity.
                        onEventSelected(event);
                    }

                    @Override
                    public void onCreateEvent(Calendar calendar) {
                        // The dialog's own add action creates an event on the date it passes.
                        createEvent(calendar);
                    }
                })
                .create();

        // ----------------------------------------------------
        // Get the containers views
        // ----------------------------------------------------
        vCreateEventInnerContainer = findViewById(R.id.create_event_inner_container);
        // The inner create-event panel starts at its resting offset and the outer container
        // hidden.
        vCreateEventInnerContainer.setTranslationY(0);
        vCreateEventOuterContainer = findViewById(R.id.create_event_outer_container);
        vCreateEventOuterContainer.setVisibility(View.INVISIBLE);

    }

    // - ♦ ------------------- SETTES ------------------- ♦ - //

    public Subordinado getSubordinado() {
        return subordinado;
    }
    public void setSubordinado(Subordinado subordinado) {
        this.subordinado = subordinado;
    }

    /**
     * Joins a random category and a random complement with a space, e.g. "Reunião" and "com
     * Cliente" give "Reunião com Cliente".
     */
    public String gerarTitulo(){
        String categoria = categorias[random.nextInt(categorias.length)];
        String complemento = complementos[random.nextInt(complementos.length)];
        return categoria + " " + complemento;
    }

    /**
     * IDs are the current time in milliseconds but never repeat within this activity: if two calls
     * land in the same millisecond, say 1000, the second gets mLastID + 1 = 1001. The ID is
     * returned as a decimal string.
     */
    private String generateID(){
        mLastID = Math.max(System.currentTimeMillis(), mLastID + 1);
        return Long.toString(mLastID);
    }

    /**
     * Random date-time in the current year: the month comes from MESES_VALIDOS, the day runs from
     * 1 to that month's length, the hour from 0 to 23 and the minute from 0 to 59. For month 5
     * (June), maxDia is 30, so the day lies in 1..30.
     */
    public Calendar gerarDataAleatoria(){
        int anoAtual = Calendar.getInstance().get(Calendar.YEAR);
        int mes = MESES_VALIDOS[random.nextInt(MESES_VALIDOS.length)];
        int maxDia = getDiasNoMes(mes, anoAtual);

        int dia = 1 + random.nextInt(maxDia);
        int hora = random.nextInt(24);
        int minuto = random.nextInt(60);

        // GregorianCalendar takes the zero-based month as is, so no offset is applied.
        return new GregorianCalendar(anoAtual, mes, dia, hora, minuto);
    }

    /**
     * Days in a zero-based month. February follows the Gregorian leap rule, divisible by 4 and not
     * by 100 unless also by 400, so a century year not divisible by 400 gets 28.
     */
    private int getDiasNoMes(int mes, int ano){
        switch (mes){
            case Calendar.FEBRUARY:
                boolean isBissexto = (ano % 4 == 0) && (ano % 100 != 0 || ano % 400 == 0);
                return isBissexto ? 29 : 28;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;
            default:
                // Every other month, including May (4), has 31 days.
                return 31;
        }
    }


    /**
     * Twelve opaque colors, so the sample loop draws an index with random.nextInt(12).
     */
    private int[] buildColorArray(){
        return new int[]{
                Color.rgb(159, 225, 231),
                Color.rgb(220, 39, 39),
                Color.rgb(219, 173, 255),

                Color.rgb(164, 189, 252),
                Color.rgb(84, 132, 237),
                Color.rgb(70, 214, 219),

                Color.rgb(122, 231, 191),
                Color.rgb(81, 183, 73),

                Color.rgb(251, 215, 91),
                Color.rgb(255, 184, 120),
                Color.rgb(255, 136, 124),
                Color.rgb(225, 225, 225)
        };
    }

    // - ♦ ------------------- Util ------------------- ♦ - //




    private void createEvent(Calendar calendar) {

        // Passes the date and the selected subordinate; the subordinate goes under the
        // EnumKeyExtra.SUBORDINADO key that CreateEventPresenterImpl reads back.
        Intent intent = new Intent(getBaseActivity(), CreateEventActivity.class);
        intent.putExtra(INTENT_EXTRA_CALENDAR, calendar);
        intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), getSubordinado());
        startActivityForResult(intent, CREATE_EVENT_REQUEST_CODE);

    }

    private void onEventSelected(Event event) {
        // Edits reuse the create request code; the result's action value, not the code, tells an
        // edit from a creation.
        Intent intent = CreateEventActivity.makeIntent(getBaseActivity(), event);
        startActivityForResult(intent, CREATE_EVENT_REQUEST_CODE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent responseIntent) {
        // Only RESULT_OK results from CreateEventActivity are applied. A cancelled result changes
        // nothing, and other request codes go to the superclass.
        if (requestCode == CREATE_EVENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Any action other than 1, 2 or 3 falls through the switch and changes nothing.
                int action = CreateEventActivity.extractActionFromIntent(responseIntent);
                Event event = CreateEventActivity.extractEventFromIntent(responseIntent);

                switch (action) {
                    case 1: // evento removido
                        Event oldEvent = null;
                        // Matches by ID with Objects.equals, so null IDs compare without throwing.
                        for (Event e : mEventList) {
                            if (Objects.equals(event.getID(), e.getID())) {
                                oldEvent = e;
                                break;
                            }
                        }
                        if (oldEvent != null) {
                            mEventList.remove(oldEvent);
                            // The marker passed is rebuilt from the old event, carrying its ID,
                            // date and colors, and is not the instance drawn earlier.
                            mCalendarView.removeCalendarObjectByID(parseCalendarObject(oldEvent));
                            // Resetting the dialog list keeps its day view in step with
                            // mEventList.
                            mCalendarDialog.setEventList(mEventList);
                        }
                        break;

                    case 2: // evento alterado
                        oldEvent = null;
                        for (Event e : mEventList) {
                            if (Objects.equals(event.getID(), e.getID())) {
                                oldEvent = e;
                                break;
                            }
                        }
                        // An edited event whose ID is not found in mEventList is dropped without
                        // being added.
                        if (oldEvent != null) {
                            mEventList.remove(oldEvent);
                            // The changed event goes to the end of the list, not to its old
                            // position.
                            mEventList.add(event);
                            // The old marker comes out first and the new one goes in, so a date
                            // change moves the marker.
                            mCalendarView.removeCalendarObjectByID(parseCalendarObject(oldEvent));
                            mCalendarView.addCalendarObject(parseCalendarObject(event));
                            mCalendarDialog.setEventList(mEventList);
                        }
                        break;

                    case 3: // novo evento
                        // New events are appended with no check for an existing ID.
                        mEventList.add(event);
                        mCalendarView.addCalendarObject(parseCalendarObject(event));
                        mCalendarDialog.setEventList(mEventList);
                        break;

                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, responseIntent);
        }
    }


    /**
     * Compares only the year, month and day fields, so different times on the same day give 0,
     * e.g. 09:00 and 18:30 on one date. Otherwise it returns -1 when d1 is the earlier instant and
     * 1 when it is later.
     */
    public static int diffYMD(Calendar d1, Calendar d2) {
        if (d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR) &&
                d1.get(Calendar.MONTH) == d2.get(Calendar.MONTH) &&
                d1.get(Calendar.DAY_OF_MONTH) == d2.get(Calendar.DAY_OF_MONTH)) {
            return 0;
        }

        return d1.before(d2) ? -1 : 1;
    }

    /**
     * Maps an event to a calendar marker with its ID, date and color; the last argument is
     * transparent for completed events and red for open ones.
     */
    private static CalendarView.CalendarObject parseCalendarObject(Event event) {
        return new CalendarView.CalendarObject(event.getID(), event.getDate(), event.getColor(),
                event.isCompleted() ? Color.TRANSPARENT : Color.RED);
    }

}
