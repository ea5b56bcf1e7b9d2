/*
 * Shows repository tabs as cards with a text filter and single selection. objectsList holds every
 * item, and objectsCopy holds the items on screen. The filter rebuilds objectsCopy from
 * objectsList by a case-insensitive substring match on the name and redraws the list. The selected
 * item's id is kept in itemSelection. A click or onSelection() replaces it with one id, reports
 * the item to the listener and redraws every row. The click handler calls onItemSelection without
 * checking it, so setOnItemSelection must be called before rows can be clicked.
 */
package br.com.obtarix.treinamento.view.adapter;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.TipoTabRepositorioMidia;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterRepositorioTab extends RecyclerView.Adapter<RecyclerViewAdapterRepositorioTab.ViewHolder> implements Filterable
{
    /**
     * Full, unfiltered source list that every filter pass reads.
     */
    private List<TipoTabRepositorioMidia> objectsList;
    /**
     * Ids of selected items. Both the click handler and onSelection clear it before adding, so it
     * holds at most one id.
     */
    private List<Integer> itemSelection = new ArrayList<Integer>();
    /**
     * List on screen, which every position in binding and counting refers to. It is replaced by
     * filter results or by setItemList.
     */
    private List<TipoTabRepositorioMidia> objectsCopy;
    private UtilPresenter presenter;
    private ValueFilter valueFilter;
    public OnItemSelection onItemSelection;

    /*InterfacesListeners*/
    public interface OnItemSelection { public void onSelection(Object object); }

    public RecyclerViewAdapterRepositorioTab(UtilPresenter presenter, List<TipoTabRepositorioMidia> tipoTabRepositorioMidias)
    {
        this.presenter = presenter;
        this.objectsList = tipoTabRepositorioMidias;
        // Shares the same reference at first, so the whole list shows before any filter runs.
        this.objectsCopy = this.objectsList;
        // Creates the filter now. The returned value is not used here.
        this.getFilter();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private CardView _cardView;
        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatImageView _app_compat_image_view_folder;

        public ViewHolder(View itemView) {
            super(itemView);

            this._cardView = (CardView) itemView.findViewById(R.id.item_recycler_view_adapter_repositorio_tab_card_view);

            this._app_compat_text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_repositorio_tab_app_compat_text_view_nome);
            this._app_compat_image_view_folder = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_repositorio_tab_app_compat_image_view_icon);
        }

    }

    public UtilPresenter getPresenter(){ return this.presenter; }

    public void setOnItemSelection(OnItemSelection onItemSelection) { this.onItemSelection = onItemSelection; }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_repositorio_tab, parent, false);
        return new RecyclerViewAdapterRepositorioTab.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        final TipoTabRepositorioMidia tipoTabRepositorioMidia = objectsCopy.get(position);

        // A selected card gets a light blue background with white text and icon. Any other card
        // gets a gray background, black text and a blue-gray icon. Both branches set all three, so
        // a recycled row never keeps the old colors.
        if (this.itemSelection.contains(tipoTabRepositorioMidia.getIdCodigo())){
            holder._cardView.setCardBackgroundColor(this.getPresenter().getColor(R.color.light_blue_800));
            holder._app_compat_text_view_nome.setTextColor(this.getPresenter().getColor(R.color.white));
            holder._app_compat_image_view_folder.setColorFilter(new PorterDuffColorFilter(this.presenter.getColor(R.color.white), PorterDuff.Mode.SRC_IN));
        }
        else {
            holder._cardView.setCardBackgroundColor(this.getPresenter().getColor(R.color.gray_light));
            holder._app_compat_text_view_nome.setTextColor(this.getPresenter().getColor(R.color.black));
            holder._app_compat_image_view_folder.setColorFilter(new PorterDuffColorFilter(this.presenter.getColor(R.color.blue_gray), PorterDuff.Mode.SRC_IN));
        }

        holder._app_compat_text_view_nome.setText(tipoTabRepositorioMidia.getNome().trim());

        // The item is stored as the view's tag, so the listener reads it from the clicked view
        // rather than from the captured position.
        holder.itemView.setTag(tipoTabRepositorioMidia);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipoTabRepositorioMidia tipoTabRepositorioMidia = ((TipoTabRepositorioMidia) v.getTag());
                // Clearing before adding keeps selection single. notifyDataSetChanged then rebinds
                // every row, so the row selected earlier loses its highlight.
                itemSelection.clear();
                itemSelection.add(tipoTabRepositorioMidia.getIdCodigo());
                onItemSelection.onSelection(v.getTag());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list and calls no notify, so the caller must refresh. A later
     * filter pass still works from objectsList and discards this list.
     */
    public void setItemList(List<TipoTabRepositorioMidia> objects){ this.objectsCopy = objects; }

    /**
     * Selects the first displayed item from code. It does nothing when the list is null or empty,
     * or when no listener is set.
     */
    public void onSelection(){
        if (this.objectsCopy != null && !this.objectsCopy.isEmpty() && this.onItemSelection != null ) {
            this.itemSelection.clear();
            this.itemSelection.add(objectsCopy.get(0).getIdCodigo());
            this.onItemSelection.onSelection(objectsCopy.get(0));
            this.notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {

        if (valueFilter == null)
            valueFilter = new ValueFilter();

        return valueFilter;
    }

    private class ValueFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();
            // A null or empty constraint restores the full list.
            if (constraint != null && constraint.length() > 0)
            {
                ArrayList<TipoTabRepositorioMidia> temp = new ArrayList<TipoTabRepositorioMidia>();

                TipoTabRepositorioMidia tipoTabRepositorioMidia;
                for (int i = 0; i < objectsList.size(); i++)
                {
                    tipoTabRepositorioMidia = objectsList.get(i);
                    // Both sides are uppercased, so a constraint "doc" matches the name
                    // "Documentos".
                    if (tipoTabRepositorioMidia.getNome().toUpperCase().contains(constraint.toString().toUpperCase()))
                        temp.add(tipoTabRepositorioMidia);
                }

                results.count = temp.size();
                results.values = temp;
            }
            else
            {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // Filter calls performFiltering on a worker thread and publishResults on the main
            // thread, so replacing the displayed list and notifying happen together on the UI
            // thread.
            objectsCopy = (ArrayList<TipoTabRepositorioMidia>) results.values;
            notifyDataSetChanged();
        }
    }
}
