package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Server reply whose "Lista" array Gson writes into the public list. The transient session fields
 * are not mapped.
 */
public class DataStatusPlanoAula {

    private Long id;

    @SerializedName ("Lista")
    public List<PlanoAula> planoAulaList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusPlanoAulaDao myDao = daoSession.getDataStatusPlanoAulaDao();

    /**
     * Initializers fetch and dereference the application session, so it must be set before any
     * instance is made.
     */
    public DataStatusPlanoAula() {
    }

    public DataStatusPlanoAula(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // With null, every later myDao check throws DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusPlanoAulaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PlanoAula> getPlanoAulaList() {
        if (planoAulaList == null) {
            __throwIfDetached();
            PlanoAulaDao targetDao = daoSession.getPlanoAulaDao();
            // Unlocked query, so racing first calls may run it twice, but only the first stored
            // list is kept.
            List<PlanoAula> planoAulaListNew = targetDao._queryDataStatusPlanoAula_PlanoAulaList(id);
            synchronized (this) {
                if (planoAulaList == null) {
                    planoAulaList = planoAulaListNew;
                }
            }
        }
        return planoAulaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPlanoAulaList() {
        // Also drops a list Gson filled, forcing a database read on the next get.
        planoAulaList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails with DaoException before touching a null myDao.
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
