/*
 * Declares the presenter contract for the task-tracking screen. The activity hands it the context,
 * the activity, a helper presenter, a recycler view and a search view through setters. It then
 * passes each loaded list to one of the adapter methods, or its data to a dialog method. Selection
 * state such as the subordinate, status tab and functional area sits behind get/set pairs.
 */
package br.com.obtarix.dashboardtarefa.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.dashboardtarefa.view.AcompanhamentoTarefaActivity;
import br.com.obtarix.dashboardtarefa.view.adapter.RecyclerViewAdapterAcompanhamentoTarefa;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.DashboardCronogramaTarefa;
import br.com.obtarix.db.ImagemRespostaCronograma;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.TabStatusTarefa;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface AcompanhamentoTarefaPresenter
{
    Integer getIconTarefa(Integer statusTarefa);

    void setPresenterUtil(UtilPresenter utilPresenter);
    UtilPresenter getUtilPresenter();

    void setContext(Context context);
    Context getContext();

    void setActivity(Activity activity);
    Activity getActivity();

    Subordinado getSubordinado();
    void setSubordinado(Subordinado subordinado);

    TabStatusTarefa getTabStatusTarefa();
    void setTabStatusTarefa(TabStatusTarefa tabStatusTarefa);

    /**
     * Supplies the text the activity shows as its empty-state message when the id 403 dashboard
     * list comes back empty.
     */
    CharSequence getStatus();

    AreaFuncionalidade getAreaFuncionalidade();
    void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade);

    void setDashRecyclerView(RecyclerView dashRecyclerView);
    RecyclerView getDashRecyclerView();

    void adapterSubordinado(List<Subordinado> subordinadoList);
    void adapter(List<TabStatusTarefa> listTabStatusTarefa);
    void adapterDashboard(List<DashboardCronogramaTarefa> listDashboardCronogramaTarefa);
    /**
     * Receives only the number of dashboard rows, and the activity calls it just before
     * adapterDashboard with that same list's size.
     */
    void adapterInfo(int size);
    void dialogInfo(String nomerFuncaoAcompanhando,String mensagem);
    void dialogImagemRespostaCronograma(KeyValuePair<DashboardCronogramaTarefa,List<ImagemRespostaCronograma>> keyValuePair);

    void setClass(AcompanhamentoTarefaActivity dashboardGestorActivity);
    AcompanhamentoTarefaActivity getAcompanhamentoTarefaActivity();

    void setRecyclerViewAdapterAcompanhamentoTarefa(RecyclerViewAdapterAcompanhamentoTarefa mAdapter);
    RecyclerViewAdapterAcompanhamentoTarefa getRecyclerViewAdapterAcompanhamentoTarefa();

    /**
     * The activity passes the filter-tab search view here, not the main search view.
     */
    void setSearchViewTab(SearchView searchViewTab);
}
