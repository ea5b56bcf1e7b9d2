/*
 * Holds a response made of a message, a success flag, a Data object with a list of
 * FilialSubordinado rows, and validation errors, and persists it with greenDAO. insert writes the
 * Data row and stores its id in statusJsonFilialSubordinadosId and on each FilialSubordinado. It
 * then writes those items and this row, reports progress to the runner, and returns the outcome as
 * a TreatmentObtarix. The Data getter loads by statusJsonFilialSubordinadosId, and the error list
 * loads by this row's id; both load on first use and need an attached session.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonFilialSubordinado {

    /**
     * Transient, so Gson skips both fields, but their initializers run on every construction and
     * attach the instance to the application session. daoSession must be declared before myDao,
     * whose initializer reads it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonFilialSubordinadoDao myDao = daoSession.getStatusJsonFilialSubordinadoDao();

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusJsonFilialSubordinado dataStatusJsonFilialSubordinado;

    /**
     * Holds the id of the Data row: insert sets it to the id returned for Data, and
     * getDataStatusJsonFilialSubordinado loads by it.
     */
    private Long statusJsonFilialSubordinadosId;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonFilialSubordinado() {
    }

    public StatusJsonFilialSubordinado(Long id) {
        this.id = id;
    }

    /**
     * Sets only the scalar columns; the Data object and the error list are fetched later by their
     * getters.
     */
    public StatusJsonFilialSubordinado(Long id, String mensagem, Boolean sucesso,
                                       Long statusJsonFilialSubordinadosId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonFilialSubordinadosId = statusJsonFilialSubordinadosId;
    }

    /**
     * Passing null makes myDao null, so every method that calls __throwIfDetached throws
     * DaoException afterwards.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonFilialSubordinadoDao() : null;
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

    public Long getStatusJsonFilialSubordinadosId() {
        return this.statusJsonFilialSubordinadosId;
    }

    public void setStatusJsonFilialSubordinadosId(Long statusJsonFilialSubordinadosId) {
        this.statusJsonFilialSubordinadosId = statusJsonFilialSubordinadosId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusJsonFilialSubordinado getDataStatusJsonFilialSubordinado() {
        Long __key = this.statusJsonFilialSubordinadosId;
        // The cache is reused only while resolvedKey equals the current key. After the key
        // changes, or while resolvedKey is null, as after Gson parsing, the row is reloaded and
        // any parsed object is replaced.
        if (dataStatusJsonFilialSubordinado__resolvedKey == null || !dataStatusJsonFilialSubordinado__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonFilialSubordinadoDao targetDao = daoSession.getDataStatusJsonFilialSubordinadoDao();
            // Loaded outside the lock; racing callers may both load, and the last assignment wins.
            DataStatusJsonFilialSubordinado dataStatusJsonFilialSubordinadoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonFilialSubordinado = dataStatusJsonFilialSubordinadoNew;
                dataStatusJsonFilialSubordinado__resolvedKey = __key;
            }
        }
        return dataStatusJsonFilialSubordinado;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusJsonFilialSubordinado(DataStatusJsonFilialSubordinado dataStatusJsonFilialSubordinado) {
        synchronized (this) {
            this.dataStatusJsonFilialSubordinado = dataStatusJsonFilialSubordinado;
            // Keeps the key and resolvedKey equal to the given object's id so the getter will not
            // reload it; null clears both.
            statusJsonFilialSubordinadosId = dataStatusJsonFilialSubordinado == null ? null : dataStatusJsonFilialSubordinado.getId();
            dataStatusJsonFilialSubordinado__resolvedKey = statusJsonFilialSubordinadosId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonFilialSubordinado_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked inside the lock so the first list stored is the one kept.
                if(statusJsonErrosList == null) {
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

    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Key the cached Data object belongs to; transient, so Gson ignores it.
     */
    transient private Long dataStatusJsonFilialSubordinado__resolvedKey;

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public TreatmentObtarix insert(AsyncTaskRunner<?, ?> asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            if (dataStatusJsonFilialSubordinado != null) {
                // Written first because its returned id is the foreign key for every item and for
                // this row.
                long filialDataId = daoSession
                        .getDataStatusJsonFilialSubordinadoDao()
                        .insertOrReplace(dataStatusJsonFilialSubordinado);
                setStatusJsonFilialSubordinadosId(filialDataId);
                if (dataStatusJsonFilialSubordinado.filialSubordinadoList != null) {
                    int listSize = dataStatusJsonFilialSubordinado.filialSubordinadoList.size();
                    for (int x = 0; x < listSize; x++) {
                        FilialSubordinado filialSubordinado = dataStatusJsonFilialSubordinado.filialSubordinadoList.get(x);
                        filialSubordinado.setDataStatusJsonFilialSubordinadosId(filialDataId);
                        daoSession
                                .getFilialSubordinadoDao()
                                .insertOrReplace(filialSubordinado);
                        // Reported after each write as x / listSize * 100, truncated: with 4 items
                        // the values are 0, 25, 50, 75.
                        asyncTaskRunner.onProgressUpdate((int) (((float) x / listSize) * 100));
                    }
                }
            }
            // Runs even when Data is null, storing this row with whatever key it already holds.
            daoSession
                    .getStatusJsonFilialSubordinadoDao()
                    .insertOrReplace(this);
            asyncTaskRunner.onProgressUpdate(0);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception exception) {
            // Any exception ends the writes at that point; rows already written stay, and isReturn
            // true reports the failure.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(exception));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
