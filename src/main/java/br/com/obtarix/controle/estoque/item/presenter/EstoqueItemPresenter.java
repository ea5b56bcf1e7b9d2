/*
 * Declares the contract between the stock item screen and its presenter. In the activity shown,
 * load() injects the helpers and the logged user through the setters and hands over the
 * RecyclerView and SearchView. The activity then forwards menu clicks and task results to the
 * presenter. The getters expose the state the activity reads back, such as the edit flag, the
 * current Logistica and the helper presenters. In that activity every setter runs inside load()
 * before any background task starts.
 */
package br.com.obtarix.controle.estoque.item.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.controle.estoque.item.view.EstoqueItemActivity;
import br.com.obtarix.controle.estoque.item.view.RecyclerViewAdapterEstoqueItem;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.EstoqueItem;
import br.com.obtarix.db.InOut;
import br.com.obtarix.db.Logistica;
import br.com.obtarix.db.LogisticaItem;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import java.util.List;

public interface EstoqueItemPresenter {

    /**
     * The activity passes itself here during load(), after the helper setters and before view().
     */
    void setClass(EstoqueItemActivity activity);

    void view(RecyclerView recyclerView, SearchView searchView);

    void dialog();

    void notifyDataSetChanged();

    void add();

    void legend();

    void envio();

    void assinatura();

    void observacao();

    void update();

    void dialogM();

    /**
     * Called with the item list from a non-empty 97 result, after the activity has made the list
     * visible.
     */
    void adapter(List<LogisticaItem> logisticaItems);

    void setAdapter(RecyclerViewAdapterEstoqueItem adapter);

    void setListEstoqueItem(List<EstoqueItem> estoqueItems);

    /**
     * The adapter calls this with the tapped row's item before it handles the click.
     */
    void setLogisticaItem(LogisticaItem logisticaItem);

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    void setPresenterUtil(UtilPresenter mPresenterUtil);

    void setPresenterObject(LoadObjectPresenter mPresenterObject);

    void setGoogleApiHelper(GoogleApiHelper mGoogleApiHelper);

    void toast(final String messege,int type);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    List<String> itens();

    Activity getActivity();

    List<EstoqueItem> getEstoqueItems();

    RecyclerViewAdapterEstoqueItem getAdapter();

    /**
     * Read by the activity's task() to pick a load path: true runs jobs 95 and 97 for
     * getLogistica(), false runs job 102 and shows the empty state.
     */
    Boolean getBooleanEdit();

    Integer getTipoFluxoEstoque();

    InOut getInOut();

    UsuarioLogado getUsuarioLogado();

    AreaFuncionalidade getAreaFuncionalidade();

    Logistica getLogistica();

    Subordinado getSubordinado();

    Cliente getCliente();

    String getString();

    LogisticaItem getLogisticaItem();

    Context getContext();

    SearchView getSearchView();

    RecyclerView getRecyclerView();

    EstoqueItemActivity getEstoqueItemActivity();

    UtilPresenter getPresenterUtil();

    LoadObjectPresenter getPresenterObject();

    SpotlightPresenter getSpotlightPresenter();

    GoogleApiHelper getGoogleApiHelper();

}
