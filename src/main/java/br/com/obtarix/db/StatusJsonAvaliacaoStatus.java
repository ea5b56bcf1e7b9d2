/*
 * Holds a server response that Gson fills from the JSON keys Mensagem, Sucesso, ErrosValidacao and
 * Data, and that greenDAO also stores as a row. The linked data object is found through
 * statusAvaliacaoStatusId and cached together with the key it was loaded for. The error list is
 * loaded once by this row's id. insert writes the data row, then every AvaliacaoStatus under it,
 * then this row. insertOrUpdate replaces the AvaliacaoStatus table with the received list. Both
 * catch any exception and report the outcome in a TreatmentObtarix.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonAvaliacaoStatus {

    /**
     * Primary key of this row; getStatusJsonErrosList also uses it as the parent key when it
     * queries the error rows.
     */
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Gson fills this from ErrosValidacao, so on a parsed object it is already non-null and the
     * getter returns it without querying.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * insert and insertOrUpdate read this field directly rather than through
     * getDataStatusAvaliacaoStatus, so they use the parsed object and never trigger a database
     * load.
     */
    @SerializedName("Data")
    public DataStatusAvaliacaoStatus dataStatusAvaliacaoStatus;

    /**
     * Key of the linked DataStatusAvaliacaoStatus row; insert sets it to the id returned when that
     * row is written.
     */
    private Long statusAvaliacaoStatusId;

    /**
     * The daoSession and myDao initializers run before any constructor body, so
     * ObtarixApplication.getDaoSession() must be non-null here or construction throws
     * NullPointerException.
     */
    public StatusJsonAvaliacaoStatus() {
    }

    public StatusJsonAvaliacaoStatus(Long id) {
        this.id = id;
    }

    public StatusJsonAvaliacaoStatus(Long id, String mensagem, Boolean sucesso, Long statusAvaliacaoStatusId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusAvaliacaoStatusId = statusAvaliacaoStatusId;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonAvaliacaoStatusDao myDao = daoSession.getStatusJsonAvaliacaoStatusDao();

    /**
     * Key the cached data object was loaded for; null means nothing has been resolved yet.
     */
    private transient Long dataStatusAvaliacaoStatus__resolvedKey;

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

    public Long getStatusAvaliacaoStatusId() {
        return this.statusAvaliacaoStatusId;
    }

    public void setStatusAvaliacaoStatusId(Long statusAvaliacaoStatusId) {
        this.statusAvaliacaoStatusId = statusAvaliacaoStatusId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusAvaliacaoStatus getDataStatusAvaliacaoStatus() {
        Long __key = this.statusAvaliacaoStatusId;
        // Reloads when nothing was resolved or the key has changed, e.g. resolved for 5 and then
        // set to 7 loads row 7.
        if (dataStatusAvaliacaoStatus__resolvedKey == null || !dataStatusAvaliacaoStatus__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DataStatusAvaliacaoStatusDao targetDao = daoSession.getDataStatusAvaliacaoStatusDao();
            DataStatusAvaliacaoStatus dataStatusAvaliacaoStatusNew = targetDao.load(__key);
            // Both fields are set under one lock so a reader never pairs an object with another
            // key; the load runs outside the lock.
            synchronized (this) {
                dataStatusAvaliacaoStatus = dataStatusAvaliacaoStatusNew;
                dataStatusAvaliacaoStatus__resolvedKey = __key;
            }
        }
        return dataStatusAvaliacaoStatus;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusAvaliacaoStatus(
            DataStatusAvaliacaoStatus dataStatusAvaliacaoStatus) {
        synchronized (this) {
            this.dataStatusAvaliacaoStatus = dataStatusAvaliacaoStatus;
            // Keeps the foreign key and the resolved key equal to the new object's id, so the next
            // get returns it without a query.
            statusAvaliacaoStatusId = dataStatusAvaliacaoStatus == null ? null
                    : dataStatusAvaliacaoStatus.getId();
            dataStatusAvaliacaoStatus__resolvedKey = statusAvaliacaoStatusId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonAvaliacaoStatus_StatusJsonErrosList(id);
            synchronized (this) {
                // Checks again under the lock, so a list stored by another thread after the first
                // null test is kept and this result is dropped.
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
        // myDao is null only after __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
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

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonAvaliacaoStatusDao() : null;
    }


    /**
     * Progress runs from 0 while the items are written and is set back to 0 at the end.
     */
    public TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        int sumProgress = 0;
        try {
            asyncTaskRunner.onProgressUpdate(sumProgress);

            if(dataStatusAvaliacaoStatus!=null) {
                // insertOrReplace returns the row id, which becomes both this row's link and the
                // parent id of every item.
                long data = daoSession.getDataStatusAvaliacaoStatusDao().insertOrReplace(dataStatusAvaliacaoStatus);
                setStatusAvaliacaoStatusId(data);
                if(dataStatusAvaliacaoStatus.avaliacaoStatusList!=null) {
                    int length = dataStatusAvaliacaoStatus.avaliacaoStatusList.size();
                    for (int i = 0; i < length; i++) {
                        AvaliacaoStatus avaliacaoStatus = dataStatusAvaliacaoStatus.avaliacaoStatusList.get(i);
                        avaliacaoStatus.setDataAvaliacaoStatusId(data);
                        daoSession.getAvaliacaoStatusDao().insertOrReplace(avaliacaoStatus);
                        // The fraction uses i before the item counts, so 4 items report 0, 25, 50,
                        // 75.
                        sumProgress = (int)((i/(float)length)*100);
                        asyncTaskRunner.onProgressUpdate(sumProgress);
                    }
                }
            }

            // This row is written last, after statusAvaliacaoStatusId already holds the data row
            // id.
            daoSession.getStatusJsonAvaliacaoStatusDao().insertOrReplace(this);
            sumProgress = 0;
            asyncTaskRunner.onProgressUpdate(sumProgress);

            // An empty message with isReturn false marks success; any exception, including one
            // from a progress callback, lands in the catch block with isReturn true.
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // This text stays, with isReturn false, when the data or its list is null or empty.
        treatmentObtarix.setMensagem("Não há dado(s) recebido(s)");
        try {
            if(dataStatusAvaliacaoStatus!=null){
                if(dataStatusAvaliacaoStatus.avaliacaoStatusList!=null && !dataStatusAvaliacaoStatus.avaliacaoStatusList.isEmpty()) {
                    int length = dataStatusAvaliacaoStatus.avaliacaoStatusList.size();
                    // Deletes every AvaliacaoStatus row in the table, not only those tied to this
                    // response. It runs only when the received list is non-empty, so an empty
                    // response leaves the table untouched.
                    daoSession.getAvaliacaoStatusDao().deleteInTx(daoSession.getAvaliacaoStatusDao().queryBuilder().list());
                    for (int i = 0; i < length; i++) {

                        AvaliacaoStatus avaliacaoStatus = dataStatusAvaliacaoStatus.avaliacaoStatusList.get(i);
                        // Items go in through their own insert; this method does not set their
                        // parent id or write this row or the data row.
                        avaliacaoStatus.insert();

                    }
                    // For example, 3 received items give "3 dado(s) recebido(s)".
                    treatmentObtarix.setMensagem(dataStatusAvaliacaoStatus.avaliacaoStatusList.size()+" dado(s) recebido(s)");
                }
            }
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
