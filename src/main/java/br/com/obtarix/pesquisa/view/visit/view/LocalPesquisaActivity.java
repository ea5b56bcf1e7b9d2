/*
 * Shows the clients of the current research area's agenda, lets the user check in at one through a
 * coordinates dialog, and sends pending records to the server. onCreate runs init to configure the
 * inherited views and then load to build the presenter and its helpers. onResume reloads the list,
 * registers the network and post receivers and queues sends. Background work runs in PesquisaTask
 * or EnvioTask instances that report to taskCompleted as a list whose first element is the integer
 * code the task was started with. Success broadcasts from the send service reach onPostChanged,
 * which marks the matching database record as sent and refreshes the screen.
 */
package br.com.obtarix.pesquisa.view.visit.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.check.CheckDialogFragment;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AgendaJustificativa;
import br.com.obtarix.db.AgendaJustificativaImagem;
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
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.menu.MenuPesquisaActivity;
import br.com.obtarix.pesquisa.view.visit.presenter.LocalPesquisaPresenter;
import br.com.obtarix.pesquisa.view.visit.presenter.LocalPesquisaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.StatusInterface;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoFuncionalidade;
import br.com.obtarix.util.enums.EnumTipoHistorico;
import br.com.obtarix.util.enums.EnumTipoIndicador;
import br.com.obtarix.util.file.model.EnumFileApp;
import br.com.obtarix.util.file.model.EnumTipoAcao;
import br.com.obtarix.util.file.model.EnumTipoJson;
import br.com.obtarix.util.file.presenter.FileAppPresenterImpl;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.network.NetworkChangeCallback;
import br.com.obtarix.util.network.NetworkChangeReceiver;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.broadcast.PostChangeReceiver;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LocalPesquisaActivity extends AppBasePesquisaActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, NetworkChangeCallback, PostChangeCallback, StatusInterface {

    private LocalPesquisaPresenter presenter;
    private NetworkChangeReceiver nReceiver;
    private PostChangeReceiver pReceiver;
    private PesquisaTask task;
    private List<Cliente> clientesAgenda;

    /**
     * Check-in callback handed to the presenter in load. onSave saves the evaluation for the
     * client in distanceTo. If that works, it marks the check-in photo indicator, clears the
     * client's status and sends the point. It then opens MenuPesquisaActivity with request code
     * 297, which onActivityResult later answers with an info dialog. On failure it only shows the
     * treatment's message.
     */
    private OnReturnCoordenadas onCoordenadas = new OnReturnCoordenadas() {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {

        }

        @Override
        public TreatmentObtarix onSave(DistanceTo distanceTo) {
            TreatmentObtarix treatment = presenter.getAreaFuncionalidade()
                    .saveAvaliacaoCliente(presenter.getPresenterUtil(), presenter.getPresenterObject(), distanceTo);
            // A false getIsReturn is treated as success here and as in taskCompleted; the
            // Avaliacao is then expected in getObject.
            if (!treatment.getIsReturn()) {
                Avaliacao avaliacao = (Avaliacao) treatment.getObject();
                avaliacao.updateImagemFuncionalidadeIndicador(EnumTipoIndicador.FOTO_CHECK_IN);
                presenter.deleteStatus(distanceTo.getCliente());
                // Passes this activity as the task runner, so whatever that call starts reports
                // back to taskCompleted.
                presenter.httPoint(distanceTo, getIAsyncTaskRunner());
                Intent intent = new Intent(LocalPesquisaActivity.this.getActivity(), MenuPesquisaActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), distanceTo.getCliente());
                // Request code 297 is matched in onActivityResult, which reads the TITULO and
                // MENSAGEM extras from the returned intent.
                startActivityForResult(intent, 297);
                presenter.toast(distanceTo.getMessage(), TastyToast.SUCCESS);
                distanceTo.dismiss();
            } else {
                presenter.toast(treatment.getMensagem(), TastyToast.ERROR);
            }
            return treatment;
        }
    };

    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must come first: it prepares the inherited views and registers this activity as
        // click listener and StatusInterface. load then wires those same views into the presenter.
        init();
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // task, the receivers and onNetworkResume all use the presenter and receivers built in
        // load, so they rely on onCreate having finished.
        task();
        nReceiver.registerReceiver(this);
        pReceiver.registerReceiver(this);
        // Queues codes 23, 309 and 308 again on every resume, whatever the network state.
        onNetworkResume();
        onFlagInclusao();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the registration in onResume, so network and post broadcasts are handled only
        // while the activity is in the foreground.
        nReceiver.unregisterReceiver(this);
        pReceiver.unregisterReceiver(this);
    }

    @Override
    protected void onDestroy() {
        // Unlike onStart there is no null check on the presenter; it is set by load in onCreate,
        // before this can run.
        if (getPresenter().getPresenterCoord().getGoogleApiHelper() != null) {
            getPresenter().getPresenterCoord().getGoogleApiHelper().disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Connects the location helper each time the activity becomes visible; onStop and
        // onDestroy disconnect it, keeping connect and disconnect paired.
        if (getPresenter() != null && getPresenter().getPresenterCoord() != null && getPresenter().getPresenterCoord().getGoogleApiHelper() != null) {
            getPresenter().getPresenterCoord().getGoogleApiHelper().connect();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (getPresenter().getPresenterCoord().getGoogleApiHelper() != null) {
            getPresenter().getPresenterCoord().getGoogleApiHelper().disconnect();
        }
        super.onStop();
    }

    public LocalPesquisaPresenter getPresenter() {
        return presenter;
    }

    /**
     * Configures the inherited views only; no presenter exists yet when this runs.
     */
    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh is switched off; the list is refreshed by the update icon instead.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout();
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingNome().setVisibility(View.GONE);
        super.getLinearLayoutAlert().setVisibility(View.GONE);
        super.getAnimatedImageViewAlert();
        super.getStatusOne().setImageResource(R.drawable.ic_filter_list_black_24dp);
        super.getStatusTxtOne().setVisibility(View.GONE);
        super.getStatusLegendOne().setText(getString(R.string.local_pesquisa_activity_ordem));
        // Each status row gets this activity as click listener, matched by view id in onClick, and
        // starts hidden.
        super.getStatusRLOne().setOnClickListener(this);
        super.getStatusRLOne().setVisibility(View.GONE);
        super.getStatusTwo().setImageResource(R.drawable.ic_refresh_black_24dp);
        super.getStatusTxtTwo().setVisibility(View.GONE);
        super.getStatusLegendTwo().setText(getString(R.string.local_pesquisa_activity_atualizar));
        super.getStatusRLTwo().setOnClickListener(this);
        super.getStatusRLTwo().setVisibility(View.GONE);
        super.getStatusThree().setImageResource(R.drawable.ic_format_list_bulleted_black_24dp);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusLegendThree().setText(getString(R.string.local_pesquisa_activity_motivo));
        super.getStatusRLThree().setOnClickListener(this);
        super.getStatusRLThree().setVisibility(View.GONE);
        super.getStatusFor().setImageResource(R.drawable.ic_date_range_black_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText(getString(R.string.local_pesquisa_activity_agenda));
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusRLFor().setVisibility(View.GONE);
        super.getStatusFive().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFive().setVisibility(View.GONE);
        super.getStatusLegendFive().setText(getString(R.string.local_pesquisa_activity_info));
        super.getStatusRLFive().setOnClickListener(this);
        super.getStatusRLFive().setVisibility(View.GONE);
        // The sixth row is only hidden; it gets no listener and has no case in onClick, although
        // the spotlight tour still points at it.
        super.getStatusRLSix().setVisibility(View.GONE);
        // The weights 7 and 3 split the row 70% to the search view and 30% to the icons.
        super.getLayoutWeightSearchViewLL().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 7));
        super.getLayoutWeightIconsLL().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3));
        super.toolbar(getString(R.string.local_pesquisa_activity_local_pesquisa));
        // Registers this activity with the base class as its StatusInterface, which provides
        // isStatusEmpty, isFirst, notIsFirst and execute.
        super.setStatusInterface(this);
    }

    /**
     * Builds the presenter with the camera, location, utility, file and spotlight helpers it
     * delegates to. Every later callback in this class reads through that presenter.
     */
    @Override
    public void load() {
        presenter = new LocalPesquisaPresenterImpl(getContext(), getActivity(), getSupportFragmentManager());
        presenter.setGoogleApiHelper(new GoogleApiHelper(getContext()));
        presenter.setCoordenadasPresenter(new CoordenadasPresenterImpl(this, getSupportFragmentManager()));
        presenter.setCameraPresenter(new CameraPresenterImpl(getContext(), getActivity()));
        presenter.setUtilPresenter(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setLoadObjectPresenter(new LoadObjectPresenterImpl());
        // The presenter keeps the check-in callback defined above and calls onSave when a check-in
        // is confirmed.
        presenter.setOnCoordenadas(onCoordenadas);
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        presenter.setFileAppPresenter(new FileAppPresenterImpl(getContext()));
        presenter.setClass(getLocalPesquisaActivity());
        // Receivers are only created here; onResume registers them and onPause unregisters them.
        nReceiver = new NetworkChangeReceiver(this);
        pReceiver = new PostChangeReceiver(this);
        presenter.view(super.getSearchView(), super.getRecyclerView(), super.getPullToRefreshView());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        // Asks for background location access at startup; onActivityResult asks again when the
        // PERMISSION request comes back OK.
        presenter.getGoogleApiHelper().getAccessPermissionPresenter().permissionAccessBackgroundLocation();
        // Seven tour steps, one per control. Each key is the activity's simple class name plus a
        // suffix, for example "LocalPesquisaActivity_id_one".
        presenter.getSpotlightPresenter()
                .addSpotlight(
                        new Spotlight(super.getSearchView(),
                                "Buscar",
                                "Faça a busca utilizando a lupa, toque na tela para o próximo slide.",
                                getActivity().getClass().getSimpleName() + "_id_one"),
                        new Spotlight(super.getStatusRLOne(),
                                "Ordenar",
                                "Ordene de acordo com o desejado, toque na tela para o próximo slide.",
                                getActivity().getClass().getSimpleName() + "_id_two"),
                        new Spotlight(super.getStatusRLTwo(),
                                "Atualizar",
                                "Clique no botão para atualizar a sua agenda, toque na tela para o próximo slide.",
                                getActivity().getClass().getSimpleName() + "_id_three"),
                        new Spotlight(super.getStatusRLThree(),
                                "Motivo",
                                "Motivo da desistência da visita, toque na tela para o próximo slide.",
                                getActivity().getClass().getSimpleName() + "_id_for"),
                        new Spotlight(super.getStatusRLFor(),
                                "Agenda",
                                "Agendamento do(s) cliente(s), toque na tela para o próximo slide.",
                                getActivity().getClass().getSimpleName() + "_id_five"),
                        new Spotlight(super.getStatusRLFive(),
                                "Status",
                                "Veja seus Status de Envio(s), toque na tela para o próximo slide.",
                                getActivity().getClass().getSimpleName() + "_id_six"),
                        new Spotlight(super.getStatusRLSix(),
                                "Informações",
                                "Aqui você encontra as informações sobre os ícones.",
                                getActivity().getClass().getSimpleName() + "_id_seven"));
        // Loads the sub-icons once at creation; onFlagInclusao reloads them on later resumes only
        // when the area's flag is set.
        taskSubIcon();
    }

    /**
     * Reruns the sub-icon load (code 311) only when the area's inclusion flag for the AGENDA
     * functionality type is set.
     */
    private void onFlagInclusao() {
        if (presenter.getAreaFuncionalidade().isFlagInclusao(EnumTipoFuncionalidade.AGENDA.getType())) {
            taskSubIcon();
        }
    }

    /**
     * Code 311 returns a list that taskCompleted hands to presenter.subIcon. The task is kept in
     * the shared task field.
     */
    private void taskSubIcon() {
        task = getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 311, presenter.getAreaFuncionalidade());
    }

    /**
     * Code 298 returns a map that taskCompleted passes to the base class through setAlertList.
     */
    private void taskStatus() {
        PesquisaTask task = getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 298, getPresenter().getAreaFuncionalidade());
    }

    private LocalPesquisaActivity getLocalPesquisaActivity() {
        return this;
    }

    /**
     * Skipped while no presenter exists. Otherwise it starts the status load (298) and the client
     * load (4) in parallel on the thread pool. Code 4 is given the logged user's id and the area's
     * type id.
     */
    @Override
    public void task() {
        if (getPresenter() != null) {
            taskStatus();
            PesquisaTask task = getTask();
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 4, getPresenter().getUsuarioLogado().getIdUsuario(), getPresenter().getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private IAsyncTaskRunner getIAsyncTaskRunner() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    /**
     * The result is always a List whose element 0 is the code the task was started with, followed
     * by that code's payload. For example, code 4 returns clients to show, then agenda clients. A
     * code not listed here is ignored.
     */
    @Override
    public void taskCompleted(Object result) {
        List<Object> obj = (List<Object>) result;
        Integer typeTask = (Integer) obj.get(0);
        switch (typeTask) {
            case 4:
                List<Cliente> clientes = (List<Cliente>) obj.get(1);
                // Kept for onClick, which passes it to presenter.motivo. It stays null until the
                // first code 4 result arrives.
                clientesAgenda = (List<Cliente>) obj.get(2);
                // A non-empty list shows the search view and the list, builds the adapter and
                // updates the distances. An empty one hides both and shows a message pointing to
                // the refresh icon of the update button.
                if (!clientes.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getViewEmptyLL().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    presenter.adapter(clientes);
                    presenter.updateDistance();
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getTextViewEmpty().setText(presenter.getPresenterUtil()
                            .contact(
                                    presenter.getPresenterUtil().messageStyle("Não há cliente(s) na sua " + presenter.getAreaFuncionalidade().getFuncionalidade(), Color.BLACK, Typeface.NORMAL, 1.0f),
                                    presenter.getPresenterUtil().messageStyle("\nVerifique sua agenda e clique no icone atualizar", Color.BLACK, Typeface.NORMAL, 1.0f),
                                    presenter.getPresenterUtil().imageSpan("Icone", R.drawable.ic_refresh_black_24dp)));
                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // Alpha 65 of 255 leaves the empty-state picture at about a quarter opacity.
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            case 198:
                // Only replaces the items when the presenter already has an adapter; otherwise the
                // result is dropped.
                if (presenter.getAdapter() != null) {
                    presenter.getAdapter().setItemList((List) obj.get(1));
                    presenter.getAdapter().notifyDataSetChanged();
                }
                break;
            // Result of the camera task started in onActivityResult. On success the photo bytes
            // and the presenter's justifications go to code 122. That task runs on AsyncTask's
            // default serial executor, not the thread pool.
            case 14:
                TreatmentObtarix treatmentFoto = (TreatmentObtarix) obj.get(1);
                if (!treatmentFoto.getIsReturn()) {
                    byte[] photo = (byte[]) treatmentFoto.getObject();
                    task = getTask();
                    task.execute(122, presenter.getPresenterUtil(), presenter.getAgendaJustificativas(), photo);
                } else {
                    presenter.toast(treatmentFoto.getMensagem(), 6);
                }
                break;
            // These are the codes EnvioTask is started with in onNetworkChanged and execute. Each
            // returned PostIService becomes one PostIntentService start carrying a ClassId, which
            // comes back to onPostChanged under the same INTENT_OBJECT key. A null treatment or
            // object sends nothing.
            case 23:
            case 309:
            case 308:
                TreatmentObtarix treatmentPing = (TreatmentObtarix) obj.get(1);
                if (treatmentPing != null) {
                    if (treatmentPing.getObject() != null) {
                        List<PostIService> postIServices = (List<PostIService>) treatmentPing.getObject();
                        for (PostIService postIService : postIServices) {
                            Intent iService = new Intent(getContext(), PostIntentService.class);
                            iService.putExtra("INTENT_OBJECT", new ClassId(postIService.getId(), postIService.getClassName(), postIService.getUrl(), postIService.getJson()));
                            // From Android O on, a service started from the background must be
                            // started as a foreground service, so the call depends on the SDK
                            // level.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                getContext().startForegroundService(iService);
                            } else {
                                getContext().startService(iService);
                            }
                        }
                    }
                }
                break;
            case 121:
                List<AgendaJustificativaImagem> agendaJustificativaImagems = (List<AgendaJustificativaImagem>) obj.get(1);
                presenter.dialogGridPhotoJustificativa(agendaJustificativaImagems);
                break;
            case 141:
                if (presenter.getAdapter() != null) {
                    presenter.getAdapter().setItemList((List) obj.get(1));
                    presenter.getAdapter().notifyDataSetChanged();
                }
                break;
            // After a justification is saved, the distinct non-null agenda ids are collected. For
            // example, ids 5, 5, null and 7 give [5, 7]. These go to code 121, whose result opens
            // the justification photo grid. With no justifications nothing more runs.
            case 122:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) obj.get(1);
                if (!treatmentObtarix.getIsReturn()) {
                    List<Integer> agendaIds = new ArrayList<>();
                    if (!presenter.getAgendaJustificativas().isEmpty()) {
                        for (AgendaJustificativa agendaJustificativa : presenter.getAgendaJustificativas()) {
                            if (agendaJustificativa.getIdAgenda() != null && !agendaIds.contains(agendaJustificativa.getIdAgenda())) {
                                agendaIds.add(agendaJustificativa.getIdAgenda());
                            }
                        }
                        task = getTask();
                        task.execute(121, getUsuarioLogado().getIdUsuario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), agendaIds);
                    }
                } else {
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                }
                break;
            case 123:
                presenter.dialogJ((TreatmentObtarix) obj.get(1));
                break;
            case 311:
                presenter.subIcon((List) obj.get(1));
                break;
            case 154:
                if (presenter.getAdapter() != null) {
                    presenter.getAdapter().notifyDataSetChanged();
                }
                break;
            // Element 2 carries the history type and client that asked for the history. An empty
            // list gives a warning toast instead of a dialog.
            case 47:
                List<HistoricoAvaliacao> historicoAvaliacaos = (List<HistoricoAvaliacao>) obj.get(1);
                KeyValuePair<EnumTipoHistorico, Cliente> keyValuePair = (KeyValuePair<EnumTipoHistorico, Cliente>) obj.get(2);
                if (!historicoAvaliacaos.isEmpty()) presenter.historicos(historicoAvaliacaos, keyValuePair);
                else presenter.toast("Não há dados", TastyToast.WARNING);
                break;
            case 298:
                super.setAlertList((Map) obj.get(1));
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] values) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Returns a new task on every call because an AsyncTask instance can be executed only once.
     * Each task shows its own progress notifier.
     */
    public PesquisaTask getTask() {
        return new PesquisaTask(new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando..."));
    }

    /**
     * Only RESULT_OK results are handled; cancelled results are ignored for every request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                task = getTask();
                // Code 14 turns the camera intent into photo bytes through the camera presenter;
                // taskCompleted then continues with code 122.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 14, presenter.getPresenterCam(), data);
            } else {
                if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                    // After the camera permission comes back, the camera opens with ABRIR_CAMERA,
                    // so the next OK result takes the branch above.
                    presenter.getPresenterCam().setImageDocuments(false);
                    presenter.getPresenterCam().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
                } else {
                    if (requestCode == 297) {
                        presenter.dialogInfo(data.getStringExtra(EnumKeyExtra.TITULO.getValues()), data.getStringExtra(EnumKeyExtra.MENSAGEM.getValues()));
                    } else {
                        // These two codes belong to the check dialog. Each CheckDialogFragment in
                        // the fragment manager gets the result with the same request code.
                        if (requestCode == EnumRequestCode.PERMISSION_CAMERA_FRAGMENT.getValue() || requestCode == EnumRequestCode.ABRIR_CAMERA_FRAGMENT.getValue()) {
                            List<Fragment> fragments = getSupportFragmentManager().getFragments();
                            for (Fragment fragment : fragments) {
                                if (fragment instanceof CheckDialogFragment) {
                                    if (requestCode == EnumRequestCode.ABRIR_CAMERA_FRAGMENT.getValue()) {
                                        fragment.onActivityResult(EnumRequestCode.ABRIR_CAMERA_FRAGMENT.getValue(), resultCode, data);
                                    } else {
                                        fragment.onActivityResult(EnumRequestCode.PERMISSION_CAMERA_FRAGMENT.getValue(), resultCode, data);
                                    }
                                }
                            }
                        } else {
                            if (requestCode == EnumRequestCode.PERMISSION.getValue()) {
                                if (getPresenter().getGoogleApiHelper() != null && getPresenter().getGoogleApiHelper().getAccessPermissionPresenter() != null) {
                                    getPresenter().getGoogleApiHelper().getAccessPermissionPresenter().permissionAccessBackgroundLocation();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each status row to a presenter action: sort, update, cancellation reason with the
     * agenda clients, agenda and legend.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_pesquisa_search_status_rl_one:
                presenter.order();
                break;
            case R.id.activity_pesquisa_search_status_rl_two:
                presenter.atualizar();
                break;
            case R.id.activity_pesquisa_search_status_rl_three:
                presenter.motivo(clientesAgenda);
                break;
            case R.id.activity_pesquisa_search_status_rl_for:
                presenter.agenda();
                break;
            case R.id.activity_pesquisa_search_status_rl_five:
                presenter.legend();
                break;
        }
    }

    /**
     * Runs only when connected and the base class's map list is non-null and non-empty. Codes 23
     * and 309 are sent every time, while 308 is sent only once the first flag has been cleared. So
     * the first qualifying connection queues 23 and 309, and later ones queue all three.
     */
    @Override
    public void onNetworkChanged(boolean isConnect) {
        if (isConnect) {
            if (isStatusEmpty()) {
                // A fresh EnvioTask per code, because an AsyncTask instance runs only once. The
                // thread pool lets the sends run in parallel.
                EnvioTask envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
                envioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 23);
                envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
                envioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 309);
                if (!isFirst()) {
                    envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
                    envioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 308);
                }
                // Clears the first flag after the sends are queued, so only a later connection
                // includes code 308.
                notIsFirst();
                Log.i(LocalPesquisaActivity.class.getSimpleName(), "onNetworkChanged");
            }
        }
    }

    /**
     * Queues all three send codes unconditionally. It uses execute, so the tasks run one after
     * another on AsyncTask's serial executor rather than in parallel.
     */
    @Override
    public void execute() {
        EnvioTask envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
        envioTask.execute(23);
        envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
        envioTask.execute(309);
        envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
        envioTask.execute(308);
    }

    @Override
    public void onNetworkResume() {
        execute();
    }

    /**
     * Only ever turns the base class's first flag from true to false; nothing in this class sets
     * it back.
     */
    @Override
    public void notIsFirst() {
        if (super.getFirst()) super.setFirst(false);
    }

    @Override
    public boolean isStatusEmpty() {
        return super.getMapList() != null && !super.getMapList().isEmpty();
    }

    @Override
    public boolean isFirst() {
        return super.getFirst();
    }

    /**
     * Only SYNC_SUCCESS with HTTP 200, an INTENT_OBJECT and a JSON body whose Sucesso is true
     * changes anything. The other actions, including SYNC_FAILURE, fall through without effect.
     */
    @Override
    public void onPostChanged(Intent intent) {
        String action = intent.getAction();
        if (action == null) return;
        switch (action) {
            case "SYNC_START":
                break;
            case "SYNC_FINISH":
                break;
            case "SYNC_CANCEL":
                break;
            case "SYNC_RETRY":
                break;
            case "SYNC_FAILURE":
            case "SYNC_SUCCESS":
                Throwable throwable = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE");
                if ("SYNC_SUCCESS".equals(action)) {
                    int statusCode = intent.getIntExtra("INTENT_STATUS_CODE", 0);
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        if (intent.getParcelableExtra("INTENT_OBJECT") != null) {
                            try {
                                // The body is decoded with the platform default charset. If
                                // INTENT_DATA is absent, the resulting exception is caught below
                                // and the broadcast has no effect.
                                String data = new String(intent.getByteArrayExtra("INTENT_DATA"));
                                if (presenter.getPresenterUtil().isJSONValid(data)) {
                                    JSONObject json = new JSONObject(data);
                                    // getString throws when Mensagem is missing, so a response
                                    // without it is dropped by the catch even when Sucesso is
                                    // true.
                                    json.getString("Mensagem");
                                    Boolean isStatus = json.getBoolean("Sucesso");
                                    if (isStatus) {
                                        ClassId classId = intent.getParcelableExtra("INTENT_OBJECT");
                                        DaoSession daoSession = ObtarixApplication.getDaoSession();
                                        // The ClassId name is compared with fully qualified class
                                        // names; the record is then loaded by its id.
                                        if (classId.getNome().equals(Avaliacao.class.getName())) {
                                            Avaliacao avaliacao = daoSession.getAvaliacaoDao().load(classId.getId());
                                            avaliacao.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                            avaliacao.update();
                                            avaliacao.refresh();
                                            // A sent evaluation is marked ENVIADO and its stored
                                            // JSON file deleted. A full task() reload follows,
                                            // since the client list and the status map both
                                            // change.
                                            presenter.getFileAppPresenter().json(EnumTipoJson.AVALIACAO, EnumTipoAcao.DELETE_JSON, EnumFileApp.AVALIACAO, data, avaliacao.getId());
                                            task();
                                        } else if (classId.getNome().equals(AvaliacaoImagem.class.getName())) {
                                            AvaliacaoImagem avaliacaoImagem = daoSession.getAvaliacaoImagemDao().load(classId.getId());
                                            avaliacaoImagem.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                            avaliacaoImagem.update();
                                            avaliacaoImagem.refresh();
                                            // An image is marked the same way and its JSON removed
                                            // from the AVALIACAO file area, but only the status
                                            // map (code 298) is reloaded.
                                            presenter.getFileAppPresenter().json(EnumTipoJson.AVALIACAO_IMAGEM, EnumTipoAcao.DELETE_JSON, EnumFileApp.AVALIACAO, data, avaliacaoImagem.getId());
                                            taskStatus();
                                        } else if (classId.getNome().equals(Tracker.class.getName())) {
                                            Tracker tracker = daoSession.getTrackerDao().load(classId.getId());
                                            // A tracker gets the blink status value of
                                            // DADOS_ENVIADO and has no JSON file to delete; only
                                            // the status map is reloaded.
                                            tracker.setStatus(EnumStatusEnvio.DADOS_ENVIADO.getBlinkStatus());
                                            tracker.update();
                                            tracker.refresh();
                                            taskStatus();
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                break;
        }
    }
}
