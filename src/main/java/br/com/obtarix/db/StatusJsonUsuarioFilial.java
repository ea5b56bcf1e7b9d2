/*
 * Maps a JSON status response (Mensagem, Sucesso, Data) to a greenDAO entity linked to one
 * DataStatusJsonUsuarioFilial row and to StatusJsonErros rows. The daoSession and myDao fields are
 * static, so every instance uses the same session. __setDaoSession swaps both, and a null session
 * makes the active-entity methods and the lazy getters throw DaoException. The static insert
 * writes the nested data row, stamps its key on the status and on each UsuarioFilial in its list,
 * and writes the status last. It reports progress through the task runner and returns failures
 * inside a TreatmentObtarix.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonUsuarioFilial {

    /**
     * Primary key; also the value passed when the error list is queried.
     */
    @Expose
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key to the data row; insert fills it with the key returned by insertOrReplace.
     */
    @Expose
    private Long dataStatusJsonUsuarioFilialId;
    @SerializedName("Data")
    public DataStatusJsonUsuarioFilial dataStatusJsonUsuarioFilial;
    /**
     * Key the cached data object belongs to; null forces the next get to load from the database.
     */
    private transient Long dataStatusJsonUsuarioFilial__resolvedKey;
    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /** Used for active entity operations. */
    private static transient StatusJsonUsuarioFilialDao myDao = StatusJsonUsuarioFilial.daoSession.getStatusJsonUsuarioFilialDao();
    /**
     * Error rows cached after the first query; reset sets it back to null.
     */
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonUsuarioFilial() {

    }

    public StatusJsonUsuarioFilial(Long id) {
        this.id = id;
    }

    public StatusJsonUsuarioFilial(Long id, String mensagem, Boolean sucesso,
            Long dataStatusJsonUsuarioFilialId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonUsuarioFilialId = dataStatusJsonUsuarioFilialId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Changing this static field rebinds every instance, not only the receiver.
        StatusJsonUsuarioFilial.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonUsuarioFilialDao() : null;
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

    public Long getDataStatusJsonUsuarioFilialId() {
        return this.dataStatusJsonUsuarioFilialId;
    }

    public void setDataStatusJsonUsuarioFilialId(Long dataStatusJsonUsuarioFilialId) {
        this.dataStatusJsonUsuarioFilialId = dataStatusJsonUsuarioFilialId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusJsonUsuarioFilial getDataStatusJsonUsuarioFilial() {
        Long __key = this.dataStatusJsonUsuarioFilialId;
        // Loads only when no key has been resolved yet or the foreign key has changed: resolved 3
        // and key 3 returns the cache, while resolved 3 and key 8 loads row 8.
        if (dataStatusJsonUsuarioFilial__resolvedKey == null
                || !dataStatusJsonUsuarioFilial__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonUsuarioFilialDao targetDao = daoSession.getDataStatusJsonUsuarioFilialDao();
            DataStatusJsonUsuarioFilial dataStatusJsonUsuarioFilialNew = targetDao.load(__key);
            // The object and the key it belongs to are written together under the lock; the load
            // itself happens before the lock is taken.
            synchronized (this) {
                dataStatusJsonUsuarioFilial = dataStatusJsonUsuarioFilialNew;
                dataStatusJsonUsuarioFilial__resolvedKey = __key;
            }
        }
        return dataStatusJsonUsuarioFilial;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusJsonUsuarioFilial(DataStatusJsonUsuarioFilial dataStatusJsonUsuarioFilial) {
        synchronized (this) {
            this.dataStatusJsonUsuarioFilial = dataStatusJsonUsuarioFilial;
            // Derives the foreign key from the object and marks it resolved, so the next get skips
            // the database. Null clears both.
            dataStatusJsonUsuarioFilialId = dataStatusJsonUsuarioFilial == null ? null
                    : dataStatusJsonUsuarioFilial.getId();
            dataStatusJsonUsuarioFilial__resolvedKey = dataStatusJsonUsuarioFilialId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // The query runs without the lock; the inner null check keeps the first stored list if two
        // threads race.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonUsuarioFilial_StatusJsonErrosList(id);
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
     * A null status stores nothing but still returns success. An exception from a null taskRunner
     * is caught like any other and returned as an error.
     */
    public static TreatmentObtarix insert(final AsyncTaskRunner taskRunner, StatusJsonUsuarioFilial statusJsonUsuarioFilial) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            taskRunner.onProgressUpdate(0);

            if (statusJsonUsuarioFilial != null) {

                if (statusJsonUsuarioFilial.dataStatusJsonUsuarioFilial != null) {

                    // Written first because the returned key is needed by the status and by every
                    // list item.
                    Long id = daoSession.getDataStatusJsonUsuarioFilialDao().insertOrReplace(statusJsonUsuarioFilial.dataStatusJsonUsuarioFilial);

                    statusJsonUsuarioFilial.setDataStatusJsonUsuarioFilialId(id);

                    if (statusJsonUsuarioFilial.dataStatusJsonUsuarioFilial.usuarioFilialList != null) {

                        int cont = statusJsonUsuarioFilial.dataStatusJsonUsuarioFilial.usuarioFilialList.size();

                        for (int i = 0; i < cont; i++) {

                            UsuarioFilial usuarioFilial = statusJsonUsuarioFilial.dataStatusJsonUsuarioFilial.usuarioFilialList.get(i);

                            usuarioFilial.setDataStatusJsonUsuarioFilialId(id);
                            // Every stored item is marked inactive, regardless of its incoming
                            // value.
                            usuarioFilial.setIsAtivo(false);

                            // Shows progress before each item: with cont 5, the values are 0, 20,
                            // 40, 60, 80. The float casts avoid integer division truncating the
                            // ratio to 0.
                            float valor = ((float) i / (float) cont);

                            valor = valor * 100;

                            taskRunner.onProgressUpdate((int) valor);

                            daoSession.getUsuarioFilialDao().insertOrReplace(usuarioFilial);

                        }

                    }

                }

                // Stored after the key is set, so the status row references the data row. When
                // Data is null, the foreign key keeps its prior value.
                daoSession.getStatusJsonUsuarioFilialDao().insertOrReplace(statusJsonUsuarioFilial);

                taskRunner.onProgressUpdate(0);

            }

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);

        } catch (Exception e) {

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            // Any exception ends the loop early. No transaction is opened here, so rows already
            // written stay written.
            treatmentObtarix.setIsReturn(true);

        }

        return treatmentObtarix;

    }

    /**
     * Writes nothing; the try only records an empty message and isReturn false.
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
