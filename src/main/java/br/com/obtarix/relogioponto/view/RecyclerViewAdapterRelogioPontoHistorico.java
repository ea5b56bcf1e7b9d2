/*
 * Shows a list of clock-punch records as rows with an icon for the punch type, an optional note,
 * the punch label, the date and the time. The adapter keeps two lists. objectList is the full set
 * given at construction, and the filter searches it. objectListCopy is the list that is counted
 * and bound. ValueFilter computes matches off the UI thread in performFiltering, then swaps
 * objectListCopy in publishResults and redraws the list. setItemList replaces the shown list
 * directly and leaves objectList untouched.
 */
package br.com.obtarix.relogioponto.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.relogioponto.model.RelogioPonto;
import br.com.obtarix.relogioponto.presenter.RelogioPontoPresenter;
import br.com.obtarix.util.enums.EnumTipoBatidaPonto;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterRelogioPontoHistorico extends RecyclerView.Adapter<RecyclerViewAdapterRelogioPontoHistorico.ViewHolder>
        implements Filterable {

    private RelogioPontoPresenter presenter;
    /**
     * Full source list searched by the filter; only the constructor assigns it.
     */
    private List<RelogioPonto> objectList;
    /**
     * Rows actually shown; starts as the very same list object as objectList and is later replaced
     * by setItemList or by a filter result.
     */
    private List<RelogioPonto> objectListCopy;
    private ValueFilter valueFilter;

    public RecyclerViewAdapterRelogioPontoHistorico(RelogioPontoPresenter presenter, List<RelogioPonto> objectList) {
        this.presenter = presenter;
        this.objectList = objectList;
        this.objectListCopy = objectList;
        // Creates the ValueFilter up front so every later getFilter call returns this same
        // instance; the returned value is not used here.
        getFilter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_relogio_ponto_historico, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes the shown list, not the full one, so it stays within the count that
        // getItemCount reports.
        RelogioPonto relogioPonto = objectListCopy.get(position);
        // Maps the stored type id to an enum; a null result skips the icon update, but the texts
        // below are still bound.
        EnumTipoBatidaPonto enumTipoBatidaPonto = EnumTipoBatidaPonto.getIdTipoBatidaPonto(relogioPonto.getIdTipoBatidaPonto());

        if (enumTipoBatidaPonto != null) {
            switch (enumTipoBatidaPonto) {
                case ENTRADA: {
                    holder._app_compat_image_view_marker.setImageDrawable(presenter.getUtilPresenter()
                            .getDrawable(R.drawable.ic_relogio_ponto_entrada_24dp));
                    break;
                }

                case SAIDA: {
                    holder._app_compat_image_view_marker.setImageDrawable(presenter.getUtilPresenter()
                            .getDrawable(R.drawable.ic_relogio_ponto_saida_24dp));
                    break;
                }

                case INICIO_DO_INTERVALO: {
                    holder._app_compat_image_view_marker.setImageDrawable(presenter.getUtilPresenter()
                            .getDrawable(R.drawable.ic_relogio_ponto_inicio_do_intervalo_24dp));
                    break;
                }

                case VOLTA_DO_INTERVALO: {
                    holder._app_compat_image_view_marker.setImageDrawable(presenter.getUtilPresenter()
                            .getDrawable(R.drawable.ic_relogio_ponto_volta_do_intervalo_24dp));
                    break;
                }
            }

        }

        // Both branches are needed because holders are reused across positions; GONE rather than
        // INVISIBLE means rows without a note reserve no space for it.
        if (relogioPonto.getObservacao() != null && !relogioPonto.getObservacao().isEmpty()) {
            holder._app_compat_text_view_observacao.setVisibility(View.VISIBLE);
            holder._app_compat_text_view_observacao.setText(relogioPonto.getObservacao());
        } else {
            holder._app_compat_text_view_observacao.setVisibility(View.GONE);
        }

        holder._app_compat_text_view_ponto.setText(relogioPonto.getTipoBatidaPonto());
        holder._app_compat_text_view_data.setText(relogioPonto.getDataPonto());
        holder._app_compat_text_view_hora.setText(relogioPonto.getHora());
    }

    @Override
    public int getItemCount() {
        return objectListCopy.size();
    }

    public void setItemList(List<RelogioPonto> relogioPontos) {
        // Only the shown list changes; a later filter still searches objectList, so clearing the
        // search brings back the constructor's list, not this one.
        this.objectListCopy = relogioPontos;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_marker;
        private AppCompatTextView _app_compat_text_view_observacao;
        private AppCompatTextView _app_compat_text_view_ponto;
        private AppCompatTextView _app_compat_text_view_data;
        private AppCompatTextView _app_compat_text_view_hora;

        ViewHolder(View itemView) {
            super(itemView);
            _app_compat_image_view_marker = itemView.findViewById(R.id.item_recycler_adapter_relogio_ponto_historico_time_marker);
            _app_compat_text_view_ponto = itemView.findViewById(R.id.item_recycler_adapter_relogio_ponto_historico_app_compat_text_view_ponto);
            _app_compat_text_view_data = itemView.findViewById(R.id.item_recycler_adapter_relogio_ponto_historico_app_compat_text_view_data);
            _app_compat_text_view_hora = itemView.findViewById(R.id.item_recycler_adapter_relogio_ponto_historico_app_compat_text_view_hora);
            _app_compat_text_view_observacao = itemView.findViewById(R.id.item_recycler_adapter_relogio_ponto_historico_app_compat_text_view_observacao);
        }
    }

    // Filters the entries by date, case-insensitively
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the whole objectList unfiltered.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<RelogioPonto> temp = new ArrayList<>();
                for (int i = 0; i < objectList.size(); i++) {
                    RelogioPonto relogioPonto = objectList.get(i);
                    // Both sides are upper-cased and compared as a substring, so a constraint "ab"
                    // keeps an entry whose date text contains "AB", "Ab" or "ab" anywhere.
                    if (relogioPonto.getDataPonto().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        temp.add(relogioPonto);
                    }
                }

                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectList.size();
                results.values = objectList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering; the list is replaced before
            // notifyDataSetChanged so the redraw sees the new count.
            objectListCopy = (ArrayList<RelogioPonto>) results.values;
            notifyDataSetChanged();
        }
    }

}
