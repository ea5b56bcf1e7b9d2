/*
 * Shows the logged user's notification history as a searchable list. onCreate configures the
 * shared base layout, builds the presenter and a broadcast receiver, then starts a ServicoTask in
 * the background with code 146, the area functionality and the logged user. taskCompleted reads
 * the result list and either gives the records to the presenter's adapter or shows an empty state.
 * The receiver calls task() again on each RECEIVER_EVENT broadcast, so the list reloads. init must
 * run before load, and load before task, because task reads the presenter that load sets.
 */
package br.com.obtarix.servico.view.historicos.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.servico.model.ServicoTask;
import br.com.obtarix.servico.view.historicos.presenter.HistoricoNotificacaoPresenter;
import br.com.obtarix.servico.view.historicos.presenter.HistoricoNotificacaoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleProgressView;

import java.util.List;

public class HistoricoNotificacaoActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {
    /* load presenter */
    private HistoricoNotificacaoPresenter presenter;

    /**
     * Created in load() during onCreate, so it already exists when onResume registers it;
     * onDestroy unregisters it.
     */
    private FirebaseMessagingReceiver receiver;

    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        this.init();
        this.load();
        this.task();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // add dynamic Broadcast Receiver
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the export flag is passed explicitly. RECEIVER_NOT_EXPORTED takes this
            // broadcast only from the app itself.
            this.registerReceiver(this.receiver, new IntentFilter("br.com.obtarix.firebase.presenter.RECEIVER_EVENT"), RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 33 the two-argument overload is used, since RECEIVER_NOT_EXPORTED is only
            // defined from API 33.
            this.registerReceiver(this.receiver, new IntentFilter(("br.com.obtarix.firebase.presenter.RECEIVER_EVENT")));
        }
    }

    @Override
    public void init() {
        super.getLinearVisible();

        super.getSearchView();
        super.getRecyclerView();
        // Filter menu and floating action buttons stay hidden, leaving only the search field and
        // the list.
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        // Tira a funcionalidade arrastar(atualizar)
        super.getPullToRefreshView().setEnabled(false);
        // carrega a progressBar
        super.getCircleProgressView().setVisibility(View.VISIBLE);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // A tap on the status area reaches onClick, which calls presenter.legend().
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        /* init presenter */
        this.setPresenter(new HistoricoNotificacaoPresenterImpl(super.getContext(), super.getActivity()));
        this.receiver = new HistoricoNotificacaoActivity.FirebaseMessagingReceiver();
        this.getPresenter().setPresenterUtil(new UtilPresenterImpl(super.getContext(), super.getActivity()));
        this.getPresenter().view(super.getRecyclerView(), super.getSearchView());
        this.getPresenter().setLogin(super.getLogin());
        this.getPresenter().setUsuarioLogado(super.getUsuarioLogado());
        super.toolbar(this.getPresenter().getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        // A new task is built on every call because an AsyncTask instance can execute only once;
        // this lets the receiver call task() repeatedly.
        ServicoTask servicoTask = this.getTask();
        // THREAD_POOL_EXECUTOR runs the load in parallel instead of on AsyncTask's serial default
        // executor.
        servicoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 146, this.presenter.getAreaFuncionalidade(), this.presenter.getUsuarioLogado());
    }

    public void setPresenter(HistoricoNotificacaoPresenter _presenter) {
        this.presenter = _presenter;
    }

    public HistoricoNotificacaoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void taskStarting() {
        /*
         * Fase inicial de start do ProgressBar (circular) view
         */
    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object _object) {
        // The result is an untyped list: element 0 holds the code and element 2 the records. A
        // list of a different shape makes these casts throw ClassCastException.
        List<Object> _objectsList = (List<Object>) _object;
        Integer _aField0 = (Integer) _objectsList.get(0); // cod subArea

        // Only code 146, the value task() sends, changes the screen; any other code leaves it as
        // it is.
        switch (_aField0) {
            case 146:
                List<HistoricoNotificacao> tipos = (List<HistoricoNotificacao>) _objectsList.get(2);

                // A non-empty list shows the search field and the rows, hides the spinner and the
                // empty views, and binds the records through presenter.adapter.
                if (!tipos.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchViewLL().setVisibility(View.VISIBLE);

                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);

                    super.getViewEmptyLL().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    this.getPresenter().adapter(tipos);
                } else {
                    // An empty list hides the search field and the list and shows the empty-state
                    // image and text instead.
                    super.getLinearVisible();
                    super.getSearchViewLL().setVisibility(View.GONE);

                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);

                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // Alpha is 0.255 * 255 = 65.025, truncated to 65 out of 255, so the icon is
                    // drawn at about a quarter opacity.
                    super.getImageViewEmpty().setImageAlpha((int) (0.255 * 255));
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
        /*
         * Metodo para colocar no meio do processamento em background e atualizar
         * seu estado.
         * Se o metodo execute da AsyncTask tiver publishProgress(valueProgress)
         */
    }

    @Override
    public void onCancelled() {
    }

    public ServicoTask getTask() {
        /* cria a task */
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<Object>(this, "Aguarde", "Carregando...");

        // The spinner's background circle takes the login's primary color before the notifier
        // receives it.
        int color = super.getLogin().primary();
        CircleProgressView circleProgressView = super.getCircleProgressView();
        circleProgressView.setBackgroundCircleColor(color);
        progressBarAsyncNotifier.setCircleProgressView(circleProgressView);
        progressBarAsyncNotifier.setCancelable(Boolean.FALSE); // bloqueia a acao de cancelamento

        return new ServicoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View _view) {
        // Only the status area's id triggers an action; any other view's click is ignored.
        switch (_view.getId()) {
            case R.id.activity_default_search_status_rl_for:
                this.presenter.legend();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver that onResume registered.
        this.unregisterReceiver(this.receiver);
    }

    // Reloads the list whenever a push notification event is broadcast.
    public class FirebaseMessagingReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread, since registerReceiver without a handler delivers
            // broadcasts there; task() builds a fresh ServicoTask and reloads the list.
            HistoricoNotificacaoActivity.this.task();
        }
    }
}
