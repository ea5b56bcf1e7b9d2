/*
 * Lists Formulario records by name in a RecyclerView, with a name filter and a click callback.
 * objectsList holds the full list and objectsCopy holds the rows shown, and both start as the
 * constructor's list. The ValueFilter searches objectsList, and publishResults replaces
 * objectsCopy and redraws. Each bound row keeps its Formulario as the view tag, and the click
 * listener passes it on to OnItemSelection. The class does not declare Filterable, so callers
 * reach the filter through its public getFilter method.
 */
package br.com.obtarix.solicitacao.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.solicitacao.presenter.SolicitacaoItemPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterSolicitacaoFormulario extends RecyclerView.Adapter<RecyclerViewAdapterSolicitacaoFormulario.ViewHolder>{
    private  ValueFilter valueFilter;
    private List<Formulario> formulario;
    private List<Formulario>  objectsList;
    private List<Formulario>  objectsCopy;
    private OnItemSelection onItemSelection;
    private SolicitacaoItemPresenter presenter;

    public RecyclerViewAdapterSolicitacaoFormulario(SolicitacaoItemPresenter presenter, List<Formulario> formulario) {
        this.formulario  = formulario;
        this.presenter = presenter;
        this.objectsList = formulario;
        this.objectsCopy = objectsList;
        // Builds the filter now so later getFilter calls return this same instance.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public SolicitacaoItemPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the presenter's context rather than the parent's, so the presenter must
        // already provide a usable context when the first row is created.
        View view = LayoutInflater.from(presenter.getContext())
                .inflate(R.layout.item_recycler_view_adapter_formulario_solicitacao_material, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Formulario formulario  = objectsCopy.get(position);
        // Only the name is bound here; the other views in the holder keep what the layout defines.
        holder._nome.setText(formulario.getNome());

        holder.itemView.setTag(formulario);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setOnItemSelection before a row is clicked,
                // since it is called without a check.
                onItemSelection.onSelection(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the shown rows. The caller must notify the adapter before the list redraws,
     * and later filtering still searches the list given to the constructor.
     */
    public void setItemList(List<Formulario> formularioList) {
        this.objectsCopy = formularioList;
    }

    public interface OnItemSelection {
        void onSelection(Object object);

        void onDismiss();
    }

    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }


    private class ValueFilter extends Filter {

        /**
         * performFiltering runs on a worker thread and publishResults on the main thread, so only
         * publishResults changes the shown rows.
         */
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            // A null or empty constraint restores the full list. Otherwise a form is kept when its
            // name contains the text, ignoring case, so "mat" keeps a form named "Material".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Formulario formulario = objectsList.get(i);
                    if (formulario.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) ) {
                        temp.add(formulario);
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
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Swaps in the filtered rows and redraws all of them, because the row count may have
            // changed.
            objectsCopy = (ArrayList<Formulario>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row's child views once, when the row is inflated, so binding does not repeat
     * the findViewById searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout _meta_ll;
        AppCompatTextView _nome;
        AppCompatTextView _meta;
        AppCompatImageView _status;

        ViewHolder(View itemView) {
            super(itemView);
            _meta_ll                                                = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_formulario_solicitacao_material_meta_ll);
            _nome                                                   = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_formulario_solicitacao_material_nome);
            _meta                                                   = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_formulario_solicitacao_material_meta);
            _status                                                 = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_formulario_solicitacao_material_status_card_view);
        }
    }
}
