package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (DataStatusRotasUsuarioDao) and read from the server JSON through Gson keys.
 */
public class DataStatusRotasUsuario {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusRotasUsuarioDao myDao = daoSession != null ? daoSession.getDataStatusRotasUsuarioDao() : null;

    @Expose
    private Long id;

    /** The stored routes (relation); the server's "Lista" is read into rotasUsuarioList. */
    public List<RotaUsuario> rotaUsuarioList;

    @SerializedName("Lista")
    public List<RotaUsuario> rotasUsuarioList;

    public DataStatusRotasUsuario() {
    }

    public DataStatusRotasUsuario(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusRotasUsuarioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RotaUsuario> getRotaUsuarioList() {
        if (rotaUsuarioList == null) {
            __throwIfDetached();
            RotaUsuarioDao targetDao = daoSession.getRotaUsuarioDao();
            List<RotaUsuario> rotaUsuarioListNew = targetDao._queryDataStatusRotasUsuario_RotaUsuarioList(id);
            synchronized (this) {
                if (rotaUsuarioList == null) {
                    rotaUsuarioList = rotaUsuarioListNew;
                }
            }
        }
        return rotaUsuarioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRotaUsuarioList() {
        rotaUsuarioList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<RotaUsuario> getRotasUsuarioList() {
        if (rotasUsuarioList == null) {
            __throwIfDetached();
            RotaUsuarioDao targetDao = daoSession.getRotaUsuarioDao();
            List<RotaUsuario> rotasUsuarioListNew = targetDao._queryDataStatusRotasUsuario_RotaUsuarioList(id);
            synchronized (this) {
                if (rotasUsuarioList == null) {
                    rotasUsuarioList = rotasUsuarioListNew;
                }
            }
        }
        return rotasUsuarioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRotasUsuarioList() {
        rotasUsuarioList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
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
