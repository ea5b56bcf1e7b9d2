/*
 * setUp logs in through StartPath, so each test starts on the main screen. The test finds the NEWS
 * fragment by selecting tabs, waits until the server's two news are listed, then taps the like
 * area of the first row and waits for one NoticiaLike row on the server.
 */
package br.com.obtarix.news;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.news.view.NewsFragment;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The NEWS tab of the main screen lists the server's news and a like reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class NewsTest {

    private StartPath startPath;
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    /**
     * Any exception while reading the table counts as 0 rows, so waitFor keeps polling instead of
     * failing before the first like is stored.
     */
    private int rows(String table) {
        try {
            return startPath.getServer().getTables().rows(table).size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Selects tab positions 0 to 5 in turn and runs the looper after each one so the fragment
     * transaction completes. It returns the first NewsFragment found in the manager, or null after
     * the sixth position, which the test asserts against.
     */
    private NewsFragment newsTab() {
        for (int position = 0; position < 6; position++) {
            main.onTabSelected(position, false);
            StartPath.idle();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NewsFragment) return (NewsFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void newsTabListsTheServersNewsAndLikeReachesTheServer() {
        NewsFragment news = newsTab();
        assertNotNull("NEWS tab", news);
        final RecyclerView lista = news.getRecyclerViewDefault();
        // The adapter can still be null while the list loads, so it is checked before its count.
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 2, "two news listed");
        StartPath.layout(lista, 1400);
        assertNotNull(StartPath.findText(lista, "Campanha de café"));

        View linha = lista.getChildAt(0);
        // A positive height shows the like area was laid out, so the tap below hits something a
        // user could see.
        assertTrue(linha.findViewById(R.id._status_ll_one).getHeight() > 0);
        linha.findViewById(R.id._status_ll_one).performClick();
        StartPath.waitFor(() -> rows("NoticiaLike") == 1, "like stored on the server");
        // Liking keeps both news in the list.
        assertEquals(2, lista.getAdapter().getItemCount());
    }
}
