/*
 * Shows a list of PeriodoAtividade items as tappable rows and keeps at most one of them marked as
 * chosen. The chosen row is remembered by the item's toString text in hashSet. onBindViewHolder
 * paints a row orange with its date when that text is in the set, and gray with a placeholder
 * string otherwise. A click replaces the set's content with the tapped item and hands that item to
 * the OnItemSelection listener, which must be set before any row is clicked.
 */
package br.com.obtarix.lead.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.lead.model.PeriodoAtividade;
import br.com.obtarix.lead.presenter.TimeLeadPresenter;

import java.util.LinkedHashSet;
import java.util.List;

public class RecylcerViewAdapterPeriodoAtividade extends RecyclerView.Adapter<RecylcerViewAdapterPeriodoAtividade.ViewHolder> {

    private TimeLeadPresenter presenter;
    private OnItemSelection onItemSelection;
    private List<PeriodoAtividade> periodos;
    /**
     * Holds the toString text of the chosen period. The click handler clears it before adding, so
     * it has zero or one entry, and every period whose text matches that entry is shown as chosen.
     */
    private LinkedHashSet<String> hashSet = new LinkedHashSet<>();

    public RecylcerViewAdapterPeriodoAtividade(TimeLeadPresenter presenter, List<PeriodoAtividade> periodos) {
        this.presenter = presenter;
        this.periodos = periodos;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public interface OnItemSelection {
        void onSelection(PeriodoAtividade periodoAtividade);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_periodo_atividade, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        PeriodoAtividade periodoAtividade = periodos.get(i);
        // Matching is by text, not by identity or position, so the highlight follows the item if
        // the list is reordered.
        if (hashSet.contains(periodoAtividade.toString())) {
            viewHolder._card_view_periodo_ll.setBackgroundColor(presenter.getPresenterUtil().getColor(R.color.orange_800));
            viewHolder._app_compat_checked_text_view_periodo.setTextColor(presenter.getPresenterUtil().getColor(R.color.white));
            viewHolder._app_compat_checked_text_view_data.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            viewHolder._app_compat_checked_text_view_data.setText(periodoAtividade.getData());
        } else {
            viewHolder._card_view_periodo_ll.setBackgroundColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
            viewHolder._app_compat_checked_text_view_periodo.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            viewHolder._app_compat_checked_text_view_data.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            viewHolder._app_compat_checked_text_view_data.setText(presenter.getContext().getString(R.string.default_hifen));
        }
        viewHolder._app_compat_checked_text_view_periodo.setText(periodoAtividade.getNome());
        // The click handler reads the item back from this tag rather than capturing the position,
        // so a recycled row reports the item it was last bound to.
        viewHolder.itemView.setTag(periodoAtividade);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PeriodoAtividade periodoAtividade = (PeriodoAtividade) view.getTag();
                // Clearing first keeps the selection single. No row is redrawn here; the new
                // colors appear only when rows are bound again.
                hashSet.clear();
                hashSet.add(periodoAtividade.toString());
                onItemSelection.onSelection(periodoAtividade);
            }
        });
    }

    @Override
    public int getItemCount() {
        return periodos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout _card_view_periodo_ll;
        private AppCompatCheckedTextView _app_compat_checked_text_view_periodo;
        private AppCompatTextView _app_compat_checked_text_view_data;

        ViewHolder(View itemView) {
            super(itemView);
            _card_view_periodo_ll = itemView.findViewById(R.id.item_recycler_adapter_tipo_periodo_ll);
            _app_compat_checked_text_view_periodo = itemView.findViewById(R.id.item_recycler_adapter_app_compat_text_view_periodo);
            _app_compat_checked_text_view_data = itemView.findViewById(R.id.item_recycler_adapter_app_compat_text_view_data);
        }
    }
}
