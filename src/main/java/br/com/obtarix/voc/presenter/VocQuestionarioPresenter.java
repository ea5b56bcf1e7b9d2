/*
 * Declares the contract between the questionnaire screen VocQuestionarioActivity and its
 * presenter. It covers access to the activity and context, feeding a list of Questionario to a
 * RecyclerViewAdapterQuestionarioVocActivity, wiring the search, list and pull-to-refresh views,
 * three save entry points, and holding the current questionnaire, criteria, client, form and
 * evaluation data. Helper presenters for object loading, utilities, photo saving and the camera
 * each have a setter paired with a getter, and dialogGridPhoto takes a list of evaluation images.
 */
package br.com.obtarix.voc.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.coaching.presenter.OnSelectionQuestionario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.voc.view.RecyclerViewAdapterQuestionarioVocActivity;
import br.com.obtarix.voc.view.VocQuestionarioActivity;

import java.util.List;

public interface VocQuestionarioPresenter {

    Activity getActivity();
    Context getContext();
    VocQuestionarioActivity getVocQuestionarioActivity();

    /**
     * Takes the questionnaires to show; the adapter type involved is set and read through
     * setAdapter and getAdapter.
     */
    void adapter(List<Questionario> questionarios);
    void setAdapter(RecyclerViewAdapterQuestionarioVocActivity adapter);
    RecyclerViewAdapterQuestionarioVocActivity getAdapter();

    /**
     * Receives the search, list and pull-to-refresh views together, and the three getters below
     * return views of the same types.
     */
    void view(SearchView searchView, RecyclerView recyclerView, PullToRefreshView view);
    /**
     * Takes the questionnaire activity, the same type that getVocQuestionarioActivity returns.
     */
    void setClass(VocQuestionarioActivity vocQuestionarioActivity);

    SearchView getSearchView();
    RecyclerView getRecyclerView();
    PullToRefreshView getPullToRefreshView();

    /**
     * Three separate entry points for saving. The two that return a value report the outcome as
     * TreatmentObtarix.
     */
    void taskSave();
    TreatmentObtarix statusSave();
    TreatmentObtarix save();

    void setOnSelectionQuestionario(OnSelectionQuestionario onSelectionQuestionario);
    OnSelectionQuestionario getOnSelectionQuestionario();

    List<Questionario> getQuestionarios();
    Questionario getQuestionario();
    void setQuestionario(Questionario questionario);

    ObjetoProduto getObjetoProduto();
    AvaliacaoCliente getAvaliacaoCliente();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    UsuarioLogado getUsuarioLogado();

    Cliente getCliente();

    Drawable getDrawableNULL();

    Subordinado getSubordinado();

    /**
     * Two separate QuestionarioCriterio slots are declared, a general one and a photo one, and
     * each has its own getter and setter.
     */
    QuestionarioCriterio getQuestionarioCriterio();
    void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio);

    QuestionarioCriterio getFotoQuestionarioCriterio();
    void setFotoQuestionarioCriterio(QuestionarioCriterio fotoQuestionarioCriterio);

    void legend();
    AreaFuncionalidade getAreaFuncionalidade();

    Formulario getFormulario();

    void setPresenterObject(LoadObjectPresenter presenterObject);
    LoadObjectPresenter getPresenterObject();

    void setPresenterUtil(UtilPresenter presenterUtil);
    UtilPresenter getPresenterUtil();

    void setPresenterSavePhoto(SavePhotoPresenter presenterSavePhoto);
    SavePhotoPresenter getSavePhotoPresenter();

    void setPresenterCam(CameraPresenter presenterCam) ;
    CameraPresenter getPresenterCam();

    void dialogGridPhoto(List<AvaliacaoImagem> avaliacaoImagems);

    void toast(String msg, int type);

    /**
     * The boxed Double return type allows null as well as a number.
     */
    Double getDoubleResposta();

}
