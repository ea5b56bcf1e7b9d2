package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Gson fills "Lista" and skips transient fields. The getter queries only when that list is still
 * null.
 */
public class DataStatusPlanoAcao {

    private Long id;

    @SerializedName ("Lista")
    public List<PlanoAcao> planoAcaoList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusPlanoAcaoDao myDao = daoSession.getDataStatusPlanoAcaoDao();

    /**
     * Construction dereferences the application session, so one must exist first or this throws
     * NullPointerException.
     */
    public DataStatusPlanoAcao() {
    }

    public DataStatusPlanoAcao(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches the entity. Delete, update, refresh and loading an unset list then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusPlanoAcaoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PlanoAcao> getPlanoAcaoList() {
        // Empty lists are cached like any other, so only a null list or a reset triggers a query.
        if (planoAcaoList == null) {
            __throwIfDetached();
            PlanoAcaoDao targetDao = daoSession.getPlanoAcaoDao();
            // The query runs unlocked, so concurrent first calls may both query. The first stored
            // result wins.
            List<PlanoAcao> planoAcaoListNew = targetDao._queryDataStatusPlanoAcao_PlanoAcaoList(id);
            synchronized (this) {
                if (planoAcaoList == null) {
                    planoAcaoList = planoAcaoListNew;
                }
            }
        }
        return planoAcaoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPlanoAcaoList() {
        planoAcaoList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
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
