/*
 * Drives the team time-record approval flow end to end under Robolectric, against the fixture
 * server that StartPath starts for each test. Each test logs in through StartPath in setUp, goes
 * from the home tile to ApontamentoSubordinadoActivity and then to one member's
 * ApontamentoSubordinadoDetalheActivity, and checks both the screens and the rows the server
 * stored. The helpers share no state. tapDia opens a day, shown finds the justification or chooser
 * dialog, tipo, nota and enviar fill in and send it, and aprovacoes reads back what reached the
 * server's DeslocamentoAprovacao table.
 */
package br.com.obtarix.apontamento;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import br.com.obtarix.R;
import br.com.obtarix.apontamento.view.ApontamentoSubordinadoActivity;
import br.com.obtarix.apontamento.view.ApontamentoSubordinadoDetalheActivity;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The supervisor approves the team's time records. Home tile "Ponto da equipe" → the
 * team of the month → "Vendedora Sul" → her days → one day approved and one rejected, each with a
 * justification type and a note → InsertDeslocamentoAprovacao. Sending without the type is
 * refused and posts nothing; an already approved day opens no justification.
 */
@RunWith(RobolectricTestRunner.class)
public class ApontamentoEquipeTest {

    /**
     * Holds the fixture server and the app session for one test; it is created in setUp and
     * stopped in tearDown, so no server data carries over between tests.
     */
    private StartPath startPath;
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        // Every test starts on the main screen after a real login, so the home tile list is
        // already filled.
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    private JsonArray aprovacoes() {
        try {
            // Reads the server's stored rows. A missing table, or any failure while reading it,
            // counts as zero rows, which lets the test assert 0 before the first insert creates
            // the table.
            return startPath.getServer().getTables().exists("DeslocamentoAprovacao")
                    ? startPath.getServer().getTables().rows("DeslocamentoAprovacao") : new JsonArray();
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    /** Taps the day row showing the arrival time: the justification dialog, if the day is pending. */
    private static void tapDia(RecyclerView dias, String chegada) {
        // Lays the list out at a height of 2400 so that all three day rows are bound and can be
        // found, not only the first ones.
        StartPath.layout(dias, 2400);
        View row = StartPath.findText(dias, chegada);
        // The failure message lists the texts the list does show. The view found is a text inside
        // the row, so the loop below climbs to the list's direct child to reach the row's own tap
        // target.
        assertNotNull(StartPath.texts(dias).toString(), row);
        while (row.getParent() != dias) row = (View) row.getParent();
        // the day's tap target holds the day's data: a user can reach it
        assertTrue(row.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_ll).getHeight() > 0);
        row.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_detalhe_ll).performClick();
        StartPath.idle();
    }

    /** Waits until a shown dialog holds the text (a progress dialog may be drawn over it). */
    private static MaterialDialog shown(String text) {
        final MaterialDialog[] found = new MaterialDialog[1];
        // Scans every dialog shown so far and keeps the last one that is still showing and
        // contains the text; closed dialogs are skipped, and the wait retries until one matches.
        StartPath.waitFor(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog instanceof MaterialDialog
                        && StartPath.findText(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = (MaterialDialog) dialog;
                }
            }
            return found[0] != null;
        }, "a dialog showing " + text);
        return found[0];
    }

    private static void tipo(MaterialDialog justificativa, String nome) {
        // Opens the type chooser from the justification dialog, picks the row by name and
        // dismisses the chooser, so the justification dialog is the one left for nota and enviar.
        justificativa.findViewById(R.id.dialog_layout_apontamento_aprovacao_app_compat_text_view_tipo_deslocamento_aprovacao).performClick();
        MaterialDialog tipos = shown("Tipo Deslocamento");
        VisitPath.tapRow(tipos.getRecyclerView(), nome);
        tipos.dismiss();
    }

    private static void nota(MaterialDialog justificativa, String texto) {
        ((TextView) justificativa.findViewById(R.id.dialog_layout_apontamento_aprovacao_app_compat_text_input_edit_text)).setText(texto);
    }

    private static void enviar(MaterialDialog justificativa) {
        // Presses the dialog's send button and lets the main looper run, so any validation or
        // request starts before the caller checks the server.
        justificativa.findViewById(R.id.dialog_layout_apontamento_aprovacao_floating_action).performClick();
        StartPath.idle();
    }

    @Test
    public void subordinateDaysApprovedAndRejected() throws Exception {
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Ponto da equipe");
        final ApontamentoSubordinadoActivity equipe = StartPath.start(ApontamentoSubordinadoActivity.class,
                StartPath.waitForStart(main, ApontamentoSubordinadoActivity.class));
        StartPath.waitFor(() -> equipe.getRecyclerView().getAdapter() != null
                && equipe.getRecyclerView().getAdapter().getItemCount() == 2, "the team");
        // The progress bar must be hidden once the two members are listed, so loading ended
        // together with the list.
        assertEquals(View.GONE, equipe.getProgressBar().getVisibility());

        VisitPath.tapRow(equipe.getRecyclerView(), "Vendedora Sul");
        final ApontamentoSubordinadoDetalheActivity detalhe = StartPath.start(ApontamentoSubordinadoDetalheActivity.class,
                StartPath.waitForStart(equipe, ApontamentoSubordinadoDetalheActivity.class));
        final RecyclerView dias = detalhe.getRecyclerView();
        // This member has three days: 08:15 opens no dialog, while 08:05 and 09:40 are pending and
        // each open a justification below.
        StartPath.waitFor(() -> dias.getAdapter() != null && dias.getAdapter().getItemCount() == 3, "her days");

        // A day already approved opens no justification.
        tapDia(dias, "08:15");
        // Gives any dialog the tap might open time to appear before the check. The assertion fails
        // only if a showing dialog offers the Reprovado choice.
        StartPath.idle();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(!dialog.isShowing() || StartPath.findText(dialog.getWindow().getDecorView(), "Reprovado") == null);
        }

        tapDia(dias, "08:05");
        MaterialDialog primeiro = shown("Aprovado");
        // Selects the approve option of the justification; the first row sent must carry the
        // approved status.
        primeiro.findViewById(R.id.dialog_layout_apontamento_aprovacao_aprovado_ll).performClick();
        nota(primeiro, "Entrada confirmada com o cliente");
        // Mistake: no justification type chosen; nothing is sent.
        enviar(primeiro);
        // With no type chosen, the server table stays empty and the dialog stays open, so the user
        // can still complete it.
        assertEquals(0, aprovacoes().size());
        assertTrue(primeiro.isShowing());
        tipo(primeiro, "Esquecimento");
        enviar(primeiro);
        StartPath.waitFor(() -> aprovacoes().size() == 1, "first approval on the server");
        // The reloaded days show that day approved.
        StartPath.waitFor(() -> {
            StartPath.layout(dias, 2400);
            View dia = StartPath.findText(dias, "08:05");
            while (dia != null && dia.getParent() != dias) dia = (View) dia.getParent();
            return dia != null && StartPath.findText(dia, "Aprovado") != null;
        }, "the day approved");

        tapDia(dias, "09:40");
        MaterialDialog segundo = shown("Reprovado");
        // The second pending day takes the reject option, a different type and a note.
        segundo.findViewById(R.id.dialog_layout_apontamento_aprovacao_reprovado_ll).performClick();
        tipo(segundo, "Trabalho externo");
        nota(segundo, "Sem registro de visita");
        enviar(segundo);
        StartPath.waitFor(() -> aprovacoes().size() == 2, "second decision on the server");

        // Rows are read in insertion order, so index 0 is the approved 08:05 day and index 1 is
        // the rejected 09:40 day. The ids checked are those the test expects for each choice.
        JsonObject aprovado = aprovacoes().get(0).getAsJsonObject();
        assertEquals(2, aprovado.get("IdUsuario").getAsInt());
        assertEquals(6402, aprovado.get("IdTipoStatusAprovacao").getAsInt());
        assertEquals(6001, aprovado.get("IdTipoDeslocamentoAprovacao").getAsInt());
        assertEquals("20261201", aprovado.get("DataReferencia").getAsString());
        JsonObject reprovado = aprovacoes().get(1).getAsJsonObject();
        assertEquals(6401, reprovado.get("IdTipoStatusAprovacao").getAsInt());
        assertEquals(6002, reprovado.get("IdTipoDeslocamentoAprovacao").getAsInt());
        assertEquals("Sem registro de visita", reprovado.get("ObservacaoAprovacao").getAsString());
    }

    /** A team member without records in the month: the detail says so and closes on Ok. */
    @Test
    public void memberWithoutRecordsClosesTheDetail() throws Exception {
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Ponto da equipe");
        final ApontamentoSubordinadoActivity equipe = StartPath.start(ApontamentoSubordinadoActivity.class,
                StartPath.waitForStart(main, ApontamentoSubordinadoActivity.class));
        StartPath.waitFor(() -> equipe.getRecyclerView().getAdapter() != null
                && equipe.getRecyclerView().getAdapter().getItemCount() == 2, "the team");

        VisitPath.tapRow(equipe.getRecyclerView(), "Vendedor Norte");
        final ApontamentoSubordinadoDetalheActivity detalhe = StartPath.start(ApontamentoSubordinadoDetalheActivity.class,
                StartPath.waitForStart(equipe, ApontamentoSubordinadoDetalheActivity.class));
        // With no records, the detail screen raises an alert. Pressing its positive button must
        // finish the activity, while the empty-list text stays visible.
        StartPath.positive(shown("Alerta!"));
        assertTrue(detalhe.isFinishing());
        assertEquals(View.VISIBLE, detalhe.getTextViewEmpty().getVisibility());
    }
}
