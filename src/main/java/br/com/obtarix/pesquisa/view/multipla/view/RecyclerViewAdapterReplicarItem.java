/*
 * Shows a checkable list of products, lets the user toggle each one, and narrows the visible rows
 * by a text query. The constructor makes one list serve as both the search base and the displayed
 * list. The filter builds a new displayed list from the search base, and binding reads only the
 * displayed list. Toggling a row updates the shared selection map, reports the whole map to the
 * listener and redraws every row.
 */
package br.com.obtarix.pesquisa.view.multipla.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ObjetoProduto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecyclerViewAdapterReplicarItem extends RecyclerView.Adapter<RecyclerViewAdapterReplicarItem.ViewHolder> implements Filterable
{
    public interface OnItemSelection
    {
        /**
         * Receives the same map instance the adapter mutates, so the listener sees every later
         * toggle through it.
         */
        void onSelection(HashMap<String, Object> checked);
    }

    private ValueFilter valueFilter;
    private List<Object> objects;
    /**
     * Search base the filter scans; it is assigned only in the constructor.
     */
    private List<Object> objectsList;
    /**
     * List currently shown; getItemCount and binding both read it, and setItems or publishResults
     * swap it.
     */
    private List<Object> objectsCopy;
    /**
     * Selected products keyed by getIdProduto().toString(); the presence of a key is what marks a
     * row checked.
     */
    private HashMap<String, Object> mChecked;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterReplicarItem(List<Object> objects)
    {
        this.objects = objects;
        objectsList = objects;
        objectsCopy = objectsList;
        mChecked = new HashMap<>();
        // Creates the filter up front so valueFilter is already set before any caller asks for it.
        getFilter();
    }

    public void setItems(List<Object> objects)
    {
        // Replaces only the displayed list; the filter keeps searching the constructor's list, so
        // the next filter pass replaces this one.
        objectsCopy = objects;
    }

    public void setChecked(HashMap<String, Object> hashMapCheckAll)
    {
        // Keeps the caller's map itself, so later toggles change that same map.
        mChecked = hashMapCheckAll;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection)
    {
        this.onItemSelection = onItemSelection;
    }

    public HashMap<String, Object> getChecked()
    {
        return mChecked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_replicar_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position)
    {
        Object object = objectsCopy.get(position);

        if (object instanceof ObjetoProduto)
        {
            ObjetoProduto objetoProduto = (ObjetoProduto) object;

            viewHolder._app_compat_text_view_nome.setText(objetoProduto.getProduto());

            // Checked state comes from the map, not from the holder, so recycled rows show the
            // right icon.
            if (mChecked.containsKey(objetoProduto.getIdProduto().toString()))
            {
                viewHolder._app_compat_image_view_check.setImageResource(R.drawable.ic_baseline_check_box_green_24);
            }
            else
            {
                viewHolder._app_compat_image_view_check.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);
            }
        }

        // The bound item is stored as the tag, so the click handler reads whatever item the view
        // holds when clicked, even after recycling.
        viewHolder.itemView.setTag(object);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Object tag = v.getTag();

                if (tag instanceof ObjetoProduto)
                {
                    ObjetoProduto objetoProduto = (ObjetoProduto) tag;

                    // Toggle: clicking product id 7 adds key "7", and clicking it again removes
                    // it.
                    if(mChecked.containsKey(objetoProduto.getIdProduto().toString()))
                    {
                        mChecked.remove(objetoProduto.getIdProduto().toString());
                    }
                    else
                    {
                        mChecked.put(objetoProduto.getIdProduto().toString(), objetoProduto);
                    }

                    onItemSelection.onSelection(mChecked);
                    // A full redraw makes the clicked row's icon pick up its new state.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return objectsCopy.size();
    }

    @Override
    public Filter getFilter()
    {
        if (valueFilter == null)
        {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatImageView _app_compat_image_view_check;

        public ViewHolder(View view)
        {
            super(view);
            _app_compat_text_view_nome = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_replicar_item_app_compat_text_view_nome);
            _app_compat_image_view_check = (AppCompatImageView) view.findViewById(R.id.item_recycler_adapter_replicar_item_app_compat_image_view_check);
        }
    }

    private class ValueFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0)
            {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++)
                {
                    Object object = objectsList.get(i);

                    // Entries that are not ObjetoProduto are dropped while a query is active.
                    if (object instanceof ObjetoProduto)
                    {
                        ObjetoProduto objetoProduto = (ObjetoProduto) object;

                        // Case-insensitive substring match on either name or code: the query "cab"
                        // matches a product named "Cabo".
                        if (objetoProduto.getProduto().toUpperCase().contains(constraint.toString().toUpperCase()) || objetoProduto.getCodigo().toUpperCase().contains(constraint.toString().toUpperCase()))
                        {
                            temp.add(objetoProduto);
                        }
                    }
                }
                results.count = temp.size();
                results.values = temp;
            }
            else
            {
                // A null or empty query restores the whole search base, including entries that are
                // not products.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // Android calls this on the UI thread after filtering; the result list becomes the
            // displayed list.
            objectsCopy = (ArrayList<Object>) results.values;
            notifyDataSetChanged();
        }
    }
}
