/*
 * Lays out the presenter contract for the TecnicaAluno evaluation screen as a pure interface. Its
 * accessors return the Android context and activity, the TecnicaAlunoFragment, and the class,
 * student, client and evaluation records. They also return the per-student indicator set, the list
 * adapter, the help snap helper and the chart container. Its actions render the view, evaluate,
 * chart results and open help. Context and view objects are exposed alongside data, so
 * implementations depend on the Android framework.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import br.com.obtarix.business.model.Estrutura;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoPerformance;
import br.com.obtarix.db.AvaliacaoPerformanceAluno;
import br.com.obtarix.db.AvaliacaoPerformanceAlunoIndicador;
import br.com.obtarix.db.CheckFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.GraficoAvaliacaoAluno;
import br.com.obtarix.db.IndicadorPerformanceAjuda;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.PerfilAluno;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.TecnicaAlunoIndicado;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterIndicadorAjudaSnapHelper;
import br.com.obtarix.performace.view.adapter.RecylcerViewAdapterAntopometricaIndicador;
import br.com.obtarix.performace.view.fragment.TecnicaAlunoFragment;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * No member has a default body, so a class implementing this interface must define all of them.
 */
public interface TecnicaAlunoPresenter {
    void view(LinearLayout mainLL);

    TecnicaAlunoPresenter getPresenter();

    Context getContext();

    void setClass(TecnicaAlunoFragment tecnicaAlunoFragment);

    Activity getActivity();

    /**
     * Returned as a boxed Integer, which can be null; auto-unboxing a null value to int throws
     * NullPointerException.
     */
    Integer getTipoTabAvaliacaoPerformance();

    AreaFuncionalidade getAreaFuncionalidade();

    Turma getTurma();

    SubFuncionalidade getSubFuncionalidade();

    /**
     * LinkedHashSet keeps insertion order when iterated and ignores an element equal, by equals
     * and hashCode, to one already present.
     */
    LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> getAvaliacaoPerformanceAlunoIndicadors();

    /**
     * Takes a TecnicaAlunoIndicado despite the parameter name antropometricaAlunoIndicador, and
     * returns void, so no value reaches the caller from the call itself.
     */
    void getAvaliacaoPerformanceAlunoIndicadorList(TecnicaAlunoIndicado antropometricaAlunoIndicador);

    /**
     * This contract reuses the RecylcerViewAdapterAntopometricaIndicador type for its indicator
     * list, the same adapter type declared by the other two presenters.
     */
    void setRecylcerViewAdapterAntopometricaIndicador(RecylcerViewAdapterAntopometricaIndicador recylcerViewAdapterAntopometricaIndicador);

    TecnicaAlunoFragment getFragment();

    RecylcerViewAdapterAntopometricaIndicador getAdapterAntopometricaIndicador();

    CheckFuncionalidade getCheckFuncionalidade();

    AvaliacaoPerformanceAluno getAvaliacaoPerformanceAluno();

    AvaliacaoPerformance getAvaliacaoPerformance();

    Drawable getDrawable();

    void ajuda(IndicadorPerformanceAjuda indicadorPerformanceAjuda);

    void avaliar();

    void setNewAvaliacaoPerformanceAlunoIndicadors();

    LinearLayout getChartLL();

    void chart(List<GraficoAvaliacaoAluno> graficoAvaliacaoAlunos);

    OnAnswerAvaliacaoPerformance getOnAnswer();

    void onAnswer(OnAnswerAvaliacaoPerformance onAnswerAvaliacaoPerformance);

    /**
     * The meaning of the boolean third argument is not given by its name b, so it cannot be
     * inferred from this declaration.
     */
    void dialog(String nameIndicadorPerformance, String help2, boolean b);

    RecyclerViewAdapterIndicadorAjudaSnapHelper getAjudaSnapHelper();

    void setAjudaSnapHelper(RecyclerViewAdapterIndicadorAjudaSnapHelper ajudaSnapHelper);

    Aluno getAluno();

    Cliente getCliente();

    Estrutura getEstrutura();
    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    PerfilAluno getPerfilAluno();

    void setPerfilAluno(PerfilAluno perfilAluno);

    Login getLogin();

    void setLogin(Login login);
    UtilPresenter getPresenterUtil();

    void setPresenterUtil(UtilPresenter presenterUtil);

}
