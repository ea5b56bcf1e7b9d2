/*
 * Shows a list of chamados as cards and filters them by text. The constructor points chamados,
 * objectsList and objectsCopy at one caller list. Binding and counting read objectsCopy, while
 * ValueFilter always searches objectsList and publishes its result into objectsCopy before
 * notifying the RecyclerView. Tapping a row's status area hands the bound Chamado to the
 * OnItemSelection listener.
 */
package br.com.obtarix.servico.view.chamado.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Chamado;
import br.com.obtarix.servico.view.chamado.presenter.ChamadoPresenter;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterChamados extends RecyclerView.Adapter<RecyclerViewAdapterChamados.ViewHolder> implements Filterable {

    private ChamadoPresenter presenter;
    private List<Chamado> chamados;
    private OnItemSelection onItemSelection;
    /**
     * Source list that the filter searches; it is assigned only in the constructor.
     */
    private List<Chamado> objectsList;
    /**
     * Displayed list, replaced by the filter or by setItemList and read by onBindViewHolder and
     * getItemCount.
     */
    private List<Chamado> objectsCopy;
    private ValueFilter valueFilter;

    public RecyclerViewAdapterChamados(ChamadoPresenter presenter, List<Chamado> chamados) {
        this.presenter = presenter;
        this.chamados = chamados;
        this.objectsList = this.chamados;
        this.objectsCopy = this.objectsList;
        // Creates the filter eagerly; getFilter hands back this same instance on every later call.
        getFilter();
    }

    // ---------------------------------------------------------------------------------------------

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_chamado, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Positions index the displayed, possibly filtered list, not the source list.
        final Chamado chamado = objectsCopy.get(i);

        // getNumeroChamado and getTipoChamado must be non-null, since isEmpty is called on them
        // directly; an empty value shows "-".
        viewHolder._numero_chamado.setText(!chamado.getNumeroChamado().isEmpty() ? chamado.getNumeroChamado() : "-");
        viewHolder._tipo.setText(chamado.getTipoChamado().isEmpty() ? "-" : chamado.getTipoChamado());
        viewHolder._status.setText(chamado.getStatus());

        // One text view holds the sending date, two UtilPresenter.LINE separators, then the
        // description.
        viewHolder._descricao.setText(chamado.getDataEnvio() + UtilPresenter.LINE + UtilPresenter.LINE + chamado.getDescricao());

        // A null or empty completion date hides its row and resets the text, so a recycled holder
        // shows no stale date.
        if (chamado.getDataConclusao() != null && !chamado.getDataConclusao().isEmpty()) {
            viewHolder._data_conclusao_ll.setVisibility(View.VISIBLE);
            viewHolder._data_conclusao.setText(presenter.getPresenterUtil().setFormatDatePT_BR(presenter.getPresenterUtil().formatISO(chamado.getDataConclusao())));
        }
        else {
            viewHolder._data_conclusao_ll.setVisibility(View.GONE);
            viewHolder._data_conclusao.setText(presenter.getContext().getString(R.string.default_hifen));
        }

        if (chamado.getSolucao() != null && !chamado.getSolucao().isEmpty()) {
            viewHolder._solucao_ll.setVisibility(View.VISIBLE);
            viewHolder._solucao.setText(chamado.getSolucao());
        }
        else {
            viewHolder._solucao_ll.setVisibility(View.GONE);
            viewHolder._solucao.setText(presenter.getContext().getString(R.string.default_hifen));
        }

        // getColorToHex turns the status colour string into the card's background colour.
        viewHolder._status_cor.setCardBackgroundColor(presenter.getPresenterUtil().getColorToHex(chamado.getStatusCor()));
        viewHolder._status_icon.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        // The tag carries the Chamado, so a tap passes the item bound at that moment;
        // onItemSelection must be set before any tap.
        viewHolder._status_card_view_ll.setTag(chamado);

        viewHolder._status_card_view_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onSelection(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Swaps only the displayed list; it calls no notify and does not change what the filter
     * searches.
     */
    public void setItemList(List<Chamado> objectsCopy) {
        this.objectsCopy = objectsCopy;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null)
            valueFilter = new ValueFilter();

        return valueFilter;
    }

    // --- <interfaces> ---

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    // --- <classes> ---

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout _status_card_view_ll;
        AppCompatImageView _status_icon;
        CardView _status_cor;
        AppCompatTextView _numero_chamado;
        AppCompatTextView _tipo;
        AppCompatTextView _status;
        AppCompatTextView _descricao;
        LinearLayout _data_conclusao_ll;
        LinearLayout _solucao_ll;
        AppCompatTextView _data_conclusao;
        AppCompatTextView _solucao;

        public ViewHolder (View itemView) {
            super(itemView);

            _status_card_view_ll = itemView.findViewById(R.id.item_recycler_adapter_chamado_status_card_view_ll);
            _status_icon = itemView.findViewById(R.id.item_recycler_adapter_chamado_status_card_view);
            _status_cor = itemView.findViewById(R.id.item_recyler_adapter_chamado_status_cor);

            _numero_chamado = itemView.findViewById(R.id.item_recycler_adapter_chamado_app_compat_text_view_id_chamado);
            _tipo = itemView.findViewById(R.id.item_recycler_adapter_chamado_app_compat_text_view_tipo);
            _status = itemView.findViewById(R.id.item_recycler_adapter_chamado_app_compat_text_view_status);
            _descricao = itemView.findViewById(R.id.item_recycler_adapter_chamado_app_compat_text_view_descricao);

            _data_conclusao_ll = itemView.findViewById(R.id.chamado_data_conclusao_ll);
            _solucao_ll = itemView.findViewById(R.id.chamado_solucao_ll);
            _data_conclusao = itemView.findViewById(R.id.item_recycler_adapter_chamado_app_compat_text_view_data_conclusao);
            _solucao = itemView.findViewById(R.id.item_recycler_adapter_chamado_app_compat_text_view_solucao);
        }

    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Android runs this on a worker thread. Example: the constraint "abe" against the
            // status "Aberto" compares "ABERTO" with "ABE" and keeps the chamado. A match in
            // either descricao or status is enough, and both must be non-null.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {
                    Chamado chamado = objectsList.get(i);

                    if (chamado.getDescricao().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            chamado.getStatus().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(chamado);
                    }

                }

                results.count = temp.size();
                results.values = temp;
            }
            else {
                results.count = objectsList.size();
                results.values = objectsList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the result replaces the displayed list and the whole list is
            // redrawn.
            objectsCopy = (ArrayList<Chamado>) results.values;
            notifyDataSetChanged();
        }
    }
}
