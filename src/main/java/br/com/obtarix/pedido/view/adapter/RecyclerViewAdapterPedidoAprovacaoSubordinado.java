/*
 * Lists subordinates, each paired with their orders, as cards showing a name and a round avatar.
 * The selected subordinate is tinted light gray and its orders are handed to OnItemSelection. The
 * selection lives in subordinadoList, which holds at most one subordinate: the first bind while
 * isFirst is set picks that row, and a tap replaces the pick and redraws all rows. A long press
 * reports the subordinate without changing the selection. objectsList is the list the filter
 * searches by name or role, and objectsCopy is the list that is displayed.
 */
package br.com.obtarix.pedido.view.adapter;

import android.graphics.Color;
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
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.pedido.presenter.PedidoAprovacaoPresenter;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPedidoAprovacaoSubordinado extends RecyclerView.Adapter<RecyclerViewAdapterPedidoAprovacaoSubordinado.ViewHolder> implements Filterable {

    /**
     * Stays true until a bind auto-selects a row. Calling setIsFirst(true) makes the next bind
     * select whatever item it binds and report that item's orders again.
     */
    private boolean isFirst;
    /**
     * Holds the current selection. It is cleared before each add, so it has zero or one entries,
     * and row color is decided by contains, which relies on Subordinado equality.
     */
    private List<Subordinado> subordinadoList;
    /**
     * All three lists start as the same list. setItemList moves the search source and the
     * displayed list together, and a filter run replaces only the displayed one.
     */
    private List<KeyValuePair<Subordinado, List<Pedido>>> objects;
    private List<KeyValuePair<Subordinado, List<Pedido>>> objectsList;
    private List<KeyValuePair<Subordinado, List<Pedido>>> objectsCopy;
    private PedidoAprovacaoPresenter presenter;
    private ValueFilter valueFilter;

    /**
     * Called during binding when isFirst is set, not only on clicks, so it must be set before the
     * first bind.
     */
    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public interface OnItemSelection {
        void onClickActionPedido(List<Pedido> pedidoList);

        void onClickActionRefresh(List<Pedido> pedidoList);

        void onClickActionCardSubordinado(Subordinado subordinado);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView _card_view;
        private AppCompatImageView _app_compat_image_view_avatar;
        private AppCompatTextView _app_compat_text_view_nome;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _card_view = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_aprovacao_suborinado_card_view);
            _app_compat_image_view_avatar = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_aprovacao_suborinado_app_compat_image_view_avatar);
            _app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_aprovacao_suborinado_app_compat_text_view_nome);
        }
    }

    public RecyclerViewAdapterPedidoAprovacaoSubordinado(PedidoAprovacaoPresenter presenter, List<KeyValuePair<Subordinado, List<Pedido>>> objects) {
        this.isFirst = true;
        this.subordinadoList = new ArrayList<>();
        this.presenter = presenter;
        this.objects = objects;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        getFilter();
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public boolean getIsFirst() {
        return isFirst;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_pedido_aprovacao_subordinado, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeyValuePair<Subordinado, List<Pedido>> keyValuePair = objectsCopy.get(position);

        // The first bound item is selected automatically
        if (isFirst) {
            // The selection is overwritten before the callback, so the row being bound is painted
            // as selected by the color check that follows.
            subordinadoList.clear();
            subordinadoList.add(keyValuePair.getKey());
            onItemSelection.onClickActionPedido(keyValuePair.getValue());
            isFirst = false;
        }

        // Each bind repaints one of the two colors. Example: after the second subordinate is
        // tapped, rebinding paints that row LTGRAY and every other row WHITE.
        if (subordinadoList.contains(keyValuePair.getKey())) {
            holder._card_view.setCardBackgroundColor(Color.LTGRAY);
        } else {
            holder._card_view.setCardBackgroundColor(Color.WHITE);
        }

        holder._app_compat_text_view_nome.setText(keyValuePair.getKey().getNome());
        // Picasso loads the subordinate's image asynchronously and crops it to a circle with
        // CircleTransform before placing it in the avatar view.
        Picasso.get().load(keyValuePair.getKey().getImagem()).transform(new CircleTransform()).into(holder._app_compat_image_view_avatar);

        // The tag holds the pair bound now, so both listeners read the current row even on a
        // recycled view.
        holder.itemView.setTag(keyValuePair);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyValuePair<Subordinado, List<Pedido>> keyValuePair = (KeyValuePair<Subordinado, List<Pedido>>) v.getTag();
                subordinadoList.clear();
                subordinadoList.add(keyValuePair.getKey());
                // Redrawing every row moves the gray tint from the old selection to the tapped one
                // before the orders are reported.
                notifyDataSetChanged();
                onItemSelection.onClickActionPedido(keyValuePair.getValue());
            }
        });

        holder.itemView.setTag(keyValuePair);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                KeyValuePair<Subordinado, List<Pedido>> keyValuePair = (KeyValuePair<Subordinado, List<Pedido>>) v.getTag();
                onItemSelection.onClickActionCardSubordinado(keyValuePair.getKey());
                // Returning false leaves the long press unconsumed, so releasing it can also
                // trigger the ordinary click on this view.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list that positions index into.
        return objectsCopy.size();
    }

    /**
     * Changes the displayed list and the list the filter searches, without notifying.
     */
    public void setItemList(List<KeyValuePair<Subordinado, List<Pedido>>> objects) {
        this.objectsList = objects;
        this.objectsCopy = objects;
    }

    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            // A null or empty constraint publishes objectsList itself, showing every subordinate
            // again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    KeyValuePair<Subordinado, List<Pedido>> keyValuePairList = objectsList.get(i);
                    // Matches name or role, ignoring case, and both must be non-null. Example:
                    // constraint ger matches role Gerente because GERENTE contains GER.
                    if ((keyValuePairList.getKey().getNome().toUpperCase().contains(constraint.toString().toUpperCase())) ||
                            (keyValuePairList.getKey().getCargo().toUpperCase().contains(constraint.toString().toUpperCase()))) {

                        temp.add(keyValuePairList);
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
            // Replaces only the displayed list and keeps the selection in subordinadoList. A
            // selected subordinate that is filtered out stays selected and is tinted again if a
            // later filter shows it.
            objectsCopy = (List<KeyValuePair<Subordinado, List<Pedido>>>) results.values;
            notifyDataSetChanged();
        }
    }

}
