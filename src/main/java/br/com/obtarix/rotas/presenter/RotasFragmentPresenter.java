/*
 * Defines the presenter contract for the routes screen: it holds the context and activity, the
 * RecyclerView to fill, two helper presenters and the adapter, fills the list through adapter(...)
 * and shows toasts. vews(...) and presenters(...) are expected before adapter(...), since row
 * binding reads the helper presenters back.
 */
package br.com.obtarix.rotas.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.rotas.view.RecyclerViewAdapterRotas;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface RotasFragmentPresenter {
    Context getContext();

    Activity getActivity();

    void vews(RecyclerView recyclerView);

    RecyclerView getRecyclerView();

    void objs();

    void presenters(LoadObjectPresenter presenterObjetc, UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();

    LoadObjectPresenter getPresenterObjetc();

    void adapter(List<AreaFuncionalidade> areaFuncionalidadeList);

    void setAdapter(RecyclerViewAdapterRotas adapter);

    RecyclerViewAdapterRotas getAdapter();

    void toast(String message, int status);
}
