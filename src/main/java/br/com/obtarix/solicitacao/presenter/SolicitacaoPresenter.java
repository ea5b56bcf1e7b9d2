/*
 * Declares the contract for the screen that lists material requests. The list activity hands over
 * its widgets, user, login and helper presenter through the setters, then feeds request lists to
 * adapter(). The other methods open dialogs, toasts and other screens for the actions the list
 * offers. The implementation uses the stored widgets and helper without null checks, so view() and
 * setPresenterUtil() must run before adapter(), legend() and dialogMaterialItem().
 */
package br.com.obtarix.solicitacao.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.db.SolicitacaoMaterialItem;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.solicitacao.view.SolicitacaoListActivity;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterSolicitacao;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface SolicitacaoPresenter {

    public Context getContext();

    public Activity getActivity();

    public RecyclerView getRecyclerView();

    public SearchView getSearchView();

    public UsuarioLogado getUsuarioLogado();

    public Login getLogin();

    public SolicitacaoListActivity getSolicitacaoListActivity();

    public AreaFuncionalidade getAreaFuncionalidade();

    public UtilPresenter getPresenterUtil();

    public RecyclerViewAdapterSolicitacao getAdapter();

    public void setAdapter(RecyclerViewAdapterSolicitacao adapter);

    public void setPresenterUtil(UtilPresenter presenterUtil);

    void view(RecyclerView recyclerView, SearchView searchView);

    void setClass(SolicitacaoListActivity solicitacaoListActivity);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setLogin(Login login);

    void adapter(List<SolicitacaoMaterial> solicitacaoMaterialList);

    void dialog(String title, String message);

    void addItemSolicitacao();

    void legend();

    void toast(String message, int status);

    void dialogMaterialItem(List<SolicitacaoMaterialItem> solicitacaoMaterialItemList, SolicitacaoMaterial solicitacaoMaterial);

    void agenda();

    /**
     * Returns the flag it is given; callers pass true for a new request and false when editing
     * one, and the result is sent as the BOOLEAN intent extra.
     */
    boolean getNewSolicitacao(Boolean newSolicitacao);

    public SolicitacaoPresenter getPresenter();
}
