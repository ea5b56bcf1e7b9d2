/*
 * Maps a server reply holding a message, a success flag and a data block of Diretoria items, and
 * saves it through greenDAO. The session and DAO are static and are set when the class is first
 * initialized, so every instance shares them. The static insert saves the data block first, then
 * each Diretoria linked to its key and marked inactive, then the reply row. Along the way it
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

public class StatusJsonDiretoria {

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusJsonDiretoria dataStatusJsonDiretoria;

    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Foreign key to the DataStatusJsonDiretoria row; insert fills it from that row's saved key.
     */
    private Long dataStatusJsonDiretoriaId;

    /**
     * Resolved once at class initialization, and a null session from ObtarixApplication makes that
     * initialization fail. Both fields are static, so __setDaoSession on any instance rebinds or
     * detaches every instance.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private static transient StatusJsonDiretoriaDao myDao = daoSession.getStatusJsonDiretoriaDao();

    /**
     * Per-instance key of the cached data object; it stays null until first resolved, so the first
     * getter call queries.
     */
    private transient Long dataStatusJsonDiretoria__resolvedKey;

    public StatusJsonDiretoria() {
    }

    public StatusJsonDiretoria(Long id) {
        this.id = id;
    }

    public StatusJsonDiretoria(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonDiretoriaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonDiretoriaId = dataStatusJsonDiretoriaId;
    }

    /** Rebinds the session shared by all instances; a null session detaches them. */
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonDiretoria.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonDiretoriaDao() : null;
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

    public Long getDataStatusJsonDiretoriaId() {
        return this.dataStatusJsonDiretoriaId;
    }

    public void setDataStatusJsonDiretoriaId(Long dataStatusJsonDiretoriaId) {
        this.dataStatusJsonDiretoriaId = dataStatusJsonDiretoriaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusJsonDiretoria getDataStatusJsonDiretoria() {
        Long __key = this.dataStatusJsonDiretoriaId;
        // Reloads when nothing is resolved yet or when the foreign key has changed. With a
        // resolved key of 3 and a foreign key of 3, the cached object is returned; a foreign key
        // of 4 loads row 4. A Gson-filled object has no resolved key, so the first call swaps it
        // for what the DAO loads.
        if (dataStatusJsonDiretoria__resolvedKey == null || !dataStatusJsonDiretoria__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonDiretoriaDao targetDao = daoSession.getDataStatusJsonDiretoriaDao();
            DataStatusJsonDiretoria dataStatusJsonDiretoriaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonDiretoria = dataStatusJsonDiretoriaNew;
                dataStatusJsonDiretoria__resolvedKey = __key;
            }
        }
        return dataStatusJsonDiretoria;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusJsonDiretoria(DataStatusJsonDiretoria dataStatusJsonDiretoria) {
        synchronized (this) {
            this.dataStatusJsonDiretoria = dataStatusJsonDiretoria;
            // Keeps the foreign key and the resolved key equal to the new object's id, so the next
            // get skips the query; null clears both.
            dataStatusJsonDiretoriaId = dataStatusJsonDiretoria == null ? null : dataStatusJsonDiretoria.getId();
            dataStatusJsonDiretoria__resolvedKey = dataStatusJsonDiretoriaId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Errors are looked up by this row's own id.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonDiretoria_StatusJsonErrosList(id);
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
    public static TreatmentObtarix insert(AsyncTaskRunner as, StatusJsonDiretoria statusJsonDiretoria) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        int size = 0;
        float sizeCount;
        // Every step, including the progress calls on the runner, runs inside the try. Any
        // exception, including a null runner, becomes a failure result instead of propagating, and
        // rows saved before it stay saved.
        try {

            as.onProgressUpdate(0);

            if (statusJsonDiretoria != null) {

                if (statusJsonDiretoria.dataStatusJsonDiretoria != null) {

                    // The data block is saved first so that its returned key can be stamped on the
                    // reply and on every Diretoria.
                    long dataId = daoSession.getDataStatusJsonDiretoriaDao().insertOrReplace(statusJsonDiretoria.dataStatusJsonDiretoria);
                    statusJsonDiretoria.setDataStatusJsonDiretoriaId(dataId);

                    if (statusJsonDiretoria.dataStatusJsonDiretoria.diretoriaList != null){
                        size = statusJsonDiretoria.dataStatusJsonDiretoria.diretoriaList.size();
                        for (int i = 0; i < size; i++) {
                            Diretoria diretoria = statusJsonDiretoria.dataStatusJsonDiretoria.diretoriaList.get(i);
                            diretoria.setDataStatusJsonDiretoriaId(dataId);
                            // Each Diretoria is stored as inactive, whatever value arrived in the
                            // reply.
                            diretoria.setIsAtivo(false);
                            // Progress is the share of items done before this one: with 4 items it
                            // reports 0, 25, 50 and 75, never 100. Casting to float keeps integer
                            // division from truncating every step to 0.
                            sizeCount = ((float) (i)) / size * 100;
                            as.onProgressUpdate((int) (sizeCount));

                            daoSession.getDiretoriaDao().insertOrReplace(diretoria);
                        }
                    }
                }

                // Saved even when the data block is null, keeping whatever foreign key the object
                // already had.
                daoSession.getStatusJsonDiretoriaDao().insertOrReplace(statusJsonDiretoria);

                // Progress is reset to 0 once all rows are written.
                as.onProgressUpdate(0);
            }

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            // isEmptyMsg derives the message text from the exception, and isReturn true marks the
            // failure.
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
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }
}
