/*
 * Contract for the presenter of the VerbaPedidoActivity screen. It holds the activity, logged-in
 * user, login, utility presenter, selected calendar date, search view, two dialogs, two list
 * adapters and a recycler view, mostly as getter and setter pairs. It also declares toast,
 * info-dialog and list-building calls.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.Verba;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoVerbaDetalhe;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoVerbaUsuario;
import br.com.obtarix.pedido.view.verba.VerbaPedidoActivity;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Date;
import java.util.List;

public interface VerbaPresenter {

    void setClass(VerbaPedidoActivity verbaPedidoActivity);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setPresenterUtil(UtilPresenter presenterUtil);

    void toast(String message);

    SubFuncionalidade getSubFuncionalidade();

    VerbaPresenter getPresenter();

    VerbaPedidoActivity getVerbaPedidoActivity();

    UtilPresenter getPresenterUtil();

    UsuarioLogado getUsuarioLogado();

    Activity getActivity();

    Context getContext();

    void adapter(List<Verba> list);

    void setDateCalendar(Date date);

    Date getDateCalendar();

    Login getLogin();

    void setLogin(Login login);

    SearchView getSearchView();

    /**
     * Takes a SearchView and returns nothing, while the overload above with no argument returns
     * one, so the two act as setter and getter.
     */
    void getSearchView(SearchView searchView);

    MaterialDialog getMaterialDialogVerba();

    MaterialDialog getMaterialDialogAtualizarVerba();

    void setMaterialDialogVerba(MaterialDialog materialDialog);

    void setMaterialDialogAtualizarVerba(MaterialDialog materialDialog);

    RecyclerViewAdapterPedidoVerbaDetalhe getRecyclerViewAdapterPedidoVerbaDetalhe();

    void setRecyclerViewAdapterPedidoVerbaDetalhe(RecyclerViewAdapterPedidoVerbaDetalhe recyclerViewAdapterPedidoVerbaDetalhe);

    RecyclerViewAdapterPedidoVerbaUsuario getRecyclerViewAdapterPedidoVerbaUsuario();

    void setRecyclerViewAdapterPedidoVerbaUsuario(RecyclerViewAdapterPedidoVerbaUsuario recyclerViewAdapterPedidoVerbaUsuario);

    void dialogInfo(String title, String subtitle);

    RecyclerView getRecyclerView();
    void setRecyclerView(RecyclerView recyclerView);
}
