/*
 * Shows a menu of icon-and-name entries and turns a tap on an entry into one of three callbacks,
 * chosen by the entry's code 1, 2 or 3. Each item is stored as the row view's tag, and the click
 * listener reads it back from that tag, so the callback receives the item currently bound to the
 * row. Entries with any other code are shown but do nothing when tapped.
 */
package br.com.obtarix.login.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.pedido.model.AdapterMenu;

import java.util.List;

public class RecyclerViewAdapterLoginMenu extends RecyclerView.Adapter<RecyclerViewAdapterLoginMenu.ViewHolder> {

    private List<AdapterMenu> adapterMenuList;
    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterLoginMenu(List<AdapterMenu> adapterMenuList) {
        this.adapterMenuList = adapterMenuList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        AppCompatImageView _app_compat_image_view_icone;
        AppCompatTextView _app_compat_text_view_nome;

        ViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_meus_pedidos_rl);
            _app_compat_image_view_icone = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_meus_pedidos_app_compat_image_view_icon);
            _app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_meus_pedidos_app_compat_text_view_nome);
        }
    }

    @NonNull
    @Override
    public RecyclerViewAdapterLoginMenu.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_login_menu, parent, false);
        return new RecyclerViewAdapterLoginMenu.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterLoginMenu.ViewHolder holder, int position) {
        final AdapterMenu adapterMenu = adapterMenuList.get(position);
        holder._app_compat_image_view_icone.setImageResource(adapterMenu.getDrawable());
        holder._app_compat_text_view_nome.setText(adapterMenu.getNome());
        // The tag is set on every bind, so a click on a reused row reports the item from its
        // latest bind rather than the one it was first bound to.
        holder.itemView.setTag(adapterMenu);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdapterMenu adapterMenu = (AdapterMenu) v.getTag();
                // setOnItemSelection must have been called before a row with code 1, 2 or 3 is
                // tapped.
                switch (adapterMenu.getCodigo()) {
                    case 1:
                        onItemSelection.onClickActionNetworking(adapterMenu);
                        break;
                    case 2:
                        onItemSelection.onClickActionHardware(adapterMenu);
                        break;
                    case 3:
                        onItemSelection.onClickActionHelp(adapterMenu);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return adapterMenuList.size();
    }

    /**
     * Swaps the list reference only, so callers need to notify the adapter themselves for the rows
     * to redraw.
     */
    public void setItemList(List<AdapterMenu> adapterMenuList) {
        this.adapterMenuList = adapterMenuList;
    }

    /**
     * Changes the icon of the item at index item in place and asks for only that row to be
     * rebound, which reloads the icon in onBindViewHolder. An index outside the list throws from
     * List.get.
     */
    public void notifyItemListChanged(int item, int draw) {
        AdapterMenu adapterMenu = adapterMenuList.get(item);
        adapterMenu.setDrawable(draw);
        notifyItemChanged(item);
    }

    public interface OnItemSelection {

        void onClickActionNetworking(AdapterMenu adapterMenu);

        void onClickActionHardware(AdapterMenu adapterMenu);

        void onClickActionHelp(AdapterMenu adapterMenu);

    }
}
