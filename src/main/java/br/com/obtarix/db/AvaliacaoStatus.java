/*
 * Holds one evaluation-status record read from JSON by Gson through its @SerializedName keys and
 * persisted with greenDAO through AvaliacaoStatusDao. As in AvaliacaoRetornoDetalhadoQuestionario,
 * the DAO session is taken from the application when an instance is built, and insert, delete,
 * update and refresh each check for the DAO before delegating to it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class AvaliacaoStatus {

    /**
     * Transient so Gson and Java serialization skip the session and DAO; the application's session
     * must exist before any instance is created.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient AvaliacaoStatusDao myDao = daoSession.getAvaliacaoStatusDao();

    /**
     * Local key, not mapped to JSON; idCodigo carries the server's "Id" instead.
     */
    private Long id;

    @SerializedName("IdCliente")
    private Integer idCliente;
    @SerializedName("IdTipoAvaliacao")
    private Integer idTipoAvaliacao;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Not mapped to JSON, so Gson leaves it null; it is set through its setter or the full
     * constructor.
     */
    private Long dataAvaliacaoStatusId;

    public AvaliacaoStatus() {
    }

    public AvaliacaoStatus(Long id) {
        this.id = id;
    }

    public AvaliacaoStatus(Long id, Integer idCliente, Integer idTipoAvaliacao, Integer idCodigo, Boolean ativo, Long dataAvaliacaoStatusId) {
        this.id = id;
        this.idCliente = idCliente;
        this.idTipoAvaliacao = idTipoAvaliacao;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataAvaliacaoStatusId = dataAvaliacaoStatusId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdTipoAvaliacao() {
        return idTipoAvaliacao;
    }

    public void setIdTipoAvaliacao(Integer idTipoAvaliacao) {
        this.idTipoAvaliacao = idTipoAvaliacao;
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

    public Long getDataAvaliacaoStatusId() {
        return dataAvaliacaoStatusId;
    }

    public void setDataAvaliacaoStatusId(Long dataAvaliacaoStatusId) {
        this.dataAvaliacaoStatusId = dataAvaliacaoStatusId;
    }

    /** Convenient call for {@link AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        // Plain insert, not insertOrReplace: an id that already exists makes the insert fail
        // instead of overwriting the row, and the returned value is the new row id.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
