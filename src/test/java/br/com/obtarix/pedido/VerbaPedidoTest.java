/*
 * Checks the sales budget screen. The first test waits for the budget texts, then checks the
 * amounts and a team member's row. The second sets the default locale to US and opens the row of
 * "Vendedora Sul". It then walks a chain of MaterialDialogs (team, detail, budget type, amount,
 * confirmation), each awaited as newer than the one before, and checks the row the server's
 * VerbaDiaria table receives.
 */
package br.com.obtarix.pedido;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.pedido.view.verba.VerbaPedidoActivity;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Pedidos → "Verba" shows the sales budgets of the server (SelectVerba, PedidoTask 387): each
 * budget with its total and committed amount; an amount added to a team member's budget is posted.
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
        // PedidoPath.texts lays the content out and turns no-break spaces into plain ones, so "R$
        // 5.000,00" can match a pt-BR currency text.
        br.com.obtarix.start.StartPath.waitFor(() -> PedidoPath.texts(verba).contains("R$ 5.000,00"), "budgets");

        List<String> texts = PedidoPath.texts(verba);
        assertTrue(texts.toString(), texts.contains("R$ 1.200,00"));
        assertTrue(texts.toString(), texts.contains("Vendedora Sul") && texts.contains("R$ 3.000,00"));
    }

    /** On a device in English the amount typed, $250.75, is posted as 250.75 (InsertVerbaDiaria). */
    @Test
    public void budgetAddedToATeamMemberIsPostedAsTyped() throws Exception {
        // Set before the screen opens, so the amount field formats in US style, as "$250.75" below
        // shows.
        java.util.Locale.setDefault(java.util.Locale.US);
        VerbaPedidoActivity verba = PedidoPath.openSub(path.openPedidos(), "Verba", VerbaPedidoActivity.class);
        br.com.obtarix.start.StartPath.waitFor(() -> PedidoPath.texts(verba).contains("Vendedora Sul"), "budgets");
        View linha = PedidoPath.row(verba.getRecyclerView(), "Vendedora Sul");
        linha.findViewById(R.id.item_recycler_view_adapter_pedido_verba_usuario_verba_detalhade_ll).performClick();
        // With null, any showing MaterialDialog counts, which here is the team dialog the row's
        // tap opens.
        Dialog equipe = PedidoPath.dialog(null);
        // A height above zero shows the card is laid out and visible before it is clicked.
        assertTrue(equipe.findViewById(R.id.activity_layout_card_view_action_one).getHeight() > 0);
        equipe.findViewById(R.id.activity_layout_card_view_action_one).performClick();
        MaterialDialog detalhe = (MaterialDialog) PedidoPath.dialog(equipe);
        assertTrue(detalhe.findViewById(R.id.dialog_add_verba_tipo_verba_ll).getHeight() > 0);
        detalhe.findViewById(R.id.dialog_add_verba_tipo_verba_ll).performClick();
        MaterialDialog tipos = (MaterialDialog) PedidoPath.dialog(detalhe);
        PedidoPath.tap(tipos.getRecyclerView(), "Bonificação");
        // The type list is closed by hand after the choice so the detail dialog can be used again.
        tipos.dismiss();
        detalhe.findViewById(R.id.dialog_add_verba_verba_ll).performClick();
        MaterialDialog valor = (MaterialDialog) PedidoPath.dialog(tipos);
        // The field reads typed digits as cents: "25075" becomes 250.75, shown as "$250.75".
        valor.getInputEditText().setText("25075");
        assertEquals("$250.75", valor.getInputEditText().getText().toString());
        br.com.obtarix.start.StartPath.positive(valor);
        br.com.obtarix.start.StartPath.positive(detalhe);
        // The dialog that opens after the amount is a final confirmation, and its positive button
        // sends the post.
        br.com.obtarix.start.StartPath.positive(PedidoPath.dialog(valor));
        // The table is created only when the post arrives, so its existence marks the request as
        // done.
        br.com.obtarix.start.StartPath.waitFor(() -> path.startPath.getServer().getTables().exists("VerbaDiaria"), "the budget on the server");
        JsonObject posted = path.startPath.getServer().getTables().rows("VerbaDiaria").get(0).getAsJsonObject();
        assertEquals(250.75, posted.get("Valor").getAsDouble(), 0.001);
        // 2 is the user id of the team member whose row was tapped, not of the logged-in user.
        assertEquals(2, posted.get("IdUsuario").getAsInt());
    }
}
