/*
 * Stores a status response parsed from JSON, with its data record and its Canal list, through the
 * application's greenDAO session. Gson fills the annotated fields. The static insert then writes
 * the data record, copies its row id onto the status and onto each Canal, writes each Canal and
 * writes the status last, reporting progress to the task runner. The other methods lazily load the
 * linked data record and error list and pass delete, update and refresh to the shared DAO.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonCanal {

    /** Used to resolve relations */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();
    @Expose
    private Long id;

    /**
     * Gson maps the JSON keys Mensagem, Sucesso and Data onto these fields, and it skips the
     * transient ones.
     */
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @Expose
    private Long dataStatusJsonCanalId;

    /**
     * Public so insert can read the record Gson filled in directly; calling getDataStatusJsonCanal
     * instead would replace it with whatever the database holds for dataStatusJsonCanalId, because
     * the resolved key starts out null.
     */
    @SerializedName("Data")
    public DataStatusJsonCanal dataStatusJsonCanal;
    /**
     * Id for which dataStatusJsonCanal was last loaded or set; while it differs from
     * dataStatusJsonCanalId the getter loads again.
     */
    private transient Long dataStatusJsonCanal__resolvedKey;

    /**
     * Has no SerializedName, so Gson matches it by its field name; null means it has not been
     * loaded from the database yet.
     */
    private List<StatusJsonErros> statusJsonErrosList;

    /** Used for active entity operations. */
    private transient static StatusJsonCanalDao myDao = daoSession.getStatusJsonCanalDao();

    public StatusJsonCanal() {
    }

    public StatusJsonCanal(Long id) {
        this.id = id;
    }

    public StatusJsonCanal(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonCanalId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonCanalId = dataStatusJsonCanalId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Writes the static fields, so attaching or detaching here affects every instance, and a
        // null session makes all of them report as detached.
        StatusJsonCanal.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonCanalDao() : null;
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

    public Long getDataStatusJsonCanalId() {
        return dataStatusJsonCanalId;
    }

    public void setDataStatusJsonCanalId(Long dataStatusJsonCanalId) {
        this.dataStatusJsonCanalId = dataStatusJsonCanalId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusJsonCanal getDataStatusJsonCanal() {
        Long __key = this.dataStatusJsonCanalId;
        // Loads again when no key has been resolved or the foreign key has changed since; a null
        // foreign key is stored as a null resolved key, so with no link set each call queries
        // again.
        if (dataStatusJsonCanal__resolvedKey == null || !dataStatusJsonCanal__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonCanalDao targetDao = daoSession.getDataStatusJsonCanalDao();
            DataStatusJsonCanal dataStatusJsonCanalNew = targetDao.load(__key);
            // The query runs outside the lock, and only the two assignments are synchronized, so
            // the cached record and its key always change together.
            synchronized (this) {
                dataStatusJsonCanal = dataStatusJsonCanalNew;
            	dataStatusJsonCanal__resolvedKey = __key;
            }
        }
        return dataStatusJsonCanal;
    }

    public void setDataStatusJsonCanal(DataStatusJsonCanal dataStatusJsonCanal) {
        synchronized (this) {
            this.dataStatusJsonCanal = dataStatusJsonCanal;
            // Sets both keys to the new record's id so the next get returns this object without a
            // load; a record without an id leaves both null, and the next get then queries again.
            dataStatusJsonCanalId = dataStatusJsonCanal == null ? null : dataStatusJsonCanal.getId();
            dataStatusJsonCanal__resolvedKey = dataStatusJsonCanalId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonCanal_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so that when two threads both queried, the first
                // stored list wins and later callers see that same list.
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is static, so this fails only after a null session was set, or if the application
        // gave none when the class loaded.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns a TreatmentObtarix whose isReturn is false on success and true on failure; any
     * exception, including one from a null runner or a null entry in canalList, is caught and
     * reported as a failure. Rows written before the exception are not undone here.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonCanal statusJsonCanal) {

        DataStatusJsonCanalDao dataStatusJsonCanalDao;
        CanalDao canalDao;
        StatusJsonCanalDao statusJsonCanalDao;

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            asyncTaskRunner.onProgressUpdate(0);

            // A null status writes nothing and still reports success.
            if (statusJsonCanal != null) {

                if ( (statusJsonCanal.dataStatusJsonCanal != null)) {
                    dataStatusJsonCanalDao = daoSession.getDataStatusJsonCanalDao();
                    // insertOrReplace returns the row id, which becomes the foreign key of the
                    // status and of each Canal, so it has to run before those rows are written.
                    long identifyDataStatusJsonCanal = dataStatusJsonCanalDao.insertOrReplace(statusJsonCanal.dataStatusJsonCanal);
                    statusJsonCanal.setDataStatusJsonCanalId(identifyDataStatusJsonCanal);

                    if (statusJsonCanal.dataStatusJsonCanal.canalList != null) {
                        int total = statusJsonCanal.dataStatusJsonCanal.canalList.size();
                        Canal canal;

                        for (int i = 0; i < total; i++) {
                            canal = statusJsonCanal.dataStatusJsonCanal.canalList.get(i);
                            canal.setDataStatusJsonCanalId(identifyDataStatusJsonCanal);
                            // Each stored Canal is saved as inactive, whatever value came from the
                            // JSON.
                            canal.setIsAtivo(false);

                            // Percent done before this item: with 4 items the updates are 0, 25,
                            // 50 and 75, so 100 is never sent.
                            asyncTaskRunner.onProgressUpdate((int)(((float)(i) / total) * 100));


                            canalDao = daoSession.getCanalDao();
                            canalDao.insertOrReplace(canal);

                        }
                    }
                }

                statusJsonCanalDao = daoSession.getStatusJsonCanalDao();
                // Written last so the row carries the foreign key set above; without a data record
                // the key keeps the value it already had.
                statusJsonCanalDao.insertOrReplace(statusJsonCanal);

                // Progress goes back to 0 once the status row is stored.
                asyncTaskRunner.onProgressUpdate(0);

            }

            treatmentObtarix.setMensagem("");

            // An empty message with isReturn false marks success.
            treatmentObtarix.setIsReturn(false);


        }catch (Exception e){
            // The message comes from isEmptyMsg applied to the exception, and isReturn true marks
            // the failure.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    public TreatmentObtarix insertOrUpdate() {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {




            treatmentObtarix.setMensagem("");

            treatmentObtarix.setIsReturn(false);


        }catch (Exception e){
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

}
