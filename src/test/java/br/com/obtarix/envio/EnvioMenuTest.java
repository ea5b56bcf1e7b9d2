/*
 * Logs in and opens the profile menu, then seeds pending visits and an order through Pending. It
 * checks that they stay pending until the "Envio" item is tapped, after which both visits and the
 * order reach the server replacement.
 */
package br.com.obtarix.envio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.perfil.view.view.MenuActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertTrue;

/**
 * "Envio" in the profile menu sends right away what was finished while the menu was open.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvioMenuTest {

    private StartPath startPath;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void sendNowFromProfileMenuSendsPending() throws Exception {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        MenuActivity menu = StartPath.openMenu(main);
        // Opening the menu sends what is already pending; these are finished after it opened.
        Pending.settle(500);
        // Seeded only after the first settle, so the send started by opening the menu has already
        // run with nothing to send.
        Pending pending = Pending.visitsAndOrder();
        Pending.settle(500);
        // The second settle gives any late send time to act; no visit or photo may be ENVIADO and
        // the order must still be on the phone.
        assertTrue("nothing sent before the tap", pending.visitsPending() && !pending.orderSent());

        StartPath.tapMenuItem(menu, menu.getString(R.string.enum_item_menu_envio));
        // The tap starts PostIntentService, which Robolectric only records, so sendWhileStarted
        // runs it while polling.
        Pending.sendWhileStarted(() -> pending.visitsSent() && pending.orderSent(), "visits and order sent from the menu");

        String avaliacoes = Pending.select(startPath.getServer(), "SelectAvaliacao");
        // The server's reply must carry both finished visits' GUIDs.
        assertTrue(avaliacoes, avaliacoes.contains(Pending.GUID_1) && avaliacoes.contains(Pending.GUID_2));
    }
}
