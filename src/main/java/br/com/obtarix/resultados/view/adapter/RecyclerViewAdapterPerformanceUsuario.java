/*
 * Binds PerformanceUsuario entries to cards that show a round avatar, a name, a formatted date, a
 * color tag and a horizontal nested list of indicators drawn by
 * RecyclerViewAdapterPerformanceUsuarioIndicadores. objects, objectsList and objectsCopy start as
 * one list. The filter reads objectsList and publishes into objectsCopy, which drives binding and
 * the item count. setItemList swaps objectsCopy without notifying the RecyclerView. Taps on the
 * status layout, not on the whole row, deliver the bound entry to OnItemSelection.
 */
package br.com.obtarix.resultados.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PerformanceUsuario;
import br.com.obtarix.resultados.presenter.PerformanceUsuarioPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPerformanceUsuario extends RecyclerView.Adapter<RecyclerViewAdapterPerformanceUsuario.ViewHolder> {

    /**
     * Called with the PerformanceUsuario stored as the tapped layout's tag.
     */
    public interface OnItemSelection {
        void onSelection(Object item);
    }

    private PerformanceUsuarioPresenter presenter;
    private List<PerformanceUsuario> objects;
    /**
     * Source list the filter searches; setItemList does not change it.
     */
    private List<PerformanceUsuario> objectsList;
    /**
     * Displayed list, read by onBindViewHolder and getItemCount.
     */
    private List<PerformanceUsuario> objectsCopy;
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;

    public RecyclerViewAdapterPerformanceUsuario(PerformanceUsuarioPresenter presenter, List<PerformanceUsuario> performanceUsuarios) {
        this.presenter = presenter;
        this.objects = performanceUsuarios;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
        // Creates the filter eagerly so every getFilter call returns the same instance.
        getFilter();
    }

    /**
     * Must be set before the status layout is tapped, because the listener calls it with no null
     * check.
     */
    public void setOnItemSelection(final OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_performance_usuario, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PerformanceUsuario performanceUsuario = objectsCopy.get(position);

        Picasso.get().load(performanceUsuario.getImagem()).transform(new CircleTransform()).into(holder._view_image);
        // Each bind builds a new rounded rectangle with a grey_400 fill; the eight values are x
        // and y radii for the four corners, so every corner gets an 8-pixel radius.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(presenter.getUtilPresenter().getColor(R.color.grey_400));
        shape.setCornerRadii(new float[]{8, 8, 8, 8, 8, 8, 8, 8});
        holder._data_ll.setBackground(shape);
        // The card takes the entry's color after the presenter's getColorToHex conversion.
        holder._detalhamento_status_cor.setCardBackgroundColor(presenter.getPresenterUtil().getColorToHex(performanceUsuario.getCor()));
        holder._view_nome.setText(performanceUsuario.getNome());
        // The raw data string goes through formatISO, and that result through getTimeBR, both on
        // the presenter's util helper, before it is shown.
        holder._text_view_data.setText(presenter.getUtilPresenter().getTimeBR(presenter.getUtilPresenter().formatISO(performanceUsuario.getData())));
        // A new adapter and horizontal layout manager are set on every bind, replacing those of
        // the entry this recycled holder showed before.
        holder._detalhamento_one.setAdapter(new RecyclerViewAdapterPerformanceUsuarioIndicadores(presenter, performanceUsuario.getRelatorioDetalhePesquisaIndicadorList()));
        holder._detalhamento_one.setHasFixedSize(true);
        holder._detalhamento_one.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Only this inner layout is clickable; its tag carries the entry, so a recycled holder
        // reports its latest binding.
        holder._status_card_view_ll.setTag(performanceUsuario);
        holder._status_card_view_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onItemSelection.onSelection(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces the displayed list by reference without notifying; callers must call
     * notifyDataSetChanged, and the next filter result overrides this list.
     */
    public void setItemList(List<PerformanceUsuario> performanceUsuarios) {
        objectsCopy = performanceUsuarios;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView _detalhamento_one;
        private AppCompatTextView _view_nome;
        private AppCompatImageView _view_image;
        private CardView _detalhamento_status_cor;
        private LinearLayout _status_card_view_ll;
        private AppCompatTextView _text_view_data;
        private LinearLayout _data_ll;

        public ViewHolder(final View itemView) {
            super(itemView);

            _detalhamento_one = (RecyclerView) itemView.findViewById(R.id.item_recycler_adapter_detalhamento_one);
            _view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_detalhamento_app_compat_text_view_nome);
            _view_image = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_detalhamento_app_compat_text_view_image);
            _detalhamento_status_cor = (CardView) itemView.findViewById(R.id.item_recyler_adapter_receiver_detalhamento_status_cor);
            _status_card_view_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_detalhamento_status_card_view_ll);
            _text_view_data = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_detalhamento_app_compat_text_view_data);
            _data_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_data_ll);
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

            // A null or empty query restores the full source list; otherwise matching is
            // case-insensitive by upper-casing both query and fields.
            if(constraint!=null && constraint.length()>0) {

                ArrayList<Object> temp = new ArrayList<>();

                for(int i = 0; i< objectsList.size(); i++) {
                    final PerformanceUsuario performanceUsuario = objectsList.get(i);
                    // Matching uses the raw string from getData, not the text getTimeBR produces
                    // for display; name and data must be non-null.
                    if(performanceUsuario.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) || performanceUsuario.getData().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(performanceUsuario);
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
            // Runs on the main thread after filtering; the cast holds for a query result, and for
            // an empty query only when the source list is an ArrayList.
            objectsCopy = (ArrayList<PerformanceUsuario>)results.values;
            notifyDataSetChanged();
        }
    }
}
