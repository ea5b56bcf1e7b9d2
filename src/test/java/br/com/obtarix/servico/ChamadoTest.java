/*
 * Exercises the ticket screens of the SERVICOS tab and checks what the server's Chamado,
 * ChamadoAnexo and ChamadoHistorico tables receive. chamados opens the list and waits for its two
 * tickets, and open taps one of them into the messages screen, which also serves new tickets.
 * Refusals are read from the latest toast, and sends are confirmed by polling the tables. pickFile
 * answers the screen's pending chooser request, so it must come right after the tap that starts
 * the chooser. The dialog helpers wait on a dialog by its text, on one newer than a given dialog,
 * or for every progress dialog to close.
 */
package br.com.obtarix.servico;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.servico.view.chamado.view.ChamadoActivity;
import br.com.obtarix.servico.view.chamado.view.ChamadoMensagemActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SERVICOS tab's "Chamados" lists the user's tickets (ServicoTask 127); the add button
 * opens a new ticket, which is described, typed, given attachments and sent (129, InsertChamado and
 * InsertChamadoAnexo); an open ticket shows its history (314) and takes an answer (317,
 * InsertChamadoHistorico).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class ChamadoTest {

    private StartPath startPath;
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    /**
     * Gives an empty array when the table has no rows or reading fails, so size polls simply keep
     * waiting.
     */
    private JsonArray rows(String table) {
        try {
            JsonArray rows = startPath.getServer().getTables().rows(table);
            return rows == null ? new JsonArray() : rows;
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    private ChamadoActivity chamados() {
        final ChamadoActivity chamados = ServicoPath.open(main, "Chamados", ChamadoActivity.class);
        StartPath.waitFor(() -> chamados.getRecyclerView().getAdapter() != null
                && chamados.getRecyclerView().getAdapter().getItemCount() == 2, "tickets listed");
        return chamados;
    }

    /** The file picker of the attachment dialog returns the file. */
    private static void pickFile(ChamadoMensagemActivity tela, File file) {
        // Takes the next activity-for-result the screen started, which must be a chooser, and
        // answers it with RESULT_OK and the file's URI as a picker would.
        ShadowActivity.IntentForResult chooser = shadowOf(tela).getNextStartedActivityForResult();
        assertNotNull("file chooser", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(tela).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        StartPath.idle();
    }

    /** Waits until a dialog showing the text is up (the reloads' progress dialogs may come after it). */
    private static MaterialDialog shown(String text) {
        // All shown dialogs are scanned, not just the latest, so a progress dialog opened
        // afterwards does not hide the match. The last match wins and is kept in a one-element
        // array for the lambda.
        final MaterialDialog[] found = new MaterialDialog[1];
        StartPath.waitFor(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof MaterialDialog && dialog.isShowing()
                        && StartPath.findText(dialog.getWindow().getDecorView(), text) != null) found[0] = (MaterialDialog) dialog;
            }
            return found[0] != null;
        }, "a dialog showing " + text);
        return found[0];
    }

    /** Waits until the screen's background work is done (no progress dialog up). */
    private static void loaded() {
        // Returns false while any ProgressDialog is showing, so the poll only ends when all of
        // them have closed.
        StartPath.waitFor(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) return false;
            }
            return true;
        }, "background work done");
    }

    /** Waits for the attachments dialog the picked file reopens. */
    private static MaterialDialog anexos(MaterialDialog before) {
        final MaterialDialog[] dialog = new MaterialDialog[1];
        StartPath.waitFor(() -> {
            android.app.Dialog latest = ShadowDialog.getLatestDialog();
            // Only a showing MaterialDialog other than before counts, so after a second pick the
            // old dialog is not taken for the reopened one; null accepts the first showing one.
            if (latest instanceof MaterialDialog && latest != before && latest.isShowing()) dialog[0] = (MaterialDialog) latest;
            return dialog[0] != null;
        }, "attachments dialog");
        return dialog[0];
    }

    /** Scrolls the horizontal list, as the user swipes it, to the item showing the text, and returns the item. */
    private static View scrollTo(RecyclerView list, String text) {
        View row = null;
        // Each position is scrolled into view and laid out in turn, because only visible items
        // have views. The loop stops at the first item showing the text or when the adapter's
        // items run out.
        for (int position = 0; row == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            VisitPath.layout(list);
            row = StartPath.findText(list, text);
        }
        assertNotNull(StartPath.texts(list).toString(), row);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    @Test
    public void newTicketIsSentWithItsAttachments() throws Exception {
        ChamadoActivity chamados = chamados();
        chamados.findViewById(R.id.app_base_default_layout_floating_action_layout).performClick();
        final ChamadoMensagemActivity tela = StartPath.start(ChamadoMensagemActivity.class,
                StartPath.waitForStart(chamados, ChamadoMensagemActivity.class));
        final RecyclerView tipos = tela.findViewById(R.id.activity_chamado_mensagem_recycler_view_tipo_chamado);
        // The new ticket screen offers two ticket types, which must be loaded before one can be
        // chosen.
        StartPath.waitFor(() -> tipos.getAdapter() != null && tipos.getAdapter().getItemCount() == 2, "ticket types");

        // sent without a description: refused
        tela.findViewById(R.id.activity_chamado_mensagem_fab).performClick();
        StartPath.idle();
        assertEquals("Descreva o chamado...", ShadowToast.getTextOfLatestToast());

        ((TextView) tela.findViewById(R.id.activity_chamado_mensagem_text_input_edit_text)).setText("Relatório não abre no tablet");
        // described but without a type: refused
        tela.findViewById(R.id.activity_chamado_mensagem_fab).performClick();
        StartPath.idle();
        assertEquals("Qual tipo do Chamado...", ShadowToast.getTextOfLatestToast());
        // Choosing "Suporte" sets the type the server row must carry as IdTipoChamado 6003.
        scrollTo(tipos, "Suporte").performClick();

        // Two temporary text files serve as attachments; the first one's content is read back from
        // the server at the end.
        File log = File.createTempFile("log", ".txt");
        Files.write(log.toPath(), "erro ao abrir relatório".getBytes(StandardCharsets.UTF_8));
        File print = File.createTempFile("tela", ".txt");
        Files.write(print.toPath(), "tela em branco".getBytes(StandardCharsets.UTF_8));
        scrollTo(tela.findViewById(R.id.activity_chamado_mensagem_recycler_view_anexo), "Arquivo")
                .findViewById(R.id.item_recycler_view_adapter_evidencia_ll).performClick();
        pickFile(tela, log);
        // The picked file reopens the attachments dialog with one entry. Its neutral button starts
        // another pick, and anexos(anexos) waits for a dialog other than that one, which then
        // lists two files.
        MaterialDialog anexos = anexos(null);
        assertEquals(1, anexos.getRecyclerView().getAdapter().getItemCount());
        // the dialog's add button picks one more file
        anexos.getActionButton(DialogAction.NEUTRAL).performClick();
        StartPath.idle();
        pickFile(tela, print);
        anexos = anexos(anexos);
        assertEquals(2, anexos.getRecyclerView().getAdapter().getItemCount());
        anexos.getActionButton(DialogAction.NEGATIVE).performClick();

        tela.findViewById(R.id.activity_chamado_mensagem_fab).performClick();
        // ChamadoAnexo reaches three rows and Chamado three, so the new ticket is index 2 and its
        // two attachments are indexes 1 and 2. Each attachment's GUIDChamado must equal the
        // ticket's GUID.
        StartPath.waitFor(() -> rows("ChamadoAnexo").size() == 3, "attachments on the server");
        JsonArray enviados = rows("Chamado");
        assertEquals(3, enviados.size());
        String chamado = enviados.get(2).toString();
        assertTrue(chamado, chamado.contains("Relatório não abre no tablet"));
        assertEquals(6003, enviados.get(2).getAsJsonObject().get("IdTipoChamado").getAsInt());
        String guid = enviados.get(2).getAsJsonObject().get("GUID").getAsString();
        for (int i = 1; i < 3; i++) {
            assertEquals(guid, rows("ChamadoAnexo").get(i).getAsJsonObject().get("GUIDChamado").getAsString());
        }
        // NomeArquivo holds the file content in Base64, and the MIME decoder also tolerates line
        // breaks in it; the first attachment must decode to the log text.
        String conteudo = new String(java.util.Base64.getMimeDecoder().decode(
                rows("ChamadoAnexo").get(1).getAsJsonObject().get("NomeArquivo").getAsString()), StandardCharsets.UTF_8);
        assertEquals("erro ao abrir relatório", conteudo);
        // The success dialog names the new ticket number, and confirming it finishes the screen.
        MaterialDialog info = shown("Chamado registrado com sucesso - Nº 8003");
        info.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(tela.isFinishing());
    }

    /** Taps the ticket with the number in the list: its messages screen. */
    private static ChamadoMensagemActivity open(ChamadoActivity chamados, String numero) {
        RecyclerView lista = chamados.getRecyclerView();
        VisitPath.layout(lista);
        View linha = StartPath.findText(lista, numero);
        assertNotNull(StartPath.texts(lista).toString(), linha);
        while (linha.getParent() != lista) linha = (View) linha.getParent();
        // The click goes to the card control of the list's direct child that holds the ticket
        // number.
        linha.findViewById(R.id.item_recycler_adapter_chamado_status_card_view_ll).performClick();
        return StartPath.start(ChamadoMensagemActivity.class, StartPath.waitForStart(chamados, ChamadoMensagemActivity.class));
    }

    @Test
    public void openTicketShowsItsHistoryAndTakesAnAnswer() {
        final ChamadoMensagemActivity tela = open(chamados(), "8001");
        final RecyclerView historico = tela.findViewById(R.id.activity_chamado_mensagem_recycler_view_mensagem_chamado);
        // Ticket 8001 shows two history entries, and after the empty answer ChamadoHistorico still
        // holds its two rows.
        StartPath.waitFor(() -> historico.getAdapter() != null && historico.getAdapter().getItemCount() == 2, "history");

        // an empty answer is refused
        tela.findViewById(R.id.activity_chamado_mensagem_fab).performClick();
        StartPath.idle();
        assertEquals("Descreva o chamado...", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows("ChamadoHistorico").size());

        // a picture from the gallery goes with the answer
        scrollTo(tela.findViewById(R.id.activity_chamado_mensagem_recycler_view_anexo), "Galeria")
                .findViewById(R.id.item_recycler_view_adapter_evidencia_ll).performClick();
        // For the gallery, the attachments dialog opens first and its neutral button starts an
        // ACTION_GET_CONTENT request. That request is answered with a PNG from the project's
        // server data.
        anexos(null).getActionButton(DialogAction.NEUTRAL).performClick();
        StartPath.idle();
        ShadowActivity.IntentForResult galeria = shadowOf(tela).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, galeria.intent.getAction());
        shadowOf(tela).receiveResult(galeria.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("stubs/server/data/files/img/usuario.png").getAbsoluteFile())));
        // The picked image is handled while a progress dialog is up, so sending waits until none
        // is showing.
        loaded();

        ((TextView) tela.findViewById(R.id.activity_chamado_mensagem_text_input_edit_text)).setText("Segue o registro do aparelho.");
        tela.findViewById(R.id.activity_chamado_mensagem_fab).performClick();
        StartPath.waitFor(() -> rows("ChamadoHistorico").size() == 3, "answer on the server");
        StartPath.waitFor(() -> rows("ChamadoAnexo").size() == 2, "picture on the server");
        // The attachment is tied to ticket 8001 through GUIDChamado "chamado-8001", and the new
        // history row carries IdChamado 8001.
        assertEquals("chamado-8001", rows("ChamadoAnexo").get(1).getAsJsonObject().get("GUIDChamado").getAsString());
        // the picture is sent resized as JPEG
        byte[] foto = java.util.Base64.getDecoder().decode(rows("ChamadoAnexo").get(1).getAsJsonObject().get("NomeArquivo").getAsString());
        // FF D8 is the start-of-image marker every JPEG opens with, so the PNG from the gallery
        // was re-encoded before upload.
        assertEquals((byte) 0xFF, foto[0]);
        assertEquals((byte) 0xD8, foto[1]);
        assertEquals(8001, rows("ChamadoHistorico").get(2).getAsJsonObject().get("IdChamado").getAsInt());
        // After the send the history shows three entries and the input is cleared for the next
        // answer.
        StartPath.waitFor(() -> historico.getAdapter().getItemCount() == 3, "answer in the history");
        assertEquals("", ((TextView) tela.findViewById(R.id.activity_chamado_mensagem_text_input_edit_text)).getText().toString());
    }

    @Test
    public void closedTicketTakesNoAnswerNorAttachment() {
        // Ticket 7990 has no history, and its screen must show the empty text and hide the answer
        // area, the attachment list and the type list.
        final ChamadoMensagemActivity tela = open(chamados(), "7990");
        final TextView vazio = tela.findViewById(R.id.activity_chamado_mensagem_app_compat_text_view_empty);
        StartPath.waitFor(() -> "Não há chamado histórico.".equals(vazio.getText().toString()), "empty history");
        assertEquals(View.GONE, tela.findViewById(R.id.activity_chamado_mensagem_rl).getVisibility());
        // isShown is checked instead of the input's own visibility, because the input may be
        // hidden through a parent that is gone.
        assertEquals(false, tela.findViewById(R.id.activity_chamado_mensagem_text_input_edit_text).isShown());
        assertEquals(View.GONE, tela.findViewById(R.id.activity_chamado_mensagem_recycler_view_anexo).getVisibility());
        assertEquals(View.GONE, tela.findViewById(R.id.activity_chamado_mensagem_recycler_view_tipo_chamado).getVisibility());
    }
}
