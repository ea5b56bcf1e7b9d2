/*
 * Displays a list of sub-category sales targets as cards, and lets one card be tapped to select it
 * and open it. Each card shows the monthly and daily percentage reached, target and sales, plus
 * two progress bars. A tap grays that one card and passes it, with the parent detail record, to
 * the listener. The three list fields start as one shared list. The filter reads objectsList and
 * publishes into objectsCopy, which is what binding and the item count use. The click handler
 * calls the listener without a null check, so setOnItemSelection must run before rows can be
 * tapped.
 */
package br.com.obtarix.pedido.view.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.MetaMatinalDetalhado;
import br.com.obtarix.db.MetaMatinalSubCategoria;
import br.com.obtarix.pedido.presenter.MatinalDetalhadoPresenter;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPedidoMatinalSubCategoria extends RecyclerView.Adapter<RecyclerViewAdapterPedidoMatinalSubCategoria.ViewHolder> implements Filterable {

    public interface OnItemSelection {
        public void onClickActionMetaMatinalSubCategoria(MetaMatinalDetalhado metaMatinalDetalhado,
                                                         MetaMatinalSubCategoria matinalSubCategoria);
    }

    private MatinalDetalhadoPresenter presenter;
    private MetaMatinalDetalhado metaMatinalDetalhado;
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;
    /**
     * Holds the currently selected sub-category. A tap clears it and adds one entry, so it holds
     * at most one entry and at most one card is drawn gray. Membership relies on the entry type's
     * equals.
     */
    private List<MetaMatinalSubCategoria> matinalSubCategoriaList = new ArrayList<>();
    private List<MetaMatinalSubCategoria> objects;
    /**
     * Unfiltered source that performFiltering scans. Neither setItemList nor publishResults
     * changes it, so each new filter starts again from the list given to the constructor.
     */
    private List<MetaMatinalSubCategoria> objectsList;
    /**
     * List actually displayed and counted. It is replaced by publishResults and setItemList.
     */
    private List<MetaMatinalSubCategoria> objectsCopy;

    public RecyclerViewAdapterPedidoMatinalSubCategoria(MatinalDetalhadoPresenter presenter,
                                                        MetaMatinalDetalhado metaMatinalDetalhado,
                                                        List<MetaMatinalSubCategoria>
                                                                metaMatinalSubCategorias) {
        this.presenter = presenter;
        this.metaMatinalDetalhado = metaMatinalDetalhado;
        this.objects = metaMatinalSubCategorias;
        this.objectsList = this.objects;
        // No copy is made: all three fields refer to the caller's list until a filter result or
        // setItemList replaces objectsCopy.
        this.objectsCopy = this.objectsList;
        // Creates the single ValueFilter now; the returned value is not needed here.
        getFilter();
    }

    public MetaMatinalDetalhado getMetaMatinalDetalhado() {
        return metaMatinalDetalhado;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view_adapter_matinal_sub_categoria, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterPedidoMatinalSubCategoria.ViewHolder holder,
                                 int position) {
        // The position indexes the filtered list, so the same position can mean a different entry
        // after filtering.
        MetaMatinalSubCategoria metaMatinalSubCategoria = this.objectsCopy.get(position);

        // Both branches are needed because holders are recycled, and a card that was gray must be
        // reset to white when it is rebound to another entry.
        if (matinalSubCategoriaList.contains(metaMatinalSubCategoria)) {
            holder._card_view.setCardBackgroundColor(Color.LTGRAY);
        } else {
            holder._card_view.setCardBackgroundColor(Color.WHITE);
        }

        holder._app_compat_text_view_nome.setText(metaMatinalSubCategoria.getSubCategoria());

        // The numbers are shown with their own toString, with no rounding or percent formatting.
        holder._app_compat_text_view_porcentagem_atingido_mensal.setText(metaMatinalSubCategoria.getPorcentagemAtingidoMensal().toString());
        holder._app_compat_text_view_porcentagem_atingido_diaria.setText(metaMatinalSubCategoria.getPorcentagemAtingidoDiario().toString());

        holder._app_compat_text_view_meta_mensal.setText(metaMatinalSubCategoria.getMetaMensal().toString());
        holder._app_compat_text_view_meta_diaria.setText(metaMatinalSubCategoria.getMetaDiaria().toString());

        holder._app_compat_text_view_venda_mensal.setText(metaMatinalSubCategoria.getVendaMensal().toString());
        holder._app_compat_text_view_venda_diaria.setText(metaMatinalSubCategoria.getVendaDiaria().toString());

        //progress bar

        LayerDrawable progressBarDrawableTwo = (LayerDrawable) holder._progress_bar_porcentagem_atingido_mensal.getProgressDrawable();
        // Expects the monthly bar's drawable to be a LayerDrawable with at least three layers. The
        // cast and the getDrawable calls depend on that. Only the monthly bar is tinted; the daily
        // bar keeps the drawable from the layout.
        Drawable backgroundDrawableTwo = progressBarDrawableTwo.getDrawable(0);
        Drawable progressDrawableTwo = progressBarDrawableTwo.getDrawable(1);
        Drawable secondaryProgressTwo = progressBarDrawableTwo.getDrawable(2);
        backgroundDrawableTwo.setColorFilter(presenter.getPresenterUtil().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN);
        progressDrawableTwo.setColorFilter(presenter.getPresenterUtil().getColor(R.color.gray_light), PorterDuff.Mode.SRC_IN);
        // The secondary-progress layer takes the login's primary color, while background and
        // progress layers get the light gray resource.
        secondaryProgressTwo.setColorFilter(presenter.getLogin().primary(), PorterDuff.Mode.SRC_IN);

        // intValue truncates, so 87.9 becomes 87. ProgressBar clamps the value into its min to max
        // range, so 130 on a 100-max bar shows full.
        holder._progress_bar_porcentagem_atingido_mensal.setProgress(metaMatinalSubCategoria.getPorcentagemAtingidoMensal().intValue());
        holder._progress_bar_porcentagem_atingido_diaria.setProgress(metaMatinalSubCategoria.getPorcentagemAtingidoDiario().intValue());


        // The pair is stored on the row view so the click handler reads the entry from the clicked
        // view instead of capturing a position that can change after filtering.
        holder.itemView.setTag(new KeyValuePair<MetaMatinalDetalhado,
                MetaMatinalSubCategoria>(getMetaMatinalDetalhado(), metaMatinalSubCategoria));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyValuePair<MetaMatinalDetalhado, MetaMatinalSubCategoria> keyValuePair =
                        (KeyValuePair<MetaMatinalDetalhado, MetaMatinalSubCategoria>) v.getTag();

                MetaMatinalDetalhado metaMatinalDetalhado = keyValuePair.getKey();
                MetaMatinalSubCategoria matinalSubCategoria = keyValuePair.getValue();

                // Replacing the selection before notifying makes the full rebind paint the new
                // card gray and the previous one white.
                matinalSubCategoriaList.clear();
                matinalSubCategoriaList.add(matinalSubCategoria);

                RecyclerViewAdapterPedidoMatinalSubCategoria.this.notifyDataSetChanged();

                // The listener runs after the redraw is requested, receiving the detail record and
                // sub-category taken from the tag.
                onItemSelection.onClickActionMetaMatinalSubCategoria(metaMatinalDetalhado,
                        matinalSubCategoria);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    public void setItemList(List<MetaMatinalSubCategoria> matinalSubCategoriaList) {
        // Swaps only the displayed list, leaving objectsList untouched, and does not notify. The
        // caller must call notifyDataSetChanged for the change to appear.
        this.objectsCopy = matinalSubCategoriaList;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every caller gets the same Filter instance.
        if (this.valueFilter == null) this.valueFilter = new ValueFilter();
        return this.valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView _card_view;
        private AppCompatTextView _app_compat_text_view_nome,
                                  _app_compat_text_view_porcentagem_atingido_mensal,
                                  _app_compat_text_view_porcentagem_atingido_diaria,
                                  _app_compat_text_view_meta_mensal,
                                  _app_compat_text_view_meta_diaria,
                                  _app_compat_text_view_venda_mensal,
                                  _app_compat_text_view_venda_diaria;
        private ProgressBar _progress_bar_porcentagem_atingido_mensal,
                            _progress_bar_porcentagem_atingido_diaria;

        public ViewHolder(View itemView) {
            super(itemView);

            this._card_view = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_sub_categoria_card_view);

            this._app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_sub_categoria_app_compat_text_view_nome);
            this._app_compat_text_view_porcentagem_atingido_mensal = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_matinal_app_compat_text_view_porcentagem_atingido_mensal);
            this._app_compat_text_view_porcentagem_atingido_diaria = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_matinal_app_compat_text_view_porcentagem_atingido_diaria);

            this._app_compat_text_view_meta_mensal = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_sub_categoria_app_compat_text_view_meta_mensal);
            this._app_compat_text_view_meta_diaria = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_sub_categoria_app_compat_text_view_meta_diaria);
            this._app_compat_text_view_venda_mensal = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_sub_categoria_app_compat_text_view_venda_mensal);
            this._app_compat_text_view_venda_diaria = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_sub_categoria_app_compat_text_view_venda_diaria);

            this._progress_bar_porcentagem_atingido_mensal = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_matinal_progress_bar_porcentagem_atingido_mensal);
            this._progress_bar_porcentagem_atingido_diaria = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_matinal_progress_bar_porcentagem_atingido_diaria);
        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    MetaMatinalSubCategoria metaMatinalSubCategoria = objectsList.get(i);
                    // Case-insensitive substring match on the sub-category name. A constraint of
                    // "fri" matches "FRIOS" because both sides are upper-cased first.
                    if (metaMatinalSubCategoria.getSubCategoria().toUpperCase().contains(constraint.toString().toUpperCase())
                            || metaMatinalSubCategoria.getSubCategoria().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(metaMatinalSubCategoria);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                // A null or empty constraint returns the unfiltered list itself rather than a
                // copy, which restores the full display.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list becomes either the new match list or objectsList itself.
            // notifyDataSetChanged then rebinds every row.
            objectsCopy = (List<MetaMatinalSubCategoria>) results.values;
            notifyDataSetChanged();
        }
    }
}
