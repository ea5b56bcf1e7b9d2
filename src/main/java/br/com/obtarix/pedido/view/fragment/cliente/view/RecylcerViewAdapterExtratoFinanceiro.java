/*
 * Lists a customer's financial statement entries (order number, payment method, due date, status
 * and amount) and supports text search over them. Display formatting of dates and money is
 * delegated to the presenter's utility helper. Like the client adapter, it holds the full list in
 * objectsList and the shown rows in objectsCopy. Both start as the same list, and the filter
 * replaces only objectsCopy.
 */
package br.com.obtarix.pedido.view.fragment.cliente.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ExtratoFinanceiroDetalhe;
import br.com.obtarix.pedido.view.fragment.cliente.presenter.ClientePedidoPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecylcerViewAdapterExtratoFinanceiro extends RecyclerView.Adapter<RecylcerViewAdapterExtratoFinanceiro.ViewHolder> implements Filterable {

    private ClientePedidoPresenter presenter;
    /**
     * Entries currently displayed; replaced by publishResults after each search.
     */
    private List<ExtratoFinanceiroDetalhe> objectsCopy;
    private List<ExtratoFinanceiroDetalhe> detalhes;
    /**
     * Complete list that every search scans, left unchanged by filtering.
     */
    private List<ExtratoFinanceiroDetalhe> objectsList;
    private ValueFilter valueFilter;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _numero;
        private AppCompatTextView _forma_pagamento;
        private AppCompatTextView _data;
        private AppCompatTextView _status;
        private AppCompatTextView _valor;
        private View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _numero = itemView.findViewById(R.id.item_card_extrato_financeiro_detalhe_numero_pedido);
            _forma_pagamento = itemView.findViewById(R.id.item_card_extrato_financeiro_detalhe_forma_pagamento);
            _data = itemView.findViewById(R.id.item_card_extrato_financeiro_detalhe_data);
            _status = itemView.findViewById(R.id.item_card_extrato_financeiro_detalhe_status_extrato);
            _valor = itemView.findViewById(R.id.item_card_extrato_financeiro_detalhe_valor);
            view = itemView.findViewById(R.id.item_card_extrato_financeiro_detalhe_status);
        }
    }

    public RecylcerViewAdapterExtratoFinanceiro(ClientePedidoPresenter presenter, List<ExtratoFinanceiroDetalhe> detalhes) {
        this.presenter = presenter;
        this.detalhes = detalhes;
        this.objectsList = detalhes;
        this.objectsCopy = objectsList;
        // Builds valueFilter immediately so getFilter always hands back the same instance.
        getFilter();
    }

    @NonNull
    @Override
    public RecylcerViewAdapterExtratoFinanceiro.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_extrato_financeiro_detalhe, viewGroup, false);
        return new RecylcerViewAdapterExtratoFinanceiro.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecylcerViewAdapterExtratoFinanceiro.ViewHolder viewHolder, int i) {

        // Reads from objectsCopy so positions match the filtered count from getItemCount.
        ExtratoFinanceiroDetalhe extratoFinanceiroDetalhe = objectsCopy.get(i);
        viewHolder._numero.setText(extratoFinanceiroDetalhe.getNumeroPedido());
        viewHolder._forma_pagamento.setText(extratoFinanceiroDetalhe.getFormaPagamento());
        // The raw due date goes through formatISO and then getTimeBR before it is shown.
        viewHolder._data.setText(presenter.getPresenterUtil().getTimeBR(presenter.getPresenterUtil().formatISO(extratoFinanceiroDetalhe.getDataVencimento())));

        if (extratoFinanceiroDetalhe.getStatus().contains("Pago")) {

        } else {

        }
        viewHolder._status.setText(extratoFinanceiroDetalhe.getStatus());
        // The amount is formatted as currency by the presenter's utility rather than shown raw.
        viewHolder._valor.setText(presenter.getPresenterUtil().currencyInstance(extratoFinanceiroDetalhe.getValor()));
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();

            // A non-empty query matches, ignoring case, against the order number or the raw due
            // date string. For example, "12" keeps an entry whose numeroPedido is "A1203".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    ExtratoFinanceiroDetalhe extratoFinanceiroDetalhe = objectsList.get(i);
                    // The date comparison uses the unconverted getDataVencimento value, so a query
                    // typed in the displayed date format may not match.
                    if (extratoFinanceiroDetalhe.getNumeroPedido().toUpperCase().contains(constraint.toString().toUpperCase()) || extratoFinanceiroDetalhe.getDataVencimento().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(extratoFinanceiroDetalhe);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                // With no query the original objectsList is returned as is, restoring every entry.
                results.values = objectsList;
            }
            return results;
        }

        // Invoked in the UI thread to publish the filtering results in the
        // user interface.
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Replaces the displayed list with the search result and redraws all rows.
            objectsCopy = (ArrayList<ExtratoFinanceiroDetalhe>) results.values;
            notifyDataSetChanged();
        }
    }
}
