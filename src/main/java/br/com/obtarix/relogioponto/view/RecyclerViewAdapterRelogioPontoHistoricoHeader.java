/*
 * Shows grouped clock-punch history. Each row has a header text taken from a KeyValuePair key and
 * a nested RecyclerView listing the RelogioPonto entries stored as that pair's value. Like the
 * entry adapter, it keeps the full objectList for the filter and a separate shown objectListCopy.
 * ValueFilter matches the search text against the header keys, and publishResults swaps the shown
 * list. setItemList replaces the shown list directly.
 */
package br.com.obtarix.relogioponto.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.relogioponto.model.RelogioPonto;
import br.com.obtarix.relogioponto.presenter.RelogioPontoPresenter;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterRelogioPontoHistoricoHeader
        extends RecyclerView.Adapter<RecyclerViewAdapterRelogioPontoHistoricoHeader.ViewHolder>
        implements Filterable {

    private RelogioPontoPresenter presenter;
    /**
     * Full list of groups; each value must be a List of RelogioPonto because onBindViewHolder
     * casts it to that type.
     */
    private List<KeyValuePair> objectList;
    private List<KeyValuePair> objectListCopy;
    private ValueFilter valueFilter;

    public RecyclerViewAdapterRelogioPontoHistoricoHeader(RelogioPontoPresenter presenter, List<KeyValuePair> keyValuePairs) {
        this.presenter = presenter;
        this.objectList = keyValuePairs;
        this.objectListCopy = objectList;
        // Builds the filter eagerly so getFilter keeps returning one instance.
        getFilter();
    }

    @Override
    public RecyclerViewAdapterRelogioPontoHistoricoHeader.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_relogio_ponto_historico_header, parent, false);

        return new RecyclerViewAdapterRelogioPontoHistoricoHeader.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterRelogioPontoHistoricoHeader.ViewHolder holder, int position) {
        KeyValuePair keyValuePair = objectListCopy.get(position);

        // The key is shown through toString, and the filter matches the same toString text.
        holder._app_compat_text_view_header.setText(keyValuePair.getKey().toString());
        // Each header holds a nested list with the entries of its group
        RecyclerViewAdapterRelogioPontoHistorico adapterRelogioPontoHistorico =
                new RecyclerViewAdapterRelogioPontoHistorico(presenter, (List<RelogioPonto>) keyValuePair.getValue());
        // A new adapter and layout manager are set on every bind, so a reused holder never keeps
        // the previous group's entries; the presenter's activity supplies the context.
        holder._recycler_view.setLayoutManager(new LinearLayoutManager(presenter.getActivity()));
        // Tells the inner list that its own size does not change with its adapter contents.
        holder._recycler_view.setHasFixedSize(true);
        holder._recycler_view.setAdapter(adapterRelogioPontoHistorico);
    }

    @Override
    public int getItemCount() {
        return objectListCopy.size();
    }

    public void setItemList(List<KeyValuePair> keyValuePairs) {
        // Only the shown groups change; filtering still runs over objectList.
        this.objectListCopy = keyValuePairs;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_header;
        private RecyclerView _recycler_view;

        ViewHolder(View itemView) {
            super(itemView);
            _app_compat_text_view_header =
                    itemView.findViewById(R.id.item_recycler_adapter_relogio_ponto_historico_app_compat_text_view_header);
            _recycler_view = itemView.findViewById(R.id.item_recycler_adapter_relogio_ponto_historico_recycler_view);
        }
    }

    // Filters the groups by their header key, case-insensitively
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint restores the full objectList.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<KeyValuePair> temp = new ArrayList<>();
                for (int i = 0; i < objectList.size(); i++) {
                    KeyValuePair keyValuePair = objectList.get(i);
                    // Matches on the key text only, so a constraint "ab" keeps a group keyed
                    // "xAbc" together with all of its entries.
                    if (keyValuePair.getKey().toString().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        temp.add(keyValuePair);
                    }
                }

                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectList.size();
                results.values = objectList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the shown list on the UI thread, then rebinds every header, which rebuilds
            // each nested list.
            objectListCopy = (ArrayList<KeyValuePair>) results.values;
            notifyDataSetChanged();
        }
    }

}
