/*
 * Holds a Gson-parsed reply carrying a list of clients and is also a greenDAO entity sharing
 * class-wide session and DAO fields. insert saves the Data block, each client stamped with that
 * block's row id, a CheckPoint built from each client, and finally this record. insertOrUpdate
 * instead replaces stored clients matching on both IdCodigo and Codigo, leaving this record and
 * the Data block unsaved. Both return a TreatmentObtarix in which isReturn true marks a failure.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class StatusJsonCliente {

    /**
     * Read at class load; the application session must exist by then or class initialisation
     * fails, and __setDaoSession replaces these static fields for every instance.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient StatusJsonClienteDao myDao = daoSession.getStatusJsonClienteDao();

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Filled by Gson from Data and read directly by insert and insertOrUpdate; the to-one getter
     * overwrites it with a database load on first call, since the transient cache key starts null.
     */
    @SerializedName("Data")
    public DataStatusJsonCliente dataStatusJsonCliente;
    private transient Long dataStatusJsonCliente__resolvedKey;
    private Long dataStatusJsonClienteId;

    /**
     * The getter queries the database only while this is null.
     */
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonCliente() {
    }

    public StatusJsonCliente(Long id) {
        this.id = id;
    }

    public StatusJsonCliente(Long id, String mensagem, Boolean sucesso,
                             Long dataStatusJsonClienteId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonClienteId = dataStatusJsonClienteId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonClienteDao() : null;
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

    public Long getDataStatusJsonClienteId() {
        return this.dataStatusJsonClienteId;
    }

    public void setDataStatusJsonClienteId(Long dataStatusJsonClienteId) {
        this.dataStatusJsonClienteId = dataStatusJsonClienteId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusJsonCliente getDataStatusJsonCliente() {
        Long __key = this.dataStatusJsonClienteId;
        // Reloads when nothing has been resolved yet or the id changed since the last resolve;
        // after setDataStatusJsonClienteId(4) on an object resolved for 2, row 4 is loaded.
        if (dataStatusJsonCliente__resolvedKey == null
                || !dataStatusJsonCliente__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonClienteDao targetDao = daoSession.getDataStatusJsonClienteDao();
            DataStatusJsonCliente dataStatusJsonClienteNew = targetDao
                    .load(__key);
            synchronized (this) {
                dataStatusJsonCliente = dataStatusJsonClienteNew;
                dataStatusJsonCliente__resolvedKey = __key;
            }
        }
        return dataStatusJsonCliente;
    }

    public void setDataStatusJsonCliente(
            DataStatusJsonCliente dataStatusJsonCliente) {
        synchronized (this) {
            this.dataStatusJsonCliente = dataStatusJsonCliente;
            // Copies the object's id into the key and the cache key together; a null object, or
            // one whose id is still null, leaves both null.
            dataStatusJsonClienteId = dataStatusJsonCliente == null ? null
                    : dataStatusJsonCliente.getId();
            dataStatusJsonCliente__resolvedKey = dataStatusJsonClienteId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonCliente_StatusJsonErrosList(id);
            synchronized (this) {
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
     * Writes the Data block first and sets its returned row id on this record and every client, so
     * the Data id is in place before this record is written last. For each client a new inactive
     * CheckPoint is saved too, copying its idCodigo, name and coordinates. A null argument writes
     * nothing and still reports success, and no transaction is opened here.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner atrPr, StatusJsonCliente statusJsonCliente) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            atrPr.onProgressUpdate(0);
            if (statusJsonCliente != null) {
                if (statusJsonCliente.dataStatusJsonCliente != null) {

                    long id = daoSession.getDataStatusJsonClienteDao().insertOrReplace(statusJsonCliente.dataStatusJsonCliente);

                    statusJsonCliente.setDataStatusJsonClienteId(id);

                    if (statusJsonCliente.dataStatusJsonCliente.clienteList != null) {
                        int x = statusJsonCliente.dataStatusJsonCliente.clienteList.size();
                        for (int i = 0; i < x; i++) {
                            Cliente data = statusJsonCliente.dataStatusJsonCliente.clienteList.get(i);

                            CheckPoint checkPoint = new CheckPoint();
                            checkPoint.setAtivo(false);
                            checkPoint.setIdCliente(data.getIdCodigo());
                            checkPoint.setCliente(data.getNome());
                            checkPoint.setLatitude(data.getLatitude());
                            checkPoint.setLongitude(data.getLongitude());
                            // Only an exact 0.0 pair means no location: (0.0, 0.0) gives
                            // isLocation false, (0.0, -46.6) gives true; a null coordinate throws
                            // here and the call returns a failure.
                            if (data.getLatitude().equals(0.0) && data.getLongitude().equals(0.0)) {
                                checkPoint.setIsLocation(false);
                            } else {
                                checkPoint.setIsLocation(true);
                            }

                            data.setDataStatusJsonClienteId(id);
                            // Progress uses the index before the writes, so 5 clients report 0,
                            // 20, 40, 60 and 80, and it is reset to 0 after the loop.
                            atrPr.onProgressUpdate((int) (((float) i / x) * 100));
                            daoSession.getCheckPointDao().insertOrReplace(checkPoint);
                            daoSession.getClienteDao().insertOrReplace(data);
                        }
                    }

                }
                daoSession.getStatusJsonClienteDao().insertOrReplace(statusJsonCliente);
                atrPr.onProgressUpdate(0);
            }
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Unlike insert, it sets no Data id on the clients, builds no CheckPoints and saves neither
     * the Data block nor this record. The default message is kept when no clients arrived, and
     * isReturn is false in that case as well.
     */
    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setMensagem("Não há dado(s) recebido(s)");
        try {
            if (this.dataStatusJsonCliente != null && this.dataStatusJsonCliente.clienteList != null && !this.dataStatusJsonCliente.clienteList.isEmpty()) {
                int x = this.dataStatusJsonCliente.clienteList.size();

                for (int i1 = 0; i1 < x; i1++) {
                    Cliente data = this.dataStatusJsonCliente.clienteList.get(i1);
                    final ClienteDao dao = daoSession.getClienteDao();
                    final QueryBuilder<Cliente> queryBuilder = daoSession.getClienteDao().queryBuilder();

                    // Two where calls on a greenDAO QueryBuilder are combined with AND, so only
                    // rows matching both IdCodigo and Codigo are found.
                    queryBuilder.where(ClienteDao.Properties.IdCodigo.eq(data.getIdCodigo()));
                    queryBuilder.where(ClienteDao.Properties.Codigo.eq(data.getCodigo()));

                    List<Cliente> items = queryBuilder.list();

                    // Every matching row is deleted before the client is written, so duplicates
                    // for that pair collapse to the one row from the server; with no match the
                    // client is simply inserted.
                    if (!items.isEmpty()) {
                        for (Cliente db : items) {
                            dao.delete(db);
                        }
                        dao.insertOrReplace(data);
                    } else {
                        dao.insertOrReplace(data);
                    }
                }

                // Reports the count received, so 3 clients give the message 3 dado(s) recebido(s).
                treatmentObtarix.setMensagem(this.dataStatusJsonCliente.clienteList.size() + " dado(s) recebido(s)");
            }
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            // An exception from any query or write ends the loop, and the message is built by
            // isEmptyMsg from that exception.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

}
