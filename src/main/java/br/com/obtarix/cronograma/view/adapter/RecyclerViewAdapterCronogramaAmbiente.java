/*
 * Shows each environment of a schedule as a two-line row with its name and task count, filters the
 * rows by name, and on tap passes the environment and the chosen task to the presenter for QR
 * scanning. It keeps a full list and a shown list. The constructor and setItemList point both at
 * the same list, while filtrar rebuilds only the shown one from the full one. Binding and counting
 * read the shown list, so adapter positions refer to it.
 */
package br.com.obtarix.cronograma.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.cronograma.presenter.CronogramaListPresenter;
import br.com.obtarix.db.FacilitiesCronograma;
import br.com.obtarix.db.FacilitiesCronogramaTarefas;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Environments of the client's schedule with their number of tasks. A tap offers the tasks; the
 * chosen one (or any, with "Ler QR Code") is then read by QR code.
 */
public class RecyclerViewAdapterCronogramaAmbiente extends RecyclerView.Adapter<RecyclerViewAdapterCronogramaAmbiente.ViewHolder> {

    private CronogramaListPresenter presenter;
    /**
     * The full list that every filter starts from.
     */
    private List<FacilitiesCronograma> objectList;
    /**
     * The list actually displayed; it is the same reference as objectList until a non-empty filter
     * replaces it with a new ArrayList.
     */
    private List<FacilitiesCronograma> objectListCopy;

    public RecyclerViewAdapterCronogramaAmbiente(CronogramaListPresenter presenter, List<FacilitiesCronograma> objectList) {
        this.presenter = presenter;
        this.objectList = objectList;
        this.objectListCopy = objectList;
    }

    /**
     * Replaces both lists, so any active filter is dropped and the whole new list is shown.
     */
    public void setItemList(List<FacilitiesCronograma> facilitiesCronogramas) {
        this.objectList = facilitiesCronogramas;
        this.objectListCopy = facilitiesCronogramas;
        notifyDataSetChanged();
    }

    /**
     * Filters objectList rather than the current shown list, so each call starts from all items:
     * typing "sal" then "sala" checks every environment again.
     */
    public void filtrar(String texto) {
        // Null or empty text restores the full list without copying it.
        if (texto == null || texto.isEmpty()) {
            objectListCopy = objectList;
        } else {
            List<FacilitiesCronograma> temp = new ArrayList<>();
            for (FacilitiesCronograma facilitiesCronograma : objectList) {
                // The name and the text are both upper-cased, so the match ignores case: "sala"
                // matches "Sala 2" because "SALA 2" contains "SALA". Entries with a null name
                // never match.
                if (facilitiesCronograma.getNome() != null && facilitiesCronograma.getNome().toUpperCase().contains(texto.toUpperCase())) {
                    temp.add(facilitiesCronograma);
                }
            }
            objectListCopy = temp;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the platform two-line item layout, whose text1 and text2 views the ViewHolder looks
        // up.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FacilitiesCronograma facilitiesCronograma = objectListCopy.get(position);
        final List<FacilitiesCronogramaTarefas> tarefas = facilitiesCronograma.getFacilitiesCronogramaTarefasList();
        holder.text1.setText(facilitiesCronograma.getNome());
        // An empty task list shows "0 tarefa(s)".
        holder.text2.setText(tarefas.size() + " tarefa(s)");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no tasks there is nothing to pick, so the presenter only shows an alert and
                // no dialog opens.
                if (tarefas.isEmpty()) {
                    presenter.dialog("Alerta!", "Não há tarefas neste ambiente.");
                    return;
                }
                List<String> nomes = new ArrayList<>();
                // Index 0 is the scan-any entry, which shifts each task one place: tasks [A, B]
                // become ["Ler QR Code", A, B].
                nomes.add("Ler QR Code");
                for (FacilitiesCronogramaTarefas tarefa : tarefas) {
                    nomes.add(tarefa.getTarefa());
                }
                new MaterialDialog.Builder(v.getContext())
                        .title(facilitiesCronograma.getNome())
                        .items(nomes)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Undoes the shift. Picking B gives which = 2, so tarefas.get(1)
                                // is B. Picking index 0 passes a null task, meaning no particular
                                // task.
                                presenter.scan(facilitiesCronograma, which == 0 ? null : tarefas.get(which - 1));
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null shown list counts as empty instead of failing.
        return objectListCopy == null ? 0 : objectListCopy.size();
    }

    /**
     * Caches the two text views so binding does not search the row again.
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
