/*
 * Contract between PainelEquipeDetalheActivity and its presenter on a team panel detail screen.
 * The presenter keeps the map, the list views and their adapters, and reads screen data from the
 * activity's intent. It turns detail records into list rows and map markers. In the implementation
 * shown, the activity must hand over its views with view, and its map and helpers through the
 * setters, before adapter or markerOptions can use them.
 */
package br.com.obtarix.rotas.view.painel.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.PainelEquipe;
import br.com.obtarix.db.PainelEquipeDetalhe;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.rotas.view.painel.view.PainelEquipeDetalheActivity;
import br.com.obtarix.rotas.view.painel.view.adapter.RecyclerViewAdapterPainelEquipeDetalhe;
import br.com.obtarix.rotas.view.painel.view.adapter.RecyclerViewAdapterPainelEquipeDetalheOne;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public interface PainelEquipeDetalhePresenter {

    void setClass(PainelEquipeDetalheActivity painelEquipeDetalheActivity);

    Activity getActivity();

    Context getContext();

    AreaFuncionalidade getAreaFuncionalidade();

    PainelEquipe getPainelEquipe();

    PainelEquipeDetalheActivity getPainelEquipeDetalheActivity();

    RecyclerViewAdapterPainelEquipeDetalheOne getAdapterTwo();

    RecyclerViewAdapterPainelEquipeDetalhe getAdapter();

    RecyclerView getRecyclerViewOne();

    RecyclerView getRecyclerViewTwo();

    AppCompatTextView getAppCompatTextViewEmpty();

    GoogleApiHelper getGoogleApiHelper();

    GoogleMap getGoogleMap();

    void setGoogleMap(GoogleMap googleMap);

    void setGoogleHelper(GoogleApiHelper googleApiHelper);

    UtilPresenter getUtilPresenter();

    void setPresenterUtil(UtilPresenter utilPresenter);

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    /**
     * Receives the two lists and the empty-state text view; they are kept for later calls.
     */
    void view(RecyclerView recycler_detalhe_one, RecyclerView recycler_detalhe_two, AppCompatTextView _app_compat_text_view_empty);

    void setRecyclerViewAdapterPainelEquipeDetalhe(RecyclerViewAdapterPainelEquipeDetalhe adapter);

    /**
     * Shows the given records in the first list, reusing the adapter after the first call.
     */
    void adapter(List<PainelEquipeDetalhe> painelEquipeDetalhes);

    /**
     * Places a marker for one record on the map and moves the camera to it.
     */
    void markerOptions(PainelEquipeDetalhe painelEquipeDetalhe);

    void detalheTwo(PainelEquipeDetalhe painelEquipeDetalhe);

    void legend();

    void toast(String message, int duration);

    /**
     * Shows an alert; finish decides whether confirming it closes the activity.
     */
    void dialog(String message, boolean finish);

}
