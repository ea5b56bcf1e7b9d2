/*
 * Runs upload jobs off the main thread: doInBackground reads a numeric job id from params[0],
 * calls the matching sender, and returns a list holding that id followed by the sender's result.
 * Most senders query pending rows through the greenDAO session and call the child-list getters so
 * Gson can serialize whole trees. They then POST each row with HttpObtarix, read the reply's
 * Sucesso and Mensagem fields, and write a new status back so that sent rows drop out of the next
 * query. Several senders post nothing themselves; they build PostIService descriptors, sometimes
 * with the body kept in a JsonId row, and return them as the result object. Evaluations go through
 * http() and status(), which keep a JSON copy of the body through the file presenter until the
 * server accepts it. Both report progress by setting a description on a shared EnumStatusEnvio
 * constant and then calling onProgressUpdate, so each new description overwrites the previous one.
 */
package br.com.obtarix.envio.model.task;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.cronograma.model.EnumTipoRealizacaoCronogramaTarefa;
import br.com.obtarix.db.AgendaJustificativa;
import br.com.obtarix.db.AgendaJustificativaImagem;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.AtividadeImagemDao;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoFacilities;
import br.com.obtarix.db.AvaliacaoFacilitiesDao;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionario;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioImagem;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioImagemDao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoPerformance;
import br.com.obtarix.db.AvaliacaoPerformanceAluno;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.Chamada;
import br.com.obtarix.db.ChamadaDao;
import br.com.obtarix.db.CheckFuncionalidade;
import br.com.obtarix.db.ClienteHunter;
import br.com.obtarix.db.ClienteProspeccaoQuestionarioHunter;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Deslocamento;
import br.com.obtarix.db.DeslocamentoAprovacao;
import br.com.obtarix.db.DeslocamentoAprovacaoDao;
import br.com.obtarix.db.HistoricoChamada;
import br.com.obtarix.db.Humor;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.ImagemFuncionalidadeIndicadorDao;
import br.com.obtarix.db.JsonId;
import br.com.obtarix.db.LocalIntermediario;
import br.com.obtarix.db.Logistica;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoAtividade;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.ProcessoDao;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefa;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefaDao;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionario;
import br.com.obtarix.db.RotaJustificativa;
import br.com.obtarix.db.Sincronismo;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.db.SolicitacaoMaterialDao;
import br.com.obtarix.db.StatusJsonAvaliacaoIdealRetorno;
import br.com.obtarix.db.StatusJsonAvaliacaoRetorno;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.envio.PostIntentService;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.envio.model.EnumTypeAvaliacao;
import br.com.obtarix.envio.model.PostIService;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumStatusHunter;
import br.com.obtarix.util.enums.EnumStatusLogistica;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.enums.EnumTipoSincronismo;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.file.model.EnumFileApp;
import br.com.obtarix.util.file.model.EnumTipoAcao;
import br.com.obtarix.util.file.model.EnumTipoJson;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.file.presenter.FileAppPresenterImpl;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.json.JSONObject;

/**
 * Background sender that posts locally stored records to the server and records each outcome in a
 * TreatmentObtarix. In most methods isReturn false means success, and true means failure or nothing
 * to send.
 */
public class EnvioTask extends AsyncTaskRunner<Object, Object> {
    
    /**
     * Log tag used by envioProcesso for its sent and not-sent messages; envioPing logs under a
     * literal tag instead.
     */
    private final String TAG = EnvioTask.class.getSimpleName();
    /**
     * File presenter used by envioPonto, envioPontoRetroativo, http and status to create, read and
     * delete JSON copies of request bodies. Both constructors set it, so getPresenterFile returns
     * a built presenter after construction.
     */
    private FileAppPresenter presenterFile;
    /**
     * Used by status() to write sent evaluations again through the session. It is taken from
     * ObtarixApplication in both constructors.
     */
    private transient DaoSession daoSession;
    /**
     * Runner given to the second constructor; it stays null when the Context constructor is used,
     * so getAsyncTaskRunner returns null in that case.
     */
    private IAsyncTaskRunner<Object> asyncTaskRunner;
    
    
    /**
     * Builds a task with no runner: super receives null and the file presenter is made from the
     * Context passed in. The DAO session is read from ObtarixApplication, so the application must
     * have created it before this task is built.
     */
    public EnvioTask(Context context){
        super(null);
        this.setFilePresenter(new FileAppPresenterImpl(context));
        this.setDaoSession(ObtarixApplication.getDaoSession());
    }
    
    /**
     * Builds a task tied to a runner, which is both handed to super and kept for
     * getAsyncTaskRunner. The file presenter is made from getContext() of the base class, which is
     * called only after super has received the runner.
     */
    public EnvioTask(IAsyncTaskRunner<Object> context){
        super(context);
        this.asyncTaskRunner = context;
        this.setFilePresenter(new FileAppPresenterImpl(this.getContext()));
        this.setDaoSession(ObtarixApplication.getDaoSession());
    }
    
    
    /**
     * Only the constructors call this, so the session field is set once and not replaced
     * afterwards.
     */
    private void setDaoSession(DaoSession session){
        this.daoSession = session;
    }

    private FileAppPresenter getPresenterFile() {
        return this.presenterFile;
    }

    private void setFilePresenter(FileAppPresenter presenterFile) {
        this.presenterFile = presenterFile;
    }
    
    public IAsyncTaskRunner<Object> getAsyncTaskRunner() {
        return asyncTaskRunner;
    }
    
    
    
    /**
     * Dispatches on the job id and returns a list that starts with that id. Each case appends one
     * sender result, except 123, which appends two, and the default, which appends nothing, so an
     * unknown id yields a one-element list. Cases that read params[1] cast it to a fixed type, so
     * the caller must pass the matching object; a wrong type throws ClassCastException here,
     * outside every sender's try block.
     */
    @Override
    protected Object doInBackground(Object... params) {
        // params[0] must be an Integer. A null here throws a NullPointerException when the switch
        // unboxes it.
        Integer id = (Integer) params[0];
        
        List<Object> objects = new ArrayList<>();
        objects.add(id);
        switch (id) {
            
            // The evaluation's nested lists are reset and loaded first, so the Gson call inside
            // envioAvaliacaoSingle sees fresh children rather than lists cached by an earlier
            // read.
            case 34:
                Avaliacao avaliacao = (Avaliacao) params[1];
                this.avaliacoesSingle(avaliacao);
                objects.add(envioAvaliacaoSingle(avaliacao));
                break;
                
            // Cases 21 and 20 send nothing; they hand back whatever those static queries on
            // AvaliacaoImagem and Avaliacao return.
            case 21:
                objects.add(AvaliacaoImagem.getAvaliacaoImagens());
                break;

            case 20:
                objects.add(Avaliacao.getAvaliacoes());
                break;
                
            // Cases 22 and 309 both start from the fully loaded evaluation list built by
            // avaliacoes(). Case 22 posts each evaluation now through http(), while 309 only packs
            // them into PostIService descriptors.
            case 22:
                objects.add(this.envioAvaliacao(this.avaliacoes()));
                break;
    
            case 309:
                objects.add(this.envioAvaliacaoSegundoPlano(this.avaliacoes()));
                break;
    
            case 23:
                objects.add(this.envioImagens());
                break;
    
            // The caller supplies the list, so unlike case 123 no query is made, and the result is
            // a list of per-record failure entries rather than one object.
            case 320:
                objects.add(this.envioAgendaJustificativaList((List<AgendaJustificativa>) params[1]));
                break;
                
            // Two results are appended in order, the justifications first and their images second,
            // so the caller finds them at index 1 and index 2 of the returned list.
            case 123:
                objects.add(this.envioAgendaJustificativa());
                objects.add(this.envioAgendaJustificativaImagem());
                break;
    
            case 195:
                objects.add(this.envioRotaJustificativa());
                break;
    
            // Case 59 posts today's clock record and case 310 resends stored clock files; in both
            // senders isReturn true means the server accepted the post, the reverse of the
            // class-wide convention.
            case 59:
                objects.add(this.envioPonto());
                break;
    
            case 310:
                objects.add(this.envioPontoRetroativo());
                break;
    
            case 103:
                objects.add(this.envioLogistica());
                break;
    
            case 87:
                objects.add(this.envioPedidos());
                break;
    
            case 76:
                objects.add(this.envioHunter());
                break;
    
            case 138:
                objects.add(this.envioHistoricoLigacao());
                break;
    
            case 124:
                // The sync type does not filter which rows are sent; envioSincronismo only places
                // it in the result it returns.
                EnumTipoSincronismo tipoSincronismo = (EnumTipoSincronismo) params[1];
                objects.add(this.envioSincronismo(tipoSincronismo));
                break;
    
            // Case 158 posts one given process and waits for the reply, while case 160 only
            // prepares descriptors for every pending process.
            case 158:
                Processo processo = (Processo) params[1];
                objects.add(this.envioProcesso(processo));
                break;
    
            case 160:
                objects.add(this.envioProcessos());
                break;
    
            case 165:
                objects.add(this.envioImagensProcessos());
                break;
    
            case 169:
                Atendimento atendimento = (Atendimento) params[1];
                objects.add(this.envioAtendimento(atendimento));
                break;
    
            case 174:
                DeslocamentoAprovacao deslocamentoAprovacao = (DeslocamentoAprovacao) params[1];
                objects.add(this.envioDeslocamentoAprovacao(deslocamentoAprovacao));
                break;
    
            case 175:
                objects.add(this.envioDeslocamentoAprovacoes());
                break;
    
            case 189:
                Humor humor = (Humor) params[1];
                objects.add(this.envioHumor(humor));
                break;
    
            // Cases 214 and 308 build location-post descriptors from stored tracker points;
            // neither posts anything itself.
            case 214:
                objects.add(this.envioPing());
                break;
    
            case 308:
                objects.add(this.envioPingCheckInOut());
                break;
    
            // The three getHttpPost senders return a single result that reflects the last record
            // they posted, or the untouched initial object when nothing is pending.
            case 229:
                objects.add(this.getHttpPostCheckFuncionalidade());
                break;
    
            case 247:
                objects.add(this.getHttpPostAvaliacaoPerformance());
                break;
    
            case 232:
                objects.add(this.getHttpPostChamada());
                break;
    
            case 276:
                objects.add(this.envioFacilities());
                break;
    
            // Case 279 sends one given facilities evaluation, while case 276 queries and sends
            // every finished one.
            case 279:
                AvaliacaoFacilities facilities = (AvaliacaoFacilities) params[1];
                objects.add(this.envioFacilities(facilities));
                break;

            case 278:
                objects.add(this.envioFacilitiesImagem());
                break;
    
            case 263:
                objects.add(this.envioSolicitacaoMaterial());
                break;
    
            case 353:
                objects.add(this.envioImagemFuncionalidadeIndicador());
                break;
    
            // This case, like 320, 263 and 353, appends a list of per-record results instead of
            // one TreatmentObtarix.
            case 406:
                objects.add(this.envioRespostaFacilitiesCronogramaTarefa());
                break;
                
            default:
                break;
        }
        
        // The list is handed back as the task result; its first element is always the job id read
        // above.
        return objects;
    }

    /**
     * Sends every task answer in FINALIZADO and returns one result per record. This differs from
     * most methods here, which return a single TreatmentObtarix.
     */
    private Object envioRespostaFacilitiesCronogramaTarefa() {
        // treatmentObtarix starts as a fresh object and is replaced by each POST's result, while
        // the list collects one entry per answer, or a single entry for the empty and exception
        // cases.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        List<TreatmentObtarix> treatmentNonios = new ArrayList<>();
        try {
    
            // A local session is fetched here instead of using the field; both come from
            // ObtarixApplication.getDaoSession().
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            // Only answers in FINALIZADO are picked. A failed send leaves that status as it was,
            // so the same answer is tried again on the next run.
            List<RespostaFacilitiesCronogramaTarefa> cronogramaTarefas =
                    daoSession.getRespostaFacilitiesCronogramaTarefaDao().queryBuilder()
                            .where(RespostaFacilitiesCronogramaTarefaDao.Properties.Status.eq(EnumStatusAvaliacao.FINALIZADO.getValue()))
                            .list();
    
            if (!cronogramaTarefas.isEmpty()) {
    
                // For each answer, every question's item getter is called so greenDAO loads and
                // caches the items on the entity. Gson serializes those cached lists, so without
                // these calls questions would be sent with no items.
                for (RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa : cronogramaTarefas) {
                    //Item Pergunta
                    for (RespostaFacilitiesCronogramaTarefasQuestionario questionario : respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefasQuestionarioList()) {
                        //Item Item Pergunta
                        questionario.getRespostaFacilitiesCronogramaTarefasQuestionarioItemList();
                    }
    
                    // gson() writes only fields marked with @Expose, so a new field on these
                    // entities reaches the server only if it carries that annotation.
                    String json = this.gson().toJson(respostaFacilitiesCronogramaTarefa);
    
                    // postHttpObtarix returns a new TreatmentObtarix whose mensagem holds the
                    // server's reply text. A null reply and a reply that is not JSON are both
                    // treated as failures.
                    treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_RESPOSTA_FACILITIES_CRONOGRAMA_TAREFAS.getType())
                            .postHttpObtarix(json);
    
                    // With no reply text, the message shown is taken from
                    // getRegistrationOrDataPackage() of the same result object.
                    if (treatmentObtarix.getMensagem() == null) {
                        treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                        treatmentObtarix.setIsReturn(true);
                        treatmentNonios.add(treatmentObtarix);
                    } else if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                        treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                        treatmentObtarix.setIsReturn(true);
                        treatmentNonios.add(treatmentObtarix);
                    } else {
    
                        // A valid reply must carry a boolean Sucesso and a string Mensagem. If
                        // either is missing, JSONObject throws, the catch below records the error,
                        // and the answers after this one are not sent in this run.
                        JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                        boolean status = jsonObject.getBoolean("Sucesso");
                        String mensagem = jsonObject.getString("Mensagem");
                        if (status) {
                            // On success the answer is marked with the finished realization type,
                            // gets ENVIADO as controller and as status, and is written back;
                            // refresh reloads it from the database before deleteAll is called on
                            // it.
                            respostaFacilitiesCronogramaTarefa.setIdTipoRealizacao(EnumTipoRealizacaoCronogramaTarefa.FINALIZADO.getTipo());
                            respostaFacilitiesCronogramaTarefa.setControlador(EnumStatusAvaliacao.ENVIADO);
                            respostaFacilitiesCronogramaTarefa.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                            respostaFacilitiesCronogramaTarefa.update();
                            respostaFacilitiesCronogramaTarefa.refresh();
                            respostaFacilitiesCronogramaTarefa.deleteAll();
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(false);
                            treatmentNonios.add(treatmentObtarix);
                        } else {
                            // A rejected answer keeps its FINALIZADO status and the server's own
                            // Mensagem becomes the entry's text.
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(true);
                            treatmentNonios.add(treatmentObtarix);
                        }
                    }
    
                }
    
            } else {
                // An empty query gives one entry with isReturn true, the same flag a failed send
                // gets, so only the message tells the two apart.
                treatmentObtarix.setMensagem("Não há item para envio");
                treatmentObtarix.setIsReturn(true);
                treatmentNonios.add(treatmentObtarix);
            }
        } catch (Exception e) {
            // isEmptyMsg turns the exception into the message text of the entry added here.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
            treatmentNonios.add(treatmentObtarix);
        }
        return treatmentNonios;
    }

    /**
     * Posts each indicator image whose status is ALTERADO or NAO_ENVIADO and returns one
     * TreatmentObtarix per image, in query order. A success sets the image to ENVIADO; any failure
     * leaves its status untouched, so the next run picks it up again.
     */
    private Object envioImagemFuncionalidadeIndicador() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        List<TreatmentObtarix> treatmentNonios = new ArrayList<>();
        try {
    
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            // Both edited and never-sent images qualify, and ENVIADO rows are left out by the in()
            // clause.
            List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadores = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder()
                    .where(ImagemFuncionalidadeIndicadorDao.Properties.Status.in(
                            EnumStatusAlteracao.ALTERADO.getType(),
                            EnumStatusAlteracao.NAO_ENVIADO.getType())
                    ).list();
    
            if (!imagemFuncionalidadeIndicadores.isEmpty()) {
    
                for (ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador : imagemFuncionalidadeIndicadores) {
    
                    String json = this.gson().toJson(imagemFuncionalidadeIndicador);
    
                    treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_IMAGEM_FUNCIONALIDADE_INDICADOR.getType())
                            .postHttpObtarix(json);
    
                    // Null and non-JSON replies are handled alike: the message is replaced by
                    // getRegistrationOrDataPackage() and the entry is marked as a failure.
                    if (treatmentObtarix.getMensagem() == null) {
                        treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                        treatmentObtarix.setIsReturn(true);
                        treatmentNonios.add(treatmentObtarix);
                    } else if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                        treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                        treatmentObtarix.setIsReturn(true);
                        treatmentNonios.add(treatmentObtarix);
                    } else {
    
                        // Example: a reply with Sucesso false leaves the image in its current
                        // status and adds an entry with isReturn true carrying the server's
                        // Mensagem.
                        JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                        boolean status = jsonObject.getBoolean("Sucesso");
                        String mensagem = jsonObject.getString("Mensagem");
                        if (status) {
                            // update writes the new status and refresh reloads the row, so the
                            // entity in memory matches the database afterwards.
                            imagemFuncionalidadeIndicador.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                            imagemFuncionalidadeIndicador.update();
                            imagemFuncionalidadeIndicador.refresh();
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(false);
                            treatmentNonios.add(treatmentObtarix);
                        } else {
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(true);
                            treatmentNonios.add(treatmentObtarix);
                        }
    
                    }
    
                }
    
            } else {
                treatmentObtarix.setMensagem("Não há item para envio");
                treatmentObtarix.setIsReturn(true);
                treatmentNonios.add(treatmentObtarix);
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
            treatmentNonios.add(treatmentObtarix);
        }
        return treatmentNonios;
    }

    /**
     * Posts every material request in ALTERADO status, one at a time, and returns one outcome per
     * request. Unlike the indicator images, rows in NAO_ENVIADO are not selected here.
     */
    private Object envioSolicitacaoMaterial() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        List<TreatmentObtarix> treatmentNonios = new ArrayList<>();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            // The query is built fresh on each run, so requests marked ENVIADO by an earlier run
            // are not sent again.
            List<SolicitacaoMaterial> solicitacaoMaterials = daoSession.getSolicitacaoMaterialDao().queryBuilder()
                    .where(SolicitacaoMaterialDao.Properties.Status.eq(EnumStatusAlteracao.ALTERADO.getType())).list();
    
            if (!solicitacaoMaterials.isEmpty()) {
                for (SolicitacaoMaterial solicitacaoMaterial : solicitacaoMaterials) {
    
                    String json = this.gson().toJson(solicitacaoMaterial);
    
                    treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_SOLICITACAO_MATERIAL.getType())
                            .postHttpObtarix(json);
    
                    if (treatmentObtarix.getMensagem() == null) {
                        treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                        treatmentObtarix.setIsReturn(true);
                        treatmentNonios.add(treatmentObtarix);
                    } else if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                        treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                        treatmentObtarix.setIsReturn(true);
                        treatmentNonios.add(treatmentObtarix);
                    } else {
    
                        JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                        // getBoolean returns a primitive, so this Boolean is never null when the
                        // if below unboxes it.
                        Boolean status = jsonObject.getBoolean("Sucesso");
                        String mensagem = jsonObject.getString("Mensagem");
                        if (status) {
                            // Moving the request to ENVIADO takes it out of the ALTERADO query
                            // above; a rejected request keeps ALTERADO and is retried next run.
                            solicitacaoMaterial.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                            solicitacaoMaterial.update();
                            solicitacaoMaterial.refresh();
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(false);
                            treatmentNonios.add(treatmentObtarix);
                        } else {
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(true);
                            treatmentNonios.add(treatmentObtarix);
                        }
    
                    }
    
                }
    
    
            } else {
                treatmentObtarix.setMensagem("Não há item para envio");
                treatmentObtarix.setIsReturn(true);
                treatmentNonios.add(treatmentObtarix);
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
            treatmentNonios.add(treatmentObtarix);
        }
        return treatmentNonios;
    }

    /**
     * Posts the justifications the caller passed in, without querying or changing their stored
     * status. Each failure adds an entry titled with the record's client; a success only sets the
     * shared result object and adds nothing, so an empty returned list means every post went
     * through.
     */
    private Object envioAgendaJustificativaList(List<AgendaJustificativa> agendaJustificativas) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        List<TreatmentObtarix> treatmentNonios = new ArrayList<>();
        try {
    
            // A null list throws here inside the try and comes back as a single error entry.
            if (!agendaJustificativas.isEmpty()) {
    
                for (AgendaJustificativa agendaJustificativa : agendaJustificativas) {
    
    
                    // The Gson output is parsed into a JSONObject and turned back into text before
                    // posting, which throws early if the serialization is not a single JSON
                    // object.
                    JSONObject object = new JSONObject(this.gson().toJson(agendaJustificativa));
    
    
                    treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_AGENDA_JUSTIFICATIVA.getType()).postHttpObtarix(object.toString());
    
                    if (treatmentObtarix.getMensagem() == null) {
                        // The title carries the client so the failure can be shown next to it;
                        // msgBodyTreatment builds the text from a reply that is null here.
                        treatmentObtarix.setTitle(agendaJustificativa.getCliente());
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
                        treatmentNonios.add(treatmentObtarix);
                    } else {
    
                        // A reply that is not JSON gets the same handling as a missing one: titled
                        // with the client and added as a failure.
                        if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                            treatmentObtarix.setTitle(agendaJustificativa.getCliente());
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
                            treatmentNonios.add(treatmentObtarix);
                        } else {
    
                            JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                            boolean status = jsonObject.getBoolean("Sucesso");
                            String mensagem = jsonObject.getString("Mensagem");
                            if (status) {
                                // A success sets only the message and flag on the current result;
                                // the list is left unchanged.
                                treatmentObtarix.setMensagem("Justificativa enviado com sucesso.");
                                treatmentObtarix.setIsReturn(false);
                            } else {
                                treatmentObtarix.setTitle(agendaJustificativa.getCliente());
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                                treatmentNonios.add(treatmentObtarix);
                            }
    
                        }
    
                    }
    
    
                }
    
            } else {
                treatmentObtarix.setMensagem("Não há item para envio");
                treatmentObtarix.setIsReturn(true);
                treatmentNonios.add(treatmentObtarix);
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
            treatmentNonios.add(treatmentObtarix);
        }
    
        return treatmentNonios;
    }

    /**
     * Posts every facilities evaluation in FINALIZADO status and returns a single result that
     * reflects only the last evaluation handled. Each success moves both the evaluation and its
     * controller to ENVIADO; a failure leaves both untouched for the next run.
     */
    private TreatmentObtarix envioFacilities() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            List<AvaliacaoFacilities> avaliacaoFacilities =
                    daoSession.getAvaliacaoFacilitiesDao().queryBuilder()
                            .where(AvaliacaoFacilitiesDao.Properties.Status.eq(EnumStatusAvaliacao.FINALIZADO.getValue()))
                            .list();
            if (!avaliacaoFacilities.isEmpty()) {
    
                for (AvaliacaoFacilities facilities : avaliacaoFacilities) {
                    // The questionnaire list is reset so it is read again from the database, then
                    // each questionnaire's item getter is called so greenDAO caches the items that
                    // Gson will serialize.
                    facilities.resetAvaliacaoFacilitiesQuestionarioList();
                    List<AvaliacaoFacilitiesQuestionario> questionarios = facilities.getAvaliacaoFacilitiesQuestionarioList();
                    for (AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario : questionarios) {
                        avaliacaoFacilitiesQuestionario.getAvaliacaoFacilitiesQuestionarioItemList();
                    }
    
                    JSONObject object = new JSONObject(this.gson().toJson(facilities));
                    // The JSON is parsed and turned back to text before the POST, so a
                    // serialization that is not a JSON object throws here.
                    treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_AVALIACAO_FACILITIES.getType()).postHttpObtarix(object.toString());
    
                    if (treatmentObtarix.getMensagem() == null) {
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
                    } else {
    
                        if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
                        } else {
    
                            JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                            boolean status = jsonObject.getBoolean("Sucesso");
                            String mensagem = jsonObject.getString("Mensagem");
                            if (status) {
                                //<editor-fold desc="Update Controlador">
                                Controlador controlador = facilities.getControladorGUID();
                                controlador.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                controlador.update();
                                controlador.refresh();
                                //</editor-fold>
                                //<editor-fold desc="Update Facilities">
                                facilities.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                // With the evaluation in ENVIADO it no longer matches the
                                // FINALIZADO query, so it is not posted again.
                                facilities.update();
                                facilities.refresh();//</editor-fold>
                                treatmentObtarix.setMensagem("Serviço enviado com sucesso");
                                treatmentObtarix.setIsReturn(false);
                            } else {
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                            }
    
                        }
    
                    }
    
                }
    
            } else {
                // An empty query returns an empty message with isReturn true, rather than the text
                // other senders use.
                treatmentObtarix.setMensagem("");
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts each facilities question image in FINALIZADO status and returns the outcome of the
     * last one. After each successful image it also reports progress as a pair of zero-based index
     * and total.
     */
    private TreatmentObtarix envioFacilitiesImagem() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
    
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            List<AvaliacaoFacilitiesQuestionarioImagem> avaliacaoFacilities
                    = daoSession.getAvaliacaoFacilitiesQuestionarioImagemDao().queryBuilder()
                    .where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.Status.eq(EnumStatusAvaliacao.FINALIZADO.getValue()))
                    .list();
    
    
            if (!avaliacaoFacilities.isEmpty()) {
    
                // An index loop is used because the position is needed for the progress pair.
                for (int i = 0; i < avaliacaoFacilities.size(); i++) {
                    AvaliacaoFacilitiesQuestionarioImagem facilities = avaliacaoFacilities.get(i);
    
                    JSONObject object = new JSONObject(this.gson().toJson(facilities));
                    treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_AVALIACAO_FACILITIES_IMAGEM.getType())
                            .postHttpObtarix(object.toString());
    
                    if (treatmentObtarix.getMensagem() == null) {
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
                    } else {
    
                        if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
                        } else {
    
                            JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                            boolean status = jsonObject.getBoolean("Sucesso");
                            String mensagem = jsonObject.getString("Mensagem");
                            if (status) {
                                // Example: with four images, a success on the third reports
                                // progress {2, 4}. A failed image reports nothing, so the values
                                // seen by the observer can skip a step.
                                facilities.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                                facilities.update();
                                facilities.refresh();
                                //<editor-fold desc="Bar Progress">
                                this.onProgressUpdate(new Integer[]{i, avaliacaoFacilities.size()});
                                //</editor-fold>
                                treatmentObtarix.setMensagem("Fotos(s) enviada(s) com sucesso");
                                treatmentObtarix.setIsReturn(false);
                            } else {
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                            }
    
                        }
    
                    }
    
                }
    
    
            } else {
                // As in the facilities sender, an empty query leaves an empty message with
                // isReturn true.
                treatmentObtarix.setMensagem("");
                treatmentObtarix.setIsReturn(true);
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Sends one given facilities evaluation, and only if its status is FINALIZADO; any other
     * status, including null, gives a failure result without a POST. Success and failure are
     * handled as in the no-argument envioFacilities.
     */
    private TreatmentObtarix envioFacilities(AvaliacaoFacilities facilities) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // The null check comes first so a missing status does not throw on equals.
            if (facilities.getStatus() != null && facilities.getStatus().equals(EnumStatusAvaliacao.FINALIZADO.getValue())) {
                facilities.resetAvaliacaoFacilitiesQuestionarioList();
                List<AvaliacaoFacilitiesQuestionario> questionarios = facilities.getAvaliacaoFacilitiesQuestionarioList();
                for (AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario : questionarios) {
                    avaliacaoFacilitiesQuestionario.getAvaliacaoFacilitiesQuestionarioItemList();
                }
    
                JSONObject object = new JSONObject(this.gson().toJson(facilities));
                treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_AVALIACAO_FACILITIES.getType()).postHttpObtarix(object.toString());
    
                if (treatmentObtarix.getMensagem() == null) {
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                } else {
    
                    if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
                    } else {
    
                        JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                        boolean status = jsonObject.getBoolean("Sucesso");
                        String mensagem = jsonObject.getString("Mensagem");
                        if (status) {
                            //<editor-fold desc="Update Controlador">
                            Controlador controlador = facilities.getControladorGUID();
                            controlador.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                            controlador.update();
                            controlador.refresh();
                            //</editor-fold>
                            //<editor-fold desc="Update Facilities">
                            facilities.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                            facilities.update();
                            facilities.refresh();//</editor-fold>
                            treatmentObtarix.setMensagem("Serviço enviado com sucesso");
                            treatmentObtarix.setIsReturn(false);
                        } else {
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(true);
                        }
    
                    }
    
                }
            } else {
                // This result object was never posted, so its mensagem is still unset when it is
                // passed to msgBodyTreatment.
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Walks all performance evaluations and, for each student entry in NAO_ENVIADO, posts the
     * whole parent evaluation. Only that entry is marked ENVIADO on success, so an evaluation with
     * two unsent students is posted twice in one run, once per student.
     */
    private TreatmentObtarix getHttpPostAvaliacaoPerformance() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession instance = ObtarixApplication.getDaoSession();
            // No status filter is applied to the query; filtering happens per student inside the
            // loops.
            List<AvaliacaoPerformance> avaliacaoPerformances = instance.getAvaliacaoPerformanceDao().queryBuilder()
                    .list();
    
            for (AvaliacaoPerformance avaliacaoPerformance : avaliacaoPerformances) {
    
                for (AvaliacaoPerformanceAluno performanceAluno : avaliacaoPerformance.getAvaliacaoPerformanceAlunoList()) {
    
                    // The status is compared with equals, so a student entry whose status is null
                    // throws and ends the run through the outer catch.
                    if (performanceAluno.getStatus().equals(EnumStatusAlteracao.NAO_ENVIADO.getType())) {
    
                        // The reset makes the indicator list be read again; the getter that
                        // follows fills the cache that Gson serializes together with the parent.
                        performanceAluno.resetAvaliacaoPerformanceAlunoIndicadorList();
                        performanceAluno.getAvaliacaoPerformanceAlunoIndicadorList();
    
    
                        HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_AVALIACAO_PERFORMANCE.getType());
                        JSONObject object = new JSONObject(this.gson().toJson(avaliacaoPerformance));
                        treatmentObtarix = httpObtarix.postHttpObtarix(object.toString());
    
                        // There is no separate null check on the reply here; isJSONValid alone
                        // decides between parsing the reply and the failure branch.
                        if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                            JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                            Boolean sucesso = jsonObject.getBoolean("Sucesso");
                            String mensagem = jsonObject.getString("Mensagem");
    
                            if (sucesso) {
    
                                performanceAluno.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                performanceAluno.update();
                                performanceAluno.refresh();
    
                                // The object is cleared on every outcome, so this sender never
                                // returns an entity.
                                treatmentObtarix.setObject(null);
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(false);
                            } else {
                                treatmentObtarix.setObject(null);
                                treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                                treatmentObtarix.setIsReturn(true);
                            }
    
                        } else {
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                            treatmentObtarix.setIsReturn(true);
                        }
                    }
    
    
                }
    
    
            }
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts every attendance call whose IsEnviado flag is false, together with its student list,
     * and sets the flag to true on success. The single result returned reflects the last call
     * posted.
     */
    private TreatmentObtarix getHttpPostChamada() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
    
            DaoSession instance = ObtarixApplication.getDaoSession();
            List<Chamada> chamadas = instance.getChamadaDao().queryBuilder()
                    .where(ChamadaDao.Properties.IsEnviado.eq(EnumTrueFalse.FALSE.isValue()))
                    .list();
    
            for (Chamada chamada : chamadas) {
    
                // Resetting and then reading the student list makes Gson serialize the students as
                // they are stored now.
                chamada.resetChamadaAlunoList();
                chamada.getChamadaAlunoList();
    
    
                HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_CHAMADA.getType());
                JSONObject object = new JSONObject(this.gson().toJson(chamada));
                treatmentObtarix = httpObtarix.postHttpObtarix(object.toString());
    
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                    Boolean sucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
    
                    if (sucesso) {
    
                        // Setting IsEnviado removes the call from the query above, so it is not
                        // posted again; a rejected call keeps the flag false and is retried next
                        // run.
                        chamada.setIsEnviado(true);
                        chamada.update();
                        chamada.refresh();
    
    
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        // On rejection the server's Mensagem is passed through isEmptyMsg to build
                        // the text shown.
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                        treatmentObtarix.setIsReturn(true);
                    }
    
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                    treatmentObtarix.setIsReturn(true);
                }
    
    
            }
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Finds feature checks with a recorded check-in or check-out that is not yet confirmed, posts
     * each one, and sets the matching confirmation flags on success. Records with nothing pending
     * get no POST and leave the result unchanged.
     */
    private TreatmentObtarix getHttpPostCheckFuncionalidade() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        DaoSession daoSession;
        try {
            daoSession = ObtarixApplication.getDaoSession();
            List<CheckFuncionalidade> funcionalidades = daoSession.getCheckFuncionalidadeDao().queryBuilder().list();
    
            for (CheckFuncionalidade funcionalidade : funcionalidades) {
                // A side counts as pending when its text is non-null and non-empty and its flag is
                // present and false. Example: check-in text set with isCheckIn false and empty
                // check-out text gives checkIn true and checkOut false, so the record is posted; a
                // null flag never makes a side pending.
                boolean checkIn = false, checkOut = false;
                if (funcionalidade.getCheckIn() != null && !funcionalidade.getCheckIn().equals("")
                        && funcionalidade.getIsCheckIn() != null && !funcionalidade.getIsCheckIn()) {
                    checkIn = true;
                }
                if (funcionalidade.getCheckOut() != null && !funcionalidade.getCheckOut().equals("")
                        && funcionalidade.getIsCheckOut() != null && !funcionalidade.getIsCheckOut()) {
                    checkOut = true;
                }
                if (checkIn || checkOut) {
                    JSONObject object = new JSONObject(this.gson().toJson(funcionalidade));
                    HttpObtarix obtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_UPDATE_CHECK_FUNCIONALIDADE.getType());
                    treatmentObtarix = obtarix.postHttpObtarix(object.toString());
    
                    if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
    
                        JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                        Boolean sucesso = jsonObject.getBoolean("Sucesso");
                        String mensagem = jsonObject.getString("Mensagem");
    
                        if (sucesso) {
                            // On success each side that has text gets its flag set, even a side
                            // that was already confirmed. Example: a record posted only for its
                            // check-out also has isCheckIn written true again, so update and
                            // refresh can run twice for one record.
                            if (funcionalidade.getCheckIn() != null && !funcionalidade.getCheckIn().equals("")) {
                                funcionalidade.setIsCheckIn(true);
                                funcionalidade.update();
                                funcionalidade.refresh();
                            }
                            if (funcionalidade.getCheckOut() != null && !funcionalidade.getCheckOut().equals("")) {
                                funcionalidade.setIsCheckOut(true);
                                funcionalidade.update();
                                funcionalidade.refresh();
                            }
    
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(false);
                        } else {
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                            treatmentObtarix.setIsReturn(true);
                        }
    
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                        treatmentObtarix.setIsReturn(true);
                    }
                }
            }
    
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Collects tracker points of check-in and check-out type that are in FALHA_NO_ENVIO status and
     * wraps each one as a PostIService for the location endpoint, without posting anything. The
     * descriptor list is returned as the result object.
     */
    private TreatmentObtarix envioPingCheckInOut() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // The status and both types go to Tracker's own query; the loop below checks the
            // status once more per tracker.
            List<Tracker> trackers = Tracker.getStatusTrackerTipo(EnumStatusEnvio.FALHA_NO_ENVIO.getBlinkStatus(),
                    EnumTipoLocalizacao.CHECK_IN.getType(), EnumTipoLocalizacao.CHECK_OUT.getType());
    
            List<PostIService> services = new ArrayList<>();
    
            for (Tracker tracker : trackers) {
                if (tracker.getStatus().equals(EnumStatusEnvio.FALHA_NO_ENVIO.getBlinkStatus())) {
    
                    // A plain new Gson() serializes every non-transient field, not only the
                    // @Expose ones that gson() writes.
                    String json = new Gson().toJson(tracker);
                    PostIService postService = new PostIService();
                    postService.setUrl(EnumFixedURLMethods.HTTP_POST_API_LOCALIZACAO_USUARIO.getType());
                    postService.setJson(json);
                    // Each descriptor carries the tracker's id and class name next to the JSON,
                    // which identifies the row it came from.
                    postService.setId(tracker.getId());
                    postService.setClassName(tracker.getClass().getName());
                    services.add(postService);
                    treatmentObtarix.setIsReturn(false);
                    treatmentObtarix.setObject(services);
                    treatmentObtarix.setMensagem("Processo de envio em Segundo Plano!");
                } else {
                    // A tracker with another status sets isReturn true, and a later matching
                    // tracker sets it back to false, so the last tracker in the list decides the
                    // flag. With no trackers the initial result is returned with nothing set.
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setObject(services);
                    treatmentObtarix.setMensagem("Processo de envio em Segundo Plano - " + tracker.getStatus());
                }
    
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Builds location-post descriptors for the trackers returned by getTrackerStatusNoRepeat, but
     * only when PostIntentService is not already running. While it runs, an empty descriptor list
     * comes back with isReturn false, so no second batch is produced.
     */
    private TreatmentObtarix envioPing() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            List<Tracker> trackers = Tracker.getTrackerStatusNoRepeat(EnumStatusEnvio.FALHA_NO_ENVIO.getBlinkStatus(), EnumStatusEnvio.DEFAULT.getBlinkStatus());
    
            List<PostIService> services = new ArrayList<>();
    
    
                // With an empty tracker list and no running service, nothing is set and the
                // initial result object is returned.
                if (!isServiceRunning(PostIntentService.class)) {
                    for (Tracker tracker : trackers) {
    
                        String json = new Gson().toJson(tracker);
                        PostIService postService = new PostIService();
                        postService.setUrl(EnumFixedURLMethods.HTTP_POST_API_LOCALIZACAO_USUARIO.getType());
                        postService.setJson(json);
                        postService.setId(tracker.getId());
                        postService.setClassName(tracker.getClass().getName());
                        services.add(postService);
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setObject(services);
                        treatmentObtarix.setMensagem("Processo de envio em Segundo Plano!");
    
                    }
                } else {
                    // The empty services list is still set as the object, so callers always find a
                    // list here rather than null.
                    treatmentObtarix.setIsReturn(false);
                    treatmentObtarix.setObject(services);
                    treatmentObtarix.setMensagem("Processo de envio em Segundo Plano! - Service Running");
                }
            // The count is logged whether or not descriptors were built.
            Log.i("EnvioTask", "Tracker >> " + trackers.size());
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
    
    /**
     * Returns true when any running service's component class name equals the given class's name.
     * Integer.MAX_VALUE asks for the whole list. On current Android versions getRunningServices
     * reports only the calling app's own services, which covers PostIntentService.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) this.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Posts one mood entry given by the caller. On success the GUID, company, user and description
     * are cleared and the status becomes RECEBIDO; every failure path sets NAO_ENVIADO.
     */
    private TreatmentObtarix envioHumor(Humor humor) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            JSONObject object = new JSONObject(this.gson().toJson(humor));
            treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_HUMOR.getType()).postHttpObtarix(object.toString());
    
            // A missing reply still writes NAO_ENVIADO to the row, so the entry stays pending for
            // a later send.
            if (treatmentObtarix.getMensagem() == null) {
                humor.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                humor.update();
                humor.refresh();
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                treatmentObtarix.setIsReturn(true);
            } else {
    
                if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    humor.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                    humor.update();
                    humor.refresh();
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                } else {
    
                    JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                    Boolean status = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (status) {
                        // The cleared fields are written back by the update below, so after a
                        // success the row keeps only the fields not nulled here.
                        humor.setGUID(null);
                        humor.setIdEmpresa(null);
                        humor.setIdUsuario(null);
                        humor.setStatus(EnumStatusAlteracao.RECEBIDO.getType());
                        humor.setDescricao(null);
                        humor.update();
                        humor.refresh();
                        treatmentObtarix.setMensagem("Atendimento enviado com sucesso!");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        humor.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                        humor.update();
                        humor.refresh();
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
    
                }
    
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts every travel approval in ALTERADO or NAO_ENVIADO status and sets each to ENVIADO on
     * success or NAO_ENVIADO on any failure. An ALTERADO approval that fails once is therefore
     * NAO_ENVIADO afterwards, which still matches the next run's query.
     */
    private TreatmentObtarix envioDeslocamentoAprovacoes() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
    
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            List<DeslocamentoAprovacao> aprovacao = daoSession.getDeslocamentoAprovacaoDao().queryBuilder()
                    .where(DeslocamentoAprovacaoDao.Properties.Status.in(
                            EnumStatusAlteracao.ALTERADO.getType(),
                            EnumStatusAlteracao.NAO_ENVIADO.getType()
                    )).list();
    
            // The returned result describes only the last approval handled; earlier outcomes are
            // replaced as the loop goes on.
            if (!aprovacao.isEmpty()) {
    
                for (DeslocamentoAprovacao deslocamentoAprovacao : aprovacao) {
    
                    JSONObject object = new JSONObject(this.gson().toJson(deslocamentoAprovacao));
    
                    treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_DESLOCAMENTO_APROVACAO.getType())
                            .postHttpObtarix(object.toString());
    
                    if (treatmentObtarix.getMensagem() == null) {
    
                        deslocamentoAprovacao.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                        deslocamentoAprovacao.update();
                        deslocamentoAprovacao.refresh();
    
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
                    } else {
    
                        if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
    
                            deslocamentoAprovacao.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                            deslocamentoAprovacao.update();
                            deslocamentoAprovacao.refresh();
    
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
    
                        } else {
    
                            JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                            Boolean status = jsonObject.getBoolean("Sucesso");
                            String mensagem = jsonObject.getString("Mensagem");
                            if (status) {
    
                                deslocamentoAprovacao.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                deslocamentoAprovacao.update();
                                deslocamentoAprovacao.refresh();
    
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(false);
                            } else {
                                deslocamentoAprovacao.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                                deslocamentoAprovacao.update();
                                deslocamentoAprovacao.refresh();
    
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                            }
    
                        }
    
                    }
    
                    // The object is cleared after every approval, so the returned result never
                    // carries an entity.
                    treatmentObtarix.setObject(null);
                }
    
            } else {
                treatmentObtarix.setMensagem("Não há Imagens do processo");
                treatmentObtarix.setIsReturn(true);
                treatmentObtarix.setObject(null);
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts one approval given by the caller with the same reply handling as the batch sender, and
     * with its own success text.
     */
    private TreatmentObtarix envioDeslocamentoAprovacao(DeslocamentoAprovacao deslocamentoAprovacao) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            JSONObject object = new JSONObject(this.gson().toJson(deslocamentoAprovacao));
    
            treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_DESLOCAMENTO_APROVACAO.getType()).postHttpObtarix(object.toString());
    
            // Every failure path writes NAO_ENVIADO, so an approval that was ALTERADO before the
            // send ends up as NAO_ENVIADO.
            if (treatmentObtarix.getMensagem() == null) {
    
                deslocamentoAprovacao.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                deslocamentoAprovacao.update();
                deslocamentoAprovacao.refresh();
    
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                treatmentObtarix.setIsReturn(true);
            } else {
    
                if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
    
                    deslocamentoAprovacao.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                    deslocamentoAprovacao.update();
                    deslocamentoAprovacao.refresh();
    
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
    
                } else {
    
                    JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                    boolean status = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (status) {
    
                        deslocamentoAprovacao.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                        deslocamentoAprovacao.update();
                        deslocamentoAprovacao.refresh();
    
                        treatmentObtarix.setMensagem("Deslocamento Aprovação enviado com sucesso!");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        deslocamentoAprovacao.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                        deslocamentoAprovacao.update();
                        deslocamentoAprovacao.refresh();
    
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
    
                }
    
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts one service record with its details. Success sets ENVIADO and every failure, including
     * a missing reply, sets NAO_ENVIADO.
     */
    private TreatmentObtarix envioAtendimento(Atendimento atendimento) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // The detail list is reset and read so Gson serializes the details as stored now, not
            // a list cached earlier.
            atendimento.resetAtendimentoDetalheList();
            atendimento.getAtendimentoDetalheList();
    
            JSONObject object = new JSONObject(this.gson().toJson(atendimento));
            treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_ATENDIMENTO.getType()).postHttpObtarix(object.toString());
    
            if (treatmentObtarix.getMensagem() == null) {
                atendimento.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                atendimento.update();
                atendimento.refresh();
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                treatmentObtarix.setIsReturn(true);
            } else {
    
                if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    atendimento.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                    atendimento.update();
                    atendimento.refresh();
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                } else {
    
                    JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                    Boolean status = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    // status is a Boolean unboxed here; getBoolean never yields null, so this
                    // cannot throw on unboxing.
                    if (status) {
                        atendimento.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                        atendimento.update();
                        atendimento.refresh();
                        treatmentObtarix.setMensagem("Atendimento enviado com sucesso!");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        atendimento.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                        atendimento.update();
                        atendimento.refresh();
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
    
                }
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Prepares PostIService descriptors for activity images in ALTERADO or NAO_ENVIADO status
     * instead of posting them. The serialized image goes into a JsonId row keyed by the image id
     * and class name, while the descriptor's json field holds only the text JSON.
     */
    private TreatmentObtarix envioImagensProcessos() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            List<AtividadeImagem> atividadeImagems =
                    daoSession.getAtividadeImagemDao().queryBuilder().where(AtividadeImagemDao.Properties.Status.in(
                            EnumStatusAlteracao.ALTERADO.getType(),
                            EnumStatusAlteracao.NAO_ENVIADO.getType()
                    )).list();
    
            // With no images, the result is a failure with a null object, so the caller gets no
            // descriptor list.
            if (!atividadeImagems.isEmpty()) {
                List<PostIService> services = new ArrayList<>();
                for (int i = 0; i < atividadeImagems.size(); i++) {
                    AtividadeImagem imagem = atividadeImagems.get(i);
    
                    if (imagem.getStatus() == null || imagem.getStatus().equals(EnumStatusAlteracao.ENVIADO.getType())) {
                        //<editor-fold desc="Message">
                        treatmentObtarix.setMensagem("Item já enviado.");
                        treatmentObtarix.setIsReturn(true);
                        EnumStatusEnvio.DADOS_ENVIADO.setDescricao(treatmentObtarix.getMensagem());
                        this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.ATIVIDADE_IMAGEM.getValue()});
                        //</editor-fold>
    
                    } else {
    
                        // Progress is reported with the ATIVIDADE_IMAGEM type value before each
                        // image is serialized.
                        this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.ATIVIDADE_IMAGEM.getValue()});
    
                        String json = this.gson().toJson(imagem);
    
                        PostIService postService = new PostIService();
                        postService.setUrl(EnumFixedURLMethods.HTTP_POST_INSERT_ATIVIDADE_IMAGEM.getType());
                        postService.setJson("JSON");
                        postService.setId(imagem.getId());
                        postService.setClassName(imagem.getClass().getName());
    
                        // When getJsonId() gives back a row, that row is updated with the current
                        // JSON; when it gives null, a new row is inserted with the id, class name
                        // and JSON.
                        JsonId jsonId = postService.getJsonId();
                        if (jsonId == null) {
                            jsonId = new JsonId();
                            jsonId.setIdJson(imagem.getId());
                            jsonId.setClassName(imagem.getClass().getName());
                            jsonId.setJson(json);
                            jsonId.insert();
                        } else {
                            jsonId.setIdJson(imagem.getId());
                            jsonId.setClassName(imagem.getClass().getName());
                            jsonId.setJson(json);
                            jsonId.update();
                        }
    
                        // services is one list shared by every iteration and set as the result
                        // object, so the object holds every descriptor built so far.
                        services.add(postService);
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setObject(services);
                        treatmentObtarix.setMensagem("Processo de envio em Segundo Plano!");
    
                    }
    
    
                }
            } else {
                treatmentObtarix.setMensagem("Não há Imagens do processo");
                treatmentObtarix.setIsReturn(true);
                treatmentObtarix.setObject(null);
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Prepares background-post descriptors for every process in FINALIZADO or NAO_ENVIADO status,
     * storing each serialized process with its activities, questionnaires and items in a JsonId
     * row. Nothing is posted and no process status is changed here.
     */
    private TreatmentObtarix envioProcessos() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
    
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            List<Processo> processos = daoSession.getProcessoDao().queryBuilder().where(ProcessoDao.Properties.Status.in(
                    EnumStatusEnvioProcessoAtividade.FINALIZADO.getType(),
                    EnumStatusEnvioProcessoAtividade.NAO_ENVIADO.getType()
            )).list();
    
            if (!processos.isEmpty()) {
                List<PostIService> services = new ArrayList<>();
                for (Processo processo : processos) {
                    //<editor-fold desc="Initializing of services, which checks if there is data for the service">
                    if (processo.getStatus() == null || !(processo.getStatus().equals(EnumStatusEnvioProcessoAtividade.FINALIZADO.getType())
                            || processo.getStatus().equals(EnumStatusEnvioProcessoAtividade.NAO_ENVIADO.getType()
                    ))) {
                        //<editor-fold desc="Message">
                        treatmentObtarix.setMensagem("Item já enviado.");
                        treatmentObtarix.setIsReturn(true);
                        EnumStatusEnvio.DADOS_ENVIADO.setDescricao(treatmentObtarix.getMensagem());
                        this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.ATIVIDADE_IMAGEM.getValue()});
                        //</editor-fold>
    
                    } else {
    
    
                        // Each level is reset before it is read, so the JSON reflects the database
                        // now and not lists cached on these entities earlier.
                        processo.resetProcessoAtividadeList();
                        for (ProcessoAtividade atividade : processo.getProcessoAtividadeList()) {
                            atividade.resetProcessoAtividadeQuestionarioList();
                            for (ProcessoAtividadeQuestionario questionario : atividade.getProcessoAtividadeQuestionarioList()) {
                                questionario.resetProcessoAtividadeQuestionarioItemList();
                                questionario.getProcessoAtividadeQuestionarioItemList();
                            }
                        }
    
    
                        // The full tree is serialized before the descriptor is built, and only
                        // @Expose fields are written.
                        String json = this.gson().toJson(processo);
    
                        PostIService postService = new PostIService();
                        postService.setUrl(EnumFixedURLMethods.HTTP_POST_INSERT_PROCESSO.getType());
                        postService.setJson("JSON");
                        postService.setId(processo.getId());
                        postService.setClassName(processo.getClass().getName());
    
                        // As with activity images, an existing JsonId row is updated and a missing
                        // one inserted.
                        JsonId jsonId = postService.getJsonId();
                        if (jsonId == null) {
                            jsonId = new JsonId();
                            jsonId.setIdJson(processo.getId());
                            jsonId.setClassName(processo.getClass().getName());
                            jsonId.setJson(json);
                            jsonId.insert();
                        } else {
                            jsonId.setIdJson(processo.getId());
                            jsonId.setClassName(processo.getClass().getName());
                            jsonId.setJson(json);
                            jsonId.update();
                        }
    
                        services.add(postService);
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setObject(services);
                        treatmentObtarix.setMensagem("Processo de envio em Segundo Plano!");
    
                    }
                    //</editor-fold>
    
                }
            } else {
                // An empty query returns a failure with a null object, so no descriptor list
                // reaches the caller.
                treatmentObtarix.setMensagem("Não há Processo");
                treatmentObtarix.setIsReturn(true);
                treatmentObtarix.setObject(null);
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
    
        return treatmentObtarix;
    }

    /**
     * Posts one given process with its activity tree and waits for the reply, unlike
     * envioProcessos. On success the process is marked ENVIADO and returned as the result object;
     * on any failure it is set to NAO_ENVIADO.
     */
    private TreatmentObtarix envioProcesso(Processo processo) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
    
        try {
    
            // The activity and questionnaire lists are reset and read before serialization so that
            // Gson finds them cached on the entities.
            processo.resetProcessoAtividadeList();
            for (ProcessoAtividade atividade : processo.getProcessoAtividadeGUIDList()) {
                atividade.resetProcessoAtividadeQuestionarioList();
                for (ProcessoAtividadeQuestionario questionario : atividade.getProcessoAtividadeQuestionarioControladorList()) {
                    questionario.resetProcessoAtividadeQuestionarioItemList();
                    questionario.getProcessoAtividadeQuestionarioItemList();
                }
            }
    
    
            JSONObject object = new JSONObject(this.gson().toJson(processo));
            HttpObtarix obtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_PROCESSO.getType());
            // timeoutPOST is set before the POST; other senders here pass 10, 30 or 60 to the same
            // call.
            obtarix.timeoutPOST(60);
            treatmentObtarix = obtarix.postHttpObtarix(object.toString());
    
    
            if (treatmentObtarix.getMensagem() == null) {
                processo.setStatus(EnumStatusEnvioProcessoAtividade.NAO_ENVIADO.getType());
    
                // A DaoException from update or refresh is caught and dropped, so a process that
                // cannot be written back still produces the failure result below.
                try {
                    processo.update();
                    processo.refresh();
                } catch (DaoException e) {
                }
    
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                treatmentObtarix.setIsReturn(true);
            } else {
    
                if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    processo.setStatus(EnumStatusEnvioProcessoAtividade.NAO_ENVIADO.getType());
    
                    try {
                        processo.update();
                        processo.refresh();
                    } catch (DaoException e) {
                    }
    
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
    
                    // The log line records the process detail and the JSON that was not accepted.
                    Log.i(TAG, "Json Single não enviado --->> " + processo.getDetalheProcesso() + " ---> " + object.toString());
    
                } else {
    
                    JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                    boolean status = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    // On success the process is written as ENVIADO; its row stays in the database
                    // unless deleteStatus is called below.
                    if (status) {
                        processo.setStatus(EnumStatusEnvioProcessoAtividade.ENVIADO.getType());
                        try {
                            processo.update();
                            processo.refresh();
                            // A process without an IdProcesso gets deleteStatus() right after
                            // being marked sent.
                            if (processo.getIdProcesso() == null) {
                                processo.deleteStatus();
                            }
                        } catch (DaoException e) {
    
                        }
                        //<editor-fold desc="Message">
                        treatmentObtarix.setObject(processo);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                        //</editor-fold>
    
                        Log.i(TAG, "Json Single enviado --->> " + processo.getDetalheProcesso() + " ---> " + object.toString());
    
                    } else {
                        // A rejected process returns to NAO_ENVIADO, which envioProcessos selects
                        // again on a later run.
                        processo.setStatus(EnumStatusEnvioProcessoAtividade.NAO_ENVIADO.getType());
    
                        try {
                            processo.update();
                            processo.refresh();
                        } catch (DaoException e) {
    
                        }
    
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
    
    
                    }
    
                }
    
    
            }
    
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
    
        return treatmentObtarix;
    }

    /**
     * Posts each call history entry in NAO_ENVIADO and marks it ENVIADO on success. Failures keep
     * or reset NAO_ENVIADO, and the single result returned describes the last entry.
     */
    private TreatmentObtarix envioHistoricoLigacao() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            List<HistoricoChamada> historicoChamadas =
                    HistoricoChamada.getStatusH(EnumStatusAlteracao.NAO_ENVIADO.getType());
    
            if (!historicoChamadas.isEmpty()) {
                for (HistoricoChamada historicoChamada : historicoChamadas) {
                    JSONObject json = new JSONObject(this.gson().toJson(historicoChamada));
    
                    treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_HISTORICO_CHAMADAS.getType()).postHttpObtarix(json.toString());
    
                    // A missing reply changes no status, since the entry is already NAO_ENVIADO
                    // from the query.
                    if (treatmentObtarix.getMensagem() == null) {
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
                    } else {
    
                        if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                            historicoChamada.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                            historicoChamada.update();
                            historicoChamada.refresh();
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
                        } else {
    
                            JSONObject object = new JSONObject(treatmentObtarix.getMensagem());
                            boolean status = object.getBoolean("Sucesso");
                            String mensagem = object.getString("Mensagem");
                            if (status) {
                                historicoChamada.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                historicoChamada.update();
                                historicoChamada.refresh();
                                treatmentObtarix.setMensagem("Histórico enviado com sucesso");
                                treatmentObtarix.setIsReturn(false);
                            } else {
                                historicoChamada.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                                historicoChamada.update();
                                historicoChamada.refresh();
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                            }
    
                        }
    
                    }
    
    
                }
    
    
    
            } else {
                treatmentObtarix.setMensagem("Não há Histórico");
                treatmentObtarix.setIsReturn(true);
    
            }
            // The object is cleared for every outcome except an exception.
            treatmentObtarix.setObject(null);
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts each sync record in NAO_ENVIADO, marking it ENVIADO on success and NAO_ENVIADO on a
     * non-JSON or rejected reply. Whatever the per-record outcomes, the method ends by setting
     * isReturn true, the type's name as mensagem and the type as object, so the caller gets back
     * the type it asked for; only an exception changes that.
     */
    private TreatmentObtarix envioSincronismo(EnumTipoSincronismo tipoSincronismo) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
    
        try {
            List<Sincronismo> sincronismos = Sincronismo.getStaus(EnumStatusAlteracao.NAO_ENVIADO.getType());
            if (!sincronismos.isEmpty()) {
                for (Sincronismo sincronismo : sincronismos) {
                    JSONObject json = new JSONObject(this.gson().toJson(sincronismo));
                    treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_SINCRONISMO.getType()).postHttpObtarix(json.toString());
    
                    // A missing reply leaves the record in NAO_ENVIADO for the next run.
                    if (treatmentObtarix.getMensagem() == null) {
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
                    } else {
    
                        if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                            sincronismo.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                            sincronismo.update();
                            sincronismo.refresh();
    
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
    
                        } else {
    
                            JSONObject object = new JSONObject(treatmentObtarix.getMensagem());
                            boolean status = object.getBoolean("Sucesso");
                            String mensagem = object.getString("Mensagem");
                            if (status) {
                                sincronismo.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                sincronismo.update();
                                sincronismo.refresh();
                                treatmentObtarix.setMensagem("Sincronismo enviado com sucesso");
                                treatmentObtarix.setIsReturn(false);
                            } else {
                                sincronismo.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                                sincronismo.update();
                                sincronismo.refresh();
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                            }
    
                        }
    
                    }
    
                }
            } else {
                treatmentObtarix.setMensagem("Não há Sincronismo");
                treatmentObtarix.setIsReturn(true);
            }
    
            // These three lines replace any result set in the loop or in the empty branch.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(tipoSincronismo.name());
            treatmentObtarix.setObject(tipoSincronismo);
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
    
        return treatmentObtarix;
    }

    /**
     * Posts agenda justification images in NAO_ENVIADO; job 123 runs it right after
     * envioAgendaJustificativa. The query runs before the try, so an exception from it is not
     * turned into a result here.
     */
    private TreatmentObtarix envioAgendaJustificativaImagem() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        List<AgendaJustificativaImagem> imagens =
                AgendaJustificativaImagem.getByIdStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
        try {
    
            if (!imagens.isEmpty()) {
    
                for (AgendaJustificativaImagem imagem : imagens) {
    
                    // Records with a null status or already ENVIADO are skipped without any result
                    // being set.
                    if (imagem.getStatus() != null && !imagem.getStatus().equals(EnumStatusAlteracao.ENVIADO.getType())) {
    
                        JSONObject object = new JSONObject(this.gson().toJson(imagem));
    
                        treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_AGENDA_JUSTIFICATIVA_IMAGEM.getType())
                                .postHttpObtarix(object.toString());
    
                        if (treatmentObtarix.getMensagem() == null) {
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
                        } else {
    
                            if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                                imagem.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                                imagem.update();
                                imagem.refresh();
                                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                                treatmentObtarix.setIsReturn(true);
                            } else {
    
                                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                                boolean status = jsonObject.getBoolean("Sucesso");
                                String mensagem = jsonObject.getString("Mensagem");
                                if (status) {
    
                                    // Success writes ENVIADO, so the image no longer matches the
                                    // NAO_ENVIADO query.
                                    imagem.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                    imagem.update();
                                    imagem.refresh();
    
                                    treatmentObtarix.setMensagem("Item enviado com sucesso");
                                    treatmentObtarix.setIsReturn(false);
                                } else {
                                    imagem.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                                    imagem.update();
                                    imagem.refresh();
                                    treatmentObtarix.setMensagem(mensagem);
                                    treatmentObtarix.setIsReturn(true);
                                }
    
                            }
    
                        }
                    }
    
                }
    
            } else {
                treatmentObtarix.setMensagem("Não há item para envio");
                treatmentObtarix.setIsReturn(true);
    
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
    
        return treatmentObtarix;
    }

    /**
     * Posts route justifications in NAO_ENVIADO with the same flow as the agenda sender: success
     * writes ENVIADO, and non-JSON or rejected replies write NAO_ENVIADO. As there, the query runs
     * before the try.
     */
    private TreatmentObtarix envioRotaJustificativa() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        List<RotaJustificativa> justificativas = RotaJustificativa.getByIdStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
        try {
    
            if (!justificativas.isEmpty()) {
    
                for (RotaJustificativa justificativa : justificativas) {
    
                    // A null status or one already ENVIADO skips the record without setting any
                    // result.
                    if (justificativa.getStatus() != null && !justificativa.getStatus().equals(EnumStatusAlteracao.ENVIADO.getType())) {
    
                        JSONObject object = new JSONObject(this.gson().toJson(justificativa));
    
                        treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_ROTA_JUSTIFICATIVA.getType()).postHttpObtarix(object.toString());
    
                        if (treatmentObtarix.getMensagem() == null) {
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
                        } else {
    
                            if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                                justificativa.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                                justificativa.update();
                                justificativa.refresh();
                                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                                treatmentObtarix.setIsReturn(true);
                            } else {
    
                                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                                boolean status = jsonObject.getBoolean("Sucesso");
                                String mensagem = jsonObject.getString("Mensagem");
                                if (status) {
    
                                    justificativa.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                    justificativa.update();
                                    justificativa.refresh();
    
                                    // The fixed success text replaces the server's Mensagem for
                                    // accepted records.
                                    treatmentObtarix.setMensagem("Item enviado com sucesso");
                                    treatmentObtarix.setIsReturn(false);
                                } else {
                                    justificativa.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                                    justificativa.update();
                                    justificativa.refresh();
                                    treatmentObtarix.setMensagem(mensagem);
                                    treatmentObtarix.setIsReturn(true);
                                }
    
                            }
    
                        }
                    }
    
                }
    
            } else {
                treatmentObtarix.setMensagem("Não há item para envio");
                treatmentObtarix.setIsReturn(true);
    
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
    
        return treatmentObtarix;
    }

    /**
     * Posts agenda justifications found in NAO_ENVIADO and, unlike envioAgendaJustificativaList,
     * writes the new status back on each record. The single result describes the last record
     * handled.
     */
    private TreatmentObtarix envioAgendaJustificativa() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        List<AgendaJustificativa> agendas = AgendaJustificativa.getByIdStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
        try {
    
            if (!agendas.isEmpty()) {
    
                for (AgendaJustificativa agenda : agendas) {
    
                    // Only records with a non-null status other than ENVIADO are posted; the rest
                    // are skipped silently.
                    if (agenda.getStatus() != null && !agenda.getStatus().equals(EnumStatusAlteracao.ENVIADO.getType())) {
    
                        JSONObject object = new JSONObject(this.gson().toJson(agenda));
    
                        treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_AGENDA_JUSTIFICATIVA.getType()).postHttpObtarix(object.toString());
    
                        if (treatmentObtarix.getMensagem() == null) {
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
                        } else {
    
                            if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                                agenda.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                                agenda.update();
                                agenda.refresh();
                                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                                treatmentObtarix.setIsReturn(true);
                            } else {
    
                                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                                boolean status = jsonObject.getBoolean("Sucesso");
                                String mensagem = jsonObject.getString("Mensagem");
                                if (status) {
    
                                    // The status change to ENVIADO keeps the record out of the
                                    // next NAO_ENVIADO query.
                                    agenda.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                    agenda.update();
                                    agenda.refresh();
                                    treatmentObtarix.setMensagem("Justificativa enviado com sucesso.");
                                    treatmentObtarix.setIsReturn(false);
                                } else {
                                    agenda.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                                    agenda.update();
                                    agenda.refresh();
                                    treatmentObtarix.setMensagem(mensagem);
                                    treatmentObtarix.setIsReturn(true);
                                }
    
                            }
    
                        }
                    }
    
                }
    
            } else {
                treatmentObtarix.setMensagem("Não há item para envio");
                treatmentObtarix.setIsReturn(true);
    
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
    
        return treatmentObtarix;
    }

    /**
     * Posts every order in NAO_ENVIADO or FINALIZADO and, on success, deletes the order and its
     * stock, item and edited price data locally. A non-JSON or rejected reply sets the send status
     * to NAO_ENVIADO and keeps the order.
     */
    private TreatmentObtarix envioPedidos() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        List<Pedido> pedidos = Pedido.getByStatusPedidos(new EnumStatusEnvioPedido[]{EnumStatusEnvioPedido.NAO_ENVIADO, EnumStatusEnvioPedido.FINALIZADO});
        try {
            if (!pedidos.isEmpty()) {
    
                for (Pedido pedido : pedidos) {
                    // Each item's discount list and the order's stock list are read so greenDAO
                    // caches them for Gson.
                    for (PedidoItemRequisicao requisicao : pedido.getPedidoItemRequisicaoList()) {
                        requisicao.getPedidoItemDescontoRequisicaoList();
                    }
                    pedido.getPedidoEstoqueRequisicaoList();
                    JSONObject json = new JSONObject(this.gson().toJson(pedido));
    
                    HttpObtarix obtarix;
                    // Orders whose type status is REPROVADO or EM_CARTEIRA go to the update
                    // endpoint and all others to insert. A null IdTipoStatusPedido throws on
                    // equals and ends the run through the catch.
                    if (pedido.getIdTipoStatusPedido().equals(EnumTipoStatusPedido.REPROVADO.getType()) || pedido.getIdTipoStatusPedido().equals(EnumTipoStatusPedido.EM_CARTEIRA.getType())) {
                        obtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_UPDATE_PEDIDO.getType());
                    } else {
                        obtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_PEDIDO.getType());
                    }
    
    
                    // The order POST gets the same timeout value used for single process and
                    // evaluation sends.
                    obtarix.timeoutPOST(60);
                    treatmentObtarix = obtarix.postHttpObtarix(json.toString());
    
    
    
                    // A missing reply leaves the stored send status unchanged, unlike the non-JSON
                    // and rejected cases below.
                    if (treatmentObtarix.getMensagem() == null) {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
    
                    } else {
    
                        if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
    
                            pedido.setStatusEnvio(EnumStatusEnvioPedido.NAO_ENVIADO.getType());
                            pedido.update();
                            pedido.refresh();
    
                        } else {
                            JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                            boolean status = jsonObject.getBoolean("Sucesso");
                            String mensagem = jsonObject.getString("Mensagem");
                            if (status) {
                                // The status is written as ENVIADO first; the deletes follow,
                                // children before the order itself. The deleted entity is still
                                // returned as the result object.
                                pedido.setStatusEnvio(EnumStatusEnvioPedido.ENVIADO.getType());
                                pedido.update();
                                pedido.refresh();
    
                                pedido.deleteEstoque();
                                pedido.deleteItem();
                                pedido.deletePrecoEditado();
                                pedido.delete();
                                treatmentObtarix.setObject(pedido);
                                treatmentObtarix.setMensagem("Enviado");
                                treatmentObtarix.setIsReturn(false);
    
                            } else {
                                pedido.setStatusEnvio(EnumStatusEnvioPedido.NAO_ENVIADO.getType());
                                pedido.update();
                                pedido.refresh();
                                treatmentObtarix.setObject(null);
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                            }
                        }
    
                    }
                }
    
            } else {
                // An empty query gives a failure with this message and no object.
                treatmentObtarix.setMensagem("Não há dados para envio Pedido");
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts each logistics record in NAO_ENVIADO together with its items. Success writes the sent
     * status and a non-JSON or rejected reply the not-sent status; a missing reply changes
     * nothing.
     */
    private TreatmentObtarix envioLogistica() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        List<Logistica> logisticas = Logistica.getByIdStatus(EnumStatusLogistica.NAO_ENVIADO.getType());
        try {
    
            if (!logisticas.isEmpty()) {
    
                for (Logistica logistica : logisticas) {
    
                    // Records with a null send status or one already sent are skipped without
                    // setting a result.
                    if (logistica.getStatusEnvio() != null && !logistica.getStatusEnvio().equals(EnumStatusLogistica.ENVIADO.getType())) {
    
                        // Reading the item list caches it on the entity so Gson includes the
                        // items.
                        logistica.getLogisticaItemList();
    
                        JSONObject object = new JSONObject(this.gson().toJson(logistica));
    
                        treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_LOGISTICA.getType()).postHttpObtarix(object.toString());
    
                        if (treatmentObtarix.getMensagem() == null) {
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
                        } else {
    
                            if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                                logistica.setStatusEnvio(EnumStatusHunter.NAO_ENVIADO.getType());
                                logistica.update();
                                logistica.refresh();
                                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                                treatmentObtarix.setIsReturn(true);
                            } else {
    
                                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                                boolean status = jsonObject.getBoolean("Sucesso");
                                String mensagem = jsonObject.getString("Mensagem");
                                if (status) {
    
                                    logistica.setStatusEnvio(EnumStatusHunter.ENVIADO.getType());
                                    logistica.update();
                                    logistica.refresh();
                                    treatmentObtarix.setMensagem("Item enviado com sucesso");
                                    treatmentObtarix.setIsReturn(false);
                                } else {
                                    logistica.setStatusEnvio(EnumStatusHunter.NAO_ENVIADO.getType());
                                    logistica.update();
                                    logistica.refresh();
                                    treatmentObtarix.setMensagem(mensagem);
                                    treatmentObtarix.setIsReturn(true);
                                }
    
                            }
    
                        }
                    }
    
                }
    
            } else {
                treatmentObtarix.setMensagem("Não há item para envio");
                treatmentObtarix.setIsReturn(true);
    
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
    
        return treatmentObtarix;
    }

    /**
     * Posts prospect clients that are NAO_ENVIADO or FINALIZADO with their addresses, contacts,
     * commercial references and prospection questionnaire tree. Success marks them ENVIADO and a
     * non-JSON or rejected reply NAO_ENVIADO.
     */
    private TreatmentObtarix envioHunter() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        List<ClienteHunter> hunters = ClienteHunter.getByClienteHunter();
        try {
            if (!hunters.isEmpty()) {
    
                for (ClienteHunter hunter : hunters) {
                    // Any other status, or null, skips the client with continue, so it sets no
                    // result.
                    if (hunter.getStatus() == null ||
                            !(hunter.getStatus().equals(EnumStatusHunter.NAO_ENVIADO.getType())
                                    || hunter.getStatus().equals(EnumStatusHunter.FINALIZADO.getType()))) {
                        continue;
                    }
    
                    // Each getter loads and caches one child list for Gson. If
                    // getClienteProspeccaoHunter returns null, the calls below throw and the
                    // remaining clients are not sent in this run.
                    hunter.getEnderecoHunterList();
                    hunter.getContatoHunterList();
                    hunter.getReferenciaComercialHunterList();
                    hunter.getClienteProspeccaoHunter();
                    hunter.getClienteProspeccaoHunter().getClienteProspeccaoQuestionarioHunterList();
                    for (ClienteProspeccaoQuestionarioHunter questionarioHunter :
                            hunter.getClienteProspeccaoHunter().getClienteProspeccaoQuestionarioHunterList()) {
                        questionarioHunter.getClienteProspeccaoItemHunterList();
                    }
    
    
                    JSONObject json = new JSONObject(this.gson().toJson(hunter));
                    treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_CLIENTE_PROSPECCAO.getType())
                            .postHttpObtarix(json.toString());
    
                    if (treatmentObtarix.getMensagem() == null) {
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
                    } else {
    
                        // A reply that is not JSON moves a FINALIZADO client to NAO_ENVIADO, which
                        // still matches the filter above on the next run.
                        if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                            treatmentObtarix.setIsReturn(true);
                            hunter.setStatus(EnumStatusHunter.NAO_ENVIADO.getType());
                            hunter.update();
                            hunter.refresh();
                        } else {
    
                            JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                            boolean status = jsonObject.getBoolean("Sucesso");
                            String mensagem = jsonObject.getString("Mensagem");
                            if (status) {
                                hunter.setStatus(EnumStatusHunter.ENVIADO.getType());
                                hunter.update();
                                hunter.refresh();
                                treatmentObtarix.setMensagem("Enviado");
                                treatmentObtarix.setIsReturn(false);
    
                            } else {
                                hunter.setStatus(EnumStatusHunter.NAO_ENVIADO.getType());
                                hunter.update();
                                hunter.refresh();
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                            }
    
                        }
                    }
    
                }
    
            } else {
                treatmentObtarix.setMensagem("Não dados para envio hunter");
                treatmentObtarix.setIsReturn(true);
            }
    
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Resends stored clock JSON files from the PONTO_ELETRONICO folder whose name does not start
     * with the current date string, deleting each file the server accepts. Here isReturn is the
     * server's Sucesso, so true means accepted.
     */
    private TreatmentObtarix envioPontoRetroativo() {
    
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        StringBuilder text;
        try {
            // Resends the JSON files left over from previous days
            File root = this.getPresenterFile().getFileJson(EnumFileApp.PONTO_ELETRONICO);
    
            // listFiles() returns null when the path is not a readable directory; files.length
            // then throws and the outer catch records it.
            File[] files = root.listFiles();
            if (files.length > 0) {
    
                for (File file : files) {
    
                    // Each file has its own try, so a bad file, for example a name shorter than
                    // ten characters or content that is not JSON, records an error and the loop
                    // moves on to the next file.
                    try {
                        // The first ten characters of the file name are compared with the
                        // presenter utility's current date string; a file whose prefix matches is
                        // skipped in this pass.
                        String substring = file.getName().substring(0, 10);
                        String current = this.getPresenterFile().getPresenterUtil().getSimpleDateFormat();
    
                        if (!substring.equals(current)) {
                            FileReader fr = new FileReader(file);
                            BufferedReader br = new BufferedReader(fr);
                            // Lines are joined with UtilPresenter.LINE and then parsed as one
                            // JSONObject, which fails for content that is not a single JSON
                            // object.
                            String line = br.readLine();
                            text = new StringBuilder();
                            while (line != null) {
                                text.append(line).append(UtilPresenter.LINE);
                                line = br.readLine();
                            }
                            br.close();
    
    
                            JSONObject json = new JSONObject(text.toString());
    
                            HttpObtarix obtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_DESLOCAMENTO.getType());
                            // Resends use a short timeout of 10 on the same endpoint envioPonto
                            // posts to.
                            obtarix.timeoutPOST(10);
                            treatmentObtarix = obtarix.postHttpObtarix(json.toString());
    
                            // With no usable reply the file stays in place and the result is not
                            // updated for it, so it is tried again on the next run.
                            if (treatmentObtarix.getMensagem() == null || !treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                                continue;
                            }
                            JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                            boolean status = jsonObject.getBoolean("Sucesso");
                            String mensagem = jsonObject.getString("Mensagem");
                            if (status) {
                                // Only an accepted file is deleted; a rejected one stays and the
                                // server's message is still recorded below.
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                            // Each file's outcome overwrites the result, so the last file handled
                            // decides what is returned.
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(status);
                        }
                    } catch (Exception e) {
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                        treatmentObtarix.setIsReturn(true);
                    }
                }
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
    
    
        return treatmentObtarix;
    }

    /**
     * Posts today's clock record and then each pending intermediate stop of it. Before each post
     * the JSON is written to a file under PONTO_ELETRONICO, the folder envioPontoRetroativo scans,
     * and that file is deleted only after the server accepts the post. isReturn follows Sucesso,
     * so true means accepted.
     */
    private TreatmentObtarix envioPonto() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
    
            // With no record for the day nothing is posted and the fresh result is returned.
            Deslocamento deslocamento = Deslocamento.getDay();
            if (deslocamento != null) {
                // Pending means the flag is present and false and there is JSON to send; a null
                // flag counts as not pending.
                if (deslocamento.getIsStatusEnvio() != null && !deslocamento.getIsStatusEnvio() && deslocamento.getJson() != null) {
    
                    //<editor-fold desc="JSON Arquivos">
    
                    this.getPresenterFile().fileJson(EnumTipoJson.PONTO_ELETRONICO, EnumTipoAcao.CREATE_JSON, EnumFileApp.PONTO_ELETRONICO, deslocamento.getJson(), deslocamento.getId());
                    // The stored JSON string is posted as it is, not serialized again from the
                    // entity.
                    treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_DESLOCAMENTO.getType())
                            .postHttpObtarix(deslocamento.getJson());
    
    
                    if (treatmentObtarix.getMensagem() != null && treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                        JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                        boolean status = jsonObject.getBoolean("Sucesso");
                        String mensagem = jsonObject.getString("Mensagem");
                        if (status) {
                            // All three flags are set on success, so the next call finds nothing
                            // pending for the main record.
                            deslocamento.setIsEnvioHC(true);
                            deslocamento.setIsEnvioHF(true);
                            deslocamento.setIsStatusEnvio(true);
                            deslocamento.update();
                            this.getPresenterFile().fileJson(EnumTipoJson.PONTO_ELETRONICO, EnumTipoAcao.DELETE_JSON, EnumFileApp.PONTO_ELETRONICO, deslocamento.getJson(), deslocamento.getId());
    
                        }
                        // A null or non-JSON reply skips this block, leaving the file on disk and
                        // the result as the POST returned it.
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(status);
                    }
                    //</editor-fold>
    
                }
                // The stops are checked even when the main record was already sent or its post
                // failed. The null check calls the getter once, then the reset makes the loop read
                // the stops again from the database.
                if (deslocamento.getLocalIntermediarioList() != null) {
                    deslocamento.resetLocalIntermediarioList();
                    for (LocalIntermediario localIntermediario : deslocamento.getLocalIntermediarioList()) {
                        if (localIntermediario.getIsStatusEnvio() != null && !localIntermediario.getIsStatusEnvio() && localIntermediario.getJson() != null) {
    
                            //<editor-fold desc="JSON Arquivos">
                            this.getPresenterFile().fileJson(EnumTipoJson.PONTO_ELETRONICO, EnumTipoAcao.CREATE_JSON, EnumFileApp.PONTO_ELETRONICO, localIntermediario.getJson(), localIntermediario.getId());
                            treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_DESLOCAMENTO.getType())
                                    .postHttpObtarix(localIntermediario.getJson());
    
    
                            if (treatmentObtarix.getMensagem() != null && treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                                boolean status = jsonObject.getBoolean("Sucesso");
                                String mensagem = jsonObject.getString("Mensagem");
                                if (status) {
                                    // Only the stop's own flag is set; the main record's flags are
                                    // left as they are.
                                    localIntermediario.setIsStatusEnvio(true);
                                    localIntermediario.update();
                                    this.getPresenterFile().fileJson(EnumTipoJson.PONTO_ELETRONICO, EnumTipoAcao.DELETE_JSON, EnumFileApp.PONTO_ELETRONICO, localIntermediario.getJson(), localIntermediario.getId());
    
                                }
                                // Each stop's reply overwrites the result, so the last post
                                // decides what is returned.
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(status);
                            }
                            //</editor-fold>
    
                        }
    
                    }
                }
    
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
    
    
        return treatmentObtarix;
    }
    
    /**
     * Sends one evaluation at once through http(). doInBackground runs avaliacoesSingle first,
     * which loads the client lists that this method does not load itself.
     */
    private TreatmentObtarix envioAvaliacaoSingle(Avaliacao avaliacao) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // A null status is reported as already sent, the same as ENVIADO.
            if (avaliacao.getStatus() == null || avaliacao.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue())) {
                treatmentObtarix.setMensagem("Item já enviado.");
                treatmentObtarix.setIsReturn(true);
            } else {
                avaliacao.getAvaliacaoQuestionarioList();
                avaliacao.getAvaliacaoLocalizacaoList();
    
                // The send time is set on the in-memory entity only; it reaches the server inside
                // the JSON and is stored if status() later writes the row.
                avaliacao.setDataEnvio(this.getSimpleDateFormat());
    
    
                this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO.getValue()});
    
    
                JSONObject avaliacaoJson = new JSONObject(this.gson().toJson(avaliacao));
                // size and position are passed as 0 because http() uses them only for image
                // progress.
                treatmentObtarix = http(avaliacaoJson.toString(), EnumFixedURLMethods.HTTP_POST_SERVICE_APP_ENVIO_INSERT_AVALIACAO, EnumTypeAvaliacao.AVALIACAO, avaliacao, null, 0, 0);
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
    
        }
    
        return treatmentObtarix;
    }
    
    /**
     * Resets and reloads the client list, each client's questionnaires and their items, then the
     * evaluation's own questionnaires and their items, so Gson serializes a fresh tree. The
     * evaluation questionnaires' item lists are read but not reset here, so an already cached item
     * list is kept.
     */
    private void avaliacoesSingle(Avaliacao avaliacao) {
        avaliacao.resetAvaliacaoClienteList();
        List<AvaliacaoCliente> avaliacaoClientes = avaliacao.getAvaliacaoClienteList();
        for (AvaliacaoCliente avaliacaoCliente : avaliacaoClientes) {
            avaliacaoCliente.resetAvaliacaoClienteQuestionarioList();
            List<AvaliacaoClienteQuestionario> clienteQuestionarioList = avaliacaoCliente.getAvaliacaoClienteQuestionarioList();
    
            for (AvaliacaoClienteQuestionario questionario : clienteQuestionarioList) {
                questionario.resetAvaliacaoClienteQuestionarioItemList();
                questionario.getAvaliacaoClienteQuestionarioItemList();
            }
        }
    
        avaliacao.resetAvaliacaoQuestionarioList();
        List<AvaliacaoQuestionario> avaliacaoQuestionarios = avaliacao.getAvaliacaoQuestionarioList();
        for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
            avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
        }
    }
    
    /**
     * Loads every evaluation from Avaliacao.getAvaliacoes() and fills the location list, the
     * client tree and the questionnaire tree, resetting each level first. Jobs 22 and 309 call it
     * before sending.
     */
    private List<Avaliacao> avaliacoes() {
        List<Avaliacao> avaliacoes = Avaliacao.getAvaliacoes();
        for (Avaliacao avaliacao : avaliacoes) {
            avaliacao.resetAvaliacaoClienteList();
            avaliacao.resetAvaliacaoLocalizacaoList();
            avaliacao.getAvaliacaoLocalizacaoList();
            for (AvaliacaoCliente avaliacaoCliente : avaliacao.getAvaliacaoClienteList()) {
                avaliacaoCliente.resetAvaliacaoClienteQuestionarioList();
                List<AvaliacaoClienteQuestionario> clienteQuestionarioList = avaliacaoCliente.getAvaliacaoClienteQuestionarioList();
    
                for (AvaliacaoClienteQuestionario questionario : clienteQuestionarioList) {
                    questionario.resetAvaliacaoClienteQuestionarioItemList();
                    questionario.getAvaliacaoClienteQuestionarioItemList();
                }
            }
    
            for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacao.getAvaliacaoQuestionarioList()) {
                avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
            }
        }
        return avaliacoes;
    }
    
    /**
     * Prepares descriptors for evaluation images not in ENVIADO, storing each image's JSON in a
     * JsonId row as envioImagensProcessos does. With no images the initial result object is
     * returned with nothing set.
     */
    private TreatmentObtarix envioImagens() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
    
        try {
    
            List<AvaliacaoImagem> avaliacaoImagens = AvaliacaoImagem.getAvaliacaoImagensNotInStatus(EnumStatusAvaliacao.ENVIADO.getValue());
    
            if (!avaliacaoImagens.isEmpty()) {
                List<PostIService> services = new ArrayList<>();
                for (int i = 0; i < avaliacaoImagens.size(); i++) {
                    AvaliacaoImagem avaliacaoImagem = avaliacaoImagens.get(i);
                    // An image with a null status is counted as already sent and gets no
                    // descriptor.
                    if (avaliacaoImagem.getStatus() == null || avaliacaoImagem.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue())) {
    
                        treatmentObtarix.setMensagem("Item já enviado.");
                        treatmentObtarix.setIsReturn(true);
                        EnumStatusEnvio.DADOS_ENVIADO.setDescricao(treatmentObtarix.getMensagem());
    
                        this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO_IMAGEM.getValue()});
    
                    } else {
    
                        // Progress is reported once per image with the AVALIACAO_IMAGEM type
                        // value, in either branch.
                        this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO_IMAGEM.getValue()});
    
                        String json = this.gson().toJson(avaliacaoImagem);
    
                        PostIService postService = new PostIService();
                        postService.setUrl(EnumFixedURLMethods.HTTP_POST_SERVICE_APP_ENVIO_INSERT_AVALIACAO_IMAGEM.getType());
                        postService.setJson("JSON");
                        postService.setId(avaliacaoImagem.getId());
                        postService.setClassName(avaliacaoImagem.getClass().getName());
    
                        // An existing JsonId row is updated with the current JSON and a missing
                        // one inserted, so each image keeps its body in one row.
                        JsonId jsonId = postService.getJsonId();
                        if (jsonId == null) {
                            jsonId = new JsonId();
                            jsonId.setIdJson(avaliacaoImagem.getId());
                            jsonId.setClassName(avaliacaoImagem.getClass().getName());
                            jsonId.setJson(json);
                            jsonId.insert();
                        } else {
                            jsonId.setIdJson(avaliacaoImagem.getId());
                            jsonId.setClassName(avaliacaoImagem.getClass().getName());
                            jsonId.setJson(json);
                            jsonId.update();
                        }
    
                        services.add(postService);
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setObject(services);
                        treatmentObtarix.setMensagem("Processo de envio em Segundo Plano!");
    
                    }
    
    
                }
            }
    
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
    
        return treatmentObtarix;
    }
    
    /**
     * Builds one PostIService per FINALIZADO evaluation with the full JSON inside the descriptor,
     * unlike the image senders that use JsonId rows. Evaluations in ENVIADO or with a null status
     * are reported as already sent and any other status as not filled in, and each case reports
     * progress with the AVALIACAO value.
     */
    private TreatmentObtarix envioAvaliacaoSegundoPlano(List<Avaliacao> avaliacoes) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        if (!avaliacoes.isEmpty()) {
            try {
                List<PostIService> services = new ArrayList<>();
                for (int i = 0; i < avaliacoes.size(); i++) {
                    Avaliacao avaliacao = avaliacoes.get(i);
                    if (avaliacao.getStatus() == null || avaliacao.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue())) {
                        treatmentObtarix.setMensagem("Item já enviado.");
                        treatmentObtarix.setIsReturn(true);
                        EnumStatusEnvio.DADOS_ENVIADO.setDescricao(treatmentObtarix.getMensagem());
                        this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO.getValue()});
    
                    } else {
                        if (avaliacao.getStatus().equals(EnumStatusAvaliacao.FINALIZADO.getValue())) {
                            // The send time goes into the JSON but is not written to the row here.
                            avaliacao.setDataEnvio(this.getSimpleDateFormat());
    
                            this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO.getValue()});
    
                            JSONObject avaliacaoJson = new JSONObject(this.gson().toJson(avaliacao));
                            PostIService postService = new PostIService();
                            postService.setUrl(EnumFixedURLMethods.HTTP_POST_SERVICE_APP_ENVIO_INSERT_AVALIACAO.getType());
                            postService.setJson(avaliacaoJson.toString());
                            postService.setId(avaliacao.getId());
                            postService.setClassName(avaliacao.getClass().getName());
    
                            services.add(postService);
                            treatmentObtarix.setIsReturn(false);
                            treatmentObtarix.setObject(services);
                            treatmentObtarix.setMensagem("Processo de envio em Segundo Plano!");
                        } else {
                            treatmentObtarix.setMensagem("Item não preenchido.");
                            treatmentObtarix.setIsReturn(true);
                            // The description is set on the shared FALTA_DADOS constant before
                            // onProgressUpdate runs.
                            EnumStatusEnvio.FALTA_DADOS.setDescricao(treatmentObtarix.getMensagem());
                            this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO.getValue()});
                        }
    
                    }
                }
            } catch (Exception e) {
                treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                treatmentObtarix.setIsReturn(true);
            }
        } else {
            treatmentObtarix.setMensagem("Não há item para envio.");
            treatmentObtarix.setIsReturn(true);
        }
    
        return treatmentObtarix;
    }
    
    /**
     * Posts each FINALIZADO evaluation synchronously through http(), which writes the ENVIADO
     * status on success. The returned result describes only the last evaluation handled.
     */
    private TreatmentObtarix envioAvaliacao(List<Avaliacao> avaliacoes) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
    
        if (!avaliacoes.isEmpty()) {
            try {
                // An exception thrown here, outside http(), ends the loop through the catch, and
                // the evaluations after it are not sent in this run.
                for (int i = 0; i < avaliacoes.size(); i++) {
                    Avaliacao avaliacao = avaliacoes.get(i);
                    if (avaliacao.getStatus() == null || avaliacao.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue())) {
                        treatmentObtarix.setMensagem("Item já enviado.");
                        treatmentObtarix.setIsReturn(true);
                        EnumStatusEnvio.DADOS_ENVIADO.setDescricao(treatmentObtarix.getMensagem());
                        this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO.getValue()});
                    } else {
                        if (avaliacao.getStatus().equals(EnumStatusAvaliacao.FINALIZADO.getValue())) {
                            // The send time is set on the entity before serialization so it is
                            // part of the posted JSON.
                            avaliacao.setDataEnvio(this.getSimpleDateFormat());
                            this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO.getValue()});
                            JSONObject avaliacaoJson = new JSONObject(this.gson().toJson(avaliacao));
                            //<editor-fold desc="JSON Arquivos">
                            treatmentObtarix = http(avaliacaoJson.toString(), EnumFixedURLMethods.HTTP_POST_SERVICE_APP_ENVIO_INSERT_AVALIACAO, EnumTypeAvaliacao.AVALIACAO, avaliacao, null, avaliacoes.size(), i);
                            //</editor-fold>
                        } else {
                            treatmentObtarix.setMensagem("Item não preenchido.");
                            treatmentObtarix.setIsReturn(true);
                            EnumStatusEnvio.FALTA_DADOS.setDescricao(treatmentObtarix.getMensagem());
                            this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO.getValue()});
                        }
    
                    }
                }
            } catch (Exception e) {
                treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                treatmentObtarix.setIsReturn(true);
            }
        } else {
            treatmentObtarix.setMensagem("Não há item para envio.");
            treatmentObtarix.setIsReturn(true);
        }
    
        return treatmentObtarix;
    }
    
    /**
     * Writes a JSON copy of the body through the file presenter, posts it, and for a JSON reply
     * passes the text to status(), which updates the evaluation or image. A null or non-JSON
     * reply, or an exception, sets the FALHA_NO_ENVIO description and reports progress with the
     * type value. Callers pass the evaluation for AVALIACAO and the image for AVALIACAO_IMAGEM;
     * the other may be null.
     */
    public TreatmentObtarix http(String json, EnumFixedURLMethods urlMethods, EnumTypeAvaliacao typeAvaliacao, Avaliacao avaliacao, AvaliacaoImagem avaliacaoImagem, Integer size, Integer position) {
        TreatmentObtarix treatmentObtarix = null;
    
        try {
    
            //<editor-fold desc="JSON Arquivos">
            TreatmentObtarix path;
            // The file kind and id come from whichever entity matches the type, so a null entity
            // for that type throws and ends in the catch.
            if (typeAvaliacao.equals(EnumTypeAvaliacao.AVALIACAO_IMAGEM)) {
                path = this.getPresenterFile().json(EnumTipoJson.AVALIACAO_IMAGEM, EnumTipoAcao.CREATE_JSON, EnumFileApp.AVALIACAO, json, avaliacaoImagem.getId());
            } else {
                path = this.getPresenterFile().json(EnumTipoJson.AVALIACAO, EnumTipoAcao.CREATE_JSON, EnumFileApp.AVALIACAO, json, avaliacao.getId());
            }
            // json() reports through a TreatmentObtarix. When getIsReturn() is true, its mensagem
            // carries the target path and the body is written there. When it is false, nothing is
            // written and the POST still goes ahead.
            if (path.getIsReturn()) {
                this.getPresenterFile().toFile(json, path.getMensagem());
            }
    
    
            HttpObtarix obtarix = new HttpObtarix(urlMethods.getType());
    
            // Images report the position and size pair and get a timeout of 30; every other type
            // gets 60 and no pair.
            if (typeAvaliacao.equals(EnumTypeAvaliacao.AVALIACAO_IMAGEM)) {
                this.onProgressUpdate(new Integer[]{position, size});
                obtarix.timeoutPOST(30);
            } else {
                obtarix.timeoutPOST(60);
            }
            //</editor-fold>
    
            treatmentObtarix = obtarix.postHttpObtarix(json);
    
            // Both failure branches set the enum description and report progress before filling
            // the returned result.
            if (treatmentObtarix.getMensagem() == null) {
                EnumStatusEnvio.FALHA_NO_ENVIO.setDescricao(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                this.onProgressUpdate(new Integer[]{typeAvaliacao.getValue()});
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                treatmentObtarix.setIsReturn(true);
            } else {
    
                if (!treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
    
                    EnumStatusEnvio.FALHA_NO_ENVIO.setDescricao(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    this.onProgressUpdate(new Integer[]{typeAvaliacao.getValue()});
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
    
                } else {
    
                    // Other type values fall to the default and return the POST result with its
                    // reply text unchanged.
                    switch (typeAvaliacao) {
                        case AVALIACAO:
                            treatmentObtarix = this.status(treatmentObtarix.getMensagem(), typeAvaliacao, avaliacao, null);
                            break;
    
                        case AVALIACAO_IMAGEM:
                            treatmentObtarix = this.status(treatmentObtarix.getMensagem(), typeAvaliacao, null, avaliacaoImagem);
                            break;
    
                        default:
                            break;
                    }
    
                }
    
            }
    
        } catch (Exception e) {
            // An exception thrown before postHttpObtarix returns leaves treatmentObtarix null, so a
            // fresh one is created here to carry the error.
            if (treatmentObtarix == null) {
                treatmentObtarix = new TreatmentObtarix();
            }
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
    
            // The exception's text becomes the shared failure description before progress is
            // reported.
            EnumStatusEnvio.FALHA_NO_ENVIO.setDescricao(treatmentObtarix.getMensagem());
            this.onProgressUpdate(new Integer[]{typeAvaliacao.getValue()});
        }
    
        return treatmentObtarix;
    }
    
    /**
     * Interprets a reply text. A false Sucesso records FALHA_NO_ENVIO and returns isReturn true,
     * while a true Sucesso deletes the saved JSON file, marks the evaluation or image ENVIADO and
     * returns isReturn false with the server's message. It builds a new result rather than reusing
     * the one from http().
     */
    private TreatmentObtarix status(String json, EnumTypeAvaliacao typeAvaliacao, Avaliacao avaliacao, AvaliacaoImagem avaliacaoImagem) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
    
        try {
    
            // The JSON check is repeated here, so any text can be passed in; http() calls this
            // only after its own isJSONValid check passed.
            if (!treatmentObtarix.isJSONValid(json)) {
    
                EnumStatusEnvio.FALHA_NO_ENVIO.setDescricao(treatmentObtarix.msgBodyTreatment(json));
                switch (typeAvaliacao) {
                    case AVALIACAO:
                        this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO.getValue()});
                        break;
    
                    case AVALIACAO_IMAGEM:
                        this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO_IMAGEM.getValue()});
                        break;
    
                    default:
                        break;
                }
                treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(json));
                treatmentObtarix.setIsReturn(true);
    
            } else {
    
                JSONObject jsonObject = new JSONObject(json);
                // Mensagem is read before Sucesso; a reply missing either throws into the catch
                // below, which records FALHA_NO_ENVIO.
                String msgReturn = jsonObject.getString("Mensagem");
                boolean isStatus = jsonObject.getBoolean("Sucesso");
    
                if (!isStatus) {
    
                    EnumStatusEnvio.FALHA_NO_ENVIO.setDescricao(treatmentObtarix.msgBodyTreatment(msgReturn));
    
                    switch (typeAvaliacao) {
                        case AVALIACAO:
                            this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO.getValue()});
                            break;
    
                        case AVALIACAO_IMAGEM:
                            this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO_IMAGEM.getValue()});
                            break;
    
                        default:
                            break;
                    }
    
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(msgReturn));
                    // isStatus is false in this branch, so isReturn becomes true, marking a
                    // failure.
                    treatmentObtarix.setIsReturn(!isStatus);
                } else {
    
                    switch (typeAvaliacao) {
                        case AVALIACAO:
                            //<editor-fold desc="JSON Arquivos">
                            this.getPresenterFile().json(EnumTipoJson.AVALIACAO, EnumTipoAcao.DELETE_JSON, EnumFileApp.AVALIACAO, json, avaliacao.getId());
                            // The row is written and reloaded twice, once through the entity's own
                            // update and refresh and once through the session field.
                            avaliacao.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                            avaliacao.update();
                            avaliacao.refresh();
                            this.daoSession.update(avaliacao);
                            this.daoSession.refresh(avaliacao);
                            //</editor-fold>
    
                            EnumStatusEnvio.DADOS_ENVIADO.setDescricao(msgReturn);
                            // The same reply text is mapped with a plain Gson into
                            // StatusJsonAvaliacaoRetorno and StatusJsonAvaliacaoIdealRetorno, and
                            // each mapped object is passed to the evaluation's matching method.
                            Gson gson = new Gson();
                            avaliacao.avaliacaoRetorno(gson.fromJson(json, StatusJsonAvaliacaoRetorno.class));
                            avaliacao.avaliacaoIdealRetorno(gson.fromJson(json, StatusJsonAvaliacaoIdealRetorno.class));
                            this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO.getValue()});
                            // isStatus is true in this branch, so isReturn becomes false, meaning
                            // success.
                            treatmentObtarix.setIsReturn(!isStatus);
                            treatmentObtarix.setMensagem(msgReturn);
                            break;
    
                        case AVALIACAO_IMAGEM:
                            //<editor-fold desc="JSON Arquivos">
                            this.getPresenterFile().json(EnumTipoJson.AVALIACAO_IMAGEM, EnumTipoAcao.DELETE_JSON, EnumFileApp.AVALIACAO, json, avaliacaoImagem.getId());
    
                            // Here update and refresh take the image itself as argument, and the
                            // session field then writes and reloads it again.
                            avaliacaoImagem.setStatus(EnumStatusAvaliacao.ENVIADO.getValue());
                            avaliacaoImagem.update(avaliacaoImagem);
                            avaliacaoImagem.refresh(avaliacaoImagem);
    
                            this.daoSession.update(avaliacaoImagem);
                            this.daoSession.refresh(avaliacaoImagem);
                            //</editor-fold>
                            EnumStatusEnvio.DADOS_ENVIADO.setDescricao(msgReturn);
                            this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO_IMAGEM.getValue()});
                            treatmentObtarix.setIsReturn(!isStatus);
                            treatmentObtarix.setMensagem(msgReturn);
                            break;
    
                        default:
                            break;
                    }
    
                }
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
    
            // msgBodyTreatment also takes the exception; its text becomes the shared failure
            // description before progress is reported.
            EnumStatusEnvio.FALHA_NO_ENVIO.setDescricao(treatmentObtarix.msgBodyTreatment(e));
            switch (typeAvaliacao) {
                case AVALIACAO:
                    this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO.getValue()});
                    break;
    
                case AVALIACAO_IMAGEM:
                    this.onProgressUpdate(new Integer[]{EnumTypeAvaliacao.AVALIACAO_IMAGEM.getValue()});
                    break;
    
                default:
                    break;
            }
        }
    
        return treatmentObtarix;
    }

    public Gson gson() {
        GsonBuilder gson = new GsonBuilder();
        gson.excludeFieldsWithoutExposeAnnotation();
        return gson.create();
    }

    /**
     * Formats the current device time as day, month and four-digit year, then hours, minutes and
     * seconds on a 24-hour clock, 19 characters in all, in the default time zone. It is used as an
     * evaluation's send time.
     */
    public String getSimpleDateFormat() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                .format(Calendar.getInstance().getTime());
    }
}
