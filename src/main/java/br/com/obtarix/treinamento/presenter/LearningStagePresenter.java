/*
 * Declares the presenter for the screen of a single course. The screen shows the course's stage
 * items in a RecyclerView next to a VideoView. Callers can read the course, the progress record,
 * the user, the login, and the screen's SubFuncionalidade and AreaFuncionalidade from it. It also
 * offers message dialogs, a dialog for an EtapaModuloCursoGabarito and dialogs over a list of
 * Formulario. playVideo takes one EtapaModuloCurso, and a Handler plus a Runnable from
 * getUpdateVideoTime are exposed for callers that schedule them.
 */
package br.com.obtarix.treinamento.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.model.Estrutura;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Curso;
import br.com.obtarix.db.EtapaModuloCurso;
import br.com.obtarix.db.EtapaModuloCursoGabarito;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ProgressoEtapaModuloCurso;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.presenter.FilePresenter;
import br.com.obtarix.treinamento.view.LearningStageActivity;
import br.com.obtarix.treinamento.view.adapter.RecyclerViewAdapterEtapaModulo;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface LearningStagePresenter {
    LearningStagePresenter getPresenter();

    Context getContext();

    Activity getActivity();

    Curso getCurso();

    ProgressoEtapaModuloCurso getProgressoEtapaModuloCurso();

    RecyclerViewAdapterEtapaModulo getAdapter();

    SubFuncionalidade getSubFuncionalidade();

    AreaFuncionalidade getAreaFuncionalidade();

    UsuarioLogado getUsuarioLogado();

    Login getLogin();

    void setClass(LearningStageActivity learningStageActivity);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setLogin(Login login);

    void setProgressoEtapaModuloCurso(ProgressoEtapaModuloCurso progressoEtapaModuloCurso);

    /**
     * Receives both widgets in one call; getRecyclerView and getPlayerView return them afterwards.
     */
    void view(RecyclerView recyclerView, VideoView videoView);

    void toast(String msg, int type);

    void dialog(String msg, String title, boolean flag);

    void dialogGabarito(EtapaModuloCursoGabarito etapaModuloCursoGabarito);

    /**
     * Takes a list of Object, so the stage list can hold items of more than one type.
     */
    void adapter(List<Object> etapaModuloCursoList);

    RecyclerView getRecyclerView();

    VideoView getPlayerView();

    void setPresenterUtil(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();

    void setPresenterFile(FilePresenter presenterFile);

    FilePresenter getFilePresenter();

    LearningStageActivity getLearningStageActivity();

    Estrutura getEstrutura();

    void setAdapter(RecyclerViewAdapterEtapaModulo adapterEtapaModulo);

    Formulario getFormulario();

    /**
     * Stores one current Formulario, while dialogF works on a whole list of them.
     */
    void setFormulario(Formulario formulario);

    void dialogF(List<Formulario> etapaModuloCursoFormularios);

    void dialogQ();

    void playVideo(EtapaModuloCurso etapaModuloCurso);

    Handler getHandler();

    /**
     * Pairs with getHandler, which gives callers the Handler to post this Runnable on.
     */
    Runnable getUpdateVideoTime();
}
