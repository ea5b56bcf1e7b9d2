/*
 * Shows the questions of one form, saves camera photos for them, and checks on the action card
 * that required questions are answered. load wires the presenter with its util, camera and
 * save-photo presenters and the login before binding the recycler view. All work runs through
 * background tasks whose results return to taskCompleted by code. Code 48 loads the questions, 14
 * receives a camera picture, 49 saves it, and 184 checks pending answers. onActivityResult drives
 * the camera: a granted permission reopens the camera, and a camera result starts task 14, which
 * chains into task 49. The screen finishes with RESULT_OK only when no required question is
 * pending.
 */
package br.com.obtarix.pesquisa.view.questionnaire.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import com.sdsmdg.tastytoast.TastyToast;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.questionnaire.presenter.QuestionarioPesquisaPresenter;
import br.com.obtarix.pesquisa.view.questionnaire.presenter.QuestionarioPesquisaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

/**
 * Questions of one visit form (extras AREA_FUNCIONALIDADE, CLIENTE, AVALIACAO_CLIENTE,
 * FORMULARIO). Answers are stored as they are given; the action card closes the form once every
 * required question has an answer.
 */
public class QuestionarioPesquisaActivity extends AppBasePesquisaActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    private QuestionarioPesquisaPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingNome().setVisibility(View.GONE);
        super.getSearchViewLL().setVisibility(View.GONE);
        super.getPullToRefreshView().setEnabled(false);
        // Clicks on the action card arrive in onClick, which starts task 184.
        super.getCarviewAction().setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new QuestionarioPesquisaPresenterImpl(getContext(), getActivity());
        // The collaborators must be set here before any task runs, because the camera and
        // save-photo tasks read them back through getPresenterCam and getPresenterSavePhoto.
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setClass(this);
        presenter.setLogin(super.getLogin());
        presenter.view(super.getRecyclerView());
        presenter.setPresenterCam(new CameraPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterSavePhoto(new SavePhotoPresenterImpl());
        super.toolbar(presenter.getFormulario() != null ? presenter.getFormulario().getNome() : "Questionário");
        // The card keeps its default color when there is no login.
        if (super.getLogin() != null) {
            super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        }
        super.getTextViewCardViewNome().setText("Salvar");
    }

    public QuestionarioPesquisaPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void task() {
        // Code 48 with the form id loads the questions, handled by case 48 below.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 48, presenter.getFormulario().getIdCodigo());
    }

    public PesquisaTask getTask() {
        // A fresh task is built for each execution because an AsyncTask can run only once. The
        // progress dialog is switched off.
        ProgressBarAsyncNotifier<Object> notifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        notifier.setIsVisibleProgress(false);
        return new PesquisaTask(notifier);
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
    @SuppressWarnings("unchecked")
    public void taskCompleted(Object results) {
        List<Object> resultTask = (List<Object>) results;
        // Dispatches on the Integer code at index 0; any code without a case is ignored.
        switch ((Integer) resultTask.get(0)) {
            case 48: {
                List<Questionario> questionarios = (List<Questionario>) resultTask.get(1);
                super.getLinearVisible();
                super.getCircleProgressView().setVisibility(View.GONE);
                if (!questionarios.isEmpty()) {
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    // The action card is made visible only when there are questions. With an empty
                    // list the adapter is not called at all.
                    super.getCarviewAction().setVisibility(View.VISIBLE);
                    presenter.adapter(questionarios);
                } else {
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText("Não há questionário(s).");
                }
                break;
            }
            case 14: {
                // the camera's picture: stored as an image of the question the camera was opened for
                TreatmentObtarix treatmentFoto = (TreatmentObtarix) resultTask.get(1);
                // A getIsReturn of false is the success path here: the picture bytes are stored on
                // the save-photo presenter, which is then passed to task 49. A value of true
                // carries a message shown as a warning.
                if (!treatmentFoto.getIsReturn()) {
                    presenter.getPresenterSavePhoto().setbytes((byte[]) treatmentFoto.getObject());
                    getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 49, presenter.getPresenterSavePhoto());
                } else {
                    presenter.toast(treatmentFoto.getMensagem(), TastyToast.WARNING);
                }
                break;
            }
            case 49: {
                TreatmentObtarix treatmentImagem = (TreatmentObtarix) resultTask.get(1);
                // A getIsReturn of true from task 49 is reported as an error. The list is
                // refreshed in both outcomes.
                if (treatmentImagem.getIsReturn()) {
                    presenter.toast(treatmentImagem.getMensagem(), TastyToast.ERROR);
                }
                presenter.refresh();
                break;
            }
            case 184: {
                // An empty pending list ends the screen with RESULT_OK for the caller. Otherwise
                // each pending name becomes one line; for example, pending questions "A" and "B"
                // give "- A\n- B\n" in the dialog.
                if (presenter.getPendentes().isEmpty()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    StringBuilder message = new StringBuilder();
                    for (Questionario questionario : presenter.getPendentes()) {
                        message.append("- ").append(questionario.getNome()).append('\n');
                    }
                    presenter.dialogInfo("Obrigatório(s)", message.toString());
                }
                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] values) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                // Code 14 hands the camera presenter and the returned intent to the background
                // task. Its result reaches case 14 in taskCompleted.
                getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 14, presenter.getPresenterCam(), data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                // After the permission is granted, the camera is opened with the ABRIR_CAMERA
                // request code, so its picture comes back through the branch above.
                presenter.getPresenterCam().setImageDocuments(false);
                presenter.getPresenterCam().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The view is matched by reference to the base screen's action card.
        if (v == super.getCarviewAction()) {
            // The whole presenter is passed to task 184, and case 184 then reads its pending
            // questions.
            getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 184, presenter);
        }
    }
}
