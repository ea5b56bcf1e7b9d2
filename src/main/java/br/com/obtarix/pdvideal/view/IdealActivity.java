/*
 * Drives the "PDV ideal" screen, which lists subordinates and lets the user run evaluations,
 * photos and history from dialogs. onCreate runs init, load and task in that order: load builds
 * the presenter and the two broadcast receivers that later steps use, and task starts two
 * PdvIdealTask loads. Every task result returns to taskCompleted as a list headed by an integer
 * key, and a switch on that key updates the views or presenter dialogs, sometimes starting the
 * next task. Network and post broadcasts feed execute and onPostChanged, which push pending data
 * to the server and mark local records as sent.
 */
package br.com.obtarix.pdvideal.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoIdealRetorno;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ClienteAdicionado;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.envio.PostIntentService;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.envio.model.PostIService;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.pdvideal.model.PdvIdealTask;
import br.com.obtarix.pdvideal.presenter.IdealPresenter;
import br.com.obtarix.pdvideal.presenter.IdealPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.presenter.StatusInterface;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.network.NetworkChangeCallback;
import br.com.obtarix.util.network.NetworkChangeReceiver;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.broadcast.PostChangeReceiver;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own task runner, click listener, network and post-broadcast callback, so every async
 * result and broadcast for this screen lands in one of its methods.
 */
public class IdealActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, PostChangeCallback, NetworkChangeCallback, StatusInterface {

    //controller
    private IdealPresenter presenter;
    /**
     * Created in load and registered only between onResume and onPause, so network changes are
     * delivered while the screen is in the foreground.
     */
    private NetworkChangeReceiver nReceiver;
    /**
     * Same lifecycle as nReceiver; delivers SYNC_* broadcasts to onPostChanged.
     */
    private PostChangeReceiver pReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init and load must run before task, because task reads the area object from the
        // presenter that load creates.
        super.onCreate(savedInstanceState);

        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null checks cover a resume before the adapter is created, which happens only when
        // the subordinate list comes back non-empty in taskCompleted.
        if(presenter != null && presenter.getAdapter() != null){
            presenter.getAdapter().notifyDataSetChanged();
        }
        // Registration is paired with the unregister calls in onPause, so each resume registers
        // each receiver once.
        nReceiver.registerReceiver(this);
        pReceiver.registerReceiver(this);
        // Runs execute on every resume, so pending data is pushed each time the screen comes back,
        // not only when connectivity changes.
        onNetworkResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        nReceiver.unregisterReceiver(this);
        pReceiver.unregisterReceiver(this);
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getSearchViewLL();
        super.getRecyclerView();

        // The floating action button, filter menu and pull-to-refresh are turned off here and
        // again after every subordinate load, so the screen stays read-only apart from list taps
        // and the status legend.
        super.getFloatingActionLayoutLL().setVisibility(View.INVISIBLE);
        super.getFloatingActionLayout().setVisibility(View.INVISIBLE);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getPullToRefreshView().setEnabled(false);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");

        // Clicks on the status area go to onClick, which opens the legend.
        super.getStatusRLFor().setOnClickListener(this);
    }

    /**
     * Every presenter dependency, the coordinates callback and the logged-in user are set here
     * before any task runs, because the results handled in taskCompleted call back into these
     * presenters.
     */
    @Override
    public void load() {
        //instacia o presenter
        presenter = new IdealPresenterImpl(getContext(), getActivity());
        nReceiver = new NetworkChangeReceiver(this);
        pReceiver = new PostChangeReceiver(this);

        //seta os presenter
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterCoord(new CoordenadasPresenterImpl(getContext(), getSupportFragmentManager()));
        presenter.setPresenterObject(new LoadObjectPresenterImpl());
        presenter.setPresenterSavePhoto(new SavePhotoPresenterImpl());
        //cameraPresenter
        presenter.setCameraPresenter(new CameraPresenterImpl(getContext(), getActivity()));

        //callback de coordenadas
        presenter.setOnCoordenadas(onReturnCoordenadas);

        //adapter list
        presenter.view(super.getRecyclerView(), super.getSearchView());

        //objeto classe
        presenter.objs(getIdealActivity());

        //seta usuario logado
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        // The screen title is set last, after the presenter and adapter exist.
        presenter.setLogin(super.getLogin());

        super.toolbar("PDV ideal");
    }

    private IdealActivity getIdealActivity(){
        return this;
    }

    /**
     * Each execute gets its own task from getTask, because the same instance is not reused after
     * it has run.
     */
    @Override
    public void task() {

        //alertas
        PdvIdealTask id = getTask();
        // The result comes back as key 298 and is stored as the alert map in taskCompleted.
        id.execute(298, presenter.getAreaFuncionalidade());

        //subordinados
        id = getTask();
        // The result comes back as key 30 with the subordinate list shown in the recycler view.
        id.execute(30, presenter.getAreaFuncionalidade());

    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public Activity getActivity() {
        return super.getActivity();
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // Index 0 always holds the integer key passed to execute; most branches read their payload
        // from index 1, but key 326 reads index 2.
        List returnTask = (List) result;
        Integer keyTask = (Integer) returnTask.get(0);

        switch (keyTask) {
            case 298:
                super.setAlertList((Map) returnTask.get(1));
                break;
            case 30:
                List<Subordinado> subordinados = (List<Subordinado>) returnTask.get(1);

                // Both branches hide the progress view; a non-empty list shows the search and
                // recycler views, while an empty list shows only the empty-text view.
                if (!subordinados.isEmpty()) {

                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);

                    super.getFloatingActionLayoutLL().setVisibility(View.INVISIBLE);
                    super.getFloatingActionLayout().setVisibility(View.INVISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getPullToRefreshView().setEnabled(false);

                    presenter.adapter(subordinados);
                } else {

                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);

                    super.getFloatingActionLayoutLL().setVisibility(View.INVISIBLE);
                    super.getFloatingActionLayout().setVisibility(View.INVISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getPullToRefreshView().setEnabled(false);
                }
                break;
            case 136:
                TreatmentObtarix treatmentSearch = (TreatmentObtarix) returnTask.get(1);

                // A warning does not stop the refresh: the client search dialog is always
                // refreshed, with an empty list when the treatment carries no object.
                if (treatmentSearch.getIsReturn()) {
                    presenter.toast(treatmentSearch.getMensagem(), TastyToast.WARNING);
                }

                if (treatmentSearch.getObject() != null) {
                    presenter.refreshDialogBuscarCliente((List<ClienteAdicionado>) treatmentSearch.getObject());
                } else {
                    presenter.refreshDialogBuscarCliente(new ArrayList<ClienteAdicionado>());
                }
                break;
            case 323:
                List<Cliente> clientes = (List<Cliente>) returnTask.get(1);

                if (!clientes.isEmpty()) {
                    presenter.adapterCliente(clientes);
                } else {
                    // No adapter is built for an empty client list; only a warning toast is shown.
                    presenter.toast("Não há clientes.", TastyToast.WARNING);
                }
                break;
            case 326:
                AvaliacaoIdealRetorno retornoServidor = (AvaliacaoIdealRetorno) returnTask.get(2);

                // Keys 325 and 326 open the same result dialog and differ only in the result index
                // they read.
                if (retornoServidor != null) {
                    presenter.dialogPDVIdealResultId(retornoServidor);
                } else {
                    presenter.toast("Não foi possível obter resultado(s)!", TastyToast.ERROR);
                }
                break;
            case 325:
                AvaliacaoIdealRetorno avaliacaoIdealRetorno = (AvaliacaoIdealRetorno) returnTask.get(1);

                if (avaliacaoIdealRetorno != null) {
                    presenter.dialogPDVIdealResultId(avaliacaoIdealRetorno);
                } else {
                    presenter.toast("Não foi possível obter resultado(s)!", TastyToast.ERROR);
                }
                break;
            case 308:
            case 309:
                TreatmentObtarix treatment = (TreatmentObtarix) returnTask.get(1);

                // Keys 308 and 309 come from the EnvioTask runs in execute; each pending service
                // item becomes one PostIntentService start carrying a ClassId with its id, class
                // name, URL and JSON.
                if ((treatment != null && treatment.getObject() != null)) {
                    List<PostIService> list = (List<PostIService>) treatment.getObject();

                    for (PostIService service : list) {
                        Intent intent = new Intent(getContext(), PostIntentService.class);
                        intent.putExtra("INTENT_OBJECT", new ClassId(service.getId(), service.getClassName(), service.getUrl(), service.getJson()));
                        // From Android O on, a service started while the app may be in the
                        // background has to be started as a foreground service.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            getContext().startForegroundService(intent);
                        } else {
                            getContext().startService(intent);
                        }
                    }
                }
                break;
            case 367:
                TreatmentObtarix treatmentHistorico = (TreatmentObtarix) returnTask.get(1);

                // In the keys handled here, a false getIsReturn means success and a true one
                // carries a message for the user.
                if (!treatmentHistorico.getIsReturn()) {
                    presenter.dialogHistoricoUltimoPdvIDeal((List) treatmentHistorico.getObject());
                } else {
                    presenter.toast(treatmentHistorico.getMensagem(), TastyToast.WARNING);
                }
                break;
            case 131:
                List fotos = (List) returnTask.get(1);

                presenter.dialogGridPhoto(fotos);
                break;

            case 352:

                TreatmentObtarix treatmentObtarixPhoto = (TreatmentObtarix) returnTask.get(1);

                // The photo chain is 14, then 352 after the bytes are saved, then 131, which loads
                // the photo list for the grid dialog; a failure at any step ends the chain with a
                // toast.
                if (!treatmentObtarixPhoto.getIsReturn()) {
                    PdvIdealTask pdvIdealTask = getTask();
                    pdvIdealTask.execute(131, presenter.getSavePhotoPresenter());
                } else {
                    presenter.toast(treatmentObtarixPhoto.getMensagem(), TastyToast.ERROR);
                }
                break;

            case 14:
                TreatmentObtarix treatmentObtarixFCam = (TreatmentObtarix) returnTask.get(1);

                if (!treatmentObtarixFCam.getIsReturn()) {
                    byte[] bytes = (byte[]) treatmentObtarixFCam.getObject();

                    // The save-photo presenter needs the util presenter, area object and bytes set
                    // before key 352 runs, since that task receives only the presenter.
                    presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setbytes(bytes);

                    PdvIdealTask pdvIdealTaskPhoto = getTask();
                    pdvIdealTaskPhoto.execute(352, presenter.getSavePhotoPresenter());

                } else {
                    presenter.toast(treatmentObtarixFCam.getMensagem(), 6);
                }
                break;
            default:
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    @Override
    public void onCancelled() {

    }

    /**
     * Builds a new task with a progress notifier the user cannot cancel, so the dialog stays until
     * the task completes.
     */
    public PdvIdealTask getTask() {
        ProgressBarAsyncNotifier notifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");
        notifier.setCancelable(false);
        return new PdvIdealTask(notifier);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A granted camera permission launches the camera with the ABRIR_CAMERA code, so the photo
        // comes back through this method and starts key 14 with the returned intent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                PdvIdealTask pdvIdealTask = getTask();

                pdvIdealTask.execute(14, presenter.getCameraPresenter(), data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                presenter.getCameraPresenter().setImageDocuments(false);
                presenter.getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
        }

        // The client dialogs are closed whatever the result code was, and task then reloads alerts
        // and subordinates.
        if (presenter.getDialogCliente() != null) {
            presenter.getDialogCliente().dismiss();
        }

        if (presenter.getDialogBuscaCliente() != null && presenter.getDialogBuscaCliente().isShowing()) {
            presenter.getDialogBuscaCliente().dismiss();
        }

        task();
    }

    /**
     * Sends pending data as two separate tasks, key 309 first and then key 308, each with its own
     * progress dialog; their results reach taskCompleted, which starts the posting services.
     */
    @Override
    public void execute() {
        EnvioTask env = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
        env.execute(309);

        env = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
        env.execute(308);
    }

    @Override
    public void onNetworkChanged(boolean isOnline) {
        // Sending starts only when the device is online and isStatusEmpty returns true.
        if (isOnline && isStatusEmpty()) {
            execute();
        }
    }

    @Override
    public void onNetworkResume() {
        execute();
    }

    @Override
    public void notIsFirst() {
    }

    @Override
    public boolean isStatusEmpty() {
        // Returns true only when the base class map list exists and has at least one entry.
        return (super.getMapList() != null && !super.getMapList().isEmpty());
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    @Override
    public void onPostChanged(Intent intent) {
        String action = intent.getAction();

        // Only the failure and success actions lead anywhere; the other SYNC_* actions are
        // received and ignored.
        if ("SYNC_START".equals(action)) {
            //não usado

        } else if ("SYNC_FINISH".equals(action)) {
            //não usado

        } else if ("SYNC_CANCEL".equals(action)) {
            //não usado

        } else if ("SYNC_RETRY".equals(action)) {
            //não usado

        } else if ("SYNC_FAILURE".equals(action) || "SYNC_SUCCESS".equals(action)) {
            Throwable throwable = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE"); //caso falha

            if ("SYNC_SUCCESS".equals(action)) {
                int statusCode = intent.getIntExtra("INTENT_STATUS_CODE", 0); //status code http

                // Only an HTTP 200 success with a ClassId attached is processed; the response body
                // must be valid JSON with a true "Sucesso" field before any record changes.
                if (statusCode == 200 && intent.getParcelableExtra("INTENT_OBJECT") != null) {
                    try {
                        String json = new String(intent.getByteArrayExtra("INTENT_DATA"));//resposta do servidor WEB

                        if (presenter.getPresenterUtil().isJSONValid(json)) {
                            JSONObject jsonObject = new JSONObject(json);

                            jsonObject.getString("Mensagem");
                            Boolean isStatus = jsonObject.getBoolean("Sucesso");

                            if (isStatus) {
                                final ClassId classId = intent.getParcelableExtra("INTENT_OBJECT");

                                // The ClassId name is compared with the full class names of three
                                // local entity types; a match loads that record by id, sets its
                                // sent status, saves and refreshes it, then reloads the screen
                                // through task.
                                DaoSession daoSession = ObtarixApplication.getDaoSession();

                                // Any exception while reading the body, parsing the JSON or
                                // loading the record is caught below and ends handling with no
                                // further change.
                                if (classId.getNome().equals(Avaliacao.class.getName())) {
                                    Avaliacao avaliacao = daoSession.getAvaliacaoDao().load(classId.getId());
                                    avaliacao.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                    avaliacao.update();
                                    avaliacao.refresh();
                                    task();
                                } else if (classId.getNome().equals(AvaliacaoImagem.class.getName())) {
                                    AvaliacaoImagem im = daoSession.getAvaliacaoImagemDao().load(classId.getId());
                                    im.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                    im.update();
                                    im.refresh();
                                    task();
                                } else if (classId.getNome().equals(Tracker.class.getName())) {
                                    Tracker tracker = daoSession.getTrackerDao().load(classId.getId());
                                    tracker.setStatus(EnumStatusEnvio.DADOS_ENVIADO.getBlinkStatus());
                                    tracker.update();
                                    tracker.refresh();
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

    /**
     * Receives the coordinates chosen in the location dialog; its Parcel methods write nothing, so
     * no state survives parceling.
     */
    public OnReturnCoordenadas onReturnCoordenadas = new OnReturnCoordenadas() {

        @Override
        public TreatmentObtarix onSave(DistanceTo distanceTo) {

            // The evaluation is inserted for the presenter's current subordinate and the given
            // location; a false getIsReturn opens the questionnaire for that client, otherwise the
            // location object's own message is shown.
            TreatmentObtarix treatmentObtarix = presenter.getAreaFuncionalidade().insertAvaliacao(presenter.getPresenterUtil(), presenter.getLoadObjectPresenter(), presenter.getSubordinado(), distanceTo);

            if (!treatmentObtarix.getIsReturn()) {
                presenter.startQuestionario(distanceTo.getCliente());
            } else {
                presenter.toast(distanceTo.getMessage(), TastyToast.WARNING);
            }

            // The location dialog is dismissed on both outcomes, and the insert result goes back
            // to the caller.
            distanceTo.dismiss();

            return treatmentObtarix;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    };
}
