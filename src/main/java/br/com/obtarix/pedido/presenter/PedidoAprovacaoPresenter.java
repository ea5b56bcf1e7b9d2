/*
 * Contract for the presenter behind AprovacaoPedidoListActivity. It holds the logged-in user, the
 * shared UtilPresenter and two RecyclerViews, one for subordinates and one for orders, each with
 * its own adapter. Data arrives through adapter as subordinates paired with their order lists, and
 * dialog reports messages to the user.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoAprovacaoPedido;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoAprovacaoSubordinado;
import br.com.obtarix.pedido.view.aprovacaopedido.AprovacaoPedidoListActivity;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface PedidoAprovacaoPresenter {

    SubFuncionalidade getSubFuncionalidade();
    RecyclerView getRecyclerViewSubordinado();
    RecyclerView getRecyclerViewPedido();
    RecyclerViewAdapterPedidoAprovacaoSubordinado getRecyclerViewAdapterPedidoAprovacaoSubordinado();

    UsuarioLogado getUsuarioLogado();

    void setRecyclerViewAdapterPedidoAprovacaoSubordinado(RecyclerViewAdapterPedidoAprovacaoSubordinado recyclerViewAdapterPedidoAprovacaoSubordinado);

    PedidoAprovacaoPresenter getPresenter();

    AprovacaoPedidoListActivity getAClass();

    RecyclerViewAdapterPedidoAprovacaoPedido getRecyclerViewAdapterPedidoAprovacaoPedido();

    Context getContext();

    Activity getActivity();

    UtilPresenter getPresenterUtil();

    void setClass(AprovacaoPedidoListActivity aprovacaoPedidoListActivity);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setRecyclerViewSubordinado(RecyclerView recyclerView);

    void setRecyclerViewPedido(RecyclerView recyclerViewPedido);

    void setRecyclerViewAdapterPedidoAprovacaoPedido(RecyclerViewAdapterPedidoAprovacaoPedido recyclerViewAdapterPedidoAprovacaoPedido);

    void setPresenterUtil(UtilPresenter presenterUtil);

    /**
     * Shows a message; the boolean, named refresh, is passed through for the implementation to act
     * on.
     */
    void dialog(String msg, boolean refresh);

    /**
     * Each KeyValuePair ties one subordinate to that subordinate's orders, so both lists can be
     * filled from one input.
     */
    void adapter(List<KeyValuePair<Subordinado, List<Pedido>>> subordinadoListKeyValuePair);

}
