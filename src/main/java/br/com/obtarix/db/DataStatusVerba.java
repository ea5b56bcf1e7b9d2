package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Wraps the "Lista" array of Verba rows, with a session bound per instance.
 */
public class DataStatusVerba {
    /**
     * Both initializers run before any constructor body, so even new DataStatusVerba(id) needs a
     * live application session.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient DataStatusVerbaDao myDao = daoSession.getDataStatusVerbaDao();
    private Long id;

    public DataStatusVerba(Long id) {
        this.id = id;
    }

    public DataStatusVerba() {
    }

    /**
     * Rebinding affects only this object. Null makes every DAO-backed method throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusVerbaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @SerializedName("Lista")
    public List<Verba> verbaList;

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<Verba> getVerbaList() {
        // resetVerbaList sets this back to null, so the next call queries again instead of
        // returning the cached list.
        if (verbaList == null) {
            __throwIfDetached();
            VerbaDao targetDao = daoSession.getVerbaDao();
            List<Verba> verbaListNew = targetDao._queryDataStatusVerba_VerbaList(id);
            // The double check keeps one list per instance even when the query ran twice
            // concurrently.
            synchronized (this) {
                if (verbaList == null) {
                    verbaList = verbaListNew;
                }
            }
        }
        return verbaList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetVerbaList() {
        verbaList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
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
