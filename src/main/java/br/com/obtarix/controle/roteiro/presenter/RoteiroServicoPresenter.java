/*
 * Contract between the route-service screen and its presenter. The activity injects the logged-in
 * user, the login, helper presenters, the coordinates callback and itself through the setters,
 * then hands over its views with view. After that the presenter handles the list adapters, the
 * selected route, client and route-client, and the check-in, legend and warning actions. The shown
 * activity makes these calls in load before any task runs, so getters used later expect these
 * values to be set.
 */
package br.com.obtarix.controle.roteiro.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.controle.roteiro.vew.RoteiroServicoActivity;
import br.com.obtarix.controle.roteiro.vew.adapter.RecyclerViewAdapterRoterioServico;
import br.com.obtarix.controle.roteiro.vew.adapter.RecyclerViewAdapterRoterioServicoCliente;
import br.com.obtarix.controle.roteiro.vew.adapter.RecylcerViewAdapterWarningRotaCliente;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.db.RotaJustificativa;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import java.util.List;

public interface RoteiroServicoPresenter {

    AppCompatTextView getTitulo();
    RecyclerView getRecyclerViewTab();
    RecyclerView getRecyclerViewTwo();
    SearchView getSearchView();
    RoteiroServicoActivity getRoteiroServicoActivity();
    UsuarioLogado getUsuarioLogado();
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void setLogin(Login login);
    Login getLogin();
    /**
     * Receives the routes that the activity's background task returns, and only when that list is
     * not empty.
     */
    void adapter(List<RotaUsuario> list);
    RecyclerViewAdapterRoterioServico getAdapterRS();
    void setAdapterRS(RecyclerViewAdapterRoterioServico adapterRS);
    RecyclerViewAdapterRoterioServicoCliente getAdapterRC();
    void setAdapterRC(RecyclerViewAdapterRoterioServicoCliente adapterRC);
    RecylcerViewAdapterWarningRotaCliente getAdapterWarningRotaCliente();
    void setAdapterWarningRotaCliente(RecylcerViewAdapterWarningRotaCliente adapterwarningRotaCliente);
    /**
     * Receives the activity's two lists, its search box and its title. RoteiroServicoActivity
     * calls this last in load, after every collaborator setter.
     */
    void view(RecyclerView recyclerViewTab, RecyclerView recyclerViewTwo, SearchView searchView, AppCompatTextView titulo);
    RotaUsuario getRotaUsuario();
    void setRotaUsuario(RotaUsuario r);
    Cliente getCliente();
    void setCliente(Cliente cliente);
    CoordenadasPresenter getCoordenadasPresenter();
    void setPresenterCoord(CoordenadasPresenter presenterCoord);
    UtilPresenter getPresenterUtil();
    void setPresenterUtil(UtilPresenter presenterUtil);
    void setRotaCliente(RotaCliente rotaCliente);
    RotaCliente getRotaCliente();
    List<RotaJustificativa> getRotaJustificativas();
    void onCheckIn();
    void startActivity();
    void toast(String msg, int duration);
    void setClass(RoteiroServicoActivity roteiroServicoActivity);
    OnReturnCoordenadas getOnCoordenadas();
    /**
     * Holds the callback whose onSave writes the check-in records and then calls startActivity, so
     * the selected route and route-client must be set before that callback fires.
     */
    void setOnCoordenadas(OnReturnCoordenadas onCoordenadas);
    AreaFuncionalidade getAreaFuncionalidade();
    SubFuncionalidade getSubFuncionalidade();
    RoteiroServicoPresenter getPresenter();
    /**
     * The activity's coordinates callback calls this first in onSave, with the DistanceTo it
     * receives, before either record is written.
     */
    void httPoint(DistanceTo dt);
    SpotlightPresenter getSpotlightPresenter();
    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);
    void legend();
    /**
     * warning and legend are what the screen's Rotas and Info status slots trigger through the
     * activity's onClick.
     */
    void warning();
    Activity getActivity();
    Context getContext();

}
