/*
 * Maps one record both to a local greenDAO table and to JSON through Gson, with JSON keys taken
 * from the @SerializedName annotations. Each instance attaches itself to the application's
 * DaoSession as it is built, so the insert, update, delete and refresh methods and the lazy
 * child-list loader work at once. __setDaoSession can swap that session or clear it. The child
 * item list is either filled from JSON or queried on first access by the local id. getFormulario
 * looks up a Formulario row by the form type and form id this record holds.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class SolicitacaoMaterialClienteQuestionarioResposta {

    private Long id;
    @Expose
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    /**
     * Holds the JSON "Id" value in a field separate from the local key id, so a server id and a
     * local row id are stored apart.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("Correta")
    private Boolean correta;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("IdCriterio")
    private Integer idCriterio;
    @Expose
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;
    @Expose
    @SerializedName("IdSolicitacaoMaterial")
    private Integer idSolicitacaoMaterial;
    @Expose
    @SerializedName("IdSolicitacaoMaterialClienteResposta")
    private Integer idSolicitacaoMaterialClienteResposta;
    @Expose
    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;
    @Expose
    @SerializedName("Nota")
    private Double nota;
    @Expose
    @SerializedName("Resposta")
    private String resposta;
    @Expose
    @SerializedName("RespostaAcao")
    private String respostaAcao;
    @Expose
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;
    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;
    @Expose
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @Expose
    @SerializedName("Observacao")
    private String observacao;
    @Expose
    @SerializedName("Criterio")
    private String criterio;
    @Expose
    @SerializedName("IdQuestionarioCriterio")
    private Integer idQuestionarioCriterio;
    @Expose
    @SerializedName("IdTipoCriterio")
    private Integer idTipoCriterio;
    @Expose
    @SerializedName("CriterioDescricao")
    private String criterioDescricao;
    @Expose
    @SerializedName("DataPreenchimento")
    private String dataPreenchimento;
    @Expose
    @SerializedName("GUIDSolicitacaoMaterial")
    private String GUIDSolicitacaoMaterial;
    private Long solicitacaoMaterialClienteRespostaId;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient SolicitacaoMaterialClienteQuestionarioRespostaDao myDao = daoSession.getSolicitacaoMaterialClienteQuestionarioRespostaDao();

    /**
     * Filled directly from the JSON list when one is present; the lazy getter queries only while
     * this is null, so a deserialized list is returned as is until a reset clears it.
     */
    @Expose
    @SerializedName("ListaSolicitacaoMaterialClienteQuestionarioItemResposta")
    private List<SolicitacaoMaterialClienteQuestionarioItemResposta> solicitacaoMaterialClienteQuestionarioItemRespostaList;

    /**
     * Field initializers run before any constructor body, so even this empty constructor, which
     * Gson uses for instances it builds from JSON, fetches the application DaoSession and then
     * this entity's DAO, in declaration order; a session must already exist, or the DAO lookup
     * fails on null.
     */
    public SolicitacaoMaterialClienteQuestionarioResposta() {
    }

    /**
     * Sets only the local key; the other fields stay null, but the field initializers still attach
     * the session.
     */
    public SolicitacaoMaterialClienteQuestionarioResposta(Long id) {
        this.id = id;
    }

    /**
     * Takes every stored value except the child list, which stays null so the first getter call
     * loads it.
     */
    public SolicitacaoMaterialClienteQuestionarioResposta(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Boolean correta, String GUID, Integer idCriterio, Integer idQuestionario, Integer idSolicitacaoMaterial, Integer idSolicitacaoMaterialClienteResposta, Integer idTipoIndicador, Double nota, String resposta, String respostaAcao, Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idTipoFormulario, Integer idFormulario, String observacao, String criterio, Integer idQuestionarioCriterio, Integer idTipoCriterio, String criterioDescricao, String dataPreenchimento, String GUIDSolicitacaoMaterial, Long solicitacaoMaterialClienteRespostaId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.correta = correta;
        this.GUID = GUID;
        this.idCriterio = idCriterio;
        this.idQuestionario = idQuestionario;
        this.idSolicitacaoMaterial = idSolicitacaoMaterial;
        this.idSolicitacaoMaterialClienteResposta = idSolicitacaoMaterialClienteResposta;
        this.idTipoIndicador = idTipoIndicador;
        this.nota = nota;
        this.resposta = resposta;
        this.respostaAcao = respostaAcao;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idCliente = idCliente;
        this.idTipoFormulario = idTipoFormulario;
        this.idFormulario = idFormulario;
        this.observacao = observacao;
        this.criterio = criterio;
        this.idQuestionarioCriterio = idQuestionarioCriterio;
        this.idTipoCriterio = idTipoCriterio;
        this.criterioDescricao = criterioDescricao;
        this.dataPreenchimento = dataPreenchimento;
        this.GUIDSolicitacaoMaterial = GUIDSolicitacaoMaterial;
        this.solicitacaoMaterialClienteRespostaId = solicitacaoMaterialClienteRespostaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Replaces the session used for relation queries; passing null also clears myDao, after
        // which insert, update, delete, refresh and a list load throw DaoException.
        this.daoSession = daoSession;
        // Derived from the new session so the two fields stay in step.
        myDao = daoSession != null ? daoSession.getSolicitacaoMaterialClienteQuestionarioRespostaDao() : null;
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

    public Boolean getCorreta() {
        return correta;
    }

    public void setCorreta(Boolean correta) {
        this.correta = correta;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdCriterio() {
        return idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdSolicitacaoMaterial() {
        return idSolicitacaoMaterial;
    }

    public void setIdSolicitacaoMaterial(Integer idSolicitacaoMaterial) {
        this.idSolicitacaoMaterial = idSolicitacaoMaterial;
    }

    public Integer getIdSolicitacaoMaterialClienteResposta() {
        return idSolicitacaoMaterialClienteResposta;
    }

    public void setIdSolicitacaoMaterialClienteResposta(Integer idSolicitacaoMaterialClienteResposta) {
        this.idSolicitacaoMaterialClienteResposta = idSolicitacaoMaterialClienteResposta;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public Double getNota() {
        return nota;
    }

    public void setNota(Double nota) {
        this.nota = nota;
    }

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public String getRespostaAcao() {
        return respostaAcao;
    }

    public void setRespostaAcao(String respostaAcao) {
        this.respostaAcao = respostaAcao;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getCriterio() {
        return criterio;
    }

    public void setCriterio(String criterio) {
        this.criterio = criterio;
    }

    public Integer getIdQuestionarioCriterio() {
        return idQuestionarioCriterio;
    }

    public void setIdQuestionarioCriterio(Integer idQuestionarioCriterio) {
        this.idQuestionarioCriterio = idQuestionarioCriterio;
    }

    public Integer getIdTipoCriterio() {
        return idTipoCriterio;
    }

    public void setIdTipoCriterio(Integer idTipoCriterio) {
        this.idTipoCriterio = idTipoCriterio;
    }

    public String getCriterioDescricao() {
        return criterioDescricao;
    }

    public void setCriterioDescricao(String criterioDescricao) {
        this.criterioDescricao = criterioDescricao;
    }

    public String getDataPreenchimento() {
        return dataPreenchimento;
    }

    public void setDataPreenchimento(String dataPreenchimento) {
        this.dataPreenchimento = dataPreenchimento;
    }

    public String getGUIDSolicitacaoMaterial() {
        return GUIDSolicitacaoMaterial;
    }

    public void setGUIDSolicitacaoMaterial(String GUIDSolicitacaoMaterial) {
        this.GUIDSolicitacaoMaterial = GUIDSolicitacaoMaterial;
    }

    public Long getSolicitacaoMaterialClienteRespostaId() {
        return solicitacaoMaterialClienteRespostaId;
    }

    public void setSolicitacaoMaterialClienteRespostaId(Long solicitacaoMaterialClienteRespostaId) {
        this.solicitacaoMaterialClienteRespostaId = solicitacaoMaterialClienteRespostaId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<SolicitacaoMaterialClienteQuestionarioItemResposta> getSolicitacaoMaterialClienteQuestionarioItemRespostaList() {
        // The first check runs without the lock, so the already-loaded path needs no lock, and the
        // query itself also runs outside it.
        if (solicitacaoMaterialClienteQuestionarioItemRespostaList == null) {
            // Fails fast with DaoException when detached instead of querying through a missing
            // session.
            __throwIfDetached();
            SolicitacaoMaterialClienteQuestionarioItemRespostaDao targetDao = daoSession.getSolicitacaoMaterialClienteQuestionarioItemRespostaDao();
            // Passes this entity's local id to the item DAO's relation query; with id 7, the first
            // call runs the query and later calls return the stored list without touching the
            // database.
            List<SolicitacaoMaterialClienteQuestionarioItemResposta> solicitacaoMaterialClienteQuestionarioItemRespostaListNew = targetDao._querySolicitacaoMaterialClienteQuestionarioResposta_SolicitacaoMaterialClienteQuestionarioItemRespostaList(id);
            // Second check under the lock: if another thread stored a list while this one was
            // querying, that list is kept and this result is dropped, so callers share one list
            // until a reset.
            synchronized (this) {
                if (solicitacaoMaterialClienteQuestionarioItemRespostaList == null) {
                    solicitacaoMaterialClienteQuestionarioItemRespostaList = solicitacaoMaterialClienteQuestionarioItemRespostaListNew;
                }
            }
        }
        // Callers get the stored instance itself, not a copy, so changes made to it show up in
        // later calls.
        return solicitacaoMaterialClienteQuestionarioItemRespostaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSolicitacaoMaterialClienteQuestionarioItemRespostaList() {
        // Also discards a list that came from JSON; the next getter call replaces it with the
        // database result.
        solicitacaoMaterialClienteQuestionarioItemRespostaList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // The guard comes first so a detached entity raises DaoException instead of a
        // NullPointerException on myDao; insert returns the row id that greenDAO reports.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Attachment is tested through myDao alone; __setDaoSession always sets it together with
        // daoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns null instead of throwing on any failure, including no matching row, so callers must
     * check the result for null.
     */
    public Formulario getFormulario() {
        try {
            // Uses daoSession directly, without the detached check; a null session shows up as an
            // exception that is caught below and turned into null.
            QueryBuilder<Formulario> queryBuilder = daoSession.getFormularioDao().queryBuilder();
            // greenDAO combines both where calls with AND: with idTipoFormulario 2 and
            // idFormulario 5, only rows whose IdTipoFormulario is 2 and IdCodigo is 5 match.
            queryBuilder.where(FormularioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            queryBuilder.where(FormularioDao.Properties.IdCodigo.eq(getIdFormulario()));
            List<Formulario> formularios = queryBuilder.list();
            // No ordering is set, so with several matches the first row returned is taken; with
            // none, get(0) throws IndexOutOfBoundsException, which the general catch handles.
            return formularios.get(0);
        } catch (DaoException daoEx) {
            // DaoException from the query gets the same null result as any other failure.
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

}
