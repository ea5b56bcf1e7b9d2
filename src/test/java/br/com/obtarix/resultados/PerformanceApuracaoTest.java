/*
 * Checks two results screens by the texts their lists show after loading. Each test uses its own
 * ResultadosPath. The performance test goes from the team list to a member's screen by tapping a
 * row and starting the activity from the intent that tap fired. The apuração test opens its screen
 * directly from the sub-feature grid. Both tests wait for the adapter count before laying out and
 * reading texts, since texts reflect only the views bound at that time.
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

import br.com.obtarix.resultados.view.apuracao.ApuracaoActivity;
import br.com.obtarix.resultados.view.performance.PerformanceHierarquiaActivity;
import br.com.obtarix.resultados.view.performance.PerformanceUsuarioActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertTrue;

/**
 * "Meus resultados" → "Performance" lists the team (ResultadosTask 275) and a member's visits with
 * their performance (219); "Apuração" shows the server's figures per member (283).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class PerformanceApuracaoTest {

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
    public void memberPerformanceListsTheVisits() {
        PerformanceHierarquiaActivity equipe = path.openSub("Meus resultados", "Performance", PerformanceHierarquiaActivity.class);
        RecyclerView membros = equipe.getRecyclerView();
        // Both members must load before the tap, or tap would search a list with no matching row.
        StartPath.waitFor(() -> membros.getAdapter() != null && membros.getAdapter().getItemCount() == 2, "two team members");
        ResultadosPath.tap(membros, "Carlos Lima");

        // The team screen only fires the intent; the test builds the member's activity from it.
        PerformanceUsuarioActivity membro = StartPath.start(PerformanceUsuarioActivity.class,
                StartPath.waitForStart(equipe, PerformanceUsuarioActivity.class));
        RecyclerView visitas = membro.getRecyclerView();
        StartPath.waitFor(() -> visitas.getAdapter() != null && visitas.getAdapter().getItemCount() == 2, "the member's two visits");
        // A tall layout binds both visit rows so that texts sees them.
        StartPath.layout(visitas, 2400);
        List<String> texts = StartPath.texts(visitas);
        assertTrue(texts.toString(), texts.contains("Mercado Central") && texts.contains("Padaria Sol"));
    }

    @Test
    public void apuracaoShowsTheServersFigures() {
        ApuracaoActivity apuracao = path.openSub("Meus resultados", "Apuração", ApuracaoActivity.class);
        RecyclerView lista = apuracao.getRecyclerView();
        // One row is expected, yet it shows figures for two members.
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 1, "the apuração");
        StartPath.layout(lista, 2400);
        List<String> texts = StartPath.texts(lista);
        // Names and figures are checked against the whole list's text set, not row by row, so they
        // are paired by presence only.
        assertTrue(texts.toString(), texts.contains("Carlos Lima") && texts.contains("R$ 42.500,00"));
        assertTrue(texts.toString(), texts.contains("Bruna Alves") && texts.contains("72%"));
    }
}
