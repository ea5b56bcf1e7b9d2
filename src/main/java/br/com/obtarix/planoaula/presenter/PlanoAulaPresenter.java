/*
 * Declares the contract between the PlanoAula list screen and its presenter: the screen hands over
 * its views, shared helper, user and login through the setters, then passes loaded PlanoAula lists
 * to adapter(), while the getters expose the launching intent's data and the bound views.
 */
package br.com.obtarix.planoaula.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.PlanoAula;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.planoaula.view.PlanoAulaActivity;
import br.com.obtarix.planoaula.view.adapter.RecyclerViewAdapterPlanoAula;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface PlanoAulaPresenter {

    AreaFuncionalidade getAreaFuncionalidade();

    SubFuncionalidade getSubFuncionalidade();

    Turma getTurma();

    UsuarioLogado geUsuarioLogado();

    Login getLogin();

    RecyclerView getRecyclerView();

    SearchView getSearchView();

    Context getContext();

    Activity getActivity();

    UtilPresenter getPresenterUtil();

    void setPresenterUtil(UtilPresenter presenterUtil);

    void setClass(PlanoAulaActivity planoAulaActivity);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setLogin(Login login);

    /**
     * Must be called before adapter(), which reads both views back through the getters without
     * null checks.
     */
    void view(RecyclerView recyclerView, SearchView searchView);

    /**
     * May be called repeatedly; in PlanoAulaPresenterImpl the first call builds the adapter kept
     * through setAdapter/getAdapter and later calls reuse it.
     */
    void adapter(List<PlanoAula> planoAulas);

    void setAdapter(RecyclerViewAdapterPlanoAula adapter);

    RecyclerViewAdapterPlanoAula getAdapter();

    void legend();

}
