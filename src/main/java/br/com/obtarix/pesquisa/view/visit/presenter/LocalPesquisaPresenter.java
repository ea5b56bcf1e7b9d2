/*
 * Declares what a presenter must provide to the visit search screen, which it receives through
 * setClass and returns through getSuper. Most methods are getter/setter pairs for injected
 * collaborators: the logged-in user, login, utility, camera, file, coordinate, spotlight and
 * object-loading presenters, and the list adapter. The rest act on the customer list (adapter,
 * order, motivo, revisita, deleteStatus, atualizar), open dialogs and messages, or handle location
 * (updateDistance, httPoint). The interface holds no state, so storage and call order are left to
 * each implementation.
 */
package br.com.obtarix.pesquisa.view.visit.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AgendaJustificativa;
import br.com.obtarix.db.AgendaJustificativaImagem;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.model.StatusItem;
import br.com.obtarix.pesquisa.view.visit.view.LocalPesquisaActivity;
import br.com.obtarix.pesquisa.view.visit.view.RecyclerViewAdapterLocalPesquisa;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoHistorico;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.model.TypeOrderList;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.List;

/**
 * Getter and setter names do not always match: setUtilPresenter pairs by type with
 * getPresenterUtil, setCameraPresenter with getPresenterCam, and setLoadObjectPresenter with
 * getPresenterObject. Look up the getter by its return type.
 */
public interface LocalPesquisaPresenter{

    PullToRefreshView getPullToRefreshView();

    OnReturnCoordenadas getOnCoordenadas();

    SubFuncionalidade getSubFuncionalidade();

    boolean isUsuarioClienteAgenda(Cliente cliente);

    GoogleApiHelper getGoogleApiHelper();

    CameraPresenter getPresenterCam();

    FileAppPresenter getFileAppPresenter();

    void updateDistance();

    AreaFuncionalidade getAreaFuncionalidade();

    void tooltip(View view);

    UtilPresenter getPresenterUtil();

    void legend();

    void toast(String msg, int type);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setLogin(Login login);

    void setUtilPresenter(UtilPresenter utilPresenter);

    void order();

    /**
     * Overload of order() that takes the sort type explicitly; the no-argument form leaves the
     * type to the implementation.
     */
    void order(TypeOrderList.EnumType type);

    UsuarioLogado getUsuarioLogado();

    void revisita(Cliente cliente);

    boolean getIsClientes();

    List<Cliente> getClientes();

    /**
     * The caller passes the IAsyncTaskRunner along with the DistanceTo, so the runner comes from
     * outside rather than being created by this method's contract.
     */
    void httPoint(DistanceTo distanceTo, IAsyncTaskRunner runner);

    RecyclerViewAdapterLocalPesquisa getAdapter();

    void deleteStatus(Cliente cliente);

    FragmentManager getFragmentManager();

    void dialogGridPhotoJustificativa(List<AgendaJustificativaImagem> imagems);

    void itemView(StatusItem statusItem);

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    void dialogStatus(String title, String message);

    void dialogJ(TreatmentObtarix treatmentObtarix);

    Cliente getCliente();

    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    List<AgendaJustificativa> getAgendaJustificativas();

    void setOnCoordenadas(OnReturnCoordenadas onCoordenadas);

    void dialogAvaliacaoCliente(List<AvaliacaoCliente> avaliacaoClientes);

    SearchView getSearchView();

    void agenda();

    void setCoordenadasPresenter(CoordenadasPresenter coordenadasPresenter);

    /**
     * Two getters, this one and getPresenterCoord, both return CoordenadasPresenter, while only
     * setCoordenadasPresenter assigns one; check the implementation before assuming they return
     * the same object.
     */
    CoordenadasPresenter getCoordenadasPresenter();

    CoordenadasPresenter getPresenterCoord();

    SpotlightPresenter getSpotlightPresenter();

    /**
     * Returns an AndroidTreeView for a history list, whereas historicos below also takes a
     * KeyValuePair of history type and Cliente and returns nothing.
     */
    AndroidTreeView treeNode(List<HistoricoAvaliacao> historicos);

    void setCliente(Cliente cliente);

    LoadObjectPresenter getPresenterObject();

    void setClass(LocalPesquisaActivity aClass);

    void adapter(List<Cliente> clientes);

    void setFileAppPresenter(FileAppPresenter fileAppPresenter);

    void motivo(List<Cliente> clientes);

    void subIcon(List<SubFuncionalidade> subFuncionalidades);

    void setCameraPresenter(CameraPresenter cameraPresenter);

    void startActivity();

    void getTaskFragment();

    void dialogInfo(String title, String message);

    void atualizar();

    RecyclerView getRecyclerView();

    /**
     * Receives the screen's three list widgets in one call; getSearchView, getRecyclerView and
     * getPullToRefreshView return the same three widget types.
     */
    void view(SearchView searchView, RecyclerView recyclerView, PullToRefreshView pullToRefreshView);

    void historicos(List<HistoricoAvaliacao> historicos, KeyValuePair<EnumTipoHistorico, Cliente> pair);

    LocalPesquisaPresenter getLocalPesquisaPresenter();

    Context getContext();

    LocalPesquisaActivity getSuper();

    Login getLogin();

    void setAdapter(RecyclerViewAdapterLocalPesquisa adapter);

    void setLoadObjectPresenter(LoadObjectPresenter loadObjectPresenter);

    Activity getActivity();

    Avaliacao getAvaliacao(Cliente cliente);

    /**
     * Both this and getOnCoordenadas return OnReturnCoordenadas, while only setOnCoordenadas is
     * declared to assign one.
     */
    OnReturnCoordenadas getOnReturnCoordenadas();

    /**
     * The rule kind is passed as an EnumTipoRegra key and a single Regra is returned for it.
     */
    Regra getRegra(EnumTipoRegra enumTipoRegra);

    /**
     * Returns a boxed Integer, so callers that unbox it into an int should allow for null.
     */
    Integer getTypeFlow();

    boolean isInCheck();
}
