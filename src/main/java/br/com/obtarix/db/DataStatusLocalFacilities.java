package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity whose LocalFacilities list comes either from the JSON key "Lista" or from a lazy query
 * keyed on id.
 */
public class DataStatusLocalFacilities {

    private Long id;

    @SerializedName("Lista")
    public List<LocalFacilities> localFacilitiesList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusLocalFacilitiesDao myDao = daoSession.getDataStatusLocalFacilitiesDao();

    /**
     * Initializers attach the new instance to ObtarixApplication.getDaoSession(); if that returns
     * null, the myDao initializer throws NullPointerException.
     */
    public DataStatusLocalFacilities() {
    }

    public DataStatusLocalFacilities(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The two DAO references are only changed together here, so myDao being null also means
        // daoSession is null.
        myDao = daoSession != null ? daoSession.getDataStatusLocalFacilitiesDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<LocalFacilities> getLocalFacilitiesList() {
        if (localFacilitiesList == null) {
            __throwIfDetached();
            LocalFacilitiesDao targetDao = daoSession.getLocalFacilitiesDao();
            // Runs without holding the lock; two threads loading at once may both query, and the
            // slower result is dropped.
            List<LocalFacilities> localFacilitiesListNew = targetDao._queryDataStatusLocalFacilities_LocalFacilitiesList(id);
            synchronized (this) {
                if(localFacilitiesList == null) {
                    localFacilitiesList = localFacilitiesListNew;
                }
            }
        }
        return localFacilitiesList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLocalFacilitiesList() {
        // Null forces the next getter call to query again, even if the list originally came from
        // JSON.
        localFacilitiesList = null;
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
