package br.com.obtarix.resultados;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import br.com.obtarix.resultados.view.efetividade.EfetividadeActivity;
import br.com.obtarix.resultados.view.timeline.TimeLineActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Rules the results screens rest on: an empty timeline from the server shows the empty state, not
 * a list (ResultadosTask 41 stores nothing for an empty page); the efetividade screen opens on the
 * justification tab (319) and says when there is nothing to justify.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class ResultadosBranchTest {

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
    public void emptyTimelineShowsTheEmptyState() throws Exception {
        while (path.table("MinhaLinhaTempo").size() > 0) path.table("MinhaLinhaTempo").remove(0);
        TimeLineActivity screen = path.openSub("Meus resultados", "Linha do tempo", TimeLineActivity.class);
        StartPath.waitFor(() -> screen.getTextViewEmpty().getVisibility() == View.VISIBLE, "the empty state");
        assertEquals(View.GONE, screen.getRecyclerView().getVisibility());
    }

    @Test
    public void efetividadeWithNothingToJustifySaysSo() {
        EfetividadeActivity screen = path.openSub("Meus resultados", "Efetividade", EfetividadeActivity.class);
        StartPath.waitFor(() -> screen.getTextViewEmpty().getVisibility() == View.VISIBLE, "the empty text");
        assertEquals("Não há dado(s) de efetividade.", screen.getTextViewEmpty().getText().toString());
        assertNotNull(StartPath.findText(screen.findViewById(android.R.id.content), "Não há dado(s) de efetividade."));
    }
}
