/*
 * Holds one response envelope that Gson fills from Data, Mensagem, Sucesso and ErrosValidacao, and
 * stores it through greenDAO with the instance method insert. insert writes the Data record and
 * stamps its row id on the envelope and on every Material in its list. It then writes each
 * Material and finally the envelope itself. Each instance takes its own daoSession and myDao from
 * ObtarixApplication when constructed, so __setDaoSession rebinds only that object. The relation
 * getters load lazily through that session, and update, delete and refresh require it to be
 * attached.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonMaterial {

    /**
     * A non-null list, such as one Gson parsed, is returned by getStatusJsonErrosList without a
     * query. insert does not write these entries.
     */
    @SerializedName(value = "ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    private Long id;
    @SerializedName(value = "Mensagem")
    private String mensagem;
    @SerializedName(value = "Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key to the Data record. insert sets it from the row id returned when that record is
     * written.
     */
    private Long statusMaterialId;

    /**
     * Filled by Gson. insert reads this field directly, whereas getDataStatusMaterial replaces it
     * with the stored row while its resolved key is unset.
     */
    @SerializedName(value = "Data")
    private DataStatusMaterial dataStatusMaterial;
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    ;

    /**
     * Used for active entity operations.
     */
    private transient StatusJsonMaterialDao myDao = daoSession.getStatusJsonMaterialDao();
    ;

    /**
     * Key the cached Data object belongs to. It is null until a get or set resolves it.
     */
    private transient Long dataStatusMaterial__resolvedKey;

    public StatusJsonMaterial() {
    }

    public StatusJsonMaterial(Long id) {
        this.id = id;
    }

    public StatusJsonMaterial(Long id, String mensagem, Boolean sucesso, Long statusMaterialId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusMaterialId = statusMaterialId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Rebinds only this instance. A null session leaves myDao null, so attached-only calls
        // throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonMaterialDao() : null;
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

    public Long getStatusMaterialId() {
        return statusMaterialId;
    }

    public void setStatusMaterialId(Long statusMaterialId) {
        this.statusMaterialId = statusMaterialId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusMaterial getDataStatusMaterial() {
        Long __key = this.statusMaterialId;
        // Loads when nothing is resolved yet or statusMaterialId moved since; with resolved key 3
        // and key 8, it loads row 8. An object just parsed from JSON has no resolved key, so its
        // parsed Data is replaced by the stored row.
        if (dataStatusMaterial__resolvedKey == null || !dataStatusMaterial__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMaterialDao targetDao = daoSession.getDataStatusMaterialDao();
            DataStatusMaterial dataStatusMaterialNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusMaterial = dataStatusMaterialNew;
                dataStatusMaterial__resolvedKey = __key;
            }
        }
        return dataStatusMaterial;
    }

    public void setDataStatusMaterial(DataStatusMaterial dataStatusMaterial) {
        synchronized (this) {
            this.dataStatusMaterial = dataStatusMaterial;
            // Keeps the foreign key and the resolved key equal, so the next get returns this
            // object without a load. A null argument clears both.
            statusMaterialId = dataStatusMaterial == null ? null : dataStatusMaterial.getId();
            dataStatusMaterial__resolvedKey = statusMaterialId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonMaterial_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock, so a list set concurrently during the query is not
                // overwritten.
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns isReturn false with an empty message on success, or isReturn true with the
     * isEmptyMsg(e) text if any write throws.
     */
    public TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            asyncTaskRunner.onProgressUpdate(0);

            if (dataStatusMaterial != null) {
                // Written first, so its row id can be stamped on the envelope and on each Material
                // before they are stored.
                long dataStatusUsuarioId = daoSession.getDataStatusMaterialDao().insertOrReplace(dataStatusMaterial);

                setStatusMaterialId(dataStatusUsuarioId);

                if (dataStatusMaterial.materialList != null) {
                    int size = dataStatusMaterial.materialList.size();

                    for (int i = 0; i < size; i++) {

                        Material material = dataStatusMaterial.materialList.get(i);

                        material.setDataMaterialId(dataStatusUsuarioId);
                        daoSession.getMaterialDao().insertOrReplace(material);

                        // Reported after Material i is stored, as i/size percent: with 5 items the
                        // calls report 0, 20, 40, 60 and 80, never 100.
                        asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) size) * 100));

                    }
                }
            }

            // Stored last, after statusMaterialId is set. It also runs when Data is null, keeping
            // the existing key.
            daoSession.getStatusJsonMaterialDao().insertOrReplace(this);

            // Progress is reset to 0 once the whole tree is written.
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
