/*
 * Declares the contract for a chat message screen that serves either a one-to-one conversation or
 * a group, backed by Firebase Realtime Database. Its string constants name the database roots and
 * key prefixes that the implementation joins into node paths. Its methods cover view setters, lazy
 * getters for the conversation objects, listener setup and teardown, sending, and notifying.
 */
package br.com.obtarix.chat.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.chat.model.ChatGrupo;
import br.com.obtarix.chat.model.ChatMessage;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

public interface MessageGrupoPresenter
{
    /**
     * Root node for one-to-one conversations. The implementation appends an EMPRESA-prefixed key
     * and then _ID followed by the pair key of the two users.
     */
    String CHAT = "chat";
    /**
     * The trailing space is part of the key: with getIdEmpresa 12 the child key becomes "Empresa
     * 12".
     */
    String EMPRESA = "Empresa ";
    String _ID = "_id_";
    /**
     * CONTATO is the root read when sending notifications, and GRUPO is the root under which group
     * messages live at <group id>/msg.
     */
    String CONTATO = "contato";
    String GRUPO = "grupo";

    void setOnStatusFirebase(MessageGrupoPresenterImpl.OnStatusFirebase onStatusFirebase);

    void setContext(Context context);

    void setActivity(Activity activity);

    void setPresenterUtil(UtilPresenter presenterUtil);

    Context getContext();

    Activity getActivity();

    UsuarioChat getUsuarioChat();

    ChatGrupo getChatGrupo();

    DatabaseReference getReference();

    RecyclerView getRecyclerView();

    LinearLayout getEmpty();

    SessionUser getSessionUser();

    void scrollToBottom();

    FirebaseDatabase getFirebaseDatabase();

    void loadFirebaseDatabase();

    void removeFirebaseDatabase();

    String getUsuarioChatID();

    RecyclerView getRecyclerViewMembers();

    DatabaseReference getChild();

    String getToolbar();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void toast(String message, Integer status);

    void notification(ChatMessage chatMessage);

    void setRecyclerView(RecyclerView recyclerView);

    void setEmpty(LinearLayout layoutEmpty);

    void push(ChatMessage chatMessage);

    void onRead();

    void setAdapterMembers(List<UsuarioChat> listUsuarioChat);

    void setRecyclerViewMembers(RecyclerView recyclerViewMembers);

    UsuarioLogado getUsuarioLogado();

    UtilPresenter getUtilPresenter();

    void setAdapter(ChatMessage chatMessage);
}
