/*
 * Shows the status history of one material request. onCreate runs init, load and task in order.
 * load() builds the presenter and sets the toolbar from the area. task() starts task code 269 with
 * the area and the request's id. taskCompleted hands the returned list of
 * StatusSolicitacaoMaterial to the presenter's adapter. Unlike the list screen, it loads only
 * once, in onCreate, not on every resume.
 */
package br.com.obtarix.solicitacao.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternActionObtarixActivity;
import br.com.obtarix.db.StatusSolicitacaoMaterial;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.solicitacao.model.SolicitacaoTask;
import br.com.obtarix.solicitacao.presenter.SolicitacaoTimeLinePresenter;
import br.com.obtarix.solicitacao.presenter.SolicitacaoTimeLinePresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

/**
 * Status history of one material request (the request and its area come in the intent).
 */
public class SolicitacaoTimeLineActivity extends AppBasePatternActionObtarixActivity implements InitMVP,
        IAsyncTaskRunner<Object> {

    private SolicitacaoTimeLinePresenter presenter;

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
        // This screen is read-only, so the action card is hidden.
        super.getCardViewOneAction().setVisibility(View.GONE);
    }

    @Override
    public void load() {
        presenter = new SolicitacaoTimeLinePresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.view(super.getRecyclerView(), super.getSearchView());
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        // The presenter must already hold a request, because its id is read without a null check;
        // load() has to run before this.
        new SolicitacaoTask(new ProgressBarAsyncNotifier<Object>(this, "Aguarde", "Carregando dados..."))
                .execute(269, presenter.getAreaFuncionalidade(), presenter.getSolicitacaoMaterial().getIdCodigo());
    }

    @Override
    public void taskStarting() {
    }

    @Override
    public void taskCompleted(Object result) {
        List<Object> out = (List<Object>) result;
        // Only code 269 is handled, and its payload at index 1 is the history list; any other
        // result is ignored.
        if ((Integer) out.get(0) == 269) {
            presenter.adapter((List<StatusSolicitacaoMaterial>) out.get(1));
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
