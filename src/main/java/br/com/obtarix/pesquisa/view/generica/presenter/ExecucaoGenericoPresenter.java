/*
 * Declares the contract for the presenter behind the generic survey-execution screen. It holds the
 * selection context (user, login, product, category, brand, questionnaire, criterion), owns the
 * list, search and tab widgets and their adapters, and exposes collaborating camera, photo-saving,
 * spotlight and utility presenters. It also offers screen actions such as toasts, dialogs, photo
 * tasks and saving. Collaborators arrive through setters, and the matching getters hand them back
 * to the activity and adapters.
 */
package br.com.obtarix.pesquisa.view.generica.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.pesquisa.view.execucao.model.TabTipo;
import br.com.obtarix.pesquisa.view.execucao.view.RecyclerViewAdapterRespostaAcao;
import br.com.obtarix.pesquisa.view.generica.view.ExecucaoGenericaActivity;
import br.com.obtarix.pesquisa.view.generica.view.RecyclerViewAdapterExecucaoGenerica;
import br.com.obtarix.pesquisa.view.generica.view.RecyclerViewAdapterQuestionarioExecucaoGenerica;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Several setters take concrete implementation classes while their getters return interfaces, so
 * callers must supply those specific classes, not any implementation of the interface.
 */
public interface ExecucaoGenericoPresenter {

    EnumTipoItemPesquisa getEnumTipoItemPesquisa();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();

    void setLogin(Login login);

    Login getLogin();

    Context getContext();

    void setObjetoProduto(ObjetoProduto objetoProduto);

    ObjetoProduto getObjetoProduto();

    void setCategoriaSubCategoria(CategoriaSubCategoria categoriaSubCategoria);

    CategoriaSubCategoria getCategoriaSubCategoria();

    SubCategoriaMarca getSubCategoriaMarca();

    void setSubCategoriaMarca(SubCategoriaMarca subCategoriaMarca);

    void setQuestionario(Questionario questionario);

    Questionario getQuestionario();

    AvaliacaoCliente getAvaliacaoCliente();

    /**
     * Receives the three screen widgets together; separate getters for RecyclerView, SearchView
     * and TabLayout are declared further down.
     */
    void view(RecyclerView recyclerView, SearchView searchView, TabLayout tabLayout);

    void setAdapter(RecyclerViewAdapterExecucaoGenerica recyclerViewAdapterExecucaoGenerica);

    RecyclerViewAdapterExecucaoGenerica getAdapter();

    List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionario();

    /**
     * Takes a Questionario, so the item list is asked for per questionnaire, unlike the
     * parameterless questionnaire list above.
     */
    List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItem(Questionario questionario);

    RecyclerViewAdapterQuestionarioExecucaoGenerica getAdapterQuestionario();

    void setAdapterQuestionario(RecyclerViewAdapterQuestionarioExecucaoGenerica recyclerViewAdapterQuestionarioExecucaoGenerica);

    /**
     * Accepts List<Object>, so the items passed in may be of mixed types and the implementation
     * must tell them apart.
     */
    void adapter(List<Object> itens);

    void setExecucaoGenericaActivity(ExecucaoGenericaActivity executeCustomActivity);

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    TabLayout getTabLayout();

    Formulario getFormulario();

    SpotlightPresenter getSpotlightPresenter();

    void tab(List<TabTipo> tabs);

    /**
     * Returns a boxed Integer, which may be null; unboxing it into an int would then throw
     * NullPointerException.
     */
    Integer getTabTipo();

    UtilPresenter getPresenterUtil();

    /**
     * Takes CameraPresenterImpl, yet getPresenterCam returns the CameraPresenter interface.
     */
    void setPresenterCam(CameraPresenterImpl cameraPresenterImpl);

    CameraPresenter getPresenterCam();

    SavePhotoPresenter getPresenterSavePhoto();

    /**
     * Takes SavePhotoPresenterImpl while getPresenterSavePhoto returns the SavePhotoPresenter
     * interface.
     */
    void setPresenterSavePhoto(SavePhotoPresenterImpl savePhotoPresenterImpl);

    void toast(String message, Integer type);

    AreaFuncionalidade getAreaFuncionalidade();

    Integer getIdCodigo();

    /**
     * Returns the same TreatmentObtarix type that save() returns and dialogStatus accepts.
     */
    TreatmentObtarix getPreenchimentoTotal();

    String getPorcentagemShare(Integer qtd);

    /**
     * Returns boxed indices as an Integer array, so each element may be null as well.
     */
    Integer[] indicesSelectedAvaliacaoClienteQuestionario();

    void deleteSelectionAvaliacaoClienteQuestionario();

    RecyclerViewAdapterRespostaAcao getAdapterRA();

    void setRecyclerViewAdapterRespostaAcao(RecyclerViewAdapterRespostaAcao recyclerViewAdapterRespostaAcao);

    void clearSelection();

    void setObject(Object object);

    String getRespostaNULL();

    String getRespostaAcaoNULL();

    /**
     * These CameraStatus getters are declared apart from the plain getters of the same types, so
     * callers must choose which variant they read.
     */
    Questionario getQuestionarioCameraStatus();

    ObjetoProduto getObjetoProdutoCameraStatus();

    SubCategoriaMarca getSubCategoriaMarcaCameraStatus();

    QuestionarioCriterio getQuestionarioCriterioCameraStatus();

    CategoriaSubCategoria getCategoriaSubCategoriaCameraStatus();

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    ExecucaoGenericaActivity getExecucaoGenericaActivity();

    Activity getActivity();

    List<Questionario> getQuestionarios();

    QuestionarioCriterio getQuestionarioCriterio();

    void bottomSheetFragmentNotificacao(String mensagem);

    /**
     * Maps an Integer index to an EnumStatusExecucao; a null index cannot be unboxed without
     * NullPointerException.
     */
    EnumStatusExecucao getStatus(Integer index);

    Drawable getDrawable();

    void status();

    void legend();

    /**
     * Method name is spelled as it stands; it takes UtilPresenterImpl while getPresenterUtil
     * returns the UtilPresenter interface.
     */
    void setPresneterUtil(UtilPresenterImpl util);

    /**
     * Returns a boxed Boolean, so callers testing it in a condition must account for a possible
     * null.
     */
    Boolean isPresenteTrue();

    Boolean isPresenteFalse();

    void dialog(Object o);

    void dialogGridPhoto(List<AvaliacaoImagem> avaliacaoImagemList);

    Avaliacao getAvaliacao();

    Cliente getCliente();

    /**
     * Accepts a TreatmentObtarix, so the result of save() can be passed straight in.
     */
    void dialogStatus(TreatmentObtarix treatmentObtarix);

    void taskPhoto();

    /**
     * Returns a TreatmentObtarix rather than void, so the outcome of saving goes back to the
     * caller.
     */
    TreatmentObtarix save();

    Integer getTipoAvaliacaoImagem();

    /**
     * Returns a boxed Double, which may be null, so unboxing it can throw NullPointerException.
     */
    Double  getDoubleResposta();

}
