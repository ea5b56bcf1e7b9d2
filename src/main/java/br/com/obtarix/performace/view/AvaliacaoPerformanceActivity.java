package br.com.obtarix.performace.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Chamada;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.presenter.AvaliacaoPerformancePresenter;
import br.com.obtarix.performace.presenter.AvaliacaoPerformancePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

/**
 * Classe.....: AvaliacaoPerformanceActivity.java
 * Pacote.....: br.com.obtarix.performace.view
 * Nota.......: Tela de listagem de aluno e avaliação do seu desempenho
 * @see         AppBasePatternObtarixActivity
 * @see         InitMVP
 * @see         IAsyncTaskRunner
 * @see         View.OnClickListener
 */
public class AvaliacaoPerformanceActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Objeto que faz conexão MVP
     */
    private AvaliacaoPerformancePresenter presenter;

    /**
     * Objeto que executa a Task
     */
    private PerformanceTask task;

    /**
     * Override da classe AppBasePatternObtarixActivity
     * @param savedInstanceState
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // Order matters here. init binds the views, and load creates the presenter that task()
        // reads. Calling task() before load() would throw a NullPointerException on presenter.
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    /**
     * Override da classe AppBasePatternObtarixActivity
     */
    @Override
    protected void onResume () {
        super.onResume();
        // This reloads the list every time the screen returns to the foreground. On first start it
        // runs right after the run begun in onCreate, because onResume always follows onCreate.
        task();
    }

    /**
     * Realiza as inicializações no Layout XML da Tela
     */
    @Override
    public void init () {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh stays off, so the list is reloaded only by task() from onCreate and
        // onResume.
        super.getPullToRefreshView().setEnabled(Boolean.FALSE);
        super.getFilterMenuLayout();

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    /**
     * Realiza as inicializações na Tela da Tela
     */
    @Override
    public void load () {
        presenter = new AvaliacaoPerformancePresenterImpl(getContext(), getActivity());
        presenter.setUtilPresenter(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.view(super.getRecyclerView());
        presenter.getAreaFuncionalidade();
        presenter.getSubFuncionalidade();
        presenter.getTurma();
        presenter.getCliente();
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        super.toolbar(getString(R.string.avaliacao_performance_alunos));
    }

    /**
     * Método para execução da Task
     */
    @Override
    public void task () {
        // A new task with its own progress notice is built on every run. The field keeps only the
        // latest one.
        task = getTask();
        // The first argument, 233, comes back as element 0 of the result and selects the branch in
        // taskCompleted. The remaining arguments are handed to the task in this order.
        task.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 233, presenter.getCheckFuncionalidade(), presenter.getUsuarioLogado(), presenter.getTurma(), presenter.getAreaFuncionalidade());
    }

    /**
     * Método para recuperar o Objeto Activity da Classe AppBasePatternObtarixActivity
     * @return Objeto Activity da Classe AppBasePatternObtarixActivity
     */
    @Override
    public Activity getActivity () {
        return super.getActivity();
    }

    /**
     * Método para recuperar o Objeto Context da Classe AppBasePatternObtarixActivity
     * @return Objeto Context da Classe AppBasePatternObtarixActivity
     */
    @Override
    public Context getContext () {
        return super.getContext();
    }

    /**
     * Método para dar inicialização no Objeto que executar a Task
     */
    @Override
    public void taskStarting () {

    }

    /**
     * Método que retorna a Task completada com sucesso
     * @param result
     */
    @Override
    public void taskCompleted (Object result) {
        // The result is expected as [Integer id, TreatmentObtarix, Chamada]. Any other layout fails
        // on these unchecked casts with a ClassCastException. Ids other than 233 fall through and
        // are ignored.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 233: {

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // When getIsReturn is false the load went through and the list is shown. When it
                // is true, only a dialog with the message from treatmentObtarix is shown and the
                // views are left as they are.
                if (!treatmentObtarix.getIsReturn()) {
                    Chamada chamada = (Chamada) resultTask.get(2);
                    // A null Chamada, a null student list and an empty student list all lead to
                    // the empty-state layout.
                    if (chamada != null && chamada.getChamadaAlunoList() != null && !chamada.getChamadaAlunoList().isEmpty()) {

                        super.getLinearVisible();

                        super.getSearchView().setVisibility(View.VISIBLE);

                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getFilterMenuLayout().setVisibility(View.GONE);

                        presenter.adapter(chamada.getChamadaAlunoList());

                    } else {

                        super.getLinearVisible();

                        super.getSearchView().setVisibility(View.GONE);

                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setText(R.string.avaliacao_performance_nao_ha_alunos);
                        super.getFilterMenuLayout().setVisibility(View.GONE);

                        // This overwrites the text set just above, so the message shown is "Não há
                        // " followed by the name of the current SubFuncionalidade.
                        super.getTextViewEmpty().setText(presenter.getUtilPresenter().contact(presenter.getUtilPresenter().messageStyle("Não há " + presenter.getSubFuncionalidade().getNome(), Color.BLACK, Typeface.NORMAL, 1f)));

                        super.getImageViewEmpty().setVisibility(View.VISIBLE);
                        super.getImageViewEmpty().setImageDrawable(presenter.getUtilPresenter().getDrawable(R.drawable.ic_clipboards_003));
                        // Alpha ranges from 0 to 255, so 65 draws the image about 25% opaque (65 /
                        // 255 ≈ 0.25).
                        super.getImageViewEmpty().setImageAlpha(65);
                    }
                } else {
                    presenter.dialog(getString(R.string.avaliacao_performance_alerta), treatmentObtarix.getMensagem(), Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Método para atualização do Progress Update da Task
     * @param values
     */
    @Override
    public void taskProgressUpdate (Integer... values) {

    }

    /**
     * Método para recuperar o resultado da Task após for cancelada
     */
    @Override
    public void onCancelled () {

    }

    /**
     * Método com a implementação da classe ProgressBarAsyncNotifier
     * @return O objeto da Task
     */
    public PerformanceTask getTask () {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, getString(R.string.avaliacao_performance_aguarde), getString(R.string.avaliacao_performance_carregando_dados));
        progressBarAsyncNotifier.setCancelable(Boolean.FALSE);
        return new PerformanceTask(progressBarAsyncNotifier);
    }

    /**
     * Método onClick
     * @param v
     */
    @Override
    public void onClick (final View v) {
        switch (v.getId()) {
            // Only the status area registers this listener in init, so this is the only id
            // handled.
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
        }
    }

}
