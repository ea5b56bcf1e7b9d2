package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Row with a "Lista" payload and a lazily loaded course relation keyed by id.
 */
public class DataStatusCurso {

    private Long id;
    @SerializedName("Lista")
    public List<Curso> cursoList;

    /**
     * Construction, Gson's included, reads the application session. A null session makes the DAO
     * initializer throw NullPointerException. Gson ignores these transient fields.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusCursoDao myDao = daoSession.getDataStatusCursoDao();

public DataStatusCurso() {
}

    public DataStatusCurso(Long id) {
        this.id = id;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusCursoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Curso> getCursoList() {
        // A deserialized list is returned unchanged, with no query.
        if (cursoList == null) {
            __throwIfDetached();
            CursoDao targetDao = daoSession.getCursoDao();
            // The query is unlocked, so concurrent callers may each run it. The first list
            // assigned is kept.
            List<Curso> cursoListNew = targetDao._queryDataStatusCurso_CursoList(id);
            synchronized (this) {
                if (cursoList == null) {
                    cursoList = cursoListNew;
                }
            }
        }
        return cursoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCursoList() {
        cursoList = null;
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
        // Only __setDaoSession(null) leaves myDao null here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
