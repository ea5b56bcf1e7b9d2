/*
 * init() builds the dialog's layout, load() wires a presenter with its coordinate, utility and
 * callback collaborators, and task() loads the subordinate's clients through EstoqueTask 103.
 * taskCompleted then shows either the client list, handed to the presenter's adapter, or an
 * empty-state message. The onCoordenadas callback completes a check-in: it records the client and
 * the distance through the presenter and then opens the stock history. The fragment passes itself
 * as the task runner to getTask and to httPoint.
 */
package br.com.obtarix.controle.estoque.cliente.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import br.com.obtarix.AppBaseDialogFragment;
import br.com.obtarix.R;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.controle.estoque.cliente.presenter.EstoqueClientePresenter;
import br.com.obtarix.controle.estoque.cliente.presenter.EstoqueClientePresenterImpl;
import br.com.obtarix.controle.estoque.model.EstoqueTask;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Dialog listing the clients of a subordinate for the stock count. A check-in at a client is
 * recorded through the coordinates callback, after which its stock history opens.
 */
public class EstoqueClienteFragment extends AppBaseDialogFragment implements IAsyncTaskRunner<Object>, View.OnClickListener {

    private EstoqueClientePresenter presenter;

    private OnReturnCoordenadas onCoordenadas = new OnReturnCoordenadas() {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        @Override
        public TreatmentObtarix onSave(DistanceTo distanceTo) {
            // The distance is kept so getInOut() stores the check-in record, then the history
            // screen opens.
            presenter.setCliente(distanceTo.getCliente());
            presenter.setDistanceTo(distanceTo);
            presenter.httPoint(distanceTo, getIAsyncTaskRunner());
            presenter.toast(distanceTo.getMessage(), TastyToast.INFO);
            // The history opens for the client that was just set, and the distance dialog is
            // dismissed only afterwards.
            presenter.startActivity();
            distanceTo.dismiss();
            return new TreatmentObtarix();
        }
    };

    public EstoqueClienteFragment() {

    }

    public static EstoqueClienteFragment newInstance(AreaFuncionalidade areaFuncionalidade, Subordinado subordinado) {
        Bundle args = new Bundle();
        // Both values travel as parcelable fragment arguments, so they survive when the fragment
        // is recreated.
        args.putParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
        args.putParcelable(EnumKeyExtra.SUBORDINADO.getValues(), subordinado);
        EstoqueClienteFragment fragment = new EstoqueClienteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onView() {
        return R.layout.fragment_cliente_pedido;
    }

    @Override
    public void init() {
        super.getLinearVisible();
        super.getSearchView();
        super.getCircleProgressView();
        super.getRecyclerView();
        super.getTextViewEmpty();
        // The menu and pull-to-refresh are turned off here, and the status row becomes an Info
        // button whose click opens the legend through onClick.
        super.getMenuLayout().setVisibility(View.GONE);
        super.getPullToRefreshView().setEnabled(false);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);

        super.toolbar("Clientes");
    }

    @Override
    public void load() {
        // The collaborators and the callback are set before view(), and setClass(this) gives the
        // presenter a way back to this fragment, as getEstoqueClienteFragment() returns it.
        presenter = new EstoqueClientePresenterImpl(getContext(), getActivity());
        presenter.setPresenterCoord(new CoordenadasPresenterImpl(getContext(), getFragmentManager()));
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setOnCoordenadas(onCoordenadas);
        presenter.setClass(this);
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.view(super.getSearchView(), super.getRecyclerView());
    }

    /**
     * Code 103 loads the clients of the subordinate.
     */
    @Override
    public void task() {
        // THREAD_POOL_EXECUTOR lets this load run alongside other AsyncTasks instead of queueing
        // behind them on the serial executor.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 103, presenter.getSubordinado());
    }

    public EstoqueClientePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object data) {
        // The result is a list whose first element is the task code and whose second is the
        // payload; any code other than 103 is ignored.
        List<Object> resultTask = (List<Object>) data;
        Integer task = (Integer) resultTask.get(0);

        switch (task) {
            case 103: {
                List<Cliente> clientes = (List<Cliente>) resultTask.get(1);
                super.getLinearVisible();
                super.getCircleProgressView().setVisibility(View.GONE);
                // With clients, the search field and list appear and the presenter builds or
                // refreshes the adapter. With none, both are hidden and a message shows with a
                // dimmed image, at alpha 65 on the 0–255 scale.
                if (!clientes.isEmpty()) {
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    presenter.adapter(clientes);
                } else {
                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText("Não há cliente(s).");
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    super.getImageViewEmpty().setImageAlpha(65);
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

    private IAsyncTaskRunner<Object> getIAsyncTaskRunner() {
        return this;
    }

    public EstoqueTask getTask() {
        // A new task is built on every call because an AsyncTask instance can execute only once,
        // and its progress dialog is made non-cancelable.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new EstoqueTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        // The arc view closes the dialog and the status row opens the legend; clicks on any other
        // view are ignored.
        switch (v.getId()) {
            case R.id.app_bar_default_arc_view:
                dismiss();
                break;
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
        }
    }
}
