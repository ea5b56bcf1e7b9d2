/*
 * Holds a JSON status response whose "Data" payload carries a list of processes, mapped as a
 * greenDAO entity with a message, a success flag and an error list. insert persists the payload
 * four levels deep: processes, their activities, each activity's questionnaires, and each
 * questionnaire's items. Every child row gets the id its parent's insert returned. The DaoSession
 * comes from the application at construction, and __setDaoSession(null) detaches the instance so
 * that DAO-backed calls throw DaoException. Outcomes come back as a TreatmentObtarix rather than
 * as exceptions.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonProcessoRetorno {

    private Long id;
    private String mensagem;
    private Boolean sucesso;
    /**
     * Foreign key for the Data relation; a change to it makes the next getter call load again.
     */
    private Long dataStatusProcessoRetornoId;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonProcessoRetornoDao myDao = daoSession.getStatusJsonProcessoRetornoDao();

    /**
     * Deserialized by Gson from "Data" and read directly by insert. Calling the getter before
     * insert would swap it for the DAO's row, since the resolved key starts null.
     */
    @SerializedName("Data") private DataStatusProcessoRetorno dataStatusProcessoRetorno;
    /**
     * Key the cached Data object was resolved for; being transient, it is null after
     * deserialization.
     */
    private transient Long dataStatusProcessoRetorno__resolvedKey;

    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonProcessoRetorno() {
    }

    public StatusJsonProcessoRetorno(Long id) {
        this.id = id;
    }

    public StatusJsonProcessoRetorno(Long id, String mensagem, Boolean sucesso, Long dataStatusProcessoRetornoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusProcessoRetornoId = dataStatusProcessoRetornoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also nulls myDao, which is what __throwIfDetached checks.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonProcessoRetornoDao() : null;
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

    public Long getDataStatusProcessoRetornoId() {
        return dataStatusProcessoRetornoId;
    }

    public void setDataStatusProcessoRetornoId(Long dataStatusProcessoRetornoId) {
        this.dataStatusProcessoRetornoId = dataStatusProcessoRetornoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusProcessoRetorno getDataStatusProcessoRetorno() {
        // A cache miss happens when no key was resolved yet or the foreign key differs from it; a
        // null foreign key never matches, so it reloads every call.
        Long __key = this.dataStatusProcessoRetornoId;
        if (dataStatusProcessoRetorno__resolvedKey == null || !dataStatusProcessoRetorno__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusProcessoRetornoDao targetDao = daoSession.getDataStatusProcessoRetornoDao();
            DataStatusProcessoRetorno dataStatusProcessoRetornoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusProcessoRetorno = dataStatusProcessoRetornoNew;
            	dataStatusProcessoRetorno__resolvedKey = __key;
            }
        }
        return dataStatusProcessoRetorno;
    }

    public void setDataStatusProcessoRetorno(DataStatusProcessoRetorno dataStatusProcessoRetorno) {
        synchronized (this) {
            this.dataStatusProcessoRetorno = dataStatusProcessoRetorno;
            // The id is taken from the assigned object and stored as both the foreign key and the
            // resolved key, so the getter treats it as already loaded.
            dataStatusProcessoRetornoId = dataStatusProcessoRetorno == null ? null : dataStatusProcessoRetorno.getId();
            dataStatusProcessoRetorno__resolvedKey = dataStatusProcessoRetornoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Errors are found by this entity's own id, not by the Data foreign key.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonProcessoRetorno_StatusJsonErrosList(id);
            synchronized (this) {
                // A second null check inside the lock keeps whichever list was stored first if two
                // threads raced through the query.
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
     * With a null Data object or a null process list nothing is inserted and success is still
     * returned. Any exception during the nested inserts is caught. The message then comes from
     * isEmptyMsg with isReturn true, and rows already written stay as they are as far as this
     * method is concerned.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<Object, Object> asyncTaskRunner) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            if (dataStatusProcessoRetorno != null) {

                if (dataStatusProcessoRetorno.processoList != null) {

                    asyncTaskRunner.onProgressUpdate(0);

                    int size;
                    size = dataStatusProcessoRetorno.processoList.size();

                    Processo processo;
                    long processoId;
                    ProcessoAtividade processoAtividade;
                    long processoAtividadeId;
                    ProcessoAtividadeQuestionario processoAtividadeQuestionario;
                    long processoAtividadeQuestionarioId;

                    for (int i = 0; i < size; i++) {

                        processo = dataStatusProcessoRetorno.processoList.get(i);
                        // Each process is inserted first; its returned id is what the activities
                        // below are linked to.
                        processoId = processo.insert();

                        if (processo.processoAtividadeList != null) {

                            for (ProcessoAtividade processoAtividadeTemp : processo.processoAtividadeList) {

                                processoAtividade = processoAtividadeTemp;
                                // Setting the process id before insert is required, since the
                                // activity row stores it as its parent link.
                                processoAtividade.setProcessoId(processoId);
                                processoAtividadeId = processoAtividade.insert();

                                if (processoAtividade.processoAtividadeQuestionarioList != null) {

                                    ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem;

                                    for (ProcessoAtividadeQuestionario processoAtividadeQuestionarioTemp : processoAtividade.processoAtividadeQuestionarioList) {

                                        processoAtividadeQuestionario = processoAtividadeQuestionarioTemp;
                                        // The questionnaire takes the activity id, and its own
                                        // returned id is then handed to its items.
                                        processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividadeId);
                                        processoAtividadeQuestionarioId = processoAtividadeQuestionario.insert();

                                        if (processoAtividadeQuestionario.processoAtividadeQuestionarioItemList != null) {

                                            for (ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItemTemp : processoAtividadeQuestionario.processoAtividadeQuestionarioItemList) {

                                                processoAtividadeQuestionarioItem = processoAtividadeQuestionarioItemTemp;
                                                // Items are the deepest level and their returned ids
                                                // are not used.
                                                processoAtividadeQuestionarioItem.setProcessoAtividadeQuestionarioId(processoAtividadeQuestionarioId);
                                                processoAtividadeQuestionarioItem.insert();

                                            }

                                        }

                                    }

                                }

                            }

                        }

                        // Progress counts only top-level processes, however many nested rows each
                        // has. With 2 processes it sends 0 then 50, and never 100 before the reset
                        // to 0.
                        asyncTaskRunner.onProgressUpdate((int) ((float) i / (float) size * 100.0f));

                    }

                }

            }

            // The bar is reset to 0 on success, whether or not anything was written.
            asyncTaskRunner.onProgressUpdate(0);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);

        } catch (Exception ex) {

            // isReturn true marks the failure case.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);

        }

        return treatmentObtarix;

    }

}
