/*
 * Shows a filterable list of LocalFacilities rows, each with the facility name, an info label and
 * a nested four-column grid of its Controlador services, which RecyclerViewAdapterFacilitesServico
 * draws. The three list fields start as the same list. ValueFilter searches objectsList and
 * publishes its result into objectsCopy, which both binding and getItemCount read. A tap on a row
 * calls onNewService with that row's LocalFacilities. A tap on a grid cell reaches onService with
 * the facility, taken from the grid's tag, and the Controlador. setOnItemSelection must be called
 * before any tap, because both listeners use the callback without a null check.
 */
package br.com.obtarix.facilites.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.LocalFacilities;
import br.com.obtarix.facilites.presenter.FacilitesAreaPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterFacilitesArea extends RecyclerView.Adapter<RecyclerViewAdapterFacilitesArea.ViewHolder> implements Filterable {

    private FacilitesAreaPresenter presenter;
    /**
     * Only used to seed objectsList and objectsCopy.
     */
    private List<LocalFacilities> objects;
    /**
     * Unfiltered source that every filter pass searches.
     */
    private List<LocalFacilities> objectsList;
    /**
     * List currently displayed; positions in onBindViewHolder index into it.
     */
    private List<LocalFacilities> objectsCopy;
    private RecyclerViewAdapterFacilitesArea.ValueFilter valueFilter;
    private RecyclerViewAdapterFacilitesArea.OnItemSelection onItemSelection;

    public RecyclerViewAdapterFacilitesArea(FacilitesAreaPresenter presenter, List<LocalFacilities> localFacilities) {
        this.presenter = presenter;
        this.objects = localFacilities;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        // Creates the filter up front; the returned value is not needed here.
        getFilter();
    }

    @Override
    public RecyclerViewAdapterFacilitesArea.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.presenter.getContext()).inflate(R.layout.item_recycler_adapter_facilities_area, parent, false);
        return new RecyclerViewAdapterFacilitesArea.ViewHolder(view);
    }

    public void setOnItemSelection(RecyclerViewAdapterFacilitesArea.OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterFacilitesArea.ViewHolder holder, int position) {
        LocalFacilities localFacilities = this.objectsCopy.get(position);
        holder._app_compat_text_view_titulo.setText(localFacilities.getNome());

        // The tag carries the facility, so the click handler reads it from the view instead of
        // from a position that filtering can shift.
        holder.itemView.setTag(localFacilities);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onNewService(v.getTag());
            }
        });

        // Services are looked up on each bind for the presenter's current area type id, and an
        // empty result selects the prompt branch below.
        List<Controlador> controladorLis = localFacilities.getServicos(this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

        // With services, the label reads "Meus Serviços" and all four sides use the presenter's
        // default drawable. Without services, only the right side swaps to an arrow icon next to
        // the prompt text.
        if(!controladorLis.isEmpty()) {
            holder._app_compat_text_view_info.setText("Meus Serviços");
            holder._app_compat_text_view_info.setCompoundDrawablesWithIntrinsicBounds(
                    this.presenter.getDrawable(),
                    this.presenter.getDrawable(),
                    this.presenter.getDrawable(),
                    this.presenter.getDrawable()
            );
        } else {
            holder._app_compat_text_view_info.setText("Para realizar um novo Serviço, Toque no icone");
            holder._app_compat_text_view_info.setCompoundDrawablesWithIntrinsicBounds(
                    this.presenter.getDrawable(),
                    this.presenter.getDrawable(),
                    this.presenter.getUtilPresenter().getDrawable(
                            R.drawable.ic_keyboard_arrow_right_black_24dp
                    ),
                    this.presenter.getDrawable()
            );
        }

        // A new child adapter is built on every bind. The grid's tag is set to the facility so the
        // child can return it as recyclerTag when a cell is tapped.
        RecyclerViewAdapterFacilitesServico adapter = new RecyclerViewAdapterFacilitesServico(this.presenter, controladorLis);
        holder._recycler_view.setTag(localFacilities);
        holder._recycler_view.setHasFixedSize(true);
        holder._recycler_view.setLayoutManager(new GridLayoutManager(this.presenter.getContext(), 4));
        holder._recycler_view.setAdapter(adapter);
        adapter.setOnItemSelection(new RecyclerViewAdapterFacilitesServico.OnItemSelection() {
            @Override
            public void onSelection(Object recyclerTag, Object itemTag) {
                onItemSelection.onService(recyclerTag, itemTag);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * Replaces only the displayed list and sends no change notification, so the caller refreshes
     * the view. The next filter pass still reads objectsList.
     */
    public void setItemList(List<LocalFacilities> localFacilities) {
        this.objectsCopy = localFacilities;
    }

    @Override
    public Filter getFilter() {
        // Created lazily once, then the same instance is reused.
        if(this.valueFilter == null) {
            this.valueFilter = new RecyclerViewAdapterFacilitesArea.ValueFilter();
        }

        return this.valueFilter;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_info;
        private RecyclerView _recycler_view;

        ViewHolder(View itemView) {
            super(itemView);
            this._app_compat_text_view_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_facilities_app_compat_text_view_titulo);
            this._app_compat_text_view_info = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_facilities_app_compat_text_view_info_inicial);
            this._recycler_view = (RecyclerView) itemView.findViewById(R.id.item_recycler_adapter_facilities_recycler_view);
        }
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            //If there's nothing to filter on, return the original data for your list
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();

                for(int i = 0; i < objectsList.size(); i ++) {
                    LocalFacilities localFacilities = objectsList.get(i);

                    // Case-insensitive substring match using the default locale: the constraint
                    // "sal" becomes "SAL", and "Sala A" becomes "SALA A", so it matches.
                    if(localFacilities.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(localFacilities);
                    }
                }

                results.count = temp.size();
                results.values = temp;
            } else {
                // A null or empty constraint returns objectsList itself, not a copy.
                results.count = objectsList.size();
                results.values = objectsList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the result and redraws every row.
            objectsCopy = (ArrayList<LocalFacilities>) results.values;
            notifyDataSetChanged();
        }
    }

    public interface OnItemSelection {
        void onService(Object recyclerTag, Object itemTag);
        void onNewService(Object itemTag);
    }
}
