/*
 * Declares the contract for the account-profile screen's presenter. The screen supplies a
 * RecyclerView and a UtilPresenter, and adapter() turns AreaFuncionalidade items into grouped rows
 * shown in that RecyclerView.
 */
package br.com.obtarix.perfil.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterContaPerfil;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface ContaPerfilPresenter {
    void view(RecyclerView recyclerView);

    Context getContext();

    Activity getActivity();

    RecyclerView getRecyclerView();

    void legend();

    void presenter(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();

    /**
     * Groups the items by area and fills the list. view() must already have supplied the
     * RecyclerView.
     */
    void adapter(List<AreaFuncionalidade> areaFuncionalidades);

    void setRecyclerViewAdapterContaPerfil(RecyclerViewAdapterContaPerfil recyclerViewAdapterContaPerfil);

    RecyclerViewAdapterContaPerfil getAdapter();
}
