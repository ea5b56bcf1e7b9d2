/*
 * Logs in from the login screen to the main screen, scrolls the home grid to its last tile and
 * taps the "Dashboard" tile. It then checks that the started intent targets WebViewActivity and
 * carries the Dashboard feature, starts that activity and checks the page its WebView loaded. Each
 * test gets a fresh StartPath in setUp, which tearDown stops, so no server or session state
 * carries over between tests.
 */
package br.com.obtarix.menu;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.view.webview.view.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tile of the home grid opens its screen. The sample Dashboard feature has a web
 * address, so its tile opens the in-app browser on that page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class HomeTileTest {

    private StartPath startPath;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void dashboardTileOpensItsPage() {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();

        // The Dashboard tile is the last one: scroll to it as the user does, then tap it.
        int last = grid.getAdapter().getItemCount() - 1;
        grid.scrollToPosition(last);
        StartPath.idle();
        View tile = StartPath.findText(grid, "Dashboard");
        assertNotNull(StartPath.texts(grid).toString(), tile);
        while (tile.getParent() != grid) tile = (View) tile.getParent();
        tile.performClick();

        Intent intent = StartPath.waitForStart(main, WebViewActivity.class);
        // The tapped feature travels as a parcelable extra under the AREA_FUNCIONALIDADE key, so
        // reading it back proves which tile was tapped.
        AreaFuncionalidade feature = intent.getParcelableExtra(br.com.obtarix.util.enums.EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        assertEquals("Dashboard", feature.getFuncionalidade());

        WebViewActivity web = StartPath.start(WebViewActivity.class, intent);
        WebView webView = find(web.getWindow().getDecorView());
        assertNotNull(StartPath.texts(web.getWindow().getDecorView()).toString(), webView);
        // The expected URL is built from the test server's own base URL, so it matches whatever
        // address the server runs on.
        assertEquals(startPath.getServer().getBaseUrl() + "/files/doc/dashboard.html", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Depth-first search over the view tree that returns the first WebView found in child order,
     * or null if there is none; on null the assertion message above lists the screen's texts.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
