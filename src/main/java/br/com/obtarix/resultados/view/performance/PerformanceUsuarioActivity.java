/*
 * Shows one user's performance rows for a day and lets the user filter or sort them. onCreate runs
 * init, load and task in order. init wires both buttons to this activity as the click listener.
 * load creates the presenter, gives it a Calendar and sets the icon on the floating button. task
 * uses that presenter to send request 219. taskCompleted then hands rows to the presenter: list
 * rows for 219 and for the sort codes, and detail rows for 220, which draws them in its dialog
 * methods.
 */
package br.com.obtarix.resultados.view.performance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.PerformanceUsuario;
import br.com.obtarix.db.PerformanceUsuarioDetalhe;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.presenter.PerformanceUsuarioPresenter;
import br.com.obtarix.resultados.presenter.PerformanceUsuarioPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.Calendar;
import java.util.List;

/**
 * Results of one user (the id comes in the intent) on a day: request 219 for the list, 220 for
 * the detail of a row; the filter button picks another day, the status button orders the list.
 */
public class PerformanceUsuarioActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    private PerformanceUsuarioPresenter presenter;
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
        // Refresh is disabled, so new data comes only through the filter and order buttons.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        // Unlike the hierarchy screens, both floating layouts stay visible. The main button gets a
        // listener for the filter, and the status row gets one for ordering.
        super.getFloatingActionLayout().setVisibility(View.VISIBLE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        super.getFloatingActionLayout().setOnClickListener(this);
        // The status slot is reused as an order control: filter-list icon plus the order legend.
        super.getStatusFor().setImageResource(R.drawable.ic_filter_list_black_24dp);
        super.getStatusLegendFor().setText(getString(R.string.local_pesquisa_activity_ordem));
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new PerformanceUsuarioPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.view(super.getRecyclerView(), super.getSearchView());
        // A Calendar for the current moment is handed to the presenter after the util presenter is
        // set.
        presenter.setCalendar(Calendar.getInstance());
        if (presenter.getSubFuncionalidade() != null)
            super.toolbar(presenter.getSubFuncionalidade().getNome());
        // The icon is set here rather than in init because it is fetched through the presenter's
        // util, which exists only after load.
        super.getFloatingActionLayout().setIconDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_filter_list_black_24dp));
    }

    @Override
    public void task() {
        this.task = getTask();
        // The request carries the sub-feature, the logged user, the target user id from the
        // presenter and today's date. The first load uses a new Calendar, not the presenter's, so
        // it always opens on the current day.
        this.task.execute(219, presenter.getSubFuncionalidade(), presenter.getUsuarioLogado(), presenter.getIdUsuario(),
                presenter.getUtilPresenter().dDateFormat(Calendar.getInstance().getTime(), "yyyy-MM-dd"));
    }

    public ResultadosTask getTask() {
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
    public void onClick(View v) {
        // Only the floating button opens the filter. Any other click, including the status row,
        // triggers ordering.
        if (v == super.getFloatingActionLayout())
            presenter.filtro();
        else
            presenter.order();
    }

    @Override
    public void taskStarting() {
    }

    /**
     * 219 and 220: index 1 is the TreatmentObtarix of the request, index 2 the stored rows.
     * 241/244/245/268 (ordering): index 1 is the ordered list.
     */
    @Override
    public void taskCompleted(Object result) {
        // Index 0 is the request code, and the fields after it depend on that code.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 219: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // A warning on 219 does not stop the list. The stored rows at index 2 are still
                // shown, and the spinner is hidden either way.
                if (treatmentObtarix.getIsReturn())
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
                super.getLinearVisible();
                super.getCircleProgressView().setVisibility(View.GONE);
                presenter.dialogD((List<PerformanceUsuario>) resultTask.get(2));
                break;
            }
            case 220: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // For 220 the detail dialog opens only when the request returned without a
                // warning.
                if (treatmentObtarix.getIsReturn())
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
                else
                    presenter.dialogUD((List<PerformanceUsuarioDetalhe>) resultTask.get(2));
                break;
            }
            // The sort codes bring only the ordered list at index 1, so the list is redrawn
            // without changing visibility.
            case 241:
            case 244:
            case 245:
            case 268:
                presenter.dialogD((List<PerformanceUsuario>) resultTask.get(1));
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
