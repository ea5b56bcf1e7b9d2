/*
 * Binds a list of evaluation history entries into rows. Each row has a name, a date, an optional
 * observation and a nested vertical list of that entry's details. For every bound row it builds a
 * fresh RecyclerViewAdapterHistoricoAvaliacaoDetalhe, which in turn builds a
 * RecyclerViewAdapterHistoricoAvaliacaoDetalheSub for each detail row, so the three adapters form
 * a three-level tree driven from onBindViewHolder. Taps on a detail's description reach the
 * presenter through a listener this adapter installs, which opens a status dialog titled with the
 * parent entry's name.
 */
package br.com.obtarix.pesquisa.view.visit.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.db.HistoricoAvaliacaoDetalhe;
import br.com.obtarix.pesquisa.view.visit.presenter.LocalPesquisaPresenter;
import br.com.obtarix.util.enums.EnumTipoHistorico;

import java.util.List;

public class RecyclerViewAdapterHistoricoAvaliacao extends RecyclerView.Adapter<RecyclerViewAdapterHistoricoAvaliacao.ViewHolder> {

    /**
     * Supplies the activity for the nested layout managers, color lookups, date formatting and the
     * status dialog.
     */
    private LocalPesquisaPresenter presenter;
    /**
     * objects, objectsList and objectsCopy all reference the same list given to the constructor
     * and no copy is made, so binding and counting see whatever the caller has done to that list.
     */
    private List<HistoricoAvaliacao> objects;
    private List<HistoricoAvaliacao> objectsList;
    private List<HistoricoAvaliacao> objectsCopy;
    /**
     * Holds the nested adapter built most recently; each bind overwrites it, so it does not belong
     * to any particular row.
     */
    private RecyclerViewAdapterHistoricoAvaliacaoDetalhe recyclerViewAdapterHistoricoAvaliacaoDetalhe;

    public RecyclerViewAdapterHistoricoAvaliacao(LocalPesquisaPresenter presenter, List<HistoricoAvaliacao> historicoAvaliacaos) {
        this.presenter = presenter;
        this.objects = historicoAvaliacaos;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
    }

    @Override
    public RecyclerViewAdapterHistoricoAvaliacao.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_historico_avaliacao, parent, false);
        return new RecyclerViewAdapterHistoricoAvaliacao.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterHistoricoAvaliacao.ViewHolder holder, int position) {
        HistoricoAvaliacao historicoAvaliacao = objectsCopy.get(position);

        // Runs before the detail list is read when the nested adapter is built below, so that
        // adapter sees the list as it stands after the reset.
        historicoAvaliacao.resetHistoricoAvaliacaoDetalheList();

        holder._avaliacao_titulo_nome.setText(historicoAvaliacao.getNome());

        // A missing date shows "-"; otherwise the date goes through formatISO and then getTimeBR
        // on the presenter's utility object.
        if (historicoAvaliacao.getData() != null) {
            holder._avaliacao_data.setText(this.presenter.getPresenterUtil().getTimeBR(presenter.getPresenterUtil().formatISO(historicoAvaliacao.getData())));
        } else {
            holder._avaliacao_data.setText("-");
        }

        // A new drawable is created on each bind so rows do not share one mutable background; it
        // uses the orange_200 color with a 2px black stroke.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(new float[]{8f, 8f, 0f, 0f, 0f, 0f, 8f, 8f});
        gradientDrawable.setColor(this.presenter.getPresenterUtil().getColor(R.color.orange_200));
        gradientDrawable.setStroke(2 , Color.BLACK);
        gradientDrawable.setCornerRadius(15);
        holder._avaliacao_descricao_icone.setBackground(gradientDrawable);

        // Only the two known history types set visibility; for any other type the description and
        // icon keep whatever a previous bind left on the recycled holder.
        if (historicoAvaliacao.getIdTipoHistorico().equals(EnumTipoHistorico.OBSERVACAO_CLIENTE.getType())) {
            holder._avaliacao_descricao.setVisibility(View.VISIBLE);
            holder._avaliacao_descricao_icone.setVisibility(View.VISIBLE);
            // An empty observation shows a fixed placeholder instead of blank text.
            if (!historicoAvaliacao.getObservacao().isEmpty()) {
                holder._avaliacao_descricao.setText(historicoAvaliacao.getObservacao());
            } else {
                holder._avaliacao_descricao.setText("Não há observação.");
            }
        } else if (historicoAvaliacao.getIdTipoHistorico().equals(EnumTipoHistorico.PDV_PESQUISA.getType())) {
            holder._avaliacao_descricao.setVisibility(View.GONE);
            holder._avaliacao_descricao_icone.setVisibility(View.GONE);
        }

        // popular recycler view
        RecyclerViewAdapterHistoricoAvaliacaoDetalhe recyclerViewAdapterHistoricoAvaliacaoDetalhe = getRecyclerViewAdapterHistoricoAvaliacaoDetalhe(historicoAvaliacao);
        // Each row gets its own adapter over its own detail list, so recycled rows never show
        // another entry's details.
        holder._historico_recycler_view.setAdapter(recyclerViewAdapterHistoricoAvaliacaoDetalhe);

        holder._historico_recycler_view.setHasFixedSize(true);
        // Uses a vertical layout inside each row, created with the presenter's activity as
        // context.
        holder._historico_recycler_view.setLayoutManager(new LinearLayoutManager(presenter.getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Builds the nested adapter and installs the listener it calls without a null check. The
     * listener captures this entry, so a tap passes this entry's name and the tapped detail's
     * description to presenter.dialogStatus.
     */
    private RecyclerViewAdapterHistoricoAvaliacaoDetalhe getRecyclerViewAdapterHistoricoAvaliacaoDetalhe(HistoricoAvaliacao historicoAvaliacao) {
        recyclerViewAdapterHistoricoAvaliacaoDetalhe = new RecyclerViewAdapterHistoricoAvaliacaoDetalhe(presenter, historicoAvaliacao.getHistoricoAvaliacaoDetalheList());
        recyclerViewAdapterHistoricoAvaliacaoDetalhe.setOnItemClickListener(new RecyclerViewAdapterHistoricoAvaliacaoDetalhe.OnItemClickListener() {
            @Override
            public void onItemClick(HistoricoAvaliacaoDetalhe historicoAvaliacaoDetalhe) {
                presenter.dialogStatus(historicoAvaliacao.getNome(), historicoAvaliacaoDetalhe.getDescricao());
            }
        });
        return recyclerViewAdapterHistoricoAvaliacaoDetalhe;
    }

    @Override
    public int getItemCount() {
        // Size of the caller's list at the moment of the call.
        return objectsCopy.size();
    }

    /**
     * Looks up the row's views once per inflated row so rebinding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView _avaliacao_titulo_nome;
        private TextView _avaliacao_data;
        private TextView _avaliacao_descricao;
        private ImageView _avaliacao_descricao_icone;
        private RecyclerView _historico_recycler_view;

        public ViewHolder(View itemView) {
            super(itemView);
            this._avaliacao_titulo_nome = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_titulo_nome);
            this._avaliacao_data = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_data);
            this._avaliacao_descricao = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_descricao);
            this._avaliacao_descricao_icone = (ImageView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_descricao_icone);
            this._historico_recycler_view = (RecyclerView) itemView.findViewById(R.id.item_recylcer_view_adapter_historico_recycler_view);
        }
    }
}
