/*
 * Holds a JSON status response as a greenDAO entity: a message, a success flag, a "Data" payload
 * and an error list. It also writes the payload's process-activity tree to the database. Each
 * instance takes the application's DaoSession when it is constructed, and delete, update, refresh
 * and uncached relation reads go through that session. insert walks from the deserialized Data
 * object down to questionnaire items, reporting progress through the task runner. It returns a
 * TreatmentObtarix with the outcome instead of throwing.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonProcessoAtividadeRetorno {

    private Long id;
    private String mensagem;
    private Boolean sucesso;
    /**
     * Foreign key of the Data relation; the getter compares it with the resolved key to decide
     * whether its cached object is still current.
     */
    private Long dataStatusProcessoAtividadeRetornoId;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonProcessoAtividadeRetornoDao myDao = daoSession.getStatusJsonProcessoAtividadeRetornoDao();

    /**
     * Filled by Gson from the JSON key "Data". insert reads this field directly, because the
     * getter would replace a deserialized object with whatever the DAO loads for the foreign key.
     */
    @SerializedName("Data") private DataStatusProcessoAtividadeRetorno dataStatusProcessoAtividadeRetorno;
    /**
     * Transient and null until the getter loads or the setter assigns, so after deserialization
     * the first getter call always goes to the DAO.
     */
    private transient Long dataStatusProcessoAtividadeRetorno__resolvedKey;

    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonProcessoAtividadeRetorno() {
    }

    public StatusJsonProcessoAtividadeRetorno(Long id) {
        this.id = id;
    }

    public StatusJsonProcessoAtividadeRetorno(Long id, String mensagem, Boolean sucesso, Long dataStatusProcessoAtividadeRetornoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusProcessoAtividadeRetornoId = dataStatusProcessoAtividadeRetornoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so __throwIfDetached makes delete,
        // update, refresh and uncached relation reads throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonProcessoAtividadeRetornoDao() : null;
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

    public Long getDataStatusProcessoAtividadeRetornoId() {
        return dataStatusProcessoAtividadeRetornoId;
    }

    public void setDataStatusProcessoAtividadeRetornoId(Long dataStatusProcessoAtividadeRetornoId) {
        this.dataStatusProcessoAtividadeRetornoId = dataStatusProcessoAtividadeRetornoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusProcessoAtividadeRetorno getDataStatusProcessoAtividadeRetorno() {
        // Reloads only when nothing is resolved yet or the foreign key changed since the last
        // load: resolved key 5 with foreign key 5 returns the cached object, while foreign key 7
        // triggers a new load. A null foreign key leaves the resolved key null, so each call goes
        // back to the DAO.
        Long __key = this.dataStatusProcessoAtividadeRetornoId;
        if (dataStatusProcessoAtividadeRetorno__resolvedKey == null || !dataStatusProcessoAtividadeRetorno__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusProcessoAtividadeRetornoDao targetDao = daoSession.getDataStatusProcessoAtividadeRetornoDao();
            DataStatusProcessoAtividadeRetorno dataStatusProcessoAtividadeRetornoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusProcessoAtividadeRetorno = dataStatusProcessoAtividadeRetornoNew;
            	dataStatusProcessoAtividadeRetorno__resolvedKey = __key;
            }
        }
        return dataStatusProcessoAtividadeRetorno;
    }

    public void setDataStatusProcessoAtividadeRetorno(DataStatusProcessoAtividadeRetorno dataStatusProcessoAtividadeRetorno) {
        synchronized (this) {
            this.dataStatusProcessoAtividadeRetorno = dataStatusProcessoAtividadeRetorno;
            // Sets the foreign key and the resolved key to the assigned object's id, so the next
            // getter call returns this object without a query; null clears both.
            dataStatusProcessoAtividadeRetornoId = dataStatusProcessoAtividadeRetorno == null ? null : dataStatusProcessoAtividadeRetorno.getId();
            dataStatusProcessoAtividadeRetorno__resolvedKey = dataStatusProcessoAtividadeRetornoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonProcessoAtividadeRetorno_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so that a list stored by another thread in the
                // meantime is kept and the freshly queried one is dropped.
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
     * Writes the tree parent first, because each child row needs the id returned by its parent's
     * insert. If Data or its questionnaire list is null, nothing is written and the result still
     * reports success. An exception yields isReturn true with a message from isEmptyMsg; rows
     * inserted before it are not undone here.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<Object, Object> asyncTaskRunner) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            if (dataStatusProcessoAtividadeRetorno != null) {

                if (dataStatusProcessoAtividadeRetorno.processoAtividadeQuestionarioList != null) {

                    asyncTaskRunner.onProgressUpdate(0);

                    int size;
                    size = dataStatusProcessoAtividadeRetorno.processoAtividadeQuestionarioList.size();

                    ProcessoAtividade processoAtividade;
                    // Data is copied into a ProcessoAtividade and inserted once, so even an empty
                    // questionnaire list produces one activity row.
                    processoAtividade = dataStatusProcessoAtividadeRetorno.copy();
                    long processoAtividadeId;
                    processoAtividadeId = processoAtividade.insert();

                    ProcessoAtividadeQuestionario processoAtividadeQuestionario;
                    long processoAtividadeQuestionarioId;

                    for (int i = 0; i < size; i++) {

                        processoAtividadeQuestionario = dataStatusProcessoAtividadeRetorno.processoAtividadeQuestionarioList.get(i);
                        // Each questionnaire is linked to the new activity id before its own
                        // insert, whose returned id then becomes the parent of its items.
                        processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividadeId);
                        processoAtividadeQuestionarioId = processoAtividadeQuestionario.insert();

                        if (processoAtividadeQuestionario.processoAtividadeQuestionarioItemList != null) {

                            ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem;

                            for (ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItemTemp : processoAtividadeQuestionario.processoAtividadeQuestionarioItemList) {

                                processoAtividadeQuestionarioItem = processoAtividadeQuestionarioItemTemp;

                                processoAtividadeQuestionarioItem.setProcessoAtividadeQuestionarioId(processoAtividadeQuestionarioId);

                                processoAtividadeQuestionarioItem.insert();

                            }

                        }

                        // Sent after each questionnaire as i/size*100, truncated. With size 3 it
                        // goes 0, 33, 66, so 100 is never reported before the reset to 0 below.
                        asyncTaskRunner.onProgressUpdate((int) ((float) i / (float) size * 100.0f));

                    }

                }

            }

            asyncTaskRunner.onProgressUpdate(0);

            // An empty message with isReturn false is the success result.
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);

        } catch (Exception ex) {

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);

        }

        return treatmentObtarix;

    }

}
