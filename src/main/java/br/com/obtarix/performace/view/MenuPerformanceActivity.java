package br.com.obtarix.performace.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.presenter.MenuPerformancePresenter;
import br.com.obtarix.performace.presenter.MenuPerformancePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

/**
 * Classe.....: MenuPerformanceActivity.java
 * Pacote.....: br.com.obtarix.performace.view
 * Nota.......: Tela do menu de aplicativo
 * @see         AppBasePatternObtarixActivity
 * @see         InitMVP
 * @see         IAsyncTaskRunner
 * @see         View.OnClickListener
 */
public class MenuPerformanceActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Objeto que faz conexão MVP
     */
    private MenuPerformancePresenter presenter;

    /**
     * Override da classe AppBasePatternObtarixActivity
     * @param savedInstanceState
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // task() needs the presenter built in load(), so this order must be kept.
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
        // This reloads the menu every time the screen returns. On first start it runs right after
        // the run from onCreate.
        task();
    }

    /**
     * Realiza as inicializações no Layout XML da Tela
     */
    @Override
    public void init () {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh stays off, so reloading happens only through task() from onCreate and
        // onResume.
        super.getPullToRefreshView().setEnabled(Boolean.FALSE);
        super.getFilterMenuLayout();

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText(getContext().getString(R.string.default_info));
        super.getStatusRLFor().setOnClickListener(this);
    }

    /**
     * Realiza as inicializações na Tela da Tela
     */
    @Override
    public void load () {
        presenter = new MenuPerformancePresenterImpl(getContext(), getActivity());
        presenter.setUtilPresenter(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.getCliente();
        presenter.getTurma();
        presenter.getAreaFuncionalidade();
        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        super.toolbar(getString(R.string.menu_performance_menu));
    }

    /**
     * Método para execução da Task
     */
    @Override
    public void task () {
        PerformanceTask task = getTask();
        // Id 319 returns as element 0 of the result. The task receives getAreaFuncionalidade and
        // getFiltroSubFuncionalidade in this order.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 319, presenter.getAreaFuncionalidade(), presenter.getFiltroSubFuncionalidade());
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
        // The result layout is [Integer id, List<SubFuncionalidade>]. Other ids are ignored, and a
        // different layout fails on these unchecked casts.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 319: {

                List<SubFuncionalidade> subFuncionalidades = (List<SubFuncionalidade>) resultTask.get(1);

                // An empty list hides the search and the list and shows the empty view. No text is
                // set on it here, so it keeps its current text.
                if (!subFuncionalidades.isEmpty()) {

                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.VISIBLE);

                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    presenter.adapter(subFuncionalidades);

                } else {

                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.GONE);

                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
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
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, getString(R.string.menu_performance_aguarde), getString(R.string.menu_performance_carregando_dados));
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
