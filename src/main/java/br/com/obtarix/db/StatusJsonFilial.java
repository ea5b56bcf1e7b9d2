/*
 * Holds a response made of a message, a success flag, a Data object with a list of Filial rows,
 * and an error list, and writes it to the database through greenDAO. The session and DAO fields
 * are static, so all instances and the static insert share one pair. That pair is set when the
 * class loads and is replaced when __setDaoSession is called on any instance. The static insert
 * stores the Data row, then each Filial with the Data id and marked inactive, then the response
 * row. The relation getters load related rows on first use.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonFilial {

    /**
     * Static: initialized once when the class loads. If getDaoSession returns null, calling
     * getStatusJsonFilialDao on it makes class initialization throw.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient StatusJsonFilialDao myDao = daoSession.getStatusJsonFilialDao();

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusJsonFilial dataStatusJsonFilial;

    /**
     * Key the cached Data object belongs to; transient, so Gson skips it.
     */
    private transient Long dataStatusJsonFilial__resolvedKey;

    @Expose
    private Long dataStatusJsonFilialId;

    /**
     * Has no SerializedName, so Gson maps it only from a member named statusJsonErrosList; when
     * the field is null, the getter queries by id.
     */
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonFilial() {
    }

    public StatusJsonFilial(Long id) {
        this.id = id;
    }

    public StatusJsonFilial(Long id, String mensagem, Boolean sucesso,
                            Long dataStatusJsonFilialId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonFilialId = dataStatusJsonFilialId;
    }

    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the static field, so the new session, or null, replaces the one used by every
        // instance and by the static insert. With null, every __throwIfDetached check fails from
        // then on.
        StatusJsonFilial.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonFilialDao() : null;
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

    public Long getDataStatusJsonFilialId() {
        return this.dataStatusJsonFilialId;
    }

    public void setDataStatusJsonFilialId(Long dataStatusJsonFilialId) {
        this.dataStatusJsonFilialId = dataStatusJsonFilialId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusJsonFilial getDataStatusJsonFilial() {
        Long __key = this.dataStatusJsonFilialId;
        // The cached Data object is reused only while resolvedKey matches the current foreign key;
        // otherwise, and whenever resolvedKey is null, it is loaded again by key.
        if (dataStatusJsonFilial__resolvedKey == null
                || !dataStatusJsonFilial__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonFilialDao targetDao = daoSession.getDataStatusJsonFilialDao();
            // Loaded outside the lock; the lock only keeps the object and resolvedKey consistent
            // with each other.
            DataStatusJsonFilial dataStatusJsonFilialNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonFilial = dataStatusJsonFilialNew;
                dataStatusJsonFilial__resolvedKey = __key;
            }
        }
        return dataStatusJsonFilial;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setDataStatusJsonFilial(DataStatusJsonFilial dataStatusJsonFilial) {
        synchronized (this) {
            this.dataStatusJsonFilial = dataStatusJsonFilial;
            // Sets the foreign key and resolvedKey together, so the next get returns this object
            // without reading the database.
            dataStatusJsonFilialId = dataStatusJsonFilial == null ? null
                    : dataStatusJsonFilial.getId();
            dataStatusJsonFilial__resolvedKey = dataStatusJsonFilialId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes
     * to to-many relations are not persisted, make changes to the target
     * entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Queries by this row's id; the repeated null check inside the lock keeps a list
            // stored first by another thread.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonFilial_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a
     * fresh result.
     */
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Static, so it acts on the passed object. A null statusJsonFilial writes nothing and still
     * returns success.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonFilial statusJsonFilial) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            if (statusJsonFilial != null) {
                if (statusJsonFilial.dataStatusJsonFilial != null) {
                    // The Data row goes first so that its returned id can be set as the foreign
                    // key on each Filial and on the response row.
                    long filialDataId = daoSession.getDataStatusJsonFilialDao().insertOrReplace(statusJsonFilial.dataStatusJsonFilial);
                    statusJsonFilial.setDataStatusJsonFilialId(filialDataId);
                    if (statusJsonFilial.dataStatusJsonFilial.filialList != null) {
                        int filialListSize = statusJsonFilial.dataStatusJsonFilial.filialList.size();
                        for (int x = 0; x < filialListSize; x++) {
                            Filial filial = statusJsonFilial.dataStatusJsonFilial.filialList.get(x);
                            filial.setDataStatusJsonFilialId(filialDataId);
                            // Every Filial is stored with isAtivo false, whatever value it was
                            // parsed with.
                            filial.setIsAtivo(false);
                            // Reported before each write as x / filialListSize * 100, truncated:
                            // with 4 rows the values are 0, 25, 50, 75.
                            asyncTaskRunner.onProgressUpdate((int) ((float) x / filialListSize * 100));
                            daoSession.getFilialDao().insertOrReplace(filial);
                        }
                    }
                }
                // Written last, after its foreign key has been set.
                daoSession.getStatusJsonFilialDao().insertOrReplace(statusJsonFilial);
                asyncTaskRunner.onProgressUpdate(0);
            }
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception exception) {
            // Any exception, including one from a null runner or a null list entry, stops the
            // writes at that point; rows already written stay, and isReturn true reports the
            // failure.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(exception));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception exception) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(exception));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
