package br.com.obtarix.chat;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.chat.view.MessageChatActivity;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.enums.EnumKeyExtra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * A user opens a contact's conversation and sends two messages (and once an empty one, which the
 * screen refuses); the contact, opening the conversation with the user, sees both.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageChatTest {

    private static final int ID_CONTATO = 9901;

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
    public void mensagensChegamAoContato() {
        UsuarioLogado logado = UsuarioLogado.getUsuario();
        assertNotNull(logado);
        Integer idLogado = logado.getIdUsuario();

        MessageChatActivity chat = open(ID_CONTATO, "Contato");
        send(chat, "");
        send(chat, "Bom dia");
        send(chat, "Pedido chegou?");
        RecyclerView enviadas = chat.findViewById(R.id.activity_chat_conversation_recyclerView);
        StartPath.waitFor(() -> enviadas.getAdapter() != null && enviadas.getAdapter().getItemCount() == 2, "sent messages");

        // The contact's side: the logged user becomes the contact, who opens the conversation.
        logado.setIdUsuario(ID_CONTATO);
        logado.update();
        MessageChatActivity outro = open(idLogado, logado.getNome());
        RecyclerView recebidas = outro.findViewById(R.id.activity_chat_conversation_recyclerView);
        StartPath.waitFor(() -> recebidas.getAdapter() != null && recebidas.getAdapter().getItemCount() == 2, "received messages");
        assertNotNull(StartPath.findText(recebidas, "Pedido chegou?"));
        assertEquals(2, recebidas.getAdapter().getItemCount());
    }

    private MessageChatActivity open(Integer idUsuario, String nome) {
        UsuarioChat usuarioChat = new UsuarioChat();
        usuarioChat.setIdUsuario(idUsuario);
        usuarioChat.setNomeUsuario(nome);
        Intent intent = new Intent(main, MessageChatActivity.class);
        intent.putExtra(EnumKeyExtra.USUARIO_CHAT.getValues(), usuarioChat);
        return StartPath.start(MessageChatActivity.class, intent);
    }

    private static void send(MessageChatActivity chat, String texto) {
        ((TextInputEditText) chat.findViewById(R.id.activity_chat_conversation_app_compat_editText_chatbox)).setText(texto);
        chat.findViewById(R.id.activity_chat_conversation_chatbox_send_fab).performClick();
        StartPath.idle();
    }
}
