package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Unlike a per-instance session, daoSession and myDao here are static, so every instance shares
 * one attachment state.
 */
public class DataStatusLocalizacaoUsuario {

    private Long id;

    /**
     * Gson fills this from "Lista"; when it is left null the getter queries by id.
     */
    @SerializedName("Lista")
    public List<LocalizacaoUsuario> localizacaoUsuarioList;

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient DataStatusLocalizacaoUsuarioDao myDao = daoSession.getDataStatusLocalizacaoUsuarioDao();

    /**
     * Static initializers run once, when the class first loads, so
     * ObtarixApplication.getDaoSession() must return a session by then or class initialization
     * fails.
     */
    public DataStatusLocalizacaoUsuario() {
    }

    public DataStatusLocalizacaoUsuario(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Writes the shared static field: calling this on any instance, including with null,
        // attaches or detaches all instances at once.
        DataStatusLocalizacaoUsuario.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusLocalizacaoUsuarioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<LocalizacaoUsuario> getLocalizacaoUsuarioList() {
        if (localizacaoUsuarioList == null) {
            __throwIfDetached();
            LocalizacaoUsuarioDao targetDao = daoSession.getLocalizacaoUsuarioDao();
            // Queried outside the lock; concurrent first calls may each query, and the first
            // assignment wins.
            List<LocalizacaoUsuario> localizacaoUsuarioListNew = targetDao._queryDataStatusLocalizacaoUsuario_LocalizacaoUsuarioList(id);
            synchronized (this) {
                if(localizacaoUsuarioList == null) {
                    localizacaoUsuarioList = localizacaoUsuarioListNew;
                }
            }
        }
        return localizacaoUsuarioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLocalizacaoUsuarioList() {
        localizacaoUsuarioList = null;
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
