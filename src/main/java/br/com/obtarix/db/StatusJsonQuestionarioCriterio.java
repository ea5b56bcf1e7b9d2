/*
 * Binds a JSON status reply (Data, Mensagem, Sucesso) for questionnaire criteria to a greenDAO
 * entity and persists the whole reply. The static insert saves the
 * DataStatusJsonQuestionarioCriterio payload and takes its returned row id. It stamps that id on
 * each QuestionarioCriterio in the payload list and on this entity, then saves them in that order
 * while feeding progress to the AsyncTaskRunner. The lazy getters for the payload and the
 * StatusJsonErros rows go through a static DaoSession and DAO that all instances share.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonQuestionarioCriterio {

    /**
     * Shared by all instances. Replacing it through __setDaoSession on one object changes what
     * every other object, and the static insert, use.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private static transient StatusJsonQuestionarioCriterioDao myDao = daoSession.getStatusJsonQuestionarioCriterioDao();

    /**
     * Set by Gson from the Data key and used directly by insert. The getter overwrites it with a
     * database load once its resolved key differs from dataStatusJsonQuestionarioCriterioId.
     */
    @SerializedName("Data")
    public DataStatusJsonQuestionarioCriterio dataStatusJsonQuestionarioCriterio;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long id;

    @Expose
    private Long dataStatusJsonQuestionarioCriterioId;

    /**
     * Records the key that the cached payload belongs to. Gson skips it because it is transient. A
     * null value forces the next getter call to load.
     */
    private transient Long dataStatusJsonQuestionarioCriterio__resolvedKey;

    /**
     * Null until the first getter call, and again after resetStatusJsonErrosList; while it is
     * null, the getter queries.
     */
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonQuestionarioCriterio() {
    }

    public StatusJsonQuestionarioCriterio(Long id) {
        this.id = id;
    }

    public StatusJsonQuestionarioCriterio(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonQuestionarioCriterioId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonQuestionarioCriterioId = dataStatusJsonQuestionarioCriterioId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonQuestionarioCriterio.daoSession = daoSession;
        // With a null session, myDao is null as well, which makes the lazy getters and delete,
        // update and refresh throw DaoException on every instance.
        myDao = daoSession != null ? daoSession.getStatusJsonQuestionarioCriterioDao() : null;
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

    public Long getDataStatusJsonQuestionarioCriterioId() {
        return this.dataStatusJsonQuestionarioCriterioId;
    }

    public void setDataStatusJsonQuestionarioCriterioId(Long dataStatusJsonQuestionarioCriterioId) {
        this.dataStatusJsonQuestionarioCriterioId = dataStatusJsonQuestionarioCriterioId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusJsonQuestionarioCriterio getDataStatusJsonQuestionarioCriterio() {
        // The payload is loaded again whenever the resolved key is null or differs from the
        // current id. For example, after insert stores id 7 while the resolved key is still null,
        // the first call loads row 7 and caches it under key 7. A null id never caches, because
        // the resolved key stays null.
        Long __key = this.dataStatusJsonQuestionarioCriterioId;
        if (dataStatusJsonQuestionarioCriterio__resolvedKey == null || !dataStatusJsonQuestionarioCriterio__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonQuestionarioCriterioDao targetDao = daoSession.getDataStatusJsonQuestionarioCriterioDao();
            DataStatusJsonQuestionarioCriterio dataStatusJsonQuestionarioCriterioNew = targetDao.load(__key);
            // The lock covers just the two assignments, so the field and its key always change
            // together. The load before it may run in two threads at once.
            synchronized (this) {
                dataStatusJsonQuestionarioCriterio = dataStatusJsonQuestionarioCriterioNew;
            	dataStatusJsonQuestionarioCriterio__resolvedKey = __key;
            }
        }
        return dataStatusJsonQuestionarioCriterio;
    }

    public void setDataStatusJsonQuestionarioCriterio(DataStatusJsonQuestionarioCriterio dataStatusJsonQuestionarioCriterio) {
        synchronized (this) {
            this.dataStatusJsonQuestionarioCriterio = dataStatusJsonQuestionarioCriterio;
            // Takes the id from the object itself, so the getter can skip loading. An object
            // without an id leaves both the key and the resolved key null, which makes the next
            // get call load with a null key and replace it.
            dataStatusJsonQuestionarioCriterioId = dataStatusJsonQuestionarioCriterio == null ? null : dataStatusJsonQuestionarioCriterio.getId();
            dataStatusJsonQuestionarioCriterio__resolvedKey = dataStatusJsonQuestionarioCriterioId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Loads the error rows linked to this entity's id, outside the lock.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonQuestionarioCriterio_StatusJsonErrosList(id);
            synchronized (this) {
                // Checks again while holding the lock, so a list another thread already stored is
                // kept and this result is dropped.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        // Clears only this entity's cache; a list returned earlier is not changed.
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // All three convenience calls check the same static myDao and pass this entity to the
        // matching greenDAO method.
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
     * Guards the lazy getters, which need daoSession to reach the target DAOs.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**** METODOS ***/

    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonQuestionarioCriterio item) {

        // The caller reads the outcome from this object instead of catching exceptions. isReturn
        // is false with an empty message when everything is saved, and true with the text from
        // isEmptyMsg otherwise.
        TreatmentObtarix result = new TreatmentObtarix();

        try {

            // Sent before the null check, so even a null item resets the progress shown to 0. A
            // null runner throws here and is caught below.
            asyncTaskRunner.onProgressUpdate(0);

            // When the item is null, no rows are written and the result still reports success.
            if (item != null) {

                //Altualiza o objeto DataStatusJsonQuestionarioCriterio
                if (item.dataStatusJsonQuestionarioCriterio != null) {
                    // Saved before its children, because the returned row id becomes their
                    // dataStatusQuestionarioCriterioId and this entity's payload id.
                    long _dataId = daoSession.getDataStatusJsonQuestionarioCriterioDao().insertOrReplace(item.dataStatusJsonQuestionarioCriterio);
                    item.setDataStatusJsonQuestionarioCriterioId(_dataId);

                    //Atualiza o objeto QuestionariosCriterio
                    if (item.dataStatusJsonQuestionarioCriterio.questionarioCriterioList != null) {
                        // The size is read once, before the loop. An empty list means no criterion
                        // rows are written.
                        int count = item.dataStatusJsonQuestionarioCriterio.questionarioCriterioList.size();
                        for (int ctr = 0; ctr < count; ctr++) {
                            QuestionarioCriterio questionarioCriterio = item.dataStatusJsonQuestionarioCriterio.questionarioCriterioList.get(ctr);
                            questionarioCriterio.setDataStatusQuestionarioCriterioId(_dataId);

                            //Atualiza o progresso.
                            asyncTaskRunner.onProgressUpdate((int) ((((float) ctr) / ((float) count)) * 100));

                            // Each criterion gets its progress value before it is saved: ctr /
                            // count * 100, truncated. With 3 items that gives 0, 33 and 66, so the
                            // final value is always below 100, and progress is reset to 0 after
                            // the item itself is saved.
                            daoSession.getQuestionarioCriterioDao().insertOrReplace(questionarioCriterio);
                        }
                    }
                }

                //Atualiza o objeto StatusJsonQuestionarioCriterio
                daoSession.getStatusJsonQuestionarioCriterioDao().insertOrReplace(item);

                //Reinicia o progresso.
                asyncTaskRunner.onProgressUpdate(0);
            }

            // Only reached after every save above has returned normally.
            result.setMensagem("");
            result.setIsReturn(false);

        } catch (Exception ex) {

            // Catches failures from the runner and from any DAO call alike, and turns them into a
            // failed result.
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
