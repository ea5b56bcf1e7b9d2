package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Response wrapper read from JSON and stored with greenDAO. The session comes from the application
 * at construction and is transient, so Gson skips it.
 */
public class StatusJsonQuestionarioRealizadoPeriodo {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonQuestionarioRealizadoPeriodoDao myDao = daoSession.getStatusJsonQuestionarioRealizadoPeriodoDao();
    
    private transient Long dataStatusQuestionarioRealizadoPeriodo__resolvedKey;

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Holds the key of the linked DataStatusQuestionarioRealizadoPeriodo row; the to-one getter
     * and setter read and write it as that key.
     */
    private Long statusJsonQuestionarioRealizadoPeriodoId;

    @SerializedName("Data")
    private DataStatusQuestionarioRealizadoPeriodo dataStatusQuestionarioRealizadoPeriodo;

    private List<StatusJsonErros> statusJsonErrosList;


    public StatusJsonQuestionarioRealizadoPeriodo() {
    }

    public StatusJsonQuestionarioRealizadoPeriodo(Long id) {
        this.id = id;
    }

    public StatusJsonQuestionarioRealizadoPeriodo(Long id, String mensagem, Boolean sucesso, Long statusJsonQuestionarioRealizadoPeriodoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonQuestionarioRealizadoPeriodoId = statusJsonQuestionarioRealizadoPeriodoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonQuestionarioRealizadoPeriodoDao() : null;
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

    public Long getStatusJsonQuestionarioRealizadoPeriodoId() {
        return statusJsonQuestionarioRealizadoPeriodoId;
    }

    public void setStatusJsonQuestionarioRealizadoPeriodoId(Long statusJsonQuestionarioRealizadoPeriodoId) {
        this.statusJsonQuestionarioRealizadoPeriodoId = statusJsonQuestionarioRealizadoPeriodoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusQuestionarioRealizadoPeriodo getDataStatusQuestionarioRealizadoPeriodo() {
        Long __key = this.statusJsonQuestionarioRealizadoPeriodoId;
        // Reloads whenever this key differs from the key last resolved, including on the first
        // call.
        if (dataStatusQuestionarioRealizadoPeriodo__resolvedKey == null || !dataStatusQuestionarioRealizadoPeriodo__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusQuestionarioRealizadoPeriodoDao targetDao = daoSession.getDataStatusQuestionarioRealizadoPeriodoDao();
            DataStatusQuestionarioRealizadoPeriodo dataStatusQuestionarioRealizadoPeriodoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusQuestionarioRealizadoPeriodo = dataStatusQuestionarioRealizadoPeriodoNew;
            	dataStatusQuestionarioRealizadoPeriodo__resolvedKey = __key;
            }
        }
        return dataStatusQuestionarioRealizadoPeriodo;
    }

    public void setDataStatusQuestionarioRealizadoPeriodo(DataStatusQuestionarioRealizadoPeriodo dataStatusQuestionarioRealizadoPeriodo) {
        synchronized (this) {
            this.dataStatusQuestionarioRealizadoPeriodo = dataStatusQuestionarioRealizadoPeriodo;
            // Keeps the key and the resolved key in step, so the next get does not reload. A null
            // argument clears the link.
            statusJsonQuestionarioRealizadoPeriodoId = dataStatusQuestionarioRealizadoPeriodo == null ? null : dataStatusQuestionarioRealizadoPeriodo.getId();
            dataStatusQuestionarioRealizadoPeriodo__resolvedKey = statusJsonQuestionarioRealizadoPeriodoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonQuestionarioRealizadoPeriodo_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so a list set by another thread during the query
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
        // myDao is null only after __setDaoSession has received null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Writes the data row, then each child with that row's id as its key, then this wrapper.
     * Returns a TreatmentObtarix whose isReturn is true with the isEmptyMsg text if any exception
     * occurs, including from the progress callback, and false with an empty message otherwise.
     * Validation errors are not written here.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<?, ?> asyncTaskRunner) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            asyncTaskRunner.onProgressUpdate( 0 );

            if ( dataStatusQuestionarioRealizadoPeriodo != null) {

                // insertOrReplace returns the row id, which links the children and this wrapper to
                // the data row.
                long data = daoSession.getDataStatusQuestionarioRealizadoPeriodoDao().insertOrReplace(dataStatusQuestionarioRealizadoPeriodo);

                // Sets only the key and leaves the resolved key as it was, so a later
                // getDataStatusQuestionarioRealizadoPeriodo reloads from the database unless it
                // already resolved this same id.
                setStatusJsonQuestionarioRealizadoPeriodoId(data);

                if (dataStatusQuestionarioRealizadoPeriodo.questionarioRealizadoPeriodoList != null) {

                    int size = dataStatusQuestionarioRealizadoPeriodo.questionarioRealizadoPeriodoList.size();
                    int i=0;

                    for (QuestionarioRealizadoPeriodo o : dataStatusQuestionarioRealizadoPeriodo.questionarioRealizadoPeriodoList) {

                        o.setDataStatusQuestionarioRealizadoPeriodoId(data);

                        daoSession.getQuestionarioRealizadoPeriodoDao().insertOrReplace(o);

                        // Progress is reported after each insert. With four children this gives 0,
                        // 25, 50 and 75, never 100.
                        asyncTaskRunner.onProgressUpdate( (int) (( (float) i / size) * 100) );

                        i++;
                    }
                }
            }

            // Written even when the data object is null. Progress then goes back to 0.
            daoSession.getStatusJsonQuestionarioRealizadoPeriodoDao().insertOrReplace(this);

            asyncTaskRunner.onProgressUpdate( 0 );

            treatmentObtarix.setMensagem(  ""  );
            treatmentObtarix.setIsReturn( false );

        }catch (Exception se) {

            treatmentObtarix.setMensagem( treatmentObtarix.isEmptyMsg(se)  );
            treatmentObtarix.setIsReturn( true );
        }

        return treatmentObtarix;
    }

}
