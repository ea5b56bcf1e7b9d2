/*
 * Checks the variable pay screen against the server's bonus records. Each test logs in, opens the
 * "Remuneração variável" tile, waits for the tab strip's adapter and lays the strip out wide
 * before reading its texts. The first test reads the default record's two indicators and amounts.
 * The second adds a second record with two other indicators before the screen opens, and expects
 * each of the four names exactly once.
 */
package br.com.obtarix.pedido;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.obtarix.pedido.view.remuneracaovariavel.RemuneracaoVariavelActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Pedidos → "Remuneração variável" shows the server's indicators (SelectBonusVendas,
 * PedidoTask 405): two indicators with their realised figures.
 */
@RunWith(RobolectricTestRunner.class)
public class RemuneracaoVariavelTest {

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
    public void variablePayShowsTheServerFigures() {
        SubFuncionalidadeActivity sub = path.openPedidos();
        RemuneracaoVariavelActivity screen = PedidoPath.openSub(sub, "Remuneração variável", RemuneracaoVariavelActivity.class);
        // The tab adapter is set after the server answers, so its presence marks the data as
        // loaded.
        StartPath.waitFor(() -> screen._recycler_view_tab.getAdapter() != null, "variable pay tabs");

        // A 4000-pixel width lets the horizontal RecyclerView lay out every tab, since only
        // laid-out children can be read for their texts.
        PedidoPath.layoutWide(screen._recycler_view_tab);
        List<String> texts = br.com.obtarix.start.StartPath.texts(screen._recycler_view_tab);
        assertTrue(texts.toString(), texts.contains("Volume") && texts.contains("Cobertura"));
        assertTrue(texts.toString(), texts.contains("R$ 800,00") && texts.contains("R$ 450,00"));
    }

    /** With two bonus records for the user, each indicator of each record shows once. */
    @Test
    public void twoBonusRecordsShowEachIndicatorOnce() throws Exception {
        com.google.gson.JsonArray rows = path.startPath.getServer().getTables().rows("BonusVendas");
        // A deep copy keeps the first record's indicator lists untouched while the second one's
        // are renamed.
        com.google.gson.JsonObject second = rows.get(0).getAsJsonObject().deepCopy();
        // A new Id keeps the copy apart from the original record, which has Id 1 here.
        second.addProperty("Id", 2);
        String[] nomes = {"Mix", "Positivação"};
        for (int i = 0; i < 2; i++) {
            com.google.gson.JsonObject bonus = second.getAsJsonArray("ListaBonusVendas").get(i).getAsJsonObject();
            com.google.gson.JsonObject realizado = second.getAsJsonArray("ListaRetornoRealizadoBonusVendas").get(i).getAsJsonObject();
            // Types 3 and 4 with the names "Mix" and "Positivação" set the copied indicators apart
            // from the first record's; the realised entry at the same index gets the same number
            // and name.
            bonus.addProperty("IdTipoIndicador", 3 + i);
            bonus.addProperty("Indicador", nomes[i]);
            realizado.addProperty("TipoPorcentagem", 3 + i);
            realizado.addProperty("Item", nomes[i]);
        }
        // Added before the screen is opened, so the screen's load includes both records.
        rows.add(second);

        SubFuncionalidadeActivity sub = path.openPedidos();
        RemuneracaoVariavelActivity screen = PedidoPath.openSub(sub, "Remuneração variável", RemuneracaoVariavelActivity.class);
        StartPath.waitFor(() -> screen._recycler_view_tab.getAdapter() != null, "variable pay tabs");

        PedidoPath.layoutWide(screen._recycler_view_tab);
        List<String> texts = StartPath.texts(screen._recycler_view_tab);
        for (String indicador : new String[]{"Volume", "Cobertura", "Mix", "Positivação"}) {
            // Four names once each means four tabs: "Volume" and "Cobertura" from the first
            // record, "Mix" and "Positivação" from the second, and no repeats.
            assertEquals(texts.toString(), 1, java.util.Collections.frequency(texts, indicador));
        }
        assertEquals(4, screen._recycler_view_tab.getAdapter().getItemCount());
    }
}
