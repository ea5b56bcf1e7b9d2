/*
 * Shows the detail items of one evaluation history entry as a plain list of names, used as the
 * nested horizontal list inside each row of the history adapter. The list is kept by reference,
 * and every read goes through objectsCopy, which is the same object that was passed in.
 */
package br.com.obtarix.coaching.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.coaching.presenter.LocalCoachingPresenter;
import br.com.obtarix.db.HistoricoAvaliacaoDetalhe;

import java.util.List;

class RecyclerViewAdapterHistoricoAvaliacaoLocalCoachingDetalhe extends RecyclerView.Adapter<RecyclerViewAdapterHistoricoAvaliacaoLocalCoachingDetalhe.ViewHolder> {
    private LocalCoachingPresenter presenter;
    private List<HistoricoAvaliacaoDetalhe> objects;
    private List<HistoricoAvaliacaoDetalhe> objectsList;
    private List<HistoricoAvaliacaoDetalhe> objectsCopy;

    /**
     * All three list fields are assigned the same list, so no copy exists and changes the caller
     * makes to that list are read here.
     */
    public RecyclerViewAdapterHistoricoAvaliacaoLocalCoachingDetalhe(LocalCoachingPresenter presenter, List<HistoricoAvaliacaoDetalhe> historicoAvaliacaoDetalhes) {
        this.presenter = presenter;
        objects = historicoAvaliacaoDetalhes;
        objectsList = objects;
        objectsCopy = objectsList;
    }

    @Override
    public RecyclerViewAdapterHistoricoAvaliacaoLocalCoachingDetalhe.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_historico_avaliacao_detalhe, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding and getItemCount read the same list, so any position RecyclerView passes is
        // within range.
        HistoricoAvaliacaoDetalhe historicoAvaliacaoDetalhe = objectsCopy.get(position);

        holder._avaliacao_titulo.setText(historicoAvaliacaoDetalhe.getNome());
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Holds the single title view, found once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView _avaliacao_titulo;

        public ViewHolder(View itemView) {
            super(itemView);
            _avaliacao_titulo = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_titulo);
        }
    }
}
