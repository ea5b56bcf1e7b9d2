/*
 * Adapter over a list of Cliente objects that inflates a shared default grid item layout for each
 * row. The presenter and its context are captured at construction. Binding reads the client at the
 * given position. onClick expects the clicked view's tag to be a StatusItem wrapping a Cliente and
 * dispatches on the view id. setItemList swaps the backing list.
 */
package br.com.obtarix.pedido.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.model.StatusItem;
import br.com.obtarix.pedido.presenter.PedidoClientePresenter;
import br.com.obtarix.util.view.holder.ViewHolder;

import java.util.List;

/**
 * Adapter do {@link RecyclerView}.
 */
public class RecyclerViewAdapterPedidoCliente extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {

    private PedidoClientePresenter presenter;
    private List<Cliente> clientes;
    private Context _context;

    /**
     * Construtor.
     *
     * @param presenter Presenter de clientes do pedido.
     * @param clientes  Lista de clientes.
     */
    public RecyclerViewAdapterPedidoCliente(final PedidoClientePresenter presenter, final List<Cliente> clientes) {
        // The context comes from the presenter, so a null presenter throws NullPointerException
        // before any field is set.
        this._context = presenter.getContext();
        this.clientes = clientes;
        this.presenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_list_grid_view_default, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Cliente cliente = clientes.get(position);
    }

    @Override
    public int getItemCount() {
        // The count always follows the list currently held, including one swapped in by
        // setItemList.
        return clientes.size();
    }

    @Override
    public void onClick(View view) {
        // The tag must be a StatusItem whose object is a Cliente, or the casts throw
        // ClassCastException. A view with no tag makes getObject throw NullPointerException.
        StatusItem statusItem = (StatusItem) view.getTag();
        Cliente cliente = (Cliente) statusItem.getObject();

        switch (view.getId()) {
            default:
                return;
        }
    }

    /**
     * Atualiza o itens do recycler view.
     *
     * @param clientes Lista de clientes.
     */
    public void setItemList(List<Cliente> clientes) {
        // Only the reference is replaced, with no notify call, so the caller must signal the
        // change for rows to redraw.
        this.clientes = clientes;
    }

}
