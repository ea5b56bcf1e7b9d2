/*
 * Shows each ordered item as a card that compares the ordered quantity with the stock on hand, and
 * lets the user search the list. The constructor points three list fields at the same list.
 * objectsList is what the filter searches, and objectsCopy is what getItemCount and
 * onBindViewHolder read. ValueFilter builds a match list and publishResults swaps it into
 * objectsCopy before redrawing. Taps on either card of a row go to the OnItemSelection listener,
 * and colours and icons come from the presenter's utility object.
 */
package br.com.obtarix.pedido.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.EstoqueProdutoPedido;
import br.com.obtarix.pedido.presenter.PedidoListPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterEstoqueProdutoPedido extends RecyclerView.Adapter<RecyclerViewAdapterEstoqueProdutoPedido.ViewHolder> implements Filterable {

    /**
     * Callbacks for the two tappable cards of a row; each one receives the item currently bound to
     * that row.
     */
    public interface OnItemSelection {
        void onClickActionEstoque(final EstoqueProdutoPedido estoqueProdutoPedido);
        void onClickActionQuantidade(final EstoqueProdutoPedido estoqueProdutoPedido);
    }

    /**
     * Must be set through setOnItemSelection before any card is tapped, because both click
     * handlers call it directly.
     */
    private OnItemSelection onItemSelection;

    /**
     * Created by the constructor through getFilter and returned by every later getFilter call.
     */
    private ValueFilter valueFilter;
    private PedidoListPresenter presenter;
    private List<EstoqueProdutoPedido> objects;
    /**
     * Source list that every search scans; setItemList does not change it.
     */
    private List<EstoqueProdutoPedido> objectsList;
    /**
     * List currently on screen; RecyclerView positions index into this list, not into objectsList.
     */
    private List<EstoqueProdutoPedido> objectsCopy;

    public RecyclerViewAdapterEstoqueProdutoPedido(final PedidoListPresenter presenter, final List<EstoqueProdutoPedido> estoqueProdutoPedidos) {

        this.presenter = presenter;
        this.objects = estoqueProdutoPedidos;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        // Creates the filter up front; the returned value is not needed here.
        this.getFilter();
    }

    public PedidoListPresenter getPresenter() {
        return presenter;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_estoque_produto_pedido, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // position comes from the filtered list, so after a search it is not the item's index in
        // objectsList.
        EstoqueProdutoPedido estoqueProdutoPedido = objectsCopy.get(position);

        // A quantity that fits within stock, compared by intValue, gives the green card with the
        // check icon. For example, quantity 5 with stock 5 is green, while quantity 6 with stock 5
        // is red.
        if (estoqueProdutoPedido.getQuantidadeItemPedido().intValue() <= estoqueProdutoPedido.getEstoque().intValue()) {

            viewHolder._card_view_estoque.setCardBackgroundColor(getPresenter().getPresenterUtil().getColor(R.color.green_50));
            viewHolder._app_compat_image_view_icon_status.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_check_all_estoque));
        } else {

            viewHolder._card_view_estoque.setCardBackgroundColor(getPresenter().getPresenterUtil().getColor(R.color.red_100));
            viewHolder._app_compat_image_view_icon_status.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_empty_stock_24dp));
        }

        viewHolder._app_compat_text_view_status_produto.setText(estoqueProdutoPedido.getProduto());
        viewHolder._app_compat_text_view_status_quantidade.setText(estoqueProdutoPedido.getQuantidadeItemPedido().toString());
        viewHolder._app_compat_text_view_status_estoque.setText(estoqueProdutoPedido.getEstoque().toString());

        // The item is stored as the card's tag and read back at click time, so the callback gets
        // whatever item this recycled view was last bound to.
        viewHolder._card_view_estoque.setTag(estoqueProdutoPedido);
        viewHolder._card_view_estoque.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                EstoqueProdutoPedido estoqueProdutoPedido = (EstoqueProdutoPedido) v.getTag();
                onItemSelection.onClickActionEstoque(estoqueProdutoPedido);
            }
        });

        viewHolder._card_view_quantidade.setTag(estoqueProdutoPedido);
        viewHolder._card_view_quantidade.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                EstoqueProdutoPedido estoqueProdutoPedido = (EstoqueProdutoPedido) v.getTag();
                onItemSelection.onClickActionQuantidade(estoqueProdutoPedido);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a search that matches nothing shows zero rows.
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list and does not notify the adapter. The next filter call still
     * scans objectsList, so a search goes back to the list given to the constructor.
     */
    public void setItemList(List<EstoqueProdutoPedido> estoqueProdutoPedidos)  {
        objectsCopy = estoqueProdutoPedidos;
    }

    @Override
    public Filter getFilter() {

        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    /**
     * Looks up the row's views once per inflated card, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView _card_view_estoque;

        private CardView _card_view_quantidade;
        private AppCompatTextView _app_compat_text_view_status_produto;
        private AppCompatTextView _app_compat_text_view_status_quantidade;
        private AppCompatTextView _app_compat_text_view_status_estoque;

        private AppCompatImageView _app_compat_image_view_icon_status;

        public ViewHolder(View itemView) {

            super(itemView);

            this._card_view_estoque = itemView.findViewById(R.id.item_recycler_view_adapter_estoque_produto_pedido_card_view_estoque);

            this._card_view_quantidade = itemView.findViewById(R.id.item_recycler_view_adapter_estoque_produto_pedido_card_view_quantidade);
            this._app_compat_text_view_status_produto = itemView.findViewById(R.id.item_recycler_view_adapter_estoque_produto_pedido_app_compat_text_view_produto);
            this._app_compat_text_view_status_quantidade = itemView.findViewById(R.id.item_recycler_view_adapter_estoque_produto_pedido_app_compat_text_view_quantidade);
            this._app_compat_text_view_status_estoque = itemView.findViewById(R.id.item_recycler_view_adapter_estoque_produto_pedido_app_compat_text_view_estoque);

            this._app_compat_image_view_icon_status = itemView.findViewById(R.id.item_recycler_view_adapter_estoque_produto_pedido_app_compat_image_view_icon_status);
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // Null or empty text returns objectsList itself, so clearing the search restores every
            // row.
            if (constraint != null && constraint.length() > 0) {

                List<Object> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {

                    EstoqueProdutoPedido estoqueProdutoPedido = objectsList.get(i);

                    // A row matches when its product name contains the text, ignoring case, or
                    // when the stock's text form contains the upper-cased text. For example, "12"
                    // matches a stock of 120.
                    if (estoqueProdutoPedido.getProduto().toUpperCase().contains(constraint.toString().toUpperCase())
                            || estoqueProdutoPedido.getEstoque().toString().contains(constraint.toString().toUpperCase()))
                    {
                        temp.add(estoqueProdutoPedido);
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
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

            // Runs on the UI thread after performFiltering. The whole view is redrawn because any
            // position may have changed.
            objectsCopy = (List<EstoqueProdutoPedido>) results.values;

            notifyDataSetChanged();
        }
    }
}
