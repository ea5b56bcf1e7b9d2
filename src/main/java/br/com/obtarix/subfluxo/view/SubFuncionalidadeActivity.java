/*
 * Shows a grid of sub-functions for one functional area and lets the user open each of them.
 * onCreate runs init, load and task in that order. init wires the third and fourth status slots of
 * the base layout to onClick, and load builds the presenter and binds it to the grid. task starts
 * a background FluxoTask that reports back through taskCompleted. That method either hands the
 * loaded list to the presenter's adapter or shows the empty-state text instead.
 */
package br.com.obtarix.subfluxo.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.subfluxo.AppBaseObtarixSubFuncionalidadeActivity;
import br.com.obtarix.subfluxo.model.FluxoTask;
import br.com.obtarix.subfluxo.presenter.FluxoSubFuncionalidadePresenter;
import br.com.obtarix.subfluxo.presenter.FluxoSubFuncionalidadePresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class SubFuncionalidadeActivity extends AppBaseObtarixSubFuncionalidadeActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Created in load and never replaced afterwards; task, taskCompleted and onClick all
     * dereference it, so none of them may run before load.
     */
    private FluxoSubFuncionalidadePresenter presenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: load must run before task, because task reads the area id through
        // getPresenter(), which is still null until load assigns it.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getLogin(); //Login
        super.getSearchViewLL();
        super.getSearchView();
        // The third status slot becomes a "Lista" button with a grid icon; its counter text is
        // hidden, and taps reach onClick, which toggles the grid layout.
        super.getStatusLegendThree().setText("Lista");
        super.getStatusThree().setImageResource(R.drawable.ic_baseline_grid_view_24);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusRLThree().setOnClickListener(this);

        // The fourth slot is set up the same way as an "Info" button, which onClick routes to the
        // info legend.
        super.getStatusLegendFor().setText("Info");
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusRLFor().setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void load() {
        // The activity passes itself as both the Context and the Activity, since getContext and
        // getActivity below each return this.
        setPresenter(new FluxoSubFuncionalidadePresenterImpl(getContext(), getActivity()));
        getPresenter().setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        // The presenter is given the base class's grid RecyclerView, which taskCompleted later
        // fills through presenter.adapter.
        getPresenter().view(super.getGridRecyclerView());
        // The toolbar title comes from the presenter's current area, so the area must already be
        // available when load runs.
        super.toolbar(getPresenter().getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        // A fresh FluxoTask is built on every call, because an AsyncTask instance can execute only
        // once.
        final FluxoTask fluxoTask = getTask();
        // The thread-pool executor lets this load run in parallel with other AsyncTasks instead of
        // queuing behind them. The request code 37 is the value taskCompleted matches on; the
        // second argument selects which area's sub-functions to load.
        fluxoTask.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                37,
                getPresenter()
                        .getAreaFuncionalidade()
                        .getIdTipoAreaFuncionalidade());
    }

    public FluxoSubFuncionalidadePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(FluxoSubFuncionalidadePresenter presenter) {
        this.presenter = presenter;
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
    public void taskCompleted(Object _object) {
        // The result is a list: index 0 holds the Integer request code and index 1 the payload. A
        // code other than 37 matches no case and is silently ignored.
        final List<Object> resultTask = (List<Object>) _object;
        Integer integer = (Integer) resultTask.get(0);
        switch (integer) {
            case 37:
                final List<SubFuncionalidade> subFuncionalidades = (List<SubFuncionalidade>) resultTask.get(1);
                // In both branches the container is shown and the progress circle and filter menu
                // are hidden. A non-empty list shows the grid and builds the adapter, while an
                // empty list hides the grid and shows the text view instead.
                if (!subFuncionalidades.isEmpty()) {
                    super.getRelativeLayout().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getGridRecyclerView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getAppCompatTextView().setVisibility(View.GONE);
                    presenter.adapter(subFuncionalidades);
                } else {
                    super.getRelativeLayout().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getGridRecyclerView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getAppCompatTextView().setVisibility(View.VISIBLE);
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

    public FluxoTask getTask() {
        // The notifier receives this activity as its runner plus two string resources, so the
        // progress UI and the taskCompleted callback are tied to this instance.
        final ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier =
                new ProgressBarAsyncNotifier<>(this, getString(R.string.sub_funcionalidadea_ctivity_dados), getString(R.string.sub_funcionalidadea_ctivity_carregando));
        return new FluxoTask(progressBarAsyncNotifier);

    }

    @Override
    public void onClick(View view) {
        // Only the two status slots wired in init reach this method; clicks from any other view id
        // do nothing.
        switch (view.getId()) {
            case R.id.activity_default_search_status_rl_three:
                getPresenter().gridLayout();
                break;
            case R.id.activity_default_search_status_rl_for:
                getPresenter().getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA);
                break;
        }
    }
}
