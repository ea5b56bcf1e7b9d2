/*
 * Adapter that shows the alert's parsed items in a RecyclerView, one inflated card per item with a
 * title, a description and an image loaded through Picasso without caching.
 */
package br.com.obtarix.firebase.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.firebase.model.ItemAlerta;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Arrays;
import java.util.List;

public class RecyclerViewAdapterDialogAlerta extends RecyclerView.Adapter<RecyclerViewAdapterDialogAlerta.ViewHolder> {

    /**
     * Fixed-size list over the array passed to the constructor; its length sets the item count.
     */
    private List<ItemAlerta> itemAlertas;

    public RecyclerViewAdapterDialogAlerta(ItemAlerta[] itemAlertas) {
        // Arrays.asList wraps the array rather than copying it, so later changes to the array's
        // elements show through, and add or remove calls would throw.
        this.itemAlertas = Arrays.asList(itemAlertas);
    }

    @NonNull
    @Override
    public RecyclerViewAdapterDialogAlerta.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_adapter_alerta, viewGroup, false);
        return new RecyclerViewAdapterDialogAlerta.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterDialogAlerta.ViewHolder viewHolder, int i) {
        // i is the adapter position, ranging from 0 to getItemCount minus one.
        ItemAlerta itemAlerta = itemAlertas.get(i);
        viewHolder._titulo.setText(itemAlerta.getTitulo());
        viewHolder._descricao.setText(itemAlerta.getDescricao());
        // Caching is off, so scrolling a row back into view fetches its image from the network
        // again.
        RequestCreator requestCreatorIcone = Picasso.get().load(itemAlerta.getImagem());
        requestCreatorIcone.memoryPolicy(MemoryPolicy.NO_CACHE);
        requestCreatorIcone.networkPolicy(NetworkPolicy.NO_CACHE);
        requestCreatorIcone.into(viewHolder._imagem);
    }

    @Override
    public int getItemCount() {
        return itemAlertas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView _cardView;
        private AppCompatImageView _imagem;
        private AppCompatTextView _titulo, _descricao;

        /**
         * Looks up the row's views once per inflation, so binding reuses them without repeated
         * findViewById calls.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _cardView = itemView.findViewById(R.id.item_recycler_adapter_alerta_card_view);
            _imagem = itemView.findViewById(R.id.item_recycler_adapter_alerta_card_imagem);
            _titulo = itemView.findViewById(R.id.item_recycler_adapter_alerta_card_titulo);
            _descricao = itemView.findViewById(R.id.item_recycler_adapter_alerta_card_descricao);
        }
    }
}
