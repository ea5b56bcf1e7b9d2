/*
 * Opens the "Metodologia" tile through ResultadosPath, then reads two methodologies in turn. Each
 * read opens a chip, checks its body text, marks it read and waits for the server's reading count.
 * The test then checks that every stored reading is marked read, belongs to user 1, and that
 * together the readings cover ids 5001 and 5002. The calls must run in order, because each one
 * waits for an exact running total.
 */
package br.com.obtarix.metodologia;

import android.view.View;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import br.com.obtarix.R;
import br.com.obtarix.metodologia.view.MetodologiaActivity;
import br.com.obtarix.resultados.ResultadosPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The "Metodologia" tile lists the methodologies downloaded with the structure; each one
 * opened and marked as read sends its reading (MetodologiaTask 295 InsertMetodologiaLeitura).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class MetodologiaTest {

    private ResultadosPath path;

    @Before
    public void setUp() throws Exception {
        path = new ResultadosPath();
    }

    @After
    public void tearDown() {
        path.stop();
    }

    /**
     * lidas is the total number of readings expected on the server after this call, not a count
     * for this title: the first call passes 1 and the second passes 2.
     */
    private void read(MetodologiaActivity screen, String titulo, int lidas) {
        View root = screen.findViewById(android.R.id.content);
        StartPath.layout(root, 2400);
        View chip = StartPath.findText(root, titulo);
        assertNotNull(StartPath.texts(root).toString(), chip);
        chip.performClick();
        // Laid out again after the click so findText can reach the body text the click opened.
        StartPath.layout(root, 2400);
        // Only the two known titles are told apart: "Abordagem ao cliente" expects the greeting
        // text, and any other title expects the gondola text.
        assertNotNull(StartPath.texts(root).toString(), StartPath.findText(root, titulo.equals("Abordagem ao cliente")
                ? "Cumprimente, ouça a necessidade e apresente a campanha do mês."
                : "Produtos da marca na altura dos olhos, etiquetas de preço visíveis."));
        root.findViewById(R.id.item_recycler_view_adapter_metodologia_imagem_leitura_ll).performClick();
        // waitFor compares with ==, so a duplicate reading sent by one tap would overshoot the
        // total and the wait would never succeed.
        StartPath.waitFor(() -> path.rows("MetodologiaLeitura") == lidas, lidas + " readings on the server");
    }

    @Test
    public void readingsReachTheServer() throws Exception {
        MetodologiaActivity screen = path.openTile("Metodologia", MetodologiaActivity.class);
        read(screen, "Abordagem ao cliente", 1);
        read(screen, "Exposição na gôndola", 2);

        Set<Integer> lidas = new HashSet<>();
        for (JsonElement row : path.table("MetodologiaLeitura")) {
            assertTrue(row.toString(), row.getAsJsonObject().get("DocumentoLido").getAsBoolean());
            assertEquals(1, row.getAsJsonObject().get("IdUsuario").getAsInt());
            lidas.add(row.getAsJsonObject().get("IdMetodologia").getAsInt());
        }
        // Comparing sets checks which methodologies were read, regardless of the order of the
        // rows.
        assertEquals(new HashSet<>(java.util.Arrays.asList(5001, 5002)), lidas);
    }
}
