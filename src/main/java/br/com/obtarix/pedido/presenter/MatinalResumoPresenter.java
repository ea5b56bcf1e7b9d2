/*
 * Contract for the presenter behind MatinalResumoActivity. It keeps the login, the logged-in user,
 * the UtilPresenter, a RecyclerView with its MetaMatinalResumo adapter, a TabLayout and a
 * SearchView, and it exposes the activity's SubFuncionalidade. Summary rows reach the list through
 * adapter, and tab data arrives through tab.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.MetaMatinalResumo;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterMetaMatinalResumo;
import br.com.obtarix.pedido.view.matinal.MatinalResumoActivity;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public interface MatinalResumoPresenter {
    void setClass(MatinalResumoActivity matinalResumoActivity);
    void setLogin(Login login);
    void setPresenterUtil(UtilPresenter utilPresenter);
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void setRecyclerView(RecyclerView recyclerView);
    Context getContext();
    Activity getActivity();
    SubFuncionalidade getSubFuncionalidade();

    MatinalResumoActivity getMatinalGeralActivity();
    UsuarioLogado getUsuarioLogado();
    Login getLogin();



    UtilPresenter getPresenterUtil();
    TabLayout getTabLayout();
    RecyclerView getRecyclerView();
    RecyclerViewAdapterMetaMatinalResumo getRecyclerViewAdapterMetaMatinalResumo();
    void setRecyclerViewAdapterMetaMatinalResumo(RecyclerViewAdapterMetaMatinalResumo recyclerViewAdapterMetaMatinalResumo);
    void setTabLayout(TabLayout tabLayout);
    /**
     * Takes tab entries as untyped Object pairs, so any key and value type compiles.
     */
    void tab(List<KeyValuePair<Object, Object>> objectObjectKeyValuePairs);

    /**
     * Receives the summary rows to show; the list and search box it uses come from the setters
     * above.
     */
    void adapter(List<MetaMatinalResumo> metaMatinalResumos);
    SearchView getSearchView();
    void setSearchView(SearchView searchView);

}
