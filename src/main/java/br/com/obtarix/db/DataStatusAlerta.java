package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Wrapper for a JSON response whose "Lista" array holds the alerts. When the list was not parsed,
 * it is loaded from the database on first access.
 */
public class DataStatusAlerta {

    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Unguarded: if getDaoSession() returns null, constructing this throws NullPointerException.
     */
    private transient DataStatusAlertaDao myDao = daoSession.getDataStatusAlertaDao();

    private Long id;

    @SerializedName("Lista")
    public List<Alerta> alertaList;

    public DataStatusAlerta() {
    }

    public DataStatusAlerta(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches this instance, so later persistence calls throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusAlertaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<Alerta> getAlertaList() {
        // The query runs outside the lock. If another thread stored a list first, that list is
        // kept and this result is discarded.
        if (alertaList == null) {
            __throwIfDetached();
            AlertaDao targetDao = daoSession.getAlertaDao();
            List<Alerta> alertaListNew = targetDao._queryDataStatusAlerta_AlertaList(id);
            synchronized (this) {
                if (alertaList == null) {
                    alertaList = alertaListNew;
                }
            }
        }
        return alertaList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetAlertaList() {
        // The next getAlertaList() call queries the database again.
        alertaList = null;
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
