package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * The same status envelope as the other StatusJson entities, but here the DAO session belongs to
 * each instance. Every constructor takes it from the application, including the no-arg constructor
 * that Gson uses when one exists.
 */
public class StatusJsonTurma {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusTurma dataStatusTurma;
    /**
     * Foreign key to the DataStatusTurma row that was read from "Data". insert sets it from the
     * parent's row id.
     */
    private Long statusTurmaId;
    private transient Long dataStatusTurma__resolvedKey;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient StatusJsonTurmaDao myDao;

    public StatusJsonTurma() {

        // This must be set before insert runs, because insert uses daoSession directly without the
        // detached check.
        this.daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getStatusJsonTurmaDao();
    }

    public StatusJsonTurma(Long id) {
        this.id = id;

        this.daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getStatusJsonTurmaDao();
    }

    public StatusJsonTurma(Long id, String mensagem, Boolean sucesso, Long statusTurmaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusTurmaId = statusTurmaId;

        this.daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getStatusJsonTurmaDao();
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Affects this instance only. Passing null detaches it, and relation getters, delete,
        // update and refresh then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonTurmaDao() : null;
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

    public Long getStatusTurmaId() {
        return statusTurmaId;
    }

    public void setStatusTurmaId(Long statusTurmaId) {
        this.statusTurmaId = statusTurmaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusTurma getDataStatusTurma() {
        Long __key = this.statusTurmaId;
        // While statusTurmaId and the resolved key are both null, the object already held (for
        // example one read from "Data") is returned as it is.
        if (__key == null ? dataStatusTurma__resolvedKey != null : !__key.equals(dataStatusTurma__resolvedKey)) {
            __throwIfDetached();
            DataStatusTurmaDao targetDao = daoSession.getDataStatusTurmaDao();
            DataStatusTurma dataStatusTurmaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusTurma = dataStatusTurmaNew;
            	dataStatusTurma__resolvedKey = __key;
            }
        }
        return dataStatusTurma;
    }

    public void setDataStatusTurma(DataStatusTurma dataStatusTurma) {
        synchronized (this) {
            this.dataStatusTurma = dataStatusTurma;
            // An object with no id leaves the key null, and the next get call returns it as it is.
            statusTurmaId = dataStatusTurma == null ? null : dataStatusTurma.getId();
            dataStatusTurma__resolvedKey = statusTurmaId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list that Gson filled from "ErrosValidacao" is kept, and the query runs only when the
        // list is null.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonTurma_StatusJsonErrosList(id);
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Order is parent, then each Turma stamped with the parent's row id, then this envelope, which
     * is always written. Any exception is returned as isReturn true with a message instead of
     * being thrown.
     */
    public TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunnerContent) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            asyncTaskRunnerContent.onProgressUpdate(0);

            if (this.dataStatusTurma != null) {
                long statusTurmaIdNew = daoSession.getDataStatusTurmaDao().insertOrReplace(this.dataStatusTurma);
                this.setStatusTurmaId(statusTurmaIdNew);

                if (this.dataStatusTurma.turmaList != null) {

                    int numberList = this.dataStatusTurma.turmaList.size();

                    for (int i = 0; i < numberList; i++) {
                        Turma turma = this.dataStatusTurma.turmaList.get(i);
                        turma.setStatusTurmaId(statusTurmaIdNew);
                        daoSession.getTurmaDao().insertOrReplace(turma);

                        // Sent after each Turma is saved. With 5 items this reports 0, 20, 40, 60
                        // and 80, and never 100.
                        asyncTaskRunnerContent.onProgressUpdate((int)(((float)i / (float)numberList) * 100));
                    }

                }
            }

            daoSession.getStatusJsonTurmaDao().insertOrReplace(this);

            asyncTaskRunnerContent.onProgressUpdate(0);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;

    }

    /** Returns true when there is at least one turma. */
    public boolean hasData() {
        // A null Data and a null list both count as having no turma.
        if (this.dataStatusTurma != null) {
            if (this.dataStatusTurma.turmaList != null && !this.dataStatusTurma.turmaList.isEmpty()) {
                return true;
            }
        }
        return false;
    }

}
