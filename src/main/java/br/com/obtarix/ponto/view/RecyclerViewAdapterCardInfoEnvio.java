/*
 * Shows a fixed list of EnumItemMenu values, one simple_list_item_1 row each with icon and name,
 * and has no click handling.
 */
package br.com.obtarix.ponto.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.perfil.model.EnumItemMenu;

/**
 * Shows, inside an information dialog, the side-menu items where the user follows up a send
 * (icon and name of each item).
 */
public class RecyclerViewAdapterCardInfoEnvio extends RecyclerView.Adapter<RecyclerViewAdapterCardInfoEnvio.ViewHolder> {

    /**
     * Set once in the constructor and never replaced.
     */
    private final List<EnumItemMenu> enumItemMenus;

    public RecyclerViewAdapterCardInfoEnvio(List<EnumItemMenu> enumItemMenus) {
        this.enumItemMenus = enumItemMenus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EnumItemMenu enumItemMenu = enumItemMenus.get(position);
        holder._nome.setText(enumItemMenu.getNameItem());
        // The icon goes to the left of the text, and the zeros leave the other three sides without
        // a drawable.
        holder._nome.setCompoundDrawablesWithIntrinsicBounds(enumItemMenu.getImageItem(), 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return enumItemMenus.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _nome;

        ViewHolder(View itemView) {
            super(itemView);
            _nome = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
