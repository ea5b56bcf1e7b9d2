/*
 * Declares the presenter for the client performance list screen. The activity supplies its
 * recycler view and search view, the logged user, the utility and coordinates presenters, and a
 * coordinates callback. The presenter fills and filters the client list, reacts to selection and
 * check-in/out, sends GPS points, and shows legends, toasts and dialogs.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.PerformanceClienteActivity;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterPerformanceCliente;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface PerfomanceClientePresenter {

    Context getContext();

    Activity getActivity();

    AreaFuncionalidade getAreaFuncionalidade();

    void setPresenterCoord(CoordenadasPresenter coordenadasPresenter);

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    UsuarioLogado getUsuarioLogado();

    UtilPresenter getUtilPresenter();

    PerformanceClienteActivity getPerformanceClienteActivity();

    RecyclerViewAdapterPerformanceCliente getAdapter();

    void setAdapter(RecyclerViewAdapterPerformanceCliente adapter);

    void adapter(List<Cliente> cliente);

    /**
     * Takes the list and search widgets that adapter() later binds to, so it must be called first.
     */
    void view(RecyclerView view, SearchView searchItem);

    void setClass(PerformanceClienteActivity performanceClienteActivity);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setUtilPresenter(UtilPresenter utilPresenterImpl);

    void legend();

    SubFuncionalidade getSubFuncionalidade();

    CoordenadasPresenter getCoordenadasPresenter();

    OnReturnCoordenadas getOnCoordenadas();

    void setOnCoordenadas(OnReturnCoordenadas onReturnCoordenadas);

    /**
     * type is passed on as the TastyToast style constant, for example TastyToast.ERROR.
     */
    void toast(String mensagem,int type);

    /**
     * Builds and sends one location record from distanceTo. The implementation needs the logged
     * user, utility presenter and activity to be set beforehand.
     */
    void httPoint(DistanceTo distanceTo);

    void dialog(String tittle,String message,boolean isFinish);
}
