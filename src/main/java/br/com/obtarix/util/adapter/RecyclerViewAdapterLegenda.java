/*
 * Shows each legend enum entry as a row holding an icon and a description. Each holder inflates
 * item_legenda, and each bind fills the row from the entry at that position.
 */
package br.com.obtarix.util.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.enums.EnumItemLegenda;

import java.util.List;

public class RecyclerViewAdapterLegenda extends RecyclerView.Adapter<RecyclerViewAdapterLegenda.ViewHolder> {

    /**
     * The list is kept by reference. Its size is the item count, so changes to it appear only
     * after the adapter is notified.
     */
    private List<EnumItemLegenda> itemLegendas;

    public RecyclerViewAdapterLegenda(List<EnumItemLegenda> itemLegendas) {
        this.itemLegendas = itemLegendas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legenda, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EnumItemLegenda itemLegenda = itemLegendas.get(position);
        holder._image.setImageResource(itemLegenda.getIcon());
        holder._text.setText(itemLegenda.getDescription());
    }

    @Override
    public int getItemCount() {
        return itemLegendas.size();
    }

    /**
     * Looks up the icon and text views once when the row is created, so binds only set their
     * content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView _image;
        TextView _text;

        public ViewHolder(View itemView) {
            super(itemView);
            _image = itemView.findViewById(R.id.item_legenda_icon);
            _text = itemView.findViewById(R.id.item_legenda_txt);
        }
    }
}
