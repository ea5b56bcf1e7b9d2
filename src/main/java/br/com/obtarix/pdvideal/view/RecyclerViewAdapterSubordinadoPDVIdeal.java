/*
 * Lists subordinates with their name, role, image and a horizontal nested list of their
 * evaluations for the presenter's functional-area type, and reports row taps. The full list sits
 * in subordinados and objectsList, while objectsCopy holds the rows currently shown; all three
 * start as the same list. The filter from getFilter matches names against the typed text, stores
 * the result in objectsCopy and refreshes the view. Binding and counting both read objectsCopy, so
 * row positions always refer to the filtered list.
 */
package br.com.obtarix.pdvideal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.pdvideal.presenter.IdealPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterSubordinadoPDVIdeal extends RecyclerView.Adapter<RecyclerViewAdapterSubordinadoPDVIdeal.ViewHolder> {
    private ValueFilter valueFilter;
    private OnItemSelection onItemSelection;
    private List<Subordinado> subordinados;
    /**
     * Source list that every filtering pass scans; after the constructor it is never reassigned.
     */
    private List<Subordinado> objectsList;
    /**
     * Displayed list; it is replaced by publishResults and by setItemList.
     */
    private List<Subordinado> objectsCopy;
    private IdealPresenter presenter;
    private Context _context;

    public interface OnItemSelection {
        /**
         * Receives the tapped row's tag, which onBindViewHolder sets to that row's Subordinado.
         */
        void onSelection(Object obj);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView _app_compat_image_view_icon;
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;
        private RecyclerView _recyclerView;
        private AppCompatImageView _list_avaliacao;
        private AppCompatTextView _list_avaliacao_title;

        public ViewHolder(View itemView) {
            super(itemView);
            _app_compat_image_view_icon = itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_image_view_avatar);
            _app_compat_text_view_titulo = itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_titulo);
            _app_compat_text_view_descricao = itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_descricao);
            _recyclerView = itemView.findViewById(R.id.item_recycler_adapter_default_recycler_list_av);
            _list_avaliacao = itemView.findViewById(R.id.item_recycler_view_adapter_pdv_ideal_subordinado_list_avaliacao);
            _list_avaliacao_title = itemView.findViewById(R.id.item_recycler_view_adapter_pdv_ideal_subordinado_list_avaliacao_title);
        }
    }

    public RecyclerViewAdapterSubordinadoPDVIdeal(IdealPresenter presenter, List<Subordinado> subordinados) {
        this._context = presenter.getContext();
        this.subordinados = subordinados;
        this.presenter = presenter;
        this.objectsList = this.subordinados;
        // Plain assignments, so all three fields refer to one list object and no copy is made.
        this.objectsCopy = this.objectsList;
        // Creates the filter up front and discards the return value; later getFilter calls return
        // this same instance.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_subordinado_pdv_ideal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Subordinado subordinado = this.objectsCopy.get(position);
        holder._app_compat_text_view_titulo.setText(subordinado.getNome());
        holder._app_compat_text_view_descricao.setText(subordinado.getCargo());
        // Picasso loads the image asynchronously and applies CircleTransform before putting it
        // into the avatar view.
        Picasso.get().load(subordinado.getImagem()).transform(new CircleTransform()).into(holder._app_compat_image_view_icon);
        // Evaluations are selected by the type id of the presenter's current functional area.
        List<Avaliacao> avaliacao = subordinado.getAvaliacaoSubordinado(this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        // A new nested adapter is built on each bind so that a recycled row shows this
        // subordinate's evaluations.
        RecyclerViewAdapterAvalicaoIdealRetornoSubordinado recyclerViewAdapterAvalicaoIdealRetornoSubordinado = new RecyclerViewAdapterAvalicaoIdealRetornoSubordinado(this.presenter, avaliacao);
        holder._recyclerView.setHasFixedSize(true);
        holder._recyclerView.setLayoutManager(new LinearLayoutManager(this.presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
        holder._recyclerView.setAdapter(recyclerViewAdapterAvalicaoIdealRetornoSubordinado);
        // The tag carries the subordinate, so the click handler reads it from the view instead of
        // looking up a position.
        holder.itemView.setTag(subordinado);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemSelection is used without a check, so setOnItemSelection must be called
                // before the first tap.
                onItemSelection.onSelection(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    public void setItemList(List<Subordinado> subordinados) {
        // Changes only the displayed list, not objectsList, so the next filter pass scans the old
        // full list again; no refresh is triggered here.
        this.objectsCopy = subordinados;
    }

    public Filter getFilter() {
        // Created lazily once, so all callers share one filter.
        if (this.valueFilter == null) {
            this.valueFilter = new ValueFilter();
        }
        return this.valueFilter;
    }

    /** Filters the list by a case-insensitive match on the subordinate's name. */
    private class ValueFilter extends Filter {

        ValueFilter() {
            super();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Both sides are upper-cased, so "an" matches "Ana" and "JOANA"; a null or empty
            // constraint returns the whole objectsList itself.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Subordinado subordinado = objectsList.get(i);
                    // toUpperCase without arguments uses the device's default locale.
                    if (subordinado.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(subordinado);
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
            // Filter delivers this on the main thread, which allows the adapter to be refreshed
            // here; every row is redrawn because the whole list is replaced.
            objectsCopy = (ArrayList<Subordinado>) results.values;
            notifyDataSetChanged();
        }
    }
}
