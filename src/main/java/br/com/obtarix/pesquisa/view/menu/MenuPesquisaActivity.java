/*
 * Runs the survey menu screen. On creation it shows an alert dialog instead of building the screen
 * if device time is not automatic or no shift is active. Otherwise it sets up the views, wires the
 * presenter with its helpers and starts background loads. Every PesquisaTask and EnvioTask reports
 * back through taskCompleted, which switches on the integer code in element 0 of the result list.
 * Check-out runs code 34, then chains code 23 and finishes the activity with a result. Network and
 * post broadcast receivers, registered only while resumed, drive re-sending of pending records
 * (code 308) and mark records as sent in the local database.
 */
package br.com.obtarix.pesquisa.view.menu;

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

import androidx.fragment.app.Fragment;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.check.CheckDialogFragment;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.envio.PostIntentService;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.envio.model.PostIService;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.presenter.MenuPesquisaPresenter;
import br.com.obtarix.pesquisa.presenter.MenuPesquisaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoIndicador;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.file.model.EnumFileApp;
import br.com.obtarix.util.file.model.EnumTipoAcao;
import br.com.obtarix.util.file.model.EnumTipoJson;
import br.com.obtarix.util.file.presenter.FileAppPresenterImpl;
import br.com.obtarix.util.network.NetworkChangeCallback;
import br.com.obtarix.util.network.NetworkChangeReceiver;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.broadcast.PostChangeReceiver;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class MenuPesquisaActivity extends AppBasePesquisaActivity implements InitMVP, IAsyncTaskRunner<Object>,
        View.OnClickListener, NetworkChangeCallback, PostChangeCallback {
    /**
     * Created only in load, so it stays null when onCreate stops at a time or shift alert; the
     * lifecycle methods check for null because of that.
     */
    private MenuPesquisaPresenter presenter;
    /**
     * Reassigned for each launch in task(), so after task() it holds only the second PesquisaTask.
     */
    private PesquisaTask task;
    /**
     * Set when a code 34 result arrives and read when the chained code 23 result arrives, so the
     * code 23 branch depends on code 34 having completed first in this instance.
     */
    private TreatmentObtarix treatmentAvaliacaoSingle;
    /**
     * Like pReceiver below, built in load and null when the onCreate checks fail; registered in
     * onResume and unregistered in onPause.
     */
    private NetworkChangeReceiver nReceiver;
    private PostChangeReceiver pReceiver;

    /**
     * ao iniciar activity vem para ca onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each failed check shows a dialog and skips init, load and task, leaving presenter and
        // both receivers null.
        if (!isTimeAutomatic()) {
            dialogAlert(getString(R.string.bottom_navigation_activity_date_time));
        } else if (!turno()) {
            dialogAlert(getString(R.string.bottom_navigation_activity_turno_ativo));
        } else {
            // Order matters: init configures the base views, load builds the presenter those views
            // feed, and task reads values from the presenter.
            init();
            load();
            task();
        }
    }

    /**
     * ao resumir vem para ca onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the current list on return, for example after a form screen has changed item
        // state.
        if (presenter != null && presenter.getAdapter() != null) {
            presenter.getAdapter().notifyDataSetChanged();
        }
        if (this.nReceiver != null) {
            this.nReceiver.registerReceiver(this);
        }
        if (this.pReceiver != null) {
            this.pReceiver.registerReceiver(this);
        }
        // Runs on every resume, including the first after onCreate, and starts a code 308 send
        // whether or not load ran.
        onNetworkResume();
    }

    /**
     * ao pausar vem para ca onPause
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (this.nReceiver != null) {
            this.nReceiver.unregisterReceiver(this);
        }
        if (this.pReceiver != null) {
            this.pReceiver.unregisterReceiver(this);
        }
    }

    /**
     * Inicia os componentes da tela.
     */
    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh, the filter menu and the main floating action are turned off; the
        // alternate floating layout is shown instead.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        super.getFloatingNome().setVisibility(View.GONE);

        super.getLinearLayoutAlert().setVisibility(View.GONE);
        super.getAnimatedImageViewAlert();

        // Status slots two, three and four become the Tempo, Obs. and Info buttons; their layouts
        // route taps to onClick. Slot six is hidden.
        super.getStatusTwo().setImageResource(R.drawable.ic_clock_time);
        super.getStatusTxtTwo().setVisibility(View.GONE);
        super.getStatusLegendTwo().setText("Tempo");
        super.getStatusRLTwo().setOnClickListener(this);
        super.getStatusRLTwo().setVisibility(View.VISIBLE);

        super.getStatusThree().setImageResource(R.drawable.ic_feedback_black_24dp);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusLegendThree().setText("Obs.");
        super.getStatusRLThree().setOnClickListener(this);
        super.getStatusRLThree().setVisibility(View.VISIBLE);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusRLFor().setVisibility(View.VISIBLE);

        super.getStatusRLSix().setVisibility(View.GONE);

        // The card acts as the check-out button, and its click reaches presenter.save through
        // onClick.
        super.getCarviewAction().setVisibility(View.VISIBLE);
        super.getCarviewAction().setOnClickListener(this);
        super.getLinearLayoutAlert().setOnClickListener(this);
        super.toolbar("Menu Pesquisa");
    }

    /**
     * Instancia os objetos do sistema
     */
    @Override
    public void load() {
        // The presenter must exist before the helper setters below. Those setters and
        // setOnCoordenadas must run before view, tempoVisita and the check-out label, which use
        // them.
        this.presenter = new MenuPesquisaPresenterImpl(getContext(), getActivity());
        this.nReceiver = new NetworkChangeReceiver(this);
        this.pReceiver = new PostChangeReceiver(this);
        this.presenter.setUtilPresenter(new UtilPresenterImpl(getContext(), getActivity()));
        this.presenter.setCoordenadasPresenter(new CoordenadasPresenterImpl(this, getSupportFragmentManager()));
        this.presenter.setLoadObjectPresenter(new LoadObjectPresenterImpl());
        this.presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        this.presenter.setFileAppPresenter(new FileAppPresenterImpl(getContext()));
        // onCoordenadas is an instance field initializer, so it is already assigned when onCreate
        // calls load.
        this.presenter.setOnCoordenadas(onCoordenadas);
        this.presenter.setClass(getActivitty());
        this.presenter.view(super.getRecyclerView(), super.getSearchView(), super.getPullToRefreshView());
        this.presenter.getAreaIntentFuncionalidade();
        this.presenter.getCliente();
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
        this.presenter.setLogin(super.getLogin());

        // Binds the visit-time display to status slot two.
        this.presenter.tempoVisita(super.getStatusRLTwo());
        // The check-out card takes the primary color from the logged-in account's settings.
        super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        // The card label is built as the text " Check-out" with the send icon inserted into it.
        super.getTextViewCardViewNome().setText(this.presenter.getPresenterUtil().insertImageInText(true, " Check-out", R.drawable.ic_send_white_message));

        // Adds four guided-tour entries. Each key is the class simple name plus a suffix, for
        // example "MenuPesquisaActivity_id_one".
        this.presenter.getSpotlightPresenter().addSpotlight(
                new Spotlight(super.getStatusRLFor(), "Informação", "Legenda referente aos icones do menu, Toque na tela para próxima apresentação.", MenuPesquisaActivity.class.getSimpleName() + "_id_one"),
                new Spotlight(super.getStatusRLThree(), "Observação", "Observação sobre a sua pesquisa, Toque na tela para próxima apresentação.", MenuPesquisaActivity.class.getSimpleName() + "_id_two"),
                new Spotlight(super.getSearchView(), "Busca", "Pesquise o menu desejado, Toque na tela para próxima apresentação.", MenuPesquisaActivity.class.getSimpleName() + "_id_three"),
                new Spotlight(super.getCarviewAction(), "Envio", "Finaliza e envia sua pesquisa coletada, Toque na tela para finalizar apresentação.", MenuPesquisaActivity.class.getSimpleName() + "_id_for")
        );
    }

    /**
     * Executa uma tarefa task do sistema
     */
    @Override
    public void task() {
        // Both loads run in parallel on the shared thread pool, so either result may reach
        // taskCompleted first. The first argument is the code taskCompleted switches on: 298 for
        // the alert map, 5 for the form list.
        this.task = getTask();
        this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                298,
                this.presenter.getAreaFuncionalidade());
        // A new task is needed because an AsyncTask instance can be executed only once.
        this.task = getTask();
        this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                5,
                this.presenter.getAreaFuncionalidade(),
                this.presenter.getCliente(),
                this.presenter.getUsuarioLogado(),
                EnumTrueFalse.TRUE.isValue());
    }

    /**
     * Pegar o contexto
     *
     * @return Context
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Pega a classe
     *
     * @return MenuPesquisaActivity
     */
    public MenuPesquisaActivity getActivitty() {
        // Returns the concrete type, which presenter.setClass receives in load.
        return this;
    }

    /**
     * Pega a atividade
     *
     * @return Activity
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Dispara se a tarefa inicia
     */
    @Override
    public void taskStarting() {
    }

    /**
     * Dispara se a tarefa completou ou com sucesso
     *
     * @param result
     */
    @Override
    public void taskCompleted(Object result) {
        // Expects a List whose element 0 is an Integer code and element 1 is the payload; any code
        // not listed below is ignored.
        List<Object> resultTask = (List<Object>) result;
        switch ((int) resultTask.get(0)) {
            case 298:
                // Code 298: the payload map becomes the base activity's alert list, which
                // isStatusEmpty later reads through getMapList.
                super.setAlertList((Map) resultTask.get(1));
                break;
            case 5:
                // Code 5: the list is stored in the presenter even when empty; a null list here
                // would throw at isEmpty.
                List<Formulario> list = (List<Formulario>) resultTask.get(1);
                presenter.setListFormulario(list);
                // With forms, the search field and list are shown and the adapter is filled. With
                // no forms, the empty-state text and image are shown instead.
                if (!list.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    this.presenter.adapter(list);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getTextViewEmpty().setText(this.presenter.getPresenterUtil().messageStyle("Não há formulários.",
                            Color.BLACK, Typeface.NORMAL, 1.0f));
                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // Alpha 65 out of 255 dims the empty-state image to about a quarter of full
                    // opacity.
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            // Code 34: keeps the evaluation send response, then starts the image send as code 23
            // with a non-cancelable progress dialog.
            case 34:
                setTreatmentAvaliacaoSingle((TreatmentObtarix) resultTask.get(1));
                ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier =
                        new ProgressBarAsyncNotifier<Object>(getIAsyncTaskRunner(), "Aguarde",
                                "Só mais um pouco, estamos enviando sua(s) imagen(s), " +
                                        "Você pode enfrentar lentidão se a sua conexão com a internet estiver fraca!");
                progressBarAsyncNotifier.setCancelable(false);
                EnvioTask envioTask = new EnvioTask(progressBarAsyncNotifier);
                envioTask.execute(23);
                break;
            // Code 23: the image result is only toasted; the final title and message come from the
            // stored code 34 response.
            case 23: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if (treatmentObtarix != null) {
                    treatmentObtarix.toast(getContext(), "Status: Imagen(s) da avaliação ( " + (treatmentObtarix.getMensagem()) + " )", 2);
                }
                Intent intent = new Intent();
                intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), EnumTrueFalse.TRUE.isValue());
                // getIsReturn true selects the failure text. In that branch the old message is
                // read before it is replaced, for example "Não foi possível enviar sua pesquisa [
                // X ]" when the server message was X.
                if (!getTreatmentAvaliacaoSingle().getIsReturn()) {
                    getTreatmentAvaliacaoSingle().setTitle("Sucesso");
                    getTreatmentAvaliacaoSingle().setMensagem("Sua pesquisa foi enviada com Sucesso!");
                } else {
                    getTreatmentAvaliacaoSingle().setTitle("Alerta!");
                    getTreatmentAvaliacaoSingle().setMensagem("Não foi possível enviar sua pesquisa [ " + getTreatmentAvaliacaoSingle().getMensagem() + " ]");
                }
                intent.putExtra(EnumKeyExtra.TITULO.getValues(), getTreatmentAvaliacaoSingle().getTitle());
                intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), getTreatmentAvaliacaoSingle().getMensagem());
                // RESULT_OK is returned in both cases; the caller tells success from failure only
                // by the title and message extras.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
            // Code 308: each pending PostIService becomes one PostIntentService start carrying a
            // ClassId under "INTENT_OBJECT", which onPostChanged later reads back.
            case 308:
                TreatmentObtarix treatmentPing = (TreatmentObtarix) resultTask.get(1);
                if (treatmentPing != null && treatmentPing.getObject() != null) {
                    List<PostIService> postIServices = (List<PostIService>) treatmentPing.getObject();
                    for (PostIService postIService : postIServices) {
                        Intent iService = new Intent(getActivity(), PostIntentService.class);
                        iService.putExtra("INTENT_OBJECT", new ClassId(
                                postIService.getId(), postIService.getClassName(), postIService.getUrl(), postIService.getJson()
                        ));
                        // From Android 8.0 (API 26) on, apps are restricted from starting
                        // background services, so the foreground variant is used there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(iService);
                        } else {
                            startService(iService);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Inicia respostas recebidas pelo servidor
     *
     * @param treatmentObtarix
     */
    private void setTreatmentAvaliacaoSingle(TreatmentObtarix treatmentObtarix) {
        this.treatmentAvaliacaoSingle = treatmentObtarix;
    }

    /**
     * Pega as respostas recebidas pelo servidor
     *
     * @return TreatmentObtarix treatmentAvaliacaoSingle
     */
    public TreatmentObtarix getTreatmentAvaliacaoSingle() {
        return treatmentAvaliacaoSingle;
    }

    /**
     * Dispara se a tarefa executar atualizações
     *
     * @param values
     */
    @Override
    public void taskProgressUpdate(Integer[] values) {
    }

    /**
     * Dispara se a tarefa for cancelada
     */
    @Override
    public void onCancelled() {
    }

    /**
     * Inicia a task alimentando a classe com o contexto de dialog e composentes
     *
     * @return PesquisaTask
     */
    public PesquisaTask getTask() {
        // A new progress notifier and task are built per call, because each PesquisaTask can
        // execute only once. The non-cancelable dialog blocks the screen while loading.
        ProgressBarAsyncNotifier progressBarAsyncNotifier =
                new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new PesquisaTask(progressBarAsyncNotifier);
    }

    /**
     * Mostra o resultado da activity requisitada
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Request 299 returns the same TITULO and MENSAGEM extras this activity sets on its
            // own result, and shows them in an info dialog.
            if (requestCode == 299) {
                this.presenter.dialogInfo(data.getStringExtra(EnumKeyExtra.TITULO.getValues()), data.getStringExtra(EnumKeyExtra.MENSAGEM.getValues()));
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA_FRAGMENT.getValue() || requestCode == EnumRequestCode.ABRIR_CAMERA_FRAGMENT.getValue()) {
                // Camera results are passed on to every CheckDialogFragment currently attached,
                // each branch with the same code it matched.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof CheckDialogFragment) {
                        if (requestCode == EnumRequestCode.ABRIR_CAMERA_FRAGMENT.getValue()) {
                            fragment.onActivityResult(EnumRequestCode.ABRIR_CAMERA_FRAGMENT.getValue(), resultCode, data);
                        } else {
                            fragment.onActivityResult(EnumRequestCode.PERMISSION_CAMERA_FRAGMENT.getValue(), resultCode, data);
                        }
                    }
                }
            }
        }
    }

    /**
     * caso alguns dos componentes(botões) seja clicado
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The card starts check-out. Slot two opens the visit-time dialog, slot three the
        // observation and slot four the icon legend.
        switch (v.getId()) {
            case R.id.activity_layout_card_view: {
                this.presenter.save();
                break;
            }
            case R.id.activity_pesquisa_search_status_rl_two: {
                this.presenter.dialogTempoVisita();
                break;
            }
            case R.id.activity_pesquisa_search_status_rl_three: {
                this.presenter.observacao();
                break;
            }
            case R.id.activity_pesquisa_search_status_rl_for: {
                this.presenter.legend();
                break;
            }
        }
    }

    /**
     * Callback que interage com o gerador de coordenadas
     */
    private OnReturnCoordenadas onCoordenadas = new OnReturnCoordenadas() {
        /**
         * It always returns 0
         * @return 0
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * It does not perform any action
         * @param parcel
         * @param i
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {

        }

        /**
         * Salva os dados de checkout
         * @param distanceTo
         * @return TreatmentObtarix
         */
        @Override
        public TreatmentObtarix onSave(DistanceTo distanceTo) {
            // Order: send the check-out point, update the client evaluation with the distance,
            // mark the evaluation FINALIZADO with its check-out photo indicator, then send it as
            // code 34. Its result continues in taskCompleted, which chains code 23.
            presenter.httPoint(distanceTo, getIAsyncTaskRunner());
            presenter.getAvaliacaoCliente().setUpdate(presenter.getPresenterUtil(), distanceTo);
            presenter.getAvaliacao().setUpdate(EnumStatusAvaliacao.FINALIZADO);
            presenter.getAvaliacao().updateImagemFuncionalidadeIndicador(EnumTipoIndicador.FOTO_CHECK_OUT);
            presenter.toast(distanceTo.getMessage(), TastyToast.SUCCESS);
            ProgressBarAsyncNotifier progressBarAsyncNotifier =
                    new ProgressBarAsyncNotifier<>(getIAsyncTaskRunner(), "Aguarde",
                            "Avaliação está em processo de envio... " +
                                    "\nVocê pode enfrentar lentidão se a sua conexão com a internet estiver fraca!");
            progressBarAsyncNotifier.setCancelable(false);
            EnvioTask task = new EnvioTask(progressBarAsyncNotifier);
            task.execute(34, presenter.getAvaliacao());
            // The coordinates dialog is closed only after the send has been started.
            distanceTo.dismiss();
            // Always returns a fresh, empty TreatmentObtarix.
            return new TreatmentObtarix();
        }
    };

    /**
     * Pega informações do iAsyncTaskRunner
     *
     * @return IAsyncTaskRunner<Object>
     */
    private IAsyncTaskRunner<Object> getIAsyncTaskRunner() {
        // Lets the anonymous callback above pass the activity as the task runner, because this
        // inside that class refers to the callback itself.
        return this;
    }

    /**
     * ao destruir vem para ca onDestroy
     */
    @Override
    protected void onDestroy() {
        // The presenter is null when onCreate stopped at a check, so the location helper is only
        // reached after load has run.
        if (this.presenter != null && this.presenter.getPresenterCoord().getGoogleApiHelper() != null) {
            this.presenter.getPresenterCoord().getGoogleApiHelper().disconnect();
        }
        super.onDestroy();
    }

    /**
     * ao startar vem para ca onStart
     */
    @Override
    protected void onStart() {
        // The location helper connects before super.onStart and is disconnected again in onStop
        // and onDestroy.
        if (this.presenter != null && this.presenter.getPresenterCoord().getGoogleApiHelper() != null) {
            this.presenter.getPresenterCoord().getGoogleApiHelper().connect();
        }
        super.onStart();
    }

    /**
     * ao parar vem para ca onStop
     */
    @Override
    protected void onStop() {
        if (this.presenter != null && this.presenter.getPresenterCoord().getGoogleApiHelper() != null) {
            this.presenter.getPresenterCoord().getGoogleApiHelper().disconnect();
        }
        super.onStop();
    }

    /**
     * ao mudar o estado da rede vem para aqui em caso de
     * envios de dados de checkout ou ping serviço
     *
     * @param status
     */
    @Override
    public void onNetworkChanged(boolean status) {
        // Acts only when connected and when the status map exists and has entries, which is when
        // isStatusEmpty returns true.
        if (status && isStatusEmpty()) {
            // The first qualifying callback sends nothing, because onResume has already started a
            // code 308 send through onNetworkResume. Later callbacks send again.
            if (!isFirst()) {
                EnvioTask envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados",
                        "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
                envioTask.execute(308);
            }
            // Clears the flag even when this call skipped the send, so only that first callback is
            // skipped.
            notIsFirst();
            Log.i(MenuPesquisaActivity.class.getSimpleName(), "onNetworkChanged");
        }
    }

    /**
     * Sempre que a activity for retomada vem para aqui
     */
    @Override
    public void onNetworkResume() {
        // Queues code 308, whose result in taskCompleted starts one PostIntentService per pending
        // record.
        EnvioTask envioTask = new EnvioTask(new ProgressBarAsyncNotifier(this, "Dados",
                "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa..."));
        envioTask.execute(308);
    }

    /**
     * Pega o booleano primeiro
     *
     * @return boolean
     */
    @Override
    public boolean isFirst() {
        return super.getFirst();
    }

    /**
     * Pega o booleano como não primeiro
     */
    @Override
    public void notIsFirst() {
        // The flag only ever moves from true to false here.
        if (super.getFirst()) {
            super.setFirst(false);
        }
    }

    /**
     * Verifica se a lista de status possui itens
     *
     * @return boolean
     */
    @Override
    public boolean isStatusEmpty() {
        // True when the map exists and has at least one entry, and false when it is null or empty.
        return super.getMapList() != null && !super.getMapList().isEmpty();
    }

    /**
     * ao re-enviar a resposta de dados servidor vem para aqui
     *
     * @param intent
     */
    @Override
    public void onPostChanged(Intent intent) {
        // The SYNC_* actions arrive from broadcasts that PostChangeReceiver forwards. Start,
        // finish, cancel and retry only signal progress and need no action.
        String action = intent.getAction();
        if ("SYNC_START".equals(action) || "SYNC_FINISH".equals(action) || "SYNC_CANCEL".equals(action) ||
                "SYNC_RETRY".equals(action)) {
            //Enviando dados
        } else if ("SYNC_FAILURE".equals(action) || "SYNC_SUCCESS".equals(action)) {
            Throwable throwable = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE");
            // Only a success with HTTP 200 and a ClassId extra goes on; failures and other status
            // codes leave the record pending.
            if ("SYNC_SUCCESS".equals(action) && intent.getIntExtra("INTENT_STATUS_CODE", 0) == HttpsURLConnection.HTTP_OK &&
                    intent.getParcelableExtra("INTENT_OBJECT") != null) {
                try {
                    // The response bytes are decoded with the platform default charset.
                    String stream = new String(intent.getByteArrayExtra("INTENT_DATA"));
                    if (this.presenter.getPresenterUtil().isJSONValid(stream)) {
                        JSONObject jsonObject = new JSONObject(stream);
                        // The value is not used, but getString throws if "Mensagem" is missing;
                        // that exception lands in the catch below, so no record is updated.
                        jsonObject.getString("Mensagem");
                        Boolean isStatus = jsonObject.getBoolean("Sucesso");
                        // A response with "Sucesso" false leaves the record unchanged for a later
                        // code 308 send.
                        if (isStatus) {
                            ClassId classId = intent.getParcelableExtra("INTENT_OBJECT");
                            DaoSession daoSession = ObtarixApplication.getDaoSession();
                            // The ClassId name is the entity's fully qualified class name and
                            // selects which table the id refers to.
                            if (classId.getNome().equals(AvaliacaoImagem.class.getName())) {
                                AvaliacaoImagem avaliacaoImagem = daoSession.getAvaliacaoImagemDao().load(classId.getId());
                                // The image is marked ENVIADO, written, reloaded from the
                                // database, and then its stored JSON file is removed through the
                                // file presenter.
                                avaliacaoImagem.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                avaliacaoImagem.update();
                                avaliacaoImagem.refresh();

                                this.presenter.getFileAppPresenter().json(EnumTipoJson.AVALIACAO_IMAGEM,
                                        EnumTipoAcao.DELETE_JSON,
                                        EnumFileApp.AVALIACAO,
                                        stream,
                                        avaliacaoImagem.getId());
                            } else if (classId.getNome().equals(Tracker.class.getName())) {
                                Tracker tracker = daoSession.getTrackerDao().load(classId.getId());
                                // A sent tracker record gets the DADOS_ENVIADO status, and task()
                                // then reloads the alerts and forms with fresh progress dialogs.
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
