/*
 * Holds a JSON response envelope, with its Data, ErrosValidacao, Mensagem and Sucesso keys, that
 * is also stored as a greenDAO entity. Field initializers attach each new instance to the
 * application's DaoSession, so relation getters and delete, update and refresh work without a call
 * to __setDaoSession. The to-one Data target is loaded lazily by statusPerformanceHierarquiaId and
 * cached under the key it was loaded for. The error list is loaded once by this entity's id and
 * kept until resetStatusJsonErrosList clears it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonPerformanceHierarquia {

    /**
     * Gson fills this from "Data", but the lazy getter overwrites it with the database row
     * whenever the cached key is null or differs, so a freshly parsed value survives only when
     * read through the field.
     */
    @SerializedName("Data")
    public DataStatusPerformanceHierarquia dataStatusPerformanceHierarquia;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    private Long id;
    private Long statusPerformanceHierarquiaId;

    /**
     * Gson skips transient fields; initializing them here also attaches instances that Gson builds
     * through the no-arg constructor.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonPerformanceHierarquiaDao myDao = daoSession.getStatusJsonPerformanceHierarquiaDao();
    /**
     * Key the cached Data target was loaded for; null means it has not been resolved yet.
     */
    private transient Long dataStatusPerformanceHierarquia__resolvedKey;


    public StatusJsonPerformanceHierarquia() {

    }

    public StatusJsonPerformanceHierarquia(Long id) {
        this.id = id;
    }

    public StatusJsonPerformanceHierarquia(Long id, String mensagem, Boolean sucesso, Long statusPerformanceHierarquiaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusPerformanceHierarquiaId = statusPerformanceHierarquiaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null and every call guarded by
        // __throwIfDetached then throws DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonPerformanceHierarquiaDao() : null;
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

    public Long getStatusPerformanceHierarquiaId() {
        return statusPerformanceHierarquiaId;
    }

    public void setStatusPerformanceHierarquiaId(Long statusPerformanceHierarquiaId) {
        this.statusPerformanceHierarquiaId = statusPerformanceHierarquiaId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusPerformanceHierarquia getDataStatusPerformanceHierarquia() {
        Long __key = this.statusPerformanceHierarquiaId;
        // Example: with the id at 5 and the cached key null, load(5) runs and the key becomes 5;
        // if the id later changes to 7, the keys differ and it reloads. A null id leaves the key
        // null, so every call repeats the load.
        if (dataStatusPerformanceHierarquia__resolvedKey == null || !dataStatusPerformanceHierarquia__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusPerformanceHierarquiaDao targetDao = daoSession.getDataStatusPerformanceHierarquiaDao();
            DataStatusPerformanceHierarquia dataStatusPerformanceHierarquiaNew = targetDao.load(__key);
            // The field and its key are published together under the lock so that
            // setDataStatusPerformanceHierarquia cannot interleave between the two writes.
            synchronized (this) {
                dataStatusPerformanceHierarquia = dataStatusPerformanceHierarquiaNew;
                dataStatusPerformanceHierarquia__resolvedKey = __key;
            }
        }
        return dataStatusPerformanceHierarquia;
    }

    public void setDataStatusPerformanceHierarquia(DataStatusPerformanceHierarquia dataStatusPerformanceHierarquia) {
        synchronized (this) {
            this.dataStatusPerformanceHierarquia = dataStatusPerformanceHierarquia;
            // Keeps the foreign key and the cache key equal to the new target's id, so the next
            // get returns this object without a query.
            statusPerformanceHierarquiaId = dataStatusPerformanceHierarquia == null ? null : dataStatusPerformanceHierarquia.getId();
            dataStatusPerformanceHierarquia__resolvedKey = statusPerformanceHierarquiaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list parsed from "ErrosValidacao" is non-null, so it is returned as-is and the
        // database is not queried.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonPerformanceHierarquia_StatusJsonErrosList(id);
            synchronized (this) {
                // The query ran outside the lock; re-checking here keeps whichever list was stored
                // first if two threads raced.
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

    private void __throwIfDetached() {
        // Only myDao is checked, because __setDaoSession(null) clears it.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
