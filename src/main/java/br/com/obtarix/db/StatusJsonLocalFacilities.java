/*
 * Holds a JSON status response whose "Data" part lists LocalFacilities items, and writes that tree
 * to the greenDAO database. Each instance takes the application's DaoSession and its own DAO when
 * constructed, and the lazy getters and delete, update and refresh use them. insert stores the
 * data object, stamps its row id on this entity and on each facility item, then stores this entity
 * last. It reports progress to the task runner and returns the outcome in a TreatmentObtarix.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonLocalFacilities {

    /**
     * ObtarixApplication.getDaoSession() must already return a session when an instance is created,
     * since the next line calls into it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonLocalFacilitiesDao myDao = daoSession.getStatusJsonLocalFacilitiesDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @SerializedName("Data")
    public DataStatusLocalFacilities dataStatusLocalFacilities;
    /**
     * Foreign key to the DataStatusLocalFacilities row; insert overwrites it with the row id of
     * the stored data object.
     */
    private Long statusLocalFacilitiesId;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonLocalFacilities() {
    }

    public StatusJsonLocalFacilities(Long id) {
        this.id = id;
    }

    public StatusJsonLocalFacilities(Long id, String mensagem, Boolean sucesso,
                                     Long statusLocalFacilitiesId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusLocalFacilitiesId = statusLocalFacilitiesId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null leaves myDao null, so later delete, update, refresh and lazy-getter calls
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonLocalFacilitiesDao() : null;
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

    public Long getStatusLocalFacilitiesId() {
        return this.statusLocalFacilitiesId;
    }

    public void setStatusLocalFacilitiesId(Long statusLocalFacilitiesId) {
        this.statusLocalFacilitiesId = statusLocalFacilitiesId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusLocalFacilities getDataStatusLocalFacilities() {
        Long __key = this.statusLocalFacilitiesId;
        // Reloads when no key is cached or the foreign key has changed since the last load. A
        // Gson-filled object is replaced on the first call by the DAO's result, and a null key
        // causes a load on every call.
        if (dataStatusLocalFacilities__resolvedKey == null
                || !dataStatusLocalFacilities__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusLocalFacilitiesDao targetDao = daoSession.getDataStatusLocalFacilitiesDao();
            DataStatusLocalFacilities dataStatusLocalFacilitiesNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusLocalFacilities = dataStatusLocalFacilitiesNew;
                dataStatusLocalFacilities__resolvedKey = __key;
            }
        }
        return dataStatusLocalFacilities;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setDataStatusLocalFacilities(DataStatusLocalFacilities dataStatusLocalFacilities) {
        synchronized (this) {
            this.dataStatusLocalFacilities = dataStatusLocalFacilities;
            statusLocalFacilitiesId = dataStatusLocalFacilities == null ? null
                    : dataStatusLocalFacilities.getId();
            // Matching the resolved key to the new foreign key lets the next getter call return
            // this object without touching the database.
            dataStatusLocalFacilities__resolvedKey = statusLocalFacilitiesId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list Gson filled from "ErrosValidacao" is kept. The query by this entity's id runs
        // only while the list is null, for example after resetStatusJsonErrosList.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonLocalFacilities_StatusJsonErrosList(id);
            synchronized (this) {
                // The query runs outside the lock, so concurrent callers may both query; this
                // check keeps the first stored result.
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

    /**
     * Foreign key value that the cached dataStatusLocalFacilities belongs to; null until set or
     * loaded.
     */
    private transient Long dataStatusLocalFacilities__resolvedKey;

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public TreatmentObtarix insert(AsyncTaskRunner taskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            taskRunner.onProgressUpdate(0);
            // Without a data object, no child rows are written, the foreign key stays unchanged,
            // and this entity is still stored below.
            if (dataStatusLocalFacilities != null) {

                long data = daoSession.getDataStatusLocalFacilitiesDao().insertOrReplace(dataStatusLocalFacilities);
                // The plain setter leaves the resolved key as is, so the getter reloads from the
                // DAO unless the cached key already equals the new id.
                setStatusLocalFacilitiesId(data);

                if (dataStatusLocalFacilities.localFacilitiesList != null) {

                    int size = dataStatusLocalFacilities.localFacilitiesList.size();

                    for (int i = 0; i < size; i++) {
                        LocalFacilities localFacilities = dataStatusLocalFacilities.localFacilitiesList.get(i);
                        localFacilities.setDataLocalFacilitiesId(data);
                        daoSession.getLocalFacilitiesDao().insertOrReplace(localFacilities);

                        // Reported after each item is stored as i/size*100, truncated. With 3
                        // items it reports 0, 33 and 66. An empty list skips the loop, so size is
                        // never zero here.
                        taskRunner.onProgressUpdate((int) (((float) i / (float) size) * 100));
                    }

                }

            }
            // Stored last so the row carries the foreign key set above.
            daoSession.getStatusJsonLocalFacilitiesDao().insertOrReplace(this);
            taskRunner.onProgressUpdate(0);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            // Any exception, such as one from a null taskRunner, lands here. isReturn true with
            // the isEmptyMsg text marks failure, and rows written before it are left in place.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
