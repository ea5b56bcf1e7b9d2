/*
 * Runs a checklist questionnaire screen. On first use it reads the area, form, controller and
 * student from the launching Activity's Intent and keeps them, then builds a RecyclerView of
 * questionnaires: a flat list, or a list grouped by step when the area's AGRUPAR_POR_PASSO rule is
 * active. Each row callback opens a dialog and saves the result through
 * Questionario.saveAvaliacaoQuestionarioControlador, then tells the adapters to redraw. The host
 * injects the collaborators through setters, and they must be set before the adapter or any dialog
 * is used. Photo and signature capture load a shared SavePhotoPresenter and run it on the screen's
 * background task, while send() checks completion with status() and queues EnvioTask uploads.
 */
package br.com.obtarix.checklist.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TimePicker;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.checklist.model.ControleCheckListTask;
import br.com.obtarix.checklist.view.ControleCheckListQuestionarioActivity;
import br.com.obtarix.checklist.view.ControleImagemCheckListActivity;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListGridViewPet;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListPasso;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListQuestionario;
import br.com.obtarix.cronograma.view.adapter.RecyclerViewAdapterMultiplaEscolhaUsuario;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.UsuarioMultiplaEscolha;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterGridViewPhoto;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoBarCode;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.MaskPlacaVeiculo;
import br.com.obtarix.util.view.MaskQuilometragem;
import br.com.obtarix.util.view.barcode.QRActivity;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sdsmdg.tastytoast.TastyToast;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the questionnaire screen. It keeps the injected collaborators and the entities of
 * the current checklist in instance fields, so every dialog callback created below reads and
 * writes the same shared state instead of receiving it through arguments. Replacing a field, for
 * example through setFormulario or setControlador, therefore changes what every dialog opened
 * afterwards will save against.
 */
public class ControleCheckListQuestionarioPresenterImpl implements ControleCheckListQuestionarioPresenter {

    /**
     * The hosting Activity. Its Intent supplies the extras read lazily by the getters, and it is
     * the component that starts QRActivity and ControleImagemCheckListActivity for results. The
     * Context is stored separately because some dialogs are built from getContext() and others
     * from getActivity(); both must be set before any dialog is opened.
     */
    private Activity activity;
    private Context context;
    /**
     * Collaborators injected through the setters further down. This class never creates them, so
     * each getter returns null until the host has assigned it. Most callbacks pass them straight
     * on to the entity save methods, and a missing one surfaces as a NullPointerException inside
     * those saves or at the first direct call such as getPresenterUtil().getDrawable.
     */
    private FileAppPresenter fileAppPresenter;
    private UtilPresenter utilPresenter;
    private SavePhotoPresenter savePhotoPresenter;
    private GoogleApiHelper googleApiHelper;
    private CameraPresenter cameraPresenter;
    private LoadObjectPresenter loadObjectPresenter;
    /**
     * Logged-in user and login session. The user id limits the multiple-choice user list when the
     * questionnaire carries the USUARIO_LOGADO_MULTIPLA_ESCOLHA rule, the user is handed to the
     * multiple-choice saves, and the login supplies the primary colour of the map dialog's OK
     * button and the primaryDark colour returned for step headers.
     */
    private UsuarioLogado usuarioLogado;
    private Login login;
    /**
     * Entities of the current checklist. Area, form, controller and student are filled from Intent
     * extras the first time their getter runs, unless a setter has already stored a value. The
     * evaluation is taken from the controller instead of the Intent, so it depends on a controller
     * being available.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private Formulario formulario;
    private Avaliacao avaliacao;
    private Aluno aluno;
    /**
     * Questionnaire and criterion in focus. The questionnaire field is set by the photo callbacks
     * and read by qrCode() and getQuestionarioCameraStatus(). The criterion field is only changed
     * through setQuestionarioCriterio and is the one attached to the text, numeric, masked, date,
     * time, location, QR, user-choice, signature and plain photo saves.
     */
    private Questionario questionario;
    private QuestionarioCriterio questionarioCriterio;
    private Controlador controlador;
    /**
     * Screen that owns the RecyclerView filled by adapter() and adapterOrder(). Its getTask()
     * supplies the background task that runs photo and signature saves, and its task() method is
     * called at the end of send().
     */
    private ControleCheckListQuestionarioActivity controleCheckListQuestionarioActivity;
    /**
     * Flat questionnaire adapter. In flat mode adapter() creates it once and reuses it. In grouped
     * mode onAdapterQuestionario replaces it each time a step binds its inner list, so it then
     * refers to the adapter of the step bound most recently.
     */
    private RecyclerViewAdapterControleCheckListQuestionario recyclerViewAdapterControleCheckListQuestionario;
    /**
     * Outer adapter holding one entry per step group; only adapterOrder() assigns it, so it is
     * null in flat mode.
     */
    private RecyclerViewAdapterControleCheckListPasso recyclerViewAdapterControleCheckListPasso;

    /**
     * Leaves activity and context null. setActivity must run before any lazy getter, because they
     * all read the Activity's Intent, and setContext must run before dialogs built from
     * getContext() are shown.
     */
    public ControleCheckListQuestionarioPresenterImpl(){
    }

    /**
     * Stores both references through the setters. The two arguments may be the same object, but
     * the dialogs read them separately.
     */
    public ControleCheckListQuestionarioPresenterImpl(Context context, Activity activity){
        this.setActivity(activity);
        this.setContext(context);
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }

    public void setContext(Context context){
        this.context = context;
    }

    public Context getContext(){
        return this.context;
    }

    public Activity getActivity(){
        return this.activity;
    }

    @Override
    public UtilPresenter getPresenterUtil(){
        return this.utilPresenter;
    }

    @Override
    public SavePhotoPresenter getSavePhotoPresenter(){
        return this.savePhotoPresenter;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper(){
        return this.googleApiHelper;
    }

    @Override
    public CameraPresenter getCameraPresenter(){
        return this.cameraPresenter;
    }

    @Override
    public LoadObjectPresenter getLoadObjectPresenter(){
        return this.loadObjectPresenter;
    }

    @Override
    public UsuarioLogado getUsuarioLogado(){
        return this.usuarioLogado;
    }

    @Override
    public Login getLogin(){
        return this.login;
    }

    /**
     * Reads the parcelable extra only while the field is null. A value given through
     * setAreaFuncionalidade therefore wins over the Intent. If the extra is missing, the field
     * stays null, the Intent is read again on every call, and the callers that dereference the
     * result throw NullPointerException.
     */
    @Override
    public AreaFuncionalidade getAreaFuncionalidade(){
        if(this.areaFuncionalidade == null){
            this.areaFuncionalidade = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return this.areaFuncionalidade;
    }

    /**
     * Same lazy rule as the area. A form chosen in dialogFormulario is stored through
     * setFormulario and is never replaced by the Intent value afterwards, because the Intent is
     * only consulted while the field is null.
     */
    @Override
    public Formulario getFormulario(){
        if(this.formulario == null) {
            this.formulario = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return this.formulario;
    }

    @Override
    public Questionario getQuestionario(){
        return this.questionario;
    }

    /**
     * Besides returning the current questionnaire, this changes state. When no questionnaire is
     * set, the area's camera-status questionnaire is adopted as current. Then deleteCameraStatus()
     * is called on whichever questionnaire results, so every call clears that status again.
     * Returns null only when neither a current nor an area questionnaire exists.
     */
    @Override
    public Questionario getQuestionarioCameraStatus(){
        if(this.getQuestionario() == null){
            this.setQuestionario(this.getAreaFuncionalidade().getQuestionarioCameraStatus());
        }
        if(this.getQuestionario() != null){
            this.getQuestionario().deleteCameraStatus();
        }

        return this.getQuestionario();
    }

    /**
     * getFormulario() consults the Intent first, so the area's camera-status form is used only
     * when no form was set and the Intent has no FORMULARIO extra. The result then has
     * deleteCameraStatus() applied on every call, like the questionnaire variant.
     */
    @Override
    public Formulario getFormularioCameraStatus(){
        if(this.getFormulario() == null){
            this.setFormulario(this.getAreaFuncionalidade().getFormularioCameraStatus());
        }
        if(this.getFormulario() != null){
            this.getFormulario().deleteCameraStatus();
        }
        return this.getFormulario();
    }

    /**
     * Same lazy Intent read as the other entities. dialogFormulario replaces the value with a
     * freshly inserted controller through setControlador, after which the Intent value is no
     * longer used.
     */
    @Override
    public Controlador getControlador(){
        if(this.controlador == null){
            this.controlador = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CONTROLADOR.getValues());
        }
        return this.controlador;
    }

    @Override
    public FileAppPresenter getFileAppPresenter(){
        return this.fileAppPresenter;
    }

    /**
     * Caches the controller's evaluation on first success. getControlador() must return a
     * controller here, or the dereference throws NullPointerException. A null evaluation is not
     * cached, so every later call asks the controller again, which lets an evaluation created
     * after the first call still be found.
     */
    @Override
    public Avaliacao getAvaliacao(){
        if(this.avaliacao == null){
            this.avaliacao = this.getControlador().getAvaliacao();
        }
        return this.avaliacao;
    }

    /**
     * Same lazy Intent read as the area, form and controller; nothing else in this class reads the
     * student.
     */
    @Override
    public Aluno getAluno(){
        if(this.aluno == null){
            this.aluno = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.ALUNO.getValues());
        }
        return this.aluno;
    }

    @Override
    public void setQuestionario(Questionario questionario){
        this.questionario = questionario;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio(){
        return this.questionarioCriterio;
    }

    /**
     * Sets the criterion attached to the saves that do not receive a criterion from their dialog:
     * text, numeric, masked, date, time, location, QR, user choice, signature and plain photo.
     * Until it is called the field is null, and those saves pass null.
     */
    @Override
    public void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio){
        this.questionarioCriterio = questionarioCriterio;
    }

    @Override
    public RecyclerViewAdapterControleCheckListQuestionario getRecyclerViewAdapterControleCheckListQuestionario(){
        return this.recyclerViewAdapterControleCheckListQuestionario;
    }

    @Override
    public ControleCheckListQuestionarioActivity getClassControleCheckListQuestionario(){
        return this.controleCheckListQuestionarioActivity;
    }

    @Override
    public void setControlador(Controlador controlador){
        this.controlador = controlador;
    }

    /**
     * Builds an active controller for the current area and form and persists it with insert()
     * before returning, so each call adds one record. It copies the area's type id, the form's id
     * and type, and a GUID from UtilPresenter, so all three must be available. For example, after
     * a form is picked in dialogFormulario the new controller becomes the one every later save is
     * written against.
     */
    @Override
    public Controlador newControlador(){
        Controlador controlador = new Controlador();
        controlador.setIdTipoAreaFuncionalidade(this.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        controlador.setIdFormulario(this.getFormulario().getIdCodigo());
        controlador.setIdTipoFormulario(this.getFormulario().getIdTipoFormulario());
        controlador.setGUID(this.getPresenterUtil().getGUID());
        controlador.setAtivo(true);
        controlador.insert();
        return controlador;
    }

    @Override
    public void setFileAppPresenter(FileAppPresenter fileAppPresenter){
        this.fileAppPresenter = fileAppPresenter;
    }

    @Override
    public void setRecyclerViewAdapterControleCheckListQuestionario(RecyclerViewAdapterControleCheckListQuestionario recyclerViewAdapterControleCheckListQuestionario){
        this.recyclerViewAdapterControleCheckListQuestionario = recyclerViewAdapterControleCheckListQuestionario;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter){
        this.utilPresenter = utilPresenter;
    }

    @Override
    public void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter){
        this.savePhotoPresenter = savePhotoPresenter;
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper){
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public void setCameraPresenter(CameraPresenter cameraPresenter){
        this.cameraPresenter = cameraPresenter;
    }

    @Override
    public void setLoadObjectPresenter(LoadObjectPresenter loadObjectPresenter){
        this.loadObjectPresenter = loadObjectPresenter;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado){
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setLogin(Login login){
        this.login = login;
    }

    @Override
    public void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade){
        this.areaFuncionalidade = areaFuncionalidade;
    }

    @Override
    public void setFormulario(Formulario formulario){
        this.formulario = formulario;
    }

    @Override
    public void setClassControleCheckListQuestionario(ControleCheckListQuestionarioActivity controleCheckListQuestionarioActivity){
        this.controleCheckListQuestionarioActivity = controleCheckListQuestionarioActivity;
    }

    /**
     * Shows the form names in the same order as the list, so the clicked index 'which' maps back
     * to the same element. The list itself travels as the dialog tag and is read back in the
     * callback. Picking a form makes it current, creates and stores a new controller for it, and
     * rebuilds the screen with that form's questionnaires through adapter().
     */
    @Override
    public void dialogFormulario(List<Formulario> formularios){
        List<String> aux = new ArrayList<>();

        for(Formulario formulario : formularios){
            aux.add(formulario.getNome());
        }

        new MaterialDialog.Builder(this.getActivity())
                .tag(formularios)
                .title("Formulários")
                .items(aux)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The unchecked cast is sound only because the tag set above is this
                        // List<Formulario>.
                        List<Formulario> formularioList = (List<Formulario>) dialog.getTag();
                        // The form must be stored before newControlador() runs, because that
                        // method copies the id and type from getFormulario(); reversing the two
                        // lines would tie the controller to the previous form.
                        ControleCheckListQuestionarioPresenterImpl.this.setFormulario(formularioList.get(which));
                        ControleCheckListQuestionarioPresenterImpl.this.setControlador(ControleCheckListQuestionarioPresenterImpl.this.newControlador());
                        adapter(formularioList.get(which).getQuestionario());
                    }
                })
                .show();
    }

    /**
     * Uploads the evaluation only when status() reports PREENCHIMENTO_COMPLETO; with required
     * questionnaires still open, or with no evaluation, it shows a warning toast instead. Whatever
     * the branch, it ends by calling task() on the screen.
     */
    @Override
    public void send(){
        // getAvaliacao() goes through the controller, so a missing controller throws
        // NullPointerException here, before the null check below can show the warning.
        Avaliacao avaliacao = getAvaliacao();
        if(avaliacao != null) {
            // status() also dereferences the evaluation and the form; the evaluation is known to
            // be non-null at this point, but the form must be available as well.
            if (this.status().equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                // --> Finalizando a Avaliacao Status e Localizacao
                avaliacao.setUpdate(EnumStatusAvaliacao.FINALIZADO);
                // Stores the location through the GPS helper after the status has been set to
                // finalized and before any upload task starts, so the upload can include both.
                avaliacao.insertAvaliacaoLocalizacao(
                        this.getPresenterUtil(), this.getLoadObjectPresenter(), this.getGoogleApiHelper(), this.getAreaFuncionalidade()
                );

                // --> Enviado a Avaliacao para o Server
                ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this.getClassControleCheckListQuestionario(), "Aguarde", "Enviando...");
                // Not cancelable so the progress cannot be dismissed while uploads run. Both tasks
                // below report to this single notifier.
                progressBarAsyncNotifier.setCancelable(false);

                EnvioTask envioTask = new EnvioTask(progressBarAsyncNotifier);
                // Two EnvioTask instances run on the shared thread pool, so they can run in
                // parallel and finish in either order; only the second receives the evaluation. A
                // new instance is created for each because an AsyncTask can be executed only once.
                envioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 23);

                EnvioTask envioTask1 = new EnvioTask(progressBarAsyncNotifier);
                envioTask1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 34, avaliacao);
            }else{
                // Shown when answers exist but a required questionnaire has none, or when nothing
                // at all is answered, since status() then returns a value other than
                // PREENCHIMENTO_COMPLETO.
                toast("Preencha os questionários obrigatórios.", TastyToast.WARNING);
            }
        }else{
            toast("Preencha os \"Questionário\"!", TastyToast.WARNING);
        }
        // Runs after uploads are queued and after either warning, so the screen's task is
        // triggered on every call, not only after a successful send.
        this.getClassControleCheckListQuestionario().task();
    }

    /**
     * Counts the form's required questionnaires and, among them, the distinct ones that have at
     * least one AvaliacaoQuestionario with the same id, then maps the two counts to a status.
     * resetAvaliacaoQuestionarioList() is called on every run, before the answer list is read.
     * Needs both the evaluation and the form to be available.
     */
    @Override
    public EnumStatusExecucao status(){
        List<Boolean> obrigatorios = new ArrayList<>();
        List<Integer> preenchido = new ArrayList<>();

        this.getAvaliacao().resetAvaliacaoQuestionarioList();
        List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacao().getAvaliacaoQuestionarioList();
        List<Questionario> questionarios = this.getFormulario().getQuestionario();
        // With no stored answers nothing is counted, so both lists stay empty and the result is
        // NAO_PREENCHIMENTO even when the form has required questionnaires. Questionnaires that
        // are not required are never counted.
        if(!avaliacaoQuestionarios.isEmpty()) {
            for (Questionario questionario : questionarios) {
                // One entry per required questionnaire is added, whether or not it has an answer;
                // its size is the number of required questionnaires.
                if (questionario.getObrigatorio()) {
                    obrigatorios.add(questionario.getObrigatorio());
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                        if (questionario.getIdCodigo().equals(avaliacaoQuestionario.getIdQuestionario())) {
                            // A required questionnaire answered several times is counted once,
                            // keyed by its id, so the answered count cannot grow past the number
                            // of distinct required ids.
                            if (!preenchido.contains(questionario.getIdCodigo())) {
                                preenchido.add(questionario.getIdCodigo());
                            }
                        }
                    }
                }
            }
        }

        EnumStatusExecucao enumStatusExecucao;
        // Answers exist but no questionnaire is required, so the form counts as complete. Example:
        // 0 required and 2 stored answers gives PREENCHIMENTO_COMPLETO.
        if(obrigatorios.isEmpty() && !avaliacaoQuestionarios.isEmpty()){
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        }else{
            // Example traces: 3 required and 3 answered gives PREENCHIMENTO_COMPLETO through the
            // equality test; 3 required and 2 answered reaches PREENCHIMENTO_INCOMPLETO; no stored
            // answers gives NAO_PREENCHIMENTO.
            if(obrigatorios.size() == 0 && preenchido.size() == 0) {
                enumStatusExecucao = EnumStatusExecucao.NAO_PREENCHIMENTO;
            }else if(obrigatorios.size() == preenchido.size()){
                enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
            } else if(preenchido.size() >= obrigatorios.size()){
                enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
            }else{
                enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;
            }
        }

        return enumStatusExecucao;
    }

    /**
     * Adds the info and magnifier entries to the screen legend through UtilPresenter.
     */
    @Override
    public void legend(){
        this.getPresenterUtil().addLegenda(
                EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.LUPA
        );
    }


    /**
     * Picks the list layout from the area rule. With AGRUPAR_POR_PASSO active, every call rebuilds
     * a grouped list through adapterOrder. Otherwise the flat adapter, all its row callbacks and
     * the RecyclerView settings are created on the first call, and later calls only replace its
     * items. The area must be available, since its rule is checked first.
     */
    @Override
    public void adapter(final List<Questionario> questionarios) {

        if (getAreaFuncionalidade().getRegraAtiva(EnumTipoRegra.AGRUPAR_POR_PASSO) != null) {
            adapterOrder(questionarios);
        } else {
            // Creation and RecyclerView configuration run once. Repeating them would stack another
            // BottomPaddingDecoration on the same RecyclerView with every rebuild.
            if (getRecyclerViewAdapterControleCheckListQuestionario() == null) {

                setRecyclerViewAdapterControleCheckListQuestionario(new RecyclerViewAdapterControleCheckListQuestionario(questionarios));

                // This OnSelection implementation is the flat adapter's only route to dialogs and
                // saves. Each method serves one kind of row, and every save goes to the current
                // area, form and controller.
                getRecyclerViewAdapterControleCheckListQuestionario().setOnSelection(new RecyclerViewAdapterControleCheckListQuestionario.OnSelection() {
                    @Override
                    public void padrao(Questionario questionario) {

                        new TreatmentObtarix();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.items(questionario.getCriteriosName());
                        builder.itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(final MaterialDialog dialog, View view, int which, CharSequence text) {
                                Questionario questionario = (Questionario) dialog.getTag();

                                List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();

                                QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(which);

                                // Verifica se deve atualizar a hierarquia de acordo com a resposta.
                                questionario.updateQuestionarioHierarquiaControlador(getAreaFuncionalidade(), getFormulario(), getControlador(), questionarioCriterio);
                                // The hierarchy update runs first for every choice. Then the
                                // criterion type decides the follow-up: PADRAO,
                                // DEMAIS_QUESTIONARIOS and RETORNA_MENSAGEM save the criterion
                                // with no value, OBSERVACAO opens a note dialog, FOTO starts a
                                // photo capture, and ITEM and ITEM_PRODUTO call empty callbacks.
                                // Any other type gets only the hierarchy update.
                                if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {
                                    questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {
                                    textoCriterio(questionario, questionarioCriterio, "");
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {

                                    fotoQuestionarioCriterio(questionario, questionarioCriterio);

                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {

                                    itens(questionario, questionarioCriterio);

                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {

                                    itemProduto(questionario);

                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {

                                    questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);

                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {

                                    questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);

                                }
                                // Redraws every row so hierarchy changes are shown too. It runs
                                // immediately, before a note or photo follow-up has finished, so
                                // that result appears only on a later redraw.
                                getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void texto(final Questionario questionario, String resposta) {
                        new TreatmentObtarix();

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.inputType(InputType.TYPE_CLASS_TEXT);
                        // A minimum length of 1 is set for the input.
                        builder.inputRange(1, 0);
                        builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();

                                TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), input.toString(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                // A true getIsReturn from the save carries a message, which is
                                // shown as an error toast; the list is redrawn either way.
                                if (treatmentObtarix.getIsReturn()) {
                                    toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                }
                                getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void textoCriterio(final Questionario questionario, final QuestionarioCriterio questionarioCriterio, String resposta) {

                        new TreatmentObtarix();

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionarioCriterio.getValor().getMensagem());
                        builder.inputType(InputType.TYPE_CLASS_TEXT);
                        builder.inputRange(1, 0);
                        builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();

                                TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), input.toString(), getControlador(), questionarioCriterio);
                                if (treatmentObtarix.getIsReturn()) {
                                    toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                }
                                getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                            }
                        });
                        builder.show();

                    }

                    @Override
                    public void multiplaEscolha(final Questionario questionario) {
                        Integer[] selected = questionario.indicesSelected(getAreaFuncionalidade(), getFormulario(), getControlador());

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.items(questionario.getCriteriosName());
                        builder.itemsCallbackMultiChoice(selected, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                // The delete must run before the loop; without it, the previous
                                // selections would remain alongside the new ones.
                                questionario.deleteSelection(getAreaFuncionalidade(), getFormulario(), getControlador());
                                List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
                                for (Integer i : which) {
                                    QuestionarioCriterio questionarioCriterio = criterios.get(i);
                                    questionario.saveQuestionarioMultiplaEscolhaControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), getUsuarioLogado(), questionarioCriterio);
                                }
                                getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                return true;
                            }
                        });
                        builder.positiveText("Ok");
                        builder.show();
                    }

                    @Override
                    public void itemProduto(Questionario questionario) {
                    }

                    @Override
                    public void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                    }

                    @Override
                    public void foto(final Questionario questionario) {
                        // cameraStatus receives the questionnaire and form as arguments and is
                        // called before the setters below update the photo presenter.
                        getSavePhotoPresenter().cameraStatus(questionario, getFormulario());
                        getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                        getSavePhotoPresenter().setFormulario(getFormulario());
                        getSavePhotoPresenter().setQuestionario(questionario);
                        getSavePhotoPresenter().setControlador(getControlador());
                        getSavePhotoPresenter().setAvaliacao(getAvaliacao());
                        getSavePhotoPresenter().setQuestionarioCriterio(getQuestionarioCriterio());
                        // Storing the questionnaire lets qrCode() and
                        // getQuestionarioCameraStatus() find it after the capture returns to the
                        // screen.
                        setQuestionario(questionario);
                        ControleCheckListTask controleCheckListTask = getClassControleCheckListQuestionario().getTask();
                        controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, getSavePhotoPresenter());

                    }

                    @Override
                    public void fotoQuestionarioCriterio(final Questionario questionario, QuestionarioCriterio criterio) {
                        getSavePhotoPresenter().cameraStatus(questionario, getFormulario());
                        getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                        getSavePhotoPresenter().setFormulario(getFormulario());
                        getSavePhotoPresenter().setQuestionario(questionario);
                        getSavePhotoPresenter().setControlador(getControlador());
                        getSavePhotoPresenter().setAvaliacao(getAvaliacao());
                        getSavePhotoPresenter().setQuestionarioCriterio(criterio);
                        setQuestionario(questionario);
                        ControleCheckListTask controleCheckListTask = getClassControleCheckListQuestionario().getTask();
                        controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, getSavePhotoPresenter());

                    }

                    @Override
                    public void numerico(final Questionario questionario, String resposta) {

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.inputType(InputType.TYPE_CLASS_NUMBER);
                        builder.inputRange(1, 0);
                        builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(final MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                if (!input.toString().isEmpty()) {
                                    Double number = null;
                                    if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                                        number = getPresenterUtil().removeMaskMoney(input.toString());
                                    } else {
                                        number = Double.valueOf(getPresenterUtil().maskRemove(input.toString()));
                                    }
                                    TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), number, getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                    if (treatmentObtarix.getIsReturn()) {
                                        toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                    }
                                    getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();

                                }
                            }
                        });
                        // Built rather than shown directly, so the input field already exists and
                        // the money watcher can be attached before display.
                        MaterialDialog materialDialog = builder.build();
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {

                            if (materialDialog.getInputEditText() != null) {
                                final MaskMoney tw = new MaskMoney(materialDialog.getInputEditText());
                                materialDialog.getInputEditText().addTextChangedListener(tw);
                                // A stored answer is passed through the same formatter as the
                                // watcher, so the prefilled text looks like freshly typed input;
                                // an empty answer is left empty.
                                materialDialog.getInputEditText().setText(!resposta.isEmpty() ? tw.maskMoney(resposta) : resposta);
                            }
                        }
                        materialDialog.show();
                    }

                    @Override
                    public void resposta(Questionario questionario, String resposta) {
                        questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), resposta, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                    }

                    @Override
                    public void respostaToAcao(Questionario questionario) {
                    }

                    @Override
                    public void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                    }

                    @Override
                    public void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {

                        questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);

                    }

                    @Override
                    public void presente(Questionario questionario, Boolean isPresente) {
                    }

                    @Override
                    public void data(Questionario questionario, String resposta) {

                        // Informando a data atual
                        Calendar mcurrentDate = Calendar.getInstance();
                        int mYear = mcurrentDate.get(Calendar.YEAR);
                        int mMonth = mcurrentDate.get(Calendar.MONTH);
                        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                                Calendar calendar = Calendar.getInstance();
                                // set(year, month, day) keeps the current time of day. The month
                                // is zero-based, as DatePicker reports it, so no adjustment is
                                // needed; for example, choosing the third month passes 2.
                                calendar.set(selectedyear, selectedmonth, selectedday);
                                Date date = calendar.getTime();
                                questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getPresenterUtil().getTimeBR(calendar.getTime()), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());

                                // The null check skips the redraw when no flat adapter exists; the
                                // save has already happened by then.
                                if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                    getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                }
                            }
                        }, mYear, mMonth, mDay);
                        mDatePicker.show();
                    }

                    @Override
                    public void hora(final Questionario questionario) {

                        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                                GregorianCalendar calendar = new GregorianCalendar();
                                calendar.setTime(new Date());
                                // getCurrentHour and getCurrentMinute return the same values the
                                // callback already receives as hourOfDay and minute.
                                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                                calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                                String hora = getPresenterUtil().getHora(calendar.getTimeInMillis());

                                questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), hora, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());

                                if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                    getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                }
                            }
                        }, getPresenterUtil().getHourOfDay(), getPresenterUtil().getMinuteOfDay(), true);
                        timePickerDialog.show();

                    }

                    @Override
                    public void mask(final Questionario questionario, String resposta) {

                        // Plain text input is the default for any type not listed below, including
                        // e-mail.
                        int inputType = InputType.TYPE_CLASS_TEXT;

                        // Mask CEL / TEL
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            inputType = InputType.TYPE_CLASS_PHONE;
                            //Mask Email
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            inputType = InputType.TYPE_CLASS_TEXT;
                            //Mask CPF, CNPJ e KM
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
                            inputType = InputType.TYPE_CLASS_NUMBER;
                            //Mask PLACA
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                            // Plates use a text keyboard with automatic capitals; the AllCaps
                            // filter added later enforces upper case as well.
                            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                        }

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        // With auto-dismiss off, an invalid entry leaves the dialog open for
                        // correction; the only close path is the dismiss after a valid save.
                        builder.autoDismiss(false);
                        builder.inputType(inputType);
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                            // Plates require at least 7 characters, every other type at least 1.
                            builder.inputRange(7, 0);
                        } else {
                            builder.inputRange(1, 0);
                        }
                        builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                if (!input.toString().isEmpty()) {
                                    // Starts as valid with an empty message, so km and any
                                    // unlisted type skip validation and are saved as typed.
                                    TreatmentObtarix isValidation = new TreatmentObtarix();
                                    isValidation.setIsReturn(true);
                                    isValidation.setMensagem("");

                                    //Mask CEL / TEL
                                    if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                        // The phone number is validated untrimmed, with the mask
                                        // characters still included.
                                        isValidation = getPresenterUtil().isTEL(input.toString());

                                        //Mask Email
                                    } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                                        isValidation = getPresenterUtil().isValidateEmail(input.toString().trim());

                                        //Mask CPF e CNPJ
                                    } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                                        isValidation = getPresenterUtil().isCPF(input.toString().trim());

                                    } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                                        // CNPJ is validated with the mask removed, while CPF is
                                        // validated in its masked, trimmed form.
                                        isValidation = getPresenterUtil().isCNPJ(getPresenterUtil().maskRemove(input.toString().trim()));

                                        //Validando a Placa
                                    } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                                        // Hyphens are removed only for the plate check; the saved
                                        // answer is the original input, hyphen included.
                                        isValidation = getPresenterUtil().isPlacaVeiculo(input.toString().trim().replaceAll("[-]", ""));

                                    }

                                    if (isValidation.getIsReturn()) {
                                        // The saved text is the raw input with its mask
                                        // characters.
                                        TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), input.toString(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                        if (treatmentObtarix.getIsReturn()) {
                                            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                        }
                                        dialog.dismiss();
                                    } else {
                                        toast(isValidation.getMensagem(), TastyToast.ERROR);
                                    }
                                    // Redraw runs for both valid and invalid input.
                                    getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                }
                            }
                        });
                        final MaterialDialog materialDialog = builder.build();

                        //Mask CEL / TEL
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {

                            // MaskEditText builds a watcher for this pattern, where each # takes
                            // one typed digit. Eleven digits therefore fill "(##)#####-####"
                            // completely. CNPJ below takes 14 digits and CPF takes 11.
                            final TextWatcher mask = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
                            if (materialDialog.getInputEditText() != null) {
                                materialDialog.getInputEditText().removeTextChangedListener(mask);
                                materialDialog.getInputEditText().addTextChangedListener(mask);
                            }

                            //Mask CNPJ
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {

                            final TextWatcher mask = MaskEditText.mask(materialDialog.getInputEditText(), "##.###.###/####-##");
                            if (materialDialog.getInputEditText() != null) {
                                materialDialog.getInputEditText().removeTextChangedListener(mask);
                                materialDialog.getInputEditText().addTextChangedListener(mask);
                            }

                            //Mask CPF
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {

                            final TextWatcher mask = MaskEditText.mask(materialDialog.getInputEditText(), "###.###.###-##");
                            if (materialDialog.getInputEditText() != null) {
                                materialDialog.getInputEditText().removeTextChangedListener(mask);
                                materialDialog.getInputEditText().addTextChangedListener(mask);
                            }

                            //Verificando se tem 4 digito de texto na Placa
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {

                            // Plate input gets the MaskPlacaVeiculo watcher plus two filters
                            // applied in array order: AllCaps first upper-cases the edit, then the
                            // custom filter decides on it.
                            final MaskPlacaVeiculo maskPlacaVeiculo = new MaskPlacaVeiculo(materialDialog.getInputEditText());

                            if (materialDialog.getInputEditText() != null) {
                                materialDialog.getInputEditText().setFilters(new InputFilter[]{
                                        new InputFilter.AllCaps(),
                                        new InputFilter() {
                                            @Override
                                            public CharSequence filter(CharSequence src, int start,
                                                                       int end, Spanned dst, int dstart, int dend) {
                                                // Verificando texto informado
                                                if (src.equals("")) { // para suportar backspace
                                                    return src;
                                                }
                                                String check = null;
                                                // Four or more characters at once, such as a paste,
                                                // are judged by their own first three characters.
                                                // For example, "ABC1234" passes the letter test,
                                                // while "1ABC234" does not.
                                                if (src.length() >= 4) {
                                                    check = src.toString().substring(0, 3);
                                                    if (check.toString().matches("[a-zA-Z ]+")) {
                                                        return src;
                                                    } else {
                                                        return null;
                                                    }
                                                } else if (dstart >= 3) {
                                                    check = dst.toString().substring(0, 3);
                                                    if (check.toString().matches("[a-zA-Z ]+")) {
                                                        return src;
                                                    } else {
                                                        return null;
                                                    }
                                                } else {
                                                    // Short edits before index 3 must consist of letters
                                                    // or spaces; otherwise the empty string drops them.
                                                    // For example, typing 7 as the first character is
                                                    // discarded.
                                                    if (src.toString().matches("[a-zA-Z ]+")) {
                                                        return src;
                                                    } else {
                                                        return "";
                                                    }
                                                }
                                            }
                                        }
                                });
                                materialDialog.getInputEditText().removeTextChangedListener(maskPlacaVeiculo);
                                materialDialog.getInputEditText().addTextChangedListener(maskPlacaVeiculo);
                            }
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
                            // The km watcher formats the number; on save, km input goes through no
                            // validation.
                            MaskQuilometragem tw = new MaskQuilometragem(materialDialog.getInputEditText());
                            if (materialDialog.getInputEditText() != null) {
                                materialDialog.getInputEditText().removeTextChangedListener(tw);
                                materialDialog.getInputEditText().addTextChangedListener(tw);
                            }
                        }
                        materialDialog.show();
                    }

                    @Override
                    public void geolocalizacao(final Questionario questionario, String answer) {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Clearing FLAG_DIM_BEHIND keeps the screen behind the map undimmed.
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        dialog.setContentView(R.layout.dialog_map_view);
                        final MapView _mMapView = (MapView) dialog.findViewById(R.id.dialog_map_view);
                        final AppCompatTextView _titulo = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_titulo);
                        final AppCompatTextView _descricao = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_descricao);
                        final AppCompatTextView _ok = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_ok);
                        final AppCompatTextView _minha_localizacao = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_minha_localizacao);


                        // Updates only the address label from the latest fix and saves nothing.
                        _minha_localizacao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(getGoogleApiHelper().getNLocation().getIsLocation()){
                                    _descricao.setText(getPresenterUtil().getEndereco(new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(),getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem());
                                }else{
                                    toast(getGoogleApiHelper().getNLocation().getMensagem(),TastyToast.WARNING);
                                }
                            }
                        });
                        // The questionnaire is carried on the button tag and read back in the
                        // click handler.
                        _ok.setTag(questionario);
                        // The button takes the login's primary colour, so getLogin() must be set
                        // before this dialog opens.
                        _ok.setBackgroundColor(getLogin().primary());
                        _ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Questionario questionario = (Questionario) view.getTag();
                                if(getGoogleApiHelper().getNLocation().getIsLocation()){
                                    String resposta = getPresenterUtil().getEndereco(new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(),getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem();
                                    _descricao.setText(resposta);
                                    TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), resposta, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                    if (treatmentObtarix.getIsReturn()) {
                                        toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                    }

                                    if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                        getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                    }
                                }else{
                                    toast(getGoogleApiHelper().getNLocation().getMensagem(),TastyToast.WARNING);
                                }
                                dialog.dismiss();
                            }
                        });

                        // The MapView lives inside a Dialog rather than a fragment, so Maps is
                        // initialised and onCreate and onResume are called by hand before
                        // getMapAsync.
                        MapsInitializer.initialize(getActivity());
                        _mMapView.onCreate(dialog.onSaveInstanceState());
                        _mMapView.onResume();

                        _mMapView.getMapAsync(new OnMapReadyCallback() {
                            @Override
                            public void onMapReady(GoogleMap googleMap) {
                                // setMyLocationEnabled throws SecurityException when location
                                // permission is missing. The catch keeps the dialog open, with the
                                // marker and camera position already applied.
                                try {
                                    if(getGoogleApiHelper().getNLocation().getIsLocation()){
                                        LatLng latLng = new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(),getGoogleApiHelper().getNLocation().getLocation().getLongitude());
                                        _descricao.setText(getPresenterUtil().getEndereco(latLng).getMensagem());
                                        googleMap.addMarker(new MarkerOptions().position(latLng).title("Sua Localização"));
                                        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                        googleMap.getUiSettings().setZoomControlsEnabled(true);
                                        googleMap.getUiSettings().setMapToolbarEnabled(false);
                                        googleMap.getUiSettings().setMyLocationButtonEnabled(true);

                                        googleMap.setMyLocationEnabled(true);

                                        // Zoom in, animating the camera.
                                        googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, new GoogleMap.CancelableCallback() {
                                            @Override
                                            public void onFinish() {

                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });

                                    }else{
                                        // Without a fix, the helper's message replaces the dialog
                                        // title and is also shown as a warning toast.
                                        _titulo.setText(getGoogleApiHelper().getNLocation().getMensagem());
                                        toast(getGoogleApiHelper().getNLocation().getMensagem(),TastyToast.WARNING);
                                    }

                                } catch (SecurityException se) {
                                    se.getMessage();
                                }
                            }
                        });
                        dialog.show();

                    }

                    @Override
                    public Drawable onDrawable(int drawable) {
                        return getPresenterUtil().getDrawable(drawable);
                    }

                    @Override
                    public Context onContext() {
                        return getContext();
                    }

                    @Override
                    public void dialogInfo(Questionario questionario) {

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.title(questionario.getNome());
                        builder.content(questionario.getDescricao());
                        builder.positiveText("Sair");
                        MaterialDialog materialDialog = builder.build();
                        materialDialog.show();
                    }

                    @Override
                    public void qrCode(String data) {

                        getQuestionario().saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), data, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());

                        if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                            getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void openQR() {
                        Intent intent = new Intent(getActivity(), QRActivity.class);
                        intent.putExtra(EnumTipoBarCode.BAR_CODE.getBarcode(), EnumTipoBarCode.BAR_CODE.getType());
                        getActivity().startActivityForResult(intent, EnumRequestCode.QR_CODE.getValue());
                    }

                    @Override
                    public void onPet(Questionario questionario) {

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        RecyclerViewAdapterControleCheckListGridViewPet recyclerViewAdapterControleCheckListGridViewPet = new RecyclerViewAdapterControleCheckListGridViewPet(questionario.getQuestionarioCriterios());
                        recyclerViewAdapterControleCheckListGridViewPet.setOnItemSelection(new RecyclerViewAdapterControleCheckListGridViewPet.OnItemSelection() {
                            @Override
                            public void onSelection(QuestionarioCriterio questionarioCriterio) {
                                questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                    getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                }
                            }

                            @Override
                            public Drawable onImage(QuestionarioCriterio questionarioCriterio) {

                                // Images are chosen by criterion type and id. PET_CAES ids 2694 to
                                // 2697 take dog images 1 to 4 in order, and PET_GATOS ids 2698 to
                                // 2701 take cat images 1 to 4. Any other combination returns null.
                                if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PET_CAES.getType())) {
                                    switch (questionarioCriterio.getIdCriterio()) {
                                        case 2694:
                                            return getPresenterUtil().getDrawable(R.drawable.dog_1);
                                        case 2695:
                                            return getPresenterUtil().getDrawable(R.drawable.dog_2);
                                        case 2696:
                                            return getPresenterUtil().getDrawable(R.drawable.dog_3);
                                        case 2697:
                                            return getPresenterUtil().getDrawable(R.drawable.dog_4);
                                    }
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PET_GATOS.getType())) {
                                    switch (questionarioCriterio.getIdCriterio()) {
                                        case 2698:
                                            return getPresenterUtil().getDrawable(R.drawable.cat_1);
                                        case 2699:
                                            return getPresenterUtil().getDrawable(R.drawable.cat_2);
                                        case 2700:
                                            return getPresenterUtil().getDrawable(R.drawable.cat_3);
                                        case 2701:
                                            return getPresenterUtil().getDrawable(R.drawable.cat_4);
                                    }
                                }
                                return null;
                            }

                            @Override
                            public boolean getSelecionado(QuestionarioCriterio questionarioCriterio) {
                                return questionarioCriterio.getSelecionado(getAreaFuncionalidade(), getFormulario(), getControlador());
                            }
                        });
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.positiveText("Ok");
                        builder.adapter(recyclerViewAdapterControleCheckListGridViewPet, new GridLayoutManager(getContext(), 2));
                        builder.show();
                    }

                    @Override
                    public void onMultiplaEscolhaUsuario(final Questionario questionario) {

                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

                        builder.title("Buscar Usuários");
                        builder.customView(R.layout.dialog_multiple_choice, false);
                        builder.autoDismiss(false);
                        builder.cancelable(false);
                        builder.positiveText("Sair");
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        });

                        MaterialDialog materialDialog = builder.build();

                        // Views are looked up on the built dialog, so building must come before
                        // these lookups.
                        final SearchView _search_view = (SearchView) materialDialog.findViewById(R.id.dialog_multiple_choice_search_view);
                        final RecyclerView _recycler_view = (RecyclerView) materialDialog.findViewById(R.id.dialog_multiple_choice_recycler_view);
                        final AppCompatTextView _app_compat_text_view_empty = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_multiple_choice_app_compat_text_view_empty);

                        // Empty-state text: a styled prompt joined with an inline search icon
                        // span.
                        _app_compat_text_view_empty.setText(getPresenterUtil().contact(getPresenterUtil().messageStyle("Realize a busca no Icone ", Color.BLACK, Typeface.NORMAL, 1.0f), getPresenterUtil().imageSpan("Icone", R.drawable.ic_search_black_24dp)));

                        List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = new ArrayList<>();
                        Regra regra = questionario.getRegra(EnumTipoRegra.USUARIO_LOGADO_MULTIPLA_ESCOLHA);
                        // With the USUARIO_LOGADO_MULTIPLA_ESCOLHA rule, only the entries for the
                        // logged-in user's id are listed; otherwise the area's full list is used.
                        // The rule path needs getUsuarioLogado() to be set.
                        usuarioMultiplaEscolhaList = (regra == null) ? getAreaFuncionalidade().getUsuarioMultiplaEscolhaList() : getAreaFuncionalidade().getUsuarioMultiplaEscolhaList(getUsuarioLogado().getIdUsuario());

                        // An empty list shows the hint and hides the RecyclerView; the adapter is
                        // still created below.
                        if (usuarioMultiplaEscolhaList.isEmpty()) {
                            _app_compat_text_view_empty.setVisibility(View.VISIBLE);
                            _recycler_view.setVisibility(View.GONE);
                        } else {
                            _recycler_view.setVisibility(View.VISIBLE);
                            _app_compat_text_view_empty.setVisibility(View.GONE);
                        }

                        final RecyclerViewAdapterMultiplaEscolhaUsuario recyclerViewAdapterMultiplaEscolhaUsuario = new RecyclerViewAdapterMultiplaEscolhaUsuario(usuarioMultiplaEscolhaList);

                        recyclerViewAdapterMultiplaEscolhaUsuario.setOnItemSelection(new RecyclerViewAdapterMultiplaEscolhaUsuario.OnItemSelection() {
                            @Override
                            public void onUsuarioMultiplaEscolha(List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {

                                // Each change saves the adapter's current selection list against
                                // the presenter's criterion. A true getIsReturn shows the message
                                // as an error, and both lists are redrawn either way.
                                TreatmentObtarix treatmentObtarix = questionario.setUsuarioMultiplaEscolhaAvaliacaoQuestionarioItem(getLoadObjectPresenter(), getAreaFuncionalidade(), getFormulario(), getQuestionarioCriterio(), getControlador(), getPresenterUtil(), getGoogleApiHelper(), usuarioMultiplaEscolhas);
                                if (treatmentObtarix.getIsReturn()) {
                                    toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                }
                                recyclerViewAdapterMultiplaEscolhaUsuario.notifyDataSetChanged();
                                if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                    getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                }
                            }

                            @Override
                            public Drawable getDrawable(int idRes) {
                                return getPresenterUtil().getDrawable(idRes);
                            }
                        });

                        _recycler_view.setHasFixedSize(true);
                        _recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
                        _recycler_view.setAdapter(recyclerViewAdapterMultiplaEscolhaUsuario);

                        // Preselects the users already stored in this questionnaire's answers for
                        // the controller.
                        recyclerViewAdapterMultiplaEscolhaUsuario.setUsuarioMultiplaEscolhas(questionario.getUsuarioMultiplaEscolhas(getControlador().getAvaliacaoQuestionarioList(questionario)));

                        _search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String s) {
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String s) {
                                // Filters as the user types; returning false from submit leaves
                                // that event to the SearchView.
                                recyclerViewAdapterMultiplaEscolhaUsuario.getFilter().filter(s);
                                return false;
                            }
                        });

                        materialDialog.show();
                    }

                    @Override
                    public void assinatura(final Questionario questionario) {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.title("Assinatura");
                        builder.customView(R.layout.dialog_signature, false);

                        builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEUTRAL);
                        builder.neutralText("Sair");
                        builder.neutralColor(Color.WHITE);

                        builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
                        builder.positiveText("Ok");
                        builder.positiveColor(Color.WHITE);

                        builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
                        builder.negativeText("Limpar");
                        builder.negativeColor(Color.WHITE);

                        builder.autoDismiss(false);
                        builder.cancelable(false);
                        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The overlay is read back from the dialog tag, and the image view
                                // from the overlay's tag. Both links are set up after the dialog
                                // is built below.
                                GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getTag();
                                AppCompatImageView appCompatImageView = (AppCompatImageView) gestureOverlayView.getTag();
                                appCompatImageView.setVisibility(View.GONE);
                                gestureOverlayView.setVisibility(View.VISIBLE);
                                // A fade offset of 1 ms lets clear(true) remove the strokes almost
                                // at once. Restoring a large offset afterwards keeps later strokes
                                // visible instead of letting them fade.
                                gestureOverlayView.setFadeOffset(1);
                                gestureOverlayView.clear(true);
                                gestureOverlayView.setFadeOffset(999999);
                                // Deleting the stored image means the next Ok with no strokes
                                // reports that no signature exists.
                                AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemControlador(getFormulario(), questionario, getControlador());
                                if (avaliacaoImagem != null) {
                                    avaliacaoImagem.delete();
                                }
                            }
                        });

                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getTag();
                                gestureOverlayView.setDrawingCacheEnabled(true);

                                // True when no signature is stored yet. It only selects which
                                // message appears when nothing was drawn.
                                boolean isAvaliacaoImagem = (getAreaFuncionalidade().getAvaliacaoImagemControlador(getFormulario(), questionario, getControlador()) == null ? true : false);

                                // A gesture with positive length means strokes exist. A stored
                                // signature shown as an image does not count, so pressing Ok
                                // without drawing saves nothing.
                                if (gestureOverlayView.getGesture() != null && gestureOverlayView.getGesture().getLength() > 0) {
                                    Bitmap bitmap = null;
                                    try {
                                        // Copies the drawing cache, which is available because
                                        // caching was enabled above, and encodes it as PNG. PNG is
                                        // lossless, so the quality value 100 has no effect.
                                        bitmap = Bitmap.createBitmap(gestureOverlayView.getDrawingCache());
                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                        getSavePhotoPresenter().setLoadObjectPresenter(getLoadObjectPresenter());
                                        getSavePhotoPresenter().setGoogleApiHelper(getGoogleApiHelper());
                                        getSavePhotoPresenter().setUtilPresenter(getPresenterUtil());
                                        getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                                        getSavePhotoPresenter().setFormulario(getFormulario());
                                        getSavePhotoPresenter().setQuestionario(questionario);
                                        getSavePhotoPresenter().setQuestionarioCriterio(getQuestionarioCriterio());
                                        getSavePhotoPresenter().setControlador(getControlador());
                                        // The encoded bytes are handed over before the task runs,
                                        // so recycling the bitmap afterwards does not affect what
                                        // is saved.
                                        getSavePhotoPresenter().setbytes(stream.toByteArray());
                                        ControleCheckListTask controleCheckListTask = getClassControleCheckListQuestionario().getTask();
                                        // Unlike the photo callbacks, this passes no evaluation to
                                        // SavePhotoPresenter, and the task receives a different
                                        // code than the photo path.
                                        controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 65, getSavePhotoPresenter());

                                        bitmap.recycle();
                                        stream.close();
                                    } catch (IOException ioe) {

                                    }
                                    dialog.dismiss();
                                } else {
                                    if (isAvaliacaoImagem) {
                                        toast("Não há assinatura.", TastyToast.WARNING);
                                    } else {
                                        toast("Assinatura já registrada!", TastyToast.INFO);
                                    }

                                }

                                // Alterando cache para false
                                gestureOverlayView.setDrawingCacheEnabled(false);
                                // Caching is turned off again after every Ok, so the next press
                                // takes a fresh snapshot. The dialog then closes whether or not
                                // anything was saved.
                                dialog.dismiss();
                            }
                        });


                        MaterialDialog dialog = builder.build();

                        if (dialog.getCustomView() != null) {
                            // Narrows the side padding to 2 dp and keeps the vertical padding.
                            dialog.getCustomView().setPadding(getPresenterUtil().dpToPx(2), dialog.getCustomView().getPaddingTop(), getPresenterUtil().dpToPx(2), dialog.getCustomView().getPaddingBottom());

                            final GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getCustomView().findViewById(R.id.dialog_signature_gesture_overlay_view);
                            final AppCompatImageView appCompatImageView = (AppCompatImageView) dialog.getCustomView().findViewById(R.id.dialog_signature_app_compat_image_view);

                            // Click na imagem
                            appCompatImageView.setTag(gestureOverlayView);
                            appCompatImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    GestureOverlayView gestureOverlayView = (GestureOverlayView) view.getTag();
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) view;
                                    appCompatImageView.setVisibility(View.GONE);
                                    gestureOverlayView.setVisibility(View.VISIBLE);
                                }
                            });

                            // Click no GestureOverlayView.
                            gestureOverlayView.setTag(appCompatImageView);
                            gestureOverlayView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    GestureOverlayView gestureOverlayView = (GestureOverlayView) view;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) view.getTag();
                                    appCompatImageView.setVisibility(View.GONE);
                                    gestureOverlayView.setVisibility(View.VISIBLE);
                                    // Returning false for down, up, move, cancel and outside lets
                                    // the overlay keep receiving the events it draws from; any
                                    // other action is consumed.
                                    switch (motionEvent.getActionMasked()) {
                                        case MotionEvent.ACTION_DOWN:
                                            return false;
                                        case MotionEvent.ACTION_UP:
                                            return false;
                                        case MotionEvent.ACTION_MOVE:
                                            return false;
                                        case MotionEvent.ACTION_CANCEL:
                                            return false;
                                        case MotionEvent.ACTION_OUTSIDE:
                                            return false;
                                    }
                                    return true;
                                }
                            });

                            // An existing signature is decoded from base64 and shown in place of
                            // the pad; a tap or touch switches back to drawing.
                            AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemControlador(getFormulario(), questionario, getControlador());
                            if (avaliacaoImagem != null) {
                                gestureOverlayView.setVisibility(View.GONE);
                                appCompatImageView.setVisibility(View.VISIBLE);
                                appCompatImageView.setImageBitmap(getPresenterUtil().base64ToBitmap(avaliacaoImagem.getBase64()));
                            } else {
                                gestureOverlayView.setVisibility(View.VISIBLE);
                                appCompatImageView.setVisibility(View.GONE);
                                appCompatImageView.setImageBitmap(null);
                            }

                            // Tag para salvar a imagem.
                            builder.tag(gestureOverlayView);
                        }

                        dialog.show();
                    }

                    @Override
                    public void onControleCheckList(Questionario questionario, QuestionarioCriterio questionarioCriterio) {

                        Intent intent = new Intent(getActivity(), ControleImagemCheckListActivity.class);
                        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                        intent.putExtra(EnumKeyExtra.CONTROLADOR.getValues(), getControlador());
                        intent.putExtra(EnumKeyExtra.FORMULARIO.getValues(), getFormulario());
                        intent.putExtra(EnumKeyExtra.QUESTIONARIO.getValues(), questionario);
                        intent.putExtra(EnumKeyExtra.QUESTIONARIO_CRITERIO.getValues(), questionarioCriterio);
                        getActivity().startActivityForResult(intent,EnumRequestCode.CAPTURA_IMAGEM_CONTROLE_CHECK_LIST.getValue());

                    }

                    @Override
                    public AreaFuncionalidade onAreaFuncionalidade() {
                        return getAreaFuncionalidade();
                    }

                    @Override
                    public Formulario onFormulario() {
                        return getFormulario();
                    }

                    @Override
                    public Controlador onControlador() {
                        return getControlador();
                    }

                    @Override
                    public UtilPresenter onPresenterUtil() {
                        return getPresenterUtil();
                    }

                    @Override
                    public int getColor(int id) {
                        return getPresenterUtil().getColor(id);
                    }
                });

                // Vertical list with bottom decoration and padding of 1 dp on three sides and 10
                // dp at the bottom.
                getClassControleCheckListQuestionario().getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
                getClassControleCheckListQuestionario().getRecyclerView().setAdapter(getRecyclerViewAdapterControleCheckListQuestionario());
                getClassControleCheckListQuestionario().getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
                getClassControleCheckListQuestionario().getRecyclerView().setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(10));

            } else {
                // Later calls keep the adapter and its callbacks and only replace the data; the
                // RecyclerView is not reconfigured.
                getRecyclerViewAdapterControleCheckListQuestionario().setItemList(questionarios);
                getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
            }
        }
    }


    /**
     * Groups the questionnaires by step id and step name, then shows one outer row per group. Each
     * row binds its own inner RecyclerView through onAdapterQuestionario. A new outer adapter and
     * a new BottomPaddingDecoration are added on every call.
     */
    private void adapterOrder(List<Questionario> questionarios) {
        List<KeyValuePair<KeyValuePair<Integer, String>, List<Questionario>>> results = new ArrayList<>();
        Map<KeyValuePair<Integer, String>, List<Questionario>> groupedStatus = new HashMap<>();
        for (Questionario item : questionarios){
            // The grouping key pairs the step id and name, so it relies on KeyValuePair comparing
            // equal by content. Otherwise each questionnaire would end up in a group of its own.
            KeyValuePair<Integer, String> keyValuePair = new KeyValuePair<>(item.getIdPasso(), item.getPasso());
            if (groupedStatus.get(keyValuePair) == null)
                groupedStatus.put(keyValuePair, new ArrayList<Questionario>());
            groupedStatus.get(keyValuePair).add(item);
        }

        List<KeyValuePair<KeyValuePair<Integer, String>, List<Questionario>>> keyValuePairs = new ArrayList<>();
        // Groups come out in HashMap iteration order, which is unspecified, so step order does not
        // follow the input list; within a group, the input order is kept.
        for(Map.Entry<KeyValuePair<Integer, String>, List<Questionario>> listEntry : groupedStatus.entrySet())
            keyValuePairs.add(new KeyValuePair<>(listEntry.getKey(),listEntry.getValue()));

        results.addAll(keyValuePairs);
        setRecyclerViewAdapterControleCheckListPasso(new RecyclerViewAdapterControleCheckListPasso(results));
        getClassControleCheckListQuestionario().getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        getClassControleCheckListQuestionario().getRecyclerView().setAdapter(getRecyclerViewAdapterControleCheckListPasso());
        getClassControleCheckListQuestionario().getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(),80));
        getClassControleCheckListQuestionario().getRecyclerView().setPadding(getPresenterUtil().dpToPx(1),getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1),getPresenterUtil().dpToPx(10));
        // Both the inner rows and the step header colour are supplied through this listener.
        getRecyclerViewAdapterControleCheckListPasso().setOnStatusCheckListTPasso(new RecyclerViewAdapterControleCheckListPasso.OnStatusCheckListPasso() {
            @Override
            public void onAdapterQuestionario(RecyclerView recyclerView, List<Questionario> questionarioList) {
                setRecyclerViewAdapterControleCheckListQuestionario(new RecyclerViewAdapterControleCheckListQuestionario(questionarioList));
                getRecyclerViewAdapterControleCheckListQuestionario().setOnSelection(new RecyclerViewAdapterControleCheckListQuestionario.OnSelection() {
                                                                                         @Override
                                                                                         public void padrao(Questionario questionario) {
                                                                                             TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getActivity());
                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             mMaterialDialog.items(questionario.getCriteriosName());
                                                                                             mMaterialDialog.itemsCallback(new MaterialDialog.ListCallback() {
                                                                                                 @Override
                                                                                                 public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                                                                                     Questionario questionario = (Questionario) dialog.getTag();
                                                                                                     List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();
                                                                                                     QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(which);
                                                                                                     questionario.updateQuestionarioHierarquiaControlador(getAreaFuncionalidade(), getFormulario(), getControlador(), questionarioCriterio);
                                                                                                     if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType()))
                                                                                                         questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                                                                                     else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType()))
                                                                                                         textoCriterio(questionario, questionarioCriterio, "");
                                                                                                     else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType()))
                                                                                                         fotoQuestionarioCriterio(questionario, questionarioCriterio);
                                                                                                     else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType()))
                                                                                                         itens(questionario, questionarioCriterio);
                                                                                                     else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType()))
                                                                                                         itemProduto(questionario);
                                                                                                     else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType()))
                                                                                                         questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                                                                                     else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType()))
                                                                                                         questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                                                                                     getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     // The outer list is redrawn too, so step-level
                                                                                                     // display reflects the new answer.
                                                                                                     getRecyclerViewAdapterControleCheckListPasso().notifyDataSetChanged();
                                                                                                 }
                                                                                             });
                                                                                             mMaterialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void texto(Questionario questionario, String resposta) {
                                                                                             TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getContext());
                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             mMaterialDialog.inputType(InputType.TYPE_CLASS_TEXT);
                                                                                             mMaterialDialog.inputRange(1, 0);
                                                                                             mMaterialDialog.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                                                                                                 @Override
                                                                                                 public void onInput(MaterialDialog dialog, CharSequence input) {
                                                                                                     Questionario questionario = (Questionario) dialog.getTag();
                                                                                                     TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), input.toString(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                                                                                     if (treatmentObtarix.getIsReturn())
                                                                                                         toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                                                                                     getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     getRecyclerViewAdapterControleCheckListPasso().notifyDataSetChanged();
                                                                                                 }
                                                                                             });
                                                                                             mMaterialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void textoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
                                                                                             TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getContext());
                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionarioCriterio.getValor().getMensagem());
                                                                                             mMaterialDialog.inputType(InputType.TYPE_CLASS_TEXT);
                                                                                             mMaterialDialog.inputRange(1, 0);
                                                                                             mMaterialDialog.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                                                                                                 @Override
                                                                                                 public void onInput(MaterialDialog dialog, CharSequence input) {
                                                                                                     Questionario questionario = (Questionario) dialog.getTag();
                                                                                                     TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), input.toString(), getControlador(), questionarioCriterio);
                                                                                                     if (treatmentObtarix.getIsReturn())
                                                                                                         toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                                                                                     getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     getRecyclerViewAdapterControleCheckListPasso().notifyDataSetChanged();
                                                                                                 }
                                                                                             });
                                                                                             mMaterialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void multiplaEscolha(Questionario questionario) {
                                                                                             Integer[] selected = questionario.indicesSelected(getAreaFuncionalidade(), getFormulario(), getControlador());
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getActivity());
                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             mMaterialDialog.items(questionario.getCriteriosName());
                                                                                             mMaterialDialog.itemsCallbackMultiChoice(selected, new MaterialDialog.ListCallbackMultiChoice() {
                                                                                                 @Override
                                                                                                 public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                                                                                     Questionario questionario = (Questionario) dialog.getTag();
                                                                                                     questionario.deleteSelection(getAreaFuncionalidade(), getFormulario(), getControlador());
                                                                                                     List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
                                                                                                     for (Integer i : which) {
                                                                                                         QuestionarioCriterio questionarioCriterio = criterios.get(i);
                                                                                                         questionario.saveQuestionarioMultiplaEscolhaControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), getUsuarioLogado(), questionarioCriterio);
                                                                                                     }
                                                                                                     getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     getRecyclerViewAdapterControleCheckListPasso().notifyDataSetChanged();
                                                                                                     return true;
                                                                                                 }
                                                                                             });
                                                                                             mMaterialDialog.positiveText("Ok");
                                                                                             mMaterialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void numerico(Questionario questionario, String resposta) {
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getContext());
                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             mMaterialDialog.inputType(InputType.TYPE_CLASS_NUMBER);
                                                                                             mMaterialDialog.inputRange(1, 0);

                                                                                             mMaterialDialog.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                                                                                                 @Override
                                                                                                 public void onInput(MaterialDialog dialog, CharSequence input) {
                                                                                                     Questionario questionario = (Questionario) dialog.getTag();
                                                                                                     if (!input.toString().isEmpty()) {
                                                                                                         TreatmentObtarix treatmentObtarix;
                                                                                                         Double number;
                                                                                                         if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue()))
                                                                                                             number = getPresenterUtil().removeMaskMoney(input.toString());
                                                                                                         else
                                                                                                             number = Double.valueOf(getPresenterUtil().maskRemove(input.toString()));
                                                                                                         treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), number, getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());

                                                                                                         if (treatmentObtarix.getIsReturn())
                                                                                                             toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                                                                                         getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                         getRecyclerViewAdapterControleCheckListPasso().notifyDataSetChanged();
                                                                                                     }
                                                                                                 }
                                                                                             });
                                                                                             MaterialDialog materialDialog = mMaterialDialog.build();
                                                                                             // The monetary watcher is attached only when the
                                                                                             // input field exists; the prefill follows the flat
                                                                                             // version's rule.
                                                                                             if ((questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) && materialDialog.getInputEditText() != null) {
                                                                                                 MaskMoney maskMoney = new MaskMoney(materialDialog.getInputEditText());
                                                                                                 materialDialog.getInputEditText().addTextChangedListener(maskMoney);
                                                                                                 materialDialog.getInputEditText().setText((!resposta.isEmpty()) ? maskMoney.maskMoney(resposta) : resposta);
                                                                                             }
                                                                                             materialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void itemProduto(Questionario questionario) {

                                                                                         }

                                                                                         @Override
                                                                                         public void foto(Questionario questionario) {
                                                                                             // Same photo setup as the flat foto(); the criterion
                                                                                             // comes from the presenter field.
                                                                                             getSavePhotoPresenter().cameraStatus(questionario, getFormulario());
                                                                                             getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                                                                                             getSavePhotoPresenter().setFormulario(getFormulario());
                                                                                             getSavePhotoPresenter().setQuestionario(questionario);
                                                                                             getSavePhotoPresenter().setControlador(getControlador());
                                                                                             getSavePhotoPresenter().setAvaliacao(getAvaliacao());
                                                                                             getSavePhotoPresenter().setQuestionarioCriterio(getQuestionarioCriterio());
                                                                                             setQuestionario(questionario);
                                                                                             ControleCheckListTask controleCheckListTask = getClassControleCheckListQuestionario().getTask();
                                                                                             controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, getSavePhotoPresenter());
                                                                                         }

                                                                                         @Override
                                                                                         public void fotoQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                                                                                             // Same as the flat fotoQuestionarioCriterio: the
                                                                                             // criterion chosen in padrao is attached to the
                                                                                             // capture.
                                                                                             getSavePhotoPresenter().cameraStatus(questionario, getFormulario());
                                                                                             getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                                                                                             getSavePhotoPresenter().setFormulario(getFormulario());
                                                                                             getSavePhotoPresenter().setQuestionario(questionario);
                                                                                             getSavePhotoPresenter().setControlador(getControlador());
                                                                                             getSavePhotoPresenter().setAvaliacao(getAvaliacao());
                                                                                             getSavePhotoPresenter().setQuestionarioCriterio(questionarioCriterio);
                                                                                             setQuestionario(questionario);
                                                                                             ControleCheckListTask controleCheckListTask = getClassControleCheckListQuestionario().getTask();
                                                                                             controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, getSavePhotoPresenter());
                                                                                         }

                                                                                         @Override
                                                                                         public void data(final Questionario questionario, String resposta) {
                                                                                             // Date picker set to today; the picked date is saved
                                                                                             // through getTimeBR with the presenter's criterion.
                                                                                             Calendar mcurrentDate = Calendar.getInstance();
                                                                                             int mYear = mcurrentDate.get(Calendar.YEAR);
                                                                                             int mMonth = mcurrentDate.get(Calendar.MONTH);
                                                                                             int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                                                                                             DatePickerDialog mDatePicker;
                                                                                             mDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                                                                                                 @Override
                                                                                                 public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                                                                                                     Calendar calendar = Calendar.getInstance();
                                                                                                     calendar.set(year, month, day);
                                                                                                     Date date = calendar.getTime();
                                                                                                     questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getPresenterUtil().getTimeBR(calendar.getTime()), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());

                                                                                                     // Only the inner adapter is null-checked. The step
                                                                                                     // adapter is then redrawn directly, since
                                                                                                     // adapterOrder set it before any step could bind.
                                                                                                     if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                                                                                         getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                         getRecyclerViewAdapterControleCheckListPasso().notifyDataSetChanged();
                                                                                                     }

                                                                                                 }
                                                                                             }, mYear, mMonth, mDay);
                                                                                             mDatePicker.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                                                                                             // Saves the yes or no criterion with no redraw, as
                                                                                             // in the flat version.
                                                                                             questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                                                                         }

                                                                                         @Override
                                                                                         public void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio) {

                                                                                         }

                                                                                         @Override
                                                                                         public void resposta(Questionario questionario, String resposta) {
                                                                                             // Saves a ready text answer without a dialog and
                                                                                             // without a redraw.
                                                                                             questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), resposta, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                                                                         }

                                                                                         @Override
                                                                                         public void presente(Questionario questionario, Boolean isPresente) {

                                                                                         }

                                                                                         @Override
                                                                                         public void respostaToAcao(Questionario questionario) {

                                                                                         }

                                                                                         @Override
                                                                                         public void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                                                                                             // Saves the chosen face criterion with no text or
                                                                                             // number and no redraw.
                                                                                             questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                                                                         }

                                                                                         @Override
                                                                                         public void mask(final Questionario questionario, String answer) {
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getContext());
                                                                                             int inputType = InputType.TYPE_CLASS_TEXT;
                                                                                             if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                                                                                 inputType = InputType.TYPE_CLASS_PHONE;
                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                                                                                                 inputType = InputType.TYPE_CLASS_TEXT;
                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
                                                                                                 inputType = InputType.TYPE_CLASS_NUMBER;
                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                                                                                                 inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                                                                                             }

                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             mMaterialDialog.autoDismiss(false);
                                                                                             mMaterialDialog.inputType(inputType);
                                                                                             if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue()))
                                                                                                 mMaterialDialog.inputRange(7, 0);
                                                                                             else
                                                                                                 mMaterialDialog.inputRange(1, 0);

                                                                                             mMaterialDialog.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), answer, new MaterialDialog.InputCallback() {
                                                                                                 @Override
                                                                                                 public void onInput(MaterialDialog dialog, CharSequence input) {
                                                                                                     Questionario questionario = (Questionario) dialog.getTag();
                                                                                                     if (!input.toString().isEmpty()) {
                                                                                                         TreatmentObtarix isValidation = new TreatmentObtarix();
                                                                                                         isValidation.setIsReturn(true);
                                                                                                         isValidation.setMensagem("");
                                                                                                         if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                                                                                             isValidation = getPresenterUtil().isTEL(input.toString());
                                                                                                         } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                                                                                                             isValidation = getPresenterUtil().isValidateEmail(input.toString().trim());
                                                                                                         } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                                                                                                             isValidation = getPresenterUtil().isCPF(input.toString().trim());
                                                                                                         } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                                                                                                             isValidation = getPresenterUtil().isCNPJ(getPresenterUtil().maskRemove(input.toString().trim()));
                                                                                                         } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                                                                                                             isValidation = getPresenterUtil().isPlacaVeiculo(input.toString().trim().replaceAll("[-]", ""));
                                                                                                         }

                                                                                                         if (isValidation.getIsReturn()) {
                                                                                                             TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), input.toString(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                                                                                             if (treatmentObtarix.getIsReturn())
                                                                                                                 toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                                                                                             dialog.dismiss();
                                                                                                         } else {
                                                                                                             toast(isValidation.getMensagem(), TastyToast.ERROR);
                                                                                                         }
                                                                                                         getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     }
                                                                                                 }
                                                                                             });

                                                                                             MaterialDialog materialDialog = mMaterialDialog.build();
                                                                                             if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                                                                                 TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
                                                                                                 if (materialDialog.getInputEditText() != null) {
                                                                                                     materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                                                                                                     materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                                                                                                 }
                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                                                                                                 TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "##.###.###/####-##");
                                                                                                 if (materialDialog.getInputEditText() != null) {
                                                                                                     materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                                                                                                     materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                                                                                                 }
                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                                                                                                 TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "###.###.###-##");
                                                                                                 if (materialDialog.getInputEditText() != null) {
                                                                                                     materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                                                                                                     materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                                                                                                 }
                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                                                                                                 TextWatcher textWatcher = new MaskPlacaVeiculo(materialDialog.getInputEditText());
                                                                                                 if (materialDialog.getInputEditText() != null) {
                                                                                                     materialDialog.getInputEditText().setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter() {
                                                                                                         @Override
                                                                                                         public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
                                                                                                             if (src.equals(""))  // for backspace
                                                                                                             {
                                                                                                                 return src;
                                                                                                             }
                                                                                                             // Bulk input of four or more characters is judged by
                                                                                                             // its own first three characters, as in the flat
                                                                                                             // filter.
                                                                                                             if (src.length() >= 4) {
                                                                                                                 String check = src.toString().substring(0, 3);
                                                                                                                 if (check.toString().matches("[a-zA-Z ]+")) {
                                                                                                                     return src;
                                                                                                                 }
                                                                                                                 return null;
                                                                                                             }
                                                                                                             // For edits that start at index 3 or later, the new
                                                                                                             // characters are accepted only if the text already
                                                                                                             // in the field starts with three letters or spaces.
                                                                                                             // The field is then at least 3 long, so substring(0,
                                                                                                             // 3) cannot go out of range.
                                                                                                             if (dstart >= 3) {
                                                                                                                 String check = dst.toString().substring(0, 3);
                                                                                                                 if (check.toString().matches("[a-zA-Z ]+")) {
                                                                                                                     return src;
                                                                                                                 }
                                                                                                                 return null;
                                                                                                             }
                                                                                                             // Edits that start before index 3 are accepted when
                                                                                                             // they are made only of letters or spaces.
                                                                                                             if (src.toString().matches("[a-zA-Z ]+")) {
                                                                                                                 return src;
                                                                                                             }
                                                                                                             return "";
                                                                                                         }
                                                                                                     }});

                                                                                                     materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                                                                                                     materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                                                                                                 }

                                                                                             } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
                                                                                                 TextWatcher textWatcher = new MaskQuilometragem(materialDialog.getInputEditText());
                                                                                                 if (materialDialog.getInputEditText() != null) {
                                                                                                     materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                                                                                                     materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                                                                                                 }
                                                                                             }

                                                                                             materialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void geolocalizacao(final Questionario questionario, String answer) {
                                                                                             final Dialog dialog = new Dialog(getActivity());
                                                                                             dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                                             dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                                                                             dialog.setContentView(R.layout.dialog_map_view);
                                                                                             final MapView _mMapView = (MapView) dialog.findViewById(R.id.dialog_map_view);
                                                                                             final AppCompatTextView _titulo = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_titulo);
                                                                                             final AppCompatTextView _descricao = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_descricao);
                                                                                             AppCompatTextView _ok = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_ok);
                                                                                             AppCompatTextView _minha_localizacao = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_minha_localizacao);
                                                                                             _minha_localizacao.setOnClickListener(new View.OnClickListener() {
                                                                                                 @Override
                                                                                                 public void onClick(View v) {
                                                                                                     if (getGoogleApiHelper().getNLocation().getIsLocation())
                                                                                                         _descricao.setText(getPresenterUtil().getEndereco(new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(), getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem());
                                                                                                     else
                                                                                                         toast(getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
                                                                                                 }
                                                                                             });

                                                                                             _ok.setTag(questionario);
                                                                                             _ok.setBackgroundColor(getLogin().primary());
                                                                                             _ok.setOnClickListener(new View.OnClickListener() {
                                                                                                 @Override
                                                                                                 public void onClick(View v) {
                                                                                                     Questionario questionario = (Questionario) v.getTag();
                                                                                                     if (getGoogleApiHelper().getNLocation().getIsLocation()) {
                                                                                                         String resposta = getPresenterUtil().getEndereco(new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(), getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem();
                                                                                                         _descricao.setText(resposta);
                                                                                                         TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), resposta, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                                                                                         if (treatmentObtarix.getIsReturn())
                                                                                                             toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                                                                                         if (getRecyclerViewAdapterControleCheckListQuestionario() != null)
                                                                                                             getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     } else {
                                                                                                         toast(getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
                                                                                                     }
                                                                                                     dialog.dismiss();
                                                                                                 }
                                                                                             });

                                                                                             MapsInitializer.initialize(getActivity());
                                                                                             _mMapView.onCreate(dialog.onSaveInstanceState());
                                                                                             // The Maps initialise call above must come first;
                                                                                             // onCreate takes the dialog's saved state.
                                                                                             _mMapView.onResume(); // needed to get the map to display immediately
                                                                                             _mMapView.getMapAsync(new OnMapReadyCallback() {
                                                                                                 @Override
                                                                                                 public void onMapReady(GoogleMap googleMap) {
                                                                                                     try {
                                                                                                         if (getGoogleApiHelper().getNLocation().getIsLocation()) {
                                                                                                             LatLng latLng = new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(), getGoogleApiHelper().getNLocation().getLocation().getLongitude());
                                                                                                             _descricao.setText(getPresenterUtil().getEndereco(latLng).getMensagem());
                                                                                                             googleMap.addMarker(new MarkerOptions().position(latLng).title("Sua Localização"));
                                                                                                             googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                                                                                             googleMap.getUiSettings().setZoomControlsEnabled(true);
                                                                                                             googleMap.getUiSettings().setMapToolbarEnabled(false);
                                                                                                             googleMap.getUiSettings().setMyLocationButtonEnabled(true);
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
                                                                                                             _titulo.setText(getGoogleApiHelper().getNLocation().getMensagem());
                                                                                                             toast(getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
                                                                                                         }
                                                                                                     } catch (SecurityException se) {
                                                                                                         se.getMessage();
                                                                                                     }
                                                                                                 }
                                                                                             });
                                                                                             dialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void qrCode(String data) {
                                                                                             // Saves scanned data to the current questionnaire
                                                                                             // field, which must already be set; only the inner
                                                                                             // list is redrawn.
                                                                                             getQuestionario().saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), data, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                                                                             if (getRecyclerViewAdapterControleCheckListQuestionario() != null)
                                                                                                 getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                         }

                                                                                         @Override
                                                                                         public void openQR() {
                                                                                             // Starts the scanner under the QR_CODE request code,
                                                                                             // as in the flat version.
                                                                                             Intent intent = new Intent(getActivity(), QRActivity.class);
                                                                                             intent.putExtra(EnumTipoBarCode.BAR_CODE.getBarcode(), EnumTipoBarCode.BAR_CODE.getType());
                                                                                             getActivity().startActivityForResult(intent, EnumRequestCode.QR_CODE.getValue());
                                                                                         }

                                                                                         @Override
                                                                                         public void hora(final Questionario questionario) {
                                                                                             // 24-hour picker; the saved value is today's date
                                                                                             // with the picked hour and minute, formatted by
                                                                                             // getHora.
                                                                                             TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                                                                                                 @Override
                                                                                                 public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                                                                                     Calendar calendar = new GregorianCalendar();
                                                                                                     calendar.setTime(new Date());
                                                                                                     calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                                                                                                     calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                                                                                                     String hora = getPresenterUtil().getHora(calendar.getTimeInMillis());
                                                                                                     questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), hora, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                                                                                     if (getRecyclerViewAdapterControleCheckListQuestionario() != null)
                                                                                                         getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                 }
                                                                                             }, getPresenterUtil().getHourOfDay(), getPresenterUtil().getMinuteOfDay(), true);
                                                                                             timePickerDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void assinatura(Questionario questionario) {
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getActivity());
                                                                                             mMaterialDialog.title("Assinatura");
                                                                                             mMaterialDialog.customView(R.layout.dialog_signature, false);
                                                                                             mMaterialDialog.btnSelector(R.drawable.selector_close_disable, DialogAction.NEUTRAL);
                                                                                             mMaterialDialog.neutralText("Sair");
                                                                                             mMaterialDialog.neutralColor(Color.WHITE);
                                                                                             mMaterialDialog.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
                                                                                             mMaterialDialog.positiveText("Ok");
                                                                                             mMaterialDialog.positiveColor(Color.WHITE);
                                                                                             mMaterialDialog.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
                                                                                             mMaterialDialog.negativeText("Limpar");
                                                                                             mMaterialDialog.negativeColor(Color.WHITE);
                                                                                             mMaterialDialog.autoDismiss(false);
                                                                                             mMaterialDialog.cancelable(false);
                                                                                             mMaterialDialog.onNeutral(new MaterialDialog.SingleButtonCallback() {
                                                                                                 @Override
                                                                                                 public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                                                     dialog.dismiss();
                                                                                                 }
                                                                                             });

                                                                                             mMaterialDialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                                                                                                 @Override
                                                                                                 public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                                                     GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getTag();
                                                                                                     ((AppCompatImageView) gestureOverlayView.getTag()).setVisibility(View.GONE);
                                                                                                     gestureOverlayView.setVisibility(View.VISIBLE);
                                                                                                     gestureOverlayView.setFadeOffset(1);
                                                                                                     gestureOverlayView.clear(true);
                                                                                                     gestureOverlayView.setFadeOffset(999999);
                                                                                                     AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemControlador(getFormulario(), questionario, getControlador());
                                                                                                     if (avaliacaoImagem != null)
                                                                                                         avaliacaoImagem.delete();
                                                                                                 }
                                                                                             });
                                                                                             mMaterialDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                                                 @Override
                                                                                                 public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                                                     GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getTag();
                                                                                                     gestureOverlayView.setDrawingCacheEnabled(true);
                                                                                                     // True when no signature is stored yet; it only
                                                                                                     // picks the message when nothing was drawn.
                                                                                                     boolean isAvaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemControlador(getFormulario(), questionario, getControlador()) == null;
                                                                                                     if (gestureOverlayView.getGesture() != null && gestureOverlayView.getGesture().getLength() > 0) {
                                                                                                         try {
                                                                                                             Bitmap bitmap = Bitmap.createBitmap(gestureOverlayView.getDrawingCache());
                                                                                                             ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                                                                             bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                                                                                             getSavePhotoPresenter().setLoadObjectPresenter(getLoadObjectPresenter());
                                                                                                             getSavePhotoPresenter().setGoogleApiHelper(getGoogleApiHelper());
                                                                                                             getSavePhotoPresenter().setUtilPresenter(getPresenterUtil());
                                                                                                             getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                                                                                                             getSavePhotoPresenter().setFormulario(getFormulario());
                                                                                                             getSavePhotoPresenter().setQuestionario(questionario);
                                                                                                             getSavePhotoPresenter().setQuestionarioCriterio(getQuestionarioCriterio());
                                                                                                             getSavePhotoPresenter().setControlador(getControlador());
                                                                                                             getSavePhotoPresenter().setbytes(stream.toByteArray());
                                                                                                             ControleCheckListTask controleCheckListTask = getClassControleCheckListQuestionario().getTask();
                                                                                                             // Runs the save on the screen's task after the bytes
                                                                                                             // are handed over; the bitmap is recycled
                                                                                                             // afterwards.
                                                                                                             controleCheckListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 65, getSavePhotoPresenter());
                                                                                                             bitmap.recycle();
                                                                                                             stream.close();
                                                                                                         } catch (IOException e) {
                                                                                                         }
                                                                                                         dialog.dismiss();
                                                                                                     } else {
                                                                                                         if (isAvaliacaoImagem)
                                                                                                             toast("Não há assinatura.", TastyToast.WARNING);
                                                                                                         else
                                                                                                             toast("Assinatura já registrada!", TastyToast.INFO);
                                                                                                     }
                                                                                                     gestureOverlayView.setDrawingCacheEnabled(false);
                                                                                                     dialog.dismiss();
                                                                                                 }
                                                                                             });

                                                                                             MaterialDialog dialog = mMaterialDialog.build();
                                                                                             if (dialog.getCustomView() != null) {
                                                                                                 dialog.getCustomView().setPadding(getPresenterUtil().dpToPx(2), dialog.getCustomView().getPaddingTop(), getPresenterUtil().dpToPx(2), dialog.getCustomView().getPaddingBottom());
                                                                                                 GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getCustomView().findViewById(R.id.dialog_signature_gesture_overlay_view);
                                                                                                 AppCompatImageView appCompatImageView = (AppCompatImageView) dialog.getCustomView().findViewById(R.id.dialog_signature_app_compat_image_view);
                                                                                                 appCompatImageView.setTag(gestureOverlayView);
                                                                                                 appCompatImageView.setOnClickListener(new View.OnClickListener() {
                                                                                                     @Override
                                                                                                     public void onClick(View v) {
                                                                                                         GestureOverlayView gestureOverlayView = (GestureOverlayView) v.getTag();
                                                                                                         ((AppCompatImageView) v).setVisibility(View.GONE);
                                                                                                         gestureOverlayView.setVisibility(View.VISIBLE);
                                                                                                     }
                                                                                                 });

                                                                                                 // Cross-links the views through their tags, as in
                                                                                                 // the flat version.
                                                                                                 gestureOverlayView.setTag(appCompatImageView);
                                                                                                 gestureOverlayView.setOnTouchListener(new View.OnTouchListener() {
                                                                                                     @Override
                                                                                                     public boolean onTouch(View v, MotionEvent event) {
                                                                                                         GestureOverlayView gestureOverlayView = (GestureOverlayView) v;
                                                                                                         ((AppCompatImageView) v.getTag()).setVisibility(View.GONE);
                                                                                                         gestureOverlayView.setVisibility(View.VISIBLE);
                                                                                                         final int action = event.getActionMasked();
                                                                                                         switch (action) {
                                                                                                             case MotionEvent.ACTION_DOWN:
                                                                                                                 return false;
                                                                                                             case MotionEvent.ACTION_UP:
                                                                                                                 return false;
                                                                                                             case MotionEvent.ACTION_MOVE:
                                                                                                                 return false;
                                                                                                             case MotionEvent.ACTION_CANCEL:
                                                                                                                 return false;
                                                                                                             case MotionEvent.ACTION_OUTSIDE:
                                                                                                                 return false;
                                                                                                             default:
                                                                                                                 return true;
                                                                                                         }

                                                                                                     }
                                                                                                 });

                                                                                                 // A stored signature replaces the pad with its
                                                                                                 // decoded image until touched.
                                                                                                 AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemControlador(getFormulario(), questionario, getControlador());
                                                                                                 if (avaliacaoImagem != null) {
                                                                                                     gestureOverlayView.setVisibility(View.GONE);
                                                                                                     appCompatImageView.setVisibility(View.VISIBLE);
                                                                                                     appCompatImageView.setImageBitmap(getPresenterUtil().base64ToBitmap(avaliacaoImagem.getBase64()));
                                                                                                 } else {
                                                                                                     gestureOverlayView.setVisibility(View.VISIBLE);
                                                                                                     appCompatImageView.setVisibility(View.GONE);
                                                                                                     appCompatImageView.setImageBitmap(null);
                                                                                                 }
                                                                                                 mMaterialDialog.tag(gestureOverlayView);
                                                                                             }
                                                                                             dialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void onMultiplaEscolhaUsuario(final Questionario questionario) {

                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getActivity());
                                                                                             mMaterialDialog.title("Buscar Usuários");
                                                                                             mMaterialDialog.customView(R.layout.dialog_multiple_choice, false);
                                                                                             mMaterialDialog.autoDismiss(false);
                                                                                             mMaterialDialog.cancelable(false);
                                                                                             mMaterialDialog.positiveText("Sair");
                                                                                             mMaterialDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                                                 @Override
                                                                                                 public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                                                     dialog.dismiss();
                                                                                                 }
                                                                                             });

                                                                                             MaterialDialog materialDialog = mMaterialDialog.build();
                                                                                             SearchView _search_view = (SearchView) materialDialog.findViewById(R.id.dialog_multiple_choice_search_view);
                                                                                             RecyclerView _recycler_view = (RecyclerView) materialDialog.findViewById(R.id.dialog_multiple_choice_recycler_view);
                                                                                             AppCompatTextView _app_compat_text_view_empty = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_multiple_choice_app_compat_text_view_empty);
                                                                                             _app_compat_text_view_empty.setText(getPresenterUtil().contact(getPresenterUtil().messageStyle("Realize a busca no Icone ", Color.BLACK, Typeface.NORMAL, 1f), getPresenterUtil().imageSpan("Icone", R.drawable.ic_search_black_24dp)));

                                                                                             final RecyclerViewAdapterMultiplaEscolhaUsuario recyclerViewAdapterMultiplaEscolhaUsuario;
                                                                                             List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = new ArrayList<>();
                                                                                             if (questionario.getRegra(EnumTipoRegra.USUARIO_LOGADO_MULTIPLA_ESCOLHA) != null) {
                                                                                                 usuarioMultiplaEscolhaList = getAreaFuncionalidade().getUsuarioMultiplaEscolhaList(getUsuarioLogado().getIdUsuario());
                                                                                             } else {
                                                                                                 usuarioMultiplaEscolhaList = getAreaFuncionalidade().getUsuarioMultiplaEscolhaList();
                                                                                             }

                                                                                             if (usuarioMultiplaEscolhaList.isEmpty()) {
                                                                                                 _app_compat_text_view_empty.setVisibility(View.VISIBLE);
                                                                                                 _recycler_view.setVisibility(View.GONE);
                                                                                             } else {
                                                                                                 _recycler_view.setVisibility(View.VISIBLE);
                                                                                                 _app_compat_text_view_empty.setVisibility(View.GONE);
                                                                                             }

                                                                                             recyclerViewAdapterMultiplaEscolhaUsuario = new RecyclerViewAdapterMultiplaEscolhaUsuario(usuarioMultiplaEscolhaList);
                                                                                             recyclerViewAdapterMultiplaEscolhaUsuario.setOnItemSelection(new RecyclerViewAdapterMultiplaEscolhaUsuario.OnItemSelection() {
                                                                                                 @Override
                                                                                                 public void onUsuarioMultiplaEscolha(List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {
                                                                                                     TreatmentObtarix treatmentObtarix = questionario.setUsuarioMultiplaEscolhaAvaliacaoQuestionarioItem(getLoadObjectPresenter(), getAreaFuncionalidade(), getFormulario(), getQuestionarioCriterio(), getControlador(), getPresenterUtil(), getGoogleApiHelper(), usuarioMultiplaEscolhas);
                                                                                                     if (treatmentObtarix.getIsReturn())
                                                                                                         toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                                                                                     recyclerViewAdapterMultiplaEscolhaUsuario.notifyDataSetChanged();
                                                                                                     if (getRecyclerViewAdapterControleCheckListQuestionario() != null)
                                                                                                         getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                 }

                                                                                                 @Override
                                                                                                 public Drawable getDrawable(int idRes) {
                                                                                                     return getPresenterUtil().getDrawable(idRes);
                                                                                                 }
                                                                                             });
                                                                                             _recycler_view.setHasFixedSize(true);
                                                                                             _recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
                                                                                             _recycler_view.setAdapter(recyclerViewAdapterMultiplaEscolhaUsuario);
                                                                                             // Preselects the users stored in this
                                                                                             // questionnaire's answers for the controller.
                                                                                             recyclerViewAdapterMultiplaEscolhaUsuario.setUsuarioMultiplaEscolhas(questionario.getUsuarioMultiplaEscolhas(getControlador().getAvaliacaoQuestionarioList(questionario)));

                                                                                             _search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                                                                                 @Override
                                                                                                 public boolean onQueryTextSubmit(String s) {
                                                                                                     return false;
                                                                                                 }

                                                                                                 @Override
                                                                                                 public boolean onQueryTextChange(String s) {
                                                                                                     recyclerViewAdapterMultiplaEscolhaUsuario.getFilter().filter(s);
                                                                                                     return false;
                                                                                                 }
                                                                                             });
                                                                                             materialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void onControleCheckList(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                                                                                             Intent intent = new Intent(getActivity(), ControleImagemCheckListActivity.class);
                                                                                             intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                                                                                             intent.putExtra(EnumKeyExtra.CONTROLADOR.getValues(), getControlador());
                                                                                             intent.putExtra(EnumKeyExtra.FORMULARIO.getValues(), getFormulario());
                                                                                             intent.putExtra(EnumKeyExtra.QUESTIONARIO.getValues(), questionario);
                                                                                             intent.putExtra(EnumKeyExtra.QUESTIONARIO_CRITERIO.getValues(), questionarioCriterio);
                                                                                             getActivity().startActivityForResult(intent, EnumRequestCode.CAPTURA_IMAGEM_CONTROLE_CHECK_LIST.getValue());
                                                                                         }

                                                                                         @Override
                                                                                         public int getColor(int color) {
                                                                                             return getPresenterUtil().getColor(color);
                                                                                         }

                                                                                         @Override
                                                                                         public AreaFuncionalidade onAreaFuncionalidade() {
                                                                                             return getAreaFuncionalidade();
                                                                                         }

                                                                                         @Override
                                                                                         public Formulario onFormulario() {
                                                                                             return getFormulario();
                                                                                         }

                                                                                         @Override
                                                                                         public Controlador onControlador() {
                                                                                             return getControlador();
                                                                                         }

                                                                                         @Override
                                                                                         public Drawable onDrawable(int drawable) {
                                                                                             return getPresenterUtil().getDrawable(drawable);
                                                                                         }

                                                                                         @Override
                                                                                         public Context onContext() {
                                                                                             return getContext();
                                                                                         }

                                                                                         @Override
                                                                                         public UtilPresenter onPresenterUtil() {
                                                                                             return getPresenterUtil();
                                                                                         }

                                                                                         @Override
                                                                                         public void dialogInfo(Questionario questionario) {
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getActivity());
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             mMaterialDialog.content(questionario.getDescricao());
                                                                                             mMaterialDialog.positiveText("Sair");
                                                                                             MaterialDialog materialDialog = mMaterialDialog.build();
                                                                                             materialDialog.show();
                                                                                         }

                                                                                         @Override
                                                                                         public void onPet(final Questionario questionario) {
                                                                                             MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(getActivity());
                                                                                             RecyclerViewAdapterControleCheckListGridViewPet recyclerViewAdapterControleCheckListGridViewPet = new RecyclerViewAdapterControleCheckListGridViewPet(questionario.getQuestionarioCriterios());
                                                                                             recyclerViewAdapterControleCheckListGridViewPet.setOnItemSelection(new RecyclerViewAdapterControleCheckListGridViewPet.OnItemSelection() {
                                                                                                 @Override
                                                                                                 public void onSelection(QuestionarioCriterio questionarioCriterio) {
                                                                                                     questionario.saveAvaliacaoQuestionarioControlador(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade(), getFormulario(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                                                                                     if (getRecyclerViewAdapterControleCheckListQuestionario() != null) {
                                                                                                         getRecyclerViewAdapterControleCheckListQuestionario().notifyDataSetChanged();
                                                                                                     }
                                                                                                 }

                                                                                                 @Override
                                                                                                 public Drawable onImage(QuestionarioCriterio questionarioCriterio) {
                                                                                                     if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PET_CAES.getType())) {
                                                                                                         switch ((int) questionarioCriterio.getIdCriterio()) {
                                                                                                             case 1:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.dog_1);
                                                                                                             case 2:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.dog_2);

                                                                                                             case 3:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.dog_3);

                                                                                                             case 4:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.dog_4);
                                                                                                         }

                                                                                                     } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PET_GATOS.getType())) {
                                                                                                         switch ((int) questionarioCriterio.getIdCriterio()) {
                                                                                                             case 1:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.cat_1);

                                                                                                             case 2:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.cat_2);

                                                                                                             case 3:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.cat_3);

                                                                                                             case 4:
                                                                                                                 return getPresenterUtil().getDrawable(R.drawable.cat_4);
                                                                                                         }
                                                                                                     }
                                                                                                     return null;
                                                                                                 }

                                                                                                 @Override
                                                                                                 public boolean getSelecionado(QuestionarioCriterio questionarioCriterio) {
                                                                                                     return questionarioCriterio.getSelecionado(getAreaFuncionalidade(), getFormulario(), getControlador());
                                                                                                 }
                                                                                             });
                                                                                             mMaterialDialog.tag(questionario);
                                                                                             mMaterialDialog.title(questionario.getNome());
                                                                                             mMaterialDialog.positiveText("Ok");
                                                                                             mMaterialDialog.adapter(recyclerViewAdapterControleCheckListGridViewPet, new GridLayoutManager(getContext(), 2));
                                                                                             mMaterialDialog.show();
                                                                                         }
                                                                                     }
                );
                // Configures the inner RecyclerView passed in by the step adapter, without adding
                // a bottom decoration.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(getRecyclerViewAdapterControleCheckListQuestionario());
                recyclerView.setPadding(getPresenterUtil().dpToPx(1),getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1),getPresenterUtil().dpToPx(10));
            }
            @Override
            public int getColor() {
                return getLogin().primaryDark();
            }
        });
    }


    @Override
    public void setRecyclerViewAdapterControleCheckListPasso(RecyclerViewAdapterControleCheckListPasso recyclerViewAdapterControleCheckListPasso) {
        this.recyclerViewAdapterControleCheckListPasso = recyclerViewAdapterControleCheckListPasso;
    }
    @Override
    public RecyclerViewAdapterControleCheckListPasso getRecyclerViewAdapterControleCheckListPasso() {
        return recyclerViewAdapterControleCheckListPasso;
    }

    /**
     * Returns null; passed as the action text to the saves that record no action text.
     */
    @Override
    public String getRespostaAcaoNULL() {
        return null;
    }

    /**
     * Returns null; passed as the text answer to the saves that carry a criterion or a number
     * instead.
     */
    @Override
    public String getRespostaNULL() {
        return null;
    }

    /**
     * Returns null; passed as the number to every save except the numeric one.
     */
    @Override
    public Double getDoubleResposta() {
        return null;
    }

    @Override
    public void toast(String mensagem, int status) {
        TastyToast.makeText(getActivity(), mensagem, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void dialogGridPhoto(final List<AvaliacaoImagem> avaliacaoImagems) {
        final RecyclerViewAdapterGridViewPhoto gridViewPhoto = new RecyclerViewAdapterGridViewPhoto(getContext(), avaliacaoImagems, getPresenterUtil());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // the neutral button acts as the "add photo" button (its icon is set below)
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto))
                .negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair))
                .neutralText(".")
                .neutralColor(getPresenterUtil().getColor(R.color.white))
                .adapter(gridViewPhoto, new GridLayoutManager(getActivity(), 2))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The per-option photo limit is a rule read by type, so that rule must
                        // exist, or the getAtivo() call throws NullPointerException.
                        Regra regra = Regra.getRegra(EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType());
                        if (regra.getAtivo()) {
                            // With an active rule whose maximum is 3, holding 2 photos requests
                            // the camera, while holding 3 shows the warning instead. With the rule
                            // inactive, the camera is always requested.
                            if (avaliacaoImagems.size() < regra.getMaximo()) {
                                getCameraPresenter().permissionCamera();
                            } else {
                                toast("Não é permitido adicionar mais fotos.", TastyToast.WARNING);
                            }
                        }else{
                            getCameraPresenter().permissionCamera();
                        }
                        // Closes the grid whether or not the camera was requested.
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false);
        // show() returns the dialog, so the neutral button exists and can take its icon
        // afterwards.
        final MaterialDialog dialog = builder.show();
        MDButton mdButton = dialog.getActionButton(DialogAction.NEUTRAL);
        // The add-photo icon goes on the left, and the three null drawables leave top, right and
        // bottom empty.
        mdButton.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),getDrawable(), getDrawable(), getDrawable());
        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhoto.OnItemSelection() {
            @Override
            public void onSelection(AvaliacaoImagem avaliacaoImagemPesquisa) {
                // Deletes the record at once, without confirmation, and closes the grid. The list
                // passed in is not changed, so the limit check above counts it only on a later
                // call.
                avaliacaoImagemPesquisa.delete();
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns null; it fills the empty drawable positions of the neutral button.
     */
    public Drawable getDrawable(){
        return null;
    }
}
