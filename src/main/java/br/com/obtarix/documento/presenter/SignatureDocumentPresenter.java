/*
 * Declares the presenter contract for the screen that lists documents to sign. The activity hands
 * it its views, the logged-in user and a helper presenter through setters, and reads them back
 * through getters. tab builds one tab per key-value pair and shows the selected pair's documents,
 * so the tab layout, recycler view and search view setters must run before it. dialogInfo shows a
 * titled message with an Ok button.
 */
package br.com.obtarix.documento.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.documento.view.RecyclerViewAdapterSignature;
import br.com.obtarix.documento.view.SignetureDocumentActivity;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public interface SignatureDocumentPresenter {
    void dialogInfo(String title, String message);

    Activity getActivity();

    Context getContext();

    void setClass(SignetureDocumentActivity signetureDocumentActivity);

    AreaFuncionalidade getAreaFuncionalidade();

    SearchView getSearchView();

    void tab(List<KeyValuePair<Object, Object>> keyValuePairs);

    SignetureDocumentActivity getSignetureDocumentActivity();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();

    void setTabLayout(TabLayout tabLayout);

    TabLayout getTabLayout();

    void setRecyclerView(RecyclerView recyclerView);

    RecyclerView getRecyclerView();

    void setSearchView(SearchView searchView);

    void setAdapterRecyclerViewSignature(RecyclerViewAdapterSignature recyclerViewAdapterSignature);

    RecyclerViewAdapterSignature getAdapterSignature();

    void setPresenterUtil(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();
}
