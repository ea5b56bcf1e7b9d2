/*
 * Declares the presenter contract behind the new-order client picker. It holds accessors for the
 * shared session state: logged-in user, login, selected client, distance check and location. It
 * also holds the actions the fragment triggers, such as binding the client list, showing the
 * order, legend, financial and payment dialogs, and opening the cart. The fragment owns the views
 * and forwards each finished task's payload here. The presenter holds the adapter and the
 * collaborating presenters it is given.
 */
package br.com.obtarix.pedido.view.fragment.cliente.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ExtratoFinanceiro;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.view.fragment.cliente.model.EnumTipoLegenda;
import br.com.obtarix.pedido.view.fragment.cliente.view.ClientePedidoFragment;
import br.com.obtarix.pedido.view.fragment.cliente.view.RecyclerViewAdapterClientePedido;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.gps.model.NLocation;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

/**
 * Contract between ClientePedidoFragment and its presenter. The fragment's load() injects the
 * coordinates, util and object presenters and the coordinates callback through the setters. It
 * does this before calling view() and setClientePedidoFragment().
 */
public interface ClientePedidoPresenter {

    UsuarioLogado getUsuarioLogado();

    ClientePedidoFragment getClientePedidoFragment();

    boolean getIsClientes();

    Login getLogin();

    SubFuncionalidade getSubFuncionalidade();

    UtilPresenterImpl getPresenterUtil();

    void setPresenterUtil(UtilPresenterImpl presenterUtil);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    Context getContext();

    ClientePedidoPresenter getPresenter();

    RecyclerView getRecyclerView();

    List<Cliente> getClientes();


    RecyclerViewAdapterClientePedido getAdapter();

    void setAdapter(RecyclerViewAdapterClientePedido adapter);

    void view(RecyclerView recyclerView, SearchView searchView);

    void toast(String message, int status);

    /**
     * The fragment calls this with the client list from task 154 when that list is non-empty, and
     * with the list from task 141.
     */
    void adapter(List<Cliente> clientes);

    void itemView();

    DialogFragment getDialogFragment();

    /**
     * The fragment's Info button passes TYPE_CLASS.
     */
    void legend(EnumTipoLegenda enumTipoLegenda);

    void dialogOrder();

    void carrinho();

    LoadObjectPresenter getPresenterObject();

    void setPresenterObject(LoadObjectPresenterImpl presenterObject);

    CoordenadasPresenter getPresenterCoord();

    void setPresenterCoord(CoordenadasPresenterImpl presenterCoord);

    Activity getActivity();

    /**
     * The runner receives the finished task through taskCompleted. The fragment passes itself, so
     * the result comes back to its own switch.
     */
    void httPoint(DistanceTo distanceTo, IAsyncTaskRunner iAsyncTaskRunner);

    void rotas(Cliente cliente);

    void setClientePedidoFragment(ClientePedidoFragment clienteFragment);

    Cliente getCliente();

    void setCliente(Cliente cliente);

    void setLogin(Login login);

    void checkIn(Cliente cliente);

    SearchView getSearchView();

    DistanceTo getDistanceTo();

    void setDistanceTo(DistanceTo distanceTo);

    String imei(Integer requestCode);

    void dialogInfo(String title, String message);

    void financeiro(ExtratoFinanceiro extratoFinanceiro);

    /**
     * The fragment calls this only when the client's statement list is non-empty. Otherwise it
     * shows the task message as a toast.
     */
    void dialogSituacaoFinanceira(KeyValuePair<Cliente, List<ExtratoFinanceiro>> resultTask);

    Pedido getPedido();

    /**
     * Takes the string carried by a task 401 result whose getIsReturn is false.
     */
    void dialogCondicaoPagamento(String data);

    OnReturnCoordenadas getOnCoordenadas();

    void setOnCoordenadas(OnReturnCoordenadas onCoordenadas);

    Integer enumTypeCheck();

    AreaFuncionalidade getAreaFuncionalidade();

    /**
     * Its value is sent as an argument of the fragment's initial client load.
     */
    NLocation getNLocation();
}
