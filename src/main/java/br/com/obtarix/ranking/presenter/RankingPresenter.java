/*
 * Declares what RankingActivity needs from its presenter: access to shared context and state,
 * navigation to the ranking detail screen, the level and user-detail dialogs, and a way to refresh
 * the user-detail list. RankingPresenterImpl implements it.
 */
package br.com.obtarix.ranking.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.DetalheRankingUsuario;
import br.com.obtarix.db.NivelGame;
import br.com.obtarix.db.Ranking;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.ranking.view.RankingActivity;
import br.com.obtarix.ranking.view.adapter.RecyclerViewAdapterDetalheRankingUsuario;
import br.com.obtarix.ranking.view.adapter.RecyclerViewAdapterRanking;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

/**
 *
 * <h2>RankingPresenter</h2>
 * <p>Classe responsável pela camada presenter da classe RankingActivity.</p>
 * <p>Implementada pela classe RankingPresenterImpl.</p>
 * @see br.com.obtarix.ranking.presenter.RankingPresenterImpl
 * @see br.com.obtarix.ranking.view.RankingActivity
 *
 */
public interface RankingPresenter {

    Context getContext();
    Activity getActivity();
    UtilPresenter getUtilPresenter();
    RankingActivity getRakingActivity();
    AreaFuncionalidade getAreaFuncionalidade();
    UsuarioLogado getUsuarioLogado();
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    RecyclerViewAdapterRanking getAdapter();
    RecyclerView getRecyclerView();
    RecyclerViewAdapterDetalheRankingUsuario getAdapterDetalhe();
    /**
     * Stores the adapter of the user-detail dialog list, which the adapter method later refreshes.
     */
    void setRecyclerViewAdapterDialogDetalheRanking(RecyclerViewAdapterDetalheRankingUsuario recyclerViewAdapterDetalheRankingUsuario);

    void view(RecyclerView recyclerView);
    void toast(String mensagem, int duracao);
    void dialog(String mensagem, boolean finalizarActivity);
    /**
     * Opens the detail screen for the chosen ranking.
     */
    void detalheRanking(Ranking ranking);

    /**
     * Each pair links a level to a list of levels, and all pairs are shown in one dialog list.
     */
    void nivelGame(List<KeyValuePair<NivelGame, List<NivelGame>>> item);
    void dialogDetlheRanking(DetalheRankingUsuario item);

    void setPresenterUtil(UtilPresenter presenterUtil);
    void setClass(RankingActivity rankingActivity);

    /**
     * Replaces the rows of the stored user-detail adapter with the item's list, so that adapter
     * must exist first.
     */
    void adapter(DetalheRankingUsuario item);

}
