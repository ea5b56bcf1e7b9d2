/*
 * Shows one card per entry, where each entry pairs a BonusVendas header and its indicator list
 * (the inner key) with a list of RealizadoBonusVendas (the value). Each card shows the header
 * title and a nested RecyclerViewAdapterTabRemuneracaoIndicador over the indicator list.
 * tabRemuneracaoListIds records the tapped header's getIdTipoIndicador. A tap replaces that id,
 * redraws all cards so only matching ones are highlighted, and then hands the tapped entry to the
 * listener. OnItemSelection supplies context, colors and icons during bind, so it must be set
 * before the first bind.
 */
package br.com.obtarix.pedido.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.BonusVendas;
import br.com.obtarix.db.RealizadoBonusVendas;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterTabRemuneracaoVariavel extends RecyclerView.Adapter<RecyclerViewAdapterTabRemuneracaoVariavel.ViewHolder> {

    private List<KeyValuePair<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>>> objects;
    /**
     * Holds at most one id, because each click clears it before adding. It starts empty, so every
     * card first appears unselected.
     */
    private List<Integer> tabRemuneracaoListIds;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterTabRemuneracaoVariavel(List<KeyValuePair<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>>> keyValuePairList) {
        this.tabRemuneracaoListIds = new ArrayList<Integer>();
        this.objects = keyValuePairList;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public RecyclerViewAdapterTabRemuneracaoVariavel.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewAdapterTabRemuneracaoVariavel.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_tab_remuneracao_variavel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterTabRemuneracaoVariavel.ViewHolder holder, int position) {
        KeyValuePair<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>> bonusVendasListKeyValuePair = this.objects.get(position);
        // Selection is matched by indicator type id, not by position, so all entries sharing the
        // tapped id are highlighted together.
        if (!this.tabRemuneracaoListIds.contains(bonusVendasListKeyValuePair.getKey().getKey().getIdTipoIndicador())) {
            holder._card_view.setCardBackgroundColor(this.onItemSelection.getColor(R.color.blue_50));
            // Both branches set background, typeface, text color and icon, so a recycled card
            // never keeps the previous card's style; a null typeface resets the title to the
            // default face.
            holder._app_compat_text_view_titulo.setTypeface(null);
            holder._app_compat_text_view_titulo.setTextColor(Color.BLACK);
            holder._app_compat_text_view_icon.setImageDrawable(this.onItemSelection.getIcon(R.drawable.ic_baseline_visibility_off_24));
        } else {
            holder._card_view.setCardBackgroundColor(this.onItemSelection.getColor(R.color.blue_400));
            holder._app_compat_text_view_titulo.setTypeface(Typeface.DEFAULT_BOLD);
            holder._app_compat_text_view_titulo.setTextColor(Color.WHITE);
            holder._app_compat_text_view_icon.setImageDrawable(this.onItemSelection.getIcon(R.drawable.ic_attach_money_black_24dp));
        }
        holder._app_compat_text_view_titulo.setText(bonusVendasListKeyValuePair.getKey().getKey().getTitulo());
        // A new nested adapter and layout manager are made on every bind, showing this entry's
        // indicator list, the inner key's value.
        RecyclerViewAdapterTabRemuneracaoIndicador recyclerViewAdapterTabRemuneracaoIndicador = new RecyclerViewAdapterTabRemuneracaoIndicador(bonusVendasListKeyValuePair.getKey().getValue());
        // The nested list's size does not depend on its adapter's contents, so setHasFixedSize
        // lets it skip re-measuring on adapter changes.
        holder._recycler_view.setHasFixedSize(true);
        holder._recycler_view.setLayoutManager(new LinearLayoutManager(this.onItemSelection.onContext()));
        holder._recycler_view.setAdapter(recyclerViewAdapterTabRemuneracaoIndicador);
        // The click handler reads the entry back from this tag.
        holder.itemView.setTag(bonusVendasListKeyValuePair);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyValuePair<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>> bonusVendasListKeyValuePair = (KeyValuePair<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>>) view.getTag();
                // Clearing first keeps a single selection, and notifyDataSetChanged rebinds every
                // card so the previously highlighted one returns to the unselected style.
                tabRemuneracaoListIds.clear();
                tabRemuneracaoListIds.add(bonusVendasListKeyValuePair.getKey().getKey().getIdTipoIndicador());
                notifyDataSetChanged();
                // The listener is told after the redraw is requested, getting the full entry
                // including its realized list.
                onItemSelection.onClickActionRemuneracaoVariavel(bonusVendasListKeyValuePair);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.objects.size();
    }

    /**
     * Supplies what the adapter cannot resolve itself: the context for the nested layout manager,
     * colors and icons by resource id, and the click callback.
     */
    public interface OnItemSelection {
        public Context onContext();
        public Drawable getIcon(Integer id);
        public int getColor(Integer id);
        public void onClickActionRemuneracaoVariavel(KeyValuePair<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>> objects);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView _card_view;
        private RecyclerView _recycler_view;
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatImageView _app_compat_text_view_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            this._card_view = (CardView) itemView.findViewById(R.id.item_recycler_view_adapter_tab_remuneracao_variavel_card_view);
            this._recycler_view = (RecyclerView)itemView.findViewById(R.id.item_recycler_view_adapter_tab_remuneracao_variavel_recycler_view);
            this._app_compat_text_view_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_tab_remuneracao_variavel_app_compat_image_text_titulo);
            this._app_compat_text_view_icon = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_tab_remuneracao_variavel_app_compat_image_view_icon);
        }
    }
}
