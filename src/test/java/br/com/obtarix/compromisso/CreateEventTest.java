/*
 * Tests the team agenda: commitments are created from the calendar and shown again in the day's
 * dialog. Setup copies the first server subordinate into a second one before login, so the
 * subordinate list holds two names. The helpers work in pairs. tapDay clicks a day cell found by
 * its text. create picks up the screen the agenda launched for a result, saves a title and hands
 * the result back to the agenda.
 */
package br.com.obtarix.compromisso;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.compromisso.view.AgendaCompromissoActivity;
import br.com.obtarix.compromisso.view.CreateEventActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The AGENDA_HIERARQUIA tile opens the commitments calendar; a second tap on an empty day
 * and the add button open the new-commitment screen on that day, which refuses a missing title;
 * the commitments created then show on their day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class CreateEventTest {

    private StartPath startPath;
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        // a second subordinate, read at login (subordinatesKeepTheirOwnCommitments)
        com.google.gson.JsonObject segundo = startPath.getServer().getTables().rows("Subordinado").get(0).getAsJsonObject().deepCopy();
        segundo.addProperty("Id", 2);
        segundo.addProperty("IdUsuario", 3);
        segundo.addProperty("Nome", "Vendedor Norte");
        startPath.getServer().getTables().rows("Subordinado").add(segundo);
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    /** Taps the day of the shown month on the calendar. */
    private static void tapDay(AgendaCompromissoActivity agenda, String dia) {
        View calendario = agenda.findViewById(R.id.calendarView);
        View celula = StartPath.findText(calendario, dia);
        // If the day is missing, the failure message holds the calendar's texts, which show the
        // month actually on screen.
        assertNotNull(StartPath.texts(calendario).toString(), celula);
        celula.performClick();
        StartPath.idle();
    }

    /** The new-commitment screen the agenda opened: the title is typed, saved, and its result returned. */
    private static void create(AgendaCompromissoActivity agenda, String titulo, boolean semTitulo) {
        ShadowActivity.IntentForResult aberta = shadowOf(agenda).getNextStartedActivityForResult();
        assertNotNull("new commitment screen", aberta);
        CreateEventActivity tela = StartPath.start(CreateEventActivity.class, aberta.intent);
        // The fields are taken by position under the content view: child 0 is the title and child
        // 3 the save button. Reordering that layout breaks this helper.
        LinearLayout campos = (LinearLayout) ((android.view.ViewGroup) tela.findViewById(android.R.id.content)).getChildAt(0);
        EditText campoTitulo = (EditText) campos.getChildAt(0);
        Button salvar = (Button) campos.getChildAt(3);
        // With semTitulo, saving is first tried with an empty title. That must set an error on the
        // field and keep the screen open.
        if (semTitulo) {
            salvar.performClick();
            assertNotNull(campoTitulo.getError());
            assertFalse(tela.isFinishing());
        }
        campoTitulo.setText(titulo);
        salvar.performClick();
        assertTrue(tela.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        // Robolectric does not deliver the result on its own. The launched intent, RESULT_OK and
        // the screen's result intent are passed to the agenda by hand.
        shadowOf(agenda).receiveResult(aberta.intent, Activity.RESULT_OK, shadowOf(tela).getResultIntent());
        StartPath.idle();
    }

    @Test
    public void commitmentsAreCreatedAndShowOnTheirDay() {
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Agenda da equipe");
        AgendaCompromissoActivity agenda = StartPath.start(AgendaCompromissoActivity.class,
                StartPath.waitForStart(main, AgendaCompromissoActivity.class));

        // the first tap selects the empty day, the second opens a new commitment on it
        tapDay(agenda, "10");
        tapDay(agenda, "10");
        create(agenda, "Reunião de equipe", true);
        // The add button opens a second new-commitment screen, whose commitment must also land on
        // day 10.
        agenda.findViewById(R.id.fab).performClick();
        create(agenda, "Visita ao cliente", false);

        tapDay(agenda, "10");
        MaterialDialog dia = (MaterialDialog) StartPath.waitForDialog(null);
        VisitPath.layout(dia.getRecyclerView());
        String eventos = StartPath.texts(dia.getRecyclerView()).toString();
        // Two rows are expected, one for each commitment created on day 10.
        assertEquals(eventos, 2, dia.getRecyclerView().getAdapter().getItemCount());
        assertTrue(eventos, eventos.contains("Reunião de equipe"));
        assertTrue(eventos, eventos.contains("Visita ao cliente"));
        dia.dismiss();

        // a day without commitments: its second tap opens a new one
        tapDay(agenda, "11");
        tapDay(agenda, "11");
        assertNotNull(shadowOf(agenda).getNextStartedActivityForResult());
    }

    /** A subordinate's commitment still shows on its day after another subordinate was looked at. */
    @Test
    public void subordinatesKeepTheirOwnCommitments() {
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Agenda da equipe");
        AgendaCompromissoActivity agenda = StartPath.start(AgendaCompromissoActivity.class,
                StartPath.waitForStart(main, AgendaCompromissoActivity.class));
        androidx.recyclerview.widget.RecyclerView subordinados = agenda.findViewById(R.id.activity_calendar_view_with_notes_recycler_view);

        VisitPath.tapRow(subordinados, "Vendedora Sul");
        tapDay(agenda, "10");
        tapDay(agenda, "10");
        create(agenda, "Reunião de equipe", false);
        // The commitment must still show after another subordinate is selected and then Vendedora
        // Sul again.
        VisitPath.tapRow(subordinados, "Vendedor Norte");
        VisitPath.tapRow(subordinados, "Vendedora Sul");

        tapDay(agenda, "10");
        MaterialDialog dia = (MaterialDialog) StartPath.waitForDialog(null);
        VisitPath.layout(dia.getRecyclerView());
        String eventos = StartPath.texts(dia.getRecyclerView()).toString();
        assertTrue(eventos, eventos.contains("Reunião de equipe"));
    }
}
