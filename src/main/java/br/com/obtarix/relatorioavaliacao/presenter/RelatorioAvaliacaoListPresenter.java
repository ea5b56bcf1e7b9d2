/*
 * Declares the presenter operations the evaluation report list screen relies on. These are access
 * to its context, activity, tab RecyclerView, AreaFuncionalidade, util presenter and tab adapter,
 * plus view() and adapter() to show tabs and novaAvaliacao to start a new evaluation.
 */
package br.com.obtarix.relatorioavaliacao.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.TabAvaliacao;
import br.com.obtarix.relatorioavaliacao.view.RelatorioAvaliacaoListActivity;
import br.com.obtarix.relatorioavaliacao.view.adapter.RecyclerViewAdapterTabRelatorioAvaliacao;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface RelatorioAvaliacaoListPresenter {
    Context getContext();

    void setContext(Context context);

    Activity getActivity();

    RecyclerView getTabRecyclerView();

    RecyclerView getRecyclerView();

    AreaFuncionalidade getAreaFuncionalidade();

    UtilPresenter getPresenterUtil();

    RelatorioAvaliacaoListActivity getRelatorioAvaliacaoActivity();

    RecyclerViewAdapterTabRelatorioAvaliacao getRecyclerViewAdapterTabRelatorioAvaliacao();

    void setRecyclerViewAdapterTabRelatorioAvaliacao(RecyclerViewAdapterTabRelatorioAvaliacao recyclerViewAdapterTabRelatorioAvaliacao);

    void setActivity(Activity activity);

    void setPresenterUtil(UtilPresenter utilPresenter);

    /**
     * Supplies the tab RecyclerView, and must be called before adapter(), which sizes, lays out
     * and shows that view.
     */
    void view(RecyclerView tabRecyclerView);

    void setClass(RelatorioAvaliacaoListActivity relatorioAvaliacaoActivity);

    /**
     * Shows the given tabs, hiding the list when it is empty. It reuses any adapter already set
     * through setRecyclerViewAdapterTabRelatorioAvaliacao.
     */
    void adapter(List<TabAvaliacao> tabAvaliacaoList);

    void novaAvaliacao();
}
