/*
 * Drives the business-process screen under Robolectric against the test server. It logs in, opens
 * the questions of the activity "Conferência de carga", answers them, takes photos, saves, and
 * then checks the rows the server received. Robolectric does not run started services by itself,
 * so runStartedServices has to be called after each save, and the server waits call it inside
 * their polls. The helpers share startPath, the processo screen that abrirPerguntas sets, and the
 * startId counter. The second test changes a question's type on the server and logs in again, then
 * reads the tapped answer from the local database.
 */
package br.com.obtarix.processo;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.ProcessoAtividadeQuestionarioDao;
import br.com.obtarix.envio.PostIntentService;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.processo.view.ProcessoActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A business process. Home tile "Processos" → new process → activity "Conferência de
 * carga" → its two required questions answered and two photos taken → "Gravar" → the process
 * reaches the server with InsertProcesso and the photos with InsertAtividadeImagem, through
 * PostIntentService. Saving with a required question unanswered is refused and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProcessoTest {

    private StartPath startPath;
    private BottomNavigationActivity main;
    /**
     * Counts the service starts so that each startCommand gets its own id: the first is 1, then 2,
     * and so on.
     */
    private int startId;
    /**
     * Null until abrirPerguntas opens the screen. The photo capture and the checks on the
     * finished-process list run against this screen.
     */
    private ProcessoActivity processo;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        // The GPS position is fixed after login and before any test opens a screen.
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    /**
     * Returns an empty array while the server has no Processo table, or when reading it throws.
     * Polling predicates can then compare sizes without failing partway through a wait.
     */
    private JsonArray processos() {
        try {
            return startPath.getServer().getTables().exists("Processo")
                    ? startPath.getServer().getTables().rows("Processo") : new JsonArray();
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    /** Runs the sending services the screen started (a device runs them by itself). */
    private void runStartedServices() {
        Intent intent;
        // Empties the queue of started services. Intents for any other service are taken off the
        // queue and dropped.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null
                    && PostIntentService.class.getName().equals(intent.getComponent().getClassName())) {
                // Each PostIntentService intent is built, created and started with the next
                // startId, which performs the post it was asked for.
                Robolectric.buildService(PostIntentService.class, intent).create().startCommand(0, ++startId);
            }
        }
    }

    /**
     * Polls until a showing dialog holds the text somewhere in its view tree. If several dialogs
     * match, the last one in the shown list is returned.
     */
    private static Dialog shown(String text) {
        final Dialog[] found = new Dialog[1];
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && StartPath.findText(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        }, "a dialog showing " + text);
        return found[0];
    }

    /** Taps the question's row, then the criterion in the list it opens. */
    private static void responder(RecyclerView perguntas, String pergunta, String criterio) {
        VisitPath.tapRow(perguntas, pergunta);
        // The tap on the question opens a MaterialDialog whose list holds that question's
        // criteria. The criterion is then tapped by its text.
        MaterialDialog criterios = (MaterialDialog) StartPath.waitForDialog(null);
        VisitPath.tapRow(criterios.getRecyclerView(), criterio);
    }

    /** Taps the photo question: its photo grid, holding the given number of photos. */
    private MaterialDialog fotosDialog(RecyclerView perguntas, int fotos) {
        // Two layout passes at a height of 4000 px bind the rows down to the photo question before
        // it is tapped.
        StartPath.layout(perguntas, 4000);
        StartPath.layout(perguntas, 4000);
        VisitPath.tapRow(perguntas, "Foto da carga");
        // The grid is matched by the app's own title string, so the wait follows that resource
        // text.
        String titulo = RuntimeEnvironment.getApplication().getString(R.string.questionario_pesquisa_presenter_impl_foto);
        final MaterialDialog[] grade = new MaterialDialog[1];
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The grid must also hold exactly the expected number of photos. After the first
                // photo, fotos is 1, so a grid that still shows 0 is not taken.
                if (dialog.isShowing() && dialog instanceof MaterialDialog
                        && StartPath.findText(dialog.getWindow().getDecorView(), titulo) != null
                        && ((MaterialDialog) dialog).getRecyclerView().getAdapter().getItemCount() == fotos) {
                    grade[0] = (MaterialDialog) dialog;
                }
            }
            return grade[0] != null;
        }, "photo grid with " + fotos);
        return grade[0];
    }

    /**
     * Same guard as processos, for the AtividadeImagem table that receives the photos.
     */
    private JsonArray imagens() {
        try {
            return startPath.getServer().getTables().exists("AtividadeImagem")
                    ? startPath.getServer().getTables().rows("AtividadeImagem") : new JsonArray();
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    /** Home tile "Processos" → new process → activity "Conferência de carga": its questions. */
    private MaterialDialog abrirPerguntas() {
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Processos");
        // The tile starts ProcessoActivity from main. The intent main sent is used to start the
        // screen here.
        processo = StartPath.start(ProcessoActivity.class, StartPath.waitForStart(main, ProcessoActivity.class));
        StartPath.idle();

        // The first action card begins a new process and opens the "Atividades" dialog.
        processo.findViewById(R.id.activity_layout_card_view_action_one).performClick();
        MaterialDialog atividades = (MaterialDialog) shown("Atividades");
        RecyclerView lista = atividades.getRecyclerView();
        StartPath.layout(lista, 1600);
        View atividade = StartPath.findText(lista, "Conferência de carga");
        while (atividade.getParent() != lista) atividade = (View) atividade.getParent();
        atividade.findViewById(R.id.item_time_line_logistica_op_item_status_ll).performClick();
        final MaterialDialog[] found = new MaterialDialog[1];
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The questions dialog is recognised by its list id rather than by a text, because
                // it has no title to match.
                if (dialog.isShowing() && dialog.findViewById(R.id.dialog_controle_operacional_processo_recycler_view) != null) {
                    found[0] = (MaterialDialog) dialog;
                }
            }
            return found[0] != null;
        }, "the activity's questions");
        return found[0];
    }

    @Test
    public void activityAnsweredAndSent() throws Exception {
        final MaterialDialog questionario = abrirPerguntas();
        RecyclerView perguntas = (RecyclerView) questionario.findViewById(R.id.dialog_controle_operacional_processo_recycler_view);
        View gravar = questionario.findViewById(R.id.dialog_controle_operacional_processo_card_view);
        // The dialog is laid out at 1600 px. The save card must get a height above zero there,
        // which means it is on screen.
        StartPath.layout(questionario.getWindow().getDecorView(), 1600);
        assertTrue(gravar.getHeight() > 0);

        responder(perguntas, "Carga completa?", "Completa");
        // Mistake: save with the second required question unanswered.
        gravar.performClick();
        StartPath.idle();
        // The services are run as well, so that a refused save really posts nothing: the dialog
        // stays open and the server holds no Processo row.
        runStartedServices();
        assertTrue(questionario.isShowing());
        assertEquals(0, processos().size());

        responder(perguntas, "Embalagem", "Avariada");

        // Two photos of the load (the photo question is optional).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int fotos = 0; fotos < 2; fotos++) {
            // On each pass the grid is awaited with the current count, 0 and then 1. Its neutral
            // button starts the capture, and takePhoto delivers a photo to the screen.
            fotosDialog(perguntas, fotos).getActionButton(DialogAction.NEUTRAL).performClick();
            VisitPath.takePhoto(processo);
        }
        // With two photos in the grid, its negative button closes it.
        fotosDialog(perguntas, 2).getActionButton(DialogAction.NEGATIVE).performClick();

        gravar.performClick();
        // Each poll runs the services the save started, until the server holds one Processo row.
        StartPath.waitFor(() -> {
            runStartedServices();
            return processos().size() == 1;
        }, "process on the server");
        JsonObject enviado = processos().get(0).getAsJsonObject();
        assertEquals(1, enviado.get("IdUsuario").getAsInt());
        assertEquals(920, enviado.get("IdTipoFuncionalidade").getAsInt());
        JsonObject etapa = enviado.getAsJsonArray("ListaProcessoAtividade").get(0).getAsJsonObject();
        assertEquals(6001, etapa.get("IdAtividade").getAsInt());
        JsonArray respostas = etapa.getAsJsonArray("ListaProcessoAtividadeQuestionario");
        // The saved activity holds three answers: the two answered questions and the photo
        // question.
        assertEquals(3, respostas.size());
        assertEquals(6001, respostas.get(0).getAsJsonObject().get("IdQuestionarioCriterio").getAsInt());
        assertEquals(6004, respostas.get(1).getAsJsonObject().get("IdQuestionarioCriterio").getAsInt());
        // The images are posted by further services, so this wait runs the started services again
        // until both rows arrive.
        StartPath.waitFor(() -> {
            runStartedServices();
            return imagens().size() == 2;
        }, "the two photos on the server");
        // The third answer is the photo question. Its GUID is the one each uploaded image must
        // carry in GUIDAtividade.
        String guidFoto = respostas.get(2).getAsJsonObject().get("GUID").getAsString();
        for (int i = 0; i < 2; i++) {
            JsonObject imagem = imagens().get(i).getAsJsonObject();
            assertEquals(guidFoto, imagem.get("GUIDAtividade").getAsString());
            // An Imagem string longer than 100 characters shows that the photo's content arrived,
            // not an empty value.
            assertTrue(imagem.get("Imagem").getAsString().length() > 100);
        }
        // The screen now lists it among the finished processes.
        StartPath.waitFor(() -> processo.getRecyclerView().getAdapter() != null
                && processo.getRecyclerView().getAdapter().getItemCount() == 1, "the finished process listed");
        // The whole screen is laid out at 1920 px, so the visible-rect check runs against a real
        // layout.
        StartPath.layout(processo.getWindow().getDecorView(), 1920);
        assertTrue(StartPath.findText(processo.getRecyclerView(), "Finalizado").getGlobalVisibleRect(new android.graphics.Rect()));
        // The selected filter's name sits inside the card its colour is given to.
        View nome = StartPath.findText(processo.getTabRecyclerView(), "Finalizado");
        // The filter name's grandparent must be the filter card.
        assertEquals(R.id.item_recycler_adapter_view_adapter_tab_controle_filtro_card_view, ((View) nome.getParent().getParent()).getId());
        // "Registrar Processo" is written in white on its coloured card.
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) processo.findViewById(R.id.activity_layout_app_compat_text_view_titulo_action_one)).getCurrentTextColor());
    }

    /** A yes/no question: the side tapped is kept as the question's answer. */
    @Test
    public void yesNoAnswerIsKept() throws Exception {
        // Changes question 6001's type in the server's rows. The relogin below makes the app load
        // the question again, and its row then carries the yes/no toggle switch that is tapped
        // further down.
        for (JsonElement pergunta : startPath.getServer().getTables().rows("Questionario")) {
            if (pergunta.getAsJsonObject().get("Id").getAsInt() == 6001) pergunta.getAsJsonObject().addProperty("IdTipoQuestionario", 525);
        }
        main = startPath.relogin(main);
        RecyclerView perguntas = (RecyclerView) abrirPerguntas().findViewById(R.id.dialog_controle_operacional_processo_recycler_view);
        VisitPath.layout(perguntas);
        View linha = StartPath.findText(perguntas, "Carga completa?");
        while (linha.getParent() != perguntas) linha = (View) linha.getParent();
        ((ViewGroup) linha.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch)).getChildAt(1).performClick();
        StartPath.idle();
        // The answer is read from the local DAO by question id. unique() expects at most one
        // stored row for question 6001, and its criterion must be 6002.
        ProcessoAtividadeQuestionario resposta = ObtarixApplication.getDaoSession().getProcessoAtividadeQuestionarioDao().queryBuilder()
                .where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(6001)).unique();
        assertEquals(Integer.valueOf(6002), resposta.getIdQuestionarioCriterio());
    }
}
