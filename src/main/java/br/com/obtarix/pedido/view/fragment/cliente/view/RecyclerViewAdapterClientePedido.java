/*
 * Shows a list of Cliente rows, each with a round-cornered photo, name, code, lowercased address
 * and a horizontal inner list of action buttons, and lets the list be narrowed by text search.
 * Each tap, on the row's check-in area or in the inner menu, is forwarded to one OnItemSelection
 * listener set by the owner. The full list sits in objectsList and the rows shown sit in
 * objectsCopy. Both start as the same list, and filtering swaps only objectsCopy, so clearing the
 * search brings the full list back.
 */
package br.com.obtarix.pedido.view.fragment.cliente.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterMeusPedidosClienteMenu;
import br.com.obtarix.pedido.view.fragment.cliente.presenter.ClientePedidoPresenter;
import br.com.obtarix.util.RoundedTransformation;
import br.com.obtarix.util.view.animation.TargetAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterClientePedido extends RecyclerView.Adapter<RecyclerViewAdapterClientePedido.ViewHolder> implements Filterable {

    /**
     * Callbacks that receive the Cliente whose row was tapped. onSelection comes from the row's
     * check-in layout, and the other three are relayed from the inner menu adapter.
     */
    public interface OnItemSelection {
        void onSelection(Cliente cliente);

        void onClickActionLocalizacao(Cliente cliente);

        void onClickActionSituacaoFinanceira(Cliente cliente);

        void onClickActionCondicaoPagamento(Cliente cliente);
    }

    private Context _context;
    private ClientePedidoPresenter presenter;
    /**
     * Rows actually shown; getItemCount and onBindViewHolder read it, and publishResults or
     * setItemList replace it.
     */
    private List<Cliente> objectsCopy;
    private List<Cliente> clientes;
    /**
     * Source list the filter searches; it is never narrowed, so an empty query can restore it.
     */
    private List<Cliente> objectsList;
    private ValueFilter valueFilter;
    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterClientePedido(ClientePedidoPresenter presenter, List<Cliente> clientes) {
        this._context = presenter.getContext();
        this.clientes = clientes;
        this.presenter = presenter;
        this.objectsList = clientes;
        this.objectsCopy = objectsList;
        // Creates valueFilter up front so later getFilter calls return this same instance.
        getFilter();
    }

    public ClientePedidoPresenter getPresenter() {
        return presenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView _app_compat_image_view_logo;
        private AppCompatTextView _app_compat_text_view_cliente_nome;
        private AppCompatTextView _app_compat_text_view_cliente_codigo;
        private AppCompatTextView _app_compat_text_view_cliente_endereco;
        private RecyclerView _recycler_view;
        private LinearLayout _check_in_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            _app_compat_image_view_logo = itemView.findViewById(R.id.item_recycler_view_adapter_cliente_pedido_app_compat_image_view_logo);
            _app_compat_text_view_cliente_nome = itemView.findViewById(R.id.item_recycler_view_adapter_cliente_pedido_cliente_nome);
            _app_compat_text_view_cliente_codigo = itemView.findViewById(R.id.item_recycler_view_adapter_cliente_pedido_cliente_codigo);
            _app_compat_text_view_cliente_endereco = itemView.findViewById(R.id.item_recycler_view_adapter_cliente_pedido_cliente_endereco);
            _recycler_view = itemView.findViewById(R.id.item_recycler_view_adapter_cliente_pedido_recycler_view);
            _check_in_ll = itemView.findViewById(R.id.item_recycler_view_adapter_cliente_pedido_adicionar_ll);
        }
    }

    @NonNull
    @Override
    public RecyclerViewAdapterClientePedido.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_cliente_pedido, parent, false);
        return new RecyclerViewAdapterClientePedido.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewAdapterClientePedido.ViewHolder holder, int position) {
        // The position indexes the filtered objectsCopy, not objectsList, so it matches what
        // getItemCount reported.
        final Cliente cliente = objectsCopy.get(position);
        holder._app_compat_text_view_cliente_nome.setText(cliente.getNome());
        holder._app_compat_text_view_cliente_nome.setSingleLine(true);
        holder._app_compat_text_view_cliente_nome.setEllipsize(TextUtils.TruncateAt.END);
        holder._app_compat_text_view_cliente_codigo.setText(cliente.getCodigo());
        holder._app_compat_text_view_cliente_endereco.setSingleLine(true);
        holder._app_compat_text_view_cliente_endereco.setEllipsize(TextUtils.TruncateAt.END);
        holder._app_compat_text_view_cliente_endereco.setText(cliente.getEndereco().toLowerCase());

        // Picasso loads the Cliente image asynchronously, falls back to the person drawable if
        // loading fails, and applies RoundedTransformation before setting the logo.
        RequestCreator requestCreator = Picasso.get().load(cliente.getImagem()).error(presenter.getPresenterUtil().getDrawable(R.drawable.ic_person_black_24dp));
        requestCreator.transform(new RoundedTransformation(15, 0)).into(holder._app_compat_image_view_logo);

        // The Cliente is stored on the view and read back on click, and because each bind resets
        // the tag, a recycled row reports its current Cliente.
        holder._check_in_ll.setTag(cliente);
        // Clicks call onItemSelection directly, so setOnItemSelection must have been called before
        // the user can tap a row.
        holder._check_in_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onSelection((Cliente) v.getTag());
            }
        });

        // A fresh inner adapter and horizontal layout manager are built on every bind, so the
        // inner menu always belongs to the Cliente now in this row.
        RecyclerViewAdapterMeusPedidosClienteMenu recyclerViewAdapterMeusPedidosMenu = new RecyclerViewAdapterMeusPedidosClienteMenu(getPresenter(), cliente);
        holder._recycler_view.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));

        holder._recycler_view.setAdapter(recyclerViewAdapterMeusPedidosMenu);
        // Relays each inner-menu action unchanged to this adapter's listener, letting the owner
        // handle all actions in one place.
        recyclerViewAdapterMeusPedidosMenu.setOnItemSelection(new RecyclerViewAdapterMeusPedidosClienteMenu.OnItemSelection() {

            @Override
            public void onClickActionLocalizacao(Cliente cliente) {
                onItemSelection.onClickActionLocalizacao(cliente);
            }

            @Override
            public void onClickActionSituacaoFinanceira(Cliente cliente) {
                onItemSelection.onClickActionSituacaoFinanceira(cliente);
            }

            @Override
            public void onClickActionCondicaoPagamento(Cliente cliente) {
                onItemSelection.onClickActionCondicaoPagamento(cliente);
            }
        });

    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces the displayed list and objectsList, which later filtering searches. It does not
     * notify the adapter, so the caller must refresh it.
     */
    public void setItemList(List<Cliente> objects) {
        this.objectsList = objects;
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
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();

            // Matching ignores case by uppercasing both sides and keeps a Cliente if the text
            // occurs in nome, codigo, razaoSocial or getEndreco. For example, "ab" keeps a nome of
            // "Tabela" because "TABELA" contains "AB".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Cliente cliente = objectsList.get(i);
                    if (cliente.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) || cliente.getCodigo().toUpperCase().contains(constraint.toString().toUpperCase()) || cliente.getRazaoSocial().toUpperCase().contains(constraint.toString().toUpperCase()) || cliente.getEndreco().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(cliente);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                // A null or empty query returns objectsList itself, not a copy, so the unfiltered
                // rows show again.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Swapping objectsCopy and calling notifyDataSetChanged redraws every row against the
            // new list.
            objectsCopy = (ArrayList<Cliente>) results.values;
            notifyDataSetChanged();
        }
    }
}
