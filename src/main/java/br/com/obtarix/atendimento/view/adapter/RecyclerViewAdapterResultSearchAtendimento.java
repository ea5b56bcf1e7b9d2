/*
 * Lists attendance records by title and description, passes the tapped record to a selection
 * callback, and exposes a Filter. objectsList is the list that filter passes read, and objectsCopy
 * is the list that is bound and counted. publishResults swaps objectsCopy and redraws, and an
 * empty or null constraint brings back objectsList. setItemList changes only the displayed list,
 * so the next empty-constraint filter pass shows the constructor's list again.
 */
package br.com.obtarix.atendimento.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.atendimento.presenter.AtendimentoCadastroPresenter;
import br.com.obtarix.db.Atendimento;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterResultSearchAtendimento extends RecyclerView.Adapter<RecyclerViewAdapterResultSearchAtendimento.ViewHolder> implements Filterable, View.OnClickListener {

    private List<Atendimento> atendimentos;
    private OnItemSelection onItemSelection;
    private List<Atendimento> objectsList;
    private List<Atendimento> objectsCopy;
    private AtendimentoCadastroPresenter presenter;
    private ValueFilter valueFilter;

    public RecyclerViewAdapterResultSearchAtendimento(AtendimentoCadastroPresenter presenter, List<Atendimento> atendimentos) {
        this.presenter = presenter;
        // All three list fields start as the same list object, so the first bind shows the
        // constructor's list unfiltered.
        this.atendimentos = atendimentos;
        this.objectsList = atendimentos;
        this.objectsCopy = objectsList;
        // Creates the filter up front, so every later getFilter call returns this same instance.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_result_atendimento, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes objectsCopy, the list currently displayed.
        Atendimento atendimento = objectsCopy.get(position);
        holder._titulo.setText(atendimento.getTitulo());
        holder._descricao.setText(atendimento.getDescricao());
        // The tag lets the click read the record now bound to this recycled row.
        holder.itemView.setTag(atendimento);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Atendimento atend = (Atendimento) v.getTag();
                // onItemSelection must be set before any row is tapped; it is called without a
                // null check.
                onItemSelection.onSelection(atend);
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list and does not notify; objectsList keeps the constructor's
     * list, so a later empty-constraint filter restores that list rather than this one.
     */
    public void setItemList(List<Atendimento> atendimentos) {
        objectsCopy = atendimentos;
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnItemSelection {
        void onSelection(Atendimento atendimento);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _titulo;
        private AppCompatTextView _descricao;
        private LinearLayout _status_ll;

        ViewHolder(View itemView) {
            super(itemView);
            _titulo = itemView.findViewById(R.id.item_recylcer_adapter_result_atendimento_app_compat_text_view_titulo);
            _descricao = itemView.findViewById(R.id.item_recylcer_adapter_result_atendimento_app_compat_text_view_descricao);
            _status_ll = itemView.findViewById(R.id.item_recylcer_adapter_result_atendimento_status_ll);
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            if (null != constraint && constraint.length() > 0) {
                ArrayList<Atendimento> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    objectsList.get(i);
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                // With no constraint the source list itself is published, so objectsCopy again
                // refers to objectsList.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Runs on the UI thread after performFiltering completes; when the source list is
            // published unchanged, the cast needs it to be an ArrayList.
            objectsCopy = (ArrayList<Atendimento>) results.values;
            notifyDataSetChanged();
        }
    }
}
