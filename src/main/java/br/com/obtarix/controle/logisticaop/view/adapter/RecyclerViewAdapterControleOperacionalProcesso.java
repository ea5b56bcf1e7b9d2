/*
 * Shows Processo records as cards, each with date, name, number, detail and a status color, icon
 * and label, and reports taps to a listener. getIdStatusProcesso picks the status look, and a null
 * id is shown as "Iniciado". getStatus separately decides whether a pending-send notice appears. A
 * text filter reads objectsList and replaces objectsCopy, which onBindViewHolder and getItemCount
 * both read. setOnSelectionProcesso must be called before the first tap.
 */
package br.com.obtarix.controle.logisticaop.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.controle.logisticaop.presenter.ControleOperacionalProcessoPresenter;
import br.com.obtarix.db.Processo;
import br.com.obtarix.util.enums.EnumStatusProcesso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterControleOperacionalProcesso extends RecyclerView.Adapter<RecyclerViewAdapterControleOperacionalProcesso.ViewHolder> implements Filterable {

    /**
     * Assigned only in the constructor; the other methods read objectsList and objectsCopy.
     */
    private List<Processo> processos;
    private ControleOperacionalProcessoPresenter presenter;

    public RecyclerViewAdapterControleOperacionalProcesso(ControleOperacionalProcessoPresenter presenter,
                                                          List<Processo> processos) {

        this.presenter = presenter;
        this.processos = processos;
        this.objectsList = processos;
        this.objectsCopy = objectsList;
        // Called only so that valueFilter is created; the returned Filter is ignored.
        getFilter();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a filter the same id can point to another process.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // There is a single layout, so viewType is not passed on.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_controle_operacional_processo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Reads the filtered list, matching the size getItemCount reports.
        final Processo processo = objectsCopy.get(position);

        holder._app_compat_text_view_data.setText(processo.getDataHoraInicio());
        // Null name, number and detail show "-"; the date is set as it comes.
        holder._app_compat_text_view_nome.setText(processo.getNome() == null ? "-" : processo.getNome());
        holder._app_compat_text_view_id.setText(processo.getNumeroProcesso() == null ? "-" : processo.getNumeroProcesso());
        holder._app_compat_text_view_detalhe.setText(processo.getDetalheProcesso() != null ? processo.getDetalheProcesso() : "-");

        // Reset to the arrow first because holders are recycled; the branches below replace it for
        // the three known status ids.
        holder._app_compat_image_view_status.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);

        // A null id shows the process as started, with blue and a pen icon. A non-null id that
        // matches none of the three known ids keeps the arrow and sets no color or label.
        if (processo.getIdStatusProcesso() != null) {

            if (processo.getIdStatusProcesso().equals(EnumStatusProcesso.EM_ANDAMENTO.getType())) {

                holder._card_view_processo_cor.setCardBackgroundColor(presenter.getContext().getResources().getColor(R.color.yellow_200));
                holder._app_compat_image_view_status.setImageResource(R.drawable.ic_in_progress);
                holder._app_compat_text_view_status_nome.setText("Em Andamento");

            } else if (processo.getIdStatusProcesso().equals(EnumStatusProcesso.FINALIZADO.getType())) {

                holder._card_view_processo_cor.setCardBackgroundColor(presenter.getContext().getResources().getColor(R.color.green_200));
                holder._app_compat_image_view_status.setImageResource(R.drawable.ic_finalizado);
                holder._app_compat_text_view_status_nome.setText("Finalizado");

            } else if (processo.getIdStatusProcesso().equals(EnumStatusProcesso.NAO_ENVIADO.getType())) {

                holder._card_view_processo_cor.setCardBackgroundColor(presenter.getContext().getResources().getColor(R.color.red_200));
                holder._app_compat_image_view_status.setImageResource(R.drawable.ic_warnig_send_black);
                holder._app_compat_text_view_status_nome.setText("Não Enviado");
            }

        } else {

            holder._card_view_processo_cor.setCardBackgroundColor(presenter.getContext().getResources().getColor(R.color.blue_200));
            holder._app_compat_image_view_status.setImageResource(R.drawable.ic_mode_edit_pen);
            holder._app_compat_text_view_status_nome.setText("Iniciado");
        }

        // Checked apart from the status id, so any status look can also show the notice; a null
        // status hides it.
        if (processo.getStatus() != null && processo.getStatus().equals(EnumStatusEnvioProcessoAtividade.NAO_ENVIADO.getType())) {
            holder._view_controle_operacional_processo_ll.setVisibility(View.VISIBLE);
            holder._app_compat_text_view_status_envio.setText("O processo será enviado automaticamente\n assim que a conexão com a internet for restabelecida.");
        } else {
            holder._view_controle_operacional_processo_ll.setVisibility(View.GONE);
        }

        // The tag carries this bind's Processo, so the listener passes the process this holder
        // currently shows.
        holder.itemView.setTag(processo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Called without a null check, so setOnSelectionProcesso must have run before any
                // tap.
                onSelectionProcesso.onSelection((Processo) v.getTag());

            }
        });
    }

    /**
     * Callback that receives the tapped Processo.
     */
    public interface onSelectionProcesso {
        void onSelection(Processo myProcesso);
    }

    public onSelectionProcesso onSelectionProcesso;

    public void setOnSelectionProcesso(final onSelectionProcesso onProcessoSelectionListener) {
        this.onSelectionProcesso = onProcessoSelectionListener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, for example after a null was passed to the constructor
        // or to setItemList.
        return (objectsCopy != null) ? objectsCopy.size() : 0;
    }

    /**
     * Static, so it keeps no reference to the adapter; it caches the card's views once per
     * inflation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout _status_ll;

        private CardView _card_view_visible;
        private CardView _card_view_excluir;

        private AppCompatImageView _app_compat_image_view_status;
        private AppCompatTextView _app_compat_text_view_detalhe;
        private AppCompatTextView _app_compat_text_view_data;
        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatTextView _app_compat_text_view_id;
        private AppCompatTextView _app_compat_text_view_status_nome;
        private LinearLayout _view_controle_operacional_processo_ll;
        private AppCompatTextView _app_compat_text_view_status_envio;

        private CardView _card_view_processo_cor;

        ViewHolder(View itemView) {
            super(itemView);

            _status_ll = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_status_ll);

            _card_view_visible = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_card_view_visible);
            _card_view_excluir = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_card_view_excluir);

            _app_compat_image_view_status = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_image_view_status);
            _app_compat_text_view_detalhe = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_text_view_detalhe);
            _app_compat_text_view_data = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_text_view_data);
            _app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_text_view_nome);
            _app_compat_text_view_id = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_text_view_id);

            _app_compat_text_view_status_nome = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_text_view_status_nome);

            _view_controle_operacional_processo_ll = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_ll);
            _app_compat_text_view_status_envio = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_text_view_status_envio);

            _card_view_processo_cor = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_card_view_processo_cor);

        }
    }

    private List<Processo> objectsList;
    private List<Processo> objectsCopy;

    public void setItemList(List<Processo> processoList) {
        // Both fields end up as the same list, with no notify call. The next filter starts from
        // this list.
        this.objectsCopy = processoList;
        this.objectsList = objectsCopy;
    }

    private ValueFilter valueFilter;

    @Override
    public Filter getFilter() {
        // Created lazily, so every getFilter call returns the same instance.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * As with android.widget.Filter, performFiltering runs on a worker thread and publishResults
     * on the UI thread. Only publishResults writes objectsCopy.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            // A null or empty constraint returns objectsList itself, which restores the full list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {

                    Processo processo = objectsList.get(i);

                    // A process matches when any non-null field among name, detail, start hour and
                    // number contains the constraint, ignoring case. For example, "12" matches a
                    // process numbered "A-120" even when its name is null.
                    if ((processo.getNome() != null && processo.getNome().toUpperCase().contains(constraint.toString().toUpperCase()))
                            || (processo.getDetalheProcesso() != null && processo.getDetalheProcesso().toUpperCase().contains(constraint.toString().toUpperCase()))
                            || (processo.getHoraInicio() != null && processo.getHoraInicio().toUpperCase().contains(constraint.toString().toUpperCase()))
                            || (processo.getNumeroProcesso() != null && processo.getNumeroProcesso().toUpperCase().contains(constraint.toString().toUpperCase()))) {
                        temp.add(processo);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            objectsCopy = (ArrayList<Processo>) results.values;
            // Rebinds all rows so the cards show the new objectsCopy.
            notifyDataSetChanged();
        }
    }
}
