/*
 * Lists the clients of the logged-in user as a searchable two-line list and opens the schedule of
 * the tapped client. The area received in this screen's own intent is passed on with the client.
 * onCreate runs init, load and task in that order. init finds the views, load builds the adapter
 * and search listener, and task fills the list and applies an empty filter, which needs the
 * adapter and the empty-state view to exist. Searching filters the list in memory by client name.
 */
package br.com.obtarix.cronograma.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.enums.EnumKeyExtra;

import java.util.ArrayList;
import java.util.List;

/**
 * Facilities services (Home SERVICOS): the user's clients; a tap opens the client's schedule
 * (CronogramaListActivity).
 */
public class CronogramaActivity extends AppBaseObtarixActivity implements InitMVP {

    private RecyclerView _recycler_view;
    private SearchView _search_view;
    private AppCompatTextView _empty;
    /**
     * clientes holds everything loaded and clientesFiltrados is what the adapter shows; with no
     * filter active they are the same list object.
     */
    private List<Cliente> clientes = new ArrayList<>();
    private List<Cliente> clientesFiltrados = new ArrayList<>();
    private RecyclerView.Adapter<ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cronograma);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        _recycler_view = (RecyclerView) findViewById(R.id.activity_cronograma_recycler_view);
        _search_view = (SearchView) findViewById(R.id.activity_cronograma_search_view);
        _empty = (AppCompatTextView) findViewById(R.id.activity_cronograma_app_compat_text_view_empty);
    }

    @Override
    public void load() {
        AreaFuncionalidade areaFuncionalidade = getAreaFuncionalidade();
        // The title falls back to "Cronograma" when no area came with the intent.
        toolbar(areaFuncionalidade != null ? areaFuncionalidade.getFuncionalidade() : "Cronograma");
        adapter = new RecyclerView.Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Uses the platform two-line row layout, with the name above and the address
                // below.
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                final Cliente cliente = clientesFiltrados.get(position);
                holder.text1.setText(cliente.getNome());
                holder.text2.setText(cliente.getEndereco());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CronogramaActivity.this, CronogramaListActivity.class);
                        // The area from this screen's intent travels on with the chosen client,
                        // since the schedule presenter reads both from its intent.
                        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), cliente);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return clientesFiltrados.size();
            }
        };
        _recycler_view.setLayoutManager(new LinearLayoutManager(this));
        _recycler_view.setAdapter(adapter);
        _search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filtrar(newText);
                return false;
            }
        });
    }

    @Override
    public void task() {
        // Without a logged-in user an empty list is used, which then falls through to all clients,
        // as does a user with no clients of their own.
        List<Cliente> lista = getUsuarioLogado() != null ? Cliente.getByIdUsuario(getUsuarioLogado().getIdUsuario()) : new ArrayList<Cliente>();
        if (lista.isEmpty()) {
            lista = Cliente.getClientes();
        }
        clientes = lista;
        // A null filter shows the whole list and updates the empty-state text.
        filtrar(null);
    }

    private void filtrar(String texto) {
        // Null or empty text shows all clients. Otherwise it keeps a case-insensitive substring
        // match on the name, e.g. "ana" matches "MARIANA", and clients without a name never match
        // a filter.
        if (texto == null || texto.isEmpty()) {
            clientesFiltrados = clientes;
        } else {
            List<Cliente> temp = new ArrayList<>();
            for (Cliente cliente : clientes) {
                if (cliente.getNome() != null && cliente.getNome().toUpperCase().contains(texto.toUpperCase())) {
                    temp.add(cliente);
                }
            }
            clientesFiltrados = temp;
        }
        // The empty-state text shows whenever the visible list is empty, whether nothing was
        // loaded or nothing matched.
        _empty.setVisibility(clientesFiltrados.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Read from the intent on every call; null when the extra is absent.
     */
    private AreaFuncionalidade getAreaFuncionalidade() {
        return getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
    }

    /**
     * Holds the two platform text views of simple_list_item_2.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text1;
        private TextView text2;

        ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(android.R.id.text1);
            text2 = itemView.findViewById(android.R.id.text2);
        }
    }
}
