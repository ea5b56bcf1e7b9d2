/*
 * Binds a list of mixed item objects to two-line rows. The first line shows a name chosen by the
 * object's runtime type, and the second shows the fill state the presenter reports for that
 * position. Each row keeps its object as the view tag, and the click listener reads the tag back,
 * so the callback receives the object bound most recently even after the row is recycled.
 * setItemList only swaps the list reference; RecyclerView shows the new list only after a later
 * notify call.
 */
package br.com.obtarix.pesquisa.view.generica.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.pesquisa.view.generica.presenter.ExecucaoGenericoPresenter;

/**
 * Items of the generic execution form (ExecucaoGenericoPresenter keeps it with
 * setAdapter/getAdapter): the item's name and its fill state; a tap hands the item to
 * OnItemSelection.
 */
public class RecyclerViewAdapterExecucaoGenerica extends RecyclerView.Adapter<RecyclerViewAdapterExecucaoGenerica.ViewHolder> {

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    private final ExecucaoGenericoPresenter presenter;
    /**
     * May be null, in which case getItemCount reports zero and nothing is bound.
     */
    private List<Object> objects;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterExecucaoGenerica(ExecucaoGenericoPresenter presenter, List<Object> objects) {
        this.presenter = presenter;
        this.objects = objects;
    }

    public void setItemList(List<Object> objects) {
        this.objects = objects;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the platform two-line list layout, whose text1 and text2 views ViewHolder looks up.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object object = objects.get(position);
        String nome;
        // ObjetoProduto shows its product, CategoriaSubCategoria its subcategory, and
        // SubCategoriaMarca its brand. Any other object goes through String.valueOf, so a null
        // entry reads 'null'.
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
        // The status is looked up by position, so the presenter's status data must stay in the
        // same order as this list. PREENCHIMENTO_COMPLETO shows 'Respondido',
        // PREENCHIMENTO_INCOMPLETO shows 'Incompleto', and any other value, including null, shows
        // 'Não respondido'.
        EnumStatusExecucao status = presenter.getStatus(position);
        holder._status.setText(status == EnumStatusExecucao.PREENCHIMENTO_COMPLETO ? "Respondido"
                : status == EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO ? "Incompleto" : "Não respondido");
        holder.itemView.setTag(object);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelection != null) {
                    onItemSelection.onSelection(v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return objects == null ? 0 : objects.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _nome;
        final TextView _status;

        ViewHolder(View itemView) {
            super(itemView);
            _nome = (TextView) itemView.findViewById(android.R.id.text1);
            _status = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
