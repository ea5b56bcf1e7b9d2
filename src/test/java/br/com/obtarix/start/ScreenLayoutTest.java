package br.com.obtarix.start;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.login.view.LoginObtarixActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.voc.view.VocClienteActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * On a 1080 x 1920 phone the controls the tests tap are on screen with a finger-sized area: the
 * login's button and security entry, the main screen's tab bar and avatar, and a list screen whose
 * loading ring is gone once its rows are in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScreenLayoutTest {

    private StartPath startPath;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    /** The view, laid out on the 1080 x 1920 screen, shows and lies on it with at least 48dp a side. */
    private static void onScreen(Activity activity, int id) {
        StartPath.layout(activity.getWindow().getDecorView(), 1920);
        onScreen(activity.findViewById(id));
    }

    private static void onScreen(View view) {
        Rect rect = new Rect();
        assertTrue(view.getResources().getResourceEntryName(view.getId()), view.isShown() && view.getGlobalVisibleRect(rect));
        int finger = Math.round(48 * view.getResources().getDisplayMetrics().density);
        assertTrue(rect.toShortString(), rect.height() >= finger && rect.width() >= finger && rect.bottom <= 1920);
    }

    @Test
    public void jobControlsAreOnScreen() {
        LoginObtarixActivity login = startPath.openLogin();
        onScreen(login, R.id.activity_auth_login_btn_login);
        onScreen(login, R.id.activity_new_layout_auth_login_seguranca_ll);
        // The login menu's last entry (help) lies on screen beside the others.
        onScreen(((View) StartPath.findText(login.findViewById(R.id.activity_new_lyout_auth_login_recycler_view), "Ajuda").getParent())
                .findViewById(R.id.item_recycler_adapter_view_adapter_meus_pedidos_app_compat_image_view_icon));

        BottomNavigationActivity main = startPath.loginToMain(login, StartPath.LOGIN, StartPath.SENHA);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "VOC");
        onScreen(main, R.id.activity_principal_navigation);
        onScreen((View) StartPath.findText(main.findViewById(R.id.activity_principal_navigation), "Chat").getParent());
        onScreen(main, R.id.bottom_navigation_image_view_avatar_ll);

        VocClienteActivity voc = StartPath.start(VocClienteActivity.class, StartPath.waitForStart(main, VocClienteActivity.class));
        StartPath.waitFor(() -> voc.getRecyclerView().getAdapter() != null
                && voc.getRecyclerView().getAdapter().getItemCount() > 0, "clients");
        assertEquals(View.GONE, voc.getCircleProgressView().getVisibility());
        // While it shows, the ring takes a small square, not the screen's height.
        voc.getCircleProgressView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        assertTrue(voc.getCircleProgressView().getMeasuredHeight() < 1920 / 8);
        StartPath.layout(voc.getWindow().getDecorView(), 1920);
        assertTrue(voc.getRecyclerView().getChildCount() > 0 && voc.getRecyclerView().getChildAt(0).isShown());
    }
}
