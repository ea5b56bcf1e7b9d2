/*
 * Holds one response to a scheduled facilities task, which is both a greenDAO-persisted row and a
 * Gson payload whose fields follow the JSON names in the annotations. Fields marked
 * Expose(serialize = false) are read from incoming JSON but left out when the object is written
 * back. Each instance takes the application's DaoSession when it is built and uses it to save
 * per-question answers and their chosen users, read related images, rules and Controlador status
 * rows, and build display text. deleteAll removes the dependent rows first and this row last.
 */
package br.com.obtarix.db;

import android.net.Uri;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class RespostaFacilitiesCronogramaTarefa {


    /**
     * Serialized in both directions, so an outgoing payload carries the child answers. The field
     * also caches the lazy getter's result: when Gson has already filled it, the getter returns it
     * without querying the database.
     */
    @Expose
    @SerializedName("ListaRespostaFacilitiesCronogramaTarefasQuestionario")
    public List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioList;

    /**
     * Used for active entity operations.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Both session fields are transient, so Gson skips them. Their initializers run in every
     * constructor, so an instance made with new or by Gson is already attached and can call
     * insert, update, delete and refresh without __setDaoSession.
     */
    private transient RespostaFacilitiesCronogramaTarefaDao myDao = daoSession.getRespostaFacilitiesCronogramaTarefaDao();
    /**
     * Local primary key, filled in when the row is inserted. Child questionnaire rows point at it
     * through RespostaFacilitiesCronogramaTarefaId, and it is never sent out as JSON.
     */
    @Expose(serialize = false)
    private Long id;
    @Expose(serialize = false)
    @SerializedName("Ativo")
    Boolean ativo;
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    String dataInclusao;
    /**
     * Server-side "Id", kept apart from the local id. The local id is what links child rows, not
     * this value.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    Integer idCodigo;
    @Expose
    @SerializedName("Bateria")
    String bateria;
    @Expose
    @SerializedName("GUID")
    String GUID;
    @Expose
    @SerializedName("IdCliente")
    Integer idCliente;
    @Expose
    @SerializedName("IdEmpresa")
    Integer idEmpresa;
    @Expose
    @SerializedName("IdFacilitiesCronograma")
    Integer idFacilitiesCronograma;
    @Expose
    @SerializedName("IdFacilitiesCronogramaTarefas")
    Integer idFacilitiesCronogramaTarefas;
    @Expose
    @SerializedName("IdTipoRealizacao")
    Integer idTipoRealizacao;
    @Expose
    @SerializedName("IdUsuario")
    Integer idUsuario;
    @Expose
    @SerializedName("ImeiPrimario")
    String imeiPrimario;
    @Expose
    @SerializedName("ImeiSecundario")
    String imeiSecundario;
    @Expose
    @SerializedName("Latitude")
    Double latitude;
    @Expose
    @SerializedName("Longitude")
    Double longitude;
    @Expose
    @SerializedName("NomeEquipamento")
    String nomeEquipamento;
    @Expose
    @SerializedName("NumeroTelefone")
    String numeroTelefone;
    @Expose
    @SerializedName("QRCode")
    String QRCode;
    @Expose
    @SerializedName("Rede")
    String rede;
    @Expose
    @SerializedName("VersaoApp")
    String versaoApp;
    @Expose
    @SerializedName("VersaoSOAparelho")
    String versaoSOAparelho;

    @Expose
    @SerializedName("DataInicio")
    private String dataInicio;

    @Expose
    @SerializedName("DataTermino")
    private String dataTermino;

    @Expose
    @SerializedName("IdFacilitiesCronogramaTarefaAgenda")
    private Integer idFacilitiesCronogramaTarefaAgenda;


    /**
     * Read from JSON but never written back, so a status change made on the device is not sent
     * with this payload.
     */
    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;

    public RespostaFacilitiesCronogramaTarefa() {
    }

    public RespostaFacilitiesCronogramaTarefa(Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted column in one call. The questionnaire list and the session fields are
     * not parameters and keep their initializer values.
     */
    public RespostaFacilitiesCronogramaTarefa(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String bateria, String GUID, Integer idCliente, Integer idEmpresa, Integer idFacilitiesCronograma, Integer idFacilitiesCronogramaTarefas, Integer idTipoRealizacao, Integer idUsuario, String imeiPrimario, String imeiSecundario, Double latitude, Double longitude, String nomeEquipamento, String numeroTelefone, String QRCode, String rede, String versaoApp, String versaoSOAparelho, String dataInicio, String dataTermino, Integer idFacilitiesCronogramaTarefaAgenda, Integer status) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.bateria = bateria;
        this.GUID = GUID;
        this.idCliente = idCliente;
        this.idEmpresa = idEmpresa;
        this.idFacilitiesCronograma = idFacilitiesCronograma;
        this.idFacilitiesCronogramaTarefas = idFacilitiesCronogramaTarefas;
        this.idTipoRealizacao = idTipoRealizacao;
        this.idUsuario = idUsuario;
        this.imeiPrimario = imeiPrimario;
        this.imeiSecundario = imeiSecundario;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nomeEquipamento = nomeEquipamento;
        this.numeroTelefone = numeroTelefone;
        this.QRCode = QRCode;
        this.rede = rede;
        this.versaoApp = versaoApp;
        this.versaoSOAparelho = versaoSOAparelho;
        this.dataInicio = dataInicio;
        this.dataTermino = dataTermino;
        this.idFacilitiesCronogramaTarefaAgenda = idFacilitiesCronogramaTarefaAgenda;
        this.status = status;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity. myDao becomes null, so insert, delete, update, refresh
        // and the lazy list getter throw DaoException, while the query helpers further down would
        // fail on the null daoSession.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRespostaFacilitiesCronogramaTarefaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getBateria() {
        return bateria;
    }

    public void setBateria(String bateria) {
        this.bateria = bateria;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdFacilitiesCronograma() {
        return idFacilitiesCronograma;
    }

    public void setIdFacilitiesCronograma(Integer idFacilitiesCronograma) {
        this.idFacilitiesCronograma = idFacilitiesCronograma;
    }

    public Integer getIdFacilitiesCronogramaTarefas() {
        return idFacilitiesCronogramaTarefas;
    }

    public void setIdFacilitiesCronogramaTarefas(Integer idFacilitiesCronogramaTarefas) {
        this.idFacilitiesCronogramaTarefas = idFacilitiesCronogramaTarefas;
    }

    public Integer getIdTipoRealizacao() {
        return idTipoRealizacao;
    }

    public void setIdTipoRealizacao(Integer idTipoRealizacao) {
        this.idTipoRealizacao = idTipoRealizacao;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getImeiPrimario() {
        return imeiPrimario;
    }

    public void setImeiPrimario(String imeiPrimario) {
        this.imeiPrimario = imeiPrimario;
    }

    public String getImeiSecundario() {
        return imeiSecundario;
    }

    public void setImeiSecundario(String imeiSecundario) {
        this.imeiSecundario = imeiSecundario;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getNomeEquipamento() {
        return nomeEquipamento;
    }

    public void setNomeEquipamento(String nomeEquipamento) {
        this.nomeEquipamento = nomeEquipamento;
    }

    public String getNumeroTelefone() {
        return numeroTelefone;
    }

    public void setNumeroTelefone(String numeroTelefone) {
        this.numeroTelefone = numeroTelefone;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getRede() {
        return rede;
    }

    public void setRede(String rede) {
        this.rede = rede;
    }

    public String getVersaoApp() {
        return versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public String getVersaoSOAparelho() {
        return versaoSOAparelho;
    }

    public void setVersaoSOAparelho(String versaoSOAparelho) {
        this.versaoSOAparelho = versaoSOAparelho;
    }

    public String getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(String dataInicio) {
        this.dataInicio = dataInicio;
    }

    public String getDataTermino() {
        return dataTermino;
    }

    public void setDataTermino(String dataTermino) {
        this.dataTermino = dataTermino;
    }

    public Integer getIdFacilitiesCronogramaTarefaAgenda() {
        return idFacilitiesCronogramaTarefaAgenda;
    }

    public void setIdFacilitiesCronogramaTarefaAgenda(Integer idFacilitiesCronogramaTarefaAgenda) {
        this.idFacilitiesCronogramaTarefaAgenda = idFacilitiesCronogramaTarefaAgenda;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<RespostaFacilitiesCronogramaTarefasQuestionario> getRespostaFacilitiesCronogramaTarefasQuestionarioList() {
        // The database is queried only while the cache is null. The lookup runs outside the lock,
        // so two threads may both query, but the synchronized re-check keeps only the first result
        // and every caller after that sees the same list.
        if (respostaFacilitiesCronogramaTarefasQuestionarioList == null) {
            __throwIfDetached();
            RespostaFacilitiesCronogramaTarefasQuestionarioDao targetDao = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao();
            // Children are matched on this entity's local id, so the entity must have been
            // inserted before its answers can be found.
            List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioListNew = targetDao._queryRespostaFacilitiesCronogramaTarefa_RespostaFacilitiesCronogramaTarefasQuestionarioList(id);
            synchronized (this) {
                if (respostaFacilitiesCronogramaTarefasQuestionarioList == null) {
                    respostaFacilitiesCronogramaTarefasQuestionarioList = respostaFacilitiesCronogramaTarefasQuestionarioListNew;
                }
            }
        }
        return respostaFacilitiesCronogramaTarefasQuestionarioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRespostaFacilitiesCronogramaTarefasQuestionarioList() {
        // Clearing the cache makes the next getter call reload the rows from the database.
        // deleteAll relies on this so it never walks a stale or Gson-filled list.
        respostaFacilitiesCronogramaTarefasQuestionarioList = null;
    }

    /** Convenient call for {@link EntityDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        // Returns the row id of the new record and also makes getId non-null, which the
        // answer-saving methods need for linking children.
        return myDao.insert(this);
    }

    /** Convenient call for {@link EntityDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link EntityDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link EntityDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Checks only myDao, so an entity counts as attached whenever a DAO is present, whatever state
     * daoSession is in.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }


    /**
     * Upserts the answer for one question of this task, keyed by the pair
     * (questionario.getIdCodigo(), this local id). A new row gets a fresh GUID and the question's
     * indicator type. An existing row keeps its GUID, question id and indicator type, and only its
     * answer fields are overwritten.
     */
    public void setRespostaFacilitiesCronogramaTarefasQuestionario(UtilPresenter presenterUtil, Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta, String respostaAcao) {
        RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario;
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(this.getId()));
        // greenDAO's unique() returns null when no row matches and throws DaoException when more
        // than one does. This method therefore expects at most one answer row per question for
        // this task.
        respostaFacilitiesCronogramaTarefasQuestionario = queryBuilder.unique();

        if (respostaFacilitiesCronogramaTarefasQuestionario == null) {
            respostaFacilitiesCronogramaTarefasQuestionario = new RespostaFacilitiesCronogramaTarefasQuestionario();
            respostaFacilitiesCronogramaTarefasQuestionario.setGUID(presenterUtil.getGUID());
            respostaFacilitiesCronogramaTarefasQuestionario.setIdQuestionario(questionario.getIdCodigo());
            respostaFacilitiesCronogramaTarefasQuestionario.setIdRespostaFacilitiesCronogramaTarefas(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
            // With no criterion, correta, nota, idCriterio and criterio are all stored as null.
            // With a criterion, nota takes its pontuacao, so a criterion scoring 10 saves nota 10.
            respostaFacilitiesCronogramaTarefasQuestionario.setCorreta((questionarioCriterio != null) ? questionarioCriterio.getCorreta() : null);
            respostaFacilitiesCronogramaTarefasQuestionario.setNota((questionarioCriterio != null) ? questionarioCriterio.getPontuacao() : null);
            respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio((questionarioCriterio != null) ? questionarioCriterio.getIdCriterio() : null);
            respostaFacilitiesCronogramaTarefasQuestionario.setCriterio((questionarioCriterio != null) ? questionarioCriterio.getCriterio() : null);
            respostaFacilitiesCronogramaTarefasQuestionario.setResposta(resposta);
            respostaFacilitiesCronogramaTarefasQuestionario.setRespostaAcao(respostaAcao);
            respostaFacilitiesCronogramaTarefasQuestionario.setRespostaFacilitiesCronogramaTarefaId(this.getId());
            respostaFacilitiesCronogramaTarefasQuestionario.insert();
        } else {
            // This branch applies the same null-or-criterion rule as the insert branch, so calling
            // it again with a null criterion clears a previously chosen criterion.
            respostaFacilitiesCronogramaTarefasQuestionario.setCorreta((questionarioCriterio != null) ? questionarioCriterio.getCorreta() : null);
            respostaFacilitiesCronogramaTarefasQuestionario.setNota((questionarioCriterio != null) ? questionarioCriterio.getPontuacao() : null);
            respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio((questionarioCriterio != null) ? questionarioCriterio.getIdCriterio() : null);
            respostaFacilitiesCronogramaTarefasQuestionario.setCriterio((questionarioCriterio != null) ? questionarioCriterio.getCriterio() : null);
            respostaFacilitiesCronogramaTarefasQuestionario.setResposta(resposta);
            respostaFacilitiesCronogramaTarefasQuestionario.setRespostaAcao(respostaAcao);
            respostaFacilitiesCronogramaTarefasQuestionario.update();
        }
    }

    /**
     * Inserts a new answer row every time, without looking for an existing one. Choosing three
     * criteria for the same question leaves three rows that share the same question id and this
     * task's id. Only idCriterio and criterio carry the choice, and resposta, respostaAcao,
     * correta and nota stay null.
     */
    public void setRespostaFacilitiesCronogramaTarefasQuestionarioQuestionarioCriterioMultiplaEscolha(UtilPresenter presenterUtil, Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = new RespostaFacilitiesCronogramaTarefasQuestionario();
        respostaFacilitiesCronogramaTarefasQuestionario.setGUID(presenterUtil.getGUID());
        respostaFacilitiesCronogramaTarefasQuestionario.setIdQuestionario(questionario.getIdCodigo());
        respostaFacilitiesCronogramaTarefasQuestionario.setIdRespostaFacilitiesCronogramaTarefas(null);
        respostaFacilitiesCronogramaTarefasQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
        respostaFacilitiesCronogramaTarefasQuestionario.setCorreta(null);
        respostaFacilitiesCronogramaTarefasQuestionario.setNota(null);
        respostaFacilitiesCronogramaTarefasQuestionario.setResposta(null);
        respostaFacilitiesCronogramaTarefasQuestionario.setRespostaAcao(null);
        respostaFacilitiesCronogramaTarefasQuestionario.setRespostaFacilitiesCronogramaTarefaId(this.getId());
        if (questionarioCriterio != null) {
            respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
            respostaFacilitiesCronogramaTarefasQuestionario.setCriterio(questionarioCriterio.getCriterio());
        } else {
            respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setCriterio(null);
        }
        respostaFacilitiesCronogramaTarefasQuestionario.insert();
    }

    /**
     * Saves a question answered by choosing users. It first upserts a single answer row for the
     * question with every answer field null, then replaces that row's items with one item per user
     * in the given list.
     */
    public void setUsuarioMultiplaEscolhaRespostaFacilitiesCronogramaTarefasQuestionarioItem(UtilPresenter presenterUtil, Questionario questionario, List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {
        RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario;
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(this.getId()));
        // Same lookup as the single-answer method, so more than one existing row for this question
        // makes unique() throw DaoException before anything is written.
        respostaFacilitiesCronogramaTarefasQuestionario = queryBuilder.unique();

        if (respostaFacilitiesCronogramaTarefasQuestionario == null) {

            respostaFacilitiesCronogramaTarefasQuestionario = new RespostaFacilitiesCronogramaTarefasQuestionario();
            respostaFacilitiesCronogramaTarefasQuestionario.setGUID(presenterUtil.getGUID());
            respostaFacilitiesCronogramaTarefasQuestionario.setIdQuestionario(questionario.getIdCodigo());
            respostaFacilitiesCronogramaTarefasQuestionario.setIdRespostaFacilitiesCronogramaTarefas(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
            respostaFacilitiesCronogramaTarefasQuestionario.setCorreta(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setNota(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setCriterio(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setResposta(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setRespostaAcao(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setRespostaFacilitiesCronogramaTarefaId(this.getId());
            respostaFacilitiesCronogramaTarefasQuestionario.insert();

        } else {
            respostaFacilitiesCronogramaTarefasQuestionario.setCorreta(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setNota(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setIdCriterio(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setCriterio(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setResposta(null);
            respostaFacilitiesCronogramaTarefasQuestionario.setRespostaAcao(null);
            respostaFacilitiesCronogramaTarefasQuestionario.update();
        }

        // The item cache is reset first so the list handed to deleteAll is read fresh from the
        // database. This step removes the old selections before the new ones are added.
        respostaFacilitiesCronogramaTarefasQuestionario.resetRespostaFacilitiesCronogramaTarefasQuestionarioItemList();
        respostaFacilitiesCronogramaTarefasQuestionario.deleteAll(respostaFacilitiesCronogramaTarefasQuestionario.getRespostaFacilitiesCronogramaTarefasQuestionarioItemList());

        // An empty list leaves the answer row with no items. Each user becomes one item whose
        // idUsuario is the user's idCodigo and whose resposta is the user's name, so two chosen
        // users produce two items.
        for (UsuarioMultiplaEscolha usuarioMultiplaEscolha : usuarioMultiplaEscolhas) {
            RespostaFacilitiesCronogramaTarefasQuestionarioItem respostaFacilitiesCronogramaTarefasQuestionarioItem = new RespostaFacilitiesCronogramaTarefasQuestionarioItem();
            respostaFacilitiesCronogramaTarefasQuestionarioItem.setAtivo(true);
            respostaFacilitiesCronogramaTarefasQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            respostaFacilitiesCronogramaTarefasQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            respostaFacilitiesCronogramaTarefasQuestionarioItem.setIdCodigo(null);
            respostaFacilitiesCronogramaTarefasQuestionarioItem.setGUID(presenterUtil.getGUID());
            respostaFacilitiesCronogramaTarefasQuestionarioItem.setIdCriterio(null);
            respostaFacilitiesCronogramaTarefasQuestionarioItem.setIdItem(null);
            respostaFacilitiesCronogramaTarefasQuestionarioItem.setIdUsuario(usuarioMultiplaEscolha.getIdCodigo());
            respostaFacilitiesCronogramaTarefasQuestionarioItem.setResposta(usuarioMultiplaEscolha.getNome());
            // The parent row's id is set either by its insert above or by the earlier query, so
            // each item is linked to the answer row that was just saved.
            respostaFacilitiesCronogramaTarefasQuestionarioItem.setRespostaFacilitiesCronogramaTarefasQuestionarioId(respostaFacilitiesCronogramaTarefasQuestionario.getId());
            respostaFacilitiesCronogramaTarefasQuestionarioItem.insert();
            // Reloads the item from the database right after insert, so the in-memory object
            // matches the stored row.
            respostaFacilitiesCronogramaTarefasQuestionarioItem.refresh();
        }
    }

    /**
     * Returns images for this task within one area and functionality, matched by ObjetoGUID equal
     * to this entity's GUID. The image status is not filtered here.
     */
    public List<ImagemFuncionalidadeIndicador> getImagemFuncionalidadeIndicadorList(AreaFuncionalidade areaFuncionalidade) {
        QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilderImg = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
        queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(areaFuncionalidade.getIdArea()));
        queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(areaFuncionalidade.getIdFuncionalidade()));
        queryBuilderImg.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(this.getGUID()));
        return queryBuilderImg.list();
    }

    /**
     * Returns only the images of one answer that have status ENVIADO, matched by the answer's GUID
     * as first-level GUID and by this task's GUID as object GUID. deleteAll uses this overload, so
     * images with any other status are left in place.
     */
    public List<ImagemFuncionalidadeIndicador> getImagemFuncionalidadeIndicadorList(RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario){
        QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilder = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
        queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.TabelaPrimeiroNivelGUID.eq(respostaFacilitiesCronogramaTarefasQuestionario.getGUID()));
        queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(this.getGUID()));
        queryBuilder.where(ImagemFuncionalidadeIndicadorDao.Properties.Status.eq(EnumStatusAlteracao.ENVIADO.getType()));
        return queryBuilder.list();
    }

    /**
     * Returns every answer row of this task for the hierarchy entry's own question id. Several
     * rows can come back when the multiple-choice insert was used.
     */
    public List<RespostaFacilitiesCronogramaTarefasQuestionario> getRespostaFacilitiesCronogramaTarefaList(QuestionarioHierarquia questionarioHierarquia) {
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionario()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(this.getId()));
        return queryBuilder.list();
    }

    /**
     * Same filter, but on the hierarchy entry's main question id, so it finds the answers of the
     * parent question instead of the entry itself.
     */
    public List<RespostaFacilitiesCronogramaTarefasQuestionario> getRespostaFacilitiesCronogramaTarefaMainList(QuestionarioHierarquia questionarioHierarquia) {
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionarioPrincipal()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(this.getId()));
        return queryBuilder.list();
    }

    /**
     * Builds the same query as getRespostaFacilitiesCronogramaTarefaList, filtering on
     * getIdQuestionario and this task's local id.
     */
    public List<RespostaFacilitiesCronogramaTarefasQuestionario> getRespostaFacilitiesCronogramaTarefaChildrenList(QuestionarioHierarquia questionarioHierarquia) {
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionario()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(this.getId()));
        return queryBuilder.list();
    }

    /**
     * Finds the Controlador row for this task by GUID and by Codigo, which holds
     * idFacilitiesCronogramaTarefas as text. A task with id 42 matches Codigo "42". When an agenda
     * id is present, it must also match IdTipoIndicador.
     */
    public Controlador getControlador() {
        try {
            QueryBuilder<Controlador> queryBuilder = daoSession.getControladorDao().queryBuilder();
            queryBuilder.where(ControladorDao.Properties.GUID.eq(getGUID()));
            queryBuilder.where(ControladorDao.Properties.Codigo.eq(getIdFacilitiesCronogramaTarefas().toString()));
            if (this.getIdFacilitiesCronogramaTarefaAgenda() != null) {
                queryBuilder.where(ControladorDao.Properties.IdTipoIndicador.eq(this.getIdFacilitiesCronogramaTarefaAgenda()));
            }
            // No match gives null. More than one match makes unique() throw DaoException, which is
            // caught below and also returns null. A null idFacilitiesCronogramaTarefas throws
            // NullPointerException from toString, and this catch does not cover that.
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Records an evaluation status for this task. An existing Controlador gets only its status
     * changed. Otherwise a new row is stored with this GUID, the task id as Codigo, and the agenda
     * id, possibly null, as IdTipoIndicador.
     */
    public void setControlador(EnumStatusAvaliacao enumStatusAvaliacao) {
        Controlador controlador = getControlador();
        // This branch also runs when the lookup hit several rows and returned null, so that case
        // adds yet another row.
        if(controlador == null){
            controlador = new Controlador();
            controlador.setStatus(enumStatusAvaliacao.getValue());
            controlador.setGUID(getGUID());
            controlador.setCodigo(getIdFacilitiesCronogramaTarefas().toString());
            controlador.setIdTipoIndicador(this.getIdFacilitiesCronogramaTarefaAgenda());
            controlador.insert();
        }else{
            controlador.setStatus(enumStatusAvaliacao.getValue());
            controlador.update();
            // Reloads the row after update so the in-memory object matches the database.
            controlador.refresh();
        }
    }

    /**
     * True only when an active REPETIR_CRONOGRAMA_TAREFA rule exists and this task's Controlador
     * holds the ENVIADO status. No rule, no Controlador, or any other status all give false.
     */
    public boolean getRepetir() {
        if (getRegra(EnumTipoRegra.REPETIR_CRONOGRAMA_TAREFA.getType())) {
            Controlador controlador = getControlador();
            if (controlador != null) {
                return controlador.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue());
            }
        }
        return false;
    }

    /**
     * Uses no field of this task apart from the session. The result is true only when exactly one
     * active Regra of the given type exists. Zero rows give null from unique(), and two active
     * rows of the same type make unique() throw, which is caught and also gives false.
     */
    public boolean getRegra(int type) {
        boolean resultado = false;
        try {
            QueryBuilder<Regra> queryBuilder = daoSession.getRegraDao().queryBuilder();
            queryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(type));
            queryBuilder.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return (queryBuilder.unique() != null);
        } catch (DaoException ignored) {
            resultado = false;
        }
        return resultado;
    }

    /**
     * Cascading delete, done children-first so no stored row is left pointing at a removed parent.
     * For each answer it removes that answer's ENVIADO images, then its items, then the answer
     * itself, and finally this task row. The entity must be attached, because the last step calls
     * delete().
     */
    public void deleteAll() {

        // Clearing the cache makes the loop walk the answers currently stored for this task, not a
        // list that Gson may have filled from JSON.
        resetRespostaFacilitiesCronogramaTarefasQuestionarioList();
        resetRespostaFacilitiesCronogramaTarefasQuestionarioList();
        for (RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario : getRespostaFacilitiesCronogramaTarefasQuestionarioList()) {

            List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = getImagemFuncionalidadeIndicadorList(respostaFacilitiesCronogramaTarefasQuestionario);

            for (ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador : imagemFuncionalidadeIndicadors) {
                imagemFuncionalidadeIndicador.delete();
            }

            // The item cache is reset before the loop so items inserted since the last read are
            // deleted as well.
            respostaFacilitiesCronogramaTarefasQuestionario.resetRespostaFacilitiesCronogramaTarefasQuestionarioItemList();
            for (RespostaFacilitiesCronogramaTarefasQuestionarioItem respostaFacilitiesCronogramaTarefasQuestionarioItem : respostaFacilitiesCronogramaTarefasQuestionario.getRespostaFacilitiesCronogramaTarefasQuestionarioItemList()) {
                respostaFacilitiesCronogramaTarefasQuestionarioItem.delete();
            }
            respostaFacilitiesCronogramaTarefasQuestionario.delete();
        }
        delete();
    }

    /**
     * Concatenates the tarefa text of every matching schedule task with no separator, so "A" and
     * "B" give "AB". No match gives an empty string, and a null tarefa is appended as the text
     * "null". Any exception returns the raw QR code instead.
     */
    public String getFacilitiesCronogramaTarefas() {
        try {
            QueryBuilder<FacilitiesCronogramaTarefas> queryBuilder = daoSession.getFacilitiesCronogramaTarefasDao().queryBuilder();
            // The agenda filter is added only when an agenda id exists. Without one, every agenda
            // entry of the task matches and all of their texts are joined.
            queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.IdFacilitiesCronograma.eq(this.getIdFacilitiesCronograma()));
            queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.IdCodigo.eq(this.getIdFacilitiesCronogramaTarefas()));
            if (this.getIdFacilitiesCronogramaTarefaAgenda() != null) {
                queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.IdFacilitiesCronogramaTarefaAgenda.eq(this.getIdFacilitiesCronogramaTarefaAgenda()));
            }
            List<FacilitiesCronogramaTarefas> lista = queryBuilder.list();
            StringBuilder descricao = new StringBuilder();
            for (FacilitiesCronogramaTarefas item : lista) {
                descricao.append(item.getTarefa());
            }
            return descricao.toString();
        } catch (Exception e) {
            return getQRCode();
        }
    }

    /**
     * Looks up the logged-in client entry whose idCodigo equals idCliente and converts it with
     * fromJsonCliente. No match leaves clienteUsuarioLogado null, and the resulting
     * NullPointerException is caught like any other failure, so both cases return null.
     */
    public Cliente getCliente() {
        try {
            QueryBuilder<ClienteUsuarioLogado> queryBuilder = daoSession.getClienteUsuarioLogadoDao().queryBuilder();
            queryBuilder.where(ClienteUsuarioLogadoDao.Properties.IdCodigo.eq(this.getIdCliente()));
            ClienteUsuarioLogado clienteUsuarioLogado = queryBuilder.unique();
            return clienteUsuarioLogado.fromJsonCliente();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the text shown for the task. Non-blank descriptions of the matching schedule tasks
     * are trimmed and joined with newlines, then a line QRCode [tag] is appended. Falls back to
     * the tag alone when nothing matches, every description is blank, or the query fails.
     */
    public String getDescricao() {

        try {
            QueryBuilder<FacilitiesCronogramaTarefas> queryBuilder = daoSession.getFacilitiesCronogramaTarefasDao().queryBuilder();
            // Passing both conditions in one where call joins them with AND, the same as two
            // separate where calls.
            queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.IdFacilitiesCronograma.eq(this.getIdFacilitiesCronograma()),
                    FacilitiesCronogramaTarefasDao.Properties.IdCodigo.eq(this.getIdFacilitiesCronogramaTarefas()));
            if (this.getIdFacilitiesCronogramaTarefaAgenda() != null) {
                queryBuilder.where(FacilitiesCronogramaTarefasDao.Properties.IdFacilitiesCronogramaTarefaAgenda.eq(this.getIdFacilitiesCronogramaTarefaAgenda()));
            }

            List<FacilitiesCronogramaTarefas> lista = queryBuilder.list();

            if ((lista == null) || (lista.isEmpty())) {
                return getTagQRCode();
            } else {

                StringBuilder descricao = new StringBuilder();

                for (FacilitiesCronogramaTarefas item : lista) {
                    if (item.getDescricao() != null) {
                        if (!item.getDescricao().trim().isEmpty()) {
                            // The newline goes in only before the second and later descriptions,
                            // so there is no leading blank line.
                            if (descricao.length() > 0) {
                                descricao.append("\n");
                            }
                            descricao.append(item.getDescricao().trim());
                        }
                    }
                }
                // Example: descriptions " Limpar ", "" and "Trocar" with tag T1 give
                // "Limpar\nTrocar\nQRCode [T1]". If every description is null or blank, only "T1"
                // is returned.
                return (descricao.length() > 0) ? descricao + "\nQRCode [" + getTagQRCode() + "]" : getTagQRCode();
            }

        } catch (Exception e) {
            return getTagQRCode();
        }
    }

    /**
     * Pulls the Tag query parameter out of the QR code text. A code with a query part containing
     * Tag=T1 gives "T1", and a plain code with no such parameter is returned unchanged.
     */
    public String getTagQRCode() {
        try {
            // A null QR code makes parse throw, so the catch returns the null code itself. An
            // opaque URI makes getQueryParameter throw UnsupportedOperationException, and that
            // also falls back to the raw code.
            Uri uri = Uri.parse(getQRCode());
            String tag = uri.getQueryParameter("Tag");
            return (tag != null) ? tag : getQRCode();
        } catch (Exception e) {
            return getQRCode();
        }
    }
}
