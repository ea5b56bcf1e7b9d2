package br.com.obtarix.coaching;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.coaching.view.CoachingActivty;
import br.com.obtarix.coaching.view.QuestionarioCoachingActivty;
import br.com.obtarix.coaching.view.feedback.view.FeedBackActivity;
import br.com.obtarix.coaching.view.local.LocalCoachingActivity;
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
        StartPath.waitFor(() -> questionario.getRecyclerView().getAdapter() != null
                && questionario.getRecyclerView().getAdapter().getItemCount() == 2, "questions");

        VisitPath.tapRow(questionario.getRecyclerView(), "Abordagem ao cliente");
        MaterialDialog escolha = (MaterialDialog) StartPath.waitForDialog(null);
        VisitPath.layout(escolha.getRecyclerView());
        VisitPath.tapRow(escolha.getRecyclerView(), "Boa");

        // the required text is still empty: the coaching is not closed
        questionario.findViewById(R.id.activity_layout_card_view).performClick();
        MaterialDialog aviso = (MaterialDialog) StartPath.waitForDialogText("Favor preencher o(s) item(s) obrigatório(s).");
        aviso.dismiss();
        assertFalse(questionario.isFinishing());

        VisitPath.tapRow(questionario.getRecyclerView(), "Pontos a desenvolver");
        MaterialDialog texto = (MaterialDialog) StartPath.waitForDialog(aviso);
        texto.getInputEditText().setText("Apresentar as promoções do mês");
        texto.getActionButton(DialogAction.POSITIVE).performClick();
        StartPath.idle();

        questionario.findViewById(R.id.activity_layout_card_view).performClick();
        VisitPath.check(questionario);
        StartPath.waitFor(() -> enviadas().size() == 1, "coaching on the server");
        String json = enviadas().get(0).toString();
        assertTrue(json, json.contains("Apresentar as promoções do mês"));

        // the feedback shows the evaluation's return the server answered with
        final FeedBackActivity feedBack = StartPath.start(FeedBackActivity.class,
                StartPath.waitForStart(questionario, FeedBackActivity.class));
        StartPath.waitFor(() -> StartPath.findText(feedBack.getWindow().getDecorView(), "Parabéns pelo atendimento!") != null,
                "feedback of the coaching");

        // a member coached and sent is asked about before a new coaching starts
        VisitPath.tapRow(coaching.getRecyclerView(), "Vendedora Sul");
        StartPath.waitForDialogText("Desejá realizar um novo coaching?");
    }
}
