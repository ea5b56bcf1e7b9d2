/*
 * Lists legend entries as rows of icon and description, where only the NAVEGAR entry shows an
 * arrow and reacts to taps. The adapter is itself the click listener for those rows. A tap casts
 * the stored presenter to SpotlightPresenter, removes and re-adds its spotlight, then calls the
 * registered OnItemSelection. setOnItemSelection therefore has to be called before a NAVEGAR row
 * can be tapped.
 */
package br.com.obtarix.util.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import java.util.List;

public class RecyclerViewAdapterLegendaAction extends RecyclerView.Adapter<RecyclerViewAdapterLegendaAction.ViewHolder>
        implements View.OnClickListener {

    private List<EnumItemLegenda> itemLegendas;
    private OnItemSelection onItemSelection;
    /**
     * Held as Object and cast to SpotlightPresenter only inside onClick, when a NAVEGAR row is
     * tapped.
     */
    private Object presenter;

    /**
     * Callback with no arguments, called after the spotlight has been removed and added again for
     * a NAVEGAR tap.
     */
    public interface OnItemSelection {
        void onSelection();
    }

    public RecyclerViewAdapterLegendaAction(Object presenter, List<EnumItemLegenda> itemLegendas) {
        this.presenter = presenter;
        this.itemLegendas = itemLegendas;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legenda_action, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EnumItemLegenda itemLegenda = itemLegendas.get(position);
        holder._app_compat_image_view.setImageResource(itemLegenda.getIcon());
        holder._app_compat_text_view.setText(itemLegenda.getDescription());

        try {
            // Rows are recycled, so each branch sets the arrow visibility for the current entry.
            // Both branches replace the action layout's tag with that entry. A recycled holder may
            // still carry this adapter as its click listener, but onClick reads the fresh tag, so
            // a non-NAVEGAR entry matches no case.
            switch (itemLegenda) {
                case NAVEGAR:
                    holder._arrow_ll.setVisibility(View.VISIBLE);
                    holder._action_ll.setTag(itemLegenda);
                    holder._action_ll.setOnClickListener(this);
                    break;
                default:
                    holder._action_ll.setTag(itemLegenda);
                    holder._arrow_ll.setTag(itemLegenda);
                    holder._arrow_ll.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        return itemLegendas.size();
    }


    @Override
    public void onClick(View v) {
        // The entry comes from the tag set in onBindViewHolder. Only NAVEGAR has a case; every
        // other entry passes through the switch with no effect.
        EnumItemLegenda itemLegenda = (EnumItemLegenda) v.getTag();
        try {
            switch (itemLegenda) {
                case NAVEGAR:
                    SpotlightPresenter spotlightPresenter = (SpotlightPresenter) presenter;
                    spotlightPresenter.removeSpotligth();
                    spotlightPresenter.addSpotlight();
                    onItemSelection.onSelection();
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Holds the tappable row layout, the arrow container, the icon and the text, all looked up
     * once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout _action_ll;
        LinearLayout _arrow_ll;
        AppCompatImageView _app_compat_image_view;
        AppCompatTextView _app_compat_text_view;

        public ViewHolder(View itemView) {
            super(itemView);
            _action_ll = itemView.findViewById(R.id.item_legenda_action_ll);
            _arrow_ll = itemView.findViewById(R.id.item_legend_arrow);
            _app_compat_image_view = itemView.findViewById(R.id.item_legenda_icon);
            _app_compat_text_view = itemView.findViewById(R.id.item_legenda_txt);
        }
    }


}
