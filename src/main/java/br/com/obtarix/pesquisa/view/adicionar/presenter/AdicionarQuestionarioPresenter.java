/*
 * Declares the contract between the add-item screen and its presenter. The activity builds an
 * implementation, injects helper presenters, the screen widgets, the logged user, the login and
 * itself. It then reads back the form, client, area and evaluation records to pass to its
 * background tasks. Task results return to the activity, which hands each payload to tab,
 * dialogItem or adapter, or straight to the adapter returned by getAdapterAdicionarItem. The list
 * adapter reads its context through getContext, so one presenter instance is shared by the
 * activity and the adapter.
 */
package br.com.obtarix.pesquisa.view.adicionar.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.pesquisa.view.adicionar.view.AdicionarQuestionarioActivity;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterAdicionarItem;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterItemAdicionado;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterItemQuestionario;
import br.com.obtarix.pesquisa.view.execucao.model.TabTipo;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public interface AdicionarQuestionarioPresenter {

    Context getContext();

    /**
     * The activity hands itself over only near the end of its load step, after view,
     * setUsuarioLogado and setLogin have already been called.
     */
    void setClass(AdicionarQuestionarioActivity adicionarQuestionarioActivity);

    AdicionarQuestionarioActivity getAdicionarQuestionarioActivity();

    void setLogin(Login login);

    Login getLogin();

    /**
     * Receives the list and search widgets during load, before any task result is delivered.
     */
    void view(RecyclerView recyclerView, SearchView searchView);

    Activity getActivity();

    Drawable getDrawable();

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    void setPresenterUtil(UtilPresenter presenter);

    UtilPresenter getPresenterUtil();

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    SpotlightPresenter getSpotlightPresenter();

    void dialog(Object object);

    /**
     * Gets the second element of the result of background task 151, which starts when the action
     * card is tapped.
     */
    void dialogItem(List<Object> object);

    void setSavePhotoPresenter(SavePhotoPresenter presenter);

    SavePhotoPresenter getPresenterSavePhoto();

    MaterialDialog getMaterialDialog();

    void setMaterialDialog(MaterialDialog materialDialog);

    void setQuestionario(Questionario questionario);

    void setAdapterItemAdicionado(RecyclerViewAdapterItemAdicionado recyclerViewAdapterItemAdicionado);

    RecyclerViewAdapterItemAdicionado getAdapterItemAdicionado();

    Questionario getQuestionario();

    void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio);

    QuestionarioCriterio getQuestionarioCriterio();

    void setAdapterAdicionarItem(RecyclerViewAdapterAdicionarItem recyclerViewAdapterAdicionarItem);

    /**
     * Can be null: the activity checks for null before pushing the item list from task 355 into
     * it.
     */
    RecyclerViewAdapterAdicionarItem getAdapterAdicionarItem();

    void setAdapterItemQuestionario(RecyclerViewAdapterItemQuestionario recyclerViewAdapterItemQuestionario);

    RecyclerViewAdapterItemQuestionario getAdapterItemQuestionario();

    void setObjetoProduto(ObjetoProduto object);

    ObjetoProduto getObjetoProduto();

    void setCategoria(Categoria categoria);

    void setCategoriaSubCategoria(CategoriaSubCategoria object);

    void setObject(Object object);

    Integer getIdCodigo();

    AreaFuncionalidade getAreaFuncionalidade();

    Avaliacao getAvaliacao();

    /**
     * The returned form supplies the toolbar title and is passed as an argument to tasks 354, 152
     * and 151.
     */
    Formulario getFormulario();

    SubCategoriaMarca getSubCategoriaMarca();

    Cliente getCliente();

    void setControlador(Controlador controlador);

    Controlador getControlador();

    EnumTipoItemPesquisa getEnumTipoItemPesquisa();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();

    AvaliacaoCliente getAvaliacaoCliente();

    CategoriaSubCategoria getCategoriaSubCategoria();

    /*
     * Delete de AvaliacaoClienteQuestionario
     */

    void deleteSelectionAvaliacaoClienteQuestionario();

    Integer[] indicesSelectedAvaliacaoClienteQuestionario();

    /**
     * Gets the payload of task 152, a list of tab types.
     */
    void tab(List<TabTipo> tabTipos);

    void tabRelad(TabLayout tabLayout);

    /**
     * Called only with a non-empty list from task 354; an empty result shows the empty-state text
     * instead and never reaches here.
     */
    void adapter(List<Object> object);

    void toast(String message, Integer type);

    /**
     * Invoked when the info status area is tapped.
     */
    void legend();
}
