/*
 * Stores one questionnaire answer of a facilities evaluation as a greenDAO entity and maps it to
 * and from JSON with Gson. Instances attach to the application-wide DaoSession during
 * construction, which gives them insert, update, delete and refresh. Each of those methods first
 * checks that the entity is still attached. The child items are loaded lazily by passing this
 * entity's local id to the item DAO and are cached until reset. When Gson honours @Expose,
 * outgoing JSON carries only the plainly exposed fields plus the item list. The rest, such as the
 * description strings and lookup ids, are read from the server and stored locally without being
 * sent back.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class AvaliacaoFacilitiesQuestionario {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AvaliacaoFacilitiesQuestionarioDao myDao = daoSession.getAvaliacaoFacilitiesQuestionarioDao();

    private Long id;

    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    /**
     * Unlike in the parent entity, the server "Id" is exposed for writing here, so it is sent back
     * when the entity is serialized.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("Correta")
    private Boolean correta;

    @Expose
    @SerializedName("DataPreenchimento")
    private String dataPreenchimento;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    /**
     * Integer value read from the server key IdAvaliacaoFacilities and never written out. It is a
     * separate field from the Long avaliacaoFacilitiesId below, and neither setter updates the
     * other.
     */
    @Expose(serialize = false)
    @SerializedName("IdAvaliacaoFacilities")
    private Integer idAvaliacaoFacilities;

    @Expose
    @SerializedName("IdCriterio")
    private Integer idCriterio;

    @Expose
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;

    @Expose
    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;

    /**
     * A Double, so fractional scores survive parsing. It stays null when the key is absent,
     * because Gson leaves unmatched fields at the value the no-arg constructor gave them.
     */
    @Expose
    @SerializedName("Nota")
    private Double nota;

    @Expose
    @SerializedName("Resposta")
    private String resposta;

    @Expose
    @SerializedName("RespostaAcao")
    private String respostaAcao;

    @Expose(serialize = false)
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @Expose(serialize = false)
    @SerializedName("IdFormulario")
    private Integer idFormulario;

    @Expose(serialize = false)
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;

    /**
     * Same kind of value as the parent's controlador, which the parent matches against Controlador
     * GUIDs; here it is only stored, with no lookup method.
     */
    @Expose(serialize = false)
    @SerializedName("Controlador")
    private String controlador;

    @Expose(serialize = false)
    @SerializedName("Observacao")
    private String observacao;

    @Expose(serialize = false)
    @SerializedName("Questionario")
    private String questionario;

    @Expose(serialize = false)
    @SerializedName("Criterio")
    private String criterio;

    @Expose(serialize = false)
    @SerializedName("IdQuestionarioCriterio")
    private Integer idQuestionarioCriterio;

    @Expose(serialize = false)
    @SerializedName("IdTipoCriterio")
    private Integer idTipoCriterio;

    @Expose(serialize = false)
    @SerializedName("CriterioDescricao")
    private String criterioDescricao;

    @Expose(serialize = false)
    @SerializedName("IdLocalFacilities")
    private Integer idLocalFacilities;

    @Expose(serialize = false)
    private Long avaliacaoFacilitiesId;

    /**
     * Serialized from the field, not the getter, so items reach outgoing JSON only once loaded or
     * parsed. A null list is omitted by Gson's default null handling.
     */
    @Expose
    @SerializedName("ListaAvaliacaoFacilitiesQuestionarioItem")
    private List<AvaliacaoFacilitiesQuestionarioItem> avaliacaoFacilitiesQuestionarioItemList;

    /**
     * Field initializers run first, so every constructor returns an entity attached to the
     * application session.
     */
    public AvaliacaoFacilitiesQuestionario() {
    }

    public AvaliacaoFacilitiesQuestionario(Long id) {
        this.id = id;
    }

    /**
     * Positional parameters follow the field order, and many share the types Integer and String,
     * so a swapped argument still compiles. The item list is not a parameter and stays null until
     * the lazy getter loads it.
     */
    public AvaliacaoFacilitiesQuestionario(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Boolean correta, String dataPreenchimento, String GUID, Integer idAvaliacaoFacilities, Integer idCriterio, Integer idQuestionario, Integer idTipoIndicador, Double nota, String resposta, String respostaAcao, Integer idTipoAreaFuncionalidade, Integer idFormulario, Integer idTipoFormulario, String controlador, String observacao, String questionario, String criterio, Integer idQuestionarioCriterio, Integer idTipoCriterio, String criterioDescricao, Integer idLocalFacilities, Long avaliacaoFacilitiesId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.correta = correta;
        this.dataPreenchimento = dataPreenchimento;
        this.GUID = GUID;
        this.idAvaliacaoFacilities = idAvaliacaoFacilities;
        this.idCriterio = idCriterio;
        this.idQuestionario = idQuestionario;
        this.idTipoIndicador = idTipoIndicador;
        this.nota = nota;
        this.resposta = resposta;
        this.respostaAcao = respostaAcao;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idFormulario = idFormulario;
        this.idTipoFormulario = idTipoFormulario;
        this.controlador = controlador;
        this.observacao = observacao;
        this.questionario = questionario;
        this.criterio = criterio;
        this.idQuestionarioCriterio = idQuestionarioCriterio;
        this.idTipoCriterio = idTipoCriterio;
        this.criterioDescricao = criterioDescricao;
        this.idLocalFacilities = idLocalFacilities;
        this.avaliacaoFacilitiesId = avaliacaoFacilitiesId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session detaches the entity: myDao turns null and every method guarded by
        // __throwIfDetached then throws DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAvaliacaoFacilitiesQuestionarioDao() : null;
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

    public String getDataPreenchimento() {
        return dataPreenchimento;
    }

    public void setDataPreenchimento(String dataPreenchimento) {
        this.dataPreenchimento = dataPreenchimento;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdAvaliacaoFacilities() {
        return idAvaliacaoFacilities;
    }

    public void setIdAvaliacaoFacilities(Integer idAvaliacaoFacilities) {
        this.idAvaliacaoFacilities = idAvaliacaoFacilities;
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

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getQuestionario() {
        return questionario;
    }

    public void setQuestionario(String questionario) {
        this.questionario = questionario;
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

    public Integer getIdLocalFacilities() {
        return idLocalFacilities;
    }

    public void setIdLocalFacilities(Integer idLocalFacilities) {
        this.idLocalFacilities = idLocalFacilities;
    }

    public Long getAvaliacaoFacilitiesId() {
        return avaliacaoFacilitiesId;
    }

    public void setAvaliacaoFacilitiesId(Long avaliacaoFacilitiesId) {
        this.avaliacaoFacilitiesId = avaliacaoFacilitiesId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AvaliacaoFacilitiesQuestionarioItem> getAvaliacaoFacilitiesQuestionarioItemList() {
        // A null field means the list was never loaded or was reset. An empty query result is
        // cached as well and suppresses further queries until reset.
        if (avaliacaoFacilitiesQuestionarioItemList == null) {
            __throwIfDetached();
            AvaliacaoFacilitiesQuestionarioItemDao targetDao = daoSession.getAvaliacaoFacilitiesQuestionarioItemDao();
            // Passes the local row id, not the server idCodigo. The query runs outside the lock,
            // so concurrent callers may each query once.
            List<AvaliacaoFacilitiesQuestionarioItem> avaliacaoFacilitiesQuestionarioItemListNew = targetDao._queryAvaliacaoFacilitiesQuestionario_AvaliacaoFacilitiesQuestionarioItemList(id);
            synchronized (this) {
                // Re-checks under the lock so the first stored list wins and a later thread's
                // result is dropped rather than replacing a list already handed out.
                if(avaliacaoFacilitiesQuestionarioItemList == null) {
                    avaliacaoFacilitiesQuestionarioItemList = avaliacaoFacilitiesQuestionarioItemListNew;
                }
            }
        }
        return avaliacaoFacilitiesQuestionarioItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoFacilitiesQuestionarioItemList() {
        // Shares the monitor with the getter's assignment, so clearing and storing the list cannot
        // overlap.
        avaliacaoFacilitiesQuestionarioItemList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Returns the row ID reported by greenDAO's insert.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The cached item list field is left untouched by the delete.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Reloads the columns from the database, discarding unsaved field changes. The cached item
        // list is not cleared; call resetAvaliacaoFacilitiesQuestionarioItemList for that.
        myDao.refresh(this);
    }

    /**
     * Checks only myDao, which is always assigned together with daoSession, so passing this check
     * also guarantees the session used by the lazy getter.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
