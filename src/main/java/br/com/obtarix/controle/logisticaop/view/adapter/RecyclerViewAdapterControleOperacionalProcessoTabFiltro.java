/*
 * Shows process statuses as selectable filter cards. Each row is a status with a label and an
 * icon. A single selected status type is kept in enumStatusProcessoList: it is seeded by the first
 * bind and replaced on each tap. The selection is reported through OnItemSelection and redraws
 * every row, so only the selected card shows its status colours. The rows shown come from
 * objectsCopy, which setItemList or the filter's publishResults can replace.
 */
package br.com.obtarix.controle.logisticaop.view.adapter;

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
import br.com.obtarix.util.enums.EnumStatusProcesso;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterControleOperacionalProcessoTabFiltro extends RecyclerView.Adapter<RecyclerViewAdapterControleOperacionalProcessoTabFiltro.ViewHolder> implements Filterable {

    /**
     * Set to false after the first bind, so the automatic initial selection happens only once per
     * adapter instance.
     */
    private boolean isFirst = true;
    /**
     * Holds at most one status type, because every write clears the list before adding. Rows are
     * matched to it by getType(), not by object identity.
     */
    private final List<Integer> enumStatusProcessoList = new ArrayList<>();
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;
    private List<EnumStatusProcesso> objects;
    /**
     * Source list for the filter; with an empty or null constraint, the filter hands this list
     * back as the rows to show.
     */
    private List<EnumStatusProcesso> objectsList;
    /**
     * The list actually displayed; getItemCount and onBindViewHolder both index into it.
     */
    private List<EnumStatusProcesso> objectsCopy;

    public interface OnItemSelection {
        void onClickActionCard(EnumStatusProcesso enumStatusProcesso);
    }

    /**
     * Must be called before the first row is bound, because the first bind and every click call
     * the listener without a null check.
     */
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * All three list fields start as the same list instance, so nothing is copied. getFilter here
     * only creates the ValueFilter.
     */
    public RecyclerViewAdapterControleOperacionalProcessoTabFiltro(List<EnumStatusProcesso> objects) {
        this.objects = objects;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        getFilter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_controle_tab_filtro, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The row is read from objectsCopy, so positions follow the currently displayed list
        // rather than the constructor's list.
        final EnumStatusProcesso enumStatusProcesso = this.objectsCopy.get(position);
        final KeyValuePair<String, Integer> keyPairValue = enumStatusProcesso.getKeyValuePair();

        holder._app_compat_text_view_nome.setText(keyPairValue.getKey());
        // Every row first gets neutral colours. Recycled holders may still carry a previous row's
        // highlight, and these lines clear it before the selection check below.
        holder._app_compat_text_view_nome.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
        holder._app_compat_image_view_avatar.setImageResource(keyPairValue.getValue());
        holder._card_view_color.setCardBackgroundColor(holder._card_view_color.getContext().getResources().getColor(R.color.white));
        holder._card_view.setCardBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));

        // The first bound item becomes the initial selection
        if (isFirst) {
            enumStatusProcessoList.clear();
            enumStatusProcessoList.add(enumStatusProcesso.getType());
            onItemSelection.onClickActionCard(enumStatusProcesso);
            isFirst = false;
        }

        // Only the selected row gets colours. A selected status outside these four types keeps the
        // neutral white cards set above.
        if (enumStatusProcessoList.contains(enumStatusProcesso.getType())) {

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
            holder._card_view_color.setCardBackgroundColor(holder._card_view_color.getContext().getResources().getColor(R.color.white));
        }

        // The tag is read back in onClick instead of capturing enumStatusProcesso. A recycled
        // holder then reports the item it shows now, because each bind overwrites the tag.
        holder.itemView.setTag(enumStatusProcesso);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnumStatusProcesso enumStatusProcesso = (EnumStatusProcesso) v.getTag();
                enumStatusProcessoList.clear();
                enumStatusProcessoList.add(enumStatusProcesso.getType());
                onItemSelection.onClickActionCard(enumStatusProcesso);
                // Rebinds every row, so the previously highlighted card returns to white and the
                // tapped one is coloured.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * Only swaps the displayed list and does not notify. The caller must call a notify method
     * afterwards, or getItemCount and the visible rows will disagree.
     */
    public void setItemList(List<EnumStatusProcesso> objectsCopy) {
        this.objectsCopy = objectsCopy;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView _card_view;
        private CardView _card_view_color;
        private AppCompatImageView _app_compat_image_view_avatar;
        private AppCompatTextView _app_compat_text_view_nome;

        public ViewHolder(View itemView) {
            super(itemView);
            this._card_view = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_controle_filtro_card_view);
            this._card_view_color = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_controle_filtro_card_view_color);
            this._app_compat_image_view_avatar = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_controle_filtro_app_compat_image_view_avatar);
            this._app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_controle_filtro_app_compat_text_view_nome);
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {
                    EnumStatusProcesso processo = objectsList.get(i);
                }

                results.count = temp.size();
                results.values = temp;
            } else {
                // An empty or null constraint restores the full objectsList as the result.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after filtering. It replaces the displayed list with the
            // result and redraws, while the current selection type in enumStatusProcessoList is
            // kept.
            objectsCopy = (List<EnumStatusProcesso>) results.values;
            notifyDataSetChanged();
        }
    }

}
