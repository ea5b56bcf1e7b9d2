package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Response envelope parsed by Gson and stored by greenDAO. myDao is initialized from daoSession,
 * so their declared order must stay. A null application session makes construction throw
 * NullPointerException.
 */
public class StatusJsonMetodoEstrutura {

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Gson fills this field, but the first getter call replaces it with the row loaded by
     * dataStatusMetodoEstruturaId.
     */
    @SerializedName("Data")
    public DataStatusMetodoEstrutura dataStatusMetodoEstrutura;

    /**
     * used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonMetodoEstruturaDao myDao = daoSession.getStatusJsonMetodoEstruturaDao();

    @Expose
    private Long dataStatusMetodoEstruturaId;

    public StatusJsonMetodoEstrutura() {
    }

    public StatusJsonMetodoEstrutura(Long id) {
        this.id = id;
    }

    public StatusJsonMetodoEstrutura(Long id, String mensagem, Boolean sucesso, Long dataStatusMetodoEstruturaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusMetodoEstruturaId = dataStatusMetodoEstruturaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches the entity, after which lazy getters, delete, update and refresh throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonMetodoEstruturaDao() : null;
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

    public Long getDataStatusMetodoEstruturaId() {
        return dataStatusMetodoEstruturaId;
    }

    public void setDataStatusMetodoEstruturaId(Long dataStatusMetodoEstruturaId) {
        this.dataStatusMetodoEstruturaId = dataStatusMetodoEstruturaId;
    }

    private transient Long dataStatusMetodoEstrutura__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public DataStatusMetodoEstrutura getDataStatusMetodoEstrutura() {
        Long __key = this.dataStatusMetodoEstruturaId;
        // A null resolved key means unresolved, so a null foreign key reloads on every call.
        if (dataStatusMetodoEstrutura__resolvedKey == null || !dataStatusMetodoEstrutura__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMetodoEstruturaDao targetDao = daoSession.getDataStatusMetodoEstruturaDao();
            DataStatusMetodoEstrutura dataStatusMetodoEstruturaNew = targetDao.load(__key);
            // Only the assignment is locked; concurrent loads may both run, and the later one
            // wins.
            synchronized (this) {
                dataStatusMetodoEstrutura = dataStatusMetodoEstruturaNew;
                dataStatusMetodoEstrutura__resolvedKey = __key;
            }
        }
        return dataStatusMetodoEstrutura;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusMetodoEstrutura(DataStatusMetodoEstrutura dataStatusMetodoEstrutura) {
        synchronized (this) {
            this.dataStatusMetodoEstrutura = dataStatusMetodoEstrutura;
            // Setting both keys together stops the getter from reloading over this object.
            dataStatusMetodoEstruturaId = dataStatusMetodoEstrutura == null ? null : dataStatusMetodoEstrutura.getId();
            dataStatusMetodoEstrutura__resolvedKey = dataStatusMetodoEstruturaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to
     * to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list filled by Gson from ErrosValidacao is returned without querying;
        // resetStatusJsonErrosList forces the query.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonMetodoEstrutura_StatusJsonErrosList(id);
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

    // True when the data holds at least one entry
    public boolean hasData() {
        return dataStatusMetodoEstrutura != null && dataStatusMetodoEstrutura.metodoEstruturaList != null
                && !dataStatusMetodoEstrutura.metodoEstruturaList.isEmpty();
    }
}
