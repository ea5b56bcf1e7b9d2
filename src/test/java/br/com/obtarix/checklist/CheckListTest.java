/*
 * Walks a checklist from the home tile to the test server and checks what arrives there and what
 * is stored on the phone. setUp clears a static FileProvider cache and logs in; every test then
 * opens the list and the questionnaire the same way. Several tests first add questions or criteria
 * to the server's tables and log in again so the phone downloads them, which changes the expected
 * row count from three to four. One test instead writes hierarchy rows straight into the local
 * database. Sends are checked through enviadas, which never throws. Photos are checked only after
 * runStartedServices has run the recorded sending service.
 */
package br.com.obtarix.checklist;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.checklist.view.ControleCheckListActivity;
import br.com.obtarix.checklist.view.ControleCheckListQuestionarioActivity;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.QuestionarioHierarquia;
import br.com.obtarix.db.QuestionarioHierarquiaDao;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.ControladorDao;
import br.com.obtarix.envio.PostIntentService;
import br.com.obtarix.pesquisa.view.promo.model.KeyGroup;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A checklist. Home tile "Checklist" → "Novo Check-List" → the one checklist form of the
 * role opens with two required questions and a photo → a choice, a text and a photo of the front
 * → "Enviar" sends the evaluation (InsertAvaliacao) and the photo through the sending service
 * (InsertAvaliacaoImagem). Sending with the required text still empty keeps the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckListTest {

    private StartPath startPath;
    /**
     * Replaced by relogin in the tests that add server rows, so later steps use the new home
     * activity.
     */
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        // The support FileProvider keeps the paths of the first app data folder it saw in a static
        // cache; every test has a new one (the camera's output file is in it).
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is read with a null receiver once access is
        // opened; clearing it makes FileProvider rebuild its paths from this test's data folder.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // The login comes after the cache is cleared, so no FileProvider lookup made during login
        // can refill it with stale paths.
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    /**
     * Returns an empty array when the table is null or reading it throws, so polling code can call
     * size() at any moment, even before the first send.
     */
    private JsonArray enviadas(String table) {
        try {
            JsonArray rows = startPath.getServer().getTables().rows(table);
            return rows == null ? new JsonArray() : rows;
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    /** Robolectric records a started service without running it: the sending service runs here. */
    private static void runStartedServices() {
        Intent intent;
        // Takes recorded start requests until none are left. Any request that is not for
        // PostIntentService is taken off the queue and dropped, not run.
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (PostIntentService.class.getName().equals(intent.getComponent().getClassName())) {
                // Builds the service from its own intent and delivers one start, with flags 0 and
                // start id 1.
                Robolectric.buildService(PostIntentService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    @Test
    public void checklistIsFilledAndSent() throws Exception {
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        VisitPath.tapRow(grid, "Checklist");
        ControleCheckListActivity lista = StartPath.start(ControleCheckListActivity.class,
                StartPath.waitForStart(main, ControleCheckListActivity.class));
        lista.getCardViewOneAction().performClick();

        Intent intent = StartPath.waitForStart(lista, ControleCheckListQuestionarioActivity.class);
        final ControleCheckListQuestionarioActivity questionario =
                StartPath.start(ControleCheckListQuestionarioActivity.class, intent);
        // Three rows: the choice, the required text and the photo.
        StartPath.waitFor(() -> questionario.getRecyclerView().getAdapter() != null
                && questionario.getRecyclerView().getAdapter().getItemCount() == 3, "questions");

        VisitPath.tapRow(questionario.getRecyclerView(), "Extintor dentro da validade?");
        MaterialDialog escolha = (MaterialDialog) StartPath.waitForDialog(null);
        VisitPath.layout(escolha.getRecyclerView());
        VisitPath.tapRow(escolha.getRecyclerView(), "Sim");

        // the required text is still empty: nothing is sent
        questionario.getCardViewOneAction().performClick();
        StartPath.idle();
        assertEquals("Preencha os questionários obrigatórios.", ShadowToast.getTextOfLatestToast());
        assertFalse(questionario.isFinishing());

        // the text question is typed in its own field
        VisitPath.layout(questionario.getRecyclerView());
        EditText observacoes = questionario.getRecyclerView()
                .findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_edit_text);
        observacoes.setText("Corredor 3 sem iluminação");
        StartPath.idle();

        // the front's photo: the photo grid, its camera button, the camera
        VisitPath.tapRow(questionario.getRecyclerView(), "Foto da fachada");
        MaterialDialog fotos = (MaterialDialog) StartPath.waitForDialogText("Sair");
        // The neutral button of the photo grid opens the camera.
        fotos.getActionButton(DialogAction.NEUTRAL).performClick();
        VisitPath.takePhoto(questionario);
        // Exactly one image row must be stored locally before the checklist is sent.
        StartPath.waitFor(() -> ObtarixApplication.getDaoSession().getAvaliacaoImagemDao().count() == 1, "photo stored");

        questionario.getCardViewOneAction().performClick();
        StartPath.waitFor(questionario::isFinishing, "checklist sent");
        StartPath.waitFor(() -> enviadas("Avaliacao").size() == 1, "checklist on the server");
        String json = enviadas("Avaliacao").get(0).toString();
        // Checks the typed text and that the chosen criterion is sent as question 2001 with
        // criterion 1.
        assertTrue(json, json.contains("Corredor 3 sem iluminação") && json.contains("\"IdQuestionario\":2001,\"IdCriterio\":1"));
        // the photo goes on its own through the sending service
        StartPath.waitFor(() -> {
            // The service is only recorded when it starts, so it is run inside the poll, on every
            // try, until the image row appears.
            runStartedServices();
            return enviadas("AvaliacaoImagem").size() == 1;
        }, "photo on the server");
    }

    /**
     * A plate typed key by key is kept as typed (ABC1234), and a criterion that asks for an
     * observation is sent with the observation under that criterion.
     */
    @Test
    public void plateTypedByKeyAndObservationCriterionAreSent() throws Exception {
        // Adds a fourth, optional question at order 4 to form 2001; the plate is typed into its
        // dialog.
        startPath.getServer().getTables().rows("Questionario").add(JsonParser.parseString("{\"Id\":9001,\"IdEmpresa\":1,"
                + "\"IdFormulario\":2001,\"Nome\":\"Placa do veículo\",\"Descricao\":\"Digite a placa\",\"IdTipoQuestionario\":516,"
                + "\"Ordem\":4,\"IdPasso\":1,\"Passo\":\"Passo 1\",\"Obrigatorio\":false,\"Ativo\":true}"));
        // Adds criterion 3 ("Outro") to question 2001; choosing it opens a second dialog for the
        // observation.
        startPath.getServer().getTables().rows("QuestionarioCriterio").add(JsonParser.parseString("{\"Id\":9001,\"IdEmpresa\":1,"
                + "\"IdQuestionario\":2001,\"IdCriterio\":3,\"Criterio\":\"Outro\",\"Descricao\":\"Outro\",\"Pontuacao\":0,"
                + "\"Correta\":false,\"IdTipoCriterio\":3101,\"Ativo\":true,\"Ordem\":3}"));
        // the new rows reach the phone at the next login
        main = startPath.relogin(main);

        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Checklist");
        ControleCheckListActivity lista = StartPath.start(ControleCheckListActivity.class,
                StartPath.waitForStart(main, ControleCheckListActivity.class));
        lista.getCardViewOneAction().performClick();
        final ControleCheckListQuestionarioActivity questionario = StartPath.start(ControleCheckListQuestionarioActivity.class,
                StartPath.waitForStart(lista, ControleCheckListQuestionarioActivity.class));
        // Four rows now: the three defaults plus the plate.
        StartPath.waitFor(() -> questionario.getRecyclerView().getAdapter() != null
                && questionario.getRecyclerView().getAdapter().getItemCount() == 4, "questions");

        // the observation criterion: its text goes in a dialog of its own
        VisitPath.tapRow(questionario.getRecyclerView(), "Extintor dentro da validade?");
        MaterialDialog escolha = (MaterialDialog) StartPath.waitForDialog(null);
        VisitPath.layout(escolha.getRecyclerView());
        VisitPath.tapRow(escolha.getRecyclerView(), "Outro");
        // The observation dialog opens after the choice dialog, and its text is confirmed with the
        // positive action.
        MaterialDialog observacao = (MaterialDialog) StartPath.waitForDialog(escolha);
        observacao.getInputEditText().setText("Extintor em manutenção");
        StartPath.positive(observacao);

        VisitPath.layout(questionario.getRecyclerView());
        EditText observacoes = questionario.getRecyclerView()
                .findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_edit_text);
        observacoes.setText("Corredor 3 sem iluminação");
        StartPath.idle();

        // the plate, typed one key at a time as the keyboard sends it
        VisitPath.tapRow(questionario.getRecyclerView(), "Placa do veículo");
        MaterialDialog placa = (MaterialDialog) StartPath.waitForDialogText("Placa do veículo");
        // An input connection is the path a keyboard uses, so committing one character at a time
        // imitates real typing rather than setText.
        InputConnection teclado = placa.getInputEditText().onCreateInputConnection(new EditorInfo());
        for (char tecla : "ABC1234".toCharArray()) {
            // newCursorPosition 1 leaves the cursor after each committed key, so "A", "B", "C"
            // build "ABC" in order. Idling between keys lets any text watcher react to each one.
            teclado.commitText(String.valueOf(tecla), 1);
            StartPath.idle();
        }
        // The field must still hold exactly what was typed, with no reformatting or reordering.
        assertEquals("ABC1234", placa.getInputEditText().getText().toString());
        StartPath.positive(placa);

        questionario.getCardViewOneAction().performClick();
        StartPath.waitFor(questionario::isFinishing, "checklist sent");
        StartPath.waitFor(() -> enviadas("Avaliacao").size() == 1, "checklist on the server");
        String json = enviadas("Avaliacao").get(0).toString();
        // The trailing comma after IdCriterio 3 stops a longer number from matching; RespostaAcao
        // must carry the observation typed for that criterion.
        assertTrue(json, json.contains("\"Resposta\":\"ABC1234\"")
                && json.contains("\"IdQuestionario\":2001,\"IdCriterio\":3,") && json.contains("\"RespostaAcao\":\"Extintor em manutenção\""));
    }

    /** A smile question shows its answers side by side, and the one tapped is kept for the checklist. */
    @Test
    public void smileQuestionIsShownAndAnswered() throws Exception {
        // A fourth question at order 4 whose answers are drawn as a row of choices inside its own
        // item.
        startPath.getServer().getTables().rows("Questionario").add(JsonParser.parseString("{\"Id\":9002,\"IdEmpresa\":1,"
                + "\"IdFormulario\":2001,\"Nome\":\"Atendimento da equipe\",\"Descricao\":\"Avalie\",\"IdTipoQuestionario\":527,"
                + "\"Ordem\":4,\"IdPasso\":1,\"Passo\":\"Passo 1\",\"Obrigatorio\":false,\"Ativo\":true}"));
        // Two criteria, 1 "Ruim" and 2 "Ótimo", under the new question 9002; the test taps the
        // second.
        for (String criterio : new String[]{"\"Id\":9002,\"IdCriterio\":1,\"Criterio\":\"Ruim\"",
                "\"Id\":9003,\"IdCriterio\":2,\"Criterio\":\"Ótimo\""}) {
            startPath.getServer().getTables().rows("QuestionarioCriterio").add(JsonParser.parseString("{" + criterio
                    + ",\"IdEmpresa\":1,\"IdQuestionario\":9002,\"Pontuacao\":0,\"Correta\":true,\"IdTipoCriterio\":3100,\"Ativo\":true}"));
        }
        main = startPath.relogin(main);

        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Checklist");
        ControleCheckListActivity lista = StartPath.start(ControleCheckListActivity.class,
                StartPath.waitForStart(main, ControleCheckListActivity.class));
        lista.getCardViewOneAction().performClick();
        final ControleCheckListQuestionarioActivity questionario = StartPath.start(ControleCheckListQuestionarioActivity.class,
                StartPath.waitForStart(lista, ControleCheckListQuestionarioActivity.class));
        StartPath.waitFor(() -> questionario.getRecyclerView().getAdapter() != null
                && questionario.getRecyclerView().getAdapter().getItemCount() == 4, "questions");

        VisitPath.layout(questionario.getRecyclerView());
        // The choices sit in a nested list inside the question's row, found by its id after
        // layout.
        RecyclerView carinhas = questionario.getRecyclerView().findViewById(R.id.item_recycler_adapter_questionario_recycler_view);
        VisitPath.tapRow(carinhas, "Ótimo");
        StartPath.waitFor(() -> {
            for (AvaliacaoQuestionario resposta : ObtarixApplication.getDaoSession().getAvaliacaoQuestionarioDao().loadAll()) {
                // Integer.valueOf(...).equals compares without unboxing, so an answer with a null
                // question or criterion is skipped rather than throwing.
                if (Integer.valueOf(9002).equals(resposta.getIdQuestionario()) && Integer.valueOf(2).equals(resposta.getIdCriterio())) return true;
            }
            return false;
        }, "smile answer stored");
    }

    /**
     * An answer takes back the sub-questions shown under the question at every depth, also below a
     * sub-question that comes before another one of its level (2001 → 9301, 9302; 9301 → 9303 → 9304).
     */
    @Test
    public void answerClearsEveryDeeperSubQuestion() throws Exception {
        QuestionarioHierarquiaDao hierarquias = ObtarixApplication.getDaoSession().getQuestionarioHierarquiaDao();
        // Rows go straight into the local database, so no login again is needed. They build the
        // tree 2001 → 9301, 9302 and 9301 → 9303 → 9304.
        hierarquias.insert(new QuestionarioHierarquia(null, true, 2001, 3100, 9301, 9301, true, 1, null));
        hierarquias.insert(new QuestionarioHierarquia(null, true, 2001, 3100, 9302, 9302, true, 1, null));
        hierarquias.insert(new QuestionarioHierarquia(null, true, 9301, 3100, 9303, 9303, true, 1, null));
        // Kept as a reference so the deepest row can be reloaded and checked after the answer.
        QuestionarioHierarquia ultima = new QuestionarioHierarquia(null, true, 9303, 3100, 9304, 9304, true, 1, null);
        hierarquias.insert(ultima);

        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Checklist");
        ControleCheckListActivity lista = StartPath.start(ControleCheckListActivity.class,
                StartPath.waitForStart(main, ControleCheckListActivity.class));
        lista.getCardViewOneAction().performClick();
        final ControleCheckListQuestionarioActivity questionario = StartPath.start(ControleCheckListQuestionarioActivity.class,
                StartPath.waitForStart(lista, ControleCheckListQuestionarioActivity.class));
        StartPath.waitFor(() -> questionario.getRecyclerView().getAdapter() != null
                && questionario.getRecyclerView().getAdapter().getItemCount() == 3, "questions");

        VisitPath.tapRow(questionario.getRecyclerView(), "Extintor dentro da validade?");
        MaterialDialog escolha = (MaterialDialog) StartPath.waitForDialog(null);
        VisitPath.layout(escolha.getRecyclerView());
        // Answering the root question 2001 must reach every row under it.
        VisitPath.tapRow(escolha.getRecyclerView(), "Sim");
        StartPath.idle();

        // The app changes the row in the database, not this object, so it is reloaded before its
        // flag is read.
        hierarquias.refresh(ultima);
        assertFalse(ultima.getIsDemaisQuestionarios());
    }

    /** Two photo questions: the details of the checklist count each question's own photos. */
    @Test
    public void detailsCountEachQuestionsPhotos() throws Exception {
        // A second photo question joins "Foto da fachada", so the form has four rows.
        startPath.getServer().getTables().rows("Questionario").add(JsonParser.parseString("{\"Id\":9003,\"IdEmpresa\":1,"
                + "\"IdFormulario\":2001,\"Nome\":\"Foto do estoque\",\"Descricao\":\"Fotografe o estoque\",\"IdTipoQuestionario\":519,"
                + "\"Ordem\":4,\"IdPasso\":1,\"Passo\":\"Passo 1\",\"Obrigatorio\":false,\"Ativo\":true}"));
        main = startPath.relogin(main);

        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Checklist");
        ControleCheckListActivity lista = StartPath.start(ControleCheckListActivity.class,
                StartPath.waitForStart(main, ControleCheckListActivity.class));
        lista.getCardViewOneAction().performClick();
        final ControleCheckListQuestionarioActivity questionario = StartPath.start(ControleCheckListQuestionarioActivity.class,
                StartPath.waitForStart(lista, ControleCheckListQuestionarioActivity.class));
        StartPath.waitFor(() -> questionario.getRecyclerView().getAdapter() != null
                && questionario.getRecyclerView().getAdapter().getItemCount() == 4, "questions");

        // "Foto da fachada" once and "Foto do estoque" twice, so the expected counts are 1 and 2.
        String[] perguntas = {"Foto da fachada", "Foto do estoque", "Foto do estoque"};
        for (int i = 0; i < perguntas.length; i++) {
            final String pergunta = perguntas[i];
            // After a dialog closes, the row may not be laid out yet, so each try lays the list
            // out again before looking for the question.
            StartPath.waitFor(() -> {
                VisitPath.layout(questionario.getRecyclerView());
                return StartPath.findText(questionario.getRecyclerView(), pergunta) != null;
            }, pergunta);
            VisitPath.tapRow(questionario.getRecyclerView(), pergunta);
            MaterialDialog fotos = (MaterialDialog) StartPath.waitForDialogText("Sair");
            fotos.getActionButton(DialogAction.NEUTRAL).performClick();
            VisitPath.takePhoto(questionario);
            // The image count is cumulative: after the third photo it must be 3, with one for the
            // front and two for the stock.
            final long total = i + 1;
            StartPath.waitFor(() -> ObtarixApplication.getDaoSession().getAvaliacaoImagemDao().count() == total, "photo stored");
            // The photo grid is closed so the next tap reaches the questionnaire.
            fotos.dismiss();
        }

        // unique() expects a single controller for form 2001.
        Controlador controlador = ObtarixApplication.getDaoSession().getControladorDao().queryBuilder()
                .where(ControladorDao.Properties.IdFormulario.eq(2001)).unique();
        List<String> detalhes = new ArrayList<>();
        // Key and value are joined and compared as whole strings. The list's text is the failure
        // message, and the wording changes between one photo ("1 inserida.") and two ("2
        // inseridas.").
        for (KeyGroup keyGroup : controlador.getAvaliacaoQuestionario()) detalhes.add(keyGroup.getKey() + keyGroup.getValue());
        assertTrue(detalhes.toString(), detalhes.contains("Foto da fachada: 1 inserida.")
                && detalhes.contains("Foto do estoque: 2 inseridas."));
    }
}
