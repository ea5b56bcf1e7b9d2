/*
 * Holds the visit context for a list of forms. Each getter reads its Parcelable extra from the
 * activity's intent on first use and caches it. view must run before adapter. adapter builds a
 * RecyclerViewAdapterPesquisaFormulario over the given forms, passing this presenter, and installs
 * it with a vertical linear layout. refresh redraws that adapter, and does nothing before adapter
 * has run.
 */
package br.com.obtarix.pesquisa.view.questionnaire.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.pesquisa.view.questionnaire.view.RecyclerViewAdapterPesquisaFormulario;
import br.com.obtarix.util.enums.EnumKeyExtra;

/**
 * The visit and the form come from the extras the visit menu passes; the list shows the form's
 * child forms with RecyclerViewAdapterPesquisaFormulario.
 */
public class FormularioPesquisaPresenterImpl implements FormularioPesquisaPresenter {

    private final Context context;
    private final Activity activity;
    private RecyclerView recyclerView;
    /**
     * Null until adapter runs; refresh checks for that.
     */
    private RecyclerViewAdapterPesquisaFormulario adapter;
    private AreaFuncionalidade areaFuncionalidade;
    private Cliente cliente;
    private Formulario formulario;
    private Avaliacao avaliacao;
    private AvaliacaoCliente avaliacaoCliente;

    public FormularioPesquisaPresenterImpl(Context context, Activity activity) {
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
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Lazy read. While the extra is missing, the field stays null and every call reads the
        // intent again. The getters below follow the same rule.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public Formulario getFormulario() {
        if (formulario == null) {
            formulario = activity.getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    @Override
    public Avaliacao getAvaliacao() {
        if (avaliacao == null) {
            avaliacao = activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues());
        }
        return avaliacao;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if (avaliacaoCliente == null) {
            avaliacaoCliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }
        return avaliacaoCliente;
    }

    @Override
    public void view(RecyclerView recyclerView) {
        // Must be called before adapter, which dereferences this field.
        this.recyclerView = recyclerView;
    }

    @Override
    public void adapter(List<Formulario> formularios) {
        adapter = new RecyclerViewAdapterPesquisaFormulario(this, formularios);
        // Tells RecyclerView that item changes do not change its own size, so it can skip a full
        // relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refresh() {
        // Before adapter has run there is nothing to redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
