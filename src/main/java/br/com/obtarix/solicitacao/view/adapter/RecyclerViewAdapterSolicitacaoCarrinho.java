/*
 * Shows the items in a material request's cart, with their names and quantities, and lets the user
 * change or remove them. Rows are bound from objectsCopy, the shown list, while ValueFilter
 * searches objectsList by name and swaps objectsCopy for its result. Each ViewHolder remembers the
 * item it currently shows. The minus and plus buttons carry their holder in the tag, so a click
 * changes that item's quantity, calls update on it, refreshes the quantity text and then calls
 * notifyDataSetChanged on the listener. setOnItemSelection must be called before any click.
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
import br.com.obtarix.db.SolicitacaoMaterialItem;
import br.com.obtarix.solicitacao.presenter.SolicitacaoCarrinhoPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterSolicitacaoCarrinho
        extends RecyclerView.Adapter<RecyclerViewAdapterSolicitacaoCarrinho.ViewHolder>
        implements Filterable {

    //
    // Private members
    //

    private SolicitacaoCarrinhoPresenter presenter;
    private List<SolicitacaoMaterialItem> solicitacaoMaterialItems;
    private OnItemSelection onItemSelection;
    private List<SolicitacaoMaterialItem> objectsList;
    /**
     * Shown list: getItemCount and onBindViewHolder read it, and publishResults replaces it.
     */
    private List<SolicitacaoMaterialItem> objectsCopy;
    private ValueFilter valueFilter;

    /**
     * Interface of internal interest, allows implementation of custom listeners.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
        /**
         * Called with the item when its delete icon is tapped.
         */
        void onExcluse(Object object);
        /**
         * Called on the listener, not on the adapter, after each click on the minus or plus
         * button.
         */
        void notifyDataSetChanged();
    }

    /**
     * Object constructor with parameters.
     *
     * @param presenter
     * @param solicitacaoMaterialItems
     */
    public RecyclerViewAdapterSolicitacaoCarrinho(final SolicitacaoCarrinhoPresenter presenter,
                                                  final List<SolicitacaoMaterialItem> solicitacaoMaterialItems) {
        super();
        this.presenter = presenter;
        this.solicitacaoMaterialItems = solicitacaoMaterialItems;
        // Both lists start as the same object as the argument, since only references are assigned.
        this.objectsList = this.solicitacaoMaterialItems;
        this.objectsCopy = this.objectsList;
        // Creates the filter up front, so getFilter always returns this instance.
        getFilter();
    }

    /**
     * Method implemented with a custom method via interface.
     *
     * @param onItemSelection
     */
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public OnItemSelection getOnItemSelection() {
        return onItemSelection;
    }

    /**
     * Method refers to class that inflates the layout of your xml.
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerViewAdapterSolicitacaoCarrinho.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_recycler_adapter_solicitacao_carrinho, parent, false);

        return new RecyclerViewAdapterSolicitacaoCarrinho.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterSolicitacaoCarrinho.ViewHolder holder,
                                 int position) {
        // The position indexes objectsCopy, the possibly filtered list.
        SolicitacaoMaterialItem solicitacaoMaterialItem = objectsCopy.get(position);
        // The holder keeps the bound item, so the button listeners read whichever item the holder
        // shows at click time. This holds even after the holder is rebound to another row.
        holder.setSolicitacaoMaterialItem(solicitacaoMaterialItem);
        holder._app_compat_text_view_nome.setText(solicitacaoMaterialItem.getNome());
        // getQuantidade must not be null here, or toString fails.
        holder._app_compat_text_view_quantidade.setText(solicitacaoMaterialItem.getQuantidade().toString());
        holder._app_compat_image_view_excluse.setTag(solicitacaoMaterialItem);
        holder._app_compat_image_view_excluse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onExcluse(v.getTag());
            }
        });

        // The tag is the holder itself, not the item, so the click reaches the item bound at that
        // moment.
        holder._app_compat_image_view_menos.setTag(holder);
        holder._app_compat_image_view_menos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                SolicitacaoMaterialItem solicitacaoMaterialItem = viewHolder.getSolicitacaoMaterialItem();
                int i = viewHolder.getSolicitacaoMaterialItem().getQuantidade();
                // Pre-decrements and saves only when the result is not zero. For example, 3
                // becomes 2 and is saved, while 1 would become 0 and is left unchanged. The button
                // therefore never brings a quantity of 1 down to 0.
                if((--i) != 0){
                    solicitacaoMaterialItem.setQuantidade(i);
                    solicitacaoMaterialItem.update();
                    viewHolder._app_compat_text_view_quantidade.setText(String.valueOf(i));
                };
                // Called even when the quantity was left unchanged.
                onItemSelection.notifyDataSetChanged();
            }
        });

        holder._app_compat_image_view_mais.setTag(holder);
        holder._app_compat_image_view_mais.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                SolicitacaoMaterialItem solicitacaoMaterialItem = viewHolder.getSolicitacaoMaterialItem();
                int i = viewHolder.getSolicitacaoMaterialItem().getQuantidade();
                // There is no upper limit: 5 becomes 6, which is then saved with update and shown.
                i++;
                solicitacaoMaterialItem.setQuantidade(i);
                solicitacaoMaterialItem.update();
                viewHolder._app_compat_text_view_quantidade.setText(String.valueOf(i));
                onItemSelection.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    // Holder class.
    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_excluse;
        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatTextView _app_compat_text_view_quantidade;
        private AppCompatImageView _app_compat_image_view_menos;
        private AppCompatImageView _app_compat_image_view_mais;
        private SolicitacaoMaterialItem solicitacaoMaterialItem;

        ViewHolder(final @NonNull View itemView) {
            super(itemView);
            _app_compat_text_view_nome = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_carrinho_app_compat_text_view_nome);
            _app_compat_text_view_quantidade = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_carrinho_app_compat_text_view_quantidade);
            _app_compat_image_view_excluse = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_carrinho_app_compat_image_view_excluse);
            _app_compat_image_view_menos = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_carrinho_app_compat_image_view_menos);
            _app_compat_image_view_mais = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_carrinho_app_compat_image_view_mais);
        }

        /**
         * Set on every bind. The minus and plus listeners read it back through the holder in their
         * tag.
         */
        public void setSolicitacaoMaterialItem(SolicitacaoMaterialItem solicitacaoMaterialItem) {
            this.solicitacaoMaterialItem = solicitacaoMaterialItem;
        }

        public SolicitacaoMaterialItem getSolicitacaoMaterialItem() {
            return solicitacaoMaterialItem;
        }
    }

    /**
     * Method which allows replacing the set in the adapter.
     *
     * @param objects
     */
    public void setItemList(List<SolicitacaoMaterialItem> objects) {
        // Both the shown list and the set the filter searches are replaced. No change
        // notice is sent, so the caller has to trigger the refresh.
        this.objectsList = objects;
        this.objectsCopy = objects;
    }

    /**
     * Returns a filter to filter the item list
     *
     * @return
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Filters the items by name.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            // A null or empty constraint returns objectsList itself, which shows every item again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    SolicitacaoMaterialItem solicitacaoMaterialItem = objectsList.get(i);
                    // Case-insensitive substring match on the name. For example, "cabo" keeps
                    // "Cabo de Aço". With a non-empty constraint, every item's name must be
                    // non-null.
                    if (solicitacaoMaterialItem.getNome().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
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
            // results.values is either the filtered ArrayList or objectsList itself.
            objectsCopy = (List<SolicitacaoMaterialItem>) results.values;
            // Redraws every row from the new objectsCopy, so getItemCount reflects the filtered
            // size.
            notifyDataSetChanged();
        }
    }
}
