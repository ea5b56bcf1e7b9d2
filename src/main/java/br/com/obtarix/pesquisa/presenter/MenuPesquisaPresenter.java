/*
 * Declares the operations a presenter for a menu screen of forms must offer. It takes the screen's
 * activity and its list, search and pull-to-refresh widgets, and it shows dialogs, toasts and a
 * legend. It exposes the current client, login, evaluation, rules and form lists. Collaborators
 * such as the coordinate, file, util, load-object and spotlight presenters come in through
 * setters. Implementations hold all this state, and the interface itself fixes no call order.
 */
package br.com.obtarix.pesquisa.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.Status;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.menu.MenuPesquisaActivity;
import br.com.obtarix.pesquisa.view.menu.RecyclerViewAdapterMenuPesquisa;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import java.util.List;

public interface MenuPesquisaPresenter {

    /**
     * Hands the screen's activity to the presenter, and the activity, context and menu-activity
     * getters belong to the same contract.
     */
    void setClass(MenuPesquisaActivity activity);

    /**
     * Takes the three widgets of the list screen in one call: the list, its search box and the
     * pull-to-refresh container.
     */
    void view(RecyclerView recyclerView, SearchView searchView, PullToRefreshView refreshView);

    void dialogInfo(String title, String content);

    void toast(String message, int status);

    void dialog(List<Formulario> formularioList);

    void dialogStatus(List<Status> statusList);

    void dialogTempoVisita();

    void legend();

    void tempoVisita(RelativeLayout view);

    Formulario getFormulario();

    void setFormulario(Formulario formulario);

    MenuPesquisaActivity getMenuPesquisaActivity();

    Activity getActivity();

    Context getContext();

    LoadObjectPresenter getPresenterObject();

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    RecyclerViewAdapterMenuPesquisa getAdapter();

    UtilPresenter getPresenterUtil();

    Cliente getCliente();

    int getColor(int id);

    SubFuncionalidade getSubFuncionalidade();

    AreaFuncionalidade getAreaFuncionalidade();

    AreaFuncionalidade getAreaIntentFuncionalidade();

    int getFormularioImagem(Integer idFormulario);

    boolean isCheckOut();

    Avaliacao getAvaliacao();

    Login getLogin();

    UsuarioLogado getUsuarioLogado();

    AvaliacaoCliente getAvaliacaoCliente();

    TreatmentObtarix getStatus();

    TreatmentObtarix getStatusRemoveObrigatoriedade();

    CoordenadasPresenter getPresenterCoord();

    OnReturnCoordenadas getOnCoordenadas();

    List<Formulario> getFormularios();

    List<Integer> getIdFormularios();

    /**
     * The setters in this block let collaborators be supplied from outside rather than built by
     * the implementation.
     */
    void setAdapter(RecyclerViewAdapterMenuPesquisa recyclerViewAdapterMenuPesquisa);

    void setCoordenadasPresenter(CoordenadasPresenter coordenadasPresenter);

    void setOnCoordenadas(OnReturnCoordenadas onReturnCoordenadas);

    void setLogin(Login login);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setUtilPresenter(UtilPresenter util);

    FileAppPresenter getFileAppPresenter();

    void setFileAppPresenter(FileAppPresenter fileAppPresenter);

    Integer getTypeFlow();

    List<Regra> getRegraList();

    List<Regra> getListRegraTipoFormulario();

    void setLoadObjectPresenter(LoadObjectPresenter loadObjectPresenter);

    List<Formulario> getRegraTipoFormulario();

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    SpotlightPresenter getSpotlightPresenter();

    List<Integer> getTipoFormularios();

    List<AvaliacaoClienteQuestionario> getRemoveObrigatoriedadeFormulario();

    void adapter(List<Formulario> formulariosList);

    /**
     * Returns a pair whose key is a flag and whose value is a list of statuses, so one call yields
     * both.
     */
    KeyValuePair<Boolean, List<Status>> status();

    /**
     * Returns two strings as a key-value pair from a time-difference calculation, and the
     * interface does not fix their format.
     */
    KeyValuePair<String, String> getCalculateDifferenceBetweenTwoTimes();

    void order(List<Formulario> formularioList);

    /**
     * Takes a distance value together with an async task runner through which an implementation
     * can run the resulting work.
     */
    void httPoint(DistanceTo distanceTo, IAsyncTaskRunner asyncTaskRunner);

    void setListFormulario(List<Formulario> formularioList);

    void taskFragment();

    /**
     * Pairs with statusRemoveObrigatoriedade below, which takes the same list type and answers
     * with a boolean.
     */
    void removeObrigatoriedade(List<AvaliacaoClienteQuestionario> formularioList);

    boolean statusRemoveObrigatoriedade(List<AvaliacaoClienteQuestionario> formularioList);

    void transaction();

    void save();

    void observacao();

}
