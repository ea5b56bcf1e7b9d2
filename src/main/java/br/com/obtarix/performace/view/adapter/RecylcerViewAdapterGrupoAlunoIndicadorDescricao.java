/*
 * Shows groups of AlunoIndicador, each a KeyValuePair whose key is the row's description text and
 * whose value is the group's list. For each bound row it passes that list and the row's inner
 * RecyclerView to OnItemSelection.onRecyclerView, leaving the inner list's layout and adapter to
 * the caller. setOnItemSelection must therefore run before any row binds. Binding and the item
 * count read objectsCopy, which the filter and setItemList replace.
 */
package br.com.obtarix.performace.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.performace.model.AlunoIndicador;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class RecylcerViewAdapterGrupoAlunoIndicadorDescricao extends RecyclerView.Adapter<RecylcerViewAdapterGrupoAlunoIndicadorDescricao.ViewHolder> implements Filterable {

    private List<KeyValuePair<String, List<AlunoIndicador>>> objects;

    private List<KeyValuePair<String, List<AlunoIndicador>>> objectsList;

    /**
     * List shown and counted; starts as the same reference as the constructor list.
     */
    private List<KeyValuePair<String, List<AlunoIndicador>>> objectsCopy;

    private ValueFilter valueFilter;

    private OnItemSelection onItemSelection;

    public RecylcerViewAdapterGrupoAlunoIndicadorDescricao(List<KeyValuePair<String, List<AlunoIndicador>>> objects) {
        this.objects = objects;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        getFilter();
    }

    public interface OnItemSelection {

        void onRecyclerView(List<AlunoIndicador> objects, RecyclerView recyclerView);
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public RecylcerViewAdapterGrupoAlunoIndicadorDescricao.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view_adapter_group_aluno_indicador_descricao, parent, false);
        return new RecylcerViewAdapterGrupoAlunoIndicadorDescricao.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecylcerViewAdapterGrupoAlunoIndicadorDescricao.ViewHolder holder, int position) {
        // Position indexes objectsCopy, the currently shown list.
        final KeyValuePair<String, List<AlunoIndicador>> keyValueAlunoIndicador = objectsCopy.get(position);

        /* Descrição */
        holder._app_compat_text_view_descricao.setText(keyValueAlunoIndicador.getKey());

        // Called on every bind, recycled holders included, so the inner RecyclerView it receives
        // may still hold the previous group's setup until the callback replaces it.
        this.onItemSelection.onRecyclerView(keyValueAlunoIndicador.getValue(), holder._group_aluno_indicador_recycler_view);

    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the shown list; objectsList keeps the constructor list, so a later filter with
     * empty text shows that list again. No change notification is sent here.
     */
    public void setItemList(List<KeyValuePair<String, List<AlunoIndicador>>> objects) {
        this.objectsCopy = objects;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> tempList = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {

                }
                results.count = tempList.size();
                results.values = tempList;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the result list and redraws all rows; Android calls this on the UI thread.
            objectsCopy = (List<KeyValuePair<String, List<AlunoIndicador>>>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the description text and the inner RecyclerView that is handed to the callback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Descrição
         */
        private AppCompatTextView _app_compat_text_view_descricao;

        /**
         * Indicadores
         */
        private RecyclerView _group_aluno_indicador_recycler_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _app_compat_text_view_descricao = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_group_aluno_indicador_app_compat_text_view_descricao);
            _group_aluno_indicador_recycler_view = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_group_aluno_indicador_recycler_view);
        }
    }
}
