/*
 * Runs a one-to-one chat screen against Firebase Realtime Database. The screen first passes in the
 * views and the logged-in user; firebaseDatabase then listens to the conversation node under CHAT,
 * the company and the pair key, and each message added there is appended to an adapter built on
 * first use and scrolled into view. notification finds the contact's device token under CONTATO
 * for the company and sends a push through NotificationBuilder. The chat partner is read from the
 * activity intent and cached.
 */
package br.com.obtarix.chat.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.chat.model.ChatMessage;
import br.com.obtarix.chat.model.Contato;
import br.com.obtarix.chat.view.MessageChatActivity;
import br.com.obtarix.chat.view.RecyclerViewAdapterMessageGrupo;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.firebase.model.NotificationBuilder;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.login.model.enums.EnumSessionUser;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * One-to-one conversation: both users read and write the same Firebase child, whose key is
 * built symmetrically from the company and the two user ids.
 */
public class MessagePresenterImpl implements MessagePresenter {

    private final Context context;
    private final Activity activity;
    private RecyclerView _recyclerView;
    private AppCompatTextView _empty;
    /**
     * Must be set before firebaseDatabase or notification, which read its company and user ids.
     */
    private UsuarioLogado usuarioLogado;
    /**
     * Null until the first getUsuarioChat call fills it from the intent extra.
     */
    private UsuarioChat usuarioChat;
    private UtilPresenter utilPresenter;
    private MessageChatActivity messageChatActivity;
    private DatabaseReference databaseReference;
    private SessionUser sessionUser;
    private RecyclerViewAdapterMessageGrupo adapter;
    /**
     * Non-null exactly while a listener is attached to databaseReference; removeFirebaseDatabase
     * relies on that.
     */
    private ChildEventListener childEventListener;

    public MessagePresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void view(RecyclerView recyclerView, AppCompatTextView empty) {
        this._recyclerView = recyclerView;
        this._empty = empty;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void presenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    @Override
    public void setClass(MessageChatActivity messageChatActivity) {
        this.messageChatActivity = messageChatActivity;
    }

    @Override
    public UsuarioChat getUsuarioChat() {
        if (usuarioChat == null) {
            // If the intent has no such extra this stays null, and the next call reads the intent
            // again.
            usuarioChat = activity.getIntent().getParcelableExtra(EnumKeyExtra.USUARIO_CHAT.getValues());
        }
        return usuarioChat;
    }

    /**
     * The same key for both sides: the two user ids, smaller first, do not depend on who is logged.
     */
    private String getUsuarioChatID() {
        int value2 = usuarioLogado.getIdUsuario();
        int value = getUsuarioChat().getIdUsuario();
        // Ordering the ids makes both devices build the same key: users 12 and 7 both get 7_12.
        return Math.min(value2, value) + "_" + Math.max(value2, value);
    }

    @Override
    public void firebaseDatabase() {
        // Detaches any earlier listener first, so calling this twice does not deliver each message
        // twice.
        removeFirebaseDatabase();
        databaseReference = FirebaseDatabase.getInstance().getReference(CHAT)
                .child(EMPRESA + usuarioLogado.getIdEmpresa().toString())
                .child(_ID + getUsuarioChatID());
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                // onChildAdded also fires once for each child already stored when the listener is
                // attached, so the stored history fills the list this way too.
                ChatMessage chatMessage = dataSnapshot.getValue(ChatMessage.class);
                // A snapshot with no value gives null and is skipped.
                if (chatMessage != null) {
                    adapter(chatMessage);
                    scrollToBottom();
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(MessagePresenterImpl.class.getSimpleName(), databaseError.getMessage());
            }
        };
        databaseReference.addChildEventListener(childEventListener);
    }

    @Override
    public void removeFirebaseDatabase() {
        if (childEventListener != null) {
            // Uses the reference the listener was added to; clearing the field keeps a second call
            // from removing it again.
            databaseReference.removeEventListener(childEventListener);
            childEventListener = null;
        }
    }

    private void adapter(ChatMessage chatMessage) {
        // Built on the first message, so the RecyclerView gets its layout manager and adapter only
        // once a message arrives; until then scrollToBottom does nothing.
        if (adapter == null) {
            adapter = new RecyclerViewAdapterMessageGrupo();
            adapter.setOnItemSelection(new RecyclerViewAdapterMessageGrupo.OnItemSelection() {
                @Override
                public void onItemSelection(Object object) {
                }

                @Override
                public UsuarioLogado getUsuarioLogado() {
                    return usuarioLogado;
                }
            });
            _recyclerView.setLayoutManager(new LinearLayoutManager(context));
            _recyclerView.setAdapter(adapter);
        }
        // Messages are only appended, in arrival order, and each one redraws the whole list.
        adapter.getMessages().add(chatMessage);
        adapter.notifyDataSetChanged();
        // Any message hides the empty view and shows the list.
        _empty.setVisibility(View.GONE);
        _recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public DatabaseReference getReference() {
        return databaseReference;
    }

    @Override
    public SessionUser getSessionUser() {
        if (sessionUser == null) {
            sessionUser = SessionUser.getInstance(context);
        }
        return sessionUser;
    }

    @Override
    public void scrollToBottom() {
        // The guards cover the time before the first message, when the list has no layout manager,
        // adapter or items; otherwise it scrolls to the last index, 4 for five messages.
        if (_recyclerView.getLayoutManager() != null && _recyclerView.getAdapter() != null && _recyclerView.getAdapter().getItemCount() > 0) {
            _recyclerView.getLayoutManager().scrollToPosition(_recyclerView.getAdapter().getItemCount() - 1);
        }
    }

    /**
     * Sends the push to the contact's device token, read from the contacts node of the company.
     */
    @Override
    public void notification(final ChatMessage chatMessage) {
        // Reads the whole company contact node once; contacts sit one level below its children, so
        // two nested loops reach each Contato.
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference(CONTATO).child(EMPRESA + usuarioLogado.getIdEmpresa().toString());
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    for (DataSnapshot snapshotKey : snapshot.getChildren()) {
                        Contato contato = snapshotKey.getValue(Contato.class);
                        // Every entry whose user id equals the message's contact id gets a push,
                        // so a user found under several parent nodes is notified once per entry.
                        if (contato != null && contato.getIdUsuario() != null && contato.getIdUsuario().equals(chatMessage.getIdContato())) {
                            NotificationBuilder notificationBuilder = new NotificationBuilder();
                            notificationBuilder.title(chatMessage.getUsuarioLogado());
                            notificationBuilder.message(chatMessage.getMessage());
                            notificationBuilder.username(chatMessage.getUsuarioLogado());
                            // toString on these boxed ids, here and below, needs the message to
                            // carry its sender id, alert type, notification type and area.
                            notificationBuilder.uid(chatMessage.getIdLogado().toString());
                            // The sender's own token from the session, or empty text when none is
                            // stored.
                            notificationBuilder.firebaseToken((String) getSessionUser().getKeyValue(EnumSessionUser.ARG_FIREBASE_TOKEN.getEnumSessionUser(), ""));
                            notificationBuilder.receiverFirebaseToken(contato.getToken());
                            notificationBuilder.image(chatMessage.getUrlImagemLogado());
                            notificationBuilder.idTipoAlerta(chatMessage.getIdTipoAlerta().toString());
                            notificationBuilder.idTipoNotificacao(chatMessage.getIdTipoNotificacao().toString());
                            notificationBuilder.idArea(chatMessage.getIdArea().toString());
                            notificationBuilder.jsonType("message");
                            notificationBuilder.send();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(MessagePresenterImpl.class.getSimpleName(), databaseError.getMessage());
            }
        });
    }
}
