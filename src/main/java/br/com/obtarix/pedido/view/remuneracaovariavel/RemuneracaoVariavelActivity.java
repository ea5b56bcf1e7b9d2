/*
 * Loads bonus sales data in the background and hands it to a presenter for display on the shared
 * base layout. onCreate runs init, load and task in that order. init finds the views and wires the
 * scroll arrow. load builds and configures the presenter and sets the tab title and toolbar. task
 * starts a PedidoTask with code 405, the logged-in user and the presenter's month-year. The task
 * reports back through taskCompleted, which passes a non-empty result list to presenter.adapter.
 */
package br.com.obtarix.pedido.view.remuneracaovariavel;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.BonusVendas;
import br.com.obtarix.db.RealizadoBonusVendas;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.presenter.RemuneracaoVariavelPresenter;
import br.com.obtarix.pedido.presenter.RemuneracaoVariavelPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.menu.FilterMenuLayout;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import java.util.List;

public class RemuneracaoVariavelActivity extends AppBaseObtarixActivity implements InitMVP,IAsyncTaskRunner<Object> {

    private RemuneracaoVariavelPresenter presenter;

    public LinearLayout _remuneracao_variavel_arrow_right_ll;
    public RecyclerView _recycler_view_tab;
    public RecyclerView _recycler_view_help;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remuneracao_variavel);

        // The layout must already be set because init and load look up views in it. task reads the
        // presenter and its user, which load sets, so load has to run before task or
        // getPresenter() would return null.
        init();

        load();

        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Turns the shared base layout into a plain list screen: its container is shown,
     * pull-to-refresh is switched off, and the filter menu and search status row are hidden.
     */
    @Override
    public void init() {
        ((LinearLayout) findViewById(R.id.app_base_default_layout_ll)).setVisibility(View.VISIBLE);
        ((PullToRefreshView) findViewById(R.id.app_base_default_layout_pull_to_refresh)).setEnabled(false);
        ((FilterMenuLayout) findViewById(R.id.app_base_default_layout_filter_menu)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.activity_default_search_status_ll)).setVisibility(View.GONE);
        _recycler_view_tab = (RecyclerView) findViewById(R.id.layout_tab_list_recycler_view);
        _recycler_view_help = (RecyclerView) findViewById(R.id.app_base_default_layout_recycler_view);
        _remuneracao_variavel_arrow_right_ll = (LinearLayout) findViewById(R.id.activity_remuneracao_variavel_arrow_right_ll);
        // Because of the null checks, a tap does nothing while the tab list has no layout manager
        // or no adapter attached.
        _remuneracao_variavel_arrow_right_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls the tab list to its last item
                if(_recycler_view_tab.getLayoutManager() != null && _recycler_view_tab.getAdapter() != null)
                    _recycler_view_tab.getLayoutManager().smoothScrollToPosition(_recycler_view_tab,new RecyclerView.State(),_recycler_view_tab.getAdapter().getItemCount());
            }
        });
    }

    @Override
    public void load() {
        // The presenter gets this activity as both context and activity, a util presenter used for
        // dp conversion, the logged-in user, and a reference to this activity through setClass.
        // All of these are set before anything else reads getPresenter().
        setPresenter(new RemuneracaoVariavelPresenterImpl(getContext(),getActivity()));
        getPresenter().setPresenterUtil(new UtilPresenterImpl(getContext(),getActivity()));
        getPresenter().setUsuarioLogado(getUsuarioLogado());
        getPresenter().setClass(this);

        AppCompatTextView _app_compat_text_view_tab_nome = (AppCompatTextView) findViewById(R.id.layout_tab_list_app_compat_text_view_tab_nome);
        // All four sides get 10 dp, converted by the util presenter because setPadding expects
        // pixels.
        _app_compat_text_view_tab_nome.setPadding(getPresenter().getPresenterUtil().dpToPx(10),getPresenter().getPresenterUtil().dpToPx(10),getPresenter().getPresenterUtil().dpToPx(10),getPresenter().getPresenterUtil().dpToPx(10));
        _app_compat_text_view_tab_nome.setText("Remuneração Variável");

        super.toolbar("R. Variável");
    }

    @Override
    public void task() {
        PedidoTask _task = getTask();
        // Code 405 tags this request, and taskCompleted acts only on a result carrying that same
        // code. A new task comes from getTask on each call because an AsyncTask instance can be
        // executed only once.
        _task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 405, getPresenter().getUsuarioLogado(),getPresenter().getMonthYear());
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
    public void taskCompleted(Object result) {
        // The result list holds the Integer code at index 0 and the TreatmentObtarix at index 1.
        List<Object> _result = (List<Object>) result;
        Integer _code = (Integer) _result.get(0);

        switch (_code){
            case 405:
                TreatmentObtarix _treatmentObtarix = (TreatmentObtarix) _result.get(1);
                // When the result is flagged by getIsReturn, or when the list is empty, nothing is
                // passed to the presenter and the views stay as init left them.
                if (!_treatmentObtarix.getIsReturn()) {
                    // Each entry pairs a key with a list of RealizadoBonusVendas. The key itself
                    // holds a BonusVendas and a list of BonusVendas.
                    List<KeyValuePair<KeyValuePair<BonusVendas,List<BonusVendas>>, List<RealizadoBonusVendas>>> _remuneracaoVariavel = (List<KeyValuePair<KeyValuePair<BonusVendas,List<BonusVendas>>, List<RealizadoBonusVendas>>>) _treatmentObtarix.getObject();
                    if (!_remuneracaoVariavel.isEmpty()) {
                        presenter.adapter(_remuneracaoVariavel);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void taskStarting() {

    }

    private void setPresenter(RemuneracaoVariavelPresenter presenter) {
        this.presenter = presenter;
    }



    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    public PedidoTask getTask() {
        // The progress dialog is made non-cancelable, so it stays up until the task finishes.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier  = new ProgressBarAsyncNotifier<Object>(this,"Aguarde","Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new PedidoTask(progressBarAsyncNotifier);
    }

    public RemuneracaoVariavelPresenter getPresenter() {
        return presenter;
    }


    @Override
    public void onCancelled() {

    }
}
