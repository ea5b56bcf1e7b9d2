package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Wraps AvaliacaoStatus records given under the "Lista" key, also resolvable from the database by
 * id. The transient DAO fields come from ObtarixApplication through field initializers, so every
 * constructor attaches the entity. If the application session is absent, NullPointerException is
 * thrown.
 */
public class DataStatusAvaliacaoStatus {

    private Long id;

    @SerializedName("Lista")
    public List<AvaliacaoStatus> avaliacaoStatusList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusAvaliacaoStatusDao myDao = daoSession.getDataStatusAvaliacaoStatusDao();

    public DataStatusAvaliacaoStatus() {
    }

    public DataStatusAvaliacaoStatus(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Setting null detaches the entity; from then on, the guarded methods throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusAvaliacaoStatusDao() : null;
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
    public List<AvaliacaoStatus> getAvaliacaoStatusList() {
        // A list already present, even empty or from Gson, is returned unchanged; reset forces a
        // fresh query.
        if (avaliacaoStatusList == null) {
            __throwIfDetached();
            AvaliacaoStatusDao targetDao = daoSession.getAvaliacaoStatusDao();
            // The query is made without holding the lock, so it may run more than once under
            // contention. The recheck stores only the first result.
            List<AvaliacaoStatus> avaliacaoStatusListNew = targetDao
                    ._queryDataStatusAvaliacaoStatus_AvaliacaoStatusList(id);
            synchronized (this) {
                if (avaliacaoStatusList == null) {
                    avaliacaoStatusList = avaliacaoStatusListNew;
                }
            }
        }
        return avaliacaoStatusList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoStatusList() {
        avaliacaoStatusList = null;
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
