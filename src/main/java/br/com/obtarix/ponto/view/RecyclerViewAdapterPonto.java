/*
 * Lists Deslocamento days as a date over entry and exit times, and a tap passes that day to
 * presenter.locais. setItemList only swaps the reference, so a caller must notify the adapter for
 * rows to refresh.
 */
package br.com.obtarix.ponto.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.Deslocamento;
import br.com.obtarix.ponto.presenter.PontoPresenter;

/**
 * History of the punched days (one Deslocamento per day). A tap opens the day's intermediate stops.
 */
public class RecyclerViewAdapterPonto extends RecyclerView.Adapter<RecyclerViewAdapterPonto.ViewHolder> {

    private PontoPresenter presenter;
    private List<Deslocamento> itemList;

    public RecyclerViewAdapterPonto(PontoPresenter presenter, List<Deslocamento> itemList) {
        this.presenter = presenter;
        this.itemList = itemList;
    }

    public void setItemList(List<Deslocamento> itemList) {
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Deslocamento deslocamento = itemList.get(position);
        // Uses the reference date, falling back to the arrival date when it is null.
        holder.text1.setText(deslocamento.getDataReferencia() != null ? deslocamento.getDataReferencia() : deslocamento.getDataChegada());
        // A missing time shows "--:--", so a day with only entry at 08:00 reads "Entrada 08:00
        // Saída --:--".
        String chegada = deslocamento.getHoraChegada() != null ? deslocamento.getHoraChegada() : "--:--";
        String saida = deslocamento.getHoraSaida() != null ? deslocamento.getHoraSaida() : "--:--";
        holder.text2.setText("Entrada " + chegada + "  Saída " + saida);
        // The listener is replaced on each bind, so a recycled row opens the day it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.locais(deslocamento);
            }
        });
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
