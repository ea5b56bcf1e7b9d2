/*
 * Declares what a presenter for PedidoCarrinhoM2Activity must provide. This covers binding to that
 * activity and access to its context, RecyclerView, SearchView and adapters. It also covers the
 * logged-in user, client, order, products, categories and payment conditions, plus actions named
 * barcode, total, legend, dialog and toast. Unlike PedidoCarrinhoM1Presenter, it has a single
 * calculation method, calculoPorItemModulo2, and adds presenter(UtilPresenter) next to
 * setPresenterUtil. Only signatures are declared, so call order is left to the implementation.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.CondicaoPagamento;
import br.com.obtarix.db.ItemPedidoObjetoProduto;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.ObjetoProdutoPreco;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.model.EnumModuloPedido;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoFilterInsert;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItem;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItemProduto;
import br.com.obtarix.pedido.view.adapter.RecylcerViewAdapterFiltro;
import br.com.obtarix.pedido.view.carrinho.PedidoCarrinhoM2Activity;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import java.util.List;
import java.util.Map;

/**
 * Every method here is abstract, so each implementation must supply all of them.
 */
public interface PedidoCarrinhoM2Presenter {
    /**
     * Implicitly public, static and final as interface fields, with the same values as in
     * PedidoCarrinhoM1Presenter.
     */
    final int RESULT_BAR_CODE = 100;
    final int SELECTED_INDEX = -1;

    /**
     * Takes the concrete PedidoCarrinhoM2Activity, tying this contract to that class. getActivitty
     * returns that type, while getActivity returns a plain Activity.
     */
    void setClass(PedidoCarrinhoM2Activity activity);
    PedidoCarrinhoM2Activity getActivitty();

    PedidoCarrinhoM2Presenter getPresenter();

    Context getContext();
    Activity getActivity();

    RecyclerViewAdapterPedidoItem getAdapter();

    UtilPresenter getPresenterUtil();

    /**
     * Takes the same UtilPresenter type as setPresenterUtil, so an implementation receives it
     * through two methods.
     */
    void presenter(UtilPresenter presenterUtil);

    void setPresenterUtil(UtilPresenter presenterUtil);

    void setAdapter(RecyclerViewAdapterPedidoItem adapter);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    UsuarioLogado getUsuarioLogado();

    RecylcerViewAdapterFiltro getRecylcerViewAdapterFiltro();
    void setRecylcerViewAdapterFiltro(RecylcerViewAdapterFiltro recylcerViewAdapterFiltro);

    void setListObjetoProduto(List<ObjetoProduto> objetoProdutos);
    List<ObjetoProduto> getObjetoProdutos();

    PedidoItemRequisicao getPedidoItemRequisicao();
    void setPedidoItemRequisicao(PedidoItemRequisicao pedidoItemRequisicao);

    Cliente getCliente();

    void setHashMap(ItemPedidoObjetoProduto itemPedidoObjetoProduto, ObjetoProduto objetoProduto, ObjetoProdutoPreco objetoProdutoPreco);

    RecyclerView getRecyclerView();
    /**
     * Receives the RecyclerView, a View and the SearchView in one call; getRecyclerView and
     * getSearchView return values of those same types.
     */
    void view(RecyclerView recyclerView, View view, SearchView searchView);

    Map<Integer, CategoriaSubCategoria> getSubCategoriaMap();
    void setListCategoriaSubCategoria(List<CategoriaSubCategoria> categoriaSubCategorias);

    void dFamily(List<CategoriaSubCategoria> categoriaSubCategorias);
    /**
     * The parameter is List<Object>, and Java generics are invariant, so a list of a narrower
     * element type must first be copied into a List<Object>.
     */
    int getItemIndexById(List<Object> searchList, Integer id);
    /**
     * Returns a boxed Integer, so assigning a null result to an int would throw.
     */
    Integer getPositionIdProduto();

    SpotlightPresenter getSpotlightPresenter();
    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    SubFuncionalidade getSubFuncionalidade();

    EnumModuloPedido getModuloPedido();

    /**
     * Takes a plain int named ordinal, so callers pass a number rather than an enum constant.
     */
    boolean getRegra(int ordinal);

    /**
     * The only calculation method in this contract; it takes one list of PedidoItemRequisicao.
     */
    void calculoPorItemModulo2(List<PedidoItemRequisicao> pedidoItemRequisicaoList2);

    Pedido getPedido();

    void barcode();

    void dialogError(TreatmentObtarix treatmentObtarix);

    void total();

    void dialogItem();

    void legend();

    /**
     * Takes a boxed Integer, while RecyclerView.Adapter's own notifyItemChanged takes an int.
     */
    void notifyItemChanged(Integer position);

    void cliente(View view);
    void extrato();
    void observacao();
    void pagamento();

    /**
     * Adapters
     */
    RecyclerViewAdapterPedidoItemProduto getAdapterPedidoItemProduto();
    RecyclerViewAdapterPedidoFilterInsert getAdapterPedidoFilterInsert();
    void setRecyclerViewAdapterPedidoFilterInsert(RecyclerViewAdapterPedidoFilterInsert recyclerViewAdapterPedidoFilterInsert);
    void setRecyclerViewAdapterPedidoItemProduto(RecyclerViewAdapterPedidoItemProduto recyclerViewAdapterPedidoItemProduto);

    SearchView getSearchView();

    void toast(String message, int time);

    /**
     * Payment conditions are read here and replaced through setListCondicaoPagamento.
     */
    List<CondicaoPagamento> getCondicaoPagamento();
    void adapter(List<PedidoItemRequisicao> pedidoItemRequisicaoList);

    void setListCondicaoPagamento(List<CondicaoPagamento> condicaoPagamentos);

    void dialog();
}
