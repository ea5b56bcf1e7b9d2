/*
 * Declares the contract for the timeline screen of a single material request. The screen supplies
 * its list and search widgets, then passes the request's status entries to adapter() for display
 * and filtering. The area and the request are read from the launching intent rather than set, and
 * getPresenter() hands the same object to the timeline adapter.
 */
package br.com.obtarix.solicitacao.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.db.StatusSolicitacaoMaterial;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.solicitacao.view.SolicitacaoListActivity;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterSolicitacaoTimeLine;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface SolicitacaoTimeLinePresenter {

    public Context getContext();

    public Activity getActivity();

    public RecyclerView getRecyclerView();

    public SearchView getSearchView();

    public UsuarioLogado getUsuarioLogado();

    public Login getLogin();

    public AreaFuncionalidade getAreaFuncionalidade();

    public SolicitacaoMaterial getSolicitacaoMaterial();

    public UtilPresenter getPresenterUtil();

    public RecyclerViewAdapterSolicitacaoTimeLine getAdapter();

    public void setAdapter(RecyclerViewAdapterSolicitacaoTimeLine adapter);

    public void setPresenterUtil(UtilPresenter presenterUtil);

    void view(RecyclerView recyclerView, SearchView searchView);

    void setClass(SolicitacaoListActivity solicitacaoListActivity);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setLogin(Login login);

    /**
     * Takes the status history of one request; the first call builds the adapter and later calls
     * replace its items.
     */
    void adapter(List<StatusSolicitacaoMaterial> statusSolicitacaoMaterialList);

    public SolicitacaoTimeLinePresenter getPresenter();
}
