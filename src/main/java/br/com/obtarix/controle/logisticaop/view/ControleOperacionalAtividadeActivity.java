/*
 * Shows the logged-in user's activities for the current process in a searchable list and sends
 * each background result to one presenter. onCreate builds the screen (init) and wires a
 * ControleOperacionalAtividadePresenter with its helper presenters (load). onResume,
 * pull-to-refresh and an in-app broadcast all start the same list load. Each background job is a
 * new ControleOperacionalTask started with an integer code as its first parameter, and
 * taskCompleted switches on the Integer at position 0 of the result list. Some results start the
 * next job themselves, such as camera 14 to save 150 to photo grid 149, or 179 to 176, with the
 * shared state held in the presenter.
 */
package br.com.obtarix.controle.logisticaop.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.controle.logisticaop.model.ControleOperacionalTask;
import br.com.obtarix.controle.logisticaop.presenter.ControleOperacionalAtividadePresenter;
import br.com.obtarix.controle.logisticaop.presenter.ControleOperacionalAtividadePresenterImpl;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.ControleHoraUsuarioAtividade;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ProcessoAtividade;
import br.com.obtarix.db.SolicitaUsuarioProcesso;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class ControleOperacionalAtividadeActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, PullToRefreshView.OnRefreshListener {

    /**
     * Created in load and used by every later step: task(), each branch of taskCompleted, onClick
     * and onActivityResult all read from it, so none of them may run before load has finished.
     */
    private ControleOperacionalAtividadePresenter controleOperacionalAtividadePresenter;

    /**
     * Kept so onDestroy can unregister the same instance that service() registered; it stays null
     * if the constructor threw.
     */
    private FirebaseMessagingReceiver messagingReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before load because load hands the recycler and search views set up there
        // to the presenter.
        super.onCreate(savedInstanceState);
        init();
        load();
    }

    @Override
    public void init() {
        // The receiver is registered before the presenter exists. Broadcasts registered without a
        // handler are delivered on the main thread, so onReceive cannot run until onCreate, and
        // therefore load, has returned.
        this.service();
        super.getLinearVisible();
        super.getSearchView();
        super.getRecyclerView();
        // The filter menu and both floating-action layouts inherited from the base screen are
        // hidden because this screen does not use them.
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        // Pull-to-refresh is disabled but still gets this activity as its listener, so onRefresh
        // only fires if the view is enabled elsewhere.
        super.getPullToRefreshView().setEnabled(false);
        super.getPullToRefreshView().setOnRefreshListener(this);
        // Status slot three is labelled "Processo" and slot four "Info". Both slots send their
        // clicks to onClick, which tells them apart by view id.
        super.getStatusThree().setImageResource(R.drawable.ic_in_progress);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusLegendThree().setText("Processo");
        super.getStatusRLThree().setOnClickListener(this);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        //presenter
        this.setControleOperacionalAtividadePresenter(new ControleOperacionalAtividadePresenterImpl(this.getContext(),this.getActivity()));
        // Every collaborator is injected here, before view() and the login data are set, so the
        // presenter is complete before any task reads from it.
        this.getControleOperacionalAtividadePresenter().setPresenterUtil(new UtilPresenterImpl(this.getContext(),this.getActivity()));
        this.getControleOperacionalAtividadePresenter().setLoadObjectPresenter(new LoadObjectPresenterImpl());
        this.getControleOperacionalAtividadePresenter().setGoogleApiHelper(new GoogleApiHelper(this.getContext()));
        this.getControleOperacionalAtividadePresenter().setSavePhotoPresenter(new SavePhotoPresenterImpl());
        this.getControleOperacionalAtividadePresenter().setCameraPresenter(new CameraPresenterImpl(this.getContext(),this.getActivity()));
        // Passes this activity itself, the same object returned by getContext and getActivity.
        this.getControleOperacionalAtividadePresenter().setClass(this.getLogisticaOPActivity());
        //activity - view
        this.getControleOperacionalAtividadePresenter().view(super.getRecyclerView(),super.getSearchView());
        this.getControleOperacionalAtividadePresenter().setLogin(super.getLogin());
        this.getControleOperacionalAtividadePresenter().setUsuarioLogado(super.getUsuarioLogado());
        this.getControleOperacionalAtividadePresenter().getProcesso();
        super.toolbar("Atividades");
    }

    @Override
    public void task() {
        // Code 161 loads the activity list for the logged-in user and process taken from the
        // presenter, and the reply is handled in the 161 branch of taskCompleted. A fresh task is
        // built each time because an AsyncTask instance can be executed only once.
        this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,161,
                this.getControleOperacionalAtividadePresenter().getUsuarioLogado(),
                this.getControleOperacionalAtividadePresenter().getProcesso());
    }

    public void setControleOperacionalAtividadePresenter(ControleOperacionalAtividadePresenter controleOperacionalAtividadePresenter) {
        this.controleOperacionalAtividadePresenter = controleOperacionalAtividadePresenter;
    }

    public ControleOperacionalAtividadePresenter getControleOperacionalAtividadePresenter() {
        return controleOperacionalAtividadePresenter;
    }

    /**
     * Failures are swallowed: if construction throws, nothing is registered and the field stays
     * null; if registration throws, the screen works as before but broadcasts will not trigger
     * reloads.
     */
    private void service(){
        try {
            this.messagingReceiver = new FirebaseMessagingReceiver();
        }catch (Exception e){
            return;
        }
        try{
            // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the overload
            // without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Para Android 13 (API 33) ou superior, use um sinalizador de exportação
                this.registerReceiver(this.messagingReceiver, new IntentFilter("br.com.obtarix.firebase.presenter.RECEIVER_EVENT"), RECEIVER_NOT_EXPORTED);
            } else {
                // Para versões anteriores ao Android 13, o método original funcionará.
                this.registerReceiver(this.messagingReceiver, new IntentFilter("br.com.obtarix.firebase.presenter.RECEIVER_EVENT"));
            }
        }catch (Exception e){
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so it performs the first load, and it reloads the
        // list whenever the user comes back to the screen.
        this.task();
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where service() failed to create the receiver.
        if (this.messagingReceiver != null) {
            this.unregisterReceiver(this.messagingReceiver);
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

    public ControleOperacionalAtividadeActivity getLogisticaOPActivity(){
        return this;
    }

    /**
     * Each call builds a new progress notifier with the texts "Aguarde" and "Carregando...", along
     * with a new task, so several jobs can be in flight at once, each with its own notifier.
     */
    public ControleOperacionalTask getTask(){
        ProgressBarAsyncNotifier<Object> notifier = new ProgressBarAsyncNotifier<>(this,"Aguarde","Carregando...");
        return new ControleOperacionalTask(notifier);
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // Element 0 is the Integer code the job was started with and element 1 its payload; a code
        // matching no case is ignored because the switch has no default.
        List<Object> resultTask = (List<Object>) result;
        Integer type = (Integer) resultTask.get(0);
        switch (type){
            case 161:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // In most branches a true getIsReturn means the payload is a message to show
                // instead of data.
                if(treatmentObtarix.getIsReturn()){
                    this.getControleOperacionalAtividadePresenter().dialogInfo(treatmentObtarix.getMensagem(),true);
                }else {
                    List<Atividade> atividadeList = (List<Atividade>) treatmentObtarix.getObject();
                    // A non-empty list shows the search and recycler views and fills the adapter;
                    // an empty list hides them and shows the empty-state text. The progress view
                    // is hidden in both branches.
                    if(!atividadeList.isEmpty()){
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.VISIBLE);
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getFilterMenuLayout().setVisibility(View.GONE);
                        this.getControleOperacionalAtividadePresenter().adapter(atividadeList);
                    }else {
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.GONE);
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getFilterMenuLayout().setVisibility(View.GONE);
                    }
                }
                // Runs on both the error and data paths, so a refresh spinner started by onRefresh
                // is stopped either way.
                super.getPullToRefreshView().setRefreshing(false);
                break;
            case 32:
                treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if(treatmentObtarix.getIsReturn()){
                    this.getControleOperacionalAtividadePresenter().dialogInfo(treatmentObtarix.getMensagem(),true);
                }else {
                    KeyValuePair<Atividade, List<Formulario>> atividadeListKeyValuePair = (KeyValuePair<Atividade, List<Formulario>>) treatmentObtarix.getObject();
                    // The form count decides the flow: for example, 3 forms opens a chooser,
                    // exactly 1 is set on the presenter and goes straight to the questionnaire,
                    // and 0 only shows a warning toast.
                    if(!atividadeListKeyValuePair.getValue().isEmpty()){
                        if(atividadeListKeyValuePair.getValue().size() > 1){
                            this.getControleOperacionalAtividadePresenter().dialogFormulario(atividadeListKeyValuePair);
                        }else {
                            this.getControleOperacionalAtividadePresenter().setFormulario(atividadeListKeyValuePair.getValue().get(0));
                            this.getControleOperacionalAtividadePresenter().dialogQuestionario(atividadeListKeyValuePair);
                        }
                    }else {
                        this.getControleOperacionalAtividadePresenter().toast("Não há formuários!",TastyToast.WARNING);
                    }
                }
                break;
            case 150:
                treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if(treatmentObtarix.getIsReturn()){
                    this.getControleOperacionalAtividadePresenter().toast(treatmentObtarix.getMensagem(),TastyToast.ERROR);
                }else {
                    // Copies the presenter's current area, form, questionnaire, controller and
                    // activity into the save-photo presenter, then starts job 149 with it, whose
                    // list result opens the photo grid.
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setAreaFuncionalidade(this.getControleOperacionalAtividadePresenter().getAreaFuncionalidade());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setFormulario(this.getControleOperacionalAtividadePresenter().getFormulario());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setQuestionario(this.getControleOperacionalAtividadePresenter().getQuestionario());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setControlador(this.getControleOperacionalAtividadePresenter().getControlador());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setAtividade(this.getControleOperacionalAtividadePresenter().getAtividade());
                    this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149,
                            this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter());
                }
                // The questionnaire adapter is refreshed after both success and error, but only if
                // the questionnaire list exists.
                if(this.getControleOperacionalAtividadePresenter().getAdapterQuestionario() != null){
                    this.getControleOperacionalAtividadePresenter().getAdapterQuestionario().notifyDataSetChanged();
                }
                break;
            case 149:
                // Unlike the other cases, element 1 here is the photo list itself, not a
                // TreatmentObtarix.
                this.getControleOperacionalAtividadePresenter().dialogGridPhoto((List) resultTask.get(1));
                break;
            case 14:
                treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if(!treatmentObtarix.getIsReturn()) {
                    // The image bytes come from job 14, started in onActivityResult. The form,
                    // questionnaire, controller, activity and process are taken from the
                    // ...CameraStatus getters, not the current values used in case 150, and the
                    // save-photo presenter is completed before job 150 is started.
                    final byte[] bytes = (byte[]) treatmentObtarix.getObject();
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setUtilPresenter(this.getControleOperacionalAtividadePresenter().getPresenterUtil());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setAreaFuncionalidade(this.getControleOperacionalAtividadePresenter().getAreaFuncionalidade());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setFormulario(this.getControleOperacionalAtividadePresenter().getFormularioCameraStatus());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setQuestionario(this.getControleOperacionalAtividadePresenter().getQuestionarioCameraStatus());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setbytes(bytes);
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setControlador(this.getControleOperacionalAtividadePresenter().getControladorCameraStatus());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setAtividade(this.getControleOperacionalAtividadePresenter().getAtividadeCameraStatus());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setLoadObjectPresenter(this.getControleOperacionalAtividadePresenter().getPresenterLoadObject());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setGoogleApiHelper(this.getControleOperacionalAtividadePresenter().getGoogleApiHelper());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setQuestionarioCriterio(this.getControleOperacionalAtividadePresenter().getQuestionarioCriterio());
                    this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter().setProcesso(this.getControleOperacionalAtividadePresenter().getProcessoCameraStatus());
                    this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 150,
                            this.getControleOperacionalAtividadePresenter().getSavePhotoPresenter());
                }else {
                    // The toast type is passed as a bare 6, not as a TastyToast constant.
                    this.getControleOperacionalAtividadePresenter().toast(treatmentObtarix.getMensagem(),6);
                }
                break;
            case 179:
                treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if(!treatmentObtarix.getIsReturn()){
                    // On success, job 176 is started with the id of the user-hours status type
                    // from the returned SolicitaUsuarioProcesso, and the success message is shown.
                    SolicitaUsuarioProcesso processoAtividade = (SolicitaUsuarioProcesso) treatmentObtarix.getObject();
                    this.getControleHoraUsuario(processoAtividade.getIdTipoStatusHorasUsuario());
                    this.getControleOperacionalAtividadePresenter().toast(treatmentObtarix.getMensagem(),TastyToast.SUCCESS);
                }else {
                    this.getControleOperacionalAtividadePresenter().toast(treatmentObtarix.getMensagem(),TastyToast.WARNING);
                }
                break;
            case 176:
                treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if(!treatmentObtarix.getIsReturn()){
                    List<ControleHoraUsuarioAtividade> horaUsuarioAtividades = (List<ControleHoraUsuarioAtividade>) treatmentObtarix.getObject();
                    this.getControleOperacionalAtividadePresenter().dialogK(horaUsuarioAtividades);
                }else {
                    // On failure dialogK is still opened, with an empty list, so the user sees the
                    // dialog along with the warning toast.
                    this.getControleOperacionalAtividadePresenter().dialogK(new ArrayList<>());
                    this.getControleOperacionalAtividadePresenter().toast(treatmentObtarix.getMensagem(),TastyToast.WARNING);
                }
                break;
            case 177:
                treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if(!treatmentObtarix.getIsReturn()){
                    ControleHoraUsuarioAtividade horaUsuarioAtividade = (ControleHoraUsuarioAtividade) treatmentObtarix.getObject();
                    // On success the presenter is asked for the tab at the position stored in the
                    // returned record. On failure an info dialog is shown and getDialogE is closed
                    // if it is open.
                    this.getControleOperacionalAtividadePresenter().tab(horaUsuarioAtividade.getPosition());
                }else {
                    this.getControleOperacionalAtividadePresenter().dialogInfo(treatmentObtarix.getMensagem(),false);
                    if(this.getControleOperacionalAtividadePresenter().getDialogE() != null && this.getControleOperacionalAtividadePresenter().getDialogE().isShowing()){
                        this.getControleOperacionalAtividadePresenter().getDialogE().dismiss();
                    }
                }
                break;
            case 158:
                treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // Here the branches are reversed compared with the other cases: a false flag shows
                // the message in an info dialog, and a true flag shows the offline-mode dialog
                // with fixed texts.
                if(!treatmentObtarix.getIsReturn()){
                    this.getControleOperacionalAtividadePresenter().dialogInfo(treatmentObtarix.getMensagem(), true);
                }else {
                    this.getControleOperacionalAtividadePresenter().dialogModoOffline("Processo finalizado com sucesso (modo offline)", "O processo foi finalizado com sucesso, mas você está sem conexão com a internet no momento.\nAssim que a conexão for restabelecida, ele será enviado automaticamente.", true);
                }
                break;
            case 164:
                treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if(!treatmentObtarix.getIsReturn()){
                    // On success the returned ProcessoAtividade opens the viewing dialog. On
                    // failure its message goes to a non-closing info dialog.
                    ProcessoAtividade processoAtividade = (ProcessoAtividade) treatmentObtarix.getObject();
                    this.getControleOperacionalAtividadePresenter().dialogVisualizacao(processoAtividade);
                }else {
                    this.getControleOperacionalAtividadePresenter().dialogInfo(treatmentObtarix.getMensagem(), false);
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

    @Override
    public void onClick(View view) {
        // Only the two status slots set in init send clicks here; slot three passes its own view
        // to processoInfo as an argument.
        switch (view.getId()){
            case R.id.activity_default_search_status_rl_for:
                this.getControleOperacionalAtividadePresenter().legend();
                break;
            case R.id.activity_default_search_status_rl_three:
                this.getControleOperacionalAtividadePresenter().processoInfo(super.getStatusRLThree());
                break;
        }
    }

    /**
     * Job 176 takes the logged-in user from the base screen, the same value load gave the
     * presenter, plus the presenter's current process and activity and the given status type id.
     * Its result opens dialogK in case 176.
     */
    protected void getControleHoraUsuario(Integer idTipoStatusHorasUsuario){
        this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,176,
                this.getUsuarioLogado(),
                this.getControleOperacionalAtividadePresenter().getProcesso(),
                this.getControleOperacionalAtividadePresenter().getAtividade(),
                idTipoStatusHorasUsuario);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                // The camera result Intent goes with the camera presenter into job 14, whose reply
                // case 14 turns into a save.
                this.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,14,
                        this.getControleOperacionalAtividadePresenter().getCameraPresenter(),
                        data);
            }else if(requestCode ==  EnumRequestCode.PERMISSION_CAMERA.getValue()){
                // After the permission step returns OK, document mode is switched off and the
                // camera is opened with the ABRIR_CAMERA code, so its result comes back through
                // this same method to the branch above.
                this.getControleOperacionalAtividadePresenter().getCameraPresenter().setImageDocuments(false);
                this.getControleOperacionalAtividadePresenter().getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Runs the same 161 list load as onResume; case 161 stops the refresh indicator when it
        // ends.
        this.task();
    }

    /**
     * An inner (non-static) class, so onReceive calls task() on the activity that registered it.
     * Any broadcast with the registered action reloads the list, whatever the intent carries.
     */
    public class FirebaseMessagingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            task();
        }
    }
}
