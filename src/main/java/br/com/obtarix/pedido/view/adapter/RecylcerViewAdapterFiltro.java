/*
 * Shows a list of category/subcategory entries as pill-shaped filter chips and lets the user
 * toggle each one. A chip is drawn as selected only when its idSubCategoria is a key in
 * subCategoriaMap. A click goes to the OnItemSelection listener as onSelection or onRemove. After
 * that, the adapter reloads the map from the PedidoCarrinhoPresenter and rebinds every row.
 * setOnItemSelection must be called before any chip is clicked, because the click handler calls
 * the listener without a check.
 */
package br.com.obtarix.pedido.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.pedido.model.EnumModuloPedido;
import br.com.obtarix.pedido.presenter.PedidoCarrinhoPresenter;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;
import java.util.Map;

public class RecylcerViewAdapterFiltro extends RecyclerView.Adapter<RecylcerViewAdapterFiltro.ViewHolder> {

    /**
     * Holds only the label, because the TextView itself is the chip: it carries the background,
     * the bound item as its tag and the click listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView _name;

        public ViewHolder(View itemView) {
            super(itemView);
            _name = (TextView) itemView.findViewById(R.id.item_recylcer_adapter_app_text_view);
        }
    }

    /**
     * Rows in display order; getItemCount and onBindViewHolder read it directly, so it must not be
     * null.
     */
    private List<CategoriaSubCategoria> categoriaSubCategorias;

    private EnumModuloPedido moduloPedido;
    /**
     * Keyed by idSubCategoria, and a present key marks that subcategory as selected; after each
     * click the whole map is replaced with the presenter's.
     */
    private Map<Integer, CategoriaSubCategoria> subCategoriaMap;
    private OnItemSelection onItemSelection;
    private PedidoCarrinhoPresenter presenter;
    private UtilPresenter presenterUtil;

    public void setSubCategoriaMap(Map<Integer, CategoriaSubCategoria> subCategoriaMap) {
        this.subCategoriaMap = subCategoriaMap;
    }

    public void setOnItemSelection(RecylcerViewAdapterFiltro.OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * presenterModulo is cast to PedidoCarrinhoPresenter, so any other type fails here; its
     * UtilPresenter is captured now for the color lookups made in onBindViewHolder.
     */
    public RecylcerViewAdapterFiltro(EnumModuloPedido moduloPedido,
                                     Object presenterModulo,
                                     List<CategoriaSubCategoria> categoriaSubCategorias,
                                     Map<Integer, CategoriaSubCategoria> subCategoriaMap) {

        setPresenterModulo((PedidoCarrinhoPresenter) presenterModulo);
        setPresenterUtil(getPresenterModulo().getPresenterUtil());
        this.moduloPedido = moduloPedido;
        this.categoriaSubCategorias = categoriaSubCategorias;
        this.subCategoriaMap = subCategoriaMap;

    }

    private EnumModuloPedido getModuloPedido() {
        return moduloPedido;
    }

    private PedidoCarrinhoPresenter getPresenterModulo() {
        return presenter;
    }

    private void setPresenterModulo(PedidoCarrinhoPresenter pedidoPresenter) {
        this.presenter = pedidoPresenter;
    }

    private UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public RecylcerViewAdapterFiltro.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_filtro, parent, false);
        return new RecylcerViewAdapterFiltro.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecylcerViewAdapterFiltro.ViewHolder holder, int position) {
        CategoriaSubCategoria categoriaSubCategoria = categoriaSubCategorias.get(position);
        // Example: if the row's idSubCategoria is 7 and the map has no key 7, the row is painted
        // blue_grey_100 as not selected; with key 7 present it gets light_blue_600.
        CategoriaSubCategoria catHashMap = subCategoriaMap.get(categoriaSubCategoria.getIdSubCategoria());
        if (catHashMap == null) {
            GradientDrawable shape = new GradientDrawable();
            // A radius far larger than the label's height rounds both ends fully, which gives the
            // pill shape.
            shape.setCornerRadius(1000);
            shape.setColor(getPresenterUtil().getColor(R.color.blue_grey_100));
            holder._name.setBackground(shape);

            String value = categoriaSubCategoria.getCategoria().trim();
            holder._name.setText(value);
        } else {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(1000);
            shape.setColor(getPresenterUtil().getColor(R.color.light_blue_600));
            holder._name.setBackground(shape);
            String value = categoriaSubCategoria.getCategoria().trim();
            holder._name.setText(value);
        }

        // The tag lets the click handler find the item this recycled view currently shows, rather
        // than relying on values captured when this listener was made.
        holder._name.setTag(categoriaSubCategoria);
        holder._name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CategoriaSubCategoria categoriaSubCategoria = (CategoriaSubCategoria) v.getTag();
                // The map is checked again at click time, so the choice between onSelection and
                // onRemove follows the current map rather than the one seen at bind time.
                CategoriaSubCategoria catHashMap = subCategoriaMap.get(categoriaSubCategoria.getIdSubCategoria());
                if (catHashMap == null) {
                    onItemSelection.onSelection(categoriaSubCategoria);
                    // The map is re-read from the presenter after the listener runs, so any change
                    // the listener made there is picked up before notifyDataSetChanged rebinds
                    // every chip with its color.
                    setSubCategoriaMap(getPresenterModulo().getSubCategoriaMap());
                    notifyDataSetChanged();
                } else {
                    onItemSelection.onRemove(categoriaSubCategoria);
                    setSubCategoriaMap(getPresenterModulo().getSubCategoriaMap());
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.categoriaSubCategorias.size();
    }

    public interface OnItemSelection {
        void onSelection(CategoriaSubCategoria categoriaSubCategoria);

        void onRemove(CategoriaSubCategoria categoriaSubCategoria);
    }
}
