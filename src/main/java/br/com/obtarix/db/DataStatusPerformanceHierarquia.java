package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Wraps a reply with its rows under "Lista". The getter falls back to the database only when Gson
 * left that list null.
 */
public class DataStatusPerformanceHierarquia {

    private Long id;

    @SerializedName ("Lista")
    public List<PerformanceHierarquia> performanceHierarquiaList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusPerformanceHierarquiaDao myDao = daoSession.getDataStatusPerformanceHierarquiaDao();

    /**
     * Construction fetches and dereferences the application session, so ObtarixApplication must hold
     * one first or this throws NullPointerException.
     */
    public DataStatusPerformanceHierarquia() {
    }

    public DataStatusPerformanceHierarquia(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // With null, myDao becomes null and every later check below throws DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusPerformanceHierarquiaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PerformanceHierarquia> getPerformanceHierarquiaList() {
        if (performanceHierarquiaList == null) {
            __throwIfDetached();
            PerformanceHierarquiaDao targetDao = daoSession.getPerformanceHierarquiaDao();
            // Fetched unlocked. The locked re-check keeps whichever list was stored first, so
            // later results from racing threads are dropped.
            List<PerformanceHierarquia> performanceHierarquiaListNew = targetDao._queryDataStatusPerformanceHierarquia_PerformanceHierarquiaList(id);
            synchronized (this) {
                if (performanceHierarquiaList == null) {
                    performanceHierarquiaList = performanceHierarquiaListNew;
                }
            }
        }
        return performanceHierarquiaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPerformanceHierarquiaList() {
        performanceHierarquiaList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checks first so a detached entity fails with DaoException, not NullPointerException.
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
