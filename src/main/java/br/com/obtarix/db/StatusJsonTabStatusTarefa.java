package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity for the task-status-table response. It keeps its own session and DAO per instance, taken
 * from the application when constructed.
 */
public class StatusJsonTabStatusTarefa {
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient StatusJsonTabStatusTarefaDao myDao = daoSession.getStatusJsonTabStatusTarefaDao();
    @SerializedName("Mensagem")
    private String mensagem;
    private Long id;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    /**
     * Foreign key used to load the to-one Data record. setDataStatusTabStatusTarefa keeps it in
     * step with the object.
     */
    private Long statusJsonTabStatusTarefaId;
    @SerializedName("Data")
    public DataStatusTabStatusTarefa dataStatusTabStatusTarefa;
    /**
     * Key that the cached Data record belongs to. The record is reloaded whenever this is null or
     * differs from statusJsonTabStatusTarefaId.
     */
    private transient Long dataStatusTabStatusTarefa__resolvedKey;

    public StatusJsonTabStatusTarefa() {
    }

    public StatusJsonTabStatusTarefa(Long id) {
        this.id = id;
    }

    public StatusJsonTabStatusTarefa(Long id, String mensagem, Boolean sucesso, Long statusJsonTabStatusTarefaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonTabStatusTarefaId = statusJsonTabStatusTarefaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. Active operations and lazy loads then throw
        // DaoException instead of touching the database.
        myDao = daoSession != null ? daoSession.getStatusJsonTabStatusTarefaDao() : null;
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

    public Long getStatusJsonTabStatusTarefaId() {
        return this.statusJsonTabStatusTarefaId;
    }

    public void setStatusJsonTabStatusTarefaId(Long statusJsonTabStatusTarefaId) {
        this.statusJsonTabStatusTarefaId = statusJsonTabStatusTarefaId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusTabStatusTarefa getDataStatusTabStatusTarefa() {
        Long __key = this.statusJsonTabStatusTarefaId;
        // Queries only on first access or after the foreign key changed, so repeated calls reuse
        // the cached record.
        if (dataStatusTabStatusTarefa__resolvedKey == null
                || !dataStatusTabStatusTarefa__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusTabStatusTarefaDao targetDao = daoSession.getDataStatusTabStatusTarefaDao();
            DataStatusTabStatusTarefa dataStatusTabStatusTarefaNew = targetDao.load(__key);
            // The load happens outside the lock. Assigning the record and key under one lock keeps
            // a reader from seeing one without the other.
            synchronized (this) {
                dataStatusTabStatusTarefa = dataStatusTabStatusTarefaNew;
                dataStatusTabStatusTarefa__resolvedKey = __key;
            }
        }
        return dataStatusTabStatusTarefa;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setDataStatusTabStatusTarefa(DataStatusTabStatusTarefa dataStatusTabStatusTarefa) {
        synchronized (this) {
            this.dataStatusTabStatusTarefa = dataStatusTabStatusTarefa;
            // A null record clears the foreign key. The resolved key follows it, so the getter
            // does not reload.
            statusJsonTabStatusTarefaId = dataStatusTabStatusTarefa == null ? null
                    : dataStatusTabStatusTarefa.getId();
            dataStatusTabStatusTarefa__resolvedKey = statusJsonTabStatusTarefaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target
     * entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Errors are looked up by this entity's id, so unsaved entities with a null id find no
            // matching rows.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonTabStatusTarefa_StatusJsonErrosList(id);
            synchronized (this) {
                // If another thread filled the list meanwhile, its list is kept and this query
                // result is discarded.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh
     * result.
     */
    public synchronized void resetStatusJsonErrosList() {
        // The next getStatusJsonErrosList call queries the database again.
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached
     * to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached
     * to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached
     * to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
