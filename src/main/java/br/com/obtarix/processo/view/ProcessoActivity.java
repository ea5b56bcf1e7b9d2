/*
 * Lists processes and walks the user through registering or editing them: picking activities and
 * forms, taking photos and pushing queued records to the server. Each piece of work runs as a
 * fresh ProcessoTask started with an integer code and its arguments. The task hands back a list
 * whose first element is that code, and taskCompleted switches on it to update the screen or start
 * the next task. One ProcessoPresenter, built in load, holds the shared selection state
 * (controlador, atividade, formulario, questionario, processo and their camera-time copies) that
 * the dialogs, camera results and photo saving read and write. onCreate must run init, load and
 * task in that order, and the network and post receivers are registered in onResume and
 * unregistered in onPause.
 */
package br.com.obtarix.processo.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import br.com.obtarix.AppBaseTabListPatternActionObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoAtividade;
import br.com.obtarix.envio.PostIntentService;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.envio.model.PostIService;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.processo.model.ProcessoTask;
import br.com.obtarix.processo.presenter.ProcessoPresenter;
import br.com.obtarix.processo.presenter.ProcessoPresenterImpl;
import br.com.obtarix.processo.view.adapter.RecyclerViewAdapterAtividade;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlerta;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumStatusProcesso;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own task callback, click listener, refresh listener and broadcast callback, so every
 * async result, tap, network change and sync broadcast comes back to this same instance.
 */
public class ProcessoActivity extends AppBaseTabListPatternActionObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, PullToRefreshView.OnRefreshListener, NetworkChangeCallback, PostChangeCallback {

    private final String TAG = ProcessoActivity.class.getSimpleName();
    private NetworkChangeReceiver networkChangeReceiver;
    private PostChangeReceiver postChangeReceiver;
    private ProcessoPresenter processoPresenter;
    /**
     * Last sending task started by onNetworkChanged or sendFirst. Each of those assigns it twice,
     * so it ends up holding the code-165 task, and only that task's status decides whether a new
     * send may begin.
     */
    private EnvioTask envioTask;

    /**
     * Status filter passed to the code-419 list query in reload and pushed into the filter tab
     * adapter; it starts as EM_ANDAMENTO.
     */
    private EnumStatusProcesso enumStatusProcesso = EnumStatusProcesso.EM_ANDAMENTO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init only touches base-class views. load then builds the presenter that task and every
        // later handler read, so this order must be kept.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        // The views returned by these three getters are not used here.
        super.getLinearVisible();
        super.getSearchView();
        super.getRecyclerView();
        super.getAppCompatTextViewTabNome().setText("Filtro");
        super.getTabRecyclerView().setVisibility(View.VISIBLE);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        // Pull-to-refresh starts disabled and not spinning, though onRefresh is still registered
        // as its listener.
        super.getPullToRefreshView().setEnabled(false);
        super.getPullToRefreshView().setRefreshing(false);
        super.getPullToRefreshView().setOnRefreshListener(this);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // Tapping the status area reaches onClick, which shows the presenter's legend.
        super.getStatusRLFor().setOnClickListener(this);
        super.getCardViewDefault().setVisibility(View.GONE);
    }

    @Override
    public void load() {
        // The presenter must exist before the setters below. The receivers are only created here;
        // onResume registers them later.
        this.setProcessoPresenter(new ProcessoPresenterImpl(this.getContext(), this.getActivity()));
        this.setNetworkChangeReceiver(new NetworkChangeReceiver(this));
        this.setPostChangeReceiver(new PostChangeReceiver(this));
        // View
        this.getProcessoPresenter().setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));
        this.getProcessoPresenter().setLoadObjectPresenter(new LoadObjectPresenterImpl());
        this.getProcessoPresenter().setGoogleApiHelper(new GoogleApiHelper(this.getContext()));
        this.getProcessoPresenter().setSavePhotoPresenter(new SavePhotoPresenterImpl());
        this.getProcessoPresenter().setCameraPresenter(new CameraPresenterImpl(this.getContext(), this.getActivity()));
        // Gives the presenter the base-class list and search views it fills and filters.
        this.getProcessoPresenter().view(super.getRecyclerView(), super.getSearchView());
        this.getProcessoPresenter().setClass(this.getProcessoActivity());
        this.getProcessoPresenter().setLogin(super.getLogin());
        this.getProcessoPresenter().setUsuarioLogado(super.getUsuarioLogado());
        // Tabs
        this.getProcessoPresenter().tab(super.getTabRecyclerView());
        // CardView One Action - Center
        super.getCardViewOneAction().setVisibility(View.VISIBLE);
        super.getCardViewTwoAction().setVisibility(View.GONE);
        super.getCardViewThreeAction().setVisibility(View.GONE);
        super.getCardViewOneAction().setOnClickListener(this);
        // The action card takes the primary colour from the logged-in account.
        super.getCardViewOneAction().setCardBackgroundColor(super.getLogin().primary());
        // Applies 5 dp of padding on each side, converted to pixels for the current screen
        // density.
        super.getCardViewOneAction().setContentPadding(this.getProcessoPresenter().getPresenterUtil().dpToPx(5), this.getProcessoPresenter().getPresenterUtil().dpToPx(5), this.getProcessoPresenter().getPresenterUtil().dpToPx(5), this.getProcessoPresenter().getPresenterUtil().dpToPx(5));
        super.getAppCompatImageViewIconOne().setImageDrawable(this.getProcessoPresenter().getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));
        super.getAppCompatTextViewOneAction().setText("Registrar Processo");
        // Brand
        super.toolbar(this.getProcessoPresenter().getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        // Runs code 298 with the area and both alert kinds. Its result is a map that taskCompleted
        // hands to setAlertList.
        this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 298, this.getProcessoPresenter().getAreaFuncionalidade(), new EnumStatusAlerta[]{EnumStatusAlerta.PROCESSO, EnumStatusAlerta.PROCESSO_IMAGEM});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on resume and unregistering in onPause keeps broadcasts away from a paused
        // screen.
        this.getNetworkChangeReceiver().registerReceiver(this);
        this.getPostChangeReceiver().registerReceiver(this);
        // On Network Change - Resume
        this.onNetworkResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        this.getNetworkChangeReceiver().unregisterReceiver(this);
        this.getPostChangeReceiver().unregisterReceiver(this);
    }

    public void setNetworkChangeReceiver(NetworkChangeReceiver nReceiver) {
        this.networkChangeReceiver = nReceiver;
    }

    public void setPostChangeReceiver(PostChangeReceiver pReceiver) {
        this.postChangeReceiver = pReceiver;
    }

    public NetworkChangeReceiver getNetworkChangeReceiver() {
        return networkChangeReceiver;
    }

    public PostChangeReceiver getPostChangeReceiver() {
        return postChangeReceiver;
    }

    public ProcessoPresenter getProcessoPresenter() {
        return processoPresenter;
    }

    public void setProcessoPresenter(ProcessoPresenter processoPresenter) {
        this.processoPresenter = processoPresenter;
    }

    @Override
    public Context getContext() {
        // The presenters receive this instance both as Context and as Activity.
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public ProcessoActivity getProcessoActivity() {
        return this;
    }

    public void setEnumStatusProcesso(EnumStatusProcesso enumStatusProcesso) {
        this.enumStatusProcesso = enumStatusProcesso;
    }

    public EnumStatusProcesso getEnumStatusProcesso() {
        return enumStatusProcesso;
    }

    /**
     * Builds a new task on every call, because an AsyncTask instance can execute only once. Each
     * task gets its own progress notifier with a wait and loading message and reports back to this
     * activity.
     */
    public ProcessoTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando...");
        return new ProcessoTask(progressBarAsyncNotifier);
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // Element 0 is the code the task was started with and element 1 its payload. For codes 421
        // and 422, element 2 holds the Processo. Any code without a case leaves the screen
        // unchanged.
        List<Object> resultTask = (List<Object>) result;
        switch ((Integer) resultTask.get(0)) {
            case 298:
                // Stores the alert map returned by code 298 in the base class.
                super.setAlertList((Map) resultTask.get(1));
                break;
            // Abrir Câmera
            case 14:
                TreatmentObtarix treatmentObtarixFCam = (TreatmentObtarix) resultTask.get(1);
                // When getIsReturn is false, the capture produced image bytes. When it is true,
                // only its message is shown as a toast.
                if (!treatmentObtarixFCam.getIsReturn()) {
                    byte[] bytes = ((byte[]) treatmentObtarixFCam.getObject());
                    // Copies the context saved when the camera was opened (the CameraStatus
                    // getters) rather than the current selection, so the photo is tied to the
                    // form, question and activity that requested it.
                    this.getProcessoPresenter().getSavePhotoPresenter().setUtilPresenter(this.getProcessoPresenter().getPresenterUtil());
                    this.getProcessoPresenter().getSavePhotoPresenter().setAreaFuncionalidade(this.getProcessoPresenter().getAreaFuncionalidade());
                    this.getProcessoPresenter().getSavePhotoPresenter().setFormulario(this.getProcessoPresenter().getFormularioCameraStatus());
                    this.getProcessoPresenter().getSavePhotoPresenter().setQuestionario(this.getProcessoPresenter().getQuestionarioCameraStatus());
                    this.getProcessoPresenter().getSavePhotoPresenter().setbytes(bytes);
                    this.getProcessoPresenter().getSavePhotoPresenter().setControlador(this.getProcessoPresenter().getControladorCameraStatus());
                    this.getProcessoPresenter().getSavePhotoPresenter().setAtividade(this.getProcessoPresenter().getAtividadeCameraStatus());
                    this.getProcessoPresenter().getSavePhotoPresenter().setLoadObjectPresenter(this.getProcessoPresenter().getPresenterLoadObject());
                    this.getProcessoPresenter().getSavePhotoPresenter().setGoogleApiHelper(this.getProcessoPresenter().getGoogleApiHelper());
                    this.getProcessoPresenter().getSavePhotoPresenter().setQuestionarioCriterio(this.getProcessoPresenter().getQuestionarioCriterio());
                    this.getProcessoPresenter().getSavePhotoPresenter().setProcesso(this.getProcessoPresenter().getProcessoCameraStatus());
                    // Code 150 saves the photo through the fully configured save presenter.
                    this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 150, this.getProcessoPresenter().getSavePhotoPresenter());
                } else {
                    this.getProcessoPresenter().toast(treatmentObtarixFCam.getMensagem(), 6);
                }
                break;
            case 150:
                TreatmentObtarix treatmentObtarixPhoto = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixPhoto.getIsReturn()) {
                    // After a successful save, the save presenter is pointed back at the current
                    // selection. Code 149 then loads the photos shown in the grid dialog.
                    this.getProcessoPresenter().getSavePhotoPresenter().setAreaFuncionalidade(this.getProcessoPresenter().getAreaFuncionalidade());
                    this.getProcessoPresenter().getSavePhotoPresenter().setFormulario(this.getProcessoPresenter().getFormulario());
                    this.getProcessoPresenter().getSavePhotoPresenter().setQuestionario(this.getProcessoPresenter().getQuestionario());
                    this.getProcessoPresenter().getSavePhotoPresenter().setControlador(this.getProcessoPresenter().getControlador());
                    this.getProcessoPresenter().getSavePhotoPresenter().setAtividade(this.getProcessoPresenter().getAtividade());
                    this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, this.getProcessoPresenter().getSavePhotoPresenter());
                } else {
                    this.getProcessoPresenter().toast(treatmentObtarixPhoto.getMensagem(), TastyToast.ERROR);
                }
                // The questionnaire adapter is refreshed after both outcomes, but only if one
                // exists.
                if (this.getProcessoPresenter().getAdapterQuestionario() != null) {
                    this.getProcessoPresenter().getAdapterQuestionario().notifyDataSetChanged();
                }
                break;
            case 149:
                // Code 149 returns the photo list that the grid dialog displays.
                this.getProcessoPresenter().dialogGridPhoto((List) resultTask.get(1));
                break;
            case 419:
                List<Processo> processos = (List<Processo>) resultTask.get(1);
                // A non-empty list shows the search bar and the list. An empty one hides them and
                // shows the placeholder text and image.
                if (!processos.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getViewEmptyLL().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    this.getProcessoPresenter().adapter(processos);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText("\ud83d\uddc2 Nenhum processo\nVoc\u00ea ainda n\u00e3o possui processos cadastrados no momento.\nAssim que houverem etapas para voc\u00ea acompanhar, elas aparecer\u00e3o aqui!");
                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(this.getProcessoPresenter().getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // An alpha of 65 out of 255 makes the placeholder image about a quarter
                    // opaque.
                    super.getImageViewEmpty().setImageAlpha(65);
                    // Passing an empty list clears rows left from a previous filter.
                    this.getProcessoPresenter().adapter(new ArrayList<>());
                }
                break;
            case 159:
                List<Atividade> atividades = (List<Atividade>) resultTask.get(1);
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this.getActivity());
                // Each time this dialog opens, the presenter's activity adapter is replaced with
                // one for this list.
                this.getProcessoPresenter().setRecyclerViewAdapterAtividade(new RecyclerViewAdapterAtividade(atividades));
                this.getProcessoPresenter().getRecyclerViewAdapterAtividade().setOnSelectionAtividade(new RecyclerViewAdapterAtividade.onSelectionAtividade() {
                    @Override
                    public void onSelection(Atividade atividade) {
                        // Picking an activity starts code 420, which loads that activity's forms.
                        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 420, getProcessoPresenter().getAreaFuncionalidade(), atividade);
                    }

                    @Override
                    public void onSelectionEdicao(Atividade atividade, Processo processo) {

                    }

                    @Override
                    public UtilPresenter getPresenterUtil() {
                        return getProcessoPresenter().getPresenterUtil();
                    }

                    @Override
                    public ProcessoAtividade getProcessoAtividade(Atividade atividade) {
                        // Looks up the activity's status row for the current controlador.
                        return atividade.getProcessoAtividade(getProcessoPresenter().getControlador());
                    }
                });
                builder.title("Atividades");
                builder.adapter(this.getProcessoPresenter().getRecyclerViewAdapterAtividade(), new GridLayoutManager(this.getActivity(), 1));
                builder.positiveText("Sair");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Closing the dialog with Sair reloads both the alerts and the process
                        // list.
                        reload();
                    }
                });
                MaterialDialog materialDialog = builder.build();
                // The adapter is given the built dialog before the dialog is shown.
                this.getProcessoPresenter().getRecyclerViewAdapterAtividade().setMaterialDialog(materialDialog);
                materialDialog.show();
                break;
            case 420:
                KeyValuePair<Atividade, List<Formulario>> keyValuePair = (KeyValuePair<Atividade, List<Formulario>>) resultTask.get(1);
                // With 3 forms the form chooser opens. With 1 form it becomes the current form and
                // its questionnaire opens directly. With 0 forms a warning toast appears.
                if (!keyValuePair.getValue().isEmpty()) {
                    if (keyValuePair.getValue().size() > 1) {
                        this.getProcessoPresenter().dialogFormulario(keyValuePair, null);
                    } else {
                        this.getProcessoPresenter().setFormulario(keyValuePair.getValue().get(0));
                        this.getProcessoPresenter().dialogQuestionario(keyValuePair, null);
                    }
                } else {
                    this.getProcessoPresenter().toast("N\u00e3o h\u00e1 formu\u00e1rios!", TastyToast.WARNING);
                }
                break;
            case 421:
                List<Atividade> atividadesList = (List<Atividade>) resultTask.get(1);
                MaterialDialog.Builder builderEditar = new MaterialDialog.Builder(this.getActivity());
                this.getProcessoPresenter().setRecyclerViewAdapterAtividade(new RecyclerViewAdapterAtividade(atividadesList));
                // The edit variant puts the Processo from element 2 into the adapter, which then
                // passes it to onSelectionEdicao.
                this.getProcessoPresenter().getRecyclerViewAdapterAtividade().setProcesso((Processo) resultTask.get(2));
                this.getProcessoPresenter().getRecyclerViewAdapterAtividade().setOnSelectionAtividade(new RecyclerViewAdapterAtividade.onSelectionAtividade() {
                    @Override
                    public void onSelection(Atividade atividade) {
                    }

                    @Override
                    public void onSelectionEdicao(Atividade atividade, Processo processo) {
                        // Code 422 carries the area, the chosen activity and the process being
                        // edited.
                        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 422, getProcessoPresenter().getAreaFuncionalidade(), atividade, processo);
                    }

                    @Override
                    public UtilPresenter getPresenterUtil() {
                        return getProcessoPresenter().getPresenterUtil();
                    }

                    @Override
                    public ProcessoAtividade getProcessoAtividade(Atividade atividade) {
                        return atividade.getProcessoAtividade(getProcessoPresenter().getControlador());
                    }
                });
                builderEditar.title("Atividades");
                builderEditar.adapter(this.getProcessoPresenter().getRecyclerViewAdapterAtividade(), new GridLayoutManager(this.getActivity(), 1));
                builderEditar.positiveText("Sair");
                builderEditar.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        reload();
                    }
                });
                MaterialDialog materialDialogEdicao = builderEditar.build();
                this.getProcessoPresenter().getRecyclerViewAdapterAtividade().setMaterialDialog(materialDialogEdicao);
                materialDialogEdicao.show();
                break;
            case 422:
                KeyValuePair<Atividade, List<Formulario>> keyValuePairEdicao = (KeyValuePair<Atividade, List<Formulario>>) resultTask.get(1);
                if (!keyValuePairEdicao.getValue().isEmpty()) {
                    if (keyValuePairEdicao.getValue().size() > 1) {
                        // Branches the same way as case 420, but passes the Processo so the
                        // dialogs work on that process instead of null.
                        this.getProcessoPresenter().dialogFormulario(keyValuePairEdicao, (Processo) resultTask.get(2));
                    } else {
                        this.getProcessoPresenter().setFormulario(keyValuePairEdicao.getValue().get(0));
                        this.getProcessoPresenter().dialogQuestionario(keyValuePairEdicao, (Processo) resultTask.get(2));
                    }
                } else {
                    this.getProcessoPresenter().toast("N\u00e3o h\u00e1 formu\u00e1rios!", TastyToast.WARNING);
                }
                break;
            case 158:
                TreatmentObtarix treatmentSingle = (TreatmentObtarix) resultTask.get(1);
                // When getIsReturn is false, the message is shown in an info dialog. When it is
                // true, the process was saved locally and the offline dialog explains that it will
                // be sent later. Both paths reload.
                if (!treatmentSingle.getIsReturn()) {
                    this.getProcessoPresenter().dialogInfo(treatmentSingle.getMensagem(), false);
                    this.reload();
                } else {
                    this.reload();
                    this.getProcessoPresenter().dialogModoOffline("Processo criado com sucesso (modo offline)", "O processo foi criado com sucesso, mas voc\u00ea est\u00e1 sem conex\u00e3o com a internet no momento.\n" +
                            "Assim que a conex\u00e3o for restabelecida, ele ser\u00e1 enviado automaticamente.");
                }
                break;
            case 160:
                // Declared here but also assigned in case 165, because all cases of a switch share
                // one scope.
                List<PostIService> classId;
                TreatmentObtarix treatmentProcessoList = (TreatmentObtarix) resultTask.get(1);
                // A null treatment or a null payload starts no service.
                if (treatmentProcessoList != null && treatmentProcessoList.getObject() != null) {
                    classId = (List<PostIService>) treatmentProcessoList.getObject();
                    // Starts one service per queued item. For example, 3 items give 3 intents,
                    // each carrying the item's id, class name, url and json as a ClassId.
                    for (PostIService c : classId) {
                        Intent iService = new Intent(this.getActivity(), PostIntentService.class);
                        iService.putExtra("INTENT_OBJECT", new ClassId(c.getId(), c.getClassName(), c.getUrl(), c.getJson()));
                        // On API 26 and above the service is started as a foreground service;
                        // older versions use startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            this.getContext().startForegroundService(iService);
                        } else {
                            this.getContext().startService(iService);
                        }
                    }
                }
                break;
            case 165:
                TreatmentObtarix treatmentPing = (TreatmentObtarix) resultTask.get(1);
                if (treatmentPing != null && treatmentPing.getObject() != null) {
                    // Handles code 165 the same way as code 160.
                    classId = (List<PostIService>) treatmentPing.getObject();
                    for (PostIService c : classId) {
                        Intent iService = new Intent(this.getActivity(), PostIntentService.class);
                        iService.putExtra("INTENT_OBJECT", new ClassId(c.getId(), c.getClassName(), c.getUrl(), c.getJson()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            this.getContext().startForegroundService(iService);
                        } else {
                            this.getContext().startService(iService);
                        }
                    }
                }
                break;
            case 423:
                // Code 423 only reloads.
                this.reload();
                break;
        }
    }

    public void reload() {
        ProcessoTask processoTask = this.getTask();
        // Starts two independent tasks: code 298 for the alerts and code 419 for the processes
        // under the current filter. Both run on the thread pool, so their results can arrive in
        // either order.
        processoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 298, this.getProcessoPresenter().getAreaFuncionalidade(), new EnumStatusAlerta[]{EnumStatusAlerta.PROCESSO, EnumStatusAlerta.PROCESSO_IMAGEM});
        processoTask = this.getTask();
        processoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 419, this.getProcessoPresenter().getAreaFuncionalidade(), this.enumStatusProcesso);
        // The filter tab adapter, once built, is updated right away, before either query result
        // arrives.
        if (this.getProcessoPresenter().getRecyclerViewAdapterProcessoTabFiltro() != null) {
            this.getProcessoPresenter().getRecyclerViewAdapterProcessoTabFiltro().setEnumStatusProcessoList(this.enumStatusProcesso);
            this.getProcessoPresenter().getRecyclerViewAdapterProcessoTabFiltro().notifyDataSetChanged();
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
                this.getProcessoPresenter().legend();
                break;
            case R.id.activity_layout_card_view_action_one:
                // Clears any selection left from an earlier flow so a new registration starts
                // empty. Code 159 then loads the activities shown in the picker dialog.
                this.getProcessoPresenter().setControlador(null);
                this.getProcessoPresenter().setAtividade(null);
                this.getProcessoPresenter().setFormulario(null);
                this.getProcessoPresenter().setQuestionario(null);
                this.getProcessoPresenter().setProcesso(null);
                this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 159, this.getProcessoPresenter().getAreaFuncionalidade());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment also receives the result, whatever its request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // Only RESULT_OK is handled, so a cancelled capture or a refused request changes nothing
        // here.
        if (resultCode == RESULT_OK) {
            // Abrir Câmera
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                // Code 14 reads the captured image through the camera presenter. Case 14 of
                // taskCompleted then saves it.
                this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 14, this.getProcessoPresenter().getCameraPresenter(), data);
            }
            // Permissão da câmera
            else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                this.getProcessoPresenter().getCameraPresenter().setImageDocuments(false);
                // Once permission is granted, the camera opens with the ABRIR_CAMERA code, so its
                // result comes back to the first branch.
                this.getProcessoPresenter().getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            } else if (requestCode == EnumRequestCode.PROCESSO_ATIVIDADE.getValue()) {
                // Returning from the activity screen reloads the alerts and the process list.
                this.reload();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Starts code 163 with the area and the logged-in user.
        this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 163, this.getProcessoPresenter().getAreaFuncionalidade(), this.getProcessoPresenter().getUsuarioLogado());
    }

    /**
     * Rede
     */
    @Override
    public void onNetworkChanged(boolean status) {
        // Acts only when connected, when the alert map has entries and when no send is running. It
        // then starts codes 160 and 165 to send queued data, clears the first-run flag and
        // reloads.
        if (status) {
            if (status && this.isStatusEmpty() && (this.envioTask == null || this.envioTask.getStatus() == AsyncTask.Status.FINISHED)) {
                this.envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conex\u00e3o de dados foi restabelecida, estamos enviando os dados..."));
                // Code 160 starts first. Its reference is then replaced by the code-165 task, so
                // both run in parallel on the thread pool.
                this.envioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 160);
                this.envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conex\u00e3o de dados foi restabelecida, estamos enviando os dados..."));
                this.envioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 165);
                this.notIsFirst();
                this.reload();
                Log.i(TAG, "onNetworkChanged");
            }
        }
    }

    /**
     * Rede - Resume
     */
    @Override
    public void onNetworkResume() {
        // Filtro Tab
        this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 298, this.getProcessoPresenter().getAreaFuncionalidade(), new EnumStatusAlerta[]{EnumStatusAlerta.PROCESSO, EnumStatusAlerta.PROCESSO_IMAGEM});
    }

    /**
     * Starts the same pair of sends as onNetworkChanged, but checks only whether a send is
     * running, not connectivity or the alert map.
     */
    public void sendFirst() {
        if (this.envioTask == null || this.envioTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conex\u00e3o de dados foi restabelecida, estamos enviando os dados..."));
            this.envioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 160);
            this.envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conex\u00e3o de dados foi restabelecida, estamos enviando os dados..."));
            this.envioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 165);
        }
    }

    @Override
    public boolean isFirst() {
        // Reads the first-run flag kept in the base class.
        return super.getFirst();
    }

    @Override
    public void notIsFirst() {
        // Sets the flag to false only while it is still true.
        if (super.getFirst())
            super.setFirst(false);
    }

    @Override
    public boolean isStatusEmpty() {
        // Returns true only when the base-class map is non-null and has at least one entry. One
        // entry gives true; null or empty gives false.
        return super.getMapList() != null && !super.getMapList().isEmpty();
    }

    /**
     * Listeners para Post/ClassId
     */
    @Override
    public void onPostChanged(Intent intent) {
        String action = intent.getAction();
        // Start, finish, cancel, retry and failure broadcasts change nothing. Only SYNC_SUCCESS
        // with status 200, an INTENT_OBJECT extra, valid JSON and Sucesso true updates a record.
        if ("SYNC_START".equals(action)) {
        } else if ("SYNC_FINISH".equals(action)) {
        } else if ("SYNC_CANCEL".equals(action)) {
        } else if ("SYNC_RETRY".equals(action)) {
        } else if ("SYNC_FAILURE".equals(action) || "SYNC_SUCCESS".equals(action)) {
            Throwable serializableExtra = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE");
            if ("SYNC_SUCCESS".equals(action)) {
                // A missing status extra reads as 0 and is skipped.
                if (intent.getIntExtra("INTENT_STATUS_CODE", 0) == 200) {
                    if (intent.getParcelableExtra("INTENT_OBJECT") != null) {
                        try {
                            // The response bytes are decoded with the platform default charset.
                            String json = new String(intent.getByteArrayExtra("INTENT_DATA"));
                            if (this.getProcessoPresenter().getPresenterUtil().isJSONValid(json)) {
                                JSONObject jsonObject = new JSONObject(json);
                                // getString and getBoolean throw when the key is missing. The
                                // outer catch then ends the handler and the record keeps its
                                // previous status.
                                String mensagem = jsonObject.getString("Mensagem");
                                boolean isStatus = jsonObject.getBoolean("Sucesso");
                                if (isStatus) {
                                    ClassId classId = intent.getParcelableExtra("INTENT_OBJECT");
                                    DaoSession daoSession = ObtarixApplication.getDaoSession();
                                    if (classId != null) {
                                        // Matches the stored name against fully qualified class
                                        // names, for example br.com.obtarix.db.Processo.
                                        if (classId.getNome().equals(AtividadeImagem.class.getName())) {
                                            // If no row has this id, load returns null and the
                                            // next call throws, which the outer catch absorbs.
                                            AtividadeImagem atividadeImagem = daoSession.getAtividadeImagemDao().load(classId.getId());
                                            atividadeImagem.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                            atividadeImagem.update();
                                            atividadeImagem.refresh();
                                            // Filtro Tab
                                            this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 298, this.getProcessoPresenter().getAreaFuncionalidade(), new EnumStatusAlerta[]{EnumStatusAlerta.PROCESSO, EnumStatusAlerta.PROCESSO_IMAGEM});
                                            this.reload();
                                        } else if (classId.getNome().equals(Processo.class.getName())) {
                                            Processo processo = daoSession.getProcessoDao().load(classId.getId());
                                            // A failed status update is only logged, and the
                                            // reload below still runs.
                                            try {
                                                processo.setStatus(EnumStatusEnvioProcessoAtividade.ENVIADO.getType());
                                                processo.update();
                                                processo.refresh();
                                                Log.i(TAG, "Status --->> " + mensagem);
                                            } catch (Exception exception) {
                                                Log.i(TAG, "Status de Exception --->> " + exception.getMessage());
                                            }
                                            this.reload();
                                        }
                                    }
                                }
                            }
                        } catch (Exception exception) {
                        }
                    }
                }
            }
        }
    }

}
