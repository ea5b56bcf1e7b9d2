/*
 * Shows evaluation status tabs in a RecyclerView, colours each tab from its own hex colour, and
 * marks one tab as selected. statusAvaliacaoList holds the selected tab's status id. A tap
 * replaces that id, rebinds every row so the highlight moves, and then reports the tab to the
 * OnItemSelection listener. The displayed list (objectsCopy) starts as the constructor list, and
 * ValueFilter searches that source by name or status id before publishResults swaps the result in.
 * The presenter's util converts the colours.
 */
package br.com.obtarix.relatorioavaliacao.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.TabAvaliacao;
import br.com.obtarix.relatorioavaliacao.presenter.RelatorioAvaliacaoListPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterTabRelatorioAvaliacao extends RecyclerView.Adapter<RecyclerViewAdapterTabRelatorioAvaliacao.ViewHolder> implements Filterable {
    private List<TabAvaliacao> objectsList;
    private List<TabAvaliacao> objectsCopy;
    private List<TabAvaliacao> objects;
    private OnItemSelection onItemSelection;
    private RelatorioAvaliacaoListPresenter presenter;
    private ValueFilter valueFilter;
    /**
     * Ids of selected statuses. It is empty at start, so no tab is highlighted until the first
     * tap, and each tap leaves exactly one id in it. contains compares with equals, so a boxed id
     * matches by value.
     */
    List<Integer> statusAvaliacaoList = new ArrayList<>();

    public interface OnItemSelection {
        void onClickActionTabAvaliacao(TabAvaliacao item);
    }

    public RecyclerViewAdapterTabRelatorioAvaliacao(RelatorioAvaliacaoListPresenter presenter, List<TabAvaliacao> tabAvaliacaoList) {
        this.presenter = presenter;
        objects = tabAvaliacaoList;
        objectsList = objects;
        objectsCopy = objectsList;
        // Creates the ValueFilter once so that getFilter returns the same instance afterwards.
        getFilter();
    }

    public RelatorioAvaliacaoListPresenter getPresenter() {
        return presenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView _card_view_tab;
        private CardView _card_view_name;
        private AppCompatTextView _app_compat_text_view_status_nome;

        public ViewHolder(View itemView) {
            super(itemView);

            _card_view_tab = (CardView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_relatorio_avaliacao_card_tab);
            _card_view_name = (CardView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_relatorio_avaliacao_card_name);
            _app_compat_text_view_status_nome = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_relatorio_avaliacao_app_compat_text_view_nome);

        }
    }

    public void setOnItemSelection(RecyclerViewAdapterTabRelatorioAvaliacao.OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public RecyclerViewAdapterTabRelatorioAvaliacao.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_tab_relatorio_avaliacao, parent, false);
        return new RecyclerViewAdapterTabRelatorioAvaliacao.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TabAvaliacao tabAvaliacao;
        // Indexes the displayed list, which may be a filtered subset of objectsList.
        tabAvaliacao = objectsCopy.get(position);

        holder._app_compat_text_view_status_nome.setText(tabAvaliacao.getNome());
        // The outer card always takes the tab's own colour, whether or not the tab is selected.
        holder._card_view_tab.setCardBackgroundColor(getPresenter()
                .getPresenterUtil()
                .getColorToHex(tabAvaliacao.getCor()));

        // Highlight the currently selected status tab
        if(statusAvaliacaoList.contains(tabAvaliacao.getIdStatusAvaliacao())) {
            // In a selected tab the name card takes the tab colour and the text turns white, so
            // the text stays visible on the colour.
            holder._card_view_name.setCardBackgroundColor(getPresenter().getPresenterUtil().getColorToHex(tabAvaliacao
                    .getCor()));
            holder._app_compat_text_view_status_nome.setTextColor(Color.WHITE);
        } else {
            // Unselected tabs get a white name card with black text. Both branches set both
            // values, so a recycled row never keeps an old highlight.
            holder._card_view_name.setCardBackgroundColor(Color.WHITE);
            holder._app_compat_text_view_status_nome.setTextColor(Color.BLACK);
        }

        // The tag is refreshed on each bind, so the click handler reads the tab the row currently
        // shows.
        holder.itemView.setTag(tabAvaliacao);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TabAvaliacao selectedTab = (TabAvaliacao) view.getTag();
                // Clearing before adding keeps a single selection. For example, tapping id 3 after
                // id 1 leaves the list as [3].
                statusAvaliacaoList.clear();
                statusAvaliacaoList.add(selectedTab.getIdStatusAvaliacao());
                // Rebinds every visible row so that both the old and the new tab repaint with
                // their new colours.
                notifyDataSetChanged();
                // The listener is called after the highlight update and without a null check, so
                // setOnItemSelection must be called before any tap.
                onItemSelection.onClickActionTabAvaliacao(selectedTab);
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    public void setItemList(List<TabAvaliacao> tabAvaliacaoList) {
        // Swaps only the displayed list and does not notify, so the caller's next notify call
        // shows the change.
        objectsCopy = tabAvaliacaoList;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint publishes the whole source list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    TabAvaliacao tabAvaliacao = objectsList.get(i);
                    // The name is matched case-insensitively, and the status id is matched as a
                    // substring of its decimal text. For example, "2" keeps tabs with ids 2, 12 or
                    // 21.
                    if (tabAvaliacao.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            tabAvaliacao.getIdStatusAvaliacao().toString().contains(constraint.toString().toUpperCase())) {
                        temp.add(tabAvaliacao);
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
            // Sets the filter result as the displayed list and redraws. The selection in
            // statusAvaliacaoList is kept even if its tab is filtered out.
            objectsCopy = (List<TabAvaliacao>) results.values;
            notifyDataSetChanged();
        }
    }
}
