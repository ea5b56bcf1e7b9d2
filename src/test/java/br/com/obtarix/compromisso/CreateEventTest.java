package br.com.obtarix.compromisso;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import br.com.obtarix.compromisso.model.Event;
import br.com.obtarix.compromisso.view.AgendaCompromissoActivity;
import br.com.obtarix.compromisso.view.CreateEventActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 57: a commitment is created on the day chosen on the calendar; a missing title is refused
 * first, then the event comes back (action "new") dated on that day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class CreateEventTest {

    private StartPath startPath;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void eventIsCreatedOnTheChosenDay() {
        Calendar dia = Calendar.getInstance();
        dia.set(2026, Calendar.MARCH, 10, 9, 30);
        Intent intent = new Intent();
        intent.putExtra("intent_extra_calendar", dia);
        CreateEventActivity tela = Robolectric.buildActivity(CreateEventActivity.class,
                intent.setClassName("br.com.obtarix", CreateEventActivity.class.getName())).setup().get();
        StartPath.idle();

        android.view.ViewGroup conteudo = tela.findViewById(android.R.id.content);
        LinearLayout campos = (LinearLayout) conteudo.getChildAt(0);
        EditText titulo = (EditText) campos.getChildAt(0);
        Button salvar = (Button) campos.getChildAt(3);

        salvar.performClick();
        assertNotNull(titulo.getError());
        assertFalse(tela.isFinishing());

        titulo.setText("Reunião de equipe");
        salvar.performClick();
        assertTrue(tela.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        Intent resultado = shadowOf(tela).getResultIntent();
        assertEquals(3, CreateEventActivity.extractActionFromIntent(resultado));
        Event event = CreateEventActivity.extractEventFromIntent(resultado);
        assertEquals("Reunião de equipe", event.getTitle());
        assertEquals(0, AgendaCompromissoActivity.diffYMD(dia, event.getDate()));
    }
}
