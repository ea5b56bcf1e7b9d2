package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Wraps the "Lista" array of Valor rows. Each instance gets its own session at construction.
 */
public class DataStatusValor {
    /**
     * ObtarixApplication must have a session before construction, otherwise the DAO lookup below
     * throws NullPointerException.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient DataStatusValorDao myDao = daoSession.getDataStatusValorDao();
    private Long id;

    public DataStatusValor(Long id) {
        this.id = id;
    }

    public DataStatusValor() {
    }

    /**
     * Null leaves the instance detached, and later DAO-backed calls throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusValorDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @SerializedName("Lista")
    public List<Valor> valorList;

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<Valor> getValorList() {
        // Loads only while the list is null. A null id is passed to the query unchanged.
        if (valorList == null) {
            __throwIfDetached();
            ValorDao targetDao = daoSession.getValorDao();
            List<Valor> valorListNew = targetDao._queryDataStatusValor_ValorList(id);
            // If two threads load at once, the first stored result wins.
            synchronized (this) {
                if (valorList == null) {
                    valorList = valorListNew;
                }
            }
        }
        return valorList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetValorList() {
        valorList = null;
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
