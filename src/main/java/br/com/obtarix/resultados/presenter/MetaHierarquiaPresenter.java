/*
 * Contract, implemented by MetaHierarquiaPresenterImpl, for the hierarchy goals list. Getters
 * expose the injected context, activity, user, widgets, adapter and owning activity; setters and
 * view() inject them; adapter() receives each list of MetaIndicadorSinteticoUsuarioHierarquia to
 * show. The shown implementation needs view() and the setters called before adapter(), finish()
 * and legend().
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuarioHierarquia;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterMetaIndicadorSinteticoUsuarioHierarquia;
import br.com.obtarix.resultados.view.meta.MetaHierarquiaActivity;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface MetaHierarquiaPresenter {

    //Global variables.

    Activity getActivity();

    Context getContext();

    UsuarioLogado getUsuarioLogado();

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    SubFuncionalidade getSubFuncionalidade();

    UtilPresenter getPresenterUtil();

    RecyclerViewAdapterMetaIndicadorSinteticoUsuarioHierarquia getAdapter();

    MetaHierarquiaActivity getMetaHierarquiaActivity();

    void setAdapter(RecyclerViewAdapterMetaIndicadorSinteticoUsuarioHierarquia adapter);

    void setPresenterUtil(UtilPresenter utilPresenter);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setClass(MetaHierarquiaActivity metaHierarquiaActivity);

    /**
     * setLogin has no matching getter in this contract.
     */
    void setLogin(Login login);

    //Metodos responsaveis pelo processamento dos dados.

    void view(RecyclerView recyclerView, SearchView searchView);

    void adapter(List<MetaIndicadorSinteticoUsuarioHierarquia> metaIndicadorSinteticoUsuarioHierarquias);

    void finish();

    void toast(String mensagem, int status);

    void legend();
}
