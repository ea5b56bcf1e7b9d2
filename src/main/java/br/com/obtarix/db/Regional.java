package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (RegionalDao) and read from the server JSON through Gson keys.
 */
public class Regional {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient RegionalDao myDao = daoSession != null ? daoSession.getRegionalDao() : null;

    @Expose
    private Long id;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Nome")
    private String nome;

    @Expose
    private Long dataStatusJsonRegionalId;

    @SerializedName("IsAtivo")
    private Boolean isAtivo;

    @Expose
    private Long dataStatusJsonRegionalPaiId;

    public Regional() {
    }

    public Regional(Long id) {
        this.id = id;
    }

    public Regional(Long id, Integer idCodigo, String nome, Long dataStatusJsonRegionalId, Boolean isAtivo, Long dataStatusJsonRegionalPaiId) {
        this.id = id;
        this.idCodigo = idCodigo;
        this.nome = nome;
        this.dataStatusJsonRegionalId = dataStatusJsonRegionalId;
        this.isAtivo = isAtivo;
        this.dataStatusJsonRegionalPaiId = dataStatusJsonRegionalPaiId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRegionalDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Long getDataStatusJsonRegionalId() {
        return dataStatusJsonRegionalId;
    }

    public void setDataStatusJsonRegionalId(Long dataStatusJsonRegionalId) {
        this.dataStatusJsonRegionalId = dataStatusJsonRegionalId;
    }

    public Boolean getIsAtivo() {
        return isAtivo;
    }

    public void setIsAtivo(Boolean isAtivo) {
        this.isAtivo = isAtivo;
    }

    public Long getDataStatusJsonRegionalPaiId() {
        return dataStatusJsonRegionalPaiId;
    }

    public void setDataStatusJsonRegionalPaiId(Long dataStatusJsonRegionalPaiId) {
        this.dataStatusJsonRegionalPaiId = dataStatusJsonRegionalPaiId;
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
