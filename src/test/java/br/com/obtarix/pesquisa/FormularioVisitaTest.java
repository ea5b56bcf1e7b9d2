/*
 * Robolectric tests of questionnaire forms answered at a checked-in client. setUp logs in and
 * tearDown stops the StartPath built for each test. Each test checks in with VisitPath, opens a
 * form with the local open(), answers through its rows and dialogs, and then reads the stored rows
 * straight from the DAO session. The open() helper returns only once the form's question list has
 * rows.
 */
package br.com.obtarix.pesquisa;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.pesquisa.view.menu.MenuPesquisaActivity;
import br.com.obtarix.pesquisa.view.questionnaire.view.QuestionarioPesquisaActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * At a checked-in client the user answers two forms of the visit menu of different types
 * (Tipologia: a text question; Execução por questionário: a yes/no question). Each answer is
 * stored as an AvaliacaoClienteQuestionario (an action answer as an item of it). Saving a form whose required question is still
 * unanswered is refused with the list of what is missing. The cancel-visit form asks first:
 * "Não" opens nothing, "Sim" opens its questionnaire.
 */
@RunWith(RobolectricTestRunner.class)
public class FormularioVisitaTest {

    /**
     * A new instance per test, built in setUp and stopped in tearDown.
     */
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
     * Taps the form on the menu, builds the screen its intent starts, and waits until the
     * questions have loaded.
     */
    private QuestionarioPesquisaActivity open(MenuPesquisaActivity menu, String formulario) {
        VisitPath.tapRow(menu.getRecyclerView(), formulario);
        final QuestionarioPesquisaActivity form = StartPath.start(QuestionarioPesquisaActivity.class,
                StartPath.waitForStart(menu, QuestionarioPesquisaActivity.class));
        // The form's name goes into the wait's description, so a timeout says which form failed to
        // load.
        StartPath.waitFor(() -> form.getRecyclerView().getAdapter() != null
                && form.getRecyclerView().getAdapter().getItemCount() > 0, "questions of " + formulario);
        return form;
    }

    /**
     * Loads every stored answer, whatever the form, so counts cover all forms answered in the
     * test.
     */
    private List<AvaliacaoClienteQuestionario> respostas() {
        return ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioDao().loadAll();
    }

    @Test
    public void twoFormsAreAnsweredAndStored() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);

        QuestionarioPesquisaActivity tipologia = open(menu, "Tipologia");
        VisitPath.tapRow(tipologia.getRecyclerView(), "Tipologia - pergunta 1");
        // A text question opens an input dialog; null because no dialog is open before this tap.
        MaterialDialog texto = (MaterialDialog) StartPath.waitForDialog(null);
        texto.getInputEditText().setText("Supermercado de bairro");
        StartPath.positive(texto);
        tipologia.getCarviewAction().performClick();
        // Saving finishes the screen once its required answers are given.
        StartPath.waitFor(tipologia::isFinishing, "Tipologia saved");

        // The same menu is used again after Tipologia's screen has finished.
        QuestionarioPesquisaActivity execucao = open(menu, "Execução por questionário");
        // the yes/no question is required: saving now is refused and the form stays open
        execucao.getCarviewAction().performClick();
        // The text dialog is passed so the wait returns the new missing-answers dialog.
        MaterialDialog faltando = (MaterialDialog) StartPath.waitForDialog(texto);
        assertTrue(StartPath.texts(faltando.getView()).toString(),
                StartPath.texts(faltando.getView()).toString().contains("Execução por questionário - pergunta 1"));
        StartPath.positive(faltando);
        // The screen staying open shows the save was refused.
        assertFalse(execucao.isFinishing());

        // Rows are laid out so the "Sim" button can be found.
        VisitPath.layout(execucao.getRecyclerView());
        View sim = StartPath.findText(execucao.getRecyclerView(), "Sim");
        sim.performClick();
        // Runs the click's queued work before saving.
        StartPath.idle();
        execucao.getCarviewAction().performClick();
        StartPath.waitFor(execucao::isFinishing, "Execução por questionário saved");

        List<AvaliacaoClienteQuestionario> respostas = respostas();
        // Two answers in total: Tipologia's text and the yes/no "Sim".
        assertEquals(2, respostas.size());
        boolean texto1 = false;
        boolean sim1 = false;
        // The flags are OR-ed over all rows, so the check does not depend on storage order.
        for (AvaliacaoClienteQuestionario resposta : respostas) {
            texto1 |= "Supermercado de bairro".equals(resposta.getResposta());
            sim1 |= "Sim".equals(resposta.getCriterio());
        }
        assertTrue(texto1);
        assertTrue(sim1);
    }

    /** An action question: the action is picked among the criteria and its quantity typed; each is added as an item. */
    @Test
    public void actionAnswerIsAddedAsItem() {
        QuestionarioPesquisaActivity execucao = open(VisitPath.checkIn(main), "Execução por questionário");
        VisitPath.tapRow(execucao.getRecyclerView(), "Ações na loja");
        // Tapping the action question opens a dialog listing its criteria.
        MaterialDialog acoes = (MaterialDialog) StartPath.waitForDialog(null);
        VisitPath.tapRow(acoes.getRecyclerView(), "Degustação");
        // Picking a criterion opens a second dialog for its quantity.
        MaterialDialog quantidade = (MaterialDialog) StartPath.waitForDialog(acoes);
        quantidade.getInputEditText().setText("3");
        StartPath.positive(quantidade);

        // The quantity is stored as an item once confirmed, without saving the form.
        List<br.com.obtarix.db.AvaliacaoClienteQuestionarioItem> itens = ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioItemDao().loadAll();
        assertEquals(1, itens.size());
        assertEquals("Degustação", itens.get(0).getDescricaoItem());
        // The typed quantity is kept as the text "3".
        assertEquals("3", itens.get(0).getResposta());
        VisitPath.layout(execucao.getRecyclerView());
        // The form's list then shows the added action in its rows.
        assertTrue(StartPath.texts(execucao.getRecyclerView()).toString(), StartPath.findText(execucao.getRecyclerView(), "Degustação") != null);
    }

    @Test
    public void cancelVisitFormAsksBeforeOpening() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        VisitPath.tapRow(menu.getRecyclerView(), "Cancelar visita");
        MaterialDialog confirma = (MaterialDialog) StartPath.waitForDialogText("Cancelar visita");
        // Answering "Não" to the confirmation.
        confirma.getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).performClick();
        StartPath.idle();
        // No activity was started after "Não".
        assertEquals(null, org.robolectric.Shadows.shadowOf(menu).getNextStartedActivity());

        VisitPath.tapRow(menu.getRecyclerView(), "Cancelar visita");
        // The first confirmation is passed so the wait returns the new one.
        MaterialDialog sim = (MaterialDialog) StartPath.waitForDialog(confirma);
        StartPath.positive(sim);
        // "Sim" starts the questionnaire screen; only its intent is checked, and the screen is not
        // built.
        android.content.Intent intent = StartPath.waitForStart(menu, QuestionarioPesquisaActivity.class);
        // The intent carries the Formulario under the FORMULARIO extra key.
        br.com.obtarix.db.Formulario formulario = intent.getParcelableExtra(br.com.obtarix.util.enums.EnumKeyExtra.FORMULARIO.getValues());
        assertEquals("Cancelar visita", formulario.getNome());
    }
}
