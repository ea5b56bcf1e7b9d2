/*
 * Shows a user's detail data for one month and year in three lists. On creation, init, load and
 * task run in that order: load hands the presenter views that init looked up, and task reads user
 * and month/year state that load set on the presenter. A PedidoTask reports back through
 * taskCompleted, which routes each result by its numeric code. Non-empty data goes to
 * presenter.adapter, and result messages go to presenter dialogs. Tapping the filter layout asks
 * the presenter for a month/year dialog.
 */
package br.com.obtarix.pedido.view.matinal;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.MetaMatinalDetalhado;
import br.com.obtarix.db.MetaMatinalSubCategoria;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.presenter.MatinalDetalhadoPresenter;
import br.com.obtarix.pedido.presenter.MatinalDetalhadoPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class MatinalDetalhadoActivity extends AppBaseObtarixActivity implements InitMVP,
        IAsyncTaskRunner<Object>, View.OnClickListener {

    private RecyclerView _recycler_view_usuario;
    private RecyclerView _recycler_view_subcategoria;
    public SearchView _search_view_subordinado;
    public LinearLayout _usuario_empty_ll;
    public LinearLayout _sub_categoria_empty_ll;
    public LinearLayout _produto_empty_ll;
    public LinearLayout _ll_empty;

    public AppCompatImageView _app_compat_image_view_empty;
    public AppCompatTextView _app_compat_text_view_empty;
    public AppCompatTextView _app_compat_text_view_mes;
    public AppCompatTextView _app_compat_text_view_ano;
    private RecyclerView _recycler_view_sub_categoria_produto;
    private LinearLayout _pedido_filtro;
    private LinearLayout _ano_ll;

    public SearchView _search_view_pedido;
    private MatinalDetalhadoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matinal_pedido);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        _recycler_view_usuario = findViewById(R.id.activity_matinal_recycler_view_usuario);
        _recycler_view_subcategoria = findViewById(R.id.activity_matinal_recycler_view_subcategoria);
        _recycler_view_sub_categoria_produto =
                findViewById(R.id.activity_matinal_recycler_view_sub_categoria_produto);
        _usuario_empty_ll =
                findViewById(R.id.activity_matinal_pedido_usuario_empty_ll);
        _sub_categoria_empty_ll =
                findViewById(R.id.activity_matinal_pedido_sub_categoria_empty_ll);
        _produto_empty_ll =
                findViewById(R.id.activity_matinal_pedido_produto_empty_ll);
        _app_compat_text_view_mes =
                findViewById(R.id.activity_matinal_pedido_app_compat_text_view_mes);
        _app_compat_text_view_ano =
                findViewById(R.id.activity_matinal_pedido_app_compat_text_view_ano);
        _pedido_filtro =
                findViewById(R.id.activity_matinal_pedido_filtro);
        // The activity is its own click listener, and onClick tells views apart by their id.
        _pedido_filtro.setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new MatinalDetalhadoPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.setRecyclerViewUsuario(_recycler_view_usuario);
        presenter.setRecyclerViewSubCategoria(_recycler_view_subcategoria);
        presenter.setRecyclerViewSubCategoriaProduto(_recycler_view_sub_categoria_produto);
        presenter.setClass(this);
        // The month/year pair's key goes to getMonthDisplayName to get a readable month label. The
        // value's toString gives the year text.
        _app_compat_text_view_mes.setText(
                presenter.getPresenterUtil().getMonthDisplayName(
                        presenter.getMonthYear().getKey()
                )
        );
        _app_compat_text_view_ano.setText(presenter.getMonthYear().getValue().toString());
        // The toolbar title comes from the presenter's sub-functionality name, so the presenter
        // must be built before this call.
        super.toolbar(presenter.getSubFuncionalidade().getNome());
    }

    @Override
    public void task() {
        // A fresh task is built on each call because an AsyncTask instance can be executed only
        // once. THREAD_POOL_EXECUTOR lets it run in parallel with other tasks instead of queuing
        // on the serial executor.
        PedidoTask pedidoTask = getTask();
        // 382: load the detailed morning goals for the selected month/year
        pedidoTask.
                executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        382,
                        presenter.getSubFuncionalidade(),
                        presenter.getUsuarioLogado(),
                        presenter.getMonthYear()
                );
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
    public void taskCompleted(final Object result) {
        // Every task result is a list with the task code at index 0 and a TreatmentObtarix at index
        // 1.
        List<Object> resultTask = (List<Object>) result;
        // The code at index 0 picks the branch. Codes other than 382 and 384 fall through the
        // switch and are ignored.
        Integer taskCode = (Integer) resultTask.get(0);
        switch (taskCode) {
            case 382:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // Only a false getIsReturn means the object holds data. When it is true, this
                // branch shows nothing, unlike the 384 branch, which shows the message.
                if (!treatmentObtarix.getIsReturn()) {
                    List<KeyValuePair<
                            MetaMatinalDetalhado,
                            List<MetaMatinalSubCategoria>>> keyValuePairs =
                            (List<KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>>) treatmentObtarix.getObject();
                    // On an empty list nothing is called, so the lists keep whatever they showed
                    // before.
                    if (!keyValuePairs.isEmpty()) {
                        presenter.adapter(keyValuePairs);
                    }
                }
                break;
            case 384:
                TreatmentObtarix treatmentObtarixPostMetaMatinal = (TreatmentObtarix) resultTask.get(1);
                // A true getIsReturn is shown as an "Alerta" dialog carrying the result's own
                // message.
                if( treatmentObtarixPostMetaMatinal.getIsReturn() ){
                    presenter.dialogInfo("Alerta", treatmentObtarixPostMetaMatinal.getMensagem());
                }else{
                    // The presenter's dismiss runs before the success dialog is opened.
                    presenter.dismiss();
                    presenter.dialogInfo("Sucesso", "Dados enviados com sucesso!");
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Each task gets its own progress notifier with a wait title and a loading message. This
     * notifier is not made non-cancelable, unlike the one on the summary screen.
     */
    public PedidoTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier =
                new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando dados...");
        return new PedidoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View view) {
        // Only the filter layout's id is handled, and clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.activity_matinal_pedido_filtro:
                presenter.dialogMonthYear();
                break;
        }
    }

}
