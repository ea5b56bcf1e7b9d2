/*
 * Lists the material requests of the current area. onCreate builds the presenter and the toolbar.
 * onResume reloads the list with task code 262, so it also refreshes when the user returns from
 * another screen. taskCompleted routes each result by the code in its first element: 262 fills the
 * list, and 270 opens the cart for the request it carries.
 */
package br.com.obtarix.solicitacao.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternActionObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.solicitacao.model.SolicitacaoTask;
import br.com.obtarix.solicitacao.presenter.SolicitacaoPresenter;
import br.com.obtarix.solicitacao.presenter.SolicitacaoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

/**
 * Lists the material requests of the area; the action card starts a new request and a request's
 * cart opens SolicitacaoCarrinhoActivity.
 */
public class SolicitacaoListActivity extends AppBasePatternActionObtarixActivity implements InitMVP,
        IAsyncTaskRunner<Object>, View.OnClickListener {

    private SolicitacaoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load also happens here, because onResume follows onCreate, so load() has
        // already created the presenter by then.
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        super.getCardViewOneAction().setVisibility(View.VISIBLE);
        super.getCardViewOneAction().setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new SolicitacaoPresenterImpl(getContext(), getActivity());
        // The util presenter must be set before legend() and the icon lookup below, which use it.
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.legend();
        super.getAppCompatTextViewOneAction().setText("Nova Solicitação");
        super.getAppCompatImageViewIconOne().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));
        // The area comes from the presenter, so the toolbar title is the area's functionality
        // name.
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        getTask().execute(262, presenter.getAreaFuncionalidade());
    }

    @Override
    public void onClick(View view) {
        if (view == super.getCardViewOneAction()) {
            // The card is the only view this listener is registered on; the check keeps any other
            // click from starting a request.
            presenter.addItemSolicitacao();
        }
    }

    @Override
    public void taskStarting() {
    }

    @Override
    public void taskCompleted(Object result) {
        // Results arrive as a list with the task code at index 0 and the payload at index 1;
        // unknown codes are ignored.
        List<Object> out = (List<Object>) result;
        switch ((Integer) out.get(0)) {
            case 262:
                presenter.adapter((List<SolicitacaoMaterial>) out.get(1));
                break;
            case 270: {
                // The cart receives the area and the request returned by the task. It is started
                // without a result code, so the list simply reloads in onResume.
                Intent intent = new Intent(getContext(), SolicitacaoCarrinhoActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.SOLICITACAO_MATERIAL.getValues(), (SolicitacaoMaterial) out.get(1));
                startActivity(intent);
                break;
            }
            default:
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
     * Returns a new task with its own progress dialog on every call, so each execute uses a fresh
     * instance.
     */
    public SolicitacaoTask getTask() {
        return new SolicitacaoTask(new ProgressBarAsyncNotifier<Object>(this, "Aguarde", "Carregando dados..."));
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
