/*
 * Opens two results lists from the sub-feature grid and checks that the items the server returns
 * appear as text. Each test builds its own ResultadosPath and opens the screen with openSub. It
 * then waits until the adapter reports two items, lays the list out so the rows exist as views,
 * and searches the collected texts.
 */
package br.com.obtarix.resultados;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import br.com.obtarix.resultados.view.contribuicaoes.MinhasContribuicaoActivity;
import br.com.obtarix.resultados.view.timeline.TimeLineActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertTrue;

/**
 * "Meus resultados" → "Linha do tempo" and "Minhas contribuições" list the server's items
 * (ResultadosTask 41 SelectMinhaLinhaTempo, 43 SelectMinhasContribuicoes).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class TimeLineTest {

    private ResultadosPath path;

    @Before
    public void setUp() throws Exception {
        path = new ResultadosPath();
    }

    @After
    public void tearDown() {
        path.stop();
    }

    @Test
    public void timelineListsTheServersItems() {
        TimeLineActivity screen = path.openSub("Meus resultados", "Linha do tempo", TimeLineActivity.class);
        RecyclerView lista = screen.getRecyclerView();
        // The count is checked before layout; the text assertions then need the rows bound as
        // views.
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 2, "two timeline items");
        StartPath.layout(lista, 3000);
        List<String> texts = StartPath.texts(lista);
        assertTrue(texts.toString(), texts.contains("Visita ao Mercado Central concluída"));
        assertTrue(texts.toString(), texts.contains("Pedido PED-12 enviado"));
        // contains matches whole entries, so the date must appear as an entry of its own, apart
        // from the description.
        assertTrue(texts.toString(), texts.contains("11/12/2026"));
    }

    @Test
    public void contributionsListTheServersItems() {
        MinhasContribuicaoActivity screen = path.openSub("Meus resultados", "Minhas contribuições", MinhasContribuicaoActivity.class);
        RecyclerView lista = screen.getRecyclerView();
        // The same two-item wait as the timeline, so the texts below come from a fully loaded
        // list.
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 2, "two contributions");
        StartPath.layout(lista, 3000);
        List<String> texts = StartPath.texts(lista);
        assertTrue(texts.toString(), texts.contains("Sugestão do cliente Mercado Central"));
        assertTrue(texts.toString(), texts.contains("Visitar a Padaria Sol antes das 9h"));
    }
}
