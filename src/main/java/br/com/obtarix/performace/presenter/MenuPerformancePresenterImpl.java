/*
 * Backs the performance menu screen: adapter() shows SubFuncionalidade items in a single-column
 * RecyclerView filtered by the SearchView text, and getFiltroSubFuncionalidade chooses the allowed
 * sub-functionality types based on whether the Turma is active. Cliente, Turma and
 * AreaFuncionalidade are read lazily from the launching activity's Intent extras and cached in
 * fields. view(), setUtilPresenter() and setClass() must be called by the activity before
 * adapter() or legend(), which use those references directly.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.MenuPerformanceActivity;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterMenuPerformance;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoSubFuncionalidade;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class MenuPerformancePresenterImpl implements MenuPerformancePresenter {

    private Activity activity;
    private Context context;

    private UtilPresenter utilPresenter;

    private MenuPerformanceActivity menuPerformanceActivity;

    private RecyclerView recyclerView;
    private SearchView searchView;

    private RecyclerViewAdapterMenuPerformance adapter;

    private Cliente cliente;
    private Turma turma;
    private AreaFuncionalidade areaFuncionalidade;
    private UsuarioLogado usuarioLogado;

    public MenuPerformancePresenterImpl(Context context, Activity activity) {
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
    public void legend() {

        // Adds the LUPA and INFO_LEGENDA legend items through the injected UtilPresenter, which
        // must already be set.
        this.getUtilPresenter().addLegenda(EnumItemLegenda.LUPA,
                                           EnumItemLegenda.INFO_LEGENDA);
    }

    @Override
    public void adapter(List<SubFuncionalidade> itemList) {

        // The adapter and layout manager are created only once; later calls replace the list and
        // notify the adapter, so the same RecyclerView setup is reused.
        if (this.getAdapter() == null) {

            this.setAdapter(new RecyclerViewAdapterMenuPerformance(this, itemList));
            this.getRecyclerView().setLayoutManager(new GridLayoutManager(this.getContext(), 1));
            this.getRecyclerView().setAdapter(this.getAdapter());
        } else {

            this.getAdapter().setItemList(itemList);
            this.getAdapter().notifyDataSetChanged();
        }

        // setOnQueryTextListener replaces any earlier listener, so repeated adapter() calls leave
        // one listener. Each text change runs the adapter's Filter, and returning false keeps the
        // SearchView's default behaviour.
        this.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                MenuPerformancePresenterImpl.this.getAdapter().getFilter().filter(s);
                return false;
            }
        });
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public RecyclerViewAdapterMenuPerformance getAdapter() {
        return adapter;
    }

    @Override
    public Turma getTurma() {

        // Cached after the first successful read; if the TURMA extra is absent, the field stays
        // null and the Intent is read again on the next call.
        if (this.turma == null)
            this.turma = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.TURMA.getValues());

        return turma;
    }

    @Override
    public Cliente getCliente() {

        if (this.cliente == null)
            this.cliente = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());

        return cliente;
    }

    @Override
    public List<Integer> getFiltroSubFuncionalidade() {

        // A new list is built on every call. An active Turma allows three types, giving the
        // getType() codes of CHAMADA, AVALIACAO and PLANO_AULA in that order; an inactive Turma
        // allows only PLANO_AULA.
        List<Integer> iTipoSubFuncionalidades = new ArrayList<>();

        if (this.getTurma().getAtivo()) {

            iTipoSubFuncionalidades.add(EnumTipoSubFuncionalidade.CHAMADA.getType());
            iTipoSubFuncionalidades.add(EnumTipoSubFuncionalidade.AVALIACAO.getType());
            iTipoSubFuncionalidades.add(EnumTipoSubFuncionalidade.PLANO_AULA.getType());
        } else
            iTipoSubFuncionalidades.add(EnumTipoSubFuncionalidade.PLANO_AULA.getType());

        return iTipoSubFuncionalidades;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterMenuPerformance adapter) {
        this.adapter = adapter;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {

        // Read from the AREA_FUNCIONALIDADE extra only while the field is null, then reused.
        if (areaFuncionalidade == null)
            this.areaFuncionalidade = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());

        return areaFuncionalidade;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public void setClass(MenuPerformanceActivity menuPerformanceActivity) {
        this.menuPerformanceActivity = menuPerformanceActivity;
    }

    @Override
    public void view(RecyclerView mRecyclerView, SearchView searchView) {
        this.recyclerView = mRecyclerView;
        this.searchView = searchView;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void toast(String mensagem, int type) {
        // Shows the message for TastyToast.LENGTH_LONG, using the style constant the caller passes
        // as type.
        TastyToast.makeText(this.getContext(), mensagem, TastyToast.LENGTH_LONG, type).show();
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
    public MenuPerformanceActivity getMenuPerformanceActivity() {
        return menuPerformanceActivity;
    }
}
