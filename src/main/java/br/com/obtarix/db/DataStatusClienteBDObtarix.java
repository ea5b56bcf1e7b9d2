package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Row that holds the "Lista" payload and a lazily queried to-many relation keyed by id.
 */
public class DataStatusClienteBDObtarix {

    private Long id;
    @SerializedName("Lista")
    public List<ClienteBDObtarix> clienteBDObtarixList;

    /**
     * Construction, including Gson's, reads the application session. If that session is null, the
     * DAO initializer below fails with NullPointerException. Both fields are transient, so Gson
     * ignores them.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusClienteBDObtarixDao myDao = daoSession.getDataStatusClienteBDObtarixDao();

public DataStatusClienteBDObtarix() {
}

    public DataStatusClienteBDObtarix(Long id) {
        this.id = id;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusClienteBDObtarixDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ClienteBDObtarix> getClienteBDObtarixList() {
        // Data deserialized into the list skips the query entirely until resetClienteBDObtarixList()
        // clears it.
        if (clienteBDObtarixList == null) {
            __throwIfDetached();
            ClienteBDObtarixDao targetDao = daoSession.getClienteBDObtarixDao();
            // The query runs without holding the lock, so a racing thread may query too. The
            // recheck below keeps the first list.
            List<ClienteBDObtarix> clienteBDObtarixListNew = targetDao._queryDataStatusClienteBDObtarix_ClienteBDObtarixList(id);
            synchronized (this) {
                if (clienteBDObtarixList == null) {
                    clienteBDObtarixList = clienteBDObtarixListNew;
                }
            }
        }
        return clienteBDObtarixList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetClienteBDObtarixList() {
        clienteBDObtarixList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
private void __throwIfDetached() {
        // Holds only after __setDaoSession(null) has cleared the DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
