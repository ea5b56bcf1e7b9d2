/*
 * Holds a server reply for Atendimento data, filled by Gson from the Mensagem, Sucesso and Data
 * keys, and lets greenDAO load its linked Data row and validation errors. Data is resolved lazily
 * by dataStatusAtendimentoId and cached against that key. Errors are queried by this row's id and
 * cached until resetStatusJsonErrosList. The field initializers take the application's DaoSession
 * whenever an instance is created, so one must exist first; delete, update, refresh and lazy loads
 * throw DaoException once the session is cleared.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonAtendimento {

    /**
     * Transient, so Gson skips it. It must stay above myDao, whose initializer reads it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonAtendimentoDao myDao = daoSession.getStatusJsonAtendimentoDao();

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    @SerializedName("Data")
    public DataStatusAtendimento dataStatusAtendimento;

    /**
     * Not annotated, so Gson fills it only from a key with the field's own name. Otherwise it is
     * set by the constructor, the setters or a database load.
     */
    private Long dataStatusAtendimentoId;

    /**
     * Public and unannotated, so code can assign it directly. Any non-null value stops the getter
     * from querying.
     */
    public List<StatusJsonErros> statusJsonErrosList;

    private transient Long dataStatusAtendimento__resolvedKey;

    public StatusJsonAtendimento() {
    }

    public StatusJsonAtendimento(Long id) {
        this.id = id;
    }

    public StatusJsonAtendimento(Long id, String mensagem, Boolean sucesso,
            Long dataStatusAtendimentoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusAtendimentoId = dataStatusAtendimentoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches this entity, after which guarded calls throw DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonAtendimentoDao() : null;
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

    public Long getDataStatusAtendimentoId() {
        return this.dataStatusAtendimentoId;
    }

    public void setDataStatusAtendimentoId(Long dataStatusAtendimentoId) {
        this.dataStatusAtendimentoId = dataStatusAtendimentoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusAtendimento getDataStatusAtendimento() {
        Long __key = this.dataStatusAtendimentoId;
        // Reloads only when the key differs from the one last resolved. For example, if 3 was
        // resolved and the key is still 3, the cached object is returned with no query.
        if (dataStatusAtendimento__resolvedKey == null || !dataStatusAtendimento__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusAtendimentoDao targetDao = daoSession.getDataStatusAtendimentoDao();
            DataStatusAtendimento dataStatusAtendimentoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusAtendimento = dataStatusAtendimentoNew;
                dataStatusAtendimento__resolvedKey = __key;
            }
        }
        return dataStatusAtendimento;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setDataStatusAtendimento(DataStatusAtendimento dataStatusAtendimento) {
        synchronized (this) {
            this.dataStatusAtendimento = dataStatusAtendimento;
            dataStatusAtendimentoId = dataStatusAtendimento == null ? null : dataStatusAtendimento.getId();
            // Keeps both keys in step with the given object, so the next get needs no load.
            dataStatusAtendimento__resolvedKey = dataStatusAtendimentoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonAtendimento_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock, so a list another thread stored during the query is
                // kept.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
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
     * Reads the field, not the getter, so no query runs. Returns false for missing Data, a null
     * atendimentoList or an empty one.
     */
    public boolean hasData() {
        return this.dataStatusAtendimento != null &&
                this.dataStatusAtendimento.atendimentoList != null &&
                !this.dataStatusAtendimento.atendimentoList.isEmpty();
    }
}
