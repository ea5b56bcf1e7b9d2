/*
 * RecyclerView adapter that lists the approval entries of an order, showing approver, status text,
 * justification and a status-colored card, with a text filter over the same fields. Three list
 * fields share one list at construction: objectsList is what the filter searches, and objectsCopy
 * is what the rows and count read. Filtering builds a new list of matches, and publishResults
 * points objectsCopy at it while objectsList stays unchanged, so clearing the query shows the full
 * list again. Icons and colors come from the utility presenter of the PedidoListPresenter.
 */
package br.com.obtarix.pedido.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PedidoAprovacao;
import br.com.obtarix.pedido.presenter.PedidoListPresenter;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterDetalheAprovacao extends RecyclerView.Adapter<RecyclerViewAdapterDetalheAprovacao.ViewHolder> implements Filterable {

    private PedidoListPresenter presenter;
    private OnItemSelection onItemSelection;

    private ValueFilter valueFilter;

    /**
     * objects and objectsList keep the list passed in; objectsCopy is swapped by filtering and by
     * setItemList.
     */
    private List<PedidoAprovacao> objects;
    private List<PedidoAprovacao> objectsList;
    private List<PedidoAprovacao> objectsCopy;

    public interface OnItemSelection{
    }

    public RecyclerViewAdapterDetalheAprovacao(PedidoListPresenter presenter, List<PedidoAprovacao> objects) {
        this.presenter = presenter;
        this.objects = objects;
        this.objectsList = objects;
        this.objectsCopy = this.objectsList;
        // Creates the filter object now, so later getFilter calls return this same instance.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public RecyclerViewAdapterDetalheAprovacao.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_detalhe_aprovacao, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Binds from objectsCopy, the same list getItemCount reads, so positions stay within the
     * filtered result.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final PedidoAprovacao pedidoAprovacao = this.objectsCopy.get(i);

        viewHolder._app_compat_text_view_aprovador.setText(pedidoAprovacao.getUsuario());
        viewHolder._app_compat_text_view_tipo_status_pedido.setText(pedidoAprovacao.getTipoStatusPedido());
        viewHolder._app_compat_text_view_justificativa.setText(!pedidoAprovacao.getJustificativa().isEmpty() ? pedidoAprovacao.getJustificativa() : "-");
        // The status id picks the icon and card color: APROVADO gets the green check and a green
        // card, REPROVADO the red close icon and a red card, and PENDENTE_APROVACAO the warning
        // icon and a yellow card; other ids change neither.
        if(pedidoAprovacao.getIdTipoStatusPedido().equals(EnumTipoStatusPedido.APROVADO.getType())){
            viewHolder._app_compat_image_view_tipo_status_pedido_icon.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_check_circle_green_24dp));
            viewHolder._card_view.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.green_50));
        } else if (pedidoAprovacao.getIdTipoStatusPedido().equals(EnumTipoStatusPedido.REPROVADO.getType())){
            viewHolder._app_compat_image_view_tipo_status_pedido_icon.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_close_circle_red_24dp));
            viewHolder._card_view.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.red_50));
        } else if (pedidoAprovacao.getIdTipoStatusPedido().equals(EnumTipoStatusPedido.PENDENTE_APROVACAO.getType())){
            viewHolder._app_compat_image_view_tipo_status_pedido_icon.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_warning_24dp));
            viewHolder._card_view.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.yellow_50));
        }

    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * Replaces only the shown list, not the filter source, and does not notify; a later filter run
     * works from objectsList again.
     */
    public void setItemList(List<PedidoAprovacao> objects){
        this.objectsCopy = objects;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();

            // Matching is a case-insensitive substring test on approver, justification and status
            // text: the query "apr" keeps a row whose status text is "Aprovado" and drops a row
            // that has it in none of the three fields.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> filterList = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {
                    final PedidoAprovacao pedidoAprovacao = objectsList.get(i);
                    if (pedidoAprovacao.getUsuario().toUpperCase().contains(constraint.toString().toUpperCase())
                            || pedidoAprovacao.getJustificativa().toUpperCase().contains(constraint.toString().toUpperCase())
                            || pedidoAprovacao.getTipoStatusPedido().toUpperCase().contains(constraint.toString().toUpperCase())
                    ) {
                        filterList.add(pedidoAprovacao);
                    }

                }

                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Runs on the UI thread after performFiltering; both branches put a list of
            // PedidoAprovacao in values, so the cast holds.
            objectsCopy = (List<PedidoAprovacao>) results.values;
            notifyDataSetChanged();
        }
    }


    /**
     * Holds the card, the three text views and the status icon of one row, looked up once by id
     * when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView _card_view;
        private AppCompatTextView _app_compat_text_view_justificativa, _app_compat_text_view_aprovador, _app_compat_text_view_tipo_status_pedido;
        private AppCompatImageView _app_compat_image_view_tipo_status_pedido_icon;

        public ViewHolder(View view) {
            super(view);
            this._card_view = view.findViewById(R.id.item_recycler_view_adapter_detalhe_aprovacao_card_view);
            this._app_compat_text_view_justificativa = view.findViewById(R.id.item_recycler_view_adapter_detalhe_aprovacao_app_compat_text_view_justificativa);
            this._app_compat_text_view_aprovador = view.findViewById(R.id.item_recycler_view_adapter_detalhe_aprovacao_app_compat_text_view_aprovador);
            this._app_compat_text_view_tipo_status_pedido = view.findViewById(R.id.item_recycler_view_adapter_detalhe_aprovacao_app_compat_text_view_tipo_status_pedido);
            this._app_compat_image_view_tipo_status_pedido_icon = view.findViewById(R.id.item_recycler_view_adapter_detalhe_aprovacao_app_compat_image_view_tipo_status_pedido_icon);
        }
    }
}
