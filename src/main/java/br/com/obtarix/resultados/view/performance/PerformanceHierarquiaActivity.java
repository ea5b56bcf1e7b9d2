/*
 * Loads the performance hierarchy below the logged user and routes on the one result. onCreate
 * runs init, load and task in order. load must come before task, because task formats today's date
 * through the presenter's util that load installs. Request 275 carries the company, the user, the
 * position type and today's date. taskCompleted then fills the list, opens
 * PerformanceUsuarioActivity for a user with no one below, or shows a warning and closes.
 */
package br.com.obtarix.resultados.view.performance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.PerformanceHierarquia;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.presenter.PerformanceHierarquiaPresenter;
import br.com.obtarix.resultados.presenter.PerformanceHierarquiaPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Hierarchy of the logged user (sub-feature). Request 275 brings the users below the one asked
 * for; when the answer is a single user id (a user with no one below), that user's screen
 * (PerformanceUsuarioActivity) opens.
 */
public class PerformanceHierarquiaActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object> {

    private PerformanceHierarquiaPresenter presenter;
    private ResultadosTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // With pull-to-refresh disabled, request 275 runs only from onCreate.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
    }

    @Override
    public void load() {
        // A new presenter gets its util presenter and the logged user here. task reads that util,
        // so this has to come first.
        presenter = new PerformanceHierarquiaPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.view(super.getRecyclerView(), super.getSearchView());
        // The toolbar title comes from the sub-feature only when the presenter has one.
        if (presenter.getSubFuncionalidade() != null)
            super.toolbar(presenter.getSubFuncionalidade().getNome());
    }

    @Override
    public void task() {
        this.task = getTask();
        // The arguments differ from the goal hierarchy: the company id comes before the user id,
        // then the position type. The date is the current day as year-month-day text, so the
        // hierarchy is always asked for today.
        this.task.execute(275, super.getUsuarioLogado().getIdEmpresa(), super.getUsuarioLogado().getIdUsuario(), super.getUsuarioLogado().getIdTipoCargo(), presenter.getPresenterUtil().dDateFormat(new java.util.Date().getTime(), "yyyy-MM-dd"));
    }

    public ResultadosTask getTask() {
        // Every call gives a new task bound to a new progress notifier that shows the loading
        // strings.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this,
                getString(R.string.bottom_navigation_activity_aguarde), getString(R.string.bottom_navigation_activity_carregando));
        return new ResultadosTask(progressBarAsyncNotifier);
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
     * 275: index 1 is the TreatmentObtarix; its object is either the user id (Integer) to open or
     * the list of users below.
     */
    @Override
    public void taskCompleted(Object result) {
        // Index 0 of the result list is the request code. Only 275 is handled, and other codes are
        // ignored.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 275:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // When the return flag is set, the message is shown as a warning and the screen
                // finishes without showing a list.
                if (treatmentObtarix.getIsReturn()) {
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
                    presenter.finish();
                } else if (treatmentObtarix.getObject() instanceof Integer) {
                    // A single Integer is the id of a user with no one below. That user's screen
                    // opens with the id, the sub-feature and the area, and this screen finishes.
                    Intent intent = new Intent(getContext(), PerformanceUsuarioActivity.class);
                    intent.putExtra(EnumKeyExtra.INTEGER.getValues(), (Integer) treatmentObtarix.getObject());
                    intent.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), presenter.getSubFuncionalidade());
                    // The area is taken from the presenter rather than read again from this
                    // intent.
                    intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                    startActivity(intent);
                    presenter.finish();
                } else {
                    // The loading view is replaced by the list: the recycler becomes visible, and
                    // the empty text and progress circle are hidden.
                    super.getLinearVisible();
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    // This unchecked cast only works when the object is a List; it is not checked
                    // here.
                    presenter.adapter((List<PerformanceHierarquia>) treatmentObtarix.getObject());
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
}
