/*
 * Shows one history entry's details as a list, each row with a title, a one-line description and a
 * horizontal strip of sub-details. A listener set by the parent adapter is told which detail was
 * tapped. The description view carries its detail as a tag, so a tap reports whatever item the
 * recycled view is bound to at that moment. For every bound row a new
 * RecyclerViewAdapterHistoricoAvaliacaoDetalheSub is built over that detail's sub list and given a
 * listener that does nothing.
 */
package br.com.obtarix.pesquisa.view.visit.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoAvaliacaoDetalhe;
import br.com.obtarix.db.HistoricoAvaliacaoSubDetalhe;
import br.com.obtarix.pesquisa.view.visit.presenter.LocalPesquisaPresenter;

import java.util.List;

public class RecyclerViewAdapterHistoricoAvaliacaoDetalhe extends RecyclerView.Adapter<RecyclerViewAdapterHistoricoAvaliacaoDetalhe.ViewHolder> {

    private LocalPesquisaPresenter presenter;
    private List<HistoricoAvaliacaoDetalhe> objects;
    private List<HistoricoAvaliacaoDetalhe> objectsList;
    /**
     * Same list object as objects and objectsList until setObjectsCopy replaces it; bind and count
     * read only this field.
     */
    private List<HistoricoAvaliacaoDetalhe> objectsCopy;

    /**
     * Most recently built sub adapter; overwritten on every bind.
     */
    private RecyclerViewAdapterHistoricoAvaliacaoDetalheSub recyclerViewAdapterHistoricoAvaliacaoDetalheSub;

    /**
     * Called directly on tap, so it must be set before any description can be clicked.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Changes what bind and count read; nothing here tells the RecyclerView to redraw, so the
     * caller must notify it.
     */
    public void setObjectsCopy(List<HistoricoAvaliacaoDetalhe> historicoAvaliacaoDetalheList) {
        this.objectsCopy = historicoAvaliacaoDetalheList;
    }

    public RecyclerViewAdapterHistoricoAvaliacaoDetalhe(LocalPesquisaPresenter presenter, List<HistoricoAvaliacaoDetalhe> historicoAvaliacaoDetalhes) {
        this.presenter = presenter;
        this.objects = historicoAvaliacaoDetalhes;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
    }

    @Override
    public RecyclerViewAdapterHistoricoAvaliacaoDetalhe.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_historico_avaliacao_detalhe, parent, false);
        return new RecyclerViewAdapterHistoricoAvaliacaoDetalhe.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistoricoAvaliacaoDetalhe historicoAvaliacaoDetalhe = objectsCopy.get(position);

        // Called before the sub list is read in
        // getRecyclerViewAdapterHistoricoAvaliacaoDetalheSub, which resets it again before reading
        // it.
        historicoAvaliacaoDetalhe.resetHistoricoAvaliacaoSubDetalheList();

        holder._text_view_avaliacao_titulo.setText(historicoAvaliacaoDetalhe.getNome());
        holder._text_view_avaliacao_descricao.setText(historicoAvaliacaoDetalhe.getDescricao());

        // Long descriptions are cut to one line ending in an ellipsis; the full text reaches the
        // parent adapter through the click, and that adapter shows it in a dialog.
        holder._text_view_avaliacao_descricao.setSingleLine(true);
        holder._text_view_avaliacao_descricao.setEllipsize(TextUtils.TruncateAt.END);
        // The listener reads the item from the tag at click time instead of capturing the position
        // or item, so a recycled view always reports the detail it currently shows.
        holder._text_view_avaliacao_descricao.setTag(historicoAvaliacaoDetalhe);
        holder._text_view_avaliacao_descricao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick((HistoricoAvaliacaoDetalhe) v.getTag());
            }
        });

        // Title background: green_50 fill, 1px light gray stroke, corner radius 15.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(15f);
        gradientDrawable.setColor(this.presenter.getPresenterUtil().getColor(R.color.green_50));
        gradientDrawable.setStroke(1, Color.LTGRAY);
        gradientDrawable.setCornerRadius(15);
        holder._text_view_avaliacao_titulo.setBackground(gradientDrawable);

        // Container background: white fill with the same stroke and radius as the title.
        GradientDrawable gradientDrawableLL = new GradientDrawable();
        gradientDrawableLL.setCornerRadius(15f);
        gradientDrawableLL.setColor(this.presenter.getPresenterUtil().getColor(R.color.white));
        gradientDrawableLL.setStroke(1, Color.LTGRAY);
        gradientDrawableLL.setCornerRadius(15);
        holder._historico_avaliacao_detalhe_ll.setBackground(gradientDrawableLL);

        // Each bind builds a new sub adapter over this item's sub list, so every row shows its own
        // sub-details.
        this.recyclerViewAdapterHistoricoAvaliacaoDetalheSub = getRecyclerViewAdapterHistoricoAvaliacaoDetalheSub(historicoAvaliacaoDetalhe);
        holder._historico_avaliacao_detalhe_recycler_view.setHasFixedSize(true);
        holder._historico_avaliacao_detalhe_recycler_view.setAdapter(this.recyclerViewAdapterHistoricoAvaliacaoDetalheSub
        );
        // Horizontal layout so sub-details run side by side inside the row.
        holder._historico_avaliacao_detalhe_recycler_view.setLayoutManager(new LinearLayoutManager(this.presenter.getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * The listener that does nothing keeps the sub adapter's listener non-null, since that adapter
     * calls it on tap without checking.
     */
    private RecyclerViewAdapterHistoricoAvaliacaoDetalheSub getRecyclerViewAdapterHistoricoAvaliacaoDetalheSub(HistoricoAvaliacaoDetalhe historicoAvaliacaoDetalhe) {
        historicoAvaliacaoDetalhe.resetHistoricoAvaliacaoSubDetalheList();
        RecyclerViewAdapterHistoricoAvaliacaoDetalheSub recyclerViewAdapterHistoricoAvaliacaoDetalheSub = new RecyclerViewAdapterHistoricoAvaliacaoDetalheSub(presenter, historicoAvaliacaoDetalhe.getHistoricoAvaliacaoSubDetalheList());
        recyclerViewAdapterHistoricoAvaliacaoDetalheSub.setOnItemClickListener(new RecyclerViewAdapterHistoricoAvaliacaoDetalheSub.OnItemClickListener() {
            @Override
            public void onItemClick(HistoricoAvaliacaoSubDetalhe historicoAvaliacaoDetalhe) {
            }
        });
        return recyclerViewAdapterHistoricoAvaliacaoDetalheSub;
    }

    @Override
    public int getItemCount() {
        // Reflects whichever list was last set through the constructor or setObjectsCopy.
        return objectsCopy.size();
    }

    /**
     * Receives the detail whose description was tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(HistoricoAvaliacaoDetalhe historicoAvaliacaoDetalhe);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout _historico_avaliacao_detalhe_ll;
        private TextView _text_view_avaliacao_titulo;
        private TextView _text_view_avaliacao_descricao;
        private RecyclerView _historico_avaliacao_detalhe_recycler_view;

        public ViewHolder(View itemView) {
            super(itemView);
            this._historico_avaliacao_detalhe_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_detalhe_ll);
            this._text_view_avaliacao_titulo = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_titulo);
            this._text_view_avaliacao_descricao = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_descricao);
            this._historico_avaliacao_detalhe_recycler_view = (RecyclerView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_detalhe_recycler_view);
        }
    }
}
