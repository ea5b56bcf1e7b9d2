/*
 * Declares the cart screen presenter's contract. The getters expose the host activity, the list
 * adapter, the utility presenter, the material request, the functional area and the logged-in
 * user. The setters, view and setClass wire these in. The action methods fill the list, show
 * alerts, delete every item, and run the send sequence that ends in a check-out and a tracking
 * packet.
 */
package br.com.obtarix.solicitacao.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.db.SolicitacaoMaterialItem;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.solicitacao.view.SolicitacaoCarrinhoActivity;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterSolicitacaoCarrinho;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface SolicitacaoCarrinhoPresenter {
    //Metodos
    Activity getActivity();
    Context getContext();
    RecyclerViewAdapterSolicitacaoCarrinho getAdapter();
    UtilPresenter getPresenterUtil();
    SolicitacaoMaterial getSolicitacaoMaterial();
    SolicitacaoCarrinhoActivity getSolicitacaoCarrinhoActivity();
    SolicitacaoCarrinhoPresenter getPresenter();
    AreaFuncionalidade getAreaFuncionalidade();
    UsuarioLogado getUsuarioLogado();
    RecyclerView getRecyclerView();
    LinearLayout getEmptyLL();
    /**
     * Hands in the three widgets the presenter writes to: the item list, the empty-state layout
     * and the total label.
     */
    void view(RecyclerView recyclerView, LinearLayout empty_ll, AppCompatTextView total);
    void setAdapter(RecyclerViewAdapterSolicitacaoCarrinho adapter);
    void setPresenterUtil(UtilPresenter presenterUtil);
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void setClass(SolicitacaoCarrinhoActivity activity);

    void adapter(List<SolicitacaoMaterialItem> materialList);
    /**
     * The finish flag decides whether confirming the alert also closes the screen.
     */
    void dialog(String title, String message, Boolean finish);
    void excludeAll();
    void checkOut();
    void httPoint(DistanceTo distanceTo);
    void envioCarrinho();
}
