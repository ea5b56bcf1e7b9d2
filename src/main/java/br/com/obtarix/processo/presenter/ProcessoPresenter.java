/*
 * Declares the presenter contract for the process screen. It exposes getters and setters for its
 * collaborators: Android context, dialogs, list adapters, camera and photo presenters, and the GPS
 * helper. It also holds the currently selected Processo, Atividade, Formulario, Questionario,
 * QuestionarioCriterio and Controlador. A second group of CameraStatus getters returns those same
 * entity types as separate members, and no setters are declared for them. The remaining methods
 * build lists, show dialogs and start a process.
 */
package br.com.obtarix.processo.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.processo.view.ProcessoActivity;
import br.com.obtarix.processo.view.adapter.RecyclerViewAdapterAtividade;
import br.com.obtarix.processo.view.adapter.RecyclerViewAdapterProcesso;
import br.com.obtarix.processo.view.adapter.RecyclerViewAdapterProcessoAtividadeQuestionario;
import br.com.obtarix.processo.view.adapter.RecyclerViewAdapterProcessoTabFiltro;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public interface ProcessoPresenter {

    //"GETTER"
    LoadObjectPresenter getPresenterLoadObject();

    GoogleApiHelper getGoogleApiHelper();

    AreaFuncionalidade getAreaFuncionalidade();

    UtilPresenter getPresenterUtil();

    MaterialDialog getMaterialDialog();

    Processo getProcesso();

    List<ProcessoAtividadeQuestionario> getProcessoAtividadeQuestionarioList();

    Atividade getAtividade();

    Formulario getFormulario();

    Questionario getQuestionario();

    QuestionarioCriterio getQuestionarioCriterio();

    Controlador getControlador();

    /**
     * These CameraStatus getters are distinct from the plain getters above, though they return the
     * same types, and this interface declares no setters for them.
     */
    Atividade getAtividadeCameraStatus();

    Formulario getFormularioCameraStatus();

    Processo getProcessoCameraStatus();

    Questionario getQuestionarioCameraStatus();

    QuestionarioCriterio getQuestionarioCriterioCameraStatus();

    Controlador getControladorCameraStatus();

    /**
     * SavePhotoPresenter is the type that ProcessoTask cases 149 and 150 read from params[1].
     */
    SavePhotoPresenter getSavePhotoPresenter();

    SearchView getSearchView();

    RecyclerView getRecyclerView();

    /**
     * getAdapter pairs with setAdapter; the questionnaire adapter is read through
     * getAdapterQuestionario but written through setAdapterProcessoAtividadeQuestionario.
     */
    RecyclerViewAdapterProcesso getAdapter();

    Login getLogin();

    UsuarioLogado getUsuarioLogado();

    String getRespostaNULL();

    Double getDoubleResposta();

    String getRespostaAcaoNULL();

    ProcessoActivity getProcessoActivity();

    CameraPresenter getCameraPresenter();

    /**
     * The return type is EnumStatusExecucao, imported from the pesquisa package rather than this
     * one.
     */
    EnumStatusExecucao status();

    Drawable getDrawable();

    Activity getActivity();

    Context getContext();

    ProcessoPresenter getProcessoPresenter();

    RecyclerViewAdapterProcessoTabFiltro getRecyclerViewAdapterProcessoTabFiltro();

    RecyclerViewAdapterAtividade getRecyclerViewAdapterAtividade();

    RecyclerViewAdapterProcessoAtividadeQuestionario getAdapterQuestionario();

    //SET
    void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter);

    void setAdapterProcessoAtividadeQuestionario(RecyclerViewAdapterProcessoAtividadeQuestionario adapterProcessoAtividadeQuestionario);

    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    void setMaterialDialog(MaterialDialog materialDialog);

    void setProcesso(Processo processo);

    void setCameraPresenter(CameraPresenter cameraPresenter);

    void setLoadObjectPresenter(LoadObjectPresenter loadObjectPresenter);

    /**
     * Counterpart of getProcessoActivity, which returns the same ProcessoActivity type.
     */
    void setClass(ProcessoActivity processoActivity);

    void setPresenterUtil(UtilPresenter presenterUtil);

    void setAdapter(RecyclerViewAdapterProcesso adapter);

    void setRecyclerViewAdapterProcessoTabFiltro(RecyclerViewAdapterProcessoTabFiltro adapter);

    void setRecyclerViewAdapterAtividade(RecyclerViewAdapterAtividade adapter);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setLogin(Login login);

    void setControlador(Controlador controlador);

    void setAtividade(Atividade atividade);

    void setFormulario(Formulario formulario);

    void setQuestionario(Questionario questionario);

    void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio);

    /**
     * The parameter types match those returned by getRecyclerView and getSearchView.
     */
    void view(RecyclerView recyclerView, SearchView searchView);

    void tab(RecyclerView recyclerView);

    /**
     * Takes Processo entities, the type whose list ProcessoTask case 419 requests by
     * EnumStatusProcesso.
     */
    void adapter(List<Processo> list);

    void legend();

    /**
     * type is a plain int, and this interface defines no allowed values for it.
     */
    void toast(String msg, int type);

    void dialogInfo(String msg, boolean isFinaliza);

    void dialogModoOffline(String titulo, String msg);

    /**
     * These three methods all take an Atividade keyed to a list of Formulario; the two dialog
     * methods also receive a Processo.
     */
    void iniciaProcesso(KeyValuePair<Atividade, List<Formulario>> keyValuePair);

    void dialogQuestionario(KeyValuePair<Atividade, List<Formulario>> keyValuePair, Processo processo);

    void dialogFormulario(KeyValuePair<Atividade, List<Formulario>> keyValuePair, Processo processo);

    void order();

    /**
     * Receives a list of AtividadeImagem entities.
     */
    void dialogGridPhoto(List<AtividadeImagem> imagemList);
}
