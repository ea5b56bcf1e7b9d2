/*
 * Backs the PlanoAula list screen: it keeps the views, helper, user and login the activity hands
 * it, lazily reads the area, sub-feature and turma from the activity's launching intent, and binds
 * a PlanoAula list to the RecyclerView with a text filter driven by the SearchView. The expected
 * order is construction, setPresenterUtil, then view, and only after those adapter or legend,
 * since those two read the helper and views without null checks.
 */
package br.com.obtarix.planoaula.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.PlanoAula;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.planoaula.view.PlanoAulaActivity;
import br.com.obtarix.planoaula.view.adapter.RecyclerViewAdapterPlanoAula;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class PlanoAulaPresenterImpl implements PlanoAulaPresenter {

    private Context context;
    private Activity activity;
    private AreaFuncionalidade areaFuncionalidade;
    private SubFuncionalidade subFuncionalidade;
    private UsuarioLogado usuarioLogado;
    private PlanoAulaActivity planoAulaActivity;
    private UtilPresenter presenterUtil;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private RecyclerViewAdapterPlanoAula adapter;
    private Login login;
    private Turma turma;

    /**
     * Both arguments are stored as given; PlanoAulaActivity passes itself for each, and
     * getActivity() is the source of the intent extras read below.
     */
    public PlanoAulaPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Reads the extra only while the cached value is null, so a missing extra yields null and
        // is looked up again on the next call; once found, later changes to the intent are not
        // seen.
        if (this.areaFuncionalidade == null) {
            this.areaFuncionalidade = (AreaFuncionalidade) getActivity().getIntent()
                    .getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return this.areaFuncionalidade;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        if (this.subFuncionalidade == null) {
            this.subFuncionalidade = (SubFuncionalidade) getActivity().getIntent()
                    .getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return this.subFuncionalidade;
    }

    @Override
    public Turma getTurma() {
        // Null when the intent carries no turma extra; PlanoAulaActivity passes that null straight
        // into its task.
        if (this.turma == null) {
            this.turma = (Turma) getActivity().getIntent()
                    .getParcelableExtra(EnumKeyExtra.TURMA.getValues());
        }
        return this.turma;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return this.searchView;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public UsuarioLogado geUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public Login getLogin() {
        return this.login;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setClass(PlanoAulaActivity planoAulaActivity) {
        this.planoAulaActivity = planoAulaActivity;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public void adapter(List<PlanoAula> planoAulas) {
        // First call: build the adapter with the current helper and list, give the RecyclerView a
        // vertical, non-reversed LinearLayoutManager and attach the adapter; setHasFixedSize(true)
        // tells RecyclerView that changes in the adapter's content do not change its own size.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterPlanoAula(getContext(),
                    getPresenterUtil(), planoAulas));
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setAdapter(getAdapter());
        } else {
            // Later calls keep the same adapter and layout, swap in the new list and rebind every
            // row, since notifyDataSetChanged carries no finer-grained change information.
            getAdapter().setItemList(planoAulas);
            getAdapter().notifyDataSetChanged();
        }

        // The listener is set on every call, replacing the earlier one; each text change runs the
        // adapter's filter on the new query, and returning false leaves default handling to
        // SearchView.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapter().getFilter().filter(s);
                return false;
            }
        });
    }

    @Override
    public void setAdapter(RecyclerViewAdapterPlanoAula adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerViewAdapterPlanoAula getAdapter() {
        return this.adapter;
    }

    @Override
    public void legend() {
        // Reached from the activity's status-row click; throws NullPointerException if
        // setPresenterUtil was never called.
        getPresenterUtil().addLegenda(EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA);
    }
}
