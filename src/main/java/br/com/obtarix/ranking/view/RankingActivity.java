/*
 * Shows a company ranking list. onCreate prepares the base screen, wires a RankingPresenter to the
 * shared RecyclerView and then fires request 183 through a RankingTask. The task reports back
 * through taskCompleted, which routes on the code at index 0 of its result list. For 183 it either
 * shows the server message in a dialog, shows the empty state, or attaches a
 * RecyclerViewAdapterRanking built over the returned rankings. The presenter is the state shared
 * by load, task and the adapter, so it has to exist before any request runs.
 */
package br.com.obtarix.ranking.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Ranking;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.ranking.model.RankingTask;
import br.com.obtarix.ranking.presenter.RankingPresenter;
import br.com.obtarix.ranking.presenter.RankingPresenterImpl;
import br.com.obtarix.ranking.view.adapter.RecyclerViewAdapterRanking;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking list of the user's company. Request 183 brings the ranking of the selected type; a
 * row opens RankingDetalheActivity through the presenter.
 */
public class RankingActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object> {

    private RankingPresenter presenter;
    private RankingTask task;
    // Type of ranking asked for; 0 until the server's tabs name one.
    private Integer idTipoRanking = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // The order matters because task() reads the presenter's functionality area and logged
        // user, so load() has to create the presenter before the request is fired.
        load();
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh is switched off and the filter and floating action areas are hidden, so
        // the list is the only interactive part and the data loads once per onCreate.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
    }

    @Override
    public void load() {
        RankingPresenterImpl presenterImpl = new RankingPresenterImpl(getContext(), getActivity());
        presenter = presenterImpl;
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.view(super.getRecyclerView());
        super.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        if (presenter.getAreaFuncionalidade() != null)
            super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        this.task = getTask();
        // taskCompleted expects 183 back at index 0 of the result list; the ranking type id is 0
        // on this request.
        this.task.execute(183, presenter.getAreaFuncionalidade(), presenter.getUsuarioLogado(), idTipoRanking);
    }

    public RankingTask getTask() {
        // Each call builds a new task with its own progress notifier bound to this activity, so
        // every request gets a fresh instance.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this,
                getString(R.string.bottom_navigation_activity_aguarde), getString(R.string.bottom_navigation_activity_carregando));
        return new RankingTask(progressBarAsyncNotifier);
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
     * 183: index 1 is the TreatmentObtarix whose object is the ranking with its list of users.
     */
    @Override
    public void taskCompleted(Object result) {
        // Index 0 of the result is the request code, read here to route it; any code other than
        // 183 falls to default and changes nothing.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 183:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // The answer is in: the loading ring gives way to the list (or the message).
                super.getCircleProgressView().setVisibility(View.GONE);
                // A flagged return means the server sent a message instead of data: the message is
                // shown in a dialog and the list views are left as they were.
                if (treatmentObtarix.getIsReturn()) {
                    presenter.dialog(treatmentObtarix.getMensagem(), true);
                    break;
                }
                Ranking ranking = (Ranking) treatmentObtarix.getObject();
                // A missing ranking or a missing list counts as empty, so both cases end on the
                // empty-state views instead of failing.
                List<Ranking> rankings = ranking == null || ranking.rankingList == null
                        ? new ArrayList<Ranking>() : ranking.rankingList;
                if (rankings.isEmpty()) {
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                } else {
                    super.getLinearVisible();
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    // A new adapter is built for every response rather than updating an existing
                    // one.
                    super.getRecyclerView().setAdapter(new RecyclerViewAdapterRanking(presenter, rankings));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    /**
     * Nothing runs on cancel; in this class only taskCompleted hides the loading ring, so a
     * cancelled load leaves it showing.
     */
    @Override
    public void onCancelled() {
    }
}
