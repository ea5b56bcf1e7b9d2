/*
 * Shows one row per EnumTipoEndereco constant, in declaration order, labelled with the constant's
 * name. A tapped constant is reported to an optional OnItemSelection listener.
 */
package br.com.obtarix.hunter.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.enums.EnumTipoEndereco;

/**
 * Lists the address kinds of a prospect; tapping one hands it to the listener.
 */
public class RecyclerViewAdapterTipoEndereco extends RecyclerView.Adapter<RecyclerViewAdapterTipoEndereco.ViewHolder> {

    /**
     * Taken once per adapter. Position i is the i-th declared constant, so the row count equals
     * the number of constants.
     */
    private final EnumTipoEndereco[] tiposEndereco = EnumTipoEndereco.values();
    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_tipo_endereco, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final EnumTipoEndereco tipoEndereco = tiposEndereco[position];
        // name() shows the constant's identifier exactly as declared.
        holder._nome.setText(tipoEndereco.name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made while no listener is set are ignored.
                if (onItemSelection != null) {
                    onItemSelection.onSelection(tipoEndereco);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tiposEndereco.length;
    }

    /**
     * Callback for a tapped address kind, set through setOnItemSelection.
     */
    public interface OnItemSelection {
        void onSelection(EnumTipoEndereco tipoEndereco);
    }

    /**
     * Inner, non-static holder, so each instance also references its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView _nome;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view with this id must be an AppCompatTextView, or the cast throws
            // ClassCastException.
            _nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_tipo_endereco_app_compat_text_view_nome);
        }
    }
}
