/*
 * Shows a list of mixed added items as one-line rows, each labelled by nome according to its
 * runtime type, and hands the tapped item to an optional OnItemSelection listener. The list and
 * the listener are held by reference and can be swapped at any time, and getItemCount treats a
 * null list as empty.
 */
package br.com.obtarix.pesquisa.view.adicionar.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.SubCategoriaMarca;

/**
 * Items already added to the visit's "add" form (products, sub-categories or brands), one name per
 * row. A tap reports the item through OnItemSelection.
 */
public class RecyclerViewAdapterItemAdicionado extends RecyclerView.Adapter<RecyclerViewAdapterItemAdicionado.ViewHolder> {

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    private List<Object> objects;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterItemAdicionado(List<Object> objects) {
        this.objects = objects;
    }

    /**
     * Only replaces the reference; the rows change once the caller notifies the adapter.
     */
    public void setItemList(List<Object> objects) {
        this.objects = objects;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Picks the label by runtime type: product name, sub-category or brand. Any other object,
     * including null, falls back to String.valueOf, so null shows as "null".
     */
    static String nome(Object object) {
        if (object instanceof ObjetoProduto) {
            return ((ObjetoProduto) object).getProduto();
        } else if (object instanceof CategoriaSubCategoria) {
            return ((CategoriaSubCategoria) object).getSubCategoria();
        } else if (object instanceof SubCategoriaMarca) {
            return ((SubCategoriaMarca) object).getMarca();
        }
        return String.valueOf(object);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Object object = objects.get(position);
        holder._nome.setText(nome(object));
        // The listener is read at click time, so one set after binding still applies, and with
        // none set the tap is ignored; the captured object is the one bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelection != null) {
                    onItemSelection.onSelection(object);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return objects == null ? 0 : objects.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _nome;

        ViewHolder(View itemView) {
            super(itemView);
            // android.R.id.text1 is the single text view of the platform's simple_list_item_1
            // layout inflated in onCreateViewHolder.
            _nome = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
