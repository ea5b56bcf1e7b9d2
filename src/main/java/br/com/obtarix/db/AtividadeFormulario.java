/*
 * Holds one ATIVIDADE_FORMULARIO row and serves as both a Gson-mapped object and a greenDAO
 * entity. Fields marked @Expose take part in Gson mapping. The transient session and DAO fields
 * are skipped by Gson and are not table columns. Every instance, however it is built, fetches its
 * DAO from the application session when it is constructed, and insert, delete, update and refresh
 * each check that DAO before delegating to it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "ATIVIDADE_FORMULARIO".
 */
public class AtividadeFormulario {

    @Expose
    private Long id;
    @SerializedName("IdAtividade")
    @Expose
    private Integer idAtividade;
    @SerializedName("IdFormulario")
    @Expose
    private Integer idFormulario;
    @SerializedName("IdProcesso")
    @Expose
    private Integer idProcesso;
    /**
     * The JSON key Id fills idCodigo, not the local id, so the local primary key stays separate
     * from the JSON Id.
     */
    @SerializedName(value = "Id")
    @Expose
    private Integer idCodigo;
    @SerializedName(value = "Ativo")
    @Expose
    private Boolean ativo;
    /**
     * Links this row to an Atividade id; AtividadeFormularioDao filters on this field to list the
     * rows of one Atividade.
     */
    @Expose
    private Long atividadeId;

    /** Used to obtain the DAO for active entity operations. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AtividadeFormularioDao myDao = daoSession.getAtividadeFormularioDao();

    /**
     * Field initializers run for every constructor, so even this empty one sets daoSession and
     * myDao from the application.
     */
    public AtividadeFormulario() {
    }

    public AtividadeFormulario(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column order that AtividadeFormularioDao.readEntity reads,
     * with id first and atividadeId last.
     */
    public AtividadeFormulario(Long id, Integer idAtividade, Integer idFormulario, Integer idProcesso, Integer idCodigo, Boolean ativo, Long atividadeId) {
        this.id = id;
        this.idAtividade = idAtividade;
        this.idFormulario = idFormulario;
        this.idProcesso = idProcesso;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.atividadeId = atividadeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdAtividade() {
        return idAtividade;
    }

    public void setIdAtividade(Integer idAtividade) {
        this.idAtividade = idAtividade;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdProcesso() {
        return idProcesso;
    }

    public void setIdProcesso(Integer idProcesso) {
        this.idProcesso = idProcesso;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Long getAtividadeId() {
        return atividadeId;
    }

    public void setAtividadeId(Long atividadeId) {
        this.atividadeId = atividadeId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        // Returns the new row id, which the DAO also copies into id.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Throws DaoException when myDao is null, so the four operations above fail before they reach
     * the DAO.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
