package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * greenDAO entity that Gson also fills from a response envelope with Mensagem, Sucesso, Data and
 * ErrosValidacao. The field initializers attach every instance, including ones built with the
 * no-arg constructor, to the application DaoSession.
 */
public class StatusJsonProdutoLead {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    private Long statusProdutoLeadId;

    /**
     * Gson writes this field directly. The getter ignores it until the resolved key matches
     * statusProdutoLeadId, so on a freshly parsed instance the getter replaces it with a database
     * load.
     */
    @SerializedName("Data")
    public DataStatusProdutoLead dataStatusProdutoLead;


    /**
     * A list filled by Gson is non-null, so the getter returns it without querying.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;



    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Used for active entity operations.
     */
    private transient StatusJsonProdutoLeadDao myDao = daoSession.getStatusJsonProdutoLeadDao();
    /**
     * Foreign key that the cached Data was loaded for; null means not yet resolved.
     */
    private transient Long dataStatusProdutoLead__resolvedKey;



    public StatusJsonProdutoLead(Long id, String mensagem, Boolean sucesso, Long statusProdutoLeadId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusProdutoLeadId = statusProdutoLeadId;
    }

    public StatusJsonProdutoLead() {
    }

    public StatusJsonProdutoLead(Long id) {
        this.id = id;
    }

    /**
     * Called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonProdutoLeadDao() : null;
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

    public Long getStatusProdutoLeadId() {
        return this.statusProdutoLeadId;
    }

    public void setStatusProdutoLeadId(Long statusProdutoLeadId) {
        this.statusProdutoLeadId = statusProdutoLeadId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusProdutoLead getDataStatusProdutoLead() {
        Long __key = this.statusProdutoLeadId;
        // With a null foreign key the resolved key stays null, so every call repeats the lookup.
        if (dataStatusProdutoLead__resolvedKey == null || !dataStatusProdutoLead__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusProdutoLeadDao targetDao = daoSession.getDataStatusProdutoLeadDao();
            DataStatusProdutoLead dataStatusProdutoLeadNew = targetDao.load(__key);
            // The load runs outside the lock, so two threads may both load. The lock only keeps
            // the value and its key paired.
            synchronized (this) {
                dataStatusProdutoLead = dataStatusProdutoLeadNew;
                dataStatusProdutoLead__resolvedKey = __key;
            }
        }
        return dataStatusProdutoLead;
    }

    /**
     * To-one relationship, returned entity is not refreshed and may carry only the PK property.
     * Also changes to resolved relations affect the database, but are not available after a fresh query.
     */
    public void setDataStatusProdutoLead(DataStatusProdutoLead dataStatusProdutoLead) {
        synchronized (this) {
            this.dataStatusProdutoLead = dataStatusProdutoLead;
            // An entity with a null id clears the foreign key, so the next get loads again and
            // drops the object passed in.
            statusProdutoLeadId = dataStatusProdutoLead == null ? null : dataStatusProdutoLead.getId();
            dataStatusProdutoLead__resolvedKey = statusProdutoLeadId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonProdutoLead_StatusJsonErrosList(id);
            synchronized (this) {
                // Re-check under the lock so a list set by another thread is not overwritten.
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
        // myDao is null only after __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
