/*
 * Shows the activities of the current process for the logged-in user and lets them answer
 * questionnaire items, take photos and record hours against those activities. Each background job
 * is a fresh LogisticaOPTask started with an integer operation code, and taskCompleted switches on
 * that code to update the screen or start the next job. The list reload (code 161) runs on every
 * onResume, on pull-to-refresh and on each broadcast to FirebaseMessagingReceiver. The presenter
 * holds the shared selection state (form, questionnaire, criterion, controller, activity,
 * process), and the OnAnswerLog callbacks read it when saving answers. Photo capture runs as a
 * chain: camera result → 14 → 150 → 149 → photo grid dialog.
 */
package br.com.obtarix.controle.logisticaop.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.controle.logisticaop.model.LogisticaOPTask;
import br.com.obtarix.controle.logisticaop.presenter.LogisticaOPAtividadePresenter;
import br.com.obtarix.controle.logisticaop.presenter.LogisticaOPAtividadePresenterImpl;
import br.com.obtarix.controle.logisticaop.presenter.OnAnswerLog;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.ControleHoraUsuarioAtividade;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ProcessoAtividade;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.SolicitaUsuarioProcesso;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Uses the base activity's generic search layout: a list, a search view, empty text and status
 * slots. Each job result comes back through the IAsyncTaskRunner callbacks, clicks on the status
 * slots come through View.OnClickListener, and pulls on the list come through onRefresh.
 */
public class LogisticaOPAtividadeActivity extends AppBasePatternObtarixActivity
        implements InitMVP, IAsyncTaskRunner, View.OnClickListener, PullToRefreshView.OnRefreshListener {

    /**
     * Holds the most recently started job. Every start overwrites it with a new instance from
     * getTask(), so it does not point to the first job once another has begun.
     */
    private LogisticaOPTask task;
    /**
     * Registered in service() during init() and unregistered in onDestroy. The null check there
     * covers the case where registration threw and the field stayed unset.
     */
    private FirebaseMessagingReceiver messagingReceiver;
    /**
     * Created in load(). task(), every result branch and every answer callback use it, so none of
     * them may run before load() has finished.
     */
    private LogisticaOPAtividadePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first, because every super.getX() view accessor used in
        // init() depends on the base layout it sets up.
        super.onCreate(savedInstanceState);

        // init() binds the views and the receiver before load() builds the presenter. The list is
        // not fetched here: onResume runs after onCreate and starts the first load.
        init();
        load();

    }

    @Override
    public void init() {

        // Registers the broadcast receiver before any view setup, so a later push event can
        // trigger a reload.
        service();

        super.getLinearVisible();

        super.getSearchView();

        super.getRecyclerView();

        // This screen has no filter menu or floating action buttons, so the shared layout's
        // versions are hidden.
        super.getFilterMenuLayout().setVisibility(View.GONE);

        super.getFloatingActionLayoutLL().setVisibility(View.GONE);

        super.getFloatingActionLayout().setVisibility(View.GONE);

        // A pull on the list calls onRefresh, which reruns the code-161 load. Case 161 in
        // taskCompleted stops the spinner again.
        super.getPullToRefreshView().setOnRefreshListener(this);

        // Status slot three becomes a "Processo" button with no counter text. Its clicks reach
        // onClick, which shows the process information again.
        super.getStatusThree().setImageResource(R.drawable.ic_in_progress);

        super.getStatusTxtthree().setVisibility(View.GONE);

        super.getStatusLegendThree().setText("Processo");

        super.getStatusRLThree().setOnClickListener(this);

        // Status slot four ("For") becomes an "Info" button. Its clicks reach onClick, which calls
        // presenter.legend().
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);

        super.getStatusTxtFor().setVisibility(View.GONE);

        super.getStatusLegendFor().setText("Info");

        super.getStatusRLFor().setOnClickListener(this);

    }

    @Override
    public void load() {

        // The collaborators are injected right after construction and before view(), getProcesso()
        // and processoInfo() run. The answer callbacks later read the util, load-object, location,
        // photo and camera helpers back through the presenter's getters.
        presenter = new LogisticaOPAtividadePresenterImpl(getContext(), getActivity());

        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));

        presenter.setLoadObjectPresenter(new LoadObjectPresenterImpl());

        presenter.setGoogleApiHelper(new GoogleApiHelper(getContext()));

        presenter.setSavePhotoPresenter(new SavePhotoPresenterImpl());

        presenter.setCameraPresenter(new CameraPresenterImpl(getContext(), getActivity()));

        // Connects the presenter to the anonymous OnAnswerLog below, so questionnaire item taps
        // come back to these dialog builders.
        presenter.setOnAnswerLog(onSelectionLog);

        presenter.setClass(getLogisticaOPActivity());

        // The presenter receives the shared list and search view, and case 161 later fills that
        // list through presenter.adapter().
        presenter.view(super.getRecyclerView(), super.getSearchView());

        presenter.setLogin(super.getLogin());

        presenter.setUsuarioLogado(super.getUsuarioLogado());

        // The returned process is discarded at this point. Later calls such as task() read
        // presenter.getProcesso() again.
        presenter.getProcesso();

        // Shows the process information once on load, using the status slot three view that
        // onClick also passes in.
        presenter.processoInfo(super.getStatusRLThree());

        super.toolbar("Atividades");

    }

    @Override
    public void task() {

        // A new job is built on every call, so repeated refreshes each get their own progress
        // notifier. taskCompleted receives the result under code 161.
        task = getTask();

        // Code 161 with the logged-in user and the current process. Case 161 reads element 1 as a
        // TreatmentObtarix whose payload is a List<Atividade>.
        task.execute(161,
                presenter.getUsuarioLogado(),
                presenter.getProcesso());

    }

    private void service() {

        try {

            // Any exception while creating or registering the receiver is swallowed. In that case
            // messagingReceiver can remain null, and onDestroy checks for this.
            messagingReceiver = new FirebaseMessagingReceiver();

            // Only broadcasts with this exact action string reach onReceive. Each one triggers a
            // full reload of the activity list.
            registerReceiver(messagingReceiver, new IntentFilter("br.com.obtarix.firebase.presenter.RECEIVER_EVENT"));

        } catch (Exception er) { }

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Runs after onCreate and each time the screen returns to the foreground, for example
        // after the camera closes. The list therefore reloads whenever the user comes back.
        task();

    }

    /**
     * A non-static inner class, so it can call the enclosing activity's task(). It lives only
     * between service() and onDestroy.
     */
    public class FirebaseMessagingReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Calls task(), which starts a new code-161 load with its progress dialog for every
            // broadcast. Two quick events therefore start two loads.
            task();

        }
    }

    @Override
    public void onDestroy() {

        if (messagingReceiver != null) {
            // Unregisters before super.onDestroy so the receiver does not outlive the activity
            // that holds it.
            unregisterReceiver(messagingReceiver);
        }

        super.onDestroy();

    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public LogisticaOPAtividadeActivity getLogisticaOPActivity(){
        return this;
    }

    public LogisticaOPTask getTask() {

        // A new notifier is made per job with a fixed wait title and loading text. It is set
        // non-cancelable, so the user cannot dismiss it while the job runs.
        ProgressBarAsyncNotifier progressBarAsyncNotifier =
                new ProgressBarAsyncNotifier((Activity) this,
                        "Aguarde",
                        "Carregando...");

        progressBarAsyncNotifier.setCancelable(false);

        LogisticaOPTask task =
                new LogisticaOPTask(progressBarAsyncNotifier);

        return task;

    }

    @Override
    public void taskStarting() { }

    /**
     * Routes each finished task by its operation code. For most codes, element 1 is a
     * TreatmentObtarix whose getIsReturn() == false means success with the payload in getObject(),
     * and true means failure with text in getMensagem(). A result with a different shape fails on
     * the casts below.
     */
    @Override
    public void taskCompleted(Object result) {

        // The switch cases match the codes this class passes first to execute, for example 161
        // from task(), 14 from onActivityResult, and 150 and 149 from the photo chain.
        List<Object> resultTask = (List<Object>) result;

        Integer integer = (Integer) resultTask.get(0);

        switch (integer) {

            // Code 161 is the list load. Both outcomes stop the pull-to-refresh spinner at the end
            // of this case.
            case 161:

                TreatmentObtarix treatmentGet = (TreatmentObtarix) resultTask.get(1);

                if (treatmentGet.getIsReturn() == false) {

                    List<Atividade> atividades = (List<Atividade>) treatmentGet.getObject();

                    // A non-empty result shows the search view and list and hands the items to the
                    // adapter. An empty list hides both and shows the empty-state text instead.
                    // The progress circle and filter menu are hidden either way.
                    if (!atividades.isEmpty()) {

                        super.getLinearVisible();

                        super.getSearchView().setVisibility(View.VISIBLE);

                        super.getCircleProgressView().setVisibility(View.GONE);

                        super.getRecyclerView().setVisibility(View.VISIBLE);

                        super.getTextViewEmpty().setVisibility(View.GONE);

                        super.getFilterMenuLayout().setVisibility(View.GONE);

                        presenter.adapter(atividades);

                    } else {

                        super.getLinearVisible();

                        super.getSearchView().setVisibility(View.GONE);

                        super.getCircleProgressView().setVisibility(View.GONE);

                        super.getRecyclerView().setVisibility(View.GONE);

                        super.getTextViewEmpty().setVisibility(View.VISIBLE);

                        super.getFilterMenuLayout().setVisibility(View.GONE);

                    }

                } else {

                    // On failure the list views stay as they were, and only the message dialog and
                    // the spinner reset happen.
                    presenter.dialog(treatmentGet.getMensagem(),
                            true);

                }

                super.getPullToRefreshView().setRefreshing(false);

                break;

            case 164:

                TreatmentObtarix treatmentProcessoAtividade = (TreatmentObtarix) resultTask.get(1);

                if (treatmentProcessoAtividade.getIsReturn() == false) {

                    // Code 164: on success the payload is cast to a ProcessoAtividade and shown by
                    // dialogV. A payload of another type throws ClassCastException.
                    presenter.dialogV((ProcessoAtividade) treatmentProcessoAtividade.getObject());

                } else {

                    presenter.dialog(treatmentProcessoAtividade.getMensagem(), false);

                }

                break;

            case 32:

                TreatmentObtarix treatmentFormulario = (TreatmentObtarix) resultTask.get(1);

                if (treatmentFormulario.getIsReturn() == false) {

                    List<Formulario> formularios = (List<Formulario>) treatmentFormulario.getObject();

                    if (!formularios.isEmpty()) {

                        // Chooses the form flow by count. Two or more forms open the picker
                        // dialogF. Exactly one is set as the current form and opens its
                        // questionnaire at once. Zero shows a toast. For example, one form skips
                        // the picker and goes straight to dialogQ.
                        if (formularios.size() > 1) {

                            presenter.dialogF(formularios);

                        } else {

                            presenter.setFormulario(formularios.get(0));

                            presenter.dialogQ();

                        }

                    } else {

                        presenter.toast("Não há formuários!", 2);

                    }

                } else {

                    presenter.dialog(treatmentFormulario.getMensagem(), true);

                }

                break;

            // Code 158: either outcome shows the returned message in a dialog, and only a failure
            // also shows it as a toast.
            case 158:

                TreatmentObtarix treatmentProcesso = (TreatmentObtarix) resultTask.get(1);

                if (treatmentProcesso.getIsReturn() == false) {

                    presenter.dialog(treatmentProcesso.getMensagem(), true);

                } else {

                    presenter.dialog(treatmentProcesso.getMensagem(), true);

                    presenter.toast(treatmentProcesso.getMensagem(), 2);

                }

                break;

            case 149:
                // Code 149 ends the photo chain. Element 1 is a raw List handed straight to the
                // photo grid dialog, with no TreatmentObtarix wrapper to check.
                presenter.dialogGridPhoto((List) resultTask.get(1));
                break;

            // Code 150 is the step after a photo is processed. On success the current selection is
            // copied into the photo presenter and code 149 starts.
            case 150:

                TreatmentObtarix photo = (TreatmentObtarix) resultTask.get(1);

                if (photo.getIsReturn() == false) {

                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());

                    presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());

                    presenter.getSavePhotoPresenter().setQuestionario(presenter.getQuestionario());

                    presenter.getSavePhotoPresenter().setControlador(presenter.getControlador());

                    presenter.getSavePhotoPresenter().setAtividade(presenter.getAtividade());

                    task = getTask();

                    task.execute(149, presenter.getSavePhotoPresenter());

                } else {

                    presenter.toast(photo.getMensagem(), 3);

                }

                // The questionnaire adapter is refreshed whatever the outcome, but only if one
                // exists. A 150 result can arrive when no questionnaire list has been built.
                if (presenter.getAdapterQuestionario() != null) {
                    presenter.getAdapterQuestionario().notifyDataSetChanged();
                }

                break;

            // Code 14 receives the processed camera image as a byte[] payload. It fills the shared
            // photo presenter with the image and every piece of selection context, then starts
            // code 150 with it.
            case 14:

                TreatmentObtarix treatment = (TreatmentObtarix) resultTask.get(1);

                if (treatment.getIsReturn() == false) {

                    byte[] bytes = (byte[]) treatment.getObject();

                    presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());

                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());

                    presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());

                    presenter.getSavePhotoPresenter().setQuestionario(presenter.getQuestionario());

                    presenter.getSavePhotoPresenter().setbytes(bytes);

                    presenter.getSavePhotoPresenter().setControlador(presenter.getControlador());

                    presenter.getSavePhotoPresenter().setAtividade(presenter.getAtividade());

                    presenter.getSavePhotoPresenter().setLoadObjectPresenter(presenter.getPresenterLoadObject());

                    presenter.getSavePhotoPresenter().setGoogleApiHelper(presenter.getGoogleApiHelper());

                    presenter.getSavePhotoPresenter().setQuestionarioCriterio(presenter.getQuestionarioCriterio());

                    // All setters must run before execute, because the job receives this same
                    // presenter instance and reads its fields.
                    presenter.getSavePhotoPresenter().setProcesso(presenter.getProcesso());

                    task = getTask();

                    task.execute(150, presenter.getSavePhotoPresenter());

                } else {

                    presenter.toast(treatment.getMensagem(), 6);

                }

                break;

            // Code 176: dialogK always opens. A failure opens it with an empty list and also shows
            // a toast with the message.
            case 176:

                TreatmentObtarix treatmentControle = (TreatmentObtarix) resultTask.get(1);

                if (treatmentControle.getIsReturn() == false) {

                    presenter.dialogK((List) treatmentControle.getObject());

                } else {

                    presenter.dialogK(new ArrayList<>());

                    presenter.toast(treatmentControle.getMensagem(), 2);

                }

                break;

            case 177:

                TreatmentObtarix treatmentPostControle = (TreatmentObtarix) resultTask.get(1);

                if (treatmentPostControle.getIsReturn() == false) {

                    ControleHoraUsuarioAtividade controleHoraUsuarioAtividade = (ControleHoraUsuarioAtividade) treatmentPostControle.getObject();

                    // Code 177: on success the returned record's position is passed to
                    // presenter.tab().
                    presenter.tab(controleHoraUsuarioAtividade.getPosition());

                } else {

                    presenter.dialog(treatmentPostControle.getMensagem(), false);

                    // On failure an open dialogE is closed after the error dialog appears. The
                    // null and isShowing checks cover the case where it was never built or is
                    // already gone.
                    if (presenter.getDialogE() != null && presenter.getDialogE().isShowing()) {

                        presenter.getDialogE().dismiss();

                    }

                }

                break;

            case 179:

                TreatmentObtarix treatmentPostSolicita = (TreatmentObtarix) resultTask.get(1);

                if (treatmentPostSolicita.getIsReturn() == false) {

                    SolicitaUsuarioProcesso solicitaUsuarioProcesso = (SolicitaUsuarioProcesso) treatmentPostSolicita.getObject();

                    // Code 179: on success the returned request's status-type id feeds a new
                    // code-176 job, so the dialogK list refreshes with that status. The success
                    // message is toasted as well.
                    getControleHoraUsuario(solicitaUsuarioProcesso.getIdTipoStatusHorasUsuario());

                    presenter.toast(treatmentPostSolicita.getMensagem(), 1);

                } else {

                    presenter.toast(treatmentPostSolicita.getMensagem(), 2);

                }

                break;

        }

    }

    @Override
    public void taskProgressUpdate(Integer... values) { }

    @Override
    public void onCancelled() { }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Slot three shows the process information, the same call load() makes.
            case R.id.activity_default_search_status_rl_three:

                presenter.processoInfo(super.getStatusRLThree());

                break;

            case R.id.activity_default_search_status_rl_for:

                presenter.legend();

                break;

        }

    }

    private OnAnswerLog onSelectionLog = new OnAnswerLog() {

        // Shows the questionnaire's criteria as a single-choice list. The questionnaire rides
        // along as the dialog tag so the callback can read it back.
        @Override
        public void padrao(Questionario questionario) {

            TreatmentObtarix treatmentObtarix =
                    new TreatmentObtarix();

            MaterialDialog.Builder builder =
                    new MaterialDialog.Builder(presenter.getActivity());

            builder.tag(questionario);

            builder.title(questionario.getNome());

            // The callback maps the tapped index straight into getQuestionarioCriterios(), so this
            // names list must have the same order and length as that criteria list.
            builder.items(questionario.getCriteriosName());

            builder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                    Questionario questionario = (Questionario) dialog.getTag();

                    List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();

                    QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(which);

                    // Updates the questionnaire's hierarchy for the chosen criterion before
                    // anything is saved or another dialog opens, whatever the criterion type.
                    questionario.updateQHierarquia(presenter.getAreaFuncionalidade(),
                            presenter.getFormulario(),
                            presenter.getControlador(),
                            questionarioCriterio);

                    // Branches on the criterion type. PADRAO, DEMAIS_QUESTIONARIOS and
                    // RETORNA_MENSAGEM save the choice at once. OBSERVACAO opens a free-text
                    // prompt. FOTO starts the photo job. ITEM and ITEM_PRODUTO go to their own
                    // handlers. Any other type only updates the hierarchy.
                    if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {

                        questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(),
                                presenter.getPresenterLoadObject(),
                                presenter.getGoogleApiHelper(),
                                presenter.getAreaFuncionalidade(),
                                presenter.getFormulario(),
                                presenter.getDoubleResposta(),
                                presenter.getRespostaNULL(),
                                presenter.getRespostaAcaoNULL(),
                                presenter.getControlador(),
                                presenter.getAtividade(),
                                presenter.getProcesso(),
                                questionarioCriterio);

                    } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {

                        // Opens the criterion text prompt with an empty starting answer. Whatever
                        // the user types is saved later in that prompt's own callback.
                        textoCriterio(questionario, questionarioCriterio, "");

                    } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {

                        fotoCriterio(questionario, questionarioCriterio);

                    } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {

                        itens(questionario, questionarioCriterio);

                    } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {

                        itemProduto(questionario);

                    } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {

                        questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(),
                                presenter.getPresenterLoadObject(),
                                presenter.getGoogleApiHelper(),
                                presenter.getAreaFuncionalidade(),
                                presenter.getFormulario(),
                                presenter.getDoubleResposta(),
                                presenter.getRespostaNULL(),
                                presenter.getRespostaAcaoNULL(),
                                presenter.getControlador(),
                                presenter.getAtividade(),
                                presenter.getProcesso(),
                                questionarioCriterio);

                    } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {

                        questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(),
                                presenter.getPresenterLoadObject(),
                                presenter.getGoogleApiHelper(),
                                presenter.getAreaFuncionalidade(),
                                presenter.getFormulario(),
                                presenter.getDoubleResposta(),
                                presenter.getRespostaNULL(),
                                presenter.getRespostaAcaoNULL(),
                                presenter.getControlador(),
                                presenter.getAtividade(),
                                presenter.getProcesso(),
                                questionarioCriterio);

                    }

                    // Called without a null check, so a questionnaire adapter must already exist
                    // when this list dialog is used.
                    presenter.getAdapterQuestionario().notifyDataSetChanged();

                }
            });

            builder.show();

        }

        // Multiple-choice answers are edited as a whole set. Earlier selections are pre-checked,
        // and on confirm every earlier selection is deleted before the checked ones are saved
        // again.
        @Override
        public void multiplaEscolha(Questionario questionario) {

            // Indices of the criteria already saved for this area, form and controller. They
            // pre-check the matching rows in the dialog.
            Integer[] selected =
                    questionario.indicesProcessoSelected(presenter.getAreaFuncionalidade(),
                            presenter.getFormulario(),
                            presenter.getControlador());

            MaterialDialog.Builder builder =
                    new MaterialDialog.Builder(getActivity());

            builder.tag(questionario);

            builder.title(questionario.getNome());

            builder.items(questionario.getCriteriosName());

            builder.itemsCallbackMultiChoice(selected, new MaterialDialog.ListCallbackMultiChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {

                    Questionario questionario = (Questionario) dialog.getTag();

                    // Deleting first means unchecked items really disappear. For example, saved
                    // {0,2} with only 1 checked now ends with only criterion 1 stored.
                    questionario.deleteProcessoSelection(presenter.getAreaFuncionalidade(),
                            presenter.getFormulario(),
                            presenter.getControlador());

                    List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();

                    TreatmentObtarix treatmentObtarix =
                            new TreatmentObtarix();

                    treatmentObtarix.setIsReturn(false);

                    int i = 0;

                    // Saves each checked index in turn through the multiple-choice save. If
                    // nothing is checked, no criterion stays saved.
                    while (i < which.length) {

                        QuestionarioCriterio questionarioCriterio = criterios.get(which[i]);

                        questionario.saveProcessoAtividadeQuestionarioControladorMultiplaEscolha(presenter.getPresenterUtil(),
                                presenter.getPresenterLoadObject(),
                                presenter.getGoogleApiHelper(),
                                presenter.getAreaFuncionalidade(),
                                presenter.getFormulario(),
                                presenter.getDoubleResposta(),
                                presenter.getRespostaNULL(),
                                presenter.getRespostaAcaoNULL(),
                                presenter.getControlador(),
                                presenter.getAtividade(),
                                presenter.getProcesso(),
                                questionarioCriterio);

                        ++i;

                    }

                    if (treatmentObtarix.getIsReturn()) {

                        presenter.toast(treatmentObtarix.getMensagem(), 3);

                    }

                    presenter.getAdapterQuestionario().notifyDataSetChanged();

                    // Returning true keeps the user's selection. The callback runs when "Ok" is
                    // pressed.
                    return true;

                }

            });

            builder.positiveText("Ok");

            builder.show();

        }

        // Free-text answer for the whole questionnaire, pre-filled with the earlier answer. The
        // typed text goes into the plain answer slot, with the presenter's current criterion.
        @Override
        public void texto(Questionario questionario, String resposta) {

            TreatmentObtarix treatmentObtarix =
                    new TreatmentObtarix();

            MaterialDialog.Builder builder =
                    new MaterialDialog.Builder(getContext());

            builder.tag(questionario);

            builder.title(questionario.getNome());

            builder.inputType(InputType.TYPE_CLASS_TEXT);

            builder.inputRange(1, 0);

            // The pre-filled text is the answer passed in, so reopening an answered item shows
            // what was saved.
            builder.input(getString(R.string.questionario_pesquisa_activity_resposta),
                    resposta,
                    new MaterialDialog.InputCallback() {

                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {

                            Questionario questionario =
                                    (Questionario) dialog.getTag();

                            TreatmentObtarix treatmentObtarix =
                                    questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(),
                                            presenter.getPresenterLoadObject(),
                                            presenter.getGoogleApiHelper(),
                                            presenter.getAreaFuncionalidade(),
                                            presenter.getFormulario(),
                                            presenter.getDoubleResposta(),
                                            input.toString(),
                                            presenter.getRespostaAcaoNULL(),
                                            presenter.getControlador(),
                                            presenter.getAtividade(),
                                            presenter.getProcesso(),
                                            presenter.getQuestionarioCriterio());

                            if (treatmentObtarix.getIsReturn()) {

                                presenter.toast(treatmentObtarix.getMensagem(), 3);

                            }

                            presenter.getAdapterQuestionario().notifyDataSetChanged();

                        }

                    });

            builder.show();

        }

        // Same as texto, but for a specific criterion. The title comes from the criterion's valor
        // message, and the text is saved into the action-answer slot (the eighth argument) rather
        // than the plain answer slot.
        @Override
        public void textoCriterio(Questionario questionario,
                                  QuestionarioCriterio questionarioCriterio,
                                  String resposta) {

            TreatmentObtarix treatmentObtarix =
                    new TreatmentObtarix();

            MaterialDialog.Builder builder =
                    new MaterialDialog.Builder(getContext());

            builder.tag(questionario);

            builder.title(questionarioCriterio.getValor().getMensagem());

            builder.inputType(InputType.TYPE_CLASS_TEXT);

            builder.inputRange(1, 0);

            builder.input(getString(R.string.questionario_pesquisa_activity_resposta),
                    resposta,
                    new MaterialDialog.InputCallback() {

                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {

                            Questionario questionario =
                                    (Questionario) dialog.getTag();

                            // The criterion passed in is captured by the inner class and used
                            // directly, not presenter.getQuestionarioCriterio().
                            TreatmentObtarix treatmentObtarix =
                                    questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(),
                                            presenter.getPresenterLoadObject(),
                                            presenter.getGoogleApiHelper(),
                                            presenter.getAreaFuncionalidade(),
                                            presenter.getFormulario(),
                                            presenter.getDoubleResposta(),
                                            presenter.getRespostaNULL(),
                                            input.toString(),
                                            presenter.getControlador(),
                                            presenter.getAtividade(),
                                            presenter.getProcesso(),
                                            questionarioCriterio);

                            if (treatmentObtarix.getIsReturn()) {

                                presenter.toast(treatmentObtarix.getMensagem(), 3);

                            }

                            presenter.getAdapterQuestionario().notifyDataSetChanged();

                        }

                    });

            builder.show();

        }

        // Numeric answer. MONETARIO questionnaires get a money mask on the input and are parsed
        // back with removeMaskMoney. Other types are parsed with Double.valueOf after maskRemove.
        @Override
        public void numerico(Questionario questionario, String resposta) {

            MaterialDialog.Builder builder =
                    new MaterialDialog.Builder(getContext());

            builder.tag(questionario);

            builder.title(questionario.getNome());

            builder.inputType(InputType.TYPE_CLASS_NUMBER);

            builder.inputRange(1, 0);

            builder.input(getString(R.string.questionario_pesquisa_activity_resposta),
                    resposta,
                    new MaterialDialog.InputCallback() {

                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {

                            Questionario questionario =
                                    (Questionario) dialog.getTag();

                            // Empty input saves nothing. The dialog still closes because
                            // auto-dismiss is not turned off here.
                            if (!input.toString().isEmpty()) {

                                Double number;

                                if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {

                                    number = presenter.getPresenterUtil().removeMaskMoney(input.toString());

                                } else {

                                    // If maskRemove returns text that is not a number,
                                    // Double.valueOf throws NumberFormatException inside the input
                                    // callback.
                                    number = Double.valueOf(presenter.getPresenterUtil().maskRemove(input.toString()));

                                }

                                TreatmentObtarix treatmentObtarix =
                                        questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(),
                                                presenter.getPresenterLoadObject(),
                                                presenter.getGoogleApiHelper(),
                                                presenter.getAreaFuncionalidade(),
                                                presenter.getFormulario(),
                                                number,
                                                presenter.getRespostaNULL(),
                                                presenter.getRespostaAcaoNULL(),
                                                presenter.getControlador(),
                                                presenter.getAtividade(),
                                                presenter.getProcesso(),
                                                presenter.getQuestionarioCriterio());

                                if (treatmentObtarix.getIsReturn()) {

                                    presenter.toast(treatmentObtarix.getMensagem(), 3);

                                }

                                presenter.getAdapterQuestionario().notifyDataSetChanged();

                            }

                        }

                    });

            // The dialog is built rather than shown at once so a TextWatcher can be attached to
            // its input field first.
            MaterialDialog materialDialog = builder.build();

            if ((questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) && materialDialog.getInputEditText() != null) {

                MaskMoney maskMoney = new MaskMoney(materialDialog.getInputEditText());

                materialDialog.getInputEditText().addTextChangedListener(maskMoney);

                // The earlier answer is masked again before display, so the field shows formatted
                // money. An empty answer is left as is.
                materialDialog.getInputEditText().setText(!resposta.isEmpty() ? maskMoney.maskMoney(resposta) : resposta);

            }

            materialDialog.show();

        }

        // Hook for ITEM_PRODUTO criteria from padrao. It saves nothing and opens no dialog.
        @Override
        public void itemProduto(Questionario questionario) {

            TreatmentObtarix treatmentObtarix =
                    new TreatmentObtarix();

        }

        // Fills the shared photo presenter with the current selection and starts code 149, so the
        // photo grid for this questionnaire opens.
        @Override
        public void foto(Questionario questionario) {

            presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());

            presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());

            presenter.getSavePhotoPresenter().setQuestionario(questionario);

            presenter.getSavePhotoPresenter().setControlador(presenter.getControlador());

            presenter.getSavePhotoPresenter().setAtividade(presenter.getAtividade());

            // foto uses the presenter's current criterion, while fotoCriterio below uses the one
            // passed in. That difference is the only one between them.
            presenter.getSavePhotoPresenter().setQuestionarioCriterio(presenter.getQuestionarioCriterio());

            task = getTask();

            task.execute(149, presenter.getSavePhotoPresenter());

        }

        @Override
        public void fotoCriterio(Questionario questionario,
                                 QuestionarioCriterio questionarioCriterio) {

            presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());

            presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());

            presenter.getSavePhotoPresenter().setQuestionario(questionario);

            presenter.getSavePhotoPresenter().setControlador(presenter.getControlador());

            presenter.getSavePhotoPresenter().setAtividade(presenter.getAtividade());

            presenter.getSavePhotoPresenter().setQuestionarioCriterio(questionarioCriterio);

            task = getTask();

            task.execute(149, presenter.getSavePhotoPresenter());

        }

        // Date answer. The picker opens on today's date, and the chosen date is formatted by
        // getTimeBR and saved as the text answer. Any earlier answer passed in is not used to set
        // the picker.
        @Override
        public void data(Questionario questionario, String resposta) {

            Calendar mcurrentDate = Calendar.getInstance();

            int mYear = mcurrentDate.get(Calendar.YEAR);

            int mMonth = mcurrentDate.get(Calendar.MONTH);

            int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

            // The picker reports months zero-based, like Calendar. Picking 5 March gives month 2,
            // which calendar.set reads back as March.
            DatePickerDialog mDateDialog = new DatePickerDialog(getContext(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker datepicker,
                                              int year,
                                              int month,
                                              int day) {

                            Calendar calendar = Calendar.getInstance();

                            calendar.set(year, month, day);

                            calendar.getTime();

                            questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(),
                                    presenter.getPresenterLoadObject(),
                                    presenter.getGoogleApiHelper(),
                                    presenter.getAreaFuncionalidade(),
                                    presenter.getFormulario(),
                                    presenter.getDoubleResposta(),
                                    presenter.getPresenterUtil().getTimeBR(calendar.getTime()),
                                    presenter.getRespostaAcaoNULL(),
                                    presenter.getControlador(),
                                    presenter.getAtividade(),
                                    presenter.getProcesso(),
                                    presenter.getQuestionarioCriterio());

                        }

                    },

                    mYear,
                    mMonth,
                    mDay);

            mDateDialog.show();

        }

        // Saves the given criterion at once with no typed value. No dialog opens and the adapter
        // is not refreshed here.
        @Override
        public void smille(Questionario questionario,
                           QuestionarioCriterio questionarioCriterio) {

            questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(),
                    presenter.getPresenterLoadObject(),
                    presenter.getGoogleApiHelper(),
                    presenter.getAreaFuncionalidade(),
                    presenter.getFormulario(),
                    presenter.getDoubleResposta(),
                    presenter.getRespostaNULL(),
                    presenter.getRespostaAcaoNULL(),
                    presenter.getControlador(),
                    presenter.getAtividade(),
                    presenter.getProcesso(),
                    questionarioCriterio);

        }

        // Yes/no answers work like smille: the tapped criterion is saved directly through the
        // shared save call.
        @Override
        public void simOuNao(Questionario questionario,
                             QuestionarioCriterio questionarioCriterio) {

            questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(),
                    presenter.getPresenterLoadObject(),
                    presenter.getGoogleApiHelper(),
                    presenter.getAreaFuncionalidade(),
                    presenter.getFormulario(),
                    presenter.getDoubleResposta(),
                    presenter.getRespostaNULL(),
                    presenter.getRespostaAcaoNULL(),
                    presenter.getControlador(),
                    presenter.getAtividade(),
                    presenter.getProcesso(),
                    questionarioCriterio);

        }

        // Hook in the answer interface that does nothing in this activity.
        @Override
        public void respostaToAcao(Questionario questionario) {

        }

        // Hook for ITEM criteria from padrao. It saves nothing and opens no dialog.
        @Override
        public void itens(Questionario questionario,
                          QuestionarioCriterio questionarioCriterio) {

            TreatmentObtarix treatmentObtarix =
                    new TreatmentObtarix();

        }

        // Masked text answer for phone and email questionnaires. Phone entries get a phone
        // keyboard and a mask. The answer is saved only after the matching validator accepts it.
        @Override
        public void mask(Questionario questionario, String answer) {

            Integer inputType = InputType.TYPE_CLASS_TEXT;

            if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {

                inputType = InputType.TYPE_CLASS_PHONE;

            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {

                inputType = InputType.TYPE_CLASS_TEXT;

            }

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());

            builder.tag(questionario);

            builder.title(questionario.getNome());

            // Auto-dismiss is off, so the prompt stays open after an invalid entry. It closes only
            // through the dismiss after a successful save.
            builder.autoDismiss(false);

            builder.inputType(inputType);

            builder.inputRange(1, 0);

            builder.input(getString(R.string.questionario_pesquisa_activity_resposta),
                    answer,
                    new MaterialDialog.InputCallback() {

                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {

                            Questionario questionario =
                                    (Questionario) dialog.getTag();

                            if (!input.toString().isEmpty()) {

                                TreatmentObtarix isValidation = new TreatmentObtarix();

                                if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {

                                    isValidation = presenter.getPresenterUtil().isTEL(input.toString());

                                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {

                                    isValidation = presenter.getPresenterUtil().isValidateEmail(input.toString().trim());

                                }

                                // Here getIsReturn() == true means the input is valid, the
                                // opposite of how task results use the flag. Other questionnaire
                                // types keep the fresh TreatmentObtarix and depend on its default
                                // flag.
                                if (isValidation.getIsReturn()) {

                                    TreatmentObtarix treatmentObtarix =
                                            questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(),
                                                    presenter.getPresenterLoadObject(),
                                                    presenter.getGoogleApiHelper(),
                                                    presenter.getAreaFuncionalidade(),
                                                    presenter.getFormulario(),
                                                    presenter.getDoubleResposta(),
                                                    input.toString(),
                                                    presenter.getRespostaAcaoNULL(),
                                                    presenter.getControlador(),
                                                    presenter.getAtividade(),
                                                    presenter.getProcesso(),
                                                    presenter.getQuestionarioCriterio());

                                    if (treatmentObtarix.getIsReturn()) {

                                        presenter.toast(treatmentObtarix.getMensagem(), 3);

                                    }

                                    dialog.dismiss();

                                } else {

                                    presenter.toast(isValidation.getMensagem(), 3);

                                }

                                // Runs after both valid and invalid non-empty input, so the list
                                // always reflects the latest save attempt.
                                presenter.getAdapterQuestionario().notifyDataSetChanged();

                            }

                        }
                    });

            MaterialDialog materialDialog = builder.build();

            if ((questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue()))) {

                // Applies the phone mask "(##)#####-####" to the input field. Removing the watcher
                // before adding it stops the same watcher from being attached twice.
                TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");

                if (materialDialog.getInputEditText() != null) {

                    materialDialog.getInputEditText().removeTextChangedListener(textWatcher);

                    materialDialog.getInputEditText().addTextChangedListener(textWatcher);

                }

            }

            materialDialog.show();

        }

        // Hook for presence answers that does nothing here.
        @Override
        public void presente(Questionario questionario, Boolean isPresente) {

        }

        // Saves the given answer text directly, with the presenter's current criterion and no
        // dialog.
        @Override
        public void resposta(Questionario questionario, String resposta) {

            questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(),
                    presenter.getPresenterLoadObject(),
                    presenter.getGoogleApiHelper(),
                    presenter.getAreaFuncionalidade(),
                    presenter.getFormulario(),
                    presenter.getDoubleResposta(),
                    resposta,
                    presenter.getRespostaAcaoNULL(),
                    presenter.getControlador(),
                    presenter.getAtividade(),
                    presenter.getProcesso(),
                    presenter.getQuestionarioCriterio());

        }

        // Location answer. It shows a map dialog centred on the helper's last known position. "Ok"
        // saves the reverse-geocoded address as the answer text, and "minha localização" only
        // fills the address label.
        @Override
        public void geolocalizacao(Questionario questionario, String answer) {

            final Dialog dialog = new Dialog(getActivity());

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Clearing the dim flag leaves the screen behind the map dialog undimmed.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            dialog.setContentView(R.layout.dialog_map_view);

            MapView _mMapView = dialog.findViewById(R.id.dialog_map_view);

            final AppCompatTextView _titulo = dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_titulo);

            final AppCompatTextView _descricao = dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_descricao);

            AppCompatTextView _ok = dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_ok);

            AppCompatTextView _minha_localizacao = dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_minha_localizacao);

            _minha_localizacao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Every location read first checks getIsLocation(). Without a fix, the
                    // helper's message is shown and nothing is saved.
                    if (presenter.getGoogleApiHelper().getNLocation().getIsLocation()) {

                        _descricao.setText(presenter.getPresenterUtil().getEndereco(new LatLng(presenter.getGoogleApiHelper()
                                .getNLocation()
                                .getLocation()
                                .getLatitude(),
                                presenter.getGoogleApiHelper()
                                        .getNLocation()
                                        .getLocation()
                                        .getLongitude()))
                                .getMensagem());

                    } else {

                        presenter.toast(presenter.getGoogleApiHelper().getNLocation().getMensagem(), 2);

                    }

                }

            });

            // The questionnaire is stored on the button's tag so the click handler reads it from
            // the view.
            _ok.setTag(questionario);

            _ok.setBackgroundColor(presenter.getLogin().primary());

            _ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Questionario questionario = (Questionario) v.getTag();

                    // The address is looked up again at click time, so the saved answer matches
                    // the position when "Ok" is pressed, not when the dialog opened.
                    if (presenter.getGoogleApiHelper().getNLocation().getIsLocation()) {

                        String resposta = presenter.getPresenterUtil().getEndereco(new LatLng(presenter.getGoogleApiHelper()
                                .getNLocation()
                                .getLocation()
                                .getLatitude(),
                                presenter.getGoogleApiHelper()
                                        .getNLocation()
                                        .getLocation()
                                        .getLongitude()))
                                .getMensagem();

                        _descricao.setText(resposta);

                        TreatmentObtarix treatmentObtarix =
                                questionario.saveProcessoAtividadeQuestionarioControlador(presenter.getPresenterUtil(),
                                        presenter.getPresenterLoadObject(),
                                        presenter.getGoogleApiHelper(),
                                        presenter.getAreaFuncionalidade(),
                                        presenter.getFormulario(),
                                        presenter.getDoubleResposta(),
                                        resposta,
                                        presenter.getRespostaAcaoNULL(),
                                        presenter.getControlador(),
                                        presenter.getAtividade(),
                                        presenter.getProcesso(),
                                        presenter.getQuestionarioCriterio());

                        if (treatmentObtarix.getIsReturn()) {

                            presenter.toast(treatmentObtarix.getMensagem(), 3);

                        }

                        if (presenter.getAdapterQuestionario() != null) {
                            presenter.getAdapterQuestionario().notifyDataSetChanged();
                        }

                    } else {

                        presenter.toast(presenter.getGoogleApiHelper().getNLocation().getMensagem(), 2);

                    }

                    // The dialog closes whether or not a location was available.
                    dialog.dismiss();

                }

            });

            // The maps library is initialized before CameraUpdateFactory is used in onMapReady.
            MapsInitializer.initialize(getActivity());

            // A MapView inside a plain Dialog gets its lifecycle calls forwarded by hand. Without
            // onCreate and onResume the map would not render.
            _mMapView.onCreate(dialog.onSaveInstanceState());

            _mMapView.onResume();

            _mMapView.getMapAsync(new OnMapReadyCallback() {

                @Override
                public void onMapReady(GoogleMap googleMap) {

                    try {

                        // With a fix, the map places a marker at the user's position, zooms to
                        // level 15 over 2000 ms and fills the address label. Without a fix, the
                        // title shows the helper's message.
                        if (presenter.getGoogleApiHelper().getNLocation().getIsLocation()) {

                            LatLng latLng = new LatLng(presenter.getGoogleApiHelper()
                                    .getNLocation()
                                    .getLocation()
                                    .getLatitude(),
                                    presenter.getGoogleApiHelper()
                                            .getNLocation()
                                            .getLocation()
                                            .getLongitude());

                            _descricao.setText(presenter.getPresenterUtil().getEndereco(latLng).getMensagem());

                            googleMap.addMarker(new MarkerOptions().position(latLng).title("Sua Localização"));

                            googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

                            googleMap.getUiSettings().setZoomControlsEnabled(true);

                            googleMap.getUiSettings().setMapToolbarEnabled(false);

                            googleMap.getUiSettings().setMyLocationButtonEnabled(true);

                            // setMyLocationEnabled throws SecurityException if location permission
                            // is missing, and the surrounding catch handles that.
                            googleMap.setMyLocationEnabled(true);

                            googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, new GoogleMap.CancelableCallback() {

                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onCancel() {

                                }

                            });

                        } else {

                            _titulo.setText(presenter.getGoogleApiHelper().getNLocation().getMensagem());

                            presenter.toast(presenter.getGoogleApiHelper().getNLocation().getMensagem(), 2);

                        }

                    } catch (SecurityException se) {

                        se.getMessage();

                    }

                }

            });

            dialog.show();

        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled camera, are ignored.
        if (resultCode == RESULT_OK) {

            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {

                task = getTask();

                // Code 14 gets the camera presenter and the returned intent. Its result starts the
                // 14 → 150 → 149 photo chain in taskCompleted.
                task.execute(14, presenter.getCameraPresenter(), data);

            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {

                // After the permission step returns OK, the camera opens under the ABRIR_CAMERA
                // code, so its result comes back to the branch above.
                presenter.getCameraPresenter().setImageDocuments(false);

                presenter.getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());

            }

        }

    }

    /**
     * Starts code 176 for the current process and activity, filtered by the given status type.
     * Case 176 shows the result in dialogK. Case 179 calls this after a successful request.
     */
    protected void getControleHoraUsuario(Integer idTipoStatusHorasUsuario) {

        LogisticaOPTask logisticaOPTask = getTask();

        logisticaOPTask.execute(176,
                getUsuarioLogado(),
                presenter.getProcesso(),
                presenter.getAtividade(),
                idTipoStatusHorasUsuario);

    }

    @Override
    public void onRefresh() {
        // Reloads through the same path as onResume and push events. Case 161 stops the refresh
        // spinner when the result arrives.
        task();
    }
}
