/*
 * Shows a list of performance zones as rows, each with a message in the zone's color, a points
 * label and a mood icon. The RecyclerView calls onCreateViewHolder to inflate a row and find its
 * three views once, then calls onBindViewHolder for each visible position to fill those views from
 * the ZonaDesempenho at that index. The FeedBackPresenter is used only for its utility object,
 * which converts the stored color and loads the icon drawables. The list is held by reference, and
 * getItemCount reads its size on every call.
 */
package br.com.obtarix.coaching.view.feedback.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.coaching.view.feedback.presenter.FeedBackPresenter;
import br.com.obtarix.db.ZonaDesempenho;
import br.com.obtarix.util.enums.EnumTipoHumor;

import java.util.List;

public class RecyclerViewAdapterDesempenhoCoaching extends RecyclerView.Adapter<RecyclerViewAdapterDesempenhoCoaching.ViewHolder> {

    /**
     * Rows are read from this list by index, so it must be non-null before the RecyclerView first
     * asks for a count. It is stored by reference, so changes made elsewhere appear at the next
     * bind.
     */
    private List<ZonaDesempenho> zonaDesempenhos;

    /**
     * Used only through getPresenterUtil, for color conversion and drawable loading while binding.
     */
    private FeedBackPresenter presenter;

    public RecyclerViewAdapterDesempenhoCoaching(FeedBackPresenter presenter, List<ZonaDesempenho> zonaDesempenhos) {
        this.zonaDesempenhos = zonaDesempenhos;
        this.presenter = presenter;
    }

    // inflating the row layout from xml when needed
    @Override
    public RecyclerViewAdapterDesempenhoCoaching.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still lets the layout's root parameters apply.
        View view = inflater.inflate(R.layout.item_recycler_adapter_desempenho_coaching, parent, false);
        return new ViewHolder(view);
    }

    // Binds each item in the list to a row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // position runs from 0 to getItemCount() - 1, so it always indexes inside the current
        // list.
        ZonaDesempenho zonaDesempenho = this.zonaDesempenhos.get(position);
        holder._desempenho_coaching_msg.setText(zonaDesempenho.getMensagem());
        // The zone's color value is converted by the presenter utility into the color that
        // setTextColor expects.
        holder._desempenho_coaching_msg.setTextColor(this.presenter.getPresenterUtil().getColorToHex(zonaDesempenho.getCor()));
        // The total is appended to a fixed prefix, so a total of 120 shows "Total Pontos - 120".
        holder._desempenho_coaching_total_pontos.setText("Total Pontos - " + zonaDesempenho.getTotalPontos());

        // The raw humor value is mapped to an enum constant, and each of the eleven cases sets its
        // icon as the image view's background, not its image source. A constant with no case here
        // leaves the view's current background unchanged, and in a recycled row that is the
        // previous item's icon.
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
        // The count is read from whatever list is current, including one swapped in through
        // setItemList.
        return zonaDesempenhos.size();
    }

    /**
     * Only the reference is replaced. The RecyclerView is not notified, so the caller must signal
     * a data change for the rows to redraw.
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
            // The casts require these ids to exist in the inflated layout with these AppCompat
            // types. A view of another type throws ClassCastException when the holder is created.
            this._desempenho_coaching_emoji = (AppCompatImageView) view.findViewById(R.id.item_recycler_view_adapter_desempenho_coaching_emoji);
            this._desempenho_coaching_total_pontos = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_desempenho_coaching_total_pontos_txt);
            this._desempenho_coaching_msg = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_desempenho_coaching_msg);
        }
    }

}
