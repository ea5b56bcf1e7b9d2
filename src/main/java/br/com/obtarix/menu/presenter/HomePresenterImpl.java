/*
 * Implements the home presenter by holding the context, activity, RecyclerView, adapter and helper
 * objects that the fragment passes in. The adapter method builds or refreshes a two-column grid.
 * pack, webView and forPackageOrWebView decide whether a chosen functional area opens an installed
 * app, WebViewActivity or a toast. The setters only store values that the other methods read back
 * through getters, so they must run before the methods that use them.
 */
package br.com.obtarix.menu.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AplicativoEmbarcado;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.menu.view.HomeFragment;
import br.com.obtarix.menu.view.RecyclerViewAdapterHome;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.webview.view.WebViewActivity;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class HomePresenterImpl implements HomePresenter {

    /**
     * Null until the first adapter call creates it, then reused so later loads only swap the item
     * list.
     */
    private RecyclerViewAdapterHome adapter;

    private RecyclerView _recyclerView;

    public HomePresenterImpl(Context _context, Activity _activity ) {
        this._context = _context;
        this._activity = _activity;

    }

    /**
     * The first call creates the adapter, fixes the view size and sets a two-column grid. Later
     * calls keep the same adapter, replace its items and report that the whole data set changed.
     * The first call needs the RecyclerView stored by view(), or it fails on null.
     */
    @Override
    public void adapter(List<AreaFuncionalidade> areaFuncionalidades) {
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterHome(this, areaFuncionalidades));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new GridLayoutManager( getContext(), 2));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(areaFuncionalidades);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void view(RecyclerView _recyclerView) {
        this._recyclerView = _recyclerView;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    /**
     * Looks up the embedded app for the area's functionality id, and a false isReturn means the
     * record sits in getObject. First it launches the installed package when the package manager
     * gives a launch intent. If there is none, a URL the helper accepts, or an empty URL, opens
     * WebViewActivity with the area and the app as extras. Anything else shows the functionality
     * name as an error toast.
     */
    @Override
    public void pack(AreaFuncionalidade areaFuncionalidade) {
        TreatmentObtarix treatmentObtarix = AplicativoEmbarcado.getByIdAreaFuncionalidade(areaFuncionalidade.getIdFuncionalidade());
        if (!treatmentObtarix.getIsReturn()) {
            AplicativoEmbarcado aplicativoEmbarcado = (AplicativoEmbarcado) treatmentObtarix.getObject();

            final Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(aplicativoEmbarcado.getNomePacote());
            if (intent != null) {
                getContext().startActivity(intent);
            } else if (getPresenterUtil().isURL(aplicativoEmbarcado.getUrl())) {

                // Set to true before the extra is written, so WebViewActivity receives an app
                // already marked for web view.
                aplicativoEmbarcado.setIsWebView(true);

                if (aplicativoEmbarcado.getIsWebView()) {
                    Intent intentW = new Intent(getContext(), WebViewActivity.class);
                    intentW.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
                    intentW.putExtra(EnumKeyExtra.APLICATIVO_EMBARCADO.getValues(), aplicativoEmbarcado);
                    getContext().startActivity(intentW);
                } else {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aplicativoEmbarcado.getUrl())));
                }
            } else if (aplicativoEmbarcado.getUrl().isEmpty()) {

                aplicativoEmbarcado.setIsWebView(true);

                if (aplicativoEmbarcado.getIsWebView()) {
                    Intent intentW = new Intent(getContext(), WebViewActivity.class);
                    intentW.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
                    intentW.putExtra(EnumKeyExtra.APLICATIVO_EMBARCADO.getValues(), aplicativoEmbarcado);
                    getContext().startActivity(intentW);
                } else {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPresenterUtil().withURL(aplicativoEmbarcado.getUrl()))));
                }

            } else {
                toast(areaFuncionalidade.getFuncionalidade(), TastyToast.ERROR);
            }
        } else {
            // Reached when the lookup reports isReturn, so no embedded app is opened and an info
            // toast is shown.
            toast("Não item.", TastyToast.INFO);
        }
    }

    /**
     * Opens WebViewActivity with only the current area as an extra when that area is flagged as a
     * URL. Otherwise it shows the area's name as an error toast. setAreaFuncionalidade must have
     * been called first.
     */
    @Override
    public void webView() {

        if (getAreaFuncionalidade().getIsURL()) {

            Intent intentW = new Intent(getActivity(), WebViewActivity.class);
            intentW.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
            getActivity().startActivity(intentW);
        } else {
            toast(getAreaFuncionalidade().getFuncionalidade(), TastyToast.ERROR);
        }

    }

    /**
     * Works from the embedded app stored on the current area. A URL that the helper accepts goes
     * to WebViewActivity with the area and the app as extras, and anything else is launched as an
     * installed package.
     */
    @Override
    public void forPackageOrWebView() {

        AplicativoEmbarcado aplicativoEmbarcado = getAreaFuncionalidade().getAplicativoEmbarcado();
        if (getPresenterUtil().isURL(aplicativoEmbarcado.getUrl())) {

            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
            intent.putExtra(EnumKeyExtra.APLICATIVO_EMBARCADO.getValues(), aplicativoEmbarcado);
            getActivity().startActivity(intent);

        } else {
            // Any exception while launching the package is caught, and the package name is shown
            // as an info toast.
            try {

                getActivity().startActivity(getContext().getPackageManager().getLaunchIntentForPackage(aplicativoEmbarcado.getNomePacote()));

            } catch (Exception e) {

                toast(aplicativoEmbarcado.getNomePacote(), TastyToast.INFO);

            }
        }

    }

    /**
     * Every message from this presenter goes through here as a long toast with the given
     * TastyToast status type.
     */
    @Override
    public void toast(String message, int status) {
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public RecyclerViewAdapterHome getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterHome adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade) {
        this.areaFuncionalidade = areaFuncionalidade;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setClass(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void setUsuarioLogin(Login login) {
        this.login = login;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        return areaFuncionalidade;
    }

    @Override
    public Login getLogin() {
        return login;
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
    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    /**
     * Depends on setClass having stored the fragment, and returns the activity that fragment is
     * attached to at call time.
     */
    @Override
    public FragmentActivity getFragmentActivity() {
        return homeFragment.getActivity();
    }

    private UtilPresenter presenterUtil;

    private AreaFuncionalidade areaFuncionalidade;

    private Login login;

    private Context _context;

    private Activity _activity;

    private HomeFragment homeFragment;

}
