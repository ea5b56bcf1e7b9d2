/*
 * Holds one response envelope that Gson fills from the keys Data, Mensagem, Sucesso and
 * ErrosValidacao, and stores it through greenDAO. The static insert writes the nested tree parent
 * first. It writes the Data record, then each Logistica carrying the Data row id, then each
 * LogisticaItem carrying its Logistica row id, and last the envelope with the Data id. The DAO
 * session and DAO are static, taken from ObtarixApplication when the class loads and shared by
 * every instance, so __setDaoSession on one object rebinds or detaches all of them. The relation
 * getters load lazily through that shared session, and delete, update and refresh require it to be
 * attached.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonLogistica {

    /**
     * Filled by Gson from the Data key. insert reads this field directly, while
     * getDataStatusLogistica may replace it with the row stored under dataStatusLogisticaId.
     */
    @SerializedName(value = "Data")
    public DataStatusLogistica dataStatusLogistica;

    /**
     * Filled from ErrosValidacao. insert does not write these entries, and a non-null list here
     * stops getStatusJsonErrosList from querying.
     */
    @SerializedName(value = "ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    @Expose
    private Long id;
    @SerializedName(value = "Mensagem")
    private String mensagem;
    @SerializedName(value = "Sucesso")
    private Boolean sucesso;
    /**
     * Row id of the linked Data record. insert sets it from the insertOrReplace result before the
     * envelope row is written.
     */
    @Expose
    private Long dataStatusLogisticaId;
    /**
     * Used to resolve relations
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    ;

    /**
     * Used for active entity operations.
     */
    private static transient StatusJsonLogisticaDao myDao = daoSession.getStatusJsonLogisticaDao();
    ;

    /**
     * Key that the cached dataStatusLogistica was loaded or set for. It stays null until a get or
     * set resolves it, so an object freshly parsed by Gson reloads on its first get.
     */
    private transient Long dataStatusLogistica__resolvedKey;

    public StatusJsonLogistica() {
    }

    public StatusJsonLogistica(Long id) {
        this.id = id;
    }

    public StatusJsonLogistica(Long id, String mensagem, Boolean sucesso, Long dataStatusLogisticaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusLogisticaId = dataStatusLogisticaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the static field, so the new session applies to every instance, not just this
        // one. A null session makes myDao null, and every attached-only call on any instance then
        // throws.
        StatusJsonLogistica.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonLogisticaDao() : null;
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

    public Long getDataStatusLogisticaId() {
        return dataStatusLogisticaId;
    }

    public void setDataStatusLogisticaId(Long dataStatusLogisticaId) {
        this.dataStatusLogisticaId = dataStatusLogisticaId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusLogistica getDataStatusLogistica() {
        Long __key = this.dataStatusLogisticaId;
        // Reloads when nothing is resolved yet or the foreign key changed since; with resolved key
        // 5 and dataStatusLogisticaId 7, it loads row 7. Right after Gson fills the field the
        // resolved key is still null, so the first call replaces the parsed object with the stored
        // row.
        if (dataStatusLogistica__resolvedKey == null || !dataStatusLogistica__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusLogisticaDao targetDao = daoSession.getDataStatusLogisticaDao();
            DataStatusLogistica dataStatusLogisticaNew = targetDao.load(__key);
            // The load runs outside the lock, and only the paired assignment of object and key is
            // guarded, under the same monitor that setDataStatusLogistica uses.
            synchronized (this) {
                dataStatusLogistica = dataStatusLogisticaNew;
                dataStatusLogistica__resolvedKey = __key;
            }
        }
        return dataStatusLogistica;
    }

    public void setDataStatusLogistica(DataStatusLogistica dataStatusLogistica) {
        synchronized (this) {
            this.dataStatusLogistica = dataStatusLogistica;
            // Copies the target's id into the foreign key and marks it resolved, so the next get
            // returns this object without a load. A null target clears both.
            dataStatusLogisticaId = dataStatusLogistica == null ? null : dataStatusLogistica.getId();
            dataStatusLogistica__resolvedKey = dataStatusLogisticaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Only a null list triggers the query by this row's id, so a list set by Gson is returned
        // exactly as parsed.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonLogistica_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so a list set by another thread during the query
                // is kept rather than overwritten.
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
        // The next getStatusJsonErrosList call queries again. This also drops a list that came
        // from JSON.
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
        // Because myDao is static, clearing the shared session makes this throw for every instance
        // at once.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns a TreatmentObtarix with isReturn false and an empty message on success, or isReturn
     * true with isEmptyMsg(e) when any step throws. A null argument writes nothing and still
     * reports success.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonLogistica statusJsonLogistica) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            // Progress starts at 0 and is set back to 0 after the envelope is written.
            asyncTaskRunner.onProgressUpdate(0);

            if (statusJsonLogistica != null) {

                if (statusJsonLogistica.dataStatusLogistica != null) {

                    long dataStatusLogisticaId;

                    // The parent is written first because its returned row id becomes the foreign
                    // key on the envelope and on every Logistica below.
                    dataStatusLogisticaId = daoSession.getDataStatusLogisticaDao().insertOrReplace(statusJsonLogistica.dataStatusLogistica);

                    statusJsonLogistica.setDataStatusLogisticaId(dataStatusLogisticaId);

                    if (statusJsonLogistica.dataStatusLogistica.logisticaList != null) {

                        int size = statusJsonLogistica.dataStatusLogistica.logisticaList.size();

                        for (int i = 0; i < size; i++) {

                            Logistica logistica = statusJsonLogistica.dataStatusLogistica.logisticaList.get(i);

                            logistica.setDataStatusLogisticaId(dataStatusLogisticaId);

                            // The percent is taken before Logistica i is stored: with size 4 the
                            // calls report 0, 25, 50 and 75, never 100.
                            asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) size) * 100));

                            long logisticaId = daoSession.getLogisticaDao().insertOrReplace(logistica);

                            if (logistica.logisticaItemList != null) {

                                for (LogisticaItem logisticaItem : logistica.logisticaItemList) {

                                    // Each item gets the row id of the Logistica just written, so
                                    // items point to their own parent, not to the Data record.
                                    logisticaItem.setLogisticaId(logisticaId);

                                    daoSession.getLogisticaItemDao().insertOrReplace(logisticaItem);

                                }

                            }

                        }

                    }

                }

                // Runs after the Data block, so dataStatusLogisticaId already holds the new row
                // id. It also runs when Data is null, keeping whatever id the object already had.
                daoSession.getStatusJsonLogisticaDao().insertOrReplace(statusJsonLogistica);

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
