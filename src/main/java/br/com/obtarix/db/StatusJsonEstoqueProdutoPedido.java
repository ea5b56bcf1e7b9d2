/*
 * Holds a product-order stock response from Gson as a greenDAO entity: message, success flag, a
 * data block and validation errors. The data block is linked through
 * statusJsonEstoqueProdutoPedidoId and loaded lazily, while the errors are queried by this row's
 * id. The session and DAO are per-instance fields; __setDaoSession(null) detaches the object,
 * after which the relation getters, delete, update and refresh throw DaoException. The link key is
 * set only through the constructor, setStatusJsonEstoqueProdutoPedidoId or
 * setDataStatusEstoqueProdutoPedido.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonEstoqueProdutoPedido {

    /**
     * Taken from the application when each instance is built; transient keeps Gson from reading or
     * writing it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonEstoqueProdutoPedidoDao myDao = daoSession.getStatusJsonEstoqueProdutoPedidoDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusEstoqueProdutoPedido dataStatusEstoqueProdutoPedido;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Key of the linked DataStatusEstoqueProdutoPedido row, used for the lookup by the to-one
     * getter.
     */
    private Long statusJsonEstoqueProdutoPedidoId;

    /**
     * Key the cached data block was last resolved for; null forces a lookup on the next get.
     */
    private transient Long dataStatusEstoqueProdutoPedido__resolvedKey;

    public StatusJsonEstoqueProdutoPedido() {
    }

    public StatusJsonEstoqueProdutoPedido(Long id) {
        this.id = id;
    }

    public StatusJsonEstoqueProdutoPedido(Long id, String mensagem, Boolean sucesso, Long statusJsonEstoqueProdutoPedidoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonEstoqueProdutoPedidoId = statusJsonEstoqueProdutoPedidoId;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonEstoqueProdutoPedidoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Boolean getSucesso() {
        return sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    public Long getStatusJsonEstoqueProdutoPedidoId() {
        return statusJsonEstoqueProdutoPedidoId;
    }

    public void setStatusJsonEstoqueProdutoPedidoId(Long statusJsonEstoqueProdutoPedidoId) {
        this.statusJsonEstoqueProdutoPedidoId = statusJsonEstoqueProdutoPedidoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusEstoqueProdutoPedido getDataStatusEstoqueProdutoPedido() {
        Long __key = this.statusJsonEstoqueProdutoPedidoId;
        // Reloads when the resolved key is null or no longer matches; after a resolve for key 2,
        // changing the link to 9 makes the next call fetch row 9 and replace the cached object.
        if (dataStatusEstoqueProdutoPedido__resolvedKey == null || !dataStatusEstoqueProdutoPedido__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusEstoqueProdutoPedidoDao targetDao = daoSession.getDataStatusEstoqueProdutoPedidoDao();
            // Loaded outside the lock, so only the two field writes below are guarded.
            DataStatusEstoqueProdutoPedido dataStatusEstoqueProdutoPedidoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusEstoqueProdutoPedido = dataStatusEstoqueProdutoPedidoNew;
            	dataStatusEstoqueProdutoPedido__resolvedKey = __key;
            }
        }
        return dataStatusEstoqueProdutoPedido;
    }

    public void setDataStatusEstoqueProdutoPedido(DataStatusEstoqueProdutoPedido dataStatusEstoqueProdutoPedido) {
        synchronized (this) {
            this.dataStatusEstoqueProdutoPedido = dataStatusEstoqueProdutoPedido;
            // A null object clears both the link and the resolved key.
            statusJsonEstoqueProdutoPedidoId = dataStatusEstoqueProdutoPedido == null ? null : dataStatusEstoqueProdutoPedido.getId();
            dataStatusEstoqueProdutoPedido__resolvedKey = statusJsonEstoqueProdutoPedidoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Queried by this row's id; a non-null list, including one Gson filled in, is returned
            // without a query.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonEstoqueProdutoPedido_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so a list stored by another thread meanwhile is kept.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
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
        // myDao becomes null only through __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
