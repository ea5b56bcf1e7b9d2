/*
 * Drives a message screen for either a one-to-one chat or a group chat, choosing between them from
 * the parcelable extras on the hosting activity's intent. loadFirebaseDatabase resolves the
 * Realtime Database node through getChild. It attaches a child listener that feeds every message
 * into setAdapter, plus a value listener that reports an empty node, and removeFirebaseDatabase
 * detaches both. push writes new group messages to that same group node, so they come back through
 * the listener. notification reads the company's contacts and sends a push to each contact found
 * in the group's member map, other than the logged user. Callers must set the logged user, the
 * status callback and the views before loading.
 */
package br.com.obtarix.chat.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.chat.model.ChatGrupo;
import br.com.obtarix.chat.model.ChatMessage;
import br.com.obtarix.chat.model.Contato;
import br.com.obtarix.chat.view.RecyclerViewAdapterMessageGrupo;
import br.com.obtarix.chat.view.RecyclerViewAdapterTabMembers;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.firebase.model.NotificationBuilder;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.login.model.enums.EnumSessionUser;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MessageGrupoPresenterImpl implements MessageGrupoPresenter
{
    /**
     * Created when the first message reaches setAdapter and reused afterwards. It stays null while
     * the conversation node has no messages.
     */
    private RecyclerViewAdapterMessageGrupo recyclerViewAdapterMessageGrupo;
    private Activity activity;
    private Context context;
    private UtilPresenter presenterUtil;
    private UsuarioChat usuarioChat;
    private SessionUser sessionUser;
    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference databaseReference;
    private RecyclerView _recycler_view;
    private RecyclerView _recycler_view_members;
    private LinearLayout _empty_ll;
    private UsuarioLogado usuarioLogado;
    private ChatGrupo chatGrupo;
    private OnStatusFirebase onStatusFirebase;
    /**
     * Both listener references are kept so removeFirebaseDatabase can detach exactly what
     * loadFirebaseDatabase attached. Each load replaces them.
     */
    private ChildEventListener childEventListener;
    private ValueEventListener valueEventListener;

    public MessageGrupoPresenterImpl(Context context, Activity activity)
    {
        setActivity(activity);
        setContext(context);
        // Relies on the two setters above having run first. Reversing the order would hand null
        // context and activity to UtilPresenterImpl.
        setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
    }

    @Override
    public void setOnStatusFirebase(OnStatusFirebase onStatusFirebase)
    {
        this.onStatusFirebase = onStatusFirebase;
    }

    @Override
    public void setContext(Context context)
    {
        this.context = context;
    }

    @Override
    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil)
    {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public Context getContext()
    {
        return context;
    }

    @Override
    public Activity getActivity()
    {
        return activity;
    }

    @Override
    public UsuarioChat getUsuarioChat()
    {
        // Reads the extra lazily and caches it. When the intent has no such extra the result is
        // null and the intent is read again on every call; that null is what tells the one-to-one
        // case apart from the group case.
        if (usuarioChat == null)
        {
            usuarioChat = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.USUARIO_CHAT.getValues());
        }
        return usuarioChat;
    }

    @Override
    public ChatGrupo getChatGrupo()
    {
        // Same lazy read for the group extra. getChild and getToolbar only consult it when the
        // chat-user extra is absent.
        if (chatGrupo == null)
        {
            chatGrupo = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CHAT_GRUPO.getValues());
        }
        return chatGrupo;
    }

    /**
     * Returns the outer instance so the anonymous callback in setAdapter can reach this class's
     * getUsuarioLogado. An unqualified call there would resolve to the callback's own method of
     * the same name and recurse.
     */
    private MessageGrupoPresenter getPresenter()
    {
        return this;
    }

    @Override
    public DatabaseReference getReference()
    {
        return databaseReference;
    }

    @Override
    public RecyclerView getRecyclerView()
    {
        return _recycler_view;
    }

    @Override
    public LinearLayout getEmpty()
    {
        return _empty_ll;
    }

    @Override
    public SessionUser getSessionUser()
    {
        if (sessionUser == null)
        {
            sessionUser = SessionUser.getInstance(getContext());
        }
        return sessionUser;
    }

    @Override
    public void scrollToBottom()
    {
        // Requires setRecyclerView to have been called. With 20 items the target is position 19,
        // with no adapter it is 0, and an adapter with no items gives -1.
        if (getRecyclerView().getLayoutManager() == null)
        {
            return;
        }
        getRecyclerView().getLayoutManager().scrollToPosition(getRecyclerView().getAdapter() != null ? getRecyclerView().getAdapter().getItemCount() - 1 : 0);
    }

    @Override
    public FirebaseDatabase getFirebaseDatabase()
    {
        if (firebaseDatabase == null)
        {
            // The default instance is fetched once and then reused by getChild, notification and
            // push.
            firebaseDatabase = FirebaseDatabase.getInstance();
        }
        return firebaseDatabase;
    }

    @Override
    public void loadFirebaseDatabase()
    {
        // Detaching first keeps repeated loads from stacking duplicate listeners, which would add
        // each message to the list more than once.
        removeFirebaseDatabase();
        // This is null only when the intent carries neither a chat user nor a group.
        databaseReference = getChild();
        if (databaseReference != null)
        {
            // The Realtime Database calls onChildAdded once for each existing child and then once
            // for each new one, so this one listener both loads history and appends live messages.
            // onStatusFirebase must be set beforehand because the callbacks dereference it.
            databaseReference.addChildEventListener(childEventListener = new ChildEventListener()
            {
                public void onChildAdded(DataSnapshot dataSnapshot, String string)
                {
                    try
                    {
                        // Any exception here skips the scroll and reports failure instead of
                        // success, for example a child that cannot be mapped to ChatMessage.
                        setAdapter(dataSnapshot.getValue(ChatMessage.class));
                        scrollToBottom();
                        onStatusFirebase.onStatusFirebase(true);
                    }
                    catch (Exception e)
                    {
                        onStatusFirebase.onStatusMessage(false);
                    }
                }

                // Edits, removals and moves are not reflected in the list; only additions reach
                // the adapter.
                public void onChildChanged(DataSnapshot dataSnapshot, String string)
                {
                    dataSnapshot.toString();
                }

                public void onChildRemoved(DataSnapshot dataSnapshot)
                {
                    dataSnapshot.toString();
                }

                public void onChildMoved(DataSnapshot dataSnapshot, String string)
                {
                    dataSnapshot.toString();
                }

                public void onCancelled(DatabaseError databaseError)
                {
                    databaseError.toString();
                    onStatusFirebase.onStatusMessage(false);
                }
            });
            // Runs alongside the child listener and receives the whole node. A null value means no
            // message exists yet, which is the only case it reports.
            databaseReference.addValueEventListener(valueEventListener = new ValueEventListener()
            {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot)
                {
                    if (dataSnapshot.getValue() == null)
                    {
                        onStatusFirebase.onStatusMessage(true);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError)
                {
                    databaseError.toString();
                }
            });
        }
        else
        {
            // No path could be built, so the screen is told that loading failed.
            onStatusFirebase.onStatusMessage(false);
        }
    }

    /**
     * Takes this screen's listeners off the chat node; the activity calls it when it is destroyed.
     */
    @Override
    public void removeFirebaseDatabase()
    {
        // Does nothing when no node has been resolved. The listener fields are not cleared, so a
        // later load simply overwrites them.
        if (databaseReference != null)
        {
            if (childEventListener != null)
            {
                databaseReference.removeEventListener(childEventListener);
            }
            if (valueEventListener != null)
            {
                databaseReference.removeEventListener(valueEventListener);
            }
        }
    }

    @Override
    public String getUsuarioChatID()
    {
        // Both participants derive the same key because the smaller id always comes first. Logged
        // user 42 chatting with user 7 gives "7_42", and user 7 chatting with 42 gives the same.
        // Requires setUsuarioLogado and a chat-user extra.
        int value2 = getUsuarioLogado().getIdUsuario(),
                value = getUsuarioChat().getIdUsuario();
        return Math.min(value2, value) + "_" + Math.max(value2, value);
    }

    @Override
    public RecyclerView getRecyclerViewMembers()
    {
        return _recycler_view_members;
    }

    @Override
    public DatabaseReference getChild()
    {
        // The chat-user extra wins when both extras are present. With getIdEmpresa 12 the paths
        // are chat/Empresa 12/_id_7_42 or grupo/Empresa 12/<group id>/msg.
        if (getUsuarioChat() != null)
        {
            return getFirebaseDatabase().getReference(CHAT).child(EMPRESA + getUsuarioLogado().getIdEmpresa().toString())
                    .child(_ID + getUsuarioChatID());
        }
        else if (getChatGrupo() != null)
        {
            return getFirebaseDatabase().getReference(GRUPO).child(EMPRESA + getUsuarioLogado().getIdEmpresa().toString())
                    .child(getChatGrupo().getIdGroup())
                    .child("msg");
        }
        return null;
    }

    @Override
    public String getToolbar()
    {
        // Screen title: the other user's name, else the group name, else an empty string.
        if (getUsuarioChat() != null)
        {
            return getUsuarioChat().getNomeUsuario();
        }
        else if (getChatGrupo() != null)
        {
            return getChatGrupo().getName();
        }
        return "";
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado)
    {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void toast(String message, Integer status)
    {
        // status is passed straight through as TastyToast's type argument.
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void notification(ChatMessage chatMessage)
    {
        // Reads the contacts under the logged user's company once; the result is not kept in sync
        // afterwards.
        DatabaseReference databaseReference = getFirebaseDatabase().getReference(CONTATO).child(EMPRESA + getUsuarioLogado().getIdEmpresa().toString());
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                // Contacts sit two levels down: each child of the company node holds its own
                // contact children.
                for (DataSnapshot snapshot : dataSnapshot.getChildren())
                {
                    // An exception anywhere in one outer child abandons that child's remaining
                    // contacts and continues with the next child. A missing group extra is one
                    // such case.
                    try
                    {
                        for (DataSnapshot snapshotKey : snapshot.getChildren())
                        {
                            Contato contato = snapshotKey.getValue(Contato.class);
                            // Skips contacts with no id and the contact whose id equals the logged
                            // user's, so the sender's own device is not targeted.
                            if (contato != null && contato.getIdUsuario() != null && !contato.getIdUsuario().equals(getUsuarioLogado().getIdUsuario()))
                            {
                                Gson gson = new Gson();
                                // The member value is turned into JSON text, which Gson parses
                                // into a HashMap keyed by strings. The lookup uses the contact id
                                // as a string, so with members {"7": true} the contact with id 7
                                // matches. Only a non-null entry is tested, not its value.
                                String json = new JSONObject(getChatGrupo().getMembers()).toString();
                                HashMap<String, Boolean> mapGroup = gson.fromJson(json, HashMap.class);
                                if (mapGroup.get(contato.getIdUsuario().toString()) != null)
                                {
                                    // Title and username both take chatMessage.getUsuarioLogado().
                                    // The sending token comes from the session with an
                                    // empty-string default, and the receiving token comes from the
                                    // contact record. The numeric ids go out as strings, so a null
                                    // id on the message throws into the catch below.
                                    NotificationBuilder notificationBuilder = new NotificationBuilder();
                                    notificationBuilder.title(chatMessage.getUsuarioLogado());
                                    notificationBuilder.message(chatMessage.getMessage());
                                    notificationBuilder.username(chatMessage.getUsuarioLogado());
                                    notificationBuilder.uid(chatMessage.getIdLogado().toString());
                                    notificationBuilder.firebaseToken((String) getSessionUser().getKeyValue(EnumSessionUser.ARG_FIREBASE_TOKEN.getEnumSessionUser(), ""));
                                    notificationBuilder.receiverFirebaseToken(contato.getToken());
                                    notificationBuilder.image(chatMessage.getUrlImagemLogado());
                                    notificationBuilder.idTipoAlerta(chatMessage.getIdTipoAlerta().toString());
                                    notificationBuilder.idTipoNotificacao(chatMessage.getIdTipoNotificacao().toString());
                                    notificationBuilder.tokenGroup(chatMessage.getTokenGroup());
                                    notificationBuilder.idArea(chatMessage.getIdArea().toString());
                                    notificationBuilder.jsonType("message");
                                    notificationBuilder.setOnAccessToken(new NotificationBuilder.OnAccessToken()
                                    {
                                        @Override
                                        public String onAccessToken()
                                        {
                                            try
                                            {
                                                // permitAll lifts StrictMode checks on whatever
                                                // thread NotificationBuilder calls this from,
                                                // because refresh performs blocking network I/O. The
                                                // bundled service-account credentials are scoped to
                                                // NotificationBuilder.SCOPES and refreshed to obtain
                                                // a bearer token, and any failure yields an empty
                                                // token.
                                                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                                StrictMode.setThreadPolicy(policy);
                                                InputStream serviceAccount = getActivity().getResources().openRawResource(R.raw.service_account);
                                                GoogleCredentials googleCredentials = GoogleCredentials.fromStream(serviceAccount).createScoped(Arrays.asList(NotificationBuilder.SCOPES));
                                                googleCredentials.refresh();
                                                return googleCredentials.getAccessToken().getTokenValue();
                                            }
                                            catch (Exception ignored)
                                            {
                                                return "";
                                            }
                                        }
                                    });
                                    notificationBuilder.send();
                                    Log.i(MessageGrupoPresenterImpl.class.getName(), "Notification sent successfully" + contato.getNome() + " ID - " + contato.getIdUsuario());
                                }

                            }
                        }

                    }
                    catch (Exception ignored)
                    {
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {
                databaseError.getDetails();
            }
        });
    }

    @Override
    public void setRecyclerView(RecyclerView recyclerView)
    {
        _recycler_view = recyclerView;
    }

    @Override
    public void setEmpty(LinearLayout layoutEmpty)
    {
        this._empty_ll = layoutEmpty;
    }

    @Override
    public void push(ChatMessage chatMessage)
    {
        // Requires a group extra. With getIdEmpresa 12 and group id g, the message lands under
        // grupo/Empresa 12/g/msg. push() creates a new time-ordered key, and the child listener
        // from loadFirebaseDatabase then delivers the message to setAdapter, so the sender's list
        // updates through the listener.
        DatabaseReference databaseReference = getFirebaseDatabase().getReference(GRUPO).child(EMPRESA + getUsuarioLogado().getIdEmpresa().toString())
                .child(getChatGrupo().getIdGroup())
                .child("msg");
        databaseReference.push().setValue(chatMessage);
    }

    @Override
    public void onRead()
    {
        // Only group chats are marked read; on a one-to-one screen this does nothing.
        if (getChatGrupo() != null)
        {
            getChatGrupo().onRead();
        }
    }

    @Override
    public void setAdapterMembers(List<UsuarioChat> usuarioChatList)
    {
        // Clicking a card opens a dialog with lines for the user's name, cargo and id, and loads
        // the user's image into it through Picasso.
        RecyclerViewAdapterTabMembers recyclerViewAdapterTabMembers = new RecyclerViewAdapterTabMembers(usuarioChatList);
        recyclerViewAdapterTabMembers.setOnItemSelection(new RecyclerViewAdapterTabMembers.OnItemSelection()
        {
            @Override
            public void onClickActionCardUsuarioChat(UsuarioChat usuarioChat)
            {
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());

                builder.customView(R.layout.dialog_card_subordinado, true);

                MaterialDialog materialDialog = builder.build();

                // The window is checked for null before its background is replaced with the
                // transparent colour.
                if (materialDialog.getWindow() != null)
                {
                    materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.transparent_white)));
                }

                AppCompatImageView _app_compat_image_view_imagem = (AppCompatImageView) materialDialog.findViewById(R.id.dialog_card_subordinado_app_compat_image_view_imagem);

                AppCompatTextView _app_compat_text_view_descricao = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_card_subordinado_app_compat_text_view_descricao);

                String stringBuilder = "Nome: " + usuarioChat.getNomeUsuario() + UtilPresenter.LINE +
                        "Cargo: " + usuarioChat.getCargoUsuario() + UtilPresenter.LINE +
                        "C\u00f3digo : " + usuarioChat.getIdUsuario() + UtilPresenter.LINE;

                _app_compat_text_view_descricao.setText(stringBuilder);

                Picasso.get().load(usuarioChat.getImagemUsuario()).into(_app_compat_image_view_imagem);

                materialDialog.show();
            }
        });
        getRecyclerViewMembers().setHasFixedSize(true);
        // Two rows that scroll horizontally. Requires setRecyclerViewMembers to have run first.
        getRecyclerViewMembers().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        getRecyclerViewMembers().setAdapter(recyclerViewAdapterTabMembers);
    }

    @Override
    public void setRecyclerViewMembers(RecyclerView recyclerViewMembers)
    {
        this._recycler_view_members = recyclerViewMembers;
    }

    @Override
    public UsuarioLogado getUsuarioLogado()
    {
        return usuarioLogado;
    }

    @Override
    public UtilPresenter getUtilPresenter()
    {
        return presenterUtil;
    }

    @Override
    public void setAdapter(ChatMessage chatMessage)
    {
        // The first message builds the adapter seeded with it, swaps the empty layout for the list
        // and installs a vertical layout manager. Later messages are appended to the adapter's
        // list. Requires setEmpty and setRecyclerView beforehand.
        if (recyclerViewAdapterMessageGrupo == null)
        {
            recyclerViewAdapterMessageGrupo = new RecyclerViewAdapterMessageGrupo(chatMessage);
            recyclerViewAdapterMessageGrupo.setOnItemSelection(new RecyclerViewAdapterMessageGrupo.OnItemSelection()
            {
                @Override
                public void onItemSelection(Object object)
                {
                }

                @Override
                public UsuarioLogado getUsuarioLogado()
                {
                    return getPresenter().getUsuarioLogado();
                }
            });
            getEmpty().setVisibility(View.GONE);
            getRecyclerView().setVisibility(View.VISIBLE);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(recyclerViewAdapterMessageGrupo);
            // Once the list holds 15 or more items it is anchored to the bottom so the newest
            // message stays visible. The flag is never switched back off.
            if (recyclerViewAdapterMessageGrupo.getItemCount() >= 15)
            {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                if (linearLayoutManager != null)
                {
                    linearLayoutManager.setStackFromEnd(true);
                }
            }
        }
        else
        {
            // The count is taken before the append. When the 15th message arrives the count is 14,
            // so anchoring starts with the 16th.
            if (recyclerViewAdapterMessageGrupo.getItemCount() >= 15)
            {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                if (linearLayoutManager != null)
                {
                    linearLayoutManager.setStackFromEnd(true);
                }
            }
            recyclerViewAdapterMessageGrupo.getMessages().add(chatMessage);
            // Rebinds the whole list instead of inserting one row. onChildAdded scrolls to the new
            // last row right after this call.
            recyclerViewAdapterMessageGrupo.notifyDataSetChanged();
        }
    }

    /**
     * Screen callback contract. onStatusFirebase(true) follows each delivered message, and
     * onStatusMessage(true) means the node is empty. onStatusMessage(false) covers mapping
     * failures, a cancelled child listener and an unresolved path.
     */
    public interface OnStatusFirebase
    {
        void onStatusFirebase(boolean status);

        void onStatusMessage(boolean status);
    }
}
