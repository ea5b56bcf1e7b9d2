/*
 * Screen that lists the logged user's subordinates for the ideal PDV survey. onCreate runs init,
 * which sets up inherited widgets and the filter menu. It then runs load, which creates and wires
 * the two presenters and titles the toolbar with the form name. Last, task starts a PesquisaTask
 * under id 30. Results come back through taskCompleted, which either hands the list to the
 * presenter's adapter or shows the empty view. A tap on the status area shows the legend, and the
 * menu's observation icon opens the coaching questionnaire for the logged user.
 */
package br.com.obtarix.pesquisa.view.ideal.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.ideal.presenter.IdealPresenter;
import br.com.obtarix.pesquisa.view.ideal.presenter.IdealPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.menu.FilterMenu;
import br.com.obtarix.util.view.menu.FilterMenuLayout;

import java.util.List;

public class IdealActivity extends AppBasePesquisaActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, FilterMenu.OnMenuChangeListener {

    private IdealPresenter presenter;
    private UtilPresenter presenterUtil;
    private List<Subordinado> subordinados;
    /**
     * Held so the running task stays referenced; taskCompleted receives its result.
     */
    private PesquisaTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.init();
        // load must precede task because taskCompleted calls presenter.adapter, and the presenter
        // is created in load.
        this.load();
        this.task();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows are rebound on return so a questionnaire saved on the coaching screen shows its
        // done icon, since each bind re-queries saved answers. The adapter is null until the first
        // non-empty result arrives, hence the guard.
        if (presenter != null && presenter.getAdapter() != null) {
            presenter.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getSearchViewLL();
        super.getRecyclerView();
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout();
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // Taps on the status area reach onClick, which shows the legend.
        super.getStatusRLFor().setOnClickListener(this);
        super.layoutInflater(R.layout.layout_item_view_menu_filter);
        // Attaches a single observation icon item with this activity as listener; onMenuItemClick
        // handles it.
        this.menu(super.getFilterMenuLayout());
    }

    @Override
    public void load() {
        presenter = new IdealPresenterImpl(this.getContext(), this.getActivity());
        presenterUtil = new UtilPresenterImpl(this.getContext(), this.getActivity());
        // Must come before any adapter call, which dereferences the presenter's recycler view.
        presenter.view(super.getRecyclerView());
        // Gives the presenter the logged user, which team and getSubordinadoFake need.
        presenter.objs(this.getIdealActivity(), super.getUsuarioLogado());
        presenter.presenters(presenterUtil);
        presenterUtil.onScrollStateChanged(super.getFilterMenuLayout(), super.getRecyclerView());
        // The form comes from the intent extra; if it is absent, getNome throws here.
        super.toolbar(presenter.getFormulario().getNome());
    }

    private IdealActivity getIdealActivity()  {
        return this;
    }

    @Override
    public void task() {
        this.task = this.getTask(true);
        // The value 30 is the id that taskCompleted expects at index 0 of the result; changing one
        // without the other drops the result.
        this.task.execute(30);
    }

    private FilterMenu menu(FilterMenuLayout menuLayout) {
        return new FilterMenu.Builder(this)
                .addItem(super.icon(EnumTypeIcon.ICON_OBSERVACAO))
                .attach(menuLayout)
                .withListener(this)
                .build();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public Activity getActivity() {
        return super.getActivity();
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // The result is expected as a list whose element 0 is the Integer task id and element 1 is
        // the List of Subordinado.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);
        if (taskId == 30) {
            subordinados = (List<Subordinado>) resultTask.get(1);
            // Non-empty: show search and list and hide the progress and empty views. Empty: show
            // only the empty text view.
            if (!subordinados.isEmpty()) {
                super.getLinearVisible();
                super.getSearchView().setVisibility(View.VISIBLE);
                super.getSearchViewLL().setVisibility(View.VISIBLE);
                super.getCircleProgressView().setVisibility(View.GONE);
                super.getRecyclerView().setVisibility(View.VISIBLE);
                super.getTextViewEmpty().setVisibility(View.GONE);
                presenter.adapter(subordinados);
            } else {
                super.getLinearVisible();
                super.getSearchView().setVisibility(View.GONE);
                super.getSearchViewLL().setVisibility(View.GONE);
                super.getCircleProgressView().setVisibility(View.GONE);
                super.getRecyclerView().setVisibility(View.GONE);
                super.getTextViewEmpty().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    public PesquisaTask getTask(boolean isProgressCircle) {
        // The progress notifier shows "Dados"/"Carregando..." and cannot be cancelled by the user.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Dados", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        // When true, progress uses the inherited circle view that taskCompleted later hides;
        // otherwise no circle view is attached.
        if (isProgressCircle) {
            progressBarAsyncNotifier.setCircleProgressView(super.getCircleProgressView());
        } else {
            progressBarAsyncNotifier.setCircleProgressView(null);
        }
        return new PesquisaTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        // Only the status area is handled; other views registered with this listener are ignored.
        if (v.getId() == R.id.activity_pesquisa_search_status_rl_for) {
            presenter.legend();
        }
    }

    @Override
    public void onMenuCollapse() {

    }

    @Override
    public void onMenuExpand() {

    }

    /**
     * Menu click
     */
    @Override
    public void onMenuItemClick(View view, int position) {
        // Maps the clicked view id to an icon type; an unknown id gives null and the click is
        // ignored.
        EnumTypeIcon enumTypeIcon = EnumTypeIcon.type(view.getId());
        if (enumTypeIcon != null) {
            switch (enumTypeIcon) {
                case ICON_OBSERVACAO:
                    presenter.team();
                    break;
                default:
                    break;
            }
        }
    }
}
