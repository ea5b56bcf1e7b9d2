package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Response envelope for "Mensagem", "Sucesso" and "Data". Each instance takes the application
 * session when it is constructed.
 */
public class StatusJsonLead {

    /**
     * These are per-instance fields read at construction. ObtarixApplication.getDaoSession() must
     * already return a session when an instance is created, since the next line calls into it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonLeadDao myDao = daoSession.getStatusJsonLeadDao();

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @SerializedName("Data")
    public DataStatusLead dataStatusLead;
    private Long statusLeadId;
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonLead() {
    }

    public StatusJsonLead(Long id) {
        this.id = id;
    }

    public StatusJsonLead(Long id, String mensagem, Boolean sucesso,
                          Long statusLeadId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusLeadId = statusLeadId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonLeadDao() : null;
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

    public Long getStatusLeadId() {
        return this.statusLeadId;
    }

    public void setStatusLeadId(Long statusLeadId) {
        this.statusLeadId = statusLeadId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusLead getDataStatusLead() {
        Long __key = this.statusLeadId;
        // Reloads when nothing is resolved yet or statusLeadId has changed since the last load.
        if (dataStatusLead__resolvedKey == null || !dataStatusLead__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusLeadDao targetDao = daoSession.getDataStatusLeadDao();
            DataStatusLead dataStatusLeadNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusLead = dataStatusLeadNew;
                dataStatusLead__resolvedKey = __key;
            }
        }
        return dataStatusLead;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setDataStatusLead(DataStatusLead dataStatusLead) {
        // Keeps statusLeadId and the resolved key equal, so the next get skips the query.
        synchronized (this) {
            this.dataStatusLead = dataStatusLead;
            statusLeadId = dataStatusLead == null ? null : dataStatusLead.getId();
            dataStatusLead__resolvedKey = statusLeadId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonLead_StatusJsonErrosList(id);
            synchronized (this) {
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

    private transient Long dataStatusLead__resolvedKey;

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public boolean hasData() {
        return dataStatusLead != null && dataStatusLead.leadList != null && !dataStatusLead.leadList.isEmpty();
    }

    /**
     * Empties the three tables entirely, not just the rows tied to this instance, removing
     * children before parents.
     */
    public void deleleAll() {
        daoSession.getLeadDao().deleteAll();
        daoSession.getDataStatusLeadDao().deleteAll();
        daoSession.getStatusJsonLeadDao().deleteAll();
    }

    /**
     * dataStatusLead and its leadList must be non-null. These are plain inserts, so a key that
     * already exists makes the call fail, and rows written before it stay.
     */
    public void insertAll() {
        long dataLeadId = daoSession.getDataStatusLeadDao().insert(dataStatusLead);

        for (Lead lead : dataStatusLead.leadList) {
            // Each lead points at the row id just returned for dataStatusLead.
            lead.setStatusLeadId(dataLeadId);
            daoSession.getLeadDao().insert(lead);
        }

        statusLeadId = dataLeadId;
        daoSession.getStatusJsonLeadDao().insert(this);
    }
}
