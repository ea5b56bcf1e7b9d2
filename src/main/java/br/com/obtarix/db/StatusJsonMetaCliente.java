/*
 * Parses a server reply from the Data, ErrosValidacao, Mensagem and Sucesso JSON keys and persists
 * it as a greenDAO entity. The Gson-filled dataStatusMetaCliente and its metaClienteList feed
 * insertAll. insertAll inserts the Data row, reuses that row id as the foreign key of this row and
 * of every MetaCliente, then inserts those. The lazy getters work through the session fetched when
 * the object is built. deleteAll wipes the MetaCliente, Data and reply tables, whatever this
 * instance holds.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonMetaCliente {
    /**
     * Initialized on every construction, Gson's included; myDao depends on it, so this declaration
     * must come first.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonMetaClienteDao myDao = daoSession.getStatusJsonMetaClienteDao();
    private Long id;
    /**
     * Set by Gson when parsing, but the to-one getter overwrites it with a database load on its
     * first call, since its resolved key begins as null.
     */
    @SerializedName("Data")
    public DataStatusMetaCliente dataStatusMetaCliente;
    /**
     * A non-null list here, such as one parsed from ErrosValidacao, is returned by the getter
     * without any query.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Points at the stored Data row; null until insertAll or the to-one setter assigns it.
     */
    private Long statusMetaClienteId;
    public StatusJsonMetaCliente() {
    }
    public StatusJsonMetaCliente(Long id) {
        this.id = id;
    }
    public StatusJsonMetaCliente(Long id, String mensagem, Boolean sucesso,
            Long statusMetaClienteId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusMetaClienteId = statusMetaClienteId;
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
    public Long getStatusMetaClienteId() {
        return this.statusMetaClienteId;
    }
    public void setStatusMetaClienteId(Long statusMetaClienteId) {
        this.statusMetaClienteId = statusMetaClienteId;
    }
    /**
     * Foreign key value the cached Data object belongs to; null means unresolved.
     */
    private transient Long dataStatusMetaCliente__resolvedKey;
    /** To-one relationship, resolved on first access. */
    public DataStatusMetaCliente getDataStatusMetaCliente() {
        Long __key = this.statusMetaClienteId;
        // A changed foreign key forces a reload: a cache resolved for key 5 is reloaded once the
        // key becomes 9. A null key keeps the resolved key null, so each call queries again.
        if (dataStatusMetaCliente__resolvedKey == null
                || !dataStatusMetaCliente__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMetaClienteDao targetDao = daoSession
                    .getDataStatusMetaClienteDao();
            DataStatusMetaCliente dataStatusMetaClienteNew = targetDao
                    .load(__key);
            // The lock covers only the assignment pair, so readers never see a new object with an
            // old key.
            synchronized (this) {
                dataStatusMetaCliente = dataStatusMetaClienteNew;
                dataStatusMetaCliente__resolvedKey = __key;
            }
        }
        return dataStatusMetaCliente;
    }
    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusMetaCliente(
            DataStatusMetaCliente dataStatusMetaCliente) {
        synchronized (this) {
            this.dataStatusMetaCliente = dataStatusMetaCliente;
            // Derives the foreign key from the object's id and marks it as already resolved, so no
            // load follows.
            statusMetaClienteId = dataStatusMetaCliente == null ? null
                    : dataStatusMetaCliente.getId();
            dataStatusMetaCliente__resolvedKey = statusMetaClienteId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonMetaCliente_StatusJsonErrosList(id);
            synchronized (this) {
                // The second null check under the lock keeps a list another thread assigned first.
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

    /**
     * myDao becomes null through __setDaoSession(null); from then on delete, update, refresh and
     * the lazy getters throw DaoException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonMetaClienteDao()
                : null;
    }

    /**
     * Checks the parsed fields only, with no database access; false when Data is missing, its list
     * is null, or the list is empty.
     */
    public boolean hasData(){
        return dataStatusMetaCliente != null &&
                dataStatusMetaCliente.metaClienteList != null &&
                !dataStatusMetaCliente.metaClienteList.isEmpty();
    }

    /**
     * Each MetaCliente is deleted through its own entity method before the Data and reply tables
     * are cleared with bulk deletes.
     */
    public void deleteAll() {
        List<MetaCliente> metaClientes = daoSession.getMetaClienteDao().queryBuilder().list();
        for(MetaCliente metaCliente : metaClientes) {
            metaCliente.delete();
        }
        daoSession.getDataStatusMetaClienteDao().deleteAll();
        daoSession.getStatusJsonMetaClienteDao().deleteAll();
    }
    /**
     * Call only when hasData is true or at least the Data and its list are non-null; a null in
     * either throws NullPointerException.
     */
    public void insertAll(){
        // Data is inserted before anything that refers to it; its returned row id is used twice
        // below.
        long dataId = daoSession.getDataStatusMetaClienteDao().insert(dataStatusMetaCliente);
        // Assigned directly, leaving the resolved key unchanged, so the next to-one get reloads
        // Data by this id.
        statusMetaClienteId = dataId;
        // This row is stored only after its foreign key holds the new Data id.
        daoSession.getStatusJsonMetaClienteDao().insert(this);
        for (MetaCliente metaCliente: dataStatusMetaCliente.metaClienteList){
            // Every MetaCliente is tied to the same Data row before being inserted.
            metaCliente.setDataMetaClienteId(dataId);
            metaCliente.insert();
        }
    }
}
