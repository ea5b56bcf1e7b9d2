package br.com.obtarix.pedido;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.obtarix.pedido.view.verba.VerbaPedidoActivity;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertTrue;

/**
 * Job 30: Pedidos → "Verba" shows the sales budgets of the server (SelectVerba, PedidoTask 387): each
 * budget with its total and committed amount.
 */
@RunWith(RobolectricTestRunner.class)
public class VerbaPedidoTest {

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
    public void budgetShowsTheServerFigures() {
        SubFuncionalidadeActivity sub = path.openPedidos();
        VerbaPedidoActivity verba = PedidoPath.openSub(sub, "Verba", VerbaPedidoActivity.class);
        br.com.obtarix.start.StartPath.waitFor(() -> PedidoPath.texts(verba).contains("R$ 5.000,00"), "budgets");

        List<String> texts = PedidoPath.texts(verba);
        assertTrue(texts.toString(), texts.contains("R$ 1.200,00"));
        assertTrue(texts.toString(), texts.contains("Vendedora Sul") && texts.contains("R$ 3.000,00"));
    }
}
