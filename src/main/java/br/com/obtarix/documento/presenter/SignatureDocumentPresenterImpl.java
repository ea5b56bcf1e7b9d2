/*
 * Implements the document list presenter by holding the activity's views and wiring them together.
 * tab fills the tab layout from key-value pairs whose values are lists of signature documents, and
 * choosing a tab passes that list to adapter. adapter creates the recycler view adapter once and
 * afterwards only swaps its items. It also links the search box to the adapter's filter and opens
 * the document detail screen for a tapped item.
 */
package br.com.obtarix.documento.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.documento.model.DocumentoAssinatura;
import br.com.obtarix.documento.view.RecyclerViewAdapterSignature;
import br.com.obtarix.documento.view.SignetureDocumentActivity;
import br.com.obtarix.documento.view.ViewDocumentSignatureActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class SignatureDocumentPresenterImpl implements SignatureDocumentPresenter {

    /**
     * Stores the context and activity; every other reference starts null and is filled by its
     * setter or, for the functional area, on first read.
     */
    public SignatureDocumentPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    private Context context;
    private Activity activity;
    private AreaFuncionalidade areaFuncionalidade;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private RecyclerViewAdapterSignature recyclerViewAdapterSignature;
    private SearchView searchView;

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    private UtilPresenter presenterUtil;
    private SignetureDocumentActivity signetureDocumentActivity;

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Reads the area from the launching intent on the first call and caches it. If the extra
        // is absent it stays null, and the lookup repeats on the next call.
        if (areaFuncionalidade == null)
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());

        return areaFuncionalidade;
    }

    public SignetureDocumentActivity getSignetureDocumentActivity() {
        return signetureDocumentActivity;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RecyclerViewAdapterSignature getAdapterSignature() {
        return recyclerViewAdapterSignature;
    }

    private UsuarioLogado usuarioLogado;

    @Override
    public void setAdapterRecyclerViewSignature(RecyclerViewAdapterSignature recyclerViewAdapterSignature) {
        this.recyclerViewAdapterSignature = recyclerViewAdapterSignature;
    }

    @Override
    public void setClass(SignetureDocumentActivity signetureDocumentActivity) {

        this.signetureDocumentActivity = signetureDocumentActivity;
    }

    @Override
    public void setTabLayout(TabLayout tabLayout) {

        this.tabLayout = tabLayout;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {

        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setSearchView(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void dialogInfo(String title, String message) {

        // Builds and shows a one-button dialog on the activity; no callback is attached to Ok.
        final MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(getActivity());
        materialDialog.title(title);
        materialDialog.content(message);
        materialDialog.positiveText("Ok");
        materialDialog.show();
    }

    /**
     * On the first call this builds the adapter and configures the recycler view. Later calls
     * reuse the adapter, so the layout manager and decoration are not added twice.
     */
    private void adapter(List<DocumentoAssinatura> documentoAssinaturas) {
        if (getAdapterSignature() == null) {
            setAdapterRecyclerViewSignature(new RecyclerViewAdapterSignature(this, documentoAssinaturas));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapterSignature());
        } else {
            // Replaces the adapter's list and redraws every row, since no finer change
            // notification is sent.
            getAdapterSignature().setItemList(documentoAssinaturas);
            getAdapterSignature().notifyDataSetChanged();
        }

        // Each call sets this listener again, replacing the previous one. Every text change
        // re-filters the current list, and returning false leaves default handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapterSignature().getFilter().filter(newText);
                return false;
            }
        });

        // Pending and signed documents open the same detail screen with the same extras, which
        // that screen reads back by the same keys.
        getAdapterSignature().setOnItemSelection(new RecyclerViewAdapterSignature.OnItemSelection() {
            @Override
            public void onDocumentPendente(DocumentoAssinatura documentoAssinatura) {
                Intent intent = new Intent(getActivity(), ViewDocumentSignatureActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.MONTH.getValues(), "mes");
                intent.putExtra(EnumKeyExtra.YEAR.getValues(), "ano");
                intent.putExtra(EnumKeyExtra.DOCUMENTO_ASSINATURA.getValues(), documentoAssinatura);
                // The result of the detail screen comes back to the hosting activity under the
                // FINISHED request code.
                getActivity().startActivityForResult(intent, EnumRequestCode.FINISHED.getValue());
            }

            @Override
            public void onDocumentAssinado(DocumentoAssinatura documentoAssinatura) {
                Intent intent = new Intent(getActivity(), ViewDocumentSignatureActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.MONTH.getValues(), "mes");
                intent.putExtra(EnumKeyExtra.YEAR.getValues(), "ano");
                intent.putExtra(EnumKeyExtra.DOCUMENTO_ASSINATURA.getValues(), documentoAssinatura);
                getActivity().startActivityForResult(intent, EnumRequestCode.FINISHED.getValue());
            }
        });
    }

    @Override
    public void tab(List<KeyValuePair<Object, Object>> keyValuePairs) {
        // Clears the existing tabs first, so calling tab again with a new list does not append to
        // the old tabs.
        getTabLayout().removeAllTabs();
        getTabLayout().setTabGravity(TabLayout.GRAVITY_FILL);
        getTabLayout().setTabMode(TabLayout.MODE_SCROLLABLE);
        for (KeyValuePair<Object, Object> item : keyValuePairs) {
            // Each pair is stored as its tab's tag, so a later selection can recover its value;
            // the key's text becomes the tab label.
            getTabLayout().addTab(getTabLayout().newTab().setTag(item).setText(item.getKey().toString()));
        }

        // With three pairs, tab 0 is selected and its list is cast to a raw List and shown. With
        // an empty list, getTabAt returns null and no adapter is created. The listener is
        // registered only after this, so the first list is loaded by a direct call.
        TabLayout.Tab tab = getTabLayout().getTabAt(0);
        if (tab != null) {
            tab.select();
            KeyValuePair<Object, Object> keyValuePair = (KeyValuePair<Object, Object>) tab.getTag();
            adapter((List) keyValuePair.getValue());
        }

        // Selecting another tab reloads the list from that tab's tagged pair. Unselect and
        // reselect do nothing, so tapping the current tab does not reload it.
        getTabLayout().addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                KeyValuePair<Object, Object> keyValuePair = (KeyValuePair<Object, Object>) tab.getTag();
                adapter((List) keyValuePair.getValue());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
