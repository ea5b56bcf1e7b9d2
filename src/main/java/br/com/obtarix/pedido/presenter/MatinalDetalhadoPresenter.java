/*
 * Contract for the presenter behind MatinalDetalhadoActivity. It holds the screen's context,
 * activity, login, logged-in user and shared UtilPresenter, plus three RecyclerViews with their
 * adapters. Detail goals (MetaMatinalDetalhado) arrive through setMetaMatinalDetalhados and are
 * bound to lists through the adapter methods. A month/year calendar dialog and a stored Date are
 * kept alongside them, and toast, dialogInfo and dismiss give the implementation a way to report
 * back to the user.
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
import br.com.obtarix.pedido.view.matinal.MatinalDetalhadoActivity;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Date;
import java.util.List;

public interface MatinalDetalhadoPresenter {


    void setClass(MatinalDetalhadoActivity matinalGeralActivity);
    void setPresenterUtil(UtilPresenter presenterUtil);

    MatinalDetalhadoPresenter getPresenter();
    Context getContext();
    Activity getActivity();
    SubFuncionalidade getSubFuncionalidade();
    RecyclerView getRecyclerViewSubCategoria();
    RecyclerView getRecyclerViewSubCategoriaProduto();

    MatinalDetalhadoActivity getAClass();
    UsuarioLogado getUsuarioLogado();
    Login getLogin();
    void setLogin(Login login);
    UtilPresenter getPresenterUtil();
    List<MetaMatinalDetalhado> getMetaMatinalDetalhados();
    RecyclerViewAdapterPedidoMatinalCalendarioSugestao getRecyclerViewAdapterPedidoMatinalCalendarioSugestao();
    RecyclerView getRecyclerViewUsuario();
    RecyclerViewAdapterMetaMatinalUsuario getRecyclerViewAdapterMetaMatinalUsuario();

    RecyclerViewAdapterPedidoMatinalSubCategoria getRecyclerViewAdapterPedidoMatinalSubCategoria();
    /**
     * Receives each detail category paired with its subcategory list as a KeyValuePair, so
     * categories and their subcategories arrive together in one call.
     */
    void adapter(List<KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>> list);
    /**
     * Single-category form, in which one category and its subcategories are passed separately
     * rather than as a pair.
     */
    void adapterCategoriaSubCategoria(MetaMatinalDetalhado categoria,List<MetaMatinalSubCategoria> metaMatinalSubCategorias);
    void setRecyclerViewUsuario(RecyclerView recyclerViewUsuario);
    void setMetaMatinalDetalhados(List<MetaMatinalDetalhado> metaMatinalDetalhados);
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void setRecyclerViewSubCategoria(RecyclerView recyclerViewCategoria);
    void setRecyclerViewSubCategoriaProduto(RecyclerView recyclerViewCategoria);
    void setRecyclerViewAdapterMetaMatinalUsuario(RecyclerViewAdapterMetaMatinalUsuario recyclerViewAdapterMetaMatinalUsuario);

    void setRecyclerViewAdapterPedidoMatinalSubCategoria(RecyclerViewAdapterPedidoMatinalSubCategoria recyclerViewAdapterPedidoMatinalSubCategoria);
    void setRecyclerViewAdapterPedidoMatinalCalendarioSugestao(RecyclerViewAdapterPedidoMatinalCalendarioSugestao recyclerViewAdapterPedidoMatinalCalendarioSugestao);

    /**
     * The calendar dialog, the month/year prompt and the selected Date are kept together here; the
     * interface leaves how they interact to the implementation.
     */
    MaterialDialog getMaterialDialogCalendario();
    void setMaterialDialogCalendario(MaterialDialog alertDialog);
    void dialogMonthYear();
    Date getDateCalendar();
    void setDateCalendar(Date dateCalendar);

    /**
     * User feedback hooks: a short message, and a dialog with a title and text.
     */
    void toast(String toast);
    void dialogInfo(String titulo, String msg);
    void dismiss();

    /**
     * Returns two Integers as a KeyValuePair; the interface does not fix which one is the key and
     * which is the value, so rely on the implementing class for the order.
     */
    KeyValuePair<Integer,Integer> getMonthYear();
}
