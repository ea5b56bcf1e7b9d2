/*
 * Dialog fragment that lists suggested stock products for an order. init adjusts the base layout,
 * load builds the presenter and binds its widgets, and task starts a background PedidoTask tagged
 * 109. task uses the presenter, so it needs load to have run first. taskCompleted shows either the
 * list or an empty message, and the next button closes the dialog, flags the order as
 * stock-suggested and tells the host screen.
 */
package br.com.obtarix.pedido.view.fragment.estoque.view;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.obtarix.AppBaseDialogFragment;
import br.com.obtarix.R;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.view.fragment.estoque.presenter.PedidoEstoquePresenter;
import br.com.obtarix.pedido.view.fragment.estoque.presenter.PedidoEstoquePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class PedidoEstoqueFragment extends AppBaseDialogFragment implements InitMVP, View.OnClickListener, IAsyncTaskRunner<Object> {

    private PedidoEstoquePresenter presenter;
    private PedidoTask task;

    private List<ObjetoProduto> objetoProdutos;

    /**
     * The sub-feature and order go into the fragment arguments; the presenter itself reads them
     * from the Activity's intent.
     */
    public static PedidoEstoqueFragment newInstance(SubFuncionalidade subFuncionalidade, Pedido pedido) {
        PedidoEstoqueFragment fragment = new PedidoEstoqueFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
        bundle.putParcelable(EnumKeyExtra.PEDIDO.getValues(), pedido);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int onView() {
        return R.layout.pedido_estoque_sugestao_fragment;
    }

    @Override
    public void init() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // A weight of 1 with MATCH_PARENT makes the layout fill the space left in its parent.
        super.getDeadLayout().setLayoutParams(layoutParams);
        super.getLinearVisible();
        super.getSearchView();
        super.getSearchViewLL();
        super.getCircleProgressView();
        super.getRecyclerView();
        super.getTextViewEmpty();

        super.getMenuLayout().setVisibility(View.GONE);

        super.getPullToRefreshView();
        // Pull-to-refresh is disabled, so the list comes only from the single load started by
        // task.
        super.getPullToRefreshView().setEnabled(false);

        super.getAppBarDefaultArcView().setVisibility(View.INVISIBLE);
        super.getAppBarDefaultArcView().setClickable(false);
        super.getAppBarDefaultArcView().setEnabled(false);

        super.getAppBarDefaultArcImage().setVisibility(View.INVISIBLE);
    }

    @Override
    public void load() {
        // The presenter gets its helper and widgets before anything else uses it, because legend
        // and adapter rely on them.
        presenter = new PedidoEstoquePresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.getUsuarioLogado();
        // The returned values are ignored; these calls only fill the presenter's lazy caches from
        // the Activity intent.
        presenter.getSubFuncionalidade();
        presenter.getPedido();

        super.toolbar("Sugestão de Pedido");
        super.getLayoutNextButton().setText(R.string.pedido_estoque_fragment_continuar);
        // The button background comes from the util helper, using a transparent fill and the
        // login's primary colour.
        super.getLayoutNextButton().setBackground(presenter.getPresenterUtil().gradientDrawable(Color.TRANSPARENT, getLogin().primary(), 5));
        super.getLayoutNextButton().setOnClickListener(this);
    }

    @Override
    public void task() {
        PedidoTask pedidoTask = getTask();
        // taskCompleted expects the result list to start with this same id, 109, followed by the
        // product list.
        pedidoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 109, presenter.getSubFuncionalidade(), presenter.getPedido());
    }

    @Override
    public void taskStarting() {
    }

    @Override
    public void taskCompleted(Object result) {
        // The cast is unchecked: element 0 must be an Integer id, and for id 109 element 1 must be
        // the product list. Results with any other id are ignored.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 109:
                objetoProdutos = (List<ObjetoProduto>) resultTask.get(1);
                // After loading, back press and outside touches no longer close the dialog, which
                // leaves the next button as the way out.
                super.getDialog().setCancelable(false);
                // A non-empty list shows the search field and list and passes the products to the
                // presenter; an empty list hides both and shows a fixed message.
                if (!objetoProdutos.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getMenuLayout().setVisibility(View.GONE);
                    presenter.adapter(objetoProdutos);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setText("Não há itens para sugestão.");
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getMenuLayout().setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] values) {
    }

    @Override
    public void onCancelled() {
    }

    public PedidoTask getTask() {
        // A fresh task is built on each call because an AsyncTask can execute only once. The
        // progress dialog reports back to this fragment and cannot be cancelled.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new PedidoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_next_button:
                // The dialog is dismissed first, then the order is flagged, saved and reloaded.
                // notifyDataSetChanged then makes a cart host rerun its requisicao with the
                // updated order.
                dismiss();
                presenter.getPedido().setIsEstoqueSugestao(true);
                presenter.getPedido().update();
                presenter.getPedido().refresh();
                presenter.notifyDataSetChanged();
                break;
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
        }
    }
}
