/*
 * Dialog fragment that shows one order's statement: its requested items in a list, plus four
 * action slots for send, signature, note and info. newInstance packs the order and its flags into
 * the arguments. load creates the presenter and hides the editing slots when the statement is
 * read-only, and task fills the list from the presenter's order. Send goes through the check-out
 * callback onCoordenadas, which records the point and calls envio. envio closes the order locally
 * and posts it with task code 90, and taskCompleted shows the outcome. Task results come back as a
 * list whose first element is the task code.
 */
package br.com.obtarix.pedido.view.fragment.extrato.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import br.com.obtarix.AppBaseDialogFragment;
import br.com.obtarix.R;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.view.fragment.extrato.presenter.ExtratoPedidoPresenter;
import br.com.obtarix.pedido.view.fragment.extrato.presenter.ExtratoPedidoPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Statement of one order: its items and totals, with the actions signature, note and send
 * (check-out, then PedidoTask 90). Opened read-only (extrato true) it only shows the order.
 */
public class ExtratoPedidoFragment extends AppBaseDialogFragment implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Created in load, and used by every action and callback after that.
     */
    private ExtratoPedidoPresenter presenter;

    /**
     * Check-out callback: stores the check-out point on the order and sends it.
     */
    private OnReturnCoordenadas onCoordenadas = new OnReturnCoordenadas() {

        // No special contents are reported, and writeToParcel writes nothing, so a parcelled copy
        // carries no state.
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

            // The check-out point is stored and passed to httPoint with this fragment as runner
            // before the order is sent.
            presenter.setDistanceTo(distanceTo);
            presenter.httPoint(distanceTo, getIAsyncTaskRunner());

            // The send runs in the same callback, so each confirmed check-out sends the order
            // once.
            envio(distanceTo);

            // The check-out dialog is closed after the send has been started.
            distanceTo.dismiss();

            return treatmentObtarix;
        }

    };

    /**
     * The framework needs a public no-argument constructor to recreate the fragment, so all inputs
     * travel in the arguments.
     */
    public ExtratoPedidoFragment() {

    }

    public static ExtratoPedidoFragment newInstance(SubFuncionalidade subFuncionalidade, Pedido pedido, Boolean extrato, EnumTipoStatusPedido enumTipoStatusPedido) {

        Bundle args = new Bundle();
        args.putParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
        args.putParcelable(EnumKeyExtra.PEDIDO.getValues(), pedido);
        // A null flag is stored as false, which means the full statement with its actions.
        args.putBoolean(EnumKeyExtra.BOOLEAN.getValues(), extrato != null && extrato);
        // getType is called on the status, so it must not be null.
        args.putInt(EnumKeyExtra.TIPO_STATUS_PEDIDO.getValues(), enumTipoStatusPedido.getType());

        ExtratoPedidoFragment fragment = new ExtratoPedidoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A variant that also carries the client and stores no status.
     */
    public static ExtratoPedidoFragment newInstance(SubFuncionalidade subFuncionalidade, Pedido pedido, Cliente cliente, Boolean extrato) {

        Bundle args = new Bundle();
        args.putParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
        args.putParcelable(EnumKeyExtra.PEDIDO.getValues(), pedido);
        args.putParcelable(EnumKeyExtra.CLIENTE.getValues(), cliente);
        args.putBoolean(EnumKeyExtra.BOOLEAN.getValues(), extrato != null && extrato);

        ExtratoPedidoFragment fragment = new ExtratoPedidoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int onView() {
        return R.layout.fragment_extrato_pedido;
    }

    @Override
    public void init() {

        super.getLinearVisible();
        super.getSearchView().setVisibility(View.GONE);
        super.getMenuLayout().setVisibility(View.GONE);
        super.getPullToRefreshView().setEnabled(false);
        super.getRecyclerView();
        super.getTextViewEmpty();

        // The four slots are fixed: one is send, two is signature, three is note and four is info.
        // onClick tells them apart by view id.
        super.getStatusOne().setImageResource(R.drawable.ic_send_white_24dp);
        super.getStatusTxtOne().setVisibility(View.GONE);
        super.getStatusLegendOne().setText("Enviar");
        super.getStatusRLOne().setOnClickListener(this);

        super.getStatusTwo().setImageResource(R.drawable.ic_edit_black_24dp);
        super.getStatusTxtTwo().setVisibility(View.GONE);
        super.getStatusLegendTwo().setText("Assinatura");
        super.getStatusRLTwo().setOnClickListener(this);

        super.getStatusThree().setImageResource(R.drawable.ic_edit_black_24dp);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusLegendThree().setText("Observação");
        super.getStatusRLThree().setOnClickListener(this);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);

        super.toolbar("Extrato do Pedido");

    }

    @Override
    public void load() {

        // The presenter gets this fragment, a util presenter and a coordinates presenter built on
        // this fragment's manager.
        presenter = new ExtratoPedidoPresenterImpl(getActivity(), getContext(), this);
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterCoord(new CoordenadasPresenterImpl(getContext(), getFragmentManager()));
        // Registers the check-out callback, which sends the order once the check-out is confirmed.
        presenter.setOnCoordenadas(onCoordenadas);
        presenter.view(super.getRecyclerView());

        // Read-only statement (approval, my orders): no send, signature or note.
        if (presenter.getExtrato()) {
            // The info slot stays visible in read-only mode.
            super.getStatusRLOne().setVisibility(View.GONE);
            super.getStatusRLTwo().setVisibility(View.GONE);
            super.getStatusRLThree().setVisibility(View.GONE);
        }

    }

    @Override
    public void task() {

        // The order is at hand: the loading ring gives its room to the list and the actions.
        super.getCircleProgressView().setVisibility(View.GONE);
        // A missing order shows the empty text instead of the list.
        Pedido pedido = presenter.getPedido();
        if (pedido == null) {
            super.getRecyclerView().setVisibility(View.GONE);
            super.getTextViewEmpty().setVisibility(View.VISIBLE);
            return;
        }
        // The item list must not be null: isEmpty is called on it directly.
        List<PedidoItemRequisicao> itens = pedido.getPedidoItemRequisicaoList();
        if (!itens.isEmpty()) {
            super.getRecyclerView().setVisibility(View.VISIBLE);
            super.getTextViewEmpty().setVisibility(View.GONE);
            presenter.adapter(itens);
        } else {
            super.getRecyclerView().setVisibility(View.GONE);
            super.getTextViewEmpty().setVisibility(View.VISIBLE);
        }

    }

    public ExtratoPedidoPresenter getPresenter() {
        return presenter;
    }

    /**
     * Closes the order (check-out point, FINALIZADO) and posts it; a failed post leaves it
     * FINALIZADO for the background send (PedidoTask 87).
     */
    void envio(DistanceTo distanceTo) {

        Pedido pedido = presenter.getPedido();
        pedido.setIsCheckOut(true);
        // The check-out time comes from the util presenter's date-time format.
        pedido.setCheckOut(presenter.getPresenterUtil().getSimpleDateTimeFormat());
        // With no distance, the stored exit coordinates and location status are left as they were.
        if (distanceTo != null) {
            pedido.setLatitudeOut(distanceTo.getLatitude());
            pedido.setLongitudeOut(distanceTo.getLongitude());
            pedido.setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());
        }
        pedido.setStatusEnvio(EnumStatusEnvioPedido.FINALIZADO.getType());
        // The order is saved as FINALIZADO before the post starts, so it stays closed locally
        // whatever the post returns.
        pedido.update();

        // Task code 90 gets only the order.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 90, pedido);

    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object data) {

        // The first element is the task code; for code 90 the second element is the treatment.
        List<Object> resultTask = (List<Object>) data;

        Integer task = (Integer) resultTask.get(0);

        // Codes other than 65 and 90 end here with no action.
        switch (task) {

            case 65: {

                // The signature was stored; the pad is not shown again for this order.
                presenter.toast("Assinatura salva.", TastyToast.SUCCESS);

                break;

            }

            case 90: {

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // A skipped send returns an empty treatment: the order stays for the background send.
                if (treatmentObtarix.getMensagem() == null) {
                    // A null message is filled in and marked with setIsReturn(true) before the
                    // status dialog shows it.
                    treatmentObtarix.setMensagem("Pedido finalizado, será enviado.");
                    treatmentObtarix.setIsReturn(true);
                }

                presenter.dialogEnvioStatus(treatmentObtarix);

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

        // A new notifier and task are made on every call, and the progress dialog cannot be
        // cancelled while the task runs.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Enviando...");
        progressBarAsyncNotifier.setCancelable(false);

        return new PedidoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.activity_default_search_status_rl_one: {

                // Enviar starts the check-out, and its confirmation reaches onCoordenadas, which
                // sends the order.
                presenter.checkOut();

                break;

            }

            case R.id.activity_default_search_status_rl_two: {

                presenter.assinatura();

                break;

            }

            case R.id.activity_default_search_status_rl_three: {

                presenter.observacao();

                break;

            }

            case R.id.activity_default_search_status_rl_for: {

                // Info shows the legend; it is the only action still visible when the statement is
                // read-only.
                presenter.legend();

                break;

            }

        }

    }

}
