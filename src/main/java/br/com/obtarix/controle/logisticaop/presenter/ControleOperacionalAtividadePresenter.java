/*
 * Defines the contract for the presenter behind ControleOperacionalAtividadeActivity. It binds the
 * activity and its list and search widgets, and holds two adapters, one for activities and one for
 * questionnaires. It keeps the session login and user, the current selection (activity, process,
 * form, questionnaire, criterion, controller) and a separate camera-status copy of those entities.
 * It also exposes dialogs, tasks and helper presenters. The methods describe state and actions;
 * how calls must be ordered is left to implementations.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.controle.logisticaop.view.ControleOperacionalAtividadeActivity;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterControleOperacionalAtividade;
import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterControleOperacionalAtividadeQuestionario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.ControleHoraUsuarioAtividade;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoAtividade;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.SolicitaUsuarioProcesso;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public interface ControleOperacionalAtividadePresenter {

    /**
     * As an interface field, this string is implicitly public, static and final, so both
     * implementers and callers read the same value.
     */
    String RECEIVER_EVENT = "br.com.obtarix.firebase.presenter.RECEIVER_EVENT";

    /**
     * These methods bind the owning activity and the RecyclerView and SearchView that the
     * presenter fills and filters.
     */
    void setClass(ControleOperacionalAtividadeActivity clazz);

    void view(RecyclerView recyclerView, SearchView searchView);

    Context getContext();

    Activity getActivity();

    ControleOperacionalAtividadeActivity getControleOperacionalAtividadeActivity();

    AreaFuncionalidade getAreaFuncionalidade();

    LoadObjectPresenter getPresenterLoadObject();

    void setPresenterUtil(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();

    ControleOperacionalAtividadePresenter getAtividadePresenter();

    /**
     * adapter receives the activities to display; the two adapter kinds can also be read or
     * replaced through their own getters and setters.
     */
    void adapter(List<Atividade> atividades);

    RecyclerViewAdapterControleOperacionalAtividade getAdapter();

    void setAdapter(RecyclerViewAdapterControleOperacionalAtividade adapter);

    RecyclerViewAdapterControleOperacionalAtividadeQuestionario getAdapterQuestionario();

    void setAdapterQuestionario(RecyclerViewAdapterControleOperacionalAtividadeQuestionario adapter);

    void tab(int position);

    SearchView getSearchView();

    RecyclerView getRecyclerView();

    Login getLogin();

    void setLogin(Login login);

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void processoInfo(RelativeLayout processoInfoFor);

    /**
     * taskSend works on a single hour record passed in by the caller, while task takes no argument
     * and relies on the presenter's own state.
     */
    void taskSend(ControleHoraUsuarioAtividade horaUsuarioAtividade);

    void task();

    void order();

    void legend();

    /**
     * Each dialog method takes the data it shows, here the list of hour records.
     */
    void dialogK(List<ControleHoraUsuarioAtividade> controleHoraUsuarioAtividades);

    void dialogHU();

    void dialogModoOffline(String title, String msg, boolean cancel);

    void dialogVisualizacao(ProcessoAtividade processoAtividade);

    /**
     * The form and questionnaire dialogs both receive one Atividade paired with its list of
     * Formulario.
     */
    void dialogFormulario(KeyValuePair<Atividade, List<Formulario>> atividadeListKeyValuePair);

    void dialogQuestionario(KeyValuePair<Atividade, List<Formulario>> atividadeListKeyValuePair);

    void dialogGridPhoto(List<AtividadeImagem> atividadeImagems);

    void dialogInfo(String txt, boolean fecha);

    List<ProcessoAtividadeQuestionario> getProcessoAtividadeQuestionarioList();

    /**
     * The camera-status getters return the same entity types as the plain getters below, but they
     * are separate accessors, so camera-status state can be read apart from the current selection.
     */
    Atividade getAtividadeCameraStatus();

    Controlador getControladorCameraStatus();

    Formulario getFormularioCameraStatus();

    Processo getProcessoCameraStatus();

    Questionario getQuestionarioCameraStatus();

    QuestionarioCriterio getQuestionarioCriterioCameraStatus();

    void setFormulario(Formulario formulario);

    Formulario getFormulario();

    Questionario getQuestionario();

    Controlador getControlador();

    Double getDoubleResposta();

    String getRespostaAcaoNULL();

    String getRespostaNULL();

    void setControlador(Controlador controlador);

    void setQuestionario(Questionario questionario);

    QuestionarioCriterio getQuestionarioCriterio();

    void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio);

    Atividade getAtividade();

    void setAtividade(Atividade atividade);

    Drawable getDrawable();

    MaterialDialog getDialogE();

    void setDialogE(MaterialDialog dialogE);

    void dismiss();

    Processo getProcesso();

    void setProcesso(Processo processo);

    /**
     * Each pair links an Integer key to a list of hour records.
     */
    List<KeyValuePair<Integer, List<ControleHoraUsuarioAtividade>>> getKeyValuePairNull();

    GoogleApiHelper getGoogleApiHelper();

    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    /**
     * Despite its getter-style name, this method returns void, so any result has to come through
     * side effects.
     */
    void getGetProcessoAtividade();

    /**
     * These setters take the concrete LoadObjectPresenterImpl and SavePhotoPresenterImpl classes,
     * while the matching getters return the interface types.
     */
    void setLoadObjectPresenter(LoadObjectPresenterImpl presenterLoadObject);

    void setSavePhotoPresenter(SavePhotoPresenterImpl savePhotoPresenter);

    void solicitaUP(SolicitaUsuarioProcesso solicitaUsuarioProcesso);

    /**
     * toast takes the message together with an int status chosen by the caller.
     */
    void toast(String message, final int status);

    void setCameraPresenter(CameraPresenter cameraPresenter);

    CameraPresenter getCameraPresenter();

    /**
     * status reports the execution state as an EnumStatusExecucao value.
     */
    EnumStatusExecucao status();

    SavePhotoPresenter getSavePhotoPresenter();


}
