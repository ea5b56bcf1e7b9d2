package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Wraps a reply listing its rows under "Lista". Gson ignores the transient session fields.
 */
public class DataStatusProdutoImposto {

    private Long id;

    @SerializedName ("Lista")
    public List<ProdutoImposto> produtoImpostoList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusProdutoImpostoDao myDao = daoSession.getDataStatusProdutoImpostoDao();

    /**
     * Field initializers dereference the application session, so a null one makes construction
     * throw NullPointerException.
     */
    public DataStatusProdutoImposto() {
    }

    public DataStatusProdutoImposto(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches the entity. myDao is non-null only with daoSession, so the single myDao
        // check guards both.
        myDao = daoSession != null ? daoSession.getDataStatusProdutoImpostoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ProdutoImposto> getProdutoImpostoList() {
        // Only null triggers a query, so a list from Gson or an empty result is returned as is
        // until reset.
        if (produtoImpostoList == null) {
            __throwIfDetached();
            ProdutoImpostoDao targetDao = daoSession.getProdutoImpostoDao();
            // This runs outside the lock, so concurrent first calls may both query. Only the first
            // result is stored.
            List<ProdutoImposto> produtoImpostoListNew = targetDao._queryDataStatusProdutoImposto_ProdutoImpostoList(id);
            synchronized (this) {
                if (produtoImpostoList == null) {
                    produtoImpostoList = produtoImpostoListNew;
                }
            }
        }
        return produtoImpostoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetProdutoImpostoList() {
        produtoImpostoList = null;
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
