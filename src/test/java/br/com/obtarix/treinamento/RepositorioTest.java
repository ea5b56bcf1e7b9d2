/*
 * Opens the "Repositório" sub-feature through ResultadosPath and checks two flows on the same
 * screen. In the first tab's media list, tapping the "Abertura de pedido" thumbnail must start
 * YoutubePlayerActivity with that video's id. Then the tab strip is scrolled until "Documentos"
 * shows, and tapping it must switch the same media list to the single "Tabela de preços" item. The
 * abas and midias lists are looked up once and reused through both steps.
 */
package br.com.obtarix.treinamento;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.resultados.ResultadosPath;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.treinamento.view.RepositorioActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.view.player.YoutubePlayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The "Repositório" tile's sub-feature lists the repository's tabs (MaterialTask 286) and each
 * tab's media (285); a video plays in the video player screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class RepositorioTest {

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
    public void repositoryVideoOpensThePlayer() {
        RepositorioActivity repositorio = path.openSub("Repositório", "Repositório", RepositorioActivity.class);
        RecyclerView abas = repositorio.findViewById(R.id.activity_repositorio_recycler_view_tab);
        RecyclerView midias = repositorio.findViewById(R.id.app_base_default_layout_recycler_view);
        // The first tab starts with two videos in the media list.
        StartPath.waitFor(() -> midias.getAdapter() != null && midias.getAdapter().getItemCount() == 2, "the first tab's two videos");
        StartPath.layout(midias, 2400);
        List<String> texts = StartPath.texts(midias);
        assertTrue(texts.toString(), texts.contains("Como apresentar a campanha") && texts.contains("Abertura de pedido"));

        // findText returns the title view; the loop below climbs to the row that is a direct child
        // of midias, so the click reaches that row's thumbnail.
        View video = StartPath.findText(midias, "Abertura de pedido");
        while (video.getParent() != midias) video = (View) video.getParent();
        video.findViewById(R.id.item_recycler_folder_file_video_youtube_thumbnail).performClick();
        Intent player = StartPath.waitForStart(repositorio, YoutubePlayerActivity.class);
        // The player must receive the video id "pedido5002" under the VIDEO_ID key.
        assertEquals("pedido5002", player.getStringExtra(EnumKeyExtra.VIDEO_ID.getValues()));

        // The whole window is laid out again so the tab strip gets its size before it is searched.
        StartPath.layout(repositorio.getWindow().getDecorView(), 1920);
        assertNotNull(StartPath.texts(abas).toString(), StartPath.findText(abas, "Documentos"));
        // The tab strip scrolls sideways to the second tab.
        View aba = null;
        // Scrolls one position at a time and lays out at 300 after each scroll. It stops at the
        // first position where "Documentos" is found, or once every adapter position has been
        // tried.
        for (int position = 0; aba == null && position < abas.getAdapter().getItemCount(); position++) {
            abas.scrollToPosition(position);
            StartPath.layout(abas, 300);
            aba = StartPath.findText(abas, "Documentos");
        }
        assertNotNull(StartPath.texts(abas).toString(), aba);
        while (aba.getParent() != abas) aba = (View) aba.getParent();
        aba.performClick();
        // Re-laid on each check because the tab switch replaces the rows. A count of 1 plus the
        // document's title tells the new tab apart from the two videos.
        StartPath.waitFor(() -> {
            StartPath.layout(midias, 2400);
            return midias.getAdapter().getItemCount() == 1 && StartPath.findText(midias, "Tabela de preços") != null;
        }, "the documents tab");
        // The saved player intent must also build the player activity.
        assertNotNull(StartPath.start(YoutubePlayerActivity.class, player));
    }
}
