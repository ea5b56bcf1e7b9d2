/*
 * Contract between the mood timeline screen and its presenter: the activity supplies views and
 * collaborators through the setters, then calls adapter, humor, legend and toast to fill the list,
 * open the mood dialog, show the legend and display messages.
 */
package br.com.obtarix.humor.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.HumorHistorico;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.StatusHumor;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.humor.view.HumorTimeLineActivity;
import br.com.obtarix.humor.view.adapter.RecyclerViewAdapterHumorTimeLine;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import java.util.List;

public interface HumorTimeLinePresenter {

    /**
     * Builds the list adapter on first use and only replaces its items afterwards; view must be
     * called first.
     */
    void adapter(List<HumorHistorico> humorHistoricoList);

    Activity getActivity();

    RecyclerViewAdapterHumorTimeLine getAdapter();

    Context getContext();

    HumorTimeLineActivity getHumorTimeLineActivity();

    Login getLogin();

    UtilPresenter getPresenterUtil();

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    SpotlightPresenter getSpotlightPresenter();

    StatusHumor getStatusHumor();

    UsuarioLogado getUsuarioLogado();

    /**
     * Does nothing while no StatusHumor is set.
     */
    void humor();

    void legend();

    void setAdapter(RecyclerViewAdapterHumorTimeLine adapterHumorTimeLine);

    void setClass(HumorTimeLineActivity humorTimeLineActivity);

    void setLogin(Login login);

    void setPresenterUtil(UtilPresenter presenterUtil);

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);

    void setStatusHumor(StatusHumor statusHumor);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void toast(String message, int typeMessage);

    /**
     * Stores the list and search box that adapter later uses.
     */
    void view(RecyclerView recyclerView, SearchView searchView);
}
