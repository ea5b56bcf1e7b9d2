/*
 * Shows the logged-in user's timeline entries in a list, loading them through background tasks.
 * onCreate looks up the views, builds the presenter, then runs a local query. If the local query
 * returns nothing, a web service query is chained. Pull-to-refresh runs the web service query
 * directly. Each task sends its request code back in element 0 of its result, and taskCompleted
 * switches on that code to fill the adapter, show an empty state or toast an error.
 */
package br.com.obtarix.resultados.view.timeline;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.db.MinhaLinhaTempo;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.resultados.AppBaseResultadosActivity;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.presenter.TimeLinePresenter;
import br.com.obtarix.resultados.presenter.TimeLinePresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoSubFuncionalidade;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import java.util.List;

public class TimeLineActivity extends AppBaseResultadosActivity implements InitMVP, IAsyncTaskRunner<Object>, PullToRefreshView.OnRefreshListener {

    /**
     * Request codes, passed as the first execute argument and read back from element 0 of the
     * result, so each must be distinct.
     */
    private static final int CONSULTAR_LINHA_DO_TEMPO_LOCAL = 40;
    private static final int CONSULTAR_LINHA_DO_TEMPO_WS = 41;
    /**
     * Message type given to presenter.toast when the web service reports an error.
     */
    private static final int TOAST_ERRO = 4;

    /**
     * Reassigned on every query, so onDestroy cancels only the most recent task.
     */
    private ResultadosTask task;
    private TimeLinePresenter presenter;
    private UtilPresenter presenterUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_time_line);
        super.onCreate(savedInstanceState);
        // Order matters: taskCompleted uses the presenter, so load must run before task starts the
        // first query.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getCircleProgressView();
        super.getRecyclerView();
        super.getPullToRefreshView().setOnRefreshListener(this);
    }

    @Override
    public void load() {
        presenter = new TimeLinePresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.view(super.getRecyclerView(), super.getCircleProgressView(), super.getSearchView());
        presenter.setTimeLineActivity(getTimeLineActivity());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        // Reads the name from the presenter, so this line must follow the presenter's
        // construction.
        super.toolbar(presenter.getSubFuncionalidade().getNome());
    }

    @Override
    public void task() {
        task = getAsyncTask(); //Inicializa Task
        // The local query passes only its request code, with no user or paging arguments.
        task.execute(CONSULTAR_LINHA_DO_TEMPO_LOCAL);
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

    /**
     * Element 0 of the result list is the request code passed to execute(). For the local query,
     * element 1 is the list. For the web service query, element 1 is a TreatmentObtarix and element
     * 2 is the list. Any other code is ignored.
     */
    @Override
    public void taskCompleted(Object result) {
        // The casts are unchecked, so a result of any other shape fails with ClassCastException.
        List<Object> resultTask = (List<Object>) result;
        Integer codigo = (Integer) resultTask.get(0);

        switch (codigo) {

            case CONSULTAR_LINHA_DO_TEMPO_LOCAL:

                List<MinhaLinhaTempo> minhaLinhaTempos = (List<MinhaLinhaTempo>) resultTask.get(1);
                // With an empty local list, the web service query is chained with the user id,
                // TimeLinePresenter.PAGER and the FALSE flag. With a non-empty list, the entries
                // go straight to the adapter.
                if (minhaLinhaTempos.isEmpty()) {
                    task = getAsyncTask(); //Inicializa Task
                    task.execute(CONSULTAR_LINHA_DO_TEMPO_WS, super.getUsuarioLogado().getIdUsuario(), TimeLinePresenter.PAGER, EnumTrueFalse.FALSE.isValue(), EnumTipoSubFuncionalidade.LINHA_DO_TEMPO.getType());
                } else {
                    presenter.adapter(minhaLinhaTempos);
                }
                // The spinner stops in both branches, even while the chained web service query is
                // still running.
                super.getPullToRefreshView().setRefreshing(false);
                break;

            case CONSULTAR_LINHA_DO_TEMPO_WS:

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // A true getIsReturn marks the error path: only the message is toasted and the
                // views keep their current visibility.
                if (!treatmentObtarix.getIsReturn()) {

                    List<MinhaLinhaTempo> linhaTempos = (List<MinhaLinhaTempo>) resultTask.get(2);
                    // A non-empty list hides the progress view and the empty-state views, and
                    // shows the list and the search status bar.
                    if (!linhaTempos.isEmpty()) {
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.VISIBLE);
                        super.getViewEmptyLL().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getImageViewEmpty().setVisibility(View.GONE);
                        super.getSearchStatusLL().setVisibility(View.VISIBLE);
                        presenter.adapter(linhaTempos);
                    } else {
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.GONE);
                        super.getViewEmptyLL().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getImageViewEmpty().setVisibility(View.VISIBLE);
                        // The empty state shows this drawable at alpha 65 out of 255, so it
                        // appears faded.
                        super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                        super.getImageViewEmpty().setImageAlpha(65);
                        super.getSearchStatusLL().setVisibility(View.GONE);
                    }

                } else {
                    presenter.toast(treatmentObtarix.getMensagem(), TOAST_ERRO);
                }
                super.getPullToRefreshView().setRefreshing(false);

                break;

        }

    }

    @Override
    public void taskProgressUpdate(Integer... values) {
        //implements abstract method
    }

    @Override
    public void onCancelled() {
        //implements abstract method
    }

    private TimeLineActivity getTimeLineActivity() {
        return this;
    }

    public ResultadosTask getAsyncTask() {
        // A new notifier and task are built for every query instead of reusing the field.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, "Dados", "Carregando...");
        return new ResultadosTask(progressBarAsyncNotifier);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate did not reach task() before the activity was destroyed.
        if (task != null) {
            task.cancel(true);
        }
    }

    @Override
    public void onRefresh() {
        task = getAsyncTask();
        // Same call as the chained query in taskCompleted, but with the TRUE flag.
        task.execute(CONSULTAR_LINHA_DO_TEMPO_WS, super.getUsuarioLogado().getIdUsuario(), TimeLinePresenter.PAGER, EnumTrueFalse.TRUE.isValue(), EnumTipoSubFuncionalidade.LINHA_DO_TEMPO.getType());
    }
}
