package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity holding the Meta list read from the JSON key "Lista", or loaded lazily by id when Gson
 * leaves it unset.
 */
public class DataStatusMeta {

    private Long id;

    @SerializedName("Lista")
    public List<Meta> metaList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusMetaDao myDao = daoSession.getDataStatusMetaDao();

    /**
     * daoSession must be declared before myDao, which reads it; ObtarixApplication.getDaoSession()
     * returning null makes construction throw.
     */
    public DataStatusMeta() {
    }

    public DataStatusMeta(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity; delete, update, refresh and a lazy load then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusMetaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Meta> getMetaList() {
        if (metaList == null) {
            __throwIfDetached();
            MetaDao targetDao = daoSession.getMetaDao();
            // No lock is held while querying, so racing first calls may each query; the first
            // assignment is kept.
            List<Meta> metaListNew = targetDao._queryDataStatusMeta_MetaList(id);
            synchronized (this) {
                if(metaList == null) {
                    metaList = metaListNew;
                }
            }
        }
        return metaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMetaList() {
        metaList = null;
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
