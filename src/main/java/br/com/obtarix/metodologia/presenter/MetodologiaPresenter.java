/*
 * Declares the presenter contract for the methodology screen. The activity hands it views, the
 * logged-in user and a helper presenter through setters, then asks it to fill a chip group with
 * methodologies and to show legends, dialogs and toasts.
 */
package br.com.obtarix.metodologia.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Metodologia;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.metodologia.view.MetodologiaActivity;
import br.com.obtarix.metodologia.view.adapter.RecyclerViewAdapterMetodologia;
import br.com.obtarix.metodologia.view.adapter.RecyclerViewAdapterMetodologiaImagem;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

public interface MetodologiaPresenter {

    void setClass(MetodologiaActivity metodologiaActivity);
    /**
     * Stores the bottom list and chip group that adapter() uses later, so call it before
     * adapter().
     */
    void view (RecyclerView recyclerViewBootom, ChipGroup chipGroup);
    void legend();
    void dialog(String title, String msg, boolean isFinish);
    void toast(String msg, int status);
    /**
     * Builds one selectable chip per methodology; selecting one shows its images in the bottom
     * list.
     */
    void adapter(List<Metodologia> metodologias);
    void setAdapterMetodologiaImagem(RecyclerViewAdapterMetodologiaImagem adapterMetodologiaImagem);
    void setAdapter(RecyclerViewAdapterMetodologia adapterMetodologia);


    Login getLogin();
    UsuarioLogado getUsuarioLogado();
    Context getContext();
    Activity getActivity();
    /**
     * Returns the presenter itself, letting inner listeners pass it on.
     */
    MetodologiaPresenter getPresenter();
    RecyclerView getRecyclerViewBootom();
    UtilPresenter getPresenterUtil();
    RecyclerViewAdapterMetodologia getAdapter();
    MetodologiaActivity getMetodologiaActivity();
    RecyclerViewAdapterMetodologiaImagem getAdapterMetodologiaImagem();
    AreaFuncionalidade getAreaFuncionalidade();
    ChipGroup getChipGroup();
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void setLogin(Login login);
    void setPresenterUtil(UtilPresenter presenterUtil);
}
