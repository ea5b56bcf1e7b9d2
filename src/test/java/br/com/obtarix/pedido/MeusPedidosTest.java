package br.com.obtarix.pedido;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import br.com.obtarix.R;
import br.com.obtarix.pedido.view.meuspedidos.PedidoListActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 26: Pedidos → "Meus pedidos" lists the user's orders of a status tab (SelectPedido, PedidoTask
 * 86) and cancels one (UpdateStatusPedido, 398): it leaves the "Em carteira" tab for "Cancelados".
 */
@RunWith(RobolectricTestRunner.class)
public class MeusPedidosTest {

    private PedidoPath path;

    @Before
    public void setUp() throws Exception {
        path = new PedidoPath();
    }

    @After
    public void tearDown() {
        path.stop();
    }

    private static RecyclerView tab(PedidoListActivity meus, String nome) {
        RecyclerView tabs = meus.getRecyclerViewChip();
        PedidoPath.layoutWide(tabs);
        View tab = PedidoPath.row(tabs, nome);
        assertNotNull(StartPath.texts(tabs).toString(), tab);
        tab.performClick();
        PedidoPath.settle();
        RecyclerView lista = meus.getRecyclerView();
        PedidoPath.layout(lista);
        return lista;
    }

    @Test
    public void listsTheOrdersAndCancelsOne() throws Exception {
        SubFuncionalidadeActivity sub = path.openPedidos();
        PedidoListActivity meus = PedidoPath.openSub(sub, "Meus pedidos", PedidoListActivity.class);
        PedidoPath.settle();

        RecyclerView lista = tab(meus, "Em carteira");
        assertNotNull(StartPath.texts(lista).toString(), PedidoPath.row(lista, "PED-101"));
        View pedido = PedidoPath.row(lista, "PED-102");
        assertNotNull(StartPath.texts(lista).toString(), pedido);

        RecyclerView menu = pedido.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_recycler_view_menu);
        PedidoPath.layoutWide(menu);
        View cancelar = PedidoPath.row(menu, "Cancelar");
        assertNotNull(StartPath.texts(menu).toString(), cancelar);
        cancelar.performClick();
        PedidoPath.positive();
        StartPath.waitFor(() -> "Atualização realizada com sucesso!".equals(ShadowToast.getTextOfLatestToast()), "cancellation");
        PedidoPath.settle();

        lista = tab(meus, "Em carteira");
        assertNull(StartPath.texts(lista).toString(), PedidoPath.row(lista, "PED-102"));
        assertNotNull(PedidoPath.row(lista, "PED-101"));
        lista = tab(meus, "Cancelados");
        assertNotNull(StartPath.texts(lista).toString(), PedidoPath.row(lista, "PED-102"));

        String pedidos = new String(Files.readAllBytes(path.startPath.getServer().getWorkFolder().resolve("tables/Pedido.json")), "UTF-8");
        assertTrue(pedidos, pedidos.replaceAll("\\s", "").contains("\"IdTipoStatusPedido\":4605"));
    }
}
