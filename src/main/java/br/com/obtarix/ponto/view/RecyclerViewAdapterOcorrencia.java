/*
 * Shows each OcorrenciaPontoEletronico as file name over observation and forwards a tapped row's
 * object to an optional listener. The listener field is read when the tap happens, not at bind
 * time, so setOnItemSelection takes effect even after rows are already shown.
 */
package br.com.obtarix.ponto.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.OcorrenciaPontoEletronico;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Occurrences (attached files) of the time clock. A tap hands the OcorrenciaPontoEletronico to
 * the OnItemSelection set by the caller.
 */
public class RecyclerViewAdapterOcorrencia extends RecyclerView.Adapter<RecyclerViewAdapterOcorrencia.ViewHolder> {

    private UtilPresenter utilPresenter;
    private List<OcorrenciaPontoEletronico> itemList;
    /**
     * Optional, and while it is null, taps do nothing.
     */
    private OnItemSelection onItemSelection;

    public interface OnItemSelection {
        /**
         * Receives Object, so the receiver casts it back to OcorrenciaPontoEletronico.
         */
        void onSelection(Object object);
    }

    public RecyclerViewAdapterOcorrencia(UtilPresenter utilPresenter, List<OcorrenciaPontoEletronico> itemList) {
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
        // Final so the click listener captures this row's occurrence, and rebinding a recycled
        // view replaces that listener.
        final OcorrenciaPontoEletronico ocorrencia = itemList.get(position);
        holder.text1.setText(ocorrencia.getNomeArquivo());
        holder.text2.setText(ocorrencia.getObservacao());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a tap before any listener was set.
                if (onItemSelection != null) {
                    onItemSelection.onSelection(ocorrencia);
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
