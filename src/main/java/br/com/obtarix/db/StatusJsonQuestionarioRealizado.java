package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Response wrapper read from JSON and stored with greenDAO. Each instance takes its session from
 * the application when constructed, and transient keeps Gson from reading or writing it.
 */
public class StatusJsonQuestionarioRealizado {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonQuestionarioRealizadoDao myDao = daoSession.getStatusJsonQuestionarioRealizadoDao();
    
    private transient Long dataStatusQuestionarioRealizado__resolvedKey;


    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    private Long dataStatusQuestionarioRealizadoId;

    @SerializedName("Data")
    public DataStatusQuestionarioRealizado dataStatusQuestionarioRealizado;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;


    public StatusJsonQuestionarioRealizado() {
    }

    public StatusJsonQuestionarioRealizado(Long id) {
        this.id = id;
    }

    public StatusJsonQuestionarioRealizado(Long id, String mensagem, Boolean sucesso, Long dataStatusQuestionarioRealizadoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusQuestionarioRealizadoId = dataStatusQuestionarioRealizadoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonQuestionarioRealizadoDao() : null;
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

    public Long getDataStatusQuestionarioRealizadoId() {
        return dataStatusQuestionarioRealizadoId;
    }

    public void setDataStatusQuestionarioRealizadoId(Long dataStatusQuestionarioRealizadoId) {
        this.dataStatusQuestionarioRealizadoId = dataStatusQuestionarioRealizadoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusQuestionarioRealizado getDataStatusQuestionarioRealizado() {
        Long __key = this.dataStatusQuestionarioRealizadoId;
        // Reloads whenever the stored key differs from the key last resolved, including on the
        // first call.
        if (dataStatusQuestionarioRealizado__resolvedKey == null || !dataStatusQuestionarioRealizado__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusQuestionarioRealizadoDao targetDao = daoSession.getDataStatusQuestionarioRealizadoDao();
            DataStatusQuestionarioRealizado dataStatusQuestionarioRealizadoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusQuestionarioRealizado = dataStatusQuestionarioRealizadoNew;
            	dataStatusQuestionarioRealizado__resolvedKey = __key;
            }
        }
        return dataStatusQuestionarioRealizado;
    }

    public void setDataStatusQuestionarioRealizado(DataStatusQuestionarioRealizado dataStatusQuestionarioRealizado) {
        synchronized (this) {
            this.dataStatusQuestionarioRealizado = dataStatusQuestionarioRealizado;
            // Keeps the key and the resolved key in step, so the next get does not reload. A null
            // argument clears the link.
            dataStatusQuestionarioRealizadoId = dataStatusQuestionarioRealizado == null ? null : dataStatusQuestionarioRealizado.getId();
            dataStatusQuestionarioRealizado__resolvedKey = dataStatusQuestionarioRealizadoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonQuestionarioRealizado_StatusJsonErrosList(id);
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
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public void insert() {
        __throwIfDetached();
        myDao.insert(this);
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
     * Empties all three tables, not only the rows linked to this object. Validation errors are
     * left in place.
     */
    public void deleteAll(){
        daoSession.getStatusJsonQuestionarioRealizadoDao().deleteAll();
        daoSession.getDataStatusQuestionarioRealizadoDao().deleteAll();
        daoSession.getQuestionarioRealizadoDao().deleteAll();
    }

    /**
     * Uses plain inserts with no try, so an existing key, a null data object or a null list throws
     * to the caller. Each child gets the new data row id before it is inserted, and this wrapper
     * is inserted last.
     */
    public void insertAll(){
        long dataId = daoSession.getDataStatusQuestionarioRealizadoDao().insert(dataStatusQuestionarioRealizado);

        this.setDataStatusQuestionarioRealizadoId(dataId);

        for(QuestionarioRealizado o : dataStatusQuestionarioRealizado.questionarioRealizadoList){

            o.setDataStatusQuestionarioRealizadoId(dataId);

            o.insert();
        }

        insert();
    }

    /**
     * True only when the data object and its list both exist and the list has no entries. A null
     * data object or a null list gives false.
     */
    public boolean isEmpty(){
        return dataStatusQuestionarioRealizado != null && dataStatusQuestionarioRealizado.questionarioRealizadoList != null && dataStatusQuestionarioRealizado.questionarioRealizadoList.isEmpty();
    }

    /**
     * Writes the data row, then each child with the data row id as its key, then this wrapper. The
     * wrapper is written even when the data object is null. Returns a TreatmentObtarix whose
     * isReturn is true with the isEmptyMsg text if any exception occurs, and false with an empty
     * message otherwise.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<Object, Object> asyncTaskRunner) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            asyncTaskRunner.onProgressUpdate( 0 );

            if ( dataStatusQuestionarioRealizado != null) {

                // insertOrReplace returns the row id, which links the children and this wrapper to
                // the data row.
                long data = daoSession.getDataStatusQuestionarioRealizadoDao().insertOrReplace(dataStatusQuestionarioRealizado);

                // Sets only the id and leaves the resolved key as it was, so a later
                // getDataStatusQuestionarioRealizado reloads from the database unless it already
                // resolved this same id.
                this.setDataStatusQuestionarioRealizadoId(data);

                if (dataStatusQuestionarioRealizado.questionarioRealizadoList != null) {

                    int size = dataStatusQuestionarioRealizado.questionarioRealizadoList.size();
                    int i=0;

                    for (QuestionarioRealizado o : dataStatusQuestionarioRealizado.questionarioRealizadoList) {

                        o.setDataStatusQuestionarioRealizadoId(data);

                        daoSession.getQuestionarioRealizadoDao().insertOrReplace(o);

                        // Progress is reported after each insert. With four children this gives 0,
                        // 25, 50 and 75, never 100.
                        asyncTaskRunner.onProgressUpdate( (int) (( (float) i / size) * 100) );

                        i++;
                    }
                }
            }

            daoSession.getStatusJsonQuestionarioRealizadoDao().insertOrReplace(this);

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
