/*
 * Runs the my-orders screen for PedidoListActivity. tab binds the horizontal status tabs, and a
 * tab tap or atualizar asks the activity to load the orders of the stored status. order sorts a
 * list of orders and hands it to adapter, which builds the list once and then only swaps its rows.
 * Row actions from RecyclerViewAdapterMeusPedidos open MaterialDialog dialogs, delete the order
 * locally, start PedidoTask jobs on the thread pool through the activity's getTask, or open the
 * cart or the statement fragment. The order picked for editing is kept in pedido, so the check-in
 * callback onCoordenadas can open it in the cart. The activity, util presenter and recycler view
 * arrive through setClass, setPresenterUtil and view, and the calls that use them fail with a null
 * pointer if they were not set first.
 */
package br.com.obtarix.pedido.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.EstoqueProdutoPedido;
import br.com.obtarix.db.ExtratoFinanceiro;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TabsPedido;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.model.EnumModuloPedido;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterDetalheAprovacao;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterEstoqueProdutoPedido;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterMeusPedidos;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterTabStatus;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterTituloFinanceiro;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterTituloFinanceiroInfo;
import br.com.obtarix.pedido.view.carrinho.PedidoCarrinhoActivity;
import br.com.obtarix.pedido.view.fragment.cliente.view.ClientePedidoFragment;
import br.com.obtarix.pedido.view.fragment.extrato.view.ExtratoPedidoFragment;
import br.com.obtarix.pedido.view.meuspedidos.PedidoListActivity;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.gps.model.NLocation;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Presenter of "my orders": the status tabs, the orders of the chosen status and the actions of
 * an order (statement, note, approval history, delete, cancel, stock, edit, info), and a new order
 * through the client dialog.
 */
public class PedidoListPresenterImpl implements PedidoListPresenter {

    /**
     * Context for toasts, layout managers and the cart intent.
     */
    private Context _context;
    /**
     * Activity used to build every dialog and to start the cart; it is also the source of the
     * sub-functionality extra.
     */
    private Activity _activity;
    /**
     * The list screen itself; it provides getTask, taskPedido, task and the fragment manager. It
     * is set only through setClass.
     */
    private PedidoListActivity activitty;
    private UsuarioLogado usuarioLogado;
    private Login login;
    private SpotlightPresenter spotlightPresenter;
    private RecyclerViewAdapterTabStatus recyclerViewAdapterTabStatus;
    private RecyclerViewAdapterMeusPedidos adapter;
    /**
     * Filled lazily from the activity intent by getSubFuncionalidade.
     */
    private SubFuncionalidade subFuncionalidade;
    /**
     * Order last chosen for editing; onCoordenadas reads it to reopen that order in the cart.
     */
    private Pedido pedido;
    private UtilPresenter presenterUtil;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private CoordenadasPresenter presenterCoordenadas;
    /**
     * Check-in result stored by onCoordenadas.onSave.
     */
    private DistanceTo distanceTo;

    /**
     * Check-in of an existing order before it is edited in the cart.
     */
    private OnReturnCoordenadas onCoordenadas = new OnReturnCoordenadas() {
        // No special contents are reported, and writeToParcel writes nothing, so a parcelled copy
        // of this callback carries no fields.
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        @Override
        public TreatmentObtarix onSave(DistanceTo distance) {
            // Stored before the cart opens, so getDistanceTo holds this check-in result.
            setDistanceTo(distance);
            // With no order picked (pedido null), the check-in only closes its dialog.
            if (getPedido() != null) {
                carrinho(getPedido());
            }
            // The check-in dialog is closed after the cart has been started.
            distance.dismiss();
            return new TreatmentObtarix();
        }
    };

    /**
     * Only the context and activity are set here; the other collaborators come in through setters
     * and view.
     */
    public PedidoListPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public RecyclerViewAdapterTabStatus getRecyclerViewAdapterTabStatus() {
        return recyclerViewAdapterTabStatus;
    }

    @Override
    public void setRecyclerViewAdapterTabStatus(RecyclerViewAdapterTabStatus recyclerViewAdapterTabStatus) {
        this.recyclerViewAdapterTabStatus = recyclerViewAdapterTabStatus;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        if (subFuncionalidade == null) {
            // Read from the intent on first use and cached. If the extra is absent the field stays
            // null, so every later call reads the intent again.
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Null whenever the sub-functionality is null, so callers must handle a missing area.
        return getSubFuncionalidade() != null ? getSubFuncionalidade().getAreaFuncionalidade() : null;
    }

    @Override
    public PedidoListActivity getActivitty() {
        return activitty;
    }

    @Override
    public void setClass(PedidoListActivity activitty) {
        this.activitty = activitty;
    }

    @Override
    public Pedido getPedido() {
        return pedido;
    }

    @Override
    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public Integer enumTypeCheck() {
        // This screen always asks for a check-in type.
        return EnumTypeCheck.CHECK_IN.getType();
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public PedidoListPresenter getPresenter() {
        // The presenter is its own PedidoListPresenter.
        return this;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterMeusPedidos adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerViewAdapterMeusPedidos getAdapter() {
        return adapter;
    }

    /**
     * The first call builds the list and its actions; later calls only swap the orders.
     */
    @Override
    public void adapter(List<Pedido> pedidos) {
        // The first call creates the adapter over the given list and wires the row actions; this
        // needs view to have been called, because getRecyclerView is used below.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterMeusPedidos(this, pedidos));
            getAdapter().setOnItemSelection(new RecyclerViewAdapterMeusPedidos.OnItemSelection() {
                @Override
                public void onClickActionExtrato(Pedido pedido) {
                    extrato(pedido);
                }

                @Override
                public void onClickActionObservacao(Pedido pedido) {
                    observacao(pedido);
                }

                @Override
                public void onClickActionAprovacao(Pedido pedido) {
                    itemView(pedido);
                }

                @Override
                public void onClickActionExcluir(Pedido pedido) {
                    excluir(pedido);
                }

                @Override
                public void onClickActionCancelar(Pedido pedido) {
                    cancelar(pedido);
                }

                @Override
                public void onClickActionConsultaEstoquePedido(Pedido pedido) {
                    PedidoTask task = getActivitty().getTask();
                    // Task code 396 runs with the logged user and the order. executeOnExecutor
                    // with THREAD_POOL_EXECUTOR lets it run alongside other AsyncTasks instead of
                    // waiting on the serial executor.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 396, getUsuarioLogado(), pedido);
                }

                @Override
                public void onClickActionEditar(Pedido pedido) {
                    // The order is kept so that a later check-in can reopen it. The cart is opened
                    // at once here, without waiting for a check-in.
                    setPedido(pedido);
                    carrinho(pedido);
                }

                @Override
                public void onClickActionImagem(Pedido pedido) {
                    // The list holds at most one client. For an order without a client it is
                    // empty, and the dialog opens with no rows.
                    List<Cliente> clientes = new java.util.ArrayList<>();
                    if (pedido.getClientePedido() != null) {
                        clientes.add(pedido.getClientePedido());
                    }
                    dialogSituacaoClienteList(clientes);
                }

                @Override
                public void onClickActionInfo(Pedido pedido) {
                    // The title is the client and the content is the status, LINE, then the
                    // currency text of the value. A null value is shown as the currency of 0.0.
                    dialogInfo(pedido.getCliente(), pedido.getTipoStatusPedido() + UtilPresenter.LINE
                            + getPresenterUtil().currencyInstance(pedido.getValor() != null ? pedido.getValor() : 0.0));
                }
            });
            // The row size does not depend on the content, so the recycler view can skip
            // re-measuring when items change.
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            // Later calls reuse the same adapter and recycler view: only the rows are replaced and
            // redrawn.
            getAdapter().setItemList(pedidos);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView p_SearchView) {
        this.recyclerView = recyclerView;
        this.searchView = p_SearchView;
        // Without a search view no filter is wired, and the list cannot be searched.
        if (p_SearchView != null) {
            p_SearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves the submit to the SearchView's default handling;
                    // filtering happens only while typing.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Text typed before the first list is built is ignored, and it is not
                    // reapplied when the adapter appears.
                    if (getAdapter() != null) {
                        getAdapter().getFilter().filter(newText);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Status tabs; the first bind and every tap load the orders of that status.
     */
    @Override
    public void tab(RecyclerView recyclerView, List<TabsPedido> tabsPedidos) {
        // The first call creates the tab adapter and its tap handlers; later calls only redraw the
        // tabs that the adapter already holds.
        if (getRecyclerViewAdapterTabStatus() == null) {
            setRecyclerViewAdapterTabStatus(new RecyclerViewAdapterTabStatus(this, tabsPedidos));
            getRecyclerViewAdapterTabStatus().setOnItemSelection(new RecyclerViewAdapterTabStatus.OnItemSelection() {
                @Override
                public void onClickActionTab(TabsPedido tabsPedido) {
                    // The tapped status is stored on the adapter first, so atualizar later reloads
                    // that same tab.
                    getRecyclerViewAdapterTabStatus().setIdTipoStatusPedido(tabsPedido.getIdTipoStatusPedido());
                    getActivitty().taskPedido(tabsPedido.getIdTipoStatusPedido());
                }

                @Override
                public void onClickActionTabActive(Integer idTipoStatusPedido) {
                    // A tap on the active tab reloads its orders without changing the stored
                    // status.
                    getActivitty().taskPedido(idTipoStatusPedido);
                }
            });
            // The tabs scroll horizontally in their own recycler view, which is separate from the
            // order list.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(getRecyclerViewAdapterTabStatus());
        } else {
            getRecyclerViewAdapterTabStatus().notifyDataSetChanged();
        }
    }

    @Override
    public void order(List<Pedido> pedidos) {
        // Sorts the caller's list in place, by date text in descending order. The comparison is
        // lexicographic, so for "B" and "A", "B" comes first. A null date becomes "", which is
        // smaller than any non-empty text, so undated orders end up last.
        java.util.Collections.sort(pedidos, new java.util.Comparator<Pedido>() {
            @Override
            public int compare(Pedido a, Pedido b) {
                String da = a.getDataPedido() != null ? a.getDataPedido() : "";
                String db = b.getDataPedido() != null ? b.getDataPedido() : "";
                return db.compareTo(da);
            }
        });
        adapter(pedidos);
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return onCoordenadas;
    }

    @Override
    public void setPresenterCoordenadas(CoordenadasPresenter presenterCoordenadas) {
        this.presenterCoordenadas = presenterCoordenadas;
    }

    @Override
    public CoordenadasPresenter getPresenterCoord() {
        return presenterCoordenadas;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Drawable getDrawable() {
        // Icon shown for this screen, taken from the util presenter.
        return getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003);
    }

    @Override
    public void toast(String p_Message, int p_Type) {
        // Long toast; p_Type selects the TastyToast style, such as WARNING or SUCCESS.
        TastyToast.makeText(getContext(), p_Message, TastyToast.LENGTH_LONG, p_Type).show();
    }

    /**
     * Device id of the given slot (0 primary, 1 secondary), empty when the slot is absent.
     */
    @Override
    public String imei(Integer p_Type) {
        try {
            // An index that is out of range, or any other failure while reading the array, is
            // caught and gives "".
            return getPresenterUtil().getJsonArray().getString(p_Type);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Approval history of the order.
     */
    @Override
    public void itemView(Pedido pedido) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Aprovação");
        builder.positiveText("Ok");
        // The approval list of the order is shown as rows inside the dialog, through a
        // RecyclerView adapter.
        builder.adapter(new RecyclerViewAdapterDetalheAprovacao(this, pedido.getPedidoAprovacaoList()), new LinearLayoutManager(getContext()));
        builder.show();
    }

    /**
     * Opens the order in the cart (edit), with its client.
     */
    @Override
    public void carrinho(Pedido pedido) {
        Intent intent = new Intent(getContext(), PedidoCarrinhoActivity.class);
        // The sub-functionality, the order and its client are passed as Parcelable extras; the
        // client can be null when the order has none.
        intent.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), (Parcelable) getSubFuncionalidade());
        intent.putExtra(EnumKeyExtra.PEDIDO.getValues(), (Parcelable) pedido);
        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), (Parcelable) pedido.getClientePedido());
        // The cart is always opened in module 1 from this screen.
        intent.putExtra(EnumKeyExtra.MODULO_PEDIDO.getValues(), EnumModuloPedido.MODULO_1.getType());
        getActivity().startActivity(intent);
    }

    @Override
    public void observacao(Pedido pedido) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Observação");
        builder.positiveText("Ok");
        // The order travels as the dialog tag, and the input callback reads it back from there.
        builder.tag(pedido);
        builder.input("Observação", pedido.getObservacao(), new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                Pedido pedidoTag = (Pedido) dialog.getTag();
                // The note is set on the order object and then sent with task code 397; nothing is
                // saved locally here.
                pedidoTag.setObservacao(input.toString());
                PedidoTask task = getActivitty().getTask();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 397, pedidoTag);
            }
        });
        builder.show();
    }

    private void excluir(final Pedido pedido) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Excluir");
        builder.content("Deseja excluir o pedido?");
        builder.positiveText("Ok");
        builder.negativeText("Sair");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The stock, items and edited prices are deleted before the order itself, and the
                // tab is then reloaded. This is a local delete only; no server task runs.
                pedido.deleteEstoque();
                pedido.deleteItem();
                pedido.deletePrecoEditado();
                pedido.delete();
                atualizar();
            }
        });
        builder.show();
    }

    /**
     * Asks the server to cancel the order (PedidoTask 398).
     */
    private void cancelar(final Pedido pedido) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Cancelar");
        builder.content("Deseja realizar o cancelamento do pedido?");
        builder.positiveText("Ok");
        builder.negativeText("Sair");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                PedidoTask task = getActivitty().getTask();
                // Task code 398 gets the user, the order and the CANCELADO status; the order is
                // not changed locally here.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 398, getUsuarioLogado(), pedido, EnumTipoStatusPedido.CANCELADO);
            }
        });
        builder.show();
    }

    @Override
    public void dialogEstoqueProdutoPedido(KeyValuePair<Pedido, List<EstoqueProdutoPedido>> estoqueProdutoPedido) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Estoque");
        builder.positiveText("Ok");
        // Only the stock list of the pair is shown; the order key is not read.
        builder.adapter(new RecyclerViewAdapterEstoqueProdutoPedido(this, estoqueProdutoPedido.getValue()), new LinearLayoutManager(getContext()));
        builder.show();
    }

    @Override
    public void dialogSituacaoFinanceira(KeyValuePair<Cliente, List<ExtratoFinanceiro>> mExtratoFinanceiro) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        RecyclerViewAdapterTituloFinanceiroInfo adapterInfo = new RecyclerViewAdapterTituloFinanceiroInfo(mExtratoFinanceiro.getValue());
        adapterInfo.setOnItemSelection(new RecyclerViewAdapterTituloFinanceiroInfo.OnItemSelection() {
            // A tap on a title does nothing; the adapter only uses maskMoney, to format values
            // through the util presenter.
            @Override
            public void onSelection(Object o) {

            }

            @Override
            public String maskMoney(Double valor) {
                return getPresenterUtil().maskMoney(valor);
            }
        });
        builder.title("Situação");
        builder.positiveText("Ok");
        builder.adapter(adapterInfo, new LinearLayoutManager(getContext()));
        builder.show();
    }

    /**
     * Clients with their financial status; a tap asks the server for the client's titles (400).
     */
    @Override
    public void dialogSituacaoClienteList(List<Cliente> clientes) {
        RecyclerViewAdapterTituloFinanceiro adapterTitulo = new RecyclerViewAdapterTituloFinanceiro(this, clientes);
        adapterTitulo.setOnItemSelection(new RecyclerViewAdapterTituloFinanceiro.OnItemSelection() {
            @Override
            public void onClickActionSituacaoFinanceira(Cliente cliente) {
                PedidoTask task = getActivitty().getTask();
                // Each tap starts task code 400 for that client.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 400, cliente);
            }
        });
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Clientes");
        builder.positiveText("Ok");
        builder.adapter(adapterTitulo, new LinearLayoutManager(getContext()));
        builder.show();
    }

    /**
     * New order: the client dialog (check-in, titles, payment) that leads to the cart.
     */
    @Override
    public void onCliente() {
        // The fragment gets the sub-functionality and a new NLocation, not a location read here.
        ClientePedidoFragment fragment = ClientePedidoFragment.newInstance(getSubFuncionalidade(), new NLocation());
        fragment.show(getActivitty().getSupportFragmentManager(), "ClientePedidoFragment");
    }

    @Override
    public void setDistanceTo(DistanceTo distanceTo) {
        this.distanceTo = distanceTo;
    }

    @Override
    public DistanceTo getDistanceTo() {
        return distanceTo;
    }

    /**
     * Orders of the status shown after the agenda changed: reloads the list.
     */
    @Override
    public void agenda() {
        // A change in the agenda only reloads the current tab.
        atualizar();
    }

    /**
     * Read-only statement of an order; a local order that is not sent yet opens with its actions.
     */
    @Override
    public void extrato(final Pedido pedido) {
        // True only when the send status is set, is not ENVIADO, and the order has no idCodigo. An
        // order with a null send status gives false here, so its statement opens read-only.
        boolean naoEnviado = pedido.getStatusEnvio() != null
                && !pedido.getStatusEnvio().equals(br.com.obtarix.pedido.model.EnumStatusEnvioPedido.ENVIADO.getType())
                && pedido.getIdCodigo() == null;
        EnumTipoStatusPedido status = EnumTipoStatusPedido.REALIZADO;
        // Each status is checked in turn, and the last matching type wins. With no match, the
        // default REALIZADO stays.
        for (EnumTipoStatusPedido tipo : EnumTipoStatusPedido.values()) {
            if (tipo.getType().equals(pedido.getIdTipoStatusPedido())) {
                status = tipo;
            }
        }
        // !naoEnviado is passed as the read-only flag, so the send, signature and note actions are
        // shown only for unsent local orders.
        ExtratoPedidoFragment fragment = ExtratoPedidoFragment.newInstance(getSubFuncionalidade(), pedido, !naoEnviado, status);
        fragment.show(getActivitty().getSupportFragmentManager(), "ExtratoPedidoFragment");
    }

    @Override
    public void dialogInfo(String title, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // A null title or content is shown as empty text.
        builder.title(title != null ? title : "");
        builder.content(content != null ? content : "");
        builder.positiveText("Ok");
        builder.show();
    }

    /**
     * Reloads the orders of the selected tab.
     */
    @Override
    public void atualizar() {
        // Before the tabs exist there is no stored status, so the activity's general task() reload
        // is used instead.
        if (getRecyclerViewAdapterTabStatus() != null) {
            getActivitty().taskPedido(getRecyclerViewAdapterTabStatus().getIdTipoStatusPedido());
        } else {
            getActivitty().task();
        }
    }

    @Override
    public void legend() {
        // Adds the legend entries for the info, menu, number, date and total of an order.
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.PEDIDO_MENU, EnumItemLegenda.NUMERO_PEDIDO, EnumItemLegenda.DATA_PEDIDO, EnumItemLegenda.TOTAL_PEDIDO);
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    /**
     * Set by view; it is null before that call.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
