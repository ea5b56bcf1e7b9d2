/*
 * Saves a parsed JSON status response whose Data part holds a regional list, using greenDAO. The
 * static insert writes the DataStatusJsonRegional first, puts its row id on each Regional and on
 * the status, and stores the status row last. The to-one getter loads the data object lazily and
 * caches it by key. The errors getter queries the DAO only while no list is held. daoSession and
 * myDao are static, so every instance shares them, and __setDaoSession on any one instance rebinds
 * them for the whole class.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonRegional {

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long dataStatusJsonRegionalId;

    @SerializedName("Data")
    public DataStatusJsonRegional dataStatusJsonRegional;

    /**
     * Static and taken from the application when the class loads, so every instance and the static
     * insert method use this same session.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonRegionalDao myDao = daoSession.getStatusJsonRegionalDao();

    // KEEP FIELDS - put your custom fields here
    private List<StatusJsonErros> statusJsonErrosList;
    /**
     * Key of the last load done by getDataStatusJsonRegional. While it is null, the next call goes
     * to the DAO.
     */
    private transient Long dataStatusJsonRegional__resolvedKey;
    // KEEP FIELDS END

    public StatusJsonRegional() {
    }

    public StatusJsonRegional(Long id) {
        this.id = id;
    }

    public StatusJsonRegional(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonRegionalId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonRegionalId = dataStatusJsonRegionalId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // This assigns the static field, so it replaces the session for all instances. Passing
        // null leaves myDao null, and delete, update, refresh and the lazy loads then throw
        // DaoException.
        StatusJsonRegional.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonRegionalDao() : null;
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

    public Long getDataStatusJsonRegionalId() {
        return dataStatusJsonRegionalId;
    }

    public void setDataStatusJsonRegionalId(Long dataStatusJsonRegionalId) {
        this.dataStatusJsonRegionalId = dataStatusJsonRegionalId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusJsonRegional getDataStatusJsonRegional() {
        Long __key = this.dataStatusJsonRegionalId;
        // Loads when nothing has been resolved yet or the id has changed. A parsed instance starts
        // with a null resolved key, so the first call replaces the parsed dataStatusJsonRegional
        // with what the DAO loads for dataStatusJsonRegionalId. While that id stays null, the
        // resolved key stays null and every call loads again.
        if (dataStatusJsonRegional__resolvedKey == null || !dataStatusJsonRegional__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonRegionalDao targetDao = daoSession.getDataStatusJsonRegionalDao();
            DataStatusJsonRegional dataStatusJsonRegionalNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonRegional = dataStatusJsonRegionalNew;
            	dataStatusJsonRegional__resolvedKey = __key;
            }
        }
        return dataStatusJsonRegional;
    }

    public void setDataStatusJsonRegional(DataStatusJsonRegional dataStatusJsonRegional) {
        synchronized (this) {
            this.dataStatusJsonRegional = dataStatusJsonRegional;
            // Keeps the id and the resolved key in step with the object, so the next get returns
            // it without a load. An object whose id is still null is loaded again on the next get.
            dataStatusJsonRegionalId = dataStatusJsonRegional == null ? null : dataStatusJsonRegional.getId();
            dataStatusJsonRegional__resolvedKey = dataStatusJsonRegionalId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonRegional_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so a list set meanwhile by another thread is kept.
                // A non-null list, even an empty one, is returned without any query.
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

    public static TreatmentObtarix insert(AsyncTaskRunner logic, StatusJsonRegional value) {
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            logic.onProgressUpdate(0);
            // A null value writes nothing and still reports success.
            if (value != null) {

                if (value.dataStatusJsonRegional != null) {

                    // The data row goes in first because its returned row id is the foreign key
                    // written into every Regional and into this status before they are stored.
                    long id = daoSession.getDataStatusJsonRegionalDao().insertOrReplace(value.dataStatusJsonRegional);
                    value.setDataStatusJsonRegionalId(id);

                    if (value.dataStatusJsonRegional.regionalList != null) {
                        int size = value.dataStatusJsonRegional.regionalList.size();
                        for (int i = 0; i < size; i++) {
                            Regional regional = value.dataStatusJsonRegional.regionalList.get(i);

                            regional.setDataStatusJsonRegionalId(id);

                            // Each stored Regional starts inactive, whatever value was parsed.
                            regional.setIsAtivo(false);

                            // Progress is the share of items handled before this one: with size 4
                            // the updates are 0, 25, 50 and 75, never 100.
                            logic.onProgressUpdate((int) ((i / (float) size) * 100));

                            daoSession.getRegionalDao().insertOrReplace(regional);

                        }

                    }

                }

                // create status Json Regional
                daoSession.getStatusJsonRegionalDao().insertOrReplace(value);

                logic.onProgressUpdate(0);
            }

            treatment.setMensagem("");
            treatment.setIsReturn(false);
        } catch (Exception ex) {
            // Any exception ends here, including the one a null logic causes on the first progress
            // call. isReturn true marks the failure, and the message comes from isEmptyMsg.
            treatment.setMensagem(treatment.isEmptyMsg(ex));
            treatment.setIsReturn(true);
        }
        return treatment;
    }

    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {

            treatment.setMensagem("");
            treatment.setIsReturn(false);
        } catch (Exception ex) {
            treatment.setMensagem(treatment.isEmptyMsg(ex));
            treatment.setIsReturn(true);
        }
        return treatment;
    }
    // KEEP METHODS END
}
