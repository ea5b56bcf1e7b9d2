/*
 * Declares the contract for a presenter of the multiple-execution screen. It pairs getters and
 * setters for the RecyclerView adapters, MaterialDialog slots, helper presenters and database
 * entities it holds, and adds operations that build dialogs, tabs, adapters and toasts. As an
 * interface it carries no bodies, so call order, shared state and null handling are all fixed by
 * the implementing class. Several methods take a plain Object, so the runtime types they accept
 * are also decided only there.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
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
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterAdicionarItem;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterItemAdicionado;
import br.com.obtarix.pesquisa.view.execucao.model.TabTipo;
import br.com.obtarix.pesquisa.view.execucao.view.RecyclerViewAdapterRespostaAcao;
import br.com.obtarix.pesquisa.view.multipla.view.ExecucaoMultiplaActivity;
import br.com.obtarix.pesquisa.view.multipla.view.RecyclerViewAdapterExecucaoMultipla;
import br.com.obtarix.pesquisa.view.multipla.view.RecyclerViewAdapterExecucaoMultiplaQuestionario;
import br.com.obtarix.pesquisa.view.multipla.view.RecyclerViewAdapterReplicarItem;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;

public interface ExecucaoMultiplaPresenter {

    ExecucaoMultiplaActivity getExecucaoMultiplaActivity();

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    RecyclerViewAdapterExecucaoMultipla getAdapterExecucaoMultipla();

    /**
     * Setter paired with getAdapterExecucaoMultipla despite the shorter name; renaming either side
     * breaks every implementer and caller.
     */
    void setAdapter (RecyclerViewAdapterExecucaoMultipla recyclerViewAdapterExecucaoMultipla);

    RecyclerViewAdapterExecucaoMultiplaQuestionario getAdapterExecucaoMultiplaQuestionario();

    void setAdapterExecucaoMultiplaQuestionario(RecyclerViewAdapterExecucaoMultiplaQuestionario recyclerViewAdapterExecucaoMultiplaQuestionario);

    RecyclerViewAdapterRespostaAcao getRecyclerViewAdapterRespostaAcao();

    void setRecyclerViewAdapterRespostaAcao(RecyclerViewAdapterRespostaAcao recyclerViewAdapterRespostaAcao);

    /**
     * No matching getter is declared here, so code typed against this interface can hand this
     * adapter in but cannot read it back.
     */
    void setAdapterItemAdicionado(RecyclerViewAdapterItemAdicionado recyclerViewAdapterItemAdicionado);

    RecyclerViewAdapterAdicionarItem getAdapterAdicionarItem();

    void setAdapterAdicionarItem(RecyclerViewAdapterAdicionarItem recyclerViewAdapterAdicionarItem);

    RecyclerViewAdapterReplicarItem getRecyclerViewAdapterReplicarItem();

    void setRecyclerViewAdapterReplicarItem(RecyclerViewAdapterReplicarItem recyclerViewAdapterReplicarItem);

    MaterialDialog getMaterialDialog();

    void setMaterialDialog(MaterialDialog materialDialog);

    /**
     * A second dialog slot, separate from getMaterialDialog/setMaterialDialog, so two
     * MaterialDialog references can be held at once.
     */
    MaterialDialog getObjectDialog();

    void setObjectDialog(MaterialDialog dialog);

    /**
     * Read-only through this interface, like getEnumTipoItemPesquisa, getAreaFuncionalidade,
     * getCliente and getAvaliacao; only the implementation decides how these values are set.
     */
    Drawable getDrawable();

    Questionario getQuestionario();

    void setQuestionario(Questionario questionario);

    QuestionarioCriterio getQuestionarioCriterio();

    void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio);

    Controlador getControlador();

    void setControlador(Controlador controlador);

    EnumTipoItemPesquisa getEnumTipoItemPesquisa();

    CategoriaSubCategoria getCategoriaSubCategoria();

    void setCategoriaSubCategoria(CategoriaSubCategoria categoriaSubCategoria);

    ObjetoProduto getObjetoProduto();

    void setObjetoProduto(ObjetoProduto objetoProduto);

    Formulario getFormulario();

    void setFormulario(Formulario formulario);

    /**
     * Write-only here: no getCategoria is declared.
     */
    void setCategoria(Categoria categoria);

    SubCategoriaMarca getSubCategoriaMarca();

    void setSubCategoriaMarca(SubCategoriaMarca subCategoriaMarca);

    AreaFuncionalidade getAreaFuncionalidade();

    Cliente getCliente();

    Avaliacao getAvaliacao();

    CameraPresenter getCameraPresenter();

    void setCameraPresenter(CameraPresenter cameraPresenter);

    SpotlightPresenter getSpotlightPresenter();

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    Context getContext();

    void onRequired();

    /**
     * Returns this same interface type, so code holding an implementer can obtain a presenter
     * reference through it.
     */
    ExecucaoMultiplaPresenter getExecucaoMultiplaPresenter();

    void setClass(ExecucaoMultiplaActivity executaItemActivity);

    /**
     * Overloads the no-argument getFormulario; a bare null argument resolves to this Object
     * version.
     */
    Formulario getFormulario(Object object);

    UtilPresenter getPresenterUtil();

    void setPresenterUtil(UtilPresenter presenterUtil);

    SavePhotoPresenter getPresenterSavePhoto();

    void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter);

    AvaliacaoCliente getAvaliacaoCliente();

    /**
     * The final modifier on an interface parameter does not bind implementers, which may declare
     * it without final.
     */
    void dialog(final Object object);

    List<Controlador> getControladores(Object object);

    /**
     * Duration is a boxed Integer, so an int literal autoboxes and null also compiles.
     */
    void toast(String text, Integer duration);

    void dialogInfo(String title, String message);

    void onStatus(final MaterialDialog materialDialog);

    void dialogGridPhoto(List<AvaliacaoImagem> avaliacaoImagems);

    void deleteSelectionAvaliacaoClienteQuestionario();

    void setObject(Object object);

    Formulario getFormularioPorCategoria(Integer idCategoria);

    Formulario getFormularioCategoria();

    void tabRelad(TabLayout tabLayout);

    void legend();

    /**
     * Generics are invariant, so a List<Cliente> cannot be passed directly; callers must build a
     * List<Object>, for example new ArrayList<Object>(clientes).
     */
    void adapter(List<Object> listObject);

    /**
     * Receives the same two widget types that getRecyclerView and getSearchView return.
     */
    void view(RecyclerView recyclerView, SearchView searchView);

    Integer getIdCodigo();

    Activity getActivity();

    void tab(List<TabTipo> listTabTipo);

    /**
     * A boxed Integer[]: a null element throws NullPointerException when unboxed to an int index.
     */
    Integer[] indicesSelectedAvaliacaoClienteQuestionario();

    /**
     * Values are typed Object, so callers must cast each one they read.
     */
    HashMap<String, Object> getHashMapCheckAll();

    /**
     * Takes the Questionario as an argument instead of reading getQuestionario, so any
     * questionnaire can be queried, not only the stored one.
     */
    List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItem(Questionario questionario);

    Login getLogin();

    void setLogin(Login login);

}
