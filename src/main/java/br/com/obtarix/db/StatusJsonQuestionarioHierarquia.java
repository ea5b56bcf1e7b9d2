/*
 * Turns a JSON status reply (Data, Mensagem, Sucesso, ErrosValidacao) for questionnaire
 * hierarchies into a greenDAO entity and writes it to the database. The static insert saves the
 * DataStatusQuestionarioHierarquia payload first. It then uses the returned row id as the foreign
 * key on each QuestionarioHierarquia in the payload and on this entity, and saves those after it,
 * updating the AsyncTaskRunner progress as it goes. The payload and StatusJsonErros getters load
 * lazily through a DaoSession held statically, which every instance shares.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonQuestionarioHierarquia {

    /**
     * One static session for all instances; __setDaoSession on any instance swaps it for the
     * others and for insert.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private static transient StatusJsonQuestionarioHierarquiaDao myDao = daoSession.getStatusJsonQuestionarioHierarquiaDao();

    /**
     * Gson fills this from Data, and insert reads it directly. The getter replaces it with a
     * database load whenever the resolved key stops matching dataStatusQuestionarioHierarquiaId.
     */
    @SerializedName("Data")
    public DataStatusQuestionarioHierarquia dataStatusQuestionarioHierarquia;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    private Long id;

    private Long dataStatusQuestionarioHierarquiaId;

    /**
     * Transient, so Gson ignores it. It holds the key that the cached payload was resolved for,
     * and null means not resolved yet.
     */
    private transient Long dataStatusQuestionarioHierarquia__resolvedKey;

    /**
     * Gson fills this from ErrosValidacao when the reply has that key. A non-null list is returned
     * by the getter as it is, without any query.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonQuestionarioHierarquia() {
    }

    public StatusJsonQuestionarioHierarquia(Long id) {
        this.id = id;
    }

    public StatusJsonQuestionarioHierarquia(Long id, String mensagem, Boolean sucesso,
            Long dataStatusQuestionarioHierarquiaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusQuestionarioHierarquiaId = dataStatusQuestionarioHierarquiaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonQuestionarioHierarquia.daoSession = daoSession;
        // A null session also nulls myDao, after which delete, update, refresh and both lazy
        // getters throw DaoException on every instance.
        myDao = daoSession != null ? daoSession.getStatusJsonQuestionarioHierarquiaDao() : null;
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

    public Long getDataStatusQuestionarioHierarquiaId() {
        return this.dataStatusQuestionarioHierarquiaId;
    }

    public void setDataStatusQuestionarioHierarquiaId(Long dataStatusQuestionarioHierarquiaId) {
        this.dataStatusQuestionarioHierarquiaId = dataStatusQuestionarioHierarquiaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusQuestionarioHierarquia getDataStatusQuestionarioHierarquia() {
        // Loads whenever the key has changed since the last resolve. Because insert sets the id
        // without touching the resolved key, the first call after it swaps the parsed payload for
        // the stored row. A null id keeps the resolved key null, so every call loads again.
        Long __key = this.dataStatusQuestionarioHierarquiaId;
        if (dataStatusQuestionarioHierarquia__resolvedKey == null || !dataStatusQuestionarioHierarquia__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusQuestionarioHierarquiaDao targetDao = daoSession.getDataStatusQuestionarioHierarquiaDao();
            DataStatusQuestionarioHierarquia dataStatusQuestionarioHierarquiaNew = targetDao.load(__key);
            // Locks only the two assignments so that the field and its key change together. The
            // load itself can run in parallel threads, and the last one to assign wins.
            synchronized (this) {
                dataStatusQuestionarioHierarquia = dataStatusQuestionarioHierarquiaNew;
            	dataStatusQuestionarioHierarquia__resolvedKey = __key;
            }
        }
        return dataStatusQuestionarioHierarquia;
    }

    public void setDataStatusQuestionarioHierarquia(DataStatusQuestionarioHierarquia dataStatusQuestionarioHierarquia) {
        synchronized (this) {
            this.dataStatusQuestionarioHierarquia = dataStatusQuestionarioHierarquia;
            // The id comes from the given object, so the getter returns it without loading. If
            // that object has no id, the key and the resolved key become null, and the next get
            // call loads with a null key and replaces it.
            dataStatusQuestionarioHierarquiaId = dataStatusQuestionarioHierarquia == null ? null : dataStatusQuestionarioHierarquia.getId();
            dataStatusQuestionarioHierarquia__resolvedKey = dataStatusQuestionarioHierarquiaId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Runs the query on this entity's id outside the lock, so concurrent first calls may
            // both query.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonQuestionarioHierarquia_StatusJsonErrosList(id);
            synchronized (this) {
                // Checks again under the lock: the first list stored wins, and later results are
                // discarded.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        // Forces the next getter call to query, even when the list came from ErrosValidacao in the
        // JSON.
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // delete, update and refresh all depend on the static myDao, so they fail together once
        // the session is cleared.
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
     * Checked by the lazy getters before they touch daoSession.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**** METODOS ***/

    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonQuestionarioHierarquia item) {

        // Failures are returned instead of thrown: isReturn is false with an empty message on
        // success, and true with the isEmptyMsg text after any exception.
        TreatmentObtarix result = new TreatmentObtarix();

        try {

            // Inside the try, so a null runner is caught and reported as a failed result.
            asyncTaskRunner.onProgressUpdate(0);

            // With a null item nothing is written, yet the result still reports success.
            if (item != null) {

                //Altualiza o objeto DataStatusQuestionarioHierarquia
                if (item.dataStatusQuestionarioHierarquia != null) {
                    // The payload goes first, since its returned row id is the foreign key for
                    // every QuestionarioHierarquia and for this entity.
                    long _dataId = daoSession.getDataStatusQuestionarioHierarquiaDao().insertOrReplace(item.dataStatusQuestionarioHierarquia);
                    item.setDataStatusQuestionarioHierarquiaId(_dataId);

                    //Atualiza o objeto QuestionariosHierarquia
                    if (item.dataStatusQuestionarioHierarquia.questionarioHierarquiaList != null) {
                        // The size is taken once. An empty list skips the loop and leaves only the
                        // payload and the item to save.
                        int count = item.dataStatusQuestionarioHierarquia.questionarioHierarquiaList.size();
                        for (int ctr = 0; ctr < count; ctr++) {
                            QuestionarioHierarquia questionarioHierarquia = item.dataStatusQuestionarioHierarquia.questionarioHierarquiaList.get(ctr);
                            questionarioHierarquia.setDataStatusQuestionarioHierarquiaId(_dataId);

                            //Atualiza o progresso.
                            asyncTaskRunner.onProgressUpdate((int) ((((float) ctr) / ((float) count)) * 100));

                            // Progress for each item is sent just before its save as ctr / count *
                            // 100, truncated: 5 items give 0, 20, 40, 60 and 80. The reset to 0
                            // follows the final save of this entity.
                            daoSession.getQuestionarioHierarquiaDao().insertOrReplace(questionarioHierarquia);
                        }
                    }
                }

                //Atualiza o objeto StatusJsonQuestionarioHierarquia
                daoSession.getStatusJsonQuestionarioHierarquiaDao().insertOrReplace(item);

                //Reinicia o progresso.
                asyncTaskRunner.onProgressUpdate(0);
            }

            // Set only when every save above returned without throwing.
            result.setMensagem("");
            result.setIsReturn(false);
        } catch (Exception ex) {

            // Any exception from the runner or the DAOs ends here and marks the result as failed.
            result.setMensagem(result.isEmptyMsg(ex));
            result.setIsReturn(true);
        }

        return result;
    }
}
