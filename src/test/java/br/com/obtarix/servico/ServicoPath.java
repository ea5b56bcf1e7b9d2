package br.com.obtarix.servico;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.servico.view.ServicosFragment;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertNotNull;

/** The SERVICOS tab of the main screen, as the user reaches it. */
public final class ServicoPath {

    private ServicoPath() {
    }

    /** Selects the bottom tabs until the services tab shows, and returns it. */
    public static ServicosFragment servicosTab(BottomNavigationActivity main) {
        for (int position = 0; position < 6; position++) {
            main.onTabSelected(position, false);
            StartPath.idle();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ServicosFragment) return (ServicosFragment) fragment;
            }
        }
        return null;
    }

    /** Services tab → the item showing the text → the screen it opens, started. */
    public static <T extends Activity> T open(BottomNavigationActivity main, String item, Class<T> type) {
        ServicosFragment servicos = servicosTab(main);
        assertNotNull("SERVICOS tab", servicos);
        final RecyclerView lista = servicos.getRecyclerViewDefault();
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() > 0, "services listed");
        VisitPath.tapRow(lista, item);
        Intent intent = StartPath.waitForStart(main, type);
        return StartPath.start(type, intent);
    }
}
