/*
 * Holds a JSON status reply whose Data payload groups frequent-question subjects, each with its
 * own questions, and persists it through greenDAO. Gson fills the message, success flag, error
 * list and payload. The session and DAO used for database access are static, taken from the
 * application when the class loads, and shared by every instance. Lazy getters load the payload by
 * foreign key and the errors by this row's id when the fields are empty or stale. The static
 * insert saves the payload, then each subject followed by its questions, then the status row,
 * reporting progress per subject and returning success or failure in a TreatmentObtarix.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonDuvidaFrequente {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Data")
    public DataStatusDuvidaFrequente dataStatusDuvidaFrequente;

    @Expose
    private Long dataStatusDuvidaFrequenteId;

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonDuvidaFrequenteDao myDao = daoSession.getStatusJsonDuvidaFrequenteDao();

    /**
     * Foreign key the cached payload belongs to; null until the first resolve or set, which forces
     * the first getter call to query.
     */
    private transient Long dataStatusDuvidaFrequente__resolvedKey;

    public StatusJsonDuvidaFrequente(Long id, String mensagem, Boolean sucesso, Long dataStatusDuvidaFrequenteId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusDuvidaFrequenteId = dataStatusDuvidaFrequenteId;
    }

    public StatusJsonDuvidaFrequente(Long id) {
        this.id = id;
    }

    public StatusJsonDuvidaFrequente() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Static assignment: attaching or detaching any instance affects all of them, and null
        // here makes every later delete, update, refresh or lazy load throw.
        StatusJsonDuvidaFrequente.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonDuvidaFrequenteDao() : null;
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

    public Long getDataStatusDuvidaFrequenteId() {
        return this.dataStatusDuvidaFrequenteId;
    }

    public void setDataStatusDuvidaFrequenteId(Long dataStatusDuvidaFrequenteId) {
        this.dataStatusDuvidaFrequenteId = dataStatusDuvidaFrequenteId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusDuvidaFrequente getDataStatusDuvidaFrequente() {
        Long __key = this.dataStatusDuvidaFrequenteId;
        // Compares the resolved key with the current foreign key; if the id was changed from 3 to
        // 8 through its setter, the cached payload for 3 is dropped and row 8 is loaded.
        if (dataStatusDuvidaFrequente__resolvedKey == null || !dataStatusDuvidaFrequente__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusDuvidaFrequenteDao targetDao = daoSession.getDataStatusDuvidaFrequenteDao();
            DataStatusDuvidaFrequente dataStatusDuvidaFrequenteNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusDuvidaFrequente = dataStatusDuvidaFrequenteNew;
                dataStatusDuvidaFrequente__resolvedKey = __key;
            }
        }
        return dataStatusDuvidaFrequente;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusDuvidaFrequente(DataStatusDuvidaFrequente dataStatusDuvidaFrequente) {
        synchronized (this) {
            this.dataStatusDuvidaFrequente = dataStatusDuvidaFrequente;
            // Keeps the object, the foreign key and the resolved key in step, so a following get
            // returns this object without touching the database.
            dataStatusDuvidaFrequenteId = dataStatusDuvidaFrequente == null ? null : dataStatusDuvidaFrequente.getId();
            dataStatusDuvidaFrequente__resolvedKey = dataStatusDuvidaFrequenteId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Only a null field is queried; a list deserialized from ErrosValidacao or set earlier is
        // returned untouched until resetStatusJsonErrosList clears it.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonDuvidaFrequente_StatusJsonErrosList(id);
            synchronized (this) {
                // Second check under the lock keeps whichever list was stored first if two threads
                // queried at once.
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

    /** Throws an exception if this entity is not attach to a (result) session. */
    private void __throwIfDetached() {
        // Depends on the static DAO, so the same check passes or fails for all instances at once.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Writes a three-level tree (payload, subjects, questions), each child carrying the row id its
     * parent got from insertOrReplace, and writes the status row last. Any exception, including a
     * null runner or a null list element, ends the walk and is returned as a failure result.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonDuvidaFrequente value) {

        TreatmentObtarix result = new TreatmentObtarix();
        try {
            int progress = 0;

            asyncTaskRunner.onProgressUpdate(progress);

            if (value != null) {

                if (value.dataStatusDuvidaFrequente != null) {

                    // The returned row id links the status row and every subject to this payload,
                    // so it must be written before them.
                    long idData = daoSession.getDataStatusDuvidaFrequenteDao().insertOrReplace(value.dataStatusDuvidaFrequente);
                    value.setDataStatusDuvidaFrequenteId(idData);

                    if (value.dataStatusDuvidaFrequente.assuntoDuvidasFrequentesList != null) {

                        int countListAssuntoDuvidasFrequentes = value.dataStatusDuvidaFrequente.assuntoDuvidasFrequentesList.size();
                        for (int i = 0; i < countListAssuntoDuvidasFrequentes; i++) {

                            AssuntoDuvidasFrequentes assuntoDuvidasFrequentes = value.dataStatusDuvidaFrequente.assuntoDuvidasFrequentesList.get(i);
                            // Each subject is stamped with the payload id before it is saved, so
                            // its stored row points at the payload.
                            assuntoDuvidasFrequentes.setDataStatusDuvidaFrequenteId(idData);

                            // Progress counts subjects only, not their questions; with 3 subjects
                            // the updates are 0, 33 and 66, truncated by the int cast.
                            progress = (int) ((i / (float) countListAssuntoDuvidasFrequentes) * 100);
                            asyncTaskRunner.onProgressUpdate(progress);

                            // The subject's row id is taken here because each of its questions
                            // needs it as a foreign key.
                            long idAssunto = daoSession.getAssuntoDuvidasFrequentesDao().insertOrReplace(assuntoDuvidasFrequentes);

                            if (assuntoDuvidasFrequentes.duvidaFrequenteList != null) {

                                int countListDuvidaFrequente = assuntoDuvidasFrequentes.duvidaFrequenteList.size();
                                for (int dF = 0; dF < countListDuvidaFrequente; dF++) {

                                    DuvidaFrequente duvidaFrequente = assuntoDuvidasFrequentes.duvidaFrequenteList.get(dF);
                                    // Links the question to the subject saved just above, not to
                                    // the payload.
                                    duvidaFrequente.setAssuntoDuvidasFrequentesId(idAssunto);

                                    daoSession.getDuvidaFrequenteDao().insertOrReplace(duvidaFrequente);
                                }
                            }
                        }
                    }
                }

                // Stored after the payload so its foreign key column already holds idData.
                daoSession.getStatusJsonDuvidaFrequenteDao().insertOrReplace(value);

                progress = 0;
                asyncTaskRunner.onProgressUpdate(progress);
            }

            // An empty message with isReturn false is the success result; the catch sets isReturn
            // true and fills the message from the exception.
            result.setMensagem("");
            result.setIsReturn(false);

        } catch (Exception e) {
            result.setMensagem(result.isEmptyMsg(e));
            result.setIsReturn(true);
        }

        return result;
    }

}
