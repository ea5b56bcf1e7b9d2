package br.com.obtarix.performace.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.presenter.ChamadaPresenter;
import br.com.obtarix.performace.presenter.ChamadaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Classe.....: ChamadaListActivity.java
 * Pacote.....: br.com.obtarix.performace.view
 * Nota.......: Tela de listagem de alunos relacionados de acordo com a agenda selecionada
 * @see         AppBasePatternObtarixActivity
 * @see         InitMVP
 * @see         IAsyncTaskRunner
 * @see         View.OnClickListener
 */
public class ChamadaListActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Objeto que faz conexão MVP
     */
    private ChamadaPresenter presenter;

    /**
     * Override da classe AppBasePatternObtarixActivity
     * @param savedInstanceState
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // Order matters here: task() reads the presenter that load() creates, so load() must run
        // first.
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
        // Unlike the other screens, this one does not reload on resume. The list loads only once,
        // from onCreate.
        super.onResume();
    }

    /**
     * Realiza as inicializações no Layout XML da Tela
     */
    @Override
    public void init () {
        super.getSearchView();
        super.getRecyclerView();
        super.getPullToRefreshView().setEnabled(Boolean.FALSE);
        super.getFilterMenuLayout();

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText(getContext().getString(R.string.default_info));
        super.getStatusRLFor().setOnClickListener(this);

        // The send card is shown in place of the floating action layout. Its clicks reach onClick
        // and call presenter.send().
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);

        super.getCarviewAction().setVisibility(View.VISIBLE);
        super.getCarviewAction().setOnClickListener(this);
    }

    /**
     * Realiza as inicializações na Tela da Tela
     */
    @Override
    public void load () {
        presenter = new ChamadaPresenterImpl(getContext(), getActivity());
        presenter.setUtilPresenter(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.getAreaFuncionalidade();
        presenter.getSubFuncionalidade();
        presenter.getTurma();
        presenter.getCliente();
        presenter.setUsuarioLogado(super.getUsuarioLogado());

        // The size is applied as raw pixels, so the value from getDimension must already be in
        // pixels, not sp.
        super.getTextViewCardViewNome().setTextSize(TypedValue.COMPLEX_UNIT_PX, presenter.getUtilPresenter().getDimension(R.dimen.sp_18));
        super.getTextViewCardViewNome().setText(presenter.getUtilPresenter().insertImageInText(Boolean.TRUE,"  Enviar", R.drawable.ic_send_white_message));
        // Padding is in pixels, in the order left, top, right, bottom. The bottom is 15 px larger
        // than the other sides (60 vs 45).
        super.getTextViewCardViewNome().setPadding(45,45,45,60);

        super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        super.getCarviewAction().setRadius(80.0f);
        super.getCarviewAction().setUseCompatPadding(Boolean.TRUE);

        super.toolbar(getString(R.string.chamada_list_chamada));

        super.getFloatingActionLayout().setIconDrawable(presenter.getUtilPresenter().getDrawable(R.drawable.ic_send_white_message));
    }

    /**
     * Método para execução da Task
     */
    @Override
    public void task() {
        PerformanceTask task = getTask();
        // This is the first of two steps. The 233 run goes first, and only its successful result
        // starts the 231 run that loads the students.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 233, presenter.getCheckFuncionalidade(), presenter.getUsuarioLogado(), presenter.getTurma(), presenter.getAreaFuncionalidade());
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
        // Element 0 is the Integer id given to the task and picks the branch. Element 1 holds that
        // run's payload. Unknown ids are ignored.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 231: {
                List<Aluno> alunos = (List<Aluno>) resultTask.get(1);

                if (!alunos.isEmpty()) {

                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.VISIBLE);

                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    // The send card stays visible only while there are students. The empty branch
                    // below hides it.
                    super.getCarviewAction().setVisibility(View.VISIBLE);

                    presenter.adapter(alunos);

                    // This is called only after the adapter has received the student list.
                    presenter.chamada();

                } else {

                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.GONE);

                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);

                    super.getTextViewEmpty().setText(presenter.getUtilPresenter().contact(presenter.getUtilPresenter().messageStyle("\uD83D\uDD17Ops! Para fazer a chamada, primeiro vincule o aluno a uma agenda de aula.\uD83D\uDCC5", Color.BLACK, Typeface.NORMAL, 1f)));

                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    super.getCarviewAction().setVisibility(View.GONE);

                }
            } break;
            // No 232 run is started in this class. Its result only raises a toast: SUCCESS when
            // getIsReturn is false, WARNING otherwise.
            case 232: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarix.getIsReturn()) {
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.SUCCESS);
                } else {
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
                }
            } break;
            case 233: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // On success this chains the 231 run with getAreaFuncionalidade, getTurma and
                // getCliente, in that order. On failure the message is shown in a dialog and no
                // student list is loaded.
                if (!treatmentObtarix.getIsReturn()) {
                    PerformanceTask task = getTask();
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 231, presenter.getAreaFuncionalidade(), presenter.getTurma(), presenter.getCliente());
                } else {
                    presenter.dialog(getString(R.string.chamada_list_alerta), treatmentObtarix.getMensagem(), Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Método para atualização do Progress Update da Task
     * @param values
     */
    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    /**
     * Método para recuperar o resultado da Task após for cancelada
     */
    @Override
    public void onCancelled() {

    }

    /**
     * Método com a implementação da classe ProgressBarAsyncNotifier
     * @return O objeto da Task
     */
    public PerformanceTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, getString(R.string.chamada_list_agurade), getString(R.string.chamada_list_carregando_dados));
        progressBarAsyncNotifier.setCancelable(Boolean.FALSE);
        return  new PerformanceTask(progressBarAsyncNotifier);
    }

    /**
     * Método onClick
     * @param v
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.activity_default_search_status_rl_for:
                presenter.legend(); break;
            case R.id.activity_layout_card_view:
                presenter.send(); break;
        }
    }

}
