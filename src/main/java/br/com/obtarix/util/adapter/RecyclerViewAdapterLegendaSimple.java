/*
 * Shows Legenda models as rows with a title and a description, inflated from item_legenda_simple.
 * Each bind reads the model at its position and sets both texts.
 */
package br.com.obtarix.util.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.model.Legenda;

import java.util.List;

public class RecyclerViewAdapterLegendaSimple extends RecyclerView.Adapter<RecyclerViewAdapterLegendaSimple.ViewHolder> {

    /**
     * Kept by reference. The item count follows its size, so edits need an adapter notification to
     * be shown.
     */
    private List<Legenda> legendas;

    public RecyclerViewAdapterLegendaSimple(List<Legenda> legendas) {
        this.legendas = legendas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legenda_simple, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Legenda legenda = legendas.get(position);
        holder._title.setText(legenda.getTitle());
        holder._description.setText(legenda.getDescription());
    }

    @Override
    public int getItemCount() {
        return legendas.size();
    }

    /**
     * Looks up the title and description views once, so binds only set text.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView _title;
        TextView _description;

        public ViewHolder(View itemView) {
            super(itemView);
            _title = itemView.findViewById(R.id.item_legenda_simple_title);
            _description = itemView.findViewById(R.id.item_legenda_simple_description);
        }
    }
}
