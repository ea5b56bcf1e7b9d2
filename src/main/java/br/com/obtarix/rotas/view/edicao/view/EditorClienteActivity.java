/*
 * Shows a searchable list of Cliente records, filled once by a background RotaTask. onCreate runs
 * init, load and task in that order. init adjusts the inherited screen widgets. load builds the
 * presenter and gives it the fragment manager, the helper objects and the recycler and search
 * views. task starts request code 56, and taskCompleted then reads the code and the client list
 * from the result and either hands the list to the presenter's adapter or shows the empty-list
 * text.
 */
package br.com.obtarix.rotas.view.edicao.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.rotas.model.RotaTask;
import br.com.obtarix.rotas.view.edicao.presenter.EditorClientePresenter;
import br.com.obtarix.rotas.view.edicao.presenter.EditorClientePresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class EditorClienteActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>,
        View.OnClickListener {

    private RotaTask task;
    private EditorClientePresenter presenter;
    private UtilPresenter presenterUtil;
    private GoogleApiHelper googleApiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // load must come before task, because taskCompleted calls presenter.adapter and a result
        // arriving while presenter is still null would fail.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        super.getPullToRefreshView();
        // The list is loaded only once, from onCreate, so the pull-to-refresh gesture is switched
        // off.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusRLFor().setVisibility(View.VISIBLE);
    }

    @Override
    public void load() {
        presenter = new EditorClientePresenterImpl(getContext(), getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());
        googleApiHelper = new GoogleApiHelper(getContext());
        presenter.fragmentManager(getSupportFragmentManager());
        presenter.presenter(presenterUtil, googleApiHelper);
        presenter.view(super.getRecyclerView(), super.getSearchView());
        // The toolbar title is read through the presenter, so this line needs the presenter
        // created above.
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }


    @Override
    public void task() {
        task = getTask();
        // 56 tags this request; taskCompleted matches it against the first element of the result
        // list.
        task.execute(56);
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void taskCompleted(final Object result) {
        // The result is expected as a list whose element 0 is the Integer request code and element
        // 1 the payload; the casts are unchecked, so a result of another shape throws
        // ClassCastException.
        List<Object> objects = (List<Object>) result;
        switch ((Integer) objects.get(0)) {
            case 56:
                List<Cliente> clientes = (List<Cliente>) objects.get(1);
                // Both branches hide the spinner and the filter menu. With three clients, for
                // example, the search view and list are shown and all three go to the adapter;
                // with none, only the empty-list text is visible.
                if (!clientes.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    presenter.adapter(clientes);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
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

    public RotaTask getTask() {
        // A new task and notifier are built on each call, with this activity passed as the runner
        // along with the title and message shown while loading.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<Object>(this, "Aguarde", "Carregando dados...");
        return new RotaTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {

    }

}
