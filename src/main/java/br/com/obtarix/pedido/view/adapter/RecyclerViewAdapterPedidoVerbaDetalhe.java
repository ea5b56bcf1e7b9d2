/*
 * Lists the detail entries of one budget record, showing each entry's type name, money-formatted
 * amount and an icon chosen by type id. A per-row update action is shown or hidden by asking the
 * listener for the whole budget record. Tapping the action copies the record's cargo type id onto
 * the entry and passes the entry to the listener. Text filtering follows the same scheme as the
 * other filterable adapters: objectsList is the unfiltered source and objectsCopy is what is
 * shown.
 */
package br.com.obtarix.pedido.view.adapter;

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
import br.com.obtarix.db.VerbaDetalhe;
import br.com.obtarix.pedido.presenter.VerbaPresenter;
import br.com.obtarix.util.enums.EnumTipoVerba;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPedidoVerbaDetalhe extends RecyclerView.Adapter<RecyclerViewAdapterPedidoVerbaDetalhe.ViewHolder> implements Filterable {

    public interface OnItemSelection {
        void onClickAtualizarVerba(VerbaDetalhe verbaDetalhe);

        boolean onInvisibleUsuario(Verba verba);
    }

    private VerbaPresenter presenter;
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;
    private Verba verba;
    private List<VerbaDetalhe> objects;
    private List<VerbaDetalhe> objectsList;
    private List<VerbaDetalhe> objectsCopy;

    public RecyclerViewAdapterPedidoVerbaDetalhe(VerbaPresenter presenter, Verba verba) {
        this.presenter = presenter;
        this.verba = verba;
        // Uses the budget record's public detail list directly, with no copy.
        this.objects = verba.verbaDetalheList;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        getFilter();
    }

    public Verba getVerba() {
        return verba;
    }

    /**
     * Changes the record used for the visibility check and for the cargo id stamped on taps, but
     * not the list being displayed.
     */
    public void setVerba(Verba verba) {
        this.verba = verba;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view_adapter_pedido_verba_detalhe, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        VerbaDetalhe verbaDetalhe = objectsCopy.get(position);

        holder._app_compat_text_view_tipo_verba.setText(verbaDetalhe.getTipoVerba());
        // The amount is shown through the presenter's money mask, while the filter below matches
        // its plain toString.
        holder._app_compat_text_view_verba.setText(this.presenter.getPresenterUtil().maskMoney(verbaDetalhe.getVerba()));

        // Only the two known type ids set an icon. Any other id leaves whatever drawable the image
        // view already had, from the layout or a previous bind.
        if (verbaDetalhe.getIdTipoVerba().equals(EnumTipoVerba.BONIFICACAO.getType())) {
            holder._app_compat_text_view_icon_tipo.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_box_package_24dp));
        } else if (verbaDetalhe.getIdTipoVerba().equals(EnumTipoVerba.DESCONTO_EM_NOTA.getType())) {
            holder._app_compat_text_view_icon_tipo.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_nota_fiscal_24dp));
        }

        // The listener is asked on every bind and must already be set. The answer is the same for
        // all rows because it depends only on the budget record.
        if (this.onItemSelection.onInvisibleUsuario(getVerba()))
            holder._atualizar_ll.setVisibility(View.GONE);
        else
            holder._atualizar_ll.setVisibility(View.VISIBLE);

        // The entry rides on the action view so the handler acts on the row's current entry.
        holder._atualizar_ll.setTag(verbaDetalhe);

        holder._atualizar_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerbaDetalhe verbaDetalhe = (VerbaDetalhe) v.getTag();
                // Mutates the entry in place. Since the list is shared, the change is also visible
                // through the budget record's own detail list.
                verbaDetalhe.setIdTipoCargo(verba.getIdTipoCargo());

                // Passes the same tagged object that was just updated.
                onItemSelection.onClickAtualizarVerba((VerbaDetalhe) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    public void setItemList(List<VerbaDetalhe> verbaDetalhes) {
        // Replaces only the displayed list and does not notify.
        this.objectsCopy = verbaDetalhes;
    }

    @Override
    public Filter getFilter() {
        // Lazily created once and reused for all callers.
        if (valueFilter == null) valueFilter = new ValueFilter();
        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView _app_compat_text_view_icon_tipo;
        private AppCompatTextView _app_compat_text_view_tipo_verba, _app_compat_text_view_verba;
        private LinearLayout _atualizar_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            this._app_compat_text_view_icon_tipo = itemView.findViewById(R.id.item_recycler_view_adapter_pedido_verba_detalhe_app_compat_image_view_icon_tipo);
            this._app_compat_text_view_tipo_verba = itemView.findViewById(R.id.item_recycler_view_adapter_pedido_verba_detalhe_app_compat_text_view_tipo_verba);
            this._app_compat_text_view_verba = itemView.findViewById(R.id.item_recycler_view_adapter_pedido_verba_detalhe_app_compat_text_view_verba);
            this._atualizar_ll = itemView.findViewById(R.id.item_recycler_view_adapter_pedido_verba_detalhe_atualizar_ll);
        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    VerbaDetalhe verbaDetalhe = objectsList.get(i);
                    // Matches, case-insensitively, on the type name or the amount's plain
                    // toString. For example, "150" matches an amount whose toString is "150.5",
                    // but text that appears only in the masked money form will not match.
                    if (verbaDetalhe.getTipoVerba().toUpperCase().contains(constraint.toString().toUpperCase())
                            || verbaDetalhe.getVerba().toString().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(verbaDetalhe);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                // A null or empty constraint shows the full unfiltered list again.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Runs on the UI thread: it swaps the displayed list for the result and rebinds all
            // rows.
            objectsCopy = (List<VerbaDetalhe>) results.values;
            notifyDataSetChanged();
        }
    }
}
