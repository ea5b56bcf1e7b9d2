/*
 * Stores a Gson-parsed status response, its DataStatusClienteUsuarioLogado object and that
 * object's ClienteUsuarioLogado list in greenDAO tables. The session and DAO are per-instance
 * fields taken from ObtarixApplication at construction, so each new instance is attached at once.
 * insert(AsyncTaskRunner) writes Data first, stamps its row id on each client and on this object,
 * then writes this row with insertOrReplace while reporting progress. insertAll does the same
 * writes with plain inserts and no error handling. deleteAll empties the three tables.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonClienteUsuarioLogado {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusClienteUsuarioLogado dataStatusClienteUsuarioLogado;

    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Foreign key to the Data row; both insert methods set it from the row id the Data write
     * returns.
     */
    private Long dataStatusJsonClienteUsuarioLogadoId;
    // used by internal greenDAO code
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    // used by internal greenDAO code
    private transient StatusJsonClienteUsuarioLogadoDao myDao = daoSession.getStatusJsonClienteUsuarioLogadoDao();
    /**
     * To-one relationship, resolved on first access.
     */
    private transient Long dataStatusClienteUsuarioLogado__resolvedKey;

    /**
     * Every constructor, including the no-argument one Gson uses, runs the field initialisers, so
     * ObtarixApplication.getDaoSession() must return a session before any instance is made.
     */
    public StatusJsonClienteUsuarioLogado() {
    }

    public StatusJsonClienteUsuarioLogado(Long id) {
        this.id = id;
    }

    public StatusJsonClienteUsuarioLogado(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonClienteUsuarioLogadoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonClienteUsuarioLogadoId = dataStatusJsonClienteUsuarioLogadoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Only this instance is re-pointed; passing null detaches it, so DAO-backed calls then
        // throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonClienteUsuarioLogadoDao() : null;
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

    public Long getDataStatusJsonClienteUsuarioLogadoId() {
        return dataStatusJsonClienteUsuarioLogadoId;
    }

    public void setDataStatusJsonClienteUsuarioLogadoId(Long dataStatusJsonClienteUsuarioLogadoId) {
        this.dataStatusJsonClienteUsuarioLogadoId = dataStatusJsonClienteUsuarioLogadoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusClienteUsuarioLogado getDataStatusClienteUsuarioLogado() {
        Long __key = this.dataStatusJsonClienteUsuarioLogadoId;
        // Reloads when no key is resolved yet or the foreign key changed; on a Gson-filled object
        // the first call replaces the parsed Data object with the row loaded for the current key.
        if (dataStatusClienteUsuarioLogado__resolvedKey == null || !dataStatusClienteUsuarioLogado__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusClienteUsuarioLogadoDao targetDao = daoSession.getDataStatusClienteUsuarioLogadoDao();
            DataStatusClienteUsuarioLogado dataStatusClienteUsuarioLogadoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusClienteUsuarioLogado = dataStatusClienteUsuarioLogadoNew;
                dataStatusClienteUsuarioLogado__resolvedKey = __key;
            }
        }
        return dataStatusClienteUsuarioLogado;
    }

    public void setDataStatusClienteUsuarioLogado(DataStatusClienteUsuarioLogado dataStatusClienteUsuarioLogado) {
        synchronized (this) {
            this.dataStatusClienteUsuarioLogado = dataStatusClienteUsuarioLogado;
            // Keeps object, foreign key and resolved key in step, so the next get skips the query;
            // null clears all three.
            dataStatusJsonClienteUsuarioLogadoId = dataStatusClienteUsuarioLogado == null ? null : dataStatusClienteUsuarioLogado.getId();
            dataStatusClienteUsuarioLogado__resolvedKey = dataStatusJsonClienteUsuarioLogadoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes
     * to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Loads only while null, outside the lock; the inner check keeps a list another thread
        // stored in between.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonClienteUsuarioLogado_StatusJsonErrosList(id);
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
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public void insert() {
        __throwIfDetached();
        myDao.insert(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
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

    private void __throwIfDetached() {
        // Throws for every DAO-backed call once this instance has been detached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Clears every row of all three tables, not only the rows linked to this object.
     */
    public void deleteAll() {
        daoSession.getStatusJsonClienteUsuarioLogadoDao().deleteAll();
        daoSession.getDataStatusClienteUsuarioLogadoDao().deleteAll();
        daoSession.getClienteUsuarioLogadoDao().deleteAll();
    }

    /**
     * Requires dataStatusClienteUsuarioLogado and its client list to be non-null, otherwise a
     * NullPointerException escapes, as nothing here is caught. Plain insert is used, so unlike
     * insertOrReplace an existing key is not resolved by replacing the row.
     */
    public void insertAll() {
        long dataId = daoSession.getDataStatusClienteUsuarioLogadoDao().insert(dataStatusClienteUsuarioLogado);
        this.setDataStatusJsonClienteUsuarioLogadoId(dataId);
        for (ClienteUsuarioLogado clienteUsuarioLogado : dataStatusClienteUsuarioLogado.clienteUsuarioLogadoList) {
            clienteUsuarioLogado.setDataStatusJsonClienteUsuarioLogadoId(dataId);
            // Each client saves itself through its own insert after receiving the Data id.
            clienteUsuarioLogado.insert();
        }
        // This row is written last so it holds the Data id set above.
        this.insert();
    }

    /**
     * On success mensagem is empty and isReturn false; any exception yields isEmptyMsg's text and
     * isReturn true. When Data is null only this row is written, with its foreign key left
     * unchanged.
     */
    public TreatmentObtarix insert(final AsyncTaskRunner<Object, Object> asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);

            if (dataStatusClienteUsuarioLogado != null) {

                // The returned row id becomes the foreign key of this object and of each client.
                long data = daoSession.getDataStatusClienteUsuarioLogadoDao().insertOrReplace(dataStatusClienteUsuarioLogado);
                this.setDataStatusJsonClienteUsuarioLogadoId(data);

                if (dataStatusClienteUsuarioLogado.clienteUsuarioLogadoList != null) {

                    int size = dataStatusClienteUsuarioLogado.clienteUsuarioLogadoList.size();

                    for (int i = 0; i < size; i++) {
                        ClienteUsuarioLogado clienteUsuarioLogado = dataStatusClienteUsuarioLogado.clienteUsuarioLogadoList.get(i);
                        clienteUsuarioLogado.setDataStatusJsonClienteUsuarioLogadoId(data);

                        daoSession.getClienteUsuarioLogadoDao().insertOrReplace(clienteUsuarioLogado);

                        // Reported after each client is written, as i/size*100 truncated: with 3
                        // clients it gives 0, 33, 66.
                        asyncTaskRunner.onProgressUpdate((int) ((float) i / (float) size * 100f));

                    }
                }
            }

            daoSession.getStatusJsonClienteUsuarioLogadoDao().insertOrReplace(this);

            // Progress is reset to 0 after the final write.
            asyncTaskRunner.onProgressUpdate(0);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }
}
