/*
 * Shows the subordinado's clients with a text filter. objectsList is the full list that the filter
 * searches, and objectsCopy is the list that is shown, counted and bound. A row tap stores the
 * client on the presenter and hands control to the presenter's next step. The history icon asks
 * the presenter to load that client's coaching history.
 */
package br.com.obtarix.coaching.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.coaching.presenter.LocalCoachingPresenter;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.util.enums.EnumTipoHistorico;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the clients (local coaching) of the subordinado. A tap selects the client and starts the
 * check-in; the history icon opens the client's coaching history.
 */
public class RecyclerViewAdapterCoachingLocal extends RecyclerView.Adapter<RecyclerViewAdapterCoachingLocal.ViewHolder> implements Filterable {
    private ValueFilter valueFilter;
    private LocalCoachingPresenter presenter;
    private List<Cliente> objectsList;
    private List<Cliente> objectsCopy;

    public RecyclerViewAdapterCoachingLocal(LocalCoachingPresenter presenter, List<Cliente> clientes) {
        this.presenter = presenter;
        this.objectsList = clientes;
        // Both fields alias the caller's list; nothing is copied.
        this.objectsCopy = objectsList;
        getFilter();
    }

    /**
     * Resets both lists, which also drops any active filter result. Nothing is redrawn until the
     * caller notifies the adapter.
     */
    public void setItemList(List<Cliente> clientes) {
        this.objectsList = clientes;
        this.objectsCopy = clientes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_cliente_pdv_ideal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions index the filtered list, matching getItemCount.
        final Cliente cliente = objectsCopy.get(position);
        holder._titulo.setText(cliente.getRazaoSocial());
        holder._descricao.setText(cliente.getEndereco());
        holder._nome.setText(String.valueOf(cliente.getIdCodigo()));
        holder._historico.setImageResource(R.drawable.ic_library_books_black_24dp);
        // Listeners are rebuilt on each bind around the final local, so a recycled row acts on the
        // client it currently shows.
        holder._historico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.hLoad(cliente.getRazaoSocial(), EnumTipoHistorico.PDV_COACHING, cliente.getIdCodigo());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setCliente(cliente);
                presenter.taskFragment();
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    @Override
    public Filter getFilter() {
        // Built lazily once and reused; the constructor's call only creates it.
        if (valueFilter == null)
            valueFilter = new ValueFilter();
        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _titulo;
        private AppCompatTextView _descricao;
        private AppCompatTextView _nome;
        private AppCompatImageView _historico;

        public ViewHolder(View itemView) {
            super(itemView);
            _titulo = itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_titulo);
            _descricao = itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_descricao);
            _nome = itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_txt_view_nome);
            _historico = itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_img_view_return);
        }
    }

    /** Filters by a case-insensitive match on the name or the code of the client. */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the full source list itself rather than a copy.
            if (constraint != null && constraint.length() > 0) {
                String text = constraint.toString().toUpperCase();
                List<Cliente> temp = new ArrayList<>();
                for (Cliente cliente : objectsList) {
                    // A null name is skipped, but the code is still tested. For example, "12"
                    // matches a client whose code is 312 even if the name lacks "12".
                    if ((cliente.getRazaoSocial() != null && cliente.getRazaoSocial().toUpperCase().contains(text))
                            || String.valueOf(cliente.getIdCodigo()).contains(text))
                        temp.add(cliente);
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread and replaces only the shown list, so clearing the constraint
            // restores the full list.
            objectsCopy = (List<Cliente>) results.values;
            notifyDataSetChanged();
        }
    }
}
