/*
 * Shows client rows with name and address from a list that a name filter can narrow, and passes a
 * tapped row's client to an optional OnItemSelection listener. clientes holds the full list and
 * clientesFiltro holds the rows actually shown. getItemCount and onBindViewHolder read only
 * clientesFiltro. The filter searches clientes and publishes its result into clientesFiltro.
 */
package br.com.obtarix.voc.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the clients of the VOC survey (agenda clients first); a tap hands the client to
 * OnItemSelection, which starts the check-in. The search view filters by name.
 */
public class RecyclerViewAdapterClienteVoc extends RecyclerView.Adapter<RecyclerViewAdapterClienteVoc.ViewHolder> implements Filterable {

    /**
     * Full source list that the filter searches. Only the constructor and setItemList replace it.
     */
    private List<Cliente> clientes;
    /**
     * Rows currently displayed. It starts as the same list object as clientes and becomes a new
     * list after each filter run.
     */
    private List<Cliente> clientesFiltro;
    private OnItemSelection onItemSelection;

    public interface OnItemSelection {
        void onSelection(Cliente cliente);
    }

    public RecyclerViewAdapterClienteVoc(List<Cliente> clientes) {
        this.clientes = clientes;
        this.clientesFiltro = clientes;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Resets the shown rows to the whole new list, so any earlier filter result is dropped until
     * the next query. The caller must notify the adapter itself.
     */
    public void setItemList(List<Cliente> clientes) {
        this.clientes = clientes;
        this.clientesFiltro = clientes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_cliente_pdv_ideal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The client is captured at each bind, so a recycled holder's click reports the client it
        // was last bound to.
        final Cliente cliente = clientesFiltro.get(position);
        holder._app_compat_text_view_titulo.setText(cliente.getNome());
        holder._app_compat_text_view_descricao.setText(cliente.getEndereco());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemSelection is called are ignored.
                if (onItemSelection != null)
                    onItemSelection.onSelection(cliente);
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
                List<Cliente> filtro = new ArrayList<>();
                // Both sides are upper-cased for a case-insensitive substring match: the query
                // "sil" becomes "SIL" and matches "Ana Silva". A null or empty query keeps every
                // client, including those with a null name. A non-empty query skips clients with a
                // null name.
                String busca = constraint == null ? "" : constraint.toString().toUpperCase();
                for (Cliente cliente : clientes) {
                    if (busca.isEmpty() || (cliente.getNome() != null && cliente.getNome().toUpperCase().contains(busca)))
                        filtro.add(cliente);
                }
                FilterResults results = new FilterResults();
                results.values = filtro;
                results.count = filtro.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps in the new row list on the main thread and redraws every row, since the
                // filter reports no per-item changes.
                clientesFiltro = (List<Cliente>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;

        public ViewHolder(View itemView) {
            super(itemView);
            _app_compat_text_view_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_titulo);
            _app_compat_text_view_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_descricao);
        }
    }
}
