/*
 * Shows a filterable list of Verba rows, each with the user name, two money amounts formatted by
 * the presenter's util, and a circular avatar loaded by Picasso. Three list fields are kept:
 * objects is the constructor list, objectsList is the source that ValueFilter scans, and
 * objectsCopy is what binding and the item count read. ValueFilter picks a subset of objectsList,
 * and publishResults swaps it into objectsCopy and redraws every row. Tapping a row's detail
 * layout passes its Verba to the OnItemSelection listener, which must be set before the first tap.
 */
package br.com.obtarix.pedido.view.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Verba;
import br.com.obtarix.pedido.presenter.VerbaPresenter;
import br.com.obtarix.util.view.CircleTransform;
import br.com.obtarix.util.view.animation.TargetAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPedidoVerbaUsuario extends RecyclerView.Adapter<RecyclerViewAdapterPedidoVerbaUsuario.ViewHolder> implements Filterable {

    private VerbaPresenter presenter;
    private List<Verba> objects;
    /**
     * Source list for filtering; the filter never changes it, so clearing the search restores
     * every row.
     */
    private List<Verba> objectsList;
    /**
     * List the rows show; replaced by each filter result.
     */
    private List<Verba> objectsCopy;
    private ValueFilter valueFilter;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterPedidoVerbaUsuario(VerbaPresenter presenter, List<Verba> verbaList) {
        this.presenter = presenter;
        this.objects = verbaList;
        this.objectsList = this.objects;
        // All three fields refer to the same list object at this point, so no copy is made.
        this.objectsCopy = this.objectsList;
        // Only creates the single ValueFilter ahead of time; the returned value is ignored.
        getFilter();
    }

    public VerbaPresenter getPresenter() {
        return this.presenter;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterPedidoVerbaUsuario.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        return new RecyclerViewAdapterPedidoVerbaUsuario.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_pedido_verba_usuario, viewGroup, false));
    }

    public void onBindViewHolder(final ViewHolder holder, int i) {
        // The position indexes objectsCopy, the filtered list, so positions match what is on
        // screen and not objectsList.
        Verba verba = this.objectsCopy.get(i);
        holder._app_compat_text_view_nome.setText(verba.getUsuario());
        holder._app_compat_text_view_verba_total.setText(getPresenter().getPresenterUtil().maskMoney(verba.getVerbaTotal()));
        holder._app_compat_text_view_verba_comprometida.setText(getPresenter().getPresenterUtil().maskMoney(verba.getVerbaComprometida()));
        // If the image fails to load, Picasso shows the person icon taken from the presenter's
        // resources.
        RequestCreator rc = Picasso.get()
                .load(verba.getImagem())
                .error(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_person_black_24dp));
        rc.transform(new CircleTransform()).into(holder._app_compat_image_view_avatar);
        // The click handler reads the Verba back from this tag rather than from the bind-time
        // variable.
        holder._verba_detalhe_ll.setTag(verba);
        holder._verba_detalhe_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Verba verba = (Verba) v.getTag();
                // Throws NullPointerException if setOnItemSelection was never called.
                onItemSelection.onClickAction(verba);
            }
        });
    }

    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * Replaces the shown list and objectsList, which the filter scans. It does not notify, so the
     * caller must refresh.
     */
    public void setItemList(List<Verba> verbaList){
        // Both fields take the same reference, so any earlier filter result is dropped and later
        // filters scan the new list.
        this.objectsList = verbaList;
        this.objectsCopy = verbaList;
    }

    @Override
    public Filter getFilter() {
        // Created lazily once and reused, so every caller shares one filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatTextView _app_compat_text_view_verba_total;
        private AppCompatTextView _app_compat_image_view_verba_detalhe;
        private AppCompatTextView _app_compat_text_view_verba_comprometida;
        private LinearLayout _verba_detalhe_ll;
        private AppCompatImageView _app_compat_image_view_avatar;

        public ViewHolder(View view) {
            super(view);
            this._app_compat_text_view_nome = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_pedido_verba_usuario_nome);
            this._app_compat_text_view_verba_total = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_pedido_verba_usuario_verba);
            this._app_compat_text_view_verba_comprometida = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_pedido_verba_usuario_verba_comprometida);
            this._app_compat_image_view_avatar = (AppCompatImageView) view.findViewById(R.id.item_recycler_view_adapter_app_compat_image_view_avatar);
            this._app_compat_image_view_verba_detalhe = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_pedido_verba_usuario_verba_detalhade);
            this._verba_detalhe_ll = (LinearLayout) view.findViewById(R.id.item_recycler_view_adapter_pedido_verba_usuario_verba_detalhade_ll);
        }
    }

    public interface OnItemSelection {
        public void onClickAction(Verba verba);
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            Filter.FilterResults results = new Filter.FilterResults();
            // A null or empty constraint returns objectsList itself, showing every row again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Verba verba = objectsList.get(i);
                    // Case-insensitive substring match on the user name or on the text of
                    // getVerbaTotal(); for example, "ana" matches user "Mariana", and if the
                    // total's text is "1500.0", the constraint "50" matches too.
                    if (verba.getUsuario().toUpperCase().contains(constraint.toString().toUpperCase()) || verba.getVerbaTotal().toString().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(verba);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only objectsCopy is replaced, and notifyDataSetChanged redraws every row because the
            // filter gives no per-item change information.
            objectsCopy = (List) results.values;
            notifyDataSetChanged();
        }
    }

}
