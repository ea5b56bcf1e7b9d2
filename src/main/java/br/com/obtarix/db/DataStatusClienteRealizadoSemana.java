package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity with a "Lista" payload and a lazy to-many relation. Its session is static, shared by
 * every instance.
 */
public class DataStatusClienteRealizadoSemana {

    private Long id;
    @SerializedName("Lista")
    public List<ClienteRealizadoSemana> clienteRealizadoSemanaList;

    /**
     * These static fields are set once when the class loads. A null application session then fails
     * class initialization, and Gson ignores static fields.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient DataStatusClienteRealizadoSemanaDao myDao = daoSession.getDataStatusClienteRealizadoSemanaDao();

public DataStatusClienteRealizadoSemana() {
}

    public DataStatusClienteRealizadoSemana(Long id) {
        this.id = id;
    }

    public void __setDaoSession(DaoSession daoSession) {
        // The change applies to all instances, not only this one. Passing null detaches every
        // instance at once.
        DataStatusClienteRealizadoSemana.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusClienteRealizadoSemanaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ClienteRealizadoSemana> getClienteRealizadoSemanaList() {
        // A list filled by Gson is returned as is, without a query.
        if (clienteRealizadoSemanaList == null) {
            __throwIfDetached();
            ClienteRealizadoSemanaDao targetDao = daoSession.getClienteRealizadoSemanaDao();
            // The query runs unlocked, so concurrent callers may query twice. The first list
            // stored wins.
            List<ClienteRealizadoSemana> clienteRealizadoSemanaListNew = targetDao._queryDataStatusClienteRealizadoSemana_ClienteRealizadoSemanaList(id);
            synchronized (this) {
                if (clienteRealizadoSemanaList == null) {
                    clienteRealizadoSemanaList = clienteRealizadoSemanaListNew;
                }
            }
        }
        return clienteRealizadoSemanaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetClienteRealizadoSemanaList() {
        clienteRealizadoSemanaList = null;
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
        // myDao is static, so this also fails for instances never passed to __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
