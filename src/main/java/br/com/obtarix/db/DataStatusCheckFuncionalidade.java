package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Row whose "Lista" payload is also reachable as a to-many relation. The relation is loaded lazily
 * through this entity's id.
 */
public class DataStatusCheckFuncionalidade {

    private Long id;
    @SerializedName("Lista")
    public List<CheckFuncionalidade> checkFuncionalidadeList;

    /**
     * The session and DAO are set at construction, including Gson's no-arg construction. A null
     * application session makes the DAO initializer throw NullPointerException. Gson skips both
     * fields because they are transient.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusCheckFuncionalidadeDao myDao = daoSession.getDataStatusCheckFuncionalidadeDao();

public DataStatusCheckFuncionalidade() {
}

    public DataStatusCheckFuncionalidade(Long id) {
        this.id = id;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusCheckFuncionalidadeDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CheckFuncionalidade> getCheckFuncionalidadeList() {
        // A list Gson already filled from "Lista" is returned as is, and no query runs.
        if (checkFuncionalidadeList == null) {
            __throwIfDetached();
            CheckFuncionalidadeDao targetDao = daoSession.getCheckFuncionalidadeDao();
            // The query runs outside the lock, so concurrent callers may each query. Only the
            // first result is kept.
            List<CheckFuncionalidade> checkFuncionalidadeListNew = targetDao._queryDataStatusCheckFuncionalidade_CheckFuncionalidadeList(id);
            synchronized (this) {
                if (checkFuncionalidadeList == null) {
                    checkFuncionalidadeList = checkFuncionalidadeListNew;
                }
            }
        }
        return checkFuncionalidadeList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCheckFuncionalidadeList() {
        checkFuncionalidadeList = null;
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
        // myDao is set to null by __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
