/*
 * Declares the contract between the matinal order screen and its presenter. The activity first
 * hands the presenter its context, logged-in user, login, helper presenter, three RecyclerViews
 * and itself through the setters. It then reads the month/year and the SubFuncionalidade back for
 * its labels, toolbar and background request. When the loaded data arrives, the activity passes it
 * to adapter, and it reports outcomes through dialogInfo.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.MetaMatinalDetalhado;
import br.com.obtarix.db.MetaMatinalSubCategoria;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterMetaMatinalUsuario;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoMatinalCalendarioSugestao;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoMatinalSubCategoria;
import br.com.obtarix.pedido.view.matinal.MatinalPedidoActivity;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.Date;
import java.util.List;

public interface MatinalPedidoPresenter {
    Context getContext();
    Activity getActivity();

    UtilPresenter getPresenterUtil();
    void setPresenterUtil(UtilPresenter presenterUtil);

    /**
     * Receives the activity itself, which getAClass later returns, so the presenter can reach the
     * screen's public views.
     */
    void setClass(MatinalPedidoActivity matinalPedidoActivity);


    MatinalPedidoPresenter getPresenter();

    /**
     * Its getNome value becomes the toolbar title, and the object is sent as a parameter of the
     * 382 request, so it must be available as soon as load runs.
     */
    SubFuncionalidade getSubFuncionalidade();

    void toast(String message);

    Login getLogin();
    void setLogin(Login login);

    UsuarioLogado getUsuarioLogado();
    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    RecyclerView getRecyclerViewUsuario();
    void setRecyclerViewUsuario(RecyclerView recyclerView);

    RecyclerViewAdapterMetaMatinalUsuario getRecyclerViewAdapterMetaMatinalUsuario();
    void setRecyclerViewAdapterMetaMatinalUsuario(RecyclerViewAdapterMetaMatinalUsuario recyclerViewAdapterMetaMatinalUsuario);

    RecyclerView getRecyclerViewSubCategoria();
    void setRecyclerViewSubCategoria(RecyclerView recyclerViewSubCategoria);

    RecyclerViewAdapterPedidoMatinalSubCategoria getRecyclerViewAdapterPedidoMatinalSubCategoria();
    void setRecyclerViewAdapterPedidoMatinalSubCategoria(RecyclerViewAdapterPedidoMatinalSubCategoria recyclerViewAdapterPedidoMatinalSubCategoria);

    RecyclerView getRecyclerViewSubCategoriaProduto();
    void setRecyclerViewSubCategoriaProduto(RecyclerView recyclerViewSubCategoriaProduto);

    RecyclerViewAdapterPedidoMatinalCalendarioSugestao getRecyclerViewAdapterPedidoMatinalCalendarioSugestao();
    void setRecyclerViewAdapterPedidoMatinalCalendarioSugestao(RecyclerViewAdapterPedidoMatinalCalendarioSugestao recyclerViewAdapterPedidoMatinalCalendarioSugestao);

    /**
     * Each pair links one MetaMatinalDetalhado to its list of MetaMatinalSubCategoria; the
     * activity calls this only with a non-empty list.
     */
    void adapter(List<KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>> listKeyValuePair);
    void adapterCategoriaSubCategoria(MetaMatinalDetalhado metaMatinalDetalhado, List<MetaMatinalSubCategoria> listMetaMatinalSubCategoria);


    List<MetaMatinalDetalhado> getMetaMatinalDetalhados();
    void setMetaMatinalDetalhados(List<MetaMatinalDetalhado> metaMatinalDetalhados);

    Date getDateCalendar();
    void setDateCalendar(Date date);

    /**
     * The key is the month, turned into a display name through UtilPresenter.getMonthDisplayName,
     * and the value is the year shown as text; the same pair is also sent with the 382 request.
     */
    KeyValuePair<Integer, Integer> getMonthYear();

   /**
    * Opened when the user clicks the filter layout.
    */
   void dialogMonthYear();

    /**
     * Used with a title and message to report the outcome of a 384 result, whether success or
     * alert.
     */
    void dialogInfo(String titulo, String mensagem);

    MatinalPedidoActivity getAClass();

}
