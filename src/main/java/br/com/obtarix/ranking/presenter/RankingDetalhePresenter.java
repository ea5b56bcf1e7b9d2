/*
 * Declares the contract between the ranking detail screen and its presenter: the activity hands
 * over its recycler view, adapter, helper presenter and itself, and reads back the logged-in user,
 * the functional area and the ranking being shown. RankingDetalhePresenterImpl supplies these
 * values and takes the area and ranking from the launching intent.
 */
package br.com.obtarix.ranking.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Ranking;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.ranking.view.RankingDetalheActivity;
import br.com.obtarix.ranking.view.adapter.RecyclerViewAdapterRankingDetalheConquista;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 *
 * <h2>RankingDetalhePresenter</h2>
 * <p>Classe responsável pela camada presenter da classe RankingDetalheActivity.</p>
 * <p>Implementada pela classe RankingDetalhePresenterImpl.</p>
 * @see br.com.obtarix.ranking.presenter.RankingDetalhePresenterImpl
 * @see br.com.obtarix.ranking.view.RankingDetalheActivity
 *
 */
public interface RankingDetalhePresenter {
    Context getContext();
    Activity getActivity();
    RankingDetalheActivity getRankingDetalheActivity();
    UsuarioLogado getUsuarioLogado();
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    UtilPresenter getUtilPresenter();
    AreaFuncionalidade getAreaFuncionalidade();
    Ranking getRanking();
    RecyclerView getRecyclerView();

    RecyclerViewAdapterRankingDetalheConquista getAdapterConquista();
    /**
     * Despite its type-like name, this stores the achievements adapter that getAdapterConquista
     * later returns.
     */
    void RecyclerViewAdapterRankingDetalheConquista(RecyclerViewAdapterRankingDetalheConquista recyclerViewAdapterRankingDetalheConquista);
    void view(RecyclerView recyclerView);
    void setPresenterUtil(UtilPresenter presenterUtil);
    void setClass(RankingDetalheActivity rankingDetalheActivity);
    /**
     * Shows an alert with the message; when finalizarActivity is true, pressing Ok also closes the
     * activity.
     */
    void dialog(String mensagem, boolean finalizarActivity);
}
