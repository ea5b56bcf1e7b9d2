/*
 * Declares what the questionnaire screen of one scheduled task expects from its presenter. The
 * presenter is handed the helpers for location, photo saving, camera, video and voice, and it
 * fills the list of questions. It keeps the question a capture was started for and exposes the
 * task's answer record and the launch data. It reports whether every mandatory question is
 * answered and offers the screen's dialogs, toasts and media previews.
 */
package br.com.obtarix.cronograma.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.cronograma.view.CronogramaQuestionarioActivity;
import br.com.obtarix.cronograma.view.adapter.RecyclerViewAdapterCronogramaQuestionario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.FacilitiesCronogramaTarefas;
import br.com.obtarix.db.InOut;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefa;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.enums.EnumTipoIndicador;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.camera.presenter.VideoPresenter;
import br.com.obtarix.util.view.voice.presenter.VozPresenter;

import java.util.List;

/**
 * Presenter of the questionnaire of one scheduled facilities task.
 */
public interface CronogramaQuestionarioPresenter {

    void setClass(CronogramaQuestionarioActivity activity);

    void setUtilPresenter(UtilPresenter utilPresenter);

    /**
     * Getter for the helper given to setUtilPresenter, under a different name.
     */
    UtilPresenter getPresenterUtil();

    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    GoogleApiHelper getGoogleApiHelper();

    void setPresenterSavePhoto(SavePhotoPresenter savePhotoPresenter);

    SavePhotoPresenter getSavePhotoPresenter();

    void setCameraPresenter(CameraPresenter cameraPresenter);

    CameraPresenter getCameraPresenter();

    void setVideoPresenter(VideoPresenter videoPresenter);

    VideoPresenter getVideoPresenter();

    void setVozPresenter(VozPresenter vozPresenter);

    VozPresenter getVozPresenter();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();

    /**
     * Only stores the views; the list is built later by adapter on this RecyclerView.
     */
    void view(RecyclerView recyclerView, SearchView searchView);

    RecyclerView getRecyclerView();

    void adapter(List<Questionario> questionarios);

    RecyclerViewAdapterCronogramaQuestionario getAdapter();

    /**
     * Set before a capture starts, so the captured file can be attached to that question when it
     * comes back.
     */
    void setQuestionario(Questionario questionario);

    Questionario getQuestionario();

    /**
     * The question the camera / video / voice was opened for.
     */
    Questionario getCameraStatus();

    /**
     * The task's answer record into which every answer of this screen is written.
     */
    RespostaFacilitiesCronogramaTarefa getRespostaFacilitiesCronogramaTarefa();

    FacilitiesCronogramaTarefas getFacilitiesCronogramaTarefas();

    AreaFuncionalidade getAreaFuncionalidade();

    Cliente getCliente();

    InOut getInOut();

    /**
     * Whether the screen was opened for a task that was just started.
     */
    Boolean getNotification();

    void notification();

    /**
     * Reports whether all mandatory questions of the loaded list have answers.
     */
    EnumStatusExecucao status();

    Drawable getDrawable();

    void legend();

    void dialog(String title, String message);

    void toast(String message, int type);

    /**
     * dialogFile summarises recorded video or audio files; dialogGridPhoto opens the stored photos
     * of a question.
     */
    void dialogFile(List files, EnumTipoIndicador enumTipoIndicador);

    void dialogGridPhoto(List photos);
}
