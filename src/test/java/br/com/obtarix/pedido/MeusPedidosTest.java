/*
 * Covers "Meus pedidos" in one long test against PedidoPath's server. It lists the "Em carteira"
 * tab and opens a client's finance titles from the client picture. It cancels PED-102, sees it
 * move to "Cancelados" and finds its new status in Pedido.json. Last, it searches the "Novo"
 * client list and calls the payment condition, which writes the server's TipoPagamento table. The
 * tab helper taps a status chip, waits for the reload and returns the laid-out order list.
 */
package br.com.obtarix.pedido;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import br.com.obtarix.R;
import br.com.obtarix.pedido.view.fragment.cliente.view.ClientePedidoFragment;
import br.com.obtarix.pedido.view.meuspedidos.PedidoListActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Pedidos → "Meus pedidos" lists the user's orders of a status tab (SelectPedido, PedidoTask
 * 86) and cancels one (UpdateStatusPedido, 398): it leaves the "Em carteira" tab for "Cancelados".
 * An order's client picture opens the client's finance titles (400, SelectTitulosClientes); a new
 * order's client menu asks for the client's payment condition (401, UpdateTipoPagamento).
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

    /**
     * Fails with the chip texts if the tab is missing. It settles after the tap so the list holds
     * that tab's orders before it is laid out.
     */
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
        // This screen shows no first action card.
        assertEquals(View.GONE, meus.findViewById(R.id.activity_layout_card_view_action_one).getVisibility());

        RecyclerView lista = tab(meus, "Em carteira");
        assertNotNull(StartPath.texts(lista).toString(), PedidoPath.row(lista, "PED-101"));
        View pedido = PedidoPath.row(lista, "PED-102");
        assertNotNull(StartPath.texts(lista).toString(), pedido);

        // The client's picture opens its finance titles (SelectTitulosClientes).
        PedidoPath.row(lista, "PED-101").findViewById(R.id.item_recycler_view_adapter_meus_pedidos_app_compat_image_view_cliente_imagem).performClick();
        MaterialDialog clientes = (MaterialDialog) PedidoPath.dialog(null);
        PedidoPath.layout(clientes.getRecyclerView());
        // The first client row in the dialog opens that client's finance titles.
        clientes.getRecyclerView().getChildAt(0).findViewById(R.id.item_recycler_adapter_view_adapter_titulo_financeiro_card_view).performClick();
        MaterialDialog titulos = (MaterialDialog) PedidoPath.dialog(clientes);
        // Lays the titles dialog out at 1600 px so "NF 5521" is measured and findable.
        StartPath.layout(titulos.getWindow().getDecorView(), 1600);
        assertNotNull(StartPath.texts(titulos.getWindow().getDecorView()).toString(),
                StartPath.findText(titulos.getWindow().getDecorView(), "NF 5521"));
        // Both dialogs are dismissed so later dialog lookups do not pick them up.
        titulos.dismiss();
        clientes.dismiss();

        RecyclerView menu = pedido.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_recycler_view_menu);
        PedidoPath.layoutWide(menu);
        View cancelar = PedidoPath.row(menu, "Cancelar");
        assertNotNull(StartPath.texts(menu).toString(), cancelar);
        cancelar.performClick();
        // Confirms the cancellation question.
        PedidoPath.positive();
        // Waits for the success toast, the sign that the server accepted the update.
        StartPath.waitFor(() -> "Atualização realizada com sucesso!".equals(ShadowToast.getTextOfLatestToast()), "cancellation");
        PedidoPath.settle();

        // Reads the tabs again, because the list only changes after a reload.
        lista = tab(meus, "Em carteira");
        assertNull(StartPath.texts(lista).toString(), PedidoPath.row(lista, "PED-102"));
        assertNotNull(PedidoPath.row(lista, "PED-101"));
        lista = tab(meus, "Cancelados");
        assertNotNull(StartPath.texts(lista).toString(), PedidoPath.row(lista, "PED-102"));

        String pedidos = new String(Files.readAllBytes(path.startPath.getServer().getWorkFolder().resolve("tables/Pedido.json")), "UTF-8");
        // The cancelled order's status 4605 must be in the server's file, with whitespace stripped
        // as in the approval test.
        assertTrue(pedidos, pedidos.replaceAll("\\s", "").contains("\"IdTipoStatusPedido\":4605"));

        // Novo: a client's menu asks for its payment condition (UpdateTipoPagamento).
        meus.findViewById(R.id.activity_default_search_status_rl_one).performClick();
        final ClientePedidoFragment[] clientesNovo = new ClientePedidoFragment[1];
        StartPath.waitFor(() -> {
            for (Fragment fragment : meus.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ClientePedidoFragment) clientesNovo[0] = (ClientePedidoFragment) fragment;
            }
            return clientesNovo[0] != null && clientesNovo[0].getRecyclerView().getAdapter() != null
                    && clientesNovo[0].getRecyclerView().getAdapter().getItemCount() > 0;
        }, "clients of the order");
        // A street name typed in the search finds its client.
        clientesNovo[0].getSearchView().setQuery("paulista", false);
        StartPath.waitFor(() -> clientesNovo[0].getRecyclerView().getAdapter().getItemCount() == 1, "the client on Av. Paulista");
        PedidoPath.layout(clientesNovo[0].getRecyclerView());
        RecyclerView menuCliente = PedidoPath.row(clientesNovo[0].getRecyclerView(), "Mercado Bom Preço")
                .findViewById(R.id.item_recycler_view_adapter_cliente_pedido_recycler_view);
        PedidoPath.layoutWide(menuCliente);
        PedidoPath.row(menuCliente, "Condição de Pagamento").performClick();
        // The server's answer, no longer "Tabela desconhecida".
        StartPath.waitForDialogText("Registro salvo.");
        // The payment condition write reached the server's TipoPagamento table with IdCliente 1 in
        // its first row.
        assertEquals(1, path.startPath.getServer().getTables().rows("TipoPagamento").get(0).getAsJsonObject().get("IdCliente").getAsInt());
    }
}
