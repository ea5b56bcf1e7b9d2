/*
 * Drives the team panel screen: members for the current date, filtered by branch and check-in and
 * loaded a page at a time through the activity's task. Tab selection, scrolling, name search and
 * ordering each start that task with a request code (168 first page, 356 next page, 360 name
 * search, 178 ordering) and the user, date and branch id. registroInicio, registroFim, filial and
 * tabActive are shared state read by the requests, so resetList runs before each fresh first page.
 * The views and activity must be set before tab or tabFilial is called.
 */
package br.com.obtarix.rotas.view.painel.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.view.RecylcerViewAdapterMotivo;
import br.com.obtarix.db.AgendaJustificativa;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Filial;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.PainelEquipe;
import br.com.obtarix.db.PainelEquipeDao;
import br.com.obtarix.db.PainelEquipeResultado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.rotas.view.painel.view.PainelEquipeActivity;
import br.com.obtarix.rotas.view.painel.view.PainelEquipeDetalheActivity;
import br.com.obtarix.rotas.view.painel.view.adapter.RecyclerViewAdapterPainelEquipe;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.EndScroll;
import br.com.obtarix.util.view.OnLoadMoreListener;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.sdsmdg.tastytoast.TastyToast;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Team panel: one tab a branch (tabFilial) and the check-in tabs (tab); each selection asks the
 * server for a page of members (168), more pages come while scrolling, refresh is 356.
 */
public class PainelEquipePresenterImpl implements PainelEquipePresenter {

    /**
     * Page size: each request covers PAGINA rows, starting with rows 1 to 20.
     */
    private static final int PAGINA = 20;

    private final Context context;
    private final Activity activity;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private TabLayout _tabFilial;
    private TabLayout _tabLayout;
    private ProgressBar _progressBar;
    private RecyclerViewAdapterPainelEquipe adapter;
    private RecylcerViewAdapterMotivo adapterMotivo;
    private EndScroll endScroll;
    private UtilPresenter presenterUtil;
    private SpotlightPresenter spotlightPresenter;
    private Login login;
    private UsuarioLogado usuarioLogado;
    /**
     * Progress dialog state created by pullToRefresh and exposed through the setters and getters.
     */
    private MaterialDialog.Builder builderPullToRefresh;
    private MaterialDialog materialDialogPullToRefresh;
    private MaterialDialog materialDialogSearchName;
    private PainelEquipeActivity painelEquipeActivity;
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Branch sent with every request; set by tabFilial and setFiltroFilial.
     */
    private Filial filial;
    /**
     * Tag of the selected check-in tab: null for all, TRUE with check-in, FALSE without; reused by
     * endScrollHttp and order.
     */
    private Object tabActive;
    /**
     * Row range of the next request, moved forward by endScrollHttp and reset by resetList.
     */
    private Integer registroInicio = 1;
    private Integer registroFim = PAGINA;

    public PainelEquipePresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView, TabLayout appCompatTabsTwo, TabLayout appCompatTabs, ProgressBar progressBar) {
        this._recyclerView = recyclerView;
        this._searchView = searchView;
        this._tabFilial = appCompatTabsTwo;
        this._tabLayout = appCompatTabs;
        this._progressBar = progressBar;
    }

    @Override
    public void adapter(List<PainelEquipe> painelEquipe) {
        // A new adapter replaces any earlier one on each call.
        adapter = new RecyclerViewAdapterPainelEquipe(this, painelEquipe);
        _recyclerView.setLayoutManager(new LinearLayoutManager(context));
        _recyclerView.setAdapter(adapter);
        // The scroll listener is attached only once, even if adapter runs again, so one scroll
        // does not fire endScrollHttp twice.
        if (endScroll == null) {
            endScroll = new EndScroll();
            endScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(int page) {
                    // Every load-more event fetches the next page, whatever page number is passed
                    // in.
                    endScrollHttp();
                }
            });
            endScroll.onScrollListener(_recyclerView);
        }
        if (_searchView != null) {
            // Typing filters the loaded rows through the adapter's own filter; returning false
            // leaves the default submit handling to the SearchView.
            _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    if (adapter != null) adapter.getFilter().filter(newText);
                    return false;
                }
            });
        }
    }

    @Override
    public void resetList() {
        // Back to the first page, rows 1 to 20; the next tab or branch request starts from here.
        registroInicio = 1;
        registroFim = PAGINA;
        if (endScroll != null) endScroll.setLoaded();
    }

    @Override
    public void legend() {
        presenterUtil.addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
    }

    @Override
    public void tabFilial(List<Filial> filiais) {
        // Tabs are rebuilt from scratch; each carries its Filial as tag for the listener.
        _tabFilial.removeAllTabs();
        for (Filial item : filiais) {
            _tabFilial.addTab(_tabFilial.newTab().setText(item.getNome()).setTag(item));
        }
        // The branch tabs and their label are shown only when there is more than one branch.
        _tabFilial.setVisibility(filiais.size() > 1 ? View.VISIBLE : View.GONE);
        painelEquipeActivity.getAppCompatTextviewTabsOne().setVisibility(_tabFilial.getVisibility());
        // With no branches filial is null, and idFilial sends 0.
        filial = filiais.isEmpty() ? null : filiais.get(0);
        // The listener is added after the tabs, so adding them, which selects the first, starts no
        // request.
        _tabFilial.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A branch switch stores the branch, goes back to the first page and reloads the
                // current check-in tab.
                setFiltroFilial((Filial) tab.getTag());
                resetList();
                tabSelect();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void pullToRefresh(String mensagem) {
        // progress(true, 0) makes an indeterminate progress dialog; builder and dialog are kept
        // and exposed through the getters.
        builderPullToRefresh = new MaterialDialog.Builder(activity).content(mensagem).progress(true, 0);
        materialDialogPullToRefresh = builderPullToRefresh.show();
    }

    @Override
    public String[] serializeHeaders(Header[] headers) {
        // Each header becomes "name: value", so Content-Type and text/html give "Content-Type:
        // text/html"; null gives an empty array.
        if (headers == null) return new String[0];
        String[] result = new String[headers.length];
        for (int i = 0; i < headers.length; i++) {
            result[i] = headers[i].getName() + ": " + headers[i].getValue();
        }
        return result;
    }

    @Override
    public void setFiltroFilial(Filial filial) {
        // Only stores the branch; callers reset the list and reload, as the branch tab listener
        // does.
        this.filial = filial;
    }

    /**
     * Runs the request of the selected check-in tab (all, with, without check-in).
     */
    @Override
    public void tabSelect() {
        TabLayout.Tab tab = _tabLayout.getTabAt(_tabLayout.getSelectedTabPosition());
        tabActive = tab != null ? tab.getTag() : null;
        taskTab((Boolean) tabActive);
    }

    @Override
    public void tab() {
        _tabLayout.removeAllTabs();
        // The tags are the filter values sent with each request: null, TRUE, FALSE.
        _tabLayout.addTab(_tabLayout.newTab().setText("Todos").setTag(null));
        _tabLayout.addTab(_tabLayout.newTab().setText("Com Check-In").setTag(Boolean.TRUE));
        _tabLayout.addTab(_tabLayout.newTab().setText("Sem Check-In").setTag(Boolean.FALSE));
        // Registered after the tabs are added, so building them fires nothing; the explicit
        // tabSelect below loads the first page.
        _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resetList();
                tabSelect();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabSelect();
    }

    @Override
    public void taskTab(Boolean expandidoNotificacao) {
        // Argument order after code 168: area, user, today's date, check-in filter, first and last
        // row, branch id.
        painelEquipeActivity.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 168, getAreaFuncionalidade(), usuarioLogado,
                hoje(), expandidoNotificacao, registroInicio, registroFim, idFilial());
    }

    private String hoje() {
        // Date as four-digit year, month and day joined by hyphens, formatted in the device
        // locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    private Integer idFilial() {
        // 0 is sent when no branch is selected.
        return filial != null ? filial.getIdCodigo() : 0;
    }

    /**
     * Next page while scrolling (356 keeps the rows already loaded).
     */
    @Override
    public void endScrollHttp() {
        // Example: after the first page of rows 1 to 20 this asks for 21 to 40, then 41 to 60;
        // resetList returns to 1 to 20.
        registroInicio = registroFim + 1;
        registroFim = registroFim + PAGINA;
        // Same arguments as taskTab, but with code 356 and the stored tabActive.
        painelEquipeActivity.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 356, getAreaFuncionalidade(), usuarioLogado,
                hoje(), (Boolean) tabActive, registroInicio, registroFim, idFilial());
    }

    @Override
    public void adapterRefresh(List<PainelEquipe> painelEquipe) {
        // A refresh before any adapter exists builds it, together with the scroll and search
        // listeners.
        if (adapter == null) {
            adapter(painelEquipe);
        } else {
            // An existing adapter keeps its listeners and only swaps the rows.
            adapter.setItemList(painelEquipe);
            adapter.notifyDataSetChanged();
        }
        // setLoaded runs after each refresh, once a page has been answered.
        if (endScroll != null) endScroll.setLoaded();
    }

    @Override
    public void setAdapterMotivo(RecylcerViewAdapterMotivo adapterMotivo) {
        this.adapterMotivo = adapterMotivo;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterPainelEquipe adater) {
        // Replaces the adapter that the search and refresh paths use.
        this.adapter = adater;
    }

    /**
     * The member's clients of a result, with the justification of each missing visit.
     */
    @Override
    public void dialogJustificativa(List<Cliente> clienteDb, PainelEquipeResultado clienteResultado) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.customView(R.layout.dialog_recycler_view, false);
        builder.positiveText("Ok");
        // Built rather than shown at once, so its custom view can be wired before it appears.
        MaterialDialog dialog = builder.build();
        RecyclerView recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.dialog_recycler_view);
        // A fresh adapter each time; getAdapterJustificativa returns this one afterwards.
        adapterMotivo = new RecylcerViewAdapterMotivo(context, presenterUtil, clienteDb);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapterMotivo);
        dialog.show();
    }

    /**
     * Search by name on the server (360); the members found are listed in a dialog.
     */
    @Override
    public void dialogSearh(List<PainelEquipe> painelEquipe) {
        // An empty list opens the name prompt; a non-empty one is a search answer and gets listed.
        if (painelEquipe.isEmpty()) {
            materialDialogSearchName = new MaterialDialog.Builder(activity)
                    .title("Buscar")
                    .input("Nome", "", false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // Code 360 with the user, today's date, the typed name and the branch
                            // id; the area is not sent.
                            painelEquipeActivity.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 360, usuarioLogado,
                                    hoje(), input.toString(), idFilial());
                        }
                    })
                    .positiveText("Buscar")
                    .negativeText("Cancelar")
                    .show();
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.title("Resultado");
            builder.customView(R.layout.dialog_recycler_view, false);
            builder.positiveText("Ok");
            MaterialDialog dialog = builder.build();
            RecyclerView recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.dialog_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The results get their own adapter bound to this presenter; the main list's adapter
            // is untouched.
            recyclerView.setAdapter(new RecyclerViewAdapterPainelEquipe(this, painelEquipe));
            dialog.show();
        }
    }

    @Override
    public void toast(String mensagem, int value) {
        TastyToast.makeText(context, mensagem, TastyToast.LENGTH_LONG, TastyToast.INFO).show();
    }

    @Override
    public void dialog(String menssagem, boolean value) {
        // true titles the dialog "Alerta!", false titles it "Busca".
        new MaterialDialog.Builder(activity).title(value ? "Alerta!" : "Busca").content(menssagem).positiveText("Ok").show();
    }

    @Override
    public void detalhe(PainelEquipe painelEquipe) {
        Intent intent = new Intent(context, PainelEquipeDetalheActivity.class);
        // The detail screen receives the functional area and the member as extras.
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.PAINEL_EQUIPE.getValues(), painelEquipe);
        context.startActivity(intent);
    }

    @Override
    public void chamadaLigacao(PainelEquipe painelEquipe) {
        // A null or empty phone only shows a toast; nothing is dialled.
        if (painelEquipe.getCelular() == null || painelEquipe.getCelular().isEmpty()) {
            toast("Não há telefone.", TastyToast.WARNING);
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + painelEquipe.getCelular())));
    }

    @Override
    public void setEndScroll(EndScroll endScroll) {
        // An EndScroll set here makes adapter skip creating and attaching its own.
        this.endScroll = endScroll;
    }

    @Override
    public EndScroll getEndScroll() {
        return endScroll;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setBuilderPullToRefresh(MaterialDialog.Builder builder) {
        this.builderPullToRefresh = builder;
    }

    @Override
    public void setMaterialDialogPullToRefresh(MaterialDialog materialDialog) {
        this.materialDialogPullToRefresh = materialDialog;
    }

    @Override
    public void setMaterialDialogSearchName(MaterialDialog materialDialog) {
        this.materialDialogSearchName = materialDialog;
    }

    @Override
    public void setClass(PainelEquipeActivity _class) {
        this.painelEquipeActivity = _class;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            // Read lazily from the launching intent and cached; if the extra is absent it stays
            // null and is read again on the next call.
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public RecylcerViewAdapterMotivo getAdapterJustificativa() {
        return adapterMotivo;
    }

    @Override
    public RecyclerViewAdapterPainelEquipe getAdapter() {
        return adapter;
    }

    @Override
    public MaterialDialog.Builder getBuilderPullToRefresh() {
        return builderPullToRefresh;
    }

    @Override
    public MaterialDialog getMaterialDialogPullToRefresh() {
        return materialDialogPullToRefresh;
    }

    @Override
    public MaterialDialog getMaterialDialogSearchName() {
        return materialDialogSearchName;
    }

    @Override
    public List<AgendaJustificativa> getAgendaJustificativas() {
        // Loads every stored justification from the local database on each call.
        return ObtarixApplication.getDaoSession().getAgendaJustificativaDao().loadAll();
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return presenterUtil;
    }

    @Override
    public TabLayout getTabFilial() {
        return _tabFilial;
    }

    @Override
    public TabLayout getTabLayout() {
        return _tabLayout;
    }

    @Override
    public Object getTabActive() {
        return tabActive;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public Object getObject() {
        // The selected branch, returned as Object.
        return filial;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public ProgressBar getProgressBar() {
        return _progressBar;
    }

    @Override
    public Integer getRegistroInicio() {
        return registroInicio;
    }

    @Override
    public Integer getRegistroFim() {
        return registroFim;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public Filial getFilial() {
        return filial;
    }

    @Override
    public PainelEquipeActivity getPainelEquipeActivity() {
        return painelEquipeActivity;
    }

    /**
     * Orders the stored rows of the active tab by member name (178).
     */
    @Override
    public void order() {
        // Sends the area, the sort property, the stored check-in tag and the branch id; no row
        // range is sent.
        painelEquipeActivity.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 178, getAreaFuncionalidade(),
                PainelEquipeDao.Properties.Usuario, (Boolean) tabActive, idFilial());
    }
}
