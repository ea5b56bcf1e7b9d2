/*
 * Drives the EPI stock screen from its activity's views: view() hooks the search box to the
 * adapter's filter, tab() builds the status tabs and asks the activity's EpiTask for the list of
 * one status, and adapter() shows the list it is given. A click on an item stores it in estoqueEpi
 * and then entrega() reads it to open the media prompt or the delivery form. view(), setClass()
 * and setUtilPresenter() must be called before tab() or any click, since those paths use the
 * stored views, the EpiActivity and the UtilPresenter without null checks.
 */
package br.com.obtarix.epi.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.EstoqueEpi;
import br.com.obtarix.db.Midia;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.epi.model.EpiTask;
import br.com.obtarix.epi.view.EpiActivity;
import br.com.obtarix.epi.view.EpiFormularioActivity;
import br.com.obtarix.epi.view.adapter.RecyclerViewAdapterEpi;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoStatusEstoqueEPI;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.imageview.PreviewImageViewActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the EPI stock screen: one tab per stock status (available / received), the list
 * of the selected tab (EpiTask 334) and the start of the delivery form (EpiFormularioActivity).
 */
public class EpiPresenterImpl implements EpiPresenter {

    private Activity activity;
    private Context context;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private TabLayout tabLayout;
    private RecyclerViewAdapterEpi adapterEpi;
    /**
     * The item last chosen in the list; entrega() reads it, so onSelection stores it before
     * calling entrega().
     */
    private EstoqueEpi estoqueEpi;
    private UsuarioLogado usuarioLogado;
    private EpiActivity epiActivity;
    private UtilPresenter utilPresenter;
    /**
     * Read lazily from the launching Intent by getAreaFuncionalidade() and then kept for the list
     * query and the form extras.
     */
    private AreaFuncionalidade areaFuncionalidade;

    public EpiPresenterImpl(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView, TabLayout tabLayout) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        // Filtering waits for the adapter, so text typed before the first list arrives is ignored;
        // returning false in both callbacks leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (getAdapterEpi() != null) {
                    getAdapterEpi().getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    /**
     * Builds the status tabs once and loads the list of the selected tab.
     */
    @Override
    public void tab() {
        // Tabs and the listener are added only while the layout is empty, so a repeated tab() call
        // does not duplicate tabs or listeners and only reloads the list.
        if (getTabLayout().getTabCount() == 0) {
            // Each status value becomes one tab in enum order; any value other than DISPONIVEL is
            // labelled "Recebido". The tag holds the Integer from getType(), which lista passes to
            // the task.
            for (EnumTipoStatusEstoqueEPI status : EnumTipoStatusEstoqueEPI.values()) {
                getTabLayout().addTab(getTabLayout().newTab()
                        .setText(status == EnumTipoStatusEstoqueEPI.DISPONIVEL ? "Disponível" : "Recebido")
                        .setTag(status.getType()));
            }
            getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    lista((Integer) tab.getTag());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting the current tab also reloads it, so a tap on the open tab
                    // refreshes the list.
                    lista((Integer) tab.getTag());
                }
            });
        }
        // getSelectedTabPosition() gives -1 when no tab is selected; Math.max turns that into 0,
        // the first tab. If getTabAt still returns null, the DISPONIVEL type is used.
        TabLayout.Tab selecionada = getTabLayout().getTabAt(Math.max(getTabLayout().getSelectedTabPosition(), 0));
        lista(selecionada != null ? (Integer) selecionada.getTag() : EnumTipoStatusEstoqueEPI.DISPONIVEL.getType());
    }

    private void lista(Integer status) {
        EpiTask epiTask = getEpiActivity().getTask();
        // Runs on the shared thread pool instead of AsyncTask's serial executor, with 334, the
        // area and the status as parameters. An AsyncTask instance can run only once, so each call
        // needs a task from getTask() that has not yet been executed.
        epiTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 334, getAreaFuncionalidade(), status);
    }

    @Override
    public void adapter(List<EstoqueEpi> list) {
        // The first list builds the adapter, its click callbacks and the RecyclerView setup; later
        // lists only swap the items into the same adapter, keeping its listeners and filter.
        if (getAdapterEpi() == null) {
            setAdapter(new RecyclerViewAdapterEpi(this, list));
            getAdapterEpi().setOnItemSelection(new RecyclerViewAdapterEpi.OnItemSelection() {
                @Override
                public void onData(Object t) {
                    EstoqueEpi recebido = (EstoqueEpi) t;
                    // A row with no date shows "Recebido em -"; a dated one is formatted by the
                    // UtilPresenter.
                    dialogEstoqueEpiMovie(recebido.getMaterial(), "Recebido em " + (recebido.getData() != null ? getUtilPresenter().date(recebido.getData()) : "-"));
                }

                @Override
                public void onSelection(Object t) {
                    setEstoqueEpi((EstoqueEpi) t);
                    entrega();
                }

                @Override
                public void onViewImage(EstoqueEpi t) {
                    // A null or empty image opens nothing; otherwise the preview gets a one-image
                    // list and starts at index 0.
                    if (t.getImagem() == null || t.getImagem().isEmpty()) {
                        return;
                    }
                    ArrayList<String> imagens = new ArrayList<>();
                    imagens.add(t.getImagem());
                    Intent intent = new Intent(getActivity(), PreviewImageViewActivity.class);
                    intent.putStringArrayListExtra(EnumKeyExtra.ARRAY_LIST.getValues(), imagens);
                    intent.putExtra(EnumKeyExtra.INTEGER.getValues(), 0);
                    getActivity().startActivity(intent);
                }
            });
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapterEpi());
        } else {
            getAdapterEpi().setItemList(list);
            getAdapterEpi().notifyDataSetChanged();
        }
    }

    /**
     * Opens the delivery form of the chosen item. An item with a training media is shown first
     * (request 348 opens the form on return); otherwise the form opens at once (request 347).
     */
    private void entrega() {
        final Midia midia = getEstoqueEpi().getMidia();
        // The media prompt needs utilizaMidia true (null counts as false) and a Midia with a file;
        // in every other case the form opens directly.
        if (getEstoqueEpi().getUtilizaMidia() != null && getEstoqueEpi().getUtilizaMidia() && midia != null && midia.getFile() != null) {
            new MaterialDialog.Builder(getActivity())
                    .title(getEstoqueEpi().getMaterial())
                    .content("Assista ao vídeo de orientação antes da entrega.")
                    .positiveText("Assistir")
                    .negativeText("Cancelar")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Opens the media file in an external viewer with request 348; this
                            // method does not open the form in this branch, so whatever follows is
                            // up to the activity's result handling.
                            getActivity().startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(midia.getFile())), 348);
                        }
                    })
                    .show();
        } else {
            Intent intent = new Intent(getActivity(), EpiFormularioActivity.class);
            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
            intent.putExtra(EnumKeyExtra.ESTOQUE_EPI.getValues(), getEstoqueEpi());
            // The form gets the area and the chosen item as extras and is started with request
            // code 152.
            getActivity().startActivityForResult(intent, 152);
        }
    }

    @Override
    public void legend() {
        // Reuses the plain message dialog to explain the row colours.
        dialogEstoqueEpiMovie("Legenda", "Verde: EPI recebido\nCinza: EPI disponível para entrega");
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
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public RecyclerViewAdapterEpi getAdapterEpi() {
        return adapterEpi;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterEpi adapterEpi) {
        this.adapterEpi = adapterEpi;
    }

    @Override
    public EstoqueEpi getEstoqueEpi() {
        return estoqueEpi;
    }

    @Override
    public void setEstoqueEpi(EstoqueEpi estoqueEpi) {
        this.estoqueEpi = estoqueEpi;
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
    public EpiActivity getEpiActivity() {
        return epiActivity;
    }

    @Override
    public void setClass(EpiActivity epiActivity) {
        this.epiActivity = epiActivity;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public void dialogEstoqueEpiMovie(String title, String message) {
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(message)
                .positiveText("Ok")
                .show();
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // A missing extra leaves the field null, so the Intent is read again on the next call.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }
}
