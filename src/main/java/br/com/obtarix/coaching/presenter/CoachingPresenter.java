/*
 * Contract for the coaching screen's presenter, which holds the screen's views, list adapters and
 * logged-in user, opens dialogs and activities for a selected subordinate, and hands data loads to
 * the activity's task. A caller must supply the views, the activity, the helper presenters and the
 * user through the setters before the methods that read them run.
 */
package br.com.obtarix.coaching.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.coaching.view.CoachingActivty;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterCoachingSubordinado;
import br.com.obtarix.coaching.view.adapter.RecyclerViewAdapterNivelCoaching;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoRetorno;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.db.HistoricoUltimoCoaching;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.enums.EnumTipoHistorico;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import java.util.List;

public interface CoachingPresenter {
    Context getContext();
    Activity getActivity();
    AreaFuncionalidade getAreaFuncionalidade();
    /**
     * Stores the list and search widgets that adapter() later configures, so it must run before
     * adapter().
     */
    void view(RecyclerView recyclerView, SearchView searchView);
    RecyclerView getRecyclerView();
    SearchView getSearchView();
    /**
     * Registers the activity whose task runs the background loads. It must be set before any
     * selection, history or revisit callback fires.
     */
    void setClass(CoachingActivty coachingActivty);
    CoachingActivty getSuper();
    void adapter(List<Subordinado> subordinados);
    void setAdapter(RecyclerViewAdapterCoachingSubordinado adapter);
    RecyclerViewAdapterCoachingSubordinado getAdapter();
    void revisita(Subordinado subordinado);
    void legend();
    void hLoad(String title, EnumTipoHistorico type, Subordinado subordinado);
    void hLoadUltimoCoaching(Subordinado subordinado);
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void startDetalheCoaching(AvaliacaoRetorno avaliacaoRetorno, Subordinado subordinado, HistoricoUltimoCoaching historicoUltimoCoaching);
    void dialogNivel(List<Subordinado> subordinadosNivel);
    void setAdapterNivel(RecyclerViewAdapterNivelCoaching adapter);
    void dialogReturn(String title, String mensagem);
    void dialogHistoricoUltimoCoaching(List<HistoricoUltimoCoaching> historicoUltimoCoachings, Subordinado subordinado);
    RecyclerViewAdapterNivelCoaching getAdapterNivel();
    /**
     * Chooses between reopening, warning about or starting a coaching session, depending on the
     * subordinate's evaluation state.
     */
    void startAction(Subordinado subordinado);
    void startActivity(Subordinado subordinado);
    void setPresenterUtil(UtilPresenter presenterUtil);
    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);
    void historicos(List<HistoricoAvaliacao> historicoAvaliacaoList, String title);
    SpotlightPresenter getSpotlightPresenter();
    UsuarioLogado getUsuarioLogado();
    Subordinado getSubordinado();
    /**
     * Builds the heading for a list of subordinates, with a fixed fallback when the list is empty.
     */
    String title(List<Subordinado> subordinados);
    void toast(String title, int type);
    /**
     * Maps subordinates to their display names, keeping the same order.
     */
    List<String> value(List<Subordinado> subordinados);

    UtilPresenter getPresenterUtil();
}
