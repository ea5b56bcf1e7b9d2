/*
 * Shows the list of evaluations on a tabbed base layout and offers one action card that asks the
 * presenter to start a new evaluation. onCreate runs init, load and task in order. init sets which
 * base views are shown and registers click listeners, load creates the presenter and hands it the
 * tab recycler view, and task starts a background job with the logged user. The job reports back
 * through taskCompleted as a list of launch id and payload, and that result decides whether the
 * list or an empty-state message is shown.
 */
package br.com.obtarix.relatorioavaliacao.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBaseTabListPatternActionObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.TabAvaliacao;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.relatorioavaliacao.model.RelatorioAvaliacaoTask;
import br.com.obtarix.relatorioavaliacao.presenter.RelatorioAvaliacaoListListPresenterImpl;
import br.com.obtarix.relatorioavaliacao.presenter.RelatorioAvaliacaoListPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class RelatorioAvaliacaoListActivity extends AppBaseTabListPatternActionObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Assigned in load; task, taskCompleted and onClick all use it, so they rely on load having
     * run first.
     */
    private RelatorioAvaliacaoListPresenter presenter;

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
        super.getPullToRefreshView().setEnabled(false);
        // Only action card one stays visible among the three; its clicks reach onClick below.
        super.getCardViewOneAction().setVisibility(View.VISIBLE);
        super.getCardViewTwoAction().setVisibility(View.GONE);
        super.getCardViewThreeAction().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getCardViewOneAction().setOnClickListener(this);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getAppCompatTextViewTabNome().setText("Status");
        super.getStatusRLFor().setOnClickListener(this);

    }

    @Override
    public void load() {
        presenter = new RelatorioAvaliacaoListListPresenterImpl(this.getContext(), this.getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), this.getActivity()));
        presenter.setClass(this.getRelatorioAvaliacaoActivity());
        // The presenter receives the tab recycler view here, before taskCompleted builds any
        // adapter.
        presenter.view(super.getTabRecyclerView());
        presenter.getAreaFuncionalidade();
        // Card one takes the login's primary color, while card two, though hidden in init, is
        // still styled with light gray and 5 dp of padding converted to pixels.
        super.getCardViewOneAction().setCardBackgroundColor(super.getLogin().primary());
        super.getCardViewTwoAction().setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
        super.getCardViewTwoAction().setContentPadding(presenter.getPresenterUtil().dpToPx(5), presenter.getPresenterUtil().dpToPx(5), presenter.getPresenterUtil().dpToPx(5), presenter.getPresenterUtil().dpToPx(5));
        super.getCardViewOneAction().setContentPadding(presenter.getPresenterUtil().dpToPx(5), presenter.getPresenterUtil().dpToPx(5), presenter.getPresenterUtil().dpToPx(5), presenter.getPresenterUtil().dpToPx(5));
        super.getAppCompatImageViewIconOne().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_upward_green_24dp));
        super.getAppCompatTextViewOneAction().setText("Relatório");
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        RelatorioAvaliacaoTask relatorioAvaliacaoTask = getTask();
        // Job id 391 with the logged user as argument; the same id comes back at index 0 of the
        // result list.
        relatorioAvaliacaoTask.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR,
                391,
                super.getUsuarioLogado());
    }

    public RelatorioAvaliacaoListActivity getRelatorioAvaliacaoActivity() {
        return this;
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
    public void taskCompleted(Object obj) {
        // Index 0 holds the launch id and index 1 the payload; for 391 the payload is a
        // TreatmentObtarix whose object is the evaluation list.
        List<Object> resultTask = (List<Object>) obj;
        Integer taskId = (Integer) resultTask.get(0);
        switch (taskId) {
            case 391:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // The list is read only when getIsReturn() is false; when it is true, neither the
                // list nor the empty state is changed.
                if (!treatmentObtarix.getIsReturn()) {
                    List<TabAvaliacao> agendaList = (List<TabAvaliacao>) treatmentObtarix.getObject();
                    // A non-empty list shows the search view and recycler view, hides every
                    // empty-state view, and passes the rows to the presenter's adapter.
                    if (!agendaList.isEmpty()) {
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.VISIBLE);
                        super.getRecyclerView().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getViewEmptyLL().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getImageViewEmpty().setVisibility(View.GONE);
                        presenter.adapter(agendaList);
                    } else {
                        /** Mostra a mensagem de lista vazia **/
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        // The empty message joins a black styled sentence naming the area's
                        // functionality with an inline image span of the add icon.
                        super.getTextViewEmpty().setText(
                                presenter.getPresenterUtil().contact(presenter.getPresenterUtil().messageStyle("Realize o "
                                                + presenter.getAreaFuncionalidade().getFuncionalidade() + " no icone ", Color.BLACK, 0, 1.0F),
                                        presenter.getPresenterUtil().imageSpan("Icone", R.drawable.ic_add_black_24dp)));
                        super.getViewEmptyLL().setVisibility(View.VISIBLE);
                        super.getImageViewEmpty().setVisibility(View.VISIBLE);
                        super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                        // Image alpha runs from 0 to 255, so 65 draws the empty-state picture at
                        // about 25 percent opacity (65 / 255 ≈ 0.25).
                        super.getImageViewEmpty().setImageAlpha(65);
                    }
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

    public RelatorioAvaliacaoTask getTask() {
        // A fresh task is built per run, since an AsyncTask instance can be executed only once;
        // the progress notifier is marked not cancelable.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new RelatorioAvaliacaoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_layout_card_view_action_one:
                // A click on card one hands creation of a new evaluation to the presenter.
                presenter.novaAvaliacao();
                break;
        }
    }

}
