/*
 * Declares the contract for the presenter behind QuestionarioPDVIdealActivty, which lists
 * Questionario items, handles Formulario selection and shows result, return and photo dialogs.
 * Like IdealPresenter, it receives its activity through objs and its list through view. Unlike
 * IdealPresenter, it also declares setters for the activity, the search view and the adapter.
 * Helper methods turn a Formulario list into id lists or another Formulario list. Read-only
 * accessors expose the current Avaliacao, AvaliacaoCliente, QuestionarioCriterio and Cliente.
 */
package br.com.obtarix.pdvideal.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoIdealRetorno;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.pdvideal.view.QuestionarioPDVIdealActivty;
import br.com.obtarix.pdvideal.view.RecyclerViewAdapterPDVIdealQuestionario;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public interface QuestionarioPDVIdealPresenter {
    Cliente getCliente();

    /**
     * Both reduce a Formulario list to Integer ids, one to type ids and one to form ids, so
     * callers can work with plain ids.
     */
    List<Integer> getIdTipoFormularios(List<Formulario> formularioList);
    List<Integer> getIdFormularios(List<Formulario> formularioList);

    void objs(QuestionarioPDVIdealActivty questionarioPDVIdealActivty);
    /**
     * Takes only the RecyclerView, so the search view must be supplied through setSearchView
     * instead.
     */
    void view(RecyclerView recyclerView);

    QuestionarioPDVIdealActivty getQuestionarioPDVIdealActivty();
    void setQuestionarioPDVIdealactivity(QuestionarioPDVIdealActivty questionarioPDVIdealActivty);

    Subordinado getSubordinado();

    Context getContext();

    CameraPresenter getCameraPresenter();

    void setCameraPresenter(CameraPresenter cameraPresenter);

    SavePhotoPresenter getSavePhotoPresenter();

    void setPresenterSavePhoto(SavePhotoPresenter savePhotoPresenter);

    /**
     * Getters without setters, so these values reach an implementation through other paths, while
     * the questionnaire below can be replaced.
     */
    Avaliacao getAvaliacao();

    AvaliacaoCliente getAvaliacaoCliente();

    Questionario getQuestionario();

    void setQuestionario(Questionario questionario);

    QuestionarioCriterio getQuestionarioCriterio();

    Login getLogin();

    void setLogin(Login login);

    OnReturnCoordenadas getOnCoordenadas();

    void setOnCoordenadas(OnReturnCoordenadas onCoordenadas);

    Activity getActivity();

    UtilPresenter getPresenterUtil();

    void setPresenterUtil(UtilPresenter utilPresenter);

    CoordenadasPresenter getPresenterCoord();

    void setPresenterCoord(CoordenadasPresenter coordenadasPresenter);

    RecyclerViewAdapterPDVIdealQuestionario getAdapter();

    RecyclerView getRecyclerView();

    AreaFuncionalidade getAreaFuncionalidade();

    /**
     * The dialog getter and setter refer to differently named dialogs, since no setter for the
     * form dialog and no getter for the justification dialog are declared.
     */
    MaterialDialog getDialogFormulario();

    void setDialogJustificativa(MaterialDialog materialDialog);

    void setFormulario(Formulario formulario);

    Formulario getFormulario();

    SearchView getSearchView();

    /**
     * Maps a Formulario list to another Formulario list, the same input type that
     * dialogFormularios and dialogFormulariosObrigatorio accept.
     */
    List<Formulario> getRegraTipoFormulario(List<Formulario> formularioList);

    void toast(String mensage,int tipo);

    void legend();
    void adapter(List<Questionario> questionarioList);
    void checkOut();



    void dialogFormularios(final List<Formulario> formularioList);
    void dialogFormulariosObrigatorio(List<Formulario> formularioList);

    void setSearchView(SearchView searchView);
    /**
     * Accessors for response values, two as String and one as Double.
     */
    String getEmptyRespostaAcao();

    String getEmptyResposta();


    Double getDoubleResposta();

    Drawable getDrawable();

    /**
     * Takes the same AvaliacaoIdealRetorno type as IdealPresenter's dialogPDVIdealResultId.
     */
    void dialogPDVIdealResult(AvaliacaoIdealRetorno avaliacaoIdealRetorno);
    void dialogGridPhoto(List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadorList);
    void setAdapter(RecyclerViewAdapterPDVIdealQuestionario recyclerViewAdapterPDVIdealQuestionario);
    /**
     * Shows a return dialog from a plain title and message rather than from a result object.
     */
    void dialogRetornoAvaliacao(String titulo, String message);

    /**
     * Returns a boolean from an int argument named visibility.
     */
    boolean isSize(int visibility);
}
