/*
 * Holds a status response whose JSON keys Mensagem, Sucesso, Data and ErrosValidacao map through
 * Gson onto fields, and stores it with greenDAO. The static insert writes the nested
 * DataStatusSegmento first and uses its row id as the foreign key for every Segmento in its list
 * and for this record. It then writes this record and reports progress to the task runner along
 * the way. The DAO session and myDao are static, so every instance shares them, and the lazy
 * relationship getters throw once myDao is null.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonSegmento {

    public StatusJsonSegmento() {
    }

    public StatusJsonSegmento(Long id) {
        this.id = id;
    }

    public StatusJsonSegmento(Long id, String mensagem, Boolean sucesso, Long dataStatusSegmentoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusSegmentoId = dataStatusSegmentoId;
    }

    /**
     * Returns a TreatmentObtarix with an empty message and isReturn false on success, or isReturn
     * true and the message isEmptyMsg builds from the exception when any step throws. A null
     * statusJsonSegmento writes nothing and still reports success.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner taskRunner, StatusJsonSegmento statusJsonSegmento) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // A null taskRunner fails here, inside the try, so the caller gets an error result
            // instead of an exception.
            taskRunner.onProgressUpdate(0);
            if (statusJsonSegmento != null) {
                if (statusJsonSegmento.dataStatusSegmento != null) {
                    // The parent goes first because insertOrReplace returns its row id, which each
                    // child and this record need as their foreign key.
                    long statusSegmentoId = daoSession.getDataStatusSegmentoDao().insertOrReplace(statusJsonSegmento.dataStatusSegmento);
                    statusJsonSegmento.setDataStatusSegmentoId(statusSegmentoId);
                    if (statusJsonSegmento.dataStatusSegmento.segmentoList != null) {
                        int progress;
                        int size = statusJsonSegmento.dataStatusSegmento.segmentoList.size();
                        for (int i = 0; i < size; i++) {
                            Segmento serviceStatus = statusJsonSegmento.dataStatusSegmento.segmentoList.get(i);
                            serviceStatus.setDataStatusSegmentoId(statusSegmentoId);
                            progress = (int) (((float) i / size) * 100);
                            taskRunner.onProgressUpdate(progress);
                            daoSession.getSegmentoDao().insertOrReplace(serviceStatus);
                        }
                    }
                }

                daoSession.getStatusJsonSegmentoDao().insertOrReplace(statusJsonSegmento);
                taskRunner.onProgressUpdate(0);
            }


            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient StatusJsonSegmentoDao myDao = daoSession.getStatusJsonSegmentoDao();
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;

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

    public Long getDataStatusSegmentoId() {
        return dataStatusSegmentoId;
    }

    public void setDataStatusSegmentoId(Long dataStatusSegmentoId) {
        this.dataStatusSegmentoId = dataStatusSegmentoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusSegmento getDataStatusSegmento() {
        // The resolved key starts null, so the first call always loads. This overwrites a
        // DataStatusSegmento that Gson filled from Data with whatever row the id finds. Later
        // calls reload only after setDataStatusSegmentoId changes the id.
        Long __key = this.dataStatusSegmentoId;
        if (dataStatusSegmento__resolvedKey == null || !dataStatusSegmento__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusSegmentoDao targetDao = daoSession.getDataStatusSegmentoDao();
            DataStatusSegmento dataStatusSegmentoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusSegmento = dataStatusSegmentoNew;
                dataStatusSegmento__resolvedKey = __key;
            }
        }
        return dataStatusSegmento;
    }

    public void setDataStatusSegmento(DataStatusSegmento dataStatusSegmento) {
        synchronized (this) {
            this.dataStatusSegmento = dataStatusSegmento;
            // Id, object and resolved key are set together so the getter will not reload. An
            // object without an id yet leaves the foreign key null.
            dataStatusSegmentoId = dataStatusSegmento == null ? null : dataStatusSegmento.getId();
            dataStatusSegmento__resolvedKey = dataStatusSegmentoId;
        }
    }

    @SerializedName("Data")
    public DataStatusSegmento dataStatusSegmento;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * To-many relationship, resolved on first access.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Null means not loaded. A list Gson filled from ErrosValidacao is returned as is and
        // never queried, and a loaded list is found by this record's id.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonSegmento_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so that a list another thread set during the query
                // is kept.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    @Expose
    private Long dataStatusSegmentoId;


    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // This assigns the static field, so it switches the session for every instance, and
        // passing null detaches them all.
        StatusJsonSegmento.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonSegmentoDao() : null;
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Key of the last loaded or set DataStatusSegmento. It stays null until the first resolve.
     */
    private transient Long dataStatusSegmento__resolvedKey;

}
