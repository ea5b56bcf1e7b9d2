/*
 * Shows a flat list built from two layers: the form's items and, under each, the Controlador
 * evaluations the presenter returns for it. objectsList holds the full item list and objectsCopy
 * the filtered one. The filter reads the first and replaces the second, getItemCount rebuilds the
 * flat rows from objectsCopy, and onBindViewHolder reads rows by position from that last build.
 * Each row's kind is chosen by instanceof Controlador, which decides its label and listeners.
 */
package br.com.obtarix.pesquisa.view.multipla.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.pesquisa.view.multipla.presenter.ExecucaoMultiplaPresenter;

/**
 * Items of the multiple execution form (ExecucaoMultiplaPresenter keeps it with
 * setAdapter/getAdapterExecucaoMultipla). Each item is a row, followed by one row per evaluation
 * already stored for it (its Controlador). A tap on an item starts a new evaluation
 * (onSelection); a tap on an evaluation shows it (onAvaliacao) and a long tap deletes it
 * (onDelete). The search filters the items by name.
 */
public class RecyclerViewAdapterExecucaoMultipla extends RecyclerView.Adapter<RecyclerViewAdapterExecucaoMultipla.ViewHolder> implements Filterable {

    public interface OnItemSelection {
        void onSelection(Object o);

        void onDelete(Object o);

        void onAvaliacao(Object o);
    }

    private final ExecucaoMultiplaPresenter presenter;
    private List<Object> objectsList;
    /**
     * Starts as the same list as objectsList; filtering replaces it with a new list and leaves
     * objectsList untouched.
     */
    private List<Object> objectsCopy;
    /**
     * Flat rows from the last getItemCount call; bind positions index into this list.
     */
    private List<Object> linhas = new ArrayList<>();
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;

    public RecyclerViewAdapterExecucaoMultipla(ExecucaoMultiplaPresenter presenter, List<Object> objects) {
        this.presenter = presenter;
        this.objectsList = objects;
        this.objectsCopy = objects;
    }

    public void setItemList(List<Object> objects) {
        // Both lists are replaced, so an active search is dropped. Nothing is notified here, so
        // the caller must trigger the redraw.
        this.objectsList = objects;
        this.objectsCopy = objects;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /** The shown items of the group (sub-category of a product, or the id itself otherwise). */
    public List<Object> getValueObjectsCopy(Integer idAgrupado) {
        List<Object> objects = new ArrayList<>();
        // Only objectsCopy is scanned, so items hidden by the search are left out; a null
        // idAgrupado or any other item type never matches. Example: idAgrupado 7 returns a product
        // and a CategoriaSubCategoria with sub-category 7 and a SubCategoriaMarca with brand 7.
        for (Object object : objectsCopy) {
            if (object instanceof ObjetoProduto && idAgrupado != null
                    && idAgrupado.equals(((ObjetoProduto) object).getIdSubCategoria())) {
                objects.add(object);
            } else if (object instanceof CategoriaSubCategoria && idAgrupado != null
                    && idAgrupado.equals(((CategoriaSubCategoria) object).getIdSubCategoria())) {
                objects.add(object);
            } else if (object instanceof SubCategoriaMarca && idAgrupado != null
                    && idAgrupado.equals(((SubCategoriaMarca) object).getIdMarca())) {
                objects.add(object);
            }
        }
        return objects;
    }

    private static String nome(Object object) {
        if (object instanceof ObjetoProduto) {
            return ((ObjetoProduto) object).getProduto();
        } else if (object instanceof CategoriaSubCategoria) {
            return ((CategoriaSubCategoria) object).getSubCategoria();
        } else if (object instanceof SubCategoriaMarca) {
            return ((SubCategoriaMarca) object).getMarca();
        }
        // Other objects fall back to String.valueOf, which gives "null" for null.
        return String.valueOf(object);
    }

    /** Items and, under each, its stored evaluations. */
    private List<Object> linhas() {
        List<Object> linhas = new ArrayList<>();
        for (Object object : objectsCopy) {
            // Example: items A with two stored evaluations and B with none give rows [A, c1, c2,
            // B], so the count is 4.
            linhas.add(object);
            linhas.addAll(presenter.getControladores(object));
        }
        return linhas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object object = linhas.get(position);
        // The listeners read the tag at click time, so a recycled view reports the object it was
        // bound to last.
        holder.itemView.setTag(object);
        if (object instanceof Controlador) {
            holder._nome.setText("    Avaliação (" + ((Controlador) object).getId() + ")");
            holder.itemView.setOnClickListener(v -> {
                if (onItemSelection != null) onItemSelection.onAvaliacao(v.getTag());
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (onItemSelection != null) onItemSelection.onDelete(v.getTag());
                return true;
            });
        } else {
            holder._nome.setText(nome(object));
            holder.itemView.setOnClickListener(v -> {
                if (onItemSelection != null) onItemSelection.onSelection(v.getTag());
            });
            // A recycled view may have been an evaluation row before, so its delete listener is
            // removed.
            holder.itemView.setOnLongClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // the rows are rebuilt on every count, so a notify shows evaluations stored meanwhile
        linhas = objectsCopy == null ? new ArrayList<>() : linhas();
        return linhas.size();
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and reused.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<Object> temp = new ArrayList<>();
            // Filtering starts from the full list, so shortening the query brings items back. A
            // null or empty query keeps every item, and the match ignores case by upper-casing
            // both sides, e.g. "coca" matches "Coca Cola".
            for (Object object : objectsList) {
                if (constraint == null || constraint.length() == 0
                        || nome(object).toUpperCase().contains(constraint.toString().toUpperCase())) {
                    temp.add(object);
                }
            }
            results.count = temp.size();
            results.values = temp;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The redraw makes getItemCount rebuild the rows, so the evaluations of the remaining
            // items follow them.
            objectsCopy = (List<Object>) results.values;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _nome;

        ViewHolder(View itemView) {
            super(itemView);
            // simple_list_item_1 holds its TextView under android.R.id.text1.
            _nome = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
