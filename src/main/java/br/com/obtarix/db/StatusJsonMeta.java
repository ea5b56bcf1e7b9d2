/*
 * Holds one response envelope that Gson fills from Data, Mensagem, Sucesso and ErrosValidacao, and
 * stores it through greenDAO with the instance method insert. insert writes the Data record, puts
 * its row id in statusMetaId and in each Meta of its list, stores each Meta, and stores the
 * envelope last. Each instance carries its own daoSession and myDao from ObtarixApplication, so
 * __setDaoSession affects only that instance. Relations load lazily through the session, and the
 * attached-only calls throw DaoException once it is cleared.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonMeta {

    /**
     * A list set here by Gson is returned by getStatusJsonErrosList without a query. insert does
     * not persist it.
     */
    @SerializedName(value = "ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    private Long id;
    @SerializedName(value = "Mensagem")
    private String mensagem;
    @SerializedName(value = "Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key to the Data record, written by insert from the returned row id.
     */
    private Long statusMetaId;

    /**
     * Parsed from Data. insert uses it as parsed, while getDataStatusMeta replaces it with the
     * stored row on the first call.
     */
    @SerializedName(value = "Data")
    private DataStatusMeta dataStatusMeta;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    ;

    /**
     * Used for active entity operations.
     */
    private transient StatusJsonMetaDao myDao = daoSession.getStatusJsonMetaDao();
    ;

    /**
     * Key the cached Data object matches. It is null until resolved, which makes the first get
     * load.
     */
    private transient Long dataStatusMeta__resolvedKey;

    public StatusJsonMeta() {
    }

    public StatusJsonMeta(Long id) {
        this.id = id;
    }

    public StatusJsonMeta(Long id, String mensagem, Boolean sucesso, Long statusMetaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusMetaId = statusMetaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Rebinds only this instance. Null detaches it, so the attached-only calls throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonMetaDao() : null;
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

    public Long getStatusMetaId() {
        return statusMetaId;
    }

    public void setStatusMetaId(Long statusMetaId) {
        this.statusMetaId = statusMetaId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusMeta getDataStatusMeta() {
        Long __key = this.statusMetaId;
        // Loads when unresolved or when statusMetaId changed; with resolved key 4 and statusMetaId
        // 6, it loads row 6. Parsed objects start unresolved, so their Data is replaced by the
        // stored row.
        if (dataStatusMeta__resolvedKey == null || !dataStatusMeta__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMetaDao targetDao = daoSession.getDataStatusMetaDao();
            DataStatusMeta dataStatusMetaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusMeta = dataStatusMetaNew;
                dataStatusMeta__resolvedKey = __key;
            }
        }
        return dataStatusMeta;
    }

    public void setDataStatusMeta(DataStatusMeta dataStatusMeta) {
        synchronized (this) {
            this.dataStatusMeta = dataStatusMeta;
            // Sets the foreign key from the target and marks it resolved, so no load follows. Null
            // clears both.
            statusMetaId = dataStatusMeta == null ? null : dataStatusMeta.getId();
            dataStatusMeta__resolvedKey = statusMetaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Queries by this envelope's id only while the list is null.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonMeta_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so a concurrently set list is not replaced.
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
        // The next getStatusJsonErrosList call queries again, also discarding a parsed list.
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
     * Returns isReturn false with an empty message on success, or isReturn true with isEmptyMsg(e)
     * when a write throws.
     */
    public TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            asyncTaskRunner.onProgressUpdate(0);

            if (dataStatusMeta != null) {
                // Stored first because its row id is needed as the foreign key on the envelope and
                // on each Meta.
                long dataStatusMetaId = daoSession.getDataStatusMetaDao().insertOrReplace(dataStatusMeta);

                setStatusMetaId(dataStatusMetaId);

                if (dataStatusMeta.metaList != null) {
                    int size = dataStatusMeta.metaList.size();

                    for (int i = 0; i < size; i++) {

                        Meta meta = dataStatusMeta.metaList.get(i);

                        // Links this Meta to the Data row before it is written.
                        meta.setDataMetaId(dataStatusMetaId);
                        daoSession.getMetaDao().insertOrReplace(meta);

                        // Reported after Meta i is stored as i/size percent; with 10 items it
                        // reports 0, 10 and so on up to 90.
                        asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) size) * 100));

                    }
                }
            }

            // Stored after statusMetaId is set. It also runs when Data is null, keeping the
            // existing key.
            daoSession.getStatusJsonMetaDao().insertOrReplace(this);

            // Progress resets to 0 after the last write.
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
