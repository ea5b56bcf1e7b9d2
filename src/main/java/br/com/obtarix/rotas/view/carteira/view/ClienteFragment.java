/*
 * Shows the wallet's clients as a searchable list tab. load hands the presenter the recycler view,
 * search view, login, logged user, this fragment and a utility presenter. task then starts a
 * RotaTask with request code 56, and taskCompleted receives its result as a list whose first
 * element is that code. For 56 the second element is the client list, which either goes to the
 * presenter's adapter or leaves an empty-state text in place of the list; for 366 the presenter
 * opens a client-user dialog. Tapping the status area asks the presenter for the legend.
 */
package br.com.obtarix.rotas.view.carteira.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.rotas.model.RotaTask;
import br.com.obtarix.rotas.view.carteira.presenter.ClientePresenter;
import br.com.obtarix.rotas.view.carteira.presenter.ClientePresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

/**
 * Aba que exibe a lista de clientes da carteira.
 **/



public class ClienteFragment extends AppBaseObtarixFragment implements  IAsyncTaskRunner<Object>, View.OnClickListener {

    private ClientePresenter presenter;
    private UtilPresenter presenterUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int onView() {
        return R.layout.fragment_carteira_cliente;
    }

    @Override
    public void init() {

        // Shows the search bar, while the filter menus below are hidden and pull-to-refresh is
        // disabled.
        super.getSearchViewLL().setVisibility(View.VISIBLE);

        super.getRecyclerViewDefault();
        super.getProgressBarDefault();

        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFilterMenuLayoutUnique().setVisibility(View.GONE);
        super.getTextViewEmpty();

        super.getPullToRefreshView().setEnabled(false);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");

        super.getStatusRLFor().setOnClickListener(this);

    }

    @Override
    public void load() {
        presenter = new ClientePresenterImpl(getContext(),getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(),getActivity());
        // The presenter has to be built and given these views here, before the task finishes,
        // because taskCompleted calls presenter.adapter and presenter.dialogClienteUsuario.
        presenter.view(super.getRecyclerViewDefault(), super.getSearchView());
        presenter.setLogin(super.getLogin());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setClass(this);
        presenter.presenters(presenterUtil);
    }

    @Override
    public void task() {
        final RotaTask rotaTask = getTask();
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of waiting in
        // the default serial queue; 56 is the request code echoed back as the first element of the
        // result.
        rotaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,56);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so presenters built with getContext() and getActivity()
        // receive the same object; it is null while the fragment is detached.
        return getActivity();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object o) {

        // The result is a list: index 0 holds the request code and the rest depends on it; a code
        // that matches no case is ignored.
        List<Object> resultTask = (List<Object>)o;
        switch ((Integer)resultTask.get(0)) {

            case 56:

                List<Cliente> clientes = ((List<Cliente>)resultTask.get(1));

                // Both branches show the layout and hide the progress bar; they differ only in
                // whether the recycler view or the empty-state text is visible, e.g. zero clients
                // shows the text and never calls presenter.adapter.
                if (!clientes.isEmpty()) {

                    super.getLinearVisible();

                    super.getViewLayoutRL().setVisibility(View.VISIBLE);

                    super.getFilterMenuLayoutUnique().setVisibility(View.GONE);

                    super.getRecyclerViewDefault().setVisibility(View.VISIBLE);

                    super.getProgressBarDefault().setVisibility(View.GONE);

                    super.getTextViewEmpty().setVisibility(View.GONE);

                    presenter.adapter(clientes);

                }else{

                    super.getLinearVisible();

                    super.getViewLayoutRL().setVisibility(View.VISIBLE);

                    super.getFilterMenuLayoutUnique().setVisibility(View.GONE);

                    super.getRecyclerViewDefault().setVisibility(View.GONE);

                    super.getProgressBarDefault().setVisibility(View.GONE);

                    super.getTextViewEmpty().setVisibility(View.VISIBLE);

                }

                break;

            case 366:
                // For 366, index 1 is a list and index 2 is the client the dialog is about.
                presenter.dialogClienteUsuario((List)resultTask.get(1),(Cliente)resultTask.get(2));
                break;
        }
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskProgressUpdate(Integer[] progress) {

    }

    @Override
    public void onCancelled() {

    }

    public RotaTask getTask() {
        final ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Dados", "Carregando...");
        // Attaching the default progress bar lets the notifier show loading on this tab's own
        // view.
        progressBarAsyncNotifier.setCircleProgressView(super.getProgressBarDefault());
        return new RotaTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Only the status area registered in init is handled; other ids fall through.
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
        }

    }
}
