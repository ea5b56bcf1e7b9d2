/*
 * Lists chat contacts inside the shared base fragment layout and offers a button that opens the
 * group-creation sheet. load builds a ChatFragmentPresenterImpl and gives it the base layout's
 * recycler view, empty text and progress bar, the logged-in user and the login, then styles the
 * single floating button. task runs a ChatTask on the thread pool with request code 113, the user
 * and a true flag. taskCompleted reads the returned pair of contacts and groups and either fills
 * the list or shows the empty text. A click on the button opens GrupoChatBottomDialogFragment,
 * wired back to the presenter for its contacts and for creating the group.
 */
package br.com.obtarix.chat.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.chat.model.ChatGrupo;
import br.com.obtarix.chat.model.ChatTask;
import br.com.obtarix.chat.presenter.ChatFragmentPresenter;
import br.com.obtarix.chat.presenter.ChatFragmentPresenterImpl;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleProgressView;

import java.util.List;

public class ContatoChatFragment extends AppBaseObtarixFragment implements IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Created in load and dereferenced by taskCompleted and onClick, so load must have run before
     * a task result or a click arrives.
     */
    private ChatFragmentPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public int onView() {
        return R.layout.app_base_obtarix_fragment;
    }

    @Override
    public void init() {
        super.getSearchViewLL().setVisibility(View.GONE);
        super.getRecyclerViewDefault();
        super.getProgressBarDefault().setVisibility(View.GONE);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFilterMenuLayoutUnique().setVisibility(View.GONE);
        super.getTextViewEmpty();
        // With pull-to-refresh disabled, the gesture cannot start a reload here.
        super.getPullToRefreshView().setEnabled(false);

    }

    @Override
    public void load() {

        // getContext is overridden below to return the activity, so both constructor arguments are
        // the hosting activity.
        setPresenter(new ChatFragmentPresenterImpl(getContext(), getActivity()));

        getPresenter().setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));


        // The same recycler view goes to view and to setRecyclerView.
        getPresenter().view(super.getRecyclerViewDefault(), super.getTextViewEmpty(), super.getProgressBarDefault());
        getPresenter().setRecyclerView(super.getRecyclerViewDefault());


        getPresenter().objs(getUsuarioLogado(), getLogin());

        getPresenter().getFireBase();

        // The normal colour comes from the presenter's login and the pressed colour from the
        // fragment's own login.
        super.getFilterMenuLayoutUnique().setColorNormal(getPresenter().getLogin().primary());
        super.getFilterMenuLayoutUnique().setColorPressed(getLogin().primaryDark());
        super.getFilterMenuLayoutUnique().setIconDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_baseline_group_add_24));
        super.getFilterMenuLayoutUnique().setStrokeVisible(true);
        super.getFilterMenuLayoutUnique().setSize(0);
        super.getFilterMenuLayoutUnique().setOnClickListener(this);
        // Only the CRIAR_GRUPO rule decides this; taskCompleted hides the button again when no
        // contact came back.
        if (getUsuarioLogado().getRegraIdCargo(EnumTipoRegra.CRIAR_GRUPO)) {
            super.getFilterMenuLayoutUnique().setVisibility(View.VISIBLE);
        } else {
            super.getFilterMenuLayoutUnique().setVisibility(View.GONE);
        }

    }

    @Override
    public void task() {
        ChatTask chatTask = getTask();
        // taskCompleted only acts on results whose first element is 113, the same value passed
        // here. ConversaChatFragment sends FALSE where this sends TRUE. THREAD_POOL_EXECUTOR lets
        // this task run alongside other AsyncTasks instead of waiting in the default serial queue.
        chatTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 113, getUsuarioLogado(), EnumTrueFalse.TRUE.isValue());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void setPresenter(ChatFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public ChatFragmentPresenter getPresenter() {
        return presenter;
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
        // The result must be a List with an Integer code at index 0 and a KeyValuePair of contacts
        // and groups at index 2; index 1 is not read. Any other shape throws ClassCastException or
        // IndexOutOfBoundsException.
        List<Object> resultTask = (List<Object>) Response;
        Integer integer = (Integer) resultTask.get(0);
        // Codes other than 113 leave the screen unchanged.
        switch (integer) {
            case 113:
                KeyValuePair<List<UsuarioChat>, List<ChatGrupo>> keyValuePair = (KeyValuePair<List<UsuarioChat>, List<ChatGrupo>>) resultTask.get(2);
                List<UsuarioChat> usuarioChats = keyValuePair.getKey();
                // Example: with three contacts the list is shown, the empty text is hidden, and
                // the adapter is built from them. With zero contacts the empty text is shown and
                // the group button is hidden, even if CRIAR_GRUPO allowed it.
                if (!usuarioChats.isEmpty()) {
                    super.getLinearVisible();
                    super.getViewLayoutRL().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getRecyclerViewDefault().setVisibility(View.VISIBLE);
                    super.getProgressBarDefault().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    // The list and the pair are stored before adapter is called.
                    presenter.setListUsuarioChat(usuarioChats);
                    presenter.setKeyValuePair(keyValuePair);
                    presenter.adapter(usuarioChats,presenter.getContatoTrue());
                } else {
                    super.getLinearVisible();
                    super.getViewLayoutRL().setVisibility(View.VISIBLE);
                    // Only this branch touches the group button; the non-empty branch leaves it as
                    // load set it.
                    super.getFilterMenuLayoutUnique().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getRecyclerViewDefault().setVisibility(View.GONE);
                    super.getProgressBarDefault().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                }

                break;
        }

    }

    @Override
    public void onCancelled() {

    }

    public ChatTask getTask() {
        // The title and message are literal strings here, while ConversaChatFragment reads them
        // from resources.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier =
                new ProgressBarAsyncNotifier<Object>(this, "Dados", "Carregando...");
        CircleProgressView circleProgressView = super.getCircleProgressView();
        // The circle takes the login's primary colour before the notifier receives it.
        circleProgressView.setBackgroundCircleColor(super.getLogin().primary());
        progressBarAsyncNotifier.setCircleProgressView(circleProgressView);
        return new ChatTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_base_fragment_layout_filter_unique_menu:
                // The listener is attached before show because the sheet closes at once when it
                // has none.
                GrupoChatBottomDialogFragment bottomDialogFragment = GrupoChatBottomDialogFragment.newInstance(getPresenter().getLogin());
                bottomDialogFragment.setOnStatusBottomSheet(new GrupoChatBottomDialogFragment.OnStatusBottomSheet() {
                    @Override
                    public void onCreateGroup(String nomeGrupo, List<UsuarioChat> membrosGrupoList) {
                        getPresenter().onCreateGroup(nomeGrupo, membrosGrupoList);
                    }

                    @Override
                    public List<UsuarioChat> getUsuarioChatList() {
                        // The sheet calls this for the count badge and again for the grid, and
                        // each call returns the presenter's current getChats list.
                        return getPresenter().getChats();
                    }
                });
                bottomDialogFragment.show(getChildFragmentManager(), bottomDialogFragment.getTag());
                break;
        }
    }

}
