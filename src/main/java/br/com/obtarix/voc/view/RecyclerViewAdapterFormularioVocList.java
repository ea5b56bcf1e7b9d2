/*
 * Binds a list of Formulario rows into a RecyclerView and narrows it with a name filter. Two
 * references drive it. The filter searches objectsList, while rows are bound from and counted on
 * objectsCopy. The constructor and setItemList point both at the same list, and each filter result
 * replaces objectsCopy and redraws. The presenter supplies both the inflation context and the
 * click target, so it must be set before the first layout.
 */
package br.com.obtarix.voc.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.voc.presenter.VocFormularioPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the VOC forms by name. A click opens the chosen form's questionnaire through the
 * presenter.
 */
public class RecyclerViewAdapterFormularioVocList extends RecyclerView.Adapter<RecyclerViewAdapterFormularioVocList.ViewHolder> {
    private VocFormularioPresenter presenter;
    private List<Formulario> formulario;
    /**
     * The source the filter scans; filtering never changes it, only the constructor and
     * setItemList do.
     */
    private List<Formulario> objectsList;
    /**
     * The list that rows are bound from and counted on; each filter result replaces it, so an
     * adapter position always refers to this list, not objectsList.
     */
    private List<Formulario> objectsCopy;
    private ValueFilter valueFilter;

    public VocFormularioPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(VocFormularioPresenter presenter) {
        this.presenter = presenter;
    }

    public RecyclerViewAdapterFormularioVocList(VocFormularioPresenter presenter,
                                                  List<Formulario> formulario) {
        this.formulario = formulario;
        this.presenter = presenter;
        objectsList = formulario;
        objectsCopy = objectsList;
        // Creates the filter up front, so valueFilter is already set when a caller first filters.
        getFilter();
    }

    @Override
    public RecyclerViewAdapterFormularioVocList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the presenter's context, so a null presenter fails here at the first
        // layout.
        View view = LayoutInflater.from(presenter.getContext())
                .inflate(R.layout.item_recycler_view_adapter_formulario_relatorio, parent, false);
        return new RecyclerViewAdapterFormularioVocList.ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout _meta_ll;
        AppCompatTextView _app_compat_text_view_nome;

        ViewHolder(View view) {
            super(view);
            _meta_ll = (LinearLayout) view.findViewById(R.id.item_recycler_view_adapter_formulario_pdv_ideal_meta_ll);
            _app_compat_text_view_nome = (AppCompatTextView)
                    view.findViewById(R.id.item_recycler_adapter_formulario_relatorio_app_compat_text_view_nome);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterFormularioVocList.ViewHolder holder, int position) {
        // The position indexes objectsCopy, the filtered list, which matches the count from
        // getItemCount.
        Formulario formulario = objectsCopy.get(position);
        holder._app_compat_text_view_nome.setText(formulario.getNome());
        // The form is stored on the view tag, so a click on a recycled row opens the form bound
        // to it now.
        holder.itemView.setTag(formulario);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.startActivity((Formulario) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }


    /**
     * Replaces both the displayed list and the list the filter searches, without notifying.
     */
    public void setItemList(List<Formulario> formularios) {
        objectsList = formularios;
        objectsCopy = formularios;
    }

    public Filter getFilter() {
        if (valueFilter == null) {
            // Created once and reused, so every call returns the same filter instance.
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Matches a case-insensitive substring of the form name. A null or empty constraint shows
     * every form again. For example, "loja" matches "VOC Loja".
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // performFiltering runs on the Filter's worker thread, so it only reads objectsList
            // and builds a new list; objectsCopy is swapped later, on the UI thread, in
            // publishResults.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Formulario object = objectsList.get(i);
                    if (object.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(object);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                // An empty constraint hands back objectsList itself rather than a copy, so
                // afterwards both fields point at the same list again.
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the reference is swapped first and then every row is redrawn
            // from the new list.
            objectsCopy = (ArrayList<Formulario>) results.values;
            notifyDataSetChanged();
        }
    }
}
