/*
 * Loads a user's recent one-to-one chats and chat groups from Firebase Realtime Database and shows
 * them in two RecyclerViews, and it also creates new groups. The caller first hands in views, the
 * UtilPresenter, the logged user and login through objs(), the status listener and the contact
 * lists, and then calls child(). For each contact, child() issues single-value reads; each
 * callback merges messages into the shared map, and notifyDataSetChanged() then filters the
 * contacts by that map, toggles the empty-state views and rebinds the adapter. Group reads keep
 * only groups whose members JSON contains the logged user and pass them to adapterGrupo(). Results
 * and errors go back through OnStatusFirebase.
 */
package br.com.obtarix.chat.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.chat.model.ChatGrupo;
import br.com.obtarix.chat.model.ChatMessage;
import br.com.obtarix.chat.view.MessageChatGrupoActivity;
import br.com.obtarix.chat.view.RecyclerViewAdapterUsuarioChat;
import br.com.obtarix.chat.view.RecyclerViewAdapterUsuarioChatGrupo;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.CircleProgressView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragmentPresenterImpl implements ChatFragmentPresenter  {

    /**
     * Tag for the log line written when a nested chat read is cancelled in child().
     */
    private String         TAG           = ChatFragmentPresenterImpl.class.getSimpleName();
    /**
     * child() and notifyDataSetChanged() call this without a null check, so setOnStatusFirebase
     * must run before either of them.
     */
    private OnStatusFirebase onStatusFirebase;
    //Mensagens
    private FirebaseDatabase     firebaseDatabase;
    private DatabaseReference    databaseReference;
    private ValueEventListener   valueEventListener;

    private Activity _activity;
    private UtilPresenter presenterUtil;
    private RecyclerView                      _recyclerView;
    private RecyclerView                      _recyclerViewGrupo;
    private LinearLayout                      layoutEmpty;
    private CircleProgressView                circleProgressView;
    private AppCompatTextView                 appCompatTextViewTryAgain;
    private ProgressBar                       progressBar;
    private TextView                          _textViewEmpty;
    private RecyclerViewAdapterUsuarioChat    recyclerViewAdapterUsuarioChat;
    private RecyclerViewAdapterUsuarioChatGrupo    recyclerViewAdapterUsuarioChatGrupo;
    private Context                           _context;
    private UsuarioLogado usuarioLogado;
    private Login         login;

    /**
     * child() replaces this with a fresh false flag for each contact. Because the callbacks read
     * the field and not a captured local, each callback sets whichever instance the field holds at
     * that moment.
     */
    private AtomicBoolean          atomicBoolean;
    /**
     * Maps a user id (getIdContato or getIdLogado of a ChatMessage) to the first message seen for
     * that id. Nothing shown here clears it, so entries build up across child() calls.
     * notifyDataSetChanged() uses its keys to decide which contacts appear.
     */
    private HashMap<Integer,ChatMessage> map     = new HashMap<>();
    /**
     * The key holds the contacts to query in child() and the value holds the groups shown in the
     * group list. getKeyValuePair() creates it lazily.
     */
    private KeyValuePair<List<UsuarioChat>,List<ChatGrupo>> keyValuePair;
    /**
     * Full contact list in display order; notifyDataSetChanged() shows only the entries whose id
     * is a key in map.
     */
    private List<UsuarioChat> chats         = new ArrayList<>();
    /**
     * Starts true so the empty state can show before any read returns. Each snapshot whose
     * children form a Collection overwrites it with that snapshot's emptiness, so the last
     * callback to run wins.
     */
    private boolean isEmptyChat = true;

    /**
     * Stores only the context and activity; every other collaborator comes in later through
     * setters and objs().
     */
    public ChatFragmentPresenterImpl(Context context, Activity activity) {
        this._context  = context;
        this._activity = activity;
    }

    /**
     * listener
     */
    @Override
    public void setOnStatusFirebase(OnStatusFirebase onStatusFirebase) {
        this.onStatusFirebase = onStatusFirebase;
    }

    /**
     * contexto
     */
    @Override
    public Context getContext() {
        return _context;
    }

    /**
     * activity
     */
    @Override
    public Activity getActivity() {
        return _activity;
    }

    /**
     * presenter util
     */
    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    /**
     * view
     */
    @Override
    public void view(final RecyclerView recyclerView, final TextView textViewEmpty,final CircleProgressView circleProgressView ) {
        this._recyclerView = recyclerView;
        this._textViewEmpty = textViewEmpty;
        this.circleProgressView = circleProgressView;
    }

    /**
     * empty chat
     */
    @Override
    public void setEmptyChat(final boolean emptyChat){
        this.isEmptyChat = emptyChat;
    }

    /**
     * get empty chat
     */
    @Override
    public boolean getEmptyChat(){
        return this.isEmptyChat;
    }

    /**
     * set recyclerviewadapterusuariochatgrupo
     */
    @Override
    public void setRecyclerViewAdapterUsuarioChatGrupo(RecyclerViewAdapterUsuarioChatGrupo aRecyclerViewAdapterUsuarioChatGrupo){
        this.recyclerViewAdapterUsuarioChatGrupo = aRecyclerViewAdapterUsuarioChatGrupo;
    }

    /**
     * circle progress view
     */
    @Override
    public CircleProgressView getCircleProgressView() {
        return circleProgressView;
    }

    /**
     * app compat text view try again
     */
    @Override
    public AppCompatTextView getAppCompatTextViewTryAgain() {
        return appCompatTextViewTryAgain;
    }

    /**
     * text view empty
     */
    @Override
    public TextView getTextViewEmpty() {
        return _textViewEmpty;
    }

    /**
     * progress bar
     */
    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * set text view empty
     */
    @Override
    public void setTextViewEmpty(final TextView textViewEmpty) {
        _textViewEmpty = textViewEmpty;
    }

    /**
     * set layout empty
     */
    @Override
    public void setLayoutEmpty(LinearLayout linearLayout) {
        this.layoutEmpty = linearLayout;
    }

    /**
     * set progress bar
     */
    @Override
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * set app compat text view try again
     */
    @Override
    public void setAppCompatTextViewTryAgain(final AppCompatTextView appCompatTextViewTryAgain) {
        this.appCompatTextViewTryAgain = appCompatTextViewTryAgain;
    }

    /**
     * layout empty
     */
    @Override
    public LinearLayout getLayoutEmpty() {
        return layoutEmpty;
    }

    /**
     * recyclerview
     */
    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    /**
     * set recyclerview
     */
    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        this._recyclerView = recyclerView;
    }

    /**
     * recyclerview grupo
     */
    @Override
    public RecyclerView getRecyclerViewGrupo(){
        return this._recyclerViewGrupo;
    }

    /**
     * retorna verdadeiro
     */
    @Override
    public Boolean getContatoTrue(){
        // Constant true, for callers that pass a Boolean contato flag to adapter().
        return true;
    }

    /**
     * retorna false
     */
    @Override
    public Boolean getContatoFalse(){
        // Constant false; notifyDataSetChanged() passes it as the contato flag when it builds the
        // chat adapter.
        return false;
    }

    /**
     * firebase unica instancia
     */
    @Override
    public FirebaseDatabase getFireBase(){
        // Caches the default FirebaseDatabase on first use, so later calls return the same object.
        if(firebaseDatabase == null){
            firebaseDatabase = FirebaseDatabase.getInstance();
        }
        return firebaseDatabase;
    }

    /**
     * retorna o usuario logado
     */
    @Override
    public UsuarioLogado getUsuarioLogado(){
        return this.usuarioLogado;
    }

    /**
     * retorna login
     */
    @Override
    public Login getLogin(){
        return this.login;
    }

    /**
     * cria id
     */
    @Override
    public String getID(final UsuarioChat aUsuarioChat){
        // Delegates to the Integer overload with the contact's user id.
        return getID(aUsuarioChat.getIdUsuario());
    }
    
    /**
     * retorna a chave unica
     */
    @Override
    public String getID(final Integer aAddUsuarioInteger){
        // Builds the chat-node key from the two user ids, smaller first, so both participants of a
        // conversation get the same key no matter who computes it, and no other pair gets it. For
        // example, logged user 3 and contact 5 give "3_5", and user 5 chatting with user 3 gets
        // "3_5" too; the company is already the parent node. Needs objs() to have been called
        // first, because the logged user is read from it. getID(UsuarioChat) comes here too.
        final Integer groupUsuario = getUsuarioLogado().getIdUsuario();
        return Math.min(groupUsuario, aAddUsuarioInteger) + "_" + Math.max(groupUsuario, aAddUsuarioInteger);
    }

    /**
     * lista usuarioChat
     */
    @Override
    public List<UsuarioChat> getChats(){
        return this.chats;
    }

    /**
     * recyclerviewadapterusuariochat
     */
    @Override
    public void setRecyclerViewAdapterUsuarioChat(RecyclerViewAdapterUsuarioChat aRecyclerViewAdapterUsuarioChat){
        this.recyclerViewAdapterUsuarioChat  = aRecyclerViewAdapterUsuarioChat;
    }

    /**
     * recyclerviewadapterusuariochat
     */
    @Override
    public RecyclerViewAdapterUsuarioChat getRecyclerViewAdapterUsuarioChat(){
        return this.recyclerViewAdapterUsuarioChat;
    }

    /**
     * recyclerviewadapterusuariochatgrupo
     */
    @Override
    public RecyclerViewAdapterUsuarioChatGrupo getRecyclerViewAdapterUsuarioChatGrupo(){
        return this.recyclerViewAdapterUsuarioChatGrupo;
    }

    /**
     * usuario logado e login
     */
    @Override
    public void objs(final UsuarioLogado aUsuarioLogado, final Login aLogin) {
        // Must run before getID, child(), onCreateGroup and tab(), which all read the logged user
        // or the login.
        usuarioLogado = aUsuarioLogado;
        login = aLogin;
    }

    @Override
    public void setKeyValuePair(final KeyValuePair<List<UsuarioChat>,List<ChatGrupo>> aKeyValuePair){
        this.keyValuePair = aKeyValuePair;
    }

    /**
     * recylerviewgrupo
     */
    @Override
    public void setRecyclerViewGrupo(final RecyclerView recyclerViewGrupo) {
        _recyclerViewGrupo = recyclerViewGrupo;
    }

    /**
     * map
     */
    @Override
    public KeyValuePair<List<UsuarioChat>,List<ChatGrupo>> getKeyValuePair(){
        // Creates the pair with two empty lists, so child() finds an empty contact list instead of
        // null when nothing was set.
        if(keyValuePair == null) {
            keyValuePair = new KeyValuePair<>(new ArrayList<UsuarioChat>(), new ArrayList<ChatGrupo>());
        }
        return keyValuePair;
    }



    /**
     * toast
     */
    @Override
    public void toast(final String message,final int type){
        // TastyToast builds a standard Toast with short duration; type picks its visual style.
        Toast tastyToast = TastyToast.makeText(getContext(), message , TastyToast.LENGTH_SHORT, type);
        tastyToast.show();
    }

    /**
     * adapter grupo
     */
    @Override
    public void adapterGrupo(List<ChatGrupo> aList){
        // The adapter is built only on the first call; later calls just swap its list. The group
        // RecyclerView therefore has to be set before the first call, because only this branch
        // attaches the adapter to it.
        if(getRecyclerViewAdapterUsuarioChatGrupo()==null){
            setRecyclerViewAdapterUsuarioChatGrupo(new RecyclerViewAdapterUsuarioChatGrupo(aList));
            getRecyclerViewAdapterUsuarioChatGrupo().setOnItemSelection(new RecyclerViewAdapterUsuarioChatGrupo.OnItemSelection() {
                @Override
                public void onItemSelection(Object object) {
                    // Tapping a group opens MessageChatGrupoActivity with the selected group
                    // passed as an extra under the CHAT_GRUPO key.
                    final ChatGrupo chatGrupo = (ChatGrupo) object;
                    Intent   intent = new Intent(getActivity(), MessageChatGrupoActivity.class);
                    intent.putExtra(EnumKeyExtra.CHAT_GRUPO.getValues(),chatGrupo);
                    getActivity().startActivity(intent);
                }

                @Override
                public int getColor(int color) {
                    // Colours come from the UtilPresenter, so setPresenterUtil must have been
                    // called before items bind.
                    return getPresenterUtil().getColor(color);
                }
            });
            if(getRecyclerViewGrupo()!=null) {
                // Groups scroll horizontally in a single row.
                getRecyclerViewGrupo().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                getRecyclerViewGrupo().setAdapter(getRecyclerViewAdapterUsuarioChatGrupo());
            }
        }
        else{
            getRecyclerViewAdapterUsuarioChatGrupo().setItemList(aList);
            getRecyclerViewAdapterUsuarioChatGrupo().notifyDataSetChanged();
        }
    }

    /**
     * adapter
     */
    @Override
    public void adapter(final List<UsuarioChat> mList,final boolean contato){
        // Creates the adapter once with this presenter, the list and the contato flag. Later calls
        // only replace the list, so a different contato value passed after the first call has no
        // effect.
        if(getRecyclerViewAdapterUsuarioChat()==null){
            setRecyclerViewAdapterUsuarioChat(new RecyclerViewAdapterUsuarioChat(this,mList,contato));
            if(getRecyclerView()!=null) {
                // A grid with one span lays the contacts out in a single vertical column.
                getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 1));
                getRecyclerView().setAdapter(getRecyclerViewAdapterUsuarioChat());
            }
        }
        else{
            getRecyclerViewAdapterUsuarioChat().setItemList(mList);
            getRecyclerViewAdapterUsuarioChat().notifyDataSetChanged();
        }
    }

    /**
     * tab layout
     */
    @Override
    public void tab(final TabLayout _tabLayout,final List<AreaFuncionalidade> funcionalidades) {
        // Each tab carries its AreaFuncionalidade as the tag, and the listener below reads it back
        // from there.
        for (final AreaFuncionalidade funcionalidade : funcionalidades) {
            _tabLayout.addTab(_tabLayout.newTab().setTag(funcionalidade).setText(funcionalidade.getFuncionalidade()));
        }
        // Up to three tabs share the width; more make the bar scrollable. For example, 3 entries
        // give MODE_FIXED and 4 give MODE_SCROLLABLE.
        if(funcionalidades.size()<=3){
            _tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        else{
            _tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // getTabAt(0) is null when the list is empty, and then no tab is selected or coloured.
        TabLayout.Tab tab = _tabLayout.getTabAt(0);
        if(tab!=null){
            tab.select();
            final AreaFuncionalidade object = (AreaFuncionalidade) tab.getTag();
            if(object!=null){
                // The background uses the login's primary colour, and the indicator and the text
                // in both states are white.
                _tabLayout.setBackgroundColor(getLogin().primary());
                _tabLayout.setSelectedTabIndicatorColor(getPresenterUtil().getColor(R.color.white));
                _tabLayout.setTabTextColors(getPresenterUtil().getColor(R.color.white), getPresenterUtil().getColor(R.color.white));
            }
        }
        // The listener is added after the first tab has been selected, so that first selection
        // never reaches it; this is why the colours are applied by hand just above.
        _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final AreaFuncionalidade object = (AreaFuncionalidade) tab.getTag();
                if(object!=null){
                    _tabLayout.setBackgroundColor(getLogin().primary());
                    _tabLayout.setSelectedTabIndicatorColor(getPresenterUtil().getColor(R.color.white));
                    _tabLayout.setTabTextColors(getPresenterUtil().getColor(R.color.white), getPresenterUtil().getColor(R.color.white));
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselecting a tab changes nothing; only selecting or reselecting one reapplies
                // the colours.
                final AreaFuncionalidade object = (AreaFuncionalidade) tab.getTag();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                final AreaFuncionalidade object = (AreaFuncionalidade) tab.getTag();
                if(object!=null){
                    _tabLayout.setBackgroundColor(getLogin().primary());
                    _tabLayout.setSelectedTabIndicatorColor(getPresenterUtil().getColor(R.color.white));
                    _tabLayout.setTabTextColors(getPresenterUtil().getColor(R.color.white), getPresenterUtil().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    public void setListUsuarioChat(List<UsuarioChat> listUsuarioChat) {
        this.chats = listUsuarioChat;
    }

    /**
     * presenter util
     */
    @Override
    public void setPresenterUtil(UtilPresenter aPresenterUtil){
        this.presenterUtil = aPresenterUtil;
    }

    /**
     * grupo
     */
    @Override
    public void onCreateGroup(final String mGroupName,final List<UsuarioChat> mHashMap) {

        // Groups live under grupo/"Empresa <idEmpresa>", a separate tree from the chat messages.
        final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("grupo").child("Empresa " + getUsuarioLogado().getIdEmpresa().toString());
        // push().getKey() creates a unique key on the client without writing anything yet.
        final String idGroup = databaseReference.push().getKey();
        final HashMap<String, String> map = new HashMap<>();
        map.put("idGroup", idGroup);
        // Every value is stored as a string, including the admin id and the creation time
        // formatted by the UtilPresenter.
        map.put("adminId", getUsuarioLogado().getIdUsuario().toString());
        map.put("adminName", getUsuarioLogado().getNome());
        map.put("createdAt", getPresenterUtil().getSimpleDateTimeFormat());
        map.put("name", mGroupName);
        map.put("groupIcon", "http://img.example/ImagemPerfil/SemImagemUsuario.png");
        // Member ids are map keys, so the admin listed again among the contacts, or a repeated
        // contact, counts once. The map keeps insertion order with the admin first; for example,
        // admin 3 with contacts 5 and 7 gives {"3":true,"5":true,"7":true}.
        final HashMap<String, Boolean> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(getUsuarioLogado().getIdUsuario().toString(), true);
        for(final UsuarioChat uc : mHashMap) {
            linkedHashMap.put(uc.getIdUsuario().toString(), true);
        }
        // The members map is stored as a JSON string, which is why child() parses it back with
        // JSONObject and Gson.
        map.put("members", new Gson().toJson(linkedHashMap));

        // Nothing is written when no key could be generated.
        if (idGroup != null) {
            // The group fields are written under <idGroup>/inf; child() later reads each child of
            // a group node as a ChatGrupo.
            databaseReference.child(idGroup).child("inf").setValue(map)
                    .addOnCanceledListener(new OnCanceledListener() {
                               @Override
                               public void onCanceled() {

                               }
                           }
                    )
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            final String msg = e.toString();
                            // Shows the exception text in an info dialog.
                            dialogInfo("Não foi possível criar o grupo! " + msg);
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        // onComplete runs once the task finishes, whatever its outcome; a failed
                        // write is reported by onFailure.
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // Only a successful write shows the success dialog here.
                            if (task.isSuccessful()) {
                                dialogInfo("Grupo criado com sucesso!");
                            }
                        }
                    });

        }
    }

    /**
     * dialog show
     */
    @Override
    public void dialogInfo(final String message) {
        // Builds and shows a modal dialog with a fixed title and an OK button, so it needs a live
        // Activity.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Informação");
        builder.content(message);
        builder.positiveText("Ok");
        builder.show();
    }


    /**
     * recupar chats dos contatos na tela principal
     *
     */
    @Override
    public void child() {
        // When the connectivity check fails, no reads are made and the status is reported with
        // networkFailure set to true.
        if(getPresenterUtil().isNetworkAvailable()) {
            // With no contacts, no reads are made and the status reports that the contact list
            // cannot be shown.
            if (!getKeyValuePair().getKey().isEmpty()) {
                for (final UsuarioChat usuarioChat : getKeyValuePair().getKey()) {
                    // A new flag per contact; see the atomicBoolean field.
                    atomicBoolean = new AtomicBoolean(false);
                    ValueEventListener valueEventListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot mDataSnapshot) {
                            // This snapshot is the node chat/"Empresa <idEmpresa>"/"_id_" plus the
                            // pair key for one contact.
                            Iterable<DataSnapshot> mByUser = mDataSnapshot.getChildren();
                            if(mDataSnapshot.getKey() != null){
                                // getKey() is the last path segment, "_id_" plus the pair key, so
                                // this second read targets the same node under the company. Its
                                // messages are indexed by getIdLogado instead of getIdContato.
                                final DatabaseReference databaseReference = getFireBase().getReference("chat")
                                                                                         .child("Empresa " + getUsuarioLogado().getIdEmpresa().toString())
                                                                                         .child(mDataSnapshot.getKey());
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot mDataSnapshot) {

                                        final Iterable<DataSnapshot> byUser = mDataSnapshot.getChildren();
                                        // Emptiness is checked only when getChildren() returns a
                                        // Collection; otherwise the flag keeps its previous value.
                                        if(byUser instanceof Collection){
                                            setEmptyChat(((Collection<?>) byUser).isEmpty());
                                        }
                                        for (DataSnapshot ds : byUser) {
                                            ChatMessage cMessage = ds.getValue(ChatMessage.class);
                                            // The first message stored for an id stays; later
                                            // messages for the same id are skipped.
                                            if(cMessage!=null && !map.containsKey(cMessage.getIdLogado())) {
                                                map.put(cMessage.getIdLogado(),cMessage);// Adiciona só se nao tiver a mensage
                                            }
                                        }
                                        atomicBoolean.set(true);
                                        // Each callback recomputes the visible list from map.
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError databaseError) {
                                        // A cancelled nested read is logged and reported with the
                                        // Firebase error message.
                                        Log.i(TAG,"The read failed: " + databaseError.toString());
                                        atomicBoolean.set(true);
                                        onStatusFirebase.onStatusMessage(false,false,databaseError.getMessage());
                                    }
                                });
                            }
                            if(mByUser instanceof Collection){
                                setEmptyChat(((Collection<?>) mByUser).isEmpty());
                            }
                            for (DataSnapshot ds : mByUser) {
                                ChatMessage cMessage = ds.getValue(ChatMessage.class);
                                // Messages from the outer read are indexed by the contact id, the
                                // same id space that notifyDataSetChanged() compares with
                                // getIdUsuario.
                                if(cMessage!=null && !map.containsKey(cMessage.getIdContato())) {
                                    map.put(cMessage.getIdContato(),cMessage);// Adiciona só se nao tiver a mensage
                                }
                            }
                            atomicBoolean.set(true);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError mDatabaseError) {
                            mDatabaseError.getDetails();
                            atomicBoolean.set(true);
                            onStatusFirebase.onStatusMessage(false,false,"Não foi possivel listar as mensagens! "+mDatabaseError.getDetails());
                        }
                    };
                    // The path is chat/"Empresa <idEmpresa>"/"_id_" plus getID(contact); for
                    // example, company 2 with users 3 and 5 gives chat/Empresa 2/_id_3_5.
                    final DatabaseReference databaseReference = getFireBase().getReference("chat")
                                                                             .child("Empresa " + getUsuarioLogado().getIdEmpresa().toString())
                                                                             .child("_id_" + getID(usuarioChat));
                    // A single-value read fetches once and does not follow later changes.
                    databaseReference.addListenerForSingleValueEvent(valueEventListener);

                    // Atualizar o recyclerview
                    final LinkedHashSet<ChatGrupo> cg = new LinkedHashSet<>();
                    // The group tree is read once per contact, because the request sits inside the
                    // contact loop.
                    final DatabaseReference databaseReference1 = getFireBase().getReference("grupo")
                                                                             .child("Empresa " + getUsuarioLogado().getIdEmpresa().toString());
                    databaseReference1.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            try {

                                Iterable<DataSnapshot> dataSnapshotIterable = dataSnapshot.getChildren();

                                // There are two levels: each group node, then its children (such
                                // as inf), each decoded as a ChatGrupo.
                                for (DataSnapshot ds : dataSnapshotIterable) {
                                    Iterable<DataSnapshot> result = ds.getChildren();
                                    for (DataSnapshot ds1 : result) {
                                        ChatGrupo cg1 = ds1.getValue(ChatGrupo.class);
                                        if (cg1 != null && cg1.getIdGroup() != null) {
                                            // Replaces the stored idGroup with the group node's
                                            // own key.
                                            cg1.setIdGroup(ds.getKey());
                                            try {
                                                final Gson gson = new Gson();
                                                JSONObject jsonObject = new JSONObject(cg1.getMembers());
                                                // The members string is parsed into a map of user-id
                                                // keys; only the presence of the logged user's id
                                                // counts, not its value.
                                                HashMap<String, Boolean> linkedHashMap = gson.fromJson(jsonObject.toString(), HashMap.class);
                                                if (linkedHashMap.get(getUsuarioLogado().getIdUsuario().toString()) != null) {
                                                    cg.add(cg1);
                                                    // The group list is rebuilt and pushed to the
                                                    // adapter on every match, not once after the loop.
                                                    getKeyValuePair().setValue(new ArrayList<>(cg));
                                                    adapterGrupo(getKeyValuePair().getValue());
                                                }

                                            } catch (JSONException e) {

                                            }
                                        }
                                    }
                                }
                            }
                            catch (final Exception e){}
                            // Runs after parsing even when an exception was caught, because parse
                            // errors are swallowed above.
                            atomicBoolean.set(true);
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError mDatabaseError) {
                            mDatabaseError.getDetails();
                            atomicBoolean.set(true);
                            onStatusFirebase.onStatusMessage(false,false,"Não foi possivel listar as mensagens! "+mDatabaseError.getDetails());
                        }
                    });
                }
                // Runs right after the reads are issued, with whatever map already holds. On a
                // first run that is empty, so the empty state shows until callbacks arrive.
                notifyDataSetChanged();
            } else {
                onStatusFirebase.onStatusMessage(false,false,"Não exibe a lista de contatos!");
            }
        }
        else{
            onStatusFirebase.onStatusMessage(false,true,"Não foi possível conectar-se a esta rede.");
        }
  }

    @Override
    public void notifyDataSetChanged(){
        // Keeps the contacts in their original order, dropping those with no key in map. For
        // example, contacts 3, 5 and 7 with keys {5, 7} give 5 and 7.
        final List<UsuarioChat> ucs = new ArrayList<>();
        for(final UsuarioChat uc : getChats()){

            if(map.containsKey(uc.getIdUsuario())){
                ucs.add(uc);
                Log.d("chat",uc.toString());
            }
        }

        // The empty state shows only when the flag is true and map holds nothing; one earlier
        // result keeps the list visible even if a later snapshot was empty.
        if(getEmptyChat() && map.isEmpty()){
            onStatusFirebase.onStatusMessage(false,false,"Não há conversas recentes.");
            if(getRecyclerView()!=null){
                getRecyclerView().setVisibility(View.GONE);
            }
            if(getLayoutEmpty()!=null){
                getLayoutEmpty().setVisibility(View.VISIBLE);
            }
            if(getTextViewEmpty()!=null){
                getTextViewEmpty().setVisibility(View.VISIBLE);
            }
            if(getProgressBar()!=null) {
                getProgressBar().setVisibility(View.GONE);
            }
    
        }
        else{
            if(getRecyclerView()!=null){
                getRecyclerView().setVisibility(View.VISIBLE);
            }
            if(getTextViewEmpty()!=null){
                getTextViewEmpty().setVisibility(View.GONE);
            }
            if(getLayoutEmpty()!=null){
                getLayoutEmpty().setVisibility(View.GONE);
            }
            // Reports success with an empty message.
            onStatusFirebase.onStatusMessage(true,false,"");
        }
        // Always rebinds the contact adapter, creating it on the first call.
        adapter(ucs,getContatoFalse());
    }

    /**
     * onStatus is true only when the list is shown; networkFailure is true only when child() found
     * no network.
     */
    public interface OnStatusFirebase{
        void onStatusMessage(final boolean onStatus,final boolean networkFailure,final String msg);
    }

}
