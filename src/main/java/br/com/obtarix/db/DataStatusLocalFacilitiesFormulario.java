package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity whose LocalFacilitiesFormulario list comes from the JSON key "Lista" or, when absent,
 * from the database by id.
 */
public class DataStatusLocalFacilitiesFormulario {

    private Long id;

    /**
     * Public, so callers and Gson can assign it directly; the getter treats any non-null value as
     * already loaded.
     */
    @SerializedName("Lista")
    public List<LocalFacilitiesFormulario> localFacilitiesFormularioList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusLocalFacilitiesFormularioDao myDao = daoSession.getDataStatusLocalFacilitiesFormularioDao();

    /**
     * daoSession is declared before myDao because the myDao initializer reads it;
     * ObtarixApplication.getDaoSession() must return a session before any instance is created.
     */
    public DataStatusLocalFacilitiesFormulario() {
    }

    public DataStatusLocalFacilitiesFormulario(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches; later delete, update, refresh and lazy loads throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusLocalFacilitiesFormularioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<LocalFacilitiesFormulario> getLocalFacilitiesFormularioList() {
        if (localFacilitiesFormularioList == null) {
            __throwIfDetached();
            LocalFacilitiesFormularioDao targetDao = daoSession.getLocalFacilitiesFormularioDao();
            // The query runs outside the lock, so racing first calls can both hit the database.
            List<LocalFacilitiesFormulario> localFacilitiesFormularioListNew = targetDao._queryDataStatusLocalFacilitiesFormulario_LocalFacilitiesFormularioList(id);
            synchronized (this) {
                // Second check under the lock keeps whichever list was assigned first.
                if(localFacilitiesFormularioList == null) {
                    localFacilitiesFormularioList = localFacilitiesFormularioListNew;
                }
            }
        }
        return localFacilitiesFormularioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLocalFacilitiesFormularioList() {
        localFacilitiesFormularioList = null;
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
