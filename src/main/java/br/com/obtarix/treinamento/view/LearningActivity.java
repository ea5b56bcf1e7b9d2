/*
 * Course-list screen: load() builds a LearningPresenter with the helper presenters, the logged-in
 * user and the login. task() runs a new MaterialTask with code 236, the area and the user.
 * taskCompleted() hands the list at index 2 of the result to the presenter, or shows the empty
 * text. Both onCreate and onResume call task(), so the list is requested again each time the
 * screen resumes.
 */
package br.com.obtarix.treinamento.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Curso;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.treinamento.model.MaterialTask;
import br.com.obtarix.treinamento.presenter.LearningPresenter;
import br.com.obtarix.treinamento.presenter.LearningPresenterImpl;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import java.util.List;

public class LearningActivity extends AppBasePatternObtarixActivity
        implements InitMVP, IAsyncTaskRunner<Object>, android.view.View.OnClickListener{

    private LearningPresenter presenter;
    private MaterialTask task;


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
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        // The filter menu takes its colours from the login's primary and dark primary values,
        // although it stays hidden.
        super.getFilterMenuLayout().setPrimaryColor(super.getLogin().primary());
        super.getFilterMenuLayout().setPrimaryDarkColor(super.getLogin().primaryDark());

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusRLFor().setVisibility(View.VISIBLE);
        super.getFloatingActionLayout().setVisibility(View.VISIBLE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        // The floating action layout is shown here, and both branches of taskCompleted hide it
        // once data returns.
        super.getFloatingActionLayout().setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new LearningPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        presenter.setClass(LearningActivity.this);
        presenter.view(super.getRecyclerView(), getSearchView());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        // Toolbar title comes from the area reached through the sub-functionality read by the
        // presenter.
        super.toolbar(presenter.getSubFuncionalidade().getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        task = getTask();
        // Relies on load() having set the logged-in user on the presenter, which onCreate
        // guarantees by calling load() before task().
        task.execute(Integer.valueOf(236),
                presenter.getSubFuncionalidade().getAreaFuncionalidade(),
                presenter.getUsuarioLogado());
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

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object progress) {
        List<Object> list = (List<Object>) progress;
        Integer integer = (Integer) list.get(0);
        switch (integer) {
            case 236:
                // The courses are read from index 2. Index 1 of the result is not used by this
                // screen.
                List<Curso> listCurso = (List<Curso>) list.get(2);
                if(!listCurso.isEmpty()){
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                    presenter.adapter(listCurso);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... progress) {

    }

    @Override
    public void onCancelled() {

    }

    public MaterialTask getTask() {
        // Each call builds a new notifier and task, so every execution from onCreate or onResume
        // has its own MaterialTask.
        ProgressBarAsyncNotifier notifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");
        return new MaterialTask(notifier);
    }

    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()){

        }
    }
}
