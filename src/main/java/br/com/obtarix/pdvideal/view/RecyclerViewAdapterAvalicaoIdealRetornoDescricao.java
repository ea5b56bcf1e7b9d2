/*
 * Binds the descriptive lines of a PDV Ideal evaluation result into rows of a RecyclerView. Each
 * item is either a note message, drawn as coloured text alone, or a description with its value in
 * a rounded badge whose colour depends on getTipoResultadoNota. The list comes from the
 * constructor and can be swapped through setItemList, while the UtilPresenter supplies colours and
 * the resources context.
 */
package br.com.obtarix.pdvideal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoIdealRetornoDescricao;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class RecyclerViewAdapterAvalicaoIdealRetornoDescricao extends RecyclerView.Adapter<RecyclerViewAdapterAvalicaoIdealRetornoDescricao.ViewHolder> {

    /**
     * Backing list. getItemCount reads its size, so the list must not be null when the
     * RecyclerView lays out.
     */
    private List<AvaliacaoIdealRetornoDescricao> retornoDescricao;

    private Context context;

    private UtilPresenter presenter;

    public RecyclerViewAdapterAvalicaoIdealRetornoDescricao(Context context,
                                                            UtilPresenter presenter, List<AvaliacaoIdealRetornoDescricao> avaliacaoIdealRetornoDescricaos) {
        this.retornoDescricao = avaliacaoIdealRetornoDescricaos;
        this.context = context;
        this.presenter = presenter;
    }

    public Context getContext() {
        return context;
    }

    public UtilPresenter getPresenter() {
        return presenter;
    }

    @Override public RecyclerViewAdapterAvalicaoIdealRetornoDescricao.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_recycler_view_adapter_avalicao_ideal_restorno_descricao, parent, false);
        return new RecyclerViewAdapterAvalicaoIdealRetornoDescricao.ViewHolder(view);
    }

    @Override public void onBindViewHolder(RecyclerViewAdapterAvalicaoIdealRetornoDescricao.ViewHolder holder, int position) {
        AvaliacaoIdealRetornoDescricao avaliacaoIdealRetornoDescricao = retornoDescricao.get(position);
        // Note-message rows take their text colour from getColorToHex applied to the item's valor.
        // The value and the badge are made INVISIBLE rather than GONE, so they keep their space in
        // the row.
        if(avaliacaoIdealRetornoDescricao.getTipoMensagemNota()){
            holder._descricao.setText(avaliacaoIdealRetornoDescricao.getDescricao());
            // getDimension already returns pixels
            holder._descricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenter().getContext().getResources().getDimension(R.dimen.sp_8));
            holder._descricao.setTextColor(getPresenter().getColorToHex(avaliacaoIdealRetornoDescricao.getValor()));
            ///Ocultando conteudos para ficar visível somente o texto da nota
            holder._valor.setVisibility(View.INVISIBLE);
            holder._card_view_ll.setVisibility(View.INVISIBLE);
        }else{
            // Recycled holders may have been hidden by a note row
            holder._valor.setVisibility(View.VISIBLE);
            holder._card_view_ll.setVisibility(View.VISIBLE);
            // Regular rows join the description, SPACE, a dash and SPACE, so the text reads as a
            // "description - " prefix next to the value badge.
            holder._descricao.setText(avaliacaoIdealRetornoDescricao.getDescricao()+ UtilPresenter.SPACE +"-"+UtilPresenter.SPACE);
            holder._valor.setText(avaliacaoIdealRetornoDescricao.getValor());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(10);
            drawable.setColor(Color.GREEN);
            drawable.setStroke(1, Color.LTGRAY);
            // Result-note rows get a dark green badge with white text, and other rows use bg_color
            // with black text. Both branches set the background and text colour on every bind, so
            // a recycled holder never keeps the other style.
            if(avaliacaoIdealRetornoDescricao.getTipoResultadoNota()){
                GradientDrawable d = new GradientDrawable();
                d.setShape(GradientDrawable.RECTANGLE);
                d.setCornerRadius(25);
                d.setColor(getPresenter().getColor(R.color.green_800));
                d.setStroke(1, Color.LTGRAY);
                holder._card_view_ll.setBackground(d);
                holder._valor.setTextColor(Color.WHITE);
            }else{
                GradientDrawable d = new GradientDrawable();
                d.setShape(GradientDrawable.RECTANGLE);
                d.setCornerRadius(25);
                d.setColor(getPresenter().getColor(R.color.bg_color));
                d.setStroke(1, Color.LTGRAY);
                holder._card_view_ll.setBackground(d);
                holder._valor.setTextColor(Color.BLACK);
            }
        }
    }

    @Override public int getItemCount() {
        return retornoDescricao.size();
    }

    /**
     * Caches the description text, the value text and the value's badge container found in the row
     * layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView _descricao, _valor;
        LinearLayout _card_view_ll;

        ViewHolder(View itemView) {
            super(itemView);
            _descricao = (AppCompatTextView) itemView
                    .findViewById(R.id.item_recycler_view_adapter_avaliacao_ideal_retorno_descricao);
            _valor = (AppCompatTextView) itemView
                    .findViewById(R.id.item_recycler_view_adapter_avaliacao_ideal_retorno_valor);
            _card_view_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_avaliacao_ideal_retorno_valor_card_view);
        }
    }

    /**
     * Only replaces the list reference. The RecyclerView shows the new items once the adapter is
     * notified of the change.
     */
    public void setItemList(List<AvaliacaoIdealRetornoDescricao> retornoDescricao){
        this.retornoDescricao = retornoDescricao;
    }
}
