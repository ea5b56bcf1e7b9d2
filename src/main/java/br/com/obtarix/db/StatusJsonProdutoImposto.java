/*
 * Holds a JSON status response for product taxes as a greenDAO entity and stores the "Data"
 * payload, its product-tax rows and the status row itself. insert adds or replaces rows and
 * reports progress through the task runner. insertOrUpdate first empties all three tables when the
 * new payload has at least one product tax, then writes the same way without progress. Both
 * methods write Data first so that its returned row id can become the parent of the product rows
 * and the foreign key of this status row. Both return a TreatmentObtarix rather than throwing.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonProdutoImposto {

    private Long id;
    /**
     * Unlike the sibling status entities, message and success here map to capitalized JSON keys.
     */
    @SerializedName("Mensagem") private String mensagem;
    @SerializedName("Sucesso") private Boolean sucesso;
    /**
     * Despite its name, this column holds the id of the Data row; both the getter and the setter
     * of the Data relation use it.
     */
    private Long statusJsonProdutoImpostoId;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonProdutoImpostoDao myDao = daoSession.getStatusJsonProdutoImpostoDao();

    /**
     * Public and set by Gson from "Data"; insert and insertOrUpdate read it directly.
     */
    @SerializedName("Data") public DataStatusProdutoImposto dataStatusProdutoImposto;
    private transient Long dataStatusProdutoImposto__resolvedKey;

    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonProdutoImposto() {
    }

    public StatusJsonProdutoImposto(Long id) {
        this.id = id;
    }

    public StatusJsonProdutoImposto(Long id, String mensagem, Boolean sucesso, Long statusJsonProdutoImpostoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonProdutoImpostoId = statusJsonProdutoImpostoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonProdutoImpostoDao() : null;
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

    public Long getStatusJsonProdutoImpostoId() {
        return statusJsonProdutoImpostoId;
    }

    public void setStatusJsonProdutoImpostoId(Long statusJsonProdutoImpostoId) {
        this.statusJsonProdutoImpostoId = statusJsonProdutoImpostoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusProdutoImposto getDataStatusProdutoImposto() {
        // The lookup key is statusJsonProdutoImpostoId. A mismatch with the resolved key,
        // including a null resolved key right after deserialization, triggers a DAO load.
        Long __key = this.statusJsonProdutoImpostoId;
        if (dataStatusProdutoImposto__resolvedKey == null || !dataStatusProdutoImposto__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusProdutoImpostoDao targetDao = daoSession.getDataStatusProdutoImpostoDao();
            DataStatusProdutoImposto dataStatusProdutoImpostoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusProdutoImposto = dataStatusProdutoImpostoNew;
                dataStatusProdutoImposto__resolvedKey = __key;
            }
        }
        return dataStatusProdutoImposto;
    }

    public void setDataStatusProdutoImposto(DataStatusProdutoImposto dataStatusProdutoImposto) {
        synchronized (this) {
            this.dataStatusProdutoImposto = dataStatusProdutoImposto;
            // A null object clears the foreign key, and the resolved key follows it.
            statusJsonProdutoImpostoId = dataStatusProdutoImposto == null ? null : dataStatusProdutoImposto.getId();
            dataStatusProdutoImposto__resolvedKey = statusJsonProdutoImpostoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // The to-many query uses this entity's id.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonProdutoImposto_StatusJsonErrosList(id);
            synchronized (this) {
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

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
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
     * When Data is null, only this status row is written. Exceptions become isReturn true with the
     * isEmptyMsg text, and rows already written before the failure are left in place here.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<?, ?> asyncTaskRunner) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            long statusJsonProdutoImpostoId;

            // Progress is reset before any work, even if Data is null.
            asyncTaskRunner.onProgressUpdate(0);

            if (dataStatusProdutoImposto != null) {

                // insertOrReplace returns the row id, which becomes this entity's foreign key so
                // that the status row written at the end points to this Data row.
                statusJsonProdutoImpostoId = daoSession.getDataStatusProdutoImpostoDao().insertOrReplace(dataStatusProdutoImposto);

                // This setter does not update the resolved key, so a later getter call reloads
                // Data from the DAO instead of returning the in-memory object.
                setStatusJsonProdutoImpostoId(statusJsonProdutoImpostoId);

                long dataStatusProdutoImpostoId;

                // The same row id also serves as the parent id of every product-tax row.
                dataStatusProdutoImpostoId = statusJsonProdutoImpostoId;

                if (dataStatusProdutoImposto.produtoImpostoList != null) {

                    ProdutoImposto produtoImposto;

                    int size;
                    size = dataStatusProdutoImposto.produtoImpostoList.size();

                    for (int i = 0; i < size; i++) {
                        produtoImposto = dataStatusProdutoImposto.produtoImpostoList.get(i);
                        produtoImposto.setDataStatusProdutoImpostoId(dataStatusProdutoImpostoId);
                        // insertOrReplace lets a product tax with an existing key overwrite that
                        // row instead of failing.
                        daoSession.getProdutoImpostoDao().insertOrReplace(produtoImposto);

                        // Reported per product as i/size*100, truncated: 4 products give 0, 25,
                        // 50, 75.
                        asyncTaskRunner.onProgressUpdate((int) ((float) i / (float) size * 100.0f));
                    }

                }

            }

            // Written last so that the foreign key set above is stored. With a null Data object
            // the foreign key keeps whatever value it already had.
            daoSession.getStatusJsonProdutoImpostoDao().insertOrReplace(this);

            asyncTaskRunner.onProgressUpdate(0);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);

        } catch (Exception ex) {

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);

        }

        return treatmentObtarix;

    }

    /**
     * Replaces the stored product-tax data wholesale when the payload carries products. Otherwise
     * it adds or replaces rows like insert, without progress reporting. Failures are reported
     * through the returned TreatmentObtarix.
     */
    public TreatmentObtarix insertOrUpdate() {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            long statusJsonProdutoImpostoId;

            if (dataStatusProdutoImposto != null) {

                // Only a non-null, non-empty list triggers clearing. A null or empty list keeps
                // existing rows, so an empty response does not wipe stored taxes.
                if (dataStatusProdutoImposto.produtoImpostoList != null && !dataStatusProdutoImposto.produtoImpostoList.isEmpty()) {

                    // All three tables are cleared before any insert so that the new rows are not
                    // deleted too. If a later insert throws, the cleared tables are not restored
                    // by this method.
                    daoSession.getStatusJsonProdutoImpostoDao().deleteAll();
                    daoSession.getDataStatusProdutoImpostoDao().deleteAll();
                    daoSession.getProdutoImpostoDao().deleteAll();

                }

            }

            if (dataStatusProdutoImposto != null) {

                statusJsonProdutoImpostoId = daoSession.getDataStatusProdutoImpostoDao().insertOrReplace(dataStatusProdutoImposto);

                setStatusJsonProdutoImpostoId(statusJsonProdutoImpostoId);

                long dataStatusProdutoImpostoId;

                dataStatusProdutoImpostoId = statusJsonProdutoImpostoId;

                if (dataStatusProdutoImposto.produtoImpostoList != null) {

                    ProdutoImposto produtoImposto;

                    int size;
                    size = dataStatusProdutoImposto.produtoImpostoList.size();

                    for (int i = 0; i < size; i++) {
                        produtoImposto = dataStatusProdutoImposto.produtoImpostoList.get(i);
                        produtoImposto.setDataStatusProdutoImpostoId(dataStatusProdutoImpostoId);
                        daoSession.getProdutoImpostoDao().insertOrReplace(produtoImposto);
                    }

                }

            }

            // As in insert, the status row is written after its foreign key points to the new Data
            // row.
            daoSession.getStatusJsonProdutoImpostoDao().insertOrReplace(this);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);

        } catch (Exception ex) {

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);

        }

        return treatmentObtarix;

    }

}
