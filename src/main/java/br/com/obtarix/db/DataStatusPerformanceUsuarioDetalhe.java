package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Holds a reply's "Lista" rows. A list filled by Gson bypasses the database, while a null one is
 * loaded by id on first get.
 */
public class DataStatusPerformanceUsuarioDetalhe {

    private Long id;

    @SerializedName ("Lista")
    public List<PerformanceUsuarioDetalhe> performanceUsuarioDetalheList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusPerformanceUsuarioDetalheDao myDao = daoSession.getDataStatusPerformanceUsuarioDetalheDao();

    /**
     * Field initializers call getDaoSession() and its getter, so a null application session makes
     * this throw NullPointerException.
     */
    public DataStatusPerformanceUsuarioDetalhe() {
    }

    public DataStatusPerformanceUsuarioDetalhe(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is non-null only together with daoSession, so checking myDao alone also guards
        // daoSession.
        myDao = daoSession != null ? daoSession.getDataStatusPerformanceUsuarioDetalheDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PerformanceUsuarioDetalhe> getPerformanceUsuarioDetalheList() {
        if (performanceUsuarioDetalheList == null) {
            __throwIfDetached();
            PerformanceUsuarioDetalheDao targetDao = daoSession.getPerformanceUsuarioDetalheDao();
            // Queried without the lock, so racing first calls may both hit the database. The
            // re-check keeps the first list.
            List<PerformanceUsuarioDetalhe> performanceUsuarioDetalheListNew = targetDao._queryDataStatusPerformanceUsuarioDetalhe_PerformanceUsuarioDetalheList(id);
            synchronized (this) {
                if (performanceUsuarioDetalheList == null) {
                    performanceUsuarioDetalheList = performanceUsuarioDetalheListNew;
                }
            }
        }
        return performanceUsuarioDetalheList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPerformanceUsuarioDetalheList() {
        // Synchronized like the re-check above, so a reset cannot interleave with storing a
        // result.
        performanceUsuarioDetalheList = null;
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
