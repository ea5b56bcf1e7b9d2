/*
 * Stores a server reply envelope for tipologia data, read by Gson from the keys Mensagem, Sucesso,
 * Data and ErrosValidacao, as a greenDAO entity. The static insert writes the Data row first. It
 * then puts that row's generated id on the envelope and on each Tipologia in its list, and writes
 * the envelope last. Along the way it reports progress to an AsyncTaskRunner and turns any
 * exception into a TreatmentObtarix result. Lazy getters load the linked Data row and the error
 * list through a DaoSession held in static fields, so every instance shares one session and one
 * DAO.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonTipologia {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusTipologia dataStatusTipologia;
    /**
     * Foreign key to the Data row; insert sets it from the id that insertOrReplace returns, and
     * the to-one getter loads by it.
     */
    private Long dataStatusTipologiaId;
    /**
     * Key the held Data object was last loaded or set for; being transient, Gson neither reads nor
     * writes it, so it is null right after parsing.
     */
    private transient Long dataStatusTipologia__resolvedKey;

    /**
     * Filled by Gson from ErrosValidacao; while it is non-null the getter returns it without
     * querying.
     */
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;
    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonTipologiaDao myDao = daoSession.getStatusJsonTipologiaDao();

    public StatusJsonTipologia() {
    }

    public StatusJsonTipologia(Long id) {
        this.id = id;
    }

    public StatusJsonTipologia(Long id, String mensagem, Boolean sucesso, Long dataStatusTipologiaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusTipologiaId = dataStatusTipologiaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the static field, so the change reaches every instance of this class; passing
        // null leaves myDao null and makes the DAO-backed methods throw DaoException.
        StatusJsonTipologia.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonTipologiaDao() : null;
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

    public Long getDataStatusTipologiaId() {
        return dataStatusTipologiaId;
    }

    public void setDataStatusTipologiaId(Long dataStatusTipologiaId) {
        this.dataStatusTipologiaId = dataStatusTipologiaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusTipologia getDataStatusTipologia() {
        Long __key = this.dataStatusTipologiaId;
        // The resolved key starts null, so the first call always loads by dataStatusTipologiaId
        // and replaces any object Gson put in the field; after that it reloads only when the id
        // changes, e.g. resolved 5 then setDataStatusTipologiaId(7) loads row 7.
        if (dataStatusTipologia__resolvedKey == null || !dataStatusTipologia__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusTipologiaDao targetDao = daoSession.getDataStatusTipologiaDao();
            DataStatusTipologia dataStatusTipologiaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusTipologia = dataStatusTipologiaNew;
            	dataStatusTipologia__resolvedKey = __key;
            }
        }
        return dataStatusTipologia;
    }

    public void setDataStatusTipologia(DataStatusTipologia dataStatusTipologia) {
        synchronized (this) {
            this.dataStatusTipologia = dataStatusTipologia;
            // Keeps the foreign key and resolved key equal to the object's id, so the next get
            // returns this object without a query unless that id is null.
            dataStatusTipologiaId = dataStatusTipologia == null ? null : dataStatusTipologia.getId();
            dataStatusTipologia__resolvedKey = dataStatusTipologiaId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonTipologia_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so a list stored by another thread during the query
                // is kept.
                if(statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        // Also drops a list Gson read from ErrosValidacao; the next get call queries by this
        // entity's id.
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
        // myDao only becomes null through __setDaoSession(null), since the static initializer
        // reads it from a session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunnerContent, StatusJsonTipologia statusJsonTipologia) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Progress starts and ends at 0; per item it is i/numberList*100 truncated, so 4 items
            // report 0, 25, 50 and 75 and 100 is never sent.
            asyncTaskRunnerContent.onProgressUpdate(0);
            if (statusJsonTipologia != null) {
                if (statusJsonTipologia.dataStatusTipologia != null) {
                    // The Data row goes first because its generated row id is the foreign key
                    // written on the envelope and on each Tipologia.
                    long dataStatusTipologiaId = daoSession.getDataStatusTipologiaDao().insertOrReplace(statusJsonTipologia.dataStatusTipologia);
                    statusJsonTipologia.setDataStatusTipologiaId(dataStatusTipologiaId);
                    if (statusJsonTipologia.dataStatusTipologia.tipologiaList != null) {
                        int numberList = statusJsonTipologia.dataStatusTipologia.tipologiaList.size();
                        for (int i = 0; i < numberList; i++) {
                            Tipologia tipologia = statusJsonTipologia.dataStatusTipologia.tipologiaList.get(i);
                            tipologia.setDataStatusTipologiaId(dataStatusTipologiaId);
                            // Reported before the item is written, so the value counts items
                            // already stored.
                            asyncTaskRunnerContent.onProgressUpdate((int)(((float)i / (float)numberList) * 100));
                            daoSession.getTipologiaDao().insertOrReplace(tipologia);
                        }
                    }
                }
                // The envelope is written even when Data is null, with its foreign key left as it
                // was; the ErrosValidacao list is not written here.
                daoSession.getStatusJsonTipologiaDao().insertOrReplace(statusJsonTipologia);
                asyncTaskRunnerContent.onProgressUpdate(0);
            }
            // A null entity still yields a success result, with only the opening progress call
            // made.
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            // Any exception, including one from a null runner, gives isReturn true with the
            // message from isEmptyMsg; rows written before the failure are not removed here.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

}
