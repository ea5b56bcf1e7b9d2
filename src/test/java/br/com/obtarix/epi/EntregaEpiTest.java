package br.com.obtarix.epi;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.RespostaMidiaEPIQuestionarioResposta;
import br.com.obtarix.epi.view.EpiActivity;
import br.com.obtarix.epi.view.EpiFormularioActivity;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deliver protective equipment. Home tile "EPI" → the user's available items (gloves and
 * goggles; the helmet already received is in the other tab) → the gloves → the delivery form
 * (condition check and the employee's signature). Sending an unanswered form is refused; once
 * answered and signed, the signature image (InsertImagemFuncionalidadeIndicador) and the answers
 * (InsertRespostaMidiaEPI) reach the server, and the reloaded list shows the gloves received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class EntregaEpiTest {

    private StartPath startPath;
    private EpiActivity epi;
    private android.content.Intent formIntent;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void deliveryWithSignatureIsSent() throws Exception {
        EpiFormularioActivity form = openGlovesForm();

        // Mistake: sent before answering.
        form.findViewById(R.id.activity_layout_card_view).performClick();
        StartPath.positive(StartPath.waitForDialogText("Existem campo(s) obrigatório(s) não preenchido(s)."));
        assertEquals(null, startPath.getServer().getTables().rows("RespostaMidiaEPI"));

        answerAndSign(form);
        form.findViewById(R.id.activity_layout_card_view).performClick();
        Dialog sucesso = shown("Sucesso");
        StartPath.positive(sucesso);
        assertTrue(form.isFinishing());
        assertEquals(152, shadowOf(form).getResultCode());

        JsonArray imagens = startPath.getServer().getTables().rows("ImagemFuncionalidadeIndicador");
        assertEquals(1, imagens.size());
        assertEquals(7002, imagens.get(0).getAsJsonObject().get("IdTipoIndicador").getAsInt());
        JsonArray respostas = startPath.getServer().getTables().rows("RespostaMidiaEPI");
        assertEquals(1, respostas.size());
        JsonObject resposta = respostas.get(0).getAsJsonObject();
        assertEquals(7001, resposta.get("IdEstoqueEPI").getAsInt());
        assertEquals(1, resposta.get("IdUsuario").getAsInt());
        assertEquals(resposta.get("GUID").getAsString(), imagens.get(0).getAsJsonObject().get("ObjetoGUID").getAsString());
        JsonArray lista = resposta.getAsJsonArray("ListaRespostaMidiaEPIQuestionarioResposta");
        assertEquals(2, lista.size());
        for (int i = 0; i < lista.size(); i++) {
            JsonObject item = lista.get(i).getAsJsonObject();
            if (item.get("IdQuestionario").getAsInt() == 7001) assertEquals(7001, item.get("IdCriterio").getAsInt());
            else assertEquals(7002, item.get("IdQuestionario").getAsInt());
        }

        // Back on the list, reloaded: the gloves have left "Disponível" for "Recebido".
        shadowOf(epi).receiveResult(formIntent, 152, null);
        RecyclerView itens = epi.getRecyclerView();
        StartPath.waitFor(() -> itens.getAdapter().getItemCount() == 1, "the gloves delivered");
        epi.getTabStyle().getTabAt(1).view.performClick();
        StartPath.waitFor(() -> {
            StartPath.layout(itens, 2000);
            return StartPath.findText(itens, "Capacete") != null;
        }, "received items");
        assertNotNull(StartPath.texts(itens).toString(), StartPath.findText(itens, "Luva de proteção"));

        // A received item tells its date as the list shows it, not the server's raw form.
        View capacete = StartPath.findText(itens, "Capacete");
        while (capacete.getParent() != itens) capacete = (View) capacete.getParent();
        capacete.findViewById(R.id.item_recycler_adapter_epi_next_arrow_ll).performClick();
        assertNotNull(StartPath.waitForDialogText("Recebido em 20/11/2026"));
    }

    /**
     * Without connection to the server the delivery is not reported as sent: an alert tells it and
     * the form stays open; sent again once the server answers, it goes.
     */
    @Test
    public void deliveryWithoutConnectionCanBeSentAgain() throws Exception {
        EpiFormularioActivity form = openGlovesForm();
        answerAndSign(form);

        String servidor = System.getProperty(HostSetting.PROPERTY);
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:9");
        Dialog alerta;
        try {
            form.findViewById(R.id.activity_layout_card_view).performClick();
            alerta = shown("Alerta!");
        } finally {
            System.setProperty(HostSetting.PROPERTY, servidor);
        }
        StartPath.positive(alerta);
        assertFalse(form.isFinishing());
        assertEquals(null, startPath.getServer().getTables().rows("RespostaMidiaEPI"));

        form.findViewById(R.id.activity_layout_card_view).performClick();
        StartPath.positive(shown("Sucesso"));
        assertTrue(form.isFinishing());
        assertEquals(1, startPath.getServer().getTables().rows("ImagemFuncionalidadeIndicador").size());
        assertEquals(1, startPath.getServer().getTables().rows("RespostaMidiaEPI").size());
    }

    /** A smile question shows its title and answers side by side, and the one tapped is kept for the item. */
    @Test
    public void smileQuestionIsShownAndAnswered() throws Exception {
        for (JsonElement pergunta : startPath.getServer().getTables().rows("Questionario")) {
            if (pergunta.getAsJsonObject().get("Id").getAsInt() == 7001) pergunta.getAsJsonObject().addProperty("IdTipoQuestionario", 527);
        }
        EpiFormularioActivity form = openGlovesForm();
        VisitPath.layout(form.getRecyclerView());
        assertNotNull(StartPath.findText(form.getRecyclerView(), "Material em boas condições?"));
        VisitPath.tapRow(form.getRecyclerView().findViewById(R.id.item_recycler_adapter_questionario_recycler_view), "Não");
        StartPath.waitFor(() -> {
            for (RespostaMidiaEPIQuestionarioResposta resposta : ObtarixApplication.getDaoSession().getRespostaMidiaEPIQuestionarioRespostaDao().loadAll()) {
                if (Integer.valueOf(7001).equals(resposta.getIdQuestionario()) && Integer.valueOf(7002).equals(resposta.getIdCriterio())) return true;
            }
            return false;
        }, "smile answer stored");
    }

    /** Main screen → "EPI" → the available items (gloves and goggles) → the gloves' delivery form. */
    private EpiFormularioActivity openGlovesForm() {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "EPI");
        epi = StartPath.start(EpiActivity.class, StartPath.waitForStart(main, EpiActivity.class));
        final RecyclerView itens = epi.getRecyclerView();
        StartPath.waitFor(() -> itens.getAdapter() != null && itens.getAdapter().getItemCount() == 2, "available items");
        StartPath.layout(itens, 2000);
        assertTrue(StartPath.texts(itens).toString(), StartPath.texts(itens).contains("Óculos de segurança"));

        View luva = StartPath.findText(itens, "Luva de proteção");
        while (luva.getParent() != itens) luva = (View) luva.getParent();
        luva.findViewById(R.id.item_recycler_adapter_epi_next_arrow_ll).performClick();
        formIntent = StartPath.waitForStart(epi, EpiFormularioActivity.class);
        EpiFormularioActivity form = StartPath.start(EpiFormularioActivity.class, formIntent);
        final RecyclerView perguntas = form.getRecyclerView();
        StartPath.waitFor(() -> perguntas.getAdapter() != null && perguntas.getAdapter().getItemCount() == 2, "questions");
        assertEquals(View.GONE, form.getCircleProgressView().getVisibility());
        return form;
    }

    /** The condition check answered "Sim" and the employee's signature drawn. */
    private static void answerAndSign(EpiFormularioActivity form) {
        RecyclerView perguntas = form.getRecyclerView();
        VisitPath.tapRow(perguntas, "Material em boas condições?");
        MaterialDialog criterios = latest(null);
        VisitPath.tapRow(criterios.getRecyclerView(), "Sim");

        VisitPath.tapRow(perguntas, "Assinatura do colaborador");
        MaterialDialog assinatura = latest(criterios);
        View pad = assinatura.getWindow().getDecorView();
        // A small pad: the test's bitmaps are stored uncompressed, and the signature is read back
        // from the database before it is sent.
        pad.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 360, 400);
        StartPath.idle();
        StartPath.sign(pad.findViewById(R.id.dialog_signature_gesture_overlay_view));
        StartPath.positive(assinatura);
    }

    /** A shown dialog with the text (a task's progress dialog may be on top of it). */
    private static Dialog shown(String text) {
        final Dialog[] found = new Dialog[1];
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && StartPath.findText(dialog.getWindow().getDecorView(), text) != null) found[0] = dialog;
            }
            return found[0] != null;
        }, "a dialog showing " + text + " " + texts());
        return found[0];
    }

    private static String texts() {
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) out.append(StartPath.texts(dialog.getWindow().getDecorView()));
        }
        return out.toString();
    }

    /** The newest shown MaterialDialog other than the given one. */
    private static MaterialDialog latest(Dialog before) {
        final MaterialDialog[] found = new MaterialDialog[1];
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof MaterialDialog && dialog != before && dialog.isShowing()) found[0] = (MaterialDialog) dialog;
            }
            return found[0] != null;
        }, "dialog");
        assertNotNull(found[0]);
        return found[0];
    }
}
