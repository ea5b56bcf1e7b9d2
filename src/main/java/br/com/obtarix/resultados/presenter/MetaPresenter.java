/*
 * Contract for the goals screen presenter. Besides its main result list adapter, it has three
 * more: goals by indicator type, client goals and goal calculations, each with its own getter and
 * setter. The activity injects itself, the login, the user and the UtilPresenter, and binds its
 * RecyclerView and SearchView through view(). adapter() takes a List<Object>, while each dialog
 * method receives one report type: synthetic goal calculation, goal calculation, indicator type or
 * last search date. An action-plan MaterialDialog is kept between calls through getdActionPlan and
 * setdActionPlan.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.CalculoMetaSintetico;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuario;
import br.com.obtarix.db.PlanoAcao;
import br.com.obtarix.db.RelatorioCalculoMeta;
import br.com.obtarix.db.RelatorioMetaTipoIndicador;
import br.com.obtarix.db.RetornaDataUltimaPesquisa;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterCalculoMeta;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterClienteMeta;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterRelatorioMetaTipoIndicador;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterResultadoMeta;
import br.com.obtarix.resultados.view.meta.MetaActivity;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public interface MetaPresenter {

    //Global variables

    Context getContext();

    Activity getActivity();

    Login getLogin();

    Integer getIdUsuario();

    MetaActivity getMetaActivity();

    UsuarioLogado getUsuarioLogado();

    SubFuncionalidade getSubFuncionalidade();

    SearchView getSearchView();

    AreaFuncionalidade getAreaFuncionalidade();

    RecyclerView getRecyclerView();

    Drawable getDrawable();

    RecyclerViewAdapterResultadoMeta getAdapter();

    RecyclerViewAdapterRelatorioMetaTipoIndicador getAdapterMetaTipoIndicador();

    RecyclerViewAdapterClienteMeta getAdapterClienteMeta();

    RecyclerViewAdapterCalculoMeta getAdapterCalculoMeta();

    UtilPresenter getPresenterUtil();

    MetaPresenter getMetaPresenter();

    MaterialDialog getdActionPlan();

    void setLogin(Login login);

    void setClass(MetaActivity activity);

    void setAdapter(RecyclerViewAdapterResultadoMeta adapter);

    void setAdapterMetaTipoIndicador(RecyclerViewAdapterRelatorioMetaTipoIndicador adapter);

    void setAdapterClienteMeta(RecyclerViewAdapterClienteMeta adapter);

    void setAdapterCalculoMeta(RecyclerViewAdapterCalculoMeta adapter);

    void setdActionPlan(MaterialDialog dActionPlan);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setPresenterUtil(UtilPresenter utilPresenter);

    void view(RecyclerView recyclerView, SearchView searchView);

    /**
     * Takes untyped elements, unlike the other list methods here, which each take a typed list.
     */
    void adapter(List<Object> objects);

    void dialogCalculoMetaSintetico(List<CalculoMetaSintetico> calculoMetaSintetico);

    void dialogCalculoMeta(List<RelatorioCalculoMeta> relatorioCalculoMetas);

    void dialog(List<RelatorioMetaTipoIndicador> relatorioMetaTipoIndicadors);

    /**
     * Takes no arguments, so it can work only from state the presenter already holds.
     */
    void dialogClienteMeta();

    void order();

    /**
     * dialogCliente and dActionPlan each work from a single MetaIndicadorSinteticoUsuario row, not
     * a list.
     */
    void dialogCliente(MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario);

    void actionPlan(List<PlanoAcao> planoAcaos);

    void dActionPlan(MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario);

    void legend();

    void modalUltimaDataPesquisa(List<RetornaDataUltimaPesquisa> retornaDataUltimaPesquisa);

    /**
     * Takes the status as a boxed Integer, where MetaHierarquiaPresenter's toast takes an int.
     */
    void toast(String s, Integer status);

}
