/*
 * Drives the evaluation report list screen. The constructor stores the context and activity,
 * view() supplies the horizontal tab RecyclerView, and adapter() fills that list. On its first
 * call adapter() creates the tab adapter, and on later calls it reuses it. novaAvaliacao opens the
 * registration screen and forwards the AreaFuncionalidade, which is read lazily from the intent
 * that launched this screen. view must be called before adapter, because adapter works on
 * getTabRecyclerView.
 */
package br.com.obtarix.relatorioavaliacao.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.TabAvaliacao;
import br.com.obtarix.relatorioavaliacao.view.RelatorioAvaliacaoCadastroActivity;
import br.com.obtarix.relatorioavaliacao.view.RelatorioAvaliacaoListActivity;
import br.com.obtarix.relatorioavaliacao.view.adapter.RecyclerViewAdapterTabRelatorioAvaliacao;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class RelatorioAvaliacaoListListPresenterImpl implements RelatorioAvaliacaoListPresenter {
    /**
     * The tab list, assigned only through view().
     */
    private RecyclerView tabRecyclerView;
    private RelatorioAvaliacaoListActivity relatorioAvaliacaoListActivity;
    private Activity activity;
    private Context context;
    /**
     * Cached after the first successful read from the launching intent in getAreaFuncionalidade.
     */
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Null until the first adapter() call creates it, after which it is reused.
     */
    private RecyclerViewAdapterTabRelatorioAvaliacao recyclerViewAdapterTabRelatorioAvaliacao;
    private UtilPresenter utilPresenter;
    private RecyclerView recyclerView;

    /**
     * Only context and activity are set here; the tab view, activity reference and util presenter
     * come later through their own setters.
     */
    public RelatorioAvaliacaoListListPresenterImpl(Context context, Activity activity) {
        setContext(context);
        setActivity(activity);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public RecyclerView getTabRecyclerView() {
        return tabRecyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Reads the parcelable extra under the AREA_FUNCIONALIDADE key on first use. If the extra
        // is absent the field stays null, so the next call reads the intent again. This needs the
        // activity given to the constructor.
        if (areaFuncionalidade == null)
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        return areaFuncionalidade;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return utilPresenter;
    }

    @Override
    public RelatorioAvaliacaoListActivity getRelatorioAvaliacaoActivity() {
        return this.relatorioAvaliacaoListActivity;
    }

    @Override
    public RecyclerViewAdapterTabRelatorioAvaliacao getRecyclerViewAdapterTabRelatorioAvaliacao() {
        return recyclerViewAdapterTabRelatorioAvaliacao;
    }

    @Override
    public void setRecyclerViewAdapterTabRelatorioAvaliacao(RecyclerViewAdapterTabRelatorioAvaliacao recyclerViewAdapterTabRelatorioAvaliacao) {
        this.recyclerViewAdapterTabRelatorioAvaliacao = recyclerViewAdapterTabRelatorioAvaliacao;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public void view(RecyclerView recyclerView) {
        // The argument goes into tabRecyclerView, which is the view adapter() configures.
        this.tabRecyclerView = recyclerView;
    }

    @Override
    public void setClass(RelatorioAvaliacaoListActivity relatorioAvaliacaoListActivity) {
        this.relatorioAvaliacaoListActivity = relatorioAvaliacaoListActivity;
    }

    @Override
    public void adapter(List<TabAvaliacao> list) {
        // An empty list hides the tab strip with GONE, so it takes no layout space. The list must
        // not be null, since isEmpty is called on it.
        if (list.isEmpty()) {
            getTabRecyclerView().setVisibility(View.GONE);
        } else {
            getTabRecyclerView().setVisibility(View.VISIBLE);
        }

        // On the first call the adapter is built with this presenter and the list, and the
        // RecyclerView gets a fixed size, a horizontal LinearLayoutManager and the adapter. Later
        // calls only swap the item list and call notifyDataSetChanged, so the layout setup is done
        // once.
        if (getRecyclerViewAdapterTabRelatorioAvaliacao() == null) {
            setRecyclerViewAdapterTabRelatorioAvaliacao(new RecyclerViewAdapterTabRelatorioAvaliacao(this, list));
            getTabRecyclerView().setHasFixedSize(true);
            getTabRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            getTabRecyclerView().setAdapter(getRecyclerViewAdapterTabRelatorioAvaliacao());
        } else {
            getRecyclerViewAdapterTabRelatorioAvaliacao().setItemList(list);
            getRecyclerViewAdapterTabRelatorioAvaliacao().notifyDataSetChanged();
        }

        // A selection listener is set on every call, for both a new and a reused adapter.
        getRecyclerViewAdapterTabRelatorioAvaliacao().setOnItemSelection(new RecyclerViewAdapterTabRelatorioAvaliacao.OnItemSelection() {
            @Override
            public void onClickActionTabAvaliacao(TabAvaliacao tabAvaliacao) {

            }
        });
    }

    @Override
    public void novaAvaliacao() {
        // The AreaFuncionalidade is put under the same key that getAreaFuncionalidade reads, so
        // the next screen can receive it from its own intent in the same way.
        Intent intent = new Intent(getActivity(), RelatorioAvaliacaoCadastroActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        getActivity().startActivity(intent);
    }
}
