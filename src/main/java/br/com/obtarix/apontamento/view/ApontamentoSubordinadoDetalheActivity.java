/*
 * Shows the detail records of one subordinate picked from the presenter, reloading them each time
 * the screen resumes. onCreate runs init and load, and onResume calls task(), which starts task
 * 172 for the detail list and task 173 for the approval movement types. taskCompleted branches on
 * the id in each result. An action outcome arriving as 174 shows a toast and calls task() again.
 * Pull-to-refresh also calls task().
 */
package br.com.obtarix.apontamento.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.apontamento.model.ApontamentoSubordinadoTask;
import br.com.obtarix.apontamento.presenter.ApontamentoSubordinadoDetalhePresenter;
import br.com.obtarix.apontamento.presenter.ApontamentoSubordinadoDetalhePresenterImpl;
import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class ApontamentoSubordinadoDetalheActivity extends AppBasePatternObtarixActivity
        implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, PullToRefreshView.OnRefreshListener {

    private ApontamentoSubordinadoDetalhePresenter presenter;
    private ApontamentoSubordinadoTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because task() runs here rather than in onCreate, data loads on first display and again
        // whenever the activity comes back to the foreground.
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        super.getPullToRefreshView().setOnRefreshListener(this);
        super.getFilterMenuLayout();
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {

        presenter = new ApontamentoSubordinadoDetalhePresenterImpl(getContext(), getActivity());
        presenter.setUtilPresenter(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(getApontamentoSubordinadoDetalheActivity());
        presenter.view(super.getRecyclerView());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.getApontamentoSubordinado();
        // The toolbar title is the selected subordinate's name, read after the user and login have
        // been given to the presenter.
        super.toolbar(presenter.getApontamentoSubordinado().getNome());
    }

    @Override
    public void task() {
        // Two separate task objects are built, each with its own progress notifier, and each
        // reports back on its own through taskCompleted under its id.
        this.task = getTask();
        // 172 receives the selected subordinate and the presenter's calendar, and 173 only the
        // area.
        this.task.execute(172, presenter.getApontamentoSubordinado(), presenter.getCalendar());
        this.task = getTask();
        this.task.execute(173, presenter.getAreaFuncionalidade());
    }

    public ApontamentoSubordinadoDetalheActivity getApontamentoSubordinadoDetalheActivity() {
        return this;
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

        // Same result shape as the list screen: the Integer id at index 0 and the payload at index
        // 1.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);
        switch (taskId) {
            // 172 returns the detail list wrapped in a TreatmentObtarix. Both an empty list and an
            // error show the message in a dialog.
            case 172:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarix.getIsReturn()) {
                    List<ApontamentoSubordinadosDetalhe> apontamentoSubordinadosDetalhes = ((List<ApontamentoSubordinadosDetalhe>) treatmentObtarix.getObject());
                    if (!apontamentoSubordinadosDetalhes.isEmpty()) {
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.VISIBLE);
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getFilterMenuLayout().setVisibility(View.GONE);
                        presenter.adapter(apontamentoSubordinadosDetalhes);
                    } else {
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.GONE);
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getFilterMenuLayout().setVisibility(View.GONE);
                        presenter.dialog(treatmentObtarix.getMensagem(), true);
                    }
                } else {
                    presenter.dialog(treatmentObtarix.getMensagem(), true);
                }
                // Only the spinner is stopped; pull-to-refresh stays enabled so onRefresh can
                // reload.
                super.getPullToRefreshView().setRefreshing(false);
                break;
            case 173:
                // For 173 the payload list is stored on the presenter without touching any view.
                presenter.setListTipoDeslocamentoAprovacao((List) resultTask.get(1));
                break;
            // 174 reports the outcome of an action. Success toasts as SUCCESS, error as WARNING.
            // Both cases then rerun 172 and 173 to reload the data.
            case 174:
                TreatmentObtarix treatmentDeslocamento = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentDeslocamento.getIsReturn())
                    presenter.toast(treatmentDeslocamento.getMensagem(), TastyToast.SUCCESS);
                else
                    presenter.toast(treatmentDeslocamento.getMensagem(), TastyToast.WARNING);
                task();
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

    public ApontamentoSubordinadoTask getTask() {

        // Each call returns a new task with a non-cancelable progress notifier, so task() can
        // start two at once.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando dados.");
        progressBarAsyncNotifier.setCancelable(false);
        return new ApontamentoSubordinadoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        // Only the "for" status slot has a listener on this screen, and a click on it opens the
        // legend.
        switch (v.getId()) {
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull reruns both 172 and 173, not just the detail list.
        task();
    }
}
