/*
 * Declares the price-survey presenter that the activity and RecyclerViewAdapterPrice talk to.
 * Setup goes through presentes and objs, and product and image lists come back through itemsList
 * and itemsImagens. The presenter also drives the dialogs for picking products, entering prices
 * and taking photos. The adapter calls getUtilPresenter for currency text and colours, and calls
 * legend when its info view is clicked.
 */
package br.com.obtarix.pesquisa.view.preco.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.Regra;
import br.com.obtarix.pesquisa.model.EnumTipoProduto;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterGridViewPhoto;
import br.com.obtarix.pesquisa.view.preco.model.RecyclerViewAdapterPrice;
import br.com.obtarix.pesquisa.view.preco.view.PricePesquisaActivty;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import java.util.List;

public interface PricePesquisaPresenter {


    void dialogItems(EnumTipoProduto type);

    Regra getRegraQtImage();

    Regra getRegraGroupProduct();

    boolean isGroup();

    /**
     * Supplies the camera and util presenters; call this before rows bind or dialogs open, since
     * both are used there.
     */
    void presentes(CameraPresenter presenterCam, UtilPresenter presenterUtil);

    void view();

    void objs(PricePesquisaActivty pricePesquisaActivty, AreaFuncionalidade areaFuncionalidade,
              Avaliacao avaliacao, Formulario formulario, Cliente cliente, AvaliacaoCliente avaliacaoCliente);

    AreaFuncionalidade getAreaFuncionalidade();

    Formulario getFormulario();

    CameraPresenter getCameraPresenter();

    CameraPresenter getPresenterCam();

    Context getContext();

    Activity getActivity();

    RecyclerViewAdapterPrice getRecyclerViewAdapterPrice();

    UtilPresenter getPresenterUtil();

    void legend();

    RecyclerViewAdapterGridViewPhoto getGridViewPhoto();

    void dialogGridPhoto();

    Cliente getCliente();

    void itemsList(List<ObjetoProduto> objetoProdutos);

    void itemsImagens(List<AvaliacaoImagem> avaliacaoImagems);

    /**
     * In PricePesquisaPresenterImpl the first call builds the list adapter and later calls only
     * replace its items.
     */
    void adapter(PricePesquisaActivty pricePesquisaActivty, List<AvaliacaoClienteQuestionarioItem> avaltemProdutos);

    Integer getTipoAvaliacaoImagem();

    PricePesquisaActivty getPricePesquisaActivty();

    void toast(String mensagem, int type);

    /**
     * Refreshes whichever dialogs or adapters currently show the product and image lists.
     */
    void notifyItemsChanged();

    RecyclerViewAdapterPrice getAdapterPrice();

    UtilPresenter getUtilPresenter();

    /**
     * In PricePesquisaPresenterImpl the remaining digits are always divided by 100, whether or not
     * a mask was present.
     */
    double removeMask(String trim);

    void setQuestionario(Questionario questionario);

    Avaliacao getAvaliacao();

    AvaliacaoCliente getAvaliacaoCliente();

    Questionario getQuestionario();
}
