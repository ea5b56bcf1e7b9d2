/*
 * Shows a tappable list of titles drawn from one of two lists, action types or actions, and
 * reports the tapped entry through one of two callback interfaces. Binding, counting and click
 * handling all check the type list first and fall back to the action list. The callbacks are
 * supplied through setCallbacks after construction.
 */
package br.com.obtarix.pesquisa.view.acao.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.DivulgacaoProduto;
import br.com.obtarix.db.DivulgacaoProdutoTipoDivulgacao;

import java.util.List;

public class StatusActionItemAdapter extends RecyclerView.Adapter<StatusActionItemAdapter.ButtonVH> {

    /**
     * Both callback fields stay null until setCallbacks runs, so a tap on a row before that throws
     * a NullPointerException.
     */
    private TipoDivulgacaoInteface tipoDivulgacao;

    private DivulgacaoInterface divulgacao;

    private List<DivulgacaoProdutoTipoDivulgacao> tipoDivulgacaos;
    private List<br.com.obtarix.db.DivulgacaoProduto> divulgacaoProdutos;

    /**
     * Shows the action types when given, otherwise the actions.
     */
    public StatusActionItemAdapter(List<DivulgacaoProdutoTipoDivulgacao> tipoDivulgacaoProdutos, List<br.com.obtarix.db.DivulgacaoProduto> divulgacaoProdutoList) {
        this.divulgacaoProdutos = divulgacaoProdutoList;
        this.tipoDivulgacaos = tipoDivulgacaoProdutos;
    }

    public void setCallbacks(DivulgacaoInterface divulgar, TipoDivulgacaoInteface tipo) {
        this.divulgacao = divulgar;
        this.tipoDivulgacao = tipo;
    }

    @Override
    public ButtonVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_status_adapter, parent, false);
        return new ButtonVH(itemView, this);
    }

    @Override
    public void onBindViewHolder(ButtonVH holder, final int position) {

        // Each row stores its item as the view's tag, and the listener reads it back from the
        // tapped view, so the handler gets whatever item is bound to that view at tap time, even
        // after recycling.
        if (tipoDivulgacaos != null) {
            final DivulgacaoProdutoTipoDivulgacao tipoDivulgacaoProduto = tipoDivulgacaos.get(position);
            holder.title.setText(tipoDivulgacaoProduto.getTipoDivulgacao());
            holder.itemView.setTag(tipoDivulgacaoProduto);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DivulgacaoProdutoTipoDivulgacao tipoDivulgacaoProduto = (DivulgacaoProdutoTipoDivulgacao) v.getTag();
                    tipoDivulgacao.onTipoDivulcagao(tipoDivulgacaoProduto);
                }
            });
        } else if (divulgacaoProdutos != null) {
            final br.com.obtarix.db.DivulgacaoProduto divulgacaoProduto = divulgacaoProdutos.get(position);
            holder.title.setText(divulgacaoProduto.getNome());
            holder.itemView.setTag(divulgacaoProduto);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    br.com.obtarix.db.DivulgacaoProduto divulgacaoProduto = (br.com.obtarix.db.DivulgacaoProduto) v.getTag();
                    divulgacao.onDivulgacao(divulgacaoProduto);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // This counts the types first, as binding does. With both lists
        // set, the count comes from the types.
        if (tipoDivulgacaos != null) {
            return tipoDivulgacaos.size();
        } else if (divulgacaoProdutos != null) {
            return divulgacaoProdutos.size();
        }
        // With both lists null the count is zero, so onBindViewHolder is never called.
        return 0;
    }

    public interface DivulgacaoInterface {
        void onDivulgacao(br.com.obtarix.db.DivulgacaoProduto divulgacao);
    }

    public interface TipoDivulgacaoInteface {
        void onTipoDivulcagao(DivulgacaoProdutoTipoDivulgacao divulgacao);
    }

    /**
     * Looks up its title and image views once at creation, so binding does not search the view
     * tree again.
     */
    static class ButtonVH extends RecyclerView.ViewHolder {

        TextView title;
        ImageView array;
        final StatusActionItemAdapter adapter;

        ButtonVH(View itemView, StatusActionItemAdapter adapter) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.md_title);
            this.array = (ImageView) itemView.findViewById(R.id.item_recycler_status_adapter_status_array);
            this.adapter = adapter;
        }

    }

}
