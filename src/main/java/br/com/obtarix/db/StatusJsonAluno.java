/*
 * Holds one status response and stores it with greenDAO. Gson fills the Mensagem, Sucesso, Data
 * and ErrosValidacao fields from JSON. insert writes the nested DataStatusAluno row first, then
 * copies its row id into statusAlunoId and each Aluno, and finally writes this entity. The to-one
 * getter reloads the data whenever statusAlunoId differs from the key it last resolved. The error
 * list is queried by id on first access. Every constructor runs the field initializers, so
 * ObtarixApplication must already hold a session when any instance is built, including one made by
 * Gson.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonAluno {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusAluno dataStatusAluno;

    /**
     * Transient, so Gson leaves it null after parsing. getDataStatusAluno compares it with
     * statusAlunoId to tell whether the cached dataStatusAluno is stale.
     */
    private transient Long dataStatusAluno__resolvedKey;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    /**
     * Foreign key to the DataStatusAluno row; insert overwrites it with the row id returned for
     * the nested data.
     */
    private Long statusAlunoId;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonAlunoDao myDao = daoSession.getStatusJsonAlunoDao();

    public StatusJsonAluno(Long id, String mensagem, Boolean sucesso, Long statusAlunoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusAlunoId = statusAlunoId;
    }

    public StatusJsonAluno() {
    }

    public StatusJsonAluno(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session detaches the entity: myDao becomes null, so delete, update and refresh
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonAlunoDao() : null;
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

    public Long getStatusAlunoId() {
        return statusAlunoId;
    }

    public void setStatusAlunoId(Long statusAlunoId) {
        this.statusAlunoId = statusAlunoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusAluno getDataStatusAluno() {
        // Example: after resolving key 5, setting statusAlunoId to 7 makes the keys differ, so the
        // next call loads row 7. A null statusAlunoId leaves the resolved key null, so every call
        // queries again. The resolved key starts null, so the first call replaces whatever Gson
        // parsed into dataStatusAluno with the stored row.
        Long __key = this.statusAlunoId;
        if (dataStatusAluno__resolvedKey == null || !dataStatusAluno__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DataStatusAlunoDao targetDao = daoSession.getDataStatusAlunoDao();
            DataStatusAluno dataStatusAlunoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusAluno = dataStatusAlunoNew;
            	dataStatusAluno__resolvedKey = __key;
            }
        }
        return dataStatusAluno;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusAluno(DataStatusAluno dataStatusAluno) {
        synchronized (this) {
            this.dataStatusAluno = dataStatusAluno;
            // Makes the foreign key and the resolved key equal the given object's id, so the next
            // getter call returns this object without a query.
            statusAlunoId = dataStatusAluno == null ? null : dataStatusAluno.getId();
            dataStatusAluno__resolvedKey = statusAlunoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A null list triggers the query; that covers never loaded, reset, or absent from the
        // JSON. A list parsed by Gson is returned as it is.
        if (statusJsonErrosList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonAluno_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock, so a list stored by another thread after the first
                // check is kept.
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
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Any exception is caught rather than thrown. The returned TreatmentObtarix has an empty
     * message and isReturn false on success. If any step fails, it holds isEmptyMsg(e) and
     * isReturn true.
     */
    public TreatmentObtarix insert(AsyncTaskRunner AsyncTaskRunner){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            AsyncTaskRunner.onProgressUpdate(0);

            if(this.dataStatusAluno != null){
                // The data row must go first, because its returned row id is the foreign key for
                // this entity and for each Aluno.
                long dataStatusAluno =daoSession.getDataStatusAlunoDao().insertOrReplace(this.dataStatusAluno);
                this.setStatusAlunoId(dataStatusAluno);

                if(this.dataStatusAluno.alunoList != null){
                    int size = this.dataStatusAluno.alunoList.size();
                    for (int i = 0; i < size; i++) {
                        br.com.obtarix.db.Aluno aluno = this.dataStatusAluno.alunoList.get(i);
                        aluno.setStatusAlunoId(dataStatusAluno);
                        daoSession.getAlunoDao().insertOrReplace(aluno);

                        // Progress is taken before i advances: for 4 items it reports 0, 25, 50
                        // and 75.
                        AsyncTaskRunner.onProgressUpdate((int) ((i / (float) size) * 100));
                    }
                }

            }

            // Written last so statusAlunoId already holds the data row id. When dataStatusAluno is
            // null, the entity is stored with whatever statusAlunoId it had.
            daoSession.getStatusJsonAlunoDao().insertOrReplace(this);
            AsyncTaskRunner.onProgressUpdate(0);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);


        } catch (Exception e) {

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);

        }

        return treatmentObtarix;
    }
}
