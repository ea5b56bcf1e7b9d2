package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity wrapping the Logistica list from the JSON key "Lista"; when Gson leaves it unset, it is
 * lazily loaded by id.
 */
public class DataStatusLogistica {

    private Long id;

    @SerializedName("Lista")
    public List<Logistica> logisticaList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusLogisticaDao myDao = daoSession.getDataStatusLogisticaDao();

    /**
     * Field initializers run here and attach the instance; ObtarixApplication.getDaoSession()
     * returning null makes this throw NullPointerException.
     */
    public DataStatusLogistica() {
    }

    public DataStatusLogistica(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches; delete, update, refresh and a first load then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusLogisticaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Logistica> getLogisticaList() {
        if (logisticaList == null) {
            __throwIfDetached();
            LogisticaDao targetDao = daoSession.getLogisticaDao();
            // No lock is held during the query, so parallel first calls may run it twice; the
            // later result is discarded.
            List<Logistica> logisticaListNew = targetDao._queryDataStatusLogistica_LogisticaList(id);
            synchronized (this) {
                if(logisticaList == null) {
                    logisticaList = logisticaListNew;
                }
            }
        }
        return logisticaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLogisticaList() {
        // Takes the getter's monitor so a reset cannot split its check and assignment.
        logisticaList = null;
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
