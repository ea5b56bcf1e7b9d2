/*
 * Contract for the portfolio map screen: the fragment, logged user and GoogleMap are handed in
 * through setters, then client lists are drawn as markers and the users serving a client are shown
 * in a dialog.
 */
package br.com.obtarix.rotas.view.carteira.presenter;

import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.rotas.view.carteira.view.ClienteMapFragment;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public interface ClienteMapPresenter {

    void setPresenterUtil(UtilPresenter presenterUtil);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setLogin(Login login);

    void setClass(ClienteMapFragment clienteMapFragment);

    /**
     * Must be given before map, which draws nothing while no map is set.
     */
    void googleMap(GoogleMap googleMap);

    /**
     * One marker a client with coordinates; tapping a marker asks the task (366) for its users.
     */
    void map(List<Cliente> clientes);

    void toast(String message, int status);

    void dialogClienteUsuario(List<Subordinado> subordinados, Cliente cliente);
}
