package br.com.obtarix.resultados;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertNotNull;

/**
 * The way to the results, training and methodology features as a user goes: log in, tap a tile of
 * the home grid and, for the tiles that open a sub-feature grid (SubFuncionalidadeActivity), a
 * sub-feature of it.
 */
public final class ResultadosPath {

    public final StartPath startPath;
    public BottomNavigationActivity main;

    public ResultadosPath() throws Exception {
        startPath = new StartPath();
    }

    public void stop() {
        startPath.stop();
    }

    /** Logs in and waits for the home grid. */
    public BottomNavigationActivity login() {
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        StartPath.home(main);
        return main;
    }

    /** Logs in, taps the home tile showing the text and returns the screen it opens. */
    public <T extends Activity> T openTile(String text, Class<T> type) {
        login();
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        View tile = null;
        for (int position = 0; position < grid.getAdapter().getItemCount() && tile == null; position++) {
            grid.scrollToPosition(position);
            StartPath.idle();
            tile = StartPath.findText(grid, text);
        }
        assertNotNull(StartPath.texts(grid).toString(), tile);
        while (tile.getParent() != grid) tile = (View) tile.getParent();
        tile.performClick();
        return StartPath.start(type, StartPath.waitForStart(main, type));
    }

    /** Logs in, opens the home tile's sub-feature grid and there the sub-feature showing the text. */
    public <T extends Activity> T openSub(String tile, String sub, Class<T> type) {
        SubFuncionalidadeActivity grid = openTile(tile, SubFuncionalidadeActivity.class);
        StartPath.waitFor(() -> grid.getGridRecyclerView().getAdapter() != null
                && grid.getGridRecyclerView().getAdapter().getItemCount() > 0, "sub-feature grid");
        tap(grid.getGridRecyclerView(), sub);
        Intent intent = StartPath.waitForStart(grid, type);
        return StartPath.start(type, intent);
    }

    /** Lays the list out on a tall screen and taps the row showing the text. */
    public static void tap(RecyclerView list, String text) {
        StartPath.layout(list, 6000);
        View row = StartPath.findText(list, text);
        assertNotNull(StartPath.texts(list).toString(), row);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        StartPath.idle();
    }

    /** Rows the server replacement holds in the table (0 when it has no such table). */
    public int rows(String table) {
        try {
            return startPath.getServer().getTables().rows(table).size();
        } catch (Exception e) {
            return 0;
        }
    }

    /** The table's rows as the server replacement holds them. */
    public com.google.gson.JsonArray table(String table) throws Exception {
        return startPath.getServer().getTables().rows(table);
    }
}
