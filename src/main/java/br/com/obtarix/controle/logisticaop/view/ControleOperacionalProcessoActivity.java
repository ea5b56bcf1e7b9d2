/*
 * Runs a screen that lists operational processes, starts new ones, saves camera photos for them,
 * and pushes pending records to the server when connectivity returns. Each background request runs
 * on a freshly built ControleOperacionalTask. taskCompleted branches on the Integer at the head of
 * the result list, and its cases match the codes this class passes first when starting tasks.
 * Several cases start the next step themselves: the camera result 14 leads to save 150, and 150
 * leads to 149, which opens the photo grid. The presenter built in load holds the views, the login
 * data and the camera and form context that these steps read and write. Network and sync
 * broadcasts arrive through two receivers that are live only between onResume and onPause. A
 * successful sync marks the sent Processo or AtividadeImagem as sent and reloads the list.
 */
package br.com.obtarix.controle.logisticaop.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import br.com.obtarix.AppBaseTabListPatternActionObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.controle.logisticaop.model.ControleOperacionalTask;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.controle.logisticaop.presenter.ControleOperacionalProcessoPresenter;
import br.com.obtarix.controle.logisticaop.presenter.ControleOperacionalProcessoPresenterImpl;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Processo;
import br.com.obtarix.envio.PostIntentService;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.envio.model.PostIService;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlerta;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumStatusProcesso;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.network.NetworkChangeCallback;
import br.com.obtarix.util.network.NetworkChangeReceiver;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.broadcast.PostChangeReceiver;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as its own task runner, click and refresh listener, and network and sync callback, so all
 * of those paths end in methods of this class. The base class supplies the list, search, tab,
 * action-card and empty-state views used below.
 */
public class ControleOperacionalProcessoActivity extends AppBaseTabListPatternActionObtarixActivity implements InitMVP,
        IAsyncTaskRunner<Object>, View.OnClickListener, PullToRefreshView.OnRefreshListener, NetworkChangeCallback, PostChangeCallback {

    /**
     * Log tag for the network-change and exception messages below.
     */
    private String TAG = ControleOperacionalProcessoActivity.class.getSimpleName();

    private boolean offiline = true;

    /**
     * The last send task started in onNetworkChanged; a new send round starts only when this is
     * null or FINISHED. Two tasks are assigned in turn, so the field ends up holding the one
     * started with code 165, and the check runs against that one.
     */
    private EnvioTask envioTask;

    /**
     * Both receivers are created in load and registered only between onResume and onPause, so
     * their callbacks arrive only while the screen is in the foreground.
     */
    private NetworkChangeReceiver networkChangeReceiver;
    private PostChangeReceiver postChangeReceiver;

    /**
     * Built in load and used by almost every other method, so nothing may reach it before load has
     * run.
     */
    private ControleOperacionalProcessoPresenter controleOperacionalProcessoPresenter;
    /**
     * Status filter sent with the 418 list request in reload; it starts as in-progress, and a
     * change takes effect at the next reload.
     */
    private EnumStatusProcesso enumStatusProcesso = EnumStatusProcesso.EM_ANDAMENTO;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: init prepares the base views, load builds the presenter and
        // receivers, and task reads the presenter's area and user, so task would fail if it ran
        // before load.
        init();

        load();

        task();
    }

    @Override
    public void init() {
        super.getLinearVisible();
        super.getSearchView();
        super.getRecyclerView();

        super.getAppCompatTextViewTabNome().setText("Filtro");

        super.getTabRecyclerView().setVisibility(View.VISIBLE);

        super.getFloatingActionLayoutLL().setVisibility(View.GONE);

        // Pull-to-refresh starts disabled even though its listener is wired, so onRefresh only
        // runs once the view is enabled somewhere else.
        super.getPullToRefreshView().setEnabled(false);
        super.getPullToRefreshView().setOnRefreshListener(this);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");

        // Clicking the status area reaches onClick, which opens the presenter's legend.
        super.getStatusRLFor().setOnClickListener(this);

        super.getCardViewDefault().setVisibility(View.GONE);
    }

    @Override
    public void load() {
        // Every following line reaches the presenter through the getter, so it must be set first.
        setControleOperacionalProcessoPresenter(
                new ControleOperacionalProcessoPresenterImpl(getContext(), getActivity()));
        setNetworkChangeReceiver(new NetworkChangeReceiver(this));
        setPostChangeReceiver(new PostChangeReceiver(this));

        getControleOperacionalProcessoPresenter().setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        getControleOperacionalProcessoPresenter().setLoadObjectPresenter(new LoadObjectPresenterImpl());
        getControleOperacionalProcessoPresenter().setGoogleApiHelper(new GoogleApiHelper(getContext()));
        getControleOperacionalProcessoPresenter().setSavePhotoPresenter(new SavePhotoPresenterImpl());
        getControleOperacionalProcessoPresenter().setCameraPresenter(new CameraPresenterImpl(getContext(), getActivity()));

        // Hands the presenter the list, search and tab views, this activity and the login data
        // before any task result can reach its adapter, tab or dialog calls.
        getControleOperacionalProcessoPresenter().view(super.getRecyclerView(), super.getSearchView());
        getControleOperacionalProcessoPresenter().setClass(getControleOperacionalProcessoActivity());
        getControleOperacionalProcessoPresenter().setLogin(super.getLogin());
        getControleOperacionalProcessoPresenter().setUsuarioLogado(super.getUsuarioLogado());
        getControleOperacionalProcessoPresenter().tab(super.getTabRecyclerView());


        // Only the first action card is shown; it is the start-process button, and its clicks go
        // to onClick.
        super.getCardViewOneAction().setVisibility(View.VISIBLE);
        super.getCardViewTwoAction().setVisibility(View.GONE);
        super.getCardViewThreeAction().setVisibility(View.GONE);

        super.getCardViewOneAction().setOnClickListener(this);

        super.getCardViewOneAction().setCardBackgroundColor(super.getLogin().primary());
        // The same 5 dp padding goes on all four sides, converted to pixels by the util presenter.
        super.getCardViewOneAction().setContentPadding(
                getControleOperacionalProcessoPresenter().getPresenterUtil().dpToPx(5),
                getControleOperacionalProcessoPresenter().getPresenterUtil().dpToPx(5),
                getControleOperacionalProcessoPresenter().getPresenterUtil().dpToPx(5),
                getControleOperacionalProcessoPresenter().getPresenterUtil().dpToPx(5));

        super.getAppCompatImageViewIconOne().setImageDrawable(
                getControleOperacionalProcessoPresenter().getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));
        super.getAppCompatTextViewOneAction().setText("Iniciar Processo");

        super.toolbar(getControleOperacionalProcessoPresenter().getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        // The two requests run in parallel on the thread pool, so their results may reach
        // taskCompleted in either order. 298 loads the alert map for process and process-image
        // alerts, and 162 decides in taskCompleted how the floating action layout is shown. A new
        // task is built for each because an AsyncTask instance can execute only once.
        ControleOperacionalTask task = getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                298, getControleOperacionalProcessoPresenter().getAreaFuncionalidade(),
                new EnumStatusAlerta[]{EnumStatusAlerta.PROCESSO, EnumStatusAlerta.PROCESSO_IMAGEM});

        task = getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                162, getControleOperacionalProcessoPresenter().getUsuarioLogado());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration pairs with the unregister calls in onPause; registering twice without that
        // pause would be unbalanced.
        getNetworkChangeReceiver().registerReceiver(this);
        getPostChangeReceiver().registerReceiver(this);

        // Refreshes the alert map on every resume, so isStatusEmpty sees current data when
        // connectivity changes.
        onNetworkResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Mirrors onResume, so no broadcast reaches this activity while it is paused.
        getNetworkChangeReceiver().unregisterReceiver(this);
        getPostChangeReceiver().unregisterReceiver(this);
    }

    public void setNetworkChangeReceiver(NetworkChangeReceiver nReceiver) {
        this.networkChangeReceiver = nReceiver;
    }
    public void setPostChangeReceiver(PostChangeReceiver pReceiver) {
        this.postChangeReceiver = pReceiver;
    }

    public NetworkChangeReceiver getNetworkChangeReceiver() {
        return this.networkChangeReceiver;
    }
    public PostChangeReceiver getPostChangeReceiver() {
        return this.postChangeReceiver;
    }

    public ControleOperacionalProcessoPresenter getControleOperacionalProcessoPresenter() {
        return controleOperacionalProcessoPresenter;
    }
    public void setControleOperacionalProcessoPresenter( ControleOperacionalProcessoPresenter controleOperacionalProcessoPresenter) {
        this.controleOperacionalProcessoPresenter = controleOperacionalProcessoPresenter;
    }

    /**
     * The activity is its own Context and Activity; the presenter and helpers built in load
     * receive these.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public ControleOperacionalProcessoActivity getControleOperacionalProcessoActivity() {
        return this;
    }

    public void setEnumStatusProcesso(EnumStatusProcesso enumStatusProcesso){
        this.enumStatusProcesso = enumStatusProcesso;
    }
    public EnumStatusProcesso getEnumStatusProcesso(){
        return this.enumStatusProcesso;
    }

    /**
     * Builds a new task with its own "Aguarde / Carregando..." progress notifier on each call.
     * Callers must execute the returned task once and call getTask again for the next request.
     */
    public ControleOperacionalTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier =
                new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        return new ControleOperacionalTask(
                progressBarAsyncNotifier);
    }

    @Override
    public void taskStarting() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object result) {
        // The result must be a List whose first element is an Integer code, with later elements
        // shaped by that code. Any other shape fails with a ClassCastException here or inside the
        // matching case.
        List<Object> resultTask = (List<Object>) result;

        Integer integer = (Integer) resultTask.get(0);
        switch (integer){

            // Camera result: on success the captured bytes go to the save-photo presenter together
            // with the camera context the presenter stored (form, questionnaire, controller,
            // activity, criterion, process), and saving runs as code 150.
            case 14:
                TreatmentObtarix treatmentObtarixFCam = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixFCam.getIsReturn()) {
                    byte[] bytes = (byte[]) treatmentObtarixFCam.getObject();
                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setUtilPresenter(
                            getControleOperacionalProcessoPresenter().getPresenterUtil());

                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setAreaFuncionalidade(
                            getControleOperacionalProcessoPresenter().getAreaFuncionalidade());

                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setFormulario(
                            getControleOperacionalProcessoPresenter().getFormularioCameraStatus());

                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setQuestionario(
                            getControleOperacionalProcessoPresenter().getQuestionarioCameraStatus());

                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setbytes(bytes);

                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setControlador(
                            getControleOperacionalProcessoPresenter().getControladorCameraStatus());

                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setAtividade(
                            getControleOperacionalProcessoPresenter().getAtividadeCameraStatus());


                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setLoadObjectPresenter(
                            getControleOperacionalProcessoPresenter().getPresenterLoadObject());

                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setGoogleApiHelper(
                            getControleOperacionalProcessoPresenter().getGoogleApiHelper());

                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setQuestionarioCriterio(
                            getControleOperacionalProcessoPresenter().getQuestionarioCriterio());
                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setProcesso(
                            getControleOperacionalProcessoPresenter().getProcessoCameraStatus());

                    // Chains the save into case 150; the save-photo presenter must be fully set up
                    // before this line, because the task receives it as it is.
                    getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 150,
                            getControleOperacionalProcessoPresenter().getSavePhotoPresenter());
                } else {
                    getControleOperacionalProcessoPresenter().toast(treatmentObtarixFCam.getMensagem(), 6);
                }
                break;
            case 150:
                TreatmentObtarix treatmentObtarixPhoto = (TreatmentObtarix) resultTask.get(1);
                // After a successful save the save-photo presenter is pointed at the presenter's
                // current form, questionnaire, controller and activity instead of the camera
                // context. Code 149 then runs, and its list result opens the photo grid.
                if (!treatmentObtarixPhoto.getIsReturn()) {
                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setAreaFuncionalidade(
                            getControleOperacionalProcessoPresenter().getAreaFuncionalidade());

                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setFormulario(
                            getControleOperacionalProcessoPresenter().getFormulario());

                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setQuestionario(
                            getControleOperacionalProcessoPresenter().getQuestionario());

                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setControlador(
                            getControleOperacionalProcessoPresenter().getControlador());

                    getControleOperacionalProcessoPresenter().getSavePhotoPresenter().setAtividade(
                            getControleOperacionalProcessoPresenter().getAtividade());

                    getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149,
                            getControleOperacionalProcessoPresenter().getSavePhotoPresenter());
                } else {
                    getControleOperacionalProcessoPresenter().toast(treatmentObtarixPhoto.getMensagem(), TastyToast.ERROR);
                }

                // Runs for success and failure alike, so the questionnaire list redraws whenever a
                // save attempt ends, as long as an adapter exists.
                if (getControleOperacionalProcessoPresenter().getAdapterQuestionario() != null) {
                    getControleOperacionalProcessoPresenter().getAdapterQuestionario().notifyDataSetChanged();
                }
                break;
            // The third element is the flag sent with the request; onClick sends TRUE, and
            // iniciaProcesso receives it unchanged.
            case 159:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                Boolean isInicial = (Boolean) resultTask.get(2);

                if (!treatmentObtarix.getIsReturn()) {
                    KeyValuePair<Atividade, List<Formulario>> keyValuePair =
                            (KeyValuePair<Atividade, List<Formulario>>) treatmentObtarix.getObject();
                    // A successful lookup with no Atividade key means there is no initial
                    // activity, so a dialog says so instead of starting the process.
                    if (keyValuePair.getKey() != null) {
                        getControleOperacionalProcessoPresenter().iniciaProcesso(keyValuePair, isInicial);
                    } else {
                        getControleOperacionalProcessoPresenter().dialogInfo("Não há Atividade Inicial!", false);
                    }
                } else {
                    getControleOperacionalProcessoPresenter().dialogInfo(treatmentObtarix.getMensagem(), false);
                }
                break;
            // 163 comes from pull-to-refresh and 418 from reload, and both share this handling. A
            // non-empty list fills the adapter, and an empty list shows the empty state. A null
            // object only shows a warning toast and leaves the views as they were. A failure shows
            // the empty state, clears the adapter and opens a dialog.
            case 163:
            case 418:
                TreatmentObtarix treatmentProcessos = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentProcessos.getIsReturn()) {
                    if (treatmentProcessos.getObject() != null) {
                        List<Processo> processos = (List<Processo>) treatmentProcessos.getObject();
                        if (!processos.isEmpty()) {
                            super.getLinearVisible();
                            super.getSearchView().setVisibility(View.VISIBLE);
                            super.getSearchViewLL().setVisibility(View.VISIBLE);
                            super.getRecyclerView().setVisibility(View.VISIBLE);
                            super.getViewEmptyLL().setVisibility(View.GONE);
                            super.getTextViewEmpty().setVisibility(View.GONE);
                            super.getImageViewEmpty().setVisibility(View.GONE);


                            getControleOperacionalProcessoPresenter().adapter(processos);

                            getControleOperacionalProcessoPresenter().toast(treatmentProcessos.getMensagem(), TastyToast.SUCCESS);
                        } else {
                            super.getLinearVisible();
                            super.getSearchView().setVisibility(View.GONE);
                            super.getSearchViewLL().setVisibility(View.GONE);
                            super.getRecyclerView().setVisibility(View.GONE);
                            super.getTextViewEmpty().setVisibility(View.VISIBLE);
                            super.getTextViewEmpty().setText("Não há itens");
                            super.getViewEmptyLL().setVisibility(View.VISIBLE);
                            super.getImageViewEmpty().setVisibility(View.VISIBLE);
                            super.getImageViewEmpty().setImageDrawable(getControleOperacionalProcessoPresenter().getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                            // Image alpha runs from 0 to 255, so 65 leaves the empty-state icon at
                            // about a quarter of full opacity.
                            super.getImageViewEmpty().setImageAlpha(65);
                        }
                    } else {
                        getControleOperacionalProcessoPresenter().toast(treatmentProcessos.getMensagem(), TastyToast.WARNING);
                    }
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText("Não há itens");
                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(getControleOperacionalProcessoPresenter().getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    super.getImageViewEmpty().setImageAlpha(65);

                    getControleOperacionalProcessoPresenter().adapter(new ArrayList<Processo>());

                    getControleOperacionalProcessoPresenter().dialogInfo(treatmentProcessos.getMensagem(), false);
                }

                // Runs for every outcome, so the pull-to-refresh indicator stops even when the
                // list request failed.
                super.getPullToRefreshView().setRefreshing(false);

                break;
            case 298:
                // Stores the raw alert map in the base class; isStatusEmpty reads it later to
                // decide whether a send round may start.
                super.setAlertList((Map) resultTask.get(1));
                break;
                // Both outcomes show the floating action layout. A failure also opens a dialog
                // when its object is non-null, joining that object as a String, UtilPresenter.LINE
                // and the message.
                case 162:
                    TreatmentObtarix treatmentEnable = (TreatmentObtarix) resultTask.get(1);
                    if (!treatmentEnable.getIsReturn()) {
                        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    } else {
                        if (treatmentEnable.getObject() != null) {
                            getControleOperacionalProcessoPresenter().dialogInfo((String) treatmentEnable.getObject() +
                                    UtilPresenter.LINE + treatmentEnable.getMensagem(), false);
                        }
                        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    }
                    break;
                case 149:
                    getControleOperacionalProcessoPresenter().dialogGridPhoto((List) resultTask.get(1));
                    break;
                // Reload runs in both outcomes. Success shows its message first; failure reloads
                // first and then explains that the data will be sent once the connection returns.
                case 158:
                    TreatmentObtarix treatmentSingle = (TreatmentObtarix) resultTask.get(1);
                    if (!treatmentSingle.getIsReturn()) {
                        getControleOperacionalProcessoPresenter().dialogInfo(treatmentSingle.getMensagem(), false);
                        reload();
                    } else {
                        reload();
                        getControleOperacionalProcessoPresenter().dialogModoOffline("Você está sem conexão com a internet no momento",
                                "Assim que a conexão for restabelecida, ele será enviado automaticamente.");
                    }
                    break;
                // Each returned PostIService becomes one service start whose INTENT_OBJECT extra
                // carries a ClassId with id, class name, url and json. That is the same extra key
                // onPostChanged reads from sync broadcasts.
                case 160:
                    TreatmentObtarix treatmentProcessoList = (TreatmentObtarix) resultTask.get(1);
                    if (treatmentProcessoList != null && treatmentProcessoList.getObject() != null) {
                        List<PostIService> postIServices = (List<PostIService>) treatmentProcessoList.getObject();
                        for (PostIService postIService : postIServices) {
                            PostIntentService postIntentService = new PostIntentService();
                            postIntentService.setTimeout(120000);
                            Intent iService = new Intent(getActivity(), postIntentService.getClass());
                            iService.putExtra("INTENT_OBJECT", new ClassId(
                                    postIService.getId(), postIService.getClassName(),
                                    postIService.getUrl(), postIService.getJson()));
                            // From Android O on, startForegroundService is used, which requires
                            // the started service to call startForeground shortly afterwards;
                            // older versions use startService.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                getContext().startForegroundService(iService);
                            } else {
                                getContext().startService(iService);
                            }
                        }
                    }
                    break;
                // Same dispatch as case 160, but the Intent names PostIntentService directly and
                // sets no timeout.
                case 165:
                    TreatmentObtarix treatmentPing = (TreatmentObtarix) resultTask.get(1);
                    if (treatmentPing != null && treatmentPing.getObject() != null) {
                        List<PostIService> postIServices = (List<PostIService>) treatmentPing.getObject();
                        for (PostIService postIService : postIServices) {
                            Intent iService = new Intent(getActivity(), PostIntentService.class);
                            iService.putExtra("INTENT_OBJECT", new ClassId(
                                    postIService.getId(), postIService.getClassName(),
                                    postIService.getUrl(), postIService.getJson()));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                getContext().startForegroundService(iService);
                            } else {
                                getContext().startService(iService);
                            }
                        }
                    }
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_default_search_status_rl_for:
                getControleOperacionalProcessoPresenter().legend();
                break;
            case R.id.activity_layout_card_view_action_one:
                // Clears the presenter's selected process so no earlier selection is carried into
                // the new start, then requests 159 with the logged user and TRUE.
                getControleOperacionalProcessoPresenter().setProcesso(null);
                getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        159,
                        getControleOperacionalProcessoPresenter().getUsuarioLogado(),
                        EnumTrueFalse.TRUE.isValue());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result, whatever its code, is first forwarded to all attached fragments, so
        // fragments that started the request still receive it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        // Only RESULT_OK is handled here, so a cancelled camera or activity screen changes
        // nothing.
        if (resultCode == RESULT_OK) {
            // The camera Intent goes to code 14 with the camera presenter. A granted camera
            // permission reopens the camera with ABRIR_CAMERA and image documents turned off. A
            // finished process activity reloads the list.
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 14,
                        getControleOperacionalProcessoPresenter().getCameraPresenter(),
                        data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                getControleOperacionalProcessoPresenter().getCameraPresenter().setImageDocuments(false);

                getControleOperacionalProcessoPresenter().getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            } else if (requestCode == EnumRequestCode.PROCESSO_ATIVIDADE.getValue()) {
                reload();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The pull-to-refresh request uses code 163, which taskCompleted handles together with
        // 418, including stopping the refresh indicator.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 163, getControleOperacionalProcessoPresenter().getAreaFuncionalidade(),
                getControleOperacionalProcessoPresenter().getUsuarioLogado());
    }

    /**
     * Repeats the startup requests and adds the 418 process list with the current status filter;
     * the three run in parallel on separate tasks, and each result is handled on its own.
     */
    private void reload() {
        ControleOperacionalTask task = getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                298, getControleOperacionalProcessoPresenter().getAreaFuncionalidade(),
                new EnumStatusAlerta[]{EnumStatusAlerta.PROCESSO, EnumStatusAlerta.PROCESSO_IMAGEM});

        task = getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                162, getControleOperacionalProcessoPresenter().getUsuarioLogado());

        task = getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                418,
                getControleOperacionalProcessoPresenter().getAreaFuncionalidade(),
                getControleOperacionalProcessoPresenter().getUsuarioLogado(), enumStatusProcesso);
    }

    @Override
    public void onNetworkChanged(boolean status) {
        // A send round needs all of these: a connected status, a non-empty alert map, the base
        // first flag still set, and no unfinished send task. For example, true, a map with 2
        // entries, first set and envioTask null start both sends. The flag is then cleared, so a
        // later reconnect skips this block for as long as the flag stays false.
        if (status && isStatusEmpty() && isFirst() && (envioTask == null ||
                envioTask.getStatus() == AsyncTask.Status.FINISHED)) {

            envioTask =
                    new EnvioTask(new ProgressBarAsyncNotifier<>(this, "Dados",
                            "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
            // Both notifiers are built with this activity, and taskCompleted has cases 160 and 165
            // that start a PostIntentService for each returned item.
            envioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 160);

            envioTask =
                    new EnvioTask(new ProgressBarAsyncNotifier<>(this, "Dados",
                            "Sua conexão de dados foi restabelecida, estamos enviando os dados..."));
            envioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 165);

            // Clears the flag before reloading, so another network change that arrives meanwhile
            // does not start a second round.
            notIsFirst();
            reload();

            Log.i(TAG, "onNetworkChanged");
        }
    }

    @Override
    public void onNetworkResume() {
        // Only the alert map is refreshed on resume; the list itself is reloaded by reload or by
        // pull-to-refresh.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                298, getControleOperacionalProcessoPresenter().getAreaFuncionalidade(),
                new EnumStatusAlerta[]{EnumStatusAlerta.PROCESSO, EnumStatusAlerta.PROCESSO_IMAGEM});
    }

    @Override
    public boolean isFirst() {
        return super.getFirst();
    }

    @Override
    public void notIsFirst() {
        // Writes only when the flag is still set; a cleared flag stays unchanged.
        if (super.getFirst()) {
            super.setFirst(false);
        }
    }

    @Override
    public boolean isStatusEmpty() {
        // Returns true when the alert map exists and holds at least one entry, which lets
        // onNetworkChanged send only when something is pending.
        return super.getMapList() != null && !super.getMapList().isEmpty();
    }

    @Override
    public void onPostChanged(Intent intent) {
        String action = intent.getAction();


        boolean isStart = "SYNC_START".equals(action);
        boolean isFinish = "SYNC_FINISH".equals(action);
        boolean isCancel = "SYNC_CANCEL".equals(action);
        boolean isRetry = "SYNC_RETRY".equals(action);
        // Start, finish, cancel and retry actions fail this test. SYNC_FAILURE passes it but does
        // nothing further, so only SYNC_SUCCESS updates data.
        if (!isStart && !isFinish && !isCancel && !isRetry) {
            boolean isFailure = "SYNC_FAILURE".equals(action);
            boolean isSuccess = "SYNC_SUCCESS".equals(action);
            if (isFailure || isSuccess) {
                final Throwable throwable = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE");

                if (isSuccess) {
                    // A missing status code reads as 0, which is treated like any other code
                    // except 200 and ends handling.
                    final int statusCode = intent.getIntExtra("INTENT_STATUS_CODE", 0);
                    if (statusCode == 200) {
                        // The INTENT_OBJECT extra must be present before the response body is
                        // read; without it the broadcast is ignored.
                        if (intent.getParcelableExtra("INTENT_OBJECT") != null) {
                            try {
                                // Decodes with the platform default charset. A missing INTENT_DATA
                                // array throws here, and the outer catch drops the broadcast.
                                String data = new String(intent.getByteArrayExtra("INTENT_DATA"));
                                // Invalid JSON ends handling quietly, without a dialog or reload.
                                if (!getControleOperacionalProcessoPresenter().getPresenterUtil().isJSONValid(data)) {
                                    return;
                                }
                                JSONObject jsonObject = new JSONObject(data);
                                // The value is not used, but getString throws when "Mensagem" is
                                // absent, so such a response is dropped by the outer catch.
                                jsonObject.getString("Mensagem");
                                boolean status = jsonObject.getBoolean("Sucesso");

                                // A response whose "Sucesso" is false leaves the local record as
                                // it was.
                                if (!status) {
                                    return;
                                }

                                ClassId classId = intent.getParcelableExtra("INTENT_OBJECT");
                                DaoSession session = ObtarixApplication.getDaoSession();

                                if (classId == null) {
                                    return;
                                }

                                // Compares against fully qualified class names; only
                                // AtividadeImagem and Processo are handled, and every other name
                                // returns here.
                                if (classId.getNome().equals(AtividadeImagem.class.getName())) {
                                    // If no row has this id, load returns null and setStatus
                                    // throws; the outer catch then skips both the alert refresh
                                    // and the reload.
                                    final AtividadeImagem imagem = session.getAtividadeImagemDao().load(classId.getId());
                                    imagem.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                    imagem.update();
                                    imagem.refresh();
                                    // Refreshes the alert map so the sent image drops out of the
                                    // pending alerts; reload then starts its own 298 request along
                                    // with 162 and 418.
                                    getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                            298, getControleOperacionalProcessoPresenter().getAreaFuncionalidade(),
                                            new EnumStatusAlerta[]{EnumStatusAlerta.PROCESSO, EnumStatusAlerta.PROCESSO_IMAGEM});
                                    reload();
                                    return;
                                } else if (!classId.getNome().equals(Processo.class.getName())) {
                                    return;
                                }

                                // The inner try means a failure while updating, refreshing or
                                // deleting the status is only logged, and the reload below still
                                // runs.
                                final Processo processo = session.getProcessoDao().load(classId.getId());
                                try {
                                    // The new status is set in memory, update persists it, refresh
                                    // re-reads the row, and deleteStatus runs last on the
                                    // refreshed entity.
                                    processo.setStatus(EnumStatusEnvioProcessoAtividade.ENVIADO.getType());
                                    processo.update();
                                    processo.refresh();
                                    processo.deleteStatus();
                                } catch (Exception e) {
                                    Log.i(TAG, "Exception --->> " + e.getMessage());
                                }

                                reload();
                            } catch (Exception e) {
                                // an unreadable or failed response is ignored
                            }
                        }
                    }
                    // A success broadcast ends here whether or not a record was updated.
                    return;
                }
            }
        }
    }
}
