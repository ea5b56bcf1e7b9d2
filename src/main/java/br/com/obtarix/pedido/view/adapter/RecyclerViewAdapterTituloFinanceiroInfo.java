/*
 * Lists financial statement entries, binding the emission date, payment, installment, title, value
 * and due date of each ExtratoFinanceiro to one row. Money formatting is delegated to
 * OnItemSelection.maskMoney, so setOnItemSelection must run before the first bind, and the list is
 * held by reference as given.
 */
package br.com.obtarix.pedido.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ExtratoFinanceiro;

import java.util.List;

public class RecyclerViewAdapterTituloFinanceiroInfo extends RecyclerView.Adapter<RecyclerViewAdapterTituloFinanceiroInfo.ViewHolder> {

    // Essa lista contem todos os itens disponiveis
    private List<ExtratoFinanceiro> extratoFinanceiroList;

    // Para que possamos fazer as ações interação do item na lisra
    private OnItemSelection onItemSelection;

    /**
     * Stores the list through setItemList, so construction and later replacement share one path.
     */
    public RecyclerViewAdapterTituloFinanceiroInfo(List<ExtratoFinanceiro> extratoFinanceiros){
        this.setItemList(extratoFinanceiros);
    }

    /**
     * The listener must be set before the RecyclerView binds rows, since each bind calls maskMoney
     * on it.
     */
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_titulo_financeiro_info, parent, false);
        return new ViewHolder( view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExtratoFinanceiro extratoFinanceiro = extratoFinanceiroList.get(position);

        holder._app_compat_text_view_emissao.setText(extratoFinanceiro.getEmissao());
        // An empty payment string is shown as " - " so the column never appears blank.
        holder._app_compat_text_view_pagamento.setText(extratoFinanceiro.getPagamento().isEmpty() ? " - " : extratoFinanceiro.getPagamento());
        holder._app_compat_text_view_parcela.setText(extratoFinanceiro.getParcela());
        holder._app_compat_text_view_titulo.setText(extratoFinanceiro.getTitulo());
        // The Double value goes through maskMoney, so the text follows whatever format the
        // listener returns.
        holder._app_compat_text_view_valor.setText(onItemSelection.maskMoney(extratoFinanceiro.getValor()));
        holder._app_compat_text_view_vencimento.setText(extratoFinanceiro.getVencimento());
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the current list; this adapter does no filtering.
        return extratoFinanceiroList.size();
    }

    /**
     * Replaces the list without a notify call; the RecyclerView picks it up only after one.
     */
    public void setItemList(List<ExtratoFinanceiro> list) {
        this.extratoFinanceiroList   = list;
    }

    /**
     * maskMoney turns a Double into the display text for the value column.
     */
    public interface OnItemSelection {
        public void onSelection(Object object);

        public String maskMoney(Double d);
    }

    /**
     * Looks up the six text views once per inflated row, so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_emissao;
        private AppCompatTextView _app_compat_text_view_pagamento;
        private AppCompatTextView _app_compat_text_view_parcela;
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_valor;
        private AppCompatTextView _app_compat_text_view_vencimento;

        public ViewHolder(View itemView) {
            super(itemView);
            _app_compat_text_view_emissao       = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_titulo_financeiro_app_compat_text_view_emissao);
            _app_compat_text_view_pagamento     = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_titulo_financeiro_app_compat_text_view_pagamento);
            _app_compat_text_view_parcela       = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_titulo_financeiro_app_compat_text_view_parcela);
            _app_compat_text_view_titulo        = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_titulo_financeiro_app_compat_text_view_titulo);
            _app_compat_text_view_valor         = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_titulo_financeiro_app_compat_text_view_valor);
            _app_compat_text_view_vencimento    = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_titulo_financeiro_app_compat_text_view_vencimento);
        }
    }
}
