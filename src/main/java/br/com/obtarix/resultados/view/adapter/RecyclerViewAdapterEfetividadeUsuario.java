/*
 * Lists the client detail rows of one UsuarioAgendaEfetividade, lets the user tick and untick
 * them, and can narrow the rows with a client-name search. Selection lives in mChecked, keyed by
 * client id, and is kept across searches and redraws. Each tap toggles one entry, reports the
 * whole map together with the parent object to the OnItemSelection listener, and redraws every
 * row. The search runs over objectsList and publishes its matches into objectsCopy, which all
 * counts and binds read.
 */
package br.com.obtarix.resultados.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.UsuarioAgendaEfetividade;
import br.com.obtarix.db.UsuarioClienteAgendaEfetividadeDetalhe;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecyclerViewAdapterEfetividadeUsuario extends RecyclerView.Adapter<RecyclerViewAdapterEfetividadeUsuario.ViewHolder> implements Filterable {

    /**
     * Called after every tap, with the live selection map as the first argument and the adapter's
     * UsuarioAgendaEfetividade as the second.
     */
    public interface OnItemSelection {
        void onSelection(Object object, UsuarioAgendaEfetividade usuarioAgendaEfetividade);
    }

    private ValueFilter valueFilter;
    /**
     * Free slot for callers; the adapter itself never reads it.
     */
    private Object tag;
    private OnItemSelection onItemSelection;
    private Context context;
    private UtilPresenter presenter;
    private UsuarioAgendaEfetividade usuarioAgendaEfetividade;
    private List<UsuarioClienteAgendaEfetividadeDetalhe> clientesEfetividade;

    private List<UsuarioClienteAgendaEfetividadeDetalhe> objectsList; // Use this to filter
    private List<UsuarioClienteAgendaEfetividadeDetalhe> objectsCopy; // Use this to retrieve

    /**
     * Selected rows keyed by client id: two rows with the same id share one check state, and a
     * later put replaces the stored row.
     */
    private HashMap<Integer, UsuarioClienteAgendaEfetividadeDetalhe> mChecked;

    public RecyclerViewAdapterEfetividadeUsuario(Context context, UtilPresenter presenter, UsuarioAgendaEfetividade usuarioAgendaEfetividade) {
        this.context = context;
        this.presenter = presenter;
        this.usuarioAgendaEfetividade = usuarioAgendaEfetividade;

        // The rows come from the parent object's own list, which at first serves as the source,
        // the search list and the displayed list alike.
        this.clientesEfetividade = usuarioAgendaEfetividade.getUsuarioClienteAgendaEfetividadeDetalheList();

        this.objectsList = this.clientesEfetividade;
        this.objectsCopy = objectsList;

        this.mChecked = new HashMap<>();

        getFilter();
    }

    public void setItems(List<UsuarioClienteAgendaEfetividadeDetalhe> clientesEfetividade) {
        // Replaces only the displayed list and does not notify the RecyclerView; the next search
        // still scans objectsList.
        this.objectsCopy = clientesEfetividade;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public HashMap<Integer, UsuarioClienteAgendaEfetividadeDetalhe> getChecked() {
        // Returns the map itself, so callers see later toggles, and any change they make shows up
        // in the check icons on the next bind.
        return mChecked;
    }

    public Context getContext() {
        return context;
    }

    public UtilPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_efetividade_justificativa_cliente, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapterEfetividadeUsuario.ViewHolder holder, int position) {
        final UsuarioClienteAgendaEfetividadeDetalhe clienteEfetividadeDetalhe = objectsCopy.get(position);

        // Falls back to the R.string.default_hifen text when the client name is null or empty.
        holder._nome.setText((clienteEfetividadeDetalhe.getCliente() != null && !clienteEfetividadeDetalhe.getCliente().isEmpty() ? clienteEfetividadeDetalhe.getCliente() : getContext().getString(R.string.default_hifen)));
        holder._data.setText(clienteEfetividadeDetalhe.getDataReferencia());

        // The icon follows mChecked, not the holder, so a recycled row shows the state of the item
        // now bound to it.
        if (mChecked.containsKey(clienteEfetividadeDetalhe.getIdCliente())) {
            holder._check.setImageDrawable(getPresenter().getDrawable(R.drawable.ic_check_circle_green_24dp));
        } else {
            holder._check.setImageDrawable(getPresenter().getDrawable(R.drawable.ic_check_circle_gray_light_24dp));
        }

        // Stores the bound item on the row so the click handler reads the item from the clicked
        // view.
        holder.itemView.setTag(clienteEfetividadeDetalhe);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsuarioClienteAgendaEfetividadeDetalhe clienteDetalhe = (UsuarioClienteAgendaEfetividadeDetalhe) v.getTag();

                // A tap on a selected client removes it and a tap on any other adds it, so tapping
                // the same row twice leaves mChecked as it was.
                if (mChecked.containsKey(clienteDetalhe.getIdCliente())) {
                    mChecked.remove(clienteDetalhe.getIdCliente());
                } else {
                    mChecked.put(clienteDetalhe.getIdCliente(), clienteDetalhe);
                }

                // setOnItemSelection must have been called before the first tap, since the
                // listener is used without a null check; notifyDataSetChanged then refreshes every
                // icon.
                onItemSelection.onSelection(mChecked, usuarioAgendaEfetividade);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so the displayed list must never be null.
        return objectsCopy.size();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _nome;

        private AppCompatTextView _data;

        private AppCompatImageView _check;

        public ViewHolder(View itemView) {
            super(itemView);

            _nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_efetividade_justificativa_app_compat_text_view_nome);
            _data = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_efetividade_justificativa_app_compat_text_view_data);
            _check = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_motivo_justificativa_app_compat_image_view_check);
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty query returns objectsList itself, showing all rows again with their
            // selection intact.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {
                    UsuarioClienteAgendaEfetividadeDetalhe usuarioClienteAgendaEfetividadeDetalhe = objectsList.get(i);
                    // Rows with a null client name never match; other rows match when the
                    // upper-cased name contains the upper-cased query.
                    if (usuarioClienteAgendaEfetividadeDetalhe.getCliente() != null && usuarioClienteAgendaEfetividadeDetalhe.getCliente().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(usuarioClienteAgendaEfetividadeDetalhe);
                    }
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
            // Makes the result the displayed list and redraws, so positions now index the filtered
            // rows.
            objectsCopy = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }
}
