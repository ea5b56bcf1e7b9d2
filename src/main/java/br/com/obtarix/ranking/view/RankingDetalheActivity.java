/*
 * Shows one ranking user's achievements. onCreate prepares the base screen, builds a
 * RankingDetalhePresenter over the shared RecyclerView and fires request 193 with the ranking the
 * presenter holds. taskCompleted routes on the code at index 0 of the result. For 193 it either
 * shows the server message in a dialog or lists the profile's achievements in a
 * RecyclerViewAdapterRankingDetalheConquista, which is also handed to the presenter. load must run
 * before task because the request reads the presenter's area, user and ranking.
 */
package br.com.obtarix.ranking.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.ConquistaGame;
import br.com.obtarix.db.PerfilRanking;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.ranking.model.RankingTask;
import br.com.obtarix.ranking.presenter.RankingDetalhePresenter;
import br.com.obtarix.ranking.presenter.RankingDetalhePresenterImpl;
import br.com.obtarix.ranking.view.adapter.RecyclerViewAdapterRankingDetalheConquista;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile of one user of the ranking: request 193 brings the user's ranking profile, whose
 * achievements are listed.
 */
public class RankingDetalheActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object> {

    private RankingDetalhePresenter presenter;
    private RankingTask task;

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
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
    }

    @Override
    public void load() {
        presenter = new RankingDetalhePresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.view(super.getRecyclerView());
        super.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // The toolbar is titled with the selected user's name only when the presenter has a
        // ranking; that same ranking is the fourth argument of request 193.
        if (presenter.getRanking() != null)
            super.toolbar(presenter.getRanking().getUsuario());
    }

    @Override
    public void task() {
        this.task = getTask();
        // taskCompleted expects 193 back at index 0 of the result list.
        this.task.execute(193, presenter.getAreaFuncionalidade(), presenter.getUsuarioLogado(), presenter.getRanking());
    }

    public RankingTask getTask() {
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

    @Override
    public void taskCompleted(Object result) {
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 193:
                // Index 1 carries the TreatmentObtarix; codes other than 193 fall to default and
                // change nothing.
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // The answer is in: the loading ring gives way to the list (or the message).
                super.getCircleProgressView().setVisibility(View.GONE);
                // A flagged return shows the server message and stops before any list view is
                // touched.
                if (treatmentObtarix.getIsReturn()) {
                    presenter.dialog(treatmentObtarix.getMensagem(), true);
                    break;
                }
                PerfilRanking perfilRanking = (PerfilRanking) treatmentObtarix.getObject();
                // A missing profile or a missing achievement list is treated as empty.
                List<ConquistaGame> conquistas = perfilRanking == null || perfilRanking.conquistaGameList == null
                        ? new ArrayList<ConquistaGame>() : perfilRanking.conquistaGameList;
                super.getLinearVisible();
                // The adapter is attached even when the list is empty. Only the recycler view and
                // the empty text are toggled; the empty image is not touched here.
                super.getRecyclerView().setVisibility(conquistas.isEmpty() ? View.GONE : View.VISIBLE);
                super.getTextViewEmpty().setVisibility(conquistas.isEmpty() ? View.VISIBLE : View.GONE);
                RecyclerViewAdapterRankingDetalheConquista adapter = new RecyclerViewAdapterRankingDetalheConquista(presenter, conquistas);
                // The presenter gets the adapter before it is attached, so it keeps its own
                // reference to the adapter now on screen.
                presenter.RecyclerViewAdapterRankingDetalheConquista(adapter);
                super.getRecyclerView().setAdapter(adapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    /**
     * As with start and progress, nothing runs here; only taskCompleted hides the loading ring.
     */
    @Override
    public void onCancelled() {
    }
}
