/*
 * Lists menu entries as plain name rows and hands the tapped entry back through OnItemSelection
 * without interpreting it. Each bind stores the entry as the row's tag, and the click listener
 * forwards that tag. The callback therefore receives an EnumItemMenu typed as Object, and
 * setOnItemSelection has to be called before any row is tapped.
 */
package br.com.obtarix.perfil.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.perfil.model.EnumItemMenu;

import java.util.List;

public class RecyclerViewAdapterSobre extends RecyclerView.Adapter<RecyclerViewAdapterSobre.ViewHolder> {

    public interface OnItemSelection {
        void onSelection(Object obj);
    }

    private List<EnumItemMenu> itemMenus;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterSobre(List<EnumItemMenu> itemMenus) {
        this.itemMenus = itemMenus;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_menu_profile_sobre, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EnumItemMenu itemMenu = itemMenus.get(position);

        // getNameItem is a string resource id, the same one the menu adapter resolves with
        // getString, so setText(int) looks the text up.
        holder._app_compat_text_view_name.setText(itemMenu.getNameItem());

        holder.itemView.setTag(itemMenu);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw tag is forwarded, so the listener has to cast it back to EnumItemMenu
                // itself.
                onItemSelection.onSelection(view.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemMenus.size();
    }

    /**
     * Only the list reference is replaced; the caller must notify the adapter for rows to redraw.
     */
    public void setItemList(List<EnumItemMenu> itemMenus){
        this.itemMenus = itemMenus;
    }

    public List<EnumItemMenu> getItemMenus(){
        return this.itemMenus;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_name;
        private AppCompatImageView _app_compat_image_view_arrow;
        ViewHolder(View itemView) {
            super(itemView);

            _app_compat_text_view_name = itemView.findViewById(R.id.item_adapter_menu_profile_name);
            _app_compat_image_view_arrow = itemView.findViewById(R.id.item_adapter_menu_profile_title_icon_arrow);
        }
    }
}
