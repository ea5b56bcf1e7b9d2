/*
 * Presenter for the hierarchy goals screen, which shows one
 * MetaIndicadorSinteticoUsuarioHierarquia per item in a two-column staggered grid. The activity
 * injects the widgets, logged user, login, UtilPresenter and itself through setters and view()
 * before adapter() is called with data. adapter() builds or refreshes the list, connects the
 * SearchView to the adapter's filter and sets a selection handler that starts the activity's
 * ResultadosTask for the chosen user. finish() closes the screen only for one cargo type.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuarioHierarquia;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterMetaIndicadorSinteticoUsuarioHierarquia;
import br.com.obtarix.resultados.view.meta.MetaHierarquiaActivity;
import br.com.obtarix.util.enums.EnumDominio;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class MetaHierarquiaPresenterImpl implements MetaHierarquiaPresenter {

    // Global variables

    private Context mContext;
    private Activity mActivity;
    /**
     * Needed by the selection handler for the company id and by finish() for the cargo type; it
     * must be set through setUsuarioLogado before either runs.
     */
    private UsuarioLogado usuarioLogado;
    private SubFuncionalidade subFuncionalidade;
    private RecyclerView recyclerView;
    /**
     * Source of the ResultadosTask started when an item is selected.
     */
    private MetaHierarquiaActivity metaHierarquiaActivity;
    private RecyclerViewAdapterMetaIndicadorSinteticoUsuarioHierarquia adapter;
    private SearchView searchView;
    private Login login;
    private UtilPresenter presenterUtil;

    public MetaHierarquiaPresenterImpl(Context context, Activity activity) {
        this.mContext   = context;
        this.mActivity  = activity;
    }

    /**
     * getActivity;
     * return activity
     * */
    @Override
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * getContext;
     * return context
     * */
    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * getRecyclerView;
     * return recyclerView
     * */
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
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
     * getSearchView;
     * return searchView
     * */
    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    /**
     * getSubFuncionalidade;
     * return subFuncionalidade
     * */
    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Read lazily from the launching Intent on the first call and then cached; if the extra is
        // absent the field stays null and the lookup runs again next time.
        if (subFuncionalidade == null) {
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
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
     * setPresenterUtil;
     * @param utilPresenter
     * */
    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    /**
     * view;
     * @param recyclerView
     * @param searchView
     * */
    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        // adapter() uses both widgets without null checks, so this must come first.
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    /**
     * setClass;
     * @param metaHierarquiaActivity;
     * */
    @Override
    public void setClass(MetaHierarquiaActivity metaHierarquiaActivity) {
        this.metaHierarquiaActivity = metaHierarquiaActivity;
    }

    /**
     * getMetaHierarquiaActivity;
     * return metaHierarquiaActivity
     * */
    @Override
    public MetaHierarquiaActivity getMetaHierarquiaActivity() {
        return this.metaHierarquiaActivity;
    }

    /**
     * setUsuarioLogado;
     * @param usuarioLogado;
     * */
    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    /**
     * setLogin;
     * @param login;
     * */
    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    /**
     * Metodo de processamento do adapter
     * @param metaIndicadorSinteticoUsuarioHierarquias
     * */
    @Override
    public void adapter(List<MetaIndicadorSinteticoUsuarioHierarquia> metaIndicadorSinteticoUsuarioHierarquias) {

        // Only the first call configures the RecyclerView; a refresh reuses it, so the
        // BottomPaddingDecoration is added once instead of once per refresh.
        if (getAdapter() == null) {

            setAdapter(new RecyclerViewAdapterMetaIndicadorSinteticoUsuarioHierarquia(this, metaIndicadorSinteticoUsuarioHierarquias));

            /*
             * configurando recycle view
             * */

            getRecyclerView().setHasFixedSize(true);
            // Two vertical columns whose items may differ in height.
            getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapter());

        } else {
            // Later data goes to the existing adapter, and notifyDataSetChanged rebinds every row.
            getAdapter().setItemList(metaIndicadorSinteticoUsuarioHierarquias);
            getAdapter().notifyDataSetChanged();
        }

        /*
         * configurando componente searchview
         * */

        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submit does nothing extra and returns false, so SearchView keeps its default
            // handling; each text change runs the adapter's Filter with the current text.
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

        /*
         * configurando click do adapter
         * */

        getAdapter().setOnItemSelection(new RecyclerViewAdapterMetaIndicadorSinteticoUsuarioHierarquia.OnItemSelection() {
            @Override
            public void onSelection(Object obj) {

                // The adapter delivers the selected row as an Object, so it is cast back to the
                // list's element type.
                MetaIndicadorSinteticoUsuarioHierarquia metaIndicadorSinteticoUsuarioHierarquia = (MetaIndicadorSinteticoUsuarioHierarquia) obj;

                // Each selection starts a task from the activity with the fixed code 277, the
                // selected row's user id and the logged user's company id; for example, a row with
                // user id 15, chosen by a user of company 4, runs execute(277, 15, 4).
                ResultadosTask resultadosTask = getMetaHierarquiaActivity().getTask();
                resultadosTask.execute(Integer.valueOf(277),
                        metaIndicadorSinteticoUsuarioHierarquia.getIdUsuario(),
                        getUsuarioLogado().getIdEmpresa());

            }
        });

    }

    /**
     * setAdapter;
     * param adapter
     * */
    @Override
    public void setAdapter(RecyclerViewAdapterMetaIndicadorSinteticoUsuarioHierarquia adapter) {
        this.adapter = adapter;
    }

    /**
     * getAdapter;
     * return adapter
     * */
    @Override
    public RecyclerViewAdapterMetaIndicadorSinteticoUsuarioHierarquia getAdapter() {
        return this.adapter;
    }

    /**
     * finish;
     * return void
     * */
    @Override
    public void finish() {

        // The activity closes only when the logged user's cargo type id equals the type of
        // EnumDominio.CARGO; for any other user nothing happens. The user must already be set,
        // since it is used here without a check.
        if (getUsuarioLogado().getIdTipoCargo().equals(EnumDominio.CARGO.getType())) {
            getActivity().finish();
        }

    }

    /**
     * toast;
     * @param mensagem
     * @param status
     * */
    @Override
    public void toast(String mensagem, int status) {
        // Always uses the long duration; status is passed through as the TastyToast type.
        TastyToast.makeText(getContext(), mensagem, TastyToast.LENGTH_LONG, status).show();
    }

    /**
     * legend;
     * return void
     * */
    @Override
    public void legend() {

        // Only the LUPA entry is added; setPresenterUtil must have been called first.
        getPresenterUtil().addLegenda(EnumItemLegenda.LUPA);

    }

}
