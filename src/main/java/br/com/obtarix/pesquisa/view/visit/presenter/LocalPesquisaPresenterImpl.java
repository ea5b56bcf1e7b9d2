/*
 * Presents the client list for one functional area and drives the dialogs around it: sorting,
 * history lookup, client details, revisit, agenda justifications and justification photos. The
 * activity hands over its widgets through view() and its collaborators through the setters. The
 * area and flow type are read lazily from the activity's launch intent. Longer work goes to the
 * activity's task, which gets an integer first argument and runs on the AsyncTask thread pool;
 * sorting, distances, history loading and coordinate saving all take that path. The justification
 * dialogs share the agendaJustificativas list: the check callbacks rebuild it, the reason dialog
 * fills it in, and the confirm step inserts and sends it.
 */
package br.com.obtarix.pesquisa.view.visit.presenter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.view.RecyclerViewAdapterMotivoItem;
import br.com.obtarix.business.view.RecylcerViewAdapterMotivo;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AgendaJustificativa;
import br.com.obtarix.db.AgendaJustificativaImagem;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.AvaliacaoStatus;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.FlagInclusao;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.db.HistoricoAvaliacaoDetalhe;
import br.com.obtarix.db.HistoricoAvaliacaoSubDetalhe;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TipoAgendaJustificativa;
import br.com.obtarix.db.UsuarioClienteAgenda;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.estrutura.view.DialogEstruturaFragment;
import br.com.obtarix.model.StatusItem;
import br.com.obtarix.perfil.model.EnumItemMenu;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.menu.MenuPesquisaActivity;
import br.com.obtarix.pesquisa.view.visit.view.LocalPesquisaActivity;
import br.com.obtarix.pesquisa.view.visit.view.RecyclerViewAdapterGridViewPhotoAgendaJustificativa;
import br.com.obtarix.pesquisa.view.visit.view.RecyclerViewAdapterLocalPesquisa;
import br.com.obtarix.pesquisa.view.visit.view.adapter.RecyclerViewAdapterHistoricoAvaliacao;
import br.com.obtarix.ponto.view.RecyclerViewAdapterCardInfoEnvio;
import br.com.obtarix.servico.view.agenda.view.AgendaActivity;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.model.TrackerTask;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoFuncionalidade;
import br.com.obtarix.util.enums.EnumTipoHistorico;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTipoSubFuncionalidade;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.model.TypeOrderList;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.ViewTooltip;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.holder.HeaderHolder;
import br.com.obtarix.util.view.holder.IconTreeItemHolder;
import br.com.obtarix.util.view.holder.ItemHolder;
import br.com.obtarix.util.view.holder.SubHolder;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.model.LatLng;
import com.sdsmdg.tastytoast.TastyToast;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the hosting activity, its views and the helper presenters, but creates none of them.
 * view(), setClass() and the set...Presenter methods must therefore run before any method that
 * dereferences these references, or a NullPointerException follows.
 */
public class LocalPesquisaPresenterImpl implements LocalPesquisaPresenter {
    /**
     * The context serves toasts, layout managers and resources. The activity owns the dialogs and
     * supplies the launch intent read by the lazy getters.
     */
    private Context _context;
    private Activity _activity;
    /**
     * Only returned by getFragmentManager(); atualizar() shows its fragment through the activity's
     * support fragment manager instead.
     */
    private FragmentManager fragmentManager;
    private SearchView _searchView;
    private RecyclerView _recyclerView;
    private PullToRefreshView _pullToRefreshView;
    private AreaFuncionalidade areaFuncionalidade;
    private CoordenadasPresenter presenterCoord;
    private LoadObjectPresenter presenterObject;
    private OnReturnCoordenadas onCoordenadas;
    private CameraPresenter presenterCam;
    private RecylcerViewAdapterMotivo adapterMotivo;
    private RecylcerViewAdapterMotivo adapterM;
    /**
     * Last task obtained from the activity; order() and the justification photo handler overwrite
     * it each time they run.
     */
    private PesquisaTask task;
    private RecyclerViewAdapterLocalPesquisa adapter;
    private LocalPesquisaActivity superClass;
    private UtilPresenter presenterUtil;
    private Cliente cliente;
    private UsuarioLogado usuarioLogado;
    private Login login;
    private SpotlightPresenter presenterSpotlight;
    private String TAG = LocalPesquisaPresenterImpl.class.getSimpleName();
    /**
     * Flow type cached by getTypeFlow(); null until the first read.
     */
    private Integer typeFlow;
    private FileAppPresenter fileAppPresenter;
    /**
     * Client list currently bound to the adapter; replaced by adapter() and passed to the distance
     * and sort tasks.
     */
    public List<Cliente> clientes;
    private GoogleApiHelper googleApiHelper;
    /**
     * Justification entries prepared by the agenda dialogs. The check callbacks rebuild the list,
     * the reason dialog gives every entry the same type and text, and the confirm step inserts
     * them.
     */
    private List<AgendaJustificativa> agendaJustificativas = new ArrayList<>();
    private RecyclerViewAdapterMotivoItem adapterMI;
    /**
     * Stays true until the location listener registered by updateDistance() has started the
     * distance task once, so later location updates do not start it again.
     */
    private boolean isFirstLocation = true;
    /**
     * Agenda clients offered in the justification dialog; set by motivo() and iterated again by
     * the check-all handler.
     */
    private List<Cliente> clientesAgenda;

    /**
     * Stores only the three platform references; every other collaborator arrives later through
     * the setters.
     */
    public LocalPesquisaPresenterImpl(Context context, Activity activity, FragmentManager fragmentManager) {
        this._context = context;
        this._activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void view(SearchView searchView, RecyclerView recyclerView, PullToRefreshView
            pullToRefreshView) {
        this._searchView = searchView;
        this._recyclerView = recyclerView;
        this._pullToRefreshView = pullToRefreshView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public PullToRefreshView getPullToRefreshView() {
        return _pullToRefreshView;
    }

    /**
     * Always returns null here, so getTaskFragment() passes a null sub-functionality to the
     * coordinates presenter.
     */
    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        return null;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado user) {
        // Required before isUsuarioClienteAgenda(), httPoint() and the justification flow, which
        // all read the user id.
        this.usuarioLogado = user;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public Login getLogin() {
        return this.login;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public FileAppPresenter getFileAppPresenter() {
        return fileAppPresenter;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    /**
     * Must be set before updateDistance(), which reads the helper's stored location and registers
     * its listener on it.
     */
    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public void updateDistance() {
        if (getAreaFuncionalidade().getRegraArea(EnumTipoRegra
                .ORDENA_CLIENTES_POR_DISTANCIA) != null) {
            if (getGoogleApiHelper().getNLocation().getIsLocation()) {
                PesquisaTask pesquisaTask = getSuper().getTask();
                // An AsyncTask instance can be executed only once, so the task is requested from
                // the activity for this run. The thread-pool executor lets it run alongside other
                // tasks started by this presenter.
                pesquisaTask.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        154,
                        getClientes(),
                        getGoogleApiHelper().getNLocation()
                );
            } else {
                // The listener is registered only while isFirstLocation is true. After it has
                // fired once, calls made without a location register nothing.
                if (isFirstLocation) {
                    // waits for the first location fix before computing distances
                    getGoogleApiHelper().setListener(new GoogleApiHelper.ConnectionListener() {
                        // Only location changes matter here; the connection and result callbacks
                        // are intentionally empty.
                        @Override
                        public void onConnected(Bundle bundle) {
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                        }

                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                        }

                        @Override
                        public void onResultCallback(boolean isLocation) {
                        }

                        @Override
                        public void onLocationChanged(Location location) {
                            // Null locations are ignored. The task still reads the helper's stored
                            // location rather than this Location argument.
                            if (location != null) {
                                if (isFirstLocation) {
                                    PesquisaTask pesquisaTask = getSuper().getTask();
                                    pesquisaTask.executeOnExecutor(
                                            AsyncTask.THREAD_POOL_EXECUTOR,
                                            154,
                                            getClientes(),
                                            getGoogleApiHelper().getNLocation()
                                    );
                                    // Cleared right after the task starts, so the next location
                                    // change is ignored.
                                    isFirstLocation = false;
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void dialogStatus(String title, String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(message);
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void setFileAppPresenter(FileAppPresenter fileAppPresenter) {
        this.fileAppPresenter = fileAppPresenter;
    }

    @Override
    public void adapter(List<Cliente> clientes) {
        this.clientes = clientes;
        // Distance order is chosen only when the area has the distance rule; every other area
        // sorts by visit.
        if (getAreaFuncionalidade().getRegraArea(EnumTipoRegra
                .ORDENA_CLIENTES_POR_DISTANCIA) != null) {
            order(TypeOrderList.EnumType.DISTANCIA);
        } else {
            order(TypeOrderList.EnumType.VISITA_CLIENTE);
        }
        // The first call creates the adapter and configures the RecyclerView once. Later calls
        // reuse the adapter, swap in the new list and notify a full data change.
        if (getAdapter() == null) {
            setAdapter(
                    new RecyclerViewAdapterLocalPesquisa(
                            LocalPesquisaPresenterImpl.this,
                            getClientes()
                    )
            );
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(getClientes());
            getAdapter().notifyDataSetChanged();
        }
        // Each handler reads the row's StatusItem object. Maps and copy expect a Cliente; history
        // wraps that object into a KeyValuePair for each history type.
        getAdapter().setOnClickAction(new RecyclerViewAdapterLocalPesquisa.OnClickAction() {
            @Override
            public void onClickHistorico(final StatusItem status) {
                // The labels and stt are built in the same order, so the tapped position indexes
                // both: position 0 requests the observation history and position 1 the PDV
                // history.
                List<String> historicos = new ArrayList();
                historicos.add("Histórico de Observação");
                historicos.add("Histórico de PDV\'s");
                final List<StatusItem> stt = new ArrayList();
                stt.add(new StatusItem(historicos.get(0), new KeyValuePair(EnumTipoHistorico
                        .OBSERVACAO_CLIENTE, status.getObject())));
                stt.add(new StatusItem(historicos.get(1), new KeyValuePair(EnumTipoHistorico
                        .PDV_PESQUISA, status.getObject())));
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("Históricos");
                builder.items(historicos);
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence
                            text) {
                        // This local status shadows the outer parameter. Its object is the
                        // KeyValuePair built above, not the row's client.
                        StatusItem status = stt.get(position);
                        KeyValuePair<EnumTipoHistorico, Cliente> keyValuePair = (KeyValuePair)status.getObject();
                        PesquisaTask pesquisaTask = getSuper().getTask();
                        // Hands the area, the history type paired with its client, and the chosen
                        // label to the activity's task on the thread pool.
                        pesquisaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 47, getAreaFuncionalidade(), keyValuePair, status.getDescription());
                    }
                });
                builder.positiveText("Ok");
                builder.show();
            }

            @Override
            public void onClickEstrategia(final StatusItem item) {
                // No strategy data is consulted; this handler always shows the warning toast.
                toast("Não há estratégia cadastrada", TastyToast.WARNING);
            }

            @Override
            public void onClickMaps(StatusItem status) {
                Cliente cliente = (Cliente) status.getObject();
                // Opens the client's stored latitude and longitude through the util presenter's
                // geo action.
                getPresenterUtil().geoActionView(new LatLng(cliente.getLatitude(), cliente.getLongitude()));
            }

            @Override
            public void onClickCopy(StatusItem item) {
                // Copy opens the client details dialog; that dialog's neutral button performs the
                // actual clipboard copy.
                itemView(item);
            }
        });
        // Each text change filters the adapter. Returning false leaves the default handling to the
        // SearchView.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                getAdapter().getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String text) {
                return false;
            }
        });
    }

    @Override
    public void order(TypeOrderList.EnumType enumType) {
        task = getSuper().getTask();
        task.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                198,
                getLocalPesquisaPresenter(),
                enumType);
    }

    @Override
    public List<Cliente> getClientes() {
        return this.clientes;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return this.presenterSpotlight;
    }

    @Override
    public void order() {
        if (getIsClientes()) {
            TypeOrderList.Builder builderT = new TypeOrderList.Builder(getContext());
            builderT.enumTypeOrderList(
                    TypeOrderList.EnumType.NOME_CLIENTE,
                    TypeOrderList.EnumType.CODIGO_CLIENTE,
                    TypeOrderList.EnumType.VISITA_CLIENTE,
                    TypeOrderList.EnumType.PENDENTE,
                    TypeOrderList.EnumType.REALIZADO,
                    TypeOrderList.EnumType.ENVIADO,
                    TypeOrderList.EnumType.DISTANCIA
            );
            MaterialDialog.Builder builder2 = new MaterialDialog.Builder(getActivity());
            builder2.title("Ordenar");
            builder2.items(builderT.string().strings);
            // The builder travels as the dialog tag so the callback can map the tapped row back to
            // its criterion. The row index is used directly in enumTypes, so the labels must be
            // listed in the same order as enumTypes.
            builder2.tag(builderT);
            builder2.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence
                        text) {
                    TypeOrderList.Builder builderT = ((TypeOrderList.Builder) dialog.getTag());
                    LocalPesquisaPresenterImpl.this.task = getSuper().getTask();
                    // Passes the same presenter and criterion as order(enumType), but with a
                    // different leading integer.
                    task.executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR,
                            141,
                            getLocalPesquisaPresenter(),
                            builderT.enumTypes.get(which));
                }
            });
            builder2.show();
        } else {
            toast("Não há clientes", TastyToast.SUCCESS);
        }
    }

    @Override
    public LocalPesquisaPresenter getLocalPesquisaPresenter() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public RecyclerViewAdapterLocalPesquisa getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterLocalPesquisa adapter) {
        this.adapter = adapter;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (this.areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra
                    .AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public void setClass(LocalPesquisaActivity superClass) {
        this.superClass = superClass;
    }

    @Override
    public LocalPesquisaActivity getSuper() {
        return this.superClass;
    }

    @Override
    public CoordenadasPresenter getCoordenadasPresenter() {
        return this.presenterCoord;
    }

    @Override
    public OnReturnCoordenadas getOnReturnCoordenadas() {
        return this.onCoordenadas;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public void getTaskFragment() {
        getPresenterCoord().setOnReturnCoordenadas(getOnCoordenadas());
        getPresenterCoord().setAreaFuncionalidade(getAreaFuncionalidade());
        getPresenterCoord().setSubFuncionalidade(getSubFuncionalidade());
        getPresenterCoord().setUsuarioLogado(getUsuarioLogado());
        getPresenterCoord().setCliente(getCliente());
        getPresenterCoord().setTypeFlow(getTypeFlow());

        if (getPresenterCoord().isRegraInOut()) {
            getPresenterCoord().onSave();
        } else {
            getSuper().getTask().executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    15,
                    getPresenterCoord());
        }
    }

    @Override
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    @Override
    public Cliente getCliente() {
        return this.cliente;
    }

    @Override
    public Avaliacao getAvaliacao(Cliente cliente) {
        return getAreaFuncionalidade().getAvaliacao(cliente.getIdCodigo());
    }

    /**
     * Get usuário cliente in check
     *
     * @return in check
     */
    @Override
    public boolean isInCheck() {
        // Needs a client set through setCliente(). Any stored client evaluation for this area type
        // and client id makes the result true.
        AvaliacaoCliente avaliacaoCliente = AvaliacaoCliente.getCliente(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getCliente().getIdCodigo());
        if (avaliacaoCliente != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean getIsClientes() {
        // True only for a non-null, non-empty list; order() uses it to choose between the dialog
        // and the toast.
        return clientes != null && !clientes.isEmpty();
    }

    @Override
    public boolean isUsuarioClienteAgenda(Cliente cliente) {
        // Requires the logged-in user to be set. Any agenda row for that user, client and area
        // type makes the result true.
        List<UsuarioClienteAgenda> usuarioClienteAgendas = UsuarioClienteAgenda.getUsuarioClienteAgendas(getUsuarioLogado().getIdUsuario(), cliente.getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        if (!usuarioClienteAgendas.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public void startActivity() {
        // Opens the survey menu for the current area and client. The result returns to the
        // activity under request code 297.
        Intent intent = new Intent(getSuper(), MenuPesquisaActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), getCliente());
        getSuper().startActivityForResult(intent, 297);
    }

    @Override
    public void dialogInfo(String title, String message) {
        // Shows a dialog that back and outside touches cannot dismiss. It lists a single send-menu
        // card, and the given message is followed by a reminder to check send status in the side
        // menu.
        List<EnumItemMenu> itemMenus = new ArrayList<>();
        itemMenus.add(EnumItemMenu.ENVIO);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.cancelable(false);
        builder.adapter(new RecyclerViewAdapterCardInfoEnvio(itemMenus), new LinearLayoutManager(getContext()));
        builder.content(getPresenterUtil().contact(
                message,
                UtilPresenter.SPACE,
                UtilPresenter.LINE,
                UtilPresenter.LINE,
                "Sempre verifique o status do(s) envio(s) no menu lateral"
        ));
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void toast(String message, int type) {
        // Short toast whose style is chosen by the type argument.
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_SHORT, type).show();
    }

    @Override
    public void legend() {
        // Passes the spotlight presenter and this fixed set of legend entries to the util
        // presenter, which builds the legend action.
        getPresenterUtil().addLegendaAction(
                getSpotlightPresenter(),
                EnumItemLegenda.NAVEGAR,
                EnumItemLegenda.LUPA,
                EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.STATUS_PDV_PEND,
                EnumItemLegenda.STATUS_PDV_REALIZADO,
                EnumItemLegenda.STATUS_PDV_ENVIADO,
                EnumItemLegenda.HISTORICO_DE_OBSERVACAO_PDV,
                EnumItemLegenda.HISTORICO_DO_PDV,
                EnumItemLegenda.FAROL_RED_COACHING_PDV,
                EnumItemLegenda.FAROL_YELLOW_COACHING_PDV,
                EnumItemLegenda.FAROL_GREEN_COACHING_PDV,
                EnumItemLegenda.ROTAS,
                EnumItemLegenda.STATUS_COACHING_NEXT,
                EnumItemLegenda.ITEM_SELECAO,
                EnumItemLegenda.AGENDA,
                EnumItemLegenda.TODOS,
                EnumItemLegenda.CANCELADO,
                EnumItemLegenda.ATUALIZAR_ESTRUTURA,
                EnumItemLegenda.VISITA_NAO_REALIZADA,
                EnumItemLegenda.AGENDAMENTO
        );
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public LoadObjectPresenter getPresenterObject() {
        return this.presenterObject;
    }

    @Override
    public CoordenadasPresenter getPresenterCoord() {
        return this.presenterCoord;
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return this.onCoordenadas;
    }

    @Override
    public Integer getTypeFlow() {
        // Read once from the intent with 0 as the default, so after the first call the value is
        // never null.
        if (typeFlow == null) {
            typeFlow = _activity.getIntent().getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0);
        }
        return typeFlow;
    }

    @Override
    public CameraPresenter getPresenterCam() {
        return this.presenterCam;
    }

    @Override
    public void historicos(List<HistoricoAvaliacao>
                                   historicoAvaliacaos, KeyValuePair<EnumTipoHistorico, Cliente> keyValuePair) {
        // Shows the given histories in a dialog titled with the pair's client name; the positive
        // button closes it.
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        final RecyclerViewAdapterHistoricoAvaliacao historicoRecyclerView = new RecyclerViewAdapterHistoricoAvaliacao
                (LocalPesquisaPresenterImpl.this, historicoAvaliacaos);
        builder.title(keyValuePair.getValue().getNome());
        builder.adapter(historicoRecyclerView, new LinearLayoutManager(getContext()));
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(
                    @NonNull MaterialDialog
                            dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        final MaterialDialog materialDialog = builder.build();
        materialDialog.show();
    }

    @Override
    public void httPoint(DistanceTo distance, IAsyncTaskRunner onFragmentNotifier) {
        try {
            // Builds a JSON report of the point from the ids, location type, coordinates and
            // device details, using the key names held by DistanceTo. A tracker task then sends it
            // with its progress bar hidden.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(distance.ID_EMPRESA, getUsuarioLogado().getIdEmpresa());
            jsonObject.put(distance.ID_USUARIO, getUsuarioLogado().getIdUsuario());
            jsonObject.put(distance.ID_CLIENTE, getCliente().getIdCodigo());
            jsonObject.put(distance.ID_TIPO_LOCALIZACAO, distance.getTipoLocal());
            jsonObject.put(distance.ID_TIPO_FUNCIONALIDADE, getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            jsonObject.put(distance.LATITUDE, distance.getLatitude());
            jsonObject.put(distance.LONGITUDE, distance.getLongitude());
            // Accuracy, speed, altitude and time are added only when the point carries a Location;
            // without one, those keys are absent.
            if (distance.getLocation() != null) {
                jsonObject.put(distance.PRECISAO, distance.getLocation().getAccuracy());
                jsonObject.put(distance.VELOCIDADE, getPresenterUtil().speed(distance.getLocation().getSpeed()));
                jsonObject.put(distance.ALTITUDE, distance.getLocation().getAltitude());
                jsonObject.put(distance.TEMPO, getPresenterUtil().getSimpleDateFormatISO());
            }
            jsonObject.put(distance.STATUS_BATERIA, getPresenterUtil().getBatteryManager());
            jsonObject.put(distance.STATUS_REDE, getPresenterUtil().getCheckNetworkStatus().getMensagem());
            jsonObject.put(distance.NUMERO_TELEFONE, getPresenterUtil().getNumberPhone());
            // Reads indexes 0 and 1 of the util presenter's array. If either is missing,
            // JSONArray.get throws, the catch ends the method, and no report is sent.
            jsonObject.put(distance.IMEI_PRIMARIO, getPresenterUtil().getJsonArray().get(0));
            jsonObject.put(distance.IMEI_SECUNDARIO, getPresenterUtil().getJsonArray().get(1));
            jsonObject.put(distance.NOME_EQUIPAMENTO, getPresenterUtil().getNomeEquipamento());
            jsonObject.put(distance.GPS_ATIVO, getPresenterUtil().isGPSNetwork());
            jsonObject.put(distance.IDIOMA, getPresenterUtil().getCurrentLocale().toString());
            jsonObject.put(distance.GUID, getPresenterUtil().getGUID());

            // The notifier reports to the given runner; hiding its progress keeps the send out of
            // view.
            ProgressBarAsyncNotifier notifier = new ProgressBarAsyncNotifier(onFragmentNotifier, "Envio", "enviando...");
            notifier.setIsVisibleProgress(false);

            TrackerTask task = new TrackerTask(notifier);
            // Runs on the thread pool with the serialized JSON string as its payload.
            task.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR,
                    328,
                    jsonObject.toString()
            );
        } catch (Exception e) {
        }

    }

    @Override
    public void dialogAvaliacaoCliente(List<AvaliacaoCliente> avaliacaoClientes) {
        // Lists the names of the given clients under a message asking the user to check out of
        // them before serving a new client.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Regra");
        builder.content("Para realizar atendimento ao novo cliente, realize o check-out no(s) " +
                "cliente(s) abaixo.");
        builder.items(itens(avaliacaoClientes));
        builder.positiveText("Ok");
        builder.show();
    }

    /**
     * Maps each client evaluation to its client's name, keeping order; an empty input gives an
     * empty list.
     */
    private List<String> itens(List<AvaliacaoCliente> clientes) {
        List<String> aux = new ArrayList<>();
        for (AvaliacaoCliente avaliacaoCliente : clientes) {
            aux.add(avaliacaoCliente.getCliente().getNome());
        }
        return aux;
    }

    @Override
    public void itemView(StatusItem item) {
        Cliente cliente = (Cliente) item.getObject();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Dados do Cliente");

        // An empty razão social is shown as '-', and a null or empty network uses the default
        // hyphen resource; all other fields are shown as stored.
        final CharSequence content = getPresenterUtil().contact(
                getPresenterUtil().messageStyle("Nome Fantasia: ", Color.BLACK, 0, 0.9F),
                getPresenterUtil().messageStyle(cliente.getNome(), Color.GRAY, 0, 0.9F),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle(
                        "Razão Social: ", Color.BLACK, 0, 0.9F),
                getPresenterUtil().messageStyle(cliente.getRazaoSocial().isEmpty() ? "-" :
                        cliente.getRazaoSocial(), Color.GRAY, 0, 0.9F),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Codigo: ", Color.BLACK, 0, 0.9F),
                getPresenterUtil().messageStyle(cliente.getCodigo(), Color.GRAY, 0, 0.9F),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("CNPJ: ", Color.BLACK, 0, 0.9F),
                getPresenterUtil().messageStyle(cliente.getCnpj(), Color.GRAY, 0, 0.9F),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Rede: ", Color.BLACK, 0, 0.9F),
                getPresenterUtil().messageStyle(cliente.getRede() != null && !cliente.getRede().isEmpty() ? cliente.getRede() : getContext().getString(R.string.default_hifen), Color.GRAY, 0, 0.9F),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Endereço: ", Color.BLACK, 0, 0.9F),
                getPresenterUtil().messageStyle(cliente.getEndreco(), Color.GRAY, 0, 0.9F),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Coordenadas: ", Color.BLACK, 0, 0.9F),
                getPresenterUtil().messageStyle(cliente.getCoordenadas(), Color.GRAY, 0, 0.9F)
        );

        builder.content(content);
        builder.positiveText("Ok");
        // A one-character white label leaves room for the copy icon that is added once the dialog
        // is shown.
        builder.neutralText(".");
        builder.neutralColor(Color.WHITE);
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Copies the same styled content shown in the dialog to the clipboard as plain
                // text.
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Dados do Cliente Copiado", content);
                clipboard.setPrimaryClip(clip);
            }
        });
        // The action button exists only after the dialog is built, so the icon is applied to the
        // shown dialog.
        MaterialDialog materialDialog = builder.show();
        MDButton valueB = materialDialog.getActionButton(DialogAction.NEUTRAL);
        valueB.setCompoundDrawablesWithIntrinsicBounds(
                getPresenterUtil().getDrawable(R.drawable.ic_content_copy_black_24dp), null, null,
                null);
    }

    @Override
    public Regra getRegra(EnumTipoRegra tipoRegra) {
        return Regra.getRegra(tipoRegra.getType());
    }

    @Override
    public void motivo(List<Cliente> cliAgenda) {
        // Kept in a field because the check-all handler iterates this filtered list later.
        this.clientesAgenda = getAreaFuncionalidade().getAgendaClienteList(cliAgenda);
        if (!this.clientesAgenda.isEmpty()) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("Cliente Agenda");

            builder.customView(R.layout.dialog_motivo, false);
            // Auto-dismiss is off, so each button closes the dialog itself. The positive button
            // does so only when the reason dialog is about to open.
            builder.autoDismiss(false);
            builder.negativeText("Sair");
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            builder.positiveText("Justificativa");
            builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
            builder.btnSelector(R.drawable.selector_shape_green, DialogAction.POSITIVE);
            builder.negativeColor(Color.WHITE);
            builder.positiveColor(Color.WHITE);
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Requires at least one checked client. If no reason types exist at all,
                    // nothing happens and the dialog stays open.
                    if (!adapterMotivo.getChecked().isEmpty()) {
                        final List<TipoAgendaJustificativa> tipoAgendaJustificativas =
                                new TipoAgendaJustificativa().getTipoAgendaJustificativas();
                        if (!tipoAgendaJustificativas.isEmpty()) {
                            final MaterialDialog.Builder builderM = new MaterialDialog.Builder(getActivity());
                            builderM.customView(R.layout.dialog_motivo_item, false);
                            builderM.title("Justificativa");

                            // Built before showing so that its custom view exists for the
                            // findViewById calls below.
                            final MaterialDialog dialogMotivo = builderM.build();

                            final ListView _listView = (ListView) dialogMotivo.findViewById(R.id.dialog_motivo_item_justificativa_list_view_motivo);
                            final AppCompatImageView _justificativa_app_compat_image_view = (AppCompatImageView) dialogMotivo.findViewById(R.id.dialog_motivo_item_app_compat_image_view_justificativa);
                            final LinearLayout _justificativa_ll = (LinearLayout) dialogMotivo.findViewById(R.id.dialog_motivo_item_justificativa_ll);
                            final AppCompatImageView _app_compat_image_view_justificativa_foto = (AppCompatImageView) dialogMotivo.findViewById(R.id.dialog_motivo_item_app_compat_image_view_justificativa_foto);
                            final LinearLayout _justificativa_foto_ll = (LinearLayout) dialogMotivo.findViewById(R.id.dialog_motivo_item_justificativa_foto_ll);
                            FloatingActionLayout _floatingAction = (FloatingActionLayout) dialogMotivo.findViewById(R.id.dialog_motivo_item_justificativa_envio);
                            _floatingAction.setColorNormal(getLogin().primary());
                            _floatingAction.setColorPressed(getLogin().primaryDark());
                            // The reason dialog travels in the button's tag so the confirm step
                            // can close it.
                            _floatingAction.setTag(dialogMotivo);
                            _floatingAction.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MaterialDialog tag = (MaterialDialog) v.getTag();
                                    // Only the first entry is checked; this is enough because
                                    // every handler in this flow writes the same type and text to
                                    // all entries. With no entries, both flags are false and the
                                    // warning toast is shown.
                                    boolean isTipoJustificativa = agendaJustificativas.isEmpty() ? false : agendaJustificativas.get(0).getIdTipoAgendaJustificativa() != null;
                                    boolean isJustificativa = agendaJustificativas.isEmpty() ? false : agendaJustificativas.get(0).getJustificativa() != null;

                                    if (isTipoJustificativa && isJustificativa) {
                                        MaterialDialog.Builder builderF = new MaterialDialog.Builder(getActivity());
                                        builderF.title("Justificativa");
                                        builderF.content("Desejá enviar a justificativa");
                                        builderF.tag(tag);
                                        builderF.autoDismiss(false);
                                        builderF.cancelable(false);
                                        builderF.positiveText("Ok");
                                        builderF.negativeText("Sair");
                                        builderF.onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // Inserts each entry, then starts a send task with
                                                // execute, which uses the serial executor. An
                                                // exception from any of these steps is caught, and
                                                // the dialogs below are closed either way.
                                                try {
                                                    for (AgendaJustificativa agendaJustificativa : agendaJustificativas) {
                                                        agendaJustificativa.insert();
                                                    }
                                                    EnvioTask envioTask = new EnvioTask(new ProgressBarAsyncNotifier(getSuper(), "Envio", "enviando..."));
                                                    envioTask.execute(Integer.valueOf(123));

                                                } catch (Exception e) {

                                                }
                                                // Closes the reason dialog taken from the tag, then
                                                // this confirmation, then refreshes the main client
                                                // list.
                                                MaterialDialog tagDialog = (MaterialDialog) dialog.getTag();
                                                if (tagDialog != null) {
                                                    tagDialog.dismiss();
                                                }
                                                dialog.dismiss();

                                                if (adapter != null) {
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }
                                        });
                                        builderF.onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builderF.show();
                                    } else {
                                        toast("Não há \"Justificativa\" ou \"Observação\".", TastyToast.WARNING);
                                    }
                                }
                            });
                            _justificativa_ll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The input is prefilled with the first entry's text, or left
                                    // empty when there are no entries. Accepted text of 1 to 10000
                                    // characters is written to every entry.
                                    final String justificativa = !agendaJustificativas.isEmpty() ?
                                            agendaJustificativas.get(0).getJustificativa() : "";
                                    MaterialDialog.Builder builderJ = new MaterialDialog.Builder
                                            (getActivity());
                                    builderJ.title("Justificativa");
                                    builderJ.inputRange(1, 10000);
                                    builderJ.input("Detalhe sua justificativa", justificativa, new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                            for (AgendaJustificativa agendaJustificativa : agendaJustificativas) {
                                                agendaJustificativa.setJustificativa(input.toString());
                                            }
                                        }
                                    });
                                    builderJ.show();
                                }
                            });
                            _justificativa_foto_ll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Collects distinct non-null agenda and reason-type ids. For
                                    // example, three entries sharing agenda 5 and type 2 give
                                    // agendaIds [5] and tipoAgendaIds [2].
                                    final List<Integer> agendaIds = new ArrayList<>();
                                    final List<Integer> tipoAgendaIds = new ArrayList<>();
                                    for (AgendaJustificativa agendaJustificativa : agendaJustificativas) {
                                        if (agendaJustificativa.getIdAgenda() != null && !agendaIds.contains(agendaJustificativa.getIdAgenda())) {
                                            agendaIds.add(agendaJustificativa.getIdAgenda());
                                        }
                                        if (agendaJustificativa.getIdTipoAgendaJustificativa() != null && !tipoAgendaIds.contains(agendaJustificativa.getIdTipoAgendaJustificativa())) {
                                            tipoAgendaIds.add(agendaJustificativa.getIdTipoAgendaJustificativa());
                                        }
                                    }
                                    // Photos require a chosen reason type. The task receives the
                                    // user id, area type and agenda ids, and execute runs it on
                                    // the serial executor.
                                    if (!tipoAgendaIds.isEmpty()) {
                                        task = getSuper().getTask();
                                        task.execute(Integer.valueOf(121), getUsuarioLogado().getIdUsuario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), agendaIds);
                                    } else {
                                        toast("Escolha um motivo.", TastyToast.INFO);
                                    }
                                }
                            });

                            // Reason types are listed in single-choice mode with a footer built by
                            // BottomPaddingDecoration with 180; choosing one writes its id to
                            // every entry.
                            final RecyclerViewAdapterMotivoItem motivoItem = new RecyclerViewAdapterMotivoItem(getContext(), getPresenterUtil(), tipoAgendaJustificativas);
                            BottomPaddingDecoration bottomPaddingDecoration = new BottomPaddingDecoration(getContext(), 180);
                            _listView.addFooterView(bottomPaddingDecoration.addFooterView());
                            _listView.setDivider(null);
                            _listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                            _listView.setAdapter(motivoItem);
                            motivoItem.setOnItemSelection(new RecyclerViewAdapterMotivoItem.OnItemSelection() {
                                @Override
                                public void onSelection(Object object) {
                                    final TipoAgendaJustificativa tipoAgendaJustificativa = (TipoAgendaJustificativa) object;
                                    for (AgendaJustificativa agendaJustificativa : agendaJustificativas) {
                                        agendaJustificativa.setIdTipoAgendaJustificativa(tipoAgendaJustificativa.getIdCodigo());
                                    }
                                }
                            });
                            // The client dialog closes only now, immediately before the reason
                            // dialog opens.
                            dialog.dismiss();
                            dialogMotivo.show();
                        }
                    } else {
                        toast("Cliente não selecionado.", TastyToast.WARNING);
                    }
                }
            });

            // Built before showing so that the custom view's search field, list and check-all icon
            // can be wired below.
            MaterialDialog dialog = builder.build();

            final SearchView searchViewMotivo = (SearchView) dialog.findViewById(R.id.dialog_motivo_search_view);
            final RecyclerView recyclerViewMotivo = (RecyclerView) dialog.findViewById(R.id.dialog_motivo_recycler_view);
            final AppCompatImageView _check_all = (AppCompatImageView) dialog.findViewById(R.id.dialog_motivo_check_all_app_compat_image_view);

            // Kept in a field because the positive callback reads this adapter's checked map.
            this.adapterMotivo = new RecylcerViewAdapterMotivo(getContext(), getPresenterUtil(), this.clientesAgenda);
            recyclerViewMotivo.setHasFixedSize(true);
            recyclerViewMotivo.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewMotivo.setItemAnimator(new DefaultItemAnimator());
            recyclerViewMotivo.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            recyclerViewMotivo.setAdapter(adapterMotivo);
            searchViewMotivo.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    adapterMotivo.getFilter().filter(s);
                    return false;
                }
            });
            adapterMotivo.setOnItemSelection(new RecylcerViewAdapterMotivo.OnItemSelection() {
                @Override
                public void onSelection(Object object) {
                    // The callback delivers the checked map keyed by client id string. Entries are
                    // recreated from scratch, so any type or text set earlier is dropped.
                    HashMap<String, Cliente> mChecked = (HashMap<String, Cliente>) object;
                    agendaJustificativas.clear();
                    for (Map.Entry<String, Cliente> clienteMap : mChecked.entrySet()) {
                        Cliente cliente = clienteMap.getValue();
                        AgendaJustificativa agendaJustificativa = new AgendaJustificativa();
                        // Each new entry starts active, stamped with the current time, with no id,
                        // reason type or text, and with the not-sent status.
                        agendaJustificativa.setAtivo(true);
                        agendaJustificativa.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                        agendaJustificativa.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
                        agendaJustificativa.setIdCodigo(null);
                        agendaJustificativa.setIdAgenda(cliente.getAgendaId(getUsuarioLogado().getIdUsuario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
                        agendaJustificativa.setIdCliente(cliente.getIdCodigo());
                        agendaJustificativa.setIdJsonRetorno(null);
                        agendaJustificativa.setIdTipoAgendaJustificativa(null);
                        agendaJustificativa.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                        agendaJustificativa.setIdUsuario(getUsuarioLogado().getIdUsuario());
                        agendaJustificativa.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                        agendaJustificativa.setJustificativa(null);
                        agendaJustificativa.setIdUsuarioLogado(getUsuarioLogado().getIdUsuario());
                        agendaJustificativas.add(agendaJustificativa);
                    }
                    adapterMotivo.notifyDataSetChanged();
                }
            });
            _check_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the selection: if any client is checked, all are unchecked;
                    // otherwise every agenda client is checked under its id string.
                    if (!adapterMotivo.getChecked().isEmpty()) {
                        adapterMotivo.getChecked().clear();
                        adapterMotivo.notifyDataSetChanged();
                    } else {
                        adapterMotivo.getChecked().clear();
                        for (Cliente cliente : clientesAgenda) {
                            adapterMotivo.getChecked().put(cliente.getIdCodigo().toString(), cliente);
                            adapterMotivo.notifyDataSetChanged();
                        }
                    }
                    // Once every client is checked, one entry per agenda client is rebuilt with
                    // the same defaults as in the selection callback.
                    if (!adapterMotivo.getChecked().isEmpty()) {
                        agendaJustificativas.clear();
                        for (Cliente cliente : clientesAgenda) {
                            AgendaJustificativa agendaJustificativa = new AgendaJustificativa();
                            agendaJustificativa.setAtivo(true);
                            agendaJustificativa.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                            agendaJustificativa.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
                            agendaJustificativa.setIdCodigo(null);
                            agendaJustificativa.setIdAgenda(cliente.getAgendaId(getUsuarioLogado().getIdUsuario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
                            agendaJustificativa.setIdCliente(cliente.getIdCodigo());
                            agendaJustificativa.setIdJsonRetorno(null);
                            agendaJustificativa.setIdTipoAgendaJustificativa(null);
                            agendaJustificativa.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                            agendaJustificativa.setIdUsuario(getUsuarioLogado().getIdUsuario());
                            agendaJustificativa.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                            agendaJustificativa.setJustificativa(null);
                            agendaJustificativa.setIdUsuarioLogado(getUsuarioLogado().getIdUsuario());
                            agendaJustificativas.add(agendaJustificativa);
                        }
                    }
                }
            });
            dialog.show();
        } else {
            // Shown when the area returns no agenda clients for the given list.
            toast("Não há agenda ou já está preenchido.", TastyToast.INFO);
        }
    }

    @Override
    public void dialogGridPhotoJustificativa(final List<AgendaJustificativaImagem>
                                                     agendaJustificativaImagems) {
        final RecyclerViewAdapterGridViewPhotoAgendaJustificativa gridViewPhoto = new RecyclerViewAdapterGridViewPhotoAgendaJustificativa
                (getContext(), agendaJustificativaImagems, getPresenterUtil());

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto));
        builder.negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair));
        builder.neutralText(".");
        builder.neutralColor(getPresenterUtil().getColor(R.color.white));
        builder.adapter(gridViewPhoto, new GridLayoutManager(getActivity(), 2));
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The photo count is limited only by an active per-option image rule for this
                // area. With a maximum of 3, two photos still allow the camera, while three show
                // the warning. Without the rule, or with it inactive, the camera is always
                // requested.
                Regra regra = new Regra().getRegraId(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                        EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType());

                if (regra != null && regra.getAtivo()) {
                    int quantity = agendaJustificativaImagems.size();
                    int max = regra.getMaximo();
                    if (quantity < max) {
                        getPresenterCam().permissionCamera();
                    } else {
                        toast("Não é permitido adicionar mais fotos.", TastyToast.WARNING);
                    }
                } else {
                    getPresenterCam().permissionCamera();
                }
                // Auto-dismiss is off, so the dialog is closed here whatever the outcome.
                dialog.dismiss();
            }
        });
        builder.autoDismiss(false);

        final MaterialDialog dialog = builder.show();

        final MDButton valueB = dialog.getActionButton(DialogAction.NEUTRAL);
        valueB.setCompoundDrawablesWithIntrinsicBounds(
                getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), null, null,
                null);

        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhotoAgendaJustificativa.OnItemSelection() {
            @Override
            public void onSelection(AgendaJustificativaImagem item) {
                // Deletes the stored image, then closes the dialog instead of refreshing the grid.
                item.delete();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void dialogJ(TreatmentObtarix treatmentObtarix) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getSuper());
        builder.title("Status");
        builder.content(treatmentObtarix.getMensagem());
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        // Skips showing while the activity is finishing, since a dialog cannot attach to a window
        // that is being torn down.
        if (!getActivity().isFinishing()) {
            builder.show();
        }
    }

    @Override
    public void atualizar() {
        DialogEstruturaFragment dialog = DialogEstruturaFragment.newInstance();
        dialog.show(getSuper().getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void setCoordenadasPresenter(CoordenadasPresenter presenter) {
        this.presenterCoord = presenter;
    }

    @Override
    public void setCameraPresenter(CameraPresenter camera) {
        this.presenterCam = camera;
    }

    @Override
    public void setUtilPresenter(UtilPresenter util) {
        this.presenterUtil = util;
    }

    @Override
    public void setLoadObjectPresenter(LoadObjectPresenter object) {
        this.presenterObject = object;
    }

    @Override
    public void setOnCoordenadas(OnReturnCoordenadas onCoordenadas) {
        this.onCoordenadas = onCoordenadas;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.presenterSpotlight = spotlightPresenter;
    }

    @Override
    public void agenda() {
        Intent intent = new Intent(getContext(), AgendaActivity.class);
        intent.putExtra(
                EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(),
                getAreaFuncionalidade().getIdTipoAreaFuncionalidade(EnumTipoFuncionalidade.AGENDA.getType()) != null ?
                        getAreaFuncionalidade().getIdTipoAreaFuncionalidade(EnumTipoFuncionalidade.AGENDA.getType()) :
                        getAreaFuncionalidade()
        );
        intent.putExtra(
                EnumKeyExtra.FUNCIONALIDADE.getValues(),
                getAreaFuncionalidade()
        );
        // Started from the stored context, without waiting for a result.
        getContext().startActivity(intent);
    }

    @Override
    public void revisita(Cliente cliente) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Revisita");
        builder.content("Desejá realizar a revisita?");
        builder.tag(cliente);
        builder.positiveText("Sim");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Cliente c = (Cliente) dialog.getTag();
                // Deletes children before their parents: the questionnaires, then for each client
                // evaluation its questionnaire items, questionnaires and images, then the
                // indicator images, and finally the evaluation itself.
                Avaliacao avaliacao = c.getAvaliacao(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                if (avaliacao != null) {
                    List<AvaliacaoQuestionario> avaliacaoQuestionarioList = avaliacao.getAvaliacaoQuestionarioList();
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarioList) {
                        avaliacaoQuestionario.delete();
                    }
                    List<AvaliacaoCliente> avaliacaoClientes = avaliacao.getAvaliacaoClienteList();
                    for (AvaliacaoCliente avaliacaoCliente : avaliacaoClientes) {
                        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoCliente.getAvaliacaoClienteQuestionarioList()) {
                            for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList()) {
                                avaliacaoClienteQuestionarioItem.delete();
                            }
                            avaliacaoClienteQuestionario.delete();
                        }
                        List<AvaliacaoImagem> avaliacaoImagems = avaliacaoCliente.getAvaliacaoImagemList();
                        for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
                            avaliacaoImagem.delete();
                        }
                        avaliacaoCliente.delete();
                    }
                    List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = avaliacao.getListImagemFuncionalidadeIndicador(getAreaFuncionalidade());
                    for (ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador : imagemFuncionalidadeIndicadors) {
                        imagemFuncionalidadeIndicador.delete();
                    }
                    avaliacao.delete();
                }
                // Runs whether or not an evaluation existed: first the activity's task step, then
                // the coordinate save through getTaskFragment().
                getSuper().task();
                getTaskFragment();
            }
        });
        builder.negativeText("Não");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void deleteStatus(Cliente cliente) {
        List<AvaliacaoStatus> avaliacaoStatuses = cliente.getAvaliacaoStatus(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        for (AvaliacaoStatus avaliacaoStatus : avaliacaoStatuses) {
            avaliacaoStatus.delete();
        }
    }

    @Override
    public void subIcon(List<SubFuncionalidade> subFuncionalidades) {
        if (!subFuncionalidades.isEmpty()) {
            for (SubFuncionalidade subFuncionalidade : subFuncionalidades) {

                EnumTipoSubFuncionalidade tipoSubFuncionalidade = EnumTipoSubFuncionalidade.types(subFuncionalidade.getIdTipoSubFuncionalidade());

                if (tipoSubFuncionalidade != null) {
                    switch (tipoSubFuncionalidade) {
                        case ORDEM_ICON:
                            getSuper().getStatusRLOne().setVisibility(View.VISIBLE);
                            break;
                        case ATUALIZAR_ICON:
                            getSuper().getStatusRLTwo().setVisibility(View.VISIBLE);
                            // The update icon also gets the agenda-update tooltip when the area's
                            // agenda inclusion flag is set.
                            FlagInclusao flagInclusao = getAreaFuncionalidade().getFlagInclusao(EnumTipoFuncionalidade.AGENDA.getType());
                            if (flagInclusao != null && flagInclusao.getFlagInclusao()) {
                                tooltip(getSuper().getStatusRLTwo());
                            }
                            break;
                        case MOTIVO_ICON:
                            getSuper().getStatusRLThree().setVisibility(View.VISIBLE);
                            break;
                        case AGENDA_ICON:
                            getSuper().getStatusRLFor().setVisibility(View.VISIBLE);
                            break;
                        case INFO_ICON:
                            getSuper().getStatusRLFive().setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void tooltip(View view) {
        ViewTooltip viewTooltip = ViewTooltip.on(getActivity(), view);
        viewTooltip.customView(getPresenterUtil().layoutInflater(R.layout.layout_tooltip_info));
        viewTooltip.autoHide(true, 9000L);
        viewTooltip.color(getPresenterUtil().getColor(R.color.yellow_600));
        viewTooltip.position(ViewTooltip.Position.BOTTOM);
        View view1 = viewTooltip.show();

        final AppCompatTextView textView = (AppCompatTextView) view1.findViewById(R.id.layout_tooltip_app_compat_text_view_info);
        textView.setText("Necessário realizar a atualização da sua agenda!");

    }

    @Override
    public List<AgendaJustificativa> getAgendaJustificativas() {
        return agendaJustificativas;
    }

    @Override
    public AndroidTreeView treeNode(List<HistoricoAvaliacao> historicoAvaliacaos) {
        TreeNode root = TreeNode.root();
        for (HistoricoAvaliacao historicoAvaliacao : historicoAvaliacaos) {
            TreeNode treeNodeH = new TreeNode(new IconTreeItemHolder.IconTreeItem(historicoAvaliacao)).setViewHolder(new ItemHolder(getActivity()));
            for (HistoricoAvaliacaoDetalhe historicoAvaliacaoDetalhe : historicoAvaliacao.getHistoricoAvaliacaoDetalheList()) {
                TreeNode treeNodeS = new TreeNode(new IconTreeItemHolder.IconTreeItem(historicoAvaliacaoDetalhe)).setViewHolder(new HeaderHolder(getActivity()));
                for (HistoricoAvaliacaoSubDetalhe historicoAvaliacaoSubDetalhe : historicoAvaliacaoDetalhe.getHistoricoAvaliacaoSubDetalheList()) {
                    TreeNode treeNodeD = new TreeNode(new SubHolder.SocialItem(historicoAvaliacaoSubDetalhe)).setViewHolder(new SubHolder(getActivity()));
                    treeNodeS.addChildren(treeNodeD);
                }
                treeNodeH.addChildren(treeNodeS);
            }
            root.addChildren(treeNodeH);
        }
        AndroidTreeView tView = new AndroidTreeView(getActivity(), root);
        tView.setDefaultAnimation(true);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleDivided, true);
        return tView;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
