/*
 * Defines what the extrato fragment can ask of its presenter. It covers the fragment, activity,
 * context and RecyclerView; the Pedido, SubFuncionalidade and UsuarioLogado; and the coordinates
 * and util collaborators, which callers inject through setters. The actions are check-out,
 * signature capture, editing the observation, sending a GPS point, showing the legend, binding the
 * item list and showing the status dialog.
 */
package br.com.obtarix.pedido.view.fragment.extrato.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoExtratoDetalhado;
import br.com.obtarix.pedido.view.fragment.extrato.view.ExtratoPedidoFragment;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface ExtratoPedidoPresenter {
    ExtratoPedidoFragment getEPFragment();
    Activity getActivity();
    DialogFragment getFragment();
    RecyclerView getRecyclerView();
    /**
     * Stores the RecyclerView that adapter later configures, so this must be called before
     * adapter.
     */
    void view(RecyclerView _recyclerView);
    SubFuncionalidade getSubFuncionalidade();
    Pedido getPedido();
    UtilPresenter getPresenterUtil();
    Boolean getExtrato();
    Integer getTipoStatusPedido();
    CoordenadasPresenter getPresenterCoord();
    OnReturnCoordenadas getOnCoordenadas();
    UsuarioLogado getUsuarioLogado();
    DistanceTo getDistanceTo();
    /**
     * The argument-backed getters use this to decide whether to read the fragment's arguments or
     * fall back to null, false or -1.
     */
    boolean isArguments();
    void toast(String message, int status);
    void checkOut();
    void setDistanceTo(DistanceTo distanceTo);
    AreaFuncionalidade getAreaFuncionalidade();
    Context getContext();
    void assinatura();
    void clearSignature();
    boolean isGesture();
    void httPoint(DistanceTo distanceTo, IAsyncTaskRunner task);
    void observacao();
    void legend();
    void setPresenterCoord(CoordenadasPresenter coordenadasPresenter);
    void setPresenterUtil(UtilPresenter utilPresenter);
    void setOnCoordenadas(OnReturnCoordenadas onCoordenadas);
    /**
     * On the first call this creates and installs the adapter. Later calls only swap in the new
     * list.
     */
    void adapter(List<PedidoItemRequisicao> pedidoItemRequisicaoList);
    RecyclerViewAdapterPedidoExtratoDetalhado getAdapter();
    void setAdapter(RecyclerViewAdapterPedidoExtratoDetalhado adapterPedidoExtratoDetalhado);
    /**
     * The TreatmentObtarix supplies the message and decides whether pressing Ok also finishes the
     * activity.
     */
    void dialogEnvioStatus(TreatmentObtarix treatmentObtarix);
}
