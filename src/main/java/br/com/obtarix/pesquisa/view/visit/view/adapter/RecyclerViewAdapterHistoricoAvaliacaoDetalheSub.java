/*
 * Shows a detail's sub-details as small cards, each with a title and a one-line bold white
 * description on purple backgrounds. Each card's description view carries its item as a tag, and a
 * tap passes that item to the listener set by RecyclerViewAdapterHistoricoAvaliacaoDetalhe. The
 * list shown is the one given to the constructor unless setObjectsCopy replaces it.
 */
package br.com.obtarix.pesquisa.view.visit.view.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoAvaliacaoSubDetalhe;
import br.com.obtarix.pesquisa.view.visit.presenter.LocalPesquisaPresenter;

import java.util.List;

public class RecyclerViewAdapterHistoricoAvaliacaoDetalheSub extends RecyclerView.Adapter<RecyclerViewAdapterHistoricoAvaliacaoDetalheSub.ViewHolder> {

    private LocalPesquisaPresenter presenter;
    private List<HistoricoAvaliacaoSubDetalhe> objects;
    private List<HistoricoAvaliacaoSubDetalhe> objectsList;
    /**
     * References the constructor's list, the same object as objects and objectsList, until
     * setObjectsCopy swaps it.
     */
    private List<HistoricoAvaliacaoSubDetalhe> objectsCopy;


    /**
     * Invoked without a null check when a description is tapped, so one must be set before items
     * can be clicked.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RecyclerViewAdapterHistoricoAvaliacaoDetalheSub(LocalPesquisaPresenter presenter, List<HistoricoAvaliacaoSubDetalhe> historicoAvaliacaoSubDetalheList) {
        this.presenter = presenter;
        this.objects = historicoAvaliacaoSubDetalheList;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
    }

    @Override
    public RecyclerViewAdapterHistoricoAvaliacaoDetalheSub.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_historico_avaliacao_detalhe_sub, parent, false);
        return new RecyclerViewAdapterHistoricoAvaliacaoDetalheSub.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistoricoAvaliacaoSubDetalhe historicoAvaliacaoSubDetalhe = objectsCopy.get(position);
        holder._text_view_avaliacao_titulo.setText(historicoAvaliacaoSubDetalhe.getNome());
        holder._text_view_avaliacao_descricao.setText(historicoAvaliacaoSubDetalhe.getDescricao());

        // White bold text is set on each bind so it reads against the purple_200 container
        // background.
        holder._text_view_avaliacao_descricao.setTextColor(Color.WHITE);
        holder._text_view_avaliacao_descricao.setTypeface(Typeface.DEFAULT_BOLD);

        holder._text_view_avaliacao_descricao.setSingleLine(true);
        holder._text_view_avaliacao_descricao.setEllipsize(TextUtils.TruncateAt.END);
        // The tag holds the bound item so the click handler reports the item the recycled view
        // shows at tap time.
        holder._text_view_avaliacao_descricao.setTag(historicoAvaliacaoSubDetalhe);
        holder._text_view_avaliacao_descricao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick((HistoricoAvaliacaoSubDetalhe) v.getTag());
            }
        });

        // The title background uses purple_100 and the container uses purple_200; both get a 1px
        // light gray stroke and radius 15 and are rebuilt on each bind so rows never share a
        // drawable.
        GradientDrawable gradientDrawableLT = new GradientDrawable();
        gradientDrawableLT.setCornerRadius(15f);
        gradientDrawableLT.setColor(this.presenter.getPresenterUtil().getColor(R.color.purple_100));
        gradientDrawableLT.setStroke(1, Color.LTGRAY);
        gradientDrawableLT.setCornerRadius(15);
        holder._text_view_avaliacao_titulo.setBackground(gradientDrawableLT);

        GradientDrawable gradientDrawableLL = new GradientDrawable();
        gradientDrawableLL.setCornerRadius(15f);
        gradientDrawableLL.setColor(this.presenter.getPresenterUtil().getColor(R.color.purple_200));
        gradientDrawableLL.setStroke(1, Color.LTGRAY);
        gradientDrawableLL.setCornerRadius(15);
        holder._historico_avaliacao_detalhe_ll.setBackground(gradientDrawableLL);
    }

    /**
     * Replaces the list read by bind and count; no redraw is triggered here.
     */
    public void setObjectsCopy(List<HistoricoAvaliacaoSubDetalhe> objectsCopy) {
        this.objectsCopy = objectsCopy;
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Receives the sub-detail whose description was tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(HistoricoAvaliacaoSubDetalhe historicoAvaliacaoDetalhe);
    }

    /**
     * Caches the card's views once per inflated item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout _historico_avaliacao_detalhe_ll;
        private TextView _text_view_avaliacao_titulo;
        private TextView _text_view_avaliacao_descricao;
        private RecyclerView _historico_avaliacao_detalhe_recycler_view;

        public ViewHolder(View itemView) {
            super(itemView);
            this._historico_avaliacao_detalhe_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_detalhe_sub_ll);
            this._text_view_avaliacao_titulo = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_detalhe_sub_titulo);
            this._text_view_avaliacao_descricao = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_detalhe_sub_descricao);
            this._historico_avaliacao_detalhe_recycler_view = (RecyclerView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_detalhe_sub_recycler_view);
        }
    }
}
