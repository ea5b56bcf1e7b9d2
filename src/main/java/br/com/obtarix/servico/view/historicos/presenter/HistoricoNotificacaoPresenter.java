/*
 * Contract for the presenter of the notification-history screen. The caller supplies the recycler
 * view and search view through view, then passes history entries to adapter, which builds or
 * refreshes the list and links the search box to it. The login, the logged-in user, the helper and
 * the adapter are held through plain setter and getter pairs.
 */
package br.com.obtarix.servico.view.historicos.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.servico.view.historicos.view.RecyclerViewAdapterHistoricoNotificacao;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public interface HistoricoNotificacaoPresenter {

    Context getContext();
    Activity getActivity();
    UtilPresenterImpl getPresenterUtil();
    AreaFuncionalidade getAreaFuncionalidade();
    Login getLogin();
    UsuarioLogado getUsuarioLogado();
    SearchView getSearchView();
    RecyclerViewAdapterHistoricoNotificacao getAdapter();
    void setUsuarioLogado(UsuarioLogado usuario);
    void setAdapter(RecyclerViewAdapterHistoricoNotificacao adapter);
    void setLogin(Login login);
    void setPresenterUtil(UtilPresenterImpl presenterUtil);
    void view(RecyclerView recyclerView, SearchView searchView);
    void adapter(List<HistoricoNotificacao> historicoNotificacaoList);
    void legend();
    RecyclerView getRecyclerView();
}
