/*
 * Declares a presenter for a class list. It receives a RecyclerView and SearchView through view,
 * fills them from a list of Turma via adapter, and shows a legend and alert dialogs. It also
 * exposes the client, area, logged-in user and a sub-feature list. setClass and getTurmaActivity
 * hold the owning TurmaActivity, and setUtilPresenter supplies the helper that TurmaPresenterImpl
 * uses for the legend.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.TurmaActivity;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterTurma;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface TurmaPresenter {

    Context getContext();

    Activity getActivity();

    SearchView getSearchView();

    void legend();

    void adapter(final List<Turma> turmaList);

    Cliente getCliente();

    /**
     * TurmaPresenterImpl returns a new list on each call, holding the CHAMADA and PLANO_AULA type
     * codes.
     */
    List<Integer> getFiltroSubFuncionalidade();

    RecyclerViewAdapterTurma getAdapter();

    void setAdapter(RecyclerViewAdapterTurma adapter);

    AreaFuncionalidade getAreaFuncionalidade();

    void view(final RecyclerView recyclerView, final SearchView searchView);

    void setUtilPresenter(UtilPresenter utilPresenter);

    void setClass(TurmaActivity turmaActivity);

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void dialog(String mensagem, boolean isFinish);

    void setSubFuncionalidadeList(List<SubFuncionalidade> subFuncionalidadeList);

    RecyclerView getRecyclerView();

    UtilPresenter getUtilPresenter();

    TurmaActivity getTurmaActivity();
}
