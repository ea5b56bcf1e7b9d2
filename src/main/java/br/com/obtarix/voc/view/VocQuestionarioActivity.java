/*
 * Shows the questions of the form held by the presenter, saves the answers, and handles the photo
 * steps for questions that need them. onCreate runs init, load and task in order. init shows the
 * floating save button, load builds VocQuestionarioPresenterImpl and wires its helper presenters
 * and views, and task starts loading the questions. Every VocTask result lands in taskCompleted,
 * which dispatches on the leading code. Photo results chain one task into the next, and
 * onActivityResult starts that chain when the camera returns. Each step runs on a fresh VocTask
 * from getTask.
 */
package br.com.obtarix.voc.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.voc.AppBaseVocActivity;
import br.com.obtarix.voc.model.VocTask;
import br.com.obtarix.voc.presenter.VocQuestionarioPresenter;
import br.com.obtarix.voc.presenter.VocQuestionarioPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Questions of one VOC form at the client (VocTask 48). The floating button saves (VocTask 145:
 * every required question answered) and returns to the form list, whose check-out sends the survey.
 * Photo questions: camera → 14 (bytes) → 49 (save) → 96 (grid).
 */
public class VocQuestionarioActivity extends AppBaseVocActivity
        implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Holds the form, the adapter and the helper presenters. It is created in load, so onResume
     * and clicks depend on load having run first.
     */
    private VocQuestionarioPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows when the screen comes back into view. The adapter is null until the
        // questions have loaded.
        if (presenter.getAdapter() != null) {
            presenter.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.VISIBLE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        // The floating button is the save action. This activity's onClick sends any click to
        // presenter.taskSave.
        super.getFloatingActionLayout().setOnClickListener(this);
        super.getFloatingActionLayout().setImageResource(R.drawable.ic_save_white_24dp);
    }

    @Override
    public void load() {
        presenter = new VocQuestionarioPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterObject(new LoadObjectPresenterImpl());
        presenter.setPresenterSavePhoto(new SavePhotoPresenterImpl());
        presenter.setPresenterCam(new CameraPresenterImpl(getContext(), getActivity()));
        presenter.view(super.getSearchView(), super.getRecyclerView(), super.getPullToRefreshView());
        presenter.setClass(this);
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        // The presenter must already hold the form here, because both the title and task read it.
        super.toolbar(presenter.getFormulario().getNome());
    }

    @Override
    public void task() {
        VocTask task = getTask();
        // 48: the questions of the chosen form
        task.execute(48, presenter.getFormulario().getIdCodigo());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public VocQuestionarioPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object taskTarefa) {
        List<Object> resultTask = (List) taskTarefa;
        Integer integer = (Integer) resultTask.get(0);
        switch (integer) {
            case 48: {
                List<Questionario> questionarios = (List) resultTask.get(1);
                super.getCircleProgressView().setVisibility(View.GONE);
                if (questionarios != null && !questionarios.isEmpty()) {
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    presenter.adapter(questionarios);
                } else {
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    // With no questions, the save button is hidden as well, so nothing can be
                    // saved.
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                }
                break;
            }
            case 145: {
                TreatmentObtarix result = (TreatmentObtarix) resultTask.get(1);
                // A false getIsReturn means the answers were saved. RESULT_OK is set before finish
                // so the caller sees it. On true, the screen stays open with a warning.
                if (!result.getIsReturn()) {
                    presenter.toast(result.getMensagem(), TastyToast.SUCCESS);
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    presenter.toast(result.getMensagem(), TastyToast.WARNING);
                }
                break;
            }
            case 14: {
                TreatmentObtarix result = (TreatmentObtarix) resultTask.get(1);
                if (!result.getIsReturn()) {
                    // preparePhoto runs before the bytes are set on the save presenter. Task 49
                    // then stores them.
                    presenter.preparePhoto();
                    presenter.getSavePhotoPresenter().setbytes((byte[]) result.getObject());
                    getTask().execute(49, presenter.getSavePhotoPresenter());
                } else {
                    presenter.toast(result.getMensagem(), TastyToast.WARNING);
                }
                break;
            }
            case 49: {
                TreatmentObtarix result = (TreatmentObtarix) resultTask.get(1);
                if (result.getIsReturn()) {
                    presenter.toast(result.getMensagem(), TastyToast.ERROR);
                }
                // Task 96 runs whether or not the save reported an error, so the photo grid opens
                // in both cases.
                getTask().execute(96, presenter.getSavePhotoPresenter());
                break;
            }
            case 96: {
                // Opens the photo grid with the list from task 96, then redraws the question rows
                // if the adapter exists.
                presenter.dialogGridPhoto((List) resultTask.get(1));
                if (presenter.getAdapter() != null) {
                    presenter.getAdapter().notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    public VocTask getTask() {
        ProgressBarAsyncNotifier progressTaskNotifier =
                new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");
        return new VocTask(progressTaskNotifier);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. A camera result goes to task 14 with the
        // returned intent. A PERMISSION_CAMERA result reopens the camera in non-document mode, and
        // that result comes back here under ABRIR_CAMERA.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                getTask().execute(14, presenter.getPresenterCam(), data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                presenter.getPresenterCam().setImageDocuments(false);
                presenter.getPresenterCam().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every click that reaches this listener starts the save; its outcome is handled in
        // taskCompleted.
        presenter.taskSave();
    }
}
