/*
 * Shows the status entries of one material request in a RecyclerView and filters them from a
 * SearchView. The hosting activity calls view() first, then adapter() with the status list; the
 * first call builds the adapter and later calls swap its data. Tapping an entry's legend opens a
 * dialog with that status text. The area and the request are read lazily from the activity's
 * intent.
 */
package br.com.obtarix.solicitacao.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.db.StatusSolicitacaoMaterial;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.solicitacao.view.SolicitacaoListActivity;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterSolicitacaoTimeLine;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class SolicitacaoTimeLinePresenterImpl implements SolicitacaoTimeLinePresenter {

    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private UsuarioLogado usuarioLogado;
    private Login login;
    private SolicitacaoListActivity solicitacaoListActivity;
    private AreaFuncionalidade areaFuncionalidade;
    private UtilPresenter presenterUtil;
    private RecyclerViewAdapterSolicitacaoTimeLine adapter;
    private SolicitacaoMaterial solicitacaoMaterial;

    public SolicitacaoTimeLinePresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    public Login getLogin() {
        return login;
    }

    public AreaFuncionalidade getAreaFuncionalidade() {
        if(areaFuncionalidade == null)
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        return areaFuncionalidade;
    }

    /**
     * Reads the request from the intent on first use and keeps it; if the extra is missing the
     * field stays null and the intent is read again on the next call.
     */
    public SolicitacaoMaterial getSolicitacaoMaterial() {
        if(solicitacaoMaterial == null)
            solicitacaoMaterial = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SOLICITACAO_MATERIAL.getValues());

        return solicitacaoMaterial;
    }

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public RecyclerViewAdapterSolicitacaoTimeLine getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerViewAdapterSolicitacaoTimeLine adapter) {
        this.adapter = adapter;
    }

    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    public void view(RecyclerView recyclerView, SearchView searchView){
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public void setClass(SolicitacaoListActivity solicitacaoListActivity){
        this.solicitacaoListActivity = solicitacaoListActivity;
    }

    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public void adapter(List<StatusSolicitacaoMaterial> solicitacaoMaterialList){
        // Only the first call creates the adapter and attaches a vertical LinearLayoutManager;
        // later calls keep that adapter, replace its list and redraw every row.
        if(getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterSolicitacaoTimeLine(getPresenter(), solicitacaoMaterialList));

            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        }else {
            getAdapter().setItemList(solicitacaoMaterialList);
            getAdapter().notifyDataSetChanged();
        }

        // The item listener is set again on every call, after the adapter exists in either branch;
        // taps on an entry do nothing, and only the legend action reacts.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterSolicitacaoTimeLine.OnItemSelection() {
            @Override
            public void onSelection(Object object) {

            }

            @Override
            public void onLegend(Object object) {
                // The legend dialog shows the entry's legend text with a single Sair button.
                StatusSolicitacaoMaterial statusSolicitacaoMaterial = (StatusSolicitacaoMaterial)object;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("Status");
                builder.content(statusSolicitacaoMaterial.getLegenda());
                builder.negativeText("Sair");
                builder.show();
            }
        });

        // Each change of the query text runs the adapter's filter; returning false in both
        // callbacks leaves SearchView's default handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String texto) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapter().getFilter().filter(s);

                return false;
            }
        });

    }

    /**
     * Returns this instance, which adapter() passes to the timeline adapter.
     */
    public SolicitacaoTimeLinePresenter getPresenter(){
        return this;
    }
}
