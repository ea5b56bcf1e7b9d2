/*
 * Drives the subordinates list: the activity passes itself, its list and search box, and then
 * gives subordinates to adapter. The first adapter call sets up the RecyclerView; later calls only
 * replace the data. Each keystroke in the search box filters the list by name. A tap opens the
 * client picker for that subordinate, using the functional area read from the launching intent.
 * view must be called before adapter, and setClass must be called before any tap, or a null field
 * is used.
 */
package br.com.obtarix.controle.estoque.subordinado.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.controle.estoque.cliente.view.EstoqueClienteFragment;
import br.com.obtarix.controle.estoque.subordinado.view.EstoqueSubordinadoActivity;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the subordinates; a tap asks for the client whose stock is counted and opens
 * EstoqueItemActivity for that subordinate and client.
 */
public class EstoqueSubordinadoPresenterImpl implements EstoqueSubordinadoPresenter {

    private Context context;
    private Activity activity;
    private EstoqueSubordinadoActivity estoqueSubordinadoActivity;
    private UtilPresenter presenterUtil;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Stays null until the first adapter call, so the search listener and adapter both check it.
     */
    private SubordinadoAdapter adapter;

    public EstoqueSubordinadoPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void setClass(EstoqueSubordinadoActivity activity) {
        this.estoqueSubordinadoActivity = activity;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView handle a submit its default way.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text typed before the list arrives is dropped and is not applied when the list
                // later loads.
                if (adapter != null) {
                    adapter.filtrar(newText);
                }
                return false;
            }
        });
    }

    @Override
    public void adapter(List<Subordinado> subordinados) {
        // Only the first call sets the layout manager and adapter. It needs recyclerView from
        // view, which otherwise is null here.
        if (adapter == null) {
            adapter = new SubordinadoAdapter(subordinados);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        } else {
            // Any filter is cleared, but the query stays in the search box until the text changes
            // again.
            adapter.setItemList(subordinados);
        }
    }

    /**
     * Opens the clients of the subordinate; a check-in at one opens its stock history, where a new
     * count starts.
     */
    private void cliente(final Subordinado subordinado) {
        // Uses the activity given to setClass for its fragment manager, with the class simple name
        // as the tag.
        EstoqueClienteFragment.newInstance(getAreaFuncionalidade(), subordinado)
                .show(estoqueSubordinadoActivity.getSupportFragmentManager(), EstoqueClienteFragment.class.getSimpleName());
    }

    @Override
    public void legend() {
        new MaterialDialog.Builder(activity)
                .title("Info")
                .content("Toque no subordinado para registrar o estoque de um cliente.")
                .positiveText("Ok")
                .show();
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read once and cached; if the extra is absent, it is looked up again on each call.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    /**
     * Subordinates by name and role; filtered by name.
     */
    private class SubordinadoAdapter extends RecyclerView.Adapter<SubordinadoAdapter.ViewHolder> {
        /**
         * The full list, which filtrar always searches.
         */
        private List<Subordinado> objectList;
        /**
         * The list that is shown; it is the same object as objectList when no filter applies.
         */
        private List<Subordinado> objectListCopy;

        SubordinadoAdapter(List<Subordinado> objectList) {
            this.objectList = objectList;
            this.objectListCopy = objectList;
        }

        void setItemList(List<Subordinado> subordinados) {
            this.objectList = subordinados;
            this.objectListCopy = subordinados;
            notifyDataSetChanged();
        }

        /**
         * Matches names by case-insensitive substring: "ana" matches "MARIANA". Null or empty text
         * shows the full list again. Subordinates with a null name show only when no filter
         * applies.
         */
        void filtrar(String texto) {
            if (texto == null || texto.isEmpty()) {
                objectListCopy = objectList;
            } else {
                List<Subordinado> temp = new ArrayList<>();
                for (Subordinado subordinado : objectList) {
                    if (subordinado.getNome() != null && subordinado.getNome().toUpperCase().contains(texto.toUpperCase())) {
                        temp.add(subordinado);
                    }
                }
                objectListCopy = temp;
            }
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // This is the platform two-line row, with text1 holding the name and text2 the role.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The position indexes the filtered list, so a tap opens the row that is on screen.
            final Subordinado subordinado = objectListCopy.get(position);
            holder.text1.setText(subordinado.getNome());
            holder.text2.setText(subordinado.getCargo());
            // The listener is bound again on each bind so that a recycled row opens its current
            // subordinate.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cliente(subordinado);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list, such as one passed to adapter, shows no rows instead of failing.
            return objectListCopy == null ? 0 : objectListCopy.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView text1;
            private TextView text2;

            ViewHolder(View itemView) {
                super(itemView);
                text1 = itemView.findViewById(android.R.id.text1);
                text2 = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
