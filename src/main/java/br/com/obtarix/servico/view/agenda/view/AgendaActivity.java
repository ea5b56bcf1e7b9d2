/*
 * Runs the agenda screen: a collapsible calendar, a list of agenda entries for the signed-in user,
 * and an action for adding a new entry. onCreate calls init, load and task in that order. init
 * finds the views, load hands them to the presenter, and task starts the first background requests
 * through that presenter. Each finished request comes back to taskCompleted as a list whose first
 * element is an integer code, and the switch there picks how to update the screen or which request
 * to run next. Code 140 starts one GetIntentService per returned entry. onPostChanged handles the
 * broadcasts received while the screen is resumed, turning successful JSON payloads into Gson
 * objects that are saved with insertOrUpdate.
 */
package br.com.obtarix.servico.view.agenda.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AgendaCalendario;
import br.com.obtarix.db.MetodoEstrutura;
import br.com.obtarix.db.StatusJsonAgendaCalendario;
import br.com.obtarix.db.StatusJsonArea;
import br.com.obtarix.db.StatusJsonAvaliacaoStatus;
import br.com.obtarix.db.StatusJsonCanal;
import br.com.obtarix.db.StatusJsonCliente;
import br.com.obtarix.db.StatusJsonClienteFormulario;
import br.com.obtarix.db.StatusJsonDiretoria;
import br.com.obtarix.db.StatusJsonFilial;
import br.com.obtarix.db.StatusJsonFormulario;
import br.com.obtarix.db.StatusJsonFormularioFluxo;
import br.com.obtarix.db.StatusJsonObjetoProduto;
import br.com.obtarix.db.StatusJsonQuestionario;
import br.com.obtarix.db.StatusJsonQuestionarioCriterio;
import br.com.obtarix.db.StatusJsonRegional;
import br.com.obtarix.db.StatusJsonService;
import br.com.obtarix.db.StatusJsonUsuarioCanal;
import br.com.obtarix.db.StatusJsonUsuarioCliente;
import br.com.obtarix.db.StatusJsonUsuarioClienteAgenda;
import br.com.obtarix.db.StatusJsonUsuarioDiretoria;
import br.com.obtarix.db.StatusJsonUsuarioFilial;
import br.com.obtarix.db.StatusJsonUsuarioLogado;
import br.com.obtarix.db.StatusJsonUsuarioRegional;
import br.com.obtarix.db.StatusJsonUsuarioSubordinado;
import br.com.obtarix.db.StatusJsonValor;
import br.com.obtarix.envio.GetIntentService;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.envio.model.GetIService;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.servico.model.ServicoTask;
import br.com.obtarix.servico.view.agenda.presenter.AgendaPresenter;
import br.com.obtarix.servico.view.agenda.presenter.AgendaPresenterImpl;
import br.com.obtarix.structure.model.EnumTipoMetodo;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.broadcast.PostChangeReceiver;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.calendar.RobotoCalendarView;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.google.gson.Gson;
import com.sdsmdg.tastytoast.TastyToast;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is its own Context and Activity, its own async-task callback, click listener and
 * broadcast callback, so the presenter, the tasks and the receiver all report back to this one
 * instance.
 */
public class AgendaActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, PostChangeCallback {

    private RobotoCalendarView _robotoCalendarView;
    private RecyclerView _recyclerView;
    private FloatingActionLayout _actionLayout;
    private LinearLayout _action_layout_ll;
    private AppCompatTextView _empty;
    private AppCompatImageView _empty_imagem;
    private AgendaPresenter presenter;
    /**
     * Replaced by a fresh ServicoTask for each request, so it only ever refers to the most
     * recently started one.
     */
    private ServicoTask task;
    private AppCompatTextView _date;
    private LinearLayout _date_ll;
    private LinearLayout _calendar_view_ll;
    private LinearLayout _search_view;
    /**
     * Tracks the calendar toggle. When false, the next arrow tap shows the date row and collapses
     * the calendar, then sets it to true. When true, the next tap does the reverse.
     */
    private boolean mIsAnimating = false;
    private AppCompatImageView _agenda_arrow;
    private LinearLayout _agenda_arrow_ll;
    private ImageView _satusfor;
    private TextView _statusTxtFor;
    private TextView _statusLegendFor;
    private RelativeLayout _statusRLFor;
    private CardView _carview_action;
    private AppCompatTextView _card_view_nome;
    private PullToRefreshView _refreshView;
    /**
     * Created in load, which onCreate runs before onResume, so it exists by the time onResume
     * registers it. onPause unregisters it.
     */
    private PostChangeReceiver pReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before init, because init looks up every view with findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda);
        // The order matters: load passes the views found here to the presenter, and task needs the
        // presenter that load creates.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        _statusRLFor = findViewById(R.id.activity_default_search_status_rl_for);
        _satusfor = findViewById(R.id.activity_default_search_status_for);
        _statusTxtFor = findViewById(R.id.activity_default_search_status_txt_for);
        _statusLegendFor = findViewById(R.id.activity_default_search_status_legend_for);
        _search_view = findViewById(R.id.app_base_default_layout_search_view_ll);
        // The shared search header is reused as an "Info" button. Tapping it opens the icon legend
        // through onClick.
        _satusfor.setImageResource(R.drawable.ic_info_green_24dp);
        _statusTxtFor.setVisibility(View.GONE);
        _statusLegendFor.setText("Info");
        _statusRLFor.setOnClickListener(this);
        _statusRLFor.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the search view keeps its space in the layout while
        // hidden.
        _search_view.setVisibility(View.INVISIBLE);
        _robotoCalendarView = findViewById(R.id.activity_agenda_roboto_calendar_picker);
        _recyclerView = findViewById(R.id.activity_agenda_recycler_view);
        _actionLayout = findViewById(R.id.activity_agenda_layout_floating_action_layout);
        _action_layout_ll = findViewById(R.id.activity_agenda_layout_floating_action_layout_ll);
        _refreshView = findViewById(R.id.activity_agenda_layout_pull_to_refresh);
        _empty = findViewById(R.id.activity_agenda_app_compat_text_view_empty);
        _empty_imagem = findViewById(R.id.activity_agenda_app_compat_image_view_empty);
        _date = findViewById(R.id.activity_agenda_app_compat_text_view_date);
        _date_ll = findViewById(R.id.activity_agenda_app_date_ll);
        _calendar_view_ll = findViewById(R.id.activity_agenda_calendar_view_ll);
        _agenda_arrow_ll = findViewById(R.id.activity_agenda_arrow_ll);
        _agenda_arrow = findViewById(R.id.activity_agenda_arrow);
        _carview_action = findViewById(R.id.activity_layout_card_view);
        _card_view_nome = findViewById(R.id.activity_layout_app_compat_text_view_titulo);
        // Pull-to-refresh is switched off; the list is reloaded only through the task codes in
        // taskCompleted.
        _refreshView.setEnabled(false);
        _agenda_arrow_ll.setOnClickListener(this);
        _actionLayout.setOnClickListener(this);
        // The floating button starts hidden, and both branches of the permission check in
        // taskCompleted keep it hidden. The card view is what actually receives the add tap.
        _actionLayout.setVisibility(View.GONE);
        _carview_action.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pReceiver.registerReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pReceiver.unregisterReceiver(this);
    }

    @Override
    public void load() {
        // Every later line in load and in task goes through this presenter, so it has to be
        // created first.
        presenter = new AgendaPresenterImpl(getContext(), getActivity());
        pReceiver = new PostChangeReceiver(this);
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setGoogleApiHelper(new GoogleApiHelper(getContext()));
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        // Gives the presenter the views found in init. If init had not run, these fields would
        // still be null.
        presenter.view(_recyclerView, _robotoCalendarView, _calendar_view_ll, _agenda_arrow, _date_ll, _date);
        presenter.setClass(this);
        presenter.setLogin(super.getLogin());
        presenter.setUsuarioLogago(super.getUsuarioLogado());
        // Sets up the calendar's look first, then attaches the day-change handling, before the
        // date label is filled in below.
        presenter.calendarViewCustom();
        presenter.onSelectedDayChange();
        // The background is cleared before the down-arrow drawable is set, so the old drawable is
        // not left underneath.
        presenter.getAgendaArrow().setBackground(null);
        presenter.getAgendaArrow().setBackgroundDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp));
        // The date label shows the calendar's current date, formatted in long form by the util
        // presenter.
        presenter.getDate().setText(presenter.getPresenterUtil().dateExtensive(presenter.getCalendarView().getDate()));
        super.toolbar("Agenda");
        // isRegra picks between two onboarding tours. When true, the tour has three steps: the
        // list arrow, the add card, then the info icon. When false, it has two steps and leaves
        // out the add card. In the two-step tour the info step takes the "_id_two" suffix, which
        // the three-step tour gives to the add card.
        if (presenter.isRegra())
            presenter.getSpotlightPresenter().addSpotlight(new Spotlight(_agenda_arrow,
                            getContext().getString(R.string.agenda_activity_lista_agenda),
                            "Aqui voçê encontra clientes na sua carteira, Toque na tela para ir a próximo apresentação.",
                            AgendaActivity.class.getSimpleName() + "_id_one"),
                    new Spotlight(_carview_action,
                            getContext().getString(R.string.agenda_activity_menu),
                            "Aqui voçê adiciona um novo cliente na sua agenda.",
                            AgendaActivity.class.getSimpleName() + "_id_two"),
                    new Spotlight(_satusfor,
                            getContext().getString(R.string.agenda_activity_informacao),
                            "Aqui você encontra as informações sobre os ícones.",
                            AgendaActivity.class.getSimpleName() + "_id_three"));
        else
            presenter.getSpotlightPresenter().addSpotlight(new Spotlight(_agenda_arrow,
                            getContext().getString(R.string.agenda_activity_lista_agenda),
                            "Aqui voçê encontra clientes na sua carteira, Toque na tela para ir a próximo apresentação.",
                            AgendaActivity.class.getSimpleName() + "_id_one"),
                    new Spotlight(_satusfor,
                            getContext().getString(R.string.agenda_activity_informacao),
                            "Aqui você encontra as informações sobre os ícones.",
                            AgendaActivity.class.getSimpleName() + "_id_two"));
    }

    @Override
    public void task() {
        // Request 126 loads the agenda for the user's id and today's date. The date is taken from
        // the current time and formatted as a four-digit year, month and day joined by dashes.
        task = getTask();
        task.execute(126, super.getUsuarioLogado().getIdUsuario(), presenter.getPresenterUtil().dDateFormat(new Date().getTime(), "yyyy-MM-dd"));
        // Each request gets its own ServicoTask and its own progress notifier. Request 197 then
        // loads the data used to mark days on the calendar.
        task = getTask();
        task.execute(197, presenter.getAreaFuncionalidade(), super.getUsuarioLogado());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Builds a task whose progress notifier has the title "Aguarde" and the message
     * "Carregando...". It is set as not cancelable, so the user cannot dismiss it by cancelling.
     */
    public ServicoTask getTask() {
        ProgressBarAsyncNotifier pASinc = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando...");
        pASinc.setCancelable(false);
        return new ServicoTask(pASinc);
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // Layout of the result: index 0 holds the integer request code, and index 1 holds a
        // TreatmentObtarix status for codes 126, 137, 140 and 136. For codes 126 and 197 the data
        // list is at index 2. Codes not listed in the switch are ignored.
        List<Object> resultTask = (List<Object>) result;
        Integer taskCode = (Integer) resultTask.get(0);
        switch (taskCode) {
            case 126:
                TreatmentObtarix treatmentPost = (TreatmentObtarix) resultTask.get(1);
                List<AgendaCalendario> list = (List<AgendaCalendario>) resultTask.get(2);
                // For 126, getIsReturn true shows the message as INFO and false as SUCCESS. Cases
                // 137 and 136 below treat true as a WARNING instead.
                if (treatmentPost.getIsReturn())
                    presenter.toast(treatmentPost.getMensagem(), TastyToast.INFO);
                else
                    presenter.toast(treatmentPost.getMensagem(), TastyToast.SUCCESS);
                // An empty list shows the empty-state text and image and hides the RecyclerView. A
                // non-empty list does the reverse and gives the list to the presenter's adapter.
                if (list.isEmpty()) {
                    _empty.setVisibility(View.VISIBLE);
                    _empty_imagem.setVisibility(View.VISIBLE);
                    _empty.setText("Não há Agenda");
                    // Builds the hint as three joined pieces: black normal text ending in a line
                    // break, an inline image of the add icon, and " abaixo!". The icon inside the
                    // text matches the add icon shown on the action card.
                    _empty.setText(presenter.getPresenterUtil().contact(
                            presenter.getPresenterUtil().messageStyle(
                                    "Para adicionar um novo cliente," + UtilPresenter.LINE + " Toque no ícone ",
                                    Color.BLACK,
                                    Typeface.NORMAL,
                                    1.0f),
                            presenter.getPresenterUtil().imageSpan("Icone", R.drawable.ic_add_black_24dp),
                            presenter.getPresenterUtil().messageStyle(
                                    " abaixo!",
                                    Color.BLACK,
                                    Typeface.NORMAL,
                                    1.0f)));
                    _empty_imagem.setVisibility(View.VISIBLE);
                    _empty_imagem.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // setImageAlpha takes a value from 0 to 255, so 65 makes the placeholder image
                    // about 25 percent opaque (65 / 255 ≈ 0.25).
                    _empty_imagem.setImageAlpha(65);
                    _recyclerView.setVisibility(View.GONE);
                } else {
                    _empty.setVisibility(View.GONE);
                    _empty_imagem.setVisibility(View.GONE);
                    _recyclerView.setVisibility(View.VISIBLE);
                    presenter.adapter(list);
                }
                {
                    // Runs after either list branch. The add controls depend only on isRegra, not
                    // on whether the agenda is empty.
                    if (presenter.isRegra()) {
                        _actionLayout.setVisibility(View.GONE);
                        _carview_action.setVisibility(View.VISIBLE);
                        _action_layout_ll.setVisibility(View.VISIBLE);
                        // Passes the add card and the list to the util presenter's scroll
                        // handling, so the card's behaviour follows the list's scrolling.
                        presenter.getPresenterUtil().onScrollStateChanged(_carview_action, _recyclerView);
                        // The card and the button colours come from the login's primary and
                        // primary-dark colours, not from fixed resources.
                        _carview_action.setCardBackgroundColor(super.getLogin().primary());
                        _card_view_nome.setVisibility(View.VISIBLE);
                        _card_view_nome.setText(presenter.getPresenterUtil().insertImageInText(true, " Adicionar Agenda", R.drawable.ic_add_white_24dp));
                        _actionLayout.setIconDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));
                        _actionLayout.setColorNormal(super.getLogin().primary());
                        _actionLayout.setColorPressed(super.getLogin().primaryDark());
                    } else {
                        _actionLayout.setVisibility(View.GONE);
                        _card_view_nome.setVisibility(View.GONE);
                        _carview_action.setVisibility(View.GONE);
                        _action_layout_ll.setVisibility(View.GONE);
                    }
                }
                break;
            // For 137, an error result only warns. On success, the returned string goes to
            // taskAgendaCalendario, a success toast is shown, and request 140 is started.
            case 137:
                TreatmentObtarix treatmentAgendaCalendario = (TreatmentObtarix) resultTask.get(1);
                if (treatmentAgendaCalendario.getIsReturn()) {
                    presenter.toast(treatmentAgendaCalendario.getMensagem(), TastyToast.WARNING);
                } else {
                    presenter.taskAgendaCalendario((String) treatmentAgendaCalendario.getObject());
                    presenter.toast(treatmentAgendaCalendario.getMensagem(), TastyToast.SUCCESS);
                    task = getTask();
                    task.execute(140, super.getUsuarioLogado());
                }
                // The calendar markers are reloaded with request 197 after every 137 result,
                // whether it succeeded or not.
                task = getTask();
                task.execute(197, presenter.getAreaFuncionalidade(), super.getUsuarioLogado());
                break;
            case 140:
                // A null status or a null payload skips the loop, so no service is started.
                TreatmentObtarix treatmentPing = (TreatmentObtarix) resultTask.get(1);
                if (treatmentPing != null && treatmentPing.getObject() != null) {
                    List<GetIService> getIService = (List<GetIService>) treatmentPing.getObject();
                    for (GetIService c : getIService) {
                        // Each returned GetIService is copied into a ClassId with its id, class
                        // name and url. That ClassId is sent to its own GetIntentService start
                        // under the "INTENT_OBJECT" key, the same key onPostChanged reads a
                        // ClassId from.
                        ClassId classId = new ClassId();
                        classId.setId(c.getId());
                        classId.setNome(c.getClassName());
                        classId.setUrl(c.getUrl());
                        Intent iService = new Intent(getActivity(), GetIntentService.class);
                        iService.putExtra("INTENT_OBJECT", classId);
                        getActivity().startService(iService);
                    }
                }
                break;
            case 136:
                TreatmentObtarix treatmentQuery = (TreatmentObtarix) resultTask.get(1);
                // For 136, a warning is shown if getIsReturn is true, but the schedule adapter is
                // updated in either case.
                if (treatmentQuery.getIsReturn())
                    presenter.toast(treatmentQuery.getMensagem(), TastyToast.WARNING);
                // A null payload is replaced with an empty list, so the schedule list is cleared
                // instead of keeping old rows.
                if ((treatmentQuery.getObject() != null))
                    presenter.adapterSchedule((List) treatmentQuery.getObject());
                else
                    presenter.adapterSchedule(new ArrayList<>());
                break;
            case 197:
                // The list at index 2 is used to mark days on the calendar. Index 1 is not read
                // for this code.
                presenter.markCirclePin((List) resultTask.get(2));
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onClick(View v) {
        // Only three view ids are handled: the Info header opens the legend, the arrow row toggles
        // the calendar, and the add card starts adding an entry.
        switch (v.getId()) {
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.activity_agenda_arrow_ll:
                // Both branches clear the arrow's background before setting the new drawable. The
                // date row and the calendar are always switched together, so only one of them is
                // visible after a tap.
                if (mIsAnimating) {
                    presenter.getAgendaArrow().setBackground(null);
                    presenter.getAgendaArrow().setBackgroundDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp));
                    presenter.getDateLL().setVisibility(View.GONE);
                    presenter.getDate().setVisibility(View.GONE);
                    presenter.expand(_calendar_view_ll);
                    mIsAnimating = false;
                } else {
                    presenter.getAgendaArrow().setBackground(null);
                    presenter.getAgendaArrow().setBackgroundDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp));
                    presenter.getDateLL().setVisibility(View.VISIBLE);
                    presenter.getDate().setVisibility(View.VISIBLE);
                    presenter.hide(_calendar_view_ll);
                    mIsAnimating = true;
                }
                break;
            case R.id.activity_layout_card_view:
                presenter.addSchedule();
                break;
        }
    }

    @Override
    public void onPostChanged(Intent intent) {
        // START, FINISH, CANCEL and RETRY are received but do nothing. Only SUCCESS and FAILURE
        // lead to any work.
        String action = intent.getAction();
        if ("SYNC_START".equals(action)) {

        } else if ("SYNC_FINISH".equals(action)) {

        } else if ("SYNC_CANCEL".equals(action)) {

        } else if ("SYNC_RETRY".equals(action)) {

        } else if ("SYNC_FAILURE".equals(action) || "SYNC_SUCCESS".equals(action)) {
            Throwable t = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE");
            // A SUCCESS broadcast is processed only when the status code is 200 and a ClassId is
            // attached. Any other status is dropped without a message.
            if ("SYNC_SUCCESS".equals(action)) {
                if (intent.getIntExtra("INTENT_STATUS_CODE", 0) == HttpURLConnection.HTTP_OK && intent.getParcelableExtra("INTENT_OBJECT") != null) {
                    // Any exception from here on is caught and discarded. This includes missing
                    // bytes, invalid JSON fields and failed inserts, and nothing is shown to the
                    // user.
                    try {
                        // Decodes the payload bytes with the platform's default charset before
                        // checking that they are valid JSON.
                        String data = new String(intent.getByteArrayExtra("INTENT_DATA"));
                        if (presenter.getPresenterUtil().isJSONValid(data)) {
                            JSONObject jsonObj = new JSONObject(data);
                            // getString throws if "Mensagem" is missing, so a payload without that
                            // field is dropped here, even though its value is not used.
                            jsonObj.getString("Mensagem");
                            Boolean status = jsonObj.getBoolean("Sucesso");
                            // A payload whose "Sucesso" is false is not saved.
                            if (status) {
                                ClassId classId = (ClassId) intent.getParcelableExtra("INTENT_OBJECT");
                                ObtarixApplication.getDaoSession();
                                // Only payloads whose ClassId name equals the fully qualified name
                                // of MetodoEstrutura are saved. For these, the ClassId id is
                                // turned into an EnumTipoMetodo.
                                if (classId.getNome().equals(MetodoEstrutura.class.getName())) {
                                    EnumTipoMetodo enumTipoMetodo = EnumTipoMetodo.getEnumTipoMetodo(classId.getId().intValue());
                                    // Each enum value picks one StatusJson type. The whole payload
                                    // is parsed into that type, and its insertOrUpdate saves it.
                                    // Enum values not listed here fall through without saving
                                    // anything.
                                    switch (enumTipoMetodo) {
                                        case STRUCTURE:
                                            new Gson().fromJson(data, StatusJsonService.class).insertOrUpdate();
                                            break;
                                        case USUARIO_LOGADO:
                                            new Gson().fromJson(data, StatusJsonUsuarioLogado.class).insertOrUpdate();
                                            break;
                                        case SUBORDINADOS:
                                            new Gson().fromJson(data, StatusJsonUsuarioSubordinado.class).insertOrUpdate();
                                            break;
                                        case CANAL:
                                            new Gson().fromJson(data, StatusJsonCanal.class).insertOrUpdate();
                                            break;
                                        case DIRETORIA:
                                            new Gson().fromJson(data, StatusJsonDiretoria.class).insertOrUpdate();
                                            break;
                                        case FILIAL:
                                            new Gson().fromJson(data, StatusJsonFilial.class).insertOrUpdate();
                                            break;
                                        case FORMULARIO:
                                            new Gson().fromJson(data, StatusJsonFormulario.class).insertOrUpdate();
                                            break;
                                        case FORMULARIO_FLUXO:
                                            new Gson().fromJson(data, StatusJsonFormularioFluxo.class).insertOrUpdate();
                                            break;
                                        case QUESTIONARIO:
                                            new Gson().fromJson(data, StatusJsonQuestionario.class).insertOrUpdate();
                                            break;
                                        case QUESTIONARIO_CRITERIO:
                                            new Gson().fromJson(data, StatusJsonQuestionarioCriterio.class).insertOrUpdate();
                                            break;
                                        case REGIONAL:
                                            new Gson().fromJson(data, StatusJsonRegional.class).insertOrUpdate();
                                            break;
                                        case USUARIO_CANAL:
                                            new Gson().fromJson(data, StatusJsonUsuarioCanal.class).insertOrUpdate();
                                            break;
                                        case USUARIO_DIRETORIA:
                                            new Gson().fromJson(data, StatusJsonUsuarioDiretoria.class).insertOrUpdate();
                                            break;
                                        case USUARIO_FILIAL:
                                            new Gson().fromJson(data, StatusJsonUsuarioFilial.class).insertOrUpdate();
                                            break;
                                        case USUARIO_REGIONAL:
                                            new Gson().fromJson(data, StatusJsonUsuarioRegional.class).insertOrUpdate();
                                            break;
                                        case OBJETO_PRODUTO:
                                            new Gson().fromJson(data, StatusJsonObjetoProduto.class).insertOrUpdate();
                                            break;
                                        case AGENDA:
                                            new Gson().fromJson(data, StatusJsonAgendaCalendario.class).insertOrUpdate();
                                            break;
                                        case CLIENTE:
                                            new Gson().fromJson(data, StatusJsonCliente.class).insertOrUpdate();
                                            break;
                                        case AREA_FUNCIONALIDADE:
                                            new Gson().fromJson(data, StatusJsonArea.class).insertOrUpdate();
                                            break;
                                        case AVALIACAO:
                                            new Gson().fromJson(data, StatusJsonAvaliacaoStatus.class).insertOrUpdate();
                                            break;
                                        case USUARIO_CLIENTE:
                                            new Gson().fromJson(data, StatusJsonUsuarioCliente.class).insertOrUpdate();
                                            break;
                                        case USUARIO_CLIENTE_AGENDA:
                                            new Gson().fromJson(data, StatusJsonUsuarioClienteAgenda.class).insertOrUpdate();
                                            break;
                                        case VALOR:
                                            new Gson().fromJson(data, StatusJsonValor.class).insertOrUpdate();
                                            break;
                                        case CLIENTE_FORMULARIO:
                                            new Gson().fromJson(data, StatusJsonClienteFormulario.class).insertOrUpdate();
                                            break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            } else {
                // A FAILURE broadcast only calls flagInclusao on the presenter.
                presenter.flagInclusao();
            }
        }
    }
}
