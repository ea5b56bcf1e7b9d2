/*
 * Gives activities a shared base: onCreate builds the presenter that the login getters read, and
 * onResume wires the arc view in the app bar to act as a back button. Toolbar widgets are found in
 * the activity's content on first use and cached, so setContentView must come before they are
 * asked for. The remaining helpers color the status bar, push or replace fragments, show dialogs
 * and inflate filter-menu item views.
 */
package br.com.obtarix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.presenter.AppBasePresenter;
import br.com.obtarix.presenter.AppBasePresenterImpl;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;

public class AppBaseObtarixFragmentActivity extends FragmentActivity {

    private AnimatedTextView animatedTextView;
    private android.view.LayoutInflater inflater;
    private ArcView arcView;
    private ConstraintLayout constraintLayout;
    private AppBasePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built here rather than lazily, so getLogin, getUsuarioLogado and
        // getUpdateUsuarioLogado only work after onCreate has run.
        if (presenter == null)
            presenter = new AppBasePresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and sets the listener again; tapping the arc view then calls
        // onBackPressed.
        onBackToolbar();
    }

    public void windowStatusBarColor(final int color) {
        Window window = getWindow();
        // setStatusBarColor takes effect only when the window draws system bar backgrounds and the
        // status bar is not translucent, hence the two flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    protected void onBackToolbar() {
        if (getArcView() != null) {
            getArcView().
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            onBackPressed();
                        }
                    });
        }
    }

    public AnimatedTextView getAnimatedTextView() {
        // The three view getters cache their first lookup and return null if the layout lacks the
        // id, which toolbar and onBackToolbar check for.
        if (animatedTextView == null)
            animatedTextView = findViewById(R.id.app_bar_default_toolbar_title);
        return animatedTextView;
    }

    public ArcView getArcView() {
        if (arcView == null)
            arcView = findViewById(R.id.app_bar_default_arc_view);
        return arcView;
    }

    public ConstraintLayout getConstraintLayout() {
        if (constraintLayout == null)
            constraintLayout = findViewById(R.id.app_bar_default_constraint_layout);
        return constraintLayout;
    }

    public void toolbar(final String title) {
        if (getAnimatedTextView() != null)
            getAnimatedTextView().setText(title);
    }

    /**
     * Adds the fragment over the whole content area with a back stack entry, so back removes it
     * and reveals the current screen again.
     */
    public void transaction(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);/*apply a generic animation transaction*/
        transaction.setCustomAnimations(R.anim.slide_in_start, 0);/*apply a custom animation*/
        transaction.add(android.R.id.content, fragment, fragment.getTag());/*add the new fragment*/
        transaction.addToBackStack(null);/*add the transaction to the back stack*/
        transaction.commit();/*commit the transaction*/
    }

    public void beginTransaction(final Fragment fragment) {
        FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
        // replace removes the fragments already in that container, and with no back stack entry
        // the back button cannot restore them; the overload below takes the container id from the
        // caller.
        manager.replace(R.id.activity_principal_content, fragment);
        manager.commit();
    }

    public void beginTransaction(final Fragment fragment, final int content) {
        FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
        manager.replace(content, fragment);
        manager.commit();
    }

    public void showFragment(final DialogFragment fragment, final String TAG) {(fragment).show(getSupportFragmentManager(), TAG);}

    public Login getLogin() {
        return presenter.getLogin();
    }

    public UsuarioLogado getUsuarioLogado() {
        return presenter.getUsuarioLogado();
    }

    public UsuarioLogado getUpdateUsuarioLogado() {
        return presenter.getUpdateUsuarioLogado();
    }

    public View layoutInflater(final int layout) {
        if (inflater == null)
            inflater = android.view.LayoutInflater.from(this);
        // A null root leaves the view unattached and ignores layout_ attributes on its root
        // element.
        return inflater.inflate(layout, null, false);
    }

    public View view(final EnumTypeIcon enumTypeIcon) {
        final View view = layoutInflater(R.layout.layout_item_view_menu_filter);
        final ImageView imageView = view.findViewById(R.id.layout_item_view_menu_filter_image_view);
        imageView.setImageResource(enumTypeIcon.getIcon());
        // The enum's id lets callers identify the returned item with getId().
        view.setId(enumTypeIcon.getIconId());
        return view;
    }
}
