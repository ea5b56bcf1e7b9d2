/*
 * Opens the Notificações screen through ServicoPath and checks it against the three notifications
 * in the sample server data. The first test checks both the list and the local table, then checks
 * the title search. The second test adds a row to the server table and sends the broadcast the
 * screen reacts to, waiting for four rows. It then empties the server table and sends it again. It
 * steps the main looper one task at a time to catch the loading ring, then checks that the four
 * stored rows survive the empty answer.
 */
package br.com.obtarix.servico;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.servico.view.historicos.view.HistoricoNotificacaoActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The SERVICOS tab's "Notificações" downloads the user's notification history (ServicoTask
 * 146), keeps it on the device and lists it; the search filters it by title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class HistoricoNotificacaoTest {

    /**
     * Action of the broadcast sent to make the open history screen reload.
     */
    private static final String PUSH = "br.com.obtarix.firebase.presenter.RECEIVER_EVENT";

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

    @Test
    public void historyListsTheServersNotifications() {
        final HistoricoNotificacaoActivity historico = ServicoPath.open(main, "Notificações", HistoricoNotificacaoActivity.class);
        final RecyclerView lista = historico.getRecyclerView();
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 3, "notifications listed");
        // The stored count equals the listed count, so the rows were saved on the device as well
        // as shown.
        assertEquals(3, ObtarixApplication.getDaoSession().getHistoricoNotificacaoDao().count());
        StartPath.layout(lista, 1400);
        assertNotNull(StartPath.texts(lista).toString(), StartPath.findText(lista, "Meta atingida"));
        assertNotNull(StartPath.findText(lista, "Um novo treinamento foi publicado."));

        // The query is set without submitting. The lowercase "meta" must still match "Meta
        // atingida", leaving one row.
        historico.getSearchView().setQuery("meta", false);
        StartPath.waitFor(() -> lista.getAdapter().getItemCount() == 1, "search by title");
        StartPath.layout(lista, 1400);
        assertNotNull(StartPath.findText(lista, "Meta atingida"));
    }

    @Test
    public void pushReloadsTheHistoryAndAnEmptyAnswerKeepsIt() throws Exception {
        final HistoricoNotificacaoActivity historico = ServicoPath.open(main, "Notificações", HistoricoNotificacaoActivity.class);
        final RecyclerView lista = historico.getRecyclerView();
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 3, "notifications listed");

        // This is the server's live table. Rows added or removed here change what the next
        // download answers.
        JsonArray servidor = startPath.getServer().getTables().rows("NotificacaoHistorico");
        JsonObject nova = new JsonObject();
        nova.addProperty("Id", 8004);
        nova.addProperty("IdUsuario", 1);
        nova.addProperty("Titulo", "Visita aprovada");
        nova.addProperty("Descricao", "Sua visita foi aprovada.");
        servidor.add(nova);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PUSH));
        // Four is the three sample rows plus the one just added.
        StartPath.waitFor(() -> lista.getAdapter().getItemCount() == 4, "history reloaded on the push");

        // the server answers no notification: the stored ones stay
        while (servidor.size() > 0) servidor.remove(0);
        // Second reload, now against an empty server table.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PUSH));
        // one posted task at a time, so the reload's start is seen before its answer arrives
        for (int i = 0; i < 10 && historico.getCircleProgressView().getVisibility() != android.view.View.VISIBLE; i++) {
            // idle() would run the whole reload at once. Running single tasks exposes the moment
            // the ring shows, and the loop gives up after 10 tasks.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        assertEquals(android.view.View.VISIBLE, historico.getCircleProgressView().getVisibility());
        // The ring going away marks the end of the reload.
        StartPath.waitFor(() -> historico.getCircleProgressView().getVisibility() != android.view.View.VISIBLE, "reload done");
        // Still four: an empty answer leaves the stored history untouched.
        assertEquals(4, ObtarixApplication.getDaoSession().getHistoricoNotificacaoDao().count());
        assertEquals(4, lista.getAdapter().getItemCount());
    }
}
