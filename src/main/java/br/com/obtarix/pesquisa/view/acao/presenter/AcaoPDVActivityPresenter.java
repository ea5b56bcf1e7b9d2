/*
 * Declares what the PDV action screen's presenter offers. It gives read access to the context
 * records (client, form, evaluation, functional area and questionnaire) and to helpers. Setters
 * hold the category, promotion and promotion type picked by the user. Other operations build the
 * list, run the category picker dialogs, add legends and call the data layer's delete.
 */
package br.com.obtarix.pesquisa.view.acao.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.DivulgacaoProduto;
import br.com.obtarix.db.DivulgacaoProdutoTipoDivulgacao;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.pesquisa.view.acao.model.RecyclerViewAdapterAcao;
import br.com.obtarix.pesquisa.view.acao.view.AcaoPDVActivity;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import java.util.List;

public interface AcaoPDVActivityPresenter {
        
    void view();
    CameraPresenter getPresenterCam();
    Cliente getCliente();
    Formulario getFormulario();
    Avaliacao getAvaliacao();
    AreaFuncionalidade getAreaFuncionalidade();    
    Questionario getQuestionario();
    /**
     * Returns the Categoria stored by the last completed pick in dialogFlow, or null before any
     * pick.
     */
    Categoria getCategotia();    
    Integer getTipoAvaliacaoImagem();
    Activity getActivity();
    Context getContext();    
    ObjetoProduto getObjetoProduto();    
    RecyclerViewAdapterAcao getAdapter();
    UtilPresenter getPresenterUtil();
    
    Float getDimension(int dim);
    Float getDimensionDisplayMetrics(int dim);
    
    void legend();
    boolean delete();
    void toast(String message, int type);
    void dialogFlow();
    void itemList(List<CategoriaSubCategoria> categoriaSubCategorias);
    void setDivulgacaoProdutoTipoDivulgacao(DivulgacaoProdutoTipoDivulgacao divulgacaoProdutoTipoDivulgacao);
    void setDivulgacaoProduto(DivulgacaoProduto divulgacaoProduto);
    void setCategoria(Categoria categoria);
    void setAdapter(RecyclerViewAdapterAcao adapter);
    void setQuestionario(Questionario questionario);
    /**
     * Sets the four context records at once. In the implementation, the getters read intent extras
     * only while a field is null, so values given here win.
     */
    void objs(AreaFuncionalidade areaFuncionalidade, Avaliacao avaliacao, Formulario formulario, Cliente cliente);
    void presenters(UtilPresenter presenterUtil, CameraPresenter presenterCam);
    /**
     * The first call creates the list adapter; later calls only replace its items.
     */
    void adapter(AcaoPDVActivity activity, List<AvaliacaoClienteQuestionarioItem> list);
}
