/*
 * Shows a list of Controlador records with a search field and one "Novo Check-List" action card,
 * and sends pending data when the network comes back. onCreate runs init (view setup), then load
 * (creates the presenter and both receivers), then task (starts background loads), and load must
 * come before anything that calls getControleCheckListPresenter(). Every background result arrives
 * in taskCompleted as a two-element list: an Integer code, then a payload cast to whatever that
 * code carries. The network receiver's callback starts EnvioTasks whose codes taskCompleted turns
 * into PostIntentService starts. The post receiver's SYNC_SUCCESS broadcast marks the matching
 * stored record as sent and reloads.
 */
package br.com.obtarix.checklist.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import br.com.obtarix.AppBasePatternActionObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.checklist.model.ControleCheckListTask;
import br.com.obtarix.checklist.presenter.ControleCheckListPresenter;
import br.com.obtarix.checklist.presenter.ControleCheckListPresenterImpl;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Regra;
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
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.file.model.EnumFileApp;
import br.com.obtarix.util.file.model.EnumTipoAcao;
import br.com.obtarix.util.file.model.EnumTipoJson;
import br.com.obtarix.util.file.presenter.FileAppPresenterImpl;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.network.NetworkChangeCallback;
import br.com.obtarix.util.network.NetworkChangeReceiver;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.broadcast.PostChangeReceiver;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ControleCheckListActivity extends AppBasePatternActionObtarixActivity
        implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, NetworkChangeCallback, PostChangeCallback {

    /**
     * Created only in load(); every other method dereferences it through the getter, so any call
     * before load() throws a NullPointerException.
     */
    private ControleCheckListPresenter controleCheckListPresenter;
    /**
     * Created in load() and paired with registerReceiver in onResume and unregisterReceiver in
     * onPause, so the same instance must stay in this field between those two calls.
     */
    private NetworkChangeReceiver networkChangeReceiver;
    private PostChangeReceiver postChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: load() builds the presenter that task() reads getAreaFuncionalidade()
        // from, so task() cannot run first.
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate on first start, so the two loads in task() are started
        // twice on launch and again on each return to the foreground.
        getNetworkChangeReceiver().registerReceiver(this);
        getPostChangeReceiver().registerReceiver(this);
        task();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getNetworkChangeReceiver().unregisterReceiver(this);
        getPostChangeReceiver().unregisterReceiver(this);
    }

    public void setNetworkChangeReceiver(NetworkChangeReceiver nReceiver) {
        networkChangeReceiver = nReceiver;
    }

    public void setPostChangeReceiver(PostChangeReceiver pReceiver) {
        postChangeReceiver = pReceiver;
    }

    public NetworkChangeReceiver getNetworkChangeReceiver() {
        return networkChangeReceiver;
    }

    public PostChangeReceiver getPostChangeReceiver() {
        return postChangeReceiver;
    }

    public void setControleCheckListPresenter(ControleCheckListPresenter controleCheckListPresenter) {
        this.controleCheckListPresenter = controleCheckListPresenter;
    }

    public ControleCheckListPresenter getControleCheckListPresenter() {
        return controleCheckListPresenter;
    }

    @Override
    public void init() {
        super.getLinearVisible();
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh is turned off, so the list reloads only through task() calls made here
        // and in the result handlers.
        super.getPullToRefreshView().setEnabled(false);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        // The status button becomes an info button; its click reaches onClick, which asks the
        // presenter for the legend.
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        // The presenter gets its helpers, the logged-in user, the login and a back reference to
        // this activity before any task can use them.
        setControleCheckListPresenter(new ControleCheckListPresenterImpl(getContext(), getActivity()));
        setNetworkChangeReceiver(new NetworkChangeReceiver(this));
        setPostChangeReceiver(new PostChangeReceiver(this));
        getControleCheckListPresenter().setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        getControleCheckListPresenter().setFileAppPresenter(new FileAppPresenterImpl(getContext()));
        getControleCheckListPresenter().setUsuarioLogado(super.getUsuarioLogado());
        getControleCheckListPresenter().setLogin(super.getLogin());
        getControleCheckListPresenter().setClassControleCheckList(this);

        // Only the first action card is shown; the other two stay hidden and get no click
        // listener.
        super.getCardViewOneAction().setVisibility(View.VISIBLE);
        super.getCardViewTwoAction().setVisibility(View.GONE);
        super.getCardViewThreeAction().setVisibility(View.GONE);
        super.getCardViewOneAction().setOnClickListener(this);
        super.getCardViewOneAction().setCardBackgroundColor(super.getLogin().primary());
        // The same 5 dp, converted to pixels by dpToPx, is used on all four sides of the card.
        super.getCardViewOneAction().setContentPadding(
                getControleCheckListPresenter().getPresenterUtil().dpToPx(5),
                getControleCheckListPresenter().getPresenterUtil().dpToPx(5),
                getControleCheckListPresenter().getPresenterUtil().dpToPx(5),
                getControleCheckListPresenter().getPresenterUtil().dpToPx(5));
        super.getAppCompatImageViewIconOne().setImageDrawable(
                getControleCheckListPresenter().getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));
        super.getAppCompatTextViewOneAction().setText("Novo Check-List");
        super.toolbar(getControleCheckListPresenter().getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        // Two separate task objects are needed because an AsyncTask instance can execute only
        // once. Both run on the thread pool, so they may finish in either order, and taskCompleted
        // tells them apart by the code passed as the first argument.
        ControleCheckListTask controleCheckListTask = getTask();
        controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                155,
                getControleCheckListPresenter().getAreaFuncionalidade());

        controleCheckListTask = getTask();
        controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                298,
                getControleCheckListPresenter().getAreaFuncionalidade());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // The result must be a List whose element 0 is an Integer code and element 1 the payload;
        // any other shape fails with a ClassCastException here.
        List<Object> resultTask = (List) result;
        Integer integer = (Integer) resultTask.get(0);
        switch (integer) {
            case 298:
                // Code 298 carries a Map that replaces the base activity's alert list.
                super.setAlertList((Map) resultTask.get(1));
                break;
            case 155:
                List<Controlador> controladors = (List<Controlador>) resultTask.get(1);
                // A non-empty list shows the search field and recycler and hides the empty view.
                // An empty list does the opposite and shows the clipboard image at alpha 65 out of
                // 255, so it appears faded.
                if (!controladors.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getViewEmptyLL().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    getControleCheckListPresenter().adapter(controladors);
                } else {
                    super.getLinearVisible();
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(
                            getControleCheckListPresenter().getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            case 148:
            case 409:
                TreatmentObtarix treatmentObtarixDelete = (TreatmentObtarix) resultTask.get(1);
                // For codes 148 and 409 a false getIsReturn() reloads through task(); a true one
                // only shows the returned message in a toast with level 3.
                if (!treatmentObtarixDelete.getIsReturn()) {
                    task();
                } else {
                    getControleCheckListPresenter().toast(treatmentObtarixDelete.getMensagem(),
                            3);
                }
                break;
            case 22:
                TreatmentObtarix treatmentNetwork = (TreatmentObtarix) resultTask.get(1);
                // Only a false flag reloads. A null result does nothing.
                if (treatmentNetwork != null &&
                        !treatmentNetwork.getIsReturn()) {
                    task();
                }
                break;
            case 424:
                List<KeyValuePair<Aluno, List<Formulario>>> keyValuePairList =
                        (List<KeyValuePair<Aluno, List<Formulario>>>) resultTask.get(1);
                // Code 424 pairs each Aluno with its Formulario list; a non-empty result opens the
                // student picker dialog, an empty one shows a dialog saying there are no
                // registered students.
                if (!keyValuePairList.isEmpty()) {
                    getControleCheckListPresenter().dialogAluno(keyValuePairList);
                } else {
                    getControleCheckListPresenter().dialogInfo("Ops...",
                            "Não há alunos cadastrados");
                }
                break;
            case 23:
            case 214:
            case 309:
                TreatmentObtarix treatmentPing = (TreatmentObtarix) resultTask.get(1);
                // Codes 309, 23 and 214 are the ones onNetworkChanged gives its EnvioTasks. The
                // payload is a list of PostIService, and each item gets its own service start
                // carrying a ClassId under "INTENT_OBJECT", the same key onPostChanged reads back.
                // A null result or null object starts nothing.
                if (treatmentPing != null && treatmentPing.getObject() != null) {
                    List<PostIService> postIServices = (List<PostIService>) treatmentPing.getObject();
                    for (PostIService postIService : postIServices) {
                        Intent iService = new Intent(getActivity(), PostIntentService.class);
                        iService.putExtra("INTENT_OBJECT", new ClassId(postIService.getId(), postIService.getClassName(),
                                postIService.getUrl(), postIService.getJson()));
                        // From Android 8.0 (API 26) a background app must use
                        // startForegroundService; older versions use plain startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            getContext().startForegroundService(iService);
                        } else {
                            getContext().startService(iService);
                        }
                    }
                }
                break;
            case 34:
                TreatmentObtarix treatmentSend = (TreatmentObtarix) resultTask.get(1);
                // Code 34 shows "Sucesso" with level 1 when the flag is false; otherwise it shows
                // the message prefixed with "Avaliação: " at level 3.
                if (!treatmentSend.getIsReturn()) {
                    getControleCheckListPresenter().toast("Sucesso",
                            1);
                } else {
                    getControleCheckListPresenter().toast("Avaliação: " + treatmentSend.getMensagem(),
                            3);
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

    public ControleCheckListTask getTask() {
        // Each call builds a new notifier, with title "Dados" and text "Carregando...", and a new
        // task, because a task instance cannot be run twice.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier =
                new ProgressBarAsyncNotifier<>(this,
                        "Dados",
                        "Carregando...");
        return new ControleCheckListTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_default_search_status_rl_for:
                getControleCheckListPresenter().legend();
                break;
            case R.id.activity_layout_card_view_action_one:
                // When the CARREGAR_ALUNO rule exists and is active, a tap first runs code 424 so
                // a student can be picked. Otherwise the questionnaire opens directly with the
                // area and controlador as extras, and its result returns to onActivityResult under
                // the FINISHED request code.
                Regra regra = getControleCheckListPresenter().getAreaFuncionalidade().getRegraAtiva(EnumTipoRegra.CARREGAR_ALUNO);
                if (regra != null && regra.getAtivo()) {
                    ControleCheckListTask controleCheckListTask = getTask();
                    controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            424,
                            getControleCheckListPresenter().getAreaFuncionalidade());
                } else {
                    Intent intent = new Intent(getActivity(),
                            ControleCheckListQuestionarioActivity.class);
                    intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(),
                            getControleCheckListPresenter().getAreaFuncionalidade());
                    intent.putExtra(EnumKeyExtra.CONTROLADOR.getValues(),
                            getControleCheckListPresenter().getControlador());
                    getActivity().startActivityForResult(intent,
                            EnumRequestCode.FINISHED.getValue());
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The success flag defaults to false, so a result without it
        // shows the returned title and message in a dialog. The list reloads after either outcome.
        if (resultCode == RESULT_OK) {
            boolean isSucesso = data.getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
            String titulo = data.getStringExtra(EnumKeyExtra.TITULO.getValues());
            String mensagem = data.getStringExtra(EnumKeyExtra.MENSAGEM.getValues());
            if (!isSucesso) {
                getControleCheckListPresenter().dialogInfo(titulo, mensagem);
            }
            task();
        }
    }

    @Override
    public void onNetworkChanged(boolean status) {
        // isStatusEmpty() returns true when the base map list is non-null and has entries, so the
        // sends start only on reconnection while that list holds something.
        if (status && isStatusEmpty()) {
            // Three separate EnvioTasks run in parallel with codes 309, 23 and 214. Each carries
            // its own progress text, and the first one names the survey data.
            EnvioTask envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this,
                    "Dados",
                    "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
            envioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    309);
            EnvioTask envioTask1 = new EnvioTask(new ProgressBarAsyncNotifier(this,
                    "Dados",
                    "Sua conexão de dados foi restabelecida, estamos enviando os dados..."));
            envioTask1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    23);
            EnvioTask envioTask2 = new EnvioTask(new ProgressBarAsyncNotifier(this,
                    "Dados",
                    "Sua conexão de dados foi restabelecida, estamos enviando os dados..."));
            envioTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    214);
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
        // Despite the name, this is true only when the map list exists and is non-empty; an empty
        // or null list gives false.
        return super.getMapList() != null && !super.getMapList().isEmpty();
    }

    @Override
    public boolean isFirst() {
        // Always false, and notIsFirst does nothing, so no first-run path exists in this activity.
        return false;
    }

    @Override
    public void onPostChanged(Intent intent) {
        String action = intent.getAction();
        // Only the SYNC_FAILURE and SYNC_SUCCESS actions get past this check, and only
        // SYNC_SUCCESS changes any data.
        if ("SYNC_FAILURE".equals(action)
                || "SYNC_SUCCESS".equals(action)) {
            Throwable exceptionPost = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE");
            if ("SYNC_SUCCESS".equals(action)) {
                // A missing status code reads as 0, so only an explicit 200 goes on to parsing.
                int statusCode = intent.getIntExtra("INTENT_STATUS_CODE", 0);
                if (statusCode == 200) {
                    if (intent.getParcelableExtra("INTENT_OBJECT") != null) {
                        // Any exception from here down, such as a missing body, bad JSON, a
                        // missing key or a record that load() returns as null, is caught and
                        // dropped, and the record keeps its old status.
                        try {
                            // new String(byte[]) decodes the body with the platform default
                            // charset.
                            String json = new String(intent.getByteArrayExtra("INTENT_DATA"));
                            if (getControleCheckListPresenter().getPresenterUtil().isJSONValid(json)) {
                                JSONObject jsonObject = new JSONObject(json);
                                // The value is not used, but getString throws JSONException when
                                // "Mensagem" is missing, so such a response never marks anything
                                // as sent.
                                jsonObject.getString("Mensagem");
                                // The org.json getBoolean also accepts the strings "true" and
                                // "false". A missing key throws and ends in the catch.
                                Boolean isStatus = jsonObject.getBoolean("Sucesso");
                                if (isStatus) {
                                    ClassId classId =
                                            (ClassId) intent.getParcelableExtra("INTENT_OBJECT");
                                    DaoSession daoSession = ObtarixApplication.getDaoSession();
                                    // The class name stored in ClassId when the service intent was
                                    // built in taskCompleted selects which table to update, and
                                    // the id selects the row.
                                    if (classId.getNome().equals(Avaliacao.class.getName())) {
                                        // An Avaliacao is marked ENVIADO and saved. Its stored
                                        // JSON file is deleted through the file presenter, and the
                                        // full list reload runs so the row shows its new status.
                                        Avaliacao avaliacao = daoSession.getAvaliacaoDao().load(classId.getId());
                                        avaliacao.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                        avaliacao.update();
                                        avaliacao.refresh();
                                        getControleCheckListPresenter().getFileAppPresenter().json(
                                                EnumTipoJson.AVALIACAO,
                                                EnumTipoAcao.DELETE_JSON,
                                                EnumFileApp.AVALIACAO,
                                                json, avaliacao.getId());

                                        task();
                                    } else if (classId.getNome().equals(AvaliacaoImagem.class.getName())) {
                                        // An AvaliacaoImagem gets the same status change and file
                                        // deletion, but only the code 298 alert load is rerun, not
                                        // the Controlador list.
                                        AvaliacaoImagem avaliacaoImagem = daoSession.getAvaliacaoImagemDao().load(classId.getId());
                                        avaliacaoImagem.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                        avaliacaoImagem.update();
                                        avaliacaoImagem.refresh();
                                        getControleCheckListPresenter().getFileAppPresenter().json(
                                                EnumTipoJson.AVALIACAO_IMAGEM,
                                                EnumTipoAcao.DELETE_JSON,
                                                EnumFileApp.AVALIACAO,
                                                json, avaliacaoImagem.getId());

                                        ControleCheckListTask controleCheckListTask = getTask();
                                        controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                                298,
                                                getControleCheckListPresenter().getAreaFuncionalidade());
                                    } else if (classId.getNome().equals(Tracker.class.getName())) {
                                        // A Tracker only gets its status set to the DADOS_ENVIADO
                                        // blink value and saved; no file is deleted and nothing
                                        // reloads.
                                        Tracker tracker = daoSession.getTrackerDao().load(classId.getId());
                                        tracker.setStatus(EnumStatusEnvio.DADOS_ENVIADO.getBlinkStatus());
                                        tracker.update();
                                        tracker.refresh();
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
}
