/*
 * Contract for the performance hierarchy screen presenter, shaped like MetaHierarquiaPresenter. It
 * has getters and setters for the context, activity, user, UtilPresenter, adapter and owning
 * PerformanceHierarquiaActivity, view() to bind the RecyclerView and SearchView, and adapter() to
 * show each list of PerformanceHierarquia. It adds getAreaFuncionalidade and a dialog that takes a
 * message and a boolean flag.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.PerformanceHierarquia;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterPerformanceHierarquia;
import br.com.obtarix.resultados.view.performance.PerformanceHierarquiaActivity;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface PerformanceHierarquiaPresenter {

    //Global Variable

    Activity getActivity();

    Context getContext();

    AreaFuncionalidade getAreaFuncionalidade();

    SubFuncionalidade getSubFuncionalidade();

    SearchView getSearchView();

    RecyclerView getRecyclerView();

    RecyclerViewAdapterPerformanceHierarquia getAdapter();

    UsuarioLogado getUsuarioLogado();

    UtilPresenter getPresenterUtil();

    PerformanceHierarquiaActivity getPerformanceHierarquiaActivity();

    void setAdapter(RecyclerViewAdapterPerformanceHierarquia adapter);

    void setPresenterUtil(UtilPresenter utilPresenter);

    void setClass(PerformanceHierarquiaActivity performanceHierarquiaActivity);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    //Metodos de processamento dos dados

    void view(RecyclerView recyclerView, SearchView searchView);

    void adapter(List<PerformanceHierarquia> performanceHierarquias);

    void finish();

    void dialog(String mensagem, boolean flag);

    /**
     * Like MetaPresenter, takes the status as a boxed Integer instead of an int.
     */
    void toast(String s, Integer idStatus);

    void legend();
}
