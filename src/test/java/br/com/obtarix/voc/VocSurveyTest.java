/*
 * Runs the whole VOC flow against the stub server that StartPath starts: login, the home grid, the
 * client list, check-in, the form list, a two-question questionnaire, and then check-out. Loading
 * is asynchronous, so each step waits for an activity start or a filled adapter before it acts.
 * The result is checked in the server's Avaliacao table, in the local AvaliacaoClienteQuestionario
 * count and in the latest toast. tearDown stops what setUp started.
 */
package br.com.obtarix.voc;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.voc.view.VocClienteActivity;
import br.com.obtarix.voc.view.VocFormularioActivity;
import br.com.obtarix.voc.view.VocQuestionarioActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A VOC survey at a client. Home tile VOC → client → check-in → form "VOC Loja" → two
 * answers (a grade and a comment) → save → check-out sends the evaluation (InsertAvaliacao), told a
 * success.
 * Saving with the required comment still empty keeps the questionnaire open.
 */
@RunWith(RobolectricTestRunner.class)
public class VocSurveyTest {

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
     * Any exception while reading the table counts as 0, so the waitFor below keeps polling
     * instead of failing.
     */
    private int enviadas() {
        try {
            JsonArray rows = startPath.getServer().getTables().rows("Avaliacao");
            return rows.size();
        } catch (Exception e) {
            return 0;
        }
    }

    private static MaterialDialog dialog(Dialog before) {
        return (MaterialDialog) StartPath.waitForDialog(before);
    }

    @Test
    public void surveyIsAnsweredAndSent() {
        // The GPS position is set to the visit coordinates before check-in.
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        VisitPath.tapRow(grid, "VOC");
        final VocClienteActivity clientes = StartPath.start(VocClienteActivity.class,
                StartPath.waitForStart(main, VocClienteActivity.class));
        StartPath.waitFor(() -> clientes.getRecyclerView().getAdapter() != null
                && clientes.getRecyclerView().getAdapter().getItemCount() > 0, "clients");
        VisitPath.tapRow(clientes.getRecyclerView(), VisitPath.CLIENTE);
        // Check-in at the chosen client opens the form list.
        VisitPath.check(clientes);

        final VocFormularioActivity formularios = StartPath.start(VocFormularioActivity.class,
                StartPath.waitForStart(clientes, VocFormularioActivity.class));
        StartPath.waitFor(() -> formularios.getRecyclerView().getAdapter() != null
                && formularios.getRecyclerView().getAdapter().getItemCount() > 0, "VOC forms");
        VisitPath.tapRow(formularios.getRecyclerView(), "VOC Loja");

        Intent intent = StartPath.waitForStart(formularios, VocQuestionarioActivity.class);
        final VocQuestionarioActivity questionario = StartPath.start(VocQuestionarioActivity.class, intent);
        // The test waits for exactly two questions, the grade and the comment.
        StartPath.waitFor(() -> questionario.getRecyclerView().getAdapter() != null
                && questionario.getRecyclerView().getAdapter().getItemCount() == 2, "questions");

        // grade: the first criterion "Bom"
        VisitPath.tapRow(questionario.getRecyclerView(), "Como avalia o atendimento?");
        MaterialDialog nota = dialog(null);
        RecyclerView itens = nota.getRecyclerView();
        // A RecyclerView has no row views until it is laid out, so the dialog's list is laid out
        // before a row is tapped.
        VisitPath.layout(itens);
        VisitPath.tapRow(itens, "Bom");

        // the required comment is still empty: saving keeps the screen open
        questionario.getFloatingActionLayout().performClick();
        // Idling runs the posted save work before the test checks that the screen is still open.
        StartPath.idle();
        assertFalse(questionario.isFinishing());

        // comment
        VisitPath.tapRow(questionario.getRecyclerView(), "O que podemos melhorar?");
        MaterialDialog comentario = dialog(nota);
        comentario.getInputEditText().setText("Mais caixas abertos");
        View ok = comentario.getActionButton(DialogAction.POSITIVE);
        ok.performClick();
        StartPath.idle();
        // Two local rows, one for each answer, exist once the comment is confirmed.
        assertEquals(2, ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioDao().queryBuilder().count());

        questionario.getFloatingActionLayout().performClick();
        // With both answers given, the second save closes the questionnaire.
        StartPath.waitFor(questionario::isFinishing, "questionnaire saved");

        // check-out at the client sends the evaluation
        formularios.getFloatingActionLayout().performClick();
        VisitPath.check(formularios);
        // Sending is asynchronous, so the test polls the server table until one row arrives.
        StartPath.waitFor(() -> enviadas() == 1, "VOC evaluation on the server");
        // The server's reply is read as a success.
        StartPath.waitFor(() -> "Sucesso".equals(ShadowToast.getTextOfLatestToast()), "the success told");
        assertTrue(formularios.isFinishing());
    }
}
