package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Same wrapper shape as StatusJsonValor, for DataStatusVerba. The session fields here are per
 * instance, so each object keeps the session that was current when it was constructed.
 */
public class StatusJsonVerba {

    /**
     * Runs on every construction, Gson's included. If ObtarixApplication returns no session, the
     * myDao initialiser below throws during construction.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonVerbaDao myDao = daoSession.getStatusJsonVerbaDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key of dataStatusVerba. The getter loads by it and the setter writes it.
     */
    private Long statusJsonVerbaId;
    @SerializedName("Data")
    public DataStatusVerba dataStatusVerba;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonVerba() {
    }

    public StatusJsonVerba(Long id) {
        this.id = id;
    }

    public StatusJsonVerba(Long id, String mensagem, Boolean sucesso, Long statusJsonVerbaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonVerbaId = statusJsonVerbaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonVerbaDao() : null;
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

    public Long getStatusJsonVerbaId() {
        return statusJsonVerbaId;
    }

    public void setStatusJsonVerbaId(Long statusJsonVerbaId) {
        this.statusJsonVerbaId = statusJsonVerbaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusVerba getDataStatusVerba() {
        Long __key = this.statusJsonVerbaId;
        // Reloads when the key differs from the last loaded one. A null key is never cached, so
        // each call with no key queries again.
        if (dataStatusVerba__resolvedKey == null || !dataStatusVerba__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusVerbaDao targetDao = daoSession.getDataStatusVerbaDao();
            DataStatusVerba dataStatusVerbaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusVerba = dataStatusVerbaNew;
            	dataStatusVerba__resolvedKey = __key;
            }
        }
        return dataStatusVerba;
    }

    public void setDataStatusVerba(DataStatusVerba dataStatusVerba) {
        synchronized (this) {
            this.dataStatusVerba = dataStatusVerba;
            // Keeps the key and the resolved key aligned with the object, so the getter skips the
            // reload.
            statusJsonVerbaId = dataStatusVerba == null ? null : dataStatusVerba.getId();
            dataStatusVerba__resolvedKey = statusJsonVerbaId;
        }
    }

    private transient Long dataStatusVerba__resolvedKey;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list deserialised by Gson is non-null and is returned without a query.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonVerba_StatusJsonErrosList(id);
            // Only the first result to arrive is kept, so concurrent first calls all see the same
            // list.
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

    /** Delete this object from the database. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Update this object in the database. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Refresh this object from the database. */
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
