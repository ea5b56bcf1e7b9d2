/*
 * Stores a parsed server status reply for AgendaAlunoSportsApp data through greenDAO and reads its
 * related rows back lazily. The status row points to one DataStatusAgendaAlunoSportsApp row
 * through dataStatusAgendaAlunoSportsAppId, and its StatusJsonErros rows are found by this row's
 * id. insert writes the data object first, then copies its row id into each AgendaAlunoSportsApp
 * child and into this object, and writes this object last, so each stored key names a row already
 * written. The lazy getters, delete, update and refresh need a DAO, which comes from the session
 * looked up at construction or from __setDaoSession.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonAgendaAlunoSportsApp {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    private DataStatusAgendaAlunoSportsApp dataStatusAgendaAlunoSportsApp;

    /**
     * Key the cached data object was loaded or set for. It is transient, so Gson leaves it null
     * after parsing, and the first getDataStatusAgendaAlunoSportsApp call then reads the database
     * and replaces the parsed object.
     */
    private transient Long dataStatusAgendaAlunoSportsApp__resolvedKey;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Gson skips transient fields, but when it builds the object through the no-argument
     * constructor these initializers still run and fetch the application's session.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Stays null when no session was available, and then __throwIfDetached rejects delete, update,
     * refresh and the lazy getters.
     */
    private transient StatusJsonAgendaAlunoSportsAppDao myDao = daoSession != null
            ? daoSession.getStatusJsonAgendaAlunoSportsAppDao() : null;

    /**
     * Foreign key to the data row; insert fills it with the row id returned when that object is
     * written.
     */
    private Long dataStatusAgendaAlunoSportsAppId;

    public StatusJsonAgendaAlunoSportsApp() {
    }

    public StatusJsonAgendaAlunoSportsApp(Long id) {
        this.id = id;
    }

    public StatusJsonAgendaAlunoSportsApp(Long id, String mensagem, Boolean sucesso, Long dataStatusAgendaAlunoSportsAppId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusAgendaAlunoSportsAppId = dataStatusAgendaAlunoSportsAppId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonAgendaAlunoSportsAppDao() : null;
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

    public Long getDataStatusAgendaAlunoSportsAppId() {
        return dataStatusAgendaAlunoSportsAppId;
    }

    public void setDataStatusAgendaAlunoSportsAppId(Long dataStatusAgendaAlunoSportsAppId) {
        this.dataStatusAgendaAlunoSportsAppId = dataStatusAgendaAlunoSportsAppId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusAgendaAlunoSportsApp getDataStatusAgendaAlunoSportsApp() {
        Long __key = this.dataStatusAgendaAlunoSportsAppId;
        // Reloads only when nothing has been resolved yet or the foreign key has changed since;
        // e.g. an object cached for key 5 is replaced by a load of key 7 after
        // setDataStatusAgendaAlunoSportsAppId(7).
        if (dataStatusAgendaAlunoSportsApp__resolvedKey == null || !dataStatusAgendaAlunoSportsApp__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusAgendaAlunoSportsAppDao targetDao = daoSession.getDataStatusAgendaAlunoSportsAppDao();
            DataStatusAgendaAlunoSportsApp dataStatusAgendaAlunoSportsAppNew = targetDao.load(__key);
            // The load runs outside the lock; the lock only keeps the object and its key from
            // being seen out of step.
            synchronized (this) {
                dataStatusAgendaAlunoSportsApp = dataStatusAgendaAlunoSportsAppNew;
            	dataStatusAgendaAlunoSportsApp__resolvedKey = __key;
            }
        }
        return dataStatusAgendaAlunoSportsApp;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusAgendaAlunoSportsApp(DataStatusAgendaAlunoSportsApp dataStatusAgendaAlunoSportsApp) {
        synchronized (this) {
            this.dataStatusAgendaAlunoSportsApp = dataStatusAgendaAlunoSportsApp;
            // Sets the foreign key and the resolved key together, so the next getter call returns
            // this object without a database read.
            dataStatusAgendaAlunoSportsAppId = dataStatusAgendaAlunoSportsApp == null ? null : dataStatusAgendaAlunoSportsApp.getId();
            dataStatusAgendaAlunoSportsApp__resolvedKey = dataStatusAgendaAlunoSportsAppId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list that is already present, such as one Gson filled from "ErrosValidacao", is
        // returned as is; only a null list triggers the query.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonAgendaAlunoSportsApp_StatusJsonErrosList(id);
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
     * Returns a TreatmentObtarix with isReturn false once all writes are done. If any step throws,
     * the remaining writes are skipped and the result has isReturn true and the text isEmptyMsg
     * makes from the exception.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<?, ?> asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            asyncTaskRunner.onProgressUpdate(0);
            long dataStatusAgendaAlunoSportsAppId;
            if (this.dataStatusAgendaAlunoSportsApp != null) {

                // insertOrReplace returns the row id, which becomes the foreign key for this
                // object and for each child; a row with the same key is overwritten.
                dataStatusAgendaAlunoSportsAppId = daoSession.getDataStatusAgendaAlunoSportsAppDao().insertOrReplace(this.dataStatusAgendaAlunoSportsApp);
                this.setDataStatusAgendaAlunoSportsAppId(dataStatusAgendaAlunoSportsAppId);

                if (this.dataStatusAgendaAlunoSportsApp.agendaAlunoSportsAppList != null) {
                    AgendaAlunoSportsApp agendaAlunoSportsApp;

                    int listSize = this.dataStatusAgendaAlunoSportsApp.agendaAlunoSportsAppList.size();

                    for (int i = 0; i < listSize; i++) {

                        agendaAlunoSportsApp = this.dataStatusAgendaAlunoSportsApp.agendaAlunoSportsAppList.get(i);

                        agendaAlunoSportsApp.setDataStatusAgendaAlunoSportsAppId(dataStatusAgendaAlunoSportsAppId);
                        daoSession.getAgendaAlunoSportsAppDao().insertOrReplace(agendaAlunoSportsApp);
                        // Reported after each child is stored; with 4 children the values are 0,
                        // 25, 50 and 75, so 100 is never sent.
                        asyncTaskRunner.onProgressUpdate((int) (( (float) i / (float) listSize ) * 100));
                    }
                }
            }

            // Written last so that its foreign key already holds the id of the stored data row.
            daoSession.getStatusJsonAgendaAlunoSportsAppDao().insertOrReplace(this);
            asyncTaskRunner.onProgressUpdate(0);
            treatmentObtarix.setMensagem("");

            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

}
