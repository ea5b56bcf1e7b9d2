/*
 * Shows a summary list for the logged-in user on a shared tabbed base screen. init hides most of
 * the base layout's controls and turns the status area into an "Info" entry. load wires the
 * presenter with the user, login, search view, recycler view and tab layout. task then runs
 * PedidoTask code 385 with that user. taskCompleted puts the base layout into one of three states:
 * a list filled through presenter.adapter, a styled "no data" message, or the result's own
 * message. The progress view is hidden in all three.
 */
package br.com.obtarix.pedido.view.matinal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBaseTabObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.MetaMatinalResumo;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.presenter.MatinalResumoPresenter;
import br.com.obtarix.pedido.presenter.MatinalResumoPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class MatinalResumoActivity extends AppBaseTabObtarixActivity implements InitMVP,
        IAsyncTaskRunner<Object>, View.OnClickListener {

    private MatinalResumoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getTab().setVisibility(View.GONE);
        super.getTabStyle().setVisibility(View.GONE);
        super.getLinearVisible();
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getPullToRefreshView().setEnabled(false);
        super.getTab().setVisibility(View.GONE);
        super.getTabStyle().setVisibility(View.VISIBLE);
        super.getRecyclerView();
        super.getSearchView();
        super.getPullToRefreshView().setEnabled(false);
        // The status area becomes a green info icon labelled "Info", with its counter text hidden
        // and its clicks sent to this activity.
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusRLFor().setVisibility(View.VISIBLE);
    }

    @Override
    public void load() {
        presenter = new MatinalResumoPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        // The presenter receives the base screen's search view, recycler view and tab layout, so
        // adapter can fill them without reaching back into the activity.
        presenter.setSearchView(super.getSearchView());
        presenter.setRecyclerView(super.getRecyclerView());
        presenter.setTabLayout(super.getTabStyle());
        // The toolbar title is read from the presenter, so load must run before anything that
        // depends on the title.
        super.toolbar(presenter.getSubFuncionalidade().getNome());
    }

    @Override
    public void task() {
        // A new task is built on each run because an AsyncTask instance can be executed only once.
        // It is passed only the code and the logged-in user.
        PedidoTask pedidoTask = getTask();
        // 385: load the morning goals summary
        pedidoTask
                .executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        385,
                        presenter.getUsuarioLogado()
                );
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
        // The result is a list with the task code at index 0 and a TreatmentObtarix at index 1.
        List<Object> resultTask = (List<Object>) result;
        // Only code 385 is handled, and any other code is ignored.
        Integer taskCode = (Integer) resultTask.get(0);
        switch (taskCode) {
            case 385:
                TreatmentObtarix metaMatinalResumoTreatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // A false getIsReturn means the object holds a list. A true value sends control to
                // the final else, which shows the result's message instead.
                if (!metaMatinalResumoTreatmentObtarix.getIsReturn()) {
                    List<MetaMatinalResumo> metaMatinalResumoList = (List<MetaMatinalResumo>) metaMatinalResumoTreatmentObtarix.getObject();
                    // A non-empty list shows the search view and the list, and hides the empty
                    // text, progress view, filter menu and both floating action layouts.
                    if (!metaMatinalResumoList.isEmpty()) {
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.VISIBLE);
                        super.getTabStyle().setVisibility(View.VISIBLE);
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getFilterMenuLayout().setVisibility(View.GONE);
                        super.getFloatingActionLayout().setVisibility(View.GONE);
                        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                        presenter.adapter(metaMatinalResumoList);
                    } else {
                        // An empty list uses the same layout as the error branch, but with a fixed
                        // message instead of one from the result.
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.GONE);
                        super.getTabStyle().setVisibility(View.VISIBLE);
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getFilterMenuLayout().setVisibility(View.GONE);
                        super.getFloatingActionLayout().setVisibility(View.GONE);
                        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        // The message is built by messageStyle in black, normal weight, at scale
                        // 1f, and passed through contact before being set on the text view.
                        super.getTextViewEmpty().setText(
                                presenter.getPresenterUtil().contact(
                                        presenter.getPresenterUtil()
                                                .messageStyle(
                                                        "Não há dados gerenciais",
                                                        Color.BLACK,
                                                        Typeface.NORMAL,
                                                        1f
                                                )
                                )
                        );
                        super.getImageViewEmpty().setVisibility(View.VISIBLE);
                        super.getImageViewEmpty().setImageDrawable(
                                presenter.getPresenterUtil()
                                        .getDrawable(R.drawable.ic_clipboards_003)
                        );
                        // Image alpha runs from 0 to 255, so 65 draws the placeholder at about 25%
                        // opacity (65 / 255 ≈ 0.25).
                        super.getImageViewEmpty().setImageAlpha(65);
                    }
                } else {
                    // In the error state the text is the result's getMensagem set as is, with no
                    // styling. This differs from the styled fixed text of the empty state.
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getTabStyle().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText(metaMatinalResumoTreatmentObtarix.getMensagem());
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(
                            presenter.getPresenterUtil()
                                    .getDrawable(R.drawable.ic_clipboards_003)
                    );
                    super.getImageViewEmpty().setImageAlpha(65);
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

    /**
     * This notifier is made non-cancelable, unlike the detail screen's, so the wait indicator
     * cannot be dismissed before the task reports back.
     */
    public PedidoTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier =
                new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new PedidoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View view) {

    }
}
