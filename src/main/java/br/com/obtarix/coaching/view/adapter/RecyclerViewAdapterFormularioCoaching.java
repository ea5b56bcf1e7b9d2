/*
 * Shows coaching forms as rows of name and arrow, and narrows them by name through a Filter. The
 * constructor points three list fields at the same caller list: objectsList is the source the
 * filter searches, and objectsCopy is what getItemCount and onBindViewHolder read. publishResults
 * swaps objectsCopy for the filtered list and then asks for a full rebind. Each row carries its
 * Formulario as the view tag, and a tap hands that tag to the OnItemSelection, so
 * setOnItemSelection must have run before any row is tapped.
 */
package br.com.obtarix.coaching.view.adapter;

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
import br.com.obtarix.coaching.presenter.QuestionarioCoachingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the coaching forms to choose from; a tap hands the form to the OnItemSelection.
 */
public class RecyclerViewAdapterFormularioCoaching extends RecyclerView.Adapter<RecyclerViewAdapterFormularioCoaching.ViewHolder> {

    private OnItemSelection onItemSelection;
    private List<Formulario> formulario;
    /**
     * Source of every filter pass; setItemList leaves it unchanged.
     */
    private List<Formulario> objectsList;
    /**
     * List currently shown; it starts as the same list object as objectsList and formulario.
     */
    private List<Formulario> objectsCopy;
    private QuestionarioCoachingPresenter presenter;
    private ValueFilter valueFilter;

    public RecyclerViewAdapterFormularioCoaching(QuestionarioCoachingPresenter presenter, List<Formulario> forms) {
        formulario = forms;
        this.presenter = presenter;
        objectsList = forms;
        objectsCopy = objectsList;
        // Builds the ValueFilter here, so every later getFilter call returns this same instance.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public interface OnItemSelection {
        void onSelection(Object o);

        void onDismiss();
    }

    public QuestionarioCoachingPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the presenter's context, so the presenter must not be null.
        View v = LayoutInflater.from(presenter.getContext()).inflate(R.layout.item_recycler_view_adapter_formulario_pdv_ideal, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Formulario formulario = objectsCopy.get(position);
        holder._nome.setText(formulario.getNome());
        // The coaching forms carry no goal; the row shows the name and an arrow.
        holder._meta_ll.setVisibility(View.GONE);
        holder._status.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);

        holder.itemView.setTag(formulario);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The form is read back from the tag, so a reused row reports the form it was last
                // bound to, not the one it was created with.
                onItemSelection.onSelection(view.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    public void setItemList(List<Formulario> listaFormulario) {
        // Replaces only the shown rows, without notifying the adapter and without touching
        // objectsList, so a later filter pass searches the constructor's list again.
        objectsCopy = listaFormulario;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout _meta_ll;
        AppCompatTextView _nome;
        AppCompatTextView _meta;
        AppCompatImageView _status;

        ViewHolder(final View itemView) {
            super(itemView);
            _meta_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_formulario_pdv_ideal_meta_ll);
            _nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_formulario_pdv_ideal_nome);
            _meta = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_formulario_pdv_ideal_meta);
            _status = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_formulario_pdv_ideal__status_card_view);
        }
    }

    /**
     * The constructor has already built the filter, so this null check only matters for calls made
     * before that line.
     */
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    // Case-insensitive filter on the form name; an empty constraint restores the full list.
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or zero-length constraint takes the else branch, which returns the source
            // list object itself rather than a new list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Formulario obj = objectsList.get(i);
                    // Example: constraint "ab" matches a form named "Abril" because both sides
                    // become "AB" and "ABRIL" before contains is checked.
                    if (obj.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(obj);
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

            // Android runs this on the main thread after performFiltering, so replacing
            // objectsCopy and calling notifyDataSetChanged makes the rows and the count follow the
            // result.
            objectsCopy = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }
}
