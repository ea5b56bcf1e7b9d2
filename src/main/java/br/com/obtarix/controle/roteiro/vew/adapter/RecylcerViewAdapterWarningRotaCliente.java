/*
 * Shows RotaCliente rows in a RecyclerView, toggles a check on a row when it is tapped, and
 * narrows the rows by a text query. Tapped clients are kept in a map keyed by the client id
 * string, and each toggle hands that map and the adapter to the registered OnItemSelection.
 * Binding and counting read objectsCopy, while ValueFilter searches objectsList and replaces
 * objectsCopy when it publishes. setOnItemSelection has to be called before any row is tapped,
 * because the click handler calls the listener directly.
 */
package br.com.obtarix.controle.roteiro.vew.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecylcerViewAdapterWarningRotaCliente extends RecyclerView.Adapter<RecylcerViewAdapterWarningRotaCliente.ViewHolder> implements Filterable {

    private Context context;
    private UtilPresenter presenter;
    /**
     * objectsList is what the filter searches and objectsCopy is what is shown. The constructor
     * points all three at the same list instance, so until a filter or setItems swaps objectsCopy,
     * edits to the caller's list show up directly.
     */
    private List<RotaCliente> objectsList,objectsCopy,rotaClientes;
    /**
     * A key's presence is what marks a row as checked when it is bound; nothing here clears it on
     * filtering, so selections survive a query change.
     */
    private HashMap<String, RotaCliente> mChecked;
    private ValueFilter valueFilter;
    private RecylcerViewAdapterWarningRotaCliente.OnItemSelection onItemSelection;

    public RecylcerViewAdapterWarningRotaCliente(Context context, UtilPresenter presenter, List<RotaCliente> rotaClientes) {
        this.context = context;
        this.presenter = presenter;
        this.rotaClientes = rotaClientes;
        this.objectsList = rotaClientes;
        this.objectsCopy = this.objectsList;
        this.mChecked = new HashMap<>();
        // Creates the ValueFilter up front; getFilter hands back this same instance afterwards.
        this.getFilter();
    }

    /**
     * Swaps only the shown list; objectsList, which filtering reads, keeps the constructor's list,
     * and no notify call is made here.
     */
    public void setItems(List<RotaCliente> rotaClientes) {
        this.objectsCopy = rotaClientes;
    }

    public void setOnItemSelection(OnItemSelection onSelection) {
        this.onItemSelection = onSelection;
    }

    public Context getContext() {
        return context;
    }

    public UtilPresenter getPresenter() {
        return presenter;
    }

    public HashMap<String, RotaCliente> getChecked() {
        return mChecked;
    }

    private RecylcerViewAdapterWarningRotaCliente getAdapter() {
        return this;
    }

    @NonNull
    @Override
    public RecylcerViewAdapterWarningRotaCliente.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_motivo_justificativa, parent, false);
        return new RecylcerViewAdapterWarningRotaCliente.ViewHolder(listItem);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecylcerViewAdapterWarningRotaCliente.ViewHolder holder, int position) {
        RotaCliente rotaCliente = this.objectsCopy.get(position);
        // Each text field falls back to the default_hifen string when its value is null or empty.
        holder._nome_fantasia.setText(rotaCliente.getNomeCliente() != null && !rotaCliente.getNomeCliente().isEmpty() ? rotaCliente.getNomeCliente() : this.getContext().getString(R.string.default_hifen));
        holder._razao_social.setText(rotaCliente.getCNPJ() != null && !rotaCliente.getCNPJ().isEmpty() ? rotaCliente.getCNPJ() : this.getContext().getString(R.string.default_hifen));
        holder._codigo.setText(rotaCliente.getCodCliente() != null && !rotaCliente.getCodCliente().isEmpty() ? rotaCliente.getCodCliente() : this.getContext().getString(R.string.default_hifen));

        // Green_600 when the client id is in mChecked, gray_light otherwise, so the icon changes
        // only when the row is bound again.
        if (mChecked.containsKey(rotaCliente.getIdCliente().toString())) {
            holder._check.setImageDrawable(this.getPresenter().setDrawableColor(R.drawable.ic_check_circle_black_24dp, R.color.green_600));
        } else {
            holder._check.setImageDrawable(this.getPresenter().setDrawableColor(R.drawable.ic_check_circle_black_24dp, R.color.gray_light));
        }

        holder._star.setImageDrawable(this.getPresenter().setDrawableColor(R.drawable.ic_stars_black_24dp, R.color.yellow_800));
        holder._info_star.setText("Na Rota");

        // The row object is stored as the tag so the click handler reads whatever item the
        // recycled view holds at click time.
        holder.itemView.setTag(rotaCliente);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RotaCliente clicked = (RotaCliente) v.getTag();
                // A second tap removes the client: tapping client 7 adds key "7", tapping it again
                // removes "7".
                if (mChecked.containsKey(clicked.getIdCliente().toString())) {
                    mChecked.remove(clicked.getIdCliente().toString());
                } else {
                    mChecked.put(clicked.getIdCliente().toString(), clicked);
                }
                // No notify call happens here after a toggle; the listener gets the adapter so it
                // can refresh the icons.
                onItemSelection.onSelection(mChecked, getAdapter());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown, possibly filtered, list so positions match what onBindViewHolder
        // reads.
        return this.objectsCopy.size();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _razao_social,_nome_fantasia,_codigo,_info_star;
        private AppCompatImageView _check,_star;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this._razao_social = itemView.findViewById(R.id.item_recycler_adapter_motivo_justificativa_app_compat_text_view_razao_social);
            this._nome_fantasia = itemView.findViewById(R.id.item_recycler_adapter_motivo_justificativa_app_compat_text_view_nome_fantasia);
            this._codigo = itemView.findViewById(R.id.item_recycler_adapter_motivo_justificativa_app_compat_text_view_codigo);
            this._check = itemView.findViewById(R.id.item_recycler_adapter_motivo_justificativa_app_compat_image_view_check);
            this._star = itemView.findViewById(R.id.item_recycler_adapter_motivo_justificativa_app_compat_image_view_star_agenda);
            this._info_star = itemView.findViewById(R.id.item_recycler_adapter_motivo_justificativa_app_compat_text_view_star_info_agenda);
        }

    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query skips the scan and returns objectsList itself, bringing back
            // every row.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    RotaCliente rotaCliente = objectsList.get(i);
                    // Case-insensitive substring match on name or address. A null field never
                    // matches.
                    if ((rotaCliente.getNomeCliente() != null && rotaCliente.getNomeCliente().toUpperCase().contains(constraint.toString().toUpperCase())) ||
                            (rotaCliente.getEndereco() != null && rotaCliente.getEndereco().toUpperCase().contains(constraint.toString().toUpperCase()))) {
                        temp.add(rotaCliente);
                    }
                }
                // set the Filtered result to return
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
            // The cast holds because both branches of performFiltering store a list of RotaCliente
            // objects.
            objectsCopy = (List<RotaCliente>) results.values;
            notifyDataSetChanged();
        }
    }

    public interface OnItemSelection {
        public void onSelection(HashMap<String, RotaCliente> mChecked, RecylcerViewAdapterWarningRotaCliente recylcerViewAdapterVendas);
    }

}
