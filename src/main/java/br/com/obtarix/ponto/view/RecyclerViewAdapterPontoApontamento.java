/*
 * Shows each Valor as name over description and forwards a tapped Valor to an optional listener.
 * The listener field is read at tap time, so setting it after the rows are bound still works.
 */
package br.com.obtarix.ponto.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.Valor;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Grid of the intermediate stop types on the time clock screen. A tap hands the Valor to
 * the OnItemSelection set by the caller.
 */
public class RecyclerViewAdapterPontoApontamento extends RecyclerView.Adapter<RecyclerViewAdapterPontoApontamento.ViewHolder> {

    private UtilPresenter utilPresenter;
    private List<Valor> itemList;
    /**
     * Optional, and while it is null, taps are ignored.
     */
    private OnItemSelection onItemSelection;

    public interface OnItemSelection {
        /**
         * Receives Object, so the receiver casts it back to Valor.
         */
        void onSelection(Object object);
    }

    public RecyclerViewAdapterPontoApontamento(UtilPresenter utilPresenter, List<Valor> itemList) {
        this.utilPresenter = utilPresenter;
        this.itemList = itemList;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures this row's Valor across recycling.
        final Valor valor = itemList.get(position);
        holder.text1.setText(valor.getNome());
        holder.text2.setText(valor.getDescricao());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before any listener was set.
                if (onItemSelection != null) {
                    onItemSelection.onSelection(valor);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return itemList == null ? 0 : itemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text1;
        private TextView text2;

        ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(android.R.id.text1);
            text2 = itemView.findViewById(android.R.id.text2);
        }
    }
}
