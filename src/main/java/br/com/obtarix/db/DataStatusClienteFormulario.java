package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity that carries the "Lista" payload and resolves the same relation on demand from this row's
 * id.
 */
public class DataStatusClienteFormulario {

    private Long id;
    @SerializedName("Lista")
    public List<ClienteFormulario> clienteFormularioList;

    /**
     * Initialized on every construction, including Gson's no-arg path. A null application session
     * throws NullPointerException in the next initializer. Gson does not serialize transient
     * fields.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusClienteFormularioDao myDao = daoSession.getDataStatusClienteFormularioDao();

public DataStatusClienteFormulario() {
}

    public DataStatusClienteFormulario(Long id) {
        this.id = id;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusClienteFormularioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ClienteFormulario> getClienteFormularioList() {
        // A list set by deserialization is returned without touching the database.
        if (clienteFormularioList == null) {
            __throwIfDetached();
            ClienteFormularioDao targetDao = daoSession.getClienteFormularioDao();
            // The query runs before the lock is taken, so two threads can both query. Only the
            // first assignment survives the recheck.
            List<ClienteFormulario> clienteFormularioListNew = targetDao._queryDataStatusClienteFormulario_ClienteFormularioList(id);
            synchronized (this) {
                if (clienteFormularioList == null) {
                    clienteFormularioList = clienteFormularioListNew;
                }
            }
        }
        return clienteFormularioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetClienteFormularioList() {
        clienteFormularioList = null;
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
        // After __setDaoSession(null) every persistence call ends here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
