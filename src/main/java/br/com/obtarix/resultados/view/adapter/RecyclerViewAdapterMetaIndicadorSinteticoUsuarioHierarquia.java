/*
 * Shows MetaIndicadorSinteticoUsuarioHierarquia records as rows. Each row has a name, a circular
 * avatar inside a white oval ringed in the record's color, and a horizontal inner list of its
 * detail records built with RecyclerViewAdapterListaMetaIndicadorSinteticoUsuarioDetalhado.
 * Filtering by name goes through ValueFilter, which searches objectsList and publishes into
 * objectsCopy, the list that is bound and counted. Clicking a row passes its record to the
 * OnItemSelection set through setOnItemSelection.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuarioHierarquia;
import br.com.obtarix.resultados.presenter.MetaHierarquiaPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterMetaIndicadorSinteticoUsuarioHierarquia extends RecyclerView.Adapter<RecyclerViewAdapterMetaIndicadorSinteticoUsuarioHierarquia.ViewHolder> {

    /**
     * Must be set before the first row click, because the handler calls it with no null check.
     */
    private OnItemSelection onItemSelection;
    private MetaHierarquiaPresenter presenter;
    private ValueFilter valueFilter;
    private List<MetaIndicadorSinteticoUsuarioHierarquia> objects;
    private List<MetaIndicadorSinteticoUsuarioHierarquia> objectsList;
    /**
     * Rows are bound and counted from objectsCopy, while the filter always searches objectsList.
     * Both start as the constructor's list.
     */
    private List<MetaIndicadorSinteticoUsuarioHierarquia> objectsCopy;

    public RecyclerViewAdapterMetaIndicadorSinteticoUsuarioHierarquia(MetaHierarquiaPresenter presenter, List<MetaIndicadorSinteticoUsuarioHierarquia> metaIndicadorSinteticoUsuarioHierarquias) {
        this.presenter = presenter;
        this.objects = metaIndicadorSinteticoUsuarioHierarquias;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;

        // Creates the filter instance once, so getFilter returns the same object every time.
        this.getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_meta_hierarquia, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MetaIndicadorSinteticoUsuarioHierarquia metaIndicadorSinteticoUsuarioHierarquia = this.objectsCopy.get(i);
        viewHolder._app_compat_text_view_nome.setText(metaIndicadorSinteticoUsuarioHierarquia.getNome());

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        // Draws a 6-pixel ring in the color that getColorToHex returns for the record's getCor
        // value. The white fill keeps the inside of the oval plain behind the avatar.
        gradientDrawable.setStroke(6, this.presenter.getPresenterUtil().getColorToHex(metaIndicadorSinteticoUsuarioHierarquia.getCor()));
        gradientDrawable.setColor(Color.WHITE);

        viewHolder._relative_layout_rl.setBackground(gradientDrawable);

        // Tagging the row lets the click handler pass view.getTag(), which is the record bound to
        // this row.
        viewHolder.itemView.setTag(metaIndicadorSinteticoUsuarioHierarquia);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelection.onSelection(view.getTag());
            }
        });

        Picasso.get().load(metaIndicadorSinteticoUsuarioHierarquia.getImagem()).transform(new CircleTransform()).into(viewHolder._app_compat_image_view_avatar);
        // Each bind builds a new inner adapter over this record's detail list, so a recycled
        // holder never shows the previous record's indicators.
        viewHolder._recycler_view.setAdapter(new RecyclerViewAdapterListaMetaIndicadorSinteticoUsuarioDetalhado(presenter, metaIndicadorSinteticoUsuarioHierarquia.getMetaIndicadorSinteticoUsuarioDetalhados()));
        viewHolder._recycler_view.setHasFixedSize(true);
        // The inner list scrolls sideways. Its layout manager takes the presenter's Context, not
        // the row's.
        viewHolder._recycler_view.setLayoutManager(new LinearLayoutManager(this.presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    public void setItemList(List<MetaIndicadorSinteticoUsuarioHierarquia> metaIndicadorSinteticoUsuarioHierarquias) {
        // Replaces only the displayed list and does not notify. The filter keeps searching
        // objectsList, so a later query, or a cleared one, works on the constructor's list rather
        // than this one.
        this.objectsCopy = metaIndicadorSinteticoUsuarioHierarquias;
    }

    /**
     * Creates one ValueFilter on first use and then reuses it. This class does not declare
     * Filterable, so callers reach the filter through this method directly.
     */
    public Filter getFilter() {
        if (this.valueFilter == null) {
            this.valueFilter = new ValueFilter();
        }
        return this.valueFilter;
    }

    public static interface OnItemSelection {
        public void onSelection(Object object);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout _linear_layout_ll;
        private RelativeLayout _relative_layout_rl;
        private AppCompatImageView _app_compat_image_view_avatar;
        private AppCompatTextView _app_compat_text_view_nome;
        private RecyclerView _recycler_view;

        public ViewHolder(View itemView) {
            super(itemView);

            this._linear_layout_ll = itemView.findViewById(R.id.item_recycler_view_adapter_meta_hierarquia);
            this._relative_layout_rl = itemView.findViewById(R.id.item_recycler_view_adapter_meta_hierarquia_relative_layout);
            this._app_compat_image_view_avatar = itemView.findViewById(R.id.item_recycler_view_adapter_meta_hierarquia_app_compat_image_view_avatar);
            this._app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_view_adapter_meta_hierarquia_app_compat_text_view_nome);
            this._recycler_view = itemView.findViewById(R.id.item_recycler_view_adapter_meta_hierarquia_one);
        }

    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // A null or empty query publishes objectsList itself, which brings back every row.
            if (charSequence != null && charSequence.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    final MetaIndicadorSinteticoUsuarioHierarquia metaIndicadorSinteticoUsuarioHierarquia = objectsList.get(i);
                    // Case-insensitive substring match on getNome: query "nor" keeps "Norte" and
                    // "Centro-Norte" but not "Sul".
                    if (metaIndicadorSinteticoUsuarioHierarquia.getNome().toUpperCase().contains((charSequence.toString().toUpperCase()))) {
                        temp.add(metaIndicadorSinteticoUsuarioHierarquia);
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
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Called on the main thread. Swapping objectsCopy and calling notifyDataSetChanged
            // redraws the whole list from the filter result.
            objectsCopy = (ArrayList<MetaIndicadorSinteticoUsuarioHierarquia>) filterResults.values;
            notifyDataSetChanged();
        }
    }

}
