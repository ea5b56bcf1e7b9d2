/*
 * Turns a list of DetalheRankingDetalhe records into rows of the detailed achievement layout. Each
 * row shows the indicator, its points and, when the record has one, a date. The constructor points
 * objects, objectsList and objectsCopy at one and the same list. Binding and counting read only
 * objectsCopy, which setItemList swaps out. Icons and date formatting go through
 * presenter.getUtilPresenter(), so the presenter must be set before any row is bound.
 */
package br.com.obtarix.ranking.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.DetalheRankingDetalhe;
import br.com.obtarix.ranking.presenter.RankingPresenter;

import java.util.List;

public class RecyclerViewAdapterDetalheRankingUsuario
        extends RecyclerView.Adapter<RecyclerViewAdapterDetalheRankingUsuario.ViewHolder>{

    /**
     * Source of the drawables and of the date conversion used in onBindViewHolder; it is never
     * null-checked.
     */
    private RankingPresenter presenter;
    private List<DetalheRankingDetalhe> objects;
    private List<DetalheRankingDetalhe> objectsList;
    /**
     * The only list field read after construction; objects and objectsList keep the first list
     * even after setItemList replaces this one.
     */
    private List<DetalheRankingDetalhe> objectsCopy;

    public RecyclerViewAdapterDetalheRankingUsuario(RankingPresenter presenter,
                                                    List<DetalheRankingDetalhe> detalheRankingDetalhes){
        this.presenter = presenter;
        this.objects = detalheRankingDetalhes;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private AppCompatTextView _conquista_detalhada_data;
        private AppCompatTextView _conquista_detalhada_nivel_nome;
        private AppCompatTextView _conquista_detalhada_nivel_ponto;
        private AppCompatImageView _conquista_detalhada_moeda;
        private AppCompatImageView _conquista_detalhada_agenda_icon;
        private LinearLayout _agenda_data_ll;

        public ViewHolder(View itemView) {
            super(itemView);

            _conquista_detalhada_data = itemView.findViewById(R.id.item_recycler_view_adapter_ranking_conquista_detalhada_data);
            _conquista_detalhada_nivel_nome = itemView.findViewById(R.id.item_recycler_view_adapter_ranking_conquista_detalhada_nivel_nome);
            _conquista_detalhada_nivel_ponto = itemView.findViewById(R.id.item_recycler_view_adapter_ranking_conquista_detalhada_nivel_ponto);
            _conquista_detalhada_moeda = itemView.findViewById(R.id.item_recycler_view_adapter_ranking_conquista_detalhada_moeda);
            _conquista_detalhada_agenda_icon = itemView.findViewById(R.id.item_recycler_view_adapter_ranking_conquista_detalhada_agenda_icon);
            _agenda_data_ll = itemView.findViewById(R.id.item_recycler_view_adapter_ranking_conquista_detalhada_agenda_data_ll);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves the attaching to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_adapter_ranking_conquista_detalhado, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position comes from RecyclerView and stays below getItemCount, which is sized from this
        // same list.
        DetalheRankingDetalhe detalheRankingDetalhe = objectsCopy.get(position);

        viewHolder._conquista_detalhada_nivel_nome.setText(detalheRankingDetalhe.getIndicador());
        // getPontos() is turned into text with toString, so a record with null points throws here.
        viewHolder._conquista_detalhada_nivel_ponto.setText(detalheRankingDetalhe.getPontos().toString());

        // Both icons are set on every bind, before the date check, so a row without a date still
        // carries them.
        viewHolder._conquista_detalhada_moeda.setBackground(
                presenter.getUtilPresenter().getDrawable(R.drawable.ic_pontos_ranking_detalhe));
        viewHolder._conquista_detalhada_agenda_icon.setBackground(
                presenter.getUtilPresenter().getDrawable(R.drawable.ic_calendar_ranking_detalhe));

        // Without a date the whole date row is hidden
        if (detalheRankingDetalhe.getData() == null){
            viewHolder._conquista_detalhada_data.setVisibility(View.GONE);
            viewHolder._agenda_data_ll.setVisibility(View.GONE);
        }else {
            // Each view is made visible again here because holders are recycled: a row first bound
            // without a date would otherwise stay GONE when reused for a dated record.
            viewHolder._conquista_detalhada_data.setVisibility(View.VISIBLE);
            viewHolder._conquista_detalhada_moeda.setVisibility(View.VISIBLE);
            viewHolder._conquista_detalhada_agenda_icon.setVisibility(View.VISIBLE);
            viewHolder._agenda_data_ll.setVisibility(View.VISIBLE);
            // The raw date goes through formatISO first and its result through getTimeBR, and that
            // text is what the row shows.
            viewHolder._conquista_detalhada_data.setText(presenter.getUtilPresenter().getTimeBR(
                    presenter.getUtilPresenter().formatISO(detalheRankingDetalhe.getData())));
            viewHolder._conquista_detalhada_moeda.setBackground(
                    presenter.getUtilPresenter().getDrawable(R.drawable.ic_pontos_ranking_detalhe));
            viewHolder._conquista_detalhada_agenda_icon.setBackground(
                    presenter.getUtilPresenter().getDrawable(R.drawable.ic_calendar_ranking_detalhe));
        }
    }

    @Override
    public int getItemCount() {
        // Counted from objectsCopy so the count matches the list that onBindViewHolder indexes.
        return objectsCopy.size();
    }

    /**
     * Only the reference changes: the list is not copied, and this method does not tell the
     * RecyclerView to redraw, so rows already on screen keep their old content until they are
     * bound again.
     */
    public void setItemList(List<DetalheRankingDetalhe> detalheRankingDetalhes){
        objectsCopy = detalheRankingDetalhes;
    }
}
