/*
 * Binds each list entry to a row inflated from item_layout_dialog_erros, reading the item by
 * position on every bind. The ViewHolder finds its two TextViews once at creation, and
 * onBindViewHolder only sets their text.
 */
package br.com.obtarix.util.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.TreatmentObtarix;

import java.util.List;

/**
 * Shows each TreatmentObtarix as a title and a message. The list is kept by reference, so changes to
 * it need a notify call.
 */
public class StatusItemErrorRecyclerAdapter extends RecyclerView.Adapter<StatusItemErrorRecyclerAdapter.ViewHolder> {

    private List<TreatmentObtarix> treatmentNonios;

    public StatusItemErrorRecyclerAdapter(List<TreatmentObtarix> objects) {
        this.treatmentNonios = objects;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_dialog_erros, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the list's current contents, so the list must still match the size
        // last given by getItemCount.
        TreatmentObtarix treatmentObtarix = treatmentNonios.get(position);
        holder._item_name.setText(treatmentObtarix.getTitle());
        holder._item_erros.setText(treatmentObtarix.getMensagem());
    }

    @Override
    public int getItemCount() {
        return treatmentNonios.size();
    }


    /**
     * Inner rather than static, so each holder keeps a reference to its adapter instance.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView _item_name, _item_erros;

        ViewHolder(View itemView) {
            super(itemView);

            _item_name = itemView.findViewById(R.id.item_layout_dialog_erros_nome_metodos);
            _item_erros = itemView.findViewById(R.id.item_layout_dialog_erros_erros);
        }
    }

}
