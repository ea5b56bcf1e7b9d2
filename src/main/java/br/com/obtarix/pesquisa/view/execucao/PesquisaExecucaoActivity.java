/*
 * Loads a form's products in the background and lists them through the presenter; the action card
 * asks the presenter which products still lack the fixed step. Both jobs go through a fresh
 * PesquisaTask whose first argument is the job code. taskCompleted reads that code back from index
 * 0 of the result list, where 151 fills the list and 119 either returns RESULT_OK or shows the
 * unanswered products. onCreate must run load before task, because the task reads the area, client
 * and form from the presenter.
 */
package br.com.obtarix.pesquisa.view.execucao;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.execucao.presenter.PesquisaExecucaoPresenter;
import br.com.obtarix.pesquisa.view.execucao.presenter.PesquisaExecucaoPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

/**
 * Standard execution form (EXECUCAO_PADRAO, started for result 299 by the visit menu; extras
 * AREA_FUNCIONALIDADE, CLIENTE, AVALIACAO, AVALIACAO_CLIENTE, FORMULARIO). Lists the form's
 * products (task 151); the action card closes the form once every product has its fixed step
 * answered (task 119).
 */
public class PesquisaExecucaoActivity extends AppBasePesquisaActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Created in load and null before it.
     */
    private PesquisaExecucaoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        // Hides the base screen's floating actions, filter, search and pull-to-refresh, leaving
        // only the list and the action card in use.
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingNome().setVisibility(View.GONE);
        super.getSearchViewLL().setVisibility(View.GONE);
        super.getPullToRefreshView().setEnabled(false);
        super.getCarviewAction().setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new PesquisaExecucaoPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setLogin(super.getLogin());
        presenter.view(super.getRecyclerView());
        // The form comes from the FORMULARIO intent extra read by the presenter, and the toolbar
        // shows its name.
        super.toolbar(presenter.getFormulario().getNome());
        super.getTextViewCardViewNome().setText("Salvar");
        // The card takes the login's primary colour only when a login exists; otherwise it keeps
        // its default.
        if (super.getLogin() != null) {
            super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        }
    }

    public PesquisaExecucaoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void task() {
        // Job 151 gets the area, client and form, and the trailing null is passed through to the
        // task as its fifth argument.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 151, presenter.getAreaFuncionalidade(),
                presenter.getCliente(), presenter.getFormulario(), null);
    }

    /**
     * An AsyncTask can execute only once, so each call builds a new task with its own
     * non-cancelable notifier.
     */
    public PesquisaTask getTask() {
        ProgressBarAsyncNotifier<Object> notifier = new ProgressBarAsyncNotifier<>(this, "Dados", "Carregando...");
        notifier.setCancelable(false);
        notifier.setIsVisibleProgress(false);
        return new PesquisaTask(notifier);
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
        // Index 0 holds the job code, and for 151 index 1 holds the loaded list.
        List<Object> resultTask = (List<Object>) results;
        switch ((Integer) resultTask.get(0)) {
            case 151: {
                List<ObjetoProduto> objetoProdutos = new ArrayList<>();
                // Only ObjetoProduto entries are kept; anything else in the list is dropped before
                // it reaches the adapter.
                for (Object object : (List<Object>) resultTask.get(1)) {
                    if (object instanceof ObjetoProduto) {
                        objetoProdutos.add((ObjetoProduto) object);
                    }
                }
                super.getLinearVisible();
                super.getCircleProgressView().setVisibility(View.GONE);
                super.getCarviewAction().setVisibility(View.VISIBLE);
                // An empty result hides the list and shows "Não há produto(s)." instead. The
                // adapter is still set with the empty list, so a later save sees no products.
                if (!objetoProdutos.isEmpty()) {
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                } else {
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText("Não há produto(s).");
                }
                presenter.adapter(objetoProdutos);
                break;
            }
            case 119: {
                // getPendentes was filled by save on the task's worker thread. With no pending
                // products the caller receives RESULT_OK; otherwise each product is listed, for
                // example "- A\n- B\n" for products A and B, and the screen stays open.
                if (presenter.getPendentes().isEmpty()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    StringBuilder message = new StringBuilder();
                    for (ObjetoProduto objetoProduto : presenter.getPendentes()) {
                        message.append("- ").append(objetoProduto.getProduto()).append('\n');
                    }
                    new MaterialDialog.Builder(this)
                            .title("Produto(s) sem resposta")
                            .content(message.toString())
                            .positiveText("Ok")
                            .show();
                }
                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] values) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onClick(View v) {
        if (v == super.getCarviewAction()) {
            // Job 119 hands the presenter to the task, which runs save, and the outcome arrives in
            // taskCompleted under case 119.
            getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 119, presenter);
        }
    }
}
