package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Unlike the other status entities, the session and DAO here belong to each instance, so
 * __setDaoSession affects only this object.
 */
public class StatusJsonChamada {

    /**
     * Must stay declared before myDao, whose initializer reads it. Gson skips it as transient.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key of the Data relation, kept in step by setDataStatusChamada.
     */
    private Long statusChamadaId;

    @SerializedName("Data")
    public DataStatusChamada dataStatusChamada;
    private transient Long dataStatusChamada__resolvedKey;

    /**
     * A list filled by Gson is returned as is by getStatusJsonErrosList, without a database query,
     * until it is reset.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /** Used for active entity operations. */
    private transient StatusJsonChamadaDao myDao = daoSession.getStatusJsonChamadaDao();

    public StatusJsonChamada() {
    }

    public StatusJsonChamada(Long id) {
        this.id = id;
    }

    public StatusJsonChamada(Long id, String mensagem, Boolean sucesso, Long statusChamadaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusChamadaId = statusChamadaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Null here detaches only this instance. Lazy loads, delete, update and refresh then throw
        // DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonChamadaDao() : null;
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

    public Long getStatusChamadaId() {
        return statusChamadaId;
    }

    public void setStatusChamadaId(Long statusChamadaId) {
        this.statusChamadaId = statusChamadaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusChamada getDataStatusChamada() {
        Long __key = this.statusChamadaId;
        // A null key always reloads, since the resolved key stays null too.
        if (dataStatusChamada__resolvedKey == null || !dataStatusChamada__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusChamadaDao targetDao = daoSession.getDataStatusChamadaDao();
            DataStatusChamada dataStatusChamadaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusChamada = dataStatusChamadaNew;
            	dataStatusChamada__resolvedKey = __key;
            }
        }
        return dataStatusChamada;
    }

    public void setDataStatusChamada(DataStatusChamada dataStatusChamada) {
        synchronized (this) {
            this.dataStatusChamada = dataStatusChamada;
            // An unsaved entity with no id leaves the key null.
            statusChamadaId = dataStatusChamada == null ? null : dataStatusChamada.getId();
            dataStatusChamada__resolvedKey = statusChamadaId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonChamada_StatusJsonErrosList(id);
            synchronized (this) {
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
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
     * Reads the field directly, so it never triggers a database load. Returns true only when Data
     * is present and chamadaList is non-empty.
     */
    public boolean isNotEmpty() {

        return ( ( (this.dataStatusChamada != null) && (this.dataStatusChamada.chamadaList != null) && (!this.dataStatusChamada.chamadaList.isEmpty()) ) );

    }

}
