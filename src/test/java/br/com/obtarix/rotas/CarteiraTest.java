/*
 * Checks that the client portfolio screen, opened from the ROTAS menu, shows one row per client
 * stored locally after login. Each test logs in through StartPath first, and StartPath is stopped
 * after it.
 */
package br.com.obtarix.rotas;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.rotas.view.carteira.view.CarteiraActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertFalse;

/**
 * The client portfolio (ROTAS tab → "Carteira de clientes") lists the clients the start path loaded.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = StartPath.DEVICE)
public class CarteiraTest {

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

    @Test
    public void carteiraListaOsClientes() {
        // The expected count is read before the screen opens and must not be zero, since an empty
        // store would make the count check pass with an empty list.
        final int clientes = Cliente.getClientes().size();
        assertFalse(clientes == 0);
        CarteiraActivity carteira = RotasPath.open(main, "Carteira de clientes", CarteiraActivity.class);
        // Polled rather than asserted once, because the list and its adapter may only be filled
        // after the screen has started.
        StartPath.waitFor(() -> {
            RecyclerView lista = carteira.findViewById(R.id.app_base_fragment_layout_recyclerView);
            return lista != null && lista.getAdapter() != null && lista.getAdapter().getItemCount() == clientes;
        }, "portfolio clients");
    }
}
