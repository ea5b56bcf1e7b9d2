package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Atividade records arrive under the "Lista" key or are loaded by id. The transient session fields
 * are skipped by Gson and filled from ObtarixApplication when any instance is built. That session
 * must exist beforehand, or NullPointerException is thrown.
 */
public class DataStatusAtividade {

    private Long id;

    @SerializedName("Lista")
    public List<Atividade> atividadeList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusAtividadeDao myDao = daoSession.getDataStatusAtividadeDao();

    public DataStatusAtividade() {
    }

    public DataStatusAtividade(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null argument detaches the entity, making delete, update, refresh and lazy loading
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusAtividadeDao() : null;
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
    public List<Atividade> getAtividadeList() {
        // Only a null list triggers a query. A Gson list or an empty result is reused until reset
        // clears it.
        if (atividadeList == null) {
            __throwIfDetached();
            AtividadeDao targetDao = daoSession.getAtividadeDao();
            // Two threads may both query here since the lock comes later; only the first list
            // stored survives.
            List<Atividade> atividadeListNew = targetDao._queryDataStatusAtividade_AtividadeList(id);
            synchronized (this) {
                if (atividadeList == null) {
                    atividadeList = atividadeListNew;
                }
            }
        }
        return atividadeList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAtividadeList() {
        atividadeList = null;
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
