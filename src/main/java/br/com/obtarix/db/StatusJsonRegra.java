/*
 * Saves a parsed JSON status response whose Data part holds a rule list, using greenDAO. The
 * static insert writes the DataStatusRegra first, gives its row id to each Regra and to the
 * status, and stores the status row last. The to-one getter loads DataStatusRegra lazily and
 * caches it by key. The errors getter returns the parsed list or queries the DAO when none is
 * held. daoSession and myDao are static and shared by all instances, so __setDaoSession on any
 * instance rebinds them for the whole class.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonRegra {

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long dataStatusJsonRegraId;

    @SerializedName("Data")
    public DataStatusRegra dataStatusRegra;

    /**
     * Taken from the application when the class loads. The static insert depends on it because it
     * has no instance to take a session from.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonRegraDao myDao = daoSession.getStatusJsonRegraDao();

    // KEEP FIELDS - put your custom fields here
    private transient Long dataStatusRegra__resolvedKey;
    // KEEP FIELDS END

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonRegra() {
    }

    public StatusJsonRegra(Long id) {
        this.id = id;
    }

    public StatusJsonRegra(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonRegraId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonRegraId = dataStatusJsonRegraId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonRegra.daoSession = daoSession;
        // Both fields are static, so a null session here detaches every instance. After that,
        // delete, update, refresh and the lazy loads throw DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonRegraDao() : null;
    }

    // KEEP METHODS - put your custom methods here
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

    public Long getDataStatusJsonRegraId() {
        return dataStatusJsonRegraId;
    }

    public void setDataStatusJsonRegraId(Long dataStatusJsonRegraId) {
        this.dataStatusJsonRegraId = dataStatusJsonRegraId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusRegra getDataStatusRegra() {
        Long __key = this.dataStatusJsonRegraId;
        // A parsed instance starts with a null resolved key, so the first call replaces the parsed
        // dataStatusRegra with the DAO's copy for dataStatusJsonRegraId. A null id keeps forcing a
        // load on every call.
        if (dataStatusRegra__resolvedKey == null || !dataStatusRegra__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusRegraDao targetDao = daoSession.getDataStatusRegraDao();
            DataStatusRegra dataStatusRegraNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusRegra = dataStatusRegraNew;
            	dataStatusRegra__resolvedKey = __key;
            }
        }
        return dataStatusRegra;
    }

    public void setDataStatusRegra(DataStatusRegra dataStatusRegra) {
        synchronized (this) {
            this.dataStatusRegra = dataStatusRegra;
            // The id and resolved key follow the given object, so the next get returns it unless
            // its id is null.
            dataStatusJsonRegraId = dataStatusRegra == null ? null : dataStatusRegra.getId();
            dataStatusRegra__resolvedKey = dataStatusJsonRegraId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // The parser fills this field from ErrosValidacao, so a parsed list, even an empty one, is
        // returned as it is. The DAO is queried only while the field is null.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonRegra_StatusJsonErrosList(id);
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

    public static TreatmentObtarix insert(AsyncTaskRunner logic, StatusJsonRegra value) {
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            logic.onProgressUpdate(0);
            if (value != null) {

                // With no data part, only the status row is stored, and dataStatusJsonRegraId
                // keeps whatever value it had.
                if (value.dataStatusRegra != null) {

                    // Inserted first so that its row id can be set as the foreign key on every
                    // Regra and on the status before those rows are written.
                    long id = daoSession.getDataStatusRegraDao().insertOrReplace(value.dataStatusRegra);
                    value.setDataStatusJsonRegraId(id);

                    if (value.dataStatusRegra.regraList != null) {
                        int size = value.dataStatusRegra.regraList.size();
                        for (int i = 0; i < size; i++) {
                            Regra regra = value.dataStatusRegra.regraList.get(i);

                            regra.setDataStatusRegraId(id);

                            // Reported before each write: with size 5 the values are 0, 20, 40, 60
                            // and 80, and after the status row is stored progress goes back to 0.
                            logic.onProgressUpdate((int) ((i / (float) size) * 100));

                            daoSession.getRegraDao().insertOrReplace(regra);
                        }
                    }
                }

                // create status Json Regra
                daoSession.getStatusJsonRegraDao().insertOrReplace(value);

                logic.onProgressUpdate(0);
            }

            treatment.setMensagem("");
            treatment.setIsReturn(false);
        } catch (Exception ex) {
            // Any exception, including one from a null logic, is reported instead of thrown:
            // isReturn is set to true and the message comes from isEmptyMsg.
            treatment.setMensagem(treatment.isEmptyMsg(ex));
            treatment.setIsReturn(true);
        }
        return treatment;
    }
    // KEEP METHODS END
}
