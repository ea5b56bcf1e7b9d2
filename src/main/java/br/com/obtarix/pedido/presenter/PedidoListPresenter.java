/*
 * Declares what the order list presenter exposes. On the state side that means the logged user,
 * login, current Pedido and DistanceTo, helper presenters for utilities, coordinates and
 * spotlight, and the adapters for orders and status tabs. On the action side it covers loading,
 * ordering and refreshing Pedido lists, and carrinho, observacao, agenda, extrato and legend. It
 * also opens dialogs for stock, financial status, customer lists and plain info. Most of the state
 * comes as a setter and getter pair.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.EstoqueProdutoPedido;
import br.com.obtarix.db.ExtratoFinanceiro;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TabsPedido;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterMeusPedidos;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterTabStatus;
import br.com.obtarix.pedido.view.meuspedidos.PedidoListActivity;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import java.util.List;

public interface PedidoListPresenter {
    UsuarioLogado getUsuarioLogado();
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);
    SpotlightPresenter getSpotlightPresenter();
    RecyclerViewAdapterTabStatus getRecyclerViewAdapterTabStatus();
    void setRecyclerViewAdapterTabStatus(RecyclerViewAdapterTabStatus recyclerViewAdapterTabStatus);
    SubFuncionalidade getSubFuncionalidade();
    AreaFuncionalidade getAreaFuncionalidade();
    /**
     * Typed as the concrete PedidoListActivity, alongside getActivity's plain Activity, for
     * callers that need the screen class itself.
     */
    PedidoListActivity getActivitty();
    void setClass(PedidoListActivity activitty);
    Pedido getPedido();
    void setPedido(Pedido pedido);
    void setPresenterUtil(UtilPresenter presenterUtil);
    UtilPresenter getPresenterUtil();
    Integer enumTypeCheck();
    void setLogin(Login login);
    Activity getActivity();
    PedidoListPresenter getPresenter();
    void setAdapter(RecyclerViewAdapterMeusPedidos adapter);
    RecyclerViewAdapterMeusPedidos getAdapter();
    /**
     * Takes the list of orders to show, while setAdapter and getAdapter deal with the adapter
     * object itself.
     */
    void adapter(List<Pedido> pedidos);
    void view(RecyclerView recyclerView, SearchView p_SearchView);
    /**
     * Receives its own RecyclerView together with the TabsPedido entries, apart from the one
     * passed to view.
     */
    void tab(RecyclerView recyclerView, List<TabsPedido> tabsPedidos);
    void order(List<Pedido> pedidos);
    OnReturnCoordenadas getOnCoordenadas();
    void setPresenterCoordenadas(CoordenadasPresenter presenterCoordenadas);
    CoordenadasPresenter getPresenterCoord();
    Context getContext();
    Drawable getDrawable();
    void toast(String p_Message, int p_Type);
    String imei(Integer p_Type);
    void itemView(Pedido pedido);
    void carrinho(Pedido pedido);
    void observacao(Pedido pedido);
    /**
     * The stock and financial dialogs each receive their subject paired with its rows in a single
     * KeyValuePair.
     */
    void dialogEstoqueProdutoPedido(KeyValuePair<Pedido, List<EstoqueProdutoPedido>> estoqueProdutoPedido);
    void dialogSituacaoFinanceira(KeyValuePair<Cliente, List<ExtratoFinanceiro>> mExtratoFinanceiro);
    void dialogSituacaoClienteList(List<Cliente> clientes);
    void onCliente();
    void setDistanceTo(DistanceTo distanceTo);
    DistanceTo getDistanceTo();
    void agenda();
    void extrato(final Pedido pedido);
    void dialogInfo(String title, String content);
    void atualizar();
    void legend();
    SearchView getSearchView();
}
