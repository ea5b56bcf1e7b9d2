/*
 * Declares the presenter contract for the performance-evaluation screen. It has wiring calls that
 * receive the activity, list view, helper presenter and logged user, and getters for the area,
 * sub-functionality, class, client and check records. It also has a method that fills the list
 * from ChamadaAluno records, plus toast and dialog feedback.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.ChamadaAluno;
import br.com.obtarix.db.CheckFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.AvaliacaoPerformanceActivity;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterAvaliacaoPerformance;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface AvaliacaoPerformancePresenter {

    void setUtilPresenter(UtilPresenter utilPresenter);
    void legend();

    Context getContext();
    Activity getActivity();
    void setClass(AvaliacaoPerformanceActivity avaliacaoPerformanceActivity);

    /**
     * In the implementation, passing isFinish as true makes the Ok button also close the activity
     * after the dialog is dismissed.
     */
    void dialog(String titulo, String conteudo, boolean isFinish);

    /**
     * Stores the list view that adapter later fills, so it has to be called before the first
     * adapter call.
     */
    void view(RecyclerView recyclerView);

    RecyclerView getRecyclerView();

    AreaFuncionalidade getAreaFuncionalidade();

    SubFuncionalidade getSubFuncionalidade();

    Turma getTurma();

    Cliente getCliente();

    CheckFuncionalidade getCheckFuncionalidade();

    /**
     * Repeated calls are allowed: the first builds the list adapter and later ones replace its
     * items.
     */
    void adapter(List<ChamadaAluno> chamadaAluno);
    RecyclerViewAdapterAvaliacaoPerformance getAdapter();
    void setAdapter(RecyclerViewAdapterAvaliacaoPerformance adapter);

    AvaliacaoPerformanceActivity getAvaliacaoPerformanceActivity();

    UsuarioLogado getUsuarioLogado();
    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UtilPresenter getUtilPresenter();

    void toast(String mensagem, int status);
}
