/*
 * Renders one detailed statement row per PedidoItemRequisicao, showing the name, unit and
 * discounted values, quantities, tax, totals, discount, weight and bonus quantity, with money
 * formatted through the presenter's utility. Three list fields start as the same constructor list:
 * objectsList is the source that filtering reads, and objectsCopy is what binding and the count
 * read. ValueFilter matches product text and publishes a new objectsCopy, then notifies a full
 * refresh. setItemList resets both the source and the displayed list to a new list, which drops
 * any active filter.
 */
package br.com.obtarix.pedido.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.pedido.view.fragment.extrato.presenter.ExtratoPedidoPresenter;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecyclerViewAdapterPedidoExtratoDetalhado extends RecyclerView.Adapter<RecyclerViewAdapterPedidoExtratoDetalhado.ViewHolder> implements Filterable {
    /**
     * Created lazily by getFilter and reused for every filter call.
     */
    private ValueFilter valueFilter;
    private List<PedidoItemRequisicao> pedidoItemRequisicaos;
    /**
     * Source for filtering. The filter reads it but never changes it.
     */
    private List<PedidoItemRequisicao> objectsList;
    /**
     * Displayed list. It is replaced by publishResults or setItemList, and both binding and
     * getItemCount index into it.
     */
    private List<PedidoItemRequisicao> objectsCopy;
    private Context _context;
    private ExtratoPedidoPresenter presenter;

    public RecyclerViewAdapterPedidoExtratoDetalhado(ExtratoPedidoPresenter presenter, List<PedidoItemRequisicao> pedidoItemRequisicaos) {
        this._context = presenter.getContext();
        this.presenter = presenter;
        this.pedidoItemRequisicaos = pedidoItemRequisicaos;
        this.objectsList = pedidoItemRequisicaos;
        this.objectsCopy = objectsList;
        // Called for its side effect of creating the ValueFilter up front. The returned filter is
        // discarded.
        getFilter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_extrato_detalhe_pedido, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Positions refer to the filtered list, not the full one, so after a filter position 0 is
        // the first match.
        PedidoItemRequisicao pedidoItemRequisicao = objectsCopy.get(position);
        holder._pedido_produto.setText(pedidoItemRequisicao.getNome());

        holder._app_compat_text_view_valor_item.setText(
                presenter.getPresenterUtil().currencyInstance(
                        pedidoItemRequisicao.getValorItem()));

        holder._app_compat_text_view_valor_item_quantidade.setText(
                pedidoItemRequisicao.getQuantidade().toString()
        );

        holder._app_compat_text_view_valor_item_desconto.setText(

                presenter.getPresenterUtil().currencyInstance(
                        pedidoItemRequisicao.getValorItemComDesconto()));

        holder._app_compat_text_view_valor_item_desconto_quantidade.setText(
                pedidoItemRequisicao.getQuantidade().toString()
        );

        // The pair's key is the tax label text. Its value is a nested pair whose key goes to the
        // tax quantity field and whose value goes to the calculated tax field, both as currency.
        KeyValuePair<String, KeyValuePair<Double, Double>> calculoImpostoProdutoPrecoCliente = pedidoItemRequisicao.getCalculoImpostoProdutoPrecoCliente();
        holder._app_compat_text_view_valor_item_imposto.setText(calculoImpostoProdutoPrecoCliente.getKey());

        KeyValuePair<Double, Double> keyValuePair = calculoImpostoProdutoPrecoCliente.getValue();
        holder._app_compat_text_view_valor_item_imposto_quantidade.setText(
                presenter.getPresenterUtil().currencyInstance(
                        keyValuePair.getKey()));

        holder._app_compat_text_view_valor_sem_desconto.setText(
                presenter.getPresenterUtil().currencyInstance(
                        pedidoItemRequisicao.getTotal()));

        holder._app_compat_text_view_calculo_imposto.setText(
                presenter.getPresenterUtil().currencyInstance(
                        keyValuePair.getValue()));

        if (pedidoItemRequisicao.getIsDesconto()) {

            // The discount is per unit times the quantity, and intValue drops any fraction of the
            // quantity. For example, a discount of 2.5 with quantity 4 gives 10.0.
            double descTotal = pedidoItemRequisicao.getValorDesconto() * pedidoItemRequisicao.getQuantidade().intValue();
            holder._valor_com_desconto_ll.setVisibility(View.VISIBLE);
            holder._desconto_ll.setVisibility(View.VISIBLE);


            holder._app_compat_text_view_valor_desconto.setText(
                    presenter.getPresenterUtil().currencyInstance(
                            descTotal));

            holder._app_compat_text_view_valor_com_desconto.setText(
                    presenter.getPresenterUtil().currencyInstance(
                            pedidoItemRequisicao.getTotalComDesconto()));
        } else {
            // Without a discount, both discount rows are hidden but still get text, a zero
            // discount and the plain total, so recycled rows never show a previous item's discount
            // figures.
            holder._valor_com_desconto_ll.setVisibility(View.GONE);
            holder._desconto_ll.setVisibility(View.GONE);

            holder._app_compat_text_view_valor_desconto.setText(
                    presenter.getPresenterUtil().currencyInstance(
                            0.0));

            holder._app_compat_text_view_valor_com_desconto.setText(
                    presenter.getPresenterUtil().currencyInstance(
                            pedidoItemRequisicao.getTotal()));
        }

        // A row with weight 0.0 turns INVISIBLE rather than GONE, so its space stays reserved. The
        // weight text is still written further down.
        if (!pedidoItemRequisicao.getTotalPeso().equals(0.0)) {
            holder._peso_ll.setVisibility(View.VISIBLE);
        } else {
            holder._peso_ll.setVisibility(View.INVISIBLE);
        }

        // The bonus rows are shown only when the rule permits bonuses and the bonus is non-null
        // and non-zero. When the rule does not permit them, only the text becomes "-" and the
        // rows' visibility is left as it was.
        if(pedidoItemRequisicao.getRegra(EnumTipoRegra.BONIFICACAO_PERMITIDA_PEDIDO.getType())) {
            if (pedidoItemRequisicao.getBonificacao() != null && !pedidoItemRequisicao.getBonificacao().equals(0)) {
                holder._app_compat_text_view_bonificacao_quantidade.setText(pedidoItemRequisicao.getBonificacao().toString());
                holder._item_bonificacao_ll.setVisibility(View.VISIBLE);
                holder._item_bonificacao_titulo_ll.setVisibility(View.VISIBLE);
            } else {
                holder._item_bonificacao_ll.setVisibility(View.GONE);
                holder._item_bonificacao_titulo_ll.setVisibility(View.GONE);
            }
        } else {
            holder._app_compat_text_view_bonificacao_quantidade.setText("-");
        }

        // Three decimals in the device locale, so 1.5 becomes "1.500 KG" or "1,500 KG" depending
        // on the decimal separator.
        holder._app_compat_text_view_peso.setText(String.format(Locale.getDefault(), "%.3f", pedidoItemRequisicao.getTotalPeso()) + " KG");
    }

    @Override
    public int getItemCount() {
        // Counts the displayed, possibly filtered, list.
        return objectsCopy.size();
    }

    /**
     * Atualiza o itens do recycler view.
     *
     * @param objects Lista com PedidoItemRequisicaos.
     */
    public void setItemList(List<PedidoItemRequisicao> objects) {
        // Replaces both the filter source and the displayed list. No notify is sent here.
        this.objectsList = objects;
        // Because objectsCopy is reset to the full new list, any filter applied earlier no longer
        // limits what is shown.
        this.objectsCopy = objects;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Non-static inner class. The constructor resolves every text view and section layout once per
     * inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _pedido_produto;
        private AppCompatTextView _app_compat_text_view_valor_item;
        private AppCompatTextView _app_compat_text_view_valor_item_quantidade;
        private AppCompatTextView _app_compat_text_view_valor_item_desconto;
        private AppCompatTextView _app_compat_text_view_valor_item_desconto_quantidade;
        private AppCompatTextView _app_compat_text_view_valor_item_imposto;
        private AppCompatTextView _app_compat_text_view_valor_item_imposto_quantidade;
        private AppCompatTextView _app_compat_text_view_valor_sem_desconto;
        private AppCompatTextView _app_compat_text_view_valor_desconto;
        private AppCompatTextView _app_compat_text_view_valor_com_desconto;
        private AppCompatTextView _app_compat_text_view_peso;

        private LinearLayout _peso_ll;
        private LinearLayout _desconto_ll;
        private LinearLayout _item_bonificacao_titulo_ll;
        private LinearLayout _item_bonificacao_ll;
        private LinearLayout _valor_com_desconto_ll;

        private AppCompatTextView _app_compat_text_view_calculo_imposto;
        private AppCompatTextView _app_compat_text_view_bonificacao_quantidade;

        public ViewHolder(View itemView) {
            super(itemView);

            _pedido_produto = itemView.findViewById(R.id.item_extrato_detalhe_pedido_produto);

            _app_compat_text_view_valor_item = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_item);
            _app_compat_text_view_valor_item_quantidade = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_item_quantidade);

            _app_compat_text_view_valor_item_desconto = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_item_desconto);
            _app_compat_text_view_valor_item_desconto_quantidade = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_item_desconto_quantidade);

            _app_compat_text_view_valor_item_imposto = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_item_imposto);
            _app_compat_text_view_valor_item_imposto_quantidade = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_item_imposto_quantidade);

            _app_compat_text_view_valor_sem_desconto = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_sem_desconto);
            _app_compat_text_view_valor_desconto = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_desconto);
            _app_compat_text_view_valor_com_desconto = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_com_desconto);
            _app_compat_text_view_peso = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_peso);

            _peso_ll = itemView.findViewById(R.id.item_extrato_detalhe_pedido_peso_ll);
            _desconto_ll = itemView.findViewById(R.id.item_extrato_detalhe_pedido_valor_desconto_ll);
            _item_bonificacao_titulo_ll = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_item_bonificacao_titulo_ll);
            _item_bonificacao_ll = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_item_bonificacao_ll);
            _valor_com_desconto_ll = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_com_desconto_ll);

            _app_compat_text_view_calculo_imposto = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_calculo_imposto);
            _app_compat_text_view_bonificacao_quantidade = itemView.findViewById(R.id.item_extrato_detalhe_pedido_app_compat_text_view_valor_item_bonificacao_quantidade);
        }
    }

    /**
     * Android's Filter runs performFiltering off the main thread and then publishResults on it, so
     * only publishResults touches the adapter state that binding reads.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the source list itself, restoring every item.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<Object> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {

                    PedidoItemRequisicao pedidoItemRequisicaos = objectsList.get(i);

                    // A case-insensitive substring match on getProduto, not on the displayed name.
                    // For example, "arroz" matches "ARROZ TIPO 1". A null product value throws
                    // NullPointerException.
                    if (pedidoItemRequisicaos.getProduto().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(pedidoItemRequisicaos); // When match found add to temp arrayList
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
            // The cast requires results.values to be an ArrayList. In the unfiltered case that
            // value is objectsList itself, so the source must be an ArrayList or this throws
            // ClassCastException.
            objectsCopy = (ArrayList<PedidoItemRequisicao>) results.values;
            notifyDataSetChanged();
        }
    }
}
