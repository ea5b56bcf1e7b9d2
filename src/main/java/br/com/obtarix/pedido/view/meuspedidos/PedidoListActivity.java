/*
 * Screen that lists the user's orders. onCreate finds the views, builds a PedidoListPresenter
 * around them, then runs task code 92. Its TabsPedido result either fills the status chips or,
 * when empty, loads REALIZADO orders straight away with code 86. Each background job is a fresh
 * PedidoTask from getTask with a non-cancelable progress notifier. Each result comes back to
 * taskCompleted as a list holding the task code first and the payload second. The presenter must
 * exist before task() or taskPedido() run, because both read their arguments from it. The two
 * header status slots send their clicks to onClick.
 */
package br.com.obtarix.pedido.view.meuspedidos;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.EstoqueProdutoPedido;
import br.com.obtarix.db.ExtratoFinanceiro;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.TabsPedido;
import br.com.obtarix.pedido.AppBaseObtarixPedidoActivity;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.presenter.PedidoListPresenter;
import br.com.obtarix.pedido.presenter.PedidoListPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

/**
 * "My orders": status tabs (PedidoTask 92), the orders of the selected status from the server
 * (86), their actions (cancel 398, note 397, stock 396, titles 400) and a new order.
 */
public class PedidoListActivity extends AppBaseObtarixPedidoActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Built in load() and read by every task launcher, result branch and click, so it stays null
     * until onCreate has reached load().
     */
    private PedidoListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // init() finds the views, load() builds the presenter with them, task() loads the tabs.
        init();

        load();

        task();

    }

    @Override
    public void init() {

        // The base layout's tab strip and pull-to-refresh are switched off; status tabs on this
        // screen come from the chip recycler filled in case 92.
        super.getLinearLayoutTab().setVisibility(View.GONE);
        super.getLinearVisible();
        super.getSearchView();
        super.getRecyclerView();
        super.getTextViewEmpty();
        super.getPullToRefreshView().setEnabled(false);

        // Status slot one becomes the "Novo" button: cart icon, counter text hidden, and its click
        // goes to presenter.onCliente() through onClick.
        super.getStatusOne().setImageResource(R.drawable.ic_shopping_cart_black_24dp);
        super.getStatusTxtOne().setVisibility(View.GONE);
        super.getStatusLegendOne().setText("Novo");
        super.getStatusRLOne().setOnClickListener(this);

        // Slot "For" becomes the "Info" button, whose click calls presenter.legend().
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);

    }

    @Override
    public void load() {

        // The presenter gets context, activity, helpers, user and login before view() attaches it
        // to the recycler and search views.
        presenter = new PedidoListPresenterImpl(getContext(), getActivity());
        presenter.setClass(this);
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterCoordenadas(new CoordenadasPresenterImpl(getContext(), getSupportFragmentManager()));
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.view(super.getRecyclerView(), super.getSearchView());

        // With no sub-feature the title falls back to "Meus Pedidos".
        super.toolbar(presenter.getSubFuncionalidade() != null ? presenter.getSubFuncionalidade().getNome() : "Meus Pedidos");

    }

    public PedidoListPresenter getPresenter() {
        return presenter;
    }

    /**
     * Loads the status tabs; the tab adapter then asks for the orders of the selected status.
     */
    @Override
    public void task() {

        // Runs on the thread pool executor, so it can overlap other PedidoTask instances instead
        // of queueing behind them; a null sub-feature is passed as it is.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 92, presenter.getSubFuncionalidade());

    }

    /**
     * Orders of one status (server list merged into the stored orders).
     */
    public void taskPedido(Integer idTipoStatusPedido) {

        // A new PedidoTask is made for each call because an AsyncTask instance can run only once;
        // the result arrives in case 86.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 86, presenter.getUsuarioLogado(), idTipoStatusPedido);

    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object data) {

        // Unchecked casts: element 0 must be the Integer task code and element 1 the payload; a
        // code with no case here is ignored.
        List<Object> resultTask = (List<Object>) data;

        Integer task = (Integer) resultTask.get(0);

        switch (task) {

            case 92: {

                List<TabsPedido> tabsPedidos = (List<TabsPedido>) resultTask.get(1);

                if (!tabsPedidos.isEmpty()) {
                    super.getRecyclerViewChip().setVisibility(View.VISIBLE);
                    presenter.tab(super.getRecyclerViewChip(), tabsPedidos);
                } else {
                    // Without tabs the orders just placed (REALIZADO) are shown.
                    super.getRecyclerViewChip().setVisibility(View.GONE);
                    taskPedido(br.com.obtarix.util.enums.EnumTipoStatusPedido.REALIZADO.getType());
                }

                break;

            }

            case 86: {

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // The list is read only when the return flag is false; with the flag set, pedidos
                // stays null and the empty branch below runs.
                List<Pedido> pedidos = !treatmentObtarix.getIsReturn() ? (List<Pedido>) treatmentObtarix.getObject() : null;

                if (pedidos != null && !pedidos.isEmpty()) {
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    presenter.order(pedidos);
                } else {
                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    // Example: flag set with message "X" shows "X"; flag clear with an empty list,
                    // or flag set with a null or empty message, shows "Não há pedido(s).".
                    super.getTextViewEmpty().setText(treatmentObtarix.getIsReturn() && treatmentObtarix.getMensagem() != null && !treatmentObtarix.getMensagem().isEmpty()
                            ? treatmentObtarix.getMensagem() : "Não há pedido(s).");
                }

                break;

            }

            case 397: {

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // The toast type is 3 when the return flag is set and 1 otherwise; the list is
                // refreshed only when the flag is clear.
                presenter.toast(treatmentObtarix.getMensagem(), treatmentObtarix.getIsReturn() ? 3 : 1);

                if (!treatmentObtarix.getIsReturn()) {
                    presenter.atualizar();
                }

                break;

            }

            case 398: {

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                presenter.toast(treatmentObtarix.getMensagem(), treatmentObtarix.getIsReturn() ? 3 : 1);

                // The server accepted the cancellation (the only status change this screen asks
                // for): the stored order takes the new status, which the tabs list by.
                if (!treatmentObtarix.getIsReturn()) {
                    // On success the payload must be the Pedido itself.
                    Pedido pedido = (Pedido) treatmentObtarix.getObject();
                    pedido.setIdTipoStatusPedido(br.com.obtarix.util.enums.EnumTipoStatusPedido.CANCELADO.getType());
                    pedido.setTipoStatusPedido("Cancelado");
                    // Status id and label are set together before update() writes the order and
                    // atualizar() refreshes the screen.
                    pedido.update();
                    presenter.atualizar();
                }

                break;

            }

            case 396: {

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                if (!treatmentObtarix.getIsReturn()) {
                    // On success the payload is a pair of the order and its product stock lines;
                    // with the flag set, only the message appears in an "Estoque" dialog.
                    presenter.dialogEstoqueProdutoPedido((KeyValuePair<Pedido, List<EstoqueProdutoPedido>>) treatmentObtarix.getObject());
                } else {
                    presenter.dialogInfo("Estoque", treatmentObtarix.getMensagem());
                }

                break;

            }

            case 400: {

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                if (!treatmentObtarix.getIsReturn()) {
                    // Likewise a pair of the client and its financial statement lines, or, with
                    // the flag set, the message in a "Situação" dialog.
                    presenter.dialogSituacaoFinanceira((KeyValuePair<Cliente, List<ExtratoFinanceiro>>) treatmentObtarix.getObject());
                } else {
                    presenter.dialogInfo("Situação", treatmentObtarix.getMensagem());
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

    /**
     * The notifier is given this activity, the IAsyncTaskRunner whose taskCompleted handles every
     * code, and it cannot be cancelled by the user.
     */
    public PedidoTask getTask() {

        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);

        return new PedidoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {

        // Only the two status slots wired in init() register this listener; any other id falls
        // through the switch.
        switch (v.getId()) {

            case R.id.activity_default_search_status_rl_one: {

                presenter.onCliente();

                break;

            }

            case R.id.activity_default_search_status_rl_for: {

                presenter.legend();

                break;

            }

        }

    }

}
