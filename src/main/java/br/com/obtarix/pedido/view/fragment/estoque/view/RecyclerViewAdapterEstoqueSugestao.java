/*
 * Shows the suggested products as rows, with a unit price and a quantity field, and can filter
 * them by text. Each row's price is worked out when it is bound and kept on the view holder. Both
 * the keyboard action and every text change send the typed quantity to quantidade, which checks it
 * and passes it to the presenter with setPedidoItemRequisicao before asking it to refresh.
 * objectsList keeps the full list for filtering, and objectsCopy is the list that is shown and
 * counted.
 */
package br.com.obtarix.pedido.view.fragment.estoque.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.ObjetoProdutoPreco;
import br.com.obtarix.pedido.view.fragment.estoque.presenter.PedidoEstoquePresenter;
import br.com.obtarix.util.enums.EnumTipoProdutoPreco;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the suggested products of the order with their price and a quantity field; a quantity
 * typed puts the product into the order (0 removes it) and refreshes the cart.
 */
public class RecyclerViewAdapterEstoqueSugestao extends RecyclerView.Adapter<RecyclerViewAdapterEstoqueSugestao.ViewHolder> implements Filterable {

    private PedidoEstoquePresenter presenter;
    /**
     * Full list, used as the source by the filter.
     */
    private List<ObjetoProduto> objectsList;
    /**
     * List that is shown; it starts as the same list object and is replaced by each filter result.
     */
    private List<ObjetoProduto> objectsCopy;
    private ValueFilter valueFilter;

    public RecyclerViewAdapterEstoqueSugestao(final PedidoEstoquePresenter presenter, final List<ObjetoProduto> objetoProdutos) {
        this.presenter = presenter;
        this.objectsList = objetoProdutos;
        this.objectsCopy = objetoProdutos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_estoque_sugestao, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Positions index the shown list, so after filtering they refer to the filtered rows.
        final ObjetoProduto objetoProduto = objectsCopy.get(position);
        // The unit price as the cart's product list shows it: the PEDIDO price (of the order's
        // family for a family order), else the product's own value. The suggestion comes before
        // the payment term is chosen, so the price is not looked up by payment term.
        final ObjetoProdutoPreco objetoProdutoPreco = presenter.getPedido().getIsFamilia()
                ? objetoProduto.getObjetoProdutoPreco(EnumTipoProdutoPreco.PEDIDO.getType(), presenter.getPedido().getIdFamilia())
                : objetoProduto.getObjetoProdutoPrecoGroupByNoFamily(EnumTipoProdutoPreco.PEDIDO);
        // The price's base value is used first, then the product's maximum value, then 0.0. For
        // example, a missing price and a maximum value of 12.5 give 12.5.
        final double valorBase = objetoProdutoPreco != null && objetoProdutoPreco.getValorBase() != null ? objetoProdutoPreco.getValorBase()
                : objetoProduto.getValorMaximo() != null ? objetoProduto.getValorMaximo() : 0.0;

        viewHolder._produto.setText(objetoProduto.getProduto());
        viewHolder._valor.setText(presenter.getPresenterUtil().currencyInstance(valorBase));
        // The field is cleared before the new tag is set. The watcher sees empty text and ignores
        // it, so a recycled row carries no quantity over to another product.
        viewHolder._quantidade.setText("");
        viewHolder._quantidade.setTag(objetoProduto);
        // Kept on the holder because the listeners run later and need this row's price.
        viewHolder.valorBase = valorBase;
    }

    /**
     * An empty field is ignored; a quantity of 0 removes the product from the order.
     */
    void quantidade(ObjetoProduto objetoProduto, double valorBase, String texto) {
        // Blank text shows a warning and changes nothing in the order.
        if (texto == null || texto.trim().isEmpty()) {
            presenter.toast("Informe a quantidade.", TastyToast.WARNING);
            return;
        }
        int quantidade;
        try {
            // Only whole numbers pass. For example "2.5" or "abc" give a warning, while "-1" is
            // accepted and is not treated as a removal.
            quantidade = Integer.parseInt(texto.trim());
        } catch (NumberFormatException e) {
            presenter.toast("Quantidade inválida.", TastyToast.WARNING);
            return;
        }
        // The last argument is true only for 0, the case that removes the product.
        presenter.setPedidoItemRequisicao(objetoProduto, valorBase, quantidade, quantidade == 0);
        // The presenter redraws its cart after each accepted quantity.
        presenter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    public void setItemList(List<ObjetoProduto> objetoProdutos) {
        // Both lists are reset to the new list, which drops any filter. No redraw happens here, so
        // the caller must notify.
        this.objectsList = objetoProdutos;
        this.objectsCopy = objetoProdutos;
    }

    @Override
    public Filter getFilter() {
        // A single filter is created on first use and reused.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    // Matches the query against product, brand and description, case-insensitively
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query gives back the full list.
            if (constraint != null && constraint.length() > 0) {
                // Both sides are upper-cased with the default locale, so the match ignores case.
                String query = constraint.toString().toUpperCase();
                List<ObjetoProduto> temp = new ArrayList<>();
                for (ObjetoProduto objetoProduto : objectsList) {
                    if ((objetoProduto.getProduto() != null && objetoProduto.getProduto().toUpperCase().contains(query))
                            || (objetoProduto.getMarca() != null && objetoProduto.getMarca().toUpperCase().contains(query))
                            || (objetoProduto.getDescricao() != null && objetoProduto.getDescricao().toUpperCase().contains(query))) {
                        temp.add(objetoProduto);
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
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list and redraws; getItemCount follows the new size.
            objectsCopy = (List<ObjetoProduto>) results.values;
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView _produto;
        AppCompatTextView _valor;
        AppCompatEditText _quantidade;
        double valorBase;

        ViewHolder(View itemView) {
            super(itemView);
            _produto = itemView.findViewById(R.id.item_recycler_view_adapter_estoque_sugestao_app_compat_text_view_produto);
            _valor = itemView.findViewById(R.id.item_recycler_view_adapter_estoque_sugestao_app_compat_text_view_valor);
            _quantidade = itemView.findViewById(R.id.item_recycler_view_adapter_estoque_sugestao_app_compat_edit_text_quantidade);
            _quantidade.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                    // Done, or an Enter key reported as IME_NULL, applies the text. Returning
                    // false keeps the default handling of the action.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                        quantidade((ObjetoProduto) v.getTag(), valorBase, v.getText().toString());
                    }
                    return false;
                }
            });
            // What is typed is in the order as it is typed, with no key pressed: Continuar closes the
            // dialog without reading the fields. An empty field is left as it is.
            _quantidade.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every change. Typing "12" calls quantidade with "1" and then "12",
                    // so the last value is the one the presenter holds. A field cleared to empty
                    // is skipped, so the product stays in the order.
                    if (s.toString().trim().length() > 0 && _quantidade.getTag() != null) {
                        quantidade((ObjetoProduto) _quantidade.getTag(), valorBase, s.toString());
                    }
                }
            });
        }
    }
}
