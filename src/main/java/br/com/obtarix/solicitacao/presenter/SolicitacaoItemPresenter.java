/*
 * Declares the contract of the presenter behind the material item screen. Getters expose the host
 * activity, two list adapters, helper presenters, the login and logged-in user, the request and
 * its form, the location helpers, the search field, the list and the questionnaire answers.
 * Matching setters and setClass wire these in. The action methods cover a toast, a status query,
 * filling the material list, several list-based dialogs, opening the cart, a client questionnaire,
 * a client check-in and sending a tracking packet.
 */
package br.com.obtarix.solicitacao.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Material;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.db.SolicitacaoMaterialClienteQuestionarioResposta;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.solicitacao.view.SolicitacaoItemActivity;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterQuestionarioSolicitacaoMaterial;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterSolicitacaoItem;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public interface SolicitacaoItemPresenter {
    //Metodos
    Activity getActivity();
    Context getContext();
    RecyclerViewAdapterSolicitacaoItem getAdapter();
    RecyclerViewAdapterQuestionarioSolicitacaoMaterial getAdapterQuestionario();
    UtilPresenter getPresenterUtil();
    LoadObjectPresenter getLoadObjectPresenter();
    AreaFuncionalidade getAreaFuncionalidade();
    SolicitacaoMaterial getSolicitacaoMaterial();
    SolicitacaoItemActivity getSolicitacaoItemActivity();
    SolicitacaoItemPresenter getPresenter();
    MaterialDialog getDialogCliente();
    Login getLogin();
    UsuarioLogado getUsuarioLogado();
    CoordenadasPresenter getPresenterCoord();
    Formulario getFormulario();
    GoogleApiHelper getGoogleApiHelper();
    OnReturnCoordenadas getOnCoordenadas();
    SearchView getSearchView();
    RecyclerView getRecyclerView();
    Drawable getDrawable();
    List<SolicitacaoMaterialClienteQuestionarioResposta> getSolicitacaoMaterialClienteQuestionarioRespostaList();
    /**
     * Boxed Boolean with no setter in this contract, so only the implementation decides its value.
     */
    Boolean getIsNewSolicitacao();
    void setAdapter(RecyclerViewAdapterSolicitacaoItem adapter);
    void setAdapterQuestionario(RecyclerViewAdapterQuestionarioSolicitacaoMaterial adapterQuestionario);
    void setPresenterUtil(UtilPresenter presenterUtil);
    void setLogin(Login login);
    void setFormulario(Formulario formulario);
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void setGoogleHelper(GoogleApiHelper googleHelper);
    void setOnCoordenadas(OnReturnCoordenadas coordenadas);
    void setDialogCliente(MaterialDialog materialDialogCliente);
    void setPresenterObject(LoadObjectPresenter presenterObject);
    void setPresenterCoord(CoordenadasPresenter presenterCoord);
    /**
     * Here the request is handed in through a setter, not only read back.
     */
    void setSolicitacaoMaterial(SolicitacaoMaterial solicitacaoMaterial);
    void setClass(SolicitacaoItemActivity activity);


    void toast(String message, int type);
    EnumStatusExecucao status();
    void adapter(List<Material> materialList);
    void info();
    void dialog(String title, String message, Boolean finish);
    /**
     * Each dialog method receives the full list it offers: clients, forms or questionnaires.
     */
    void dialogCliente(List<Cliente> clienteList);
    void dialogFormularios(List<Formulario> formularioList);
    void dialogQuestionario(List<Questionario> questionarioList);
    void carrinho();
    /**
     * Hands in the list and the search field, the two widgets the contract later returns through
     * getRecyclerView and getSearchView.
     */
    void view(RecyclerView recyclerView, SearchView searchView);
    /**
     * questionario and checkIn both take the chosen Cliente; httPoint takes a DistanceTo position
     * result.
     */
    void questionario(Cliente cliente);
    void httPoint(DistanceTo distanceTo);
    void checkIn(Cliente cliente);
}
