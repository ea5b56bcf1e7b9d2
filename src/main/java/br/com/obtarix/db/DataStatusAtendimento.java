package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Holds Atendimento records from the "Lista" key, or loaded by this id. The transient session
 * fields come from ObtarixApplication at construction and throw NullPointerException if no session
 * exists yet.
 */
public class DataStatusAtendimento {

    private Long id;

    @Expose
    @SerializedName("Lista")
    public List<Atendimento> atendimentoList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusAtendimentoDao myDao = daoSession.getDataStatusAtendimentoDao();

    public DataStatusAtendimento() {
    }

    public DataStatusAtendimento(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches the entity; guarded calls then throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusAtendimentoDao() : null;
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
    public List<Atendimento> getAtendimentoList() {
        // Any non-null list, including an empty one or one from Gson, is returned without a query
        // until reset.
        if (atendimentoList == null) {
            __throwIfDetached();
            AtendimentoDao targetDao = daoSession.getAtendimentoDao();
            // The query runs outside the lock, so concurrent first calls may repeat it; the first
            // stored result wins.
            List<Atendimento> atendimentoListNew = targetDao._queryDataStatusAtendimento_AtendimentoList(id);
            synchronized (this) {
                if (atendimentoList == null) {
                    atendimentoList = atendimentoListNew;
                }
            }
        }
        return atendimentoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAtendimentoList() {
        atendimentoList = null;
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
