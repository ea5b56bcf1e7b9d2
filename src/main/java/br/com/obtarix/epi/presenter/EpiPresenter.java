/*
 * Declares the presenter contract behind the EPI stock list screen. The activity wires it in
 * order: a UtilPresenter, then view() with the list, search box and tab bar, then setClass() and
 * the logged-in user. Task results later drive tab() and adapter(), and a tap on the status area
 * calls legend(). getAreaFuncionalidade() and getEstoqueEpi() supply the values the activity
 * passes to its background task and to the form screen.
 */
package br.com.obtarix.epi.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.EstoqueEpi;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.epi.view.EpiActivity;
import br.com.obtarix.epi.view.adapter.RecyclerViewAdapterEpi;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public interface EpiPresenter {

    void view( RecyclerView recyclerView, SearchView searchView, TabLayout tabLayout );
    void tab();
    void adapter( List<EstoqueEpi> list );
    void legend();
    Context getContext();
    Activity getActivity();
    RecyclerView getRecyclerView();
    SearchView getSearchView();
    TabLayout getTabLayout();
    RecyclerViewAdapterEpi getAdapterEpi();
    void setAdapter( RecyclerViewAdapterEpi adapterEpi );
    EstoqueEpi getEstoqueEpi();
    void setEstoqueEpi( EstoqueEpi estoqueEpi );
    UsuarioLogado getUsuarioLogado();
    void setUsuarioLogado( UsuarioLogado usuarioLogado );
    EpiActivity getEpiActivity();
    void setClass( EpiActivity epiActivity );
    UtilPresenter getUtilPresenter();
    void setUtilPresenter( UtilPresenter utilPresenter );
    void dialogEstoqueEpiMovie( String title, String message );
    AreaFuncionalidade getAreaFuncionalidade();
}
