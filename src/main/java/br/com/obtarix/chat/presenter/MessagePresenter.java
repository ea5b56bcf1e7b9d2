/*
 * Contract of the one-to-one chat screen's presenter: the screen hands it the views, logged-in
 * user and helpers, then starts and stops listening to the conversation in Firebase through
 * firebaseDatabase and removeFirebaseDatabase. The Firebase path names come from the group chat
 * presenter, so both kinds of chat build their paths from the same keys.
 */
package br.com.obtarix.chat.presenter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.chat.model.ChatMessage;
import br.com.obtarix.chat.view.MessageChatActivity;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.firebase.database.DatabaseReference;

public interface MessagePresenter {

    String CHAT = MessageGrupoPresenter.CHAT;
    String EMPRESA = MessageGrupoPresenter.EMPRESA;
    String _ID = MessageGrupoPresenter._ID;
    String CONTATO = MessageGrupoPresenter.CONTATO;

    void view(RecyclerView recyclerView, AppCompatTextView empty);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();

    void presenter(UtilPresenter utilPresenter);

    UtilPresenter getUtilPresenter();

    void setClass(MessageChatActivity messageChatActivity);

    void firebaseDatabase();

    void removeFirebaseDatabase();

    DatabaseReference getReference();

    UsuarioChat getUsuarioChat();

    SessionUser getSessionUser();

    void scrollToBottom();

    void notification(ChatMessage chatMessage);
}
