/*
 * Keeps one justification record, built almost entirely from server strings plus the server's own
 * number. It lives both as a row in the local greenDAO database and as an object Gson fills from
 * JSON. Construction picks up the application's DaoSession and DAO, so the record is usable for
 * persistence straight away when that session exists. __setDaoSession can rebind or clear it.
 * insert, update, refresh and delete all depend on that DAO being present and throw DaoException
 * otherwise.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (AprovarAgendaJustificativaDao) and read from the server JSON through Gson keys.
 */
public class AprovarAgendaJustificativa {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AprovarAgendaJustificativaDao myDao = daoSession != null ? daoSession.getAprovarAgendaJustificativaDao() : null;

    /**
     * Local database key; the server's number lives in idCodigo instead. It is null on a new
     * object and is filled in by greenDAO when the row is inserted.
     */
    @Expose
    private Long id;

    /**
     * Stored as an opaque string; nothing in this class parses or checks its content.
     */
    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("Usuario")
    private String usuario;

    @SerializedName("Cliente")
    private String cliente;

    @SerializedName("Justificativa")
    private String justificativa;

    @SerializedName("TipoAgendaJustificativa")
    private String tipoAgendaJustificativa;

    /**
     * Kept as text exactly as received. No date parsing or validation happens here, so ordering or
     * comparing it is left to the callers.
     */
    @SerializedName("DataReferencia")
    private String dataReferencia;

    /**
     * Number from the JSON key Id, held separately from the local key id so the two are never
     * mixed.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    private Long dataStatusAprovarAgendaJustificativaId;

    public AprovarAgendaJustificativa() {
    }

    public AprovarAgendaJustificativa(Long id) {
        this.id = id;
    }

    /**
     * Sets every stored column in one call. Each argument is a boxed or reference type, so null is
     * accepted for any of them.
     */
    public AprovarAgendaJustificativa(Long id, String imagem, String usuario, String cliente, String justificativa, String tipoAgendaJustificativa, String dataReferencia, Integer idCodigo, Long dataStatusAprovarAgendaJustificativaId) {
        this.id = id;
        this.imagem = imagem;
        this.usuario = usuario;
        this.cliente = cliente;
        this.justificativa = justificativa;
        this.tipoAgendaJustificativa = tipoAgendaJustificativa;
        this.dataReferencia = dataReferencia;
        this.idCodigo = idCodigo;
        this.dataStatusAprovarAgendaJustificativaId = dataStatusAprovarAgendaJustificativaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Overrides the session grabbed during construction, and myDao follows it. A null argument
        // leaves myDao null, so every persistence shortcut then fails with DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAprovarAgendaJustificativaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getJustificativa() {
        return justificativa;
    }

    public void setJustificativa(String justificativa) {
        this.justificativa = justificativa;
    }

    public String getTipoAgendaJustificativa() {
        return tipoAgendaJustificativa;
    }

    public void setTipoAgendaJustificativa(String tipoAgendaJustificativa) {
        this.tipoAgendaJustificativa = tipoAgendaJustificativa;
    }

    public String getDataReferencia() {
        return dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Long getDataStatusAprovarAgendaJustificativaId() {
        return dataStatusAprovarAgendaJustificativaId;
    }

    public void setDataStatusAprovarAgendaJustificativaId(Long dataStatusAprovarAgendaJustificativaId) {
        this.dataStatusAprovarAgendaJustificativaId = dataStatusAprovarAgendaJustificativaId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The check comes before the DAO call. A detached record therefore fails with a
        // DaoException naming the cause, rather than a NullPointerException.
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

    private void __throwIfDetached() {
        // myDao ends up null when the application had no session at construction and none was
        // supplied afterwards, or when null was the last session given.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        // Hands back the row id greenDAO reports for the inserted record.
        return myDao.insert(this);
    }

}
