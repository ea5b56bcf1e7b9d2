/*
 * Declares the presenter contract for the chat list screen. Implementations expose the login
 * objects, the Firebase database, the recycler views, the empty-state and progress widgets they
 * are handed, and two adapters: one for one-to-one chats and one for groups. objs receives the
 * logged user and login, and view receives the list widgets. adapter and adapterGrupo fill the two
 * lists, tab builds tabs from a list of AreaFuncionalidade, and onCreateGroup takes a string
 * together with the selected users. Its status callback type is nested in
 * ChatFragmentPresenterImpl, so every implementation and caller depends on that class.
 */
package br.com.obtarix.chat.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.chat.model.ChatGrupo;
import br.com.obtarix.chat.view.RecyclerViewAdapterUsuarioChat;
import br.com.obtarix.chat.view.RecyclerViewAdapterUsuarioChatGrupo;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.CircleProgressView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

public interface ChatFragmentPresenter
{
    /**
     * As an interface field this integer is implicitly public static final. Every implementation
     * and caller therefore reads the same value without needing an instance.
     */
    int NOTIFICATION_PERMISSION_CODE = 333;

    Context getContext();

    Activity getActivity();

    FirebaseDatabase getFireBase();

    /**
     * Two overloads both produce an ID string, one from a chat user and one from an integer key.
     * The interface fixes only the input types, so each implementation decides how the string is
     * built.
     */
    String getID(UsuarioChat usuarioChat);

    String getID(Integer KEY);

    void toast(String message, int status);

    List<UsuarioChat> getChats();

    Login getLogin();

    void objs(UsuarioLogado usuarioLogado, Login login);

    void view(RecyclerView recyclerView, TextView textViewEmpty, CircleProgressView circleProgressView);

    void child();

    void adapter(List<UsuarioChat> chats, boolean atualize);

    RecyclerView getRecyclerView();

    TextView getTextViewEmpty();

    void dialogInfo(String message);

    boolean getEmptyChat();

    void setEmptyChat(boolean emptyChat);

    RecyclerViewAdapterUsuarioChat getRecyclerViewAdapterUsuarioChat();

    RecyclerViewAdapterUsuarioChatGrupo getRecyclerViewAdapterUsuarioChatGrupo();

    CircleProgressView getCircleProgressView();

    void setRecyclerView(RecyclerView recyclerView);

    void setTextViewEmpty(TextView textViewEmpty);

    void setRecyclerViewAdapterUsuarioChat(RecyclerViewAdapterUsuarioChat recyclerViewAdapterUsuarioChat);

    void setRecyclerViewAdapterUsuarioChatGrupo(RecyclerViewAdapterUsuarioChatGrupo recyclerViewAdapterUsuarioChatGrupo);

    UsuarioLogado getUsuarioLogado();

    void setListUsuarioChat(List<UsuarioChat> listUsuarioChat);

    Boolean getContatoTrue();

    Boolean getContatoFalse();

    LinearLayout getLayoutEmpty();

    void setLayoutEmpty(LinearLayout layoutEmpty);

    void notifyDataSetChanged();

    AppCompatTextView getAppCompatTextViewTryAgain();

    void setAppCompatTextViewTryAgain(AppCompatTextView appCompatTextViewTryAgain);

    ProgressBar getProgressBar();

    void setProgressBar(ProgressBar progressBar);

    void setOnStatusFirebase(ChatFragmentPresenterImpl.OnStatusFirebase onStatusFirebase);

    void tab(TabLayout tabLayout, List<AreaFuncionalidade> listAreaFuncionalidade);

    RecyclerView getRecyclerViewGrupo();

    void setRecyclerViewGrupo(RecyclerView recyclerViewGrupo);

    /**
     * The key side holds the one-to-one chat users and the value side holds the group chats, so
     * both lists travel together in one holder.
     */
    KeyValuePair<List<UsuarioChat>, List<ChatGrupo>> getKeyValuePair();

    void setKeyValuePair(KeyValuePair<List<UsuarioChat>, List<ChatGrupo>> keyValuePair);

    void adapterGrupo(List<ChatGrupo> listChatGrupo);

    void onCreateGroup(String value, List<UsuarioChat> listUsuarioChat);

    UtilPresenter getPresenterUtil();

    void setPresenterUtil(UtilPresenter presenterUtil);
}
