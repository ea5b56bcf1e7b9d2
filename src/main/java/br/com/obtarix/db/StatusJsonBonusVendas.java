package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonBonusVendas {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Data")
    private DataStatusBonusVendas dataStatusBonusVendas;

    /**
     * Key of the DataStatusBonusVendas row that getDataStatusBonusVendas loads.
     */
    private Long statusJsonBonusVendasId;

    /**
     * Every constructor fetches the session and DAO in its body. ObtarixApplication.getDaoSession()
     * must be non-null, or getting the DAO throws NullPointerException.
     */
    public StatusJsonBonusVendas() {
        ObtarixApplication.getInstance();
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getStatusJsonBonusVendasDao();
    }

    public StatusJsonBonusVendas(Long id) {
        ObtarixApplication.getInstance();
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getStatusJsonBonusVendasDao();
        this.id = id;
    }

    public StatusJsonBonusVendas(Long id, String mensagem, Boolean sucesso, Long statusJsonBonusVendasId) {
        ObtarixApplication.getInstance();
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getStatusJsonBonusVendasDao();
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonBonusVendasId = statusJsonBonusVendasId;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient StatusJsonBonusVendasDao myDao;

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

    public Long getStatusJsonBonusVendasId() {
        return this.statusJsonBonusVendasId;
    }

    public void setStatusJsonBonusVendasId(Long statusJsonBonusVendasId) {
        this.statusJsonBonusVendasId = statusJsonBonusVendasId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusBonusVendas getDataStatusBonusVendas() {
        Long __key = this.statusJsonBonusVendasId;
        // Reloads when the relation was never resolved or when statusJsonBonusVendasId changed
        // since the last load or set.
        if (dataStatusBonusVendas__resolvedKey == null
                || !dataStatusBonusVendas__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DataStatusBonusVendasDao targetDao = daoSession.getDataStatusBonusVendasDao();
            DataStatusBonusVendas dataStatusBonusVendasNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusBonusVendas = dataStatusBonusVendasNew;
                dataStatusBonusVendas__resolvedKey = __key;
            }
        }
        return dataStatusBonusVendas;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusBonusVendas(
            DataStatusBonusVendas dataStatusBonusVendas) {
        // Setting the object also updates the key and marks it resolved, so the getter returns it
        // without a query.
        synchronized (this) {
            this.dataStatusBonusVendas = dataStatusBonusVendas;
            statusJsonBonusVendasId = dataStatusBonusVendas == null ? null
                    : dataStatusBonusVendas.getId();
            dataStatusBonusVendas__resolvedKey = statusJsonBonusVendasId;
        }
    }

    private transient Long dataStatusBonusVendas__resolvedKey;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // The errors are queried by this entity's id.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonBonusVendas_StatusJsonErrosList(id);
            synchronized (this) {
                // The second check under the lock keeps a list that another thread has already
                // assigned.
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
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Needs an attached session. After __setDaoSession(null), this method, refresh and update
        // throw DaoException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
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
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: both fields become null.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonBonusVendasDao() : null;
    }

}
