/*
 * Two tests of the "Matinal" screen, each with its own PedidoPath. The first checks the month
 * header and the two team rows. The second gives every MetaMatinalDetalhado row on the server a
 * subcategory with one product before the screen opens. It then picks the second user, the
 * category and the product, and checks that the calendar dialog shows neither action card.
 */
package br.com.obtarix.pedido;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import br.com.obtarix.R;
import br.com.obtarix.pedido.view.matinal.MatinalDetalhadoActivity;
import br.com.obtarix.pedido.view.matinal.MatinalResumoActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The morning target. "Matinal" lists the team's targets of the month
 * (SelectMetaMatinalDetalhado, PedidoTask 382).
 */
@RunWith(RobolectricTestRunner.class)
public class MatinalTest {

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
    public void matinalListsTheTeamTargets() {
        SubFuncionalidadeActivity sub = path.openPedidos();
        MatinalDetalhadoActivity matinal = PedidoPath.openSub(sub, "Matinal", MatinalDetalhadoActivity.class);
        RecyclerView usuarios = matinal.findViewById(R.id.activity_matinal_recycler_view_usuario);
        StartPath.waitFor(() -> usuarios.getAdapter() != null, "team targets");
        // The expected header is the pt-BR name of the current month from the default calendar, so
        // the test follows the clock it runs under.
        assertEquals(new DateFormatSymbols(new Locale("pt", "BR")).getMonths()[Calendar.getInstance().get(Calendar.MONTH)],
                ((TextView) matinal.findViewById(R.id.activity_matinal_pedido_app_compat_text_view_mes)).getText().toString());
        assertEquals(2, usuarios.getAdapter().getItemCount());
        // The rows are laid out before their texts are read, since only laid-out rows can be
        // found.
        PedidoPath.layoutWide(usuarios);
        List<String> texts = StartPath.texts(usuarios);
        assertTrue(texts.toString(), texts.contains("Vendedor") && texts.contains("Vendedora Sul"));
    }

    /**
     * After the second user of the team is chosen, a product's calendar belongs to that user: it
     * offers no Meta or Enviar, which are only for the logged-in user's own goals.
     */
    @Test
    public void chosenUsersProductOffersNoGoalActions() throws Exception {
        // Each row gets the same ListaSubCategoria, so either user shows "Cafés" with "Café
        // Torrado 500g" and an empty ListaDias.
        for (JsonElement detalhado : path.startPath.getServer().getTables().rows("MetaMatinalDetalhado")) {
            detalhado.getAsJsonObject().add("ListaSubCategoria", JsonParser.parseString("[{\"IdSubCategoria\": 1, "
                    + "\"SubCategoria\": \"Cafés\", \"PorcentagemAtingidoMensal\": 50.0, \"PorcentagemAtingidoDiario\": 40.0, "
                    + "\"MetaMensal\": 100, \"MetaDiaria\": 5, \"VendaMensal\": 50.0, \"VendaDiaria\": 2.0, \"ListaProduto\": "
                    + "[{\"IdMetaMatinal\": 10, \"IdProduto\": 1, \"Produto\": \"Café Torrado 500g\", \"Valor\": 20.0, "
                    + "\"Sugestao\": 25.0, \"ListaDias\": []}]}]"));
        }
        SubFuncionalidadeActivity sub = path.openPedidos();
        MatinalDetalhadoActivity matinal = PedidoPath.openSub(sub, "Matinal", MatinalDetalhadoActivity.class);
        RecyclerView usuarios = matinal.findViewById(R.id.activity_matinal_recycler_view_usuario);
        StartPath.waitFor(() -> usuarios.getAdapter() != null, "team targets");
        RecyclerView categorias = matinal.findViewById(R.id.activity_matinal_recycler_view_subcategoria);
        RecyclerView produtos = matinal.findViewById(R.id.activity_matinal_recycler_view_sub_categoria_produto);
        // "Vendedor" is tapped first and "Vendedora Sul" second, so the second user ends up
        // chosen; the rows are laid out again before each tap.
        for (String usuario : new String[]{"Vendedor", "Vendedora Sul"}) {
            PedidoPath.layoutWide(usuarios);
            PedidoPath.row(usuarios, usuario).performClick();
            StartPath.idle();
        }
        PedidoPath.layoutWide(categorias);
        PedidoPath.row(categorias, "Cafés").performClick();
        StartPath.idle();
        // Tapping the product opens its calendar dialog.
        PedidoPath.tap(produtos, "Café Torrado 500g");
        Dialog calendario = PedidoPath.dialog(null);
        // Both goal action cards of the calendar must be hidden for the chosen user.
        assertFalse(calendario.findViewById(R.id.activity_layout_card_view_action_two).isShown());
        assertFalse(calendario.findViewById(R.id.activity_layout_card_view_action_one).isShown());
    }
}
