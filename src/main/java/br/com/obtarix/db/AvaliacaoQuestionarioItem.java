/*
 * Defines a record that is both stored through greenDAO and mapped to JSON keys by Gson
 * annotations. Two static fields, taken from the application session when the class loads, hold
 * the session and this entity's DAO, and every instance shares them. insert, insertOrReplace,
 * delete, update and refresh first check that the shared DAO exists, then pass this object to it.
 * getUsuarioMultiplaEscolha uses the same session to look up the UsuarioMultiplaEscolha row whose
 * IdCodigo equals this item's idUsuario.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class AvaliacaoQuestionarioItem {

    /**
     * Set once when the class is first loaded, so ObtarixApplication must already have a session
     * by then; the next line calls into this value, so a null session would stop the class from
     * initializing.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Static, so every instance shares this one DAO, and the detached check tests the class rather
     * than the individual object.
     */
    private static transient AvaliacaoQuestionarioItemDao myDao = daoSession.getAvaliacaoQuestionarioItemDao();
    @Expose(serialize = false)
    private Long id;

    @Expose (serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose (serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose (serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    /**
     * The JSON key "Id" maps here rather than to id, so the record's own number from JSON and the
     * local id are kept in separate fields.
     */
    @Expose (serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("IdAvaliacaoQuestionario")
    private Integer idAvaliacaoQuestionario;

    @Expose
    @SerializedName("IdItem")
    private Integer idItem;

    @Expose
    @SerializedName("IdCriterio")
    private Integer idCriterio;

    @Expose
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;

    @Expose
    @SerializedName("IdTipoFuncionalidade")
    private Integer idTipoFuncionalidade;

    @Expose
    @SerializedName("IdSubordinado")
    private Integer idSubordinado;

    @Expose
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("Resposta")
    private String resposta;

    /**
     * Filled only through the last constructor argument or setAvaliacaoQuestionarioId, and
     * excluded from outgoing JSON like id.
     */
    @Expose (serialize = false)
    private Long avaliacaoQuestionarioId;

    public AvaliacaoQuestionarioItem() {
    }

    public AvaliacaoQuestionarioItem(Long id) {
        this.id = id;
    }

    /**
     * Assigns every field in declaration order; callers must keep the argument order exact, since
     * swapping two neighbouring Integer or String arguments still compiles and stores values in
     * the wrong fields.
     */
    public AvaliacaoQuestionarioItem(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao,
                                     Integer idCodigo, Integer idAvaliacaoQuestionario, Integer idItem,
                                     Integer idCriterio, Integer idQuestionario, Integer idTipoFuncionalidade,
                                     Integer idSubordinado, Integer idTipoFormulario, String GUID,
                                     Integer idUsuario, String resposta, Long avaliacaoQuestionarioId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idAvaliacaoQuestionario = idAvaliacaoQuestionario;
        this.idItem = idItem;
        this.idCriterio = idCriterio;
        this.idQuestionario = idQuestionario;
        this.idTipoFuncionalidade = idTipoFuncionalidade;
        this.idSubordinado = idSubordinado;
        this.idTipoFormulario = idTipoFormulario;
        this.GUID = GUID;
        this.idUsuario = idUsuario;
        this.resposta = resposta;
        this.avaliacaoQuestionarioId = avaliacaoQuestionarioId;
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

    public Integer getIdAvaliacaoQuestionario() {
        return idAvaliacaoQuestionario;
    }

    public void setIdAvaliacaoQuestionario(Integer idAvaliacaoQuestionario) {
        this.idAvaliacaoQuestionario = idAvaliacaoQuestionario;
    }

    public Integer getIdItem() {
        return idItem;
    }

    public void setIdItem(Integer idItem) {
        this.idItem = idItem;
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

    public Integer getIdTipoFuncionalidade() {
        return idTipoFuncionalidade;
    }

    public void setIdTipoFuncionalidade(Integer idTipoFuncionalidade) {
        this.idTipoFuncionalidade = idTipoFuncionalidade;
    }

    public Integer getIdSubordinado() {
        return idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public Long getAvaliacaoQuestionarioId() {
        return avaliacaoQuestionarioId;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public void setAvaliacaoQuestionarioId(Long avaliacaoQuestionarioId) {
        this.avaliacaoQuestionarioId = avaliacaoQuestionarioId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Turns a missing shared DAO into a DaoException instead of a NullPointerException on the
        // next line; the same guard opens each persistence method below.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public void insertOrReplace() {
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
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
        myDao.refresh(this);
    }

    /**
     * Because myDao is static and this class has no method that replaces it, this check passes or
     * fails alike for every instance.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns null when no row matches; unique() throws DaoException when more than one row
     * matches, and the catch turns that into null as well, so callers cannot tell the two cases
     * apart.
     */
    public UsuarioMultiplaEscolha getUsuarioMultiplaEscolha(){
        try {
            QueryBuilder<UsuarioMultiplaEscolha> qb = daoSession.getUsuarioMultiplaEscolhaDao().queryBuilder();
            qb.where(UsuarioMultiplaEscolhaDao.Properties.IdCodigo.eq(getIdUsuario()));
            return qb.unique();
        } catch(DaoException e) {
            return null;
        }
    }
}
