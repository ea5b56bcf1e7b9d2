package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * The JSON key here is "Chamada", not "Lista" as in the sibling entities. The transient session
 * fields come from ObtarixApplication at construction, so that session must exist first or
 * NullPointerException is thrown.
 */
public class DataStatusChamada {

    private Long id;

    @SerializedName("Chamada")
    public List<Chamada> chamadaList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusChamadaDao myDao = daoSession.getDataStatusChamadaDao();

    public DataStatusChamada() {
    }

    public DataStatusChamada(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity; guarded calls then throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusChamadaDao() : null;
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Chamada> getChamadaList() {
        // Any non-null list, including an empty one or one from Gson, is returned without querying
        // until reset.
        if (chamadaList == null) {
            __throwIfDetached();
            ChamadaDao targetDao = daoSession.getChamadaDao();
            // The query runs before the lock, so two threads may both execute it; the inner check
            // keeps the first.
            List<Chamada> chamadaListNew = targetDao._queryDataStatusChamada_ChamadaList(id);
            synchronized (this) {
                if (chamadaList == null) {
                    chamadaList = chamadaListNew;
                }
            }
        }
        return chamadaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChamadaList() {
        chamadaList = null;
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
