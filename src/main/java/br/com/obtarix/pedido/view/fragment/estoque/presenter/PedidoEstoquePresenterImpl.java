/*
 * Implements the stock-suggestion presenter. It reads the order and sub-feature lazily from the
 * host Activity's intent, owns the list adapter and its search filter, and turns a product
 * selection into two local database records: an order item and a requisition row built from it.
 * setPresenterUtil and view must run before legend, adapter or setPedidoItemRequisicao, since
 * those use the helper and widgets directly. notifyDataSetChanged reports changes to the host
 * screen rather than to the adapter.
 */
package br.com.obtarix.pedido.view.fragment.estoque.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.ItemPedidoObjetoProduto;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.view.carrinho.PedidoCarrinhoActivity;
import br.com.obtarix.pedido.view.fragment.estoque.view.RecyclerViewAdapterEstoqueSugestao;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class PedidoEstoquePresenterImpl implements PedidoEstoquePresenter {

    private Context _context;
    private Activity _activity;

    private UsuarioLogado usuarioLogado;
    private UtilPresenter presenterUtil;
    private RecyclerViewAdapterEstoqueSugestao adapter;

    private RecyclerView recyclerView;
    private SearchView searchView;

    private Pedido pedido;
    private SubFuncionalidade subFuncionalidade;

    /**
     * Only the context and activity are fixed here; the helper, user, widgets and adapter are
     * filled in later through setters.
     */
    public PedidoEstoquePresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public Activity getActivity() {
        return this._activity;
    }

    @Override
    public Pedido getPedido() {
        // The value is cached after the first non-null read; if the extra is absent it stays null,
        // and the intent is read again on every call.
        if (this.pedido == null)
            this.pedido = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.PEDIDO.getValues());
        return this.pedido;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        if (this.subFuncionalidade == null)
            this.subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        return this.subFuncionalidade;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public void objs() {

    }

    @Override
    public RecyclerViewAdapterEstoqueSugestao getAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterEstoqueSugestao adapter) {
        this.adapter = adapter;
    }

    @Override
    public void notifyDataSetChanged() {
        // The adapter is not touched here: when the host is the cart activity it reruns that
        // screen's requisicao, and any other host gets no effect.
        if (getActivity() instanceof PedidoCarrinhoActivity) {
            PedidoCarrinhoActivity carrinho = (PedidoCarrinhoActivity) getActivity();
            carrinho.requisicao();
        }
    }

    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public SearchView getSearchView() {
        return this.searchView;
    }

    @Override
    public void legend() {
        // Needs setPresenterUtil to have been called, otherwise getPresenterUtil returns null.
        getPresenterUtil().addLegenda(EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA);
    }

    public void toast(String string, int type) {
        // type is passed as the TastyToast type, which picks the toast style.
        TastyToast.makeText(getContext(), string, TastyToast.LENGTH_LONG, type).show();
    }

    /**
     * Maps products to their names in input order; an empty list gives an empty list.
     */
    private List<String> objetoProdutos(List<ObjetoProduto> objetoProdutos) {
        List<String> strings = new ArrayList<>();
        for (ObjetoProduto objetoProduto : objetoProdutos) {
            strings.add(objetoProduto.getProduto());
        }
        return strings;
    }

    @Override
    public void adapter(List<ObjetoProduto> objetoProdutos) {
        // The first call builds the adapter and configures the RecyclerView once. Later calls only
        // swap the item list and redraw, so the layout manager and fixed-size setting are not
        // reapplied.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterEstoqueSugestao(this, objetoProdutos));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(objetoProdutos);
            getAdapter().notifyDataSetChanged();
        }
        // The listener is set again on every call and replaces the previous one. Each keystroke
        // filters through the current adapter, and returning false leaves the SearchView's default
        // handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapter().getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public void setPedidoItemRequisicao(ObjetoProduto objetoProduto, Double valorBase, Integer quantidade, boolean isEmpty) {

        // Auto-unboxing means a null price or quantity throws NullPointerException. Example: price
        // 12.5 and quantity 4 give a total of 50.0.
        Double total = valorBase * quantidade;

        // The item is looked up for this sub-feature and order. A new item takes its client and
        // GUID from the order and its feature type from the sub-feature, while an existing one
        // only gets a new quantity, value and empty flag. The bonus is reset to 0 on both paths.
        ItemPedidoObjetoProduto itemPedidoObjetoProduto = objetoProduto.getItemPedidoObjetoProduto(getSubFuncionalidade(), getPedido());
        if (itemPedidoObjetoProduto == null) {
            itemPedidoObjetoProduto = new ItemPedidoObjetoProduto();
            itemPedidoObjetoProduto.setQuantidade(quantidade);
            itemPedidoObjetoProduto.setBonificado(0);
            itemPedidoObjetoProduto.setValor(total);
            itemPedidoObjetoProduto.setIdProduto(objetoProduto.getIdProduto());
            itemPedidoObjetoProduto.setIdCliente(getPedido().getIdCliente());
            itemPedidoObjetoProduto.setIdTipoAreaFuncionalidade(getSubFuncionalidade().getIdTipoFuncionalidade());
            itemPedidoObjetoProduto.setGUID(getPedido().getGUID());
            itemPedidoObjetoProduto.setEmpty(isEmpty);
            itemPedidoObjetoProduto.insert();
        } else {
            itemPedidoObjetoProduto.setQuantidade(quantidade);
            itemPedidoObjetoProduto.setBonificado(0);
            itemPedidoObjetoProduto.setValor(total);
            itemPedidoObjetoProduto.setEmpty(isEmpty);
            itemPedidoObjetoProduto.update();
        }

        // A requisition row is created only when the item has none. Its descriptive fields are
        // copied from the product, and both the item value and the base value receive the unit
        // price rather than the total.
        PedidoItemRequisicao pedidoItemRequisicao = itemPedidoObjetoProduto.getPedidoItemRequisicao();
        if (pedidoItemRequisicao == null) {
            pedidoItemRequisicao = new PedidoItemRequisicao();
            pedidoItemRequisicao.setAtivo(true);
            pedidoItemRequisicao.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
            pedidoItemRequisicao.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
            pedidoItemRequisicao.setIdCodigo(null);
            pedidoItemRequisicao.setIdPedido(null);
            pedidoItemRequisicao.setIdProduto(itemPedidoObjetoProduto.getObjetoProduto().getIdProduto());
            pedidoItemRequisicao.setQuantidade(itemPedidoObjetoProduto.getQuantidade());
            pedidoItemRequisicao.setBonificacao(itemPedidoObjetoProduto.getBonificado());
            pedidoItemRequisicao.setTotal(itemPedidoObjetoProduto.getValor());
            pedidoItemRequisicao.setIdTipoAreaFuncionalidade(getSubFuncionalidade().getIdTipoFuncionalidade());//set em cima
            pedidoItemRequisicao.setIdCliente(getPedido().getIdCliente());//set em cima
            pedidoItemRequisicao.setGUID(getPedido().getGUID());//set em cima

            pedidoItemRequisicao.setNome(objetoProduto.getProduto());
            pedidoItemRequisicao.setProduto(objetoProduto.getProduto());
            pedidoItemRequisicao.setDescricao(objetoProduto.getDescricao());
            pedidoItemRequisicao.setMarca(objetoProduto.getMarca());
            pedidoItemRequisicao.setSubCategoria(objetoProduto.getSubCategoria());
            pedidoItemRequisicao.setImagem(objetoProduto.getImagem());
            pedidoItemRequisicao.setPesoProduto(objetoProduto.getPeso());
            pedidoItemRequisicao.setValorItem(valorBase);
            pedidoItemRequisicao.setValorBase(valorBase);
            pedidoItemRequisicao.setPedidoId(getPedido().getId());
            pedidoItemRequisicao.insert();
        }

        // If the empty flag is set, both rows are deleted, the requisition first. Otherwise the
        // requisition's quantity and total are resynced from the item, because an existing
        // requisition was not changed above. A row inserted just before simply gets the same
        // values written again.
        if (itemPedidoObjetoProduto.getEmpty()) {
            pedidoItemRequisicao.delete();
            itemPedidoObjetoProduto.delete();
        } else {
            pedidoItemRequisicao.setQuantidade(itemPedidoObjetoProduto.getQuantidade());
            pedidoItemRequisicao.setTotal(itemPedidoObjetoProduto.getValor());
            pedidoItemRequisicao.update();
        }
    }
}
