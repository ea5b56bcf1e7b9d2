package br.com.obtarix.pesquisa.view.questionnaire.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.view.questionnaire.view.QuestionarioPesquisaActivity;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

/**
 * Questionnaire of one visit form at a client: lists the form's questions and stores each answer
 * as an AvaliacaoClienteQuestionario of the visit.
 */
public interface QuestionarioPesquisaPresenter {

    Context getContext();

    Activity getActivity();

    void setPresenterUtil(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();

    void setClass(QuestionarioPesquisaActivity questionarioPesquisaActivity);

    void view(RecyclerView recyclerView);

    RecyclerView getRecyclerView();

    void setLogin(Login login);

    Login getLogin();

    AreaFuncionalidade getAreaFuncionalidade();

    Cliente getCliente();

    Formulario getFormulario();

    AvaliacaoCliente getAvaliacaoCliente();

    void setQuestionario(Questionario questionario);

    Questionario getQuestionario();

    /** No drawable (used for the unused sides of compound drawables). */
    Drawable getDrawable();

    /** Number of photos stored for the question, as shown on its row. */
    CharSequence getTextRespostaImage(Questionario questionario);

    void adapter(List<Questionario> questionarios);

    void dialogInfo(String title, String message);

    void toast(String message, int type);

    /** Runs on the task's worker thread: collects the required questions still unanswered. */
    void save();

    List<Questionario> getPendentes();

    void setPresenterCam(CameraPresenter cameraPresenter);

    CameraPresenter getPresenterCam();

    void setPresenterSavePhoto(SavePhotoPresenter savePhotoPresenter);

    /** Loaded with the visit, form and question of the photo or signature being taken. */
    SavePhotoPresenter getPresenterSavePhoto();

    /** Redraws the questions (after a photo or signature was stored). */
    void refresh();
}
