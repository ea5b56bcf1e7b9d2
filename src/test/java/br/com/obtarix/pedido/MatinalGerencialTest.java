/*
 * Opens "Gerencial" under Pedidos and checks the team summary rows against the server's figures
 * and percentages. PedidoPath is created before the test and stopped after it.
 */
package br.com.obtarix.pedido;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.pedido.view.matinal.MatinalDetalhadoActivity;
import br.com.obtarix.pedido.view.matinal.MatinalResumoActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The morning target, manager's view. "Gerencial" shows each team member's targets and sales
 * (SelectMetaMatinalGerencial, PedidoTask 385).
 */
@RunWith(RobolectricTestRunner.class)
public class MatinalGerencialTest {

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
    public void gerencialShowsTheServerFigures() {
        SubFuncionalidadeActivity sub = path.openPedidos();
        MatinalResumoActivity gerencial = PedidoPath.openSub(sub, "Gerencial", MatinalResumoActivity.class);
        RecyclerView lista = gerencial.getRecyclerView();
        // Waits only for the adapter, then lays the list out so its rows exist before their texts
        // are read.
        StartPath.waitFor(() -> lista.getAdapter() != null, "team summary");
        PedidoPath.layout(lista);
        List<String> texts = PedidoPath.plain(StartPath.texts(lista));
        assertTrue(texts.toString(), texts.contains("Vendedor") && texts.contains("Vendedora Sul"));
        // The target and sales totals come from the server's figures and are shown as money.
        assertTrue(texts.toString(), texts.contains("R$ 80.000,00") && texts.contains("R$ 63.700,00"));
        // Each row shows the achieved percentages (month, accumulated, coverage), not the goals again.
        List<String> vendedor = StartPath.texts(PedidoPath.row(lista, "Vendedor"));
        // Only the "Vendedor" row is checked, for its three achieved percentages.
        assertTrue(vendedor.toString(), vendedor.contains("62.5 %") && vendedor.contains("58.0 %") && vendedor.contains("40.0 %"));
    }
}
