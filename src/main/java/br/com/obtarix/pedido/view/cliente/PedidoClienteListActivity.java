/*
 * Shows the logged-in user's clients in a list screen. onCreate runs init, load and task in that
 * order. init hides the tab strip and disables pull-to-refresh. load creates the presenters and
 * gives the presenter the recycler view. task starts a background PedidoTask with code 56 and the
 * user id. When it finishes, taskCompleted gets a list whose first element is that code, and that
 * code decides whether the client list or the empty message is shown.
 */
package br.com.obtarix.pedido.view.cliente;

import android.os.Bundle;
import android.view.View;

import br.com.obtarix.db.Cliente;
import br.com.obtarix.pedido.AppBaseObtarixPedidoActivity;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.presenter.PedidoClientePresenter;
import br.com.obtarix.pedido.presenter.PedidoClientePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class PedidoClienteListActivity extends AppBaseObtarixPedidoActivity implements InitMVP, IAsyncTaskRunner<Object> {


    private PedidoClientePresenter presenter;
    private UtilPresenterImpl presenterUtil;
    private PedidoTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Order matters here: taskCompleted uses the presenter that load creates, so load must run
        // before the task can finish.
        init();

        load();

        task();

    }

    @Override
    public void init() {

        super.getLinearLayoutTab().setVisibility(View.GONE);
        super.getLinearVisible();
        super.getSearchView();
        super.getRecyclerView();
        super.getTextViewEmpty();
        super.getPullToRefreshView();
        super.getPullToRefreshView().setEnabled(false);

        super.toolbar("Clientes");

    }

    @Override
    public void load() {

        presenter = new PedidoClientePresenterImpl(getContext(), getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());

        presenter.view(super.getRecyclerView());

    }

    @Override
    public void task() {

        task = getTask();
        // taskCompleted expects the result list to start with this same code 56, which selects its
        // only branch.
        task.execute(56, super.getUsuarioLogado().getIdUsuario());

    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object data) {

        List<Object> resultTask = (List<Object>) data;

        Integer task = (Integer) resultTask.get(0);

        switch (task) {

            case 56: {

                // The second element is taken as the client list. An empty list switches to the
                // empty-text view instead of binding the adapter.
                List<Cliente> listCliente = (List<Cliente>) resultTask.get(1);

                if(!listCliente.isEmpty()) {

                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    presenter.adapter(listCliente);

                } else {

                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);

                }

                break;

            }

        }


    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    public PedidoTask getTask() {

        // A new task object is built on every call, with a progress notifier marked not
        // cancelable.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);

        return new PedidoTask(progressBarAsyncNotifier);
    }

}
