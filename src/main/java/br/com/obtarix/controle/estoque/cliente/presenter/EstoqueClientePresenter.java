/*
 * Declares what the stock count's clients screen needs from its presenter: access to the views,
 * the adapter, the selected client, its collaborators, and the actions that the row gestures
 * trigger. The adapter calls setCliente before fragment(), startActivity() or itemView(), so each
 * of those acts on the client set last. EstoqueClienteFragment sets the collaborators in load()
 * before it calls view(), and passes the loaded clients in through adapter(List).
 */
package br.com.obtarix.controle.estoque.cliente.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.controle.estoque.cliente.model.RecyclerViewAdapterEstoqueCliente;
import br.com.obtarix.controle.estoque.cliente.view.EstoqueClienteFragment;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.InOut;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Contract between EstoqueClienteFragment and its presenter: the clients of a subordinate, the
 * check-in at one of them and the opening of its stock history.
 */
public interface EstoqueClientePresenter {

    Context getContext();

    Activity getActivity();

    RecyclerViewAdapterEstoqueCliente getAdapter();

    void setAdapter(RecyclerViewAdapterEstoqueCliente adapter);

    /**
     * Receives the search field and the list from the fragment's base layout.
     */
    void view(SearchView searchView, RecyclerView recyclerView);

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    Cliente getCliente();

    void setCliente(Cliente cliente);

    /**
     * Opens the stock history of the selected client.
     */
    void startActivity();

    /**
     * Dialog with the data of the selected client.
     */
    void itemView();

    InOut getInOut();

    void toast(String message, int status);

    /**
     * Check-in at the selected client.
     */
    void fragment();

    SubFuncionalidade getSubFuncionalidade();

    /**
     * Called from the fragment's coordinates callback with the check-in distance and the fragment
     * itself as task runner.
     */
    void httPoint(DistanceTo distanceTo, IAsyncTaskRunner iAsyncTaskRunner);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setDistanceTo(DistanceTo distanceTo);

    void setPresenterCoord(CoordenadasPresenter coordenadasPresenter);

    void setPresenterUtil(UtilPresenter utilPresenter);

    void setOnCoordenadas(OnReturnCoordenadas onCoordenadas);

    void setClass(EstoqueClienteFragment estoqueClienteFragment);

    void rota(LatLng myLocation);

    UsuarioLogado getUsuarioLogado();

    DistanceTo getDistanceTo();

    EstoqueClienteFragment getEstoqueClienteFragment();

    CoordenadasPresenter getPresenterCoord();

    OnReturnCoordenadas getOnCoordenadas();

    UtilPresenter getPresenterUtil();

    AreaFuncionalidade getAreaFuncionalidade();

    Subordinado getSubordinado();

    /**
     * The fragment calls this with the result of task 103, and only when that list is not empty.
     */
    void adapter(List<Cliente> itemList);

    void legend();
}
