/*
 * Shows agenda clients as checkable rows of a RecyclerView, filtered by a case-insensitive name
 * search. The full list stays fixed while clientesFiltro holds the rows on screen; the filter
 * builds a new list from the full one and swaps it in when results are published. Checked clients
 * live in one map keyed by the client id's text, which outlasts filtering, and each tap sends that
 * whole map to the listener.
 */
package br.com.obtarix.business.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import br.com.obtarix.db.Cliente;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Clients of the day's agenda with a check each, filtered by name. The checked clients are kept
 * by client id (as text); every change reports the whole map through OnItemSelection.
 */
public class RecylcerViewAdapterMotivo extends RecyclerView.Adapter<RecylcerViewAdapterMotivo.ViewHolder> implements Filterable {

    /**
     * Called with the live HashMap<String, Cliente> of checked clients.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
    }

    private final Context context;
    private final UtilPresenter presenterUtil;
    private final List<Cliente> clientes;
    private List<Cliente> clientesFiltro;
    /**
     * Keyed by getIdCodigo().toString(), so clients with the same code share one entry; getChecked
     * hands out this same map.
     */
    private final HashMap<String, Cliente> mChecked = new HashMap<>();
    private OnItemSelection onItemSelection;

    public RecylcerViewAdapterMotivo(Context context, UtilPresenter presenterUtil, List<Cliente> clientes) {
        this.context = context;
        this.presenterUtil = presenterUtil;
        // A null list becomes an empty one, so counting and filtering work with no clients.
        this.clientes = clientes != null ? clientes : new ArrayList<Cliente>();
        // Starts as the same list object, showing every client until a filter result is published.
        this.clientesFiltro = this.clientes;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public HashMap<String, Cliente> getChecked() {
        return mChecked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Cliente cliente = clientesFiltro.get(position);
        holder._nome.setText(cliente.getNome());
        // The check mark comes from the map, not the view, so a recycled row shows the state of
        // the client now bound to it.
        holder._nome.setChecked(mChecked.containsKey(cliente.getIdCodigo().toString()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = cliente.getIdCodigo().toString();
                if (mChecked.containsKey(key)) {
                    mChecked.remove(key);
                } else {
                    mChecked.put(key, cliente);
                }
                // With a listener, refreshing the rows is left to it; without one, the whole list
                // is redrawn so the toggled mark shows.
                if (onItemSelection != null) {
                    onItemSelection.onSelection(mChecked);
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return clientesFiltro.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Cliente> filtrados = new ArrayList<>();
                // Both sides use the default locale's lower case; a null or empty query keeps
                // every client, including those with no name. For example, query "Ana" matches
                // "Mariana".
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
                for (Cliente cliente : clientes) {
                    if (query.isEmpty() || (cliente.getNome() != null
                            && cliente.getNome().toLowerCase(Locale.getDefault()).contains(query))) {
                        filtrados.add(cliente);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtrados;
                results.count = filtrados.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the visible list changes; mChecked is kept, so clients hidden by the filter
                // stay checked.
                clientesFiltro = (List<Cliente>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView _nome;

        ViewHolder(View itemView) {
            super(itemView);
            _nome = (CheckedTextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
