/*
 * Shows subordinados as rows with name, cargo and a round avatar, and narrows them by name through
 * a Filter. The filter reads objectsList and publishes its result into objectsCopy, which every
 * bind and count reads, so positions always index the displayed list. A tap hands the row's
 * Subordinado, stored as the view tag, to the OnItemSelection if one is set.
 */
package br.com.obtarix.coaching.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.coaching.presenter.CoachingPresenter;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the subordinados of the coaching screen and can be filtered by name. objectsList is the
 * unfiltered source the filter searches, and objectsCopy is what is shown.
 */
public class RecyclerViewAdapterCoachingSubordinado extends RecyclerView.Adapter<RecyclerViewAdapterCoachingSubordinado.ViewHolder> implements Filterable {
    /**
     * Optional; while it is unset, taps on rows do nothing.
     */
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;
    private CoachingPresenter presenter;
    private List<Subordinado> objectsList;
    /**
     * Starts as the same list object as objectsList; after a filter runs it is either a new list
     * of matches or objectsList itself again.
     */
    private List<Subordinado> objectsCopy;

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    public RecyclerViewAdapterCoachingSubordinado(CoachingPresenter presenter, List<Subordinado> subordinados) {
        this.presenter = presenter;
        this.objectsList = subordinados;
        this.objectsCopy = objectsList;
        // Creates the filter up front, so every later getFilter call returns this same instance.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Resets both the source and the displayed list, dropping any filter result; nothing is
     * redrawn until the caller notifies the adapter.
     */
    public void setItemList(List<Subordinado> subordinados) {
        this.objectsList = subordinados;
        this.objectsCopy = subordinados;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_subordinado_pdv_ideal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Subordinado subordinado = objectsCopy.get(position);
        holder._titulo.setText(subordinado.getNome());
        holder._descricao.setText(subordinado.getCargo());
        // A null or empty image url takes the else branch instead of going to Picasso.
        if (subordinado.getImagem() != null && !subordinado.getImagem().isEmpty())
            Picasso.get().load(subordinado.getImagem()).transform(new CircleTransform()).into(holder._avatar);
        else {
            // Cancelling matters on recycled rows: a load still pending for the previous person
            // would otherwise land on this avatar, and clearing the drawable removes the old
            // picture.
            Picasso.get().cancelRequest(holder._avatar);
            holder._avatar.setImageDrawable(null);
        }
        // This row has no evaluation list; only the person is shown.
        holder._recyclerView.setVisibility(View.GONE);
        // The tag carries the bound item, so a click reports the person rather than a position
        // that may shift after filtering.
        holder.itemView.setTag(subordinado);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelection != null)
                    onItemSelection.onSelection(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null)
            valueFilter = new ValueFilter();
        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _avatar;
        private AppCompatTextView _titulo;
        private AppCompatTextView _descricao;
        private RecyclerView _recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            _avatar = itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_image_view_avatar);
            _titulo = itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_titulo);
            _descricao = itemView.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_descricao);
            _recyclerView = itemView.findViewById(R.id.item_recycler_adapter_default_recycler_list_av);
        }
    }

    /** Filters by a case-insensitive match on the subordinado's name. */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Example: the constraint "ana" becomes "ANA" and matches a nome of "Mariana";
            // subordinados with a null nome are never matched.
            if (constraint != null && constraint.length() > 0) {
                List<Subordinado> temp = new ArrayList<>();
                for (Subordinado subordinado : objectsList) {
                    if (subordinado.getNome() != null && subordinado.getNome().toUpperCase().contains(constraint.toString().toUpperCase()))
                        temp.add(subordinado);
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                // A null or empty constraint publishes objectsList itself, not a copy, which
                // restores the full list.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering on a worker thread and this method on the UI thread, so
            // the list swap and the redraw happen together here.
            objectsCopy = (List<Subordinado>) results.values;
            notifyDataSetChanged();
        }
    }
}
