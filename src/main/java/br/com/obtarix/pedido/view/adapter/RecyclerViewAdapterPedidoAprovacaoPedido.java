/*
 * Lists orders awaiting approval, each row showing the order number, client, discounted total and
 * a payment summary. Each row has tap targets for statement, approve, reject and cancel, which
 * hand the row's order to OnItemSelection. Three list references hold the data: objects is what
 * the constructor received, objectsList is the source the filter searches, and objectsCopy is what
 * binding and the item count read. A text filter narrows objectsCopy to orders whose number,
 * client or payment form contains the text, ignoring case, and then redraws the whole list.
 */
package br.com.obtarix.pedido.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.pedido.presenter.PedidoAprovacaoPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPedidoAprovacaoPedido extends RecyclerView.Adapter<RecyclerViewAdapterPedidoAprovacaoPedido.ViewHolder> implements Filterable {

    /**
     * The constructor points all three lists at the same list. setItemList moves objectsList and
     * objectsCopy together, and a filter run replaces only objectsCopy.
     */
    private List<Pedido> objects;
    private List<Pedido> objectsList;
    private List<Pedido> objectsCopy;
    private PedidoAprovacaoPresenter presenter;
    private ValueFilter valueFilter;

    /**
     * Every click listener uses this receiver without a check, so it must be set before rows are
     * tapped.
     */
    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public interface OnItemSelection {
        void onAprovado(Pedido pedido);

        void onReprovado(Pedido pedido);

        void onCancelar(Pedido pedido);

        void onExtrato(Pedido pedido);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_numero_pedido;
        private AppCompatTextView _app_compat_text_view_cliente;
        private AppCompatTextView _app_compat_text_view_valor;
        private AppCompatTextView _app_compat_text_view_pagamento;
        private LinearLayout _ll_extrato;
        private CardView _card_view_aprovado;
        private CardView _card_view_reprovado;
        private CardView _card_view_cancelar;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _app_compat_text_view_numero_pedido = itemView.findViewById(R.id.item_recycler_view_adapter_pedido_aprovacao_pedido_app_compat_text_view_numero_pedido);
            _app_compat_text_view_cliente = itemView.findViewById(R.id.item_recycler_view_adapter_pedido_aprovacao_pedido_app_compat_text_view_cliente);
            _app_compat_text_view_valor = itemView.findViewById(R.id.item_recycler_view_adapter_pedido_aprovacao_pedido_app_compat_text_view_valor);
            _app_compat_text_view_pagamento = itemView.findViewById(R.id.item_recycler_view_adapter_pedido_aprovacao_pedido_app_compat_text_view_pagamento);
            _ll_extrato = itemView.findViewById(R.id.item_recycler_view_adapter_pedido_aprovacao_pedido_extrato_ll);
            _card_view_aprovado = itemView.findViewById(R.id.item_recycler_view_adapter_pedido_aprovacao_pedido_card_view_aprovado);
            _card_view_reprovado = itemView.findViewById(R.id.item_recycler_view_adapter_pedido_aprovacao_pedido_card_view_reprovado);
            _card_view_cancelar = itemView.findViewById(R.id.item_recycler_view_adapter_pedido_aprovacao_pedido_card_view_cancelar);
        }
    }

    public RecyclerViewAdapterPedidoAprovacaoPedido(PedidoAprovacaoPresenter presenter, List<Pedido> objects) {
        this.presenter = presenter;
        this.objects = objects;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        // Creates the single filter instance now, before any search; the returned value is not
        // needed here.
        getFilter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_pedido_aprovacao_pedido, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Pedido pedido = objectsCopy.get(position);
        holder._app_compat_text_view_numero_pedido.setText(pedido.getNumeroPedido());
        holder._app_compat_text_view_cliente.setText(pedido.getCliente());
        // A missing discounted total shows the default_hifen string instead of a formatted
        // currency value.
        holder._app_compat_text_view_valor.setText(pedido.getTotalValorComDesconto() != null ?
                presenter.getPresenterUtil().currencyInstance(pedido.getTotalValorComDesconto()) :
                presenter.getContext().getString(R.string.default_hifen));

        // Joins payment form, payment type and billing, with the first two each followed by a
        // space, quote, space separator. Example: form Boleto, type null and billing 30 dias give
        // Boleto " 30 dias. With billing null, the text ends in the separator.
        StringBuilder stringBuilder = new StringBuilder();

        if (pedido.getFormaPagamento() != null) {
            stringBuilder.append(pedido.getFormaPagamento()).append(" \" ");
        }

        if (pedido.getTipoPagamento() != null) {
            stringBuilder.append(pedido.getTipoPagamento()).append(" \" ");
        }

        if (pedido.getFaturamento() != null) {
            stringBuilder.append(pedido.getFaturamento());
        }

        // When all three parts are null, the builder stays empty and a dash is shown.
        holder._app_compat_text_view_pagamento.setText(!stringBuilder.toString().equals("") ? stringBuilder.toString() : "-");

        // Each clickable view carries the bound order in its tag, rewritten on every bind, so a
        // recycled view reports the order it shows now.
        holder._ll_extrato.setTag(pedido);
        holder._ll_extrato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onExtrato((Pedido) v.getTag());
            }
        });

        holder._card_view_aprovado.setTag(pedido);
        holder._card_view_aprovado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onAprovado((Pedido) v.getTag());
            }
        });

        holder._card_view_reprovado.setTag(pedido);
        holder._card_view_reprovado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onReprovado((Pedido) v.getTag());
            }
        });

        // The cancel card is hidden on every bind, so its listener below can fire only if
        // something else makes the card visible.
        holder._card_view_cancelar.setVisibility(View.GONE);
        holder._card_view_cancelar.setTag(pedido);
        holder._card_view_cancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onCancelar((Pedido) v.getTag());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, which is the list that positions in onBindViewHolder index
        // into.
        return objectsCopy.size();
    }

    /**
     * Changes the displayed list and the list the filter searches, without notifying.
     */
    public void setItemList(List<Pedido> objects) {
        this.objectsList = objects;
        this.objectsCopy = objects;
    }

    /**
     * Creates one filter lazily and returns the same instance on later calls.
     */
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            // A null or empty constraint skips matching and publishes objectsList itself,
            // restoring every order.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Pedido pedido = objectsList.get(i);
                    // A case-insensitive substring test. Example: constraint ab matches client
                    // Fabio because FABIO contains AB. Number and client must be non-null for this
                    // test, while payment form is tested only when present.
                    if ((pedido.getNumeroPedido().toUpperCase().contains(constraint.toString().toUpperCase())) ||
                            (pedido.getCliente().toUpperCase().contains(constraint.toString().toUpperCase())) ||
                            (pedido.getFormaPagamento() != null && pedido.getFormaPagamento().toUpperCase().contains(constraint.toString().toUpperCase()))) {

                        temp.add(pedido);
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
            // android.widget.Filter runs the matching on a worker thread and calls this method on
            // the main thread, so swapping the displayed list and notifying here keeps view
            // updates on the UI thread.
            objectsCopy = (List<Pedido>) results.values;
            notifyDataSetChanged();
        }
    }

}
