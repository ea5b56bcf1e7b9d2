/*
 * Declares what the main screen needs from its presenter: building the bottom tabs and their
 * unread badges, drawing the avatar and logo, the tooltip and dialogs, and acting on the results
 * of the screen's background work (indicators, alerts, mood question). Collaborators and the
 * session objects are injected through setters and read back through getters.
 */
package br.com.obtarix.bottom.presenter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import br.com.obtarix.bottom.model.BottomObtarix;
import br.com.obtarix.db.IndicadoresUsuarioLogado;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.tracker.presenter.TrackerPresenterImpl;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import java.util.List;

/**
 * Presenter of the main screen (BottomNavigationActivity): the bottom tabs, their badges, the
 * avatar and logo, and the background work started with the screen.
 */
public interface BottomNavigationPresenter {

    /** Position of the conversations page inside the chat fragment's pager. */
    int CONVERSA_CHAT_FRAGMENT = 0;

    /**
     * Takes the views that the drawing methods use, so it is called before them.
     */
    void view(AHBottomNavigation navigationBottom, AppCompatImageView avatar, AppCompatImageView empresa);

    void bottom();

    List<BottomObtarix.EnumMenu> getEnumMenus();

    List<AHBottomNavigationItem> getBottomNavigationItemList();

    AHBottomNavigation getNavigationBottom();

    /**
     * Recomputes the unread badge of every tab.
     */
    void notifycationBotton();

    void updateAvatar();

    void updateLogo();

    void tooltip(View view);

    void dialog();

    void tracker();

    void token();

    void connectionListener();

    boolean getBoolean();

    /**
     * Stores the indicators that the tooltip later shows.
     */
    void indicators(IndicadoresUsuarioLogado indicadoresUsuarioLogado);

    /**
     * Raw list whose elements must be Alerta.
     */
    void alert(List alertas);

    /**
     * Acts only when isReturn is false.
     */
    void humor(TreatmentObtarix treatmentObtarix);

    Drawable getDrawable();

    UtilPresenter getPresenterUtil();

    void setPresenterUtil(UtilPresenter presenterUtil);

    void setPresenterTracker(TrackerPresenterImpl presenterTracker);

    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    FileAppPresenter getFileAppPresenter();

    void setFileAppPresenter(FileAppPresenter fileAppPresenter);

    void setLogin(Login login);

    Login getLogin();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();
}
