/*
 * Presenter for a dialog fragment that lists customers so the user can start an order. It binds
 * the list into a RecyclerView with live search filtering. Row actions either run numbered
 * PedidoTask operations or open MaterialDialog screens. Checkout creates and saves a Pedido, then
 * launches the cart activity. Collaborators (coordinate, util and object presenters, the owning
 * fragment, the logged user, the selected customer and the distance) arrive through setters and
 * are read back through getters, so they must be set before the methods that use them run.
 */
package br.com.obtarix.pedido.view.fragment.cliente.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ExtratoFinanceiro;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.model.EnumModuloPedido;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterTituloFinanceiroInfo;
import br.com.obtarix.pedido.view.carrinho.PedidoCarrinhoActivity;
import br.com.obtarix.pedido.view.fragment.cliente.model.EnumTipoLegenda;
import br.com.obtarix.pedido.view.fragment.cliente.view.ClientePedidoFragment;
import br.com.obtarix.pedido.view.fragment.cliente.view.RecyclerViewAdapterClientePedido;
import br.com.obtarix.pedido.view.fragment.cliente.view.RecylcerViewAdapterExtratoFinanceiro;
import br.com.obtarix.pedido.view.meuspedidos.PedidoListActivity;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.model.TrackerTask;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.gps.model.NLocation;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.model.TypeOrderList;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the collaborators and screen state shared by the list, the dialogs and the order creation.
 * Only the constructor sets the context, activity and fragment; everything else is filled in
 * through setters or cached lazily.
 */
public class ClientePedidoPresenterImpl implements ClientePedidoPresenter {

    private Context _context;
    /**
     * The host activity as it was when the presenter was built; toasts, dialogs, navigation and
     * the cart result callback all use this reference.
     */
    private Activity _activity;
    private DialogFragment fragment;
    private CoordenadasPresenter presenterCoord;
    private OnReturnCoordenadas onCoordenadas;
    private UtilPresenterImpl presenterUtil;
    private LoadObjectPresenter presenterObject;
    private SearchView _searchView;
    private RecyclerView _recyclerView;
    private ClientePedidoFragment clientePedidoFragment;
    /**
     * The logged user set through setUsuarioLogado. getPedido reads the company and user ids from
     * the fragment's own UsuarioLogado, but looks up the diretoria, filial and regional with this
     * one.
     */
    private UsuarioLogado usuarioLogado;
    /**
     * The selected customer, set only through setCliente. getPedido, httPoint and itemView all
     * read it. checkIn passes its customer straight to the coordinate presenter without storing it
     * here.
     */
    private Cliente cliente;
    private DistanceTo distanceTo;
    private RecyclerViewAdapterClientePedido adapter;
    private Login login;
    /**
     * The last list given to adapter(). getIsClientes decides from it whether sorting is offered.
     */
    private List<Cliente> clientes;
    private Pedido pedido;
    /**
     * Cached after the first read from the fragment arguments; see getSubFuncionalidade.
     */
    private SubFuncionalidade subFuncionalidade;
    private NLocation nLocation;
    /**
     * Written only by dialogOrder; the other actions use local task variables instead.
     */
    private PedidoTask task;

    public ClientePedidoPresenterImpl(Context context, DialogFragment fragment) {
        _context = context;
        // The activity is read once here, so getActivity returns this snapshot rather than asking
        // the fragment again later.
        _activity = fragment.getActivity();
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public DialogFragment getDialogFragment() {
        return fragment;
    }

    @Override
    public ClientePedidoPresenter getPresenter() {
        return this;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Read lazily from the fragment arguments on first use and cached, so the fragment must
        // have arguments by then. A missing entry leaves the field null, and the lookup repeats on
        // the next call.
        if (subFuncionalidade == null) {
            subFuncionalidade = getDialogFragment().getArguments().getParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public NLocation getNLocation() {
        // The arguments are read only while no value is cached. Once a location is cached, later
        // calls reuse it.
        if (nLocation == null) {
            nLocation = getDialogFragment().getArguments().getParcelable(EnumKeyExtra.NLOCATION.getValues());
        }
        // Fallback: when the passed location is not a real fix, the coordinate presenter's Google
        // API helper is asked. The field is replaced, so later calls check the helper's value
        // instead.
        if (nLocation != null && !nLocation.getIsLocation()) {
            nLocation = getPresenterCoord().getGoogleApiHelper().getNLocation();
        }
        // If even the fallback has no fix, its message is shown as a warning, and the object is
        // still returned rather than null.
        if (nLocation != null && !nLocation.getIsLocation()) {
            toast(nLocation.getMensagem(), TastyToast.WARNING);
        }
        return nLocation;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public Pedido getPedido() {
        // Builds a fresh order on every call and inserts it before returning, so each call adds
        // one more stored order. The customer, the distance, the util and object presenters, and
        // the fragment's logged user must all be set first.
        final Pedido pedido = new Pedido();
        pedido.setRazaoSocial(getCliente().getRazaoSocial());
        pedido.setCliente(getCliente().getNome());
        pedido.setGUID(getPresenterUtil().getGUID());
        pedido.setIdEmpresa(getClientePedidoFragment().getUsuarioLogado().getIdEmpresa());
        pedido.setIdCliente(getCliente().getIdCodigo());
        pedido.setIdUsuario(getClientePedidoFragment().getUsuarioLogado().getIdUsuario());
        pedido.setIsFamilia(getCliente().getRegra(EnumTipoRegra.PEDIDO_POR_FAMILIA.getType()));
        pedido.setIdDiretoria(getPresenterObject().getEstrutura().getUsuarioDiretoria(getUsuarioLogado().getIdUsuario()).getIdDiretoria());
        pedido.setIdFilial(getPresenterObject().getEstrutura().getUsuarioFilial(getUsuarioLogado().getIdUsuario()).getIdFilial());
        pedido.setIdRegional(getPresenterObject().getEstrutura().getUsuarioRegional(getUsuarioLogado().getIdUsuario()).getIdRegional());
        // These fields start empty. carrinho fills the localization status after insert and then
        // updates the row.
        pedido.setIdTipoStatusLocalizacaoIn(null);
        pedido.setIdTipoStatusLocalizacaoOut(null);
        pedido.setIdCondicaoPagamento(null);
        pedido.setIdTipoStatusPedido(EnumTipoStatusPedido.REALIZADO.getType());
        pedido.setNumeroPedido(null);
        pedido.setValor(0d);
        pedido.setStatusEnvio(EnumStatusEnvioPedido.PENDENTE.getType());
        // Each device id comes through imei(), so a missing entry is stored as a placeholder
        // string instead of failing the order.
        pedido.setImeiPrimario(imei(0));
        pedido.setImeiSecundario(imei(1));
        pedido.setNomeAparelho(getPresenterUtil().getNomeEquipamento());
        pedido.setNumeroAparelho(getPresenterUtil().getNumberPhone());
        pedido.setVersaoSOAparelho(getPresenterUtil().versionSO());
        pedido.setVersaoApp(getPresenterUtil().versionNameApp());

        // The check-in snapshot (battery, network message, timestamp and coordinates from the
        // current DistanceTo) is taken at creation, so the DistanceTo must hold the check-in
        // position.
        pedido.setBateriaIn(getPresenterUtil().getBatteryManager());
        pedido.setRedeIn(getPresenterUtil().getCheckNetworkStatus().getMensagem());
        pedido.setCheckIn(getPresenterUtil().getSimpleDateTimeFormat());
        pedido.setLatitudeIn(getDistanceTo().getLatitude());
        pedido.setLongitudeIn(getDistanceTo().getLongitude());
        pedido.setIsCheckIn(true);
        pedido.setIsCheckOut(false);
        pedido.setIsPagamento(false);
        pedido.setDataPedido(getPresenterUtil().getSimpleDateFormatISO());
        pedido.setIsEstoqueSugestao(getCliente().getRegra(EnumTipoRegra.COLETA_ESTOQUE_PEDIDO_OBRIGATORIO.getType()));
        pedido.insert();
        return pedido;
    }

    @Override
    public String imei(Integer imei) {
        try {
            return getPresenterUtil().getJsonArray().get(imei).toString();
        } catch (Exception e) {
            return new JSONArray().put(imei + " - " + "not found").toString();
        }
    }

    @Override
    public void adapter(List<Cliente> clientes) {

        // Stored first so that getClientes and getIsClientes reflect the newest list even before
        // the adapter refreshes.
        this.clientes = clientes;

        // Only the first call creates the adapter and configures the RecyclerView. Later calls
        // reuse it, swap the items and notify. view() must have supplied the RecyclerView and
        // SearchView before the first call.
        if (getAdapter() == null) {

            setAdapter(new RecyclerViewAdapterClientePedido(this, clientes));

            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());

        } else {
            getAdapter().setItemList(clientes);
            getAdapter().notifyDataSetChanged();
        }

        // Listeners are set again on every call, replacing the previous ones on the same adapter.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterClientePedido.OnItemSelection() {
            @Override
            public void onSelection(Cliente cliente) {
                checkIn(cliente);
            }

            @Override
            public void onClickActionLocalizacao(Cliente cliente) {
                rotas(cliente);
            }

            @Override
            public void onClickActionSituacaoFinanceira(Cliente cliente) {
                // An AsyncTask instance can run only once, so whatever getTask returns must not
                // have been executed yet. The operation code goes first, followed by its
                // arguments: 400 with the customer here, and 401 with the logged user and customer
                // below.
                PedidoTask task = getClientePedidoFragment().getTask();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 400, cliente);
            }

            @Override
            public void onClickActionCondicaoPagamento(Cliente cliente) {
                PedidoTask task = getClientePedidoFragment().getTask();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 401, getUsuarioLogado(), cliente);
            }
        });
        // Each text change filters the adapter. Returning false in both callbacks leaves the
        // SearchView's default handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapter().getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public List<Cliente> getClientes() {
        return clientes;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        // Must be called before adapter(), which uses both views.
        this._recyclerView = recyclerView;
        this._searchView = searchView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public LoadObjectPresenter getPresenterObject() {
        return this.presenterObject;
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return this.onCoordenadas;
    }

    @Override
    public CoordenadasPresenter getPresenterCoord() {
        return presenterCoord;
    }

    @Override
    public UtilPresenterImpl getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public void toast(String message, int status) {
        // Uses the activity captured at construction, with the long duration and the given
        // TastyToast style.
        TastyToast.makeText(getActivity(), message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    @Override
    public void setClientePedidoFragment(ClientePedidoFragment clientePedidoFragment) {
        this.clientePedidoFragment = clientePedidoFragment;
    }

    @Override
    public ClientePedidoFragment getClientePedidoFragment() {
        return this.clientePedidoFragment;
    }

    @Override
    public DistanceTo getDistanceTo() {
        return this.distanceTo;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public void setDistanceTo(DistanceTo distanceTo) {
        this.distanceTo = distanceTo;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // No area is used in this flow; checkIn forwards this null to the coordinate presenter.
        return null;
    }

    @Override
    public void rotas(Cliente cliente) {
        try {
            getActivity().startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + cliente.getLatitude() + "," + cliente.getLongitude())));
        } catch (Exception e) {
            getActivity().startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("geo:" + cliente.getLatitude() + "," + cliente.getLongitude())));
        }
    }

    @Override
    public Cliente getCliente() {
        return this.cliente;
    }

    @Override
    public void carrinho() {
        // The order is inserted by getPedido, adjusted through modulo, given the localization
        // status from the current DistanceTo, then updated and refreshed, so the cart receives the
        // stored state.
        Pedido pedido = getPedido();
        pedido.modulo();
        pedido.setIdTipoStatusLocalizacaoIn(getDistanceTo().getIdTipoStatusLocalizacaoIn());
        pedido.update();
        pedido.refresh();
        Intent intent = new Intent(getContext(), PedidoCarrinhoActivity.class);
        // The cart reads the subfunction, order, customer and module type from these extras, so
        // the subfunction and customer must be Parcelable at runtime.
        intent.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), (Parcelable) getSubFuncionalidade());
        intent.putExtra(EnumKeyExtra.PEDIDO.getValues(), (Parcelable) pedido);
        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), (Parcelable) getCliente());
        intent.putExtra(EnumKeyExtra.MODULO_PEDIDO.getValues(), EnumModuloPedido.MODULO_1.getType());
        // Without an attached activity nothing is launched, but the order is already stored and
        // the dialog is still dismissed below.
        if (getClientePedidoFragment().getActivity() != null) {
            // Registered through the registry with a key: registerForActivityResult throws once the
            // activity is started, and this runs on a tap.
            getClientePedidoFragment().getActivity().getActivityResultRegistry().register("pedido_carrinho", new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Reacts both when the cart finishes and when it is cancelled, and only when
                    // the captured activity is the order list screen.
                    if (result.getResultCode() == EnumRequestCode.FINISHED.getValue() || result.getResultCode() == Activity.RESULT_CANCELED) {
                        if (getActivity() instanceof PedidoListActivity) {
                            PedidoListActivity listActivity = (PedidoListActivity) getActivity();
                            if (listActivity.getPresenter().getRecyclerViewAdapterTabStatus() != null) {
                                listActivity.getPresenter().getRecyclerViewAdapterTabStatus().setActive(true);
                                // The status tab is re-enabled with the status returned by the
                                // cart. With no result data, REALIZADO's type is used; with data
                                // lacking the extra, 0. listActivity.task() then reloads the list.
                                listActivity.getPresenter().getRecyclerViewAdapterTabStatus().setIdTipoStatusPedido(result.getData() != null ? result.getData().getIntExtra(EnumKeyExtra.ID_TIPO_STATUS_PEDIDO.getValues(), 0) : EnumTipoStatusPedido.REALIZADO.getType());
                            }
                            listActivity.task();
                        }
                    }
                }
            }).launch(intent);
        }
        // Dismissal happens after the launch, and the result callback is registered on the
        // activity's registry rather than the fragment, so it can still run after this dialog
        // closes.
        getDialogFragment().dismiss();
    }

    @Override
    public RecyclerViewAdapterClientePedido getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterClientePedido adapter) {
        this.adapter = adapter;
    }

    @Override
    public Integer enumTypeCheck() {
        // Tells the coordinate presenter that this flow is a check-in.
        return EnumTypeCheck.CHECK_IN.getType();
    }

    @Override
    public void checkIn(Cliente cliente) {
        getPresenterCoord().setOnReturnCoordenadas(getOnCoordenadas());
        getPresenterCoord().setAreaFuncionalidade(getAreaFuncionalidade());
        getPresenterCoord().setSubFuncionalidade(getSubFuncionalidade());
        getPresenterCoord().setCliente(cliente);
        getPresenterCoord().setTypeFlow(enumTypeCheck());
        // When isRegraInOut is true, the coordinate presenter saves directly. Otherwise the
        // fragment's task runs operation 105 with that presenter.
        if (getPresenterCoord().isRegraInOut()) {
            getPresenterCoord().onSave();
        } else {
            PedidoTask task = getClientePedidoFragment().getTask();
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 105, getPresenterCoord());
        }
    }

    /**
     * Any exception while building the payload abandons the send and is logged as a warning.
     */
    @Override
    public void httPoint(DistanceTo distance, IAsyncTaskRunner iAsyncTaskRunner) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Keys come from DistanceTo's constants, while the company, user and customer come
            // from this presenter's logged user and selected customer, which must be set.
            jsonObject.put(distance.ID_EMPRESA, getUsuarioLogado().getIdEmpresa());
            jsonObject.put(distance.ID_USUARIO, getUsuarioLogado().getIdUsuario());
            jsonObject.put(distance.ID_CLIENTE, getCliente().getIdCodigo());
            jsonObject.put(distance.ID_TIPO_LOCALIZACAO, distance.getTipoLocal());
            jsonObject.put(distance.ID_TIPO_FUNCIONALIDADE, getSubFuncionalidade().getIdTipoFuncionalidade());
            jsonObject.put(distance.LATITUDE, distance.getLatitude());
            jsonObject.put(distance.LONGITUDE, distance.getLongitude());
            // Precision, speed, altitude and time are included only when a raw location is
            // attached. The rest of the payload does not depend on it.
            if (distance.getLocation() != null) {
                jsonObject.put(distance.PRECISAO, distance.getLocation().getAccuracy());
                jsonObject.put(distance.VELOCIDADE, getPresenterUtil().speed(distance.getLocation().getSpeed()));
                jsonObject.put(distance.ALTITUDE, distance.getLocation().getAltitude());
                jsonObject.put(distance.TEMPO, getPresenterUtil().getSimpleDateFormatISO());
            }
            jsonObject.put(distance.STATUS_BATERIA, getPresenterUtil().getBatteryManager());
            jsonObject.put(distance.STATUS_REDE, getPresenterUtil().getCheckNetworkStatus().getMensagem());
            jsonObject.put(distance.NUMERO_TELEFONE, getPresenterUtil().getNumberPhone());
            // Unlike imei(), these reads have no fallback, so a device array shorter than two
            // entries ends in the catch and nothing is sent.
            jsonObject.put(distance.IMEI_PRIMARIO, getPresenterUtil().getJsonArray().get(0));
            jsonObject.put(distance.IMEI_SECUNDARIO, getPresenterUtil().getJsonArray().get(1));
            jsonObject.put(distance.NOME_EQUIPAMENTO, getPresenterUtil().getNomeEquipamento());
            // The progress bar is hidden, so the tracker send (operation 58 with the JSON text)
            // runs without visible feedback.
            ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(iAsyncTaskRunner, "Envio", "enviando...");
            progressBarAsyncNotifier.setIsVisibleProgress(false);
            TrackerTask task = new TrackerTask(progressBarAsyncNotifier);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 58, jsonObject.toString());
        } catch (Exception e) {
            Log.w("ClientePedidoPresenter", "httPoint: location point not sent", e);
        }
    }

    @Override
    public void financeiro(ExtratoFinanceiro extratoFinanceiro) {

        // A null statement shows a warning toast instead of the dialog.
        if (extratoFinanceiro != null) {

            final MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(getActivity());
            materialDialog.customView(R.layout.dialog_pedido_extrato_financeiro, false);
            materialDialog.title("Extrato Financeiro");
            materialDialog.positiveText("Ok");

            // The dialog is built before its custom view is searched, because getCustomView only
            // exists after build.
            final MaterialDialog dialog = materialDialog.build();

            RecyclerView _recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.dialog_pedido_extrato_financeiro_recycle_view);
            AppCompatTextView _text_view_aprovado = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.dialog_pedido_extrato_financeiro_app_compat_text_view_aprovado);
            AppCompatTextView _text_view_utilizado = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.dialog_pedido_extrato_financeiro_app_compat_text_view_utilizado);
            AppCompatTextView _text_view_disponivel = (AppCompatTextView) dialog.getCustomView().findViewById(R.id.dialog_pedido_extrato_financeiro_app_compat_text_view_disponivel);
            SearchView sv = dialog.getCustomView().findViewById(R.id.app_base_default_layout_search_view);
            RelativeLayout layout = dialog.getCustomView().findViewById(R.id.activity_default_search_status_rl_for);
            ImageView _search_status_for = dialog.getCustomView().findViewById(R.id.activity_default_search_status_for);
            TextView _search_status_txt_for = dialog.getCustomView().findViewById(R.id.activity_default_search_status_txt_for);
            TextView legenda = dialog.getCustomView().findViewById(R.id.activity_default_search_status_legend_for);
            // The search layout is reused as an info button: the status text is hidden, an info
            // icon is shown, and a tap opens the dialog legend set.
            legenda.setText("Info");
            _search_status_txt_for.setVisibility(View.GONE);
            _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    legend(EnumTipoLegenda.TYPE_DIALOG);
                }
            });

            // The approved, used and available credit totals are formatted as currency by the util
            // presenter.
            _text_view_aprovado.setText(getPresenterUtil().currencyInstance(extratoFinanceiro.getCreditoAprovado()));
            _text_view_utilizado.setText(getPresenterUtil().currencyInstance(extratoFinanceiro.getCreditoUtilizado()));
            _text_view_disponivel.setText(getPresenterUtil().currencyInstance(extratoFinanceiro.getCreditoDisponivel()));

            // The detail list gets its own adapter, which is captured final so the search listener
            // can filter it.
            final RecylcerViewAdapterExtratoFinanceiro adapter = new RecylcerViewAdapterExtratoFinanceiro(this, extratoFinanceiro.getExtratoFinanceiroDetalheList());

            _recyclerView.setHasFixedSize(true);
            _recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            _recyclerView.setAdapter(adapter);

            sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    adapter.getFilter().filter(newText);
                    return false;
                }
            });
            dialog.show();
        } else {
            toast("Não há extrato financeiro.", TastyToast.WARNING);
        }
    }

    @Override
    public void itemView() {

        // The contact text alternates bold-black labels with gray values, separated by
        // UtilPresenter.LINE. Only an empty razão social is replaced by "-", and it must not be
        // null for isEmpty. The other fields are shown as given.
        MaterialDialog.Builder itemView = new MaterialDialog.Builder(getActivity());
        itemView.title("Dados do Cliente");
        itemView.content(
                getPresenterUtil().contact(
                        getPresenterUtil().messageStyle("Nome Fantasia: ", Color.BLACK, Typeface.NORMAL, 0.9f),
                        getPresenterUtil().messageStyle(getCliente().getNome(), Color.GRAY, Typeface.NORMAL, 0.9f),
                        UtilPresenter.LINE,
                        getPresenterUtil().messageStyle("Razão Social: ", Color.BLACK, Typeface.NORMAL, 0.9f),
                        getPresenterUtil().messageStyle(getCliente().getRazaoSocial().isEmpty() ? "-" : getCliente().getRazaoSocial(), Color.GRAY, Typeface.NORMAL, 0.9f),
                        UtilPresenter.LINE,
                        getPresenterUtil().messageStyle("Codigo: ", Color.BLACK, Typeface.NORMAL, 0.9f),
                        getPresenterUtil().messageStyle(getCliente().getCodigo(), Color.GRAY, Typeface.NORMAL, 0.9f),
                        UtilPresenter.LINE,
                        getPresenterUtil().messageStyle("CNPJ: ", Color.BLACK, Typeface.NORMAL, 0.9f),
                        getPresenterUtil().messageStyle(getCliente().getCnpj(), Color.GRAY, Typeface.NORMAL, 0.9f),
                        UtilPresenter.LINE,
                        getPresenterUtil().messageStyle("Endereço: ", Color.BLACK, Typeface.NORMAL, 0.9f),
                        getPresenterUtil().messageStyle(getCliente().getEndreco(), Color.GRAY, Typeface.NORMAL, 0.9f)
                )
        );
        itemView.positiveText("Ok");
        itemView.show();
    }

    @Override
    public void setPresenterCoord(CoordenadasPresenterImpl presenter) {
        this.presenterCoord = presenter;
    }

    @Override
    public void setPresenterUtil(UtilPresenterImpl presenter) {
        this.presenterUtil = presenter;
    }

    @Override
    public void setPresenterObject(LoadObjectPresenterImpl presenter) {
        this.presenterObject = presenter;
    }

    @Override
    public void setOnCoordenadas(OnReturnCoordenadas onCoordenadas) {
        this.onCoordenadas = onCoordenadas;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void dialogOrder() {
        // Sorting is offered only when a non-empty customer list is loaded. Otherwise the user
        // gets a toast, styled with TastyToast.SUCCESS.
        if (getIsClientes()) {
            TypeOrderList.Builder tol = new TypeOrderList.Builder(getContext());
            tol.enumTypeOrderList(TypeOrderList.EnumType.NOME_CLIENTE, TypeOrderList.EnumType.RAZAO_SOCIAL,
                    TypeOrderList.EnumType.CODIGO_CLIENTE, TypeOrderList.EnumType.VISITA_CLIENTE,
                    TypeOrderList.EnumType.DISTANCIA);
            MaterialDialog.Builder mdb = new MaterialDialog.Builder(getActivity());
            mdb.title("Ordenar");
            mdb.items(tol.string().strings);
            // The builder is stored as the dialog tag so the callback can map the tapped position
            // back to its sort type.
            mdb.tag(tol);
            mdb.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    TypeOrderList.Builder builderT = (TypeOrderList.Builder) dialog.getTag();
                    task = getClientePedidoFragment().getTask();
                    // The position indexes builderT.enumTypes directly, so the order of the item
                    // strings must match that list. This call uses execute rather than the
                    // thread-pool executor, passing code 141, this presenter and the chosen type.
                    task.execute(141, getPresenter(), builderT.enumTypes.get(position));
                }
            });
            mdb.show();
        } else {
            toast("Não há clientes!", TastyToast.SUCCESS);
        }
    }

    @Override
    public void dialogSituacaoFinanceira(KeyValuePair<Cliente, List<ExtratoFinanceiro>> keyValuePair) {

        MaterialDialog.Builder dialogSF = new MaterialDialog.Builder(getActivity());
        // The adapter shows the value list of the pair. Money formatting goes through the util
        // presenter, and selecting a row does nothing.
        RecyclerViewAdapterTituloFinanceiroInfo adapter = new RecyclerViewAdapterTituloFinanceiroInfo(keyValuePair.getValue());
        adapter.setOnItemSelection(new RecyclerViewAdapterTituloFinanceiroInfo.OnItemSelection() {
            @Override
            public void onSelection(Object o) {

            }

            @Override
            public String maskMoney(Double valor) {
                return getPresenterUtil().maskMoney(valor);
            }
        });
        dialogSF.title("Situação");
        dialogSF.positiveText("Ok");
        dialogSF.adapter(adapter, new LinearLayoutManager(getContext()));

        MaterialDialog show = dialogSF.build();
        show.show();
    }

    @Override
    public void dialogCondicaoPagamento(String mensagem) {
        MaterialDialog.Builder dialogCP = new MaterialDialog.Builder(getContext());
        dialogCP.title("Condição de Pagamento");
        StringBuilder content = new StringBuilder();
        // The mode-taking fromHtml exists from API 24 (N); older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content.append(Html.fromHtml(mensagem, Html.FROM_HTML_MODE_LEGACY));
        } else {
            content.append(Html.fromHtml(mensagem));
        }
        dialogCP.positiveText("Ok");
        // The parsed HTML is appended and turned back into a String, so the dialog receives its
        // plain text: tags become text and entities are decoded.
        dialogCP.content(content.toString());
        dialogCP.show();
    }

    @Override
    public void dialogInfo(String titulo, String mensagem) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(titulo);
        builder.content(mensagem);
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public boolean getIsClientes() {
        // False for both a null list and an empty one; dialogOrder relies on this.
        return getClientes() != null && !getClientes().isEmpty();
    }

    @Override
    public void legend(EnumTipoLegenda type) {
        List<EnumItemLegenda> enumItemLegendas = new ArrayList<>();
        // The dialog legend covers order number, payment form and date. The class legend covers
        // routes and the financial statement. Any other type passes an empty array.
        if (type.equals(EnumTipoLegenda.TYPE_DIALOG)) {
            enumItemLegendas.add(EnumItemLegenda.INFO_LEGENDA);
            enumItemLegendas.add(EnumItemLegenda.LUPA);
            enumItemLegendas.add(EnumItemLegenda.NUMERO_PEDIDO);
            enumItemLegendas.add(EnumItemLegenda.FORMA_PAGAMENTO);
            enumItemLegendas.add(EnumItemLegenda.DATA_PEDIDO);
        } else if (type.equals(EnumTipoLegenda.TYPE_CLASS)) {
            enumItemLegendas.add(EnumItemLegenda.INFO_LEGENDA);
            enumItemLegendas.add(EnumItemLegenda.LUPA);
            enumItemLegendas.add(EnumItemLegenda.ROTAS);
            enumItemLegendas.add(EnumItemLegenda.EXTRATO_FINANCEIRO);
        }
        getPresenterUtil().addLegenda(enumItemLegendas.toArray(new EnumItemLegenda[]{}));
    }
}
