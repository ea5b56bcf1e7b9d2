/*
 * Tests order approval through PedidoPath, a new one for each test and stopped after it.
 * PedidoPath carries the StartPath whose server holds the order tables. The test approves PED-201
 * and taps the subordinate again until the reloaded list holds one order. It then reads the
 * server's Pedido.json from its work folder to check the posted status.
 */
package br.com.obtarix.pedido;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import br.com.obtarix.R;
import br.com.obtarix.pedido.view.aprovacaopedido.AprovacaoPedidoListActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Pedidos → "Aprovação de pedidos" lists the team's orders waiting for approval, grouped by
 * subordinate (SelectPedido, PedidoTask 379); approving one posts the new status (380) and the
 * reloaded list no longer holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class AprovacaoPedidoTest {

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
    public void approvesASubordinatesOrder() throws Exception {
        SubFuncionalidadeActivity sub = path.openPedidos();
        AprovacaoPedidoListActivity aprovacao = PedidoPath.openSub(sub, "Aprovação de pedidos", AprovacaoPedidoListActivity.class);
        RecyclerView pedidos = aprovacao.findViewById(R.id.activity_aprovacao_pedido_list_recycler_view_pedido);
        // Two orders of the team wait for approval at first; the list loads asynchronously.
        StartPath.waitFor(() -> pedidos.getAdapter() != null && pedidos.getAdapter().getItemCount() == 2, "orders to approve");
        RecyclerView subordinados = aprovacao.findViewById(R.id.activity_aprovacao_pedido_list_recycler_view_subordinado);
        PedidoPath.layout(subordinados);
        assertNotNull(StartPath.texts(subordinados).toString(), StartPath.findText(subordinados, "Vendedora Sul"));

        PedidoPath.layout(pedidos);
        View pedido = PedidoPath.row(pedidos, "PED-201");
        assertNotNull(StartPath.texts(pedidos).toString(), pedido);
        pedido.findViewById(R.id.item_recycler_view_adapter_pedido_aprovacao_pedido_card_view_aprovado).performClick();
        // Approving opens a status dialog, and its positive button posts the change.
        Dialog status = PedidoPath.dialog(null);
        StartPath.positive(status);
        // After the reload, tapping the subordinate shows their orders again.
        PedidoPath.settle();
        // Each poll lays the subordinates out again, taps "Vendedora Sul" if the row exists and
        // idles. It stops when one order is left.
        StartPath.waitFor(() -> {
            PedidoPath.layout(subordinados);
            View vendedora = PedidoPath.row(subordinados, "Vendedora Sul");
            if (vendedora != null) vendedora.performClick();
            StartPath.idle();
            return pedidos.getAdapter().getItemCount() == 1;
        }, "reloaded orders");
        PedidoPath.layout(pedidos);
        assertNull(PedidoPath.row(pedidos, "PED-201"));
        assertNotNull(PedidoPath.row(pedidos, "PED-202"));

        // Whitespace is stripped so the check does not depend on how the server formats the JSON
        // file.
        String tabela = new String(Files.readAllBytes(path.startPath.getServer().getWorkFolder().resolve("tables/Pedido.json")), "UTF-8")
                .replaceAll("\\s", "");
        assertTrue(tabela, tabela.contains("\"IdTipoStatusPedido\":4602"));
    }
}
