/*
 * Defines the presenter contract for the shopping-cart screen of an order, with no behaviour of
 * its own. Implementations receive the activity, helper presenters, logged-in user, payment
 * conditions, categories and products through setters, and expose them to views and adapters
 * through getters. The rest covers binding the list and search view (view), managing the item,
 * product and filter adapters, recomputing totals per cart or per item, and showing info, error,
 * item, barcode and legend dialogs.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.CondicaoPagamento;
import br.com.obtarix.db.ItemPedidoObjetoProduto;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.model.EnumModuloPedido;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoFilterInsert;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItem;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItemProduto;
import br.com.obtarix.pedido.view.adapter.RecylcerViewAdapterFiltro;
import br.com.obtarix.pedido.view.carrinho.PedidoCarrinhoActivity;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;
import java.util.Map;

public interface PedidoCarrinhoPresenter {

    /**
     * Interface fields are implicitly public static final, so every implementation and caller
     * shares these two values.
     */
    int RESULT_BAR_CODE = 100;
    int SELECTED_INDEX = -1;

    PedidoCarrinhoPresenter getPresenter();
    Context getContext();
    Activity getActivity();
    void setPresenterUtil(final UtilPresenter utilPresenter);
    UtilPresenter getPresenterUtil();

    void setSpotlightPresenter(final SpotlightPresenter spotlightPresenter);
    SpotlightPresenter getSpotlightPresenter();

    void setClass(final PedidoCarrinhoActivity pedidoCarrinhoActivity);
    /**
     * Returns the concrete cart activity type, while getActivity returns a plain platform
     * Activity.
     */
    PedidoCarrinhoActivity getActivitty();

    void setUsuarioLogado(final UsuarioLogado usuarioLogado);
    UsuarioLogado getUsuarioLogado();

    void setListCondicaoPagamento(final List<CondicaoPagamento> condicaoPagamentoList);
    List<CondicaoPagamento> getCondicaoPagamento();

    void setListCategoriaSubCategoria(final List<CategoriaSubCategoria> categoriaSubCategoriaList);
    /**
     * Categories go in as a list but come back as a map keyed by Integer, so lookups by key
     * replace list scans.
     */
    Map<Integer,CategoriaSubCategoria> getSubCategoriaMap();

    void setListObjetoProduto(final List<ObjetoProduto> objetoProdutoList);
    List<ObjetoProduto> getObjetoProdutos();

    SubFuncionalidade getSubFuncionalidade();
    void pagamento();
    void extrato();
    /**
     * Receives the list, a view and the search view from the screen; getSearchView and
     * getRecyclerView expose them afterwards.
     */
    void view(RecyclerView recyclerView,View view, SearchView searchView);
    SearchView getSearchView();
    void adapter(List<PedidoItemRequisicao> pedidoItemRequisicaoList);
    void setAdapter(RecyclerViewAdapterPedidoItem adapter);
    RecyclerViewAdapterPedidoItem getAdapter();
    void total();
    void dialogInfo(String title, String message);
    void notifyItemChanged(Integer position);
    /**
     * Takes an untyped list and an Integer id and returns an int position, which notifyItemChanged
     * accepts.
     */
    int getItemIndexById(List<Object> list,final Integer id);
    void observacao();
    void setPedidoItemRequisicao(PedidoItemRequisicao pedidoItemRequisicao);
    PedidoItemRequisicao getPedidoItemRequisicao();
    void dialogItem();
    void refreshAdapter();
    RecyclerViewAdapterPedidoItemProduto getAdapterPedidoItemProduto();
    void setRecyclerViewAdapterPedidoItemProduto(final RecyclerViewAdapterPedidoItemProduto recyclerViewAdapterPedidoItemProduto);
    void setRecylcerViewAdapterFiltro(final RecylcerViewAdapterFiltro recylcerViewAdapterFiltro);
    RecylcerViewAdapterFiltro getRecylcerViewAdapterFiltro();
    void setRecyclerViewAdapterPedidoFilterInsert(final RecyclerViewAdapterPedidoFilterInsert recyclerViewAdapterPedidoFilterInsert);
    RecyclerViewAdapterPedidoFilterInsert getAdapterPedidoFilterInsert();
    Pedido getPedido();
    RecyclerView getRecyclerView();
    EnumModuloPedido getModuloPedido();
    void setMaterialDialogItem(final MaterialDialog materialDialog);
    Integer getPositionIdProduto();
    /**
     * Takes an item, a product and an untyped third argument together as one entry.
     */
    void setHashMap(final ItemPedidoObjetoProduto itemPedidoObjetoProduto,final ObjetoProduto objetoProduto,final Object object);
    MaterialDialog getDialogProdutoItem();
    /**
     * Answers a yes/no rule looked up by an int position.
     */
    boolean getRegra(final int posicaoRegra);
    void removerBonificacao(final String categoria,final Pedido pedido);
    void setRecyclerBottomResumo();
    void dFamily(final List<CategoriaSubCategoria> categoriaSubCategoriaList);
    /**
     * Returns a Boolean paired with a CharSequence summary.
     */
    KeyValuePair<Boolean,CharSequence> getResumoParcial();
    void toast(String message, int value);
    void cliente(View view);
    void dialog();
    void dialogError(final TreatmentObtarix treatmentObtarix);
    void barcode();
    /**
     * Two totalling entry points over the same item list, one computing for the whole cart and one
     * per item.
     */
    void calculoPorCarrinho(List<PedidoItemRequisicao> pedidoItemRequisicaoList);
    void calculoPorItem(List<PedidoItemRequisicao> pedidoItemRequisicaoList);
    void legend();

}
