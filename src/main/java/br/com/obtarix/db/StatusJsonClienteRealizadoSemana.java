/*
 * Stores a Gson-parsed status response, with its nested DataStatusClienteRealizadoSemana object
 * and that object's ClienteRealizadoSemana list, in greenDAO tables. The static insert writes the
 * Data row first. It then stamps the returned row id on each child and on the status object, and
 * writes the status row last, reporting progress to an AsyncTaskRunner. It returns a
 * TreatmentObtarix whose isReturn is true when an exception was caught. The session and DAO are
 * static, so every instance and the static insert share one session, and the relation getters load
 * lazily through it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonClienteRealizadoSemana {
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Foreign key of the Data row; the static insert fills it from the row id returned by
     * insertOrReplace, so the status row points at the Data row written just before it.
     */
    @Expose
    private Long dataStatusClienteRealizadoSemanaId;

    /**
     * Filled by Gson from the "Data" key; the static insert reads this field directly, while the
     * getter below may replace it with a row loaded by dataStatusClienteRealizadoSemanaId.
     */
    @SerializedName("Data")
    public DataStatusClienteRealizadoSemana dataStatusClienteRealizadoSemana;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    /**
     * Static and transient, so Gson skips both fields by default; the session is read once at
     * class initialisation, so ObtarixApplication must already hold it when this class is first
     * used.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient StatusJsonClienteRealizadoSemanaDao myDao = daoSession.getStatusJsonClienteRealizadoSemanaDao();

    public StatusJsonClienteRealizadoSemana() {
    }

    public StatusJsonClienteRealizadoSemana(Long id) {
        this.id = id;
    }

    public StatusJsonClienteRealizadoSemana(Long id, String mensagem, Boolean sucesso, Long dataStatusClienteRealizadoSemanaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusClienteRealizadoSemanaId = dataStatusClienteRealizadoSemanaId;
    }

    public void __setDaoSession(DaoSession daoSession) {
        // Because the fields are static, calling this on any instance re-points every instance and
        // the static insert; passing null detaches them all.
        StatusJsonClienteRealizadoSemana.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonClienteRealizadoSemanaDao() : null;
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

    public Long getDataStatusClienteRealizadoSemanaId() {
        return dataStatusClienteRealizadoSemanaId;
    }

    public void setDataStatusClienteRealizadoSemanaId(Long dataStatusClienteRealizadoSemanaId) {
        this.dataStatusClienteRealizadoSemanaId = dataStatusClienteRealizadoSemanaId;
    }

    /** To-one relationship, resolved on first access. */
    private transient Long dataStatusClienteRealizadoSemana__resolvedKey;

    public DataStatusClienteRealizadoSemana getDataStatusClienteRealizadoSemana() {
        Long __key = this.dataStatusClienteRealizadoSemanaId;
        // Reloads when no key has been resolved yet or the foreign key changed since; on a freshly
        // deserialized object the resolved key is null, so the first call replaces the Gson-filled
        // Data object with what load returns for the current id.
        if (dataStatusClienteRealizadoSemana__resolvedKey == null || !dataStatusClienteRealizadoSemana__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusClienteRealizadoSemanaDao targetDao = daoSession.getDataStatusClienteRealizadoSemanaDao();
            DataStatusClienteRealizadoSemana dataStatusClienteRealizadoSemanaNew = targetDao.load(__key);
            // The load runs outside the lock; only the two assignments are locked so the cached
            // object and its key change together.
            synchronized (this) {
                dataStatusClienteRealizadoSemana = dataStatusClienteRealizadoSemanaNew;
                dataStatusClienteRealizadoSemana__resolvedKey = __key;
            }
        }
        return dataStatusClienteRealizadoSemana;
    }

    public void setDataStatusClienteRealizadoSemana(DataStatusClienteRealizadoSemana dataStatusClienteRealizadoSemana) {
        synchronized (this) {
            this.dataStatusClienteRealizadoSemana = dataStatusClienteRealizadoSemana;
            // Setting the object also sets the foreign key and marks it resolved, so the next get
            // returns this object without a query; null clears both.
            dataStatusClienteRealizadoSemanaId = dataStatusClienteRealizadoSemana == null ? null : dataStatusClienteRealizadoSemana.getId();
            dataStatusClienteRealizadoSemana__resolvedKey = dataStatusClienteRealizadoSemanaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes
     * to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Queries only while the list is null, so a list Gson filled from ErrosValidacao is
        // returned as is; the query is keyed by this entity's id.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonClienteRealizadoSemana_StatusJsonErrosList(id);
            synchronized (this) {
                // Second null check inside the lock keeps a list another thread stored between the
                // query and this point.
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Guards each DAO-backed call; myDao is null after __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns a result instead of throwing: on success mensagem is empty and isReturn false, and
     * any exception becomes isEmptyMsg's text with isReturn true. A null argument writes nothing
     * and still reports success. The method opens no transaction of its own.
     */
    public static TreatmentObtarix insert(final AsyncTaskRunner asyncTaskRunner, final StatusJsonClienteRealizadoSemana statusJsonClienteRealizadoSemana) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);

            if (statusJsonClienteRealizadoSemana != null) {

                if (statusJsonClienteRealizadoSemana.dataStatusClienteRealizadoSemana != null) {

                    // insertOrReplace returns the Data row id, used as foreign key for the status
                    // object and every child below.
                    long data = daoSession.getDataStatusClienteRealizadoSemanaDao().insertOrReplace(statusJsonClienteRealizadoSemana.dataStatusClienteRealizadoSemana);
                    statusJsonClienteRealizadoSemana.setDataStatusClienteRealizadoSemanaId(data);

                    if (statusJsonClienteRealizadoSemana.dataStatusClienteRealizadoSemana.clienteRealizadoSemanaList != null) {

                        int size = statusJsonClienteRealizadoSemana.dataStatusClienteRealizadoSemana.clienteRealizadoSemanaList.size();

                        for (int i = 0; i < size; i++) {
                            ClienteRealizadoSemana clienteRealizadoSemana = statusJsonClienteRealizadoSemana.dataStatusClienteRealizadoSemana.clienteRealizadoSemanaList.get(i);
                            clienteRealizadoSemana.setDataStatusClienteRealizadoSemanaId(data);
                            // Reported before each child's write as i/size*100 truncated; for 4
                            // children it runs 0, 25, 50, 75 and never reaches 100.
                            asyncTaskRunner.onProgressUpdate((int) ((float) i / (float) size * 100f));

                            daoSession.getClienteRealizadoSemanaDao().insertOrReplace(clienteRealizadoSemana);
                        }
                    }
                }

                // Written last so the row carries the Data id set above; when Data is null its
                // foreign key is left as it was.
                daoSession.getStatusJsonClienteRealizadoSemanaDao().insertOrReplace(statusJsonClienteRealizadoSemana);

                // Progress goes back to 0 once the rows are written.
                asyncTaskRunner.onProgressUpdate(0);
            }

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }
}
