/*
 * Contract between the share screen and its presenter: getters for the current evaluation's domain
 * objects and rules, access to the activity, Context and a utility presenter, and actions for
 * building the list adapter, setting item lists, computing a status, showing toasts, running a
 * dialog flow and showing a legend. The adapter in this package relies on it for two calls only,
 * getContext when it is constructed and legend when a row's info view is clicked.
 */
package br.com.obtarix.pesquisa.view.share.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.pesquisa.view.share.model.RecyclerViewAdapterShareGondula;
import br.com.obtarix.pesquisa.view.share.view.ShareGondulaActivity;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface ShareGondulaPresenter {
    ShareGondulaActivity getShareActivity();
    AreaFuncionalidade getAreaFuncionalidade();
    Formulario getFormulario();
    Avaliacao getAvaliacao();
    Questionario getQuestionario();
    Cliente getCliente();
    AvaliacaoCliente getAvaliacaoCliente();
    void setQuestionario(Questionario questionario);
    Categoria getCategoria(CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca) ;
    Regra getRegra() ;
    List<CategoriaSubCategoria> getCategoriaSubCategorias() ;
    Activity getActivity();
    /**
     * Read by the adapter constructor and kept for inflating every row, so it must not be null
     * when the adapter is created.
     */
    Context getContext();
    ShareGondulaPresenter getSharePresenter();
    UtilPresenter getPresenterUtil() ;
    RecyclerViewAdapterShareGondula getAdapterShareGondula() ;
    void adapter(ShareGondulaActivity activity, List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos) ;
    TreatmentObtarix status(ObjetoProduto objetoProdutoProprio, Categoria categoria) ;
    void itemList(List<CategoriaSubCategoria> categorias) ;
    boolean isGroup() ;
    void objs(ShareGondulaActivity activity, AreaFuncionalidade areaFuncionalidade, Avaliacao avaliacao, Formulario formulario, Cliente cliente, AvaliacaoCliente avaliacaoCliente) ;
    void toast(String mss, int type) ;
    void presenters(UtilPresenter presenterUtil) ;
    void dialogFlow() ;
    /**
     * Invoked from the adapter each time a row's info view is tapped.
     */
    void legend();

}
