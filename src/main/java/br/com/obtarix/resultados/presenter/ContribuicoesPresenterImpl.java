/*
 * Presenter for the user's contributions list. It holds the context, activity, bound RecyclerView
 * and SearchView, logged user, owning MinhasContribuicaoActivity and UtilPresenter, all injected
 * through the constructor, setters and view(). adapter() is the entry point for data: on its first
 * call it builds the adapter, lays out a single-column grid and attaches an EndScroll, and on
 * later calls it hands the new list to the existing adapter. When EndScroll reports the end of the
 * list, the presenter waits two seconds and runs the activity's ResultadosTask for that page. The
 * search box filters the current adapter on every text change.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.MinhasContribuicoes;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterContribuicao;
import br.com.obtarix.resultados.view.contribuicaoes.MinhasContribuicaoActivity;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoSubFuncionalidade;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.EndScroll;
import br.com.obtarix.util.view.OnLoadMoreListener;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class ContribuicoesPresenterImpl implements ContribuicoesPresenter {

    //Global

    private Context _context;
    private Activity _activity;
    private SubFuncionalidade subFuncionalidade;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    /**
     * Stays null until setUsuarioLogado runs; the paging request in endScrollHttp reads the user
     * id from it, so it must be set before the list is first scrolled to its end.
     */
    private UsuarioLogado usuarioLogado;
    /**
     * Supplies a ResultadosTask for every page load; it is set through
     * setMinhasContribuicaoActivity.
     */
    private MinhasContribuicaoActivity contribuicoesActivity;
    /**
     * Holds the page request started most recently, replaced on every load-more.
     */
    private ResultadosTask task;
    private RecyclerViewAdapterContribuicao adapter;
    private EndScroll endScroll;
    private UtilPresenter presenterUtil;

    public ContribuicoesPresenterImpl(Context _context, Activity _activity) {
        this._context = _context;
        this._activity = _activity;
    }


    /**
     * getSubFuncionalidade;
     * return subFuncionalidade
     * */
    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Read lazily from the launching Intent on the first call and then cached; if the extra is
        // absent the field stays null and the lookup is repeated on the next call.
        if (subFuncionalidade == null) {
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    /**
     * getPresenterUtil;
     * return presenterUtil
     * */
    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    /**
     * getActivity;
     * return activity;
     * */
    @Override
    public Activity getActivity() {
        return _activity;
    }

    /**
     * getContext;
     * return context;
     * */
    @Override
    public Context getContext() {
        return this._context;
    }

    /**
     * view;
     * param recyclerView
     * param searchView
     * */
    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        // Must run before adapter(), which uses both widgets without null checks.
        this._recyclerView = recyclerView;
        this._searchView = searchView;
    }

    /**
     * getSearchView;
     * return searchView
     * */
    @Override
    public SearchView getSearchView() {
        return this._searchView;
    }


    /**
     * getRecyclerView;
     * return recyclerView
     * */
    @Override
    public RecyclerView getRecyclerView() {
        return this._recyclerView;
    }



    /**
     * getEndScroll;
     * return endScroll
     * */
    @Override
    public EndScroll getEndScroll() {
        return endScroll;
    }


    /**
     * getUsuarioLogado;
     * return usuarioLogado
     * */
    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }


    /**
     * getActivitty;
     * return contribuicoesActivity
     * */
    @Override
    public MinhasContribuicaoActivity getActivitty() {
        return contribuicoesActivity;
    }


    /**
     * toast;
     * @param mensagem
     * @param status
     * */
    @Override
    public void toast(String mensagem, int status) {
        // Always uses the long duration; status is passed straight through as the TastyToast type,
        // which picks the toast's style.
        TastyToast.makeText(getContext(), mensagem, TastyToast.LENGTH_LONG, status).show();
    }

    /**
     * presenter;
     * @param presenterUtil
     * */
    @Override
    public void presenter(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    /**
     * adapter;
     * @param contribuicoes
     * */
    @Override
    public void adapter(List<MinhasContribuicoes> contribuicoes) {

        // Only the first call sets up the RecyclerView and paging; later calls reuse them, so no
        // second layout manager or scroll listener is added.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterContribuicao(this, contribuicoes));
            // A span count of 1 makes the grid a single vertical column.
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 1));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setAdapter(getAdapter());
            endScrollHttp();
        } else {
            // Later data goes to the existing adapter, and notifyDataSetChanged makes every
            // visible row rebind.
            getAdapter().setItemList(contribuicoes);
            getAdapter().notifyDataSetChanged();
        }

        // Registered again on each call; SearchView holds one listener, so the new one replaces
        // the old. Both callbacks return false, which leaves SearchView's default handling in
        // place, and each text change runs the adapter's Filter with the current text.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String texto) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String texto) {
                getAdapter().getFilter().filter(texto);
                return false;
            }
        });

        // Null only when no EndScroll has been created yet; once a page has been shown, EndScroll
        // is told the load finished so it can report the next end of list.
        if (getEndScroll() != null) {
            getEndScroll().setLoaded();
        }

    }

    /**
     * metodo para definir o adapter
     * @param adapter
     * */
    @Override
    public void setAdapter(RecyclerViewAdapterContribuicao adapter) {
        this.adapter = adapter;
    }

    /**
     * metodo para retornar o adapter
     * return adapter
     * */

    @Override
    public RecyclerViewAdapterContribuicao getAdapter() {
        return this.adapter;
    }

    /**
     * endScrollHttp;
     * carrega a proxima pagina ao chegar ao fim da lista
     * */
    @Override
    public void endScrollHttp() {
        // Pages come from EndScroll's counter. For example, when it reports pager 2, after the
        // 2000 ms delay the task runs with 43, the logged user's id, 2, the Boolean from
        // EnumTrueFalse.FALSE and the MINHAS_CONTRIBUICOES type.
        endScroll = new EndScroll();
        endScroll.onScrollListener(getRecyclerView());
        endScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(int pager) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A task is taken from the activity for every page instead of reusing the
                        // one stored from the previous load.
                        task = getActivitty().getAsyncTask();
                        task.execute(Integer.valueOf(43),
                                getUsuarioLogado().getIdUsuario(),
                                Integer.valueOf(pager),
                                Boolean.valueOf(EnumTrueFalse.FALSE.isValue()),
                                EnumTipoSubFuncionalidade.MINHAS_CONTRIBUICOES.getType());
                    }
                }, 2000L);
            }
        });
    }

    /**
     * setMinhasContribuicaoActivity;
     * @param contribuicaoesActivity
     * */
    @Override
    public void setMinhasContribuicaoActivity(MinhasContribuicaoActivity contribuicaoesActivity) {
        this.contribuicoesActivity = contribuicaoesActivity;
    }

    /**
     * legend;
     * return void
     * */
    @Override
    public void legend() {
        // presenter() must have been called first, since presenterUtil is used directly; the four
        // entries are added in this order.
        presenterUtil.addLegenda(EnumItemLegenda.LUPA,
                EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.STATUS_CONTRIBUICOES_USER,
                EnumItemLegenda.STATUS_CONTRIBUICOES_CLIENT);
    }

    /**
     * setUsuarioLogado;
     * @param usuarioLogado
     * */
    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

}
