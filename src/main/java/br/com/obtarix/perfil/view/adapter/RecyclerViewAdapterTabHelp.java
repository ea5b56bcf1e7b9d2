/*
 * Shows a list of TabHelp entries as cards, each with a title, a description and an icon, and lets
 * one card at a time be selected. The host supplies, through OnItemSelection, the click callback
 * and turns colour and icon ids into a colour value and a Drawable. A click stores the card's id
 * as the only selected id and rebinds every row so the highlight moves. After that it tells the
 * host which entry was picked.
 */
package br.com.obtarix.perfil.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.perfil.model.TabHelp;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterTabHelp extends RecyclerView.Adapter<RecyclerViewAdapterTabHelp.ViewHolder> {
    /**
     * Used on every bind and every click, so it must be set before the RecyclerView binds its
     * first row.
     */
    private OnItemSelection onItemSelection;
    /**
     * Ids of the selected entries. A click clears the list before adding, so it holds zero or one
     * id, and it starts empty, so no card begins highlighted.
     */
    private List<Integer> tabHelpListIds = new ArrayList<>();
    /**
     * The caller's list is kept by reference, so later changes to it show only after a notify
     * call.
     */
    private List<TabHelp> objects;

    public RecyclerViewAdapterTabHelp(List<TabHelp> tabHelpList) {
        this.objects = tabHelpList;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_tab_help, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TabHelp tabHelp = this.objects.get(position);

        // The selected tab gets its highlight colour, the others their own colour
        switch (tabHelp.getId()) {
            // Only ids 1 to 4 set a colour; any other id leaves the card with whatever colour a
            // recycled holder had before. Example: with id 2 selected, card 2 gets orange_400
            // while card 3 gets getColor of its own colour id.
            case 1:
                if (tabHelpListIds.contains(tabHelp.getId())) {
                    holder._card_view.setCardBackgroundColor(this.onItemSelection.getColor(R.color.green_400));
                } else {
                    holder._card_view.setCardBackgroundColor(this.onItemSelection.getColor(tabHelp.getColor()));
                }
                break;
            case 2:
                if (tabHelpListIds.contains(tabHelp.getId())) {
                    holder._card_view.setCardBackgroundColor(this.onItemSelection.getColor(R.color.orange_400));
                } else {
                    holder._card_view.setCardBackgroundColor(this.onItemSelection.getColor(tabHelp.getColor()));
                }
                break;
            case 3:
                if (tabHelpListIds.contains(tabHelp.getId())) {
                    holder._card_view.setCardBackgroundColor(this.onItemSelection.getColor(R.color.blue_400));
                } else {
                    holder._card_view.setCardBackgroundColor(this.onItemSelection.getColor(tabHelp.getColor()));
                }
                break;
            case 4:
                if (tabHelpListIds.contains(tabHelp.getId())) {
                    holder._card_view.setCardBackgroundColor(this.onItemSelection.getColor(R.color.purple_400));
                } else {
                    holder._card_view.setCardBackgroundColor(this.onItemSelection.getColor(tabHelp.getColor()));
                }
                break;
        }
        holder._app_compat_text_view_titulo.setText(tabHelp.getTitulo());
        holder._app_compat_text_view_descricao.setText(tabHelp.getDescricao());
        holder._app_compat_text_view_icon.setImageDrawable(this.onItemSelection.getIcon(tabHelp.getIcon()));
        // The entry rides on the view as its tag, so the click handler reads it from the clicked
        // view.
        holder.itemView.setTag(tabHelp);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabHelp tabHelp = (TabHelp) v.getTag();
                // Clearing first makes the new id replace any earlier choice, e.g. picking 3 after
                // 1 leaves only [3].
                tabHelpListIds.clear();
                tabHelpListIds.add(tabHelp.getId());
                // Rebinding every row is what takes the highlight off the previously chosen card;
                // the host hears of the click only after that.
                notifyDataSetChanged();
                onItemSelection.onClickActionHelp(tabHelp);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.objects.size();
    }

    /**
     * Looks up the card, the texts and the image once per inflated row, so binds don't search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView _card_view;
        private AppCompatTextView _app_compat_text_view_titulo, _app_compat_text_view_descricao;
        private AppCompatImageView _app_compat_text_view_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            _card_view = itemView.findViewById(R.id.item_recycler_view_adapter_tab_help_card_view);
            _app_compat_text_view_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_tab_help_app_compat_image_text_titulo);
            _app_compat_text_view_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_tab_help_app_compat_image_text_descricao);
            _app_compat_text_view_icon = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_tab_help_app_compat_image_view_icon);
        }
    }

    /**
     * Implemented by the host: receives the chosen entry and resolves the colour and icon ids held
     * in TabHelp.
     */
    public interface OnItemSelection {
        void onClickActionHelp(TabHelp tabHelp);

        int getColor(Integer id);

        Drawable getIcon(Integer id);
    }
}
