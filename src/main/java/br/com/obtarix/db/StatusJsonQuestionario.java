/*
 * Maps a JSON status reply with the keys Data, Mensagem and Sucesso onto a greenDAO entity, and
 * saves it along with its payload. The static insert saves the DataStatusJsonQuestionario payload
 * first. It then uses the row id it gets back as the foreign key for each Questionario in the
 * payload's list and for this entity, saves this entity last, and reports progress to the
 * AsyncTaskRunner along the way. The payload getter and the StatusJsonErros getter load lazily
 * through a DaoSession kept in static fields, so all instances share one session and one DAO.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonQuestionario {

    /**
     * Static, so every instance reads the same session. __setDaoSession on any one instance
     * replaces it for all of them, and insert always saves through it.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private static transient StatusJsonQuestionarioDao myDao = daoSession.getStatusJsonQuestionarioDao();

    /**
     * Gson fills this from the Data key, and insert reads it directly.
     * getDataStatusJsonQuestionario replaces it with a database load whenever the resolved key no
     * longer matches dataStatusJsonQuestionarioId.
     */
    @SerializedName("Data")
    public DataStatusJsonQuestionario dataStatusJsonQuestionario;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long id;

    @Expose
    private Long dataStatusJsonQuestionarioId;

    /**
     * Holds the key that the cached payload was last loaded or set for. It is transient, so Gson
     * skips it. Null means nothing has been resolved yet.
     */
    private transient Long dataStatusJsonQuestionario__resolvedKey;

    /**
     * Cache for the StatusJsonErros rows. Null means the next getter call runs the query again.
     */
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonQuestionario() {
    }

    public StatusJsonQuestionario(Long id) {
        this.id = id;
    }

    public StatusJsonQuestionario(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonQuestionarioId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonQuestionarioId = dataStatusJsonQuestionarioId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonQuestionario.daoSession = daoSession;
        // Passing null detaches every instance at once: myDao becomes null, so delete, update,
        // refresh and the lazy getters all throw DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonQuestionarioDao() : null;
    }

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

    public Long getDataStatusJsonQuestionarioId() {
        return this.dataStatusJsonQuestionarioId;
    }

    public void setDataStatusJsonQuestionarioId(Long dataStatusJsonQuestionarioId) {
        this.dataStatusJsonQuestionarioId = dataStatusJsonQuestionarioId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusJsonQuestionario getDataStatusJsonQuestionario() {
        // Reloads only when the key has changed since the last resolve. With a null id, the
        // resolved key is also stored as null, so every call loads again. After insert sets a new
        // id without touching the resolved key, the next call replaces the parsed payload with the
        // stored row.
        Long __key = this.dataStatusJsonQuestionarioId;
        if (dataStatusJsonQuestionario__resolvedKey == null || !dataStatusJsonQuestionario__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonQuestionarioDao targetDao = daoSession.getDataStatusJsonQuestionarioDao();
            DataStatusJsonQuestionario dataStatusJsonQuestionarioNew = targetDao.load(__key);
            // Only the assignment is locked; the load itself runs unlocked. Two threads may both
            // load, and whichever enters the block last wins.
            synchronized (this) {
                dataStatusJsonQuestionario = dataStatusJsonQuestionarioNew;
            	dataStatusJsonQuestionario__resolvedKey = __key;
            }
        }
        return dataStatusJsonQuestionario;
    }

    public void setDataStatusJsonQuestionario(DataStatusJsonQuestionario dataStatusJsonQuestionario) {
        synchronized (this) {
            this.dataStatusJsonQuestionario = dataStatusJsonQuestionario;
            // Keeps the id and the resolved key in step, so the getter returns this object without
            // a load. If the object has no id yet, both become null, and the next get call loads
            // with a null key and drops the object set here.
            dataStatusJsonQuestionarioId = dataStatusJsonQuestionario == null ? null : dataStatusJsonQuestionario.getId();
            dataStatusJsonQuestionario__resolvedKey = dataStatusJsonQuestionarioId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Queries the error rows whose foreign key is this entity's id. The list is built
            // outside the lock.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonQuestionario_StatusJsonErrosList(id);
            synchronized (this) {
                // Checks again under the lock: if another thread stored its list first, that list
                // is kept and this query result is thrown away.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        // Only clears the cache. A list that a caller already got back keeps its old contents.
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // delete, update and refresh all check the static myDao, so once the session is cleared
        // they fail in the same way on every instance.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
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
     * The lazy getters call this before they touch daoSession.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**** METODOS ***/

    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonQuestionario item) {

        // Errors come back in the returned object instead of being thrown. Success gives isReturn
        // false with an empty message; any exception gives true with a message built by
        // isEmptyMsg.
        TreatmentObtarix result = new TreatmentObtarix();

        try {

            // This call is inside the try, so a null runner ends in the catch branch instead of
            // escaping.
            asyncTaskRunner.onProgressUpdate(0);

            // A null item saves nothing but still returns success.
            if (item != null) {

                //Altualiza o objeto DataStatusJsonQuestionario
                if (item.dataStatusJsonQuestionario != null) {
                    // The payload must be saved first, because its returned row id is the foreign
                    // key written into each Questionario and into this entity below.
                    long _dataId = daoSession.getDataStatusJsonQuestionarioDao().insertOrReplace(item.dataStatusJsonQuestionario);
                    item.setDataStatusJsonQuestionarioId(_dataId);

                    //Atualiza o objeto Questionarios
                    if (item.dataStatusJsonQuestionario.questionarioList != null) {
                        // An empty list skips the loop, so only the payload and the item are
                        // saved.
                        int count = item.dataStatusJsonQuestionario.questionarioList.size();
                        for (int ctr = 0; ctr < count; ctr++) {
                            Questionario questionario = item.dataStatusJsonQuestionario.questionarioList.get(ctr);
                            questionario.setDataStatusQuestionarioId(_dataId);

                            //Atualiza o progresso.
                            asyncTaskRunner.onProgressUpdate((int) ((((float) ctr) / ((float) count)) * 100));

                            // Progress is sent before each save as ctr / count * 100, truncated to
                            // int. With count 4 the values are 0, 25, 50 and 75, so 100 is never
                            // sent, and progress drops back to 0 once the item is stored.
                            daoSession.getQuestionarioDao().insertOrReplace(questionario);
                        }
                    }
                }

                //Atualiza o objeto StatusJsonQuestionario
                daoSession.getStatusJsonQuestionarioDao().insertOrReplace(item);

                //Reinicia o progresso.
                asyncTaskRunner.onProgressUpdate(0);
            }

            // Reached only when every save above ran without throwing.
            result.setMensagem("");
            result.setIsReturn(false);
        } catch (Exception ex) {

            // Any exception, from the runner or from a DAO, lands here and marks the result as
            // failed.
            result.setMensagem(result.isEmptyMsg(ex));
            result.setIsReturn(true);
        }

        return result;
    }

    public TreatmentObtarix insertOrUpdate() {

        TreatmentObtarix result = new TreatmentObtarix();

        try {
            result.setMensagem("");
            result.setIsReturn(false);
        } catch (Exception ex) {

            result.setMensagem(result.isEmptyMsg(ex));
            result.setIsReturn(true);
        }

        return result;
    }
}
