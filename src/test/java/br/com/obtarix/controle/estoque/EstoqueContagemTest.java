/*
 * Drives a stock count from the home tile to the server and checks the posted row field by field.
 * The subordinate screen hosts the client list as a fragment, so the test finds it in the fragment
 * manager instead of waiting for an activity. Each count goes through two dialogs, the item list
 * and then the quantity input. Counts are kept as local LogisticaItem rows until the send button
 * posts them. The server's Logistica table is then read for the subordinate, the client and each
 * item's quantity.
 */
package br.com.obtarix.controle.estoque;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.controle.estoque.cliente.view.EstoqueClienteFragment;
import br.com.obtarix.controle.estoque.historico.view.EstoqueHistoricoActivity;
import br.com.obtarix.controle.estoque.item.view.EstoqueItemActivity;
import br.com.obtarix.controle.estoque.subordinado.view.EstoqueSubordinadoActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Stock count of a subordinate at a client. Home tile "Estoque" → "Vendedora Sul" → her
 * clients → check-in at a client → its count history (empty) → "Nova contagem" → two items
 * counted (5 and 3) → sent with InsertLogistica; the client's history then lists the count.
 * Sending before any item is counted is refused and posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class EstoqueContagemTest {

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

    /**
     * Taps the item in the list dialog, then fills and confirms the quantity dialog that follows
     * it.
     */
    private static void contar(MaterialDialog itens, String item, String quantidade) {
        VisitPath.tapRow(itens.getRecyclerView(), item);
        MaterialDialog input = (MaterialDialog) StartPath.waitForDialog(itens);
        input.getInputEditText().setText(quantidade);
        input.getActionButton(DialogAction.POSITIVE).performClick();
        StartPath.idle();
    }

    @Test
    public void countIsSentToTheServer() throws Exception {
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        VisitPath.tapRow(grid, "Estoque");
        final EstoqueSubordinadoActivity subordinados = StartPath.start(EstoqueSubordinadoActivity.class,
                StartPath.waitForStart(main, EstoqueSubordinadoActivity.class));
        StartPath.waitFor(() -> subordinados.getRecyclerView().getAdapter() != null
                && subordinados.getRecyclerView().getAdapter().getItemCount() > 0, "subordinates");

        // The subordinate's clients; the check-in at one opens its count history.
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        VisitPath.tapRow(subordinados.getRecyclerView(), "Vendedora Sul");
        // A one-element array lets the waitFor lambda store the fragment, since a lambda can only
        // capture effectively final locals.
        final EstoqueClienteFragment[] clientes = new EstoqueClienteFragment[1];
        StartPath.waitFor(() -> {
            // The fragments are scanned again on each check until the client fragment is there. If
            // several match, the last one is kept.
            for (Fragment fragment : subordinados.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof EstoqueClienteFragment) clientes[0] = (EstoqueClienteFragment) fragment;
            }
            return clientes[0] != null && clientes[0].getRecyclerView().getAdapter() != null
                    && clientes[0].getRecyclerView().getAdapter().getItemCount() > 0;
        }, "clients of the subordinate");
        RecyclerView listaClientes = clientes[0].getRecyclerView();
        // The list is laid out before the search, so the client's row exists as a view.
        StartPath.layout(listaClientes, 2000);
        View row = StartPath.findText(listaClientes, VisitPath.CLIENTE);
        while (row.getParent() != listaClientes) row = (View) row.getParent();
        row.findViewById(R.id.item_recylcer_adapter_performance_cliente_check_in_ll).performClick();
        StartPath.idle();
        VisitPath.check(subordinados);
        final EstoqueHistoricoActivity historico = StartPath.start(EstoqueHistoricoActivity.class,
                StartPath.waitForStart(subordinados, EstoqueHistoricoActivity.class));
        // The visible empty text shows the history has loaded and holds no count yet.
        StartPath.waitFor(() -> historico.getTextViewEmpty().getVisibility() == View.VISIBLE, "empty history");
        assertEquals("Nenhuma contagem registrada.", historico.getTextViewEmpty().getText().toString());

        historico.getCardViewOneAction().performClick();
        final EstoqueItemActivity contagem = StartPath.start(EstoqueItemActivity.class,
                StartPath.waitForStart(historico, EstoqueItemActivity.class));
        StartPath.idle();

        // Mistake: send before counting anything.
        contagem.findViewById(R.id.activity_default_search_status_rl_one).performClick();
        StartPath.idle();
        // Either no Logistica table exists or it is empty: sending with nothing counted posts
        // nothing.
        assertFalse(startPath.getServer().getTables().exists("Logistica")
                && startPath.getServer().getTables().rows("Logistica").size() > 0);

        contagem.findViewById(R.id.app_base_default_layout_floating_action_layout).performClick();
        contar((MaterialDialog) StartPath.waitForDialog(null), "L01 - Luva", "5");
        contagem.findViewById(R.id.app_base_default_layout_floating_action_layout).performClick();
        contar((MaterialDialog) StartPath.waitForDialog(null), "C02 - Capacete", "3");
        // Both counts are stored locally before sending, one LogisticaItem row per item.
        assertEquals(2, ObtarixApplication.getDaoSession().getLogisticaItemDao().queryBuilder().count());

        contagem.findViewById(R.id.activity_default_search_status_rl_one).performClick();
        StartPath.waitFor(() -> {
            try {
                // exists is checked before rows, and any exception counts as not yet posted, so
                // the wait keeps polling until the post arrives.
                return startPath.getServer().getTables().exists("Logistica")
                        && startPath.getServer().getTables().rows("Logistica").size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, "count on the server");
        JsonObject contado = startPath.getServer().getTables().rows("Logistica").get(0).getAsJsonObject();
        assertEquals(2, contado.get("IdSubordinado").getAsInt());
        assertEquals(1, contado.get("IdCliente").getAsInt());
        JsonArray itens = contado.getAsJsonArray("ListaLogisticaItem");
        // Items are checked by index, so ListaLogisticaItem must keep the counting order: 701 with
        // 5 (Luva, counted first), then 702 with 3.
        assertEquals(701, itens.get(0).getAsJsonObject().get("IdItemEstoque").getAsInt());
        assertEquals(5, itens.get(0).getAsJsonObject().get("Quantidade").getAsInt());
        assertEquals(702, itens.get(1).getAsJsonObject().get("IdItemEstoque").getAsInt());
        assertEquals(3, itens.get(1).getAsJsonObject().get("Quantidade").getAsInt());

        // The client's history (arrow of its row) now lists the count.
        StartPath.layout(listaClientes, 2000);
        // The row is looked up again after a fresh layout instead of reusing the view found before
        // the check-in.
        View linha = StartPath.findText(listaClientes, VisitPath.CLIENTE);
        while (linha.getParent() != listaClientes) linha = (View) linha.getParent();
        // The row's arrow, not its check-in area, opens the history. The one row awaited is the
        // count just sent.
        linha.findViewById(R.id.item_recylcer_adapter_performance_cliente_arrow_item).performClick();
        final EstoqueHistoricoActivity depois = StartPath.start(EstoqueHistoricoActivity.class,
                StartPath.waitForStart(subordinados, EstoqueHistoricoActivity.class));
        StartPath.waitFor(() -> depois.getRecyclerView().getAdapter() != null
                && depois.getRecyclerView().getAdapter().getItemCount() == 1, "the count in the history");
    }
}
