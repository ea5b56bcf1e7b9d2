/*
 * Fills one of the horizontal strips nested in each team card with the member's
 * PainelEquipeAfastamento entries, showing each entry's value as one text. The team card adapter
 * creates a new instance on every bind, so the list is fixed for this instance's lifetime. There
 * is no click handling or update method.
 */
package br.com.obtarix.rotas.view.painel.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PainelEquipeAfastamento;
import br.com.obtarix.rotas.view.painel.presenter.PainelEquipePresenter;

import java.util.List;

public class RecyclerViewAdapterPainelEquipeOne extends RecyclerView.Adapter<RecyclerViewAdapterPainelEquipeOne.ViewHolder> {

    private PainelEquipePresenter presenter;

    private List<PainelEquipeAfastamento> objects;
    private List<PainelEquipeAfastamento> objectsList;
    private List<PainelEquipeAfastamento> objectsCopy;

    public RecyclerViewAdapterPainelEquipeOne(PainelEquipePresenter presenter, List<PainelEquipeAfastamento> painelEquipeAfastamentos) {
        this.presenter = presenter;
        this.objects = painelEquipeAfastamentos;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _titulo;

        public ViewHolder(View itemView) {
            super(itemView);
            this._titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_titulo);
        }
    }

    @Override
    public RecyclerViewAdapterPainelEquipeOne.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_painel_equipe_one, parent, false);
        return new RecyclerViewAdapterPainelEquipeOne.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads objectsCopy, which is the constructor's list, so position ranges over it directly.
        PainelEquipeAfastamento painelEquipeAfastamento = objectsCopy.get(position);

        holder._titulo.setText(painelEquipeAfastamento.getValor());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so the strip shows nothing.
        return objectsCopy.size();
    }

}
