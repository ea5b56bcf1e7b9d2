/*
 * Declares the contract for the presenter of ControleCheckListQuestionarioActivity. It has
 * accessors for the session objects and for the area, controller, student and form being filled
 * in. It also covers the camera, photo-saving, location and object-loading helpers and the two
 * list adapters. Its actions fill the question list, send, report a status, show photo and form
 * dialogs, and create a new controller. Only signatures and types are fixed here, so every
 * behaviour depends on the implementing class.
 */
package br.com.obtarix.checklist.presenter;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.checklist.view.ControleCheckListQuestionarioActivity;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListPasso;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListQuestionario;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import java.util.List;

public interface ControleCheckListQuestionarioPresenter {
    /**
     * Receives the Questionario list the screen should display.
     */
    void adapter(List<Questionario> questionarios);

    UtilPresenter getPresenterUtil();

    UsuarioLogado getUsuarioLogado();

    LoadObjectPresenter getLoadObjectPresenter();

    GoogleApiHelper getGoogleApiHelper();

    SavePhotoPresenter getSavePhotoPresenter();

    Login getLogin();

    AreaFuncionalidade getAreaFuncionalidade();

    Controlador getControlador();

    /**
     * Aluno has a getter but no matching setter in this contract, so an implementation must obtain
     * it some other way. Formulario can be both read and set.
     */
    Aluno getAluno();

    Formulario getFormulario();

    Questionario getQuestionario();

    /**
     * These return a Questionario and a Formulario of their own, separate from getQuestionario()
     * and getFormulario().
     */
    Questionario getQuestionarioCameraStatus();

    Formulario getFormularioCameraStatus();

    Avaliacao getAvaliacao();

    /**
     * Answer-related values are exposed as one Double and two Strings.
     */
    Double getDoubleResposta();

    String getRespostaNULL();

    String getRespostaAcaoNULL();

    FileAppPresenter getFileAppPresenter();

    ControleCheckListQuestionarioActivity getClassControleCheckListQuestionario();

    RecyclerViewAdapterControleCheckListPasso getRecyclerViewAdapterControleCheckListPasso();

    RecyclerViewAdapterControleCheckListQuestionario getRecyclerViewAdapterControleCheckListQuestionario();

    QuestionarioCriterio getQuestionarioCriterio();

    CameraPresenter getCameraPresenter();

    void setRecyclerViewAdapterControleCheckListPasso(RecyclerViewAdapterControleCheckListPasso controleCheckListPasso);

    void setRecyclerViewAdapterControleCheckListQuestionario(RecyclerViewAdapterControleCheckListQuestionario controleCheckListQuestionario);

    void setPresenterUtil(UtilPresenter presenter);

    void setLoadObjectPresenter(LoadObjectPresenter loadObjectPresenter);

    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setLogin(Login login);

    void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade);

    void setControlador(Controlador controlador);

    void setFileAppPresenter(FileAppPresenter fileAppPresenter);

    void setClassControleCheckListQuestionario(ControleCheckListQuestionarioActivity controleCheckListQuestionario);

    void setFormulario(Formulario formulario);

    void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio);

    void setQuestionario(Questionario questionario);

    void setCameraPresenter(CameraPresenter presenter);

    void legend();

    void send();

    void toast(String mensagem, int status);

    /**
     * dialogGridPhoto takes a list of AvaliacaoImagem and dialogFormulario takes a list of
     * Formulario to show in dialogs.
     */
    void dialogGridPhoto(List<AvaliacaoImagem> avaliacaoImagemList);

    void dialogFormulario(List<Formulario> formularios);

    /**
     * status() returns an EnumStatusExecucao, and newControlador() returns a Controlador. Neither
     * takes arguments.
     */
    EnumStatusExecucao status();

    Controlador newControlador();
}
