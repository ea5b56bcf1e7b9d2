/*
 * Checks the ranking reached from the home grid's Score tile. The test logs in, finds the tile,
 * and waits for three users. The first row must show "Ana Souza", and the loading ring must be
 * gone. Tapping that row opens the profile, whose achievements list must replace its loading ring.
 */
package br.com.obtarix.ranking;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.ranking.view.RankingActivity;
import br.com.obtarix.ranking.view.RankingDetalheActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The Score tile of the home grid opens the ranking, which lists the users in the server's
 * order; a row opens that user's ranking profile. The loading ring gives way to each list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class RankingTest {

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
    public void scoreTileListsUsersInTheServersOrder() {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        View tile = null;
        // The grid is scrolled one position at a time until the Score tile is bound. The loop
        // stops as soon as the tile is found, or after the last item.
        for (int position = 0; position < grid.getAdapter().getItemCount() && tile == null; position++) {
            grid.scrollToPosition(position);
            StartPath.idle();
            tile = StartPath.findText(grid, "Score");
        }
        // If the tile is never found, the failure message lists every text the grid holds.
        assertNotNull(StartPath.texts(grid).toString(), tile);
        while (tile.getParent() != grid) tile = (View) tile.getParent();
        tile.performClick();

        Intent intent = StartPath.waitForStart(main, RankingActivity.class);
        RankingActivity ranking = StartPath.start(RankingActivity.class, intent);
        final RecyclerView lista = ranking.getRecyclerView();
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 3, "three users ranked");
        StartPath.layout(lista, 1400);
        View primeiro = StartPath.findText(lista, "Ana Souza");
        assertNotNull(primeiro);
        while (primeiro.getParent() != lista) primeiro = (View) primeiro.getParent();
        // The first user of the server's list must sit at adapter position 0.
        assertEquals(0, lista.getChildAdapterPosition(primeiro));
        assertEquals(View.GONE, ranking.getCircleProgressView().getVisibility());

        primeiro.performClick();
        RankingDetalheActivity detalhe = StartPath.start(RankingDetalheActivity.class,
                StartPath.waitForStart(ranking, RankingDetalheActivity.class));
        StartPath.waitFor(() -> detalhe.getRecyclerView().getAdapter() != null, "the profile's achievements");
        assertEquals(View.GONE, detalhe.getCircleProgressView().getVisibility());
        assertEquals(View.VISIBLE, detalhe.getRecyclerView().getVisibility());
        // The profile list is laid out before the achievement text is searched. On failure, its
        // texts are printed.
        StartPath.layout(detalhe.getRecyclerView(), 1400);
        assertNotNull(StartPath.texts(detalhe.getRecyclerView()).toString(),
                StartPath.findText(detalhe.getRecyclerView(), "Meta do mês batida"));
    }
}
