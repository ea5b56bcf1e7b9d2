/*
 * Holds the state of the atendimento list screen. The context and activity arrive in the
 * constructor, the widgets through view(), and the helpers and activity through setters. adapter()
 * builds the RecyclerView setup once and afterwards only swaps data. Each call links the
 * SearchView's text to the adapter's filter. cadastro() opens AtendimentoCadastroActivity carrying
 * the area, the selected atendimento and the editor flag. exibir() shows an atendimento's detail
 * groups in a dialog. view(), setClass() and setEditor() must be called before adapter() and
 * cadastro() use their values.
 */
package br.com.obtarix.atendimento.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.atendimento.view.AtendimentoCadastroActivity;
import br.com.obtarix.atendimento.view.AtendimentoListActivity;
import br.com.obtarix.atendimento.view.adapter.RecyclerViewAdapterAtendimentoList;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.pesquisa.view.promo.model.KeyGroup;
import br.com.obtarix.util.adapter.RecyclerViewAdapterKeyGroup;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.DividerItemDecorationMargin;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Fields start null and are filled only by the constructor, the setters, view() and the lazy
 * lookup in getAreaFuncionalidade.
 */
public class AtendimentoListPresenterImpl implements AtendimentoListPresenter {
    private Context _context;
    private Activity _activity;
    private RecyclerView _recyclerView;
    private SearchView _searchView;

    private GoogleApiHelper googleApiHelper;
    private UtilPresenter presenterUtil;
    private AtendimentoListActivity atendimentoListActivity;
    private RecyclerViewAdapterAtendimentoList adapter;
    private AreaFuncionalidade areaFuncionalidade;
    private Atendimento atendimento;
    private EnumTrueFalse enumTrueFalse;

    public AtendimentoListPresenterImpl(Context context, Activity activity) {
        _context = context;
        _activity = activity;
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
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public AtendimentoListActivity getAtendimentoListActivity() {
        return atendimentoListActivity;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // The area is read lazily from the launching intent's extra and cached. Once it is set, by
        // this lookup or by setAreaFuncionalidade, the intent is not read again. A missing extra
        // leaves it null, so the next call reads the intent again.
        if(areaFuncionalidade == null){
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public RecyclerViewAdapterAtendimentoList getAdapter() {
        return adapter;
    }

    @Override
    public Atendimento getAtendimento() {
        return atendimento;
    }

    @Override
    public EnumTrueFalse getEnumTrueFalse() {
        return enumTrueFalse;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterAtendimentoList adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        presenterUtil = utilPresenter;
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public void setClass(AtendimentoListActivity atendimentoListActivity ) {
        this.atendimentoListActivity = atendimentoListActivity;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        _recyclerView = recyclerView;
        _searchView = searchView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade) {
        this.areaFuncionalidade = areaFuncionalidade;
    }

    @Override
    public void adapter(List<Atendimento> atendimentoList) {
        // The layout manager, animator, divider and swipe helper are attached only here. Running
        // this block again would stack duplicate decorations and touch helpers on the same
        // RecyclerView.
        if(getAdapter() == null){
            setAdapter(new RecyclerViewAdapterAtendimentoList(this, atendimentoList));

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            getRecyclerView().setLayoutManager(mLayoutManager);
            getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            getRecyclerView().addItemDecoration(new DividerItemDecorationMargin(getActivity(), LinearLayoutManager.VERTICAL, 0, 0, 85, true));
            getRecyclerView().setAdapter(getAdapter());

            // No drag directions (0) and left swipe only. Swipes are reported to the activity, so
            // setClass must already have been called.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT,getAtendimentoListActivity());
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(getRecyclerView());
        }else{
            // On later calls the existing adapter keeps its filter and position and just gets the
            // new list and a full refresh.
            getAdapter().setItemList(atendimentoList);
            getAdapter().notifyDataSetChanged();
        }
        // The listener is set again on every call and replaces the previous one, so only one
        // filter callback stays active.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets the SearchView carry out its default submit handling.
                // Filtering already happens as the user types.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // Every change in the query, including clearing it, is passed to the adapter's
                // filter.
                getAdapter().getFilter().filter(s);
                return false;
            }
        });
    }

    @Override
    public void legend(){
        // Needs setPresenterUtil to have been called first.
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
    }

    @Override
    public void cadastro() {
        Intent intent = new Intent(getContext(), AtendimentoCadastroActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.ATENDIMENTO.getValues(), getAtendimento());
        // The editor flag must have been set through setEditor before this call, because
        // getEnumTrueFalse() is dereferenced here.
        intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), getEnumTrueFalse().isValue());
        getContext().startActivity(intent);
    }

    @Override
    public void setAtendimento(Atendimento atendimento) {
        this.atendimento = atendimento;
    }

    @Override
    public void setEditor(EnumTrueFalse enumTrueFalse) {
        this.enumTrueFalse = enumTrueFalse;
    }

    @Override
    public void toast(String msg, int status) {
        // Always shows a long toast. status is passed to TastyToast as its type argument, which
        // picks the style.
        TastyToast.makeText(getContext(), msg, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void exibir(Atendimento item) {
        // The dialog shows the item's own grouped details through RecyclerViewAdapterKeyGroup,
        // with a title and an "Ok" button.
        List<KeyGroup> keyGroups = item.getAtendimentoDetalheGroup();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Detalhes");
        builder.adapter(new RecyclerViewAdapterKeyGroup(keyGroups), new LinearLayoutManager(getContext()));
        builder.positiveText("Ok");
        builder.show();
    }
}
