/*
 * Lists Subordinado entries as cards with a name and a circular avatar loaded by Picasso, and
 * highlights the tapped entry in light gray. Rows come from objectsCopy, which starts as the
 * constructor's list and is replaced by setItemList or by ValueFilter results. The filter always
 * searches objectsList, the constructor's list, so successive searches do not narrow each other.
 * Each tap replaces the selection list subordinadoList, redraws every row, and then runs the
 * host's OnItemSelection callback.
 */
package br.com.obtarix.dashboardtarefa.view.adapter;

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
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterTabSubordinado extends RecyclerView.Adapter<RecyclerViewAdapterTabSubordinado.ViewHolder> implements Filterable {

    private List<Subordinado> objects;
    /**
     * These are the rows currently shown; onBindViewHolder and getItemCount read only this list.
     */
    private List<Subordinado> objectsCopy;
    private List<Subordinado> objectsList;
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;

    public interface OnItemSelection {

        void onClickActionSubordinado(Subordinado subordinado);

        void onClickActionCardSubordinado(Subordinado subordinado);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView _app_compat_image_view_avatar;
        private AppCompatTextView _app_compat_text_view_nome;
        private CardView _card_view;

        public ViewHolder(View itemView) {
            super(itemView);
            _card_view = (CardView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_aprovacao_suborinado_card_view);
            _app_compat_image_view_avatar = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_aprovacao_suborinado_app_compat_image_view_avatar);
            _app_compat_text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_pedido_aprovacao_suborinado_app_compat_text_view_nome);
        }

    }

    public RecyclerViewAdapterTabSubordinado(@NonNull List<Subordinado> subordinadoList) {
        objects = subordinadoList;
        // All three fields point to the same list, so the full list shows until a filter or
        // setItemList call. getFilter here only creates the ValueFilter early.
        objectsList = objects;
        objectsCopy = objectsList;
        getFilter();
    }

    public void setOnItemSelection(@NonNull OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public RecyclerViewAdapterTabSubordinado.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_pedido_aprovacao_subordinado, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterTabSubordinado.ViewHolder holder, int position) {
        Subordinado subordinado = objectsCopy.get(position);
        // contains relies on Subordinado's equals, so a selected entry stays gray even when
        // filtering moves it to another position.
        if (subordinadoList.contains(subordinado)) {
            holder._card_view.setCardBackgroundColor(Color.LTGRAY);
        } else {
            holder._card_view.setCardBackgroundColor(Color.WHITE);
        }
        holder._app_compat_text_view_nome.setText(subordinado.getNome());
        // Picasso loads the image asynchronously and crops it round with CircleTransform before
        // putting it into the avatar view.
        Picasso.get().load(subordinado.getImagem()).transform(new CircleTransform()).into(holder._app_compat_image_view_avatar);
        holder.itemView.setTag(subordinado);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   Subordinado subordinado = (Subordinado) view.getTag();
                                                   // Clears and refills whatever list subordinadoList
                                                   // refers to. After setSubordinadoList, that is the
                                                   // caller's own list, so the caller also sees only
                                                   // the tapped entry.
                                                   subordinadoList.clear();
                                                   subordinadoList.add(subordinado);
                                                   notifyDataSetChanged();
                                                   onItemSelection.onClickActionSubordinado(subordinado);
                                               }
                                           });
        holder.itemView.setTag(subordinado);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                onItemSelection.onClickActionCardSubordinado((Subordinado) view.getTag());
                // Returning false leaves the long press unconsumed, so Android can also deliver
                // the normal click when the finger lifts.
                return false;
            }
        });
    }

    public void setSubordinadoList(List<Subordinado> subordinadoList) {
        // Keeps the given list by reference and does not redraw; rows show the new selection at
        // their next bind.
        this.subordinadoList = subordinadoList;
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    private List<Subordinado> subordinadoList = new ArrayList<>();

    public void setItemList(@NonNull List<Subordinado> subordinados) {
        // Replaces the shown rows without redrawing and without changing objectsList, so the next
        // filter run replaces them again with results from the constructor's list.
        objectsCopy = subordinados;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Matching is a case-insensitive substring test on getNome() or getCargo(); for
            // example, "an" matches a nome of "Ana" because both sides are uppercased. A null or
            // empty constraint returns objectsList itself, restoring every entry.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Subordinado obj = objectsList.get(i);
                    if (obj.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            obj.getCargo().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(obj);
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
            // Runs on the UI thread after performFiltering, and casts the list built there back to
            // List<Subordinado>.
            objectsCopy = (List<Subordinado>) results.values;
            notifyDataSetChanged();
        }
    }

}
