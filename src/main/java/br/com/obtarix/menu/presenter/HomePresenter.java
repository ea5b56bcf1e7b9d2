/*
 * Declares the contract between the home menu screen and its presenter. The fragment hands over
 * its RecyclerView, login and helper objects through the setters. The presenter then fills the
 * grid with functional areas and opens the app, URL or web view behind a chosen item.
 */
package br.com.obtarix.menu.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.menu.view.HomeFragment;
import br.com.obtarix.menu.view.RecyclerViewAdapterHome;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface HomePresenter {

    UtilPresenter getPresenterUtil();

    void pack(AreaFuncionalidade areaFuncionalidade);

    void toast(String message, int status);

    void webView();

    void forPackageOrWebView();

    /**
     * Fills the bound RecyclerView with the given areas, so view must be called before the first
     * call.
     */
    void adapter(List<AreaFuncionalidade> areaFuncionalidades);

    void view(RecyclerView recyclerView);

    RecyclerView getRecyclerView();
    RecyclerViewAdapterHome getAdapter();

    void setAdapter(RecyclerViewAdapterHome adapter);

    void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade);

    void setPresenterUtil(UtilPresenter presenterUtil);

    void setClass(HomeFragment homeFragment);

    void setUsuarioLogin(Login login);

    AreaFuncionalidade getAreaFuncionalidade();

    Login getLogin();

    Activity getActivity();

    Context getContext();

    HomeFragment getHomeFragment();

    FragmentActivity getFragmentActivity();

}
