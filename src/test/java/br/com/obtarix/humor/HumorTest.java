package br.com.obtarix.humor;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.humor.view.HumorTimeLineActivity;
import br.com.obtarix.perfil.view.view.MenuActivity;
import br.com.obtarix.resultados.ResultadosPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Profile menu → "Humor" shows the server's mood history; a mood chosen in the dialog is
 * recorded on the server (EnvioTask 189 InsertHumor) and joins the history. Sending with no mood
 * chosen sends nothing.
 * When the day's question is open, the main screen asks it and leads to the same screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class HumorTest {

    private ResultadosPath path;

    @Before
    public void setUp() throws Exception {
        path = new ResultadosPath();
    }

    @After
    public void tearDown() {
        path.stop();
    }

    private void record(HumorTimeLineActivity screen, String humor, String observacao, int registros) {
        screen.findViewById(R.id.app_base_default_layout_floating_action_layout).performClick();
        Dialog dialog = StartPath.waitForDialogText("Como você está hoje?");
        View root = dialog.getWindow().getDecorView();
        RecyclerView opcoes = root.findViewById(R.id.dialog_humor_recycler_view);
        StartPath.layout(opcoes, 1200);
        if (registros == 1) {
            // No mood chosen yet: the dialog stays and nothing is sent.
            root.findViewById(R.id.dialog_humor_floating_action_button).performClick();
            StartPath.idle();
            assertTrue(dialog.isShowing());
            assertEquals(2, path.rows("HumorHistorico"));
        }
        ResultadosPath.tap(opcoes, humor);
        ((TextView) root.findViewById(R.id.dialog_humor_app_compat_edit_text)).setText(observacao);
        root.findViewById(R.id.dialog_humor_floating_action_button).performClick();
        StartPath.waitFor(() -> path.rows("HumorHistorico") == 2 + registros, registros + " moods on the server");
        // the history reloads behind its progress dialog before the user can tap again
        StartPath.waitFor(() -> screen.getRecyclerView().getAdapter().getItemCount() == 2 + registros, "the history reloaded");
    }

    /** With the day's question open (StatusHumor active, not answered) the main screen asks it (BottomTask 188). */
    @Test
    public void mainScreenAsksTheDaysQuestion() throws Exception {
        path.table("StatusHumor").get(0).getAsJsonObject().addProperty("Ativo", true);
        path.login();
        StartPath.positive(StartPath.waitForDialogText("Como você está hoje?"));
        HumorTimeLineActivity screen = StartPath.start(HumorTimeLineActivity.class,
                StartPath.waitForStart(path.main, HumorTimeLineActivity.class));
        record(screen, "Feliz", "", 1);
        assertEquals(6800, path.table("HumorHistorico").get(2).getAsJsonObject().get("IdTipoHumor").getAsInt());
    }

    @Test
    public void moodIsRecordedOnTheServer() throws Exception {
        path.login();
        MenuActivity menu = StartPath.openMenu(path.main);
        StartPath.tapMenuItem(menu, "Humor");
        HumorTimeLineActivity screen = StartPath.start(HumorTimeLineActivity.class,
                StartPath.waitForStart(menu, HumorTimeLineActivity.class));
        RecyclerView historico = screen.getRecyclerView();
        StartPath.waitFor(() -> historico.getAdapter() != null && historico.getAdapter().getItemCount() == 2, "two moods in the history");
        StartPath.layout(historico, 2000);
        List<String> texts = StartPath.texts(historico);
        assertTrue(texts.toString(), texts.contains("Feliz") && texts.contains("Triste"));

        record(screen, "Animado", "Meta batida", 1);
        record(screen, "Triste", "Chuva o dia todo", 2);
        // The history, reloaded, holds the user's own moods.
        StartPath.waitFor(() -> historico.getAdapter().getItemCount() == 4, "four moods in the history");
        StartPath.layout(historico, 3000);
        texts = StartPath.texts(historico);
        assertTrue(texts.toString(), texts.contains("Animado") && texts.contains("Chuva o dia todo"));

        JsonObject primeiro = path.table("HumorHistorico").get(2).getAsJsonObject();
        assertEquals(6801, primeiro.get("IdTipoHumor").getAsInt());
        assertEquals("Meta batida", primeiro.get("Observacao").getAsString());
        assertEquals(1, primeiro.get("IdUsuario").getAsInt());
        assertEquals(6804, path.table("HumorHistorico").get(3).getAsJsonObject().get("IdTipoHumor").getAsInt());
    }
}
