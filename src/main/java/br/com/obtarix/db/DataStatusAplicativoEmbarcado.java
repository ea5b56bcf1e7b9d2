package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Wrapper for a JSON response whose "Lista" array holds the embedded apps. When the list was not
 * parsed, it is loaded from the database on first access.
 */
public class DataStatusAplicativoEmbarcado {

    /**
     * Static, so these fields are set once when the class loads and are shared by every instance.
     * A null session at that moment makes class initialization fail.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient DataStatusAplicativoEmbarcadoDao myDao = daoSession.getDataStatusAplicativoEmbarcadoDao();

    private Long id;

    @SerializedName("Lista")
    public List<AplicativoEmbarcado> aplicativoEmbarcadoList;

    public DataStatusAplicativoEmbarcado() {
    }

    public DataStatusAplicativoEmbarcado(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Because the fields are static, calling this on any one instance switches the session for
        // all instances. Passing null detaches them all.
        DataStatusAplicativoEmbarcado.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusAplicativoEmbarcadoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<AplicativoEmbarcado> getAplicativoEmbarcadoList() {
        // The query runs outside the lock. If another thread stored a list first, that list is
        // kept and this result is discarded.
        if (aplicativoEmbarcadoList == null) {
            __throwIfDetached();
            AplicativoEmbarcadoDao targetDao = daoSession.getAplicativoEmbarcadoDao();
            List<AplicativoEmbarcado> aplicativoEmbarcadoListNew = targetDao._queryDataStatusAplicativoEmbarcado_AplicativoEmbarcadoList(id);
            synchronized (this) {
                if (aplicativoEmbarcadoList == null) {
                    aplicativoEmbarcadoList = aplicativoEmbarcadoListNew;
                }
            }
        }
        return aplicativoEmbarcadoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetAplicativoEmbarcadoList() {
        // The next getAplicativoEmbarcadoList() call queries the database again.
        aplicativoEmbarcadoList = null;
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
