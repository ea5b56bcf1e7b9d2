/*
 * Contract of the presenter behind VocFormularioActivity. It covers listing Formulario items in a
 * RecyclerView with a SearchView and opening a chosen form. It also exposes the client,
 * evaluation, logged user, login, functional area and the coordinates presenter with its return
 * callback. The check-out path (httPoint with a DistanceTo and an IAsyncTaskRunner, and
 * checkOutToSend) sits beside the list methods.
 */
package br.com.obtarix.voc.presenter;

import android.app.Activity;
import android.content.Context;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.voc.view.RecyclerViewAdapterFormularioVocList;
import br.com.obtarix.voc.view.VocFormularioActivity;
import java.util.List;

/**
 * Presenter of the VOC form list at a client: lists the forms, opens the questionnaire and runs the
 * check-out that sends the survey.
 */
public interface VocFormularioPresenter {

    public Context getContext();

    public Activity getActivity();

    public void adapter(List<Formulario> formularios);

    public void setRecyclerViewAdapterVocList(RecyclerViewAdapterFormularioVocList adapter);

    public void startActivity(Formulario formulario);

    public RecyclerViewAdapterFormularioVocList getAdapter();

    public AvaliacaoCliente getAvaliacaoCliente();

    public boolean isNotFill();

    public Avaliacao getAvaliacao();

    public Cliente getCliente();

    public UtilPresenter getPresenterUtil();

    public UsuarioLogado getUsuarioLogado();

    public CoordenadasPresenter getPresenterCoordenadas();

    public AreaFuncionalidade getAreaFuncionalidade();

    /**
     * Receives the list and search widgets, which getRecyclerView and getSearchView return.
     */
    public void view(RecyclerView recyclerView, SearchView searchView);

    public SearchView getSearchView();

    public RecyclerView getRecyclerView();

    public void httPoint(DistanceTo point, IAsyncTaskRunner asyncTaskRunner);

    public void setPresenterUtil(UtilPresenter presenterUtil);

    public void setUsuarioLogado(UsuarioLogado usuarioLogado);

    /**
     * The type is an int style code, in the way the questionnaire presenter passes
     * TastyToast.WARNING or ERROR.
     */
    public void toast(String msg, int type);

    public void checkOutToSend();

    public void thiss(VocFormularioActivity vocFormularioActivity);

    public void setCoordenadasPresenter(CoordenadasPresenter presenterCoordenadas);

    /**
     * Paired with getOnReturnCoordenadas, which hands the stored callback back.
     */
    public void setOnReturnCoordenadas(OnReturnCoordenadas onReturnCoordenadas);

    public void setLogin(Login login);

    public Login getLogin();

    public OnReturnCoordenadas getOnReturnCoordenadas();

    public VocFormularioActivity getVocFormularioActivity();
}
