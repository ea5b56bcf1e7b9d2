/*
 * Runs the screen in three steps from onCreate: init adjusts the shared base layout, load builds
 * and wires PlanoAulaPresenterImpl, and task starts a PlanoAulaTask in the background. The result
 * comes back through taskCompleted as a list holding an operation code and the loaded items, and
 * decides between handing the items to the presenter's adapter and showing an empty-state text and
 * image. The status row's click is routed through onClick to the presenter's legend.
 */
package br.com.obtarix.planoaula.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.PlanoAula;
import br.com.obtarix.planoaula.model.PlanoAulaTask;
import br.com.obtarix.planoaula.presenter.PlanoAulaPresenter;
import br.com.obtarix.planoaula.presenter.PlanoAulaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

/**
 * Lists the PlanoAula items for the area and turma in the launching intent (every class's from the
 * home tile, which gives no turma). It loads them with PlanoAulaTask and then shows either the list
 * or an empty-state message.
 */
public class PlanoAulaActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    private PlanoAulaPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // load must run before task, which reads the area and turma through the presenter that
        // load creates.
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFloatingActionLayout().setOnClickListener(this);
        // The status row is reused as an info button: green info icon, count text hidden, label
        // "Info", and its clicks go to onClick.
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        // The activity serves as both Context and Activity; the helper is set before view(), and
        // the toolbar title is computed only after the presenter exists, since titulo reads it.
        this.presenter = new PlanoAulaPresenterImpl(getContext(), getActivity());
        this.presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        this.presenter.setClass(this);
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
        this.presenter.setLogin(super.getLogin());
        this.presenter.view(super.getRecyclerView(), super.getSearchView());
        super.toolbar(titulo());
        super.getFloatingActionLayout().setIconDrawable(
                this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));
    }

    /** The sub-feature's name from a class's menu; the tile's name from the home grid (no class). */
    private String titulo() {
        // Falls back to the area's getFuncionalidade, so the area extra must be present whenever
        // the sub-feature extra is absent.
        return this.presenter.getSubFuncionalidade() != null ? this.presenter.getSubFuncionalidade().getNome()
                : this.presenter.getAreaFuncionalidade().getFuncionalidade();
    }

    @Override
    public void task() {
        // A fresh task is built on each call because an AsyncTask instance can be executed only
        // once.
        PlanoAulaTask planoAulaTask = getTask();
        // THREAD_POOL_EXECUTOR lets this load run in parallel with other AsyncTasks instead of
        // queuing on the default serial executor; 291 is the operation code taskCompleted switches
        // on, so both places must use the same value, and the turma passed here may be null.
        planoAulaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 291,
                this.presenter.getAreaFuncionalidade(), this.presenter.getTurma());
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
    public void taskCompleted(Object curOperation) {
        // The result is an untyped list: index 0 holds the operation code, index 1 the payload;
        // these casts throw ClassCastException if the task returns another shape.
        List<Object> result = (List<Object>) curOperation;
        Integer operation = (Integer) result.get(0);

        switch (operation) {
            case 291:
                List<PlanoAula> planoAulas = (List<PlanoAula>) result.get(1);
                // Non-empty: hide the progress circle and empty-state views, show the search box
                // and list, and let the presenter create or refresh the adapter.
                if (!planoAulas.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    this.presenter.adapter(planoAulas);
                } else {
                    // Empty: the search box and list are hidden too, since there is nothing to
                    // filter, and the message joins the plano_aula_nao_ha string, a space and the
                    // same title used in the toolbar.
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                    super.getTextViewEmpty().setText(this.presenter.getPresenterUtil().contact(
                                this.presenter.getPresenterUtil().messageStyle(
                                        getString(R.string.plano_aula_nao_ha) + UtilPresenter.SPACE +
                                                titulo(),
                                        Integer.valueOf(-16777216), Integer.valueOf(0), Float.valueOf(1.0F))
                    ));
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(this.presenter.getPresenterUtil().getDrawable(
                            R.drawable.ic_clipboards_003));
                    // Alpha 65 on the 0 to 255 scale draws the empty-state image mostly
                    // transparent.
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    public PlanoAulaTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this,
                getString(R.string.plano_aula_aguarde), getString(R.string.plano_aula_carregando));
        // Each task gets its own progress notifier, marked non-cancelable.
        progressBarAsyncNotifier.setCancelable(false);
        return new PlanoAulaTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the status row registered in init is handled here; it shows the legend through
            // the presenter.
            case R.id.activity_default_search_status_rl_for:
                this.presenter.legend();
                break;
            default:
                break;
        }
    }
}
