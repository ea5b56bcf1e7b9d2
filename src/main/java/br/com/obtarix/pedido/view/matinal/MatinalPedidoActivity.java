/*
 * Shows the matinal order screen and loads its data in the background. onCreate runs init, load
 * and task in that order, and each step relies on the one before. init binds the views. load
 * builds the presenter, fills the month and year labels and sets the toolbar title. task starts a
 * PedidoTask with request code 382. Results return through taskCompleted as a list keyed by
 * request code: 382 feeds the presenter's adapter and 384 shows a dialog. Clicking the filter
 * opens the month/year dialog.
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
import br.com.obtarix.pedido.presenter.MatinalPedidoPresenter;
import br.com.obtarix.pedido.presenter.MatinalPedidoPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class MatinalPedidoActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {
    private RecyclerView _recycler_view_usuario;
    private RecyclerView _recycler_view_subcategoria;
    private RecyclerView _recycler_view_sub_categoria_produto;
    private LinearLayout _pedido_filtro;
    //empty
    public AppCompatTextView _app_compat_text_view_empty;
    public AppCompatImageView _app_compat_image_view_empty;
    public LinearLayout _ll_empty;
    public SearchView _search_view_pedido;
    public SearchView _search_view_subordinado;
    public LinearLayout _sub_categoria_empty_ll;
    public LinearLayout _produto_empty_ll;
    /**
     * Created in load; it stays null until then, so nothing in init may use it.
     */
    private MatinalPedidoPresenter presenter;
    private LinearLayout _ano_ll;
    public AppCompatTextView _app_compat_text_view_mes;
    public AppCompatTextView _app_compat_text_view_ano;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matinal_pedido);
        // init must run before load, because load passes the RecyclerViews it finds to the
        // presenter, and task needs the presenter that load creates.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        // findViewById can only find these views after setContentView has inflated the layout in
        // onCreate.
        _recycler_view_usuario = findViewById(R.id.activity_matinal_recycler_view_usuario);
        _recycler_view_subcategoria = findViewById(R.id.activity_matinal_recycler_view_subcategoria);
        _recycler_view_sub_categoria_produto = findViewById(R.id.activity_matinal_recycler_view_sub_categoria_produto);
        _sub_categoria_empty_ll = findViewById(R.id.activity_matinal_pedido_sub_categoria_empty_ll);
        _produto_empty_ll = findViewById(R.id.activity_matinal_pedido_produto_empty_ll);

        _app_compat_text_view_mes = findViewById(R.id.activity_matinal_pedido_app_compat_text_view_mes);
        _app_compat_text_view_ano = findViewById(R.id.activity_matinal_pedido_app_compat_text_view_ano);
        _pedido_filtro = findViewById(R.id.activity_matinal_pedido_filtro);
        // Routes clicks to onClick, which opens the month/year dialog.
        _pedido_filtro.setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new MatinalPedidoPresenterImpl(getContext(), getActivity());
        // The helper presenter must be set before the month label below calls
        // getPresenterUtil().getMonthDisplayName.
        presenter.setPresenterUtil(  new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.setRecyclerViewUsuario(_recycler_view_usuario);
        presenter.setRecyclerViewSubCategoria(_recycler_view_subcategoria);
        presenter.setRecyclerViewSubCategoriaProduto(_recycler_view_sub_categoria_produto);
        // Gives the presenter this activity, so it can work with the public fields such as the
        // empty-state layouts and search views.
        presenter.setClass(this);

        // getMonthYear's key goes through getMonthDisplayName for the month label, and its value
        // is printed as the year, so both labels show the presenter's current period.
        _app_compat_text_view_mes.setText(presenter.getPresenterUtil().getMonthDisplayName(presenter.getMonthYear().getKey()));
        _app_compat_text_view_ano.setText(presenter.getMonthYear().getValue().toString());

        super.toolbar(presenter.getSubFuncionalidade().getNome());
    }

    @Override
    public void task() {
        // A fresh task is built on each call, because an AsyncTask instance can only be executed
        // once.
        PedidoTask pedidoTask = getTask();
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of waiting in
        // the default serial queue. The parameters are the request code 382, then the
        // SubFuncionalidade, the logged-in user and the month/year pair.
        pedidoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 382
                , presenter.getSubFuncionalidade()
                , presenter.getUsuarioLogado()
                , presenter.getMonthYear()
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
    public void taskCompleted(Object object) {
        // The result layout is: element 0 is the request code, element 1 a TreatmentObtarix. A null
        // code would throw when unboxed in the switch.
        List list = (List) object;
        Integer meta = (Integer) list.get(0);
        switch (meta){
            case 382://busca dados de usuário.
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) list.get(1);
                // A false getIsReturn is the success path. When it is true, or when the list is
                // empty, the screen is left unchanged and no message is shown.
                if(treatmentObtarix.getIsReturn() == false){
                    // Unchecked cast; the result object must really hold pairs of
                    // MetaMatinalDetalhado and MetaMatinalSubCategoria lists, or a
                    // ClassCastException appears later when the data is read.
                    List<KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>> listKeyValuePair = (List<KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>>) treatmentObtarix.getObject();
                    if(listKeyValuePair.isEmpty() == false){
                        presenter.adapter(listKeyValuePair);
                    }
                }
                break;
            case 384:
                TreatmentObtarix treatmentObtarixPostMetaMatinal = (TreatmentObtarix) list.get(1);
                // As with 382, false means success. Otherwise the result's own getMensagem text is
                // shown as an alert, and any code other than 382 or 384 is ignored.
                if(treatmentObtarixPostMetaMatinal.getIsReturn() == false){
                    presenter.dialogInfo("Sucesso","Dados enviados com sucesso!");
                }else{
                    presenter.dialogInfo("Alerta",treatmentObtarixPostMetaMatinal.getMensagem());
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

    public PedidoTask getTask() {
        // The notifier receives this activity, which implements IAsyncTaskRunner, along with the
        // waiting title and loading text shown while the task runs.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<Object>(this, "Aguarde","Carregando dados...");
        return new PedidoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        // Only the filter layout has this activity as its click listener, so any other id does
        // nothing.
        switch (v.getId()){
            case R.id.activity_matinal_pedido_filtro:
                presenter.dialogMonthYear();
                break;
        }
    }

}
