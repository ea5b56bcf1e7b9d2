/*
 * Shows methodologies as a list of chips that display the title; clicking a chip hands the bound
 * Metodologia to an OnItemSelection listener. Two list references are kept: the full list given at
 * construction, and the visible list that getItemCount and onBindViewHolder read. The filter
 * searches the full list and publishes its matches as the new visible list. setItemList instead
 * replaces the visible list directly.
 */
package br.com.obtarix.metodologia.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Metodologia;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterMetodologia
        extends
            RecyclerView.Adapter<RecyclerViewAdapterMetodologia.ViewHolder>
        implements
            Filterable {

    /**
     * Full source list; the filter always searches this one.
     */
    private List<Metodologia> objectsList;
    /**
     * Visible list; it starts as the same reference as objectsList and is replaced only by a
     * filter result or by setItemList.
     */
    private List<Metodologia> objectsCopy;
    private ValueFilter valueFilter;

    private UtilPresenter presenter;
    private OnItemSelection onItemSelection;

    public UtilPresenter getPresenter() {
        return this.presenter;
    }

    public void setOnItemSelection( OnItemSelection onItemSelection ) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterMetodologia( UtilPresenter presenter, List<Metodologia> metodologias ) {
        super();
        this.presenter = presenter;
        this.objectsList = metodologias;
        this.objectsCopy = this.objectsList;
        // Creates the shared filter up front; the returned value is not used here.
        this.getFilter();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Chip _app_compat_text_view_titulo;
        private ViewHolder( View itemView ) {
            super( itemView );
            this._app_compat_text_view_titulo = itemView.findViewById( R.id.item_recycler_view_adapter_metodologia_chip );
        }
    }

    @Override
    public RecyclerViewAdapterMetodologia.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_recycler_view_adapter_metodologia, parent, false );
        return new RecyclerViewAdapterMetodologia.ViewHolder( view );
    }

    @Override
    public void onBindViewHolder( final RecyclerViewAdapterMetodologia.ViewHolder holder, final int position ) {
        final Metodologia metodologia = this.objectsCopy.get( position );
        holder._app_compat_text_view_titulo.setText( metodologia.getTitulo() );
        // The item is stored as the chip's tag, so the listener reads it from the clicked view
        // instead of capturing the position.
        holder._app_compat_text_view_titulo.setTag( metodologia );
        holder._app_compat_text_view_titulo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // onItemSelection must be set before any chip is clicked, since it is called with
                // no null check.
                RecyclerViewAdapterMetodologia.this.onItemSelection.onSelection( v.getTag() );
            }
        } );
    }

    @Override public int getItemCount() {
        return this.objectsCopy.size();
    }

    public void setItemList( List<Metodologia> objectsCopy ) {
        // This does not notify the RecyclerView, so callers must call notifyDataSetChanged
        // afterwards.
        this.objectsCopy = objectsCopy;
    }

    @Override
    public Filter getFilter() {
        if ( valueFilter == null ) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering( CharSequence constraint ) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the full list itself, which clears the filter.
            if ( constraint != null && constraint.length() > 0 ) {
                ArrayList<Object> temp = new ArrayList<>();
                for ( int i = 0 ; i < objectsList.size() ; i++ ) {
                    Metodologia metodologia = objectsList.get(i);
                    // The match is a case-insensitive substring test on the title or the
                    // description; for example "rev" matches the title "Review".
                    if( metodologia.getTitulo().toUpperCase().contains( constraint.toString().toUpperCase() ) || metodologia.getDescricao().toUpperCase().contains( constraint.toString().toUpperCase() ) ) {
                        temp.add( metodologia );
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
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults( CharSequence constraint, FilterResults results ) {
            // Runs on the main thread after performFiltering, then swaps the visible list and
            // redraws every row.
            objectsCopy = ( ArrayList<Metodologia> ) results.values;
            notifyDataSetChanged();
        }
    }

}
