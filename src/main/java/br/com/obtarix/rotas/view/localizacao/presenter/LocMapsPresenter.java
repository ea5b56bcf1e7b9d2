/*
 * Declares the presenter contract for the location map screen, with no behavior of its own. It
 * groups accessor pairs for shared collaborators (Google API helper, login, spotlight and util
 * presenters, list adapters, the map's tile overlay) with map and dialog operations that callers
 * invoke by name. The concrete activity type is passed in directly, so implementations are tied to
 * that screen.
 */
package br.com.obtarix.rotas.view.localizacao.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.LocalizacaoUsuario;
import br.com.obtarix.db.LocalizacaoUsuarioDetalhe;
import br.com.obtarix.db.Login;
import br.com.obtarix.rotas.view.localizacao.view.LocalizacaoMapsActivity;
import br.com.obtarix.rotas.view.localizacao.view.RecyclerViewAdapterSearchSubordinadoDetalhe;
import br.com.obtarix.rotas.view.localizacao.view.RecyclerViewAdapterStatusSnapHelper;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;

import java.util.List;

public interface LocMapsPresenter {

    GoogleApiHelper getGoogleApiHelper();
    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    Context getContext();
    Activity getActivity();

    void mapType();
    /**
     * Takes the GoogleMap instance from the caller; getMap below only returns a map and declares
     * no link to this argument.
     */
    void map(GoogleMap googleMap);
    void removeHeatMap();
    void heatMap();
    /**
     * The flag is a boxed Boolean, so callers may pass null and implementations must decide what
     * that means.
     */
    void setMap(List<LocalizacaoUsuarioDetalhe> dados, List<MarkerOptions> markers, Boolean snapHelper);
    /**
     * Takes the same detail and marker lists as setMap but without the flag.
     */
    void locD(List<LocalizacaoUsuarioDetalhe> dados, List<MarkerOptions> markers);
    void dialog();
    void legend();

    /**
     * What each int type value means is left to the implementation.
     */
    void toast(String str, int type);

    SpotlightPresenter getSpotlightPresenter();
    /**
     * This setter pairs with getSpotlightPresenter although the names differ.
     */
    void setSpotlightPresenterImpl(SpotlightPresenter spotlightPresenter);

    AreaFuncionalidade getAreaFuncionalidade();

    Login getLogin();
    void setLogin(Login login);

    void setTileOverlay(TileOverlay setTileOverlay);
    TileOverlay getTileOverlay();

    GoogleMap getMap();

    List<LocalizacaoUsuario> getListLocalizacaoUsuario();
    void setListLocalizacaoUsuario(List<LocalizacaoUsuario> listLocalizacaoUsuario);

    /**
     * Accepts the concrete activity class rather than an interface.
     */
    void setClass(LocalizacaoMapsActivity localizacaoMapsActivity);

    RecyclerViewAdapterStatusSnapHelper getAdapter();
    void setAdapter(RecyclerViewAdapterStatusSnapHelper adapter);
    RecyclerViewAdapterSearchSubordinadoDetalhe getAdapterSearchSubordinadoDetalhe();
    void setAdapterSearchSubordinadoDetalhe(RecyclerViewAdapterSearchSubordinadoDetalhe adapterSearchSubordinadoDetalhe);
    RecyclerView getRecyclerView();
    void view(RecyclerView recyclerView);

    UtilPresenter getPresenterUtil();
    void setPresenterUtil(UtilPresenter presenterUtil);
}
