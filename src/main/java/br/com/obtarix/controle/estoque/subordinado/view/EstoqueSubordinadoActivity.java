/*
 * Lists the subordinates for the current stock area. onCreate runs init, load and task in that
 * order: init prepares the base screen widgets, load builds and wires the presenter, and task
 * starts an EstoqueTask tagged with code 30. taskCompleted reads the code back from the result,
 * switches the screen between the list and the empty message, and passes non-empty lists to the
 * presenter's adapter. Tapping the status row asks the presenter to show its legend.
 */
package br.com.obtarix.controle.estoque.subordinado.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.controle.estoque.AppBaseObtarixEstoqueActivity;
import br.com.obtarix.controle.estoque.model.EstoqueTask;
import br.com.obtarix.controle.estoque.subordinado.presenter.EstoqueSubordinadoPresenter;
import br.com.obtarix.controle.estoque.subordinado.presenter.EstoqueSubordinadoPresenterImpl;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class EstoqueSubordinadoActivity extends AppBaseObtarixEstoqueActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    private EstoqueSubordinadoPresenter presenter;
    private EstoqueTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
        // load must run before task, because task reads this.presenter; reversing the two calls
        // would dereference a null presenter.
        this.load();
        this.task();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh is turned off because the list is loaded only once, from onCreate.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout();

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText(("Info"));
        // The activity is its own click listener, so taps on this row arrive at onClick, which
        // routes them by view id.
        super.getStatusRLFor().setOnClickListener(this);

        super.toolbar("Subordinado");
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
    public void load() {
        // The presenter gets its helper, the activity and the widgets before any task result can
        // reach presenter.adapter.
        this.presenter = new EstoqueSubordinadoPresenterImpl(this.getContext(), this.getActivity());
        this.presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));
        this.presenter.setClass(this);
        this.presenter.view(super.getRecyclerView(), super.getSearchView());
        this.presenter.getAreaFuncionalidade();
    }

    @Override
    public void task() {
        this.task = this.getTask();
        // Code 30 tags this request, and taskCompleted switches on the same number at index 0 of
        // the result, so the two must stay equal.
        this.task.execute(30, this.presenter.getAreaFuncionalidade());
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // The result must be a List holding an int code at index 0 and the payload at index 1, for
        // example [30, subordinados]; any other shape fails the casts, and codes other than 30 are
        // ignored.
        List<Object> resultTask = (List<Object>) result;
        switch ((int) resultTask.get(0)){
            case 30:
                List<Subordinado> subordinados = (List<Subordinado>) resultTask.get(1);
                // Both branches hide the progress circle and the filter menu; the search view and
                // list are shown only when data exists, otherwise only the empty-state text is
                // shown.
                if(!subordinados.isEmpty()){
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    this.presenter.adapter(subordinados);
                }else{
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

    public EstoqueTask getTask() {
        // Each call builds a new EstoqueTask whose progress dialog cannot be dismissed, so the
        // user waits until the load finishes.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new EstoqueTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        // Only the status row id is handled; taps on any other view do nothing.
        switch (v.getId()) {
            case R.id.activity_default_search_status_rl_for:
                this.presenter.legend();
                break;
        }
    }

}
