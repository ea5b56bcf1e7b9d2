/*
 * Shows a repository of media grouped by tab type, driven by a RepositorioPresenter that owns the
 * two recycler views and the search view. onCreate binds the views and hides parts of a shared
 * base layout, then configures the presenter. It then starts a MaterialTask with request code 286
 * on the thread pool. taskCompleted reads the request code from element 0 of the returned list and
 * hands the tab types or media items to the presenter's adapters, or shows an alert when a list is
 * empty.
 */
package br.com.obtarix.treinamento.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.RepositorioMidia;
import br.com.obtarix.db.TipoTabRepositorioMidia;
import br.com.obtarix.presenter.FilePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.treinamento.model.MaterialTask;
import br.com.obtarix.treinamento.presenter.RepositorioPresenter;
import br.com.obtarix.treinamento.presenter.RepositorioPresenterImpl;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class RepositorioActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner {

    private RepositorioPresenter presenter;
    private RecyclerView _recycler_view_tab, _recycler_view_repositorio;
    private PullToRefreshView _pullToRefresh;
    private SearchView _searchView;
    private FilterMenuLayout _menuLayout;
    private LinearLayout _layout_float, _layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repositorio);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        _recycler_view_tab = (RecyclerView) findViewById(R.id.activity_repositorio_recycler_view_tab);
        _recycler_view_repositorio = (RecyclerView) findViewById(R.id.app_base_default_layout_recycler_view);
        _pullToRefresh = (PullToRefreshView) findViewById(R.id.app_base_default_layout_pull_to_refresh);
        _pullToRefresh.setEnabled(false);
        _searchView = (SearchView) findViewById(R.id.app_base_default_layout_search_view);
        _menuLayout = (FilterMenuLayout) findViewById(R.id.app_base_default_layout_filter_menu);
        _menuLayout.setVisibility(View.GONE);
        _layout_float = (LinearLayout) findViewById(R.id.app_base_default_layout_floating_action_layout_ll);
        _layout_float.setVisibility(View.GONE);
        _layout = (LinearLayout) findViewById(R.id.app_base_default_layout_ll);
        _layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void load() {
        presenter = new RepositorioPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterFile(new FilePresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.view(_recycler_view_tab, _recycler_view_repositorio, _searchView);
        presenter.getTipoTabRepositorio();
        // The toolbar title comes from the presenter's sub-feature, so getSubFuncionalidade must
        // return a non-null value once setup finishes.
        super.toolbar(presenter.getSubFuncionalidade().getNome());
    }

    @Override
    public void task() {
        MaterialTask materialTask = getTask();
        // With THREAD_POOL_EXECUTOR this load runs alongside other AsyncTasks instead of queuing
        // on the default serial executor; the task gets the sub-feature's area.
        materialTask.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                286,
                presenter.getSubFuncionalidade().getAreaFuncionalidade());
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
    public void taskCompleted(Object object) {
        List<Object> objects = (List<Object>) object;

        switch ((Integer) objects.get(0)) {
            // Element 1 is the list of tab types; an empty list shows an alert and leaves the tabs
            // without an adapter.
            case 286:
                List<TipoTabRepositorioMidia> tipoTabRepositorioMidias = (List<TipoTabRepositorioMidia>) objects.get(1);
                if (!tipoTabRepositorioMidias.isEmpty()) {
                    presenter.adapterTab(tipoTabRepositorioMidias);
                } else {
                    presenter.dialog(getString(R.string.repositorio_activity_alerta), getString(R.string.repositorio_activity_nao_ha_repositorio), true);
                }
                break;

            // Element 1 is the list of media; when it is empty, an empty list still goes to the
            // adapter so earlier items are replaced, and then an alert is shown.
            case 285:
                List<RepositorioMidia> repositorioMidias = (List<RepositorioMidia>) objects.get(1);
                if (!repositorioMidias.isEmpty()) {
                    presenter.adapterRepositorio(repositorioMidias);
                } else {
                    presenter.adapterRepositorio(new ArrayList<>());
                    presenter.dialog(getString(R.string.repositorio_activity_alerta), getString(R.string.repositorio_activity_nao_ha_repositorio), false);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... progress) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Returns a new task with its own progress notifier on each call, because a started AsyncTask
     * cannot be executed again.
     */
    public MaterialTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, getString(R.string.repositorio_activity_aguarde), getString(R.string.repositorio_activity_carregando));
        return new MaterialTask(progressBarAsyncNotifier);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
