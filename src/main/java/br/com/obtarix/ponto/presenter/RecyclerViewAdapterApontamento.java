/*
 * Lists each Valor with a status line built from the current Deslocamento's start and end
 * LocalIntermediario records, and on tap sends that Valor to a PontoTask. Binding and tapping each
 * ask the presenter for the Deslocamento and look up both records by type, so the row's label and
 * the tap's action agree only while the presenter's data stays the same between the two. setItems
 * only swaps the list reference, so a caller must notify the adapter for rows to refresh.
 */
package br.com.obtarix.ponto.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.Deslocamento;
import br.com.obtarix.db.LocalIntermediario;
import br.com.obtarix.db.Valor;
import br.com.obtarix.ponto.model.PontoTask;
import br.com.obtarix.util.enums.EnumTipoLocalIntermediario;

/**
 * Types of intermediate stop offered in the "Tipo Apontamento" dialog. A tap starts the stop
 * (PontoTask 51) or, when it is already started, ends it (PontoTask 52).
 */
public class RecyclerViewAdapterApontamento extends RecyclerView.Adapter<RecyclerViewAdapterApontamento.ViewHolder> {

    private PontoPresenter presenter;
    private List<Valor> items;

    public RecyclerViewAdapterApontamento(PontoPresenter presenter, List<Valor> items) {
        this.presenter = presenter;
        this.items = items;
    }

    public void setItems(List<Valor> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_2 supplies the text1 and text2 views that ViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Valor valor = items.get(position);
        Deslocamento deslocamento = presenter.getDeslocamento();
        // With no Deslocamento both lookups are skipped, so every row reads "Iniciar".
        LocalIntermediario inicio = deslocamento != null ? presenter.getLocalDeslocamento(deslocamento, valor, EnumTipoLocalIntermediario.INICIO.getType()) : null;
        LocalIntermediario termino = deslocamento != null ? presenter.getLocalDeslocamento(deslocamento, valor, EnumTipoLocalIntermediario.TERMINO.getType()) : null;

        holder.text1.setText(valor.getNome());
        // Three states: no start gives "Iniciar", a start without an end gives the running label,
        // and both give a range such as "08:00 - 12:00".
        if (inicio == null) {
            holder.text2.setText("Iniciar");
        } else if (termino == null) {
            holder.text2.setText("Em andamento desde " + inicio.getHora() + " - Finalizar");
        } else {
            holder.text2.setText(inicio.getHora() + " - " + termino.getHora());
        }

        // Each bind sets a new listener, so a recycled view always acts on the Valor it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registrar(valor);
            }
        });
    }

    /**
     * Reads the records again at tap time instead of reusing what the row displayed, and shows an
     * alert instead of registering when no entry time exists yet.
     */
    private void registrar(Valor valor) {
        Deslocamento deslocamento = presenter.getDeslocamento();
        if (deslocamento == null) {
            presenter.dialogInfo("Alerta!", "Registre o horário de entrada antes do apontamento.");
            return;
        }
        LocalIntermediario inicio = presenter.getLocalDeslocamento(deslocamento, valor, EnumTipoLocalIntermediario.INICIO.getType());
        LocalIntermediario termino = presenter.getLocalDeslocamento(deslocamento, valor, EnumTipoLocalIntermediario.TERMINO.getType());
        // A stop that already has both records is refused, so a task only runs to open or to close
        // a stop.
        if (inicio != null && termino != null) {
            presenter.dialogInfo("Alerta!", "Apontamento " + valor.getNome() + " já finalizado.");
            return;
        }
        PontoTask pontoTask = presenter.getActivitty().getTask("Aguarde", "Estamos registrando seu apontamento...");
        // Arguments go as code, presenter, valor, deslocamento, inicio, so inicio is null for code
        // 51 and is the existing start record for code 52.
        pontoTask.execute(Integer.valueOf(inicio == null ? 51 : 52), presenter, valor, deslocamento, inicio);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the two text views so binding does not search the row each time.
     */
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
