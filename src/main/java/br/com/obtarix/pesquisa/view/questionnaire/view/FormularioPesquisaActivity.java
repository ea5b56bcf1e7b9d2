/*
 * Shows a list of forms for one visit, loaded in the background and handed to a presenter that
 * draws them in the base screen's recycler view. onCreate runs init, then load, then task. init
 * hides the base screen's unused controls. load builds the presenter and sets the toolbar title
 * from the presenter's form. task starts background request 80. taskCompleted checks the result's
 * code and switches between the list and an empty message before passing the list to the
 * presenter's adapter. The presenter is refreshed whenever the screen resumes or a launched screen
 * returns.
 */
package br.com.obtarix.pesquisa.view.questionnaire.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import br.com.obtarix.db.Formulario;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.questionnaire.presenter.FormularioPesquisaPresenter;
import br.com.obtarix.pesquisa.view.questionnaire.presenter.FormularioPesquisaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;

/**
 * Visit form of type VAREJO (extras AREA_FUNCIONALIDADE, CLIENTE, AVALIACAO, AVALIACAO_CLIENTE,
 * FORMULARIO; INTEGER INTERNO_VAREJO). Lists the form's child forms of the user's role (task 80);
 * each opens its own screen and shows whether it is answered.
 */
public class FormularioPesquisaActivity extends AppBasePesquisaActivity implements InitMVP, IAsyncTaskRunner<Object> {

    private FormularioPesquisaPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // load must run before task, because task reads presenter.getFormulario() and the
        // presenter is only built in load.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getPullToRefreshView().setEnabled(false);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingNome().setVisibility(View.GONE);
        super.getSearchViewLL().setVisibility(View.GONE);
        super.getCarviewAction().setVisibility(View.GONE);
    }

    @Override
    public void load() {
        presenter = new FormularioPesquisaPresenterImpl(getContext(), getActivity());
        presenter.view(super.getRecyclerView());
        super.toolbar(presenter.getFormulario().getNome());
    }

    @Override
    public void task() {
        // The task receives code 80, the form id and the logged-in user's role id. Its result
        // comes back to taskCompleted tagged with the same 80.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 80, presenter.getFormulario().getIdCodigo(),
                super.getUsuarioLogado().getIdCargo());
    }

    public FormularioPesquisaPresenter getPresenter() {
        return presenter;
    }

    /**
     * A new task is built on every call because an AsyncTask instance can be executed only once.
     */
    public PesquisaTask getTask() {
        ProgressBarAsyncNotifier<Object> notifier = new ProgressBarAsyncNotifier<>(this, "Dados", "Carregando...");
        // The progress dialog is turned off. The loading state is cleared in taskCompleted by
        // hiding the circle progress view.
        notifier.setIsVisibleProgress(false);
        return new PesquisaTask(notifier);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on first start, so refresh runs once right after load.
        // The null check covers a presenter that was never built.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes for every request and result code, without a null check, so it relies on load
        // having run in onCreate.
        presenter.refresh();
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
    @SuppressWarnings("unchecked")
    public void taskCompleted(Object results) {
        // The result is expected as a list whose index 0 is the Integer request code and index 1
        // is the payload. Codes other than 80 are ignored.
        List<Object> resultTask = (List<Object>) results;
        if ((Integer) resultTask.get(0) == 80) {
            List<Formulario> formularios = (List<Formulario>) resultTask.get(1);
            super.getLinearVisible();
            super.getCircleProgressView().setVisibility(View.GONE);
            // An empty list hides the recycler and shows the message, but the adapter is still
            // given the empty list.
            if (!formularios.isEmpty()) {
                super.getRecyclerView().setVisibility(View.VISIBLE);
                super.getTextViewEmpty().setVisibility(View.GONE);
            } else {
                super.getRecyclerView().setVisibility(View.GONE);
                super.getTextViewEmpty().setVisibility(View.VISIBLE);
                super.getTextViewEmpty().setText("Não há formulário(s).");
            }
            presenter.adapter(formularios);
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] values) {
    }

    @Override
    public void onCancelled() {
    }
}
