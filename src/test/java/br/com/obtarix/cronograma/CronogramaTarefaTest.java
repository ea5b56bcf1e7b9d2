package br.com.obtarix.cronograma;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.cronograma.view.CronogramaActivity;
import br.com.obtarix.cronograma.view.CronogramaListActivity;
import br.com.obtarix.cronograma.view.CronogramaQuestionarioActivity;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A facilities schedule task. Home tile "Serviços" → the user's clients → the client's
 * schedule (two areas: the hall with one task, the restrooms with two) → the restrooms' first
 * task → its QR code. A wrong code is refused; the right one starts the task → the questionnaire
 * (criterion and photo). Sending it unanswered is refused; answered, the photo and the answers
 * reach the server and the schedule tells the task is done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class CronogramaTarefaTest {

    private StartPath startPath;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        // The support FileProvider keeps the paths of the first app data folder it saw in a static
        // cache; every test here has a new one (the camera's output file is in it).
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    private CronogramaListActivity cronograma;
    private RecyclerView ambientes;
    private Intent questionarioIntent;

    /** Main screen → "Serviços" → the client → its schedule. */
    private void openSchedule() {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Serviços");
        CronogramaActivity clientes = StartPath.start(CronogramaActivity.class, StartPath.waitForStart(main, CronogramaActivity.class));
        VisitPath.tapRow(clientes.findViewById(R.id.activity_cronograma_recycler_view), "Mercado Bom Preço");
        cronograma = StartPath.start(CronogramaListActivity.class, StartPath.waitForStart(clientes, CronogramaListActivity.class));
        ambientes = cronograma.findViewById(R.id.item_recycler_adapter_cronograma_list);
        StartPath.waitFor(() -> ambientes.getAdapter() != null && ambientes.getAdapter().getItemCount() == 2, "areas of the schedule");
    }

    /** The area's task → its QR code read → "Iniciar": the task's questionnaire. */
    private CronogramaQuestionarioActivity startTask(String ambiente, String qrCode) {
        VisitPath.tapRow(ambientes, ambiente);
        VisitPath.tapRow(latest(null).getRecyclerView(), qrCode);
        scan(cronograma, qrCode);
        StartPath.positive(latest(null));
        questionarioIntent = StartPath.waitForStart(cronograma, CronogramaQuestionarioActivity.class);
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        CronogramaQuestionarioActivity questionario = StartPath.start(CronogramaQuestionarioActivity.class, questionarioIntent);
        final RecyclerView perguntas = questionario.getRecyclerView();
        StartPath.waitFor(() -> perguntas.getAdapter() != null && perguntas.getAdapter().getItemCount() == 2, "questions of the task");
        return questionario;
    }

    /** The floor is clean ("Sim") and the area photographed. */
    private static void answer(CronogramaQuestionarioActivity questionario) throws Exception {
        RecyclerView perguntas = questionario.getRecyclerView();
        VisitPath.tapRow(perguntas, "Piso limpo?");
        VisitPath.tapRow(latest(null).getRecyclerView(), "Sim");
        VisitPath.tapRow(perguntas, "Foto do ambiente");
        VisitPath.takePhoto(questionario);
        StartPath.waitFor(() -> {
            try {
                return questionario.getPresenter().getRespostaFacilitiesCronogramaTarefa().getImagemFuncionalidadeIndicadorList(questionario.getPresenter().getAreaFuncionalidade()).size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, "photo kept");
    }

    @Test
    public void scheduledTaskIsAnsweredAndSent() throws Exception {
        openSchedule();

        // The restrooms: read the first task's QR code.
        VisitPath.tapRow(ambientes, "Banheiros");
        MaterialDialog tarefas = latest(null);
        assertTrue(StartPath.texts(tarefas.getRecyclerView()).toString(), StartPath.texts(tarefas.getRecyclerView()).contains("WC-02"));
        VisitPath.tapRow(tarefas.getRecyclerView(), "WC-01");

        // Mistake: another task's code.
        scan(cronograma, "HALL-01");
        MaterialDialog invalido = latest(tarefas);
        assertTrue(StartPath.texts(invalido.getWindow().getDecorView()).toString(),
                StartPath.texts(invalido.getWindow().getDecorView()).contains("QR Code inválido"));
        StartPath.positive(invalido);

        VisitPath.tapRow(ambientes, "Banheiros");
        MaterialDialog deNovo = latest(invalido);
        VisitPath.tapRow(deNovo.getRecyclerView(), "WC-01");
        scan(cronograma, "WC-01");
        MaterialDialog iniciar = latest(deNovo);
        StartPath.positive(iniciar);
        questionarioIntent = StartPath.waitForStart(cronograma, CronogramaQuestionarioActivity.class);
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        CronogramaQuestionarioActivity questionario = StartPath.start(CronogramaQuestionarioActivity.class, questionarioIntent);
        final RecyclerView perguntas = questionario.getRecyclerView();
        StartPath.waitFor(() -> perguntas.getAdapter() != null && perguntas.getAdapter().getItemCount() == 2, "questions of the task");
        assertEquals(android.view.View.GONE, questionario.getCircleProgressView().getVisibility());

        // Mistake: sent unanswered.
        questionario.findViewById(R.id.activity_layout_card_view).performClick();
        StartPath.positive(StartPath.waitForDialogText("Existem campo(s) obrigatório(s) não preenchido(s)."));
        assertEquals(null, startPath.getServer().getTables().rows("RespostaFacilitiesCronogramaTarefas"));

        answer(questionario);

        questionario.findViewById(R.id.activity_layout_card_view).performClick();
        StartPath.waitFor(questionario::isFinishing, "the questionnaire to close after sending");
        assertEquals(Activity.RESULT_OK, shadowOf(questionario).getResultCode());

        JsonArray imagens = startPath.getServer().getTables().rows("ImagemFuncionalidadeIndicador");
        assertEquals(1, imagens.size());
        assertEquals(7102, imagens.get(0).getAsJsonObject().get("IdTipoIndicador").getAsInt());
        JsonArray respostas = startPath.getServer().getTables().rows("RespostaFacilitiesCronogramaTarefas");
        assertEquals(1, respostas.size());
        JsonObject resposta = respostas.get(0).getAsJsonObject();
        assertEquals(7002, resposta.get("IdFacilitiesCronogramaTarefas").getAsInt());
        JsonArray respondidas = resposta.getAsJsonArray("ListaRespostaFacilitiesCronogramaTarefasQuestionario");
        assertEquals(2, respondidas.size());

        // The schedule gets the result and congratulates.
        shadowOf(cronograma).receiveResult(questionarioIntent, Activity.RESULT_OK, shadowOf(questionario).getResultIntent());
        StartPath.idle();
        assertNotNull(shown("Parabéns por concluir sua tarefa!"));
    }

    /** A task whose QR code is a URL is started by reading the URL's parameter. */
    @Test
    public void taskWithUrlCodeStartsOnItsParameter() throws Exception {
        startPath.getServer().getTables().rows("FacilitiesCronogramaAgenda").get(1).getAsJsonObject()
                .getAsJsonArray("ListaFacilitiesCronogramaTarefas").get(0).getAsJsonObject()
                .addProperty("QRCode", "https://qr.example/t?c=WC-01");
        openSchedule();

        VisitPath.tapRow(ambientes, "Banheiros");
        MaterialDialog tarefas = latest(null);
        VisitPath.tapRow(tarefas.getRecyclerView(), "Ler QR Code");
        scan(cronograma, "WC-01");
        MaterialDialog iniciar = latest(tarefas);
        String textos = StartPath.texts(iniciar.getWindow().getDecorView()).toString();
        assertTrue(textos, !textos.contains("QR Code inválido"));
        StartPath.positive(iniciar);
        StartPath.waitForStart(cronograma, CronogramaQuestionarioActivity.class);
    }

    /**
     * Sent without connection to the server, the task is kept finished on the device and the user
     * is told; when the connection returns, the schedule sends the answers and the photo
     * (EnvioTask 406 and 353).
     */
    @Test
    public void taskSentOfflineGoesWhenTheConnectionReturns() throws Exception {
        openSchedule();
        CronogramaQuestionarioActivity questionario = startTask("Hall de entrada", "HALL-01");
        answer(questionario);

        String servidor = System.getProperty(HostSetting.PROPERTY);
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:9");
        try {
            questionario.findViewById(R.id.activity_layout_card_view).performClick();
            StartPath.waitFor(questionario::isFinishing, "the questionnaire to close");
        } finally {
            System.setProperty(HostSetting.PROPERTY, servidor);
        }
        shadowOf(cronograma).receiveResult(questionarioIntent, Activity.RESULT_OK, shadowOf(questionario).getResultIntent());
        StartPath.idle();
        assertNotNull(shown("A tarefa foi concluída com sucesso, mas infelizmente não pôde ser enviada"));
        assertEquals(null, startPath.getServer().getTables().rows("RespostaFacilitiesCronogramaTarefas"));

        // The main screen below stays resumed here (on a device it is paused) and sends the same
        // pending task on the broadcast, so the server may hold it twice: no row is counted.
        cronograma.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StartPath.waitFor(() -> {
            try {
                return startPath.getServer().getTables().rows("RespostaFacilitiesCronogramaTarefas") != null
                        && startPath.getServer().getTables().rows("ImagemFuncionalidadeIndicador") != null;
            } catch (Exception e) {
                return false;
            }
        }, "the pending task sent");
        JsonObject resposta = startPath.getServer().getTables().rows("RespostaFacilitiesCronogramaTarefas").get(0).getAsJsonObject();
        assertEquals(7001, resposta.get("IdFacilitiesCronogramaTarefas").getAsInt());
        assertEquals(2, resposta.getAsJsonArray("ListaRespostaFacilitiesCronogramaTarefasQuestionario").size());
        assertEquals(7102, startPath.getServer().getTables().rows("ImagemFuncionalidadeIndicador").get(0).getAsJsonObject().get("IdTipoIndicador").getAsInt());
    }

    /** The scanner the schedule opened reads the code and returns it. */
    private static void scan(Activity activity, String code) {
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        StartPath.waitFor(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (next.requestCode == IntentIntegrator.REQUEST_CODE) started[0] = next;
            }
            return started[0] != null;
        }, "scanner opened");
        Intent result = new Intent();
        result.putExtra("SCAN_RESULT", code);
        result.putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        shadowOf(activity).receiveResult(started[0].intent, Activity.RESULT_OK, result);
        StartPath.idle();
    }

    /** A shown dialog whose texts start with the text. */
    private static Dialog shown(String text) {
        final Dialog[] found = new Dialog[1];
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) continue;
                for (String shown : StartPath.texts(dialog.getWindow().getDecorView())) {
                    if (shown.startsWith(text)) found[0] = dialog;
                }
            }
            return found[0] != null;
        }, "a dialog showing " + text);
        return found[0];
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
        return found[0];
    }
}
