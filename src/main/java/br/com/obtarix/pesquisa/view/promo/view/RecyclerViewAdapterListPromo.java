/*
 * Lists executions with each one's code and fill status, and filters them by a substring of the
 * code. Two lists are kept: controladors is the full source, and controladorsFiltro is the list
 * that every position refers to. setItemList points both at the same list. The Filter builds a new
 * controladorsFiltro from controladors in performFiltering, which Android runs on a worker thread,
 * and swaps it in on the UI thread. After that, getItem, onBindViewHolder and getItemCount all
 * read the filtered list. A tap hands the bound execution to the presenter, which then opens its
 * editor.
 */
package br.com.obtarix.pesquisa.view.promo.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import br.com.obtarix.db.Controlador;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.pesquisa.view.promo.presenter.PromoPresenter;

/**
 * Executions (Controlador) of the promotional action at the client, with how far each one is
 * filled. A tap opens the execution for editing; the list can be filtered by its code.
 */
public class RecyclerViewAdapterListPromo extends RecyclerView.Adapter<RecyclerViewAdapterListPromo.ViewHolder> implements Filterable {

    private final PromoPresenter presenter;
    /**
     * Full list that the filter searches; setItemList guarantees it is never null.
     */
    private List<Controlador> controladors;
    /**
     * List that positions index. It starts as the same instance as controladors and is replaced by
     * each published filter result.
     */
    private List<Controlador> controladorsFiltro;

    public RecyclerViewAdapterListPromo(PromoPresenter presenter, List<Controlador> controladors) {
        this.presenter = presenter;
        setItemList(controladors);
    }

    public void setItemList(List<Controlador> controladors) {
        // A null list becomes an empty one, so getItemCount returns 0 and the filter loop runs
        // zero times.
        this.controladors = controladors != null ? controladors : new ArrayList<Controlador>();
        // Sharing the instance drops any earlier filter result, so the list shows unfiltered until
        // the next filter call.
        this.controladorsFiltro = this.controladors;
    }

    /** The execution shown at the position (the swipe reads it). */
    public Controlador getItem(int position) {
        // Reads the filtered list, so after filtering, position 0 is the first match rather than
        // the first execution.
        return controladorsFiltro.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Controlador controlador = controladorsFiltro.get(position);
        // An execution with no code shows its 1-based position instead; position 2 shows "3". In a
        // filtered list this is the position among the matches.
        holder._nome.setText(controlador.getCodigo() != null ? controlador.getCodigo() : String.valueOf(position + 1));
        // Any status other than the two fill states, including null, falls through to "Não
        // preenchido".
        EnumStatusExecucao status = presenter.getStatus(controlador);
        holder._status.setText(status == EnumStatusExecucao.PREENCHIMENTO_COMPLETO ? "Preenchido"
                : status == EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO ? "Incompleto" : "Não preenchido");
        // The listener captures this row's execution. A recycled holder gets a new listener on
        // each bind, so a tap never reaches an earlier row's execution.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The execution must be set before dialogEditor runs, so that the editor opens on
                // the tapped one.
                presenter.setControlador(controlador);
                presenter.dialogEditor();
            }
        });
    }

    @Override
    public int getItemCount() {
        return controladorsFiltro.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query and each code are lowercased with the same default locale, so the
                // match is a case-insensitive substring. "ab" matches the code "XABY". A null or
                // empty constraint keeps every execution.
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
                List<Controlador> filtrados = new ArrayList<>();
                for (Controlador controlador : controladors) {
                    // An execution without a code matches only the empty query.
                    if (query.isEmpty() || (controlador.getCodigo() != null
                            && controlador.getCodigo().toLowerCase(Locale.getDefault()).contains(query))) {
                        filtrados.add(controlador);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtrados;
                results.count = filtrados.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. The new list replaces the old one whole, and
                // notifyDataSetChanged redraws every row from it.
                controladorsFiltro = (List<Controlador>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _nome;
        final TextView _status;

        ViewHolder(View itemView) {
            super(itemView);
            // The two text views of simple_list_item_2 hold the code (text1) and the status
            // (text2).
            _nome = (TextView) itemView.findViewById(android.R.id.text1);
            _status = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
