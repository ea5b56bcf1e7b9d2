/*
 * Shows the cart of an order as a list of item requests, with three action cards (add product,
 * payment, statement) and an info button that opens a legend. onCreate runs init, load and task in
 * that order: init prepares the inherited views, load builds the presenter that holds the order,
 * adapters and helpers, and task starts background PedidoTask operations. Each operation is chosen
 * by an integer code, and its result comes back to taskCompleted as a list, which dispatches on
 * that code and hands the payload to the presenter. Swiping a row asks before deleting the item,
 * and a text returned through onActivityResult starts a product lookup.
 */
package br.com.obtarix.pedido.view.carrinho;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.CondicaoPagamento;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.pedido.AppBaseObtarixPedidoCarrinhoActivity;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.presenter.PedidoCarrinhoPresenter;
import br.com.obtarix.pedido.presenter.PedidoCarrinhoPresenterImpl;
import br.com.obtarix.pedido.view.fragment.estoque.view.PedidoEstoqueFragment;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.holder.ViewHolder;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class PedidoCarrinhoActivity extends AppBaseObtarixPedidoCarrinhoActivity
        implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Created in load and used by almost every other method, so nothing that touches it may run
     * before load.
     */
    private PedidoCarrinhoPresenter presenter;
    /**
     * Filled only when an operation 104 result arrives, and passed on to the presenter at the same
     * time.
     */
    private List<ObjetoProduto> objetoProdutos;
    private List<CategoriaSubCategoria> categoriaSubCategorias;
    /**
     * Holds the most recently started task; each start builds a new PedidoTask because an
     * AsyncTask instance can be executed only once.
     */
    private PedidoTask pedidoTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: task reads presenter.getPedido(), and the presenter exists only after
        // load, so running task first would throw a NullPointerException.
        init();
        load();
        task();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the item request list from the order and rebinds the adapter each time the
        // activity returns to the foreground, so the rows match the order's current items. The
        // null checks skip this when the presenter or its order is missing.
        if (presenter != null && presenter.getPedido() != null) {
            presenter.getPedido().resetPedidoItemRequisicaoList();
            presenter.adapter(presenter.getPedido().getPedidoItemRequisicaoList());
        }
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh is turned off; the list is refreshed only through requisicao, onResume
        // and the presenter.
        super.getPullToRefreshView().setEnabled(false);
        super.getLinearVisible();

        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        super.getCardViewOneAction().setVisibility(View.VISIBLE);
        super.getCardViewTwoAction().setVisibility(View.VISIBLE);
        super.getCardViewThreeAction().setVisibility(View.VISIBLE);
        super.getCardViewOneAction().setOnClickListener(this);
        super.getCardViewTwoAction().setOnClickListener(this);
        super.getCardViewThreeAction().setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the hidden status slots' space in the layout, so the
        // fourth slot stays where it is as the Info button.
        super.getStatusRLOne().setVisibility(View.INVISIBLE);
        super.getStatusTxtTwo().setVisibility(View.INVISIBLE);
        super.getStatusRLThree().setVisibility(View.INVISIBLE);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusRLFor().setVisibility(View.VISIBLE);


    }

    @Override
    public void load() {
        // The utility and spotlight presenters must be set before the colour and drawable lookups
        // below, which all go through getPresenterUtil().
        this.setPresenter(new PedidoCarrinhoPresenterImpl(getContext(), getActivity()));
        this.getPresenter().setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        this.getPresenter().setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        this.getPresenter().setClass(getActivityP());
        // The third status slot is handed to the presenter even though init made it invisible.
        this.getPresenter().view(super.getRecyclerView(), super.getStatusRLThree(), super.getSearchView());
        this.getPresenter().getSubFuncionalidade();
        this.getPresenter().getPedido();
        this.getPresenter().setUsuarioLogado(super.getUsuarioLogado());
        this.getPresenter().getUsuarioLogado();

        super.getCardViewOneAction().setCardBackgroundColor(this.getPresenter()
                .getPresenterUtil().getColor(R.color.green_800));
        super.getCardViewTwoAction().setCardBackgroundColor(this.getPresenter()
                .getPresenterUtil().getColor(R.color.green_800));
        super.getCardViewThreeAction().setCardBackgroundColor(this.getPresenter()
                .getPresenterUtil().getColor(R.color.orange_800));

        super.getAppCompatImageViewIconOne()
                .setImageDrawable(this.getPresenter()
                        .getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));

        super.getAppCompatTextViewOneAction().setText("Produto");
        super.getAppCompatTextViewTwoAction().setText("Pagamento");


        super.getAppCompatImageViewTwoIcon().setImageDrawable(this.getPresenter()
                .getPresenterUtil().getDrawable(R.drawable.ic_credit_card_white_24dp));

        super.getAppCompatTextViewThreeAction().setText("Extrato");

        super.getAppCompatImageViewThreeIcon().setImageDrawable(this.getPresenter().
                getPresenterUtil().getDrawable(R.drawable.ic_assignment_white_24dp));

        super.toolbar("Carrinho");

    }

    /**
     * Registers four spotlight steps, shown in this order: info button, statement, product,
     * payment. Each id is the activity's simple class name plus a suffix, for example
     * "PedidoCarrinhoActivity_id_one"; getActivityP() and getActivity() both return this activity,
     * so all four ids share that prefix.
     */
    public void addSpotlightPedidoCarrinho() {
        this.getPresenter().getSpotlightPresenter().addSpotlight(
                new Spotlight(
                        super.getStatusRLFor(),
                        "Informações",
                        "Aqui você encontra as informações" +
                                " sobre os ícones, toque na tela para o próximo slide.",
                        getActivityP().getClass().getSimpleName() + "_id_one"),
                new Spotlight(
                        super.getCardViewThreeAction(),
                        "Extrato",
                        "Aqui você encontra os detalhes do extrato, toque na tela para o próximo slide.",
                        getActivity().getClass().getSimpleName() + "_id_two"),
                new Spotlight(
                        super.getCardViewOneAction(),
                        "Produto",
                        "Adicione os produtos, toque na tela para o próximo slide.",
                        getActivity().getClass().getSimpleName() + "_id_three"),
                new Spotlight(
                        super.getCardViewTwoAction(),
                        "Pagamento",
                        "As Formas de pagamentos estão disponíveis para seleção., Toque na tela para finalizar apresentação.",
                        getActivity().getClass().getSimpleName() + "_id_for"));
    }

    public void setPresenter(PedidoCarrinhoPresenter presenter) {
        this.presenter = presenter;
    }

    public PedidoCarrinhoPresenter getPresenter() {
        return presenter;
    }

    private PedidoCarrinhoActivity getActivityP() {
        return this;
    }


    @Override
    public void task() {
        // For a family order only operation 27 runs, and its result goes to presenter.dFamily.
        // Otherwise the cart is drawn first, then operations 104 and 106 start together on the
        // thread pool, so their results may arrive in either order; taskCompleted handles each one
        // on its own.
        if (presenter.getPedido().getIsFamilia()) {
            this.cSubCategoria();
        } else {
            this.taskItem();
            pedidoTask = this.getTask();
            pedidoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    104,
                    presenter.getSubFuncionalidade(), presenter.getPedido());
            pedidoTask = this.getTask();
            pedidoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    106,
                    presenter.getSubFuncionalidade(), presenter.getPedido());

        }
    }

    private void cSubCategoria() {
        pedidoTask = this.getTask();
        pedidoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                27);
    }

    /**
     * Redraws the cart and then opens the presenter's dialog, except when the order is flagged as
     * a stock suggestion. This also runs after each confirmed deletion in onSwiped.
     */
    public void taskItem() {
        this.requisicao();
        if (!presenter.getPedido().getIsEstoqueSugestao()) {
            presenter.dialog();
        }
    }

    public void requisicao() {
        // The reset must come before the read so that the list reflects the order's stored items
        // rather than an earlier copy.
        presenter.getPedido().resetPedidoItemRequisicaoList();
        List<PedidoItemRequisicao> pedidoItemRequisicaos = presenter.getPedido().getPedidoItemRequisicaoList();
        if (!pedidoItemRequisicaos.isEmpty()) {
            super.getLinearVisible();
            super.getSearchView().setVisibility(View.VISIBLE);
            super.getRecyclerView().setVisibility(View.VISIBLE);
            super.getTextViewEmpty().setVisibility(View.GONE);
            super.getImageViewEmpty().setVisibility(View.GONE);
            // With items present, the bottom summary is set before the adapter is bound to the
            // current list.
            presenter.setRecyclerBottomResumo();
            presenter.adapter(pedidoItemRequisicaos);
        } else {
            // Carrinho vazio: mostra a instrução para adicionar produtos
            super.getLinearVisible();
            super.getSearchView().setVisibility(View.GONE);
            super.getRecyclerView().setVisibility(View.GONE);
            super.getTextViewEmpty().setVisibility(View.VISIBLE);
            // The empty message is built from three styled pieces: text, an inline add icon, then
            // more text, telling the user which menu icon adds a product.
            super.getTextViewEmpty().setText(presenter.getPresenterUtil().
                    contact(presenter.getPresenterUtil().messageStyle("Para adicionar o produto no carrinho," +
                                    UtilPresenter.LINE + " Toque no icone ",
                            Color.BLACK, Typeface.NORMAL, 1f),
                            presenter.getPresenterUtil().imageSpan("Icone",
                                    R.drawable.ic_add_black_24dp),
                            presenter.getPresenterUtil().messageStyle(" do menu ao lado!",
                                    Color.BLACK, Typeface.NORMAL,
                                    1f)));

            super.getImageViewEmpty().setVisibility(View.VISIBLE);
            super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
            // Image alpha runs from 0 to 255, so 65 draws the empty-cart picture at about 25%
            // opacity (65 / 255 ≈ 0.25).
            super.getImageViewEmpty().setImageAlpha(65);
        }
        // The spotlight steps are registered on every redraw, whether the cart is empty or not.
        this.addSpotlightPedidoCarrinho();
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

    @Override
    public void taskCompleted(Object o) {
        List<Object> resultTask = (List<Object>) o;
        switch ((Integer) resultTask.get(0)) {
            // Consulta por código de barras
            case 82:
                // A product was found for the scanned text: the product adapter is told which
                // product id to position on.
                ObjetoProduto objetoProduto = (ObjetoProduto) resultTask.get(1);
                if (objetoProduto != null) {
                    presenter.getAdapterPedidoItemProduto().setPositionIdProduto(objetoProduto.getIdProduto());
                } else {
                    presenter.toast("Código não localizado.", 3);
                    presenter.toast("Código não localizado.", 3);
                }
                break;

            case 90:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarix.getIsReturn()) {
                    presenter.toast(treatmentObtarix.getMensagem(), 4);
                } else {
                    presenter.toast(treatmentObtarix.getMensagem(), 4);
                }
                break;

            // Lista de produtos e categorias
            case 104:
                // Operation 104 carries two payloads, products at index 1 and categories at index
                // 2; both are kept in the fields and given to the presenter.
                objetoProdutos = (List<ObjetoProduto>) resultTask.get(1);
                categoriaSubCategorias = (List<CategoriaSubCategoria>) resultTask.get(2);
                presenter.setListObjetoProduto(objetoProdutos);
                presenter.setListCategoriaSubCategoria(categoriaSubCategorias);
                break;
            // Condição de pagamento
            case 106:
                List<CondicaoPagamento> condicaoPagamento = (List<CondicaoPagamento>) resultTask.get(1);
                presenter.setListCondicaoPagamento(condicaoPagamento);
                break;

            // Familia
            case 27:
                presenter.dFamily((List<CategoriaSubCategoria>) resultTask.get(1));
                break;
            // Movimento estoque.
            case 108:
                // The stock fragment opens when getIsReturn() is false, and also when it is true
                // but an object is attached. Only a true flag with no object shows the error
                // dialog.
                TreatmentObtarix treatmentEstoque = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentEstoque.getIsReturn()) {
                    PedidoEstoqueFragment pedidoEstoqueFragment = PedidoEstoqueFragment.newInstance(presenter.getSubFuncionalidade(), presenter.getPedido());
                    pedidoEstoqueFragment.show(getSupportFragmentManager(), pedidoEstoqueFragment.getTag());
                } else {
                    if (treatmentEstoque.getObject() != null) {
                        PedidoEstoqueFragment pedidoEstoqueFragment = PedidoEstoqueFragment.newInstance(presenter.getSubFuncionalidade(), presenter.getPedido());
                        pedidoEstoqueFragment.show(getSupportFragmentManager(), pedidoEstoqueFragment.getTag());
                    } else {
                        presenter.dialogError(treatmentEstoque);
                    }
                }
                break;

            // Consulta estoque
            case 378:
                // On success the product adapter is refreshed, if one exists yet, so the new stock
                // values are drawn.
                TreatmentObtarix tConsultaEstoque = (TreatmentObtarix) resultTask.get(1);
                if (!tConsultaEstoque.getIsReturn()) {
                    presenter.toast("Consulta realizada com sucesso", 2);
                    if (presenter.getAdapterPedidoItemProduto() != null) {
                        presenter.getAdapterPedidoItemProduto().notifyDataSetChanged();
                    }
                } else {
                    presenter.toast(tConsultaEstoque.getMensagem(), 2);
                }
                break;

            // Bonificação
            case 386:
                // On success the list is refreshed and the open product dialog closed. With no
                // such dialog, an alert toast shows and the activity goes back. On failure, an
                // attached Pedido is handed to removerBonificacao with the message; without one,
                // only an info dialog is shown.
                TreatmentObtarix tBonificacao = (TreatmentObtarix) resultTask.get(1);
                if (!tBonificacao.getIsReturn()) {
                    presenter.refreshAdapter();
                    if (presenter.getDialogProdutoItem() != null) {
                        presenter.getDialogProdutoItem().dismiss();
                    } else {
                        presenter.toast("Alerta!", 1);
                        this.onBackPressed();
                    }
                } else {
                    if (tBonificacao.getObject() != null) {
                        // excluir a bonificação
                        presenter.removerBonificacao(tBonificacao.getMensagem(), (Pedido) tBonificacao.getObject());
                    } else {
                        presenter.dialogInfo("Alerta!", tBonificacao.getMensagem());
                    }
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... integers) {

    }

    @Override
    public void onCancelled() {

    }

    private IAsyncTaskRunner<Object> getIAsyncTaskRunner() {
        return this;
    }

    /**
     * Each call builds a new task with its own progress notifier on this activity. The notifier is
     * not cancelable, so the user cannot dismiss the "Aguarde" progress while an operation runs.
     */
    public PedidoTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier =
                new ProgressBarAsyncNotifier<>(this, "Aguarde",
                        "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new PedidoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        // Routes the info slot and the three action cards, the only views given this listener in
        // init, to the matching presenter action. Any other id does nothing.
        switch (v.getId()) {
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.activity_layout_card_view_action_one:
                presenter.dialogItem();
                break;
            case R.id.activity_layout_card_view_action_two:
                presenter.pagamento();
                break;
            case R.id.activity_layout_card_view_action_three:
                presenter.extrato();
                break;
            default:

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 with RESULT_OK passes the returned EXTRA_TEXT to operation 82, whose result
        // is the product lookup handled in taskCompleted. Any other result code for request 100
        // only shows a toast.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                pedidoTask = this.getTask();
                pedidoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        82,
                        data.getStringExtra(Intent.EXTRA_TEXT));
            } else {
                presenter.toast("Item não localizado", 2);
            }
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The list is rebuilt first, and the swiped item is read at
        // viewHolder.getAdapterPosition() rather than the position argument. This relies on the
        // rebuilt list having the same order as the adapter's rows.
        if (viewHolder instanceof ViewHolder) {
            presenter.getPedido().resetPedidoItemRequisicaoList();
            // item deslizado, confirmado antes de excluir
            PedidoItemRequisicao pedidoItemRequisicao = presenter.getPedido().getPedidoItemRequisicaoList().get(viewHolder.getAdapterPosition());
            // The item is stored as the dialog's tag and read back in the positive callback.
            // cancelable(false) forces the user to choose Sim or Não, so the swiped row is always
            // resolved one way or the other.
            new MaterialDialog.Builder(getActivity())
                    .tag(pedidoItemRequisicao)
                    .title("Item")
                    .content("Deseja deletar o item " + pedidoItemRequisicao.getNome())
                    .positiveColor(Color.WHITE)
                    .btnSelector(R.drawable.selector_shape_red, DialogAction.POSITIVE)
                    .positiveText("Sim")
                    .negativeText("Não")
                    .negativeColor(Color.BLACK)
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Deletes the item together with its product link and its edited price
                            // record, then taskItem redraws the cart (and may reopen the presenter
                            // dialog) before the adapter is refreshed.
                            PedidoItemRequisicao pedidoItemRequisicao = (PedidoItemRequisicao) dialog.getTag();
                            pedidoItemRequisicao.delete();
                            pedidoItemRequisicao.deleteItemPedidoObjetoProduto();
                            pedidoItemRequisicao.deletePedidoPrecoEditado();
                            taskItem();
                            presenter.refreshAdapter();
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Cancelling redraws the adapter so the row that was swiped away comes
                            // back into view, since ItemTouchHelper leaves a swiped view displaced
                            // until the adapter is notified.
                            if (presenter.getAdapter() != null) {
                                presenter.getAdapter().notifyDataSetChanged();
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }
}
