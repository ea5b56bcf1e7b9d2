/*
 * Maps a server reply holding a message, a success flag, validation errors and a data block of
 * DivulgacaoProduto items, and saves it through greenDAO. The session and DAO are static and are
 * set when the class is first initialized, so every instance shares them. The static insert saves
 * the data block first, then each DivulgacaoProduto linked to its key, then the reply row. It
 * reports progress to the given runner and returns a TreatmentObtarix whose isReturn is true on
 * failure, with a message taken from the exception.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonDivulgacaoProduto {

    @SerializedName("Mensagem")
    private String mensagem;

    private Long id;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Public and filled by Gson from "ErrosValidacao"; when it is non-null, getStatusJsonErrosList
     * returns it without querying.
     */
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    /**
     * Read directly by insert, whereas the to-one getter may replace it with a database load.
     */
    @SerializedName("Data")
    public DataStatusDivulgacaoProduto dataStatusDivulgacaoProduto;

    /**
     * Foreign key to the data row, set by insert from the row key returned when that row is saved.
     */
    @Expose
    private Long dataStatusDivulgacaoProdutoId;

    /**
     * Resolved once at class initialization, and a null session from ObtarixApplication makes that
     * initialization fail. Both fields are static, so __setDaoSession on any instance rebinds or
     * detaches every instance.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private static transient StatusJsonDivulgacaoProdutoDao myDao = daoSession.getStatusJsonDivulgacaoProdutoDao();

    /**
     * Per-instance key of the cached data object; it stays null until first resolved, so the first
     * getter call queries.
     */
    private transient Long dataStatusDivulgacaoProduto__resolvedKey;

    public StatusJsonDivulgacaoProduto() {
    }

    public StatusJsonDivulgacaoProduto(Long id)
    {
        this.id = id;
    }

    public StatusJsonDivulgacaoProduto(Long id, String mensagem, Boolean sucesso, Long dataStatusDivulgacaoProdutoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusDivulgacaoProdutoId = dataStatusDivulgacaoProdutoId;
    }

    /** Rebinds the session shared by all instances; a null session detaches them. */
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonDivulgacaoProduto.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonDivulgacaoProdutoDao() : null;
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

    public Long getDataStatusDivulgacaoProdutoId() {
        return this.dataStatusDivulgacaoProdutoId;
    }

    public void setDataStatusDivulgacaoProdutoId(Long dataStatusDivulgacaoProdutoId) {
        this.dataStatusDivulgacaoProdutoId = dataStatusDivulgacaoProdutoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusDivulgacaoProduto getDataStatusDivulgacaoProduto() {
        Long __key = this.dataStatusDivulgacaoProdutoId;
        // Reloads when nothing is resolved yet or when the foreign key has changed. With a
        // resolved key of 2 and a foreign key of 2, the cached object is returned; a foreign key
        // of 6 loads row 6. A Gson-filled object has no resolved key, so the first call swaps it
        // for what the DAO loads.
        if (dataStatusDivulgacaoProduto__resolvedKey == null || !dataStatusDivulgacaoProduto__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusDivulgacaoProdutoDao targetDao = daoSession.getDataStatusDivulgacaoProdutoDao();
            DataStatusDivulgacaoProduto dataStatusDivulgacaoProdutoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusDivulgacaoProduto = dataStatusDivulgacaoProdutoNew;
                dataStatusDivulgacaoProduto__resolvedKey = __key;
            }
        }
        return dataStatusDivulgacaoProduto;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusDivulgacaoProduto(DataStatusDivulgacaoProduto dataStatusDivulgacaoProduto) {
        synchronized (this) {
            this.dataStatusDivulgacaoProduto = dataStatusDivulgacaoProduto;
            // Keeps the foreign key and the resolved key equal to the new object's id, so the next
            // get skips the query; null clears both.
            dataStatusDivulgacaoProdutoId = dataStatusDivulgacaoProduto == null ? null : dataStatusDivulgacaoProduto.getId();
            dataStatusDivulgacaoProduto__resolvedKey = dataStatusDivulgacaoProdutoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Errors are looked up by this row's own id, not by the data foreign key.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonDivulgacaoProduto_StatusJsonErrosList(id);
            synchronized (this) {
                // Re-checked under the lock, so the first list stored by concurrent loaders is
                // kept.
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

    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Because myDao is static, a __setDaoSession(null) on any instance makes every instance
        // throw here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Static, so it works on the object passed in rather than on this; a null object only reports
     * progress 0 and returns success.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner as, StatusJsonDivulgacaoProduto statusJsonDivulgacaoProduto){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        int size = 0;
        float sizeCount;
        // Every step, the runner's progress calls included, is inside the try. Any exception,
        // including a null runner, comes back as a failure result, and rows already saved before
        // it remain.
        try{

            as.onProgressUpdate(0);

            if (statusJsonDivulgacaoProduto != null)
            {
                if (statusJsonDivulgacaoProduto.dataStatusDivulgacaoProduto != null){

                    // The data block is saved first so that its returned key can be stamped on the
                    // reply and on every DivulgacaoProduto.
                    long dataId = daoSession.getDataStatusDivulgacaoProdutoDao().insertOrReplace(statusJsonDivulgacaoProduto.dataStatusDivulgacaoProduto);
                    statusJsonDivulgacaoProduto.setDataStatusDivulgacaoProdutoId(dataId);

                    if (statusJsonDivulgacaoProduto.dataStatusDivulgacaoProduto.divulgacaoProdutoList != null)
                    {
                        size = statusJsonDivulgacaoProduto.dataStatusDivulgacaoProduto.divulgacaoProdutoList.size();

                        for (int i = 0; i < size; i++) {
                            DivulgacaoProduto divulgacaoProduto = statusJsonDivulgacaoProduto.dataStatusDivulgacaoProduto.divulgacaoProdutoList.get(i);
                            divulgacaoProduto.setDataStatusDivulgacaoProdutoId(dataId);
                            // Progress is the share of items done before this one: with 5 items it
                            // reports 0, 20, 40, 60 and 80, never 100. Casting to float keeps the
                            // division from truncating to 0.
                            sizeCount = ((float) (i)) / size * 100;
                            as.onProgressUpdate((int) (sizeCount));

                            daoSession.getDivulgacaoProdutoDao().insertOrReplace(divulgacaoProduto);
                        }
                    }
                }

                    // Runs whenever the reply itself is non-null, even without a data block,
                    // keeping whatever foreign key it already had.
                    daoSession.getStatusJsonDivulgacaoProdutoDao().insertOrReplace(statusJsonDivulgacaoProduto);

                    // Progress is reset to 0 after the reply row is written.
                    as.onProgressUpdate(0);
            }

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        }catch (Exception e){
            // isEmptyMsg derives the message text from the exception, and isReturn true marks the
            // failure.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

}
