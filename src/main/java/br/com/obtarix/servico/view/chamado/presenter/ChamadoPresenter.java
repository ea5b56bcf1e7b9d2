/*
 * Contract for the presenter behind the service-call list screen. The activity hands it the
 * context, views, login data and helper presenters through setters, and reads them back through
 * getters. The presenter then drives list display, search, ordering, legend help and the opening
 * of new or existing calls. Setters such as view, setPresenterUtil and setSpotlightPresenter have
 * to run before adapter, legend or order use what they store.
 */
package br.com.obtarix.servico.view.chamado.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Chamado;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.servico.view.chamado.view.ChamadoActivity;
import br.com.obtarix.servico.view.chamado.view.adapter.RecyclerViewAdapterChamados;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import java.util.List;

public interface ChamadoPresenter {

    Context getContext();

    Activity getActivity();

    /**
     * Stores the list and search views that adapter later wires up.
     */
    void view(RecyclerView recyclerView, SearchView searchView);

    SearchView getSearchView();

    RecyclerView getRecyclerView();

    AreaFuncionalidade getAreaFuncionalidade();

    void adapter(List<Chamado> chamados);

    void setAdapter(RecyclerViewAdapterChamados adapterChamados);

    Chamado getChamado();

    List<Chamado> getChamadoList();

    void setListChamados(List<Chamado> chamados);

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    void setPresenterUtil(UtilPresenter utilPresenter);

    void newCalled();

    void setIsNewCalled(Boolean newCalled);

    boolean getIsNewCalled();

    UsuarioLogado getUsuarioLogado();

    Login getLogin();

    void setClass(ChamadoActivity chamadoActivity);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setLogin(Login login);

    ChamadoActivity getChamadoActivity();

    UtilPresenter getPresenterUtil();

    RecyclerViewAdapterChamados getAdapter();

    SpotlightPresenter getSpotlightPresenter();

    void toast(String message, int status);

    void legend();

    void order();
}
