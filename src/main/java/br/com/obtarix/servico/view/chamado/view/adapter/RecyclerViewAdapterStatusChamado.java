/*
 * Lists TreatmentObtarix entries as text rows, one message per row, from a list the caller
 * supplies and may later replace.
 */
package br.com.obtarix.servico.view.chamado.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.TreatmentObtarix;

import java.util.List;

public class RecyclerViewAdapterStatusChamado extends RecyclerView.Adapter<RecyclerViewAdapterStatusChamado.ViewHolder> {

    /**
     * Read by position on every bind. It is replaced by setItemList without notifying, so the
     * caller must notify afterwards.
     */
    private List<TreatmentObtarix> treatmentNonios;

    public List<TreatmentObtarix> getTreatmentNonios() {

        return treatmentNonios;
    }

    public RecyclerViewAdapterStatusChamado(List<TreatmentObtarix> treatmentNonios) {
        this.treatmentNonios = treatmentNonios;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView _app_compat_text_view_mensagem;

        public ViewHolder(View item) {
            super(item);

            _app_compat_text_view_mensagem = item.findViewById(R.id.item_recycler_adapter_status_chamado_app_compat_text_view_mensagem);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_status_chamado, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final TreatmentObtarix treatmentObtarix = treatmentNonios.get(position);
        holder._app_compat_text_view_mensagem.setText(treatmentObtarix.getMensagem());

        // Only entries whose getIsReturn is true get a tag and a click listener. getIsReturn is
        // unboxed here, so it must not return null.
        if (treatmentObtarix.getIsReturn()) {

            // The tag carries the entry to the listener so it can read the bound item without
            // capturing the position.
            holder.itemView.setTag(treatmentObtarix);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    TreatmentObtarix treatmentObtarixClicked = (TreatmentObtarix) v.getTag();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return treatmentNonios.size();
    }

    /**
     * Swaps the backing list only. The caller must call a notify method for rows to change.
     */
    public void setItemList(List<TreatmentObtarix> treatmentNonios) {
        this.treatmentNonios = treatmentNonios;
    }
}
