/*
 * Stores a parsed server status reply carrying alerts through greenDAO and reads related rows back
 * lazily. The static insert writes the DataStatusAlerta object, copies its row id into each Alerta
 * and into the status object, and then writes the status object. It reports progress to the task
 * runner and returns a TreatmentObtarix instead of throwing. The session and DAO are static, so
 * every instance shares them and __setDaoSession replaces them for all.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonAlerta {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    /**
     * Set at class load, so ObtarixApplication must already hold a session then, or the DAO lookup
     * below fails.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Keeps its value until __setDaoSession replaces it for every instance; a null session there
     * leaves all instances detached.
     */
    private transient static StatusJsonAlertaDao myDao = daoSession.getStatusJsonAlertaDao();

    @SerializedName("Data")
    public DataStatusAlerta dataStatusAlerta;

    /**
     * Transient, so it is null after parsing, and the first getter call then reads the database.
     */
    private transient Long dataStatusAlerta__resolvedKey;

    private Long dataStatusAlertaId;

    public StatusJsonAlerta() {
    }

    public StatusJsonAlerta(Long id) {
        this.id = id;
    }

    public StatusJsonAlerta(Long id, String mensagem, Boolean sucesso,
            Long dataStatusAlertaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusAlertaId = dataStatusAlertaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonAlerta.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonAlertaDao() : null;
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

    public Long getDataStatusAlertaId() {
        return dataStatusAlertaId;
    }

    public void setDataStatusAlertaId(Long dataStatusAlertaId) {
        this.dataStatusAlertaId = dataStatusAlertaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusAlerta getDataStatusAlerta() {
        Long __key = this.dataStatusAlertaId;
        // Reloads only when nothing has been resolved yet or the foreign key has changed since the
        // last load.
        if (dataStatusAlerta__resolvedKey == null || !dataStatusAlerta__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusAlertaDao targetDao = daoSession.getDataStatusAlertaDao();
            DataStatusAlerta dataStatusAlertaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusAlerta = dataStatusAlertaNew;
            	dataStatusAlerta__resolvedKey = __key;
            }
        }
        return dataStatusAlerta;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusAlerta(DataStatusAlerta dataStatusAlerta) {
        synchronized (this) {
            this.dataStatusAlerta = dataStatusAlerta;
            // Sets the foreign key and the resolved key together, so the next getter call needs no
            // database read.
            dataStatusAlertaId = dataStatusAlerta == null ? null : dataStatusAlerta.getId();
            dataStatusAlerta__resolvedKey = dataStatusAlertaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonAlerta_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so a list another thread set while the query ran
                // is kept.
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Static, so the entity to store is passed in. A null argument skips every write and still
     * returns an empty message with isReturn false. Any exception skips the remaining writes and
     * returns isReturn true with the text isEmptyMsg makes.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonAlerta statusJsonAlerta){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            asyncTaskRunner.onProgressUpdate(0);
            long dataStatusAlertaId;
            if( statusJsonAlerta != null ) {

                if (statusJsonAlerta.dataStatusAlerta != null) {

                    // The returned row id becomes the foreign key for each alert and for the
                    // status object; a row with the same key is overwritten.
                    dataStatusAlertaId = daoSession.getDataStatusAlertaDao().insertOrReplace(statusJsonAlerta.dataStatusAlerta);
                    statusJsonAlerta.setDataStatusAlertaId(dataStatusAlertaId);

                    if (statusJsonAlerta.dataStatusAlerta.alertaList != null) {

                        Alerta alerta;

                        int listSize = statusJsonAlerta.dataStatusAlerta.alertaList.size();

                        for (int i = 0; i < listSize; i++) {
                            alerta = statusJsonAlerta.dataStatusAlerta.alertaList.get(i);
                            alerta.setDataStatusAlertaId(dataStatusAlertaId);

                            // Reported before each alert is stored; with 3 alerts the values are
                            // 0, 33 and 66, because the cast to int drops the fraction.
                            asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) listSize) * 100));

                            daoSession.getAlertaDao().insertOrReplace(alerta);
                        }
                    }
                }

                // Written last so that its foreign key already holds the id of the stored data
                // row.
                daoSession.getStatusJsonAlertaDao().insertOrReplace(statusJsonAlerta);
                asyncTaskRunner.onProgressUpdate(0);

            }
            treatmentObtarix.setMensagem("");

            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

}
