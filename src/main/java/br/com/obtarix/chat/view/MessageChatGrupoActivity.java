/*
 * Runs a group chat screen on top of AppBaseObtarixChatActivity, which supplies the views. init
 * registers this activity as click listener on the send card. load configures a
 * MessageGrupoPresenter with the user, both lists, the empty layout and a status callback. task
 * starts a ChatTask whose result fills the members list while the presenter loads the database.
 * Sending builds a ChatMessage tagged with the group id and hands it to the presenter's push, and
 * the members label toggles the members list.
 */
package br.com.obtarix.chat.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBaseObtarixChatActivity;
import br.com.obtarix.R;
import br.com.obtarix.bottom.model.BottomObtarix;
import br.com.obtarix.chat.model.ChatGrupo;
import br.com.obtarix.chat.model.ChatMessage;
import br.com.obtarix.chat.model.ChatTask;
import br.com.obtarix.chat.presenter.MessageGrupoPresenter;
import br.com.obtarix.chat.presenter.MessageGrupoPresenterImpl;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.login.model.enums.EnumSessionUser;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumTipoAlerta;
import br.com.obtarix.util.enums.EnumTipoNotificacao;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;
import java.util.Objects;

public class MessageChatGrupoActivity extends AppBaseObtarixChatActivity implements InitMVP, View.OnClickListener, IAsyncTaskRunner<Object> {

    /**
     * Set in load(); the lifecycle callbacks read it directly, so it must exist before onResume
     * runs.
     */
    private MessageGrupoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    public void init() {

        // Return values are discarded here except for the send card, which gets this activity as
        // its click listener.
        super.getRecyclerView();
        super.getTextInputEditTextBox();
        super.getAppCompatImageViewAnexo();
        super.getCardViewEnvio().setOnClickListener(this);

        super.getRecyclerViewMembers();

    }

    @Override
    public void load() {

        setPresenter(new MessageGrupoPresenterImpl(getContext(), getActivity()));
        getPresenter().setUsuarioLogado(getUsuarioLogado());
        getPresenter().setRecyclerView(super.getRecyclerView());
        getPresenter().setRecyclerViewMembers(super.getRecyclerViewMembers());
        getPresenter().setEmpty(super.getLinearLayoutEmpty());
        // Both callbacks hide the message list whenever they show the empty layout, so only one of
        // the two is visible at a time.
        getPresenter().setOnStatusFirebase(new MessageGrupoPresenterImpl.OnStatusFirebase() {
            @Override
            public void onStatusMessage(boolean status) {
                // With true the empty layout reads "Não há mensagens.", with false it reads
                // "Aguarde..."; the list is hidden in both cases.
                if (status) {
                    getBaseActivity().getAppCompatTextViewEmpty().setText("Não há mensagens.");
                    getBaseActivity().getLinearLayoutEmpty().setVisibility(View.VISIBLE);
                    getBaseActivity().getRecyclerView().setVisibility(View.GONE);
                } else {
                    getBaseActivity().getLinearLayoutEmpty().setVisibility(View.VISIBLE);
                    getBaseActivity().getAppCompatTextViewEmpty().setText("Aguarde...");
                    getBaseActivity().getRecyclerView().setVisibility(View.GONE);
                }
            }

            @Override
            public void onStatusFirebase(boolean status) {
                // true swaps the empty layout for the list and false does the reverse; the empty
                // text is not changed, so it keeps whatever onStatusMessage last set.
                if (status) {
                    getBaseActivity().getLinearLayoutEmpty().setVisibility(View.GONE);
                    getBaseActivity().getRecyclerView().setVisibility(View.VISIBLE);
                } else {
                    getBaseActivity().getLinearLayoutEmpty().setVisibility(View.VISIBLE);
                    getBaseActivity().getRecyclerView().setVisibility(View.GONE);
                }
            }
        });

        // The members label shares onClick with the send card, and onClick tells them apart by
        // view id.
        super.getAppCompatTextViewMembers().setOnClickListener(this);

        getPresenter().onRead();

        // The toolbar title is read from the presenter after onRead() has run.
        super.toolbar(getPresenter().getToolbar());

    }

    /**
     * Gives the anonymous status callback in load() access to this activity's view getters.
     */
    @Override
    public MessageChatGrupoActivity getBaseActivity() {
        return this;
    }

    @Override
    public void task() {

        // A fresh ChatTask is built on each call because an AsyncTask instance can execute only
        // once.
        ChatTask chatTask = getTask();
        // THREAD_POOL_EXECUTOR lets the task run in parallel instead of queuing on the default
        // serial executor. The arguments are the code 113, the logged user and a false flag, and
        // taskCompleted switches on that code as element 0 of the result.
        chatTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                113,
                getUsuarioLogado(),
                EnumTrueFalse.FALSE.isValue()
        );

        // The database load starts right after the task is queued and does not wait for the
        // members list.
        getPresenter().loadFirebaseDatabase();

    }

    public void setPresenter(MessageGrupoPresenter presenter) {
        this.presenter = presenter;
    }

    public MessageGrupoPresenter getPresenter() {
        return presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object result) {

        // The result must be a list whose element 0 is an Integer; for code 113, element 2 must be
        // a pair of member users and groups, and any other shape fails at these casts with a
        // ClassCastException.
        List<Object> resultTask = (List<Object>) result;
        Integer integer = (Integer) resultTask.get(0);

        switch (integer) {

            case 113:

                KeyValuePair<List<UsuarioChat>, List<ChatGrupo>> keyValuePair = (KeyValuePair<List<UsuarioChat>, List<ChatGrupo>>) resultTask.get(2);
                // Only the key, the member list, is used; the group list in the value is not read
                // here.
                getPresenter().setAdapterMembers(keyValuePair.getKey());

                break;

            default:

                break;
        }

    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    public ChatTask getTask() {
        // The notifier gets this activity and the wait and loading strings, and each new ChatTask
        // wraps its own notifier.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this,
                getString(R.string.conversa_chat_fragment_aguarde),
                getString(R.string.conversa_chat_fragment_carregamento)
        );
        return new ChatTask(progressBarAsyncNotifier);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Same session flag as in onResume, set to false with a synchronous commit when the screen
        // leaves the foreground.
        if (presenter.getSessionUser() != null) {
            presenter.getSessionUser().getEditor().putBoolean(EnumSessionUser.STATUS_ACTIVITY.getEnumSessionUser(), false).commit();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is used without a null check here, so load must already have run.
        presenter.removeFirebaseDatabase();

        if (presenter.getSessionUser() != null) {
            presenter.getSessionUser().getEditor().putBoolean(EnumSessionUser.STATUS_ACTIVITY.getEnumSessionUser(), false).commit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter.getSessionUser() != null) {
            presenter.getSessionUser().getEditor().putBoolean(EnumSessionUser.STATUS_ACTIVITY.getEnumSessionUser(), true).commit();
        }

    }

    @Override
    public void onClick(View v) {

        // The clicked view is matched by comparing its id with the base activity's views.
        if (v.getId() == super.getCardViewEnvio().getId()) {

            boolean isEmpty = getPresenter().getUtilPresenter().emptyError(
                    getString(R.string.conversa_chat_fragment_campos_obrigatorio),
                    super.getTextInputEditTextBox()
            );

            if (!isEmpty) {

                // Without a database reference no message is built; an error toast asks the user
                // to try again later.
                if (getPresenter().getReference() != null) {

                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setUsuarioLogado(getPresenter().getUsuarioLogado().getNome());
                    chatMessage.setUrlImagemLogado(getPresenter().getUsuarioLogado().getImagem());
                    chatMessage.setIdLogado(getPresenter().getUsuarioLogado().getIdUsuario());
                    // In the group case the contact fields repeat the sender's name, image and id,
                    // and the target group is carried by tokenGroup.
                    chatMessage.setUsuarioContato(getPresenter().getUsuarioLogado().getNome());
                    chatMessage.setUrlImageContato(getPresenter().getUsuarioLogado().getImagem());
                    chatMessage.setIdContato(getPresenter().getUsuarioLogado().getIdUsuario());
                    chatMessage.setIdEmpresa(getPresenter().getUsuarioLogado().getIdEmpresa());
                    // requireNonNull raises an immediate NullPointerException if the box's text is
                    // null.
                    chatMessage.setMessage(Objects.requireNonNull(super.getTextInputEditTextBox().getText()).toString());
                    chatMessage.setData(getPresenter().getUtilPresenter().getSimpleDateTimeFormat());
                    chatMessage.setIdTipoAlerta(EnumTipoAlerta.NOTIFICACAO.getType());
                    chatMessage.setIdTipoNotificacao(EnumTipoNotificacao.CHAT.getValue());
                    chatMessage.setIdArea(BottomObtarix.EnumMenu.CHAT.getId());
                    chatMessage.setTokenGroup(getPresenter().getChatGrupo().getIdGroup());
                    chatMessage.setNotificacao(0);
                    chatMessage.setStatus(0);
                    chatMessage.setTipo(0);

                    getPresenter().push(chatMessage);

                    // Clear the message
                    super.getAppCompatTextViewEmpty().setVisibility(View.GONE);
                    // The list is shown so the new message is visible even if the group had no
                    // messages before.
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextInputEditTextBox().setText("");
                    super.getTextInputEditTextBox().requestFocus();
                    getPresenter().scrollToBottom();
                    getPresenter().notification(chatMessage);

                } else {
                    getPresenter().toast("Caso você não consiga enviar nem receber mensagens ou esteja com problemas para se conectar as mensagem, tente novamente mais tarde.", TastyToast.ERROR);
                }

            }

        } else if (v.getId() == super.getAppCompatTextViewMembers().getId()) {

            // The arrow icon flips with the list: hiding the list shows the up arrow, showing it
            // shows the down arrow.
            if (super.getRecyclerViewMembers().getVisibility() == View.VISIBLE) {
                super.getRecyclerViewMembers().setVisibility(View.GONE);
                super.getAppCompatTextViewMembers().setCompoundDrawablesWithIntrinsicBounds(null,null, getPresenter().getUtilPresenter().getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp),null);
            } else {
                super.getRecyclerViewMembers().setVisibility(View.VISIBLE);
                super.getAppCompatTextViewMembers().setCompoundDrawablesWithIntrinsicBounds(null,null, getPresenter().getUtilPresenter().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp),null);
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
