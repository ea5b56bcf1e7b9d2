package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Wraps a reply whose "Lista" array Gson writes straight into the list field. A list set that way
 * is returned as is by the getter, which then never queries.
 */
public class DataStatusObjetoProdutoPreco {

    private Long id;

    @SerializedName ("Lista")
    public List<ObjetoProdutoPreco> objetoProdutoPrecoList;

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient DataStatusObjetoProdutoPrecoDao myDao = daoSession.getDataStatusObjetoProdutoPrecoDao();

    /**
     * Static initializers dereference the session from ObtarixApplication, so it must be non-null
     * before this class loads, or loading fails.
     */
    public DataStatusObjetoProdutoPreco() {
    }

    public DataStatusObjetoProdutoPreco(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        DataStatusObjetoProdutoPreco.daoSession = daoSession;
        // A null session detaches the entity. Delete, update, refresh and loading an unset list
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusObjetoProdutoPrecoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ObjetoProdutoPreco> getObjetoProdutoPrecoList() {
        if (objetoProdutoPrecoList == null) {
            __throwIfDetached();
            ObjetoProdutoPrecoDao targetDao = daoSession.getObjetoProdutoPrecoDao();
            // The query runs outside the lock, so concurrent first calls may each query. The
            // re-check below keeps only the first result.
            List<ObjetoProdutoPreco> objetoProdutoPrecoListNew = targetDao._queryDataStatusObjetoProdutoPreco_ObjetoProdutoPrecoList(id);
            synchronized (this) {
                if (objetoProdutoPrecoList == null) {
                    objetoProdutoPrecoList = objetoProdutoPrecoListNew;
                }
            }
        }
        return objetoProdutoPrecoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetObjetoProdutoPrecoList() {
        objetoProdutoPrecoList = null;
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
