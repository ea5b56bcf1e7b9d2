package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Wraps the "Lista" array of a response. The per-instance session is fetched when the object is
 * built.
 */
public class DataStatusUsuarioMultiplaEscolha {
    /**
     * Evaluated on each construction, so a null session from ObtarixApplication makes the DAO lookup
     * throw NullPointerException. Being transient, these fields are neither read nor written by
     * Gson.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient DataStatusUsuarioMultiplaEscolhaDao myDao = daoSession.getDataStatusUsuarioMultiplaEscolhaDao();
    private Long id;

    public DataStatusUsuarioMultiplaEscolha(Long id) {
        this.id = id;
    }

    public DataStatusUsuarioMultiplaEscolha() {
    }

    /**
     * Null detaches this instance, and the CRUD helpers and the first list load then throw
     * DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusUsuarioMultiplaEscolhaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @SerializedName("Lista")
    public List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList;

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<UsuarioMultiplaEscolha> getUsuarioMultiplaEscolhaList() {
        // Only a null list triggers a query keyed by id. An empty list from JSON is kept and not
        // reloaded.
        if (usuarioMultiplaEscolhaList == null) {
            __throwIfDetached();
            UsuarioMultiplaEscolhaDao targetDao = daoSession.getUsuarioMultiplaEscolhaDao();
            List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaListNew = targetDao._queryDataStatusUsuarioMultiplaEscolha_UsuarioMultiplaEscolhaList(id);
            // Re-checks under the lock so that a list stored by another thread in the meantime is
            // not overwritten.
            synchronized (this) {
                if (usuarioMultiplaEscolhaList == null) {
                    usuarioMultiplaEscolhaList = usuarioMultiplaEscolhaListNew;
                }
            }
        }
        return usuarioMultiplaEscolhaList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetUsuarioMultiplaEscolhaList() {
        usuarioMultiplaEscolhaList = null;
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
