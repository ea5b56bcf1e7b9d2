/*
 * Read-only list of LocalApontamento rows, each the stop name over its start and end times, with
 * no click handling.
 */
package br.com.obtarix.ponto.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.ponto.model.LocalApontamento;
import br.com.obtarix.ponto.presenter.PontoPresenter;

/**
 * Intermediate stops of one day, each with its start and end time.
 */
public class RecyclerViewAdapterPontoIntermediario extends RecyclerView.Adapter<RecyclerViewAdapterPontoIntermediario.ViewHolder> {

    private PontoPresenter presenter;
    private List<LocalApontamento> itemList;

    public RecyclerViewAdapterPontoIntermediario(PontoPresenter presenter, List<LocalApontamento> itemList) {
        this.presenter = presenter;
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LocalApontamento apontamento = itemList.get(position);
        holder.text1.setText(apontamento.getApontamento());
        // The start shown is horaSaida and the end is horaChegada, and either one missing shows
        // "--:--", so only horaSaida 10:15 reads "Início 10:15  Término --:--".
        String saida = apontamento.getHoraSaida() != null ? apontamento.getHoraSaida() : "--:--";
        String chegada = apontamento.getHoraChegada() != null ? apontamento.getHoraChegada() : "--:--";
        holder.text2.setText("Início " + saida + "  Término " + chegada);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return itemList == null ? 0 : itemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text1;
        private TextView text2;

        ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(android.R.id.text1);
            text2 = itemView.findViewById(android.R.id.text2);
        }
    }
}
