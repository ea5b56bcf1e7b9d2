package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity with a "Lista" payload and lazy relation. Session and DAO are static, shared by all
 * instances.
 */
public class DataStatusDesconto {

    private Long id;
    @SerializedName("Lista")
    public List<Desconto> descontoList;

    /**
     * These static fields are set at class load. A null application session fails class
     * initialization, and Gson never reads static fields.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient DataStatusDescontoDao myDao = daoSession.getDataStatusDescontoDao();


public DataStatusDesconto() {
    }

    public DataStatusDesconto(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // This rebinds the session for every instance. Passing null detaches them all.
        DataStatusDesconto.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusDescontoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Desconto> getDescontoList() {
        // A Gson-filled list is returned without querying.
        if (descontoList == null) {
            __throwIfDetached();
            DescontoDao targetDao = daoSession.getDescontoDao();
            // The query is unlocked, so concurrent callers may both query. The first list stored
            // wins.
            List<Desconto> descontoListNew = targetDao._queryDataStatusDesconto_DescontoList(id);
            synchronized (this) {
                if (descontoList == null) {
                    descontoList = descontoListNew;
                }
            }
        }
        return descontoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDescontoList() {
        descontoList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
private void __throwIfDetached() {
        if (myDao == null) {
            // With a static myDao, one detach makes this throw for every instance.
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
