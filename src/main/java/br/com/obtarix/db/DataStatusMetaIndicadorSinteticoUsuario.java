package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity holding the MetaIndicadorSinteticoUsuario list, read from the JSON key "Lista" or loaded
 * from the database by id.
 */
public class DataStatusMetaIndicadorSinteticoUsuario {

    private Long id;

    /**
     * Public so Gson and callers can assign it; any non-null value here skips the query in the
     * getter.
     */
    @SerializedName("Lista")
    public List<MetaIndicadorSinteticoUsuario> metaIndicadorSinteticoUsuarioList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusMetaIndicadorSinteticoUsuarioDao myDao = daoSession.getDataStatusMetaIndicadorSinteticoUsuarioDao();

    /**
     * Each constructor runs the initializers: daoSession first, then myDao from it.
     * ObtarixApplication.getDaoSession() must return a session, or this throws NullPointerException.
     */
    public DataStatusMetaIndicadorSinteticoUsuario() {
    }

    public DataStatusMetaIndicadorSinteticoUsuario(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches the entity; delete, update, refresh and a first list load then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusMetaIndicadorSinteticoUsuarioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MetaIndicadorSinteticoUsuario> getMetaIndicadorSinteticoUsuarioList() {
        if (metaIndicadorSinteticoUsuarioList == null) {
            __throwIfDetached();
            MetaIndicadorSinteticoUsuarioDao targetDao = daoSession.getMetaIndicadorSinteticoUsuarioDao();
            // Runs before the lock, so concurrent first calls may each query the database.
            List<MetaIndicadorSinteticoUsuario> metaIndicadorSinteticoUsuarioListNew = targetDao._queryDataStatusMetaIndicadorSinteticoUsuario_MetaIndicadorSinteticoUsuarioList(id);
            synchronized (this) {
                // Rechecked under the lock so the list assigned first is never replaced.
                if(metaIndicadorSinteticoUsuarioList == null) {
                    metaIndicadorSinteticoUsuarioList = metaIndicadorSinteticoUsuarioListNew;
                }
            }
        }
        return metaIndicadorSinteticoUsuarioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMetaIndicadorSinteticoUsuarioList() {
        metaIndicadorSinteticoUsuarioList = null;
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
