/*
 * Maps a JSON status response (Mensagem, Sucesso, Data) to a greenDAO entity linked to one
 * DataStatusJsonUsuarioDiretoria row and to a list of StatusJsonErros rows. The static daoSession
 * and myDao are shared by every instance and set when the class loads; __setDaoSession replaces
 * both, and passing null makes delete, update, refresh and the lazy relation getters throw
 * DaoException. The static insert stores the nested data row first, copies its returned key onto
 * the status and onto each UsuarioDiretoria in its list, then stores the status. It reports
 * progress to the task runner and returns a TreatmentObtarix that carries any failure instead of
 * throwing.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonUsuarioDiretoria {

    /**
     * Primary key; getStatusJsonErrosList passes it as the foreign key when querying errors.
     */
    @Expose
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key of the to-one data row; insert sets it from the key returned by insertOrReplace.
     */
    private Long dataStatusJsonUsuarioDiretoriaId;
    @SerializedName("Data")
    public DataStatusJsonUsuarioDiretoria dataStatusJsonUsuarioDiretoria;
    /**
     * Key the cached data object was last loaded or set for; while it is null, the next get goes
     * to the database.
     */
    private transient Long dataStatusJsonUsuarioDiretoria__resolvedKey;
    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /** Used for active entity operations. */
    private static transient StatusJsonUsuarioDiretoriaDao myDao = StatusJsonUsuarioDiretoria.daoSession.getStatusJsonUsuarioDiretoriaDao();
    /**
     * Cached error rows; null until first queried, and again after resetStatusJsonErrosList.
     */
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonUsuarioDiretoria() {

    }

    public StatusJsonUsuarioDiretoria(Long id) {
        this.id = id;
    }

    public StatusJsonUsuarioDiretoria(Long id, String mensagem, Boolean sucesso,
            Long dataStatusJsonUsuarioDiretoriaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonUsuarioDiretoriaId = dataStatusJsonUsuarioDiretoriaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Static assignment: the new session applies to every instance of this class, not just
        // this one.
        StatusJsonUsuarioDiretoria.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonUsuarioDiretoriaDao() : null;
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

    public Long getDataStatusJsonUsuarioDiretoriaId() {
        return this.dataStatusJsonUsuarioDiretoriaId;
    }

    public void setDataStatusJsonUsuarioDiretoriaId(Long dataStatusJsonUsuarioDiretoriaId) {
        this.dataStatusJsonUsuarioDiretoriaId = dataStatusJsonUsuarioDiretoriaId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusJsonUsuarioDiretoria getDataStatusJsonUsuarioDiretoria() {
        Long __key = this.dataStatusJsonUsuarioDiretoriaId;
        // Loads only when nothing is cached or the foreign key changed: resolved key 5 with key 7
        // loads row 7, while 7 and 7 returns the cache.
        if (dataStatusJsonUsuarioDiretoria__resolvedKey == null
                || !dataStatusJsonUsuarioDiretoria__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonUsuarioDiretoriaDao targetDao = daoSession.getDataStatusJsonUsuarioDiretoriaDao();
            DataStatusJsonUsuarioDiretoria dataStatusJsonUsuarioDiretoriaNew = targetDao.load(__key);
            // The load runs outside the lock; only the paired writes are locked, so the object and
            // its key are always set together.
            synchronized (this) {
                dataStatusJsonUsuarioDiretoria = dataStatusJsonUsuarioDiretoriaNew;
                dataStatusJsonUsuarioDiretoria__resolvedKey = __key;
            }
        }
        return dataStatusJsonUsuarioDiretoria;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusJsonUsuarioDiretoria(DataStatusJsonUsuarioDiretoria dataStatusJsonUsuarioDiretoria) {
        synchronized (this) {
            this.dataStatusJsonUsuarioDiretoria = dataStatusJsonUsuarioDiretoria;
            // Keeps the foreign key and the resolved key in step with the object, so the next get
            // returns it without a query. Passing null clears both.
            dataStatusJsonUsuarioDiretoriaId = dataStatusJsonUsuarioDiretoria == null ? null
                    : dataStatusJsonUsuarioDiretoria.getId();
            dataStatusJsonUsuarioDiretoria__resolvedKey = dataStatusJsonUsuarioDiretoriaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Double-checked: the query runs unlocked, and the inner check keeps whichever list was
        // stored first if two threads race.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonUsuarioDiretoria_StatusJsonErrosList(id);
            synchronized (this) {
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

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * A null status writes nothing and still returns success. A null taskRunner throws inside the
     * try, so it comes back as an error result.
     */
    public static TreatmentObtarix insert(final AsyncTaskRunner taskRunner, StatusJsonUsuarioDiretoria statusJsonUsuarioDiretoria) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            taskRunner.onProgressUpdate(0);

            if (statusJsonUsuarioDiretoria != null) {

                if (statusJsonUsuarioDiretoria.dataStatusJsonUsuarioDiretoria != null) {

                    // The data row is written first because its returned key becomes the foreign
                    // key of the status and of every list item.
                    Long id = daoSession.getDataStatusJsonUsuarioDiretoriaDao().insertOrReplace(statusJsonUsuarioDiretoria.dataStatusJsonUsuarioDiretoria);

                    statusJsonUsuarioDiretoria.setDataStatusJsonUsuarioDiretoriaId(id);

                    if (statusJsonUsuarioDiretoria.dataStatusJsonUsuarioDiretoria.usuarioDiretoriaList != null) {

                        int cont = statusJsonUsuarioDiretoria.dataStatusJsonUsuarioDiretoria.usuarioDiretoriaList.size();

                        for (int i = 0; i < cont; i++) {

                            UsuarioDiretoria usuarioDiretoria = statusJsonUsuarioDiretoria.dataStatusJsonUsuarioDiretoria.usuarioDiretoriaList.get(i);

                            usuarioDiretoria.setDataStatusJsonUsuarioDiretoriaId(id);
                            // Every stored item is marked inactive, whatever value it arrived
                            // with.
                            usuarioDiretoria.setIsAtivo(false);

                            // Reports the share of items done before this one: with cont 4, i =
                            // 0..3 gives 0, 25, 50, 75, so the loop never sends 100. Float casts
                            // avoid integer division, which would give 0.
                            float valor = ((float) i / (float) cont);

                            valor = valor * 100;

                            taskRunner.onProgressUpdate((int) valor);

                            daoSession.getUsuarioDiretoriaDao().insertOrReplace(usuarioDiretoria);

                        }

                    }

                }

                // The status is written last so it carries the key set above. If Data is null, its
                // foreign key keeps whatever value it already had.
                daoSession.getStatusJsonUsuarioDiretoriaDao().insertOrReplace(statusJsonUsuarioDiretoria);

                taskRunner.onProgressUpdate(0);

            }

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);

        } catch (Exception e) {

            // Any exception stops the remaining writes. This method opens no transaction, so rows
            // stored before the failure are not undone by it.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);

        }

        return treatmentObtarix;

    }

    /**
     * Performs no database work; the try only sets an empty message and isReturn false.
     */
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
