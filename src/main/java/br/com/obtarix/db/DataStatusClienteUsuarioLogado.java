package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Row holding the "Lista" payload, also loadable as a to-many relation through its id.
 */
public class DataStatusClienteUsuarioLogado {

    private Long id;
    @SerializedName("Lista")
    public List<ClienteUsuarioLogado> clienteUsuarioLogadoList;

    /**
     * Filled on each construction, Gson's included. A null application session makes the DAO
     * initializer throw NullPointerException. Gson skips these fields because they are transient.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusClienteUsuarioLogadoDao myDao = daoSession.getDataStatusClienteUsuarioLogadoDao();

public DataStatusClienteUsuarioLogado() {
}

    public DataStatusClienteUsuarioLogado(Long id) {
        this.id = id;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusClienteUsuarioLogadoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ClienteUsuarioLogado> getClienteUsuarioLogadoList() {
        // Once Gson has populated the list, the database is not queried until reset.
        if (clienteUsuarioLogadoList == null) {
            __throwIfDetached();
            ClienteUsuarioLogadoDao targetDao = daoSession.getClienteUsuarioLogadoDao();
            // The query happens outside the lock, so two threads may both run it. The recheck
            // keeps one result.
            List<ClienteUsuarioLogado> clienteUsuarioLogadoListNew = targetDao._queryDataStatusClienteUsuarioLogado_ClienteUsuarioLogadoList(id);
            synchronized (this) {
                if (clienteUsuarioLogadoList == null) {
                    clienteUsuarioLogadoList = clienteUsuarioLogadoListNew;
                }
            }
        }
        return clienteUsuarioLogadoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetClienteUsuarioLogadoList() {
        clienteUsuarioLogadoList = null;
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
        // Reached only once __setDaoSession(null) has cleared myDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
