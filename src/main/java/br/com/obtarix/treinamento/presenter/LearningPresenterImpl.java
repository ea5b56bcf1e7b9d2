/*
 * Presents the course list. adapter builds or refreshes a vertical list of Curso, filters it from
 * the search box, and on a tap starts LearningStageActivity with the course, the SubFuncionalidade
 * and its AreaFuncionalidade as extras. The SubFuncionalidade is read once from the Intent that
 * launched the activity and then kept. The constructor and view supply the context and widgets
 * that adapter uses, so both must run before adapter is called.
 */
package br.com.obtarix.treinamento.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Curso;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.treinamento.view.LearningActivity;
import br.com.obtarix.treinamento.view.LearningStageActivity;
import br.com.obtarix.treinamento.view.adapter.RecyclerViewAdapterLearning;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class LearningPresenterImpl implements LearningPresenter {
    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private LearningActivity learningActivity;
    private UsuarioLogado usuarioLogado;
    private Login login;
    private SubFuncionalidade subFuncionalidade;
    private RecyclerViewAdapterLearning adapter;
    private UtilPresenter presenterUtil;
    private SpotlightPresenter spotlightPresenter;

    public LearningPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Activity getActivity() {
        return this.activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return this.searchView;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public void setClass(LearningActivity learningActivity) {
        this.learningActivity = learningActivity;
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
    public void toast(String msg, int type) {
        TastyToast.makeText(getContext(), msg, TastyToast.LENGTH_LONG, type).show();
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
    public SubFuncionalidade getSubFuncionalidade() {
        // The value is read lazily and cached. A missing extra leaves it null, and the Intent is
        // read again on the next call.
        if (this.subFuncionalidade == null) {
            this.subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }

        return this.subFuncionalidade;
    }

    @Override
    public RecyclerViewAdapterLearning getAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterLearning adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public void adapter(List<Curso> cursoList) {
        // The first call creates the adapter, sets a LinearLayoutManager and attaches both to the
        // view. Later calls keep that adapter and layout manager, swap in the new list and call
        // notifyDataSetChanged to redraw the items.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterLearning(this, cursoList));

            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(cursoList);
            getAdapter().notifyDataSetChanged();
        }

        // The item listener is set again on every call, both after the first build and after a
        // refresh.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterLearning.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                Curso curso = (Curso) object;

                Intent it = new Intent(getContext(), LearningStageActivity.class);
                it.putExtra(EnumKeyExtra.CURSO.getValues(), curso);
                it.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), getSubFuncionalidade());
                // The area is taken from the SubFuncionalidade. If the launch Intent lacked that
                // extra, getSubFuncionalidade returns null and this line throws a
                // NullPointerException.
                it.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getSubFuncionalidade().getAreaFuncionalidade());
                getContext().startActivity(it);
            }
        });

        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each change to the text re-filters the current adapter. Returning false leaves
                // the SearchView's default handling in place.
                getAdapter().getFilter().filter(s);
                return false;
            }
        });
    }
}
