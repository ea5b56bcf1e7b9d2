/*
 * Fills a notification-history list and filters it as the user types. view must be called with the
 * RecyclerView and SearchView before adapter, and setPresenterUtil before legend, because those
 * methods use the stored objects without checks. The first adapter call creates the adapter and
 * configures the RecyclerView; later calls reuse it and only swap its items. The login and
 * logged-in user are stored for callers and are not read in this class.
 */
package br.com.obtarix.servico.view.historicos.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.servico.view.historicos.view.RecyclerViewAdapterHistoricoNotificacao;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class HistoricoNotificacaoPresenterImpl implements HistoricoNotificacaoPresenter {

    private Context     _context;
    private Activity    _activity;
    private RecyclerView _recyclerView;
    private RecyclerViewAdapterHistoricoNotificacao adapter;
    private SearchView _searchView;
    private UtilPresenterImpl  presenterUtil;
    private AreaFuncionalidade areaFuncionalidade;
    private Login            login;

    private UsuarioLogado usuarioLogado;

    public HistoricoNotificacaoPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public UtilPresenterImpl getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            // The value is read lazily from the starting intent and cached; a missing extra leaves
            // it null, so the read is tried again on the next call.
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setPresenterUtil(UtilPresenterImpl presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this._recyclerView  = recyclerView;
        this._searchView = searchView;
    }

    @Override
    public SearchView getSearchView() {
        return this._searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this._recyclerView;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuario) {
        this.usuarioLogado = usuario;
    }

    @Override
    public void adapter(List<HistoricoNotificacao> historicoNotificacaoList) {
        // The null check makes the layout manager and adapter be attached only once. On a later
        // call, the existing adapter receives the new list, and notifyDataSetChanged rebinds every
        // visible row.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterHistoricoNotificacao(historicoNotificacaoList));
            // Tells the RecyclerView that changes in adapter contents do not change its own size,
            // so it can skip re-measuring itself when items change.
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());

        } else {
            getAdapter().setItemList(historicoNotificacaoList);
            getAdapter().notifyDataSetChanged();
        }

        // Both listeners are set again on every adapter call, and the SearchView keeps only the
        // latest query listener. The selection callback does nothing with the chosen entry.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterHistoricoNotificacao.OnItemSelection() {
            @Override
            public void onClickActionHistoricoNotificacao(HistoricoNotificacao historicoNotificacao) { }
        });

        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String str) {
                // Returning false leaves the submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String str) {
                // Each text change runs the adapter's Filter with the current text, so the list
                // narrows as the user types. Filter.filter works asynchronously, so the narrowed
                // list appears after the call returns.
                getAdapter().getFilter().filter(str);
                return false;
            }
        });
    }

    @Override
    public void legend() {
        // Adds the LUPA and INFO_LEGENDA items through the helper; this throws if setPresenterUtil
        // was not called first.
        getPresenterUtil().addLegenda(EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA);
    }

    @Override
    public RecyclerViewAdapterHistoricoNotificacao getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterHistoricoNotificacao adapter) {
        this.adapter = adapter;
    }
}
