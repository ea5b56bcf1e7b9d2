/*
 * Shows the conversation screen from its own layout, which holds a groups recycler, a users
 * recycler and an empty area with a message, a progress bar and a try-again text. load finds these
 * views, hands them to a ChatFragmentPresenterImpl with the user and login, registers a status
 * listener that switches between list and empty area, and then calls getFireBase. task runs
 * ChatTask with code 113 and a false flag. taskCompleted stores the returned contacts and pair and
 * calls presenter.child. Try again reruns task, and a permission result with code 333 shows a
 * toast.
 */
package br.com.obtarix.chat.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.chat.model.ChatGrupo;
import br.com.obtarix.chat.model.ChatTask;
import br.com.obtarix.chat.presenter.ChatFragmentPresenter;
import br.com.obtarix.chat.presenter.ChatFragmentPresenterImpl;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class ConversaChatFragment extends AppBaseObtarixFragment implements IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Assigned in load, which must run before taskCompleted or onClick, since both dereference it.
     */
    private ChatFragmentPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public int onView() {
        return R.layout.fragment_chat_conversa;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init() {

    }

    @Override
    public void load() {
        presenter = new ChatFragmentPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        // getView is non-null only after onCreateView has returned, so load must run after the
        // view exists or these lookups throw NullPointerException.
        presenter.setRecyclerViewGrupo((RecyclerView) getView().findViewById(R.id.fragment_chat_conversa_recycler_view_grupos));
        presenter.setRecyclerView((RecyclerView) getView().findViewById(R.id.fragment_chat_conversa_recycler_view_usuario));
        presenter.setTextViewEmpty((TextView) getView().findViewById(R.id.fragment_chat_conversa_app_compat_text_view_empty));
        presenter.setProgressBar((ProgressBar) getView().findViewById(R.id.fragment_chat_conversa_progress_bar));
        presenter.setAppCompatTextViewTryAgain((AppCompatTextView) getView().findViewById(R.id.fragment_chat_conversa_app_compat_text_view_try_again));
        presenter.setLayoutEmpty((LinearLayout) getView().findViewById(R.id.fragment_chat_conversa_empty_ll));
        // The try-again text routes to onClick, which reruns task.
        presenter.getAppCompatTextViewTryAgain().setOnClickListener(this);

        presenter.objs(getUsuarioLogado(), getLogin());


        // The listener is registered before getFireBase, so any status the presenter reports from
        // that call reaches it.
        presenter.setOnStatusFirebase(new ChatFragmentPresenterImpl.OnStatusFirebase() {
            @Override
            public void onStatusMessage(boolean status, boolean enabled, String message) {
                // On true, only the users list, the empty layout and the progress bar change; the
                // text views keep their last state.
                if (status) {
                    presenter.getRecyclerView().setVisibility(View.VISIBLE);
                    presenter.getLayoutEmpty().setVisibility(View.GONE);
                    presenter.getProgressBar().setVisibility(View.GONE);
                } else {
                    presenter.getRecyclerView().setVisibility(View.GONE);
                    presenter.getLayoutEmpty().setVisibility(View.VISIBLE);
                    presenter.getProgressBar().setVisibility(View.VISIBLE);
                    presenter.getTextViewEmpty().setVisibility(View.VISIBLE);
                    presenter.getTextViewEmpty().setText(message);
                    if (enabled) {
                        presenter.getAppCompatTextViewTryAgain().setVisibility(View.VISIBLE);
                        presenter.getAppCompatTextViewTryAgain().setText("Tentar novamente");
                        // This undoes the VISIBLE set a few lines above, so the retry link never
                        // appears beside a spinner.
                        presenter.getProgressBar().setVisibility(View.GONE);
                    } else {
                        presenter.getAppCompatTextViewTryAgain().setVisibility(View.GONE);
                    }
                }
            }
        });

        presenter.getFireBase();


    }

    @Override
    public void task() {
        ChatTask chatTask = getTask();
        // This uses the same code 113 as the contacts fragment, but with the FALSE flag.
        chatTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 113, getUsuarioLogado(), EnumTrueFalse.FALSE.isValue());

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void taskCompleted(Object Response) {
        // The expected shape is the same as in ContatoChatFragment. There is no empty-list check
        // here; presenter.child decides what is displayed.
        List<Object> resultTask = (List<Object>) Response;
        Integer integer = (Integer) resultTask.get(0);
        switch (integer) {
            case 113:
                KeyValuePair<List<UsuarioChat>, List<ChatGrupo>> keyValuePair = (KeyValuePair<List<UsuarioChat>, List<ChatGrupo>>) resultTask.get(2);
                presenter.setListUsuarioChat(keyValuePair.getKey());
                presenter.setKeyValuePair(keyValuePair);
                presenter.child();
                break;
        }
    }

    @Override
    public void onCancelled() {

    }

    public ChatTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier =
                new ProgressBarAsyncNotifier<>(this, getString(R.string.conversa_chat_fragment_aguarde), getString(R.string.conversa_chat_fragment_carregamento));
        return new ChatTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_chat_conversa_app_compat_text_view_try_again:
                // Retrying builds a fresh ChatTask through getTask, because an AsyncTask instance
                // can execute only once.
                task();
                break;
        }
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 333 is handled. grantResults can be empty when the request is
        // interrupted, which the length check treats as a denial, and only the first permission's
        // result is examined.
        if (requestCode == 333) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(getActivity(), "Ops, você acabou de negar a permissão", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "Permissão concedida agora você pode ler as notificações", Toast.LENGTH_LONG).show();
            }
        }
    }
}
