package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "QUESTIONARIO_REALIZADO".
 */
public class QuestionarioRealizado {

    /**
     * Local row key only. JSON "Id" is mapped to idCodigo, not to this field.
     */
    private Long id;
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;
    @SerializedName("RealizadoDia")
    private Boolean realizadoDia;
    /**
     * The server's "Id" lands here, which keeps it apart from the local primary key id.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    private Boolean ativo;
    private Long dataStatusQuestionarioRealizadoId;

    /**
     * transient keeps the session and DAO out of Gson output. Both are looked up in field
     * initializers, so every construction path, the no-arg constructor included, needs the
     * application session to be available.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient QuestionarioRealizadoDao myDao = daoSession.getQuestionarioRealizadoDao();

    public QuestionarioRealizado() {
    }

    public QuestionarioRealizado(Long id) {
        this.id = id;
    }

    public QuestionarioRealizado(Long id, Integer idQuestionario, Boolean realizadoDia, Integer idCodigo, Boolean ativo, Long dataStatusQuestionarioRealizadoId) {
        this.id = id;
        this.idQuestionario = idQuestionario;
        this.realizadoDia = realizadoDia;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataStatusQuestionarioRealizadoId = dataStatusQuestionarioRealizadoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Boolean getRealizadoDia() {
        return realizadoDia;
    }

    public void setRealizadoDia(Boolean realizadoDia) {
        this.realizadoDia = realizadoDia;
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

    public Long getDataStatusQuestionarioRealizadoId() {
        return dataStatusQuestionarioRealizadoId;
    }

    public void setDataStatusQuestionarioRealizadoId(Long dataStatusQuestionarioRealizadoId) {
        this.dataStatusQuestionarioRealizadoId = dataStatusQuestionarioRealizadoId;
    }

    /**
     * Insert the current entity into the database depending on {@link #getId}.
     *
     * @throws DaoException if the entity is detached from a DAO
     * @see DaoSession
     */
    public void insert() {
        // With a null id, the database assigns the key and the DAO stores it back into id.
        __throwIfDetached();
        myDao.insert(this);
    }

    /**
     * Delete the current entity from the database depending on {@link #getId}.
     *
     * @throws DaoException if the entity is detached from a DAO
     * @see DaoSession
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Update the current entity from the database depending on {@link #getId}.
     *
     * @throws DaoException if the entity is detached from a DAO
     * @see DaoSession
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Refresh the current entity from the database depending on {@link #getId}.
     *
     * @throws DaoException if the entity is detached from a DAO
     * @see DaoSession
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** Throws if this entity is not attached to a DAO context. */
    private void __throwIfDetached() {
        // Every active-entity operation passes through this check before touching myDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
