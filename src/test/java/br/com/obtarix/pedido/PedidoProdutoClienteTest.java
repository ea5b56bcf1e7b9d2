/*
 * Checks two tiles of the Pedidos sub-feature grid: each test logs in, opens the grid through
 * PedidoPath.openPedidos, taps a tile by its text and starts the screen it asked for. The
 * catalogue check only looks at the toolbar and the sub-feature extra. The client list check waits
 * for the adapter, then expects three rows with the empty text hidden.
 */
package br.com.obtarix.pedido;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.obtarix.R;
import br.com.obtarix.pedido.view.cliente.PedidoClienteListActivity;
import br.com.obtarix.pedido.view.produto.PedidoProdutoActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Pedidos → "Produtos" opens the catalogue screen, which only shows its layout; Pedidos →
 * "Clientes" (the order's client list, PedidoTask 56) lists the user's clients from the local db.
 */
@RunWith(RobolectricTestRunner.class)
public class PedidoProdutoClienteTest {

    private PedidoPath path;

    @Before
    public void setUp() throws Exception {
        path = new PedidoPath();
    }

    @After
    public void tearDown() {
        path.stop();
    }

    @Test
    public void produtosAbreOCatalogo() {
        SubFuncionalidadeActivity sub = path.openPedidos();
        // openSub taps the tile and starts the activity from the intent that tap sent.
        PedidoProdutoActivity produtos = PedidoPath.openSub(sub, "Produtos", PedidoProdutoActivity.class);
        assertNotNull(produtos.findViewById(R.id.app_bar_default_toolbar));
        assertNotNull(produtos.getIntent().getParcelableExtra(br.com.obtarix.util.enums.EnumKeyExtra.SUB_FUNCIONALIDADE.getValues()));
    }

    @Test
    public void clientesListaOsClientesDoUsuario() {
        SubFuncionalidadeActivity sub = path.openPedidos();
        PedidoClienteListActivity clientes = PedidoPath.openSub(sub, "Clientes", PedidoClienteListActivity.class);
        // The adapter is set only after the load, so it is waited for before rows are counted.
        StartPath.waitFor(() -> clientes.getRecyclerView().getAdapter() != null, "client list");
        // Three is the number of clients the test data gives the logged-in user.
        assertEquals(3, clientes.getRecyclerView().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, clientes.getRecyclerView().getVisibility());
        assertEquals(View.GONE, clientes.getTextViewEmpty().getVisibility());
    }
}
