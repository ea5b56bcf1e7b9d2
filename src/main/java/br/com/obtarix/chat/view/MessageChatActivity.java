/*
 * Shows a one-to-one chat screen. onCreate inflates the layout, then init binds the list, empty
 * label, input box and send button, and load builds a MessagePresenter that receives those views,
 * the logged user and a UtilPresenter before firebaseDatabase() is called and the toolbar is
 * titled with the chat partner's name. Tapping send validates the input, builds a ChatMessage from
 * both users and pushes it under the presenter's database reference. The lifecycle callbacks write
 * a STATUS_ACTIVITY flag into the presenter's session preferences: true while resumed, false once
 * paused or destroyed.
 */
package br.com.obtarix.chat.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.bottom.model.BottomObtarix;
import br.com.obtarix.chat.model.ChatMessage;
import br.com.obtarix.chat.presenter.MessagePresenter;
import br.com.obtarix.chat.presenter.MessagePresenterImpl;
import br.com.obtarix.login.model.enums.EnumSessionUser;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.enums.EnumTipoAlerta;
import br.com.obtarix.util.enums.EnumTipoNotificacao;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

public class MessageChatActivity extends AppBaseObtarixActivity implements InitMVP, View.OnClickListener {

    private RecyclerView _recyclerView;
    private AppCompatTextView _empty;
    private TextInputEditText _editTextBox;
    private FloatingActionButton _floatSend;
    private FirebaseAuth firebaseAuth;
    /**
     * Created in load(); onResume, onPause, onDestroy and onClick dereference it without a null
     * check, so load must run in onCreate before any of these callbacks.
     */
    private MessagePresenter presenter;
    private UtilPresenter presenterUtil;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_conversation);

        firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth.getCurrentUser() != null) {
            firebaseAuth.getCurrentUser().getUid();
        }

        // Order matters: init must find the views before load passes _recyclerView and _empty to
        // the presenter, otherwise the presenter would receive null views.
        init();
        load();
        task();

    }

    @Override
    public void init() {

        _empty = findViewById(R.id.activity_chat_conversation_empty);
        _empty.setText(R.string.conversa_chat_fragment_nao_ha_mensagem);
        _recyclerView = findViewById(R.id.activity_chat_conversation_recyclerView);
        _editTextBox = findViewById(R.id.activity_chat_conversation_app_compat_editText_chatbox);
        _floatSend = findViewById(R.id.activity_chat_conversation_chatbox_send_fab);

        _floatSend.setOnClickListener(this);

    }

    @Override
    public void load() {
        presenter = new MessagePresenterImpl(getContext(), getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());
        presenter.view(_recyclerView, _empty);
        presenter.setUsuarioLogado(getUsuarioLogado());
        presenter.presenter(presenterUtil);
        presenter.setClass(this);
        presenter.firebaseDatabase();

        // The toolbar title comes from the presenter's chat partner, so it is set only after the
        // presenter has been fully configured above.
        super.toolbar(presenter.getUsuarioChat().getNomeUsuario());

    }

    /**
     * Both helpers return the activity itself, giving the presenters their Activity and Context
     * from one object.
     */
    private Activity getActivity() {
        return this;
    }

    private Context getContext() {
        return this;
    }

    @Override
    public void task() {}

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.activity_chat_conversation_chatbox_send_fab:

                // emptyError receives the required-field message and the input box; only a false
                // result goes on to build and send a message.
                boolean isEmpty = presenter.getUtilPresenter().emptyError(getString(R.string.conversa_chat_fragment_campos_obrigatorio), _editTextBox);
                if (!isEmpty) {

                    ChatMessage chatMessage = new ChatMessage();

                    /* *
                     * Usuário logado
                     * * */
                    chatMessage.setUsuarioLogado(presenter.getUsuarioLogado().getNome());
                    chatMessage.setUrlImagemLogado(presenter.getUsuarioLogado().getImagem());
                    chatMessage.setIdLogado(presenter.getUsuarioLogado().getIdUsuario());

                    /* *
                     * Usuário escolhido que o logado vai enviar mensagem
                     * * */
                    chatMessage.setUsuarioContato(presenter.getUsuarioChat().getNomeUsuario());
                    chatMessage.setUrlImageContato(presenter.getUsuarioChat().getImagemUsuario());
                    chatMessage.setIdContato(presenter.getUsuarioChat().getIdUsuario());
                    // The company id is taken from the logged user, not from the contact.
                    chatMessage.setIdEmpresa(presenter.getUsuarioLogado().getIdEmpresa());

                    /* *
                     *  Setando a mensagem
                     * * */
                    chatMessage.setMessage(_editTextBox.getText().toString());

                    chatMessage.setData(presenter.getUtilPresenter().getSimpleDateTimeFormat());

                    chatMessage.setIdTipoAlerta(EnumTipoAlerta.NOTIFICACAO.getType());
                    chatMessage.setIdTipoNotificacao(EnumTipoNotificacao.CHAT.getValue());
                    chatMessage.setIdArea(BottomObtarix.EnumMenu.CHAT.getId());
                    // Notification, status and type all start at 0 for a newly sent message.
                    chatMessage.setNotificacao(0);
                    chatMessage.setStatus(0);
                    chatMessage.setTipo(0);
                    // push() creates a child with a generated unique key under the presenter's
                    // reference and setValue writes the message there, so each send adds a new
                    // node instead of overwriting an earlier one.
                    presenter.getReference().push().setValue(chatMessage);

                    // limpar a mensagem
                    _empty.setVisibility(View.GONE);
                    // The list is made visible here so the new message shows even if the
                    // conversation had been empty before.
                    _recyclerView.setVisibility(View.VISIBLE);
                    _editTextBox.setText("");
                    _editTextBox.requestFocus();

                    // Scrolling and the notification come after the push and use the same
                    // ChatMessage that was written.
                    presenter.scrollToBottom();

                    presenter.notification(chatMessage);

                }

            default:

                break;
        }

    }


    @Override
    public void onPause() {
        super.onPause();

        // commit() saves the flag synchronously before onPause returns; the null check skips the
        // write when the presenter has no session.
        if (presenter.getSessionUser() != null) {
            presenter.getSessionUser().getEditor().putBoolean(EnumSessionUser.STATUS_ACTIVITY.getEnumSessionUser(), false).commit();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's database hookup from load() is undone before the status flag is cleared.
        presenter.removeFirebaseDatabase();

        if (presenter.getSessionUser() != null) {
            presenter.getSessionUser().getEditor().putBoolean(EnumSessionUser.STATUS_ACTIVITY.getEnumSessionUser(), false).commit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter.getSessionUser() != null) {
            // Resuming is the only place in this activity that sets the flag to true.
            presenter.getSessionUser().getEditor().putBoolean(EnumSessionUser.STATUS_ACTIVITY.getEnumSessionUser(), true).commit();
        }

    }

}
