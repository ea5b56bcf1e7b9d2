/*
 * Contract for the presenter of ClienteMetaFragment, which is shown as a DialogFragment. It yields
 * the MetaIndicadorSinteticoUsuario passed to the fragment, holds the UtilPresenter, RecyclerView,
 * SearchView and adapter, and fills the list with Cliente items through adapter().
 */
package br.com.obtarix.resultados.presenter;

import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuario;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterClienteMeta;
import br.com.obtarix.resultados.view.meta.ClienteMetaFragment;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface ClienteMetaPresenter {
    Context getContext();
    DialogFragment getFragment();
    MetaIndicadorSinteticoUsuario getMetaIndicadorSinteticoUsuario();
    void setPresenterUtil(UtilPresenter presenterUtil);
    /**
     * Supplies the list and the search box together. Both are needed before adapter() runs.
     */
    void view(RecyclerView view, SearchView searchView);
    RecyclerView getRecyclerView();
    SearchView getSearchView();
    void setClass(ClienteMetaFragment clienteMetaFragment);
    void adapter(List<Cliente> list);
    void setAdapter(RecyclerViewAdapterClienteMeta adapter);
    RecyclerViewAdapterClienteMeta getAdapter();
    ClienteMetaFragment getClienteMetaFragment();
}
