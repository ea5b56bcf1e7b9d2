/*
 * Shows the tax regime choices as cards and marks the one stored on the presenter's current
 * client. Each row gets its title from a string resource chosen by its EnumTipoRegime. It is drawn
 * green with white text and icon when the client's regime id equals that enum's type, and gray
 * with black otherwise. Two taps reach the OnItemSelection listener: the info area calls onInfo,
 * and the rest of the card calls onSelection with this adapter, the regime and its title. The
 * listener redraws after a selection.
 */
package br.com.obtarix.hunter.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.hunter.presenter.HunterCadastroPresenter;
import br.com.obtarix.util.enums.EnumTipoRegime;

import java.util.List;

public class RecyclerViewAdapterRegimeTributario
        extends RecyclerView.Adapter<RecyclerViewAdapterRegimeTributario.ViewHolder> {

    /**
     * Called from both click handlers with no null check, so it must be set before the rows can be
     * tapped.
     */
    private OnItemSelection onItemSelection;
    private HunterCadastroPresenter presenter;
    private List<EnumTipoRegime> enumTipoRegimes;

    public RecyclerViewAdapterRegimeTributario(HunterCadastroPresenter presenter,
                                               List<EnumTipoRegime> enumTipoRegimes) {
        this.presenter = presenter;
        this.enumTipoRegimes = enumTipoRegimes;
    }

    /**
     * Exists so the anonymous click listener below can pass the adapter, since this inside it
     * refers to the listener.
     */
    public RecyclerViewAdapterRegimeTributario getAdapter(){
        return this;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public RecyclerViewAdapterRegimeTributario.ViewHolder
                onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_view_adapter_regime_tributario, viewGroup, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterRegimeTributario.ViewHolder viewHolder, int position) {

        EnumTipoRegime enumTipoRegime = enumTipoRegimes.get(position);

        // Only the three listed regimes set a title, each from its own string resource.
        switch (enumTipoRegime) {
            case LUCRO_REAL:
                viewHolder._title.setText(presenter.getContext()
                        .getString(R.string.recycler_view_adapter_regime_tributario_lucro_real));
                break;
            case LUCRO_PRESUMIDO:
                viewHolder._title.setText(presenter.getContext()
                        .getString(R.string.recycler_view_adapter_regime_tributario_lucro_presumido));
                break;
            case SIMPLES_NACIONAL:
                viewHolder._title.setText(presenter.getContext()
                        .getString(R.string.recycler_view_adapter_regime_tributario_simples_nacional));
                break;
        }

        // Each null check keeps a client with no regime, or no client at all, on the unselected
        // style. Example: if the client's regime id equals SIMPLES_NACIONAL.getType(), that card
        // turns green with white text and the other two stay gray.
        if (presenter.getClienteHunter() != null &&
            presenter.getClienteHunter().getIdTipoRegime() != null &&
            presenter.getClienteHunter().getIdTipoRegime().equals(enumTipoRegime.getType())
        ) {
            // All three views are set in both branches, because a recycled holder may still carry
            // the selected style from another row.
            viewHolder._card_view.setCardBackgroundColor(
                    presenter.getPresenterUtil().getColor(R.color.green_600));
            viewHolder._info.setImageDrawable(
                    presenter.getPresenterUtil().getDrawable(R.drawable.ic_info_white_24dp));
            viewHolder._title.setTextColor(
                    presenter.getPresenterUtil().getColor(R.color.white));
        } else{
            viewHolder._card_view.setCardBackgroundColor(
                    presenter.getPresenterUtil().getColor(R.color.gray_light));
            viewHolder._info.setImageDrawable(
                    presenter.getPresenterUtil().getDrawable(R.drawable.ic_info_black_24dp));
            viewHolder._title.setTextColor(
                    presenter.getPresenterUtil().getColor(R.color.black));
        }

        // The info area has its own listener and tag, so a tap on it calls onInfo and does not
        // also fire the card's selection listener.
        viewHolder._info_ll.setTag(enumTipoRegime);
        viewHolder._info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnumTipoRegime tipoRegime = (EnumTipoRegime) v.getTag();
                onItemSelection.onInfo(tipoRegime);
            }
        });

        viewHolder.itemView.setTag(enumTipoRegime);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnumTipoRegime tipoRegime = (EnumTipoRegime) v.getTag();
                switch (tipoRegime) {
                    case LUCRO_REAL:
                        // Passes the same localized title shown on the card, so the listener can
                        // show the choice without looking up the string again.
                        onItemSelection.onSelection(getAdapter(),
                                tipoRegime, presenter.getContext()
                                        .getString(R.string.recycler_view_adapter_regime_tributario_lucro_real));
                        break;
                    case LUCRO_PRESUMIDO:
                        onItemSelection.onSelection(getAdapter(),
                                tipoRegime, presenter.getContext()
                                        .getString(R.string.recycler_view_adapter_regime_tributario_lucro_presumido));
                        break;
                    case SIMPLES_NACIONAL:
                        onItemSelection.onSelection(getAdapter(),
                                tipoRegime, presenter.getContext()
                                        .getString(R.string.recycler_view_adapter_regime_tributario_simples_nacional));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return enumTipoRegimes.size();
    }

    /**
     * Replaces the list reference only; a notify call from the caller is needed before the cards
     * change.
     */
    public void setItemList(List<EnumTipoRegime> enumTipoRegimes) {
        this.enumTipoRegimes = enumTipoRegimes;
    }

    public interface OnItemSelection {
        /**
         * Receives the adapter itself so the listener can redraw it once the client's regime
         * changes; type holds the chosen EnumTipoRegime.
         */
        void onSelection(RecyclerViewAdapterRegimeTributario adapter, Object type, String title);
        void onInfo(EnumTipoRegime type);
    }

    /**
     * Caches the card, its title, the info click area and the info icon, which onBindViewHolder
     * restyles on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView _card_view;
        private AppCompatTextView _title;
        private LinearLayout _info_ll;
        private AppCompatImageView _info;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _card_view = (CardView) itemView
                    .findViewById(R.id.item_tipo_regime_tributario_card_view);
            _title = (AppCompatTextView) itemView
                    .findViewById(R.id.item_tipo_regime_tributario_app_compat_text_view_title);
            _info_ll = (LinearLayout) itemView
                    .findViewById(R.id.item_tipo_regime_tributario_ll_info);
            _info = (AppCompatImageView) itemView
                    .findViewById(R.id.item_tipo_regime_tributario_app_compat_image_view_info);
        }
    }
}
