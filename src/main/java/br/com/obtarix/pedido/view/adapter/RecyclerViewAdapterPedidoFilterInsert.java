/*
 * Shows the selected subcategory filters of the order cart as removable chips. The constructor
 * casts the presenter object and copies the map's values into a list for positional access.
 * Tapping a chip's close button removes that filter from this list and from the presenter's
 * subcategory map, then refreshes the presenter's filter adapter. It then rebuilds the product
 * list: all products if no filter remains, otherwise only products whose subcategory id matches a
 * remaining filter. setItemList rebuilds the chip list from a new map and notifies.
 */
package br.com.obtarix.pedido.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.pedido.model.EnumModuloPedido;
import br.com.obtarix.pedido.presenter.PedidoCarrinhoPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecyclerViewAdapterPedidoFilterInsert extends RecyclerView.Adapter<RecyclerViewAdapterPedidoFilterInsert.ViewHolder> {
    private EnumModuloPedido moduloPedido;
    private PedidoCarrinhoPresenter presenter;
    private Map<Integer, CategoriaSubCategoria> hashMap;
    /**
     * A list despite its name, holding the map's values in the map's iteration order, which sets
     * the chip order.
     */
    private List<CategoriaSubCategoria> categoriaMap;

    public RecyclerViewAdapterPedidoFilterInsert(EnumModuloPedido moduloPedido, Object presenterObject, Map<Integer, CategoriaSubCategoria> categoriaMap) {
        // Any object that is not a PedidoCarrinhoPresenter throws ClassCastException here.
        this.presenter = (PedidoCarrinhoPresenter) presenterObject;
        this.moduloPedido = moduloPedido;
        this.hashMap = categoriaMap;
        this.categoriaMap = new ArrayList<>(categoriaMap.values());
    }

    @Override
    public RecyclerViewAdapterPedidoFilterInsert.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewAdapterPedidoFilterInsert.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_pedido_item_filter_insert, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterPedidoFilterInsert.ViewHolder holder, int position) {
        CategoriaSubCategoria categoriaSubCategoria = categoriaMap.get(position);
        holder._name.setText(categoriaSubCategoria.getCategoria());
        // The tag carries the bound item, so the listener acts on the chip that was actually
        // tapped rather than on a captured position that removals could make stale.
        holder._close.setTag(categoriaSubCategoria);
        holder._close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoriaSubCategoria categoriaSubCategoria = (CategoriaSubCategoria) v.getTag();
                categoriaMap.remove(categoriaSubCategoria);
                // The presenter's map is keyed by subcategory id, so the filter is removed using
                // that id and not the chip object.
                presenter.getSubCategoriaMap().remove(categoriaSubCategoria.getIdSubCategoria());
                presenter.getRecylcerViewAdapterFiltro().setSubCategoriaMap(presenter.getSubCategoriaMap());
                presenter.getRecylcerViewAdapterFiltro().notifyDataSetChanged();

                // When the last filter is removed, the full product list is restored instead of an
                // empty filtered one.
                if(presenter.getSubCategoriaMap().isEmpty()){
                    presenter.getAdapterPedidoItemProduto().setItemList(presenter.getObjetoProdutos());
                } else {
                    List<ObjetoProduto> aux = new ArrayList<>();

                    // Products are collected filter by filter. For example, with remaining filter
                    // {3} and products p1(sub 3), p2(sub 5), p3(sub 3), the result is [p1, p3].
                    // With several filters, each filter's matches are grouped in the map's order.
                    for(Map.Entry<Integer, CategoriaSubCategoria> entry : presenter.getSubCategoriaMap().entrySet()) {
                        CategoriaSubCategoria entryValue = entry.getValue();

                        for (ObjetoProduto objetoProduto : presenter.getObjetoProdutos()) {
                            // Ids are compared with equals, so boxed Integer values match by
                            // value. A null id on a filter entry throws NullPointerException.
                            if(entryValue.getIdSubCategoria().equals(objetoProduto.getIdSubCategoria())) {
                                aux.add(objetoProduto);
                            }
                        }
                    }

                    presenter.getAdapterPedidoItemProduto().setItemList(aux);
                }

                // Runs last so this chip list redraws without the removed filter.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoriaMap.size();
    }


    /**
     * Atualiza o itens do recycler view.
     *
     * @param subCategoriaMap Mapa com CategoriaSubCategorias.
     */
    public void setItemList(Map<Integer, CategoriaSubCategoria> subCategoriaMap) {
        // Copies the values into a new list, so later changes to the passed map do not alter the
        // chips until the next call.
        this.categoriaMap = new ArrayList<>(subCategoriaMap.values());
        notifyDataSetChanged();
    }

    /**
     * Modelo do view holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView _name;
        AppCompatImageButton _close;

        ViewHolder(View itemView) {
            super(itemView);
            _name = itemView.findViewById(R.id.item_recycler_adapter_pedido_item_filter_insert_name);
            _close = itemView.findViewById(R.id.item_recycler_adapter_pedido_item_filter_insert_close);

        }
    }
}
