/*
 * Holds a server reply whose "Data" payload is a DataStatusImagemRespostaCronograma, together with
 * a message, a success flag and validation errors, as a greenDAO entity that Gson can fill
 * directly. The payload is reached through statusJsonImagemRespostaCronogramaId, which holds the
 * payload's id, while the error list is queried by this entity's own id. Both relations are cached
 * in their fields and loaded lazily, and delete, update, refresh and the relation queries work
 * only while a DAO is attached. It has no save routine of its own.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonImagemRespostaCronograma {
    /**
     * Set when the object is built, including through the no-arg constructor Gson uses; transient
     * keeps it out of JSON.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Depends on daoSession above being assigned first, following declaration order.
     */
    private transient StatusJsonImagemRespostaCronogramaDao myDao = daoSession.getStatusJsonImagemRespostaCronogramaDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key holding the payload's id; setDataStatusImagemRespostaCronograma writes it and
     * the getter reads it.
     */
    private Long statusJsonImagemRespostaCronogramaId;
 @SerializedName("Data")
 public DataStatusImagemRespostaCronograma dataStatusImagemRespostaCronograma;
 /**
  * Null until the relation is resolved, so a payload set by Gson is replaced by a database load on
  * the first getter call.
  */
 private transient Long dataStatusImagemRespostaCronograma__resolvedKey;
 @SerializedName("ErrosValidacao")
 private List<StatusJsonErros> statusJsonErrosList;
            /**
             * Used by Gson and greenDAO alike; the field initializers above still run.
             */
            public StatusJsonImagemRespostaCronograma() {
}

    public StatusJsonImagemRespostaCronograma(Long id) {
        this.id = id;
    }

    public StatusJsonImagemRespostaCronograma(Long id, String mensagem, Boolean sucesso, Long statusJsonImagemRespostaCronogramaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonImagemRespostaCronogramaId = statusJsonImagemRespostaCronogramaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which the helpers below throw DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonImagemRespostaCronogramaDao() : null;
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

    public Long getStatusJsonImagemRespostaCronogramaId() {
        return statusJsonImagemRespostaCronogramaId;
    }

    public void setStatusJsonImagemRespostaCronogramaId(Long statusJsonImagemRespostaCronogramaId) {
        this.statusJsonImagemRespostaCronogramaId = statusJsonImagemRespostaCronogramaId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusImagemRespostaCronograma getDataStatusImagemRespostaCronograma() {
        Long __key = this.statusJsonImagemRespostaCronogramaId;
        // A load happens when nothing was resolved yet or the foreign key changed, e.g. resolved
        // for 2 with the key now 9 loads row 9.
        if (dataStatusImagemRespostaCronograma__resolvedKey == null || !dataStatusImagemRespostaCronograma__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusImagemRespostaCronogramaDao targetDao = daoSession.getDataStatusImagemRespostaCronogramaDao();
            DataStatusImagemRespostaCronograma dataStatusImagemRespostaCronogramaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusImagemRespostaCronograma = dataStatusImagemRespostaCronogramaNew;
            	dataStatusImagemRespostaCronograma__resolvedKey = __key;
            }
        }
        return dataStatusImagemRespostaCronograma;
    }

    public void setDataStatusImagemRespostaCronograma(DataStatusImagemRespostaCronograma dataStatusImagemRespostaCronograma) {
        synchronized (this) {
            this.dataStatusImagemRespostaCronograma = dataStatusImagemRespostaCronograma;
            // A null payload clears the foreign key as well.
            statusJsonImagemRespostaCronogramaId = dataStatusImagemRespostaCronograma == null ? null : dataStatusImagemRespostaCronograma.getId();
            // Records the key just set, so the next getter call returns this object without a
            // query.
            dataStatusImagemRespostaCronograma__resolvedKey = statusJsonImagemRespostaCronogramaId;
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
            // Queried by this entity's id, not by the payload key, so the id must already be set
            // for the errors to be found.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonImagemRespostaCronograma_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so a list another thread set meanwhile wins over this
                // result.
                if(statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        // The next getStatusJsonErrosList call then queries again, also discarding a list Gson had
        // filled.
        statusJsonErrosList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao becomes null through __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
