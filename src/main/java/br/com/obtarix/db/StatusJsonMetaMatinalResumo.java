package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Response envelope parsed by Gson and stored by greenDAO. myDao is initialized from daoSession,
 * so daoSession must stay declared above it. A null application session makes construction throw
 * NullPointerException.
 */
public class StatusJsonMetaMatinalResumo {

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Gson fills this field, but the first getter call replaces it with the row loaded by
     * statusJsonMetaMatinalResumoId.
     */
    @SerializedName("Data")
    public DataStatusMetaMatinalResumo dataStatusMetaMatinalResumo;

    /**
     * used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonMetaMatinalResumoDao myDao = daoSession.getStatusJsonMetaMatinalResumoDao();

    private Long id;

    /**
     * Foreign key for Data, compared with the resolved key on each getter call.
     */
    private Long statusJsonMetaMatinalResumoId;

    public StatusJsonMetaMatinalResumo() {
    }

    public StatusJsonMetaMatinalResumo(Long id) {
        this.id = id;
    }

    public StatusJsonMetaMatinalResumo(Long id, String mensagem, Boolean sucesso, Long statusJsonMetaMatinalResumoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonMetaMatinalResumoId = statusJsonMetaMatinalResumoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches the entity, after which lazy getters, delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonMetaMatinalResumoDao() : null;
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

    public Long getStatusJsonMetaMatinalResumoId() {
        return statusJsonMetaMatinalResumoId;
    }

    public void setStatusJsonMetaMatinalResumoId(Long statusJsonMetaMatinalResumoId) {
        this.statusJsonMetaMatinalResumoId = statusJsonMetaMatinalResumoId;
    }

    private transient Long dataStatusMetaMatinalResumo__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public DataStatusMetaMatinalResumo getDataStatusMetaMatinalResumo() {
        Long __key = this.statusJsonMetaMatinalResumoId;
        // A null resolved key means unresolved, so a null foreign key reloads on every call.
        if (dataStatusMetaMatinalResumo__resolvedKey == null || !dataStatusMetaMatinalResumo__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMetaMatinalResumoDao targetDao = daoSession.getDataStatusMetaMatinalResumoDao();
            DataStatusMetaMatinalResumo dataStatusMetaMatinalResumoNew = targetDao.load(__key);
            // Only the assignment is locked; concurrent loads may both run, and the later one
            // wins.
            synchronized (this) {
                dataStatusMetaMatinalResumo = dataStatusMetaMatinalResumoNew;
                dataStatusMetaMatinalResumo__resolvedKey = __key;
            }
        }
        return dataStatusMetaMatinalResumo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusMetaMatinalResumo(DataStatusMetaMatinalResumo dataStatusMetaMatinalResumo) {
        synchronized (this) {
            this.dataStatusMetaMatinalResumo = dataStatusMetaMatinalResumo;
            // Setting both keys together stops the getter from reloading over this object.
            statusJsonMetaMatinalResumoId = dataStatusMetaMatinalResumo == null ? null : dataStatusMetaMatinalResumo.getId();
            dataStatusMetaMatinalResumo__resolvedKey = statusJsonMetaMatinalResumoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to
     * to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list filled by Gson is returned as is; the database is queried only while the field is
        // null.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonMetaMatinalResumo_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so a list set by another thread is kept.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh
     * result. */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached
     * to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached
     * to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached
     * to an entity context.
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
}
