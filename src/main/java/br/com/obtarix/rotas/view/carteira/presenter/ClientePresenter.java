/*
 * Contract for the portfolio client list: views, session and fragment are set first, then adapter
 * fills and filters the list and dialogClienteUsuario answers a tapped client.
 */
package br.com.obtarix.rotas.view.carteira.presenter;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.rotas.view.carteira.view.ClienteFragment;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface ClientePresenter {

    /**
     * The RecyclerView must be given before adapter is first called; the search view may be null.
     */
    void view(RecyclerView recyclerView, SearchView searchView);

    void setLogin(Login login);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setClass(ClienteFragment clienteFragment);

    void presenters(UtilPresenter utilPresenter);

    /**
     * Lists the clients; tapping one asks the task (366) for the users who serve it.
     */
    void adapter(List<Cliente> clientes);

    void dialogClienteUsuario(List<Subordinado> subordinados, Cliente cliente);

    void legend();
}
