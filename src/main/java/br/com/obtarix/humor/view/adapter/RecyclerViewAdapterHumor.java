/*
 * Lists selectable mood types; each row shows its name and an icon chosen from its numeric id
 * through EnumTipoHumor. Tapping a row replaces the remembered id in auxId with that row's id and
 * passes the adapter and item to the OnItemSelection listener. Rows whose id is remembered are
 * drawn bold and black with an unfiltered icon, and the rest are grey with a darkened icon.
 * Nothing here calls notify after a tap, so the new highlight appears only once rows are rebound.
 */
package br.com.obtarix.humor.view.adapter;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Humor;
import br.com.obtarix.db.StatusHumor;
import br.com.obtarix.util.enums.EnumTipoHumor;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterHumor extends RecyclerView.Adapter<RecyclerViewAdapterHumor.ViewHolder> {
    private List<Humor> humors;
    /**
     * Holds a Humor set through setTag and read through getHumor; binding and clicks never read
     * it.
     */
    private Humor humor;
    private UtilPresenter presenterUtil;
    private OnItemSelection onItemSelection;
    /**
     * Stored and returned only; the adapter's own drawing does not use it.
     */
    private StatusHumor statusHumor;
    /**
     * Ids of the selected mood. It starts empty, so every row is first drawn unselected, and after
     * any tap it holds exactly one id.
     */
    private List<Integer> auxId = new ArrayList<>();

    /**
     * The list reference is kept as given; setItemList later swaps it without notifying the view.
     */
    public RecyclerViewAdapterHumor(UtilPresenter utilPresenter, List<Humor> humors) {
        this.presenterUtil = utilPresenter;
        this.humors = humors;
    }

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public RecyclerViewAdapterHumor getAdapter() {
        return this;
    }

    public void setTag(Humor humor) {
        this.humor = humor;
    }

    public Humor getHumor() {
        return humor;
    }

    public void setStatusHumor(StatusHumor statusHumor) {
        this.statusHumor = statusHumor;
    }

    public StatusHumor getStatusHumor() {
        return statusHumor;
    }

    /**
     * Must be set before the first tap, since the click handler calls the listener without a null
     * check.
     */
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public interface OnItemSelection {
        public void onSelection(RecyclerViewAdapterHumor adapter, Humor object);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _title;
        private AppCompatImageView _icone;

        public ViewHolder(View itemView) {
            super(itemView);
            _title = itemView.findViewById(R.id.item_recycler_view_adapter_humor_app_compat_text_view_title);
            _icone = itemView.findViewById(R.id.item_recycler_view_adapter_humor_app_compat_text_view_icone);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_humor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Humor humor = humors.get(position);
        // A mood constant with no case below leaves the icon that the recycled holder showed
        // before.
        EnumTipoHumor enumTipoHumor = EnumTipoHumor.types(humor.getIdCodigo());

        switch (enumTipoHumor) {
            case FELIZ:
                holder._icone.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_humor_feliz));
                break;
            case ANIMADO:
                holder._icone.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_humor_animado));
                break;
            case ANSIOSO:
                holder._icone.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_humor_ancioso));
                break;
            case INCOMODADO:
                holder._icone.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_humor_incomodado));
                break;
            case TRISTE:
                holder._icone.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_humor_triste));
                break;
            case MOTIVADO:
                holder._icone.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_humor_motivado));
                break;
            case DESMOTIVADO:
                holder._icone.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_humor_desmotivado));
                break;
            case DOENTE:
                holder._icone.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_humor_doente));
                break;
            case BEM:
                holder._icone.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_humor_bem));
                break;
            case SOBRE_CARREGADO:
                holder._icone.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_humor_sobrecarregado));
                break;
            case ESTRESSADO:
                holder._icone.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_humor_estressado));
                break;
        }
        holder._title.setText(humor.getNome());
        // Both branches set colour, size, typeface and icon filter, because a recycled holder
        // keeps whatever the previous row left. getDimension already returns pixels, so the size
        // is applied with COMPLEX_UNIT_PX to avoid scaling it twice.
        if(auxId.contains(humor.getIdCodigo())) {
            holder._title.setTextColor(getPresenterUtil().getColor(R.color.black));
            holder._title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getContext().getResources().getDimension(R.dimen.sp_14));
            holder._title.setTypeface(Typeface.DEFAULT_BOLD);
            holder._icone.clearColorFilter();
        } else {
            holder._title.setTextColor(getPresenterUtil().getColor(R.color.semi_gray));
            holder._title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getContext().getResources().getDimension(R.dimen.sp_14));
            holder._title.setTypeface(Typeface.DEFAULT);
            // 0x77000000 is black at alpha 0x77, or 119 of 255, about 47 percent. SRC_ATOP paints
            // it only over the icon's opaque pixels, which dims the icon without filling its
            // transparent background.
            holder._icone.setColorFilter(new PorterDuffColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP));
        }
        // The item is stored on the view and read back at click time, so the handler reports the
        // item this holder was last bound to.
        holder.itemView.setTag(humor);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Humor obj = (Humor) v.getTag();
                // Clearing first keeps a single id in the list, so only one mood is highlighted
                // after the next rebind.
                auxId.clear();
                auxId.add(obj.getIdCodigo());
                onItemSelection.onSelection(getAdapter(), obj);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.humors.size();
    }

    /**
     * Only the reference changes; the view shows the new list once the caller notifies or rows
     * rebind.
     */
    public void setItemList(List<Humor> itemList) {
        this.humors = itemList;
    }
}
