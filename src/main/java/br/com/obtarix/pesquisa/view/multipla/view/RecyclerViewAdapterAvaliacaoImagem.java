/*
 * Binds a list of AvaliacaoImagem to plain ImageView cells whose height is a third of the screen
 * width. Each bind decodes the stored base64 text through the presenter's UtilPresenter, and a tap
 * passes the bound image to the optional OnItemSelection listener.
 */
package br.com.obtarix.pesquisa.view.multipla.view;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.pesquisa.view.multipla.presenter.ExecucaoMultiplaPresenter;

/**
 * Photos of an answer, in a grid: each picture is decoded from its base64 text. A tap reports the
 * photo through OnItemSelection.
 */
public class RecyclerViewAdapterAvaliacaoImagem extends RecyclerView.Adapter<RecyclerViewAdapterAvaliacaoImagem.ViewHolder> {

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    private final ExecucaoMultiplaPresenter presenter;
    private final List<AvaliacaoImagem> avaliacaoImagems;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterAvaliacaoImagem(ExecucaoMultiplaPresenter presenter, List<AvaliacaoImagem> avaliacaoImagems) {
        this.presenter = presenter;
        this.avaliacaoImagems = avaliacaoImagems;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Example: a 1080 px wide screen gives 360 px tall cells, cropped to fill.
        int lado = parent.getResources().getDisplayMetrics().widthPixels / 3;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lado));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AvaliacaoImagem avaliacaoImagem = avaliacaoImagems.get(position);
        // Null or empty base64 clears the image so a recycled cell does not keep the previous
        // photo. Decoding happens on every bind, so getPresenterUtil must be set before the grid
        // is shown.
        if (avaliacaoImagem.getBase64() != null && !avaliacaoImagem.getBase64().isEmpty()) {
            holder._imagem.setImageBitmap(presenter.getPresenterUtil().base64ToBitmap(avaliacaoImagem.getBase64()));
        } else {
            holder._imagem.setImageDrawable(null);
        }
        holder._imagem.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still receives the taps.
            if (onItemSelection != null) {
                onItemSelection.onSelection(avaliacaoImagem);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return avaliacaoImagems == null ? 0 : avaliacaoImagems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView _imagem;

        ViewHolder(ImageView itemView) {
            super(itemView);
            _imagem = itemView;
        }
    }
}
