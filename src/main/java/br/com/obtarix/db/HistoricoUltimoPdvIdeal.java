/*
 * Holds a history record that links an evaluation to a user and a customer name, read from server
 * JSON and stored locally through greenDAO. Gson fills the fields named in @SerializedName, while
 * id and dataStatusHistoricoUltimoPdvIdealId have no JSON key. Every instance gets the
 * application's DaoSession and HistoricoUltimoPdvIdealDao on creation, and __setDaoSession can
 * replace them. delete, update and refresh work through that DAO and throw DaoException when the
 * entity is detached.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (HistoricoUltimoPdvIdealDao) and read from the server JSON through Gson keys.
 */
public class HistoricoUltimoPdvIdeal {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient HistoricoUltimoPdvIdealDao myDao = daoSession != null ? daoSession.getHistoricoUltimoPdvIdealDao() : null;

    /**
     * Local greenDAO key. The server's identifiers arrive in idAvaliacao and GUIDAvaliacao
     * instead.
     */
    @Expose
    private Long id;

    /**
     * Boxed Boolean, so a record without "Ativo" reads as null, not false.
     */
    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Kept as raw server text, like dataInclusao. Nothing here parses either field, so comparisons
     * between them are text comparisons.
     */
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @SerializedName("Cliente")
    private String cliente;

    /**
     * The user arrives both as a number here and as text in usuario. The class does not check that
     * the two match.
     */
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Usuario")
    private String usuario;

    /**
     * The evaluation is likewise identified twice, by this Integer and by the text in
     * GUIDAvaliacao, and neither is derived from the other.
     */
    @SerializedName("IdAvaliacao")
    private Integer idAvaliacao;

    @SerializedName("DataInclusao")
    private String dataInclusao;

    /**
     * The field name starts with uppercase letters, so its accessors are getGUIDAvaliacao and
     * setGUIDAvaliacao exactly as written.
     */
    @SerializedName("GUIDAvaliacao")
    private String GUIDAvaliacao;

    @Expose
    private Long dataStatusHistoricoUltimoPdvIdealId;

    /**
     * Gson can use this constructor, so the field initializers still attach deserialized records
     * to the application session.
     */
    public HistoricoUltimoPdvIdeal() {
    }

    public HistoricoUltimoPdvIdeal(Long id) {
        this.id = id;
    }

    /**
     * Sets all ten persisted fields at once. daoSession and myDao still come from the field
     * initializers.
     */
    public HistoricoUltimoPdvIdeal(Long id, Boolean ativo, String dataAtualizacao, String cliente, Integer idUsuario, String usuario, Integer idAvaliacao, String dataInclusao, String GUIDAvaliacao, Long dataStatusHistoricoUltimoPdvIdealId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.cliente = cliente;
        this.idUsuario = idUsuario;
        this.usuario = usuario;
        this.idAvaliacao = idAvaliacao;
        this.dataInclusao = dataInclusao;
        this.GUIDAvaliacao = GUIDAvaliacao;
        this.dataStatusHistoricoUltimoPdvIdealId = dataStatusHistoricoUltimoPdvIdealId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Derives myDao from the new session so the two cannot point at different sessions.
        // Passing null detaches the record.
        myDao = daoSession != null ? daoSession.getHistoricoUltimoPdvIdealDao() : null;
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

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public Integer getIdAvaliacao() {
        return idAvaliacao;
    }

    public void setIdAvaliacao(Integer idAvaliacao) {
        this.idAvaliacao = idAvaliacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public String getGUIDAvaliacao() {
        return GUIDAvaliacao;
    }

    public void setGUIDAvaliacao(String GUIDAvaliacao) {
        this.GUIDAvaliacao = GUIDAvaliacao;
    }

    public Long getDataStatusHistoricoUltimoPdvIdealId() {
        return dataStatusHistoricoUltimoPdvIdealId;
    }

    public void setDataStatusHistoricoUltimoPdvIdealId(Long dataStatusHistoricoUltimoPdvIdealId) {
        this.dataStatusHistoricoUltimoPdvIdealId = dataStatusHistoricoUltimoPdvIdealId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Guard first, so a detached record raises DaoException rather than a NullPointerException
        // in myDao.delete.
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
     * Used by delete, update and refresh. myDao is null only if no session existed when the record
     * was built or null was passed to __setDaoSession later.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
