/*
 * Lists the logged-in user's subordinates for coaching and handles the background results that
 * drive this screen. onCreate calls init to configure the base layout, load to build the presenter
 * and the broadcast receivers, and then task; onResume runs task again and registers the
 * receivers, which onPause unregisters. Every background result comes back to taskCompleted as a
 * list whose first element is an integer code that selects the handling. When connectivity
 * returns, pending data is resent, and a successful send broadcast marks the matching local record
 * as sent and reloads the screen.
 */
package br.com.obtarix.coaching.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.coaching.AppBaseCoachingActivty;
import br.com.obtarix.coaching.model.CoachingTask;
import br.com.obtarix.coaching.presenter.CoachingPresenter;
import br.com.obtarix.coaching.presenter.CoachingPresenterImpl;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoRetorno;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.db.HistoricoUltimoCoaching;
import br.com.obtarix.db.Subordinado;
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
import br.com.obtarix.util.network.NetworkChangeCallback;
import br.com.obtarix.util.network.NetworkChangeReceiver;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.broadcast.PostChangeReceiver;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * IAsyncTaskRunner is the hook through which CoachingTask results reach taskCompleted on this
 * activity.
 */
public class CoachingActivty extends AppBaseCoachingActivty implements InitMVP, IAsyncTaskRunner<Object>
        , View.OnClickListener, NetworkChangeCallback, PostChangeCallback {

    /**
     * Created in load; every other method dereferences it, so load must run before task or any
     * callback.
     */
    private CoachingPresenter presenter;
    /**
     * Both receivers are registered in onResume and unregistered in onPause, so callbacks arrive
     * only while the screen is in the foreground.
     */
    private NetworkChangeReceiver nReceiver;
    private PostChangeReceiver pReceiver;

    /*Sobreescritas*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: task() reads the presenter and the logged-in user, which only load
        // sets up.
        this.init();
        this.load();
        this.task();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On Android, onResume also follows onCreate, so the data is loaded again each time the
        // screen becomes visible, including right after creation.
        task();
        nReceiver.registerReceiver(this);
        pReceiver.registerReceiver(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        nReceiver.unregisterReceiver(this);
        pReceiver.unregisterReceiver(this);
    }

    /*InitMVP*/

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh and the floating actions are turned off; reloads come from the lifecycle
        // and the receivers instead.
        super.getPullToRefreshView().setEnabled(false);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // Taps on the status area go to onClick, which shows the legend.
        super.getStatusRLFor().setOnClickListener(this);

        super.toolbar(getString(R.string.coaching_activity_coaching));
    }

    @Override
    public void load() {
        presenter = new CoachingPresenterImpl(getContext(), getActivity());
        nReceiver = new NetworkChangeReceiver(this);
        pReceiver = new PostChangeReceiver(this);
        // The util and spotlight presenters must be set here, because taskCompleted and the
        // spotlight setup below call them.
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        presenter.setClass(this);// seta a classe
        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.getAreaFuncionalidade();
        /*Usuario*/
        presenter.setUsuarioLogado(getUsuarioLogado());
        /*Spotlight*/
        presenter.getSpotlightPresenter().addSpotlight(
                new Spotlight(super.getSearchView(), "Buscar", "Faça a busca utilizando a lupa, toque na tela para o próximo apresentação.", CoachingActivty.class.getSimpleName() + "_id_one"),
                new Spotlight(super.getStatusRLFor(), "Informações", "Aqui você encontra as informações sobre os ícones, toque na tela para finalizar apresentação.", CoachingActivty.class.getSimpleName() + "_id_two")
                );
    }

    @Override
    public void task() {
        // getTask builds a new CoachingTask each time, which is required because an AsyncTask
        // instance can be executed only once.
        CoachingTask task = getTask();
        // The thread pool lets both tasks run in parallel instead of one after the other on the
        // serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                298,
                presenter.getAreaFuncionalidade()
        );

        task = getTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                30,
                presenter.getAreaFuncionalidade(),
                presenter.getUsuarioLogado().getIdUsuario()
        );
    }

    @Override
    public Activity getActivity() {
        return super.getActivity();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }


    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // Assumes a List whose element 0 is an Integer code and whose later elements are the
        // payload; any other shape throws ClassCastException.
        List<Object> list = (List<Object>) result;
        Integer id = (Integer) list.get(0);
        switch (id) {
            case 22: {
                TreatmentObtarix treatmentNetwork = (TreatmentObtarix) list.get(1);
                // Reloads only when a result is present and getIsReturn() is false.
                if (treatmentNetwork != null && !treatmentNetwork.getIsReturn())
                    task();
                break;
            }
            case 23:
            case 214:
            case 308: {
                TreatmentObtarix treatmentPing = (TreatmentObtarix) list.get(1);
                if (treatmentPing != null && treatmentPing.getObject() != null) {
                    // Starts one PostIntentService per pending post and packs its id, class name,
                    // url and JSON into a ClassId under the same INTENT_OBJECT key that
                    // onPostChanged reads back from its broadcast.
                    List<PostIService> postIServices = (List<PostIService>) treatmentPing.getObject();
                    for (PostIService postIService : postIServices) {
                        Intent iService = new Intent(getActivity(), PostIntentService.class);
                        iService.putExtra("INTENT_OBJECT", new ClassId(postIService.getId(), postIService.getClassName(),
                                postIService.getUrl(), postIService.getJson()));
                        startService(iService);
                    }
                }
                break;
            }
            case 30: {
                List<Subordinado> subordinados = (List<Subordinado>) list.get(1);
                // A non-empty list shows the search field and list and hides the empty-state
                // views; an empty list does the reverse.
                if (!subordinados.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    this.presenter.adapter(subordinados);

                    if(presenter.getAdapterNivel()!=null)
                        presenter.getAdapterNivel().notifyDataSetChanged();


                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact(
                            presenter.getPresenterUtil().messageStyle("Não há cadastro de subordinados"
                                            + UtilPresenter.LINE + " Entre em contato com suporte.",
                                    Color.BLACK, Typeface.NORMAL, 1f)));
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // setImageAlpha takes 0 to 255, so 65 draws the placeholder at roughly a
                    // quarter of full opacity.
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            }
            case 39: {
                List<HistoricoAvaliacao> historicos = (List<HistoricoAvaliacao>) list.get(1);
                if (!historicos.isEmpty()) {
                    // Element 2 is a String that is passed along with the history list.
                    presenter.historicos(historicos, (String) list.get(2));
                } else
                    presenter.toast("Não há dados", TastyToast.WARNING);
                break;
            }
            case 239: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) list.get(1);
                // Here the payload is used without a null check, so element 1 must always be
                // present for this code.
                if (!treatmentObtarix.getIsReturn()) {
                    AvaliacaoRetorno pedido = (AvaliacaoRetorno) treatmentObtarix.getObject();
                    if (pedido != null)
                        presenter.startDetalheCoaching(pedido, (Subordinado) list.get(2), (HistoricoUltimoCoaching) list.get(3));
                    else
                        presenter.toast("Não há dados", TastyToast.WARNING);
                } else
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                break;
            }
            case 331: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) list.get(1);
                if (!treatmentObtarix.getIsReturn())
                    presenter.dialogHistoricoUltimoCoaching((List) treatmentObtarix.getObject()
                            , (Subordinado) list.get(2));
                else
                    presenter.dialogReturn("Ops!!!", treatmentObtarix.getMensagem());
                break;
            }
            case 298: {
                super.setAlertList((Map) list.get(1));
                break;
            }
            case 313: {
                List<Subordinado> subordinados = (List<Subordinado>) list.get(1);
                Subordinado subordinado = (Subordinado) list.get(2);
                if (!subordinados.isEmpty()) {
                    // The subordinate itself is placed at position 0 so that it appears as the
                    // first entry in the level dialog; with no entries below it the action starts
                    // directly.
                    subordinados.add(0, subordinado);
                    presenter.dialogNivel(subordinados);
                } else
                    presenter.startAction(subordinado);
                break;
            }
        }

    }

    @Override
    public void taskProgressUpdate(Integer... progress) {

    }

    @Override
    public void onCancelled() {

    }

    /*Métodos não Sobrecritas*/

    /**
     * getTask
     * Cria uma nova CoachingTask com diálogo de carregamento
     */
    public CoachingTask getTask() {
        ProgressBarAsyncNotifier progressBarAsync = new ProgressBarAsyncNotifier(this, "Carregamento", "Carregando dados.");
        // A non-cancelable dialog keeps the user from dismissing the loading screen while the task
        // runs.
        progressBarAsync.setCancelable(false);
        return new CoachingTask(progressBarAsync);
    }


    @Override
    public void onClick(View v) {
        // Only the status area is registered with this listener, in init.
        switch (v.getId()) {
            case R.id.activity_coaching_search_status_rl_for:
                presenter.legend();
                break;
        }
    }


    @Override
    public void onNetworkChanged(boolean internetIsConnected) {
        // Ao restabelecer a conexão, reenvia os dados pendentes
        if (internetIsConnected && isStatusEmpty()) {
            // Each EnvioTask gets its own progress notifier, and execute() uses AsyncTask's
            // default serial executor, so the three sends run one after another.
            EnvioTask envioTask = new EnvioTask(
                    new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa...")
            );
            envioTask.execute(22);
            envioTask = new EnvioTask(
                    new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa...")
            );
            envioTask.execute(23);
            envioTask = new EnvioTask(
                    new ProgressBarAsyncNotifier(this, "Dados", "Sua conexão de dados foi restabelecida, estamos enviando os dados da Pesquisa...")
            );
            envioTask.execute(308);
        }
    }

    @Override
    public void onNetworkResume() {

    }

    @Override
    public void notIsFirst() {

    }

    // Verdadeiro quando o mapa de status possui itens
    @Override
    public boolean isStatusEmpty() {
        return super.getMapList() != null && !super.getMapList().isEmpty();
    }

    @Override
    public boolean isFirst() {
        // Always false for this screen.
        return false;
    }

    @Override
    public void onPostChanged(Intent intent) {
        String broadcastAction = intent.getAction();

        // These four actions need no handling; only failure and success broadcasts go further, and
        // only success with status 200 and a ClassId extra leads to any change.
        if ("SYNC_START".equals(broadcastAction)
                || "SYNC_FINISH".equals(broadcastAction)
                || "SYNC_CANCEL".equals(broadcastAction)
                || "SYNC_RETRY".equals(broadcastAction)) {
            // nada a fazer para estes eventos
        } else if ("SYNC_FAILURE".equals(broadcastAction)
                || "SYNC_SUCCESS".equals(broadcastAction)) {

            Throwable throwable = (Throwable) intent
                    .getSerializableExtra("INTENT_THROWABLE");
            if ("SYNC_SUCCESS".equals(broadcastAction)) {
                int statusCode = intent
                        .getIntExtra("INTENT_STATUS_CODE", 0);
                if (statusCode == 200 && intent.getParcelableExtra("INTENT_OBJECT") != null) {
                    try {
                        byte[] data = intent.getByteArrayExtra("INTENT_DATA");
                        // The bytes are decoded with the platform default charset; a missing extra
                        // or a JSON without the Mensagem or Sucesso keys throws and ends the
                        // handling with no change.
                        String response = new String(data);
                        if (presenter.getPresenterUtil().isJSONValid(response)) {
                            JSONObject object = new JSONObject(response);
                            String message = object.getString("Mensagem");
                            Boolean status = (Boolean) object.getBoolean("Sucesso");
                            if (status) {
                                ClassId classId = (ClassId) intent.getParcelableExtra("INTENT_OBJECT");
                                DaoSession session = ObtarixApplication.getDaoSession();
                                // ClassId names hold fully qualified class names, such as
                                // "br.com.obtarix.db.Tracker". Other classes are ignored.
                                if (classId.getNome().equals(AvaliacaoImagem.class.getName())) {
                                    // Loads the local row by the id carried in the ClassId and
                                    // marks it as sent before reloading the screen.
                                    AvaliacaoImagem avaliacaoImagem = session.getAvaliacaoImagemDao().load(classId.getId());
                                    avaliacaoImagem.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                    avaliacaoImagem.update();
                                    // refresh() reloads the entity from the database after the
                                    // update.
                                    avaliacaoImagem.refresh();
                                    task();
                                } else if (classId.getNome().equals(Tracker.class.getName())) {
                                    Tracker tracker = session.getTrackerDao().load(classId.getId());
                                    // Trackers use the blink status value of DADOS_ENVIADO instead
                                    // of the plain value used for images.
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

}
