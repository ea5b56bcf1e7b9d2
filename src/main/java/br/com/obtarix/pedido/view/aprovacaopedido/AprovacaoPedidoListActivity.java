/*
 * Loads orders awaiting approval, grouped by subordinate, and shows them in a pull-to-refresh
 * list, or shows an empty-state message instead. onCreate runs init, load and task in that order,
 * because load hands the RecyclerViews found by init to the PedidoAprovacaoPresenter, and task
 * reads the presenter's subfuncionalidade and logged-in user. Each run builds a new PedidoTask,
 * and taskCompleted either passes the subordinate/order pairs to presenter.adapter or fills the
 * empty layout. Swiping down repeats task, and results with codes 380, 381 and 389 are shown as a
 * dialog.
 */
package br.com.obtarix.pedido.view.aprovacaopedido;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.presenter.PedidoAprovacaoPresenter;
import br.com.obtarix.pedido.presenter.PedidoAprovacaoPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class AprovacaoPedidoListActivity extends AppBaseObtarixActivity implements InitMVP,
        IAsyncTaskRunner<Object>,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    public AppCompatImageView _app_compat_image_view_empty;
    public LinearLayout _ll_empty;
    public AppCompatTextView _app_compat_text_view_empty;
    public SearchView _search_view_pedido, _search_view_subordinado;
    public SwipeRefreshLayout _swipe_refresh_layout;

    private RecyclerView _recycler_view_pedido, _recycler_view_subordinado;
    /**
     * Created in load; every later call through it assumes load has already run.
     */
    private PedidoAprovacaoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aprovacao_pedido_list);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        this._recycler_view_subordinado = (RecyclerView) findViewById(R.id.activity_aprovacao_pedido_list_recycler_view_subordinado);
        this._recycler_view_pedido = (RecyclerView) findViewById(R.id.activity_aprovacao_pedido_list_recycler_view_pedido);
        this._app_compat_text_view_empty = (AppCompatTextView) findViewById(R.id.activity_aprovacao_pedido_list_app_compat_text_view_empty);
        this._app_compat_image_view_empty = (AppCompatImageView) findViewById(R.id.activity_aprovacao_pedido_list_app_compact_image_view_empty);
        this._ll_empty = (LinearLayout) findViewById(R.id.activity_aprovacao_pedido_list_empty_ll);
        this._search_view_subordinado = (SearchView) findViewById(R.id.activity_aprovacao_pedido_list_search_view_subordinado);
        this._search_view_pedido = (SearchView) findViewById(R.id.activity_aprovacao_pedido_list_search_view_pedido);
        this._swipe_refresh_layout = (SwipeRefreshLayout) findViewById(R.id.activity_aprovacao_pedido_list_swipe_refresh);
        // Routes pull-to-refresh to onRefresh, which reruns the same load task.
        this._swipe_refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void load() {
        this.presenter = new PedidoAprovacaoPresenterImpl(getContext(), getActivity());
        // This UtilPresenter supplies the styled text and drawables used for the empty state in
        // taskCompleted.
        this.presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
        this.presenter.setClass(this);
        this.presenter.setRecyclerViewSubordinado(this._recycler_view_subordinado);
        this.presenter.setRecyclerViewPedido(this._recycler_view_pedido);
        super.toolbar(this.presenter.getSubFuncionalidade().getNome());
    }

    @Override
    public void task() {
        // A new task object is built on every call because an AsyncTask instance can be executed
        // only once, and onRefresh calls this method again. THREAD_POOL_EXECUTOR lets it run
        // alongside other AsyncTasks instead of queuing on the serial default executor.
        PedidoTask pedidoTask = getTask();
        // 379 is the code that taskCompleted handles as the result of this list load.
        pedidoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                379,
                this.presenter.getSubFuncionalidade(),
                this.presenter.getUsuarioLogado());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object result) {
        // Result layout is [Integer code, TreatmentObtarix]. Any other shape fails the casts below.
        List<Object> resultTask = (List<Object>) result;
        Integer taskCode = (Integer) resultTask.get(0);
        // Codes not listed below are ignored.
        switch (taskCode) {
            case 379:

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // getIsReturn false means getObject holds the subordinate/order pairs; true means
                // only getMensagem is shown in the empty layout.
                if (!treatmentObtarix.getIsReturn()) {
                    List<KeyValuePair<Subordinado, List<Pedido>>> keyValuePairs = (List<KeyValuePair<Subordinado, List<Pedido>>>) treatmentObtarix.getObject();
                    // An empty list is not treated as an error. It still uses the same empty
                    // layout as the message branch, but with fixed text instead of the task's
                    // message.
                    if (!keyValuePairs.isEmpty()) {
                        this.presenter.adapter(keyValuePairs);
                        this._ll_empty.setVisibility(View.GONE);
                        this._recycler_view_pedido.setVisibility(View.VISIBLE);
                    } else {
                        this._ll_empty.setVisibility(View.VISIBLE);
                        this._recycler_view_pedido.setVisibility(View.GONE);
                        this._app_compat_text_view_empty.setVisibility(View.VISIBLE);
                        this._app_compat_text_view_empty.setText(this.presenter.getPresenterUtil()
                                .contact(this.presenter.getPresenterUtil().messageStyle("Controle de aprovação de pedido vazio,\n não há dados para análise.", Color.BLACK, Typeface.NORMAL, 1.0f)));
                        this._app_compat_image_view_empty.setVisibility(View.VISIBLE);
                        this._app_compat_image_view_empty.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                        // setImageAlpha takes 0 to 255, so 65 draws the image at about a quarter
                        // opacity (65/255 ≈ 0.25).
                        this._app_compat_image_view_empty.setImageAlpha(65);
                    }
                } else {
                    this._ll_empty.setVisibility(View.VISIBLE);
                    this._recycler_view_pedido.setVisibility(View.GONE);
                    this._app_compat_text_view_empty.setVisibility(View.VISIBLE);
                    this._app_compat_text_view_empty.setText(this.presenter.getPresenterUtil()
                            .contact(this.presenter.getPresenterUtil().messageStyle(treatmentObtarix.getMensagem(), Color.BLACK, Typeface.NORMAL, 1.0f)));
                    this._app_compat_image_view_empty.setVisibility(View.VISIBLE);
                    this._app_compat_image_view_empty.setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    this._app_compat_image_view_empty.setImageAlpha(65);
                }
                // Runs after both the data and the message outcome, so the refresh spinner stops
                // whichever came back; the other codes leave it untouched.
                this._swipe_refresh_layout.setRefreshing(false);
                break;
            case 380:
            case 381:
            case 389:
                TreatmentObtarix tStatus = (TreatmentObtarix) resultTask.get(1);
                // The dialog flag is the inverse of getIsReturn, so a result with getIsReturn
                // false passes true.
                this.presenter.dialog(tStatus.getMensagem(), !tStatus.getIsReturn());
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

    @Override
    public void taskStarting() {

    }

    public PedidoTask getTask() {
        // Each call pairs a fresh notifier with a fresh task around this activity, which
        // implements IAsyncTaskRunner.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<Object>(this, "Aguarde", "Carregando dados...");
        return new PedidoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * getContext and getActivity both return this activity; load passes them to both presenters.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Reloads the whole list; the SwipeRefreshLayout spinner is cleared in taskCompleted when the
     * 379 result arrives.
     */
    @Override
    public void onRefresh() {
        task();
    }

}
