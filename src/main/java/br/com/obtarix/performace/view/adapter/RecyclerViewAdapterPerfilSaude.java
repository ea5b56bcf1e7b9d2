/*
 * Shows a list of ObservacaoMedica records, one row each, with the getDoenca text on a rounded
 * container. The container's fill color is red_50, resolved through the UtilPresenter handed in at
 * construction. Tapping the container passes that row's record to the OnItemSelection listener.
 * The list is held by reference and read on every bind and count, so replacing it with setItemList
 * changes what later binds show.
 */
package br.com.obtarix.performace.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ObservacaoMedica;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class RecyclerViewAdapterPerfilSaude extends RecyclerView.Adapter<RecyclerViewAdapterPerfilSaude.ViewHolder> {

    /**
     * Called directly from the container's click handler, so it must be set before any row can be
     * tapped.
     */
    private OnItemSelection onItemSelection;
    /**
     * Used only to resolve color resources while binding. It is exposed through getPresenterUtil.
     */
    private UtilPresenter presenter;
    private List<ObservacaoMedica> observacaoMedicas;

    public RecyclerViewAdapterPerfilSaude(UtilPresenter presenter, List<ObservacaoMedica> observacaoMedicas) {
        this.presenter = presenter;
        this.observacaoMedicas = observacaoMedicas;
    }

    public UtilPresenter getPresenterUtil() {
        return this.presenter;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * The record arrives as Object, taken from the container's view tag. Callers cast it back to
     * ObservacaoMedica.
     */
    public interface OnItemSelection {
        public void onSelection(Object object);
    }

    @Override
    public RecyclerViewAdapterPerfilSaude.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_recycler_adapter_perfil_saude, parent, false);
        return new RecyclerViewAdapterPerfilSaude.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterPerfilSaude.ViewHolder holder, int position) {
        ObservacaoMedica observacaoMedica = observacaoMedicas.get(position);
        holder._app_compat_text_view_doenca.setText(observacaoMedica.getDoenca());

        // Each bind builds its own drawable, so rows don't share a background instance.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getPresenterUtil().getColor(R.color.red_50));
        // The eight values are four corners times an (x, y) radius pair, all 15 pixels. This gives
        // the same rounding on every corner.
        gradientDrawable.setCornerRadii(new float[]{15,15,15,15,15,15,15,15});
        holder._item_ll.setBackground(gradientDrawable);

        // The tag and listener go on the inner LinearLayout, not on itemView, so only taps inside
        // that container reach onSelection. The tag lets the handler read the currently bound
        // record after recycling.
        holder._item_ll.setTag(observacaoMedica);
        holder._item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onSelection(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return observacaoMedicas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout _item_ll;
        private AppCompatImageView _app_compat_image_view_icon;
        private AppCompatTextView _app_compat_text_view_doenca;

        /**
         * Finds the container, icon and text views once per inflated row, using the layout's ids.
         */
        public ViewHolder(View view) {
            super(view);

            this._item_ll = (LinearLayout) view.findViewById(R.id.item_recycler_view_adapter_perfil_saude_ll);
            this._app_compat_image_view_icon = (androidx.appcompat.widget.AppCompatImageView) view.findViewById(R.id.item_recycler_view_adapter_perfil_saude_app_compat_image_view_icone);
            this._app_compat_text_view_doenca = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_perfil_saude_app_compat_text_view_descricao);
        }
    }

    /**
     * Replaces the backing list. Positions and the count from later binds index into the new list.
     */
    public void setItemList(List<ObservacaoMedica> observacaoMedicas) {
        this.observacaoMedicas = observacaoMedicas;
    }

}
