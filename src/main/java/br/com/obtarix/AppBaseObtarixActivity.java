package br.com.obtarix;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.Date;
import java.util.Map;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.presenter.AppBasePresenter;
import br.com.obtarix.presenter.AppBasePresenterImpl;
import br.com.obtarix.presenter.StatusInterface;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.AnimatedImageView;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;

/**
 * Base of the app's activities: the logged-in user, the shared app bar (title, arc back button,
 * alert icon), the date/time and shift checks, and the list of pending items shown behind the
 * alert icon.
 */
public class AppBaseObtarixActivity extends AppCompatActivity {

    private AppBasePresenter presenter;
    private UtilPresenter utilPresenter;

    private Toolbar toolbar;
    private AnimatedTextView animatedTextView;
    private ArcView arcView;
    private LinearLayout linearLayoutAlert;
    private AnimatedImageView animatedImageViewAlert;
    private AppCompatTextView appCompatTextViewAlert;
    private ImageView bottomNavigationImageViewMenuIcon;

    private boolean isArcView = true;
    private boolean isAlertView = true;
    private boolean first = true;
    private Map<String, String> mapList;
    private StatusInterface statusInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLogin and getUsuarioLogado use the presenter, so they work from here on.
        presenter = new AppBasePresenterImpl(this);
        utilPresenter = new UtilPresenterImpl(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isArcView) {
            onBackToolbar();
        }
    }

    /* ---------------------------------------------------------------- MVP helpers */

    /**
     * Package-private: the bases in this package make them public; screens of other packages
     * declare their own (some privately), which a public method here would forbid.
     */
    Activity getActivity() {
        return this;
    }

    android.content.Context getContext() {
        return this;
    }

    public Activity getBaseActivity() {
        return this;
    }

    public Login getLogin() {
        return presenter.getLogin();
    }

    public UsuarioLogado getUsuarioLogado() {
        return presenter.getUsuarioLogado();
    }

    public SessionUser getSessionUser() {
        return SessionUser.getInstance(this);
    }

    /* ---------------------------------------------------------------- app bar */

    /**
     * Makes the status bar transparent; returns the toolbar unchanged so the call can wrap an
     * expression. Subclasses with their own bars override it.
     */
    protected Toolbar toolbar(Toolbar toolbar) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        return toolbar;
    }

    /** Puts the title in the app bar; does nothing when the layout has no app bar. */
    public void toolbar(String title) {
        if (getAnimatedTextView() != null) {
            getAnimatedTextView().setText(title);
        }
    }

    public void windowStatusBarColor(int color) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    public void appCompatDelegateVector() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /** false keeps the arc view from acting as Back; call before onResume. */
    public void onBackArcView(boolean init) {
        this.isArcView = init;
    }

    /** false keeps the alert area from showing the pending list on click; call before onResume. */
    public void onBackAlertView(boolean init) {
        this.isAlertView = init;
    }

    protected void onBackToolbar() {
        if (getArcView() != null) {
            getArcView().setOnClickListener(v -> onBackPressed());
        }
    }

    public Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = findViewById(R.id.app_bar_default_toolbar);
        }
        return toolbar;
    }

    public AnimatedTextView getAnimatedTextView() {
        if (animatedTextView == null) {
            animatedTextView = findViewById(R.id.app_bar_default_toolbar_title);
        }
        return animatedTextView;
    }

    public ArcView getArcView() {
        if (arcView == null) {
            arcView = findViewById(R.id.app_bar_default_arc_view);
        }
        return arcView;
    }

    public LinearLayout getLinearLayoutAlert() {
        if (linearLayoutAlert == null) {
            linearLayoutAlert = findViewById(R.id.app_bar_default_animated_image_view_alert_ll);
        }
        return linearLayoutAlert;
    }

    public AnimatedImageView getAnimatedImageViewAlert() {
        if (animatedImageViewAlert == null) {
            animatedImageViewAlert = findViewById(R.id.app_bar_default_animated_image_view_alert);
        }
        return animatedImageViewAlert;
    }

    public AppCompatTextView getAppCompatTextViewAlert() {
        if (appCompatTextViewAlert == null) {
            appCompatTextViewAlert = findViewById(R.id.app_bar_default_app_compat_text_view_alert);
        }
        return appCompatTextViewAlert;
    }

    public ImageView getBottomNavigationImageViewMenuIcon() {
        if (bottomNavigationImageViewMenuIcon == null) {
            bottomNavigationImageViewMenuIcon = findViewById(R.id.activity_bottom_navigation_image_view_menu_icon);
        }
        return bottomNavigationImageViewMenuIcon;
    }

    public void setImageViewMenuIcon(Drawable drawable) {
        if (getBottomNavigationImageViewMenuIcon() != null) {
            getBottomNavigationImageViewMenuIcon().setImageDrawable(drawable);
        }
    }

    /** Adds the fragment over the screen, with a back stack entry so Back removes it. */
    public void transaction(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, fragment, fragment.getTag());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /* ------------------------------------------------ views of the subclass layouts (null here) */

    public View getViewLinearAll() {
        return null;
    }

    public AttributeSet getAttributeSet() {
        return null;
    }

    public AppCompatTextView getTextViewCardViewNome() {
        return null;
    }

    public AppCompatTextView getAppCompatTextviewTabsOne() {
        return null;
    }

    public AppCompatTextView getAppCompatTextviewTabsTwo() {
        return null;
    }

    public LinearLayout getInflateLL() {
        return null;
    }

    public AppCompatTextView getInflateAppCompatTextView() {
        return null;
    }

    public ProgressBar getProgressBar() {
        return null;
    }

    /**
     * Replaces the fragment of the main container (activity_principal_content, or the whole
     * content when the layout has none), with no back stack entry.
     */
    public void beginTransaction(Fragment fragment) {
        int container = findViewById(R.id.activity_principal_content) != null
                ? R.id.activity_principal_content : android.R.id.content;
        getSupportFragmentManager().beginTransaction().replace(container, fragment).commit();
    }

    /* ---------------------------------------------------------------- pending items (alert) */

    public boolean getFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public Map<String, String> getMapList() {
        return mapList;
    }

    /** Who resends the pending items from the alert dialog. */
    public void setStatusInterface(StatusInterface statusInterface) {
        this.statusInterface = statusInterface;
    }

    /**
     * The pending items (title, description). A non-empty map shows the alert icon, whose click
     * lists them and offers to send them again through the StatusInterface.
     */
    public void setAlertList(Map<String, String> mapList) {
        this.mapList = mapList;
        LinearLayout alert = getLinearLayoutAlert();
        if (alert == null) {
            return;
        }
        boolean pending = mapList != null && !mapList.isEmpty();
        alert.setVisibility(pending ? View.VISIBLE : View.GONE);
        if (getAppCompatTextViewAlert() != null) {
            getAppCompatTextViewAlert().setText(pending ? String.valueOf(mapList.size()) : "");
        }
        if (pending && isAlertView) {
            alert.setOnClickListener(v -> dialogPending());
        }
    }

    private void dialogPending() {
        if (mapList == null || mapList.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : mapList.entrySet()) {
            text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_base_pendencias))
                .setMessage(text.toString().trim())
                .setNegativeButton(android.R.string.cancel, null);
        if (statusInterface != null) {
            builder.setPositiveButton(getString(R.string.app_base_enviar), (dialog, which) -> statusInterface.execute());
        }
        builder.show();
    }

    /* ---------------------------------------------------------------- checks */

    public boolean isTimeAutomatic() {
        return utilPresenter.isTimeAutomatic();
    }

    /** True while now is strictly inside the logged-in user's working hours. */
    public boolean turno() {
        Login login = getLogin();
        if (login == null) {
            return false;
        }
        Date inicio = utilPresenter.formatISO(login.getDataInicioExpediente());
        Date fim = utilPresenter.formatISO(login.getDataFimExpediente());
        Date agora = utilPresenter.getDateTimeFormat();
        return inicio != null && fim != null && agora.compareTo(inicio) > 0 && agora.compareTo(fim) < 0;
    }

    /** A message the user must acknowledge; OK closes the screen. */
    public void dialogAlert(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .show();
    }
}
