/*
 * Binds each MinhaLinhaTempoDetalhe of a fixed list to a row built from one layout with a title
 * text and a description text. The list given to the constructor is used as is; nothing filters or
 * replaces it afterwards.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.MinhaLinhaTempoDetalhe;

import java.util.List;

public class RecyclerViewAdapterDetalhe extends RecyclerView.Adapter<RecyclerViewAdapterDetalhe.ViewHolder> {

    private List<MinhaLinhaTempoDetalhe> minhaLinhaTempoDetalhes;

    public RecyclerViewAdapterDetalhe(List<MinhaLinhaTempoDetalhe> minhaLinhaTempoDetalhes) {
        this.minhaLinhaTempoDetalhes = minhaLinhaTempoDetalhes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detalhe_cod_description, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getNome is shown in the description view and getDescricao in the title view.
        MinhaLinhaTempoDetalhe minhaLinhaTempoDetalhe = minhaLinhaTempoDetalhes.get(position);

        holder._description.setText(minhaLinhaTempoDetalhe.getNome());
        holder._title.setText(minhaLinhaTempoDetalhe.getDescricao());
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so the constructor list must not be null.
        return minhaLinhaTempoDetalhes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView _title;

        TextView _description;

        public ViewHolder(View itemView) {
            super(itemView);

            _title = (TextView) itemView.findViewById(R.id.item_detalhe_cod_description_title);
            _description = (TextView) itemView.findViewById(R.id.item_detalhe_cod_description_description);
        }
    }
}
