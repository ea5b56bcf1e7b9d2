/*
 * Lists clients as cards with name, code, lowercase address and a rounded logo loaded by Picasso,
 * and reports a tapped card's Cliente through OnItemSelection. A text filter narrows the shown
 * list by name or address and publishes its result into objectsCopy on the UI thread, while
 * objectsList stays the base it searches. A KeyValuePair set from outside pairs one client with
 * its financial statement list. On each bind the adapter compares that client's getIdCodigo with
 * the bound row's and copies either the paired list or a fresh empty one into extratoFinanceiros.
 * The presenter must be set before binding because every logo request reads an error drawable from
 * it.
 */
package br.com.obtarix.pedido.view.adapter;

import android.text.TextUtils;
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
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ExtratoFinanceiro;
import br.com.obtarix.pedido.presenter.PedidoListPresenter;
import br.com.obtarix.util.RoundedTransformation;
import br.com.obtarix.util.model.KeyValuePair;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterTituloFinanceiro extends RecyclerView.Adapter<RecyclerViewAdapterTituloFinanceiro.ViewHolder> implements Filterable {

    // Essa lista contem todos os itens disponiveis
    private List<Cliente> clientes;

    // Cliente e sua lista de extratos financeiros
    private KeyValuePair<Cliente, List<ExtratoFinanceiro>> keyValuePair;

    // Essa lista contem todos os itens dentro do keyValuePair
    private List<ExtratoFinanceiro> extratoFinanceiros = new ArrayList<>();

    /**
     * objectsList is the base searched by the filter and objectsCopy the list currently shown; the
     * constructor makes both point to the caller's list.
     */
    private List<Cliente> objectsList;
    private List<Cliente> objectsCopy;

    // Para que possamos filtrar os itens da lista
    private ValueFilter valueFilter;

    // Para que possamos fazer as ações interação do item na lisra
    private OnItemSelection onItemSelection;

    private PedidoListPresenter presenter;

    /**
     * Until a filter result is published, the shown rows are the caller's list itself; getFilter()
     * only builds the filter up front.
     */
    public RecyclerViewAdapterTituloFinanceiro(PedidoListPresenter presenter, List<Cliente> clientes){
        this.clientes = clientes;
        setPresenter(presenter);
        this.objectsList    = clientes;
        this.objectsCopy    = objectsList;
        getFilter();
    }

    public void setPresenter(PedidoListPresenter presenter){
        this.presenter  = presenter;
    }

    public PedidoListPresenter getPresenter(){
        return presenter;
    }

    /**
     * Stores the client and statement pair used by later binds; it triggers no redraw, so rows
     * already shown keep what they had.
     */
    public void setExtratoFinanceiroList(KeyValuePair<Cliente, List<ExtratoFinanceiro>> extratoFinanceiroList){
        keyValuePair = extratoFinanceiroList;
    }

    public KeyValuePair<Cliente, List<ExtratoFinanceiro>> getExtratoFinanceiroList(){
        return keyValuePair;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_titulo_financeiro, parent, false);
        return new ViewHolder( view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Cliente cliente = objectsCopy.get(position);
        holder._app_compat_text_view_nome.setText(cliente.getNome());
        // Long names stay on one line and end with an ellipsis instead of wrapping.
        holder._app_compat_text_view_nome.setSingleLine(true);
        holder._app_compat_text_view_nome.setEllipsize(TextUtils.TruncateAt.END);

        holder._app_compat_text_view_codigo.setText(cliente.getCodigo());

        holder._app_compat_text_view_endereco.setSingleLine(true);
        holder._app_compat_text_view_endereco.setEllipsize(TextUtils.TruncateAt.END);
        // Address text is lowercased for display only.
        holder._app_compat_text_view_endereco.setText(cliente.getEndereco().toLowerCase());

        // The field is overwritten on every bind, so it ends up holding the result for the last
        // row bound; with no pair set, every row gets an empty list.
        if (getExtratoFinanceiroList() != null && getExtratoFinanceiroList().getKey().getIdCodigo().equals(cliente.getIdCodigo())){
            extratoFinanceiros = getExtratoFinanceiroList().getValue();
        } else {
            extratoFinanceiros = new ArrayList<>();
        }

        // A failed load shows the person icon. Loading into the view with RoundedTransformation(15, 0)
        // shows the bitmap or the error drawable, and a rebind cancels the earlier load.
        final RequestCreator requestCreator = Picasso.get().load(cliente.getImagem()).error(presenter.getPresenterUtil().getDrawable(R.drawable.ic_person_black_24dp));
        requestCreator.transform(new RoundedTransformation(15, 0)).into(holder._app_compat_image_view_logo);

        // The card's tag is refreshed on each bind, so a tap reports the client now shown in this
        // recycled card.
        holder._card_view_consulta.setTag(cliente);
        holder._card_view_consulta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelection.onClickActionSituacaoFinanceira((Cliente) view.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, matching the indices read in onBindViewHolder.
        return objectsCopy.size();
    }


    /**
     * Swaps only the shown list without notifying; the filter keeps searching objectsList.
     */
    public void setItemList(List<Cliente> list) {
        this.objectsCopy = list;
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created on first use and reused afterwards.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Receives the Cliente of a tapped card; it must be set before any tap, since the click
     * handler calls it directly.
     */
    public interface OnItemSelection {
        public void onClickActionSituacaoFinanceira(Cliente cliente);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatTextView _app_compat_text_view_codigo;
        private AppCompatTextView _app_compat_text_view_endereco;
        private AppCompatImageView _app_compat_image_view_logo;
        private CardView _card_view_consulta;

        public ViewHolder(View itemView) {
            super(itemView);
            _app_compat_text_view_nome      = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_titulo_financeiro_app_compat_text_view_cliente_nome);
            _app_compat_text_view_codigo    = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_titulo_financeiro_app_compat_text_view_cliente_codigo);
            _app_compat_text_view_endereco  = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_titulo_financeiro_app_compat_text_view_cliente_endereco);
            _app_compat_image_view_logo     = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_titulo_financeiro_app_compat_image_view_logo);
            _card_view_consulta             = (CardView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_titulo_financeiro_card_view);
        }
    }

    // PARA FILTRAR OS ITENS DA LISTA
    private class ValueFilter extends Filter {

        // Invoked in a worker thread to filter the data according to the
        // constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Example: the query "centro" keeps every client whose getNome() or getEndreco() text,
            // uppercased, contains "CENTRO"; a null or empty query returns the base list
            // unchanged.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp     = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Cliente cliente  = objectsList.get(i);
                    if (cliente.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) || cliente.getEndreco().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(cliente);
                    }
                }
                results.count  = temp.size();
                results.values = temp;
            } else {
                results.count  = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        // Invoked in the UI thread to publish the filtering results in the list
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list with the result and redraws all rows.
            objectsCopy = (ArrayList<Cliente>) results.values;
            notifyDataSetChanged();
        }
    }
}
