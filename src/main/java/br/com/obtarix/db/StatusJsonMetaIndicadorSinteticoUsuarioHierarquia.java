/*
 * Holds a server status reply (message, success flag, validation errors and a data payload) that
 * Gson fills through the @SerializedName keys and greenDAO stores as an entity. Its field
 * initializers take the application's DaoSession and derive this entity's DAO from it, so the
 * session must exist before any constructor runs. The payload is a to-one relation reached through
 * statusMetaIndicadorSinteticoUsuarioHierarquiaId and cached per key. The error list is a to-many
 * relation queried by this entity's id. delete, update and refresh need the DAO, and so do both
 * getters whenever their cache misses.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonMetaIndicadorSinteticoUsuarioHierarquia {

    @SerializedName("Mensagem")
    private String mensagem;

    /**
     * When Gson fills this list, getStatusJsonErrosList returns it unchanged, because the database
     * query only runs while the field is null.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Gson and the setter write this field directly. The getter keeps it only while the cached key
     * equals the current foreign key; otherwise it replaces it with whatever the DAO loads.
     */
    @SerializedName("Data")
    public DataStatusMetaIndicadorSinteticoUsuarioHierarquia dataStatusMetaIndicadorSinteticoUsuarioHierarquia;

    /**
     * used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao myDao = daoSession.getStatusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao();

    private Long id;

    /**
     * The to-one getter compares this foreign key with the cached key to decide whether to reload.
     */
    private Long statusMetaIndicadorSinteticoUsuarioHierarquiaId;

    public StatusJsonMetaIndicadorSinteticoUsuarioHierarquia() {
    }

    public StatusJsonMetaIndicadorSinteticoUsuarioHierarquia(Long id) {
        this.id = id;
    }

    public StatusJsonMetaIndicadorSinteticoUsuarioHierarquia(Long id, String mensagem, Boolean sucesso, Long statusMetaIndicadorSinteticoUsuarioHierarquiaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusMetaIndicadorSinteticoUsuarioHierarquiaId = statusMetaIndicadorSinteticoUsuarioHierarquiaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null. After that, every active-entity call and every
        // uncached relation read throws from __throwIfDetached.
        myDao = daoSession != null ? daoSession.getStatusJsonMetaIndicadorSinteticoUsuarioHierarquiaDao() : null;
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

    public Long getStatusMetaIndicadorSinteticoUsuarioHierarquiaId() {
        return statusMetaIndicadorSinteticoUsuarioHierarquiaId;
    }

    public void setStatusMetaIndicadorSinteticoUsuarioHierarquiaId(Long statusMetaIndicadorSinteticoUsuarioHierarquiaId) {
        this.statusMetaIndicadorSinteticoUsuarioHierarquiaId = statusMetaIndicadorSinteticoUsuarioHierarquiaId;
    }

    /**
     * This is the foreign key the cached payload was loaded or set for. It is transient, so Gson
     * skips it and it starts as null.
     */
    private transient Long dataStatusMetaIndicadorSinteticoUsuarioHierarquia__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public DataStatusMetaIndicadorSinteticoUsuarioHierarquia getDataStatusMetaIndicadorSinteticoUsuarioHierarquia() {
        Long __key = this.statusMetaIndicadorSinteticoUsuarioHierarquiaId;
        // A null cached key never matches, so a null foreign key sends every call down the load
        // path. Example: with key 5 cached, a later
        // setStatusMetaIndicadorSinteticoUsuarioHierarquiaId(7) makes the next call load id 7.
        if (dataStatusMetaIndicadorSinteticoUsuarioHierarquia__resolvedKey == null
                || !dataStatusMetaIndicadorSinteticoUsuarioHierarquia__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMetaIndicadorSinteticoUsuarioHierarquiaDao targetDao = daoSession
                    .getDataStatusMetaIndicadorSinteticoUsuarioHierarquiaDao();
            DataStatusMetaIndicadorSinteticoUsuarioHierarquia dataStatusMetaIndicadorSinteticoUsuarioHierarquiaNew = targetDao
                    .load(__key);
            // The load runs outside the lock, and the object and its key are then replaced
            // together under it.
            synchronized (this) {
                dataStatusMetaIndicadorSinteticoUsuarioHierarquia = dataStatusMetaIndicadorSinteticoUsuarioHierarquiaNew;
                dataStatusMetaIndicadorSinteticoUsuarioHierarquia__resolvedKey = __key;
            }
        }
        return dataStatusMetaIndicadorSinteticoUsuarioHierarquia;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusMetaIndicadorSinteticoUsuarioHierarquia(
            DataStatusMetaIndicadorSinteticoUsuarioHierarquia dataStatusMetaIndicadorSinteticoUsuarioHierarquia) {
        synchronized (this) {
            this.dataStatusMetaIndicadorSinteticoUsuarioHierarquia = dataStatusMetaIndicadorSinteticoUsuarioHierarquia;
            // Deriving the foreign key from the given object and caching it lets the next get
            // return this object without a query. Passing null sets both to null.
            statusMetaIndicadorSinteticoUsuarioHierarquiaId = dataStatusMetaIndicadorSinteticoUsuarioHierarquia == null
                    ? null
                    : dataStatusMetaIndicadorSinteticoUsuarioHierarquia.getId();
            dataStatusMetaIndicadorSinteticoUsuarioHierarquia__resolvedKey = statusMetaIndicadorSinteticoUsuarioHierarquiaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to
     * to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonMetaIndicadorSinteticoUsuarioHierarquia_StatusJsonErrosList(id);
            // The query ran outside the lock; if another thread filled the list meanwhile, the
            // inner check keeps that list and drops this result.
            synchronized (this) {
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
        // The next get re-queries, which also discards a list that Gson filled.
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached
     * to an entity context.
     */
    public void delete() {
        // The check comes first so that a detached entity raises DaoException rather than failing
        // on the null myDao.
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
