package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity holding the MetaCliente list from the JSON key "Lista", or lazily loaded by id when it is
 * missing.
 */
public class DataStatusMetaCliente {

    private Long id;

    @SerializedName("Lista")
    public List<MetaCliente> metaClienteList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusMetaClienteDao myDao = daoSession.getDataStatusMetaClienteDao();

    /**
     * Field initializers run in declaration order, daoSession then myDao; reordering them, or a
     * null ObtarixApplication.getDaoSession(), throws NullPointerException on construction.
     */
    public DataStatusMetaCliente() {
    }

    public DataStatusMetaCliente(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches; delete, update, refresh and lazy loads then throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusMetaClienteDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MetaCliente> getMetaClienteList() {
        if (metaClienteList == null) {
            __throwIfDetached();
            MetaClienteDao targetDao = daoSession.getMetaClienteDao();
            // Queried outside the lock, so two first calls may both query; the lock only decides
            // which list is kept.
            List<MetaCliente> metaClienteListNew = targetDao._queryDataStatusMetaCliente_MetaClienteList(id);
            synchronized (this) {
                if(metaClienteList == null) {
                    metaClienteList = metaClienteListNew;
                }
            }
        }
        return metaClienteList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMetaClienteList() {
        // Takes the getter's monitor, so the next call queries afresh, even for a list that came
        // from JSON.
        metaClienteList = null;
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
