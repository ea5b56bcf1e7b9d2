/*
 * Presenter for a client list shown in a DialogFragment. The meta object is read lazily from the
 * fragment's arguments, the RecyclerView and SearchView arrive through view(), and the adapter
 * arrives through setAdapter(). adapter() either prepares the RecyclerView or, once an adapter is
 * set, replaces its items. In both cases it then wires the search box to the adapter's filter.
 */
package br.com.obtarix.resultados.presenter;

import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuario;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterClienteMeta;
import br.com.obtarix.resultados.view.meta.ClienteMetaFragment;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class ClienteMetaPresenterImpl implements ClienteMetaPresenter {

    private Context context;
    private DialogFragment fragment;
    private MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario;
    private UtilPresenter presenterUtil;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private ClienteMetaFragment clienteMetaFragment;
    private RecyclerViewAdapterClienteMeta adapter;

    public ClienteMetaPresenterImpl(Context context, DialogFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public DialogFragment getFragment() {
        return this.fragment;
    }

    @Override
    public MetaIndicadorSinteticoUsuario getMetaIndicadorSinteticoUsuario() {
        // Read from the fragment's arguments under META_INDICADOR_SINTETICO_USUARIO and then kept.
        // getArguments must return a Bundle here, so the fragment has to be created with
        // arguments.
        if(this.metaIndicadorSinteticoUsuario == null){
            this.metaIndicadorSinteticoUsuario = getFragment().getArguments().getParcelable(EnumKeyExtra.META_INDICADOR_SINTETICO_USUARIO.getValues());
        }

        return this.metaIndicadorSinteticoUsuario;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void view(RecyclerView view, SearchView searchView) {
        this.recyclerView = view;
        this.searchView = searchView;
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
    public void setClass(ClienteMetaFragment clienteMetaFragment) {
        this.clienteMetaFragment = clienteMetaFragment;
    }

    @Override
    public void adapter(List<Cliente> list) {

        // With no adapter stored yet, this branch sets fixed size and a vertical
        // LinearLayoutManager on the RecyclerView.
        if(getAdapter() == null){
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        }else{
            // With an adapter set, the new list replaces its items and notifyDataSetChanged
            // rebinds the rows.
            getAdapter().setItemList(list);
            getAdapter().notifyDataSetChanged();
        }

        // Each call registers a new listener, which replaces the previous one on the SearchView.
        // Every text change reruns the adapter's filter: typing "ab" filters once for "a" and
        // again for "ab".
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapter().getFilter().filter(newText);
                return false;
            }
        });

    }

    @Override
    public void setAdapter(RecyclerViewAdapterClienteMeta adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerViewAdapterClienteMeta getAdapter() {
        return this.adapter;
    }

    @Override
    public ClienteMetaFragment getClienteMetaFragment() {
        return this.clienteMetaFragment;
    }
}
