/*
 * Contract for the performance menu screen's presenter. The activity passes in its views, the
 * UtilPresenter, the logged-in user and itself; the presenter then fills a searchable list of
 * SubFuncionalidade items and exposes the Cliente, Turma and AreaFuncionalidade that the list
 * needs. getFiltroSubFuncionalidade returns the sub-functionality type codes allowed for the
 * current Turma.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.MenuPerformanceActivity;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterMenuPerformance;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface MenuPerformancePresenter {

    Activity getActivity();

    Context getContext();

    void toast(String msg, int type);

    void legend();

    /**
     * Builds the adapter on the first call and only swaps its list on later calls.
     */
    void adapter(List<SubFuncionalidade> itemList);

    SearchView getSearchView();

    void setAdapter(RecyclerViewAdapterMenuPerformance adapter);

    RecyclerViewAdapterMenuPerformance getAdapter();

    Cliente getCliente();

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    Turma getTurma();

    AreaFuncionalidade getAreaFuncionalidade();

    List<Integer> getFiltroSubFuncionalidade();

    void setUtilPresenter(UtilPresenter utilPresenter);

    void setClass(MenuPerformanceActivity menuPerformanceActivity);

    /**
     * Must be called before adapter(), which uses both views.
     */
    void view(RecyclerView mRecyclerView, SearchView searchView);

    RecyclerView getRecyclerView();

    UtilPresenter getUtilPresenter();

    MenuPerformanceActivity getMenuPerformanceActivity();
}
