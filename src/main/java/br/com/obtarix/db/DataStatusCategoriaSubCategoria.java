package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * The session and DAO are static, so every instance shares one pair. They are set once, when the
 * class is initialized, which requires ObtarixApplication's session to exist by then. Gson skips
 * static fields, so only "Lista" and id are mapped.
 */
public class DataStatusCategoriaSubCategoria {

    private Long id;

    @SerializedName("Lista")
    public List<CategoriaSubCategoria> categoriaSubCategoriaList;

    /** Used to resolve relations */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient static DataStatusCategoriaSubCategoriaDao myDao = daoSession.getDataStatusCategoriaSubCategoriaDao();

    public DataStatusCategoriaSubCategoria() {
    }

    public DataStatusCategoriaSubCategoria(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // This replaces the shared session for all instances. Passing null detaches every instance
        // at once, not just this one.
        DataStatusCategoriaSubCategoria.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusCategoriaSubCategoriaDao() : null;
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
    public List<CategoriaSubCategoria> getCategoriaSubCategoriaList() {
        // Only a null list is loaded. A Gson list or an empty result stays until reset.
        if (categoriaSubCategoriaList == null) {
            __throwIfDetached();
            CategoriaSubCategoriaDao targetDao = daoSession.getCategoriaSubCategoriaDao();
            // The query runs outside the lock, so concurrent callers may repeat it; the first
            // stored list wins.
            List<CategoriaSubCategoria> categoriaSubCategoriaListNew = targetDao
                    ._queryDataStatusCategoriaSubCategoria_CategoriaSubCategoriaList(id);
            synchronized (this) {
                if (categoriaSubCategoriaList == null) {
                    categoriaSubCategoriaList = categoriaSubCategoriaListNew;
                }
            }
        }
        return categoriaSubCategoriaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCategoriaSubCategoriaList() {
        categoriaSubCategoriaList = null;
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
