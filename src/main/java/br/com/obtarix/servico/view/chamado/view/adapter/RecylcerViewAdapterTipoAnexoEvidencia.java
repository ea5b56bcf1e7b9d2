/*
 * Shows the kinds of evidence the user can attach to a ticket as cards with a name and an icon.
 * Each card's tap is routed to one of three callbacks. The id compared against
 * EnumTipoEvidenciaChamado selects both the icon and the callback, and the card's tag passes the
 * TipoAnexo itself to that callback.
 */
package br.com.obtarix.servico.view.chamado.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.servico.view.chamado.model.EnumTipoEvidenciaChamado;
import br.com.obtarix.servico.view.chamado.model.TipoAnexo;

import java.util.List;

public class RecylcerViewAdapterTipoAnexoEvidencia extends RecyclerView.Adapter<RecylcerViewAdapterTipoAnexoEvidencia.ViewHolder> {

    private List<TipoAnexo> tipoAnexos;

    /**
     * The FOTO type goes to photo, GALERIA to document and ARQUIVO to folder. Each receives the
     * tapped TipoAnexo as an Object.
     */
    public interface OnItemSelection {
        void photo(Object object);
        void document(Object object);
        void folder(Object object);
    }
    /**
     * Called without a null check from the card listeners, so it must be set before the user can
     * tap a card.
     */
    private OnItemSelection onItemSelection;

    static class ViewHolder extends RecyclerView.ViewHolder {

        CardView _card_view;
        AppCompatTextView _title;
        AppCompatImageView _icon;

        ViewHolder(View view) {
            super(view);

            _card_view = (CardView) view.findViewById(R.id.item_recycler_view_adapter_evidencia_ll);
            _title = view.findViewById(R.id.item_recycler_view_adapter_evidencia_title);
            _icon = view.findViewById(R.id.item_recycler_view_adapter_evidencia_icon);
        }
    }

    public RecylcerViewAdapterTipoAnexoEvidencia(List<TipoAnexo> tipoAnexos) {

        this.tipoAnexos = tipoAnexos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_evidencia, viewGroup, false);

        return new ViewHolder(v);
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {

        this.onItemSelection = onItemSelection;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final TipoAnexo evidencia = tipoAnexos.get(position);

        holder._title.setText(evidencia.getNome());

        // The id is compared with equals on the TipoAnexo side, so every item must have a non-null
        // id. The first matching type wins.
        if (evidencia.getId().equals(EnumTipoEvidenciaChamado.FOTO.getTipo())) {

            holder._icon.setImageResource(R.drawable.ic_add_a_photo_black_24dp);

            // The tag lets the listener hand over the bound item through the clicked view rather
            // than through a captured position.
            holder._card_view.setTag(evidencia);
            holder._card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onItemSelection.photo(v.getTag());
                }
            });

        } else if (evidencia.getId().equals(EnumTipoEvidenciaChamado.GALERIA.getTipo())) {

            holder._icon.setImageResource(R.drawable.ic_collections_black_24dp);

            holder._card_view.setTag(evidencia);
            holder._card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The GALERIA type is routed to document, not to a method named for galleries.
                    onItemSelection.document(v.getTag());
                }
            });

        } else if (evidencia.getId().equals(EnumTipoEvidenciaChamado.ARQUIVO.getTipo())) {

            holder._icon.setImageResource(R.drawable.ic_create_new_folder_black_24dp);

            holder._card_view.setTag(evidencia);
            holder._card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onItemSelection.folder(v.getTag());
                }
            });

        } else {

            // Unknown types get no icon, and this branch sets no tag or listener.
            holder._icon.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {

        return tipoAnexos.size();
    }
}
