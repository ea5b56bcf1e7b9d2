/*
 * Declares a presenter contract that holds the screen's widgets, adapters and helper presenters
 * together with the currently selected domain objects. It exposes them through getters and lets
 * the view wire them in through setters. Many getters have a matching setter, so an implementation
 * would hand back what its setter received. Beside that state, it declares the screen actions:
 * filling the list adapter from Controlador records, showing one Controlador, toasts, a legend,
 * and dialogs for formularios, questionarios and a photo grid.
 */
package br.com.obtarix.dizai.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.dizai.view.DizAiActivity;
import br.com.obtarix.dizai.view.RecyclerViewAdapterListDizAi;
import br.com.obtarix.dizai.view.RecyclerViewAdapterQuestionarioDizAi;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import java.util.List;

public interface DizAiPresenter {
    RecyclerViewAdapterListDizAi getAdapterList();
    RecyclerView getRecyclerView();
    String getRespostaNULL();
    String getRespostaAcaoNULL();
    UtilPresenter getPresenterUtil();
    SearchView getSearchView();
    /**
     * Returns the interface type itself, so a caller holding this reference can obtain a
     * presenter; the contract does not say whether it is the same instance.
     */
    DizAiPresenter getDizAiPresenter();
    Cliente getCliente();
    Avaliacao getAvaliacao();
    Context getContext();
    Activity getActivity();
    LoadObjectPresenter getLoadObjectPresenter();
    SavePhotoPresenter getSavePhotoPresenter();
    GoogleApiHelper getGoogleApiHelper();
    CameraPresenter getCameraPresenter();
    Controlador newControlador();
    Controlador getControlador();
    AreaFuncionalidade getAreaFuncionalidade();
    DizAiActivity getDizAiActivity();
    Login getLogin();
    UsuarioLogado getUsuarioLogado();
    Formulario getFormulario();
    Questionario getQuestionario();
    QuestionarioCriterio getQuestionarioCriterio();
    RecyclerViewAdapterQuestionarioDizAi getAdapterQuestionario();
    /**
     * The result is a boxed Double, so callers that unbox it must handle null.
     */
    Double getDoubleResposta();
    void setDizAiActivity(DizAiActivity dizAiActivity);
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void setLogin(Login login);
    void setPresenterUtil(UtilPresenter presenterUtil);
    /**
     * Takes the list widget and the search widget together; they are later read back through
     * getRecyclerView and getSearchView.
     */
    void view(RecyclerView _recyclerView, SearchView searchView);
    void setGoogleHelper(GoogleApiHelper googleHelper);
    void setRecyclerViewAdapterListDizAi(RecyclerViewAdapterListDizAi adapterList);
    void adapter(List<Controlador> lista);
    void setAdapterQuestionario(RecyclerViewAdapterQuestionarioDizAi adapter);
    /**
     * Accepts the concrete LoadObjectPresenterImpl, while getLoadObjectPresenter returns only the
     * LoadObjectPresenter interface.
     */
    void setLoadObjectPresenter(LoadObjectPresenterImpl loadObjectPresenter);
    void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter);
    void setControlador(Controlador controlador);
    void exibir(Controlador controlador);
    void setCameraPresenter(CameraPresenter cameraPresenter);
    void setFormulario(Formulario f);
    void setQuestionario(Questionario q);
    void toast(String notify, int statusTypeAlert);
    void legend();
    void dialogF(List<Formulario> formularios);
    /**
     * The parameter is a boxed Boolean, so null is a legal argument that implementations have to
     * handle.
     */
    void dialogQ(Boolean ready);
    void dialogGridPhoto (List<AvaliacaoImagem> listaFotosDownload);
    EnumStatusExecucao status();
    Drawable getDrawable();
}
