/*
 * Adapter for a snapping RecyclerView of MetodologiaImagem entries. Each item is a bare
 * AppCompatImageView created in code, filled by Picasso from the entry's image string and widened
 * to the screen width when bound. The list is held by reference, so changes to it need a notify
 * call from its owner. The selection listener is read at click time, so it can be set after items
 * are bound.
 */
package br.com.obtarix.metodologia.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.MetodologiaImagem;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Horizontal carousel of a methodology's images, one page per image; a tap hands the image to
 * OnItemSelection.
 */
public class RecyclerViewAdapterMetodologiaImagemSnapHelper extends RecyclerView.Adapter<RecyclerViewAdapterMetodologiaImagemSnapHelper.ViewHolder> {

    private UtilPresenter presenterUtil;
    private List<MetodologiaImagem> metodologiaImagens;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterMetodologiaImagemSnapHelper(UtilPresenter presenterUtil, List<MetodologiaImagem> metodologiaImagens) {
        this.presenterUtil = presenterUtil;
        this.metodologiaImagens = metodologiaImagens;
    }

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder's itemView itself, so no child lookup is needed because the image is the
         * whole item.
         */
        private AppCompatImageView _imagem;

        public ViewHolder(AppCompatImageView itemView) {
            super(itemView);
            _imagem = itemView;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatImageView imageView = new AppCompatImageView(parent.getContext());
        // MATCH_PARENT on both axes at creation; the width is then overridden on each bind with
        // the display width.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MetodologiaImagem metodologiaImagem = metodologiaImagens.get(position);
        // Width follows the list so that the snap helper shows one image per page.
        holder._imagem.getLayoutParams().width = holder.itemView.getResources().getDisplayMetrics().widthPixels;
        String imagem = metodologiaImagem.getImagem();
        // Null, empty or PDF strings are not loaded. Because holders are recycled, these cases
        // cancel any pending load and clear the drawable, so a reused view never shows another
        // item's picture; for example, a string containing "manual.pdf" gives a blank page.
        if (imagem != null && !imagem.isEmpty() && !imagem.contains(".pdf"))
            Picasso.get().load(imagem).into(holder._imagem);
        else {
            Picasso.get().cancelRequest(holder._imagem);
            holder._imagem.setImageDrawable(null);
        }
        // A new listener on each bind captures the item at this position, so a recycled holder
        // reports the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until setOnItemSelection is called, and taps before then are ignored.
                if (onItemSelection != null)
                    onItemSelection.onSelection(metodologiaImagem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is not copied, so its current size is read on each call.
        return metodologiaImagens.size();
    }
}
