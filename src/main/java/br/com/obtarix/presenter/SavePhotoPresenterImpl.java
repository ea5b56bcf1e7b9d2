/*
 * Saves photos, signatures and videos taken while filling in questionnaires into the local
 * greenDAO database, after making sure the parent answer rows exist. A caller first loads the
 * context through the setters (area, form, questionnaire, client, controlador, route, bytes and so
 * on) and then calls one save method, which reads that state back through the getters. Most saves
 * look up a parent row by a key built from that context, insert it when nothing matches, and then
 * insert or update an image row holding the bytes and their base64 text, linked to the parent by
 * GUID. Most saves catch every exception and report it in a TreatmentObtarix whose isReturn is
 * true on failure and false with an empty message on success. The list methods query the same
 * tables with the same keys to show what was saved, and cameraStatus rebuilds the CameraStatus
 * table from the objects passed to it.
 */
package br.com.obtarix.presenter;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoIdealRetorno;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.LocalFacilities;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefa;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.db.RotaClienteQuestionarioResposta;
import br.com.obtarix.db.RotaClienteQuestionarioRespostaDao;
import br.com.obtarix.db.RotaClienteResposta;
import br.com.obtarix.db.RotaImagemResposta;
import br.com.obtarix.db.RotaImagemRespostaDao;
import br.com.obtarix.db.RotaResposta;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.util.enums.EnumStatusRoteiro;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import org.greenrobot.greendao.query.QueryBuilder;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.AvaliacaoDao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.AvaliacaoQuestionarioDao;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItemDao;
import br.com.obtarix.db.AvaliacaoImagemDao;
import br.com.obtarix.db.AvaliacaoLocalizacao;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import java.util.List;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.AtividadeImagemDao;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.ImagemFuncionalidadeIndicadorDao;
import br.com.obtarix.db.ProcessoAtividade;
import br.com.obtarix.db.ProcessoAtividadeDao;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.ProcessoAtividadeQuestionarioDao;
import br.com.obtarix.db.ProcessoDao;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionario;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionarioDao;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumStatusProcesso;
import java.util.ArrayList;
import br.com.obtarix.db.ArquivoBase64;
import br.com.obtarix.db.ArquivoBase64Dao;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioImagem;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioImagemDao;
import android.util.Log;
import br.com.obtarix.db.AvaliacaoFacilities;
import br.com.obtarix.db.AvaliacaoFacilitiesDao;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionario;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioDao;
import br.com.obtarix.db.CameraStatus;
import br.com.obtarix.db.CameraStatusDao;
import org.greenrobot.greendao.DaoException;

public class SavePhotoPresenterImpl implements SavePhotoPresenter {

    /**
     * Public, so callers may also assign it directly. Only saveVideoRespostaCronograma calls it,
     * passing the GUID of the ArquivoBase64 it has just inserted; while the field is null that
     * notification is skipped and the save still succeeds.
     */
    public OnCallBackPhotoPresenter onCallBackPhotoPresenter;
    /**
     * Context for almost every query: its IdTipoAreaFuncionalidade is the first filter of nearly
     * all lookups, and IdArea with IdFuncionalidade key the ImagemFuncionalidadeIndicador and
     * ArquivoBase64 rows. It is dereferenced without a null check, so it must be set before any
     * save or list call.
     */
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Its IdCodigo and IdTipoFormulario are copied into each new row and used as filters. A few
     * list methods filter on the form type alone, so there images from different forms of the same
     * type come back together.
     */
    private Formulario formulario;
    /**
     * IdCodigo identifies the question in every key, IdTipoIndicador is copied into new rows, and
     * Nome is stored as readable text on some of them.
     */
    private Questionario questionario;
    /**
     * Read only through getAvaliacao() by the PDV-ideal methods, which use its GUID as ObjetoGUID
     * of the indicator images. Several saves declare a local variable named avaliacao that hides
     * this field, so those saves neither read nor replace it.
     */
    private Avaliacao avaliacao;
    /**
     * Its IdCodigo joins the client-scoped rows and image lists; methods that filter on it need it
     * set, since it is dereferenced directly.
     */
    private Cliente cliente;
    /**
     * Source of the logged-in user (company, cargo, user id), of the diretoria, regional and
     * filial looked up per user, and of the supervisor id; these values are copied into new
     * Avaliacao, Processo and AvaliacaoFacilities rows.
     */
    private LoadObjectPresenter loadObjectPresenter;
    /**
     * Read through getNLocation().getIsLocation() before coordinates are copied into a location
     * row; when that flag is false the coordinate columns are stored as null instead of read.
     */
    private GoogleApiHelper googleApiHelper;
    /**
     * Its GUID keys the "nota" PDV-ideal images. The list method returns an empty list while it is
     * null, but the matching save dereferences it without a check.
     */
    private AvaliacaoIdealRetorno avaliacaoIdealRetorno;
    /**
     * Read only when a new AvaliacaoClienteQuestionario must be created: IdCodigo becomes
     * IdAvaliacaoCliente and Id becomes the local link AvaliacaoClienteId. When a matching row
     * already exists it is not read, so it may stay null in that case.
     */
    private AvaliacaoCliente avaliacaoCliente;
    /**
     * Its IdCliente fills the client columns of route answers and route images and is part of
     * their lookup key.
     */
    private RotaCliente rotaCliente;
    /**
     * Supplies the GUID stored in GUIDRotaResposta of each new RotaImagemResposta, linking the
     * picture to the route answer.
     */
    private RotaResposta rotaResposta;
    /**
     * Product of the current item: used as the item filter when the search type is PRODUTO, and
     * its id, value limits, names, type and image are copied into a newly created
     * AvaliacaoClienteQuestionarioItem.
     */
    private ObjetoProduto objetoProduto;
    /**
     * Kept for callers through getCategoria; the item logic in this class reads category ids from
     * categoriaSubCategoria instead.
     */
    private Categoria categoria;
    /**
     * Its IdCodigo selects and fills the ProcessoAtividade row in the activity image save, so it
     * must be set before that call.
     */
    private Atividade atividade;
    private Integer idUsuario;
    /**
     * The evaluated subordinate: its IdUsuario is a lookup key for the coaching and PDV-ideal
     * rows, and its IdCargo becomes IdCargoAvaliado of a new coaching evaluation.
     */
    private Subordinado subordinado;
    private UsuarioLogado usuarioLogado;
    /**
     * Shared key of one filling session: its GUID is stored in the Controlador column of most rows
     * and used to find them again. Several saves also write back into it (form, questionnaire,
     * linked row id or process GUID) and persist it with update(), and cameraStatus keys a row on
     * its Id.
     */
    private Controlador controlador;
    /**
     * Cached across calls by saveAtividadeProcessoImagemQuestionarioControlador: the first call
     * that finds or creates a Processo stores it here, and later calls take the else branch
     * without querying the table again.
     */
    private Processo processo;
    /**
     * Optional chosen answer. When null, most saves write the criterion columns as null, the
     * coaching save leaves them unset, and the list methods skip the criterion filter.
     */
    private QuestionarioCriterio questionarioCriterio;
    /**
     * Extra key for the CodigoControlador variants: it filters and fills IdCodigo, and it is also
     * written as IdQuestionario of the questionnaire items, so items are grouped by this code
     * rather than by the questionnaire id.
     */
    private Integer idCodigo;
    /**
     * Helper for timestamps, new GUIDs, base64 text, app version and device data such as battery,
     * network status, the IMEI list and phone number.
     */
    private UtilPresenter utilPresenter;
    /**
     * The captured file. Every save writes base64(getBytes()), and most also keep the raw array in
     * a Bytes column. setbytes stores the caller's array reference, so changing that array
     * afterwards changes what a later save writes.
     */
    private byte[] bytes;
    /**
     * Indicator type used instead of the questionnaire's own by the "nota" PDV-ideal methods and
     * by saveImagemFuncionalidadeIndicador, both as a filter and as the stored value, so save and
     * list must see the same value.
     */
    private Integer tipoIndicador;
    /**
     * Written to Observacao of the indicator images by the upserting saves; other saves store an
     * empty string instead.
     */
    private String observacao;
    /**
     * Route context: IdCodigo is the route id (stored as IdRota and as IdCodigo of images) and
     * IdUsuario is the route user; both are keys of route answers and route images.
     */
    private RotaUsuario rotaUsuario;
    /**
     * Copied into a new AvaliacaoClienteQuestionario only by
     * saveAvaliacaoImagemClienteQuestionarioControlador; other saves ignore it.
     */
    private String respostaAgrupada;
    /**
     * Parent of a new RotaClienteQuestionarioResposta: its GUID is reused as the child's GUID and
     * its Id becomes RotaClienteRespostaId.
     */
    private RotaClienteResposta rotaClienteResposta;
    /**
     * Copied into IdTipoAvaliacaoImagem of the AvaliacaoImagem rows so the images of one
     * questionnaire can be told apart by kind.
     */
    private Integer tipoAvaliacaoImagem;
    private String GUID;
    private Atendimento atendimento;
    /**
     * Its IdCodigo is part of the key of every facilities evaluation, facilities questionnaire and
     * facilities image row.
     */
    private LocalFacilities localFacilities;
    /**
     * Schedule task being answered: its Id is the parent link of the answer row and its GUID
     * becomes ObjetoGUID of the images and files saved for it.
     */
    private RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa;
    /**
     * Category, subcategory and family of the current item, used as the item filter for those
     * three search types and copied into new items.
     */
    private CategoriaSubCategoria categoriaSubCategoria;
    /**
     * Brand of the current item, used as the item filter for MARCA and copied into new items when
     * present.
     */
    private SubCategoriaMarca subCategoriaMarca;
    /**
     * Chooses which item column narrows the item lookup in
     * saveAvaliacaoImagemClienteQuestionarioCodigoControlador; that save calls equals on it, so it
     * must be set there.
     */
    private EnumTipoItemPesquisa enumTipoItemPesquisa;

    /**
     * Register before saveVideoRespostaCronograma to receive the GUID of the file it stores.
     */
    @Override
    public void setOnCallBackPhotoPresenter(OnCallBackPhotoPresenter onCallBackPhotoPresenter){
        this.onCallBackPhotoPresenter = onCallBackPhotoPresenter;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }
    @Override
    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }
    @Override
    public AreaFuncionalidade getAreaFuncionalidade(){
        return areaFuncionalidade;
    }
    @Override
    public Formulario getFormulario(){
        return formulario;
    }
    @Override
    public Questionario getQuestionario(){
        return questionario;
    }
    @Override
    public Avaliacao getAvaliacao(){
        return avaliacao;
    }
    @Override
    public Cliente getCliente() {return cliente;}
    @Override
    public ObjetoProduto getObjetoProduto(){
        return objetoProduto;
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
    public void setQuestionario(Questionario questionario){
        this.questionario = questionario;
    }
    @Override
    public void setAvaliacao(Avaliacao avaliacao){
        this.avaliacao = avaliacao;
    }
    @Override
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }
    @Override
    public void setTipoAvaliacaoImagem(Integer tipoAvaliacaoImagem) {this.tipoAvaliacaoImagem = tipoAvaliacaoImagem;}
    /**
     * Must be set before any save, since every save encodes this array; the name keeps its
     * lower-case b as declared by the interface.
     */
    @Override
    public void setbytes(byte[] bytes){
        this.bytes = bytes;
    }
    @Override
    public void setObjetoProduto(ObjetoProduto objetoProduto){
        this.objetoProduto = objetoProduto;
    }
    @Override
    public void setCategoria(Categoria categoria){
        this.categoria = categoria;
    }
    @Override
    public void setIdUsuario(Integer idUsuario){
        this.idUsuario = idUsuario;
    }
    @Override
    public void setAvaliacaoCliente(AvaliacaoCliente avaliacaoCliente) {this.avaliacaoCliente = avaliacaoCliente;}
    @Override
    public void setSubordinado(Subordinado subordinado) {this.subordinado = subordinado;}
    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {this.usuarioLogado = usuarioLogado;}
    @Override
    public void setControlador(Controlador controlador){this.controlador = controlador;}
    @Override
    public void setAtividade(Atividade atividade){
        this.atividade = atividade;
    }
    @Override
    public void setLoadObjectPresenter(LoadObjectPresenter presenterLoadObject){
        this.loadObjectPresenter = presenterLoadObject;
    }
    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper){
        this.googleApiHelper = googleApiHelper;
    }
    @Override
    public void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio) {
        this.questionarioCriterio = questionarioCriterio;
    }
    @Override
    public void setAtendimento(Atendimento atendimento) {this.atendimento = atendimento;}
    @Override
    public void setRotaClienteResposta(RotaClienteResposta rotaClienteResposta){
        this.rotaClienteResposta = rotaClienteResposta;
    }
    @Override
    public Integer getTipoIndicador() {
        return tipoIndicador;
    }
    @Override
    public AvaliacaoIdealRetorno getAvaliacaoIdealRetorno()
    {
        return avaliacaoIdealRetorno;
    }
    @Override
    public void setTipoIndicador(Integer tipoIndicador) {
        this.tipoIndicador = tipoIndicador;
    }
    @Override
    public String getObservacao() {
        return observacao;
    }
    @Override
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
    @Override
    public void setRespostaAgrupada(String respostaAgrupada){
        this.respostaAgrupada = respostaAgrupada;
    }
    @Override
    public String getGUID(){
        return GUID;
    }
    @Override
    public String getRespostaAgrupada(){
        return respostaAgrupada;
    }
    /**
     * Stores a signature for the current route client. It creates the questionnaire answer only
     * when none matches, then creates or overwrites the single RotaImagemResposta for that route,
     * so a new signature replaces the old picture instead of adding a row. Unlike the other saves
     * it has no try/catch: a null context object or a DaoException from unique() reaches the
     * caller.
     */
    @Override
    public void saveRotaClienteRespostaAssinatura(){
        final DaoSession daoSession = ObtarixApplication.getDaoSession();

        // The six where() calls are joined with AND; the key is area type, form type, form id,
        // route client, route user and questionnaire, the same key saveRotaImagemResposta uses, so
        // both methods share one answer row.
        QueryBuilder<RotaClienteQuestionarioResposta> queryBuilderC = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
        queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(getRotaCliente().getIdCliente()));
        queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(getRotaUsuario().getIdUsuario()));
        queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        // greenDAO returns null when no row matches and throws DaoException when more than one
        // does, so the key must stay unique per answer.
        RotaClienteQuestionarioResposta rotaClienteQuestionarioResposta = queryBuilderC.unique();
        if (rotaClienteQuestionarioResposta == null)
        {
            // First signature for this question: build the answer row that groups it, stamped with
            // the current date and time for both inclusion and update.
            rotaClienteQuestionarioResposta = new RotaClienteQuestionarioResposta();
            rotaClienteQuestionarioResposta.setAtivo(true);
            rotaClienteQuestionarioResposta.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            rotaClienteQuestionarioResposta.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            rotaClienteQuestionarioResposta.setQuestionario(getQuestionario().getNome());
            rotaClienteQuestionarioResposta.setIdQuestionario(getQuestionario().getIdCodigo());
            // IdRotaClienteResposta receives the route client's IdCliente; the local link to the
            // RotaClienteResposta row is carried separately by RotaClienteRespostaId below.
            rotaClienteQuestionarioResposta.setIdRotaClienteResposta(getRotaCliente().getIdCliente());
            rotaClienteQuestionarioResposta.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
            rotaClienteQuestionarioResposta.setIdRota(getRotaUsuario().getIdCodigo());
            // A picture answer has no text, so the route answer id is fixed at 0 and Resposta left
            // null.
            rotaClienteQuestionarioResposta.setIdRotaResposta(0);
            rotaClienteQuestionarioResposta.setResposta(null);

            // With a chosen criterion its text, id, score and correct flag are stored; without one
            // the four columns are written as null so no earlier value leaks in.
            if (getQuestionarioCriterio() != null) {
                rotaClienteQuestionarioResposta.setCriterio(getQuestionarioCriterio().getCriterio());
                rotaClienteQuestionarioResposta.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                rotaClienteQuestionarioResposta.setNota(getQuestionarioCriterio().getPontuacao());
                rotaClienteQuestionarioResposta.setCorreta(getQuestionarioCriterio().getCorreta());
            }else{
                rotaClienteQuestionarioResposta.setCriterio(null);
                rotaClienteQuestionarioResposta.setIdCriterio(null);
                rotaClienteQuestionarioResposta.setNota(null);
                rotaClienteQuestionarioResposta.setCorreta(null);
            }

            rotaClienteQuestionarioResposta.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            rotaClienteQuestionarioResposta.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            rotaClienteQuestionarioResposta.setIdFormulario(getFormulario().getIdCodigo());
            rotaClienteQuestionarioResposta.setIdCliente(getRotaCliente().getIdCliente());
            rotaClienteQuestionarioResposta.setIdRotaUsuario(getRotaUsuario().getIdUsuario());
            // The answer reuses the parent's GUID rather than a new one, so the
            // RotaClienteResposta and this row share the same GUID.
            rotaClienteQuestionarioResposta.setGUID(getRotaClienteResposta().getGUID());
            rotaClienteQuestionarioResposta.setRotaClienteRespostaId(getRotaClienteResposta().getId());
            rotaClienteQuestionarioResposta.insert();
        }

        // The image lookup adds the route id (IdCodigo) and route client to the form and
        // questionnaire keys, so there is at most one signature row per route, user, client and
        // question.
        QueryBuilder<RotaImagemResposta> queryBuilderI = daoSession.getRotaImagemRespostaDao().queryBuilder();
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdCodigo.eq(getRotaUsuario().getIdCodigo()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdRotaUsuario.eq(getRotaUsuario().getIdUsuario()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdRotaCliente.eq(getRotaCliente().getIdCliente()));
        RotaImagemResposta rotaImagemResposta = queryBuilderI.unique();
        if (rotaImagemResposta == null)
        {
            rotaImagemResposta = new RotaImagemResposta();
            rotaImagemResposta.setAtivo(true);
            rotaImagemResposta.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            rotaImagemResposta.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            // A fresh GUID identifies the image itself, while GUIDRotaResposta ties it to the
            // current route answer; getRotaResposta() must be set or this line throws.
            rotaImagemResposta.setGUID(getUtilPresenter().getGUID());
            rotaImagemResposta.setGUIDRotaResposta(getRotaResposta().getGUID());

            // NAO_ENVIADO marks the row as pending for sending.
            rotaImagemResposta.setStatus(EnumStatusRoteiro.NAO_ENVIADO.getType());
            rotaImagemResposta.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            rotaImagemResposta.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            rotaImagemResposta.setIdFormulario(getFormulario().getIdCodigo());
            rotaImagemResposta.setIdQuestionario(getQuestionario().getIdCodigo());
            rotaImagemResposta.setIdCodigo(getRotaUsuario().getIdCodigo());
            rotaImagemResposta.setIdRotaUsuario(getRotaUsuario().getIdUsuario());
            rotaImagemResposta.setIdRotaCliente(getRotaCliente().getIdCliente());
            // The same base64 text is computed twice and stored in both Base64 and Imagem, and the
            // raw bytes are kept as well.
            rotaImagemResposta.setBase64(getUtilPresenter().base64(getBytes()));
            rotaImagemResposta.setImagem(getUtilPresenter().base64(getBytes()));
            rotaImagemResposta.setBytes(getBytes());
            rotaImagemResposta.setObservacao(null);

            rotaImagemResposta.insert();
            // refresh() reloads the entity from the database so the in-memory object matches the
            // stored row.
            rotaImagemResposta.refresh();
        } else {
            // Existing signature: only the picture columns are replaced; GUID, dates, status and
            // links keep their earlier values.
            rotaImagemResposta.setBase64(getUtilPresenter().base64(getBytes()));
            rotaImagemResposta.setImagem(getUtilPresenter().base64(getBytes()));
            rotaImagemResposta.setBytes(getBytes());
            rotaImagemResposta.update();
            rotaImagemResposta.refresh();
        }
    }
    /**
     * Notified by saveVideoRespostaCronograma with the GUID of the ArquivoBase64 it has just
     * stored, after the insert succeeded.
     */
    public interface OnCallBackPhotoPresenter{
        void GUID(String GUID);
    }
    @Override
    public void setRotaUsuario(RotaUsuario rotaUsuario){
        this.rotaUsuario = rotaUsuario;
    }
    @Override
    public void setRotaCliente(RotaCliente rotaCliente){
        this.rotaCliente = rotaCliente;
    }
    @Override
    public void setRotaResposta(RotaResposta rotaResposta){
        this.rotaResposta = rotaResposta;
    }
    @Override
    public void setIdCodigo(Integer idCodigo){
        this.idCodigo = idCodigo;
    }
    @Override
    public void setLocalFacilities(LocalFacilities localFacilities){
        this.localFacilities = localFacilities;
    }
    @Override
    public void setRespostaFacilitiesCronogramaTarefa(RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa){
        this.respostaFacilitiesCronogramaTarefa = respostaFacilitiesCronogramaTarefa;
    }

    @Override
    public void setCategoriaSubCategoria(CategoriaSubCategoria categoriaSubCategoria){ this.categoriaSubCategoria = categoriaSubCategoria; }

    @Override
    public void setSubCategoriaMarca(SubCategoriaMarca subCategoriaMarca){ this.subCategoriaMarca = subCategoriaMarca; }

    @Override
    public void setEnumTipoItemPesquisa(EnumTipoItemPesquisa enumTipoItemPesquisa){ this.enumTipoItemPesquisa = enumTipoItemPesquisa; }

    @Override
    public void setGUID(String GUID){
        this.GUID = GUID;
    }
    @Override
    public void setAvaliacaoIdealRetorno(AvaliacaoIdealRetorno avaliacaoIdealRetorno){
        this.avaliacaoIdealRetorno = avaliacaoIdealRetorno;
    }
    /**
     * Returns whatever was last set; no lookup happens here.
     */
    @Override
    public LoadObjectPresenter getLoadObjectPresenter(){
        return loadObjectPresenter;
    }
    @Override
    public GoogleApiHelper getGoogleApiHelper(){
        return googleApiHelper;
    }
    @Override
    public Atividade getAtividade(){
        return atividade;
    }
    /**
     * Null until set by a caller or by the process save, which fills it on first use.
     */
    @Override
    public Processo getProcesso(){return processo;}
    @Override
    public Atendimento getAtendimento(){return atendimento;}
    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return questionarioCriterio;
    }
    @Override
    public RotaClienteResposta getRotaClienteResposta(){return rotaClienteResposta;}
    @Override
    public RespostaFacilitiesCronogramaTarefa getRespostaFacilitiesCronogramaTarefa(){return respostaFacilitiesCronogramaTarefa;}
    @Override
    public LocalFacilities getLocalFacilities(){return localFacilities;}
    @Override
    public AvaliacaoCliente getAvaliacaoCliente(){return avaliacaoCliente;}
    @Override
    public UsuarioLogado getUsuarioLogado(){return usuarioLogado;}
    @Override
    public Subordinado getSubordinado(){return subordinado;}
    @Override
    public Controlador getControlador(){return controlador;}
    @Override
    public CategoriaSubCategoria getCategoriaSubCategoria(){ return categoriaSubCategoria; }
    @Override
    public SubCategoriaMarca getSubCategoriaMarca(){ return subCategoriaMarca; }
    @Override
    public EnumTipoItemPesquisa getEnumTipoItemPesquisa(){ return enumTipoItemPesquisa; }
    @Override
    public Categoria getCategoria(){
        return categoria;
    }
    @Override
    public Integer getIdUsuario() {
        return idUsuario;
    }
    @Override
    public Integer getIdCodigo(){ return idCodigo;}
    /**
     * Returns the same array the caller passed to setbytes.
     */
    @Override
    public byte[] getBytes(){
        return bytes;
    }
    @Override
    public Integer getTipoAvaliacaoImagem(){return tipoAvaliacaoImagem;}
    @Override
    public void setProcesso(Processo processo){
        this.processo = processo;
    }


    //SAVE
    @Override
    public TreatmentObtarix saveCoachingImagemCliente() {
        // Cliente, subordinado, area, formulario and questionario must all be non-null, since the
        // lookup dereferences each of them. A null one surfaces as a failed TreatmentObtarix.
        // getAvaliacaoCliente() is read only when no row matches.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // The whole save runs in one try block, so the first missing context object stops it and
        // later rows are not written; rows already inserted before the failure stay in the
        // database.
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();

            // Key of the client questionnaire: area type, subordinate, client, form type, form id
            // and questionnaire, joined with AND.
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(getSubordinado().getIdUsuario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            // Returns null when nothing matches; more than one match throws DaoException, which
            // the catch below turns into a failed result.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();

            // First photo for this question: create the parent row with a fresh GUID, linked to
            // the client evaluation by both its server IdCodigo and local Id.
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(getAvaliacaoCliente().getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(getUtilPresenter().getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(getAvaliacaoCliente().getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                // The criterion id is left null here even when a criterion is set; this save does
                // not record the chosen answer.
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(getCliente() != null ? getCliente().getIdCodigo() : null);
                avaliacaoClienteQuestionario.setIdSubordinado(getSubordinado() != null ? getSubordinado().getIdUsuario() : null);
                // insertOrReplace writes the row, replacing one with the same key if present.
                avaliacaoClienteQuestionario.insertOrReplace();
            }
            // A new AvaliacaoImagem is inserted on every call, so repeated photos accumulate under
            // the same parent GUID instead of replacing each other.
            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());
            // GUIDAvaliacao is the only link from the picture to its parent, so the parent's GUID
            // must be set before this line runs.
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());

            // New images start with status INICIADO.
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            avaliacaoImagem.setIdSubordinado(getSubordinado().getIdUsuario());

            avaliacaoImagem.setIdCliente(getCliente() != null ? getCliente().getIdCodigo() : null);
            avaliacaoImagem.setIdSubordinado(getSubordinado() != null ? getSubordinado().getIdUsuario() : null);

            // Base64 text and raw bytes are both stored; getBytes() must be set or the encoding
            // step receives null.
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));
            avaliacaoImagem.setBytes(getBytes());
            avaliacaoImagem.insert();
            avaliacaoImagem.refresh();

            // isReturn false with an empty message tells the caller the save succeeded.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // isReturn true marks failure; the message text comes from isEmptyMsg applied to the
            // caught exception.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }


    /**
     * Saves a coaching photo about the subordinate: finds or creates the Avaliacao for the area
     * type and subordinate, then the AvaliacaoQuestionario for this question, then always inserts
     * a new AvaliacaoImagem linked by GUID to the questionnaire row. Failures are returned in the
     * TreatmentObtarix.
     */
    @Override
    public TreatmentObtarix saveCoachingImagem() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();

            // The evaluation key has only two filters, area type and subordinate, so one
            // evaluation covers every form and questionnaire of that area for that subordinate.
            QueryBuilder<Avaliacao> queryBuilder = daoSession.getAvaliacaoDao().queryBuilder();
            queryBuilder.where(AvaliacaoDao.Properties.IdTipo.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoDao.Properties.IdSubordinado.eq(getSubordinado().getIdUsuario()));
            // This local variable hides the avaliacao field; nothing here changes the field.
            Avaliacao avaliacao = queryBuilder.unique();

            if (avaliacao == null) {
                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

                // No server id exists yet, so IdCodigo starts null; sent and realized dates are
                // both set to the current time.
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacao.setGUID(getUtilPresenter().getGUID());
                avaliacao.setIdCargoExecutor(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                // Diretoria, regional and filial are looked up for the subordinate when one is
                // set, otherwise for the logged-in user; each lookup result is dereferenced, so a
                // missing structure entry raises an exception that the catch reports.
                avaliacao.setIdDiretoria(getLoadObjectPresenter().getEstrutura().getUsuarioDiretoria(
                        getSubordinado() != null ?
                                getSubordinado().getIdUsuario() :
                                getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(getLoadObjectPresenter().getEstrutura().getUsuarioRegional(
                        getSubordinado() != null ?
                                getSubordinado().getIdUsuario() :
                                getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(getLoadObjectPresenter().getEstrutura().getUsuarioFilial(
                        getSubordinado() != null ?
                                getSubordinado().getIdUsuario() :
                                getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                // The logged-in user is recorded as executor, the subordinate as evaluated person
                // below.
                avaliacao.setIdExecutor(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(getLoadObjectPresenter().getIdSupervisor());
                avaliacao.setIdTipo(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                // versionApp() result is stored as text through toString().
                avaliacao.setIdVersaoApp(getUtilPresenter().versionApp().toString());

                // New evaluations start with status INICIADO; the company comes from the logged-in
                // user.
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setObservacao("");
                avaliacao.setIdSubordinado(getSubordinado().getIdUsuario());
                avaliacao.setIdAvaliado(getSubordinado().getIdUsuario());
                avaliacao.setIdCargoAvaliado(getSubordinado().getIdCargo());
                avaliacao.insert();
            }

            // Questionnaire key: area type, form id, form type, questionnaire and subordinate.
            QueryBuilder<AvaliacaoQuestionario> queryBuilderAQ = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilderAQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilderAQ.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilderAQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilderAQ.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            queryBuilderAQ.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(getSubordinado().getIdUsuario()));
            AvaliacaoQuestionario avaliacaoQuestionario = queryBuilderAQ.unique();

            if (avaliacaoQuestionario == null) {
                avaliacaoQuestionario = new AvaliacaoQuestionario();
                avaliacaoQuestionario.setAtivo(true);
                avaliacaoQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                avaliacaoQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setGUID(getUtilPresenter().getGUID());
                avaliacaoQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                avaliacaoQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                avaliacaoQuestionario.setIdSubordinado(getSubordinado().getIdUsuario());
                // Only when a criterion is chosen are its id, text and score copied; otherwise the
                // new row keeps its default values for those columns.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoQuestionario.setNota(getQuestionarioCriterio().getPontuacao());
                }

                // Links the questionnaire to the local evaluation id, which is read after the
                // evaluation was found or inserted above.
                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());
                avaliacaoQuestionario.insert();
            } else {
                // Existing row: the criterion is replaced when one is chosen; without one, the
                // previously stored criterion is left as it was rather than cleared.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoQuestionario.setNota(getQuestionarioCriterio().getPontuacao());
                }
                // update() writes the changes and refresh() reloads the row.
                avaliacaoQuestionario.update();
                avaliacaoQuestionario.refresh();
            }

            // A new image row is inserted on every call, so several photos may exist for one
            // question.
            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());
            // The image points to the questionnaire row by GUID, not to the evaluation.
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoImagem.setIdSubordinado(getSubordinado().getIdUsuario());
            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            avaliacaoImagem.setIdCliente(getCliente() != null ? getCliente().getIdCodigo() : null);
            // Client, controlador and criterion are optional here and stored as null when absent.
            avaliacaoImagem.setControlador(getControlador() != null ? getControlador().getGUID() : null);
            avaliacaoImagem.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);

            // The picture is kept both as base64 text and raw bytes.
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));
            avaliacaoImagem.setBytes(getBytes());
            avaliacaoImagem.insert();
            avaliacaoImagem.refresh();

            // Success: isReturn false and an empty message.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // Any exception, including a null context object, ends here as a failed result.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }


    /**
     * Saves a photo for a client questionnaire without subordinate or controlador in the key. It
     * finds or creates the AvaliacaoClienteQuestionario, stores or clears the chosen criterion on
     * it, then inserts a new AvaliacaoImagem. Failures are returned in the TreatmentObtarix.
     */
    @Override
    public TreatmentObtarix saveAvaliacaoImagemClienteQuestionario() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();

            // Five-part key: area type, client, form type, form id and questionnaire.
            // saveAvaliacaoImagemClienteQuestionarioCriterio uses the same key, so both methods
            // work on the same row.
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();

            // New row: needs getAvaliacaoCliente() set, for its server code and local id.
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(getAvaliacaoCliente().getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(getUtilPresenter().getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(getAvaliacaoCliente().getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(getCliente().getIdCodigo());

                // Without this branch a new row would keep the criterion set to null above; with
                // it the full criterion (id, text, link, type, description, correct flag, score)
                // is copied.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                    avaliacaoClienteQuestionario.setNota(getQuestionarioCriterio().getPontuacao());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                    avaliacaoClienteQuestionario.setNota(null);
                }

                // insertOrReplace writes the new row.
                avaliacaoClienteQuestionario.insertOrReplace();
            } else {
                // Existing row: the criterion is overwritten or cleared, so the answer of the last
                // photo wins. Example: a row saved with criterion 5 and a new photo with no
                // criterion ends with all criterion columns null.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                    avaliacaoClienteQuestionario.setNota(getQuestionarioCriterio().getPontuacao());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                    avaliacaoClienteQuestionario.setNota(null);
                }

                // Persist the changes, then reload the entity.
                avaliacaoClienteQuestionario.update();
                avaliacaoClienteQuestionario.refresh();
            }

            // Each call adds a new image row under the questionnaire GUID.
            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());

            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            // IdCriterio is stored on the image so getAvaliacaoClienteQuestionarioImagem can
            // filter images by the chosen answer.
            avaliacaoImagem.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);

            // The client is dereferenced directly here, so it must be set.
            avaliacaoImagem.setIdCliente(getCliente().getIdCodigo());
            avaliacaoImagem.setControlador(getControlador() != null ? getControlador().getGUID() : null);

            // Base64 text plus raw bytes.
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));
            avaliacaoImagem.setBytes(getBytes());
            avaliacaoImagem.insert();
            avaliacaoImagem.refresh();

            // Success result.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // Failure result built from the caught exception.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Saves a photo for a surveyed item identified by idCodigo and the controlador GUID. On the
     * first photo it creates the questionnaire row, points the Controlador at it, and creates or
     * refreshes the AvaliacaoClienteQuestionarioItem for the current product, category,
     * subcategory, family or brand. On later photos it only refreshes the criterion and clears the
     * answers. Every call inserts a new AvaliacaoImagem.
     */
    @Override
    public TreatmentObtarix saveAvaliacaoImagemClienteQuestionarioCodigoControlador() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            DaoSession daoSession = ObtarixApplication.getDaoSession();

            //AvaliacaoClienteQuestionario

            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            // Seven filters: the five client questionnaire keys plus IdCodigo and the controlador
            // GUID; getControlador() must be set.
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));

            // Null means first photo for this item and session; duplicates throw DaoException and
            // end in the catch.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();

            if (avaliacaoClienteQuestionario == null) // insert AvaliacaoClienteQuestionario

            {

                // New row, stamped with the current time and a fresh GUID.
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(getAvaliacaoCliente().getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(getUtilPresenter().getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(getAvaliacaoCliente().getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                avaliacaoClienteQuestionario.setQuestionario(getQuestionario().getNome());
                // The controlador GUID stored here is what the lookup above matches on the next
                // call.
                avaliacaoClienteQuestionario.setControlador(getControlador().getGUID());
                // All criterion and answer columns start null and are filled below only when a
                // criterion is chosen.
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setCriterio(null);
                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                avaliacaoClienteQuestionario.setCriterioDescricao(null);
                avaliacaoClienteQuestionario.setCorreta(null);
                avaliacaoClienteQuestionario.setIdCliente(getCliente().getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(null);
                avaliacaoClienteQuestionario.setRespostaAcao(null);
                // IdCodigo on the row is the item code used as a filter above.
                avaliacaoClienteQuestionario.setIdCodigo(getIdCodigo());

                // The chosen criterion is copied; the score column is not set in this save.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                }

                // The Long returned by insertOrReplace is kept to link the Controlador to this
                // row.
                Long id = avaliacaoClienteQuestionario.insertOrReplace();

                //CONTROLADOR

                getControlador().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                // The Controlador takes the current area, client, form and questionnaire, and its
                // GUID is set back to its own value, so its key does not change.
                getControlador().setIdCliente(getCliente().getIdCodigo());
                getControlador().setIdFormulario(getFormulario().getIdCodigo());
                getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                getControlador().setIdQuestionario(getQuestionario().getIdCodigo());
                getControlador().setGUID(getControlador().getGUID());
                // IdAvaliacaoClienteQuestionario holds the Long returned by the insert above.
                getControlador().setIdAvaliacaoClienteQuestionario(id);
                getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                getControlador().setAtivo(true);
                // Writes the Controlador and reloads it; the Controlador must already be a stored
                // row for update() and refresh() to act on it.
                getControlador().update();
                getControlador().refresh();


                //AvaliacaoClienteQuestionarioItem

                QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
                // Item lookup: area type, client, form and form type, with IdQuestionario compared
                // to idCodigo, matching what a new item stores below.
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(getIdCodigo()));

                // The search type adds one more filter. Example: for CATEGORIA the item is found
                // by the category id of categoriaSubCategoria; for a value outside these five no
                // extra filter is added, and several items could then match and make unique()
                // throw.
                if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO))
                    queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(getObjetoProduto().getIdProduto()));
                else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA))
                    queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(getCategoriaSubCategoria().getIdCategoria()));
                else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA))
                    queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(getCategoriaSubCategoria().getIdSubCategoria()));
                else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA))
                    queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFamilia.eq(getCategoriaSubCategoria().getIdFamilia()));
                else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA))
                    queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(getSubCategoriaMarca().getIdMarca()));

                // Null means this item has no row yet.
                AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = queryBuilderI.unique();

                if (avaliacaoClienteQuestionarioItem == null) // insert AvaliacaoClienteQuestionarioItem
                {

                    // The new item reuses the questionnaire row's GUID instead of a fresh one.
                    avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                    avaliacaoClienteQuestionarioItem.setAtivo(true);
                    avaliacaoClienteQuestionarioItem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                    avaliacaoClienteQuestionarioItem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                    avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
                    // Server-side ids and parent-form links start null; the local link is
                    // AvaliacaoClienteQuestionarioId below.
                    avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
                    avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                    avaliacaoClienteQuestionarioItem.setIdFormulario(getFormulario().getIdCodigo());
                    avaliacaoClienteQuestionarioItem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                    avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                    avaliacaoClienteQuestionarioItem.setIdCliente(getCliente().getIdCodigo());
                    avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
                    avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
                    avaliacaoClienteQuestionarioItem.setIdQuestionario(getIdCodigo());
                    avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                    // Criterion is optional for the item.
                    avaliacaoClienteQuestionarioItem.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);
                    avaliacaoClienteQuestionarioItem.setResposta("");
                    // Taking a photo marks the item as present, with an empty answer.
                    avaliacaoClienteQuestionarioItem.setIsProdutoPresente(true);
                    avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                    avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);

                    // Product data is copied only when a product is set; the product id doubles as
                    // the item's IdCodigo.
                    if (getObjetoProduto() != null) {
                        avaliacaoClienteQuestionarioItem.setIdCodigo(getObjetoProduto().getIdProduto());
                        avaliacaoClienteQuestionarioItem.setIdProduto(getObjetoProduto().getIdProduto());
                        avaliacaoClienteQuestionarioItem.setValorMaximo(getObjetoProduto().getValorMaximo());
                        avaliacaoClienteQuestionarioItem.setValorMinimo(getObjetoProduto().getValorMinimo());
                        avaliacaoClienteQuestionarioItem.setNomeItem(getObjetoProduto().getProduto());
                        avaliacaoClienteQuestionarioItem.setDescricaoItem(getObjetoProduto().getDescricao());
                        avaliacaoClienteQuestionarioItem.setIdTipoProduto(getObjetoProduto().getIdTipoProduto());
                        avaliacaoClienteQuestionarioItem.setImagemItem(getObjetoProduto().getImagem());
                    }

                    // Category, subcategory and family ids and names are copied when a category
                    // pair is set.
                    if (getCategoriaSubCategoria() != null) {
                        avaliacaoClienteQuestionarioItem.setIdCategoria(getCategoriaSubCategoria().getIdCategoria());
                        avaliacaoClienteQuestionarioItem.setIdSubCategoria(getCategoriaSubCategoria().getIdSubCategoria());
                        avaliacaoClienteQuestionarioItem.setIdFamilia(getCategoriaSubCategoria().getIdFamilia());

                        avaliacaoClienteQuestionarioItem.setCategoria(getCategoriaSubCategoria().getCategoria());
                        avaliacaoClienteQuestionarioItem.setSubCategoria(getCategoriaSubCategoria().getSubCategoria());
                        avaliacaoClienteQuestionarioItem.setFamilia(getCategoriaSubCategoria().getFamilia());
                    }

                    // Brand id and name are copied when a brand is set.
                    if (getSubCategoriaMarca() != null) {
                        avaliacaoClienteQuestionarioItem.setIdMarca(getSubCategoriaMarca().getIdMarca());
                        avaliacaoClienteQuestionarioItem.setMarca(getSubCategoriaMarca().getMarca());
                    }

                    // Insert and reload the new item.
                    avaliacaoClienteQuestionarioItem.insert();
                    avaliacaoClienteQuestionarioItem.refresh();
                } else {
                    // Existing item: only the questionnaire code, presence flag and answer are
                    // reset; the other item columns stay unchanged.
                    avaliacaoClienteQuestionarioItem.setIdQuestionario(getIdCodigo());
                    avaliacaoClienteQuestionarioItem.setIsProdutoPresente(true);
                    avaliacaoClienteQuestionarioItem.setResposta("");
                    avaliacaoClienteQuestionarioItem.update();
                    avaliacaoClienteQuestionarioItem.refresh();
                }

            } else {
                // Questionnaire row already exists: the criterion is replaced or cleared, and
                // neither the Controlador nor the item rows are touched in this branch.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                // Stored answers are cleared, so a previous text answer is removed when a new
                // photo is taken.
                avaliacaoClienteQuestionario.setResposta(null);
                avaliacaoClienteQuestionario.setRespostaAcao(null);
                // The row is written without a refresh afterwards.
                avaliacaoClienteQuestionario.update();
            }

            // Each call adds a new image under the questionnaire row's GUID, carrying the item
            // code as IdCodigo.
            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            avaliacaoImagem.setIdCliente(getCliente().getIdCodigo());
            // The controlador is dereferenced directly, so it must be set even on this path.
            avaliacaoImagem.setControlador(getControlador().getGUID());
            avaliacaoImagem.setIdCodigo(getIdCodigo());
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));
            avaliacaoImagem.setBytes(getBytes());
            avaliacaoImagem.insert();
            avaliacaoImagem.refresh();
            // Success result.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception ex) {
            // Any failure, including a missing search type or context object, is reported here.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
        }
        return treatmentObtarix;
    }


    /**
     * Saves a photo for a client questionnaire keyed by the controlador GUID, without idCodigo and
     * without item rows. On the first photo it creates the questionnaire row with the grouped
     * answer and points the Controlador at it; when a row exists it is left unchanged. Every call
     * inserts a new AvaliacaoImagem.
     */
    @Override
    public TreatmentObtarix saveAvaliacaoImagemClienteQuestionarioControlador() {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            final DaoSession daoSession = ObtarixApplication.getDaoSession();

            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;

            final QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();

            // Six filters joined with AND: area type, client, form id, form type, questionnaire
            // and controlador GUID.
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));

            // Null on the first photo for this session and question; more than one match throws
            // and ends in the catch.
            avaliacaoClienteQuestionario = queryBuilder.unique();

            if (avaliacaoClienteQuestionario == null) {

                // New row: criterion and answer columns start null, and the grouped answer held in
                // this presenter is copied in.
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();

                avaliacaoClienteQuestionario.setAtivo(Boolean.TRUE);

                avaliacaoClienteQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoClienteQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoClienteQuestionario.setDataPreenchimento(getUtilPresenter().getSimpleDateTimeFormat());

                // getAvaliacaoCliente() must be set, since its code and local id are dereferenced
                // here.
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(getAvaliacaoCliente().getIdCodigo());

                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

                avaliacaoClienteQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());

                avaliacaoClienteQuestionario.setIdFormulario(getFormulario().getIdCodigo());

                avaliacaoClienteQuestionario.setObservacao("");

                avaliacaoClienteQuestionario.setGUID(getUtilPresenter().getGUID());

                avaliacaoClienteQuestionario.setAvaliacaoClienteId(getAvaliacaoCliente().getId());

                avaliacaoClienteQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());

                avaliacaoClienteQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());

                avaliacaoClienteQuestionario.setQuestionario(getQuestionario().getNome());

                // Storing the controlador GUID makes the next lookup find this row.
                avaliacaoClienteQuestionario.setControlador(getControlador().getGUID());

                avaliacaoClienteQuestionario.setIdCriterio(null);

                avaliacaoClienteQuestionario.setCriterio(null);

                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);

                avaliacaoClienteQuestionario.setIdTipoCriterio(null);

                avaliacaoClienteQuestionario.setCriterioDescricao(null);

                avaliacaoClienteQuestionario.setCorreta(null);

                avaliacaoClienteQuestionario.setIdCliente(getCliente().getIdCodigo());

                avaliacaoClienteQuestionario.setResposta(null);

                avaliacaoClienteQuestionario.setRespostaAcao(null);

                // The grouped answer is the only answer text stored; Resposta and RespostaAcao
                // stay null.
                avaliacaoClienteQuestionario.setRespostaAgrupada(getRespostaAgrupada());

                // The returned Long is passed to the Controlador below.
                final Long id = avaliacaoClienteQuestionario.insertOrReplace();

                //Atualiza Controlador com a Avaliação Cliente Questionário
                getControlador().setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());

                // The Controlador is updated to point at the current client, form and
                // questionnaire and at the row just written.
                getControlador().setIdCliente(getCliente().getIdCodigo());

                getControlador().setIdFormulario(getFormulario().getIdCodigo());

                getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());

                getControlador().setIdQuestionario(getQuestionario().getIdCodigo());

                getControlador().setGUID(getControlador().getGUID());

                // Links the Controlador to the questionnaire row just inserted.
                getControlador().setIdAvaliacaoClienteQuestionario(id);

                getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());

                getControlador().setAtivo(Boolean.TRUE);

                // Persist the Controlador, then reload it from the database.
                getControlador().update();

                getControlador().refresh();

            }

            // A new image is added on every call, without criterion or item code.
            final AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();

            avaliacaoImagem.setAtivo(Boolean.TRUE);

            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());

            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());

            // The picture is linked to the questionnaire row by its GUID.
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());

            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());

            // New images start with status INICIADO.
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());

            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());

            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());

            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());

            avaliacaoImagem.setIdCliente(getCliente().getIdCodigo());

            // Stores the controlador GUID so getAvaliacaoImagemClienteControlador finds this
            // image.
            avaliacaoImagem.setControlador(getControlador().getGUID());

            // Base64 text and raw bytes are both stored.
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));

            avaliacaoImagem.setBytes(getBytes());

            avaliacaoImagem.insert();

            avaliacaoImagem.refresh();

            // Success result.
            treatmentObtarix.setIsReturn(false);

            treatmentObtarix.setMensagem("");

        } catch (Exception e) {

            // Failure result built from the exception.
            treatmentObtarix.setIsReturn(true);

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

        }

        return treatmentObtarix;
    }


    /**
     * Saves a photo for a questionnaire of the logged-in user, keyed by the controlador GUID. The
     * first call creates the Avaliacao and a CHECK_IN AvaliacaoLocalizacao with the current
     * position and device data, then each new question gets an AvaliacaoQuestionario that the
     * Controlador is pointed at. Every call inserts a new AvaliacaoImagem.
     */
    @Override
    public TreatmentObtarix saveAvaliacaoImagemQuestionarioControlador() {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            final DaoSession daoSession = ObtarixApplication.getDaoSession();

            //Busca ou cria a avaliação principal
            Avaliacao avaliacao = null;

            final QueryBuilder<Avaliacao> queryBuilderA = daoSession.getAvaliacaoDao().queryBuilder();

            // The evaluation is found by area type and controlador GUID, so one evaluation spans
            // all questions of the session.
            queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));

            queryBuilderA.where(AvaliacaoDao.Properties.Controlador.eq(getControlador().getGUID()));

            // Null on the first photo of the session; duplicates make unique() throw.
            avaliacao = queryBuilderA.unique();

            if (avaliacao == null) {

                avaliacao = new Avaliacao();

                avaliacao.setAtivo(true);

                avaliacao.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacao.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

                // No server id yet; sent and realized dates take the current time.
                avaliacao.setIdCodigo(null);

                avaliacao.setDataEnvio(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacao.setDataRealizacao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacao.setGUID(getUtilPresenter().getGUID());

                avaliacao.setIdCargoExecutor(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdCargo());

                avaliacao.setIdDiretor(null);

                // Diretoria, regional and filial come from the logged-in user's structure; a
                // missing entry is dereferenced and raises, which the catch reports.
                avaliacao.setIdDiretoria(getLoadObjectPresenter().getEstrutura().getUsuarioDiretoria(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());

                avaliacao.setIdRegional(getLoadObjectPresenter().getEstrutura().getUsuarioRegional(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());

                avaliacao.setIdFilial(getLoadObjectPresenter().getEstrutura().getUsuarioFilial(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());

                // Executor and evaluated person are both the logged-in user, and no subordinate or
                // client is set.
                avaliacao.setIdExecutor(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());

                avaliacao.setIdFormulario(null);

                avaliacao.setIdGerenteFilial(null);

                avaliacao.setIdGerenteRegional(null);

                avaliacao.setIdJsonRetorno(null);

                // Supervisor id comes from the load presenter.
                avaliacao.setIdSupervisor(getLoadObjectPresenter().getIdSupervisor());

                avaliacao.setIdTipo(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

                avaliacao.setIdVendedor(null);

                // App version is stored as text.
                avaliacao.setIdVersaoApp(getUtilPresenter().versionApp().toString());

                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());

                avaliacao.setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());

                avaliacao.setIdSubordinado(null);

                avaliacao.setIdAvaliado(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());

                avaliacao.setObservacao("");

                avaliacao.setIdCargoAvaliado(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdCargo());

                avaliacao.setIdCliente(null);

                // The controlador GUID stored here is what the lookup above matches later; the
                // form id is set here after being nulled above.
                avaliacao.setControlador(getControlador().getGUID());

                avaliacao.setIdFormulario(getFormulario().getIdCodigo());

                // The location row below links to this evaluation's local id, so it must be
                // inserted first.
                avaliacao.insert();

                //Insere Localização do Início do Check-In
                final AvaliacaoLocalizacao avaliacaoLocalizacao = new AvaliacaoLocalizacao();

                // Location row recorded once, when the evaluation is created.
                avaliacaoLocalizacao.setAtivo(true);

                avaliacaoLocalizacao.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoLocalizacao.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoLocalizacao.setIdCodigo(null);

                // Company and user come from the logged-in user.
                avaliacaoLocalizacao.setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());

                avaliacaoLocalizacao.setIdJsonRetorno(null);

                avaliacaoLocalizacao.setIdUsuario(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());

                //Define as coordenadas do início do Check-In
                if (getGoogleApiHelper().getNLocation().getIsLocation()) {

                    // Coordinates come from the current location; accuracy and altitude are stored
                    // as text through String.valueOf, so an accuracy of 12.5f is saved as "12.5".
                    avaliacaoLocalizacao.setLatitude(getGoogleApiHelper().getNLocation().getLocation().getLatitude());

                    avaliacaoLocalizacao.setLongitude(getGoogleApiHelper().getNLocation().getLocation().getLongitude());

                    avaliacaoLocalizacao.setPrecisao(String.valueOf(getGoogleApiHelper().getNLocation().getLocation().getAccuracy()));

                    avaliacaoLocalizacao.setAltitude(String.valueOf(getGoogleApiHelper().getNLocation().getLocation().getAltitude()));

                    // Speed is converted by utilPresenter.speed before storing.
                    avaliacaoLocalizacao.setVelocidade(getUtilPresenter().speed(getGoogleApiHelper().getNLocation().getLocation().getSpeed()));
                } else {

                    // Without a location all five position columns are null.
                    avaliacaoLocalizacao.setLatitude(null);

                    avaliacaoLocalizacao.setLongitude(null);

                    avaliacaoLocalizacao.setPrecisao(null);

                    avaliacaoLocalizacao.setVelocidade(null);

                    avaliacaoLocalizacao.setAltitude(null);
                }

                // Battery and network status describe the device at check-in time.
                avaliacaoLocalizacao.setStatusBateria(getUtilPresenter().getBatteryManager());

                avaliacaoLocalizacao.setStatusRede(getUtilPresenter().getCheckNetworkStatus().getMensagem());

                // Entries 0 and 1 of the IMEI array are read, so it must hold at least two; a
                // shorter array raises an exception that the catch reports.
                avaliacaoLocalizacao.setImeiPrimario(getUtilPresenter().getJsonArray().get(0).toString());

                avaliacaoLocalizacao.setImeiSecundario(getUtilPresenter().getJsonArray().get(1).toString());

                // Time is stored in ISO format, separate from the date columns.
                avaliacaoLocalizacao.setTempo(getUtilPresenter().getSimpleDateFormatISO());

                avaliacaoLocalizacao.setNomeEquipamento(getUtilPresenter().getNomeEquipamento());

                avaliacaoLocalizacao.setNumeroTelefone(getUtilPresenter().getNumberPhone());

                avaliacaoLocalizacao.setIdCliente(null);

                // The CHECK_IN code and the area type are stored as text in this table.
                avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()));

                avaliacaoLocalizacao.setIdTipoFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade().toString());

                avaliacaoLocalizacao.setStatus(null);

                // Links the location to the evaluation inserted above.
                avaliacaoLocalizacao.setAvaliacaoId(avaliacao.getId());

                avaliacaoLocalizacao.insert();
            }

            //Verifica se o Questionário existe
            AvaliacaoQuestionario avaliacaoQuestionario;

            // Questionnaire lookup: area type, form id, form type, questionnaire and controlador
            // GUID.
            final QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();

            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));

            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));

            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));

            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));

            // Null on the first photo for this question.
            avaliacaoQuestionario = queryBuilder.unique();

            if (avaliacaoQuestionario == null) {

                // New questionnaire row with a fresh GUID and the questionnaire's name.
                avaliacaoQuestionario = new AvaliacaoQuestionario();

                avaliacaoQuestionario.setAtivo(Boolean.TRUE);

                avaliacaoQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

                avaliacaoQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());

                avaliacaoQuestionario.setIdFormulario(getFormulario().getIdCodigo());

                avaliacaoQuestionario.setObservacao("");

                avaliacaoQuestionario.setGUID(getUtilPresenter().getGUID());

                avaliacaoQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());

                avaliacaoQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());

                avaliacaoQuestionario.setQuestionario(getQuestionario().getNome());

                avaliacaoQuestionario.setControlador(getControlador().getGUID());

                //Possui critério
                if (getQuestionarioCriterio() != null) {

                    // With a chosen criterion its id, text, link, type, description and correct
                    // flag are copied; the score is not stored in this save.
                    avaliacaoQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());

                    avaliacaoQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());

                    avaliacaoQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());

                    avaliacaoQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());

                    avaliacaoQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());

                    avaliacaoQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                } else {

                    //Não possui critério
                    avaliacaoQuestionario.setIdCriterio(null);

                    // No criterion: all six criterion columns are cleared.
                    avaliacaoQuestionario.setCriterio(null);

                    avaliacaoQuestionario.setIdQuestionarioCriterio(null);

                    avaliacaoQuestionario.setIdTipoCriterio(null);

                    avaliacaoQuestionario.setCriterioDescricao(null);

                    avaliacaoQuestionario.setCorreta(null);
                }

                // Answer columns start empty.
                avaliacaoQuestionario.setResposta(null);

                avaliacaoQuestionario.setRespostaAcao(null);

                // IdAvaliacao copies the evaluation's IdAvaliado value, while AvaliacaoId below
                // holds the local evaluation id.
                avaliacaoQuestionario.setIdAvaliacao(avaliacao.getIdAvaliado());

                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());

                // The Long returned by insert is passed to the Controlador.
                final Long id = avaliacaoQuestionario.insert();

                //Atualiza Controlador com a Avaliação Questionário
                getControlador().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

                // Points the Controlador at the current form and questionnaire and at the row just
                // inserted; its GUID is set back to the same value.
                getControlador().setIdFormulario(getFormulario().getIdCodigo());

                getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());

                getControlador().setIdQuestionario(getQuestionario().getIdCodigo());

                getControlador().setGUID(getControlador().getGUID());

                // The same Controlador column the client questionnaire saves fill is used here for
                // the AvaliacaoQuestionario row.
                getControlador().setIdAvaliacaoClienteQuestionario(id);

                getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());

                getControlador().setAtivo(Boolean.TRUE);

                // Persist and reload the Controlador.
                getControlador().update();

                getControlador().refresh();

            }

            //Insere imagem
            final AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();

            // A new image row is added on every call.
            avaliacaoImagem.setAtivo(Boolean.TRUE);

            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());

            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());

            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());

            // The picture is linked to the questionnaire row by GUID.
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoQuestionario.getGUID());

            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());

            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());

            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());

            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());

            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());

            // Criterion is optional; no client is set on this image.
            avaliacaoImagem.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);

            avaliacaoImagem.setControlador(getControlador().getGUID());

            // Base64 text plus raw bytes.
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));

            avaliacaoImagem.setBytes(getBytes());

            avaliacaoImagem.insert();

            avaliacaoImagem.refresh();

            // Success result.
            treatmentObtarix.setIsReturn(false);

            treatmentObtarix.setMensagem("");

        } catch (Exception e) {

            // Failure result from the caught exception.
            treatmentObtarix.setIsReturn(true);

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

        }

        return treatmentObtarix;
    }


    /**
     * Lists every AvaliacaoImagem of the current area type, form type, questionnaire and
     * controlador, without filtering by form id or client; returns an empty list when none match.
     * Missing context objects throw here, since there is no try block.
     */
    @Override
    public List<AvaliacaoImagem> getAvaliacaoImagemControlador() {

        // Same DAO session the saves write to.
        final DaoSession daoSession = ObtarixApplication.getDaoSession();

        final QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();

        // Filters joined with AND.
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.Controlador.eq(getControlador().getGUID()));

        // Returns all matching rows in greenDAO's list order.
        return queryBuilder.list();
    }


    /**
     * Same as getAvaliacaoImagemControlador plus client and form id, matching the rows written by
     * saveAvaliacaoImagemClienteQuestionarioControlador.
     */
    @Override
    public List<AvaliacaoImagem> getAvaliacaoImagemClienteControlador() {

        final DaoSession daoSession = ObtarixApplication.getDaoSession();

        final QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));

        // Client id is dereferenced, so a client must be set.
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

        queryBuilder.where(AvaliacaoImagemDao.Properties.Controlador.eq(getControlador().getGUID()));

        // Returns an empty list when nothing matches.
        return queryBuilder.list();
    }


	/**
	 * Lists the AtividadeImagem rows of the current area type, form type, questionnaire and
	 * controlador, the same columns saveAtividadeProcessoImagemQuestionarioControlador fills.
	 */
	@Override
	public List<AtividadeImagem> getAtividadeProcessoImagemControlador() {

        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AtividadeImagem> q = daoSession.getAtividadeImagemDao().queryBuilder();
        q.where(AtividadeImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        q.where(AtividadeImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        q.where(AtividadeImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        q.where(AtividadeImagemDao.Properties.Controlador.eq(getControlador().getGUID()));
        // No try block: a missing context object throws to the caller.
        return q.list();
	}


    /**
     * Makes sure the process, activity and questionnaire rows exist, then inserts a new image
     * built from getBytes(). Errors are returned in the TreatmentObtarix result and are not thrown.
     */
    @Override
    public TreatmentObtarix saveAtividadeProcessoImagemQuestionarioControlador(){

        // Result object returned in both success and failure.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            // The query builders are declared here and filled in step by step below.
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            QueryBuilder<Processo> queryBuilderP;
            QueryBuilder<ProcessoAtividade> queryBuilderPA;
            QueryBuilder<ProcessoAtividadeQuestionario> queryBuilderPAQ;
            ProcessoAtividade processoAtividade;

            // Uses the cached processo when present; otherwise it is found by area type and
            // controlador GUID and stored in the field for later calls.
            if(getProcesso() == null) {

                queryBuilderP = daoSession.getProcessoDao().queryBuilder();
                queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
                queryBuilderP.where(ProcessoDao.Properties.Controlador.eq(getControlador().getGUID()));
                setProcesso(queryBuilderP.unique());

                // Still null after the lookup: no process exists for this controlador, so one is
                // created.
                if(getProcesso() == null) {

                    // New process with placeholder name, number and detail ("N/A"), status
                    // INICIADO and process status EM_ANDAMENTO.
                    setProcesso(new Processo());
                    getProcesso().setAtivo(true);
                    getProcesso().setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                    getProcesso().setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                    getProcesso().setIdCodigo(null);
                    getProcesso().setGUID(getUtilPresenter().getGUID());
                    // Company, user and app version name come from the logged-in user and the app.
                    getProcesso().setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());
                    getProcesso().setIdUsuario(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());
                    getProcesso().setVersaoApp(getUtilPresenter().versionNameApp());
                    getProcesso().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                    getProcesso().setControlador(getControlador().getGUID());
                    getProcesso().setStatus(EnumStatusEnvioProcessoAtividade.INICIADO.getType());
                    getProcesso().setIdStatusProcesso(EnumStatusProcesso.EM_ANDAMENTO.getType());
                    getProcesso().setDetalheProcesso("N/A");
                    getProcesso().setNumeroProcesso("N/A");
                    getProcesso().setNome("N/A");
                    // Start date and start time are stored in separate columns.
                    getProcesso().setDataInicio(getUtilPresenter().getSimpleDateFormat());
                    getProcesso().setHoraInicio(getUtilPresenter().timeSystem());

                    // Inserted before the activity below, which reads getProcesso().getId().
                    getProcesso().insert();

                    // The Controlador is pointed at the current form and questionnaire, and its
                    // Codigo takes the process GUID, tying the session to the process.
                    getControlador().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                    getControlador().setIdFormulario(getFormulario().getIdCodigo());
                    getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                    getControlador().setIdQuestionario(getQuestionario().getIdCodigo());
                    getControlador().setGUID(getControlador().getGUID());
                    getControlador().setCodigo(getProcesso().getGUID());
                    getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                    getControlador().setAtivo(true);

                    // Persist and reload the Controlador.
                    getControlador().update();
                    getControlador().refresh();
                }

            }else {

                // The process was already set: its fields are rewritten in memory and the
                // Controlador is updated, but no update() is called on the Processo in this
                // branch.
                getProcesso().setAtivo(true);
                getProcesso().setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                getProcesso().setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                getProcesso().setIdCodigo(null);
                getProcesso().setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());
                getProcesso().setIdUsuario(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());
                getProcesso().setVersaoApp(getUtilPresenter().versionNameApp());
                getProcesso().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                getProcesso().setControlador(getControlador().getGUID());

                // Same Controlador update as in the creation branch, linking it to the process
                // GUID.
                getControlador().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                getControlador().setIdFormulario(getFormulario().getIdCodigo());
                getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                getControlador().setIdQuestionario(getQuestionario().getIdCodigo());
                getControlador().setGUID(getControlador().getGUID());
                getControlador().setCodigo(getProcesso().getGUID());
                getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                getControlador().setAtivo(true);

                getControlador().update();
                getControlador().refresh();

            }

            // Activity lookup: area type, activity id and controlador GUID; getAtividade() must be
            // set.
            queryBuilderPA = daoSession.getProcessoAtividadeDao().queryBuilder();
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdAtividade.eq(getAtividade().getIdCodigo()));
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.Controlador.eq(getControlador().getGUID()));

            // Null on the first photo for this activity.
            processoAtividade = queryBuilderPA.unique();

            if(processoAtividade == null){

                // New activity row with check-in location and device data, linked to the process
                // by its local id.
                processoAtividade = new ProcessoAtividade();
                processoAtividade.setAtivo(true);
                processoAtividade.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                processoAtividade.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                processoAtividade.setIdCodigo(null);
                processoAtividade.setIdAtividade(getAtividade().getIdCodigo());
                // Client and server process ids start null.
                processoAtividade.setIdCliente(null);
                processoAtividade.setIdProcesso(null);
                processoAtividade.setIdTipoLocalizacao(EnumTipoLocalizacao.CHECK_IN.getType());
                processoAtividade.setIdUsuario(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());
                // Reads IMEI entries 0 and 1, so the array needs at least two items.
                processoAtividade.setImeiPrimario(getUtilPresenter().getJsonArray().get(0).toString());
                processoAtividade.setImeiSecundario(getUtilPresenter().getJsonArray().get(1).toString());

                // Coordinates are stored only when a location is available; otherwise the five
                // position columns are null.
                if(getGoogleApiHelper().getNLocation().getIsLocation()){

                    processoAtividade.setLatitude(getGoogleApiHelper().getNLocation().getLocation().getLatitude());
                    processoAtividade.setLongitude(getGoogleApiHelper().getNLocation().getLocation().getLongitude());
                    // Accuracy and altitude are saved as text.
                    processoAtividade.setPrecisao(String.valueOf(getGoogleApiHelper().getNLocation().getLocation().getAccuracy()));
                    processoAtividade.setAltitude(String.valueOf(getGoogleApiHelper().getNLocation().getLocation().getAltitude()));
                    processoAtividade.setVelocidade(getUtilPresenter().speed(getGoogleApiHelper().getNLocation().getLocation().getSpeed()));

                }else{

                    processoAtividade.setLatitude(null);
                    processoAtividade.setLongitude(null);
                    processoAtividade.setPrecisao(null);
                    processoAtividade.setVelocidade(null);
                    processoAtividade.setAltitude(null);
                }

                // Battery, network, ISO time, device name and phone number describe the device at
                // this moment.
                processoAtividade.setStatusBateria(getUtilPresenter().getBatteryManager());
                processoAtividade.setStatusRede(getUtilPresenter().getCheckNetworkStatus().getMensagem());
                processoAtividade.setTempo(getUtilPresenter().getSimpleDateFormatISO());
                processoAtividade.setNomeEquipamento(getUtilPresenter().getNomeEquipamento());
                processoAtividade.setNumeroTelefone(getUtilPresenter().getNumberPhone());
                processoAtividade.setGUID(getUtilPresenter().getGUID());
                processoAtividade.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                // Local link to the process found or created above.
                processoAtividade.setProcessoId(getProcesso().getId());
                processoAtividade.setControlador(getControlador().getGUID());

                // Inserted before the questionnaire row, which reads its id.
                processoAtividade.insert();
            }

            // Questionnaire lookup: area type, form, form type, questionnaire, controlador GUID
            // and IdProcessoAtividade compared to the activity id, matching the value a new row
            // stores below.
            queryBuilderPAQ = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdProcessoAtividade.eq(processoAtividade.getIdAtividade()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));

            // Null on the first photo for this question and activity.
            ProcessoAtividadeQuestionario processoAtividadeQuestionario = queryBuilderPAQ.unique();

            if(processoAtividadeQuestionario == null){

                processoAtividadeQuestionario = new ProcessoAtividadeQuestionario();
                processoAtividadeQuestionario.setAtivo(true);
                processoAtividadeQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                processoAtividadeQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                processoAtividadeQuestionario.setIdCodigo(null);
                processoAtividadeQuestionario.setGUID(getUtilPresenter().getGUID());
                // IdProcessoAtividade holds the activity id, while ProcessoAtividadeId holds the
                // local activity row id.
                processoAtividadeQuestionario.setIdProcessoAtividade(processoAtividade.getIdAtividade());
                processoAtividadeQuestionario.setIdTipoIndicador(null);
                processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividade.getId());
                processoAtividadeQuestionario.setControlador(getControlador().getGUID());
                processoAtividadeQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                processoAtividadeQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                processoAtividadeQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                processoAtividadeQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                processoAtividadeQuestionario.setResposta(null);
                processoAtividadeQuestionario.setRespostaAcao(null);
                // IdProcesso copies the process's own IdProcesso value.
                processoAtividadeQuestionario.setIdProcesso(getProcesso().getIdProcesso());

                // With a criterion all its columns, including the score, are copied; otherwise all
                // seven are cleared.
                if(getQuestionarioCriterio() != null){

                    processoAtividadeQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    processoAtividadeQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    processoAtividadeQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    processoAtividadeQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    processoAtividadeQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                    processoAtividadeQuestionario.setNota(getQuestionarioCriterio().getPontuacao());

                }
                else{

                    processoAtividadeQuestionario.setIdCriterio(null);
                    processoAtividadeQuestionario.setCriterio(null);
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(null);
                    processoAtividadeQuestionario.setIdTipoCriterio(null);
                    processoAtividadeQuestionario.setCriterioDescricao(null);
                    processoAtividadeQuestionario.setCorreta(null);
                    processoAtividadeQuestionario.setNota(null);
                }

                // Insert the questionnaire row before the image, which reads its GUID.
                processoAtividadeQuestionario.insert();
            }

            // Encoded once and reused for both text columns.
            String base64 = getUtilPresenter().base64(getBytes());

            // A new image row is added on every call.
            AtividadeImagem atividadeImagem = new AtividadeImagem();
            atividadeImagem.setAtivo(true);
            atividadeImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            atividadeImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            atividadeImagem.setDataRealizacao(getUtilPresenter().getSimpleDateTimeFormat());
            atividadeImagem.setGUID(getUtilPresenter().getGUID());
            // GUIDProcesso links the image to the questionnaire row by GUID.
            atividadeImagem.setGUIDProcesso(processoAtividadeQuestionario.getGUID());
            // Status ALTERADO marks the image as changed.
            atividadeImagem.setStatus(EnumStatusAlteracao.ALTERADO.getType());
            atividadeImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            atividadeImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            // Form id and client are not stored on this image.
            atividadeImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            atividadeImagem.setControlador(getControlador().getGUID());
            atividadeImagem.setBase64(base64);
            atividadeImagem.setImagem(base64);
            atividadeImagem.setBytes(getBytes());
            // Insert then reload the image.
            atividadeImagem.insert();
            atividadeImagem.refresh();

            // Success result.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        }
        catch (Exception e) {
            // Failure result built from the exception.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }


    /**
     * Lists the images of the current client questionnaire, narrowed to the chosen criterion when
     * one is set. The double cast returns the same list object typed as List<Object>; no copy is
     * made.
     */
    @Override
    public List<Object> getAvaliacaoClienteQuestionarioImagem() {

        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoImagem> q = daoSession.getAvaliacaoImagemDao().queryBuilder();
        q.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        q.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        q.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
        q.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

        // Without a criterion, images of every answer for this question are returned.
        if(getQuestionarioCriterio() != null) {
            q.where(AvaliacaoImagemDao.Properties.IdCriterio.eq(getQuestionarioCriterio().getIdCriterio()));
        }

        return (List<Object>) (List<?>) q.list();
    }


    /**
     * Same as getAvaliacaoClienteQuestionarioImagem plus the idCodigo filter, matching the images
     * written by the CodigoControlador save.
     */
    @Override
    public List<Object> getAvaliacaoClienteQuestionarioImagemId() {

        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoImagem> q = daoSession.getAvaliacaoImagemDao().queryBuilder();
        q.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        q.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        q.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
        q.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        // getIdCodigo() is used as a filter value.
        q.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(getIdCodigo()));

        if(getQuestionarioCriterio() != null) {
            q.where(AvaliacaoImagemDao.Properties.IdCriterio.eq(getQuestionarioCriterio().getIdCriterio()));
        }

        // Unchecked cast over the same list.
        return (List<Object>) (List<?>) q.list();
    }


    /**
     * Lists the indicator images saved for the current schedule task and questionnaire. It first
     * finds the task's answer row; when there is none it returns an empty ArrayList, otherwise it
     * filters images by area, functionality, indicator type when present, the task GUID and the
     * answer GUID.
     */
    @Override
    public Object getListImagemFuncionalidadeIndicador() {

        List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = new ArrayList<>();

        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> q = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        // Answer lookup by questionnaire and task local id; duplicates make unique() throw to the
        // caller.
        q.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        q.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(getRespostaFacilitiesCronogramaTarefa().getId()));

        RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = q.unique();
        QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilder;

        if(respostaFacilitiesCronogramaTarefasQuestionario != null) {

            queryBuilder = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(getAreaFuncionalidade().getIdArea()));
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(getAreaFuncionalidade().getIdFuncionalidade()));

            // The indicator filter is skipped when the questionnaire has no indicator type,
            // widening the result.
            if(getQuestionario().getIdTipoIndicador() != null){
                queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(getQuestionario().getIdTipoIndicador()));
            }

            // The two GUIDs match what saveImagemRespostaCronograma writes into ObjetoGUID and
            // TabelaPrimeiroNivelGUID.
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(getRespostaFacilitiesCronogramaTarefa().getGUID()));
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.TabelaPrimeiroNivelGUID.eq(respostaFacilitiesCronogramaTarefasQuestionario.getGUID()));

            imagemFuncionalidadeIndicadors = queryBuilder.list();
        }

        // Declared as Object; callers get a List of ImagemFuncionalidadeIndicador.
        return imagemFuncionalidadeIndicadors;
    }


    /**
     * Saves a photo for a schedule task question. It finds or creates the task's answer row,
     * overwrites its criterion fields on every call (null when no criterion), then inserts a new
     * ImagemFuncionalidadeIndicador linked by the task GUID and the answer GUID. Failures are
     * returned in the TreatmentObtarix.
     */
    @Override
    public Object saveImagemRespostaCronograma() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();

            // Answer key: task local id and questionnaire.
            QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
            queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(getRespostaFacilitiesCronogramaTarefa().getId()));
            queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = queryBuilder.unique();
            if (respostaFacilitiesCronogramaTarefasQuestionario == null) {
                // New answer with a fresh GUID; the server task id starts null and the local link
                // is set below.
                respostaFacilitiesCronogramaTarefasQuestionario = new RespostaFacilitiesCronogramaTarefasQuestionario();
                respostaFacilitiesCronogramaTarefasQuestionario.setGUID(getUtilPresenter().getGUID());
                respostaFacilitiesCronogramaTarefasQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                respostaFacilitiesCronogramaTarefasQuestionario.setIdRespostaFacilitiesCronogramaTarefas(null);
                respostaFacilitiesCronogramaTarefasQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());

                // Each criterion column takes the chosen value or null.
                respostaFacilitiesCronogramaTarefasQuestionario.setCorreta(getQuestionarioCriterio() != null? getQuestionarioCriterio().getCorreta() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setNota(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getPontuacao() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getCriterio() : null);

                // Local link to the task row.
                respostaFacilitiesCronogramaTarefasQuestionario.setRespostaFacilitiesCronogramaTarefaId(getRespostaFacilitiesCronogramaTarefa().getId());
                respostaFacilitiesCronogramaTarefasQuestionario.insert();
            } else {

                // Existing answer: the criterion columns are overwritten, cleared when no
                // criterion is set.
                respostaFacilitiesCronogramaTarefasQuestionario.setCorreta(getQuestionarioCriterio() != null? getQuestionarioCriterio().getCorreta() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setNota(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getPontuacao() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getCriterio() : null);

                respostaFacilitiesCronogramaTarefasQuestionario.update();
            }

            // A new image row is added on every call; only the base64 text is stored, with no raw
            // bytes.
            ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador = new ImagemFuncionalidadeIndicador();
            imagemFuncionalidadeIndicador.setIdArea(getAreaFuncionalidade().getIdArea());
            imagemFuncionalidadeIndicador.setIdFuncionalidade(getAreaFuncionalidade().getIdFuncionalidade());
            imagemFuncionalidadeIndicador.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
            imagemFuncionalidadeIndicador.setImagem(getUtilPresenter().base64(getBytes()));
            // ObjetoGUID and TabelaPrimeiroNivelGUID are the two keys
            // getListImagemFuncionalidadeIndicador filters on.
            imagemFuncionalidadeIndicador.setObjetoGUID(getRespostaFacilitiesCronogramaTarefa().getGUID());
            imagemFuncionalidadeIndicador.setObservacao("");
            imagemFuncionalidadeIndicador.setTabelaPrimeiroNivelGUID(respostaFacilitiesCronogramaTarefasQuestionario.getGUID());
            // Status ALTERADO; inclusion and realization dates take the current time.
            imagemFuncionalidadeIndicador.setStatus(EnumStatusAlteracao.ALTERADO.getType());
            imagemFuncionalidadeIndicador.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            imagemFuncionalidadeIndicador.setDataRealizacao(getUtilPresenter().getSimpleDateTimeFormat());

            // Insert and reload the image.
            imagemFuncionalidadeIndicador.insert();
            imagemFuncionalidadeIndicador.refresh();

            // Success result.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // Failure result.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }


    /**
     * Saves a video for a schedule task question: the same find-or-update of the answer row as
     * saveImagemRespostaCronograma, then a new ArquivoBase64 with base64 text, raw bytes and a
     * thumbnail, and finally the GUID callback. Failures are returned in the TreatmentObtarix.
     */
    @Override
    public Object saveVideoRespostaCronograma() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession daoSession = ObtarixApplication.getDaoSession();

            QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
            queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(getRespostaFacilitiesCronogramaTarefa().getId()));
            queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = queryBuilder.unique();
            // First file for this task and question: create the answer row.
            if (respostaFacilitiesCronogramaTarefasQuestionario == null) {
                respostaFacilitiesCronogramaTarefasQuestionario = new RespostaFacilitiesCronogramaTarefasQuestionario();
                respostaFacilitiesCronogramaTarefasQuestionario.setGUID(getUtilPresenter().getGUID());
                respostaFacilitiesCronogramaTarefasQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                respostaFacilitiesCronogramaTarefasQuestionario.setIdRespostaFacilitiesCronogramaTarefas(null);
                respostaFacilitiesCronogramaTarefasQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());

                // Criterion columns take the chosen values or null.
                respostaFacilitiesCronogramaTarefasQuestionario.setCorreta(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getCorreta() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setNota(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getPontuacao() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getCriterio() : null);

                respostaFacilitiesCronogramaTarefasQuestionario.setRespostaFacilitiesCronogramaTarefaId(getRespostaFacilitiesCronogramaTarefa().getId());
                respostaFacilitiesCronogramaTarefasQuestionario.insert();
            } else {
                // Existing answer: criterion overwritten or cleared, then written.
                respostaFacilitiesCronogramaTarefasQuestionario.setCorreta(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getCorreta() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setNota(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getPontuacao() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getIdCriterio() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.setCriterio(getQuestionarioCriterio() != null ? getQuestionarioCriterio().getCriterio() : null);
                respostaFacilitiesCronogramaTarefasQuestionario.update();
            }

            // A new file row is added on every call.
            ArquivoBase64 arquivoBase64 = new ArquivoBase64();
            arquivoBase64.setIdArea(getAreaFuncionalidade().getIdArea());
            arquivoBase64.setIdFuncionalidade(getAreaFuncionalidade().getIdFuncionalidade());
            arquivoBase64.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
            arquivoBase64.setBase64(getUtilPresenter().base64(getBytes()));
            // Task GUID and answer GUID key this file for getListArquivoBase64.
            arquivoBase64.setObjetoGUID(getRespostaFacilitiesCronogramaTarefa().getGUID());
            // The file gets its own GUID, which is the value sent to the callback.
            arquivoBase64.setGUID(getUtilPresenter().getGUID());
            arquivoBase64.setObservacao("");
            arquivoBase64.setTabelaPrimeiroNivelGUID(respostaFacilitiesCronogramaTarefasQuestionario.getGUID());
            arquivoBase64.setStatus(EnumStatusAlteracao.ALTERADO.getType());
            arquivoBase64.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            arquivoBase64.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            // The thumbnail is built from the base64 set just above, so it must come after
            // setBase64.
            arquivoBase64.setThumbnail(getUtilPresenter().getVideoThumbnail(arquivoBase64.getBase64()));
            arquivoBase64.setBytes(getBytes());
            arquivoBase64.setIdQuestionario(getQuestionario().getIdCodigo());
            arquivoBase64.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

            // Insert and reload the file row.
            arquivoBase64.insert();
            arquivoBase64.refresh();

            // Called only after the insert succeeded; if the callback throws, the catch reports
            // failure even though the file row is already stored.
            if (onCallBackPhotoPresenter != null) {
                onCallBackPhotoPresenter.GUID(arquivoBase64.getGUID());
            }

            // Success result.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // Failure result.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }


    /**
     * Lists the files saved for the current schedule task and questionnaire, using the same
     * two-step lookup as getListImagemFuncionalidadeIndicador; returns an empty list when the task
     * has no answer row.
     */
    @Override
    public Object getListArquivoBase64() {
        List<ArquivoBase64> arquivoBase64s = new ArrayList<>();
        DaoSession daoSession = ObtarixApplication.getDaoSession();

        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilderQ = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilderQ.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        queryBuilderQ.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(getRespostaFacilitiesCronogramaTarefa().getId()));

        // Duplicates throw DaoException to the caller, since there is no try block.
        RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = queryBuilderQ.unique();
        if (respostaFacilitiesCronogramaTarefasQuestionario != null) {
            QueryBuilder<ArquivoBase64> queryBuilder = daoSession.getArquivoBase64Dao().queryBuilder();
            queryBuilder.where(ArquivoBase64Dao.Properties.IdArea.eq(getAreaFuncionalidade().getIdArea()));
            queryBuilder.where(ArquivoBase64Dao.Properties.IdFuncionalidade.eq(getAreaFuncionalidade().getIdFuncionalidade()));
            // The indicator filter applies only when the questionnaire has an indicator type.
            if (getQuestionario().getIdTipoIndicador() != null) {
                queryBuilder.where(ArquivoBase64Dao.Properties.IdTipoIndicador.eq(getQuestionario().getIdTipoIndicador()));
            }
            queryBuilder.where(ArquivoBase64Dao.Properties.ObjetoGUID.eq(getRespostaFacilitiesCronogramaTarefa().getGUID()));
            queryBuilder.where(ArquivoBase64Dao.Properties.TabelaPrimeiroNivelGUID.eq(respostaFacilitiesCronogramaTarefasQuestionario.getGUID()));
            List<ArquivoBase64> base64List = queryBuilder.list();
            // Copies the query result into the list created above.
            for (ArquivoBase64 arquivoBase64 : base64List) {
                arquivoBase64s.add(arquivoBase64);
            }
        }

        return arquivoBase64s;
    }


    /**
     * Lists the PDV-ideal images of the current client questionnaire for this subordinate. The
     * questionnaire row is found first; when none exists an empty list is returned, otherwise
     * images are filtered by area, functionality, indicator type, the evaluation GUID and the
     * questionnaire GUID.
     */
    @Override
    public Object getListImagemFuncionalidadeIndicadorPDVIdeal() {
        List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = new ArrayList<>();
        DaoSession daoSession = ObtarixApplication.getDaoSession();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderA = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        // Subordinate and client are dereferenced directly, so both must be set.
        queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(getSubordinado().getIdUsuario()));
        queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
        queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilderA.unique();
        if (avaliacaoClienteQuestionario != null) {
            QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilderI = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(getAreaFuncionalidade().getIdArea()));
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(getAreaFuncionalidade().getIdFuncionalidade()));
            // Unlike the schedule task lists, the indicator type filter is always applied, even
            // when it is null.
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(getQuestionario().getIdTipoIndicador()));
            // The evaluation GUID comes from the avaliacao field, which must be set.
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(getAvaliacao().getGUID()));
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.TabelaPrimeiroNivelGUID.eq(avaliacaoClienteQuestionario.getGUID()));

            imagemFuncionalidadeIndicadors = queryBuilderI.list();
        }

        // Declared as Object; holds a List of ImagemFuncionalidadeIndicador.
        return imagemFuncionalidadeIndicadors;
    }


    /**
     * Lists the "nota" PDV-ideal images for the current return object and indicator type; when no
     * return object is set an empty list is returned.
     */
    @Override
    public Object getListImagemFuncionalidadeIndicadorNotaPDVIdeal() {
        List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = new ArrayList<>();
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        AvaliacaoIdealRetorno avaliacaoIdealRetorno = getAvaliacaoIdealRetorno();

        if (avaliacaoIdealRetorno != null) {
            QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilderI = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(getAreaFuncionalidade().getIdArea()));
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(getAreaFuncionalidade().getIdFuncionalidade()));
            // Filters by the presenter's indicator type, not the questionnaire's.
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(getTipoIndicador()));
            // No TabelaPrimeiroNivelGUID filter, since the matching save writes a new random GUID
            // there each time.
            queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(avaliacaoIdealRetorno.getGUID()));

            imagemFuncionalidadeIndicadors = queryBuilderI.list();
        }

        return imagemFuncionalidadeIndicadors;
    }


	/**
	 * Saves a PDV-ideal photo: finds or creates the client questionnaire row for this subordinate,
	 * then inserts a new ImagemFuncionalidadeIndicador linked to the evaluation GUID and the
	 * questionnaire GUID. Failures are returned in the TreatmentObtarix.
	 */
	@Override
	public Object saveImagemFuncionalidadeIndicadorPDVIdeal() {
		// Declared outside the try block but only used inside it.
		AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = null;
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		try {

			// Same DAO session the list methods read.
			final DaoSession dbSession = ObtarixApplication.getDaoSession();

			final AvaliacaoClienteQuestionarioDao avaliacaoClienteQuestionarioDao = dbSession
					.getAvaliacaoClienteQuestionarioDao();

			final QueryBuilder<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioQueryBuilder = avaliacaoClienteQuestionarioDao
					.queryBuilder();

			// Six-part key including subordinate, the same key
			// getListImagemFuncionalidadeIndicadorPDVIdeal uses.
			avaliacaoClienteQuestionarioQueryBuilder
					.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade
							.eq(getAreaFuncionalidade()
									.getIdTipoAreaFuncionalidade()));
			avaliacaoClienteQuestionarioQueryBuilder
					.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado
							.eq(getSubordinado().getIdUsuario()));
			avaliacaoClienteQuestionarioQueryBuilder
					.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente
							.eq(getCliente().getIdCodigo()));
			avaliacaoClienteQuestionarioQueryBuilder
					.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario
							.eq(getFormulario().getIdTipoFormulario()));
			avaliacaoClienteQuestionarioQueryBuilder
					.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario
							.eq(getFormulario().getIdCodigo()));
			avaliacaoClienteQuestionarioQueryBuilder
					.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario
							.eq(getQuestionario().getIdCodigo()));
			// Null on the first photo; duplicates throw and end in the catch.
			avaliacaoClienteQuestionario = avaliacaoClienteQuestionarioQueryBuilder
					.unique();

			// New row with a fresh GUID, linked to the client evaluation by its code and local id.
			if (avaliacaoClienteQuestionario == null) {
				avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();

				avaliacaoClienteQuestionario.setAtivo(true);
				avaliacaoClienteQuestionario.setDataAtualizacao(getUtilPresenter()
						.getSimpleDateTimeFormat());
				avaliacaoClienteQuestionario.setDataInclusao(getUtilPresenter()
						.getSimpleDateTimeFormat());
				avaliacaoClienteQuestionario.setDataPreenchimento(getUtilPresenter()
						.getSimpleDateTimeFormat());
				avaliacaoClienteQuestionario
						.setIdAvaliacaoCliente(getAvaliacaoCliente().getIdCodigo());
				avaliacaoClienteQuestionario
						.setIdTipoAreaFuncionalidade(
								getAreaFuncionalidade()
										.getIdTipoAreaFuncionalidade());
				avaliacaoClienteQuestionario.setIdTipoFormulario(getFormulario()
						.getIdTipoFormulario());
				avaliacaoClienteQuestionario.setIdFormulario(getFormulario()
						.getIdCodigo());
				avaliacaoClienteQuestionario.setObservacao("");
				avaliacaoClienteQuestionario.setGUID(getUtilPresenter().getGUID());
				avaliacaoClienteQuestionario.setAvaliacaoClienteId(getAvaliacaoCliente()
						.getId());
				avaliacaoClienteQuestionario.setIdTipoIndicador(getQuestionario()
						.getIdTipoIndicador());
				avaliacaoClienteQuestionario.setIdQuestionario(getQuestionario()
						.getIdCodigo());
				// Storing the subordinate lets the lookup above find this row next time.
				avaliacaoClienteQuestionario.setIdSubordinado(getSubordinado()
						.getIdUsuario());

				// With a criterion its id, text, link, type, description and correct flag are
				// copied; the score is not stored here.
				if (getQuestionarioCriterio() != null) {
					avaliacaoClienteQuestionario
							.setIdCriterio(getQuestionarioCriterio()
									.getIdCriterio());
					avaliacaoClienteQuestionario
							.setCriterio(getQuestionarioCriterio().getCriterio());
					avaliacaoClienteQuestionario
							.setIdQuestionarioCriterio(getQuestionarioCriterio()
									.getIdCodigo());
					avaliacaoClienteQuestionario
							.setIdTipoCriterio(getQuestionarioCriterio()
									.getIdTipoCriterio());
					avaliacaoClienteQuestionario
							.setCriterioDescricao(getQuestionarioCriterio()
									.getDescricao());
					avaliacaoClienteQuestionario
							.setCorreta(getQuestionarioCriterio().getCorreta());
				} else {
					// No criterion: the six criterion columns are cleared.
					avaliacaoClienteQuestionario.setIdCriterio(null);
					avaliacaoClienteQuestionario.setCriterio(null);
					avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
					avaliacaoClienteQuestionario.setIdTipoCriterio(null);
					avaliacaoClienteQuestionario.setCriterioDescricao(null);
					avaliacaoClienteQuestionario.setCorreta(null);
				}

				avaliacaoClienteQuestionario.setIdCliente(getCliente().getIdCodigo());
				avaliacaoClienteQuestionario.setResposta(null);
				avaliacaoClienteQuestionario.setRespostaAcao(null);
				// Insert the row before the image below reads its GUID.
				avaliacaoClienteQuestionario.insert();
			}

			// A new image row is added on every call.
			ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador = new ImagemFuncionalidadeIndicador();

			imagemFuncionalidadeIndicador.setIdArea(getAreaFuncionalidade()
					.getIdArea());
			imagemFuncionalidadeIndicador.setIdFuncionalidade(getAreaFuncionalidade()
					.getIdFuncionalidade());
			imagemFuncionalidadeIndicador.setIdTipoIndicador(getQuestionario()
					.getIdTipoIndicador());
			// Only the base64 text is stored, with no raw bytes.
			imagemFuncionalidadeIndicador.setImagem(getUtilPresenter().base64(getBytes
					()));
			// The avaliacao field must be set, since its GUID is read here.
			imagemFuncionalidadeIndicador.setObjetoGUID(getAvaliacao().getGUID());
			imagemFuncionalidadeIndicador.setObservacao("");
			imagemFuncionalidadeIndicador
					.setTabelaPrimeiroNivelGUID(avaliacaoClienteQuestionario
							.getGUID());

			// Status uses the EnumStatusAvaliacao INICIADO value.
			imagemFuncionalidadeIndicador.setStatus(EnumStatusAvaliacao.INICIADO
					.getValue());
			// Insert and reload.
			imagemFuncionalidadeIndicador.insert();
			imagemFuncionalidadeIndicador.refresh();

			// Success result.
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		} catch (Exception e) {
			// Failure result.
			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
		}

		return treatmentObtarix;
	}


	/**
	 * Saves the single "nota" PDV-ideal photo for the current return object and indicator type:
	 * the row is inserted the first time and overwritten afterwards, so only the latest picture
	 * and observation remain. Failures are returned in the TreatmentObtarix.
	 */
	@Override
	public TreatmentObtarix saveImagemFuncionalidadeIndicadorNotaPDVIdeal() {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
		// Declared outside the try block but used only inside.
		ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador = null;

		try {
			final DaoSession dbSession = ObtarixApplication.getDaoSession();
			final ImagemFuncionalidadeIndicadorDao imagemFuncionalidadeIndicadorDao = dbSession
					.getImagemFuncionalidadeIndicadorDao();
			final QueryBuilder<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadorQueryBuilder = imagemFuncionalidadeIndicadorDao
					.queryBuilder();

			// Four-part key: area, functionality, the presenter's indicator type and the return
			// object's GUID.
			imagemFuncionalidadeIndicadorQueryBuilder
					.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea
							.eq(getAreaFuncionalidade().getIdArea()));
			imagemFuncionalidadeIndicadorQueryBuilder
					.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade
							.eq(getAreaFuncionalidade().getIdFuncionalidade()));
			imagemFuncionalidadeIndicadorQueryBuilder
					.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador
							.eq(getTipoIndicador()));
			imagemFuncionalidadeIndicadorQueryBuilder
					.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID
							.eq(getAvaliacaoIdealRetorno().getGUID()));
			// Null on the first photo; duplicates throw and end in the catch.
			imagemFuncionalidadeIndicador = imagemFuncionalidadeIndicadorQueryBuilder
					.unique();

			if (imagemFuncionalidadeIndicador == null) {
				// New image with the observation, a random first-level GUID and status
				// NAO_ENVIADO.
				imagemFuncionalidadeIndicador = new ImagemFuncionalidadeIndicador();

				imagemFuncionalidadeIndicador.setIdArea(getAreaFuncionalidade()
						.getIdArea());
				imagemFuncionalidadeIndicador
						.setIdFuncionalidade(getAreaFuncionalidade()
								.getIdFuncionalidade());
				imagemFuncionalidadeIndicador
						.setIdTipoIndicador(getTipoIndicador());
				imagemFuncionalidadeIndicador.setImagem(getUtilPresenter().base64(getBytes()
						));
				imagemFuncionalidadeIndicador
						.setObjetoGUID(getAvaliacaoIdealRetorno().getGUID());
				imagemFuncionalidadeIndicador.setObservacao(getObservacao());
				// A new random GUID fills TabelaPrimeiroNivelGUID, so it is not a link to any row.
				imagemFuncionalidadeIndicador.setTabelaPrimeiroNivelGUID(getUtilPresenter()
						.getGUID());
				imagemFuncionalidadeIndicador
						.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
				imagemFuncionalidadeIndicador
						.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat
								());
				imagemFuncionalidadeIndicador.setDataAtualizacao(getUtilPresenter()
						.getSimpleDateTimeFormat());
				imagemFuncionalidadeIndicador.setDataRealizacao(getUtilPresenter()
						.getSimpleDateTimeFormat());
				// Insert and reload.
				imagemFuncionalidadeIndicador.insert();
				imagemFuncionalidadeIndicador.refresh();
			} else {
				// Existing image: every value column is overwritten, including a newly generated
				// first-level GUID and status NAO_ENVIADO, while DataInclusao keeps its first
				// value.
				imagemFuncionalidadeIndicador.setIdArea(getAreaFuncionalidade()
						.getIdArea());
				imagemFuncionalidadeIndicador
						.setIdFuncionalidade(getAreaFuncionalidade()
								.getIdFuncionalidade());
				imagemFuncionalidadeIndicador
						.setIdTipoIndicador(getTipoIndicador());
				imagemFuncionalidadeIndicador.setImagem(getUtilPresenter().base64(getBytes()
						));
				imagemFuncionalidadeIndicador
						.setObjetoGUID(getAvaliacaoIdealRetorno().getGUID());
				imagemFuncionalidadeIndicador.setObservacao(getObservacao());
				imagemFuncionalidadeIndicador.setTabelaPrimeiroNivelGUID(getUtilPresenter()
						.getGUID());
				imagemFuncionalidadeIndicador
						.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
				imagemFuncionalidadeIndicador.setDataAtualizacao(getUtilPresenter()
						.getSimpleDateTimeFormat());
				imagemFuncionalidadeIndicador.setDataRealizacao(getUtilPresenter()
						.getSimpleDateTimeFormat());
				// Write and reload.
				imagemFuncionalidadeIndicador.update();
				imagemFuncionalidadeIndicador.refresh();
			}

			// Success result.
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		} catch (Exception e) {
			// Failure result.
			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
		}

		return treatmentObtarix;
	}


    /**
     * Saves a signature for a questionnaire of the logged-in user, keyed by the controlador GUID.
     * Like saveAvaliacaoImagemQuestionarioControlador it creates the evaluation and check-in
     * location on first use; it also refreshes the criterion of an existing questionnaire row. The
     * image is linked to the evaluation GUID.
     */
    @Override
    public TreatmentObtarix saveAvaliacaoImagemSignature() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            DaoSession mDaoSession = ObtarixApplication.getDaoSession();

            // Evaluation key: area type and controlador GUID.
            QueryBuilder<Avaliacao> queryBuilderA = mDaoSession.getAvaliacaoDao().queryBuilder();
            queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoDao.Properties.Controlador.eq(getControlador().getGUID()));

            // Busca a avaliacao existente deste controlador
            Avaliacao avaliacao = queryBuilderA.unique();

            //Insere a avaliacao
            if (avaliacao == null) {
                avaliacao = new Avaliacao();

                // New evaluation of the logged-in user: no subordinate, client, server id or
                // managers are set.
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacao.setGUID(getUtilPresenter().getGUID());
                avaliacao.setIdCargoExecutor(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                // Diretoria, regional and filial of the logged-in user; a missing entry raises and
                // is reported by the catch.
                avaliacao.setIdDiretoria(getLoadObjectPresenter().getEstrutura().getUsuarioDiretoria(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(getLoadObjectPresenter().getEstrutura().getUsuarioRegional(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(getLoadObjectPresenter().getEstrutura().getUsuarioFilial(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(getLoadObjectPresenter().getIdSupervisor());
                avaliacao.setIdTipo(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                // App version stored as text; status starts INICIADO.
                avaliacao.setIdVersaoApp(getUtilPresenter().versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(null);
                avaliacao.setIdAvaliado(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdCliente(null);

                // Controlador GUID and form id are stored so later lookups find this evaluation.
                avaliacao.setControlador(getControlador().getGUID());
                avaliacao.setIdFormulario(getFormulario().getIdCodigo());

                // Inserted first because the location row links to its local id.
                avaliacao.insert();

                //Insere avaliacao de localização
                AvaliacaoLocalizacao avaliacaoLocalizacao =  new AvaliacaoLocalizacao();

                // Check-in location row created once with the evaluation.
                avaliacaoLocalizacao.setAtivo(true);
                avaliacaoLocalizacao.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setIdCodigo(null);
                avaliacaoLocalizacao.setIdEmpresa(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacaoLocalizacao.setIdJsonRetorno(null);

                avaliacaoLocalizacao.setIdUsuario(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());

                // Position columns are filled from the current location when available, otherwise
                // null.
                if (getGoogleApiHelper().getNLocation().getIsLocation()){
                    avaliacaoLocalizacao.setLatitude(getGoogleApiHelper().getNLocation().getLocation().getLatitude());
                    avaliacaoLocalizacao.setLongitude(getGoogleApiHelper().getNLocation().getLocation().getLongitude());
                    // Accuracy and altitude are stored as text.
                    avaliacaoLocalizacao.setPrecisao(String.valueOf(getGoogleApiHelper().getNLocation().getLocation().getAccuracy()));
                    avaliacaoLocalizacao.setAltitude(String.valueOf(getGoogleApiHelper().getNLocation().getLocation().getAltitude()));
                    avaliacaoLocalizacao.setVelocidade(getUtilPresenter().speed(getGoogleApiHelper().getNLocation().getLocation().getSpeed()));
                }else {
                    avaliacaoLocalizacao.setLatitude(null);
                    avaliacaoLocalizacao.setLongitude(null);
                    avaliacaoLocalizacao.setPrecisao(null);
                    avaliacaoLocalizacao.setVelocidade(null);
                    avaliacaoLocalizacao.setAltitude(null);
                }

                // Battery, network, IMEI entries 0 and 1, ISO time, device name and phone number;
                // the IMEI array needs at least two items.
                avaliacaoLocalizacao.setStatusBateria(getUtilPresenter().getBatteryManager());
                avaliacaoLocalizacao.setStatusRede(getUtilPresenter().getCheckNetworkStatus().getMensagem());
                avaliacaoLocalizacao.setImeiPrimario(getUtilPresenter().getJsonArray().get(0).toString());
                avaliacaoLocalizacao.setImeiSecundario(getUtilPresenter().getJsonArray().get(1).toString());
                avaliacaoLocalizacao.setTempo(getUtilPresenter().getSimpleDateFormatISO());
                avaliacaoLocalizacao.setNomeEquipamento(getUtilPresenter().getNomeEquipamento());
                avaliacaoLocalizacao.setNumeroTelefone(getUtilPresenter().getNumberPhone());
                avaliacaoLocalizacao.setIdCliente(null);
                // The CHECK_IN code and area type are stored as text.
                avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()));
                avaliacaoLocalizacao.setIdTipoFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade().toString());
                avaliacaoLocalizacao.setStatus(null);

                // Link to the evaluation inserted above.
                avaliacaoLocalizacao.setAvaliacaoId(avaliacao.getId());

                avaliacaoLocalizacao.insert();

            }

            // Busca ou cria o questionario da avaliacao
            QueryBuilder<AvaliacaoQuestionario> queryBuilder = mDaoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            // Questionnaire key: area type, form, form type, questionnaire and controlador GUID.
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));

            AvaliacaoQuestionario avaliacaoQuestionario = queryBuilder.unique();
            // New questionnaire row: it stores the evaluation's IdAvaliado and local id, a fresh
            // GUID and the questionnaire name.
            if (avaliacaoQuestionario == null) {
                avaliacaoQuestionario = new AvaliacaoQuestionario();
                avaliacaoQuestionario.setAtivo(true);
                avaliacaoQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoQuestionario.setIdAvaliacao(avaliacao.getIdAvaliado());
                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                avaliacaoQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setGUID(getUtilPresenter().getGUID());
                avaliacaoQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                avaliacaoQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                avaliacaoQuestionario.setQuestionario(getQuestionario().getNome());
                avaliacaoQuestionario.setControlador(getControlador().getGUID());
                // Criterion copied when chosen, otherwise the six criterion columns are cleared.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                } else {
                    avaliacaoQuestionario.setIdCriterio(null);
                    avaliacaoQuestionario.setCriterio(null);
                    avaliacaoQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoQuestionario.setIdTipoCriterio(null);
                    avaliacaoQuestionario.setCriterioDescricao(null);
                    avaliacaoQuestionario.setCorreta(null);
                }
                // Answer columns start empty.
                avaliacaoQuestionario.setResposta(null);
                avaliacaoQuestionario.setRespostaAcao(null);
                // The returned Long links the Controlador to this row.
                Long id = avaliacaoQuestionario.insert();

                // Salva dados de avaliação e controle de questionário
                getControlador().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                getControlador().setIdFormulario(getFormulario().getIdCodigo());
                getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                getControlador().setIdQuestionario(getQuestionario().getIdCodigo());
                getControlador().setGUID(getControlador().getGUID());
                getControlador().setIdAvaliacaoClienteQuestionario(id);
                getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                getControlador().setAtivo(true);
                // Persist and reload the Controlador.
                getControlador().update();
                getControlador().refresh();
            } else {
                // Existing row: criterion replaced or cleared and answers emptied before update().
                if (getQuestionarioCriterio() != null) {
                    avaliacaoQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                } else {
                    avaliacaoQuestionario.setIdCriterio(null);
                    avaliacaoQuestionario.setCriterio(null);
                    avaliacaoQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoQuestionario.setIdTipoCriterio(null);
                    avaliacaoQuestionario.setCriterioDescricao(null);
                    avaliacaoQuestionario.setCorreta(null);
                }
                avaliacaoQuestionario.setResposta(null);
                avaliacaoQuestionario.setRespostaAcao(null);
                avaliacaoQuestionario.update();
            }

            // Inserir imagem
            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            // The image carries only these columns; Ativo, dates, criterion, client and raw bytes
            // are left unset, and the base64 text is the only copy of the picture.
            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());
            // Linked to the evaluation GUID, not to the questionnaire GUID as in the other
            // evaluation saves.
            avaliacaoImagem.setGUIDAvaliacao(avaliacao.getGUID());
            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            avaliacaoImagem.setControlador(getControlador().getGUID());
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));

            // Inserted without a refresh.
            avaliacaoImagem.insert();

            // Success result.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e){
            // Failure result.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }


    /**
     * Saves the single indicator image for the current client: the row keyed by area,
     * functionality, the presenter's indicator type and the client code is inserted once and
     * overwritten afterwards. Both GUID columns get new random values on every call. Failures are
     * returned in the TreatmentObtarix.
     */
    @Override
    public TreatmentObtarix saveImagemFuncionalidadeIndicador() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{
            DaoSession mDaoSession = ObtarixApplication.getDaoSession();

            QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilder = mDaoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
            // Four-part key; IdCodigo holds the client code.
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(getAreaFuncionalidade().getIdArea()));
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(getAreaFuncionalidade().getIdFuncionalidade()));
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(getTipoIndicador()));
            queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.IdCodigo.eq(getCliente().getIdCodigo()));

            // Null on the first photo; duplicates throw and end in the catch.
            ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador = queryBuilder.unique();

            if (imagemFuncionalidadeIndicador == null) {
                // New image with status NAO_ENVIADO, the observation and random GUIDs.
                imagemFuncionalidadeIndicador = new ImagemFuncionalidadeIndicador();
                imagemFuncionalidadeIndicador.setIdArea(getAreaFuncionalidade().getIdArea());
                imagemFuncionalidadeIndicador.setIdFuncionalidade(getAreaFuncionalidade().getIdFuncionalidade());
                imagemFuncionalidadeIndicador.setIdTipoIndicador(getTipoIndicador());
                imagemFuncionalidadeIndicador.setImagem(getUtilPresenter().base64(getBytes()));
                imagemFuncionalidadeIndicador.setObjetoGUID(getUtilPresenter().getGUID());
                imagemFuncionalidadeIndicador.setObservacao(getObservacao());
                imagemFuncionalidadeIndicador.setTabelaPrimeiroNivelGUID(getUtilPresenter().getGUID());
                imagemFuncionalidadeIndicador.setIdCodigo(getCliente().getIdCodigo());
                imagemFuncionalidadeIndicador.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                // Insert and reload.
                imagemFuncionalidadeIndicador.insert();
                imagemFuncionalidadeIndicador.refresh();
            } else {
                // Existing image: all value columns are overwritten, the GUIDs are regenerated and
                // status goes back to NAO_ENVIADO.
                imagemFuncionalidadeIndicador.setIdArea(getAreaFuncionalidade().getIdArea());
                imagemFuncionalidadeIndicador.setIdFuncionalidade(getAreaFuncionalidade().getIdFuncionalidade());
                imagemFuncionalidadeIndicador.setIdTipoIndicador(getTipoIndicador());
                imagemFuncionalidadeIndicador.setImagem(getUtilPresenter().base64(getBytes()));
                imagemFuncionalidadeIndicador.setObjetoGUID(getUtilPresenter().getGUID());
                imagemFuncionalidadeIndicador.setObservacao(getObservacao());
                imagemFuncionalidadeIndicador.setTabelaPrimeiroNivelGUID(getUtilPresenter().getGUID());
                imagemFuncionalidadeIndicador.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                imagemFuncionalidadeIndicador.setIdCodigo(getCliente().getIdCodigo());
                // Write and reload.
                imagemFuncionalidadeIndicador.update();
                imagemFuncionalidadeIndicador.refresh();
            }

            // Success result.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e){
            // Failure result.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }


    /**
     * Saves one photo for the current client questionnaire. It removes the record of another
     * criterion, creates or updates the questionnaire record, then inserts a new AvaliacaoImagem.
     * Every failure is caught and returned inside the TreatmentObtarix instead of thrown.
     */
    @Override
    public Object saveAvaliacaoImagemClienteQuestionarioCriterio() {

        // Result returned on both paths.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            /**
             *Remove todas as imagens suas respostas dos critérios que não foram informadas como resposta por esse critério
             */
            if (getQuestionarioCriterio() != null) {
                // Runs before the lookup so that, when a row for a different criterion has just
                // been removed, the lookup finds nothing and a new row with the new criterion is
                // created.
                deleteQuestionarioIdCriterio(getAreaFuncionalidade(), getCliente(), getFormulario(), getQuestionario(), getQuestionarioCriterio());
            }


            // Same five-part key as saveAvaliacaoImagemClienteQuestionario.
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            // Null when no row exists or the old one was just removed.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();

            // New row: needs getAvaliacaoCliente() for its code and local id.
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(getAvaliacaoCliente().getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(getUtilPresenter().getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(getAvaliacaoCliente().getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(getCliente().getIdCodigo());

                // Full criterion copy including the score; without a criterion all seven columns
                // are cleared.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                    avaliacaoClienteQuestionario.setNota(getQuestionarioCriterio().getPontuacao());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                    avaliacaoClienteQuestionario.setNota(null);
                }

                // insertOrReplace writes the new row.
                avaliacaoClienteQuestionario.insertOrReplace();

            } else {
                // Existing row that survived the removal: the criterion is overwritten or cleared.
                // Example: a row saved without criterion has null criterion ids, is kept by the
                // removal step, and now takes the chosen criterion here.
                if (getQuestionarioCriterio() != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                    avaliacaoClienteQuestionario.setNota(getQuestionarioCriterio().getPontuacao());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                    avaliacaoClienteQuestionario.setNota(null);
                }

                // Write and reload.
                avaliacaoClienteQuestionario.update();
                avaliacaoClienteQuestionario.refresh();
            }
            // A new image row is added on every call.
            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(getUtilPresenter().getGUID());
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(getTipoAvaliacaoImagem());
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            // The criterion id stored here is what getAvaliacaoClienteQuestionarioImagem filters
            // on.
            avaliacaoImagem.setIdCriterio((getQuestionarioCriterio() != null) ? getQuestionarioCriterio().getIdCriterio() : null);
            avaliacaoImagem.setIdCliente(getCliente().getIdCodigo());
            // Controlador is optional for this image.
            avaliacaoImagem.setControlador((getControlador() != null) ? getControlador().getGUID() : null);
            // Base64 text plus raw bytes.
            avaliacaoImagem.setBase64(getUtilPresenter().base64(getBytes()));
            avaliacaoImagem.setBytes(getBytes());
            avaliacaoImagem.insert();
            avaliacaoImagem.refresh();
            // Success result.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // Failure result.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }


    /**
     * Remove do banco todas as imagens suas respostas dos critérios que não foram informados como resposta por esse critério
     */
    private void deleteQuestionarioIdCriterio(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Questionario q, QuestionarioCriterio questionarioCriterio) {
        // No try block here; any exception reaches the calling save, whose catch reports it.
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(q.getIdCodigo()));
        // The three notEq filters are joined with AND, so a row is removed only when all three
        // criterion values differ. Example: stored (criterion 5, type 1, link 20) and chosen (7,
        // 1, 21) share type 1, so the row is kept. A row whose criterion columns are null does not
        // satisfy a not-equal comparison in SQL and is also kept.
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.notEq(questionarioCriterio.getIdCriterio()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoCriterio.notEq(questionarioCriterio.getIdTipoCriterio()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionarioCriterio.notEq(questionarioCriterio.getIdCodigo()));
        // More than one match throws DaoException.
        AvaliacaoClienteQuestionario ava = queryBuilder.unique();
        if (ava != null) {
            // Child items and images are removed before the parent row, one by one, through the
            // lists the entity returns.
            List<AvaliacaoClienteQuestionarioItem> itemList = ava.getAvaliacaoClienteQuestionarioItemListNew();
            for (AvaliacaoClienteQuestionarioItem item : itemList) {
                item.delete();
            }
            List<AvaliacaoImagem> imgs = ava.getListAvaliacaoImagemIdCriterio();
            for (AvaliacaoImagem i : imgs) {
                i.delete();
            }
            // The parent row is deleted last.
            ava.delete();
        }
    }


    /**
     * Lists coaching images for the current subordinate, form and questionnaire;
     * saveCoachingImagem fills all these columns. No client or controlador filter is applied.
     */
    @Override
    public List<AvaliacaoImagem> getAvaliacaoQuestionarioImagem() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(getSubordinado().getIdUsuario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));

        // Empty list when nothing matches.
        return queryBuilder.list();
    }


    /**
     * Lists the facilities images for the current local and controlador, the same key
     * saveAvaliacaoFacilitiesQuestionarioImagem writes. The cast through Object returns the same
     * list typed as List<Object>.
     */
    @Override
    public List<Object> getAvaliacaoFacilitiesQuestionarioImagem() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoFacilitiesQuestionarioImagem> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        // Local and controlador are dereferenced directly, so both must be set.
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdLocalFacilities.eq(getLocalFacilities().getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.Controlador.eq(getControlador().getGUID()));
        return (List<Object>) (Object) queryBuilder.list();
    }


    /**
     * Lists the route images for the current route, user, client, form and questionnaire, the key
     * both route saves use; declared as Object.
     */
    @Override
    public Object getRotaImagemResposta() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<RotaImagemResposta> queryBuilder = daoSession.getRotaImagemRespostaDao().queryBuilder();
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        // Route id and route user come from rotaUsuario.
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdCodigo.eq(getRotaUsuario().getIdCodigo()));
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdRotaUsuario.eq(getRotaUsuario().getIdUsuario()));
        queryBuilder.where(RotaImagemRespostaDao.Properties.IdRotaCliente.eq(getRotaCliente().getIdCliente()));

        return queryBuilder.list();
    }


    /**
     * Returns the route user last set.
     */
    @Override
    public RotaUsuario getRotaUsuario() {
        return rotaUsuario;
    }


    @Override
    public RotaCliente getRotaCliente() {
        return rotaCliente;
    }


    @Override
    public RotaResposta getRotaResposta() {
        return rotaResposta;
    }


    /**
     * Saves one photo for the current route client. It creates the questionnaire answer on first
     * use, then always inserts a new RotaImagemResposta. Failures are caught and returned inside
     * the TreatmentObtarix.
     */
    @Override
    public Object saveRotaImagemResposta() {

        // Result returned on both paths.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            DaoSession daoSession = ObtarixApplication.getDaoSession();
            // Same six-part key as saveRotaClienteRespostaAssinatura, so both methods share one
            // answer row.
            QueryBuilder<RotaClienteQuestionarioResposta> queryBuilderC = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(getRotaCliente().getIdCliente()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(getRotaUsuario().getIdUsuario()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            // Null on the first photo; duplicates throw and end in the catch.
            RotaClienteQuestionarioResposta questionarioResposta = queryBuilderC.unique();

            if (questionarioResposta == null) {
                // New answer: client id goes into IdRotaClienteResposta, route id into IdRota, and
                // the answer id is fixed at 0 with no text.
                questionarioResposta = new RotaClienteQuestionarioResposta();
                questionarioResposta.setAtivo(true);
                questionarioResposta.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                questionarioResposta.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                questionarioResposta.setQuestionario(getQuestionario().getNome());
                questionarioResposta.setIdQuestionario(getQuestionario().getIdCodigo());
                questionarioResposta.setIdRotaClienteResposta(getRotaCliente().getIdCliente());
                questionarioResposta.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                questionarioResposta.setIdRota(getRotaUsuario().getIdCodigo());
                questionarioResposta.setIdRotaResposta(0);
                questionarioResposta.setResposta(null);

                // Criterion text, id, score and correct flag copied when chosen, otherwise
                // cleared.
                if (getQuestionarioCriterio() != null) {
                    questionarioResposta.setCriterio(getQuestionarioCriterio().getCriterio());
                    questionarioResposta.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    questionarioResposta.setNota(getQuestionarioCriterio().getPontuacao());
                    questionarioResposta.setCorreta(getQuestionarioCriterio().getCorreta());
                } else {
                    questionarioResposta.setCriterio(null);
                    questionarioResposta.setIdCriterio(null);
                    questionarioResposta.setNota(null);
                    questionarioResposta.setCorreta(null);
                }

                questionarioResposta.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                questionarioResposta.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                questionarioResposta.setIdFormulario(getFormulario().getIdCodigo());
                questionarioResposta.setIdCliente(getRotaCliente().getIdCliente());
                questionarioResposta.setIdRotaUsuario(getRotaUsuario().getIdUsuario());
                // The answer reuses the GUID of rotaClienteResposta, which must be set.
                questionarioResposta.setGUID(getRotaClienteResposta().getGUID());
                questionarioResposta.setRotaClienteRespostaId(getRotaClienteResposta().getId());

                questionarioResposta.insert();
            }

            // Unlike the signature save, a new image row is inserted on every call, so photos
            // accumulate.
            RotaImagemResposta rotaClienteQuestionarioItem = new RotaImagemResposta();
            rotaClienteQuestionarioItem.setAtivo(true);
            rotaClienteQuestionarioItem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            rotaClienteQuestionarioItem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            rotaClienteQuestionarioItem.setGUID(getUtilPresenter().getGUID());
            // Links the image to the current route answer by GUID.
            rotaClienteQuestionarioItem.setGUIDRotaResposta(getRotaResposta().getGUID());
            // NAO_ENVIADO marks the image as pending for sending.
            rotaClienteQuestionarioItem.setStatus(EnumStatusRoteiro.NAO_ENVIADO.getType());
            rotaClienteQuestionarioItem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            rotaClienteQuestionarioItem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            rotaClienteQuestionarioItem.setIdFormulario(getFormulario().getIdCodigo());
            rotaClienteQuestionarioItem.setIdQuestionario(getQuestionario().getIdCodigo());
            rotaClienteQuestionarioItem.setIdCodigo(getRotaUsuario().getIdCodigo());
            rotaClienteQuestionarioItem.setIdRotaUsuario(getRotaUsuario().getIdUsuario());
            rotaClienteQuestionarioItem.setIdRotaCliente(getRotaCliente().getIdCliente());
            // Encoded once, stored in both text columns, alongside the raw bytes.
            String base64 = getUtilPresenter().base64(getBytes());
            rotaClienteQuestionarioItem.setBase64(base64);
            rotaClienteQuestionarioItem.setImagem(base64);
            rotaClienteQuestionarioItem.setBytes(getBytes());
            rotaClienteQuestionarioItem.setObservacao(null);
            // Insert and reload.
            rotaClienteQuestionarioItem.insert();
            rotaClienteQuestionarioItem.refresh();

            // Success result.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // Failure result.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }



    /**
     * Saves the current photo for the selected question. It first creates the evaluation and
     * questionnaire rows for this local and controlador when they do not exist yet. The result is
     * a TreatmentObtarix whose isReturn is false with an empty message on success, and true with the
     * exception's message on failure. The criterion is optional; without it the criterion fields
     * are stored as null.
     */
    @Override
    public Object saveAvaliacaoFacilitiesQuestionarioImagem() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Evaluation lookup key: area type (stored as IdTipoFuncionalidade), local and
            // controlador GUID.
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            QueryBuilder<AvaliacaoFacilities> queryBuilderA = daoSession.getAvaliacaoFacilitiesDao().queryBuilder();
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.IdTipoFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.IdLocalFacilities.eq(getLocalFacilities().getIdCodigo()));
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.Controlador.eq(getControlador().getGUID()));
            // Null on the first photo for this local and session; duplicates throw and end in the
            // catch.
            AvaliacaoFacilities avaliacaoFacilities = queryBuilderA.unique();


            if (avaliacaoFacilities == null) {
                // New facilities evaluation with device battery and network status, user
                // structure, app version and status INICIADO.
                avaliacaoFacilities = new AvaliacaoFacilities();
                avaliacaoFacilities.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilities.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilities.setBateria(getUtilPresenter().getBatteryManager());
                avaliacaoFacilities.setDataEnvio(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilities.setDataRealizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilities.setGUID(getUtilPresenter().getGUID());
                avaliacaoFacilities.setIdCargo(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdCargo());
                // Diretoria, filial and regional of the logged-in user; a missing entry raises and
                // is reported by the catch.
                avaliacaoFacilities.setIdDiretoria(getLoadObjectPresenter().getEstrutura().getUsuarioDiretoria(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacaoFacilities.setIdFilial(getLoadObjectPresenter().getEstrutura().getUsuarioFilial(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacaoFacilities.setIdLocalFacilities(getLocalFacilities().getIdCodigo());
                avaliacaoFacilities.setIdRegional(getLoadObjectPresenter().getEstrutura().getUsuarioRegional(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacaoFacilities.setIdTipoFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoFacilities.setIdUsuario(getLoadObjectPresenter().getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacaoFacilities.setRede(getUtilPresenter().getCheckNetworkStatus().getMensagem());
                avaliacaoFacilities.setVersaoApp(getUtilPresenter().versionApp().toString());
                avaliacaoFacilities.setControlador(getControlador().getGUID());
                avaliacaoFacilities.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                // Inserted before the questionnaire, which reads its local id.
                avaliacaoFacilities.insert();
            }

            // Questionnaire key: area type, form, form type, questionnaire, local and controlador
            // GUID.
            QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(getLocalFacilities().getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));

            AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario = queryBuilder.unique();


            if (avaliacaoFacilitiesQuestionario == null) {
                // New questionnaire row with a fresh GUID; IdAvaliacaoFacilities takes the local's
                // code and AvaliacaoFacilitiesId the local evaluation id.
                avaliacaoFacilitiesQuestionario = new AvaliacaoFacilitiesQuestionario();
                avaliacaoFacilitiesQuestionario.setAtivo(true);
                avaliacaoFacilitiesQuestionario.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilitiesQuestionario.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilitiesQuestionario.setDataPreenchimento(getUtilPresenter().getSimpleDateTimeFormat());
                avaliacaoFacilitiesQuestionario.setIdAvaliacaoFacilities(getLocalFacilities().getIdCodigo());
                avaliacaoFacilitiesQuestionario.setAvaliacaoFacilitiesId(avaliacaoFacilities.getId());
                avaliacaoFacilitiesQuestionario.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                avaliacaoFacilitiesQuestionario.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                avaliacaoFacilitiesQuestionario.setIdFormulario(getFormulario().getIdCodigo());
                avaliacaoFacilitiesQuestionario.setObservacao("");
                avaliacaoFacilitiesQuestionario.setGUID(getUtilPresenter().getGUID());
                avaliacaoFacilitiesQuestionario.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                avaliacaoFacilitiesQuestionario.setIdQuestionario(getQuestionario().getIdCodigo());
                avaliacaoFacilitiesQuestionario.setQuestionario(getQuestionario().getNome());
                avaliacaoFacilitiesQuestionario.setControlador(getControlador().getGUID());
                avaliacaoFacilitiesQuestionario.setIdLocalFacilities(getLocalFacilities().getIdCodigo());
                // Full criterion copy including the score when chosen; otherwise all seven columns
                // are cleared.
                if (getQuestionarioCriterio() != null){
                    avaliacaoFacilitiesQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoFacilitiesQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                    avaliacaoFacilitiesQuestionario.setNota(getQuestionarioCriterio().getPontuacao());
                }else {
                    avaliacaoFacilitiesQuestionario.setIdCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(null);
                    avaliacaoFacilitiesQuestionario.setCorreta(null);
                    avaliacaoFacilitiesQuestionario.setNota(null);
                }
                avaliacaoFacilitiesQuestionario.setResposta(null);
                avaliacaoFacilitiesQuestionario.setRespostaAcao(null);
                // The returned Long links the Controlador to this row; the Controlador is then
                // pointed at the current form and questionnaire, with its GUID set back to the
                // same value.
                Long id = avaliacaoFacilitiesQuestionario.insert();
                getControlador().setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                getControlador().setIdFormulario(getFormulario().getIdCodigo());
                getControlador().setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                getControlador().setIdQuestionario(getQuestionario().getIdCodigo());
                getControlador().setGUID(getControlador().getGUID());
                getControlador().setIdAvaliacaoClienteQuestionario(id);
                getControlador().setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
                getControlador().setAtivo(true);
                // Persist and reload the Controlador.
                getControlador().update();
                getControlador().refresh();

            } else {
                // Existing row: criterion overwritten or cleared, answers emptied, then written.
                if (getQuestionarioCriterio() != null){
                    avaliacaoFacilitiesQuestionario.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterio(getQuestionarioCriterio().getCriterio());
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(getQuestionarioCriterio().getIdCodigo());
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(getQuestionarioCriterio().getIdTipoCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(getQuestionarioCriterio().getDescricao());
                    avaliacaoFacilitiesQuestionario.setCorreta(getQuestionarioCriterio().getCorreta());
                    avaliacaoFacilitiesQuestionario.setNota(getQuestionarioCriterio().getPontuacao());

                }else {
                    avaliacaoFacilitiesQuestionario.setIdCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(null);
                    avaliacaoFacilitiesQuestionario.setCorreta(null);
                    avaliacaoFacilitiesQuestionario.setNota(null);
                }
                avaliacaoFacilitiesQuestionario.setResposta(null);
                avaliacaoFacilitiesQuestionario.setRespostaAcao(null);
                avaliacaoFacilitiesQuestionario.update();
            }

            // A new image row is added on every call, linked to the questionnaire by GUID.
            AvaliacaoFacilitiesQuestionarioImagem avaliacaoFacilitiesQuestionarioImagem = new AvaliacaoFacilitiesQuestionarioImagem();
            avaliacaoFacilitiesQuestionarioImagem.setAtivo(true);
            avaliacaoFacilitiesQuestionarioImagem.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoFacilitiesQuestionarioImagem.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            avaliacaoFacilitiesQuestionarioImagem.setGUID(getUtilPresenter().getGUID());
            avaliacaoFacilitiesQuestionarioImagem.setGUIDAvaliacaoFacilitiesQuestionario(avaliacaoFacilitiesQuestionario.getGUID());
            avaliacaoFacilitiesQuestionarioImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoFacilitiesQuestionarioImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            avaliacaoFacilitiesQuestionarioImagem.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            avaliacaoFacilitiesQuestionarioImagem.setIdFormulario(getFormulario().getIdCodigo());
            avaliacaoFacilitiesQuestionarioImagem.setIdQuestionario(getQuestionario().getIdCodigo());
            // Local and controlador GUID are the keys getAvaliacaoFacilitiesQuestionarioImagem
            // filters on.
            avaliacaoFacilitiesQuestionarioImagem.setIdLocalFacilities(getLocalFacilities().getIdCodigo());
            avaliacaoFacilitiesQuestionarioImagem.setControlador(getControlador().getGUID());
            // Encoded once and stored in both text columns with the raw bytes.
            String imagem = getUtilPresenter().base64(getBytes());
            avaliacaoFacilitiesQuestionarioImagem.setBase64(imagem);
            avaliacaoFacilitiesQuestionarioImagem.setImagem(imagem);
            avaliacaoFacilitiesQuestionarioImagem.setBytes(getBytes());
            // Insert and reload.
            avaliacaoFacilitiesQuestionarioImagem.insert();
            avaliacaoFacilitiesQuestionarioImagem.refresh();

            // Success result.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // Failure result.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }




    /**
     * Removes every CameraStatus row one at a time; cameraStatus calls it first so the table only
     * holds the objects of the latest call.
     */
    public void deleteCameraStatus() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
        // Loads the whole table; an empty table skips the loop.
        List<CameraStatus> cameraStatus = queryBuilder.list();
        for (CameraStatus camera : cameraStatus) {
            camera.delete();
        }
    }


    /**
     * Rebuilds the CameraStatus table from the objects given. After clearing it, each non-null
     * argument of a known type gets a row whose matching id column holds the object's local Id;
     * null arguments and other types are skipped. Only DaoException is caught and logged; other
     * exceptions reach the caller.
     */
    @Override
    public void cameraStatus(Object... arrays) {

        try {
            // Same session used for each lookup below.
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            // Clearing first means each lookup below normally finds nothing and inserts; a row is
            // found only when the same kind of object with the same Id was passed earlier in this
            // call, and then update() rewrites it unchanged.
            deleteCameraStatus();
            for (Object object : arrays) {
                // Null entries are skipped without error.
                if (object != null){
                    // Product: row keyed by ObjetoProdutoId.
                    if (object instanceof ObjetoProduto) {
                        ObjetoProduto objetoProduto = (ObjetoProduto) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.ObjetoProdutoId.eq(objetoProduto.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setObjetoProdutoId(objetoProduto.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof Questionario) {
                        Questionario questionario = (Questionario) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.QuestionarioId.eq(questionario.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setQuestionarioId(questionario.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof CategoriaSubCategoria) {
                        CategoriaSubCategoria categoriaSubCategoria = (CategoriaSubCategoria) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.CategoriaSubCategoriaId.eq(categoriaSubCategoria.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setCategoriaSubCategoriaId(categoriaSubCategoria.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof SubCategoriaMarca) {
                        SubCategoriaMarca subCategoriaMarca = (SubCategoriaMarca) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.SubCategoriaMarcaId.eq(subCategoriaMarca.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setSubCategoriaMarcaId(subCategoriaMarca.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof QuestionarioCriterio) {
                        QuestionarioCriterio questionarioCriterio = (QuestionarioCriterio) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.QuestionarioCriterioId.eq(questionarioCriterio.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setQuestionarioCriterioId(questionarioCriterio.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof Formulario) {
                        Formulario formulario = (Formulario) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.FormularioId.eq(formulario.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setFormularioId(formulario.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof Controlador) {
                        Controlador controlador = (Controlador) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.ControladorId.eq(controlador.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setControladorId(controlador.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof Processo) {
                        Processo processo = (Processo) object;
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.ProcessoId.eq(processo.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setProcessoId(processo.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    } else if (object instanceof Atividade) {
                        Atividade atividade = (Atividade) object;
                        // The caller's Atividade is changed: a null Id becomes 1, and that value
                        // stays on the object after this call.
                        if (atividade.getId() == null){
                            atividade.setId(1L);
                        }
                        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
                        queryBuilder.where(CameraStatusDao.Properties.AtividadeId.eq(atividade.getId()));
                        CameraStatus cameraStatus = queryBuilder.unique();
                        if (cameraStatus == null) {
                            cameraStatus = new CameraStatus();
                            cameraStatus.setAtividadeId(atividade.getId());
                            cameraStatus.insert();
                        } else {
                            cameraStatus.update();
                        }
                    }
                }
            }

        } catch (DaoException e) {
            // A DaoException stops the loop; rows already written in this call stay, and the error
            // is only logged under the SavePhotoPresenter class name.
            Log.e(SavePhotoPresenter.class.getSimpleName(), e.getMessage());
        }
    }

}
