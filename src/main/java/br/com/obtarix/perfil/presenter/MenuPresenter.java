/*
 * Declares the menu screen presenter's contract and has no behavior of its own. The screen binds a
 * RecyclerView and GalleryView through view(). Collaborators such as the UtilPresenter, camera
 * presenter, file presenter, GoogleApiHelper, logged-in user and login are stored through setters
 * and read back through getters. The remaining void methods are actions the screen triggers on the
 * presenter.
 */
package br.com.obtarix.perfil.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.perfil.model.EnumItemMenu;
import br.com.obtarix.perfil.model.StatusDetalhe;
import br.com.obtarix.perfil.view.adapter.RecyclerViewAdapterMenu;
import br.com.obtarix.perfil.view.view.MenuActivity;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoSincronismo;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.imageview.GalleryView;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Map;

public interface MenuPresenter {

    void view(RecyclerView recyclerView,GalleryView galleryView);

    Context getContext();

    Activity getActivity();

    RecyclerView getRecyclerView();

    GalleryView getGalleryView();

    /**
     * The setter takes the concrete UtilPresenterImpl, while the getter returns the UtilPresenter
     * interface. Callers must therefore hold an implementation instance to set it.
     */
    void setPresenterUtil(UtilPresenterImpl presenterUtil);

    UtilPresenter getPresenterUtil();

    void adapter(List<EnumItemMenu> itemMenu);

    void setAdapterMenu(RecyclerViewAdapterMenu adapterMenu);

    RecyclerViewAdapterMenu getAdapterMenu();

    void dialogError(TreatmentObtarix treatmentObtarix);

    /**
     * Same asymmetry as the util presenter: the setter needs a CameraPresenterImpl, and the getter
     * yields a CameraPresenter.
     */
    void setCameraPresenter(CameraPresenterImpl presenterUtil);

    CameraPresenter getCameraPresenter();

    void gps();

    void dialog(String title, String description);

    void toast(String text, int type);

    void setFileAppPresenter(FileAppPresenter filePresenter);

    FileAppPresenter getFileAppPresenter();

    void taskEnvio();

    void updateBase();

    void force();

    void networking(String text);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();

    void setLogin(Login login);

    Login getLogin();

    void termos(String type);

    void about();

    void destroyUserSession();

    /**
     * Each entry pairs a Boolean with a nested KeyValuePair of an Integer and a String.
     */
    void dialogAsyncNetworking(List<KeyValuePair<Boolean, KeyValuePair<Integer, String>>> list);

    void cancelAlarmManager();

    void cancelTurno();

    void objs(MenuActivity menuActivity);

    MenuActivity getMenuActivity();

    List<EnumItemMenu> getItemMenu();

    /**
     * The result is a boxed Boolean, so unboxing it assumes the implementation never returns null.
     */
    Boolean sincronismo(EnumTipoSincronismo enumTipoSincronismo);

    /**
     * Takes StatusDetalhe lists keyed by String, one list per key.
     */
    void dialogS(Map<String, List<StatusDetalhe>> sDialog);

    void humor();

    void startLogin();

    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    GoogleApiHelper getGoogleApiHelper();

    void account();

    void logoff();

    void startStructure();

    void updateAvatar();

    void changeSucess();

    void dialogEstrutura(TreatmentObtarix treatmentObtarix);

    void changePassword();

    void load();

    void updateStructure(EnumItemMenu enumItemMenu);

    void infoApp();

    void ajuda();

    LatLng getLatLong();
}
