package br.com.obtarix.rotas;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.rotas.view.RotasFragment;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertNotNull;

/** The ROTAS tab of the main screen and its menu. */
public final class RotasPath {

    private RotasPath() {
    }

    /** Selects the ROTAS tab and waits for its menu. */
    public static RotasFragment rotasTab(BottomNavigationActivity main) {
        RotasFragment rotas = null;
        for (int position = 0; rotas == null && position < 6; position++) {
            main.onTabSelected(position, false);
            StartPath.idle();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RotasFragment) rotas = (RotasFragment) fragment;
            }
        }
        assertNotNull("ROTAS tab", rotas);
        final RecyclerView menu = rotas.getRecyclerViewDefault();
        StartPath.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0, "ROTAS menu");
        return rotas;
    }

    /** ROTAS tab → the menu item showing the text → the screen it opens. */
    public static <T extends Activity> T open(BottomNavigationActivity main, String item, Class<T> screen) {
        VisitPath.tapRow(rotasTab(main).getRecyclerViewDefault(), item);
        return StartPath.start(screen, StartPath.waitForStart(main, screen));
    }
}
