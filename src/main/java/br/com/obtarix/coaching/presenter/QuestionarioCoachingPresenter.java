/*
 * Contract for the presenter of the coaching questionnaire screen. It holds the screen's views and
 * the helper presenters given to it through setters, keeps the question being answered and the
 * chosen form, and exposes the lookups that other classes use. QuestionarioCriterioHandler sets
 * the tapped question here before it opens a dialog or the camera and reads the screen, the
 * subordinado, the form and the current selections back from it. CoachingTask calls statusPP and
 * statusCoach on its worker thread and the saving path of SavePhotoPresenter, so those calls must
 * be able to run off the main thread.
 */
package br.com.obtarix.coaching.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.coaching.view.QuestionarioCoachingActivty;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterCoachingQuestionarioActivity;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;
import java.util.List;

/**
 * Presenter of the coaching questionnaire screen (QuestionarioCoachingActivty): it holds the
 * screen's views, the questionnaire list and the helpers handed to it, and runs the coaching
 * checks (statusPP / statusCoach) and the answering flow.
 */
public interface QuestionarioCoachingPresenter {

    void setAdapter(RecyclerViewAdapterCoachingQuestionarioActivity adapter);

    RecyclerViewAdapterCoachingQuestionarioActivity getAdapter();

    void setClass(QuestionarioCoachingActivty questionarioCoachingActivty);

    QuestionarioCoachingActivty getQCoachingActivty();

    UsuarioLogado getUsuarioLogado();

    void view();

    void view(SearchView searchView, RecyclerView recyclerView, PullToRefreshView pullToRefreshView);

    SearchView getSearchView();

    RecyclerView getRecyclerView();

    PullToRefreshView getPullToRefreshView();

    Activity getActivity();

    Context getContext();

    Subordinado getSubordinado();

    AreaFuncionalidade getAreaFuncionalidade();

    Cliente getCliente();

    AvaliacaoCliente getAvaliacaoCliente();

    /**
     * The handler copies this list into a new ArrayList for the product search, so it must not
     * return null.
     */
    List<ObjetoProduto> getObjetoProduto();

    void adapter(List<Questionario> itemList);

    List<Questionario> getQuestionarios();

    void dialogFormularios(List<Formulario> formularios);

    boolean isSize(int size);

    void startActivity();

    String getPasso(List<Questionario> listQuestionario);

    CoordenadasPresenter getPresenterCoord();

    OnReturnCoordenadas getOnCoordenadas();

    LoadObjectPresenter getPresenterObject();

    void taskFragment();

    void feedBack();

    /**
     * The handler stores the tapped question here before it opens a dialog or the camera, so the
     * answer can later be saved against it.
     */
    void setQuestionario(Questionario questionario);

    Questionario getQuestionario();

    void setFormulario(Formulario formulario);

    /**
     * The type is a TastyToast constant; the handler passes TastyToast.WARNING.
     */
    void toast(String message, int type);

    Integer getTypeFlow();

    void dialog(String title, String desc);

    void observacao();

    /**
     * Passed as the preselected indices of the item multiple-choice dialog, so each index must
     * fall within the question's item list.
     */
    Integer[] indicesSelected();

    /**
     * Passed to the product search adapter as the ids that start checked.
     */
    List<Integer> indicesSelectId();

    CharSequence length(CharSequence charSequence);

    Integer getTipoAvaliacaoImagem();

    String getRespostaNULL();

    String getRespostaAcaoNULL();

    void deleteSelection();

    void httPoint(DistanceTo notifier, IAsyncTaskRunner runner);

    QuestionarioCriterio getQuestionarioCriterioNULL();

    Avaliacao getAvaliacao();

    boolean isFill();

    Formulario getFormulario();

    /**
     * The handler compares this value with the COACHING form type by calling equals on it, so it
     * must not be null when a multiple-choice question is opened.
     */
    Integer getTipoFormulario();

    void dialogGridPhoto(List<AvaliacaoImagem> avaliacaoImagems);

    void taskPhoto();

    void legend();

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    SpotlightPresenter getSpotlightPresenter();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    Regra getRegra(int id);

    /**
     * Called on the CoachingTask worker thread for action id 216; the returned TreatmentObtarix is
     * delivered to the listener.
     */
    TreatmentObtarix statusPP();

    /**
     * Called on the worker thread for action id 218, in the same way as statusPP.
     */
    TreatmentObtarix statusCoach();

    Drawable getDrawableNULL();

    SubFuncionalidade getSubFuncionalidade();

    void preCoaching();

    QuestionarioCoachingPresenter getPresenter();

    void setPresenterCoord(CoordenadasPresenter presenterCoord);

    void setPresenterCam(CameraPresenter presenterCam);

    void setPresenterObject(LoadObjectPresenter presenterObject);

    void setPresenterUtil(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();

    void setPresenterSavePhoto(SavePhotoPresenter presenterSavePhoto);

    void setOnReturnCoordenadas(OnReturnCoordenadas onReturnCoordenadas);

    OnReturnCoordenadas getOnReturnCoordenadas();

    SavePhotoPresenter getPresenterSavePhoto();

    /**
     * The handler starts the camera through this presenter with the ABRIR_CAMERA request code.
     */
    CameraPresenter getCameraPresenter();

    void coaching();
}
