/*
 * Holds one response envelope that Gson fills from Data, Mensagem, Sucesso and ErrosValidacao, and
 * stores it through greenDAO with the instance method insert. insert first writes the Data record.
 * It copies that row id into statusJsonMaterialBandeiraId and into each MaterialBandeira of the
 * list, stores each MaterialBandeira, then stores the envelope. Every instance gets its own
 * daoSession and myDao from ObtarixApplication at construction, and __setDaoSession changes only
 * that instance. Lazy relation getters read through the session, and delete, update and refresh
 * throw DaoException when it is detached.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonMaterialBandeira {

    /**
     * When Gson sets this list, getStatusJsonErrosList returns it without querying. insert never
     * writes these entries.
     */
    @SerializedName(value = "ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    private Long id;
    @SerializedName(value = "Mensagem")
    private String mensagem;
    @SerializedName(value = "Sucesso")
    private Boolean sucesso;
    /**
     * Holds the row id of the linked Data record. It is the key that getDataStatusMaterialBandeira
     * loads by and that insert fills.
     */
    private Long statusJsonMaterialBandeiraId;

    /**
     * Filled by Gson from Data. insert works on this field as parsed, while the getter swaps in
     * the stored row on its first call.
     */
    @SerializedName(value = "Data")
    private DataStatusMaterialBandeira dataStatusMaterialBandeira;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    ;

    /**
     * Used for active entity operations.
     */
    private transient StatusJsonMaterialBandeiraDao myDao = daoSession.getStatusJsonMaterialBandeiraDao();
    ;

    /**
     * Key the cached Data object was resolved for. It is null on a new or parsed object, which
     * forces a load on the first get.
     */
    private transient Long dataStatusMaterialBandeira__resolvedKey;

    public StatusJsonMaterialBandeira() {
    }

    public StatusJsonMaterialBandeira(Long id) {
        this.id = id;
    }

    public StatusJsonMaterialBandeira(Long id, String mensagem, Boolean sucesso, Long statusJsonMaterialBandeiraId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonMaterialBandeiraId = statusJsonMaterialBandeiraId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Affects this instance only. A null session detaches it, so delete, update, refresh and
        // the relation getters throw until a session is set again.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonMaterialBandeiraDao() : null;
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

    public Long getStatusJsonMaterialBandeiraId() {
        return statusJsonMaterialBandeiraId;
    }

    public void setStatusJsonMaterialBandeiraId(Long statusJsonMaterialBandeiraId) {
        this.statusJsonMaterialBandeiraId = statusJsonMaterialBandeiraId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusMaterialBandeira getDataStatusMaterialBandeira() {
        Long __key = this.statusJsonMaterialBandeiraId;
        // Loads when no key is resolved or statusJsonMaterialBandeiraId no longer matches it; with
        // resolved key 2 and current key 9, it loads row 9 and caches key 9. A freshly parsed
        // object always reloads, discarding the parsed Data.
        if (dataStatusMaterialBandeira__resolvedKey == null || !dataStatusMaterialBandeira__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMaterialBandeiraDao targetDao = daoSession.getDataStatusMaterialBandeiraDao();
            DataStatusMaterialBandeira dataStatusMaterialBandeiraNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusMaterialBandeira = dataStatusMaterialBandeiraNew;
                dataStatusMaterialBandeira__resolvedKey = __key;
            }
        }
        return dataStatusMaterialBandeira;
    }

    public void setDataStatusMaterialBandeira(DataStatusMaterialBandeira dataStatusMaterialBandeira) {
        synchronized (this) {
            this.dataStatusMaterialBandeira = dataStatusMaterialBandeira;
            // Taking the id from the target keeps the foreign key consistent with the cached
            // object, and marking it resolved skips the next load.
            statusJsonMaterialBandeiraId = dataStatusMaterialBandeira == null ? null : dataStatusMaterialBandeira.getId();
            dataStatusMaterialBandeira__resolvedKey = statusJsonMaterialBandeiraId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Queries by this envelope's id only while the list is null, so parsed or already loaded
        // entries are returned unchanged.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonMaterialBandeira_StatusJsonErrosList(id);
            synchronized (this) {
                // The second null check under the lock keeps a list another thread stored during
                // the query.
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
        // Forces the next getStatusJsonErrosList call to query, discarding any list parsed from
        // JSON as well.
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
     * Reports the outcome in a TreatmentObtarix: isReturn false with an empty message when every
     * write succeeds, or isReturn true with isEmptyMsg(e) on the first exception.
     */
    public TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            asyncTaskRunner.onProgressUpdate(0);

            if (dataStatusMaterialBandeira != null) {
                // The Data record must be stored first because its returned row id is the foreign
                // key for both the envelope and the list items.
                long dataStatusMaterialBandeiraId = daoSession.getDataStatusMaterialBandeiraDao().insertOrReplace(dataStatusMaterialBandeira);

                setStatusJsonMaterialBandeiraId(dataStatusMaterialBandeiraId);

                if (dataStatusMaterialBandeira.materialBandeiraList != null) {
                    int size = dataStatusMaterialBandeira.materialBandeiraList.size();

                    for (int i = 0; i < size; i++) {

                        MaterialBandeira materialBandeira = dataStatusMaterialBandeira.materialBandeiraList.get(i);

                        // Stamps the parent row id before the write, so each stored
                        // MaterialBandeira references this Data record.
                        materialBandeira.setDataStatusMaterialBandeiraId(dataStatusMaterialBandeiraId);
                        daoSession.getMaterialBandeiraDao().insertOrReplace(materialBandeira);

                        // Progress is i/size percent after item i is stored; with 2 items it
                        // reports 0 then 50.
                        asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) size) * 100));

                    }
                }
            }

            // Written after the foreign key is set. It runs even without Data, keeping the key
            // already on the object.
            daoSession.getStatusJsonMaterialBandeiraDao().insertOrReplace(this);

            // Progress returns to 0 once everything is stored.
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
