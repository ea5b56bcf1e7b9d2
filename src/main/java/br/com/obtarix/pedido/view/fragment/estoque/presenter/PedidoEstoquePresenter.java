/*
 * Contract for the presenter behind a stock-suggestion list. It exposes the Android context, order
 * and sub-feature, binds a RecyclerView and SearchView, fills or refreshes the list adapter, and
 * records a chosen product quantity as order items. Callers should supply the helper with
 * setPresenterUtil and the widgets with view before calling legend or adapter, because those
 * methods use them.
 */
package br.com.obtarix.pedido.view.fragment.estoque.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.view.fragment.estoque.view.RecyclerViewAdapterEstoqueSugestao;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface PedidoEstoquePresenter {
    Context getContext();

    Activity getActivity();

    UtilPresenter getPresenterUtil();

    Pedido getPedido();

    SubFuncionalidade getSubFuncionalidade();

    void setPresenterUtil(UtilPresenter presenterUtil);

    void view(RecyclerView recyclerView, SearchView searchView);

    SearchView getSearchView();

    RecyclerView getRecyclerView();

    void legend();

    void toast(String string, int type);

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void objs();

    void adapter(List<ObjetoProduto> objetoProdutos);

    RecyclerViewAdapterEstoqueSugestao getAdapter();

    void setAdapter(RecyclerViewAdapterEstoqueSugestao adapter);

    void notifyDataSetChanged();

    /**
     * In the implementation the arguments are the unit price, the quantity and a flag that makes
     * the item be deleted instead of kept.
     */
    void setPedidoItemRequisicao(ObjetoProduto objetoProduto, Double aDouble, Integer integer, boolean b);

}
