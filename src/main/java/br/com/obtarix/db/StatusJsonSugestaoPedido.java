package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity for the order-suggestion response. Data and ErrosValidacao are public and are read
 * directly by insert and hasData. The session is taken per instance from the application at
 * construction.
 */
public class StatusJsonSugestaoPedido {
    @SerializedName("Data")
    public DataStatusSugestaoPedido dataStatusSugestaoPedido;
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key that the to-one Data record is loaded by and that setDataStatusSugestaoPedido
     * sets.
     */
    private Long dataStatusSugestaoPedidoId;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Used for active entity operations.
     */
    private transient StatusJsonSugestaoPedidoDao myDao = daoSession.getStatusJsonSugestaoPedidoDao();
    /**
     * Key of the last loaded Data record. A null value or a mismatch with
     * dataStatusSugestaoPedidoId makes the getter query again.
     */
    private transient Long dataStatusSugestaoPedido__resolvedKey;

    public StatusJsonSugestaoPedido() {
    }

    public StatusJsonSugestaoPedido(Long id) {
        this.id = id;
    }

    public StatusJsonSugestaoPedido(Long id, String mensagem, Boolean sucesso, Long dataStatusSugestaoPedidoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusSugestaoPedidoId = dataStatusSugestaoPedidoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, and the active operations below then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonSugestaoPedidoDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMensagem() {
        return this.mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Boolean getSucesso() {
        return this.sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusSugestaoPedido getDataStatusSugestaoPedido() {
        Long __key = this.dataStatusSugestaoPedidoId;
        if (dataStatusSugestaoPedido__resolvedKey == null ? __key != null : !dataStatusSugestaoPedido__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusSugestaoPedidoDao targetDao = daoSession.getDataStatusSugestaoPedidoDao();
            DataStatusSugestaoPedido dataStatusSugestaoPedidoNew = targetDao.load(__key);
            // The load runs unlocked. Only the record and its key are published together under the
            // lock.
            synchronized (this) {
                dataStatusSugestaoPedido = dataStatusSugestaoPedidoNew;
                dataStatusSugestaoPedido__resolvedKey = __key;
            }
        }
        return dataStatusSugestaoPedido;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setDataStatusSugestaoPedido(DataStatusSugestaoPedido dataStatusSugestaoPedido) {
        synchronized (this) {
            this.dataStatusSugestaoPedido = dataStatusSugestaoPedido;
            // Keeps the key and resolved key equal, so the next get returns this object without a
            // query.
            dataStatusSugestaoPedidoId = dataStatusSugestaoPedido == null ? null : dataStatusSugestaoPedido.getId();
            dataStatusSugestaoPedido__resolvedKey = dataStatusSugestaoPedidoId;
        }
    }

    public Long getDataStatusSugestaoPedidoId() {
        return this.dataStatusSugestaoPedidoId;
    }

    public void setDataStatusSugestaoPedidoId(Long dataStatusSugestaoPedidoId) {
        this.dataStatusSugestaoPedidoId = dataStatusSugestaoPedidoId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonSugestaoPedido_StatusJsonErrosList(id);
            synchronized (this) {
                // A list set by another thread while the query ran is kept in place of this
                // result.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * True only when Data holds a non-empty client suggestion list. Null Data, or a null or empty
     * list, gives false.
     */
    public boolean hasData() {
        return null != dataStatusSugestaoPedido && null != dataStatusSugestaoPedido.sugestaoClienteList && !dataStatusSugestaoPedido.sugestaoClienteList.isEmpty();
    }

    /**
     * Writes each client suggestion, then its products, then this entity. Exceptions come back as
     * isReturn true with a null object. Rows written before a failure are not undone here.
     */
    public TreatmentObtarix insert() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Data and its client list must be non-null. Otherwise the NullPointerException is
            // caught and reported as a failure.
            for (SugestaoCliente sugestaoCliente : dataStatusSugestaoPedido.sugestaoClienteList) {
                // The client's returned row id becomes each product's foreign key, so the client
                // must be stored before its products.
                long id_status_sugestao_pedido = daoSession.getSugestaoClienteDao().insertOrReplace(sugestaoCliente);
                if (sugestaoCliente.sugestaoProdutoList != null && !sugestaoCliente.sugestaoProdutoList.isEmpty()) {
                    for (SugestaoProduto sugestaoProduto : sugestaoCliente.sugestaoProdutoList) {
                        sugestaoProduto.setSugestaoClienteId(id_status_sugestao_pedido);
                        daoSession.getSugestaoProdutoDao().insertOrReplace(sugestaoProduto);
                    }
                }
            }
            // This is a plain insert, unlike the children. An existing row with the same id makes
            // it fail, and the failure is reported as an error.
            daoSession.getStatusJsonSugestaoPedidoDao().insert(this);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
