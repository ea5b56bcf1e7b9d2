/*
 * Shows a tutorial list screen on the shared pattern activity layout. onCreate hides controls the
 * screen does not use, creates the presenter and gives it the recycler view, then runs a
 * background task tagged 271. The result list carries that tag at index 0 and the items at index
 * 1. A non-empty list goes to the presenter for display, while an empty one switches the screen to
 * its empty-text state.
 */
package br.com.obtarix.perfil.view.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.perfil.model.PerfilTask;
import br.com.obtarix.perfil.presenter.HelpTwoPresenter;
import br.com.obtarix.perfil.presenter.HelpTwoPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class HelpTwoActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    private HelpTwoPresenter presenter;

    private PerfilTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: load() must create the presenter before task() starts, since
        // taskCompleted() hands the results to it.
        init();

        load();

        task();
    }

    @Override
    public void init() {

        super.getFilterMenuLayout().setVisibility(View.GONE);

        super.getRecyclerView();

        super.getPullToRefreshView().setRefreshing(false);

        super.getFloatingActionLayout().setVisibility(View.GONE);

        super.getFloatingActionLayoutLL().setVisibility(View.GONE);

        super.getSearchViewLL().setVisibility(View.GONE);

        super.getSearchViewLL().setVisibility(View.GONE);


    }

    @Override
    public void load() {

        presenter = new HelpTwoPresenterImpl(this.getContext(), this.getActivity());

        presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));

        // The presenter needs the recycler view before its first adapter() call, which attaches
        // the layout manager and adapter to it.
        presenter.view(super.getRecyclerView());

        // toolbar.
        super.toolbar("Tutorial");

    }

    @Override
    public void task() {

        task = this.getTask();

        // The argument 271 comes back as the first element of the result and selects the branch in
        // taskCompleted().
        task.execute(271);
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


    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object results) {

        List<Object> list = (List<Object>) results;

        Integer codigo = (Integer)list.get(0);

        // Results carrying any other code fall through the switch and change nothing.
        switch (codigo){

            case 271:

                List<Object> objects = (List<Object>)list.get(1);

                // Both branches hide the progress circle and the filter and floating action
                // layouts; they differ in whether the list or the empty text is shown.
                if(!objects.isEmpty()){

                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.VISIBLE);

                    super.getCircleProgressView().setVisibility(View.GONE);

                    super.getRecyclerView().setVisibility(View.VISIBLE);

                    super.getTextViewEmpty().setVisibility(View.GONE);

                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    super.getFloatingActionLayout().setVisibility(View.GONE);

                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);

                    presenter.adapter(objects);

                } else{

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
    public void taskProgressUpdate(Integer[] values) {

    }

    @Override
    public void onCancelled() {

    }

    public PerfilTask getTask(){

        ProgressBarAsyncNotifier<?> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando dados...");

        // Marks the progress notifier as not cancelable before the task takes it.
        progressBarAsyncNotifier.setCancelable(false);

        return new PerfilTask(progressBarAsyncNotifier);
    }
}
