/*
 * Displays a list of evaluation history entries, each as a card with a name, a formatted date, an
 * optional observation block and a nested horizontal list of detail items. The constructor stores
 * the given list in three fields that all point at the same list object, and binding and counting
 * read through objectsCopy. Each bind builds a fresh detail adapter from the entry's detail list
 * and hands it to the row's inner RecyclerView, so the nested list is rebuilt whenever a row is
 * rebound.
 */
package br.com.obtarix.coaching.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.coaching.presenter.LocalCoachingPresenter;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.util.enums.EnumTipoHistorico;

import java.util.List;

public class RecyclerViewAdapterHistoricoAvaliacaoLocalCoaching extends RecyclerView.Adapter<RecyclerViewAdapterHistoricoAvaliacaoLocalCoaching.ViewHolder> {
    private LocalCoachingPresenter presenter;
    private List<HistoricoAvaliacao> objects;
    private List<HistoricoAvaliacao> objectsList;
    private List<HistoricoAvaliacao> objectsCopy;

    /**
     * No copy is made, so the caller's list and all three list fields are one object.
     */
    public RecyclerViewAdapterHistoricoAvaliacaoLocalCoaching(LocalCoachingPresenter presenter, List<HistoricoAvaliacao> historicoAvaliacaos) {
        this.presenter = presenter;
        objects = historicoAvaliacaos;
        objectsList = objects;
        objectsCopy = objectsList;
    }

    @Override
    public RecyclerViewAdapterHistoricoAvaliacaoLocalCoaching.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_historico_avaliacao, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from RecyclerView and stays below getItemCount, which reads the same
        // objectsCopy list.
        HistoricoAvaliacao historicoAvaliacao = objectsCopy.get(position);

        holder._avaliacao_titulo_nome.setText(historicoAvaliacao.getNome());
        // The stored date goes first through the presenter util's formatISO, and that result goes
        // through getTimeBR before it is shown.
        holder._avaliacao_data.setText(presenter.getPresenterUtil().getTimeBR(presenter.getPresenterUtil().formatISO(historicoAvaliacao.getData())));

        GradientDrawable drawable = new GradientDrawable();
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so {8,8,0,0,0,0,8,8} rounds only the two left corners by 8 pixels.
        drawable.setCornerRadii(new float[]{8,8,0,0,0,0,8,8});

        // A new drawable is built on every bind instead of being shared between rows.
        holder._avaliacao_descricao_icone.setBackground(drawable);
        // Client observation entries show the description and its icon, with a fixed placeholder
        // text when the observation is empty; point-of-sale coaching entries hide both views.
        if (historicoAvaliacao.getIdTipoHistorico().equals(EnumTipoHistorico.OBSERVACAO_CLIENTE.getType())) {
            holder._avaliacao_descricao.setVisibility(View.VISIBLE);
            holder._avaliacao_descricao_icone.setVisibility(View.VISIBLE);
            if (!historicoAvaliacao.getObservacao().isEmpty()) {
                holder._avaliacao_descricao.setText(historicoAvaliacao.getObservacao());
            } else {
                holder._avaliacao_descricao.setText("Não há observação.");
            }
        } else if (historicoAvaliacao.getIdTipoHistorico().equals(EnumTipoHistorico.PDV_COACHING.getType())) {
            holder._avaliacao_descricao.setVisibility(View.GONE);
            holder._avaliacao_descricao_icone.setVisibility(View.GONE);
        }

        // A new detail adapter and a new horizontal LinearLayoutManager are set on every bind;
        // setHasFixedSize tells the inner list that its own size does not depend on the adapter
        // contents.
        holder._historico_recycler_view.setAdapter(new RecyclerViewAdapterHistoricoAvaliacaoLocalCoachingDetalhe(presenter, historicoAvaliacao.getHistoricoAvaliacaoDetalheList()));
        holder._historico_recycler_view.setHasFixedSize(true);
        holder._historico_recycler_view.setLayoutManager(new LinearLayoutManager(presenter.getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Caches the row's child views once, when the row is inflated, so binding does no repeated
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView _avaliacao_titulo_nome;
        private TextView _avaliacao_data;
        private TextView _avaliacao_descricao;
        private ImageView _avaliacao_descricao_icone;
        private RecyclerView _historico_recycler_view;

        public ViewHolder(View itemView) {
            super(itemView);
            _avaliacao_titulo_nome = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_titulo_nome);
            _avaliacao_data = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_data);
            _avaliacao_descricao = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_descricao);
            _avaliacao_descricao_icone = (ImageView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_descricao_icone);
            _historico_recycler_view = (RecyclerView) itemView.findViewById(R.id.item_recylcer_view_adapter_historico_recycler_view);
        }
    }
}
