/*
 * Shows MinhaLinhaTempo entries as a vertical timeline, each with an icon marker, an optional date
 * and a name, and supports search by name. objectsList is the search source and objectsCopy is the
 * shown list; the filter writes into objectsCopy and then calls notifyDataSetChanged. TimelineView
 * picks the view type passed to each TimeLineViewHolder from the position within the shown count.
 * Tapping an entry opens its detail list through the presenter, or shows a toast when that list is
 * empty.
 */
package br.com.obtarix.resultados.view.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.MinhaLinhaTempo;
import br.com.obtarix.resultados.presenter.TimeLinePresenter;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.github.vipulasri.timelineview.TimelineView;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class TimeLineAdapter
        extends RecyclerView.Adapter<TimeLineViewHolder>
        implements Filterable {

    private TimeLinePresenter presenter;
    private UtilPresenter presenterUtil;

    private List<MinhaLinhaTempo> minhaLinhaTempos;
    private List<MinhaLinhaTempo> objectsList;
    private List<MinhaLinhaTempo> objectsCopy;

    public TimeLineAdapter(TimeLinePresenter presenter,
                           List<MinhaLinhaTempo> minhaLinhaTempos) {

        this.presenter = presenter;
        this.presenterUtil = presenter.getPresenterUtil();
        this.minhaLinhaTempos = minhaLinhaTempos;
        this.objectsList = this.minhaLinhaTempos;
        this.objectsCopy = this.objectsList;
        getFilter();
    }

    private ValueFilter valueFilter;

    /**
     * Returns the position as the id, so an id follows the row slot rather than the entry in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * TimelineView picks the line type from the position and the shown count, so the first, last
     * or only item can draw its line differently. After a search, the types follow the filtered
     * positions.
     */
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @NonNull
    @Override
    public TimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                 int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeline_line_padding, parent, false);
        return new TimeLineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLineViewHolder holder,
                                 int position) {

        MinhaLinhaTempo minhaLinhaTempo = this.objectsCopy.get(position);
        Drawable drawable;

        // The marker icon comes from the sub-functionality id when one is set, otherwise from the
        // functionality type id. Both paths look up the id through presenterUtil, load a Bitmap
        // and wrap it as a Drawable.
        if (minhaLinhaTempo.getIdSubFuncionalidade() != null) {
            Bitmap bitmap = this.presenterUtil.getBitmap(this.presenterUtil.getIntResSub(minhaLinhaTempo.getIdSubFuncionalidade()));
            drawable = this.presenterUtil.getBitmapDrawable(bitmap);
        } else {
            Bitmap bitmap = this.presenterUtil.getBitmap(this.presenterUtil.getIntResArea(minhaLinhaTempo.getIdTipoFuncionalidade()));
            drawable = this.presenterUtil.getBitmapDrawable(bitmap);
        }

        holder._timelineView.setMarker(drawable);

        // Both branches set visibility because a recycled holder keeps the previous row's state.
        // An empty date string hides the view with GONE, which also frees its space.
        if (!minhaLinhaTempo.getData().isEmpty()) {
            holder._date.setVisibility(View.VISIBLE);
            holder._date.setText(this.presenterUtil.date(minhaLinhaTempo.getData()));
        } else {
            holder._date.setVisibility(View.GONE);
        }

        holder._message.setText(minhaLinhaTempo.getNome());
        holder.itemView.setTag(minhaLinhaTempo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MinhaLinhaTempo minhaLinhaTempo = (MinhaLinhaTempo) view.getTag();

                // With no detail entries, the tap only shows an info toast instead of opening the
                // detail view.
                if (!minhaLinhaTempo.getMinhaLinhaTempoDetalheList().isEmpty()) {
                    presenter.detail(minhaLinhaTempo.getMinhaLinhaTempoDetalheList());
                } else {
                    presenter.toast("Não há detalhes", TastyToast.INFO);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the shown list is null, for example after setItemList(null).
        return ((objectsCopy != null) ? objectsCopy.size() : 0);
    }

    /**
     * Replaces only the shown list and leaves objectsList as the search source; no notify call is
     * made here.
     */
    public void setItemList(List<MinhaLinhaTempo> lista) {
        this.objectsCopy = lista;
    }

    @Override
    public Filter getFilter() {

        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    /**
     * Case-insensitive substring search on entry names; an empty or null constraint returns the
     * full source list itself.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            if (constraint != null && constraint.length() > 0) {

                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {

                    MinhaLinhaTempo minhaLinhaTempo = objectsList.get(i);

                    // Upper-casing both sides makes "tes" match "Teste" through "TESTE" containing
                    // "TES".
                    if (minhaLinhaTempo.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(minhaLinhaTempo);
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

        /**
         * Puts the filtered list into objectsCopy and redraws every row, which also recomputes the
         * timeline view types.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            objectsCopy = (ArrayList<MinhaLinhaTempo>) results.values;
            notifyDataSetChanged();
        }
    }
}
