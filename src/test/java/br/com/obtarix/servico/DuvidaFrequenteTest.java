/*
 * Checks that the services tab's frequently asked questions screen lists the sample server's
 * questions, grouped into two subjects. Each test gets a fresh StartPath, which starts the server
 * replacement and logs in to the main screen. The test finds the services tab and taps its row. It
 * then builds the FAQ activity from the intent the main screen recorded and counts the expandable
 * list's groups and children.
 */
package br.com.obtarix.servico;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.DuvidaFrequente;
import br.com.obtarix.servico.view.ServicosFragment;
import br.com.obtarix.servico.view.duvida.view.DuvidaFrequenteActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The SERVICOS tab's "Dúvidas frequentes" lists the questions downloaded with the structure,
 * grouped by subject, with their answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class DuvidaFrequenteTest {

    /**
     * Owns the server replacement for this test; tearDown must stop it.
     */
    private StartPath startPath;
    /**
     * The main screen reached after the login and structure download in setUp.
     */
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        // Clears the host property and stops the server, so the next test's StartPath starts from
        // nothing.
        startPath.stop();
    }

    private ServicosFragment servicosTab() {
        // Tries tab positions 0 to 5. Idling after each selection lets the fragment transaction
        // commit before the fragments are scanned. If none of the six shows the tab it returns
        // null, which the test asserts against.
        for (int position = 0; position < 6; position++) {
            main.onTabSelected(position, false);
            StartPath.idle();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ServicosFragment) return (ServicosFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void faqListsQuestionsBySubject() {
        ServicosFragment servicos = servicosTab();
        assertNotNull("SERVICOS tab", servicos);
        final RecyclerView lista = servicos.getRecyclerViewDefault();
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() > 0, "services listed");
        // The list gets 1400 pixels of height so it creates row views; without a layout findText
        // would find nothing.
        StartPath.layout(lista, 1400);
        View item = StartPath.findText(lista, "Dúvidas frequentes");
        // On failure the message lists every visible text in the list.
        assertNotNull(StartPath.texts(lista).toString(), item);
        while (item.getParent() != lista) item = (View) item.getParent();
        item.performClick();

        // Robolectric does not start the next screen by itself: the intent is taken from the main
        // screen and the activity is built from it.
        Intent intent = StartPath.waitForStart(main, DuvidaFrequenteActivity.class);
        DuvidaFrequenteActivity faq = StartPath.start(DuvidaFrequenteActivity.class, intent);
        final ExpandableListView perguntas = faq.findViewById(R.id.activity_duvida_frequente_expandable_listview);
        StartPath.waitFor(() -> perguntas.getExpandableListAdapter() != null, "questions listed");
        assertEquals(2, perguntas.getExpandableListAdapter().getGroupCount());
        int total = 0;
        boolean achou = false;
        for (int group = 0; group < 2; group++) {
            for (int child = 0; child < perguntas.getExpandableListAdapter().getChildrenCount(group); child++) {
                DuvidaFrequente duvida = (DuvidaFrequente) perguntas.getExpandableListAdapter().getChild(group, child);
                // The or-assignment keeps the flag true once any question matches.
                achou |= "Como faço o check-in?".equals(duvida.getTitulo());
                total++;
            }
        }
        // Three questions spread over the two subjects.
        assertEquals(3, total);
        assertEquals(true, achou);
    }
}
