/*
 * Runs the training course flow against the server replacement's data through ResultadosPath.
 * etapasDoCurso opens "Treinamento" → "Quiz", picks the course "Técnicas de venda" and returns its
 * stage list once it has three items. progresso then finds a stage's progress row in the server's
 * ProgressoEtapaModuloCurso table. The first test completes the reading stage and the quiz and
 * checks both rows. The second removes question 5002 from the Questionario table before the course
 * loads, then checks the "previous" button around the send step.
 */
package br.com.obtarix.treinamento;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.resultados.ResultadosPath;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.treinamento.view.LearningActivity;
import br.com.obtarix.treinamento.view.LearningStageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * "Treinamento" → "Quiz" lists the server's courses (MaterialTask 236); a course shows its
 * stages (237); the reading stage and the quiz are completed and each one's progress reaches the
 * server (238 InsertProgressoEtapaModuloCurso), the quiz's with its answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class LearningTest {

    private ResultadosPath path;

    @Before
    public void setUp() throws Exception {
        path = new ResultadosPath();
    }

    @After
    public void tearDown() {
        path.stop();
    }

    /**
     * Returns the first row whose IdEtapaModuloCurso equals etapa, or null if there is none. The
     * tests call it only after waiting for the row count, because a null result would make their
     * get calls throw a NullPointerException.
     */
    private JsonObject progresso(int etapa) throws Exception {
        for (com.google.gson.JsonElement row : path.table("ProgressoEtapaModuloCurso")) {
            if (row.getAsJsonObject().get("IdEtapaModuloCurso").getAsInt() == etapa) return row.getAsJsonObject();
        }
        return null;
    }

    /** Logs in, "Treinamento" → "Quiz" → the course "Técnicas de venda": its module and two stages. */
    private RecyclerView etapasDoCurso() {
        LearningActivity cursos = path.openSub("Treinamento", "Quiz", LearningActivity.class);
        RecyclerView lista = cursos.getRecyclerView();
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 2, "two courses");
        ResultadosPath.tap(lista, "Técnicas de venda");

        // waitForStart returns the intent that cursos started for LearningStageActivity, and
        // StartPath.start builds that activity from it.
        LearningStageActivity curso = StartPath.start(LearningStageActivity.class, StartPath.waitForStart(cursos, LearningStageActivity.class));
        RecyclerView etapas = curso.findViewById(R.id.activity_learning_stage_recycler_view);
        // Three items: the module heading "Módulo 1 - Abordagem" plus the reading and quiz stages.
        StartPath.waitFor(() -> etapas.getAdapter() != null && etapas.getAdapter().getItemCount() == 3, "module and two stages");
        return etapas;
    }

    @Test
    public void courseStagesAreCompletedAndProgressSent() throws Exception {
        RecyclerView etapas = etapasDoCurso();
        StartPath.layout(etapas, 2000);
        List<String> texts = StartPath.texts(etapas);
        assertTrue(texts.toString(), texts.contains("Módulo 1 - Abordagem"));

        // The reading stage is done once its document opens.
        ResultadosPath.tap(etapas, "Leitura: roteiro de abordagem");
        // Opening the reading stage alone must produce exactly one progress row before the quiz
        // starts, so the second row below can only come from the quiz.
        StartPath.waitFor(() -> path.rows("ProgressoEtapaModuloCurso") == 1, "the reading's progress on the server");

        // The quiz: one answer per question, then send.
        ResultadosPath.tap(etapas, "Quiz de abordagem");
        Dialog quiz = StartPath.waitForDialogText("1 - Qual o primeiro passo da visita?");
        RecyclerView criterios = quiz.findViewById(R.id.dialog_learning_stage_avaliacao_recycler_view);
        View proxima = quiz.findViewById(R.id.dialog_learning_stage_avaliacao_floating_action_next);
        // Two taps on the first question: the second changes the answer, and only one answer per
        // question is expected to be sent.
        ResultadosPath.tap(criterios, "Cumprimentar o cliente");
        ResultadosPath.tap(criterios, "Mostrar a tabela de preços");
        // The first click moves to question two, the second to the send step, and the third sends,
        // which brings up a confirmation dialog.
        proxima.performClick();
        StartPath.idle();
        ResultadosPath.tap(criterios, "Depois de ouvir a necessidade");
        proxima.performClick();
        StartPath.idle();
        proxima.performClick();
        // Confirms the send; only after this should the second progress row appear.
        StartPath.positive(StartPath.waitForDialogText("Desejá enviar o Avaliação?"));

        StartPath.waitFor(() -> path.rows("ProgressoEtapaModuloCurso") == 2, "the quiz's progress on the server");
        // 5001 and 5002 are the stage ids the assertions read as the reading stage and the quiz.
        JsonObject leitura = progresso(5001);
        JsonObject avaliacao = progresso(5002);
        assertTrue(leitura.get("Concluido").getAsBoolean());
        assertTrue(avaliacao.get("Concluido").getAsBoolean());
        // The user and board ids sent with the quiz's progress must both be 1.
        assertEquals(1, avaliacao.get("IdUsuario").getAsInt());
        assertEquals(1, avaliacao.get("IdDiretoria").getAsInt());
        // The answers go with it, the changed one once; the wrong answer fails the quiz.
        assertEquals(2, avaliacao.getAsJsonArray("ListaProgressoEtapaModuloCursoQuestionario").size());
        assertTrue(avaliacao.get("Reprovado").getAsBoolean());
    }

    /** A one-question quiz: "previous" from the send step goes back to the question. */
    @Test
    public void oneQuestionQuizGoesBackFromSendStep() throws Exception {
        // Must run before etapasDoCurso so that the quiz loads with the one question left.
        JsonArray perguntas = path.table("Questionario");
        // Iterates backwards so a removal does not shift rows not yet checked.
        for (int i = perguntas.size() - 1; i >= 0; i--) {
            if (perguntas.get(i).getAsJsonObject().get("Id").getAsInt() == 5002) perguntas.remove(i);
        }
        RecyclerView etapas = etapasDoCurso();

        ResultadosPath.tap(etapas, "Quiz de abordagem");
        Dialog quiz = StartPath.waitForDialogText("1 - Qual o primeiro passo da visita?");
        View proxima = quiz.findViewById(R.id.dialog_learning_stage_avaliacao_floating_action_next);
        View anterior = quiz.findViewById(R.id.dialog_learning_stage_avaliacao_floating_action_previous);
        // On the only question, "next" leads straight to the send step, where "previous" must be
        // visible.
        proxima.performClick();
        StartPath.idle();
        assertEquals(View.VISIBLE, anterior.getVisibility());
        anterior.performClick();
        StartPath.idle();

        // back on the first (only) question: "previous" is hidden again
        assertEquals("\"previous\" still shown", View.GONE, anterior.getVisibility());
        // After going back, the dialog must show question 1 again.
        assertTrue(StartPath.texts(quiz.getWindow().getDecorView()).contains("1 - Qual o primeiro passo da visita?"));
    }
}
