package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class DataStatusPedido {

    private Long id;

    @Expose
    @SerializedName ("Lista")
    public List<Pedido> pedidoList;

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient DataStatusPedidoDao myDao = daoSession.getDataStatusPedidoDao();

    /**
     * Static initializers dereference the application session at class load, so it must be
     * non-null by then.
     */
    public DataStatusPedido() {
    }

    public DataStatusPedido(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        DataStatusPedido.daoSession = daoSession;
        // Null detaches the entity. Delete, update, refresh and lazy loading then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusPedidoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Pedido> getPedidoList() {
        // Only a null list is loaded, so a list set by Gson is returned without querying.
        if (pedidoList == null) {
            __throwIfDetached();
            PedidoDao targetDao = daoSession.getPedidoDao();
            // This call is not locked, so concurrent first calls may both query. Only the first
            // result is stored.
            List<Pedido> pedidoListNew = targetDao._queryDataStatusPedido_PedidoList(id);
            synchronized (this) {
                if (pedidoList == null) {
                    pedidoList = pedidoListNew;
                }
            }
        }
        return pedidoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPedidoList() {
        pedidoList = null;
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
