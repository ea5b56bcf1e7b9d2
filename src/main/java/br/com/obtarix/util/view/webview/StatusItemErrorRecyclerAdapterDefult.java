/*
 * Binds a list of TreatmentObtarix entries to a RecyclerView, one row per entry, showing each
 * entry's title and message in the two text views of an inflated error-dialog item layout. The
 * holder looks up both views once, when it is created, so binding only sets their text.
 */
package br.com.obtarix.util.view.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.TreatmentObtarix;

import java.util.List;

public  class StatusItemErrorRecyclerAdapterDefult extends RecyclerView.Adapter<StatusItemErrorRecyclerAdapterDefult.ViewHolder> {

    /**
     * Held as the constructor received it. The item count and binding both read it directly, so it
     * must be non-null and its indexes must match adapter positions.
     */
    private List<TreatmentObtarix> treatmentNonios;

    public StatusItemErrorRecyclerAdapterDefult(List<TreatmentObtarix> areaFuncionalidades) {
        this.treatmentNonios = areaFuncionalidades;
    }

    @Override
    public StatusItemErrorRecyclerAdapterDefult.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_dialog_erros_defult, parent, false);
        return new StatusItemErrorRecyclerAdapterDefult.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StatusItemErrorRecyclerAdapterDefult.ViewHolder holder, int position) {
        TreatmentObtarix treatmentObtarix = treatmentNonios.get(position);
        holder._item_name.setText(treatmentObtarix.getTitle());
        holder._item_erros.setText(treatmentObtarix.getMensagem());
    }

    @Override
    public int getItemCount() {
        return this.treatmentNonios.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView _item_name,_item_erros;

        ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in the item layout; a missing id leaves the field null, and
            // binding would then fail.
            _item_name = (TextView) itemView.findViewById(R.id.item_layout_dialog_erros_txt_name);
            _item_erros = (TextView) itemView.findViewById(R.id.item_layout_dialog_erros_erros);
        }
    }
}
