/*
 * Declares the presenter for the repository screen. The screen drives two RecyclerViews, one of
 * TipoTabRepositorioMidia tabs and one of RepositorioMidia items, plus a SearchView. view supplies
 * all three widgets. adapterTab and adapterRepositorio fill the two lists, each with its own
 * adapter type. Setters inject the utility and file helper presenters.
 */
package br.com.obtarix.treinamento.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.RepositorioMidia;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TipoTabRepositorioMidia;
import br.com.obtarix.presenter.FilePresenter;
import br.com.obtarix.treinamento.view.RepositorioActivity;
import br.com.obtarix.treinamento.view.adapter.RecyclerViewAdapterRepositorio;
import br.com.obtarix.treinamento.view.adapter.RecyclerViewAdapterRepositorioTab;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface RepositorioPresenter {
    Context getContext();

    Activity getActivity();

    RecyclerView getRecyclerViewTab();

    RecyclerView getRecyclerViewRepositorio();

    Boolean getTipoTabRepositorio();

    void view(RecyclerView recyclerViewTab, RecyclerView recyclerViewRepositorio, SearchView searchView);

    void setClass(RepositorioActivity repositorioActivity);

    void dialog(String msg, String title, boolean flag);

    /**
     * Fills the item list; adapterTab fills the tab list on its own.
     */
    void adapterRepositorio(List<RepositorioMidia> repositorioMidiaList);

    void adapterTab(List<TipoTabRepositorioMidia> tipoTabRepositorioList);

    RepositorioActivity getRepositorioActivity();

    RecyclerViewAdapterRepositorio getAdapterRepositorio();

    RecyclerViewAdapterRepositorioTab getAdapterTab();

    void setAdapterRepositorio(RecyclerViewAdapterRepositorio adapterRepositorio);

    void setAdapterTab(RecyclerViewAdapterRepositorioTab adapterRepositorioTab);

    SearchView getSearchView();

    void setPresenterUtil(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();

    void setPresenterFile(FilePresenter presenterFile);

    FilePresenter getFilePresenter();

    SubFuncionalidade getSubFuncionalidade();

    /**
     * The column count here is derived from the tab types, not from the media items.
     */
    int getSpanCount(List<TipoTabRepositorioMidia> tipoTabs);
}
