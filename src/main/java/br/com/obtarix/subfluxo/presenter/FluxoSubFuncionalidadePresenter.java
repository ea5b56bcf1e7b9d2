/*
 * Contract for the presenter of a sub-feature list. It holds the grid list and its adapter, fills
 * or refreshes the list and toggles its column count. When an item is tapped, it opens an
 * installed app or a web page, or shows a toast. The shown implementation needs view and
 * setPresenterUtil to be called before the list or launch methods.
 */
package br.com.obtarix.subfluxo.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.subfluxo.view.adapter.RecyclerViewAdapterSubFuncionalidade;
import br.com.obtarix.util.adapter.GridRecyclerView;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface FluxoSubFuncionalidadePresenter
{
    int getSubImagem(Integer idTipoSubFuncionalidade);

    void toast(String value, int status);

    void view(GridRecyclerView recyclerView);

    void gridLayout();

    void adapter(List<SubFuncionalidade> subFuncionalidades);

    void packOrUrl(SubFuncionalidade subFuncionalidade);

    Context getContext();

    Activity getActivity();

    GridRecyclerView getRecyclerView();

    AreaFuncionalidade getAreaFuncionalidade();

    RecyclerViewAdapterSubFuncionalidade getAdapter();

    void setAdapter(RecyclerViewAdapterSubFuncionalidade adapter);

    UtilPresenter getPresenterUtil();

    void setPresenterUtil(UtilPresenter presenterUtil);
}
