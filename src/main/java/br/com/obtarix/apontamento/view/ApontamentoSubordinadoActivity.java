/*
 * Shows a list of subordinates' records, split into tabs, with a date picker and a legend.
 * onCreate sets up the inherited views in init, builds and wires the presenter in load, and then
 * starts task 369 in task(). load must run before task(), because task() dereferences the
 * presenter. Each task result comes back through taskCompleted, which branches on the integer id
 * it carries. Results of 171 are merged into apontamentoSubordinadosAux by findDuplicates, so a
 * user id appears only once across successive loads.
 */
package br.com.obtarix.apontamento.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBaseTabReleaseActivity;
import br.com.obtarix.R;
import br.com.obtarix.apontamento.model.ApontamentoSubordinadoTask;
import br.com.obtarix.apontamento.presenter.ApontamentoSubordinadoPresenter;
import br.com.obtarix.apontamento.presenter.ApontamentoSubordinadoPresenterImpl;
import br.com.obtarix.db.ApontamentoSubordinado;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class ApontamentoSubordinadoActivity extends AppBaseTabReleaseActivity
        implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, PullToRefreshView.OnRefreshListener {

    private ApontamentoSubordinadoPresenter presenter;
    private ApontamentoSubordinadoTask task;
    /**
     * Holds the merged result of every 171 load so far, with at most one entry per user id once
     * findDuplicates has run; an empty 171 result leaves it untouched.
     */
    private List<ApontamentoSubordinado> apontamentoSubordinadosAux = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        super.getPullToRefreshView().setOnRefreshListener(this);
        super.getFilterMenuLayout();
        // Status slots "three" and "for" get an icon and a legend, their counter text is hidden,
        // and their click goes to onClick, which tells them apart by view id.
        super.getStatusThree().setImageResource(R.drawable.ic_calendar_blank_24dp);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusLegendThree().setText("Data");
        super.getStatusRLThree().setOnClickListener(this);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
        super.getTab().setVisibility(View.VISIBLE);
        super.getTabStyle().setVisibility(View.VISIBLE);
    }

    @Override
    public void load() {
        // The presenter is created here and is used by every later step, including task() and
        // taskCompleted.
        presenter = new ApontamentoSubordinadoPresenterImpl(getContext(), getActivity());
        presenter.setUtilPresenter(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(getApontamentoSubordinadoActivity());
        presenter.view(super.getRecyclerView(), super.getSearchView(), super.getTab(), super.getTabStyle());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        // The toolbar title comes from the presenter's area, so the presenter must already hold
        // its context and user.
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        // The calendar is copied from the util presenter onto this presenter before the task
        // starts.
        presenter.setCalendar(presenter.getPresenterUtil().getCalendar());
        this.task = getTask();
        // The first argument is the task id; it comes back as element 0 of the result so
        // taskCompleted can route it.
        this.task.execute(369, presenter.getAreaFuncionalidade(), presenter.getUsuarioLogado());
    }

    public ApontamentoSubordinadoActivity getApontamentoSubordinadoActivity() {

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
        // The result is a list with the Integer task id at index 0 and the payload at index 1; any
        // other shape makes these unchecked casts fail with ClassCastException.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);
        switch (taskId) {
            case 369:
                // For 369 the payload is a list that fills the tabs first, and tab() then builds
                // from it.
                presenter.tabFilial((List) resultTask.get(1));
                presenter.tab();
                break;
            case 370:
                List<ApontamentoSubordinado> apontamentoSubordinados = (List<ApontamentoSubordinado>) resultTask.get(1);
                presenter.adapter(apontamentoSubordinados);
                break;
            case 171:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // A true getIsReturn skips the list entirely and only shows the message in a
                // dialog with true as its flag.
                if (!treatmentObtarix.getIsReturn()) {
                    List<ApontamentoSubordinado> apontamentoSubordinadoTask = ((List<ApontamentoSubordinado>) treatmentObtarix.getObject());
                    if (!apontamentoSubordinadoTask.isEmpty()) {
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.VISIBLE);
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getFilterMenuLayout().setVisibility(View.GONE);
                        // The adapter gets the merged list from findDuplicates, not the raw batch.
                        presenter.adapter(findDuplicates(apontamentoSubordinadoTask));
                    } else {
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.GONE);
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getFilterMenuLayout().setVisibility(View.GONE);
                        // An empty batch goes to the adapter as is, so the accumulated list is not
                        // merged or cleared.
                        presenter.adapter(apontamentoSubordinadoTask);
                        presenter.dialog("Não há resultado - " + treatmentObtarix.getMensagem(), false);
                    }
                } else {
                    presenter.dialog(treatmentObtarix.getMensagem(), true);
                }
                // Every 171 result, in all three branches, stops the refresh spinner and disables
                // pull-to-refresh.
                super.getPullToRefreshView().setEnabled(false);
                super.getPullToRefreshView().setRefreshing(false);
                break;

            default:
                break;
        }
    }

    // Merges the new items into the accumulated list, keeping one entry per user id: a user's
    // newer record takes the place of the one kept before.
    public List<ApontamentoSubordinado> findDuplicates(List<ApontamentoSubordinado> apontamentoSubordinadoList) {
        apontamentoSubordinadosAux.addAll(apontamentoSubordinadoList);
        List<ApontamentoSubordinado> apontamentoSubordinados = new ArrayList<>();
        List<Integer> arrayList = new ArrayList<>();
        // The first record for a user id fixes that id's position, and a later record with the
        // same id overwrites that slot. Example: aux [A(1), B(2)] plus new [C(1)] gives [A, B, C],
        // then [C, B].
        for (ApontamentoSubordinado apontamentoSubordinado : apontamentoSubordinadosAux) {
            if (!arrayList.contains(apontamentoSubordinado.getIdUsuario())) {
                arrayList.add(apontamentoSubordinado.getIdUsuario());
                apontamentoSubordinados.add(apontamentoSubordinado);
            } else {
                apontamentoSubordinados.set(arrayList.indexOf(apontamentoSubordinado.getIdUsuario()), apontamentoSubordinado);
            }
        }
        // The merged list is copied back into the field and the field itself is returned, so the
        // adapter holds the same list object that the next merge clears and refills.
        apontamentoSubordinadosAux.clear();
        apontamentoSubordinadosAux.addAll(apontamentoSubordinados);
        return apontamentoSubordinadosAux;
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    public ApontamentoSubordinadoTask getTask() {
        // Each call builds a new task with its own non-cancelable progress notifier showing a wait
        // message.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando dados.");
        progressBarAsyncNotifier.setCancelable(false);
        return new ApontamentoSubordinadoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.activity_default_search_status_rl_three:
                presenter.datePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
    }
}
