/*
 * Checks how the contacts page of the CHAT tab reacts to changes in the server's UsuarioChat table
 * and to the user's role. contatos reopens the tab and the Contatos page and waits for an exact
 * count, so each call is also the check that the list shows what the latest download should give.
 * Between calls, the tests edit the fixture table directly to exercise the replace-or-keep rule.
 */
package br.com.obtarix.chat;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.obtarix.R;
import br.com.obtarix.bottom.model.BottomObtarix;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.chat.view.ChatFragment;
import br.com.obtarix.chat.view.ContatoChatFragment;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The rules under the CHAT tab's contacts (ChatTask 113, SelectUsuarioChat): each download
 * replaces the stored contacts, but an empty answer keeps them; the create-group button follows the
 * CRIAR_GRUPO rule of the user's role.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatContatosTest {

    private StartPath startPath;
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        // Registers Picasso's content provider under this authority before login, so Picasso can
        // get its context when the chat lists load images.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "br.com.obtarix.com.squareup.picasso");
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void cadaDownloadSubstituiOsContatosMasListaVaziaOsMantem() throws Exception {
        RecyclerView lista = contatos(2).getRecyclerViewDefault();
        StartPath.layout(lista, 1400);
        assertNotNull(StartPath.findText(lista, "Carla Promotora"));
        // Calling contatos again reopens the page; the progress bar must be hidden once the
        // contacts are shown.
        assertEquals(View.GONE, contatos(2).getProgressBarDefault().getVisibility());

        JsonArray usuarios = startPath.getServer().getTables().rows("UsuarioChat");
        // The edit is made while holding the tables object's monitor, so it does not interleave
        // with code that synchronizes on the same object.
        synchronized (startPath.getServer().getTables()) {
            // Removing the third row leaves one other user, so the next download must replace the
            // two stored contacts with one.
            usuarios.remove(2);
        }
        lista = contatos(1).getRecyclerViewDefault();
        StartPath.layout(lista, 1400);
        assertNotNull(StartPath.texts(lista).toString(), StartPath.findText(lista, "Bruno Supervisor"));

        // Emptying the table makes the next answer empty. The wait for one contact and the check
        // below show the stored contact is kept.
        synchronized (startPath.getServer().getTables()) {
            while (usuarios.size() > 0) usuarios.remove(0);
        }
        lista = contatos(1).getRecyclerViewDefault();
        StartPath.layout(lista, 1400);
        assertNotNull(StartPath.texts(lista).toString(), StartPath.findText(lista, "Bruno Supervisor"));
    }

    @Test
    public void semARegraCriarGrupoNaoHaBotaoDeGrupo() {
        UsuarioLogado logado = UsuarioLogado.getUsuario();
        // Role 11 is the one this test expects to lack the CRIAR_GRUPO rule; saving it before the
        // tab opens makes the page read the new role.
        logado.setIdCargo(11);
        logado.update();
        ContatoChatFragment contatos = contatos(2);
        assertEquals(View.GONE, contatos.getView().findViewById(R.id.app_base_fragment_layout_filter_unique_menu).getVisibility());
    }

    /** Taps the CHAT tab, swipes to Contatos and waits for the given number of contacts. */
    private ContatoChatFragment contatos(int quantos) {
        main.onTabSelected(BottomObtarix.EnumMenu.CHAT.ordinal(), false);
        StartPath.idle();
        ChatFragment chat = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) chat = (ChatFragment) fragment;
        }
        assertNotNull("CHAT tab", chat);
        ((ViewPager) chat.getView().findViewById(R.id.fragment_chat_view_pager)).setCurrentItem(1);
        StartPath.idle();
        // Page 1 of the pager is Contatos. The fragment is taken from the pager's adapter after
        // the swipe.
        ContatoChatFragment contatos = (ContatoChatFragment) chat.getViewPagerAdapter().getItem(1);
        // Waits for both the page's view and an adapter holding exactly the requested number of
        // contacts.
        StartPath.waitFor(() -> contatos.getView() != null && contatos.getRecyclerViewDefault().getAdapter() != null
                && contatos.getRecyclerViewDefault().getAdapter().getItemCount() == quantos, quantos + " contacts");
        return contatos;
    }
}
