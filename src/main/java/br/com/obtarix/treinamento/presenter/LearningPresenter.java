/*
 * Declares what the course-list screen expects from its presenter. The activity passes in its
 * RecyclerView and SearchView, itself, the logged-in user, the login and helper presenters.
 * adapter then shows a list of Curso. In LearningPresenterImpl, view must run before adapter, and
 * getSubFuncionalidade comes from the activity's launch Intent.
 */
package br.com.obtarix.treinamento.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Curso;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.treinamento.view.LearningActivity;
import br.com.obtarix.treinamento.view.adapter.RecyclerViewAdapterLearning;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import java.util.List;

public interface LearningPresenter {
    Context getContext();

    Activity getActivity();

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    /**
     * Stores the two widgets that adapter later fills and listens to.
     */
    void view(RecyclerView recyclerView, SearchView searchView);

    void setClass(LearningActivity learningActivity);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setLogin(Login login);

    void toast(String msg, int type);

    /**
     * Builds the list the first time it is called and refreshes it with the given courses on later
     * calls.
     */
    void adapter(List<Curso> cursoList);

    Login getLogin();

    UsuarioLogado getUsuarioLogado();

    SubFuncionalidade getSubFuncionalidade();

    RecyclerViewAdapterLearning getAdapter();

    void setAdapter(RecyclerViewAdapterLearning adapter);

    void setPresenterUtil(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();

    void setSpotlightPresenter(SpotlightPresenter spotlightPresenter);
}
