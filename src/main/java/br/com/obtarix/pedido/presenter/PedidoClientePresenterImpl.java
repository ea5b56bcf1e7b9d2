/*
 * Implements PedidoClientePresenter by holding the context and activity from the constructor, plus
 * a RecyclerView that view() must supply before adapter() is first called. The first adapter()
 * call creates the adapter, sets a two-column grid and attaches it. Later calls swap the list on
 * the same adapter and redraw.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Cliente;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoCliente;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class PedidoClientePresenterImpl implements PedidoClientePresenter {

    private Context _context;
    private Activity _activity;
    private RecyclerView _recyclerView;
    private RecyclerViewAdapterPedidoCliente adapter;

    public PedidoClientePresenterImpl(final Context _context, final Activity _activity) {
        this._context = _context;
        this._activity = _activity;
    }//PedidoClientePresenterImpl

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public void adapter(List<Cliente> clientes) {
        // A null adapter marks the first call; after that the RecyclerView keeps the same adapter,
        // so repeated loads only replace its items instead of re-creating the layout manager.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterPedidoCliente(PedidoClientePresenterImpl.this, clientes));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(clientes);
            getAdapter().notifyDataSetChanged();
        }//if
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public void view(RecyclerView _recyclerView) {
        this._recyclerView = _recyclerView;
    }

    @Override
    public void toast(String message, int p_type) {
        // p_type is passed to TastyToast as the toast style, for example TastyToast.WARNING; the
        // toast always uses the long duration.
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, p_type).show();
    }

    @Override
    public RecyclerViewAdapterPedidoCliente getAdapter() {
        return adapter;
    }

    private void setAdapter(RecyclerViewAdapterPedidoCliente adapter) {
        this.adapter = adapter;
    }
}
