/*
 * Drives the coaching flow through its screens and reads the tables held by StartPath's server to
 * check what the app posted. The first test walks the screens in order; each screen is built from
 * the intent the previous one launched. At the end it taps the same member again on the team
 * screen it kept. The second test seeds the server with a pre-coaching form and logs in again. It
 * then writes a chain of question hierarchy rows straight into the local database and checks that
 * answering the top question clears a flag on the deepest row.
 */
package br.com.obtarix.coaching;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.coaching.view.CoachingActivty;
import br.com.obtarix.coaching.view.QuestionarioCoachingActivty;
import br.com.obtarix.coaching.view.feedback.view.FeedBackActivity;
import br.com.obtarix.coaching.view.local.LocalCoachingActivity;
import br.com.obtarix.db.QuestionarioHierarquia;
import br.com.obtarix.db.QuestionarioHierarquiaDao;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A coaching of a team member at a client. Home tile "Coaching" → "Vendedora Sul" → her
 * clients → check-in at "Mercado Bom Preço" → the coaching form with two required questions → a
 * choice and a text → "Finalizar" → check-out sends the evaluation (InsertAvaliacao) and the
 * feedback screen opens with the return the server answered; a new coaching of her is asked
 * about first. Finishing with the text still empty shows the required-items message.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachingTest {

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
     * Gives the rows the server stored in Avaliacao. A missing table or any exception yields an
     * empty array, so a waitFor on its size stays false instead of throwing while the post is
     * still on its way.
     */
    private JsonArray enviadas() {
        try {
            JsonArray rows = startPath.getServer().getTables().rows("Avaliacao");
            return rows == null ? new JsonArray() : rows;
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    @Test
    public void coachingIsAnsweredSentAndFedBack() {
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        VisitPath.tapRow(grid, "Coaching");
        final CoachingActivty coaching = StartPath.start(CoachingActivty.class,
                StartPath.waitForStart(main, CoachingActivty.class));
        StartPath.waitFor(() -> coaching.getRecyclerView().getAdapter() != null
                && coaching.getRecyclerView().getAdapter().getItemCount() > 0, "team");
        VisitPath.tapRow(coaching.getRecyclerView(), "Vendedora Sul");

        final LocalCoachingActivity local = StartPath.start(LocalCoachingActivity.class,
                StartPath.waitForStart(coaching, LocalCoachingActivity.class));
        StartPath.waitFor(() -> local.getRecyclerView().getAdapter() != null
                && local.getRecyclerView().getAdapter().getItemCount() == 2, "clients of the member");
        VisitPath.tapRow(local.getRecyclerView(), "Mercado Bom Preço Ltda");
        VisitPath.check(local);

        Intent intent = StartPath.waitForStart(local, QuestionarioCoachingActivty.class);
        final QuestionarioCoachingActivty questionario = StartPath.start(QuestionarioCoachingActivty.class, intent);
        // Two rows are awaited, one for each question answered below, the choice and the text.
        StartPath.waitFor(() -> questionario.getRecyclerView().getAdapter() != null
                && questionario.getRecyclerView().getAdapter().getItemCount() == 2, "questions");

        VisitPath.tapRow(questionario.getRecyclerView(), "Abordagem ao cliente");
        MaterialDialog escolha = (MaterialDialog) StartPath.waitForDialog(null);
        // The choice list is laid out before the tap, so its rows exist as views for tapRow to
        // find by text.
        VisitPath.layout(escolha.getRecyclerView());
        VisitPath.tapRow(escolha.getRecyclerView(), "Boa");

        // the required text is still empty: the coaching is not closed
        questionario.findViewById(R.id.activity_layout_card_view).performClick();
        // The warning appears because the text question is still empty. It is dismissed before the
        // text question's dialog is looked for.
        MaterialDialog aviso = (MaterialDialog) StartPath.waitForDialogText("Favor preencher o(s) item(s) obrigatório(s).");
        aviso.dismiss();
        // The questionnaire is still open, so the finish was refused and the coaching was not
        // closed with a missing answer.
        assertFalse(questionario.isFinishing());

        VisitPath.tapRow(questionario.getRecyclerView(), "Pontos a desenvolver");
        MaterialDialog texto = (MaterialDialog) StartPath.waitForDialog(aviso);
        texto.getInputEditText().setText("Apresentar as promoções do mês");
        texto.getActionButton(DialogAction.POSITIVE).performClick();
        StartPath.idle();

        questionario.findViewById(R.id.activity_layout_card_view).performClick();
        // The finish card followed by VisitPath.check on the questionnaire is the check-out. The
        // posted evaluation is then awaited in the server's Avaliacao table.
        VisitPath.check(questionario);
        StartPath.waitFor(() -> enviadas().size() == 1, "coaching on the server");
        String json = enviadas().get(0).toString();
        // The whole posted row is searched as JSON text, so the field that holds the answer does
        // not matter. The JSON is also the failure message.
        assertTrue(json, json.contains("Apresentar as promoções do mês"));

        // the feedback shows the evaluation's return the server answered with
        final FeedBackActivity feedBack = StartPath.start(FeedBackActivity.class,
                StartPath.waitForStart(questionario, FeedBackActivity.class));
        // The server's return text is looked for anywhere in the feedback window's view tree,
        // since that text is the only sign the return was shown.
        StartPath.waitFor(() -> StartPath.findText(feedBack.getWindow().getDecorView(), "Parabéns pelo atendimento!") != null,
                "feedback of the coaching");

        // a member coached and sent is asked about before a new coaching starts
        VisitPath.tapRow(coaching.getRecyclerView(), "Vendedora Sul");
        // The team screen kept from the start is tapped again. For the member just coached, this
        // question shows instead of a new coaching opening.
        StartPath.waitForDialogText("Desejá realizar um novo coaching?");
    }

    /**
     * A pre-coaching answer takes back the sub-questions shown under the question at every depth,
     * also below a sub-question that comes before another one of its level
     * (9201 → 9202, 9203; 9202 → 9204 → 9205).
     */
    @Test
    public void preCoachingAnswerClearsEveryDeeperSubQuestion() throws Exception {
        // Marking the first subordinate as Pre makes her tap open the questionnaire straight from
        // the team screen, with no client list, as the start below shows.
        startPath.getServer().getTables().rows("Subordinado").get(0).getAsJsonObject().addProperty("Pre", true);
        // The form, question and criterion all use Id 9201 and link through IdFormulario and
        // IdQuestionario. The criterion's IdTipoCriterio 3100 is the same value every hierarchy
        // row below carries.
        startPath.getServer().getTables().rows("Formulario").add(JsonParser.parseString("{\"Id\":9201,\"IdEmpresa\":1,"
                + "\"Nome\":\"Pré-coaching\",\"Descricao\":\"Antes da visita\",\"IdTipoFormulario\":420,"
                + "\"IdTipoFuncionalidade\":915,\"IdCargo\":11,\"IdSegmento\":1,\"FlagPai\":true,\"Ativo\":true,\"Ordem\":1}"));
        startPath.getServer().getTables().rows("Questionario").add(JsonParser.parseString("{\"Id\":9201,\"IdEmpresa\":1,"
                + "\"IdFormulario\":9201,\"Nome\":\"Rota planejada\",\"Descricao\":\"Escolha\",\"IdTipoQuestionario\":500,"
                + "\"Ordem\":1,\"IdPasso\":1,\"Passo\":\"Passo 1\",\"Obrigatorio\":true,\"Ativo\":true}"));
        startPath.getServer().getTables().rows("QuestionarioCriterio").add(JsonParser.parseString("{\"Id\":9201,\"IdEmpresa\":1,"
                + "\"IdQuestionario\":9201,\"IdCriterio\":1,\"Criterio\":\"Sim\",\"Descricao\":\"Sim\",\"Pontuacao\":10,"
                + "\"Correta\":true,\"IdTipoCriterio\":3100,\"Ativo\":true,\"Ordem\":1}"));
        // The rows are added to the server before logging in again, so the new login reads them.
        main = startPath.relogin(main);
        QuestionarioHierarquiaDao hierarquias = ObtarixApplication.getDaoSession().getQuestionarioHierarquiaDao();
        // In each row the third argument is the parent question and the fifth the sub-question.
        // The four inserts build 9201 → 9202, 9203 and 9202 → 9204 → 9205, so 9205 sits three
        // levels below the answered question.
        hierarquias.insert(new QuestionarioHierarquia(null, true, 9201, 3100, 9202, 9202, true, 1, null));
        hierarquias.insert(new QuestionarioHierarquia(null, true, 9201, 3100, 9203, 9203, true, 1, null));
        hierarquias.insert(new QuestionarioHierarquia(null, true, 9202, 3100, 9204, 9204, true, 1, null));
        // Only the deepest row is kept in a variable, because its flag is the one read after the
        // answer.
        QuestionarioHierarquia ultima = new QuestionarioHierarquia(null, true, 9204, 3100, 9205, 9205, true, 1, null);
        hierarquias.insert(ultima);

        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Coaching");
        final CoachingActivty coaching = StartPath.start(CoachingActivty.class,
                StartPath.waitForStart(main, CoachingActivty.class));
        StartPath.waitFor(() -> coaching.getRecyclerView().getAdapter() != null
                && coaching.getRecyclerView().getAdapter().getItemCount() > 0, "team");
        VisitPath.tapRow(coaching.getRecyclerView(), "Vendedora Sul");
        final QuestionarioCoachingActivty questionario = StartPath.start(QuestionarioCoachingActivty.class,
                StartPath.waitForStart(coaching, QuestionarioCoachingActivty.class));
        StartPath.waitFor(() -> questionario.getRecyclerView().getAdapter() != null
                && questionario.getRecyclerView().getAdapter().getItemCount() == 1, "questions");

        VisitPath.tapRow(questionario.getRecyclerView(), "Rota planejada");
        MaterialDialog escolha = (MaterialDialog) StartPath.waitForDialog(null);
        VisitPath.layout(escolha.getRecyclerView());
        VisitPath.tapRow(escolha.getRecyclerView(), "Sim");
        StartPath.idle();

        // greenDAO's refresh reloads the entity from the database, so the assertion sees the flag
        // as the app wrote it and not the in-memory value set at insert.
        hierarquias.refresh(ultima);
        assertFalse(ultima.getIsDemaisQuestionarios());
    }
}
