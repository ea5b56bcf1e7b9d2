/*
 * Fragment that shows a student's profile performance, with a list of health observations and a
 * list of performance info. init binds two RecyclerViews and an empty-state label, load builds and
 * sets up the presenter with those views and the logged-in user, and task runs a PerformanceTask
 * on the thread pool. taskCompleted then fills the lists through the presenter. task reads the
 * presenter, so it needs load to have run first, and load passes the views, so it needs init
 * before it.
 */
package br.com.obtarix.performace.view.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.db.PerfilAluno;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.presenter.PerfilPerformancePresenter;
import br.com.obtarix.performace.presenter.PerfilPerformancePresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class PerfilPerformanceFragment extends AppBaseObtarixFragment implements IAsyncTaskRunner {

    private PerfilPerformancePresenter presenter;

    private RecyclerView _recycler_view_saude;
    private RecyclerView _recycler_view_info;

    private AppCompatTextView _saude_empty;

    private PerformanceTask task;

    public PerfilPerformanceFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int onView() {
        return R.layout.fragment_avaliacao_performance_perfil;
    }

    @Override
    public void init() {
        // getView() must be non-null here, so init can only run once the layout from onView has
        // been inflated.
        this._recycler_view_saude = (RecyclerView) getView().findViewById(R.id.fragment_avaliacao_performance_perfil_recycler_view_saude);
        this._recycler_view_info = (RecyclerView) getView().findViewById(R.id.fragment_avaliacao_performance_perfil_recycler_view_info);
        this._saude_empty = (AppCompatTextView) getView().findViewById(R.id.fragment_avaliacao_performance_perfil_recycler_view_saude_empty);
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void load() {
        this.presenter = new PerfilPerformancePresenterImpl(getContext(), getActivity());
        this.presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        this.presenter.setClass(this);
        this.presenter.view(this._recycler_view_info, this._recycler_view_saude);
        this.presenter.getAreaFuncionalidade();
        this.presenter.getSubFuncionalidade();
        this.presenter.getTurma();
        this.presenter.getCliente();
        this.presenter.getAluno();
        // The logged-in user is stored on the presenter so that task can later read it back
        // through getUsuarioLogado.
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
    }

    @Override
    public void task() {
        // An AsyncTask instance can execute only once, so a fresh task is built on every call
        // instead of reusing the field.
        this.task = getTask();
        // 246 identifies the profile/medical observation load in taskCompleted
        this.task.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                246,
                presenter.getAreaFuncionalidade(),
                presenter.getUsuarioLogado(),
                presenter.getAluno()
        );
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // The result is expected to be a list holding the task id at index 0 and the PerfilAluno
        // at index 2; index 1 is not read here.
        List<Object> resultTask = (List<Object>) result;

        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId){
            // Any other task id matches no case and is ignored.
            case 246:
                PerfilAluno perfilAluno = (PerfilAluno) resultTask.get(2);

                if(perfilAluno != null){
                    // An empty observation list hides the RecyclerView and shows the label
                    // instead; the list itself must be non-null or this line throws.
                    if(!perfilAluno.getObservacaoMedicaList().isEmpty()){
                        this.presenter.adapterSaude(perfilAluno.getObservacaoMedicaList());
                        this._recycler_view_saude.setVisibility(View.VISIBLE);
                        this._saude_empty.setVisibility(View.GONE);
                    }else{
                        this._recycler_view_saude.setVisibility(View.GONE);
                        this._saude_empty.setVisibility(View.VISIBLE);
                        this._saude_empty.setText(R.string.perfil_performance_fragment_observacao_medica);
                    }

                    // The performance info list is bound whether or not the profile has health
                    // observations.
                    this.presenter.adapterInfo(perfilAluno.getPerformanceAlunoList());
                }else{
                    // With no profile, neither list is filled and only the presenter's dialog is
                    // shown, called with empty strings.
                    this.presenter.dialog("", "", false);
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * This fragment is passed to the notifier as the runner, so the task's progress and completion
     * come back to the callbacks above.
     */
    public PerformanceTask getTask(){
        final ProgressBarAsyncNotifier<Object> progressBar = new ProgressBarAsyncNotifier<>(this, getString(R.string.avaliacao_activity_aluno_aguarde), getString(R.string.avaliacao_activity_aluno_carregamento));
        progressBar.setCancelable(false);
        return new PerformanceTask(progressBar);
    }
}
