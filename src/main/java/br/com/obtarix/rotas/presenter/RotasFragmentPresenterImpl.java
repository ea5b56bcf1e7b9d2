/*
 * Keeps the routes screen's Context, Activity, RecyclerView, helper presenters and adapter as
 * plain references set by the fragment, and turns a list of AreaFuncionalidade into a two-column
 * grid. The first adapter(...) call builds and attaches the adapter, and later calls reuse it and
 * refresh its data. The setters must run before adapter(...): the RecyclerView from vews(...) is
 * dereferenced there, and the adapter reads getPresenterUtil() when binding rows.
 */
package br.com.obtarix.rotas.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.rotas.view.RecyclerViewAdapterRotas;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class RotasFragmentPresenterImpl implements RotasFragmentPresenter {
    private Context _context;
    private Activity _activity;
    private RecyclerView _recyclerView;
    private RecyclerViewAdapterRotas adapter;
    private UtilPresenter presenterUtil;
    private LoadObjectPresenter presenterObjetc;

    public RotasFragmentPresenterImpl(Context context, FragmentActivity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public void vews(RecyclerView recyclerView) {
        this._recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this._recyclerView;
    }

    @Override
    public void objs() {

    }

    @Override
    public void presenters(LoadObjectPresenter presenterObjetc, UtilPresenter presenterUtil) {
        this.presenterObjetc = presenterObjetc;
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public LoadObjectPresenter getPresenterObjetc() {
        return this.presenterObjetc;
    }

    @Override
    public void adapter(List<AreaFuncionalidade> areaFuncionalidadeList) {
        // A null adapter marks the first load, so the grid is configured only once; for example, a
        // second call with a three-item list just swaps the list and redraws instead of replacing
        // the adapter.
        if (getAdapter() == null) {
            this.setAdapter(new RecyclerViewAdapterRotas(this, areaFuncionalidadeList));
            // Fixed size tells RecyclerView that changes in adapter content do not change the
            // RecyclerView's own dimensions.
            this.getRecyclerView().setHasFixedSize(true);
            this.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
            this.getRecyclerView().setAdapter(this.getAdapter());
        } else {
            // setItemList only replaces the reference, so notifyDataSetChanged is needed for the
            // grid to rebind every row.
            this.getAdapter().setItemList(areaFuncionalidadeList);
            this.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(RecyclerViewAdapterRotas adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerViewAdapterRotas getAdapter() {
        return adapter;
    }

    @Override
    public void toast(String message, int status) {
        // status is passed straight through as the TastyToast type, such as TastyToast.WARNING
        // from the adapter.
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_SHORT, status).show();
    }
}
