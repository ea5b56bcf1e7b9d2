/*
 * Holds a status response (message, success flag, a Data payload and validation errors) that Gson
 * fills from JSON keys and greenDAO stores as a row. The Data payload is a to-one link through
 * dataStatusJsonObjetoProdutoId, and the errors are a to-many list queried by this row's id. DAO
 * access goes through static fields that are set when the class loads and replaced by
 * __setDaoSession, so every instance shares one session. The static insert saves the Data row
 * first, then its ObjetoProduto items, then this row. It reports progress to an AsyncTaskRunner
 * and turns any exception into a TreatmentObtarix result.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonObjetoProduto {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Public and set by Gson directly, so reading the field skips the lazy getter and leaves the
     * foreign key untouched; insert reads it this way.
     */
    @SerializedName("Data")
    public DataStatusJsonObjetoProduto dataStatusJsonObjetoProduto;

    /**
     * Foreign key to the Data row; Gson leaves it unset, and insert fills it from the row id of
     * the saved Data.
     */
    private Long dataStatusJsonObjetoProdutoId;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Foreign key value that the cached Data object was loaded for; null until the getter or
     * setter runs, and transient so Gson skips it.
     */
    private transient Long dataStatusJsonObjetoProduto__resolvedKey;


    public StatusJsonObjetoProduto() {
    }

    public StatusJsonObjetoProduto(Long id) {
        this.id = id;
    }

    public StatusJsonObjetoProduto(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonObjetoProdutoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonObjetoProdutoId = dataStatusJsonObjetoProdutoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns static fields, so the new session applies to all instances, not only this one; a
        // null session detaches them all.
        StatusJsonObjetoProduto.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonObjetoProdutoDao() : null;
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

    public Long getDataStatusJsonObjetoProdutoId() {
        return dataStatusJsonObjetoProdutoId;
    }

    public void setDataStatusJsonObjetoProdutoId(Long dataStatusJsonObjetoProdutoId) {
        this.dataStatusJsonObjetoProdutoId = dataStatusJsonObjetoProdutoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusJsonObjetoProduto getDataStatusJsonObjetoProduto() {
        // Reloads only when the key changed since the last resolution. For example, after
        // setDataStatusJsonObjetoProdutoId(7) the cached key is still the old one, so the next
        // call loads row 7. While the key is null the check fails on every call, and each call
        // asks the DAO again. After Gson fills the field, the first call replaces it with whatever
        // the DAO loads for the current key.
        Long __key = this.dataStatusJsonObjetoProdutoId;
        if (dataStatusJsonObjetoProduto__resolvedKey == null || !dataStatusJsonObjetoProduto__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonObjetoProdutoDao targetDao = daoSession.getDataStatusJsonObjetoProdutoDao();
            DataStatusJsonObjetoProduto dataStatusJsonObjetoProdutoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonObjetoProduto = dataStatusJsonObjetoProdutoNew;
            	dataStatusJsonObjetoProduto__resolvedKey = __key;
            }
        }
        return dataStatusJsonObjetoProduto;
    }

    public void setDataStatusJsonObjetoProduto(DataStatusJsonObjetoProduto dataStatusJsonObjetoProduto) {
        synchronized (this) {
            this.dataStatusJsonObjetoProduto = dataStatusJsonObjetoProduto;
            // Keeps the object, key and resolved key in step so the getter returns this object
            // without a query.
            dataStatusJsonObjetoProdutoId = dataStatusJsonObjetoProduto == null ? null : dataStatusJsonObjetoProduto.getId();
            dataStatusJsonObjetoProduto__resolvedKey = dataStatusJsonObjetoProdutoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Queries only when the list is null, so a list Gson filled from ErrosValidacao is
        // returned as is; the second null check under the lock keeps the first stored list if two
        // threads query at once.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonObjetoProduto_StatusJsonErrosList(id);
            synchronized (this) {
                if(statusJsonErrosList == null) {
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
     * Checks the static DAO, so this reports detached only when the shared session was cleared.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient StatusJsonObjetoProdutoDao myDao = daoSession.getStatusJsonObjetoProdutoDao();


    /**
     * Saves the whole response in dependency order and does not throw. Any exception sets isReturn
     * true with the message from isEmptyMsg; success sets isReturn false with an empty message. A
     * null argument saves nothing yet still reports success.
     */
    public static TreatmentObtarix insert(final AsyncTaskRunner asyncTaskRunner, StatusJsonObjetoProduto statusJsonObjetoProduto) {
        TreatmentObtarix obtarix = new TreatmentObtarix();
        try {

            asyncTaskRunner.onProgressUpdate(0);
            long dataStatusJsonObjetoProdutoId;

            if(statusJsonObjetoProduto != null) {

                if(statusJsonObjetoProduto.dataStatusJsonObjetoProduto != null) {

                    // The Data row goes first because the row id returned by insertOrReplace is
                    // the key written into each item and into this row.
                    dataStatusJsonObjetoProdutoId = daoSession.getDataStatusJsonObjetoProdutoDao()
                            .insertOrReplace(statusJsonObjetoProduto.dataStatusJsonObjetoProduto);

                    statusJsonObjetoProduto.setDataStatusJsonObjetoProdutoId(dataStatusJsonObjetoProdutoId);

                    if(statusJsonObjetoProduto.dataStatusJsonObjetoProduto.objetoProdutoList != null) {

                        int fullProgress = statusJsonObjetoProduto.dataStatusJsonObjetoProduto.objetoProdutoList.size();

                        // Progress is reported before each item is saved, so with 4 items the
                        // values sent are 0, 25, 50 and 75.
                        for (int i = 0; i < fullProgress; i++) {
                            ObjetoProduto objetoProduto = statusJsonObjetoProduto.dataStatusJsonObjetoProduto.objetoProdutoList.get(i);
                            objetoProduto.setDataStatusObjetoProdutoId(dataStatusJsonObjetoProdutoId);

                            // progress as a percentage of the items processed
                            asyncTaskRunner.onProgressUpdate((int) ((float) i / fullProgress * 100.0F));

                            daoSession.getObjetoProdutoDao().insertOrReplace(objetoProduto);

                        }
                    }
                }
                // Saved last so the row carries the Data key set above; progress is then reset to
                // 0.
                daoSession.getStatusJsonObjetoProdutoDao().insertOrReplace(statusJsonObjetoProduto);
                asyncTaskRunner.onProgressUpdate(0);

            }
            obtarix.setMensagem("");
            obtarix.setIsReturn(false);
        }
        catch (Exception e){
            obtarix.setMensagem(obtarix.isEmptyMsg(e));
            obtarix.setIsReturn(true);

        }
        return obtarix;
    }

    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix obtarix = new TreatmentObtarix();
        try {
            obtarix.setMensagem("");
            obtarix.setIsReturn(false);
        }
        catch (Exception e){
            obtarix.setMensagem(obtarix.isEmptyMsg(e));
            obtarix.setIsReturn(true);

        }
        return obtarix;
    }

}
