/*
 * Shows a list of help images as tappable items. Each image is loaded by Picasso, and the item
 * object rides on the row view's tag so the click handler can pass it to the selection listener.
 */
package br.com.obtarix.performace.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.IndicadorPerformanceAjudaImagem;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class RecyclerViewAdapterIndicadorAjudaSnapHelper extends RecyclerView.Adapter<RecyclerViewAdapterIndicadorAjudaSnapHelper.ViewHolder> {

    private UtilPresenter presenter;
    private List<IndicadorPerformanceAjudaImagem> indicadorPerformanceAjudaImagems;
    private OnItemSelection onItemSelection;

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    public RecyclerViewAdapterIndicadorAjudaSnapHelper(UtilPresenter presenter, List<IndicadorPerformanceAjudaImagem> indicadorPerformanceAjudaImagems) {
        this.presenter = presenter;
        this.indicadorPerformanceAjudaImagems = indicadorPerformanceAjudaImagems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_snap_helper_indicador_ajuda, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Only swaps the list reference; the caller must call a notify method so the RecyclerView
     * re-reads getItemCount and rebinds.
     */
    public void setItemList(List<IndicadorPerformanceAjudaImagem> detalhes) {
        this.indicadorPerformanceAjudaImagems = detalhes;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection){
        this.onItemSelection = onItemSelection;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int i) {
        IndicadorPerformanceAjudaImagem indicadorPerformanceAjudaImagem = indicadorPerformanceAjudaImagems.get(i);
        // Picasso fetches the image asynchronously and fills the ImageView when ready, so a
        // recycled holder gets its new request here on every bind.
        RequestCreator requestCreator = Picasso.get().load(indicadorPerformanceAjudaImagem.getImagem());
        requestCreator.into(vh._app_compat_image_view_image);
        // The tag carries the bound item, so the click handler always sees this holder's current
        // item even after the holder is reused for another position.
        vh.itemView.setTag(indicadorPerformanceAjudaImagem);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection listener must be set through setOnItemSelection before the user
                // taps, because it is dereferenced here without a check.
                onItemSelection.onSelection(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return indicadorPerformanceAjudaImagems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _app_compat_image_view_image = itemView.findViewById(R.id.item_recycler_adapter_snap_helper_indicador_ajuda_app_compat_image_view_image);
        }
    }
}
