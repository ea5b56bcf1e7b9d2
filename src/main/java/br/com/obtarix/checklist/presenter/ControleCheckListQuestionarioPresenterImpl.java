package br.com.obtarix.checklist.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.checklist.view.ControleCheckListQuestionarioActivity;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListPasso;
import br.com.obtarix.checklist.view.adapter.RecyclerViewAdapterControleCheckListQuestionario;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the checklist questionnaire screen. Collaborators arrive through setters, while
 * area, formulario, controlador and aluno are read lazily from the launching Intent's extras and
 * cached in fields after the first non-null read.
 */
public class ControleCheckListQuestionarioPresenterImpl implements ControleCheckListQuestionarioPresenter {

    private Activity activity;
    private Context context;
    private FileAppPresenter fileAppPresenter;
    private UtilPresenter utilPresenter;
    private SavePhotoPresenter savePhotoPresenter;
    private GoogleApiHelper googleApiHelper;
    private CameraPresenter cameraPresenter;
    private LoadObjectPresenter loadObjectPresenter;
    private UsuarioLogado usuarioLogado;
    private Login login;
    private AreaFuncionalidade areaFuncionalidade;
    private Formulario formulario;
    private Avaliacao avaliacao;
    private Aluno aluno;
    private Questionario questionario;
    private QuestionarioCriterio questionarioCriterio;
    private Controlador controlador;
    private ControleCheckListQuestionarioActivity controleCheckListQuestionarioActivity;
    private RecyclerViewAdapterControleCheckListQuestionario recyclerViewAdapterControleCheckListQuestionario;
    private RecyclerViewAdapterControleCheckListPasso recyclerViewAdapterControleCheckListPasso;

    /**
     * Leaves activity null, so every getter that reads Intent extras throws until setActivity is
     * called.
     */
    public ControleCheckListQuestionarioPresenterImpl(){
    }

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

    @Override
    public AreaFuncionalidade getAreaFuncionalidade(){
        // The extra is read only while the field is null. A value passed to setAreaFuncionalidade
        // wins over the Intent, and a missing extra is read again on each call.
        if(this.areaFuncionalidade == null){
            this.areaFuncionalidade = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return this.areaFuncionalidade;
    }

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

    @Override
    public Questionario getQuestionarioCameraStatus(){
        // The area's questionario is used only when none has been set. deleteCameraStatus then
        // runs on whichever questionario is held, on every call.
        if(this.getQuestionario() == null){
            this.setQuestionario(this.getAreaFuncionalidade().getQuestionarioCameraStatus());
        }
        if(this.getQuestionario() != null){
            this.getQuestionario().deleteCameraStatus();
        }

        return this.getQuestionario();
    }

    @Override
    public Formulario getFormularioCameraStatus(){
        // getFormulario tries the Intent extra first, so the area's formulario is a fallback only
        // when that extra is absent.
        if(this.getFormulario() == null){
            this.setFormulario(this.getAreaFuncionalidade().getFormularioCameraStatus());
        }
        if(this.getFormulario() != null){
            this.getFormulario().deleteCameraStatus();
        }
        return this.getFormulario();
    }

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

    @Override
    public Avaliacao getAvaliacao(){
        // Cached after the first non-null read. setControlador does not clear it, so replacing the
        // controlador keeps the avaliacao taken from the earlier one.
        if(this.avaliacao == null){
            this.avaliacao = this.getControlador().getAvaliacao();
        }
        return this.avaliacao;
    }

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
     * Each call persists a new active record through insert(). It needs area, formulario and util
     * presenter to be non-null, or it throws before anything is stored.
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

    @Override
    public void dialogFormulario(List<Formulario> formularios){
        // Names are added in list order, so the callback's index "which" maps directly back to
        // formularios. An empty list shows a dialog with no items.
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
                        // The list travels as the dialog tag, so the callback reads exactly the
                        // list the items were built from.
                        List<Formulario> formularioList = (List<Formulario>) dialog.getTag();
                        // The formulario must be set before newControlador, because newControlador
                        // reads its id and type.
                        ControleCheckListQuestionarioPresenterImpl.this.setFormulario(formularioList.get(which));
                        ControleCheckListQuestionarioPresenterImpl.this.setControlador(ControleCheckListQuestionarioPresenterImpl.this.newControlador());
                        adapter(formularioList.get(which).getQuestionario());
                    }
                })
                .show();
    }

    @Override
    public void send(){
        // Status is checked only when an avaliacao exists, because status() dereferences it
        // without a null check.
        Avaliacao avaliacao = getAvaliacao();
        if(avaliacao != null) {
            if (this.status().equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                // --> Finalizando a Avaliacao Status e Localizacao
                avaliacao.setUpdate(EnumStatusAvaliacao.FINALIZADO);
                avaliacao.insertAvaliacaoLocalizacao(
                        this.getPresenterUtil(), this.getLoadObjectPresenter(), this.getGoogleApiHelper(), this.getAreaFuncionalidade()
                );

                // --> Enviado a Avaliacao para o Server
                ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this.getClassControleCheckListQuestionario(), "Aguarde", "Enviando...");
                progressBarAsyncNotifier.setCancelable(false);

                EnvioTask envioTask = new EnvioTask(progressBarAsyncNotifier);
                // Both tasks share one non-cancelable notifier and run on the thread pool
                // executor, so they may run in parallel with no ordering between them.
                envioTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 23);

                EnvioTask envioTask1 = new EnvioTask(progressBarAsyncNotifier);
                envioTask1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 34, avaliacao);
            }else{
                toast("Preencha os questionários obrigatórios.", 2);
            }
        }else{
            toast("Preencha os \"Questionário\"!", 2);
        }
        // Runs on every path, including the two toast branches, so the screen refreshes whether or
        // not anything was sent.
        this.getClassControleCheckListQuestionario().task();
    }

    @Override
    public EnumStatusExecucao status(){
        // Requires non-null avaliacao and formulario. obrigatorios gets one entry per mandatory
        // questionario. preenchido gets the distinct ids of mandatory questionarios that have at
        // least one answer.
        List<Boolean> obrigatorios = new ArrayList<>();
        List<Integer> preenchido = new ArrayList<>();

        this.getAvaliacao().resetAvaliacaoQuestionarioList();
        List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacao().getAvaliacaoQuestionarioList();
        List<Questionario> questionarios = this.getFormulario().getQuestionario();
        // With no answers both lists stay empty, so the result below is NAO_PREENCHIMENTO even
        // when mandatory questionarios exist.
        if(!avaliacaoQuestionarios.isEmpty()) {
            for (Questionario questionario : questionarios) {
                if (questionario.getObrigatorio()) {
                    obrigatorios.add(questionario.getObrigatorio());
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                        if (questionario.getIdCodigo().equals(avaliacaoQuestionario.getIdQuestionario())) {
                            if (!preenchido.contains(questionario.getIdCodigo())) {
                                preenchido.add(questionario.getIdCodigo());
                            }
                        }
                    }
                }
            }
        }

        EnumStatusExecucao enumStatusExecucao;
        // A formulario with no mandatory questionario counts as complete once any answer exists.
        if(obrigatorios.isEmpty() && !avaliacaoQuestionarios.isEmpty()){
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        }else{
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

    @Override
    public void legend(){
        this.getPresenterUtil().addLegenda(
                EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.LUPA
        );
    }
}
