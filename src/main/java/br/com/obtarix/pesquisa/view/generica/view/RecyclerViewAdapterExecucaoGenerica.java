package br.com.obtarix.pesquisa.view.generica.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.pesquisa.view.generica.presenter.ExecucaoGenericoPresenter;

/**
 * Products of the generic execution form (ExecucaoGenericoPresenter keeps it with
 * setAdapter/getAdapter): one row with the product's name each.
 */
public class RecyclerViewAdapterExecucaoGenerica extends RecyclerView.Adapter<RecyclerViewAdapterExecucaoGenerica.ViewHolder> {

    private final ExecucaoGenericoPresenter presenter;
    private List<ObjetoProduto> objetoProdutos;

    public RecyclerViewAdapterExecucaoGenerica(ExecucaoGenericoPresenter presenter, List<ObjetoProduto> objetoProdutos) {
        this.presenter = presenter;
        this.objetoProdutos = objetoProdutos;
    }

    public void setItemList(List<ObjetoProduto> objetoProdutos) {
        this.objetoProdutos = objetoProdutos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder._produto.setText(objetoProdutos.get(position).getProduto());
    }

    @Override
    public int getItemCount() {
        return objetoProdutos == null ? 0 : objetoProdutos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _produto;

        ViewHolder(View itemView) {
            super(itemView);
            _produto = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
