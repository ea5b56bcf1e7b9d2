/*
 * Shows a list of process statuses as selectable cards in a RecyclerView, with one status selected
 * at a time. The adapter binds from objectsCopy, the list currently shown, while the filter reads
 * from objectsList; the constructor points all three list fields at the same list object. The
 * selection is kept as status type codes in enumStatusProcessoList. The first bind or a click
 * replaces that selection and reports the status through OnItemSelection, and a click also rebinds
 * every row so the highlight colours follow. setOnItemSelection must be called before the first
 * bind, because both selection paths call the listener without a null check.
 */
package br.com.obtarix.processo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.enums.EnumStatusProcesso;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterProcessoTabFiltro extends RecyclerView.Adapter<RecyclerViewAdapterProcessoTabFiltro.ViewHolder> implements Filterable {

    /**
     * objects is only read in the constructor, to seed the other two list fields.
     */
    private List<EnumStatusProcesso> objects;
    /**
     * The list that getItemCount and onBindViewHolder read; setItemList and publishResults replace
     * it.
     */
    private List<EnumStatusProcesso> objectsCopy;
    /**
     * The source list that the filter reads from.
     */
    private List<EnumStatusProcesso> objectsList;
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;

    /**
     * Cleared after the first bind, so the auto-selection in onBindViewHolder happens once per
     * adapter instance.
     */
    private boolean isFirst = true;

    /**
     * Holds the type codes of the selected statuses. Every writer clears it before adding, so it
     * holds at most one code, which makes the selection single-choice.
     */
    private final List<Integer> enumStatusProcessoList = new ArrayList<>();

    /**
     * Selection callback, fired on the first bind and on each card click.
     */
    public interface OnItemSelection {
        void onClickActionCard(EnumStatusProcesso enumStatusProcesso);
    }

    public RecyclerViewAdapterProcessoTabFiltro(List<EnumStatusProcesso> enumStatusProcessos) {
        this.objects = enumStatusProcessos;
        this.objectsList = this.objects;
        this.objectsCopy = objectsList;
        // Creates the ValueFilter up front; getFilter returns this same instance later.
        this.getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public RecyclerViewAdapterProcessoTabFiltro.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view_adapter_controle_tab_filtro,
                        parent,
                        false);
        return new RecyclerViewAdapterProcessoTabFiltro.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterProcessoTabFiltro.ViewHolder holder, int position) {

        // position indexes objectsCopy, the shown list, so it stays within getItemCount.
        EnumStatusProcesso enumStatusProcesso = objectsCopy.get(position);

        KeyValuePair<String, Integer> keyPairValue = enumStatusProcesso.getKeyValuePair();

        // Each bind first resets the text and card colours to the unselected look, since a
        // recycled holder may still carry the colours of a selected row.
        holder._app_compat_text_view_nome.setText(keyPairValue.getKey());
        holder._app_compat_text_view_nome.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
        holder._app_compat_image_view_avatar.setImageResource(keyPairValue.getValue());

        holder._card_view_color.setCardBackgroundColor(holder._card_view_color.getContext().getResources().getColor(R.color.white));
        holder._card_view.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));

        // On the first bind, the bound item becomes the selected one
        if (this.isFirst) {
            this.enumStatusProcessoList.clear();
            this.enumStatusProcessoList.add(enumStatusProcesso.getType());
            onItemSelection.onClickActionCard(enumStatusProcesso);
            this.isFirst = false;
        }

        // Only the selected status gets a colour pair, and a selected type that matches none of
        // the four branches keeps the white look set above. For example, if the selected code is
        // FINALIZADO's type, that row gets green cards and white text, and every other row takes
        // the else branch.
        if (this.enumStatusProcessoList.contains(enumStatusProcesso.getType())) {
            if (enumStatusProcesso.getType() == EnumStatusProcesso.EM_ANDAMENTO.getType()) {
                holder._card_view_color.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.yellow_400));
                holder._card_view.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.yellow_200));
                holder._app_compat_text_view_nome.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
            } else if (enumStatusProcesso.getType() == EnumStatusProcesso.FINALIZADO.getType()) {
                holder._card_view_color.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.green_300));
                holder._card_view.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.green_200));
                holder._app_compat_text_view_nome.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            } else if (enumStatusProcesso.getType() == EnumStatusProcesso.NAO_ENVIADO.getType()) {
                holder._card_view_color.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.red_300));
                holder._card_view.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.red_200));
                holder._app_compat_text_view_nome.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            } else if (enumStatusProcesso.getType() == EnumStatusProcesso.INICIADO.getType()) {
                holder._card_view_color.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.blue_300));
                holder._card_view.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.blue_200));
                holder._app_compat_text_view_nome.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            }
        } else {
            // Repeats the white reset of the colour strip for unselected rows.
            holder._card_view_color.setCardBackgroundColor(holder._card_view_color.getContext().getResources().getColor(R.color.white));
        }

        // The item is stored as the view tag so the click handler reads the item from the clicked
        // view itself.
        holder.itemView.setTag(enumStatusProcesso);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnumStatusProcesso enumStatusProcesso = (EnumStatusProcesso) v.getTag();

                // Replaces the selection and reports it. notifyDataSetChanged then rebinds all
                // rows so the previous card loses its highlight and the clicked one gains it.
                enumStatusProcessoList.clear();
                enumStatusProcessoList.add(enumStatusProcesso.getType());
                onItemSelection.onClickActionCard(enumStatusProcesso);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the selection without calling the listener or notifying the adapter, so the new
     * highlight appears only after the rows are rebound. isFirst is left unchanged, so if this
     * runs before the first bind, the first bound item replaces this selection.
     */
    public void setEnumStatusProcessoList(EnumStatusProcesso enumStatusProcesso) {
        this.enumStatusProcessoList.clear();
        this.enumStatusProcessoList.add(enumStatusProcesso.getType());
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Swaps the shown list without notifying the adapter, so the caller must trigger a refresh.
     * The filter keeps reading objectsList, so a later filter call replaces this list again.
     */
    public void setItemList(List<EnumStatusProcesso> objectsCopy) {
        this.objectsCopy = objectsCopy;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new RecyclerViewAdapterProcessoTabFiltro.ValueFilter();
        }
        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView _card_view, _card_view_color;
        private AppCompatImageView _app_compat_image_view_avatar;
        private AppCompatTextView _app_compat_text_view_nome;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            _card_view = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_controle_filtro_card_view);
            _card_view_color = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_controle_filtro_card_view_color);
            _app_compat_image_view_avatar = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_controle_filtro_app_compat_image_view_avatar);
            _app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_controle_filtro_app_compat_text_view_nome);

        }
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread, so only publishResults touches objectsCopy and calls notify.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    EnumStatusProcesso enumListaBorcat = objectsList.get(i);
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                // A null or empty constraint publishes the whole source list, which is the same
                // object as objectsList.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The unchecked cast relies on results.values holding a list of statuses.
            objectsCopy = (List<EnumStatusProcesso>) results.values;
            notifyDataSetChanged();
        }
    }

}
