/*
 * Describes a record received from the server as JSON and stored locally through greenDAO. Gson
 * fills the fields from the keys named in @SerializedName, while id and
 * dataStatusJsonFilialSubordinadosId carry no JSON key. Each instance looks up the application's
 * DaoSession and FilialSubordinadoDao when it is created, and __setDaoSession can swap them.
 * delete, update and refresh go through that DAO after a detached check that throws DaoException.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (FilialSubordinadoDao) and read from the server JSON through Gson keys.
 */
public class FilialSubordinado {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient FilialSubordinadoDao myDao = daoSession != null ? daoSession.getFilialSubordinadoDao() : null;

    /**
     * Local greenDAO key, kept apart from idCodigo, which holds the server's "Id".
     */
    @Expose
    private Long id;

    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Codigo is text, while the server's "Id" is an Integer in idCodigo. The two are separate
     * values, and neither is derived from the other here.
     */
    @SerializedName("Codigo")
    private String codigo;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Sigla")
    private String sigla;

    @SerializedName("Descricao")
    private String descricao;

    /**
     * Boxed Integer, so it stays null when the JSON object has no "IdEmpresa".
     */
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    private Long dataStatusJsonFilialSubordinadosId;

    /**
     * Gson can create instances through this no-argument constructor, so the field initializers
     * still attach a deserialized object to the application's DAO.
     */
    public FilialSubordinado() {
    }

    public FilialSubordinado(Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted field in one call. The DAO links are still taken from the application
     * session by the field initializers.
     */
    public FilialSubordinado(Long id, Boolean ativo, String codigo, String nome, String sigla, String descricao, Integer idEmpresa, Integer idCodigo, Long dataStatusJsonFilialSubordinadosId) {
        this.id = id;
        this.ativo = ativo;
        this.codigo = codigo;
        this.nome = nome;
        this.sigla = sigla;
        this.descricao = descricao;
        this.idEmpresa = idEmpresa;
        this.idCodigo = idCodigo;
        this.dataStatusJsonFilialSubordinadosId = dataStatusJsonFilialSubordinadosId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Rebuilds myDao from the new session so both fields always refer to the same session. A
        // null session detaches the entity.
        myDao = daoSession != null ? daoSession.getFilialSubordinadoDao() : null;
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

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Long getDataStatusJsonFilialSubordinadosId() {
        return dataStatusJsonFilialSubordinadosId;
    }

    public void setDataStatusJsonFilialSubordinadosId(Long dataStatusJsonFilialSubordinadosId) {
        this.dataStatusJsonFilialSubordinadosId = dataStatusJsonFilialSubordinadosId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Runs before the DAO call so a detached entity raises DaoException rather than a
        // NullPointerException.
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
     * Used by delete, update and refresh alike. It fails only when myDao is null, that is, when no
     * session existed at creation or a null session was set later.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Fills only nome and idCodigo; every other field, id included, stays null. The DAO links are
     * still set by the field initializers.
     */
    public FilialSubordinado(String nome, Integer idCodigo) {
        this.nome = nome;
        this.idCodigo = idCodigo;
    }
}
