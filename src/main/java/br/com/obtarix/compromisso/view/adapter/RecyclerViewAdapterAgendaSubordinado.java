/*
 * Shows a list of subordinates as rows with a name and a circular avatar, lets the user pick one
 * row, and filters the rows by name. The constructor points all three list fields at the same
 * list. The filter searches objectsList and publishes its result into objectsCopy, which both
 * binding and the item count read. The ids of selected rows are kept in selectedItem, and a click
 * rebinds every row so the ring color follows the selection. The OnItemSelection callback is told
 * of each click and supplies the color of the selected ring.
 */
package br.com.obtarix.compromisso.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterAgendaSubordinado extends RecyclerView.Adapter<RecyclerViewAdapterAgendaSubordinado.ViewHolder>{
    private List<Subordinado> subordinados;
    /**
     * Source list that the filter searches; an empty search returns this list itself.
     */
    private List<Subordinado> objectsList;
    /**
     * List currently on screen; positions and the item count refer to it, and publishResults
     * replaces it.
     */
    private List<Subordinado> objectsCopy;
    private ValueFilter valueFilter;
    /**
     * User ids of selected rows; the click handler clears it before adding, so it holds at most
     * one id.
     */
    private final List<Integer> selectedItem = new ArrayList<>();

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterAgendaSubordinado(List<Subordinado> subordinados){
        this.subordinados = subordinados;
        this.objectsList = subordinados;
        this.objectsCopy = objectsList;
        // Creates the filter once so later getFilter calls return the same instance.
        getFilter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_agenda_subordinado, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the filtered list, not objectsList.
        Subordinado subordinado = objectsCopy.get(position);
        holder._app_compat_text_view_nome.setText(subordinado.getNome());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        // A 6-pixel ring takes the callback's color when this row's user id is selected, and light
        // gray otherwise.
        gradientDrawable.setStroke(6, selectedItem.contains(subordinado.getIdUsuario()) ? onItemSelection.getColor() : Color.LTGRAY);
        gradientDrawable.setColor(Color.WHITE);
        holder._avatar_rl.setBackground(gradientDrawable);
        // Picasso loads the image asynchronously and crops it to a circle before placing it in the
        // avatar view.
        Picasso.get()
                .load(subordinado.getImagem())
                .transform(new CircleTransform())
                .into(holder._app_compat_image_view_avatar);
        // The click handler reads the row's item back from this tag.
        holder.itemView.setTag(subordinado);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Subordinado subordinado = (Subordinado) v.getTag();
                // Clearing first keeps the selection to a single id; the full rebind below turns
                // the old ring gray and colors the new one.
                selectedItem.clear();
                selectedItem.add(subordinado.getIdUsuario());
                onItemSelection.onSelection(subordinado);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counting the filtered list keeps the count in step with the positions bound above.
        return this.objectsCopy.size();
    }

    public void setItemList(List<Subordinado> subordinados) {
        // Replaces the displayed list and the list the filter searches, and does not refresh it.
        this.objectsList = subordinados;
        this.objectsCopy = subordinados;
    }

    public Filter getFilter() {
        if(valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public interface OnItemSelection {
        void onSelection(Subordinado subordinado);
        /**
         * Color for the ring around the selected avatar.
         */
        int getColor();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_avatar;
        private AppCompatTextView _app_compat_text_view_nome;
        private RelativeLayout _avatar_rl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _app_compat_image_view_avatar = itemView.findViewById(R.id.item_recycler_view_adapter_agenda_subordinado_app_compat_image_view_avatar);
            _app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_view_adapter_agenda_subordinado_app_compat_image_text_view_nome);
            _avatar_rl = itemView.findViewById(R.id.item_recycler_view_adapter_agenda_subordinado_relative_layout);
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint skips matching and returns the whole source list.
            if(constraint != null && constraint.length() > 0){
                ArrayList<Object> temp = new ArrayList<>();
                for(int idx = 0; idx < objectsList.size(); idx++){
                    Subordinado subordinado = objectsList.get(idx);
                    // Both sides are upper-cased, so the match ignores case and may hit anywhere
                    // in the name; for example, "ana" matches "Mariana".
                    if(subordinado.getNome().toUpperCase().contains(constraint.toString().toUpperCase())){
                        temp.add(subordinado);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            }else{
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // An empty constraint hands back objectsList itself, so clearing the search shows the
            // full list again.
            objectsCopy = (ArrayList<Subordinado>) results.values;
            // The list reference changed, so every visible row is rebound.
            notifyDataSetChanged();
        }
    }
}
