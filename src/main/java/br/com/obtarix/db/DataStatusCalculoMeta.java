package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Holds RelatorioCalculoMeta records read from the "Lista" key or queried by id. The transient
 * session fields are assigned from ObtarixApplication during construction and are ignored by Gson.
 * The application session must exist first, or NullPointerException is thrown.
 */
public class DataStatusCalculoMeta {

    private Long id;

    @SerializedName("Lista")
    public List<RelatorioCalculoMeta> relatorioCalculoMetaList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusCalculoMetaDao myDao = daoSession.getDataStatusCalculoMetaDao();

    public DataStatusCalculoMeta() {
    }

    public DataStatusCalculoMeta(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity; the guarded methods then throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusCalculoMetaDao() : null;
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
    public List<RelatorioCalculoMeta> getRelatorioCalculoMetaList() {
        // The query only runs while the field is null, so a Gson list or an earlier empty result
        // is returned until reset.
        if (relatorioCalculoMetaList == null) {
            __throwIfDetached();
            RelatorioCalculoMetaDao targetDao = daoSession.getRelatorioCalculoMetaDao();
            // Running the query before the lock means parallel first calls may both hit the
            // database; only the first stored list is kept.
            List<RelatorioCalculoMeta> relatorioCalculoMetaListNew = targetDao
                    ._queryDataStatusCalculoMeta_RelatorioCalculoMetaList(id);
            synchronized (this) {
                if (relatorioCalculoMetaList == null) {
                    relatorioCalculoMetaList = relatorioCalculoMetaListNew;
                }
            }
        }
        return relatorioCalculoMetaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRelatorioCalculoMetaList() {
        relatorioCalculoMetaList = null;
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
