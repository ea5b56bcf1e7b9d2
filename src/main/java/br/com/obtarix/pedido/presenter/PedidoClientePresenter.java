/*
 * Contract for a presenter that keeps a context, an activity and a RecyclerView, fills or
 * refreshes a Cliente list adapter, and shows toasts of a given type.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Cliente;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoCliente;

import java.util.List;

public interface PedidoClientePresenter {

    Context getContext();
    Activity getActivity();
    RecyclerViewAdapterPedidoCliente getAdapter();
    void adapter(List<Cliente> clientes);
    RecyclerView getRecyclerView();
    void view(RecyclerView p_Recycler);

    void toast(String p_Message, int p_Type);
}
