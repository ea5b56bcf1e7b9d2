/*
 * Plays a course's stage video and lists its stages, handing views, data and dialogs to a
 * LearningStagePresenter. onCreate binds the views, configures the presenter and starts a
 * MaterialTask. The task's result comes back through taskCompleted, which switches on the request
 * code in element 0 of the returned list. When request 240 returns, the stage progress is saved
 * and the video seeks to the returned position; if the stage is complete, a second task refreshes
 * the list. onPause and onDestroy remove the presenter's pending video-time callback.
 */
package br.com.obtarix.treinamento.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.EtapaModuloCursoGabarito;
import br.com.obtarix.presenter.FilePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.treinamento.model.MaterialTask;
import br.com.obtarix.treinamento.presenter.LearningStagePresenter;
import br.com.obtarix.treinamento.presenter.LearningStagePresenterImpl;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class LearningStageActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner {

    private LearningStagePresenter presenter;
    private MaterialTask task;
    private VideoView _playerView;
    private RecyclerView _recycler_view;
    private AppCompatTextView _app_compat_text_view_empty, _app_compat_text_view_curso, _app_compat_text_view_descricao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_stage);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        _playerView = (VideoView) findViewById(R.id.activity_learning_stage_player_video_view);
        _recycler_view = (RecyclerView) findViewById(R.id.activity_learning_stage_recycler_view);
        _app_compat_text_view_empty = (AppCompatTextView) findViewById(R.id.activity_learning_stage_app_compat_text_view_empty);
        _app_compat_text_view_curso = (AppCompatTextView) findViewById(R.id.activity_learning_stage_app_compat_text_view_curso);
        _app_compat_text_view_descricao = (AppCompatTextView) findViewById(R.id.activity_learning_stage_app_compat_text_view_descricao);
    }

    @Override
    public void load() {
        // The presenter is created here and used by every later callback; setUsuarioLogado and
        // setLogin copy the base activity's session into it so tasks can send the user along.
        presenter = new LearningStagePresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterFile(new FilePresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.view(_recycler_view, _playerView);
        presenter.getCurso();
        presenter.getSubFuncionalidade();
        presenter.getAreaFuncionalidade();
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        // Name and description come from the presenter's course, so getCurso must return a
        // non-null course here or onCreate throws a NullPointerException.
        _app_compat_text_view_curso.setText(presenter.getCurso().getNome());
        _app_compat_text_view_descricao.setText(presenter.getCurso().getDescricao());
        super.toolbar("Curso");
    }

    @Override
    public void task() {
        // The task carries request code 237 with the area, course and user, and taskCompleted
        // handles that code.
        task = getTask();
        task.execute(237,
                presenter.getAreaFuncionalidade(),
                presenter.getCurso(),
                presenter.getUsuarioLogado());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object object) {
        // Element 0 is the request code; a result of any other shape fails with a
        // ClassCastException.
        List<Object> objects = (List<Object>) object;

        switch ((Integer) objects.get(0)) {
            // Element 1 reports status: getIsReturn() true means failure, and its message is
            // shown; otherwise element 2 holds the stages, and an empty list gives a "no stages"
            // alert instead of an adapter.
            case 237:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) objects.get(1);
                if (!treatmentObtarix.getIsReturn()) {
                    List<Object> objectList = (List<Object>) objects.get(2);
                    if (!objectList.isEmpty()) {
                        presenter.adapter(objectList);
                    } else {
                        presenter.dialog("Alerta!", "Não há Etapa(s).", true);
                    }
                } else {
                    presenter.dialog("Alerta!", treatmentObtarix.getMensagem(), true);
                }
                break;

            // Same layout as 237 shifted by one: element 1 only chooses a success or warning toast
            // for the progress save, while elements 2 and 3 carry the stage status and list.
            case 238:
                TreatmentObtarix treatmentProgressoEtapaModuloCurso = (TreatmentObtarix) objects.get(1);
                if (!treatmentProgressoEtapaModuloCurso.getIsReturn()) {
                    presenter.toast(treatmentProgressoEtapaModuloCurso.getMensagem(), TastyToast.SUCCESS);
                } else {
                    presenter.toast(treatmentProgressoEtapaModuloCurso.getMensagem(), TastyToast.WARNING);
                }

                TreatmentObtarix treatmentEtapaModuloCurso = (TreatmentObtarix) objects.get(2);
                if (!treatmentEtapaModuloCurso.getIsReturn()) {
                    List<Object> objectList = (List<Object>) objects.get(3);
                    if (!objectList.isEmpty()) {
                        presenter.adapter(objectList);
                    } else {
                        presenter.dialog("Alerta!", "Não há Etapa(s).", true);
                    }
                } else {
                    presenter.dialog("Alerta!", treatmentEtapaModuloCurso.getMensagem(), true);
                }
                break;

            // Only element 2 is read; a null answer key shows an alert instead of the detail
            // dialog.
            case 320:
                EtapaModuloCursoGabarito etapaModuloCursoGabarito = (EtapaModuloCursoGabarito) objects.get(2);
                if (etapaModuloCursoGabarito != null) {
                    presenter.dialogGabarito(etapaModuloCursoGabarito);
                } else {
                    presenter.dialog("Alerta!", "Não há detalhe do Gabarito", false);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... progress) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Builds a fresh task with its own progress notifier on each call, since onActivityResult
     * needs a run after the first one.
     */
    public MaterialTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");
        return new MaterialTask(progressBarAsyncNotifier);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the periodic video-time updates while the screen is hidden; both are null-checked
        // because the presenter may not have created them.
        if (presenter.getHandler() != null && presenter.getUpdateVideoTime() != null) {
            presenter.getHandler().removeCallbacks(presenter.getUpdateVideoTime());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter.getHandler() != null && presenter.getUpdateVideoTime() != null) {
            presenter.getHandler().removeCallbacks(presenter.getUpdateVideoTime());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing extras default to 0 ms and not complete.
        if (requestCode == 240 && resultCode == RESULT_OK) {
            Integer timeMillis = (Integer) data.getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0);
            Boolean isComplete = (Boolean) data.getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
            // The progress record gets the formatted time, the raw milliseconds and the flag, then
            // is updated and refreshed, and the player seeks to that position so playback resumes
            // where it stopped.
            presenter.getProgressoEtapaModuloCurso().setTempo(presenter.getPresenterUtil().getTimeMillisFormat(timeMillis, "mm:ss"));
            presenter.getProgressoEtapaModuloCurso().setTempoMillis(timeMillis);
            presenter.getProgressoEtapaModuloCurso().setConcluido(isComplete);
            presenter.getProgressoEtapaModuloCurso().update();
            presenter.getProgressoEtapaModuloCurso().refresh();
            presenter.getPlayerView().seekTo(timeMillis);
            // Only a completed stage triggers request 238, which also sends the progress record;
            // the video-time callback is then removed so it stops reporting.
            if (isComplete) {
                MaterialTask materialTask = getTask();
                materialTask.execute(238,
                        presenter.getAreaFuncionalidade(),
                        presenter.getCurso(),
                        presenter.getUsuarioLogado(),
                        presenter.getProgressoEtapaModuloCurso());
                if (presenter.getHandler() != null) {
                    presenter.getHandler().removeCallbacks(presenter.getUpdateVideoTime());
                }
            }
        }
    }
}
