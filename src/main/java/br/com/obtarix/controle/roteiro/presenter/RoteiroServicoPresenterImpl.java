/*
 * Drives the route screen. adapter() shows the user's routes as horizontal tabs and refreshes the
 * client list of the selected route, the search view filters that client list, onCheckIn runs the
 * shared CoordenadasPresenter in check-in mode, and startActivity opens the execution screen for
 * the selected route client. warning() lets the user justify pending clients through two chained
 * dialogs that write one RotaJustificativa per picked client. The selected route, route client and
 * client are set from outside and kept in fields that the dialogs and the intent read. The util
 * and coordinates presenters must be set before the methods that use them run.
 */
package br.com.obtarix.controle.roteiro.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.controle.roteiro.vew.ExecucaoServicoActivity;
import br.com.obtarix.controle.roteiro.vew.RoteiroServicoActivity;
import br.com.obtarix.controle.roteiro.vew.adapter.RecyclerViewAdapterRoterioServico;
import br.com.obtarix.controle.roteiro.vew.adapter.RecyclerViewAdapterRoterioServicoCliente;
import br.com.obtarix.controle.roteiro.vew.adapter.RecyclerViewAdapterWarningTipoRota;
import br.com.obtarix.controle.roteiro.vew.adapter.RecylcerViewAdapterWarningRotaCliente;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.db.RotaJustificativa;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TipoRotaJustificativa;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusRoteiro;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter of RoteiroServicoActivity: draws the user's routes, the clients of the selected route,
 * runs the check-in at a client and opens the execution screen.
 */
public class RoteiroServicoPresenterImpl implements RoteiroServicoPresenter {

    private Context context;
    private Activity activity;
    private RecyclerView recyclerViewTab;
    private RecyclerView recyclerViewTwo;
    private SearchView searchView;
    private AppCompatTextView titulo;
    private UsuarioLogado usuarioLogado;
    private Login login;
    /**
     * adapterRS lists the routes and adapterRC lists the clients of one route. adapterRC is set
     * from outside, and until then both adapter() and the search leave the client list alone.
     */
    private RecyclerViewAdapterRoterioServico adapterRS;
    private RecyclerViewAdapterRoterioServicoCliente adapterRC;
    /**
     * Replaced each time warning() opens its dialog, so getChecked() reads the selection of the
     * current dialog only.
     */
    private RecylcerViewAdapterWarningRotaCliente adapterWarningRotaCliente;
    /**
     * The selected route, route client and client all start null. Only their setters, plus
     * httPoint for the client, change them.
     */
    private RotaUsuario rotaUsuario;
    private RotaCliente rotaCliente;
    private Cliente cliente;
    private CoordenadasPresenter presenterCoord;
    private UtilPresenter presenterUtil;
    private SpotlightPresenter spotlightPresenter;
    private OnReturnCoordenadas onCoordenadas;
    private RoteiroServicoActivity roteiroServicoActivity;
    private AreaFuncionalidade areaFuncionalidade;

    public RoteiroServicoPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public AppCompatTextView getTitulo() {
        return titulo;
    }

    @Override
    public RecyclerView getRecyclerViewTab() {
        return recyclerViewTab;
    }

    @Override
    public RecyclerView getRecyclerViewTwo() {
        return recyclerViewTwo;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public RoteiroServicoActivity getRoteiroServicoActivity() {
        return roteiroServicoActivity;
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
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public void adapter(List<RotaUsuario> list) {

        // The first call builds the route tabs; later calls (onResume) swap the items and redraw.
        if (getAdapterRS() == null) {
            // With fixed size set, the tab strip does not re-measure itself when its items change,
            // and the horizontal manager lays the routes out in a row.
            setAdapterRS(new RecyclerViewAdapterRoterioServico(this, list));
            getRecyclerViewTab().setHasFixedSize(true);
            getRecyclerViewTab().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            getRecyclerViewTab().setAdapter(getAdapterRS());
        } else {
            getAdapterRS().setItemList(list);
            getAdapterRS().notifyDataSetChanged();
        }

        // The client list of the selected route is read again, so answers given meanwhile show.
        if (getRotaUsuario() != null && getAdapterRC() != null) {
            // The reset must come before the get, or getRotaClienteList would return its earlier
            // cached list.
            getRotaUsuario().resetRotaClienteList();
            getAdapterRC().setItemList(getRotaUsuario().getRotaClienteList());
            getAdapterRC().notifyDataSetChanged();
        }

        // Set again on every call, replacing the previous listener.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters the clients of the selected route; with no route selected there is
                // nothing to filter.
                if (getAdapterRC() != null) {
                    getAdapterRC().getFilter().filter(s);
                }
                return false;
            }
        });
    }

    @Override
    public RecyclerViewAdapterRoterioServico getAdapterRS() {
        return adapterRS;
    }

    @Override
    public void setAdapterRS(RecyclerViewAdapterRoterioServico adapterRS) {
        this.adapterRS = adapterRS;
    }

    @Override
    public RecyclerViewAdapterRoterioServicoCliente getAdapterRC() {
        return adapterRC;
    }

    @Override
    public void setAdapterRC(RecyclerViewAdapterRoterioServicoCliente adapterRC) {
        this.adapterRC = adapterRC;
    }

    @Override
    public RecylcerViewAdapterWarningRotaCliente getAdapterWarningRotaCliente() {
        return adapterWarningRotaCliente;
    }

    @Override
    public void setAdapterWarningRotaCliente(RecylcerViewAdapterWarningRotaCliente adapterwarningRotaCliente) {
        this.adapterWarningRotaCliente = adapterwarningRotaCliente;
    }

    @Override
    public void view(RecyclerView recyclerViewTab, RecyclerView recyclerViewTwo, SearchView searchView, AppCompatTextView titulo) {
        this.recyclerViewTab = recyclerViewTab;
        this.recyclerViewTwo = recyclerViewTwo;
        this.searchView = searchView;
        this.titulo = titulo;
    }

    @Override
    public RotaUsuario getRotaUsuario() {
        return rotaUsuario;
    }

    @Override
    public void setRotaUsuario(RotaUsuario r) {
        this.rotaUsuario = r;
    }

    @Override
    public Cliente getCliente() {
        return cliente;
    }

    @Override
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    @Override
    public CoordenadasPresenter getCoordenadasPresenter() {
        return presenterCoord;
    }

    @Override
    public void setPresenterCoord(CoordenadasPresenter presenterCoord) {
        this.presenterCoord = presenterCoord;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setRotaCliente(RotaCliente rotaCliente) {
        this.rotaCliente = rotaCliente;
    }

    @Override
    public RotaCliente getRotaCliente() {
        return rotaCliente;
    }

    /**
     * Justifications already given for the selected client on the selected route.
     */
    @Override
    public List<RotaJustificativa> getRotaJustificativas() {
        // Without a selected route or route client the result is an empty list rather than null,
        // so callers can iterate it directly.
        if (getRotaUsuario() == null || getRotaCliente() == null) {
            return new ArrayList<>();
        }
        // Matches on the route's code, the route's user id and the client's id.
        return new RotaJustificativa().getRotaJustificativa(getRotaUsuario().getIdCodigo(), getRotaUsuario().getIdUsuario(), getRotaCliente().getIdCliente());
    }

    @Override
    public void onCheckIn() {
        // Same flow as the other check-in screens: the answer records are written by the
        // activity's onSave callback, which then opens the execution screen.
        getCoordenadasPresenter().setOnReturnCoordenadas(getOnCoordenadas());
        getCoordenadasPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
        getCoordenadasPresenter().setSubFuncionalidade(getSubFuncionalidade());
        getCoordenadasPresenter().setUsuarioLogado(getUsuarioLogado());
        getCoordenadasPresenter().setCliente(getCliente());
        // The presenter is shared with the check-out flow, so every field is set again here;
        // CHECK_IN selects the flow type.
        getCoordenadasPresenter().setTypeFlow(EnumTypeCheck.CHECK_IN.getType());

        // When isRegraInOut holds the reading is saved at once; otherwise the presenter's dialog
        // asks first.
        if (getCoordenadasPresenter().isRegraInOut()) {
            getCoordenadasPresenter().onSave();
        } else {
            getCoordenadasPresenter().dialogShow();
        }
    }

    /**
     * Opens the execution screen for the selected route client. The route client goes by its
     * local id (LONG), the client built from it by CLIENTE.
     */
    @Override
    public void startActivity() {
        Intent intent = new Intent(getContext(), ExecucaoServicoActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        // setRotaCliente must have been called before this. The local id sent here is what
        // ExecucaoServicoPresenterImpl loads in getRotaCliente, and the area travels along so that
        // screen can read it from its own intent.
        intent.putExtra(EnumKeyExtra.LONG.getValues(), getRotaCliente().getId());
        // When no client is known the CLIENTE extra is left out, and the execution screen's
        // getCliente then returns null.
        if (getCliente() != null) {
            intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), getCliente());
        }
        getActivity().startActivity(intent);
    }

    @Override
    public void toast(String msg, int duration) {
        // A duration above 2 gives a long toast. Every call in this class passes 2, so all of them
        // are short.
        Toast.makeText(getContext(), msg, duration > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setClass(RoteiroServicoActivity roteiroServicoActivity) {
        this.roteiroServicoActivity = roteiroServicoActivity;
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return onCoordenadas;
    }

    @Override
    public void setOnCoordenadas(OnReturnCoordenadas onCoordenadas) {
        this.onCoordenadas = onCoordenadas;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read once from the intent extras and cached.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // This screen has no sub-functionality.
        return null;
    }

    @Override
    public RoteiroServicoPresenter getPresenter() {
        // Returns this same instance, so code that holds the interface reaches the same state.
        return this;
    }

    @Override
    public void httPoint(DistanceTo dt) {
        // Keeps the client measured by the check-in dialog.
        if (dt != null && getCliente() == null) {
            setCliente(getCoordenadasPresenter().getCliente());
        }
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public void legend() {
        getPresenterUtil().addLegendaAction(getSpotlightPresenter(), EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA);
    }

    /**
     * Justification of unvisited clients: first the clients of the selected route with no answer
     * are picked, then the justification type and text, and one RotaJustificativa is written per
     * picked client.
     */
    @Override
    public void warning() {

        // Pending clients are read from the selected route, so nothing can be offered without one.
        if (getRotaUsuario() == null) {
            toast("Selecione uma rota.", 2);
            return;
        }

        List<RotaCliente> rotaClientes = new ArrayList<>();
        for (RotaCliente rc : getRotaUsuario().getRotaClienteList()) {
            // A route client is offered only when it has no answer on this route and
            // rc.getRotaJustificativa for the route returns true.
            if (rc.getRotaResposta(getRotaUsuario()) == null && rc.getRotaJustificativa(getRotaUsuario())) {
                rotaClientes.add(rc);
            }
        }

        if (rotaClientes.isEmpty()) {
            toast("Nenhum cliente pendente na rota.", 2);
            return;
        }

        // A new adapter is built for each dialog, so checks made in an earlier dialog are not
        // carried over.
        setAdapterWarningRotaCliente(new RecylcerViewAdapterWarningRotaCliente(getContext(), getPresenterUtil(), rotaClientes));
        getAdapterWarningRotaCliente().setOnItemSelection(new RecylcerViewAdapterWarningRotaCliente.OnItemSelection() {
            @Override
            public void onSelection(HashMap<String, RotaCliente> mChecked, RecylcerViewAdapterWarningRotaCliente adapter) {
                // Each toggle redraws every row, so the marks shown follow the adapter's mChecked
                // map.
                adapter.notifyDataSetChanged();
            }
        });

        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getAdapterWarningRotaCliente());

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title("Justificar clientes");
        // The true flag wraps the list in a scroll view, so a long list of clients still fits in
        // the dialog.
        builder.customView(recyclerView, true);
        builder.positiveText("Continuar");
        builder.negativeText("Cancelar");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // An empty selection leaves the dialog open and shows a toast.
                if (getAdapterWarningRotaCliente().getChecked().isEmpty()) {
                    toast("Selecione ao menos um cliente.", 2);
                    return;
                }
                dialog.dismiss();
                // The picked route clients are copied out of the map into a new list, so their
                // order follows the HashMap rather than the route.
                tipoJustificativa(new ArrayList<>(getAdapterWarningRotaCliente().getChecked().values()));
            }
        });
        // Builder settings take effect when show() builds the dialog, so this also covers the
        // positive handler above. Buttons no longer close the dialog, and both handlers therefore
        // dismiss it themselves.
        builder.autoDismiss(false);
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void tipoJustificativa(final List<RotaCliente> rotaClientes) {

        // The types come from the functional area read from the intent, so that extra must be
        // present.
        List<TipoRotaJustificativa> tipos = getAreaFuncionalidade().getTipoRotaJustificativa();
        // A one-element array lets the anonymous listener store the choice, because it cannot
        // reassign a captured local.
        final TipoRotaJustificativa[] selecionado = new TipoRotaJustificativa[1];

        final RecyclerViewAdapterWarningTipoRota adapterTipo = new RecyclerViewAdapterWarningTipoRota(getContext(), getPresenterUtil(), tipos);
        adapterTipo.setOnItemSelection(new RecyclerViewAdapterWarningTipoRota.OnItemSelection() {
            @Override
            public void onSelection(TipoRotaJustificativa tipoRotaJustificativa, RecyclerViewAdapterWarningTipoRota adapter) {
                // A later tap replaces the earlier choice, so only the last selected type is used.
                selecionado[0] = tipoRotaJustificativa;
                adapter.notifyDataSetChanged();
            }
        });

        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapterTipo);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title("Motivo da justificativa");
        builder.customView(recyclerView, true);
        builder.positiveText("Justificar");
        builder.negativeText("Cancelar");
        builder.autoDismiss(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (selecionado[0] == null) {
                    toast("Selecione o motivo.", 2);
                    return;
                }
                // Each picked client gets its own record with the same route, user, type and
                // PENDENTE status. Example: picking two clients with one type inserts two rows
                // that differ only in idCliente and their timestamps.
                for (RotaCliente rc : rotaClientes) {
                    RotaJustificativa rotaJustificativa = new RotaJustificativa();
                    rotaJustificativa.setAtivo(true);
                    rotaJustificativa.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
                    rotaJustificativa.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                    rotaJustificativa.setIdCliente(rc.getIdCliente());
                    rotaJustificativa.setIdRota(getRotaUsuario().getIdCodigo());
                    rotaJustificativa.setIdUsuario(getRotaUsuario().getIdUsuario());
                    rotaJustificativa.setIdStatus(selecionado[0].getIdCodigo());
                    // The stored text is the type's name; the user types no free text.
                    rotaJustificativa.setJustificativa(selecionado[0].getNome());
                    rotaJustificativa.setStatus(EnumStatusRoteiro.PENDENTE.getType());
                    rotaJustificativa.insert();
                }
                dialog.dismiss();
                // adapterRC may still be unset; when it exists, its rows are redrawn from its
                // current items.
                if (getAdapterRC() != null) {
                    getAdapterRC().notifyDataSetChanged();
                }
                toast("Justificativa registrada.", 2);
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
