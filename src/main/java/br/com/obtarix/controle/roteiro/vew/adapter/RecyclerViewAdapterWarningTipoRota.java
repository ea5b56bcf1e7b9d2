/*
 * Lists justification types, each with a check icon that is green for the chosen type and gray for
 * the others. A tap records that type's idCodigo as the only checked id and passes both the type
 * and this adapter to the OnItemSelection callback. The click itself does not redraw anything, so
 * the new check colour appears only when the adapter is refreshed, for which the callback receives
 * the adapter. setOnItemSelection must be called before the user taps.
 */
package br.com.obtarix.controle.roteiro.vew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.TipoRotaJustificativa;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterWarningTipoRota extends RecyclerView.Adapter<RecyclerViewAdapterWarningTipoRota.ViewHolder> {

    private List<TipoRotaJustificativa> tipoRotaJustificativas;
    private OnItemSelection onItemSelection;

    private UtilPresenter presenter;
    private Context context;
    /**
     * idCodigo of the chosen type; after any tap it holds exactly one id.
     */
    private List<Integer> mChecked;

    public RecyclerViewAdapterWarningTipoRota(Context cntx, UtilPresenter pres, List<TipoRotaJustificativa> items) {
        this.context = cntx;
        this.presenter = pres;
        this.tipoRotaJustificativas = items;
        mChecked = new ArrayList<>();
    }

    /**
     * Swaps the list without notifying; the caller must refresh the adapter.
     */
    public void setItems(List<TipoRotaJustificativa> items){
        this.tipoRotaJustificativas = items;
    }

    public void setOnItemSelection(OnItemSelection onSelection) {
        this.onItemSelection = onSelection;
    }

    public Context getContext() {
        return context;
    }

    public UtilPresenter getPresenter() {
        return presenter;
    }

    /**
     * Gives the anonymous click listener a reference to the adapter, because inside the listener
     * "this" means the listener.
     */
    private RecyclerViewAdapterWarningTipoRota getAdapter() {
        return this;
    }

    @Override
    public RecyclerViewAdapterWarningTipoRota.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_warning_tipo_rota, parent, false);
        return new RecyclerViewAdapterWarningTipoRota.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _tipo;
        private AppCompatImageView _check;

        public ViewHolder(View itemView) {
            super(itemView);
            _tipo = itemView.findViewById(R.id.item_recycler_adapter_warning_tipo_rota_app_compat_text_view_tipo);
            _check = itemView.findViewById(R.id.item_recycler_adapter_warning_tipo_rota_app_compat_image_view_check);
        }
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        final TipoRotaJustificativa tipoRotaJustificativa = this.tipoRotaJustificativas.get(position);

        holder._tipo.setText(tipoRotaJustificativa.getNome());

        // The check colour is set on both branches, so a recycled view never keeps the previous
        // row's colour.
        boolean isCheck = mChecked.contains(tipoRotaJustificativa.getIdCodigo());
        if (isCheck) {
            holder._check.setImageDrawable(getPresenter().setDrawableColor(R.drawable.ic_check_circle_black_24dp,
                    R.color.green_600));
        } else {
            holder._check.setImageDrawable(getPresenter().setDrawableColor(R.drawable.ic_check_circle_black_24dp,
                    R.color.gray_light));
        }


        holder.itemView.setTag(tipoRotaJustificativa);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipoRotaJustificativa tipoRotaJustificativa = (TipoRotaJustificativa) view.getTag();
                // The list is cleared before the add, which makes the choice single rather than
                // cumulative.
                mChecked.clear();
                mChecked.add(tipoRotaJustificativa.getIdCodigo());
                onItemSelection.onSelection(tipoRotaJustificativa, getAdapter());
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.tipoRotaJustificativas.size();
    }

    public interface OnItemSelection {
        public void onSelection(TipoRotaJustificativa tipoRotaJustificativa, RecyclerViewAdapterWarningTipoRota adapter);
    }
}
