/*
 * Declares what a presenter for a screen built around a PerformanceFragment and a chart
 * LinearLayout must offer. Getters expose the student, client, class, logged-in user, profile and
 * assessment records the screen works with. Paired setters let a caller inject the login, user,
 * profile, helper presenter, adapters and answer callback. Action methods cover assessing, drawing
 * a chart or a history from a list of GraficoAvaliacaoAluno, showing help for one indicator and
 * showing a dialog.
 */
package br.com.obtarix.performace.presenter;

import android.app.Activity;
import android.content.Context;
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
import br.com.obtarix.db.PerformanceAlunoIndicador;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.performace.view.adapter.RecyclerViewAdapterIndicadorAjudaSnapHelper;
import br.com.obtarix.performace.view.adapter.RecylcerViewAdapterAlunoIndicador;
import br.com.obtarix.performace.view.fragment.PerformanceFragment;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.LinkedHashSet;
import java.util.List;

public interface PerformancePresenter {

    Aluno getAluno();

    Context getContext();

    Activity getActivity();

    Integer getTipoTabAvaliacaoPerformance();

    Estrutura getEstrutura();

    Login getLogin();

    void setLogin(Login login);

    PerfilAluno getPerfilAluno();

    /**
     * Returns a LinkedHashSet, so iteration follows insertion order and an element equal to one
     * already held is not added again. Equality comes from the element class's equals.
     */
    LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> getAvaliacaoPerformanceAlunoIndicadors();

    void setNewAvaliacaoPerformanceAlunoIndicadors();

    void setPerfilAluno(PerfilAluno perfilAluno);

    OnAnswerAvaliacaoPerformance getOnAnswer();

    void setOnAnswer(OnAnswerAvaliacaoPerformance onAnswerAvaliacaoPerformance);

    void avaliar();

    void view(final LinearLayout chart);

    LinearLayout getChartLL();

    PerformanceFragment getFragment();

    void setClass(PerformanceFragment performanceFragment);

    void chart(final List<GraficoAvaliacaoAluno> graficoAvaliacaoAlunoList);

    void historic(final List<GraficoAvaliacaoAluno> graficoAvaliacaoAlunoList);

    void ajuda(IndicadorPerformanceAjuda indicadorPerformanceAjuda);

    Cliente getCliente();

    Turma getTurma();

    AvaliacaoPerformanceAluno getAvaliacaoPerformanceAluno();

    SubFuncionalidade getSubFuncionalidade();

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    AreaFuncionalidade getAreaFuncionalidade();

    RecylcerViewAdapterAlunoIndicador getAdapterAntopometricaIndicador();

    void setRecylcerViewAdapterAntopometricaIndicador(RecylcerViewAdapterAlunoIndicador adapterAntopometricaIndicador);

    AvaliacaoPerformance getAvaliacaoPerformance();

    CheckFuncionalidade getCheckFuncionalidade();

    /**
     * Returns a PerformancePresenter from a PerformancePresenter, so an implementation can hand
     * itself, or another instance, to callers that hold only this type.
     */
    PerformancePresenter getPresenter();

    UtilPresenter getPresenterUtil();

    void setPresenterUtil(UtilPresenter utilPresenter);

    /**
     * Despite the get prefix this returns void, so any result has to reach the caller through the
     * implementation's state or callbacks.
     */
    void getAvaliacaoPerformanceAlunoIndicadorList(PerformanceAlunoIndicador performanceAlunoIndicador);

    /**
     * The isFinish flag matches TurmaPresenter.dialog, whose implementation finishes the Activity
     * when Ok is pressed and the flag is true.
     */
    void dialog(String titulo, String mensagem, boolean isFinish);

    RecyclerViewAdapterIndicadorAjudaSnapHelper getAjudaSnapHelper();

    void setAjudaSnapHelper(RecyclerViewAdapterIndicadorAjudaSnapHelper ajudaSnapHelper);
}
