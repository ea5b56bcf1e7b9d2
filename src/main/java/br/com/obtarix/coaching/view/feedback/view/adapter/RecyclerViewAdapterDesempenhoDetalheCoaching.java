/*
 * Binds performance zones into rows for the coaching detail screen: a colored message, a points
 * label and a mood icon per zone. The row layout and view ids are the same ones used by
 * RecyclerViewAdapterDesempenhoCoaching, and the binding steps are the same. The difference is
 * that the color conversion and drawables come from a DetalheCoachingPresenter's utility object.
 * The RecyclerView drives the calls: inflate and look up views once per row, then bind by position
 * against the list held here.
 */
package br.com.obtarix.coaching.view.feedback.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.coaching.view.feedback.presenter.DetalheCoachingPresenter;
import br.com.obtarix.db.ZonaDesempenho;
import br.com.obtarix.util.enums.EnumTipoHumor;

import java.util.List;

public class RecyclerViewAdapterDesempenhoDetalheCoaching extends RecyclerView.Adapter<RecyclerViewAdapterDesempenhoDetalheCoaching.ViewHolder> {

    /**
     * This is the adapter's only data source. It is kept by reference, must be non-null when
     * getItemCount is called, and supplies each row by index.
     */
    private List<ZonaDesempenho> zonaDesempenhos;

    /**
     * Only its presenter utility is used, to turn the stored color into a text color and to load
     * the mood drawables.
     */
    private DetalheCoachingPresenter presenter;

    public RecyclerViewAdapterDesempenhoDetalheCoaching(DetalheCoachingPresenter presenter, List<ZonaDesempenho> zonaDesempenhos) {
        this.zonaDesempenhos = zonaDesempenhos;
        this.presenter = presenter;
    }

    // inflating the row layout from xml when needed
    @Override
    public RecyclerViewAdapterDesempenhoDetalheCoaching.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // This is the same row layout as the feedback-screen adapter, so changes to that XML
        // affect both lists. The row is inflated without attaching it, because the RecyclerView
        // adds it itself.
        View view = inflater.inflate(R.layout.item_recycler_adapter_desempenho_coaching, parent, false);
        return new ViewHolder(view);
    }

    // Binds each item in the list to a row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position comes from the RecyclerView and stays below the size returned by
        // getItemCount.
        ZonaDesempenho zonaDesempenho = this.zonaDesempenhos.get(position);
        holder._desempenho_coaching_msg.setText(zonaDesempenho.getMensagem());
        // The message text color is recomputed on every bind, so a recycled row never keeps the
        // previous zone's color.
        holder._desempenho_coaching_msg.setTextColor(this.presenter.getPresenterUtil().getColorToHex(zonaDesempenho.getCor()));
        // The output is the prefix followed by the points value, for example 75 becomes "Total
        // Pontos - 75".
        holder._desempenho_coaching_total_pontos.setText("Total Pontos - " + zonaDesempenho.getTotalPontos());

        // The humor code is converted to an EnumTipoHumor, and the switch sets the matching icon
        // as the view's background. Only the eleven listed constants set an icon. For any other
        // constant setBackground is skipped, and the view keeps whatever background a recycled row
        // already had.
        EnumTipoHumor enumTipoHumor = EnumTipoHumor.types(zonaDesempenho.getHumor());
        switch (enumTipoHumor) {
            case FELIZ:
                holder._desempenho_coaching_emoji.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_feliz));
                break;
            case ANIMADO:
                holder._desempenho_coaching_emoji.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_animado));
                break;
            case ANSIOSO:
                holder._desempenho_coaching_emoji.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_ancioso));
                break;
            case INCOMODADO:
                holder._desempenho_coaching_emoji.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_incomodado));
                break;
            case TRISTE:
                holder._desempenho_coaching_emoji.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_triste));
                break;
            case MOTIVADO:
                holder._desempenho_coaching_emoji.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_motivado));
                break;
            case DESMOTIVADO:
                holder._desempenho_coaching_emoji.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_desmotivado));
                break;
            case DOENTE:
                holder._desempenho_coaching_emoji.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_doente));
                break;
            case BEM:
                holder._desempenho_coaching_emoji.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_bem));
                break;
            case SOBRE_CARREGADO:
                holder._desempenho_coaching_emoji.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_sobrecarregado));
                break;
            case ESTRESSADO:
                holder._desempenho_coaching_emoji.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_estressado));
                break;
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The size is taken live from the current list, so it matches the bound data once the
        // RecyclerView has been notified of a swap.
        return zonaDesempenhos.size();
    }

    /**
     * This swaps the backing list without any notify call. The owner must trigger a refresh
     * afterwards, or the displayed rows and count stay stale.
     */
    public void setItemList(List<ZonaDesempenho> zonaDesempenhos) {
        this.zonaDesempenhos = zonaDesempenhos;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView _desempenho_coaching_emoji;
        private AppCompatTextView _desempenho_coaching_total_pontos;
        private AppCompatTextView _desempenho_coaching_msg;

        ViewHolder(View view) {
            super(view);
            // These ids are shared with the other performance adapter. Each cast fails at holder
            // creation if the layout uses a different view type.
            this._desempenho_coaching_emoji = (AppCompatImageView) view.findViewById(R.id.item_recycler_view_adapter_desempenho_coaching_emoji);
            this._desempenho_coaching_total_pontos = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_desempenho_coaching_total_pontos_txt);
            this._desempenho_coaching_msg = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_desempenho_coaching_msg);
        }
    }

}
