package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Gson maps "Lista" onto the public list. Once set, the getter returns it without a session or
 * query.
 */
public class DataStatusProdutoLead {

    private Long id;

    @SerializedName ("Lista")
    public List<ProdutoLead> produtoLeadList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusProdutoLeadDao myDao = daoSession.getDataStatusProdutoLeadDao();

    /**
     * Initializers fetch the application session and call it, so it must exist before
     * construction.
     */
    public DataStatusProdutoLead() {
    }

    public DataStatusProdutoLead(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches the entity. Delete, update, refresh and loading an unset list then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusProdutoLeadDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ProdutoLead> getProdutoLeadList() {
        if (produtoLeadList == null) {
            __throwIfDetached();
            ProdutoLeadDao targetDao = daoSession.getProdutoLeadDao();
            // Queried before locking, so two first calls may both query. The re-check stores only
            // one list.
            List<ProdutoLead> produtoLeadListNew = targetDao._queryDataStatusProdutoLead_ProdutoLeadList(id);
            synchronized (this) {
                if (produtoLeadList == null) {
                    produtoLeadList = produtoLeadListNew;
                }
            }
        }
        return produtoLeadList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetProdutoLeadList() {
        // The next get re-queries by id, even if Gson filled the list.
        produtoLeadList = null;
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
