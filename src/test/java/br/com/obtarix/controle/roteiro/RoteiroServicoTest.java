package br.com.obtarix.controle.roteiro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.controle.roteiro.vew.ExecucaoServicoActivity;
import br.com.obtarix.controle.roteiro.vew.RoteiroServicoActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Home ROTEIRO → the user's route (downloaded with the structure) → check-in at a client
 * of the route → the route form. Sending before the required answers is refused; with both
 * answers, a photo taken with the camera and a signature drawn on the pad the check-out sends
 * the route answer (InsertRotaResposta), its photo and signature (InsertRotaImagemResposta).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
// real PNG/JPEG encoding: the legacy stand-in stores the signature's raw pixels, too big for one row
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoteiroServicoTest {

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

    private JsonArray enviadas() {
        return enviadas("RotaResposta");
    }

    private JsonArray enviadas(String table) {
        try {
            JsonArray rows = startPath.getServer().getTables().rows(table);
            return rows == null ? new JsonArray() : rows;
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    @Test
    public void roteiroExecutadoEEnviado() throws Exception {
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        RoteiroServicoActivity roteiro = rota(main);
        VisitPath.layout(roteiro.getRecyclerViewOne());
        assertTrue(roteiro.getRecyclerViewOne().getChildAt(0).getWidth() < roteiro.getRecyclerViewOne().getWidth() / 2);
        cliente(roteiro, "Mercado Bom Preço");
        VisitPath.check(roteiro);

        final ExecucaoServicoActivity execucao = StartPath.start(ExecucaoServicoActivity.class,
                StartPath.waitForStart(roteiro, ExecucaoServicoActivity.class));
        final RecyclerView perguntas = execucao.getRecyclerView();
        StartPath.waitFor(() -> perguntas.getAdapter() != null && perguntas.getAdapter().getItemCount() == 4, "route form");

        // nothing answered yet: the route is not sent
        execucao.getCardViewOneAction().performClick();
        StartPath.idle();
        assertEquals("Responda as perguntas obrigatórias.", ShadowToast.getTextOfLatestToast());

        VisitPath.layout(perguntas);
        View texto = perguntas.getChildAt(0).findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
        ((EditText) texto).setText("Troca do compressor");
        StartPath.idle();
        VisitPath.layout(perguntas);
        View sim = StartPath.findText(perguntas.getChildAt(1), "Sim");
        sim.performClick();
        StartPath.idle();

        // the photo question opens the camera; the picture is stored for the route answer
        VisitPath.tapRow(perguntas, "Foto do equipamento");
        VisitPath.takePhoto(execucao);
        StartPath.waitFor(() -> "1 imagem(ns) salva(s).".equals(ShadowToast.getTextOfLatestToast()), "photo stored");
        assertEquals(1, ObtarixApplication.getDaoSession().getRotaImagemRespostaDao().count());

        // the signature question opens the pad; Ok with nothing drawn stores nothing
        VisitPath.tapRow(perguntas, "Assinatura do cliente");
        MaterialDialog pad = (MaterialDialog) StartPath.waitForDialogText("Assinatura");
        pad.getActionButton(DialogAction.POSITIVE).performClick();
        StartPath.idle();
        assertEquals("Não há assinatura.", ShadowToast.getTextOfLatestToast());
        StartPath.sign(pad.getCustomView().findViewById(R.id.dialog_signature_gesture_overlay_view));
        pad.getActionButton(DialogAction.POSITIVE).performClick();
        StartPath.waitFor(() -> "Assinatura salva.".equals(ShadowToast.getTextOfLatestToast()), "signature stored");
        assertEquals(2, ObtarixApplication.getDaoSession().getRotaImagemRespostaDao().count());

        execucao.getCardViewOneAction().performClick();
        StartPath.idle();
        VisitPath.check(execucao);
        StartPath.waitFor(() -> enviadas().size() == 1, "route answer on the server");
        JsonObject enviada = enviadas().get(0).getAsJsonObject();
        assertEquals(4001, enviada.get("IdRota").getAsInt());
        String json = enviada.toString();
        assertTrue(json, json.contains("Troca do compressor") && json.contains("Sim"));
        // the photo follows on its own, tied to the route answer by its GUID
        // the photo (JPEG) and the signature (PNG) follow on their own, tied to the route answer by its GUID
        StartPath.waitFor(() -> enviadas("RotaImagemResposta").size() == 2, "route photo and signature on the server");
        String imagens = "";
        for (int i = 0; i < 2; i++) {
            JsonObject imagem = enviadas("RotaImagemResposta").get(i).getAsJsonObject();
            assertEquals(enviada.get("GUID").getAsString(), imagem.get("GUIDRota").getAsString());
            imagens += imagem.get("Imagem").getAsString().substring(0, 4) + " ";
        }
        assertTrue(imagens, imagens.contains("/9j/") && imagens.contains("iVBO"));
        // the posted signature holds the strokes drawn on the pad, in dark ink
        assertTrue(escuros(enviadas("RotaImagemResposta")) > 0);
        StartPath.waitFor(execucao::isFinishing, "route screen closed");
    }

    /** Dark pixels in the posted signature (the PNG among the posted pictures) where the strokes were drawn. */
    private static int escuros(JsonArray imagens) {
        int escuros = 0;
        for (int i = 0; i < imagens.size(); i++) {
            String imagem = imagens.get(i).getAsJsonObject().get("Imagem").getAsString();
            if (!imagem.startsWith("iVBO")) continue;
            byte[] png = Base64.decode(imagem, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
            // where StartPath.sign drew its two strokes on the pad
            for (int x = 20; x <= 290; x++) {
                for (int y = 60; y <= 120; y++) {
                    int c = bitmap.getPixel(x, y);
                    if (Color.alpha(c) > 128 && Color.red(c) + Color.green(c) + Color.blue(c) < 300) escuros++;
                }
            }
        }
        return escuros;
    }

    /** Home ROTEIRO → the route "Rota Centro" selected, its clients listed. */
    static RoteiroServicoActivity rota(BottomNavigationActivity main) {
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Roteiro");
        RoteiroServicoActivity roteiro = StartPath.start(RoteiroServicoActivity.class,
                StartPath.waitForStart(main, RoteiroServicoActivity.class));
        final RecyclerView rotas = roteiro.getRecyclerViewOne();
        StartPath.waitFor(() -> rotas.getAdapter() != null && rotas.getAdapter().getItemCount() == 1, "routes");
        VisitPath.tapRow(rotas, "Rota Centro");
        final RecyclerView clientes = roteiro.getRecyclerViewTwo();
        StartPath.waitFor(() -> clientes.getAdapter() != null && clientes.getAdapter().getItemCount() == 2, "clients of the route");
        return roteiro;
    }

    /** Taps the status area of the route client's row. */
    static void cliente(RoteiroServicoActivity roteiro, String nome) {
        RecyclerView clientes = roteiro.getRecyclerViewTwo();
        VisitPath.layout(clientes);
        View row = StartPath.findText(clientes, nome);
        assertNotNull(StartPath.texts(clientes).toString(), row);
        while (row.getParent() != clientes) row = (View) row.getParent();
        View status = row.findViewById(R.id.item_recycler_view_adapter_roteiro_service_cliente_status_ll);
        assertTrue(status.getHeight() > 0);
        status.performClick();
        StartPath.idle();
    }
}
