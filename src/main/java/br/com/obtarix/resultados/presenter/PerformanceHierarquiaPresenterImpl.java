/*
 * Presenter for a screen that shows hierarchy performance entries in a searchable two-column grid.
 * The activity hands in its RecyclerView and SearchView through view(), and the logged user, the
 * util presenter and itself through setters. adapter() dereferences all of these, so they must be
 * set before it runs. adapter() builds the grid once and afterwards only swaps the list; it also
 * wires search text to the adapter's filter and item taps to the activity's ResultadosTask.
 * Sub-functionality and area are read lazily from the launching intent.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.PerformanceHierarquia;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterPerformanceHierarquia;
import br.com.obtarix.resultados.view.performance.PerformanceHierarquiaActivity;
import br.com.obtarix.util.enums.EnumDominio;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Date;
import java.util.List;

public class PerformanceHierarquiaPresenterImpl implements PerformanceHierarquiaPresenter {

    private Activity _activity;
    private Context _context;
    private UsuarioLogado usuarioLogado;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private UtilPresenter presenterUtil;
    private PerformanceHierarquiaActivity performanceHierarquiaActivity;
    /**
     * Cached after the first non-null read from the intent; if the extra is absent, the field
     * stays null and every call reads the intent again.
     */
    private SubFuncionalidade subFuncionalidade;
    private AreaFuncionalidade areaFuncionalidade;
    private RecyclerViewAdapterPerformanceHierarquia adapter;

    /**
     * Toasts and layout objects use the context; dialogs, intent extras and finishing the screen
     * use the activity.
     */
    public PerformanceHierarquiaPresenterImpl(Context _context, Activity _activity) {
        this._context = _context;
        this._activity = _activity;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public PerformanceHierarquiaActivity getPerformanceHierarquiaActivity() {
        return performanceHierarquiaActivity;
    }

    @Override
    public void view(RecyclerView _recyclerView, SearchView _searchView) {
        this._recyclerView = _recyclerView;
        this._searchView = _searchView;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setClass(PerformanceHierarquiaActivity performanceHierarquiaActivity) {
        this.performanceHierarquiaActivity = performanceHierarquiaActivity;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void toast(String message, Integer type) {
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Lazy load: the intent is only consulted while the cached value is still null.
        if (subFuncionalidade == null) {
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public void adapter(List<PerformanceHierarquia> lstPerformanceHierarquia) {
        // The first call creates the adapter and configures the RecyclerView; later calls reuse
        // it, so the layout manager and padding decoration are added only once instead of piling
        // up on each refresh.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterPerformanceHierarquia(this, lstPerformanceHierarquia));
            getRecyclerView().setHasFixedSize(true);
            // Two columns scrolling vertically, with items of different heights packed per column.
            getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(lstPerformanceHierarquia);
            getAdapter().notifyDataSetChanged();
        }
        // Registered on every call; setOnQueryTextListener replaces the previous listener, so only
        // one stays active. Returning false leaves the SearchView's default handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Runs on every keystroke, including when the field is cleared to an empty string,
                // so the adapter re-filters each time the text changes.
                getAdapter().getFilter().filter(s);
                return false;
            }
        });
        // Like the search listener, the selection handler is replaced on each call rather than
        // stacked.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterPerformanceHierarquia.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                // Assumes the adapter only reports PerformanceHierarquia items; any other type
                // would throw ClassCastException here.
                PerformanceHierarquia performance = (PerformanceHierarquia) object;
                ResultadosTask task = getPerformanceHierarquiaActivity().getTask();
                // Sends code 275 with the logged user's company id, the tapped entry's user id and
                // cargo-type id, and today's date formatted as yyyy-MM-dd from the current time in
                // milliseconds.
                task.execute(275,
                        getUsuarioLogado().getIdEmpresa(),
                        performance.getIdUsuario(),
                        performance.getIdTipoCargo(),
                        getPresenterUtil().dDateFormat(new Date().getTime(), "yyyy-MM-dd"));
            }
        });
    }

    @Override
    public void legend() {
        getPresenterUtil().addLegenda(EnumItemLegenda.LUPA);
    }

    @Override
    public void finish() {
        // Closes the screen only when the logged user's cargo type equals the CARGO domain type;
        // other users stay on it. setUsuarioLogado must have run first, and a null cargo id would
        // throw on equals.
        if (getUsuarioLogado().getIdTipoCargo().equals(EnumDominio.CARGO.getType())) {
            getActivity().finish();
        }
    }

    @Override
    public RecyclerViewAdapterPerformanceHierarquia getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterPerformanceHierarquia adapter) {
        this.adapter = adapter;
    }

    @Override
    public void dialog(String msg, boolean bool) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Alerta!");
        builder.content(msg);
        // The flag travels as the dialog tag and is read back in the callback, so Ok finishes the
        // activity only when it was true; otherwise Ok only dismisses the dialog.
        builder.tag(bool);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Boolean b = (Boolean) dialog.getTag();
                if (b) {
                    getActivity().finish();
                }
            }
        });
        builder.show();
    }
}
