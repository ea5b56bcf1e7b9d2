/*
 * Runs a checklist questionnaire screen. It builds a presenter and its helper presenters, then
 * either loads forms in a background task or binds a form the presenter already holds. Every
 * background task is a ControleCheckListTask started with an integer code as its first argument,
 * and taskCompleted branches on that code in element 0 of the result list. Some branches start the
 * next task in a chain: code 14 starts 150, and 150 starts 149. Camera, QR and capture results in
 * onActivityResult, and sync broadcasts in onPostChanged, write answers or sent statuses and then
 * call task() again so the list reflects the change.
 */
package br.com.obtarix.checklist.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import br.com.obtarix.AppBasePatternActionObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.checklist.model.ControleCheckListTask;
import br.com.obtarix.checklist.presenter.ControleCheckListQuestionarioPresenter;
import br.com.obtarix.checklist.presenter.ControleCheckListQuestionarioPresenterImpl;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.envio.PostIntentService;
import br.com.obtarix.envio.model.ClassId;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.envio.model.PostIService;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.file.model.EnumFileApp;
import br.com.obtarix.util.file.model.EnumTipoAcao;
import br.com.obtarix.util.file.model.EnumTipoJson;
import br.com.obtarix.util.file.presenter.FileAppPresenterImpl;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.broadcast.PostChangeCallback;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

import org.json.JSONObject;

/**
 * This activity is passed to each ProgressBarAsyncNotifier built in getTask, and it listens for
 * clicks on the send card and the status row and for upload broadcasts through PostChangeCallback.
 */
public class ControleCheckListQuestionarioActivity extends AppBasePatternActionObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, PostChangeCallback {

    /**
     * Created in load. Nearly every other method dereferences it without a null check, so none of
     * them may run before load has.
     */
    private ControleCheckListQuestionarioPresenter controleCheckListQuestionarioPresenter;

    /**
     * The order matters. init configures the base views, load creates the presenter, and task
     * reads it. Calling task before load would dereference a null presenter.
     */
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
    }

    /**
     * Touches only views owned by the base activity. It shows the search bar and list, hides the
     * empty-state text and image, and turns off pull-to-refresh. It also registers this activity
     * as the click listener for the status row, which onClick maps to legend().
     */
    @Override
    public void init() {
        super.getSearchView();
        super.getSearchViewLL();
        super.getRecyclerView();
        super.getPullToRefreshView().setEnabled(false);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        super.getLinearVisible();
        super.getSearchView().setVisibility(View.VISIBLE);
        super.getRecyclerView().setVisibility(View.VISIBLE);
        super.getTextViewEmpty().setVisibility(View.GONE);
        super.getImageViewEmpty().setVisibility(View.GONE);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    /**
     * Injects every collaborator into the presenter before anything reads it. The camera, location
     * helper, util, save-photo and file presenters set here are read back later by taskCompleted,
     * onActivityResult and onPostChanged. The first action card becomes the send button and the
     * other two cards are hidden.
     */
    @Override
    public void load() {
        setControleCheckListQuestionarioPresenter(new ControleCheckListQuestionarioPresenterImpl(getContext(), getActivity()));
        getControleCheckListQuestionarioPresenter().setCameraPresenter(new CameraPresenterImpl(getContext(), getActivity()));
        getControleCheckListQuestionarioPresenter().setGoogleApiHelper(new GoogleApiHelper(getActivity()));
        getControleCheckListQuestionarioPresenter().setLoadObjectPresenter(new LoadObjectPresenterImpl());
        getControleCheckListQuestionarioPresenter().setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        getControleCheckListQuestionarioPresenter().setSavePhotoPresenter(new SavePhotoPresenterImpl());
        getControleCheckListQuestionarioPresenter().setFileAppPresenter(new FileAppPresenterImpl(getContext()));
        getControleCheckListQuestionarioPresenter().getAreaFuncionalidade();
        getControleCheckListQuestionarioPresenter().getFormulario();
        getControleCheckListQuestionarioPresenter().setUsuarioLogado(super.getUsuarioLogado());
        getControleCheckListQuestionarioPresenter().setLogin(super.getLogin());
        // Gives the presenter a reference back to this screen.
        getControleCheckListQuestionarioPresenter().setClassControleCheckListQuestionario(this);
        super.getCardViewOneAction().setVisibility(View.VISIBLE);
        super.getCardViewTwoAction().setVisibility(View.GONE);
        super.getCardViewThreeAction().setVisibility(View.GONE);
        super.getCardViewOneAction().setOnClickListener(this);
        // The send card takes its background from the logged-in account's primary color.
        super.getCardViewOneAction().setCardBackgroundColor(super.getLogin().primary());
        // dpToPx(5) is applied to all four sides, so the padding scales with screen density
        // instead of being a fixed pixel count.
        super.getCardViewOneAction().setContentPadding(getControleCheckListQuestionarioPresenter().getPresenterUtil().dpToPx(5), getControleCheckListQuestionarioPresenter().getPresenterUtil().dpToPx(5), getControleCheckListQuestionarioPresenter().getPresenterUtil().dpToPx(5), getControleCheckListQuestionarioPresenter().getPresenterUtil().dpToPx(5));
        super.getAppCompatImageViewIconOne().setImageDrawable(getControleCheckListQuestionarioPresenter().getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));
        super.getAppCompatTextViewOneAction().setText("Enviar");
        super.toolbar("Check-List");
    }

    /**
     * Decides between loading and showing. With no form held, it starts task 32 (area, the user's
     * role id and the checklist form type) when there is no controller, or task 408 (controller
     * and user) when there is one. With a form held, it makes sure a controller exists and binds
     * the form's questionnaire, so later reruns only rebind and start no task.
     */
    @Override
    public void task() {
        if (getControleCheckListQuestionarioPresenter().getFormulario() == null) {
            if (getControleCheckListQuestionarioPresenter().getControlador() == null) {
                ControleCheckListTask controleCheckListTask = getTask();
                // Inicia outra task Assincrona
                controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 32, getControleCheckListQuestionarioPresenter().getAreaFuncionalidade(), getControleCheckListQuestionarioPresenter().getUsuarioLogado().getIdCargo(), EnumTipoFormulario.CHECK_LIST.getValue());
            } else {
                ControleCheckListTask controleCheckListTask = getTask();
                // Inicia outra task Assincrona
                controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 408, getControleCheckListQuestionarioPresenter().getControlador(), getControleCheckListQuestionarioPresenter().getUsuarioLogado());
            }
        } else {
            if (getControleCheckListQuestionarioPresenter().getControlador() == null) {
                // A new controller takes the student's code when a student is set, or null
                // otherwise. It is persisted with update before the presenter stores it.
                Controlador controlador = getControleCheckListQuestionarioPresenter().newControlador();
                controlador.setIdAluno(getControleCheckListQuestionarioPresenter().getAluno() != null ? getControleCheckListQuestionarioPresenter().getAluno().getIdCodigo() : null);
                controlador.update();
                getControleCheckListQuestionarioPresenter().setControlador(controlador);
            } else {
                getControleCheckListQuestionarioPresenter().setControlador(getControleCheckListQuestionarioPresenter().getControlador());
            }
            getControleCheckListQuestionarioPresenter().setFormulario(getControleCheckListQuestionarioPresenter().getFormulario());
            // Binds the held form's questionnaire to the list adapter.
            getControleCheckListQuestionarioPresenter().adapter(getControleCheckListQuestionarioPresenter().getFormulario().getQuestionario());
        }
    }

    public ControleCheckListQuestionarioPresenter getControleCheckListQuestionarioPresenter() {
        return controleCheckListQuestionarioPresenter;
    }

    public void setControleCheckListQuestionarioPresenter(ControleCheckListQuestionarioPresenter controleCheckListQuestionarioPresenter) {
        this.controleCheckListQuestionarioPresenter = controleCheckListQuestionarioPresenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public Activity getActivity() {
        return super.getActivity();
    }

    @Override
    public void taskStarting() {

    }

    /**
     * Element 0 of the result is the Integer code given when the task was started; element 1,
     * where read, is the payload. A missing or non-Integer code throws here. Codes with no case
     * fall to default and are ignored.
     */
    @Override
    public void taskCompleted(Object result) {
        List<Object> resultTask = (List) result;
        Integer integer = (Integer) resultTask.get(0);
        switch (integer) {
            // With more than one form the user picks one in a dialog. Exactly one form is bound at
            // once with a fresh controller, and an empty list shows a warning. For example, two
            // forms open the dialog, while a single form goes straight to the adapter.
            case 32: {
                List<Formulario> formularios = (List) resultTask.get(1);
                if (!formularios.isEmpty()) {
                    if (formularios.size() > 1) {
                        getControleCheckListQuestionarioPresenter().dialogFormulario(formularios);
                    } else {
                        getControleCheckListQuestionarioPresenter().setFormulario(formularios.get(0));
                        getControleCheckListQuestionarioPresenter().setControlador(getControleCheckListQuestionarioPresenter().newControlador());
                        getControleCheckListQuestionarioPresenter().adapter(formularios.get(0).getQuestionario());
                    }
                } else {
                    getControleCheckListQuestionarioPresenter().toast("N\u00e3o h\u00e1 formu\u00e1rios!", TastyToast.WARNING);
                }
                break;
            }
            // A controller already exists on this path, so only the first form is taken and no new
            // controller is made.
            case 408: {
                List<Formulario> formulariosList = (List) resultTask.get(1);
                if (!formulariosList.isEmpty()) {
                    getControleCheckListQuestionarioPresenter().setFormulario(formulariosList.get(0));
                    getControleCheckListQuestionarioPresenter().adapter(formulariosList.get(0).getQuestionario());
                } else {
                    getControleCheckListQuestionarioPresenter().toast("N\u00e3o h\u00e1 formu\u00e1rios!", TastyToast.WARNING);
                }
                break;
            }
            // Only refreshes the list. The adapter can be null while no form has been bound yet.
            case 65:
                if (getControleCheckListQuestionarioPresenter().getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                    getControleCheckListQuestionarioPresenter().getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                }
                break;
            // Last step of the 14, 150, 149 chain; the payload list is handed to the photo grid
            // dialog.
            case 149: {
                List list = (List) resultTask.get(1);
                getControleCheckListQuestionarioPresenter().dialogGridPhoto(list);
                break;
            }
            case 349: {
                TreatmentObtarix treatmentObtarixCEP = (TreatmentObtarix) resultTask.get(1);
                treatmentObtarixCEP.getIsReturn();
                break;
            }
            // Reached after onActivityResult starts task 14 for a camera capture. On success the
            // bytes and the current form, questionnaire, controller and evaluation go into the
            // save-photo presenter, which then runs as task 150.
            case 14: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // For TreatmentObtarix, getIsReturn false is the success path. True carries an error
                // text in getMensagem, which is shown as a toast.
                if (!treatmentObtarix.getIsReturn()) {
                    // On the success path getObject carries the captured image as a byte array.
                    byte[] bytes = (byte[]) treatmentObtarix.getObject();
                    // Every setter must run before task 150 starts, because that task receives
                    // only the save-photo presenter and works from the state held in it.
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setUtilPresenter(getControleCheckListQuestionarioPresenter().getPresenterUtil());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setGoogleApiHelper(getControleCheckListQuestionarioPresenter().getGoogleApiHelper());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setLoadObjectPresenter(getControleCheckListQuestionarioPresenter().getLoadObjectPresenter());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setAreaFuncionalidade(getControleCheckListQuestionarioPresenter().getAreaFuncionalidade());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setFormulario(getControleCheckListQuestionarioPresenter().getFormularioCameraStatus());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setQuestionario(getControleCheckListQuestionarioPresenter().getQuestionarioCameraStatus());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setbytes(bytes);
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setControlador(getControleCheckListQuestionarioPresenter().getControlador());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setAvaliacao(getControleCheckListQuestionarioPresenter().getAvaliacao());

                    // A new task is built because the one that produced this result has already
                    // run.
                    ControleCheckListTask controleCheckListTask = getTask();
                    // Inicia outra task Assincrona
                    controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 150, getControleCheckListQuestionarioPresenter().getSavePhotoPresenter());
                } else {
                    getControleCheckListQuestionarioPresenter().toast(treatmentObtarix.getMensagem(), 6);
                }
                break;
            }
            // Repeats the wiring from code 14 without setbytes, so the bytes set there remain in
            // the save-photo presenter. On success it starts task 149, whose result case 149 shows
            // in the photo grid dialog. On error the message appears as an error toast.
            case 150: {
                TreatmentObtarix photo = (TreatmentObtarix) resultTask.get(1);
                if (!photo.getIsReturn()) {
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setUtilPresenter(getControleCheckListQuestionarioPresenter().getPresenterUtil());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setGoogleApiHelper(getControleCheckListQuestionarioPresenter().getGoogleApiHelper());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setLoadObjectPresenter(getControleCheckListQuestionarioPresenter().getLoadObjectPresenter());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setAreaFuncionalidade(getControleCheckListQuestionarioPresenter().getAreaFuncionalidade());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setFormulario(getControleCheckListQuestionarioPresenter().getFormularioCameraStatus());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setQuestionario(getControleCheckListQuestionarioPresenter().getQuestionarioCameraStatus());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setControlador(getControleCheckListQuestionarioPresenter().getControlador());
                    getControleCheckListQuestionarioPresenter().getSavePhotoPresenter().setAvaliacao(getControleCheckListQuestionarioPresenter().getAvaliacao());

                    ControleCheckListTask controleCheckListTask = getTask();
                    // Inicia outra task Assincrona
                    controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, getControleCheckListQuestionarioPresenter().getSavePhotoPresenter());
                } else {
                    getControleCheckListQuestionarioPresenter().toast(photo.getMensagem(), TastyToast.ERROR);
                }

                // The list is refreshed whether the save succeeded or failed, so an answer's photo
                // state is shown at once.
                if (getControleCheckListQuestionarioPresenter().getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                    getControleCheckListQuestionarioPresenter().getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                }
                break;
            }
            // Result of sending. The screen closes with RESULT_OK on both outcomes, so the caller
            // must read the outcome from the MENSAGEM extra rather than from the result code.
            case 34: {
                TreatmentObtarix treatmentSend = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentSend.getIsReturn()) {
                    getControleCheckListQuestionarioPresenter().toast("Sucesso", TastyToast.SUCCESS);
                } else {
                    getControleCheckListQuestionarioPresenter().toast("Avalia\u00e7\u00e3o: " + treatmentSend.getMensagem(), TastyToast.ERROR);
                }

                Intent intent = new Intent();
                intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
                intent.putExtra(EnumKeyExtra.TITULO.getValues(), "Check-List");
                intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), treatmentSend.getMensagem());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
            // Each pending upload in the payload becomes a ClassId extra for PostIntentService.
            // From Android O a background app has to use startForegroundService, so older versions
            // fall back to startService. A null result or payload starts nothing.
            case 23: {
                TreatmentObtarix treatmentPing = (TreatmentObtarix) resultTask.get(1);
                if (treatmentPing != null && treatmentPing.getObject() != null) {
                    List<PostIService> postIServices = (List<PostIService>) treatmentPing.getObject();
                    for (PostIService postIService : postIServices) {
                        Intent iService = new Intent(getActivity(), PostIntentService.class);
                        iService.putExtra("INTENT_OBJECT", new ClassId(postIService.getId(), postIService.getClassName(), postIService.getUrl(), postIService.getJson()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            getContext().startForegroundService(iService);
                        } else {
                            getContext().startService(iService);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Disconnects the location helper before the base class tears down the activity.
     */
    @Override
    protected void onDestroy() {
        if (getControleCheckListQuestionarioPresenter().getGoogleApiHelper() != null) {
            getControleCheckListQuestionarioPresenter().getGoogleApiHelper().disconnect();
        }
        super.onDestroy();
    }

    /**
     * Connects the helper each time the screen becomes visible. Paired with onStop, it stays
     * connected only while the screen is shown.
     */
    @Override
    protected void onStart() {
        if (getControleCheckListQuestionarioPresenter().getGoogleApiHelper() != null) {
            getControleCheckListQuestionarioPresenter().getGoogleApiHelper().connect();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (getControleCheckListQuestionarioPresenter().getGoogleApiHelper() != null) {
            getControleCheckListQuestionarioPresenter().getGoogleApiHelper().disconnect();
        }
        super.onStop();
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Builds a fresh task for each run because an AsyncTask instance can be executed only once.
     * The progress dialog cannot be cancelled by the user and uses no circular progress view.
     */
    public ControleCheckListTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<Object>(this, "Dados", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        progressBarAsyncNotifier.setCircleProgressView(null);
        return new ControleCheckListTask(progressBarAsyncNotifier);
    }

    /**
     * Clicks on any other view id fall through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_layout_card_view_action_one:
                getControleCheckListQuestionarioPresenter().send();
                break;
            case R.id.activity_pesquisa_search_status_rl_for:
                getControleCheckListQuestionarioPresenter().legend();
                break;
        }
    }

    /**
     * Handles only RESULT_OK, and on every such result, including unknown request codes, it then
     * calls task() to rebind or reload. A cancelled or failed result changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                // The returned intent goes to the camera presenter inside task 14, and
                // taskCompleted handles the result under code 14.
                ControleCheckListTask controleCheckListTask = getTask();
                // Inicia outra task Assincrona
                controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 14, getControleCheckListQuestionarioPresenter().getCameraPresenter(), data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                // Once permission is granted the camera is opened for a normal image rather than a
                // document. Its result comes back here as ABRIR_CAMERA.
                getControleCheckListQuestionarioPresenter().getCameraPresenter().setImageDocuments(false);
                getControleCheckListQuestionarioPresenter().getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            } else if (requestCode == EnumRequestCode.QR_CODE.getValue()) {
                // The scanned text in EXTRA_TEXT is saved as the answer together with the
                // presenter's form, controller and criterion. Nothing is saved and the list is not
                // refreshed when no questionnaire came back.
                Questionario questionario = data.getParcelableExtra(EnumKeyExtra.QUESTIONARIO.getValues());
                if (questionario != null) {
                    questionario.saveAvaliacaoQuestionarioControlador(getControleCheckListQuestionarioPresenter().getPresenterUtil(), getControleCheckListQuestionarioPresenter().getLoadObjectPresenter(), getControleCheckListQuestionarioPresenter().getGoogleApiHelper(), getControleCheckListQuestionarioPresenter().getAreaFuncionalidade(), getControleCheckListQuestionarioPresenter().getFormulario(), getControleCheckListQuestionarioPresenter().getDoubleResposta(), data.getStringExtra(Intent.EXTRA_TEXT), getControleCheckListQuestionarioPresenter().getRespostaAcaoNULL(), getControleCheckListQuestionarioPresenter().getControlador(), getControleCheckListQuestionarioPresenter().getQuestionarioCriterio());
                    if (getControleCheckListQuestionarioPresenter().getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                        getControleCheckListQuestionarioPresenter().getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                    }
                }
            } else if (requestCode == EnumRequestCode.CAPTURA_IMAGEM_CONTROLE_CHECK_LIST.getValue()) {
                // Unlike the QR branch, the area, form, controller and criterion come from the
                // returned intent, not from the presenter, so the capture screen has to put them
                // as extras.
                Questionario questionario = data.getParcelableExtra(EnumKeyExtra.QUESTIONARIO.getValues());
                QuestionarioCriterio questionarioCriterio = data.getParcelableExtra(EnumKeyExtra.QUESTIONARIO_CRITERIO.getValues());
                Controlador controlador = data.getParcelableExtra(EnumKeyExtra.CONTROLADOR.getValues());
                Formulario formulario = data.getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
                AreaFuncionalidade areaFuncionalidade = data.getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
                if (questionario != null) {
                    // Saves with the presenter's null answer and null action values, and no answer
                    // text is read from this intent.
                    questionario.saveAvaliacaoQuestionarioCriterioControlador(getControleCheckListQuestionarioPresenter().getPresenterUtil(), getControleCheckListQuestionarioPresenter().getLoadObjectPresenter(), getControleCheckListQuestionarioPresenter().getGoogleApiHelper(), areaFuncionalidade, formulario, getControleCheckListQuestionarioPresenter().getDoubleResposta(), getControleCheckListQuestionarioPresenter().getRespostaNULL(), getControleCheckListQuestionarioPresenter().getRespostaAcaoNULL(), controlador, questionarioCriterio);
                }
            }
            task();
        }
    }

    /**
     * Acts only on SYNC_SUCCESS with status code 200 and an INTENT_OBJECT. The body in INTENT_DATA
     * must also be valid JSON with Sucesso true. For example, a 200 reply whose body has Sucesso
     * true for an Avaliacao id marks that row ENVIADO, deletes its saved JSON and calls task().
     */
    @Override
    public void onPostChanged(Intent intent) {
        String action = intent.getAction();
        if ("SYNC_FAILURE".equals(action) || "SYNC_SUCCESS".equals(action)) {
            Throwable serializableExtra = (Throwable) intent.getSerializableExtra("INTENT_THROWABLE");
            if ("SYNC_SUCCESS".equals(action)) {
                // Defaults to 0 when the extra is absent, so a broadcast without a status code
                // never passes the 200 check.
                int intExtra = intent.getIntExtra("INTENT_STATUS_CODE", 0);
                Parcelable intentObject = intent.getParcelableExtra("INTENT_OBJECT");
                byte[] byteArray = intent.getByteArrayExtra("INTENT_DATA");
                if (intExtra == 200 && intentObject != null) {
                    try {
                        // Decodes with the platform default charset. A null body throws inside the
                        // try, and the catch drops the update.
                        String result = new String(byteArray);
                        if (getControleCheckListQuestionarioPresenter().getPresenterUtil().isJSONValid(result)) {
                            JSONObject todoObject = new JSONObject(result);
                            // getString and getBoolean throw JSONException when Mensagem or
                            // Sucesso is missing. The catch below then ends the update with
                            // nothing marked sent.
                            String mensagem = todoObject.getString("Mensagem");
                            Boolean isStatus = todoObject.getBoolean("Sucesso");
                            if (isStatus) {
                                ClassId classId = intent.getParcelableExtra("INTENT_OBJECT");
                                DaoSession daoSession = ObtarixApplication.getDaoSession();
                                // Compares with the fully qualified class name, so the ClassId
                                // name must match what getName returns for the stored entity.
                                if (classId.getNome().equals(Avaliacao.class.getName())) {
                                    Avaliacao avaliacao = daoSession.getAvaliacaoDao().load(classId.getId());
                                    // The row is loaded by the id carried in ClassId. Update
                                    // writes the new status and refresh reloads the entity.
                                    avaliacao.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                    avaliacao.update();
                                    avaliacao.refresh();
                                    // Its saved JSON is deleted from the AVALIACAO file area,
                                    // keyed by the row id, with the server reply passed along.
                                    getControleCheckListQuestionarioPresenter().getFileAppPresenter().json(EnumTipoJson.AVALIACAO, EnumTipoAcao.DELETE_JSON, EnumFileApp.AVALIACAO, result, avaliacao.getId());
                                    task();
                                } else if (classId.getNome().equals(AvaliacaoImagem.class.getName())) {
                                    AvaliacaoImagem avaliacaoImagem = daoSession.getAvaliacaoImagemDao().load(classId.getId());
                                    avaliacaoImagem.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                    avaliacaoImagem.update();
                                    avaliacaoImagem.refresh();
                                    // Image rows use the AVALIACAO_IMAGEM JSON type but the same
                                    // AVALIACAO file area as evaluations.
                                    getControleCheckListQuestionarioPresenter().getFileAppPresenter().json(EnumTipoJson.AVALIACAO_IMAGEM, EnumTipoAcao.DELETE_JSON, EnumFileApp.AVALIACAO, result, avaliacaoImagem.getId());
                                    task();
                                } else if (classId.getNome().equals(Tracker.class.getName())) {
                                    Tracker tracker = daoSession.getTrackerDao().load(classId.getId());
                                    // Trackers take their status from EnumStatusEnvio instead of
                                    // EnumStatusAvaliacao, and no JSON file is deleted for them
                                    // here.
                                    tracker.setStatus(EnumStatusEnvio.DADOS_ENVIADO.getBlinkStatus());
                                    tracker.update();
                                    tracker.refresh();
                                    task();
                                }
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }

}
