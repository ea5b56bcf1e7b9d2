/*
 * Declares the contract for the presenter behind IdealActivity, which shows subordinates or
 * clients in a list and opens client, search, history, result and photo dialogs. objs and view are
 * the only members that take the activity and the list and search widgets, because no setters
 * exist for them. The adapter methods fill the list, and getAdapter exposes the subordinate
 * adapter. Getter and setter pairs hold the shared collaborators: photo saving, camera,
 * coordinates, object loading and utilities, plus the login and the logged-in user.
 */
package br.com.obtarix.pdvideal.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoIdealRetorno;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ClienteAdicionado;
import br.com.obtarix.db.HistoricoUltimoPdvIdeal;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pdvideal.view.IdealActivity;
import br.com.obtarix.pdvideal.view.RecyclerViewAdapterSubordinadoPDVIdeal;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public interface IdealPresenter {


    /**
     * Only entry point that receives the IdealActivity, because no setter is declared for it;
     * getIdealActivity has no other declared source.
     */
    public void objs(IdealActivity idealActivity);
    /**
     * The list and search widgets arrive only here, because getRecyclerView and getSearchView have
     * no matching setters.
     */
    public void view(RecyclerView recyclerView,SearchView searchView);

    /**
     * Two list-filling entry points, one for Subordinado rows and one for Cliente rows, while
     * getAdapter is typed to the subordinate adapter only.
     */
    public void adapter(List<Subordinado> subordinadoList);
    public void adapterCliente(final List<Cliente> clienteList);

    /**
     * The setter names do not mirror their getters (getSavePhotoPresenter / setPresenterSavePhoto,
     * getLoadObjectPresenter / setPresenterObject), so match the pairs by type rather than by
     * name.
     */
    public SavePhotoPresenter getSavePhotoPresenter();
    public void setPresenterSavePhoto(SavePhotoPresenter savePhotoPresenter);
    public CameraPresenter getCameraPresenter();
    public void setCameraPresenter(CameraPresenter cameraPresenter);
    public Context getContext();
    public Activity getActivity();
    public SearchView getSearchView();
    public Subordinado getSubordinado();
    public void setSubordinado(Subordinado subordinado);
    public void setOnCoordenadas(OnReturnCoordenadas onCoordenadas);
    public OnReturnCoordenadas getOnCoordenadas();
    /**
     * Two separate dialogs, the client dialog and the client search dialog, each with its own
     * getter and setter so callers can replace either one independently.
     */
    public MaterialDialog getDialogCliente();
    public MaterialDialog getDialogBuscaCliente();
    public void setDialogCliente(MaterialDialog dialogCliente);
    public void setDialogBuscaCliente(MaterialDialog dialogBuscaCliente);
    public UsuarioLogado getUsuarioLogado();
    public void setUsuarioLogado(UsuarioLogado usuarioLogado);
    /**
     * Read-only here, because no setter for the functional area is declared.
     */
    public AreaFuncionalidade getAreaFuncionalidade();
    public LoadObjectPresenter getLoadObjectPresenter();
    public void setPresenterObject(LoadObjectPresenter loadObjectPresenter);
    public UtilPresenter getPresenterUtil();
    public void setPresenterUtil(UtilPresenter presenterUtil);
    public CoordenadasPresenter getPresenterCoord();
    public void setPresenterCoord(CoordenadasPresenter presenterCoord);
    public RecyclerViewAdapterSubordinadoPDVIdeal getAdapter();
    public IdealActivity getIdealActivity();
    public Login getLogin();
    public void setLogin(Login login);

    public RecyclerView getRecyclerView();
    /**
     * The meaning of the int type argument is defined by implementations and callers, not by this
     * contract.
     */
    public void toast(String menssage,int type);
    public void dialogPDVIdealResultId(AvaliacaoIdealRetorno avaliacaoIdealRetorno);
    public void legendCliente();
    public void legend();

    /**
     * The per-client actions both take the selected Cliente as their only input.
     */
    public void startQuestionario(Cliente cliente);
    public void checkIn(Cliente cliente);
    public void dialogBuscarCliente();
    /**
     * Takes ClienteAdicionado entries rather than Cliente, declared next to dialogBuscarCliente
     * and the search-dialog accessors.
     */
    public void refreshDialogBuscarCliente(List<ClienteAdicionado> clienteAdicionadoList);
    public void dialogHistoricoUltimoPdvIDeal(List<HistoricoUltimoPdvIdeal> historicoUltimoPdvIdealList);

    public void dialogGridPhoto(List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadorList);

}
