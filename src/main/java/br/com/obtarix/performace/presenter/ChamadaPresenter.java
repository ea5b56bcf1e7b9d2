/*
 * Declares the presenter contract for a list screen built around a Chamada record. It has wiring
 * calls for the activity, recycler and search views, helper presenter and logged user, and getters
 * for the area, sub-functionality, class, client, Chamada and check records. It also has a method
 * that fills the list from Aluno records, operations named dialogChamada, send and chamada, and
 * toast and dialog feedback.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Chamada;
import br.com.obtarix.db.CheckFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.ChamadaListActivity;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterChamada;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface ChamadaPresenter {

    void setUtilPresenter(UtilPresenter utilPresenter);
    void legend();


    Context getContext();
    Activity getActivity();


    boolean isNewChamada();
    void setClass(ChamadaListActivity chamadaListActivity);

    void dialogChamada();

    void send();

    /**
     * The first argument is named mensagem here, but it sits where the evaluation presenter's
     * dialog takes the title, followed by the content and the finish flag.
     */
    void dialog(String mensagem, String conteudo, boolean isFinish);

    /**
     * Takes the list and its search field together, unlike the evaluation presenter, whose view
     * takes only the list.
     */
    void view(RecyclerView recyclerView, SearchView searchView);
    RecyclerView getRecyclerView();
    SearchView getSearchView();

    AreaFuncionalidade getAreaFuncionalidade();

    SubFuncionalidade getSubFuncionalidade();

    Turma getTurma();

    Cliente getCliente();

    Chamada getChamada();

    CheckFuncionalidade getCheckFuncionalidade();

    void chamada();

    /**
     * Fills the list from Aluno records rather than the ChamadaAluno records used by the
     * evaluation presenter.
     */
    void adapter(List<Aluno> alunos);
    RecyclerViewAdapterChamada getAdapter();
    void setAdapter(RecyclerViewAdapterChamada adapter);

    ChamadaListActivity getChamadaListActivity();

    UsuarioLogado getUsuarioLogado();
    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UtilPresenter getUtilPresenter();

    void toast(String mensagem, int status);
}
