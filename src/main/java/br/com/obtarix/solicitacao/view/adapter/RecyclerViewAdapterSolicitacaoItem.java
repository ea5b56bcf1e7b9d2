/*
 * Turns a list of materials into rows showing the name, code, current requested quantity and
 * image, and narrows that list as the user types a search. Two lists are kept. `materiais` is the
 * full list; it is only read, and each filter pass starts from it. `filtrados` is what binding and
 * counting read. It starts as the same list and is swapped for each filter result. The quantity
 * shown is looked up through the presenter's current request each time a row is bound, so a rebind
 * picks up changed quantities.
 */
package br.com.obtarix.solicitacao.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Material;
import br.com.obtarix.db.SolicitacaoMaterialItem;
import br.com.obtarix.solicitacao.presenter.SolicitacaoItemPresenter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Materials that can be requested; each row shows the quantity already in the request and a tap
 * hands the material to the listener (quantity dialog).
 */
public class RecyclerViewAdapterSolicitacaoItem extends RecyclerView.Adapter<RecyclerViewAdapterSolicitacaoItem.ViewHolder> implements Filterable {

    /**
     * Read at every bind rather than once, so the quantity shown follows whichever request the
     * presenter holds at that moment.
     */
    private final SolicitacaoItemPresenter presenter;
    private final List<Material> materiais;
    /**
     * Starts as the very same list object as materiais. publishResults replaces the reference and
     * never edits it in place.
     */
    private List<Material> filtrados;
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterSolicitacaoItem(SolicitacaoItemPresenter presenter, List<Material> materiais) {
        this.presenter = presenter;
        this.materiais = materiais;
        this.filtrados = materiais;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_solicitacao_material_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes the filtered list: after a search for "ab" matches only the third
        // material, position 0 binds that material.
        final Material material = filtrados.get(position);
        holder._material.setText(material.getNome());
        holder._codigo.setText(material.getCodigo());
        // With no current request there is nothing to look up, so item is null and the row shows
        // "0".
        SolicitacaoMaterialItem item = presenter.getSolicitacaoMaterial() != null
                ? material.getSolicitacaoMaterialItem(presenter.getSolicitacaoMaterial().getGUID()) : null;
        // A missing item and an item with a null quantity both display "0".
        holder._quantidade.setText(item != null && item.getQuantidade() != null ? item.getQuantidade().toString() : "0");
        if (material.getImagem() != null && !material.getImagem().isEmpty()) {
            Picasso.get().load(material.getImagem()).into(holder._imagem);
        } else {
            // Rows are recycled, so a load still pending for the material previously bound here is
            // cancelled and the old picture cleared; otherwise a row without an image could show
            // another material's picture.
            Picasso.get().cancelRequest(holder._imagem);
            holder._imagem.setImageDrawable(null);
        }
        // The listener keeps the material of this bind. onItemSelection is read only at tap time,
        // so setting it after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemSelection != null) {
                    onItemSelection.onSelection(material);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filtrados.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null or empty constraint lets every material through. Both sides are
                // lowercased, so "ab" matches a name "ABC" or a code "xAb".
                String busca = constraint == null ? "" : constraint.toString().toLowerCase();
                List<Material> lista = new ArrayList<>();
                // Each pass scans the full list, not the previous result, so widening a search
                // brings back rows that an earlier, narrower search hid.
                for (Material material : materiais) {
                    if (busca.isEmpty() || (material.getNome() != null && material.getNome().toLowerCase().contains(busca))
                            || (material.getCodigo() != null && material.getCodigo().toLowerCase().contains(busca))) {
                        lista.add(material);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = lista;
                results.count = lista.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers results on the main thread, where the list reference is swapped
                // and every row redrawn.
                filtrados = (List<Material>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnItemSelection {
        void onSelection(Material material);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView _material;
        private final AppCompatTextView _codigo;
        private final AppCompatTextView _quantidade;
        private final AppCompatImageView _imagem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _material = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_solicitacao_material_item_app_compat_text_view_material);
            _codigo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_solicitacao_material_item_app_compat_text_view_codigo);
            _quantidade = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_solicitacao_material_item_app_compat_text_view_quantidade);
            _imagem = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_solicitacao_material_item_app_compat_image_view_imagem);
        }
    }
}
