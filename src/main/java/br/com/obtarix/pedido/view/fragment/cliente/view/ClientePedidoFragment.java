/*
 * Dialog fragment where the user picks a client to start a new order. load builds the presenter
 * and injects its collaborators and the coordinates callback. task then starts the client load on
 * a thread pool. taskCompleted dispatches each finished PedidoTask by the integer code at the head
 * of its result list: client lists fill the recycler or an empty message, while financial
 * statements and payment conditions open dialogs or messages. The two status buttons set up in
 * init open the order dialog and the legend, and the coordinates callback records the checked
 * client, sends the point and opens the cart.
 */
package br.com.obtarix.pedido.view.fragment.cliente.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import br.com.obtarix.AppBaseDialogFragment;
import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ExtratoFinanceiro;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.view.fragment.cliente.model.EnumTipoLegenda;
import br.com.obtarix.pedido.view.fragment.cliente.presenter.ClientePedidoPresenter;
import br.com.obtarix.pedido.view.fragment.cliente.presenter.ClientePedidoPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.gps.model.NLocation;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class ClientePedidoFragment extends AppBaseDialogFragment implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    private ClientePedidoPresenter presenter;
    private PedidoTask task;

    /**
     * Callback handed to the presenter for the coordinate check. Its parcel methods write nothing,
     * so a parceled copy carries no state. It reads the outer presenter field at call time, so
     * load must already have set that field.
     */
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

            TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

            // The client and distance are stored first so the presenter holds them when httPoint
            // and carrinho run.
            presenter.setCliente(distanceTo.getCliente());
            presenter.setDistanceTo(distanceTo);
            // Passing this fragment as the runner routes the point request's result into
            // taskCompleted.
            presenter.httPoint(distanceTo, getIAsyncTaskRunner());

            presenter.toast(distanceTo.getMessage(), TastyToast.INFO);
            presenter.carrinho();

            distanceTo.dismiss();

            // Returned as a fresh instance, with nothing set on it.
            return treatmentObtarix;

        }

    };

    public ClientePedidoFragment() {

    }

    /**
     * Packs the sub-functionality and location as parcelables under their EnumKeyExtra keys.
     * Fragment arguments go through the bundle because the platform recreates fragments through
     * the public no-argument constructor above.
     */
    public static ClientePedidoFragment newInstance(SubFuncionalidade subFuncionalidade, NLocation nLocation) {

        Bundle args = new Bundle();
        args.putParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
        args.putParcelable(EnumKeyExtra.NLOCATION.getValues(), nLocation);

        ClientePedidoFragment fragment = new ClientePedidoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public int onView() {
        // Layout resource this fragment supplies to its base class.
        return R.layout.fragment_cliente_pedido;
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void init() {

        super.getLinearVisible();
        super.getSearchView();
        super.getCircleProgressView();
        super.getRecyclerView();
        super.getTextViewEmpty();
        // The bottom menu is hidden and pull-to-refresh is turned off, so a pull gesture does not
        // reload the list.
        super.getMenuLayout().setVisibility(View.GONE);
        super.getPullToRefreshView();
        super.getPullToRefreshView().setEnabled(false);

        // Status slot three becomes an Ordem button and slot four an Info button. Their counters
        // are hidden, and both containers route clicks to onClick.
        super.getStatusThree().setImageResource(R.drawable.ic_filter_list_black_24dp);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusLegendThree().setText("Ordem");
        super.getStatusRLThree().setOnClickListener(this);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);

        super.toolbar("Novo Pedido");

    }

    @Override
    public void load() {

        // getFragment returns this fragment, so the presenter receives the dialog itself as its
        // host.
        presenter = new ClientePedidoPresenterImpl(getContext(), getFragment());
        presenter.setPresenterCoord(new CoordenadasPresenterImpl(getContext(), getFragmentManager()));
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterObject(new LoadObjectPresenterImpl());
        presenter.setOnCoordenadas(onCoordenadas);

        presenter.view(super.getRecyclerView(), super.getSearchView());

        presenter.setClientePedidoFragment(this);

        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());

    }

    public ClientePedidoPresenter getPresenter() {
        return presenter;
    }

    public DialogFragment getFragment() {
        return this;
    }

    @Override
    public void task() {

        task = getTask();
        // This reads the location from the presenter, so load must have run first. The thread-pool
        // executor lets this load run alongside other tasks instead of queuing serially.
        // taskCompleted expects the result list to start with code 154.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 154, super.getUsuarioLogado(), presenter.getNLocation());

    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object data) {

        // Each result is a list whose first element is the task code and whose second is the
        // payload. Codes without a case are ignored.
        List<Object> resultTask = (List<Object>) data;

        Integer task = (Integer) resultTask.get(0);

        switch (task) {

            case 141: {

                // Rebinds the adapter with a new client list without changing view visibility.
                presenter.adapter((List<Cliente>) resultTask.get(1));

                break;

            }

            case 154: {

                List<Cliente> listCliente = (List<Cliente>) resultTask.get(1);

                // A non-empty list shows search and list and hides the progress and empty views.
                // An empty one shows the empty text and image instead.
                if(!listCliente.isEmpty()) {

                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);

                    presenter.adapter(listCliente);

                } else {

                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);

                    // The message joins two styled lines, the first naming the sub-functionality,
                    // with an inline refresh icon showing which action to use.
                    super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact(presenter.getPresenterUtil().messageStyle("Não há cliente(s) no " + presenter.getSubFuncionalidade().getNome(), Color.BLACK, Typeface.NORMAL, 1.f),
                                                                                            presenter.getPresenterUtil().messageStyle("\nVerifique sua agenda e clique no icone atualizar", Color.BLACK, Typeface.NORMAL, 1.f),
                                                                                            presenter.getPresenterUtil().imageSpan("Icone", R.drawable.ic_refresh_black_24dp)));

                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // Alpha 65 out of 255 draws the image at roughly a quarter of full opacity, as
                    // a faint background.
                    super.getImageViewEmpty().setImageAlpha(65);

                }

                break;

            }

            case 400: {

                TreatmentObtarix treatmentExtratoFinanceiro = (TreatmentObtarix) resultTask.get(1);

                // When getIsReturn is false, the payload is a client paired with its statements.
                // When it is true, only the message is used.
                if(!treatmentExtratoFinanceiro.getIsReturn()) {

                    KeyValuePair<Cliente, List<ExtratoFinanceiro>> object = (KeyValuePair<Cliente, List<ExtratoFinanceiro>>) treatmentExtratoFinanceiro.getObject();

                    // An empty statement list has nothing to show, so the message goes out as a
                    // toast, the same as in the other branch.
                    if(!object.getValue().isEmpty()) {

                        presenter.dialogSituacaoFinanceira(object);

                    } else {

                        presenter.toast(treatmentExtratoFinanceiro.getMensagem(), TastyToast.SUCCESS);

                    }

                } else {

                    presenter.toast(treatmentExtratoFinanceiro.getMensagem(), TastyToast.SUCCESS);

                }

                break;

            }

            case 401: {

                TreatmentObtarix treatmentCondicao = (TreatmentObtarix) resultTask.get(1);

                // When getIsReturn is false, the payload is the payment condition text. Otherwise
                // the message is shown in an alert dialog.
                if(!treatmentCondicao.getIsReturn()) {

                    presenter.dialogCondicaoPagamento((String) treatmentCondicao.getObject());

                } else {

                    presenter.dialogInfo("Alerta", treatmentCondicao.getMensagem());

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

    public PedidoTask getTask() {

        // Each call builds a new task and a progress notifier marked not cancelable.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);

        return new PedidoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {

        // Clicks are told apart by view id. The Ordem and Info ids come from the listeners set in
        // init.
        switch (v.getId()) {

            case R.id.app_bar_default_arc_view: {

                dismiss();

                break;

            }

            case R.id.activity_default_search_status_rl_three: {

                getPresenter().dialogOrder();

                break;

            }

            case R.id.activity_default_search_status_rl_for: {

                presenter.legend(EnumTipoLegenda.TYPE_CLASS);

                break;

            }

        }

    }

    @Override
    public void onDestroy() {

        // The dialog is cancelled only when one exists, and before the base class is torn down.
        if (getDialog() != null)
            getDialog().cancel();

        super.onDestroy();

    }

}
