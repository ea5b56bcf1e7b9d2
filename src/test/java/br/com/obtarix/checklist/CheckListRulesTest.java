/*
 * Three checks on the checklist flow, each starting from the same open questionnaire. setUp logs
 * in, fixes the location, taps the home "Checklist" tile, builds the list activity from the intent
 * it fires, and then builds the questionnaire it opens, waiting for its three questions. One test
 * sends with no answers. One answers and sends to a port nobody listens on, then hands the
 * questionnaire's result back to the list. The last closes that questionnaire and repeats the path
 * from the "Pet" tile, checking the row that reaches the test server.
 */
package br.com.obtarix.checklist;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.checklist.view.ControleCheckListActivity;
import br.com.obtarix.checklist.view.ControleCheckListQuestionarioActivity;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checklist's rules: nothing is sent before any answer; a checklist the server cannot take
 * closes the questionnaire with the reason and stays on the phone, finished, to be sent later; the
 * Pet tile runs the same screens with the pet form, whose picture questions save the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckListRulesTest {

    /**
     * The harness for the session: the test server's tables are read to see what was sent, and
     * stop() ends it after every test.
     */
    private StartPath startPath;
    private BottomNavigationActivity main;
    private ControleCheckListActivity lista;
    /**
     * Built from the intent the list fires, so each test drives this instance directly and not one
     * the framework launched.
     */
    private ControleCheckListQuestionarioActivity questionario;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        // Set before the tile is tapped, so every screen opened from it starts with this position
        // already in place.
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Checklist");
        // Robolectric records a started activity without launching it, so the activity is built
        // here from the intent that main fired.
        lista = StartPath.start(ControleCheckListActivity.class, StartPath.waitForStart(main, ControleCheckListActivity.class));
        lista.getCardViewOneAction().performClick();
        questionario = StartPath.start(ControleCheckListQuestionarioActivity.class,
                StartPath.waitForStart(lista, ControleCheckListQuestionarioActivity.class));
        // The default form has three rows; the tests below rely on the adapter being filled before
        // they tap anything.
        StartPath.waitFor(() -> questionario.getRecyclerView().getAdapter() != null
                && questionario.getRecyclerView().getAdapter().getItemCount() == 3, "questions");
    }

    @After
    public void tearDown() {
        // Runs after every test, so the next one logs in against a new harness.
        startPath.stop();
    }

    @Test
    public void nothingIsSentBeforeAnyAnswer() throws Exception {
        questionario.getCardViewOneAction().performClick();
        StartPath.idle();
        assertEquals("Preencha os \"Questionário\"!", ShadowToast.getTextOfLatestToast());
        assertFalse(questionario.isFinishing());
        // The table is null when nothing was ever written to it, so null counts as zero rows sent.
        com.google.gson.JsonArray enviadas = startPath.getServer().getTables().rows("Avaliacao");
        assertEquals(0, enviadas == null ? 0 : enviadas.size());
    }

    @Test
    public void checklistTheServerCannotTakeStaysToBeSent() throws Exception {
        // "Não" and a typed observation complete the form, so the send goes past validation and
        // reaches the network.
        VisitPath.tapRow(questionario.getRecyclerView(), "Extintor dentro da validade?");
        MaterialDialog escolha = (MaterialDialog) StartPath.waitForDialog(null);
        VisitPath.layout(escolha.getRecyclerView());
        VisitPath.tapRow(escolha.getRecyclerView(), "Não");
        VisitPath.layout(questionario.getRecyclerView());
        EditText observacoes = questionario.getRecyclerView()
                .findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_edit_text);
        observacoes.setText("Extintor vencido");
        StartPath.idle();

        // no server answers
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The send now targets that closed port; only this test changes the property.
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:" + closedPort);
        questionario.getCardViewOneAction().performClick();
        // The questionnaire closes even though nothing reached a server.
        StartPath.waitFor(questionario::isFinishing, "questionnaire closed");

        // Robolectric does not return a result on its own, so the questionnaire's result code and
        // intent are given to the list by hand, and the list's result handling runs.
        org.robolectric.Shadows.shadowOf(lista).receiveResult(
                org.robolectric.Shadows.shadowOf(lista).getNextStartedActivityForResult().intent,
                org.robolectric.Shadows.shadowOf(questionario).getResultCode(),
                org.robolectric.Shadows.shadowOf(questionario).getResultIntent());
        // the list tells why (the reloads' progress dialogs open after it)
        StartPath.waitFor(() -> {
            // Every shown dialog is scanned rather than only the latest, because the progress
            // dialogs of the reloads open after the reason does.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && StartPath.findText(dialog.getWindow().getDecorView(), "Check-List") != null) return true;
            }
            return false;
        }, "the reason on the list");
        // The first local evaluation must be FINALIZADO: kept on the phone as finished, waiting to
        // be sent.
        Avaliacao avaliacao = ObtarixApplication.getDaoSession().getAvaliacaoDao().loadAll().get(0);
        assertEquals(EnumStatusAvaliacao.FINALIZADO.getValue(), (int) avaliacao.getStatus());
    }

    @Test
    public void petChecklistTakesThePictureChosen() throws Exception {
        // the Pet tile opens the same checklist screens with the pet form
        questionario.finish();
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Pet");
        ControleCheckListActivity pet = StartPath.start(ControleCheckListActivity.class,
                StartPath.waitForStart(main, ControleCheckListActivity.class));
        pet.getCardViewOneAction().performClick();
        final ControleCheckListQuestionarioActivity petQuestionario = StartPath.start(ControleCheckListQuestionarioActivity.class,
                StartPath.waitForStart(pet, ControleCheckListQuestionarioActivity.class));
        // The pet form has two questions.
        StartPath.waitFor(() -> petQuestionario.getRecyclerView().getAdapter() != null
                && petQuestionario.getRecyclerView().getAdapter().getItemCount() == 2, "pet questions");

        VisitPath.tapRow(petQuestionario.getRecyclerView(), "Porte do cão");
        // The choice dialog is found by the question title it shows.
        MaterialDialog portes = (MaterialDialog) StartPath.waitForDialogText("Porte do cão");
        VisitPath.layout(portes.getRecyclerView());
        VisitPath.tapRow(portes.getRecyclerView(), "Médio");
        portes.dismiss();
        VisitPath.layout(petQuestionario.getRecyclerView());
        EditText nome = petQuestionario.getRecyclerView()
                .findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_edit_text);
        nome.setText("Thor");
        StartPath.idle();

        petQuestionario.getCardViewOneAction().performClick();
        StartPath.waitFor(petQuestionario::isFinishing, "pet checklist sent");
        // Rows may be read before the send has finished, so an exception here counts as "not yet"
        // and the poll keeps going.
        StartPath.waitFor(() -> {
            try {
                com.google.gson.JsonArray rows = startPath.getServer().getTables().rows("Avaliacao");
                return rows != null && rows.size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, "pet checklist on the server");
        String json = startPath.getServer().getTables().rows("Avaliacao").get(0).toString();
        // The whole JSON is the failure message, so a failed check prints what the server
        // received.
        assertTrue(json, json.contains("\"IdTipoAvaliacao\":937") && json.contains("\"IdCriterio\":2695") && json.contains("Thor"));
    }
}
