/*
 * Declares the operations a client-editing screen offers to its views and list adapters. The
 * client list calls setCliente before itemView or editor, so the selected client is in place when
 * either runs. The address list calls editorEndereco with the tapped address and reads colours
 * through getPresenterUtil.
 */
package br.com.obtarix.rotas.view.edicao.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ClienteEdicao;
import br.com.obtarix.db.Endereco;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.rotas.view.edicao.model.RecyclerViewAdapterContato;
import br.com.obtarix.rotas.view.edicao.model.RecyclerViewAdapterEndereco;
import br.com.obtarix.rotas.view.edicao.view.EditorClienteFragment;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface EditorClientePresenter {
    void presenter(UtilPresenter presenterUtil, GoogleApiHelper googleApiHelper);

    void fragmentManager(FragmentManager fragmentManager);

    void view(RecyclerView recyclerView, SearchView searchView);

    void dialog();

    void itemView();

    void toast(String mensagem, int tipo);

    Activity getActivity();

    Context getContext();

    void editor();

    void send();

    /**
     * The client adapter calls this on every tap before any action, so getCliente returns the last
     * tapped client.
     */
    void setCliente(Cliente cliente);

    Cliente getCliente();

    void dialog(String title, String Message);

    void dialogR(AppCompatTextView _endereco_endereco);

    void tipologia(AppCompatTextView _tipologia);

    void estadoCidadeList(List<Estado> estados);

    void adapter(List<Cliente> cliente);

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    ClienteEdicao getClienteEdicao();

    void setClienteEdicao(ClienteEdicao clienteEdicao);

    LatLng getLatLong();

    void setAdapterE(RecyclerViewAdapterEndereco adapterE);

    void setAdapterC(RecyclerViewAdapterContato adapterC);

    RecyclerViewAdapterEndereco getAdapterE();

    RecyclerViewAdapterContato getAdapterC();

    void contato();

    void endereco();

    /**
     * Receives the address tapped in the address adapter, which closes its dialog right after this
     * returns.
     */
    void editorEndereco(Endereco endereco);


    GoogleApiHelper getGoogleApiHelper();

    /**
     * The address adapter dereferences this during each bind to resolve type colours, so it must
     * be non-null before the list is drawn.
     */
    UtilPresenter getPresenterUtil();

    void legend();

    void setFragment(EditorClienteFragment fragment);

    EditorClienteFragment getFragment();

    AreaFuncionalidade getAreaFuncionalidade();

    SubFuncionalidade getSubFuncionalidade();

    FragmentManager getFragmentManager();

    List<Estado> getEstados();
}
