/*
 * Shows the portfolio clients in a RecyclerView and filters them as the user types. adapter stores
 * the full list and refilters it into clientesFiltro, which the single inner adapter reads; the
 * first call also wires the layout manager, adapter and search listener. A row tap starts the
 * fragment's task with the client and logged user, and the answer comes back through
 * dialogClienteUsuario.
 */
package br.com.obtarix.rotas.view.carteira.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.rotas.view.carteira.view.ClienteFragment;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.holder.ViewHolderVertical;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Client list of the portfolio, filtered by the search view (name, company name or code).
 */
public class ClientePresenterImpl implements ClientePresenter {

    private final Context context;
    private final Activity activity;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private Login login;
    private UsuarioLogado usuarioLogado;
    private ClienteFragment clienteFragment;
    private UtilPresenter presenterUtil;
    /**
     * Full list from the last adapter call; starts empty so filter can run before any data
     * arrives.
     */
    private List<Cliente> clientes = new ArrayList<>();
    /**
     * Rows actually shown; filter clears and refills it in place, so the adapter always reads this
     * same list object.
     */
    private final List<Cliente> clientesFiltro = new ArrayList<>();
    private final RecyclerView.Adapter<ViewHolderVertical> adapter = new RecyclerView.Adapter<ViewHolderVertical>() {
        @NonNull
        @Override
        public ViewHolderVertical onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolderVertical(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_list_default_vertical, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolderVertical holder, int position) {
            // position indexes the filtered list, not clientes.
            final Cliente cliente = clientesFiltro.get(position);
            holder._txt_item_one.setText("Nome:");
            holder._item_one.setText(cliente.getNome());
            holder._txt_item_two.setText("Código:");
            holder._item_two.setText(cliente.getCodigo());
            holder._txt_item_three.setText("Endereço:");
            holder._item_three.setText(cliente.getEndereco());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cliente is final, so each row's listener keeps its own client even as
                    // holders are reused.
                    clienteFragment.getTask().execute(366, cliente, usuarioLogado);
                }
            });
        }

        @Override
        public int getItemCount() {
            return clientesFiltro.size();
        }
    };

    public ClientePresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this._recyclerView = recyclerView;
        this._searchView = searchView;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setClass(ClienteFragment clienteFragment) {
        this.clienteFragment = clienteFragment;
    }

    @Override
    public void presenters(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void adapter(List<Cliente> clientes) {
        this.clientes = clientes;
        // An empty filter shows every client; a query already typed in the search view is not
        // reapplied to the new list.
        filter("");
        // Only the first call sets the layout manager, adapter and query listener, so later calls
        // just refresh the rows; view must have supplied a non-null RecyclerView before this.
        if (_recyclerView.getAdapter() == null) {
            _recyclerView.setLayoutManager(new LinearLayoutManager(context));
            _recyclerView.setAdapter(adapter);
            if (_searchView != null) {
                _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Submit and each keystroke filter alike; returning true marks the event
                        // as handled.
                        filter(query);
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        filter(newText);
                        return true;
                    }
                });
            }
        }
    }

    private void filter(String texto) {
        // Lower-casing both sides makes the match case-insensitive; a null query counts as empty.
        String busca = texto == null ? "" : texto.toLowerCase();
        clientesFiltro.clear();
        for (Cliente cliente : clientes) {
            // Example: query "sul" keeps a client whose name, razão social or code contains sul in
            // any case; a null field simply does not match.
            if (busca.isEmpty()
                    || (cliente.getNome() != null && cliente.getNome().toLowerCase().contains(busca))
                    || (cliente.getRazaoSocial() != null && cliente.getRazaoSocial().toLowerCase().contains(busca))
                    || (cliente.getCodigo() != null && cliente.getCodigo().toLowerCase().contains(busca))) {
                clientesFiltro.add(cliente);
            }
        }
        // Redraws the whole list, since rows may both appear and vanish.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dialogClienteUsuario(List<Subordinado> subordinados, Cliente cliente) {
        // Same text as the map screen, built by ClienteMapPresenterImpl.usuarios.
        new MaterialDialog.Builder(activity)
                .title(cliente.getNome())
                .content(ClienteMapPresenterImpl.usuarios(subordinados))
                .positiveText("Ok")
                .show();
    }

    @Override
    public void legend() {
        // Needs presenters to have set presenterUtil first.
        presenterUtil.addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
    }
}
