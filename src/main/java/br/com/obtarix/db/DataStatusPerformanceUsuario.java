package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Gson maps "Lista" onto the public list and ignores the transient session fields. When that list
 * is set, reading it needs no session.
 */
public class DataStatusPerformanceUsuario {

    private Long id;

    @SerializedName ("Lista")
    public List<PerformanceUsuario> performanceUsuarioList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusPerformanceUsuarioDao myDao = daoSession.getDataStatusPerformanceUsuarioDao();

    /**
     * Initializers dereference ObtarixApplication.getDaoSession(), which must already return a
     * session.
     */
    public DataStatusPerformanceUsuario() {
    }

    public DataStatusPerformanceUsuario(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches the entity. Afterwards delete, update, refresh and loading an unset list
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusPerformanceUsuarioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PerformanceUsuario> getPerformanceUsuarioList() {
        // An empty result is not null, so it stays cached until resetPerformanceUsuarioList().
        if (performanceUsuarioList == null) {
            __throwIfDetached();
            PerformanceUsuarioDao targetDao = daoSession.getPerformanceUsuarioDao();
            // The query is outside the lock. Concurrent first calls may query twice, but all
            // return the first stored list.
            List<PerformanceUsuario> performanceUsuarioListNew = targetDao._queryDataStatusPerformanceUsuario_PerformanceUsuarioList(id);
            synchronized (this) {
                if (performanceUsuarioList == null) {
                    performanceUsuarioList = performanceUsuarioListNew;
                }
            }
        }
        return performanceUsuarioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPerformanceUsuarioList() {
        performanceUsuarioList = null;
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
