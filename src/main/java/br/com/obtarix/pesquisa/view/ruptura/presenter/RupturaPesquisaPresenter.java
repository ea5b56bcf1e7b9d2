/*
 * Contract between the rupture survey screen, its list adapter and its presenter. The activity
 * hands in its survey objects and collaborators, the presenter builds and refreshes the item list
 * adapter and the product-pick and photo dialogs, and the adapter calls back for toasts and the
 * legend. Getters expose the shared survey state, so adapters and dialogs all read the same
 * objects.
 */
package br.com.obtarix.pesquisa.view.ruptura.presenter;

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
import br.com.obtarix.pesquisa.view.ruptura.model.RecyclerViewAdapterRuptura;
import br.com.obtarix.pesquisa.view.ruptura.view.RupturaPesquisaActivity;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import java.util.List;

public interface RupturaPesquisaPresenter {

    /**
     * Stores the activity and the survey objects in one call; in RupturaPesquisaPresenterImpl
     * these fields back the lazy getters, so values given here take precedence over intent extras.
     */
    void objs(RupturaPesquisaActivity rupturaActivity, AreaFuncionalidade areaFuncionalidade,
              Avaliacao avaliacao, Formulario objFormulario, Cliente cliente,
              AvaliacaoCliente avaliacaoCliente);
    void view();
    /**
     * The first call sets up the list view; later calls replace the item list on the same adapter.
     */
    void adapter(RupturaPesquisaActivity rupturaActivity, List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems);
    void itemsList(List<ObjetoProduto> objetoProdutos);
    void itemsImagens(List<AvaliacaoImagem> avaliacaoImagems);
    /**
     * Pushes the current product and image lists into any open dialog or photo grid.
     */
    void notifyItemsChanged();
    RecyclerViewAdapterRuptura getAdapterRuptura();
    /**
     * type is a TastyToast type constant such as INFO, SUCCESS, WARNING or ERROR.
     */
    void toast(String title, int type);
    UtilPresenter getPresenterUtil();
    CameraPresenter getPresenterCam();
    void dialogItems(EnumTipoProduto enumTipoProduto);
    RupturaPesquisaActivity getRupturaActivity();
    void presenters(CameraPresenter presenterCam, UtilPresenter presenterUtil);
    Context getContext();
    Activity getActivity();
    AreaFuncionalidade getAreaFuncionalidade();
    Avaliacao getAvaliacao();
    Formulario getFormulario();
    AvaliacaoCliente getAvaliacaoCliente();
    Cliente getCliente();
    void dialogGridPhoto();
    RecyclerViewAdapterGridViewPhoto getGridViewPhoto();
    UtilPresenter getUtilPresenter();
    Regra getRegraQtImage();
    void legend();
    void setQuestionario(Questionario questionario);
    Questionario getQuestionario();
    Integer getTipoAvaliacaoImagem();
}
