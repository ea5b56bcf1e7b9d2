/*
 * Shows the clients available for a local coaching session and drives check-in, check-out and
 * sending of the evaluation for them. onCreate runs init, then load, then task, in that order.
 * load builds the presenter and receivers that task and the lifecycle callbacks read. Each
 * background request is tagged with an integer code, and taskCompleted switches on the code echoed
 * back as the first element of the result list. Network-restored and post-broadcast callbacks
 * arrive only between onResume and onPause. They resend pending data and mark records as sent.
 */
package br.com.obtarix.coaching.view.local;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.coaching.AppBaseCoachingActivty;
import br.com.obtarix.coaching.model.CoachingTask;
import br.com.obtarix.coaching.presenter.LocalCoachingPresenter;
import br.com.obtarix.coaching.presenter.LocalCoachingPresenterImpl;
import br.com.obtarix.coaching.view.QuestionarioCoachingActivty;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.envio.PostIntentService;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.envio.model.PostIService;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.network.NetworkChangeCallback;
import br.com.obtarix.util.network.NetworkChangeReceiver;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.broadcast.PostChangeReceiver;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own MVP view, as the runner that receives every task result, as the click listener
 * for the action card and status tiles, and as the callback for both broadcast receivers.
 */
public class LocalCoachingActivity extends AppBaseCoachingActivty implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, NetworkChangeCallback, PostChangeCallback {
    /**
     * Holds only the most recently created load task; task() overwrites it twice per call.
     */
    private CoachingTask task;
    /**
     * Created in load and registered only while resumed, so network callbacks never reach a paused
     * screen.
     */
    private NetworkChangeReceiver nReceiver;
    /**
     * Built in load; every later callback dereferences it, so nothing here may run before load.
     */
    private LocalCoachingPresenter presenter;
    private PostChangeReceiver pReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init only configures base views; load must follow before task because task reads values
        // from the presenter.
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also follows onCreate, so on first start the load requests are issued both here
        // and from onCreate.
        task();

        // Paired with the unregister calls in onPause; registering without that pairing would leak
        // the receivers.
        nReceiver.registerReceiver(this);
        pReceiver.registerReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        nReceiver.unregisterReceiver(this);
        pReceiver.unregisterReceiver(this);
    }

    @Override
    public void init() {
        // layout
        super.getSearchView();
        super.getRecyclerView();

        // Pull-to-refresh is turned off; reloads happen only through task().
        super.getPullToRefreshView().setEnabled(false);

        // fab
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);

        super.getFloatingActionLayout().setVisibility(View.GONE);

        super.getFloatingNome().setVisibility(View.GONE);

        super.getCarviewAction().setVisibility(View.VISIBLE);
        // The action card takes the primary colour of the logged-in profile.
        super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        super.getCarviewAction().setOnClickListener(this);

        // status
        super.getStatusTxtthree().setVisibility(View.VISIBLE);
        // Status tile three shows a blank, tiny bold text, so only its legend and calendar icon
        // are meaningful.
        super.getStatusTxtthree().setTextSize(5);
        super.getStatusTxtthree().setText("");
        super.getStatusTxtthree().setTypeface(Typeface.DEFAULT_BOLD);
        super.getStatusLegendThree().setText("Agenda");
        super.getStatusThree().setImageResource(R.drawable.ic_calendar_blank_24dp);
        // Tile clicks are routed by view id in onClick.
        super.getStatusRLThree().setOnClickListener(this);

        super.getStatusLegendFor().setText("Info");
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusRLFor().setOnClickListener(this);

        super.toolbar("Local Coaching");
    }

    @Override
    public void load() {
        // The activity is passed as both context and activity, since getContext and getActivity
        // both return this.
        presenter = new LocalCoachingPresenterImpl(getContext(), getActivity());
        nReceiver = new NetworkChangeReceiver(this);
        pReceiver = new PostChangeReceiver(this);

        // The coordinates presenter gets the fragment manager, and its results come back through
        // onCoordenadas set just below.
        presenter.setPresenterCoord(new CoordenadasPresenterImpl(this, getSupportFragmentManager()));
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterObject(new LoadObjectPresenterImpl());
        presenter.setOnCoordenadas(onCoordenadas);
        // Hands the base class's search, list and refresh views to the presenter, which fills them
        // when clients arrive.
        presenter.view(super.getSearchView(), super.getRecyclerView(), super.getPullToRefreshView());
        presenter.setClass(this);
        presenter.getFormulario();
        presenter.getQuestionario();
        presenter.getAreaFuncionalidade();
        presenter.getSubordinado();
        presenter.getTipoFormulario();
        presenter.getTypeFlow();

        // Set after the getters above and before the scroll listener is attached.
        presenter.setUsuarioLogado(super.getUsuarioLogado());

        // Links the action card to scrolling of the client list.
        presenter.getPresenterUtil().onScrollStateChanged(super.getCarviewAction(), super.getRecyclerView());

        // Labels the action card according to whether the flow is post-coaching.
        menu();
    }

    @Override
    public void task() {
        // Code 31 returns the client list, handled in taskCompleted; a fresh task object is built
        // for each request.
        task = getTask();
        task.execute(31, presenter.getAreaFuncionalidade(), presenter.getSubordinado());

        task = getTask();
        // Code 298 returns a map that taskCompleted stores via setAlertList.
        task.execute(298, presenter.getAreaFuncionalidade());
    }

    private void menu() {
        // The same isPos test decides the branch taken when the card is clicked in onClick.
        if (presenter.isPos())
            super.getTextViewCardViewNome().setText(presenter.getPresenterUtil().insertImageInText(true, " Pós Coaching", R.drawable.ic_send_white_24dp));
        else
            super.getTextViewCardViewNome().setText(presenter.getPresenterUtil().insertImageInText(true, " Enviar", R.drawable.ic_send_white_24dp));
    }

    @Override
    protected void onDestroy() {
        // The helper may be null, so each lifecycle hook checks before connecting or
        // disconnecting.
        if (presenter.getPresenterCoord().getGoogleApiHelper()!= null)
            presenter.getPresenterCoord().getGoogleApiHelper().disconnect();

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Connects before the base onStart runs.
        if (presenter.getPresenterCoord().getGoogleApiHelper() != null)
            presenter.getPresenterCoord().getGoogleApiHelper().connect();

        super.onStart();
    }

    @Override
    protected void onStop() {
        if (presenter.getPresenterCoord().getGoogleApiHelper() != null)
            presenter.getPresenterCoord().getGoogleApiHelper().disconnect();

        super.onStop();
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
     * Lets the anonymous onCoordenadas callback pass this activity as a runner to httPoint.
     */
    private IAsyncTaskRunner getIAsyncTaskRunner(){
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // Each result is a list whose element 0 is the request code and element 1 the payload;
        // case 47 also reads a String at index 2. Codes not listed here are ignored.
        List<Object> resultTask = (List<Object>) result;
        switch ((Integer)resultTask.get(0)) {
            // Code 22 is requested from onNetworkChanged after the connection comes back.
            case 22: {
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                // Only a false flag reloads the data. A null treatment
                // does nothing.
                if(treatment != null) {
                    if (!treatment.getIsReturn()) {
                        task();
                    }
                }
                break;
            }
            case 31: {
                List<Cliente> clientes = (List<Cliente>) resultTask.get(1);
                // A non-empty list shows search, list and action bar and feeds the presenter; an
                // empty one replaces them with a support message and hides the action card, so
                // nothing can be sent.
                if (!clientes.isEmpty()) {
                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);

                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingNome().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);

                    menu();
                    // The presenter receives the list before the adapter is built from it.
                    presenter.clientes(clientes);
                    presenter.adapter(clientes);
                } else {
                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact(presenter.getPresenterUtil().messageStyle("Não há cadastro" + UtilPresenter.LINE + " Entre em contato com suporte.", Color.BLACK, Typeface.NORMAL, 1f)));
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // 65 out of 255 renders the placeholder image faint.
                    super.getImageViewEmpty().setImageAlpha(65);

                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                    super.getFloatingNome().setVisibility(View.GONE);

                    super.getCarviewAction().setVisibility(View.GONE);
                }

                break;
            }
            case 47: {
                List<HistoricoAvaliacao> historicoAvaliacaos = (List<HistoricoAvaliacao>) resultTask.get(1);
                // An empty history list yields a warning toast instead of calling the presenter.
                if (!historicoAvaliacaos.isEmpty()) {
                    presenter.historicos(historicoAvaliacaos, (String) resultTask.get(2));
                } else {
                    presenter.toast("Não há dados", TastyToast.WARNING);
                }

                break;
            }
            // Code 34 comes from the send started in onClick.
            case 34: {
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                // For example, isReturn false opens the feedback screen and closes this activity;
                // true leaves the screen open and shows the treatment message in a dialog.
                boolean isReturn = treatment.getIsReturn();

                if (!isReturn) {
                    presenter.startActivityFeedBack();
                    finish();
                } else
                    presenter.dialog("Avaliação", treatment.getMensagem());

                break;
            }
            case 298: {
                super.setAlertList((Map) resultTask.get(1));

                break;
            }
            // Code 214 is requested from onNetworkChanged; the payload is a list of pending posts.
            case 214: {
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                // Each pending post starts one PostIntentService carrying a ClassId under
                // INTENT_OBJECT, the same key onPostChanged reads back on success.
                if (treatment != null && treatment.getObject() != null) {
                    List<PostIService> postIServices = (List<PostIService>) treatment.getObject();
                    for (PostIService postIService : postIServices) {
                        Intent iService = new Intent(getActivity(), PostIntentService.class);
                        iService.putExtra("INTENT_OBJECT", new ClassId(postIService.getId(), postIService.getClassName(), postIService.getUrl(), postIService.getJson()));
                        startService(iService);
                    }
                }

                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] values) {

    }

    @Override
    public void onCancelled() {

    }

    public CoachingTask getTask() {
        // The progress dialog cannot be dismissed by the user while loading runs.
        ProgressBarAsyncNotifier asyncNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregamento...");
        asyncNotifier.setCancelable(false);

        return new CoachingTask(asyncNotifier);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_coaching_search_status_rl_two:{
                presenter.observacao();

                break;
            }
            case R.id.activity_coaching_search_status_rl_three:{
                presenter.metas();

                break;
            }
            case R.id.activity_coaching_search_status_rl_for:{
                presenter.legend();

                break;
            }
            case R.id.activity_layout_card_view:{
                // Both branches require a fully filled evaluation and no pending check-out.
                // Post-coaching then opens the post-coaching form and finishes; otherwise the
                // evaluation is sent as request 34.
                if (presenter.isPos()) {
                    if (presenter.isFill()) {
                        if (presenter.isOutCheck()) {
                            // Pending check-outs block both moving on and sending.
                            presenter.toast("Realizar o check-out no(s) item(s).", TastyToast.INFO);
                        } else if (presenter.isPos()) {
                            presenter.startActivity(EnumTipoFormulario.POS_COACHING);
                            finish();
                        }
                    } else {
                        presenter.toast("Local coaching sem avaliação.", TastyToast.INFO);
                    }
                } else {
                    if (presenter.isFill()) {
                        if (presenter.isOutCheck()) {
                            presenter.toast("Realizar o check-out no(s) item(s).", TastyToast.INFO);
                        } else if (!presenter.isPos()) {
                            // For example, with isPos false, isFill true and isOutCheck false,
                            // this send runs and its result reaches taskCompleted case 34.
                            ProgressBarAsyncNotifier asyncNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Enviando dados...");
                            asyncNotifier.setCancelable(false);
                            EnvioTask task = new EnvioTask(asyncNotifier);
                            task.execute(34, presenter.getAvaliacao());
                        }
                    } else {
                        presenter.toast("Favor preencher todos os itens.", TastyToast.WARNING);
                    }
                }

                break;
            }
        }
    }

    @Override
    public void onNetworkChanged(boolean status) {
        // Runs only when the connection is up and isStatusEmpty returns true, which happens when
        // the base map list is non-null and has entries.
        if (status && isStatusEmpty()) {
            EnvioTask task = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
            // Request 22 reloads the clients through taskCompleted, unless its treatment carries a
            // true flag.
            task.execute(22);

            EnvioTask enviarTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
            // A separate task with request 214 dispatches the pending posts to PostIntentService.
            enviarTask.execute(214);
        }
    }

    @Override
    public void onNetworkResume() {

    }

    @Override
    public void notIsFirst() {

    }

    @Override
    public boolean isStatusEmpty() {
        // True only for a non-null map with at least one entry, despite the method name.
        return (super.getMapList() != null && !super.getMapList().isEmpty());
    }

    @Override
    public boolean isFirst() {
        // Always false, so the receivers never see this screen as a first run.
        return false;
    }

    @Override
    public void onPostChanged(Intent intent) {
        String action = intent.getAction();
        // Only SUCCESS and FAILURE reach the block below, and only SUCCESS with status 200 changes
        // any data.
        if ("SYNC_START".equals(action)) {
        } else if ("SYNC_FINISH".equals(action)) {
        } else if ("SYNC_CANCEL".equals(action)) {
        } else if ("SYNC_RETRY".equals(action)) {
        } else if ("SYNC_FAILURE".equals(action) || "SYNC_SUCCESS".equals(action)) {
            Throwable throwable = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE");

            if ("SYNC_SUCCESS".equals(action)) {
                // A missing status code defaults to 0 and is ignored.
                int code = intent.getIntExtra("INTENT_STATUS_CODE", 0);
                if (code == 200) {
                    // The ClassId sent in taskCompleted case 214 identifies which record the reply
                    // belongs to.
                    if (intent.getParcelableExtra("INTENT_OBJECT") != null) {
                        try {
                            // The response bytes are decoded with the platform default charset.
                            String mensagem = new String(intent.getByteArrayExtra("INTENT_DATA"));
                            if (presenter.getPresenterUtil().isJSONValid(mensagem)) {
                                JSONObject jsonMensagem = new JSONObject(mensagem);
                                // getString throws when Mensagem is missing, and the catch below
                                // swallows it, so such a reply updates nothing.
                                jsonMensagem.getString("Mensagem");
                                // Only a reply whose Sucesso field is true marks the record as
                                // sent.
                                Boolean status = jsonMensagem.getBoolean("Sucesso");
                                if (status) {
                                    ClassId classId = intent.getParcelableExtra("INTENT_OBJECT");
                                    DaoSession daoSession = ObtarixApplication.getDaoSession();
                                    // The class name stored in ClassId selects the DAO; names
                                    // matching neither class are ignored.
                                    if (classId.getNome().equals(AvaliacaoImagem.class.getName())) {
                                        AvaliacaoImagem avaliacaoImagem = daoSession.getAvaliacaoImagemDao().load(classId.getId());
                                        avaliacaoImagem.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                        avaliacaoImagem.update();
                                        avaliacaoImagem.refresh();
                                    } else if (classId.getNome().equals(Tracker.class.getName())) {
                                        Tracker tracker = daoSession.getTrackerDao().load(classId.getId());
                                        // Tracker records take the blink status of DADOS_ENVIADO
                                        // rather than an evaluation status.
                                        tracker.setStatus(EnumStatusEnvio.DADOS_ENVIADO.getBlinkStatus());
                                        tracker.update();
                                        tracker.refresh();

                                        // Only a Tracker update reloads the client list; an image
                                        // update does not.
                                        task();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the result of a check-in or check-out. Its Parcelable methods write nothing, so it
     * carries no state through a Parcel.
     */
    private OnReturnCoordenadas onCoordenadas = new OnReturnCoordenadas() {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        @Override
        public TreatmentObtarix onSave(DistanceTo distanceTo) {
            TreatmentObtarix treatment = new TreatmentObtarix();
            // The point is sent through httPoint before the flow type is checked, so it happens
            // for every flow.
            presenter.httPoint(distanceTo, getIAsyncTaskRunner());

            // The flow type read in load decides between creating the evaluation (check-in) and
            // updating it (check-out).
            if (presenter.getTypeFlow().equals(EnumTypeCheck.CHECK_IN.getType())) {
                treatment = Avaliacao.saveAvaliacaoClienteSubordinado(
                        presenter.getPresenterUtil(),
                        presenter.getPresenterObject(),
                        distanceTo,
                        presenter.getSubordinado(),
                        presenter.getAreaFuncionalidade());
                // A false flag means the evaluation was saved: the questionnaire opens with area,
                // subordinate, form type and client extras, then the distance dialog closes.
                if (!treatment.getIsReturn()) {
                    Intent intent = new Intent(getActivity(), QuestionarioCoachingActivty.class);
                    intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                    intent.putExtra(EnumKeyExtra.SUBORDINADO.getValues(), presenter.getSubordinado());
                    intent.putExtra(EnumKeyExtra.INTEGER.getValues(), presenter.getTipoFormulario());
                    intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), distanceTo.getCliente());
                    startActivity(intent);

                    presenter.toast(distanceTo.getMessage(), TastyToast.SUCCESS);
                    distanceTo.dismiss();
                } else {
                    presenter.toast(treatment.getMensagem(), TastyToast.ERROR);
                }
            } else if (presenter.getTypeFlow().equals(EnumTypeCheck.CHECK_OUT.getType())) {
                // Check-out updates the presenter's current evaluation; the dialog closes only
                // when the update returns a false flag.
                treatment = presenter.getAvaliacaoCliente().setUpdate(presenter.getPresenterUtil(), distanceTo);
                if (!treatment.getIsReturn()) {
                    distanceTo.dismiss();
                } else {
                    presenter.toast(treatment.getMensagem(), TastyToast.ERROR);
                }
            }

            // When the flow type is neither check-in nor check-out, the caller gets back a new,
            // empty TreatmentObtarix.
            return treatment;
        }
    };
}
