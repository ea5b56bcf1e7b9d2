/*
 * Holds a server response made of a message, a success flag, a Data object with a list of
 * FacilitiesCronogramaFormulario items, and validation errors, and stores it through greenDAO.
 * Gson fills the annotated fields. Both insert paths write the Data row first, copy its generated
 * id into this row's foreign key and into each item, then write the items and finally this row.
 * The Data getter and the error-list getter read from the database on first use. Methods guarded
 * by __throwIfDetached need the session attached by the field initializers or by __setDaoSession.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonFacilitiesCronogramaFormulario {

    /**
     * Both DAO fields are transient, so Gson skips them. Gson builds the object with the
     * no-argument constructor, so these initializers still run and attach every new instance to
     * the application session. daoSession must stay declared before myDao, because myDao's
     * initializer reads it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonFacilitiesCronogramaFormularioDao myDao = daoSession.getStatusJsonFacilitiesCronogramaFormularioDao();

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusFacilitiesCronogramaFormulario dataStatusFacilitiesCronogramaFormulario;

    /**
     * Foreign key to the Data row; insert(AsyncTaskRunner) and insertAll put the id returned for
     * the Data row here before this row is written.
     */
    private Long dataStatusFacilitiesCronogramaFormularioId;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonFacilitiesCronogramaFormulario() {
    }

    public StatusJsonFacilitiesCronogramaFormulario(Long id) {
        this.id = id;
    }

    /**
     * Sets only the scalar columns; the Data object and the error list stay null until their
     * getters fetch them.
     */
    public StatusJsonFacilitiesCronogramaFormulario(Long id, String mensagem, Boolean sucesso, Long dataStatusFacilitiesCronogramaFormularioId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusFacilitiesCronogramaFormularioId = dataStatusFacilitiesCronogramaFormularioId;
    }

    /**
     * Passing null detaches the entity: myDao becomes null, and every method that calls
     * __throwIfDetached then throws DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonFacilitiesCronogramaFormularioDao() : null;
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

    public Long getDataStatusFacilitiesCronogramaFormularioId() {
        return this.dataStatusFacilitiesCronogramaFormularioId;
    }

    public void setDataStatusFacilitiesCronogramaFormularioId(Long dataStatusFacilitiesCronogramaFormularioId) {
        this.dataStatusFacilitiesCronogramaFormularioId = dataStatusFacilitiesCronogramaFormularioId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusFacilitiesCronogramaFormulario getDataStatusFacilitiesCronogramaFormulario() {
        // The cached object is reused only while resolvedKey equals the current foreign key. If
        // the key was changed (cached for 5, key now 7, so load(7) runs) or resolvedKey is still
        // null, as right after Gson parsing, the row is loaded again by key and replaces any
        // parsed object.
        Long __key = this.dataStatusFacilitiesCronogramaFormularioId;
        if (dataStatusFacilitiesCronogramaFormulario__resolvedKey == null || !dataStatusFacilitiesCronogramaFormulario__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusFacilitiesCronogramaFormularioDao targetDao = daoSession.getDataStatusFacilitiesCronogramaFormularioDao();
            // The load runs outside the lock, which only makes the object and its key change
            // together; two racing callers may both load, and the later write wins.
            DataStatusFacilitiesCronogramaFormulario dataStatusFacilitiesCronogramaFormularioNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusFacilitiesCronogramaFormulario = dataStatusFacilitiesCronogramaFormularioNew;
                dataStatusFacilitiesCronogramaFormulario__resolvedKey = __key;
            }
        }
        return dataStatusFacilitiesCronogramaFormulario;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusFacilitiesCronogramaFormulario(DataStatusFacilitiesCronogramaFormulario dataStatusFacilitiesCronogramaFormulario) {
        synchronized (this) {
            this.dataStatusFacilitiesCronogramaFormulario = dataStatusFacilitiesCronogramaFormulario;
            // Keeps the foreign key and resolvedKey in step with the given object so the getter
            // will not reload it; null clears both.
            this.dataStatusFacilitiesCronogramaFormularioId = dataStatusFacilitiesCronogramaFormulario == null ? null : dataStatusFacilitiesCronogramaFormulario.getId();
            dataStatusFacilitiesCronogramaFormulario__resolvedKey = dataStatusFacilitiesCronogramaFormularioId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // The null check is repeated inside the lock, so a list stored first by another thread is
        // kept and this query's result is dropped.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonFacilitiesCronogramaFormulario_StatusJsonErrosList(id);
            synchronized (this) {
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

    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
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
     * Key the cached Data object was loaded or set for; transient, so Gson neither writes nor
     * reads it.
     */
    transient private Long dataStatusFacilitiesCronogramaFormulario__resolvedKey;

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Empties all three tables completely, not only the rows linked to this object, and goes
     * through daoSession without the detached check.
     */
    public void deleteAll() {
        daoSession
                .getStatusJsonFacilitiesCronogramaFormularioDao()
                .deleteAll();
        daoSession
                .getDataStatusFacilitiesCronogramaFormularioDao()
                .deleteAll();
        daoSession
                .getFacilitiesCronogramaFormularioDao()
                .deleteAll();
    }

    public void insertAll() {
        // Uses plain insert rather than insertOrReplace and catches nothing, so any failure
        // propagates to the caller. The Data object and its item list must be non-null here.
        long dataId = daoSession
                .getDataStatusFacilitiesCronogramaFormularioDao()
                .insert(dataStatusFacilitiesCronogramaFormulario);
        setDataStatusFacilitiesCronogramaFormularioId(dataId);
        for (FacilitiesCronogramaFormulario facilitiesCronogramaFormulario : dataStatusFacilitiesCronogramaFormulario.facilitiesCronogramaFormularioList) {
            facilitiesCronogramaFormulario.setDataStatusFacilitiesCronogramaFormularioId(dataId);
            facilitiesCronogramaFormulario.insert();
        }
        // Written last so that its foreign key already holds dataId.
        this.insert();
    }

    /**
     * Stores Data, then its items, then this row, replacing any rows with the same keys. Any
     * exception is caught and returned in the TreatmentObtarix with isReturn true. Rows written
     * before the exception are not undone here.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<Object, Object> asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            if (dataStatusFacilitiesCronogramaFormulario != null) {
                // insertOrReplace returns the row id, which becomes the foreign key of this row
                // and of each item.
                long dataId = daoSession
                        .getDataStatusFacilitiesCronogramaFormularioDao()
                        .insertOrReplace(dataStatusFacilitiesCronogramaFormulario);
                setDataStatusFacilitiesCronogramaFormularioId(dataId);
                if (dataStatusFacilitiesCronogramaFormulario.facilitiesCronogramaFormularioList != null) {
                    int listSize = dataStatusFacilitiesCronogramaFormulario.facilitiesCronogramaFormularioList.size();
                    for (int x = 0; x < listSize; x++) {
                        FacilitiesCronogramaFormulario facilitiesCronogramaFormulario = dataStatusFacilitiesCronogramaFormulario.facilitiesCronogramaFormularioList.get(x);
                        facilitiesCronogramaFormulario.setDataStatusFacilitiesCronogramaFormularioId(dataId);
                        daoSession
                                .getFacilitiesCronogramaFormularioDao()
                                .insertOrReplace(facilitiesCronogramaFormulario);
                        // Reported after each item as x / listSize * 100, truncated: with 4 items
                        // the values are 0, 25, 50, 75.
                        asyncTaskRunner.onProgressUpdate((int) (((float) x / listSize) * 100));
                    }
                }
            }
            // Runs even when Data is null; the row is then stored with whatever foreign key it
            // already holds.
            daoSession
                    .getStatusJsonFacilitiesCronogramaFormularioDao()
                    .insertOrReplace(this);
            asyncTaskRunner.onProgressUpdate(0);
            treatmentObtarix.setMensagem("");
            // isReturn false with an empty message marks success; the catch sets isReturn true
            // instead.
            treatmentObtarix.setIsReturn(false);
        } catch (Exception exception) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(exception));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

}
