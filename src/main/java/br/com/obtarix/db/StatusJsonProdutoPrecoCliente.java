/*
 * Holds a response envelope read by Gson (message, success flag, a Data payload and validation
 * errors) and writes it through the shared greenDAO session. Both write methods first store the
 * Data payload to get its row id, put that id on each price item and on this row's foreign key,
 * then store the items and finally this row. insertOrUpdate empties all three tables first when
 * the payload carries at least one price, while insert only adds or replaces rows. Getters load
 * the Data object and the error list from the database on demand and need an attached session.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * greenDAO entity and Gson envelope for client prices. insert and insertOrUpdate store Data, its
 * prices and this row, and report the outcome in a TreatmentObtarix.
 */
public class StatusJsonProdutoPrecoCliente {

    /**
     * Primary key of this row; getStatusJsonErrosList queries the errors by this value, not by the
     * Data key.
     */
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Foreign key to the Data row, written by setDataStatusProdutoPrecoCliente and by both insert
     * methods from the id that insertOrReplace returns.
     */
    private Long statusJsonProdutoPrecoClienteId;

    /**
     * Filled by Gson from the "Data" key; an instance built by a constructor leaves it null until
     * the getter loads it.
     */
    @SerializedName("Data")
    private DataStatusProdutoPrecoCliente dataStatusProdutoPrecoCliente;


    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;


    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Used for active entity operations.
     */
    private transient StatusJsonProdutoPrecoClienteDao myDao = daoSession.getStatusJsonProdutoPrecoClienteDao();
    /**
     * The foreign key the cached Data object was loaded for; null means nothing has been resolved
     * yet.
     */
    private transient Long dataStatusProdutoPrecoCliente__resolvedKey;



    public StatusJsonProdutoPrecoCliente(Long id, String mensagem, Boolean sucesso,
                                         Long statusJsonProdutoPrecoClienteId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonProdutoPrecoClienteId = statusJsonProdutoPrecoClienteId;
    }

    public StatusJsonProdutoPrecoCliente() {
    }

    public StatusJsonProdutoPrecoCliente(Long id) {
        this.id = id;
    }

    /**
     * Called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, update, refresh and the lazy
        // getters throw DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonProdutoPrecoClienteDao() : null;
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

    public Long getStatusJsonProdutoPrecoClienteId() {
        return this.statusJsonProdutoPrecoClienteId;
    }

    public void setStatusJsonProdutoPrecoClienteId(Long statusJsonProdutoPrecoClienteId) {
        this.statusJsonProdutoPrecoClienteId = statusJsonProdutoPrecoClienteId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusProdutoPrecoCliente getDataStatusProdutoPrecoCliente() {
        Long __key = this.statusJsonProdutoPrecoClienteId;
        // Right after Gson fills the object the resolved key is still null, so the first call
        // replaces the deserialized Data with what the database holds for the current key;
        // changing the key, say from 5 to 7, also forces a load of row 7.
        if (dataStatusProdutoPrecoCliente__resolvedKey == null || !dataStatusProdutoPrecoCliente__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusProdutoPrecoClienteDao targetDao = daoSession.getDataStatusProdutoPrecoClienteDao();
            DataStatusProdutoPrecoCliente dataStatusProdutoPrecoClienteNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusProdutoPrecoCliente = dataStatusProdutoPrecoClienteNew;
                dataStatusProdutoPrecoCliente__resolvedKey = __key;
            }
        }
        return dataStatusProdutoPrecoCliente;
    }

    /**
     * To-one relationship, returned entity is not refreshed and may carry only the PK property.
     * Also changes to resolved relations affect the database, but are not available after a fresh query.
     */
    public void setDataStatusProdutoPrecoCliente(DataStatusProdutoPrecoCliente dataStatusProdutoPrecoCliente) {
        synchronized (this) {
            this.dataStatusProdutoPrecoCliente = dataStatusProdutoPrecoCliente;
            // Key and resolved marker are set together so the next getter call returns the passed
            // object without a query.
            statusJsonProdutoPrecoClienteId = dataStatusProdutoPrecoCliente == null ? null : dataStatusProdutoPrecoCliente.getId();
            dataStatusProdutoPrecoCliente__resolvedKey = statusJsonProdutoPrecoClienteId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // A list that Gson already filled is non-null and is returned as is without this
            // query.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonProdutoPrecoCliente_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so a list stored by another thread between the
                // first check and here is not replaced.
                if(statusJsonErrosList == null) {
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

    /**
     * Reports progress to taskRunner and returns isReturn false on success; any exception,
     * including one from taskRunner itself, is caught and returned as isReturn true with a message
     * from isEmptyMsg.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<?, ?> taskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            taskRunner.onProgressUpdate(0);
            if (dataStatusProdutoPrecoCliente != null) {
                long data = daoSession.getDataStatusProdutoPrecoClienteDao()
                        .insertOrReplace(dataStatusProdutoPrecoCliente);
                // Data has to be stored first because its row id becomes the foreign key of the
                // items and of this row.
                this.setStatusJsonProdutoPrecoClienteId(data);

                if (dataStatusProdutoPrecoCliente.produtoPrecoClienteList != null) {
                    int size = dataStatusProdutoPrecoCliente.produtoPrecoClienteList.size();

                    for (int i = 0; i < size; i++) {
                        ProdutoPrecoCliente produtoPrecoCliente = dataStatusProdutoPrecoCliente.produtoPrecoClienteList.get(i);

                        produtoPrecoCliente.setDataStatusProdutoPrecoClienteId(data);
                        daoSession.getProdutoPrecoClienteDao().insertOrReplace(produtoPrecoCliente);

                        // The percentage is taken before the item counts as done, so 4 items
                        // report 0, 25, 50 and 75, never 100.
                        taskRunner.onProgressUpdate((int) ((float)i/size * 100));
                    }
                }
            }

            // Runs even when Data is null; the foreign key then keeps whatever value it already
            // had.
            daoSession.getStatusJsonProdutoPrecoClienteDao().insertOrReplace(this);
            // Progress goes back to 0 once the whole payload is stored.
            taskRunner.onProgressUpdate(0);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Replaces the stored client prices with this payload and returns isReturn false plus a count
     * message on success, or isReturn true plus the error message on failure.
     */
    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // Stays as the result message only when the price list is null.
        treatmentObtarix.setMensagem("Não há dado(s) recebido(s)");
        try {
            // Previous data is only cleared when the new payload carries prices
            if (dataStatusProdutoPrecoCliente != null && (dataStatusProdutoPrecoCliente.produtoPrecoClienteList != null
                    && !dataStatusProdutoPrecoCliente.produtoPrecoClienteList.isEmpty())) {
                // deleteAll empties each whole table, so after a call only the latest payload's
                // rows remain; a null or empty list skips the wipe but the steps below still run.
                daoSession.getStatusJsonProdutoPrecoClienteDao().deleteAll();
                daoSession.getDataStatusProdutoPrecoClienteDao().deleteAll();
                daoSession.getProdutoPrecoClienteDao().deleteAll();
            }

            // A null Data cannot get past this step and the one at the list check below, so it
            // always ends in the catch block.
            long data = daoSession.getDataStatusProdutoPrecoClienteDao().insertOrReplace(dataStatusProdutoPrecoCliente);
            this.setStatusJsonProdutoPrecoClienteId(data);

            if (dataStatusProdutoPrecoCliente.produtoPrecoClienteList != null) {
                int size = dataStatusProdutoPrecoCliente.produtoPrecoClienteList.size();

                for (int i = 0; i < size; i++) {
                    ProdutoPrecoCliente produtoPrecoCliente = dataStatusProdutoPrecoCliente.produtoPrecoClienteList.get(i);

                    produtoPrecoCliente.setDataStatusProdutoPrecoClienteId(data);
                    daoSession.getProdutoPrecoClienteDao().insertOrReplace(produtoPrecoCliente);
                }
                // With 3 items this gives "3 dado(s) recebido(s)"; an empty list gives the count
                // 0, not the initial message.
                treatmentObtarix.setMensagem(dataStatusProdutoPrecoCliente.produtoPrecoClienteList.size() + " dado(s) recebido(s)");
            }


            // Stored last, after its foreign key was set from the Data row id.
            daoSession.getStatusJsonProdutoPrecoClienteDao().insertOrReplace(this);
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            // The error message replaces any count message set before the exception.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
