package br.com.obtarix.pesquisa.view.multipla.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.pesquisa.view.multipla.presenter.ExecucaoMultiplaPresenter;

/**
 * Items of the multiple execution form (ExecucaoMultiplaPresenter keeps it with
 * setAdapterExecucaoMultipla), one name per row.
 */
public class RecyclerViewAdapterExecucaoMultipla extends RecyclerView.Adapter<RecyclerViewAdapterExecucaoMultipla.ViewHolder> {

    private final ExecucaoMultiplaPresenter presenter;
    private List<Object> objects;

    public RecyclerViewAdapterExecucaoMultipla(ExecucaoMultiplaPresenter presenter, List<Object> objects) {
        this.presenter = presenter;
        this.objects = objects;
    }

    public void setItemList(List<Object> objects) {
        this.objects = objects;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object object = objects.get(position);
        String nome;
        if (object instanceof ObjetoProduto) {
            nome = ((ObjetoProduto) object).getProduto();
        } else if (object instanceof CategoriaSubCategoria) {
            nome = ((CategoriaSubCategoria) object).getSubCategoria();
        } else if (object instanceof SubCategoriaMarca) {
            nome = ((SubCategoriaMarca) object).getMarca();
        } else {
            nome = String.valueOf(object);
        }
        holder._nome.setText(nome);
    }

    @Override
    public int getItemCount() {
        return objects == null ? 0 : objects.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _nome;

        ViewHolder(View itemView) {
            super(itemView);
            _nome = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
