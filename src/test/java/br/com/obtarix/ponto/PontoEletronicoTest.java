package br.com.obtarix.ponto;

import android.app.Activity;
import android.app.Dialog;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.view.face.FaceCameraActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Electronic time clock. Home tile "Ponto eletrônico" → entry → two intermediate stops
 * (lunch, technical visit) started and ended → exit through the face check the role's rule asks
 * for → every punch reaches the server with InsertDeslocamento.
 */
@RunWith(RobolectricTestRunner.class)
public class PontoEletronicoTest {

    private StartPath startPath;
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    static PontoActivity openPonto(BottomNavigationActivity main) {
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Ponto eletrônico");
        PontoActivity ponto = StartPath.start(PontoActivity.class, StartPath.waitForStart(main, PontoActivity.class));
        StartPath.idle();
        return ponto;
    }

    private JsonArray deslocamentos() {
        try {
            return startPath.getServer().getTables().exists("Deslocamento")
                    ? startPath.getServer().getTables().rows("Deslocamento") : new JsonArray();
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    private void waitForPosts(int count) {
        StartPath.waitFor(() -> deslocamentos().size() == count, count + " punches on the server");
        StartPath.positive(shown("Seu horário foi enviado com sucesso para nossos servidores!"));
    }

    /** Waits until a shown dialog holds the text (a later progress dialog may be on top of it). */
    static Dialog shown(String text) {
        final Dialog[] found = new Dialog[1];
        try {
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && StartPath.texts(dialog.getWindow().getDecorView()).toString().contains(text)) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        }, "a dialog showing " + text);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " " + dialogs());
        }
        return found[0];
    }

    static String dialogs() {
        StartPath.idle();
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            out.append(dialog.isShowing()).append(StartPath.texts(dialog.getWindow().getDecorView()));
        }
        return out.toString();
    }

    /** Grid tile of the stop type → "Tipo Apontamento" dialog → its row starts or ends the stop. */
    private void apontamento(PontoActivity ponto, String tipo) {
        VisitPath.tapRow(ponto.findViewById(R.id.activity_ponto_recycler_view_apontamento), tipo);
        MaterialDialog dialog = (MaterialDialog) shown("Tipo Apontamento");
        VisitPath.tapRow(dialog.getRecyclerView(), tipo);
        dialog.dismiss();
    }

    @Test
    public void dayWithStopsReachesTheServer() throws Exception {
        PontoActivity ponto = openPonto(main);
        assertFalse(ponto.findViewById(R.id.activity_ponto_date_time_saida_ll).isEnabled());

        ponto.findViewById(R.id.activity_ponto_date_time_entrada_ll).performClick();
        StartPath.positive(shown("horário de entrada?"));
        waitForPosts(1);
        assertEquals(ponto.findViewById(R.id.activity_ponto_date_time_entrada_ll), ponto.findViewById(R.id.item_recycler_adapter_ponto_time_hc_date).getParent());

        apontamento(ponto, "Almoço");
        waitForPosts(2);
        apontamento(ponto, "Almoço");
        waitForPosts(3);
        apontamento(ponto, "Visita técnica");
        waitForPosts(4);
        apontamento(ponto, "Visita técnica");
        waitForPosts(5);

        // The role's rule asks for the face check on exit: the face screen returns the action.
        ponto.findViewById(R.id.activity_ponto_date_time_saida_ll).performClick();
        StartPath.positive(shown("Validação Facial"));
        ShadowActivity.IntentForResult face = shadowOf(ponto).getNextStartedActivityForResult();
        assertNotNull(face);
        assertEquals(FaceCameraActivity.class.getName(), face.intent.getComponent().getClassName());
        shadowOf(ponto).receiveResult(face.intent, Activity.RESULT_OK,
                new Intent().putExtra(EnumKeyExtra.INTEGER.getValues(),
                        face.intent.getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0)));
        waitForPosts(6);

        // Entry, start/end of each stop, exit: all under the day's GUID.
        JsonArray rows = deslocamentos();
        int[][] expected = {{3400, 3500}, {3401, 3500}, {3401, 3501}, {3402, 3500}, {3402, 3501}, {3400, 3501}};
        String dia = rows.get(0).getAsJsonObject().get("GUID").getAsString();
        for (int i = 0; i < expected.length; i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            JsonObject local = row.getAsJsonArray("ListaLocalIntermediario").get(0).getAsJsonObject();
            assertEquals(dia, row.get("GUID").getAsString());
            assertEquals(1, row.get("IdUsuario").getAsInt());
            assertEquals(expected[i][0], local.get("IdTipoApontamento").getAsInt());
            assertEquals(expected[i][1], local.get("IdTipoLocalIntermediario").getAsInt());
        }
        assertFalse(ponto.findViewById(R.id.activity_ponto_date_time_saida_ll).isEnabled());
    }

    /** Month picker of the receipt and the payslip: the month (0-11) of 2026, then Ok. */
    private static void pickMonth(int month) {
        AlertDialog picker = (AlertDialog) StartPath.waitForDialog(null);
        ViewGroup pickers = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        pickers = (ViewGroup) pickers.getChildAt(pickers.getChildCount() - 1);
        ((NumberPicker) pickers.getChildAt(0)).setValue(month);
        ((NumberPicker) pickers.getChildAt(1)).setValue(2026);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartPath.idle();
    }

    /**
     * An occurrence sent without its note is refused ("Obrigatório") and posts nothing; with the
     * note it reaches InsertOcorrenciaPontoEletronico. The receipt lists the server's records of
     * the month, and the payslip of the picked month opens (a month without one says so).
     */
    @Test
    public void occurrenceReceiptAndPayslip() throws Exception {
        PontoActivity ponto = openPonto(main);

        ponto.findViewById(R.id.activity_ponto_eletronico_ocorrencia_ll).performClick();
        MaterialDialog ocorrencia = (MaterialDialog) shown("Nova Ocorrência");
        RecyclerView anteriores = (RecyclerView) ocorrencia.findViewById(R.id.dialog_add_ocorrencia_recycler_view);
        StartPath.layout(anteriores, 800);
        assertEquals(1, anteriores.getAdapter().getItemCount());
        TextView observacao = (TextView) ocorrencia.findViewById(R.id.dialog_add_ocorrencia_arquivo_text_input_edit_text_observacao);
        View enviar = ocorrencia.findViewById(R.id.dialog_add_ocorrencia_arquivo_enviar_ocorrencia_ll);
        enviar.performClick();
        StartPath.idle();
        assertEquals("Obrigatório", String.valueOf(observacao.getError()));
        assertEquals(1, startPath.getServer().getTables().rows("OcorrenciaPontoEletronico").size());

        observacao.setText("Esqueci de registrar a entrada");
        enviar.performClick();
        StartPath.waitFor(() -> {
            try {
                return startPath.getServer().getTables().rows("OcorrenciaPontoEletronico").size() == 2;
            } catch (Exception e) {
                return false;
            }
        }, "occurrence on the server");
        JsonObject nova = startPath.getServer().getTables().rows("OcorrenciaPontoEletronico").get(1).getAsJsonObject();
        assertEquals("Esqueci de registrar a entrada", nova.get("Observacao").getAsString());
        assertEquals(1, nova.get("IdUsuario").getAsInt());
        StartPath.waitFor(() -> !ocorrencia.isShowing(), "occurrence dialog closed");

        ponto.findViewById(R.id.activity_ponto_eletronico_comprovante_ll).performClick();
        pickMonth(12);
        MaterialDialog comprovante = (MaterialDialog) shown("Comprovante de Registro");
        StartPath.layout(comprovante.getRecyclerView(), 800);
        String recibo = StartPath.texts(comprovante.getRecyclerView()).toString();
        assertTrue(recibo, recibo.contains("2026-12-01") && recibo.contains("2026-12-02"));
        assertTrue(recibo, recibo.contains("Saída 17:30"));
        comprovante.dismiss();

        // December has a contract but no payslip; November's payslip opens.
        ponto.findViewById(R.id.activity_ponto_eletronico_holerite_ll).performClick();
        pickMonth(12);
        HoleritePontoEletronicoActivity holerite = StartPath.start(HoleritePontoEletronicoActivity.class, StartPath.waitForStart(ponto, HoleritePontoEletronicoActivity.class));
        StartPath.waitFor(holerite::isFinishing, "no payslip of December");
        assertEquals("Não há holerite do mês 12/2026.", ShadowToast.getTextOfLatestToast());
        ponto.findViewById(R.id.activity_ponto_eletronico_holerite_ll).performClick();
        pickMonth(11);
        HoleritePontoEletronicoActivity novembro = StartPath.start(HoleritePontoEletronicoActivity.class, StartPath.waitForStart(ponto, HoleritePontoEletronicoActivity.class));
        WebView web = novembro.findViewById(R.id.activity_tab_sign_web_view);
        StartPath.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, "the payslip page");
        assertEquals(startPath.getServer().getBaseUrl() + "/files/doc/termos-uso.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("Holerite novembro", ((br.com.obtarix.documento.model.DocumentoAssinatura) novembro.getIntent()
                .getParcelableExtra(EnumKeyExtra.DOCUMENTO_ASSINATURA.getValues())).getNome());
    }

    /** An occurrence saved without a file (no name, no Imagem) opens nothing when tapped; it must not crash. */
    @Test
    public void occurrenceWithoutFileIsTapped() throws Exception {
        // the stored occurrence as the app sends it when no file is picked
        JsonObject semArquivo = startPath.getServer().getTables().rows("OcorrenciaPontoEletronico").get(0).getAsJsonObject();
        semArquivo.remove("NomeArquivo");
        semArquivo.remove("Imagem");
        PontoActivity ponto = openPonto(main);

        ponto.findViewById(R.id.activity_ponto_eletronico_ocorrencia_ll).performClick();
        MaterialDialog ocorrencia = (MaterialDialog) shown("Nova Ocorrência");
        RecyclerView anteriores = (RecyclerView) ocorrencia.findViewById(R.id.dialog_add_ocorrencia_recycler_view);
        StartPath.layout(anteriores, 800);
        VisitPath.tapRow(anteriores, "Consulta médica");
        assertTrue(ocorrencia.isShowing());
    }

    /**
     * A punch the server does not confirm (an error page instead of its reply) is kept on the device
     * ("Gravado") and sent with InsertDeslocamento by the resend task (EnvioTask 59) when the
     * connection changes.
     */
    @Test
    public void unconfirmedEntryIsResentByTheResendTask() throws Exception {
        PontoActivity ponto = openPonto(main);
        ponto.findViewById(R.id.activity_ponto_date_time_entrada_ll).performClick();
        Dialog confirmacao = shown("horário de entrada?");
        // A gateway in the way answers with a page that is not the service's reply.
        System.setProperty(HostSetting.PROPERTY, startPath.getServer().getBaseUrl() + "/gateway");
        StartPath.positive(confirmacao);
        shown("aguardando conexão");
        assertEquals(0, deslocamentos().size());

        System.setProperty(HostSetting.PROPERTY, startPath.getServer().getBaseUrl());
        // the screen lists the kept entry (what the resend looks at) before the connection changes
        StartPath.waitFor(ponto::isStatusEmpty, "the entry kept on the device");
        // The main screen below stays resumed here (on a device it is paused), so its own resend may
        // post the entry too: the wait is for the kept entry, not for a count of rows.
        ponto.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StartPath.waitFor(() -> {
            for (com.google.gson.JsonElement row : deslocamentos()) {
                JsonArray locais = row.getAsJsonObject().getAsJsonArray("ListaLocalIntermediario");
                if (locais != null && locais.size() > 0
                        && locais.get(0).getAsJsonObject().get("IdTipoLocalIntermediario").getAsInt() == 3500) return true;
            }
            return false;
        }, "the kept entry on the server");
    }
}
