/*
 * Shows one coaching questionnaire and drives it through numbered CoachingTask runs: each run's
 * code comes back as the first element of the result list, and taskCompleted dispatches on it. The
 * presenter built in load holds the shared state that every later step reads, including the form
 * type, subordinado, chosen form, evaluation, adapter and camera. onCreate needs the order init,
 * load, task, and the form list (32) must come before the question list (18). The action card
 * validates the answers (216 or 218); the check-out callback then marks the evaluation finished
 * and sends it (34). Camera results come in as 14 and photo saves as 377.
 */
package br.com.obtarix.coaching.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.coaching.AppBaseCoachingActivty;
import br.com.obtarix.coaching.model.CoachingTask;
import br.com.obtarix.coaching.presenter.QuestionarioCoachingPresenter;
import br.com.obtarix.coaching.presenter.QuestionarioCoachingPresenterImpl;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Coaching questionnaire of one subordinado (and, for the coaching form, one client). The extras
 * carry the area, the subordinado, the form type (INTEGER) and the client. The forms of that type
 * are loaded first (32); the chosen form's questions are then listed (18). The action card checks
 * the required answers (216 / 218) and closes the evaluation through the check-out.
 */
public class QuestionarioCoachingActivty extends AppBaseCoachingActivty implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Stays null until load() runs, and nearly every other method dereferences it.
     */
    private QuestionarioCoachingPresenter presenter;

    /**
     * Check-out of the coaching: the evaluation is finalized and sent (34, EnvioTask).
     */
    private OnReturnCoordenadas onReturnCoordenadas = new OnReturnCoordenadas() {
        @Override
        public TreatmentObtarix onSave(DistanceTo distanceTo) {
            // The client evaluation, when present, takes the check-out's distance data before the
            // main evaluation is set to finished.
            if (presenter.getAvaliacaoCliente() != null)
                presenter.getAvaliacaoCliente().setUpdate(presenter.getPresenterUtil(), distanceTo);
            presenter.getAvaliacao().setUpdate(EnumStatusAvaliacao.FINALIZADO);
            presenter.toast(distanceTo.getMessage(), TastyToast.SUCCESS);
            // The dialog cannot be cancelled, so the user cannot dismiss it while the send runs.
            ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(
                    QuestionarioCoachingActivty.this, "Aguarde", "Avaliação está em processo de envio...");
            progressBarAsyncNotifier.setCancelable(false);
            EnvioTask task = new EnvioTask(progressBarAsyncNotifier);
            // The notifier is built with this activity, so the send outcome reaches taskCompleted
            // under code 34.
            task.execute(34, presenter.getAvaliacao());
            // The check-out dialog is closed right after the send starts, without waiting for its
            // result.
            distanceTo.dismiss();
            return new TreatmentObtarix();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // task() reads the presenter that load() creates.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh is off; data reloads only through task() and questionarios().
        super.getPullToRefreshView().setEnabled(false);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getCarviewAction().setOnClickListener(this);
        // Stays hidden until a non-empty question list arrives (case 18); empty() hides it again.
        super.getCarviewAction().setVisibility(View.GONE);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // Taps on the status row reach onClick, which shows the legend.
        super.getStatusRLFor().setOnClickListener(this);
        super.toolbar("Questionário");
    }

    @Override
    public void load() {
        // Every presenter dependency is wired before view() binds the list widgets.
        presenter = new QuestionarioCoachingPresenterImpl(getContext(), getActivity());
        presenter.setClass(this);
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterCoord(new CoordenadasPresenterImpl(getContext(), super.getSupportFragmentManager()));
        presenter.setPresenterSavePhoto(new SavePhotoPresenterImpl());
        presenter.setPresenterCam(new CameraPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterObject(new LoadObjectPresenterImpl());
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        presenter.setOnReturnCoordenadas(onReturnCoordenadas);
        presenter.setUsuarioLogado(getUsuarioLogado());
        presenter.view(super.getSearchView(), super.getRecyclerView(), super.getPullToRefreshView());
        presenter.getAreaFuncionalidade();
        presenter.getSubordinado();
    }

    /**
     * Loads the forms of the requested type for the subordinado's cargo.
     */
    @Override
    public void task() {
        CoachingTask task = getTask();
        // Needs a subordinado on the presenter; a null one throws here.
        task.execute(32, presenter.getAreaFuncionalidade(), presenter.getSubordinado().getIdCargo(), presenter.getTipoFormulario());
    }

    /**
     * Lists the questions of the chosen form.
     */
    public void questionarios(Formulario formulario) {
        presenter.setFormulario(formulario);
        // The toolbar title changes from "Questionário" to the chosen form's name.
        super.toolbar(formulario.getNome());
        CoachingTask task = getTask();
        task.execute(18, presenter.getAreaFuncionalidade(), formulario.getIdCodigo());
    }

    /**
     * Every call builds a fresh task with its own loading dialog, since a task runs only once.
     */
    public CoachingTask getTask() {
        // Passing this activity makes it the runner whose taskCompleted receives the result.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(
                this, "Aguarde", "Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new CoachingTask(progressBarAsyncNotifier);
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

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object results) {
        // Element 0 is the code given to execute and element 1 is the payload; a code with no case
        // is ignored.
        List<Object> resultTask = (List<Object>) results;
        switch ((Integer) resultTask.get(0)) {
            case 32: {
                List<Formulario> formularios = (List<Formulario>) resultTask.get(1);
                // Zero forms shows the empty message. Exactly one form opens its questions
                // directly. Two or more open a chooser dialog.
                if (formularios.isEmpty()) {
                    empty("Não há Formulário(s).");
                } else if (formularios.size() == 1) {
                    questionarios(formularios.get(0));
                } else {
                    presenter.dialogFormularios(formularios);
                }
                break;
            }
            case 18: {
                List<Questionario> questionarios = (List<Questionario>) resultTask.get(1);
                if (questionarios.isEmpty()) {
                    empty("Não há Questionário(s).");
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getCarviewAction().setVisibility(View.VISIBLE);
                    super.getTextViewCardViewNome().setText("Finalizar");
                    presenter.adapter(questionarios);
                }
                break;
            }
            case 216: {
                // Pre / pos coaching (no client). isReturn false: every required question is
                // answered. After the pre coaching the local coaching follows; after the pos
                // coaching the feedback.
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                // isReturn true carries a message, which is shown in a dialog and keeps the user
                // on this screen.
                if (!treatment.getIsReturn()) {
                    if (presenter.getTipoFormulario().equals(EnumTipoFormulario.PRE_COACHING.getValue()))
                        presenter.startActivity();
                    else
                        presenter.feedBack();
                    // Closing here keeps Back from returning to an already finished questionnaire.
                    finish();
                } else
                    presenter.dialog("Coaching", treatment.getMensagem());
                break;
            }
            case 218: {
                // Coaching at a client. isReturn false: the check-out may run, and it sends the
                // evaluation (34).
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                if (!treatment.getIsReturn())
                    presenter.taskFragment();
                else
                    presenter.dialog("Coaching", treatment.getMensagem());
                break;
            }
            case 34: {
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                // A successful send leads to the feedback and closes this screen; a failure leaves
                // the evaluation open and shows why.
                if (!treatment.getIsReturn()) {
                    presenter.feedBack();
                    finish();
                } else
                    presenter.dialog("Avaliação", treatment.getMensagem());
                break;
            }
            case 14: {
                // The picture of a photo question: its bytes go to the photo presenter and are
                // saved under 377.
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                if (!treatment.getIsReturn()) {
                    // The payload is cast to a byte array, so this case relies on code 14
                    // producing raw picture bytes.
                    presenter.getPresenterSavePhoto().setbytes((byte[]) treatment.getObject());
                    presenter.getPresenterSavePhoto().setUtilPresenter(presenter.getPresenterUtil());
                    presenter.taskPhoto();
                } else
                    presenter.toast(treatment.getMensagem(), TastyToast.ERROR);
                break;
            }
            case 377: {
                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);
                // Only this case guards against a null treatment. The list is refreshed whatever
                // the outcome, so a saved photo answer shows at once.
                if (treatment != null && treatment.getIsReturn())
                    presenter.toast(treatment.getMensagem(), TastyToast.ERROR);
                if (presenter.getAdapter() != null)
                    presenter.getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Swaps the list and action card for the empty image and message. The presenter's util must
     * already exist, so this runs only after load().
     */
    private void empty(String message) {
        super.getLinearVisible();
        super.getSearchView().setVisibility(View.GONE);
        super.getRecyclerView().setVisibility(View.GONE);
        super.getCarviewAction().setVisibility(View.GONE);
        super.getTextViewEmpty().setVisibility(View.VISIBLE);
        super.getImageViewEmpty().setVisibility(View.VISIBLE);
        super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
        // On the 0–255 alpha scale, 65 draws the image faint behind the message.
        super.getImageViewEmpty().setImageAlpha(65);
        super.getTextViewEmpty().setText(message);
    }

    @Override
    public void taskProgressUpdate(Integer... progress) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * A camera result is read off the main thread (14); a camera permission result opens the
     * camera again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                CoachingTask task = getTask();
                task.execute(14, presenter.getCameraPresenter(), data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                // Reopening with the ABRIR_CAMERA code sends the picture back into the first
                // branch above.
                presenter.getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two views given this listener in init() reach here.
        switch (v.getId()) {
            case R.id.activity_layout_card_view: {
                // The coaching form (with a client) checks the client answers; the others check
                // the subordinado's answers.
                if (presenter.getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue()))
                    presenter.coaching();
                else
                    presenter.preCoaching();
                break;
            }
            case R.id.activity_coaching_search_status_rl_for: {
                presenter.legend();
                break;
            }
        }
    }
}
