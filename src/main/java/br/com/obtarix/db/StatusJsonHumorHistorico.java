/*
 * Holds a server reply whose "Data" payload is a DataStatusHumorHistorico with its
 * humorHistoricoList, stored through greenDAO with lazy to-one and to-many getters that cache what
 * they load. hasData tells whether the payload carries any history items, deleleAll empties the
 * three tables that insertAll writes, and insertAll saves the payload, links this entity to it
 * through the payload's new id, saves this entity and then saves the history list in one batch.
 * The session and DAO fields come from the application session when the object is built, so a
 * Gson-built reply can be saved directly.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonHumorHistorico {
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private transient StatusJsonHumorHistoricoDao myDao = daoSession.getStatusJsonHumorHistoricoDao();

    private Long id;
    /**
     * The annotation applies to mensagem below; the blank line does not separate them.
     */
    @SerializedName("Mensagem")

    private String mensagem;
    @SerializedName("Sucesso")

    private Boolean sucesso;
    /**
     * Foreign key to DataStatusHumorHistorico, written by setDataStatusHumorHistorico and read by
     * its getter.
     */
    private Long dataHumorHistoricoId;
 @SerializedName("Data")
 public DataStatusHumorHistorico dataStatusHumorHistorico;
 /**
  * Null until the relation is resolved, so a payload Gson placed in the field is replaced by a
  * database load on the first getter call.
  */
 private transient Long dataStatusHumorHistorico__resolvedKey;
 @SerializedName("ErrosValidacao")
 private List<StatusJsonErros> statusJsonErrosList;
            public StatusJsonHumorHistorico() {
}

    public StatusJsonHumorHistorico(Long id) {
        this.id = id;
    }

    public StatusJsonHumorHistorico(Long id, String mensagem, Boolean sucesso, Long dataHumorHistoricoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataHumorHistoricoId = dataHumorHistoricoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonHumorHistoricoDao() : null;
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

    public Long getDataHumorHistoricoId() {
        return dataHumorHistoricoId;
    }

    public void setDataHumorHistoricoId(Long dataHumorHistoricoId) {
        this.dataHumorHistoricoId = dataHumorHistoricoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusHumorHistorico getDataStatusHumorHistorico() {
        Long __key = this.dataHumorHistoricoId;
        // Reloads when the key changed since the last resolve, for example resolved for 3 with
        // dataHumorHistoricoId now 4.
        if (dataStatusHumorHistorico__resolvedKey == null || !dataStatusHumorHistorico__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusHumorHistoricoDao targetDao = daoSession.getDataStatusHumorHistoricoDao();
            DataStatusHumorHistorico dataStatusHumorHistoricoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusHumorHistorico = dataStatusHumorHistoricoNew;
            	dataStatusHumorHistorico__resolvedKey = __key;
            }
        }
        return dataStatusHumorHistorico;
    }

    public void setDataStatusHumorHistorico(DataStatusHumorHistorico dataStatusHumorHistorico) {
        synchronized (this) {
            this.dataStatusHumorHistorico = dataStatusHumorHistorico;
            dataHumorHistoricoId = dataStatusHumorHistorico == null ? null : dataStatusHumorHistorico.getId();
            // Marks the relation resolved for the id just copied, so the getter skips the query
            // while that id is unchanged.
            dataStatusHumorHistorico__resolvedKey = dataHumorHistoricoId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonHumorHistorico_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so a list set by another thread meanwhile is kept.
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public boolean hasData() {
        // True only for a payload whose history list is non-null and non-empty; an empty list
        // gives false.
        return (dataStatusHumorHistorico != null &&
                        (dataStatusHumorHistorico.humorHistoricoList != null &&
                            !dataStatusHumorHistorico.humorHistoricoList.isEmpty()));
    }

    public void deleleAll() {
        // Removes every row of each table, not only the rows linked to this entity; validation
        // error rows are left in place.
        daoSession.getStatusJsonHumorHistoricoDao().deleteAll();
        daoSession.getDataStatusHumorHistoricoDao().deleteAll();
        daoSession.getHumorHistoricoDao().deleteAll();
    }

    public void insertAll() {
        // greenDAO's insert writes the row and sets the generated id on the payload object, which
        // the next line reads.
        daoSession.getDataStatusHumorHistoricoDao().insert(dataStatusHumorHistorico);
        // Set to the same object only to copy the payload's new id into dataHumorHistoricoId and
        // mark the relation resolved before this entity is written.
        setDataStatusHumorHistorico(dataStatusHumorHistorico);
        daoSession.getStatusJsonHumorHistoricoDao().insert(this);
        // insertInTx writes the whole history list inside a single transaction; the payload and
        // list it dereferences are what hasData checks.
        daoSession.getHumorHistoricoDao().insertInTx(dataStatusHumorHistorico.humorHistoricoList);
    }

}
