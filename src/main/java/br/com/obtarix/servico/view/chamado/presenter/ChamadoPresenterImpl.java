/*
 * Implements the call-list presenter, which holds the screen's views, helpers and data and carries
 * the behaviour behind the screen's buttons. The hosting activity fills the fields through
 * setters, then passes each fetched list to adapter, which builds the RecyclerView adapter once
 * and afterwards only swaps its items. Item taps and newCalled both launch ChamadoMensagemActivity
 * with the functional area and the isNewCalled flag, and a tapped call also carries the Chamado
 * itself. order shows a dialog whose choice sorts the stored list in place and pushes it back to
 * the adapter.
 */
package br.com.obtarix.servico.view.chamado.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Chamado;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.servico.view.chamado.view.ChamadoActivity;
import br.com.obtarix.servico.view.chamado.view.ChamadoMensagemActivity;
import br.com.obtarix.servico.view.chamado.view.adapter.RecyclerViewAdapterChamados;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChamadoPresenterImpl implements ChamadoPresenter{

    private Context _context;
    private Activity _activity;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private AreaFuncionalidade areaFuncionalidade;
    private RecyclerViewAdapterChamados adapter;
    private SpotlightPresenter presenterSpotlight;
    private UtilPresenter presenterUtil;
    /**
     * Boxed flag read back by getIsNewCalled; it is set just before each launch of the message
     * screen so the extra reflects the current mode.
     */
    private Boolean isNewCalled;
    private UsuarioLogado usuarioLogado;
    private ChamadoActivity chamadoActivity;
    private Login login;
    /**
     * Same list instance the activity passed to setListChamados; orderList sorts this object
     * directly.
     */
    private List<Chamado> chamados;


    public ChamadoPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public Activity getActivity() {
        return this._activity;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public SearchView getSearchView() {
        return this.searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read lazily from the launching Intent and cached; if the extra is absent the field stays
        // null and the Intent is read again on the next call.
        if (this.areaFuncionalidade == null) {
            this.areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return this.areaFuncionalidade;
    }

    @Override
    public void adapter(List<Chamado> chamados) {
        // The first call builds the adapter and configures the RecyclerView once, and view must
        // already have been called or getRecyclerView returns null here. Later calls, such as
        // after a refresh, keep the same adapter and only replace its items, so the layout manager
        // and decoration are not added twice.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterChamados(this, chamados));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(chamados);
            getAdapter().notifyDataSetChanged();
        }

        // The tap listener and the search listener are installed on every call to adapter, not
        // only the first.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterChamados.OnItemSelection() {
            @Override
            public void onSelection(Object o) {

                Chamado chamado = (Chamado) o;
                // Marks this launch as opening an existing call; the flag is written to the field
                // first and then read back into the extra.
                setIsNewCalled(false);
                Intent intent = new Intent(getActivity(), ChamadoMensagemActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), getIsNewCalled());
                intent.putExtra(EnumKeyExtra.CHAMADO.getValues(), chamado);
                getActivity().startActivity(intent);
            }
        });

        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView run its default submit action; filtering
                // already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke re-filters the adapter's items with the full current text.
                getAdapter().getFilter().filter(newText);
                return false;
            }
        });
    }

    @Override
    public void setAdapter(RecyclerViewAdapterChamados adapterChamados) {
        this.adapter = adapterChamados;
    }

    @Override
    public Chamado getChamado() {
        return null;
    }

    @Override
    public List<Chamado> getChamadoList() {
        return this.chamados;
    }

    @Override
    public void setListChamados(List<Chamado> chamados) {
        this.chamados = chamados;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.presenterSpotlight = spotlightPresenter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void newCalled() {
        // New-call mode: unlike an item tap, no Chamado extra is added, only the area and the true
        // flag.
        setIsNewCalled(true);
        Intent intent = new Intent(getActivity(), ChamadoMensagemActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), getIsNewCalled());
        getActivity().startActivity(intent);
    }

    @Override
    public void setIsNewCalled(Boolean newCalled) {
        this.isNewCalled = newCalled;
    }

    @Override
    public boolean getIsNewCalled() {
        // Auto-unboxes the Boolean, so setIsNewCalled must have stored a value first; both launch
        // paths do this before reading it.
        return this.isNewCalled;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public Login getLogin() {
        return this.login;
    }

    @Override
    public void setClass(ChamadoActivity chamadoActivity) {
        this.chamadoActivity = chamadoActivity;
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
    public ChamadoActivity getChamadoActivity() {
        return this.chamadoActivity;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public RecyclerViewAdapterChamados getAdapter() {
        return this.adapter;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return this.presenterSpotlight;
    }

    @Override
    public void toast(String message, int status) {
        // status is a TastyToast type such as SUCCESS or WARNING, which picks the toast's style;
        // the duration is always long.
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void legend() {
        // Delegates to the util presenter, handing it the spotlight presenter and seven legend
        // entries; both helpers must have been set, as ChamadoActivity.load does.
        getPresenterUtil().addLegendaAction(getSpotlightPresenter(),
                EnumItemLegenda.NAVEGAR,
                EnumItemLegenda.LUPA,
                EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.STATUS_CHAMADO_PEND,
                EnumItemLegenda.STATUS_CHAMADO_REALIZADO,
                EnumItemLegenda.STATUS_CHAMADO_ENVIADO,
                EnumItemLegenda.STATUS_CHAMADO_CLOUD);
    }

    @Override
    public void order() {
        // Dialog labels; their indices 0, 1 and 2 are the positions orderList switches on.
        List<String> order = new ArrayList<>();
        order.add("Tipo Chamado");
        order.add("Status");
        order.add("Data Registro");

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Ordenar");
        builder.items(order);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // position is the index of the tapped label, e.g. tapping "Status" gives 1.
                orderList(position);
            }
        });

        builder.show();
    }

    /**
     * Sorts the stored list in place in ascending order with Collections.sort, which is stable, so
     * calls with equal keys keep their previous relative order. The adapter is then given the
     * sorted list and told the whole data set changed. A null or empty list only shows a warning
     * toast, and a position outside 0 to 2 does nothing.
     */
    private void orderList(int position) {
        List<Chamado> chamados = getChamadoList();
        if (chamados != null && !chamados.isEmpty()) {
            if (position == 0) {
                Collections.sort(chamados, new Comparator<Chamado>() {
                    @Override
                    public int compare(Chamado o1, Chamado o2) {
                        return o1.getTipoChamado().compareTo(o2.getTipoChamado());
                    }
                });
                getAdapter().setItemList(chamados);
                getAdapter().notifyDataSetChanged();
            } else if (position == 1) {
                Collections.sort(chamados, new Comparator<Chamado>() {
                    @Override
                    public int compare(Chamado o1, Chamado o2) {
                        return o1.getStatus().compareTo(o2.getStatus());
                    }
                });
                getAdapter().setItemList(chamados);
                getAdapter().notifyDataSetChanged();
            } else if (position == 2) {
                // The third option sorts by getDataEnvio.
                Collections.sort(chamados, new Comparator<Chamado>() {
                    @Override
                    public int compare(Chamado o1, Chamado o2) {
                        return o1.getDataEnvio().compareTo(o2.getDataEnvio());
                    }
                });
                getAdapter().setItemList(chamados);
                getAdapter().notifyDataSetChanged();
            }
        } else {
            toast("Não há Chamados", TastyToast.WARNING);
        }
    }
}
