/*
 * Shows a list of MetaMatinalUsuario entries, each with its formatted reference date and its
 * suggestion as a whole number. Edit and delete icons appear only when the logged-in user's id
 * equals the id on the MetaMatinalDetalhado passed in, and the delete icon also requires the entry
 * to be active. Icon clicks read the entry from the view tag and hand it to the OnItemSelection
 * listener, which must be set before any click. A Filter narrows the displayed list by reference
 * date text.
 */
package br.com.obtarix.pedido.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.MetaMatinalDetalhado;
import br.com.obtarix.db.MetaMatinalUsuario;
import br.com.obtarix.pedido.presenter.MatinalDetalhadoPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPedidoMatinalCalendarioSugestao extends RecyclerView.Adapter<RecyclerViewAdapterPedidoMatinalCalendarioSugestao.ViewHolder> implements Filterable {

    /**
     * Callbacks receive the entry bound to the tapped icon; the host decides what editing or
     * deleting does.
     */
    public interface OnItemSelection {
        void onClickActionEditarMetaMatinalUsuario(MetaMatinalUsuario metaMatinalUsuario);
        void onClickActionDeleleMetaMatinalUsuario(MetaMatinalUsuario metaMatinalUsuario);
    }

    /**
     * Null until setOnItemSelection is called; an icon tap before that throws
     * NullPointerException.
     */
    private OnItemSelection onItemSelection;

    private List<MetaMatinalUsuario> metaMatinalUsuarioList = new ArrayList<>();
    private MatinalDetalhadoPresenter presenter;
    /**
     * objects, objectsList and objectsCopy all start as the same list reference; the filter
     * searches objectsList, while binding and counting read objectsCopy.
     */
    private List<MetaMatinalUsuario> objects;
    private List<MetaMatinalUsuario> objectsList;
    private List<MetaMatinalUsuario> objectsCopy;
    private ValueFilter valueFilter;
    private MetaMatinalDetalhado metaMatinalDetalhado;

    public RecyclerViewAdapterPedidoMatinalCalendarioSugestao(MatinalDetalhadoPresenter _presenter, MetaMatinalDetalhado _metaMatinalDetalhado, List<MetaMatinalUsuario> _metaMatinalUsuarios) {
        presenter = _presenter;
        metaMatinalDetalhado = _metaMatinalDetalhado;
        objects = _metaMatinalUsuarios;

        objectsList = objects;
        objectsCopy = objectsList;

        // Creates the single filter instance now; getFilter returns it afterwards.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_pedido_meta_matinal_calendario_sugestao, parent, false);
        return new RecyclerViewAdapterPedidoMatinalCalendarioSugestao.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterPedidoMatinalCalendarioSugestao.ViewHolder holder, int position) {

        MetaMatinalUsuario metaMatinalUsuario = objectsCopy.get(position);

        // The date is formatted through the presenter's util before display.
        holder._app_compat_text_view_data_referencia.setText(presenter.getPresenterUtil().castFormat(metaMatinalUsuario.getDataReferencia()));
        // intValue drops any fraction, so a stored suggestion of 12.9 would show as 12.
        holder._app_compat_text_view_sugestao.setText(String.valueOf(metaMatinalUsuario.getSugestao().intValue()));

        // The action row is shown only when the two ids match by equals; both branches set
        // visibility because a recycled holder may still carry the other state.
        if(!presenter.getUsuarioLogado().getIdUsuario().equals(metaMatinalDetalhado.getIdUsuario())){
            holder._sugestao_action_ll.setVisibility(View.GONE);
        }else{
            holder._sugestao_action_ll.setVisibility(View.VISIBLE);
        }

        // The tag holds this row's entry, so the listener passes the item most recently bound to
        // this holder.
        holder._app_compat_image_view_sugestao_editar.setTag(metaMatinalUsuario);
        holder._app_compat_image_view_sugestao_editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetaMatinalUsuario metaMatinalUsuario = (MetaMatinalUsuario) v.getTag();
                onItemSelection.onClickActionEditarMetaMatinalUsuario(metaMatinalUsuario);
            }
        });

        // Delete is offered only for active entries, on top of the ownership check above.
        if(metaMatinalUsuario.getAtivo()){
            holder._app_compat_image_view_sugestao_delete.setVisibility(View.VISIBLE);
        }else{
            holder._app_compat_image_view_sugestao_delete.setVisibility(View.GONE);
        }

        holder._app_compat_image_view_sugestao_delete.setTag(metaMatinalUsuario);
        holder._app_compat_image_view_sugestao_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetaMatinalUsuario metaMatinalUsuario = (MetaMatinalUsuario) v.getTag();
                onItemSelection.onClickActionDeleleMetaMatinalUsuario(metaMatinalUsuario);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, matching the positions used in onBindViewHolder.
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list and does not notify the RecyclerView; the filter still
     * searches objectsList, so a later filter call works on the list given to the constructor.
     */
    public void setItemList(List<MetaMatinalUsuario> metaMatinalUsuarios){
        objectsCopy = metaMatinalUsuarios;
    }

    // region method Filter
    @Override
    public Filter getFilter() {

        // Created once and reused for every filter request.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    } // fim getFilter()

    private class ValueFilter extends Filter {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();

            // A non-empty constraint keeps entries whose reference date text contains it, ignoring
            // case through toUpperCase; for example "2" keeps every entry whose date string
            // contains that digit.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    MetaMatinalUsuario metaMatinalUsuario = objectsList.get(i);
                    if ((metaMatinalUsuario.getDataReferencia().toUpperCase().contains(constraint.toString().toUpperCase()))
                     || (metaMatinalUsuario.getDataReferencia().toUpperCase().contains(constraint.toString().toUpperCase()))){
                        temp.add(metaMatinalUsuario);
                    }
                }
                results.count = temp.size();
                results.values = temp;

            } else {
                // A null or empty constraint restores the whole source list.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; swaps the displayed list and rebinds all rows.
            objectsCopy = (List<MetaMatinalUsuario>) results.values;
            notifyDataSetChanged();
        }
    } // ValueFilter extends Filter
    // endregion method Filter

    public class ViewHolder extends RecyclerView.ViewHolder{
        private AppCompatTextView
                _app_compat_text_view_data_referencia,
                _app_compat_text_view_sugestao;
        private AppCompatImageView
                _app_compat_image_view_sugestao_editar,
                _app_compat_image_view_sugestao_delete;
        private LinearLayout
                _sugestao_action_ll;


        /**
         * Looks each view up once when the row is inflated, so onBindViewHolder only sets values.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            _app_compat_text_view_data_referencia =
                    itemView.findViewById(R.id.item_recycler_view_adapter_pedido_meta_matinal_calendario_sugestao_app_compat_text_view_data_referencia);
            _app_compat_text_view_sugestao =
                    itemView.findViewById(R.id.item_recycler_view_adapter_pedido_meta_matinal_calendario_sugestao_app_compat_text_view_sugestao);
            _app_compat_image_view_sugestao_editar =
                    itemView.findViewById(R.id.item_recycler_view_adapter_pedido_meta_matinal_calendario_sugestao_app_compat_image_view_editar);
            _app_compat_image_view_sugestao_delete =
                    itemView.findViewById(R.id.item_recycler_view_adapter_pedido_meta_matinal_calendario_sugestao_app_compat_image_view_delete);
            _sugestao_action_ll =
                    itemView.findViewById(R.id.item_recycler_view_adapter_pedido_meta_matinal_calendario_sugestao_action_ll);
        }
    }

} // fim RecyclerViewAdapterPedidoMatinalCalendarioSugestao
