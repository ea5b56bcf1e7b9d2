/*
 * Defines what the team-panel screen needs from its presenter. PainelEquipeActivity passes in its
 * views, helpers, login and user through view(...) and the setters. It then forwards each
 * background-task result and each user action to the presenter. The getters hand state back to the
 * activity, such as the functional area and logged-in user that go into every task it starts.
 */
package br.com.obtarix.rotas.view.painel.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.view.RecylcerViewAdapterMotivo;
import br.com.obtarix.db.AgendaJustificativa;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Filial;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.PainelEquipe;
import br.com.obtarix.db.PainelEquipeResultado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.rotas.view.painel.view.PainelEquipeActivity;
import br.com.obtarix.rotas.view.painel.view.adapter.RecyclerViewAdapterPainelEquipe;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.EndScroll;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public interface PainelEquipePresenter {

    /**
     * PainelEquipeActivity passes its tab-style layout as appCompatTabsTwo and its main tab layout
     * as appCompatTabs, so the argument order decides which TabLayout each parameter receives.
     */
    void view(RecyclerView recyclerView, SearchView searchView, TabLayout appCompatTabsTwo, TabLayout appCompatTabs, ProgressBar progressBar);

    void adapter(List<PainelEquipe> painelEquipe);

    /**
     * The activity's pull-to-refresh handler calls tabSelect first and resetList right after it.
     */
    void resetList();

    void legend();

    /**
     * The activity calls this with the Filial list from a task result and calls tab() immediately
     * afterwards.
     */
    void tabFilial(List<Filial> filial);

    void pullToRefresh(String mensagem);

    String[] serializeHeaders(Header[] headers);

    void setFiltroFilial(Filial filial);

    void tabSelect();

    void tab();

    void taskTab(Boolean expandidoNotificacao);

    void endScrollHttp();

    /**
     * Used for the list in the activity's result case 361, while adapter(...) receives the lists
     * from cases 178, 168 and 356.
     */
    void adapterRefresh(List<PainelEquipe> painelEquipe);

    void setAdapterMotivo(RecylcerViewAdapterMotivo adapterMotivo);

    void setAdapter(RecyclerViewAdapterPainelEquipe adater);

    void dialogJustificativa(List<Cliente> clienteDb, PainelEquipeResultado clienteResultado);

    /**
     * Called with an empty list when the search card is tapped and with the found entries when a
     * search result arrives.
     */
    void dialogSearh(List<PainelEquipe> painelEquipe);

    void toast(String mensagem, int value);

    void dialog(String menssagem, boolean value);

    void detalhe(PainelEquipe painelEquipe);

    void chamadaLigacao(PainelEquipe painelEquipe);

    void setEndScroll(EndScroll endScroll);

    EndScroll getEndScroll();

    void setPresenterUtil(UtilPresenter presenterUtil);

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    void setLogin(Login login);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setBuilderPullToRefresh(MaterialDialog.Builder builder);

    void setMaterialDialogPullToRefresh(MaterialDialog materialDialog);

    void setMaterialDialogSearchName(MaterialDialog materialDialog);

    void setClass(PainelEquipeActivity _class);

    /**
     * The activity reads this right after load to title the toolbar and passes it to each
     * RotaTask, so it must be available once the setters and view(...) have run.
     */
    AreaFuncionalidade getAreaFuncionalidade();

    RecylcerViewAdapterMotivo getAdapterJustificativa();

    RecyclerViewAdapterPainelEquipe getAdapter();

    MaterialDialog.Builder getBuilderPullToRefresh();

    MaterialDialog getMaterialDialogPullToRefresh();

    MaterialDialog getMaterialDialogSearchName();

    List<AgendaJustificativa> getAgendaJustificativas();

    UtilPresenter getUtilPresenter();

    TabLayout getTabFilial();

    TabLayout getTabLayout();

    Object getTabActive();

    SpotlightPresenter getSpotlightPresenter();

    Login getLogin();

    UsuarioLogado getUsuarioLogado();

    Object getObject();

    Context getContext();

    Activity getActivity();

    ProgressBar getProgressBar();

    Integer getRegistroInicio();

    Integer getRegistroFim();

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    Filial getFilial();

    PainelEquipeActivity getPainelEquipeActivity();

    public void order();
}
