/*
 * Contract between the service-execution screen and its presenter. It holds the views, the route,
 * client and form data, and the helper presenters for camera, photo saving, coordinates, GPS and
 * spotlight. Most members come in setter/getter pairs, so an implementation must receive each
 * collaborator through its setter before the matching getter returns it.
 */
package br.com.obtarix.controle.roteiro.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.controle.roteiro.vew.ExecucaoServicoActivity;
import br.com.obtarix.controle.roteiro.vew.adapter.RecyclerAdapterQuestionarioExecucaoServico;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.db.RotaClienteResposta;
import br.com.obtarix.db.RotaImagemResposta;
import br.com.obtarix.db.RotaResposta;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface ExecucaoServicoPresenter {

    void setAdapter(RecyclerAdapterQuestionarioExecucaoServico adapter);

    RecyclerAdapterQuestionarioExecucaoServico getAdapter();

    /**
     * The views passed here are the ones getRecyclerView and getSearchView hand back.
     */
    void view(RecyclerView recyclerView, SearchView searchView);

    Context getContext();

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    /**
     * Takes the same RotaImagemResposta list type that ExecucaoServicoTask returns for code 16.
     */
    void dialogPhoto(List<RotaImagemResposta> rotaImagemRespostaList);

    void adapter(List<Questionario> questionarioList);

    Drawable getDrawable();

    void observacao();

    /**
     * Takes the Formulario list type that ExecucaoServicoTask returns for code 32.
     */
    void dialogF(List<Formulario> formularioList);

    String getRespostaNULL();

    Double getDoubleResposta();

    GoogleApiHelper getGoogleApiHelper();

    RotaCliente getRotaCliente();

    Activity getActivity();

    LatLng getLatLong();

    void setPresenterUtil(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();

    EnumStatusExecucao status();

    void setCameraPresenter(CameraPresenter cameraPresenter);

    CameraPresenter getCameraPresenter();

    UsuarioLogado getUsuarioLogado();

    /**
     * Paired with setEstados, which can receive the Estado list that ExecucaoServicoTask loads for
     * code 73.
     */
    List<Estado> getEstados();

    void setEstados(List<Estado> estadoList);

    /**
     * The SavePhotoPresenter that ExecucaoServicoTask expects in params[1] for codes 16, 65 and
     * 194.
     */
    SavePhotoPresenter getSavePhotoPresenter();

    void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter);

    ExecucaoServicoActivity getExecucaoServicoActivity();

    void setClass(ExecucaoServicoActivity servicoActivity);

    /**
     * The CoordenadasPresenter that ExecucaoServicoTask expects in params[1] for code 15, where it
     * calls dialogShow.
     */
    CoordenadasPresenter getCoordenadasPresenter();

    void setPresenterCoord(CoordenadasPresenter presenterCoord);

    void onCheckOut();

    OnReturnCoordenadas onReturnCoordenadas();

    void setOnCoordenadas(OnReturnCoordenadas onReturnCoordenadas);

    /**
     * Receives a DistanceTo from the check model.
     */
    void httPoint(DistanceTo distanceTo);

    Login getLogin();

    void setLogin(Login login);

    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    /**
     * Paired with setOnRoteiroServico; it returns the OnRoteiroServico callback registered there.
     */
    OnRoteiroServico onRoteiroServico();

    void setOnRoteiroServico(OnRoteiroServico onRoteiroServico);

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    SpotlightPresenter getSpotlightPresenter();

    void setFormulario(Formulario formulario);

    Formulario getFormulario();

    QuestionarioCriterio getQuestionarioCriterio();

    void setQuestionario(Questionario questionario);

    Questionario getQuestionario();

    RotaUsuario getRotaUsuario();

    Cliente getCliente();

    void setLoadObjectPresenter(LoadObjectPresenter loadObjectPresenter);

    LoadObjectPresenter getLoadObjectPresenter();

    void toast(String msg, int lenght);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    RotaClienteResposta getRotaClienteResposta();

    AreaFuncionalidade getAreaFuncionalidade();

    SubFuncionalidade getSubFuncionalidade();

    /**
     * The RotaResposta type that ExecucaoServicoTask posts for code 71, together with its image
     * list.
     */
    RotaResposta getRotaResposta();

    void legend();

    /**
     * Takes the list and an int id and returns a boxed Integer.
     */
    Integer getItemIndexById(List<Object> lista, int id);

}
