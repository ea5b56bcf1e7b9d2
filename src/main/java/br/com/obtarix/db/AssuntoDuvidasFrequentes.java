package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity filled both from JSON by Gson, using the SerializedName keys, and from the local database
 * through its DAO.
 */
public class AssuntoDuvidasFrequentes {

    /**
     * Local database key, separate from idCodigo, which holds the JSON "Id" value.
     */
    private Long id;

    @SerializedName("Assunto")
    private String assunto;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;
    private Long dataStatusDuvidaFrequenteId;

    /**
     * Public and filled by Gson from "ListaDuvidasFrequentes". When set this way,
     * getDuvidaFrequenteList returns it without querying the database.
     */
    @SerializedName("ListaDuvidasFrequentes")
    public List<DuvidaFrequente> duvidaFrequenteList;

    
    public AssuntoDuvidasFrequentes() {
    }
    
    public AssuntoDuvidasFrequentes(Long id) {
        this.id = id;
    }

    public AssuntoDuvidasFrequentes(Long id, String assunto, Integer idCodigo, Boolean ativo,
            Long dataStatusDuvidaFrequenteId) {
        this.id = id;
        this.assunto = assunto;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataStatusDuvidaFrequenteId = dataStatusDuvidaFrequenteId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // daoSession and myDao are static, so this changes the session for every instance. Passing
        // null detaches all of them, and delete, update and refresh then throw.
        AssuntoDuvidasFrequentes.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAssuntoDuvidasFrequentesDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAssunto() {
        return assunto;
    }

    public void setAssunto(String assunto) {
        this.assunto = assunto;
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

    public Long getDataStatusDuvidaFrequenteId() {
        return dataStatusDuvidaFrequenteId;
    }

    public void setDataStatusDuvidaFrequenteId(Long dataStatusDuvidaFrequenteId) {
        this.dataStatusDuvidaFrequenteId = dataStatusDuvidaFrequenteId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DuvidaFrequente> getDuvidaFrequenteList() {
        // The query runs outside the lock, so two racing threads may both query. Only the first
        // result is stored, and both get that list.
        if (duvidaFrequenteList == null) {
            __throwIfDetached();
            DuvidaFrequenteDao targetDao = daoSession.getDuvidaFrequenteDao();
            // Related rows are selected by this entity's local id, not by idCodigo.
            List<DuvidaFrequente> duvidaFrequenteListNew = targetDao._queryAssuntoDuvidasFrequentes_DuvidaFrequenteList(id);
            synchronized (this) {
                if (duvidaFrequenteList == null) {
                    duvidaFrequenteList = duvidaFrequenteListNew;
                }
            }
        }
        return duvidaFrequenteList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDuvidaFrequenteList() {
        duvidaFrequenteList = null;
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

    /**
     * Resolved once when the class loads, so the application's DaoSession must exist before this
     * class is first used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient AssuntoDuvidasFrequentesDao myDao = daoSession.getAssuntoDuvidasFrequentesDao();

    /**
     * Returns every row of the table, with no filter or ordering.
     */
    public static List<AssuntoDuvidasFrequentes> getByAssuntoDF() {
        return myDao.queryBuilder().list();
    }

}
