/*
 * Drives a class-selection list. The caller first hands over the RecyclerView and SearchView
 * through view(). adapter() then builds or refreshes the list, wires search text to the adapter's
 * filter, and on a tap opens MenuPerformanceActivity carrying the client, the area and the chosen
 * class. The client and area are read lazily from this Activity's Intent and forwarded unchanged.
 * The utility presenter, logged-in user, owning TurmaActivity and sub-feature list come in through
 * setters, and dialog() shows an alert whose Ok can finish the Activity.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.MenuPerformanceActivity;
import br.com.obtarix.performace.view.TurmaActivity;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterTurma;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoSubFuncionalidade;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class TurmaPresenterImpl implements TurmaPresenter{

    private Context context;
    private Activity activity;
    private Cliente cliente;
    private AreaFuncionalidade areaFuncionalidade;
    private RecyclerViewAdapterTurma adapter;
    private SearchView searchView;
    private RecyclerView recyclerView;
    private UsuarioLogado usuarioLogado;
    private UtilPresenter utilPresenter;
    private TurmaActivity turmaActivity;
    /**
     * The adapter reads this through OnItemSelection.getSubFuncionalidadesList each time it asks,
     * so a list set after adapter() is still seen. It stays null until setSubFuncionalidadeList is
     * called.
     */
    private List<SubFuncionalidade> subFuncionalidades;

    public TurmaPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public void legend() {
        // Requires setUtilPresenter to have run; otherwise getUtilPresenter returns null and this
        // call throws NullPointerException.
        getUtilPresenter().addLegenda(EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA);
    }

    @Override
    public void adapter(final List<Turma> turmaList) {
       // The first call creates the adapter with this presenter and the list, and attaches it with
       // a vertical LinearLayoutManager. Later calls keep the same adapter and only swap its
       // items, so the layout manager is set once.
       if (getAdapter() == null) {
           setAdapter(new RecyclerViewAdapterTurma(TurmaPresenterImpl.this, turmaList));

           getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
           getRecyclerView().setAdapter(getAdapter());
       } else {
           getAdapter().setItemList(turmaList);
           // notifyDataSetChanged makes the RecyclerView rebind every row, since no per-item
           // change is tracked here.
           getAdapter().notifyDataSetChanged();
       }

        // Returning false from both callbacks leaves the SearchView's default handling in place.
        // Every text change, including clearing to an empty string, is passed to the adapter's
        // filter.
        this.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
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

        // Set again on every adapter() call, including refreshes, so the callbacks always target
        // the current adapter.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterTurma.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                Turma turma = (Turma) object;

                // Forwards the area and client this Activity was launched with, plus the tapped
                // class, under the same extra keys the getters read.
                Intent intent = new Intent(getContext(), MenuPerformanceActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), getCliente());
                intent.putExtra(EnumKeyExtra.TURMA.getValues(), turma);
                getContext().startActivity(intent);
            }

            @Override
            public List<SubFuncionalidade> getSubFuncionalidadesList() {
                return subFuncionalidades;
            }
        });

        // SearchView holds a single OnQueryTextListener, so this registration replaces the one
        // made at the top of the method. It forwards text to the filter in the same way.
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
    public Cliente getCliente() {
        // Read from the Intent only while the field is null; a missing extra yields null, so an
        // absent client is looked up again on each call.
        if (cliente == null) {
            cliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public List<Integer> getFiltroSubFuncionalidade() {
        // Built fresh on each call, so a caller may change the returned list without affecting
        // later calls. It always holds two codes, CHAMADA first and PLANO_AULA second.
        List<Integer> tipoSubFuncionalidades = new ArrayList<>();

        tipoSubFuncionalidades.add(EnumTipoSubFuncionalidade.CHAMADA.getType());
        tipoSubFuncionalidades.add(EnumTipoSubFuncionalidade.PLANO_AULA.getType());

        return tipoSubFuncionalidades;
    }

    @Override
    public RecyclerViewAdapterTurma getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterTurma adapter) {
        this.adapter = adapter;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public void setClass(TurmaActivity turmaActivity) {
        this.turmaActivity = turmaActivity;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        // Must run before adapter(), which dereferences both views without a null check.
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void dialog(String mensagem, final boolean isFinish) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        builder.title(R.string.turma_alerta);
        builder.content(mensagem);
        // isFinish rides on the dialog as its tag and is read back in the Ok callback. The tag is
        // always the Boolean set here, so the unboxing below never meets null.
        builder.tag(isFinish);
        builder.positiveText("Ok");

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Boolean aBoolean = (Boolean) dialog.getTag();

                // True closes the whole Activity; false leaves it open.
                if (aBoolean) {
                    getActivity().finish();
                }
            }
        });

        builder.show();
    }

    @Override
    public void setSubFuncionalidadeList(List<SubFuncionalidade> subFuncionalidadeList) {
        this.subFuncionalidades = subFuncionalidadeList;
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
    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    @Override
    public TurmaActivity getTurmaActivity() {
        return turmaActivity;
    }
}
