/*
 * Shows material request items in a RecyclerView, each row with name, material id, quantity and a
 * Picasso-loaded picture, and lets the rows be filtered by name. All three list fields start as
 * the same list. objectsList is what the filter searches, while objectsCopy is what binding and
 * the item count read. The Filter computes matches in performFiltering, and publishResults swaps
 * objectsCopy and redraws every row. Tapping a picture hands the bound item to
 * OnItemSelection.onViewFoto, so setOnItemSelection has to be called before any picture is tapped.
 */
package br.com.obtarix.solicitacao.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Material;
import br.com.obtarix.db.SolicitacaoMaterialItem;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Recycler View response end: <b>item_recycler_adapter_solicitacao_material_item</b>.</p>
 **/
public class RecyclerViewAdapterSolicitacaoMaterialItem extends RecyclerView.Adapter<RecyclerViewAdapterSolicitacaoMaterialItem.ViewHolder> implements Filterable {
    private List<SolicitacaoMaterialItem> solicitacaoMaterialItems;
    private List<SolicitacaoMaterialItem> objectsList;
    private List<SolicitacaoMaterialItem> objectsCopy;
    private ValueFilter valueFilter;
    private OnItemSelection onItemSelection;
    private Boolean isNoCache = true;

    /**
     * The same list reference goes into all three list fields, so until a filter runs or
     * setItemList is called, the shown and searched items are identical. getFilter() is called
     * here only to build the filter ahead of time.
     */
    public RecyclerViewAdapterSolicitacaoMaterialItem(List<SolicitacaoMaterialItem> solicitacaoMaterialItems) {
        this.solicitacaoMaterialItems = solicitacaoMaterialItems;
        objectsList = solicitacaoMaterialItems;
        objectsCopy = objectsList;
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_solicitacao_material_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position indexes objectsCopy, the filtered list, not the full list the filter
        // searches.
        final SolicitacaoMaterialItem solicitacaoMaterialItem = objectsCopy.get(position);
        holder._app_compat_text_view_material.setText(solicitacaoMaterialItem.getNome());
        holder._app_compat_text_view_codigo.setText(solicitacaoMaterialItem.getIdMaterial().toString());
        holder._app_compat_text_view_quantidade.setText(solicitacaoMaterialItem.getQuantidade().toString());
        // The item is stored as the image view's tag so the click listener reads it back from the
        // view it receives instead of from the bind position.
        holder._app_compat_image_view_imagem.setTag(solicitacaoMaterialItem);
        holder._app_compat_image_view_imagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onViewFoto(v.getTag());
            }
        });
        RequestCreator requestCreator = Picasso.get().load(solicitacaoMaterialItem.getImagemMaterial());
        // Only the first bind after construction skips Picasso's memory and network caches. The
        // flag is cleared right away, so every later bind, including a rebind of that same row,
        // may use cached images.
        if (isNoCache) {
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
            requestCreator.networkPolicy(NetworkPolicy.NO_CACHE);
            isNoCache = false;
        }
        requestCreator.into(holder._app_compat_image_view_imagem);
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so ten items filtered down to three give 3.
        return objectsCopy.size();
    }

    /**
     * Holds the four row views, looked up once when the holder is created and reused on every
     * rebind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private Material material;
        private AppCompatTextView _app_compat_text_view_material;
        private AppCompatTextView _app_compat_text_view_codigo;
        private AppCompatTextView _app_compat_text_view_quantidade;
        private AppCompatImageView _app_compat_image_view_imagem;

        ViewHolder(View itemView) {
            super(itemView);
            _app_compat_text_view_material = itemView.findViewById(R.id.item_recycler_adapter_solicitacao_material_item_app_compat_text_view_material);
            _app_compat_text_view_codigo = itemView.findViewById(R.id.item_recycler_adapter_solicitacao_material_item_app_compat_text_view_codigo);
            _app_compat_text_view_quantidade = itemView.findViewById(R.id.item_recycler_adapter_solicitacao_material_item_app_compat_text_view_quantidade);
            _app_compat_image_view_imagem = itemView.findViewById(R.id.item_recycler_adapter_solicitacao_material_item_app_compat_image_view_imagem);
        }

        public Material getMaterial() {
            return material;
        }

        public void setMaterial(Material material) {
            this.material = material;
        }
    }

    /**
     * Only the displayed list is replaced. objectsList, which the filter searches, stays as it
     * was, and nothing is notified here, so the caller has to notify the adapter.
     */
    public void setItemList(List<SolicitacaoMaterialItem> objects) {
        this.objectsCopy = objects;
    }

    /**
     * Interface item onSelection.
     **/
    public interface OnItemSelection {
        void onSelection(Object object);

        void onViewFoto(Object object);
    }

    @Override
    public Filter getFilter() {
        // Created once on first use and reused afterwards.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the full objectsList, which undoes any earlier
            // filter.
            if (constraint != null && constraint.length() > 0) {
                List<Object> temp = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    SolicitacaoMaterialItem solicitacaoMaterialItem = objectsList.get(i);
                    // Matching is a case-insensitive substring test made by upper-casing both
                    // sides, so "cim" matches a name such as "Cimento CP".
                    if (solicitacaoMaterialItem.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(solicitacaoMaterialItem);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list is replaced by the result, and every row is redrawn from it.
            objectsCopy = (ArrayList<SolicitacaoMaterialItem>) results.values;
            notifyDataSetChanged();
        }
    }
}
