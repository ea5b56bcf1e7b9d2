/*
 * Contract between a user-performance activity and its presenter: the activity hands over its
 * views, the logged user, a util presenter and itself, then calls actions that load data through a
 * task, show results or open dialogs. The intent-backed getters return values carried by the
 * launching intent.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.PerformanceUsuario;
import br.com.obtarix.db.PerformanceUsuarioDetalhe;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterPerformanceUsuario;
import br.com.obtarix.resultados.view.performance.PerformanceUsuarioActivity;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.Calendar;
import java.util.List;

public interface PerformanceUsuarioPresenter {

    Activity getActivity();

    Context getContext();

    UsuarioLogado getUsuarioLogado();

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    PerformanceUsuarioActivity getPerformanceUsuarioActivity();

    /**
     * In the implementation shown, this and getPresenterUtil return the same object given to
     * setPresenterUtil.
     */
    UtilPresenter getUtilPresenter();

    Integer getIdUsuario();

    void view(RecyclerView _recyclerView, SearchView _searchView);

    void setPresenterUtil(UtilPresenter presenterUtil);

    void setClass(PerformanceUsuarioActivity performanceUsuarioActivity);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void toast(String message, Integer type);

    SubFuncionalidade getSubFuncionalidade();

    AreaFuncionalidade getAreaFuncionalidade();

    UtilPresenter getPresenterUtil();

    /**
     * Shows the list or an empty state depending on whether the given list is empty, and reuses
     * one adapter across calls.
     */
    void dialogD(List<PerformanceUsuario> lstPerformance);

    RecyclerViewAdapterPerformanceUsuario getAdapter();

    void setAdapter(RecyclerViewAdapterPerformanceUsuario adapter);

    void dialog(String msg, boolean bool);

    /**
     * Opens a dialog with its own list of detail rows, separate from the main list.
     */
    void dialogUD(List<PerformanceUsuarioDetalhe> lstPerformanceDatalhe);

    void filtro();

    void setCalendar(Calendar calendar);

    void order();
}
