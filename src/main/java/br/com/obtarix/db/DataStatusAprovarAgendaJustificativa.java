package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Holds AprovarAgendaJustificativa records read from the "Lista" key or loaded by id. The session
 * and DAO are transient, so Gson neither reads nor writes them. They are assigned from
 * ObtarixApplication in field initializers, which run for both constructors; the application session
 * must already exist or NullPointerException is thrown.
 */
public class DataStatusAprovarAgendaJustificativa {

    private Long id;

    @SerializedName("Lista")
    public List<AprovarAgendaJustificativa> aprovarAgendaJustificativaList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusAprovarAgendaJustificativaDao myDao = daoSession
            .getDataStatusAprovarAgendaJustificativaDao();

    public DataStatusAprovarAgendaJustificativa() {
    }

    public DataStatusAprovarAgendaJustificativa(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // After a null session the entity counts as detached; the guarded methods throw
        // DaoException instead of touching the database.
        myDao = daoSession != null ? daoSession.getDataStatusAprovarAgendaJustificativaDao() : null;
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
    public List<AprovarAgendaJustificativa> getAprovarAgendaJustificativaList() {
        // Caching depends only on null. Both a Gson-filled list and an empty query result are
        // returned as-is on later calls.
        if (aprovarAgendaJustificativaList == null) {
            __throwIfDetached();
            AprovarAgendaJustificativaDao targetDao = daoSession.getAprovarAgendaJustificativaDao();
            // This query is not under the lock, so parallel first calls may run it twice. The
            // inner check discards every result except the first stored.
            List<AprovarAgendaJustificativa> aprovarAgendaJustificativaListNew = targetDao
                    ._queryDataStatusAprovarAgendaJustificativa_AprovarAgendaJustificativaList(id);
            synchronized (this) {
                if (aprovarAgendaJustificativaList == null) {
                    aprovarAgendaJustificativaList = aprovarAgendaJustificativaListNew;
                }
            }
        }
        return aprovarAgendaJustificativaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAprovarAgendaJustificativaList() {
        aprovarAgendaJustificativaList = null;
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
