/*
 * Runs the chat feature end to end under Robolectric against the fixture server: one-to-one
 * messages, separation between pairs, group creation, and a recreate with the group sheet open.
 * The tests play both sides of a conversation on one device. tornarSe rewrites the logged user's
 * id in the local database, and the next page opened reads as that user. Navigation goes through
 * chatTab, then page for a pager position, then contatos or conversas, with tap and send driving
 * the lists and the message box. Most helpers let the main looper idle before returning, so the
 * next step sees the screen's result.
 */
package br.com.obtarix.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import br.com.obtarix.R;
import br.com.obtarix.bottom.model.BottomObtarix;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.chat.view.ChatFragment;
import br.com.obtarix.chat.view.ContatoChatFragment;
import br.com.obtarix.chat.view.ConversaChatFragment;
import br.com.obtarix.chat.view.GrupoChatBottomDialogFragment;
import br.com.obtarix.chat.view.MessageChatActivity;
import br.com.obtarix.chat.view.MessageChatGrupoActivity;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The CHAT tab from the start: the contacts come from the server's chat users; a user opens a
 * contact's conversation and sends two messages (and once an empty one, which the screen refuses),
 * which the contact finds in his conversations; a group is created from the contacts and a
 * message sent to it reaches another member.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageChatTest {

    /**
     * Ids of the two fixture chat users the tests switch to; they must match the UsuarioChat rows
     * so that the switched user finds the conversation or group.
     */
    private static final int ID_BRUNO = 3001;
    private static final int ID_CARLA = 3002;

    private StartPath startPath;
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        // Picasso's provider is registered before login because the chat lists load images through
        // Picasso.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "br.com.obtarix.com.squareup.picasso");
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void mensagensChegamAoContato() {
        RecyclerView contatos = contatos().getRecyclerViewDefault();
        StartPath.layout(contatos, 1400);
        assertNotNull(StartPath.findText(contatos, "Carla Promotora"));
        tap(contatos, "Bruno Supervisor");
        MessageChatActivity chat = StartPath.start(MessageChatActivity.class, StartPath.waitForStart(main, MessageChatActivity.class));
        // The empty message is refused, so only the two non-empty ones must appear in the
        // conversation.
        send(chat, "");
        send(chat, "Bom dia");
        send(chat, "Pedido chegou?");
        RecyclerView enviadas = chat.findViewById(R.id.activity_chat_conversation_recyclerView);
        StartPath.waitFor(() -> enviadas.getAdapter() != null && enviadas.getAdapter().getItemCount() == 2, "sent messages");

        // Bruno's side: his conversations list the user, whose conversation shows both messages.
        tornarSe(ID_BRUNO);
        // Acting as Bruno, the conversations page must list the original user exactly once.
        RecyclerView conversas = conversas().getView().findViewById(R.id.fragment_chat_conversa_recycler_view_usuario);
        StartPath.waitFor(() -> conversas.getAdapter() != null && conversas.getAdapter().getItemCount() == 1, "Bruno's conversations");
        tap(conversas, "Ana Vendedora");
        MessageChatActivity outro = StartPath.start(MessageChatActivity.class, StartPath.waitForStart(main, MessageChatActivity.class));
        RecyclerView recebidas = outro.findViewById(R.id.activity_chat_conversation_recyclerView);
        // Both messages must arrive on Bruno's side, and the last one is then found by its text.
        StartPath.waitFor(() -> recebidas.getAdapter() != null && recebidas.getAdapter().getItemCount() == 2, "received messages");
        StartPath.layout(recebidas, 1400);
        assertNotNull(StartPath.findText(recebidas, "Pedido chegou?"));
    }

    @Test
    public void conversaDeOutroParNaoSeMistura() throws Exception {
        // 1 and 8 chat; 4 and 7 are another pair of the same company (1 + 64 = 16 + 49).
        JsonArray usuarios = startPath.getServer().getTables().rows("UsuarioChat");
        // The three rows are added while holding the tables object's monitor, giving five contacts
        // together with the original two.
        synchronized (startPath.getServer().getTables()) {
            usuarios.add(usuarioChat(8, "Davi Vendedor"));
            usuarios.add(usuarioChat(4, "Elisa Gerente"));
            usuarios.add(usuarioChat(7, "Fabio Repositor"));
        }
        // Five contacts: the fixture's two plus the three added above.
        tap(contatos(5).getRecyclerViewDefault(), "Davi Vendedor");
        MessageChatActivity chat = StartPath.start(MessageChatActivity.class, StartPath.waitForStart(main, MessageChatActivity.class));
        send(chat, "Só para o Davi");
        RecyclerView enviadas = chat.findViewById(R.id.activity_chat_conversation_recyclerView);
        StartPath.waitFor(() -> enviadas.getAdapter() != null && enviadas.getAdapter().getItemCount() == 1, "sent message");

        // Acting as user 4, the conversation with user 7 must stay empty even though user 8 has
        // just received a message.
        tornarSe(4);
        tap(contatos(5).getRecyclerViewDefault(), "Fabio Repositor");
        MessageChatActivity outro = StartPath.start(MessageChatActivity.class, StartPath.waitForStart(main, MessageChatActivity.class));
        StartPath.idle();
        RecyclerView recebidas = outro.findViewById(R.id.activity_chat_conversation_recyclerView);
        // A missing adapter counts as no messages, so the assertion holds whether or not the
        // screen bound a list.
        assertEquals(0, recebidas.getAdapter() == null ? 0 : recebidas.getAdapter().getItemCount());
    }

    @Test
    public void grupoCriadoRecebeMensagem() {
        ContatoChatFragment contatos = contatos();
        View criar = contatos.getView().findViewById(R.id.app_base_fragment_layout_filter_unique_menu);
        // The original user's role must show the create-group button.
        assertEquals(View.VISIBLE, criar.getVisibility());
        criar.performClick();
        StartPath.idle();
        GrupoChatBottomDialogFragment sheet = null;
        // The sheet is a child fragment of the Contatos page and is found by its type.
        for (Fragment fragment : contatos.getChildFragmentManager().getFragments()) {
            if (fragment instanceof GrupoChatBottomDialogFragment) sheet = (GrupoChatBottomDialogFragment) fragment;
        }
        assertNotNull(sheet);
        View folha = sheet.getView();
        RecyclerView usuarios = folha.findViewById(R.id.bottom_sheet_dialog_chat_grupo_recycler_view);
        tap(usuarios, "Bruno Supervisor");
        tap(usuarios, "Carla Promotora");
        // Each tap selects one member, so two taps give two members.
        assertEquals(2, sheet.getMembrosUsuarioChatList().size());
        View criarGrupo = folha.findViewById(R.id.bottom_sheet_dialog_chat_grupo_card_view_create);
        // Layout gives the create card a size and binds the selection list; a zero height would
        // mean the user could not reach the button.
        StartPath.layout(folha, 1400);
        assertEquals(true, criarGrupo.getHeight() > 0);
        assertEquals(2, ((RecyclerView) folha.findViewById(R.id.bottom_sheet_dialog_chat_grupo_recycler_view_selection)).getChildCount());
        criarGrupo.performClick();
        // Creating without a name is refused with a toast; the group is created only after a name
        // is typed.
        assertEquals("Digite o nome do grupo", ShadowToast.getTextOfLatestToast());
        ((EditText) folha.findViewById(R.id.bottom_sheet_dialog_chat_grupo_app_compat_edit_text)).setText("Equipe Norte");
        criarGrupo.performClick();
        StartPath.waitForDialogText("Grupo criado com sucesso!");

        // The group is among the user's conversations; a message is sent to it.
        MessageChatGrupoActivity grupo = abrirGrupo("Equipe Norte");
        grupo.getTextInputEditTextBox().setText("Reunião às 9h");
        // The whole window is laid out so the send card can be measured; a height above zero shows
        // it can be reached before the click.
        StartPath.layout(grupo.getWindow().getDecorView(), 1400);
        assertEquals(true, grupo.getCardViewEnvio().getHeight() > 0);
        grupo.getCardViewEnvio().performClick();
        StartPath.idle();

        // Carla, a member, finds the message in the group.
        tornarSe(ID_CARLA);
        // Acting as Carla, the same group is opened from her conversations and must hold the one
        // message sent.
        MessageChatGrupoActivity outro = abrirGrupo("Equipe Norte");
        RecyclerView recebidas = outro.getRecyclerView();
        StartPath.waitFor(() -> recebidas.getAdapter() != null && recebidas.getAdapter().getItemCount() == 1, "group message");
        StartPath.layout(recebidas, 1400);
        assertNotNull(StartPath.texts(recebidas).toString(), StartPath.findText(recebidas, "Reunião às 9h"));
    }

    @Test
    public void rotacaoComAFolhaDeGrupoAbertaNaoDerrubaOApp() {
        assertNotNull(abrirFolhaDeGrupo());
        // recreate replaces the activity, so the resumed BottomNavigationActivity is looked up and
        // stored in main, which every later helper uses.
        main.recreate();
        StartPath.idle();
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity instanceof BottomNavigationActivity) main = (BottomNavigationActivity) activity;
        }
        assertEquals(false, main.isDestroyed());

        // The sheet, recreated without its screen's listener, closed; the user opens it again.
        GrupoChatBottomDialogFragment sheet = abrirFolhaDeGrupo();
        // abrirFolhaDeGrupo asserted that exactly one sheet exists, so the old sheet is gone; the
        // new sheet selects a member as usual.
        tap(sheet.getView().findViewById(R.id.bottom_sheet_dialog_chat_grupo_recycler_view), "Carla Promotora");
        assertEquals(1, sheet.getMembrosUsuarioChatList().size());
    }

    /** Taps the CHAT tab of the bottom navigation and returns its fragment. */
    private ChatFragment chatTab() {
        main.onTabSelected(BottomObtarix.EnumMenu.CHAT.ordinal(), false);
        StartPath.idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) return (ChatFragment) fragment;
        }
        // Fails the test when the tab shows no ChatFragment.
        throw new AssertionError("CHAT tab");
    }

    /** The page of the CHAT tab of the given type, shown by a swipe to it. */
    private <T extends Fragment> T page(Class<T> type, int position) {
        ChatFragment chat = chatTab();
        ((ViewPager) chat.getView().findViewById(R.id.fragment_chat_view_pager)).setCurrentItem(position);
        StartPath.idle();
        // The fragment comes from the pager's adapter at that position; the wait covers the case
        // where the page has no view yet.
        Fragment page = chat.getViewPagerAdapter().getItem(position);
        StartPath.waitFor(() -> page.getView() != null, type.getSimpleName());
        // Casting through the class makes a wrong position fail with a ClassCastException here
        // instead of later.
        return type.cast(page);
    }

    /** The Contatos page once the contacts (all the company's chat users but the user) are listed. */
    private ContatoChatFragment contatos() {
        // Two contacts is the count expected from the fixture data as loaded.
        return contatos(2);
    }

    private ContatoChatFragment contatos(int quantos) {
        ContatoChatFragment contatos = page(ContatoChatFragment.class, 1);
        RecyclerView lista = contatos.getRecyclerViewDefault();
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == quantos, quantos + " contacts");
        return contatos;
    }

    private static JsonObject usuarioChat(int idUsuario, String nome) {
        // Builds a UsuarioChat row of company 1, with its code and order derived from the id; for
        // id 8 the code is U8 and the order is 8.
        JsonObject usuario = new JsonObject();
        usuario.addProperty("IdUsuario", idUsuario);
        usuario.addProperty("IdEmpresa", 1);
        usuario.addProperty("Codigo", "U" + idUsuario);
        usuario.addProperty("NomeUsuario", nome);
        usuario.addProperty("CargoUsuario", "Promotor de vendas");
        usuario.addProperty("IdCargoUsuario", 10);
        usuario.addProperty("Ordem", idUsuario);
        usuario.addProperty("FilialUsuario", "Matriz");
        return usuario;
    }

    /** Taps the create-group button of the Contatos page and returns the only sheet it shows. */
    private GrupoChatBottomDialogFragment abrirFolhaDeGrupo() {
        ContatoChatFragment contatos = contatos();
        contatos.getView().findViewById(R.id.app_base_fragment_layout_filter_unique_menu).performClick();
        StartPath.idle();
        List<GrupoChatBottomDialogFragment> sheets = new ArrayList<>();
        for (Fragment fragment : contatos.getChildFragmentManager().getFragments()) {
            if (fragment instanceof GrupoChatBottomDialogFragment) sheets.add((GrupoChatBottomDialogFragment) fragment);
        }
        // Exactly one sheet must exist; a second one left over from earlier would fail here.
        assertEquals(1, sheets.size());
        return sheets.get(0);
    }

    private ConversaChatFragment conversas() {
        return page(ConversaChatFragment.class, 0);
    }

    private MessageChatGrupoActivity abrirGrupo(String nome) {
        // Groups have their own list on the conversations page; the wait expects exactly one
        // group.
        RecyclerView grupos = conversas().getView().findViewById(R.id.fragment_chat_conversa_recycler_view_grupos);
        StartPath.waitFor(() -> grupos.getAdapter() != null && grupos.getAdapter().getItemCount() == 1, "the group");
        tap(grupos, nome);
        return StartPath.start(MessageChatGrupoActivity.class, StartPath.waitForStart(main, MessageChatGrupoActivity.class));
    }

    /** The device's user becomes another user of the company (the other side of the chat). */
    private static void tornarSe(int idUsuario) {
        UsuarioLogado logado = UsuarioLogado.getUsuario();
        // Only the id changes, and update saves it, so screens opened later read the new user.
        logado.setIdUsuario(idUsuario);
        logado.update();
    }

    private static void tap(RecyclerView list, String text) {
        StartPath.layout(list, 1400);
        // The view found is a text inside the row; the loop climbs to the list's direct child,
        // which takes the click.
        View row = StartPath.findText(list, text);
        assertNotNull(StartPath.texts(list).toString(), row);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        StartPath.idle();
    }

    private static void send(MessageChatActivity chat, String texto) {
        ((TextInputEditText) chat.findViewById(R.id.activity_chat_conversation_app_compat_editText_chatbox)).setText(texto);
        // Taps the send button whatever the text, so an empty message reaches the screen's own
        // check.
        chat.findViewById(R.id.activity_chat_conversation_chatbox_send_fab).performClick();
        StartPath.idle();
    }
}
