/*
 * Contract for the presenter behind MinhasContribuicaoActivity. It exposes the context, the plain
 * Activity and the typed activity, the SubFuncionalidade and the logged user, plus a RecyclerView
 * and SearchView that view() sets together. It also has an adapter that adapter() fills with
 * MinhasContribuicoes items, an EndScroll alongside endScrollHttp, a UtilPresenter set through
 * presenter(), and toast() and legend().
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.MinhasContribuicoes;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterContribuicao;
import br.com.obtarix.resultados.view.contribuicaoes.MinhasContribuicaoActivity;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.EndScroll;

import java.util.List;

public interface ContribuicoesPresenter {
    Context getContext();
    Activity getActivity();
    SubFuncionalidade getSubFuncionalidade();
    UsuarioLogado getUsuarioLogado();
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    /**
     * Spelled getActivitty, and it returns the MinhasContribuicaoActivity type rather than a plain
     * Activity.
     */
    MinhasContribuicaoActivity getActivitty();
    void setMinhasContribuicaoActivity(MinhasContribuicaoActivity activity);
    void toast(String text, int type);
    void view(RecyclerView rvMinhasContribuicao, SearchView searchView);
    RecyclerView getRecyclerView();
    void adapter(List<MinhasContribuicoes> list);
    void setAdapter(RecyclerViewAdapterContribuicao adapter);
    RecyclerViewAdapterContribuicao getAdapter();
    void endScrollHttp();
    EndScroll getEndScroll();
    SearchView getSearchView();
    void presenter(UtilPresenter presenterUtil);
    UtilPresenter getPresenterUtil();
    void legend();
}
