/*
 * Declares the operations a presenter for a client-list screen must provide: it receives a search
 * box, a list view and a pull-to-refresh view, supplies clients to an adapter, and handles
 * coordinates, history entries, forms and messages. Several other presenters and the logged-in
 * user are injected through setters paired with getters. The interface fixes no call order, so
 * each implementation decides what happens before a setter or view has been called.
 */
package br.com.obtarix.coaching.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterCoachingLocal;
import br.com.obtarix.coaching.view.local.LocalCoachingActivity;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.enums.EnumTipoHistorico;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.List;

public interface LocalCoachingPresenter {

    /**
     * This is the only method here that receives these three widgets, which the getSearchView,
     * getRecyclerView and getPullToRefreshView methods later expose.
     */
    void view(SearchView sv, RecyclerView rv, PullToRefreshView pull);

    void dialog(String cliente, String local);

    void toast(String s, int status);

    void setPresenterObject(LoadObjectPresenter loadObject);

    /**
     * Takes the position as two raw doubles, while httPoint takes a DistanceTo object.
     */
    void rotas(double latitude, double longitude);

    AreaFuncionalidade getAreaFuncionalidade();

    AvaliacaoCliente getAvaliacaoCliente();

    /**
     * Overload of the no-argument getAvaliacaoCliente that names the client explicitly instead of
     * leaving the choice to the implementation.
     */
    AvaliacaoCliente getAvaliacaoCliente(Cliente cliente);

    String getForaRota();

    void setPresenterCoord(CoordenadasPresenter pu);

    void taskFragment();

    CoordenadasPresenter getPresenterCoord();

    void setOnCoordenadas(OnReturnCoordenadas element);

    void setPresenterUtil(UtilPresenter pu);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setCliente(Cliente cliente);

    void startActivity(EnumTipoFormulario enumTipoFormulario);

    void historicos(List<HistoricoAvaliacao> historicoAvaliacaoList, String aux);

    void legend();

    void setClass(LocalCoachingActivity flow);

    SearchView getSearchView();

    RecyclerView getRecyclerView();

    void setAdapter(RecyclerViewAdapterCoachingLocal recyclerViewAdapterLocal);

    PullToRefreshView getPullToRefreshView();

    Context getContext();

    Activity getActivity();

    Formulario getFormulario();

    /**
     * Both this method and adapter take a client list, as separate steps.
     */
    void clientes(List<Cliente> clientes);

    void adapter(List<Cliente> cliente);

    RecyclerViewAdapterCoachingLocal getAdapter();

    /**
     * This and the other Integer getters return boxed values, so callers that unbox them must
     * allow for null.
     */
    Integer getTypeFlow();

    List<Cliente> getClientes();

    Cliente getCliente();

    OnReturnCoordenadas getOnCoordenadas();

    double getTotal();

    boolean isOutCheck();

    boolean isInCheck();

    boolean isPos();

    boolean isFill();

    Subordinado getSubordinado();

    List<Integer> getCodClientes();

    Integer getAgendaDia();

    Integer getRealizado();

    /**
     * The task runner comes in as an argument, not from a setter, so each call can supply its own.
     */
    void httPoint(DistanceTo distanceTo, IAsyncTaskRunner taskRunner);

    LoadObjectPresenter getPresenterObject();

    Integer getTipoFormulario();

    UtilPresenter getPresenterUtil();

    Questionario getQuestionario();

    Avaliacao getAvaliacao();

    boolean isUsuarioClienteAgenda(Cliente cliente);

    void metas();

    /**
     * Unlike historicos, this returns the built tree view to the caller.
     */
    AndroidTreeView treeNode(List<HistoricoAvaliacao> historicos);

    void observacao();

    UsuarioLogado getUsuarioLogado();

    SubFuncionalidade getSubFuncionalidade();

    void startActivityFeedBack();

    /**
     * The client code is a boxed Integer, so null is a possible argument an implementation has to
     * handle.
     */
    void hLoad(String getsLocal, EnumTipoHistorico ENTRADA, Integer codClienteFds);

}
