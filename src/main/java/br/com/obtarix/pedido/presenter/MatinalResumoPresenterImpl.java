/*
 * Implements the summary-screen presenter. The activity hands it views, user and login through
 * setters, then calls adapter with the summary rows. On the first call, adapter builds a
 * RecyclerViewAdapterMetaMatinalResumo around the list and wires it into the RecyclerView; later
 * calls swap the new list into that same adapter. Each call also attaches a SearchView listener
 * that filters the adapter as the text changes. SubFuncionalidade is read lazily from the
 * activity's launch intent.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.MetaMatinalResumo;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterMetaMatinalResumo;
import br.com.obtarix.pedido.view.matinal.MatinalResumoActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public   class MatinalResumoPresenterImpl implements MatinalResumoPresenter {

    private Context context;
    private Activity activity;
    private UtilPresenter utilPresenter;
    private SubFuncionalidade subFuncionalidade;
    private MatinalResumoActivity matinalResumoActivity;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private UsuarioLogado usuarioLogado;
    private RecyclerViewAdapterMetaMatinalResumo recyclerViewAdapterMetaMatinalResumo;
    private Login login;
    private SearchView searchView;
    /**
     * Only context and activity are set here; every other field stays null until its setter runs,
     * and adapter needs the RecyclerView and SearchView to be set first.
     */
    public MatinalResumoPresenterImpl(Context context, Activity activity) {
        this.context=context;
        this.activity=activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Read from the intent extra on first use and then cached; if the extra is absent, the
        // field stays null and the intent is read again on the next call.
        if (subFuncionalidade==null)
            subFuncionalidade=getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        return subFuncionalidade;
    }

    @Override
    public MatinalResumoActivity getMatinalGeralActivity() {
        return matinalResumoActivity;
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }




    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return utilPresenter;
    }

    @Override
    public RecyclerViewAdapterMetaMatinalResumo getRecyclerViewAdapterMetaMatinalResumo() {
        return recyclerViewAdapterMetaMatinalResumo;
    }

    @Override
    public void setRecyclerViewAdapterMetaMatinalResumo(RecyclerViewAdapterMetaMatinalResumo recyclerViewAdapterMetaMatinalResumo) {
        this.recyclerViewAdapterMetaMatinalResumo = recyclerViewAdapterMetaMatinalResumo;
    }

    @Override
    public void tab(final List<KeyValuePair<Object, Object>> objectObjectKeyValuePairs) {
    }

    @Override
    public void setClass(MatinalResumoActivity matinalResumoActivity) {
        this.matinalResumoActivity =matinalResumoActivity;
    }

    @Override
    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }




    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.utilPresenter=utilPresenter;
    }
    @Override
    public void setSearchView(SearchView searchView) {
        this.searchView = searchView;
    }



    @Override
    public void adapter(List<MetaMatinalResumo> metaMatinalResumos) {
        if (getRecyclerViewAdapterMetaMatinalResumo()==null){
            setRecyclerViewAdapterMetaMatinalResumo(new RecyclerViewAdapterMetaMatinalResumo(this,metaMatinalResumos));
            // A fixed size lets RecyclerView skip re-measuring itself when item content changes.
            getRecyclerView().setHasFixedSize(true);
            // LinearLayoutManager's default is a vertical, single-column list.
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getRecyclerViewAdapterMetaMatinalResumo());

        }else{
            // Swap the list before notifying, so the rebind that notifyDataSetChanged triggers
            // sees the new rows.
            getRecyclerViewAdapterMetaMatinalResumo().setItemList(metaMatinalResumos);
            getRecyclerViewAdapterMetaMatinalResumo().notifyDataSetChanged();
        }
        // setOnQueryTextListener holds one listener, so re-registering it on each call replaces
        // the previous one rather than stacking them.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change, including clearing the text, is passed to the adapter's
                // filter, so the list narrows as the user types; returning false keeps the
                // SearchView's default handling.
                getRecyclerViewAdapterMetaMatinalResumo().getFilter().filter(newText);
               return false;
            }

        });
    }


}
