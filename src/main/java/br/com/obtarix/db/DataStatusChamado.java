package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Chamado records come from the "Lista" key or are loaded by this id. The transient session fields
 * are excluded from Gson and set from ObtarixApplication when built. If no session exists yet,
 * construction throws NullPointerException.
 */
public class DataStatusChamado {

    private Long id;

    @SerializedName("Lista")
    public List<Chamado> chamadoList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusChamadoDao myDao = daoSession.getDataStatusChamadoDao();

    public DataStatusChamado() {
    }

    public DataStatusChamado(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches the entity, and delete, update, refresh and lazy loading then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusChamadoDao() : null;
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
    public List<Chamado> getChamadoList() {
        // A non-null list is reused as-is, whether it came from Gson or was an empty query result.
        if (chamadoList == null) {
            __throwIfDetached();
            ChamadoDao targetDao = daoSession.getChamadoDao();
            // Unlocked querying means concurrent first calls may run it twice; only the first
            // stored result is kept.
            List<Chamado> chamadoListNew = targetDao._queryDataStatusChamado_ChamadoList(id);
            synchronized (this) {
                if (chamadoList == null) {
                    chamadoList = chamadoListNew;
                }
            }
        }
        return chamadoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChamadoList() {
        chamadoList = null;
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
