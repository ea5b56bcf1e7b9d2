/*
 * Binds PerformanceHierarquia entries to rows that each show a name, a round avatar inside a ring
 * in the entry's color, and a horizontal nested list of indicators drawn by
 * RecyclerViewAdapterRelatorioDetalhePesquisaIndicadorPerformance. The three list fields start as
 * one list. objectsList is the source the filter searches, and objectsCopy is what the adapter
 * binds and counts. ValueFilter narrows objectsList by a text query, publishes the result into
 * objectsCopy and redraws. setItemList swaps objectsCopy directly without redrawing. Row taps pass
 * the bound entry to OnItemSelection.
 */
package br.com.obtarix.resultados.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PerformanceHierarquia;
import br.com.obtarix.resultados.presenter.PerformanceHierarquiaPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPerformanceHierarquia extends RecyclerView.Adapter<RecyclerViewAdapterPerformanceHierarquia.ViewHolder> {

    /**
     * Receives the PerformanceHierarquia stored as the tapped row's tag.
     */
    public interface OnItemSelection {
        void onSelection(Object item);
    }

    private PerformanceHierarquiaPresenter presenter;
    private List<PerformanceHierarquia> objects;
    /**
     * Source list the filter searches; it stays the constructor's list even after setItemList.
     */
    private List<PerformanceHierarquia> objectsList;
    /**
     * Displayed list: position indexes into it in onBindViewHolder, and its size is the item
     * count.
     */
    private List<PerformanceHierarquia> objectsCopy;
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;

    public RecyclerViewAdapterPerformanceHierarquia(PerformanceHierarquiaPresenter presenter, List<PerformanceHierarquia> performanceHierarquias) {
        this.presenter = presenter;
        this.objects = performanceHierarquias;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        // Creates the filter up front, so getFilter returns this same instance later.
        getFilter();
    }

    /**
     * Must be set before any row is tapped, because the click listener calls it with no null
     * check.
     */
    public void setOnItemSelection(final OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_performance_hierarquia, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PerformanceHierarquia performanceHierarquia = objectsCopy.get(position);

        holder._app_compat_text_view_nome.setText(performanceHierarquia.getNome());
        // A new ring is built for each bind: an oval with a white fill and a 6-pixel border in the
        // entry's color, converted by the presenter's getColorToHex, set as the avatar container's
        // background.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setStroke(6, presenter.getPresenterUtil().getColorToHex(performanceHierarquia.getCor()));
        gd.setColor(Color.WHITE);

        holder._relative_layout_rl.setBackground(gd);

        // The tag carries the entry to the click listener, so a recycled holder reports the entry
        // it was last bound to.
        holder.itemView.setTag(performanceHierarquia);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onItemSelection.onSelection(v.getTag());
            }
        });

        Picasso.get().load(performanceHierarquia.getImagem()).transform(new CircleTransform()).into(holder._app_compat_image_view_avatar);

        // Each bind gives the nested list a new adapter over this entry's indicators and a new
        // horizontal layout manager, replacing those left by the previous entry bound to this
        // holder.
        holder._recycler_view_one.setAdapter(new RecyclerViewAdapterRelatorioDetalhePesquisaIndicadorPerformance(presenter, performanceHierarquia.getRelatorioDetalhePesquisaIndicadors()));
        holder._recycler_view_one.setHasFixedSize(true);
        holder._recycler_view_one.setLayoutManager(new LinearLayoutManager(presenter.getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces the displayed list by reference without notifyDataSetChanged, so the caller must
     * notify; the filter still searches objectsList, and the next published result replaces this
     * list.
     */
    public void setItemList(List<PerformanceHierarquia> performanceHierarquias) {
        objectsCopy = performanceHierarquias;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout _linear_layout_ll;
        private RelativeLayout _relative_layout_rl;
        private AppCompatImageView _app_compat_image_view_avatar;
        private AppCompatTextView _app_compat_text_view_nome;
        private RecyclerView _recycler_view_one;

        public ViewHolder(final View itemView) {
            super(itemView);

            _linear_layout_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_performance_hierarquia);
            _relative_layout_rl = (RelativeLayout) itemView.findViewById(R.id.item_recycler_view_adapter_performance_hierarquia_relative_layout);
            _app_compat_image_view_avatar = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_performance_hierarquia_app_compat_image_view_avatar);
            _app_compat_text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_performance_hierarquia_app_compat_text_view_nome);
            _recycler_view_one = (RecyclerView) itemView.findViewById(R.id.item_recycler_view_adapter_performance_hierarquia_one);
        }
    }

    /**
     * Creates one ValueFilter lazily and returns it on every later call.
     */
    public Filter getFilter() {
        if(valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty query yields the whole source list. Otherwise both sides are
            // upper-cased, so the query "ana" keeps the name "Mariana" because "MARIANA" contains
            // "ANA".
            if(constraint!=null && constraint.length()>0) {

                ArrayList<Object> temp = new ArrayList<>();

                for(int i = 0; i< objectsList.size(); i++) {
                    final PerformanceHierarquia performanceHierarquia = objectsList.get(i);
                    // An entry is kept when its name or its data string contains the query; both
                    // getters must return non-null, or toUpperCase throws.
                    if(performanceHierarquia.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) || performanceHierarquia.getData().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(performanceHierarquia);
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
            // Android runs this on the main thread after performFiltering has run on a worker
            // thread. The cast holds for a query result, which is an ArrayList, and for an empty
            // query only when the source list is itself an ArrayList.
            objectsCopy = (ArrayList<PerformanceHierarquia>)results.values;
            notifyDataSetChanged();

        }
    }
}
