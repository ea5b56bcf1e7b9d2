/*
 * Holds a server reply whose "Data" payload is an IndicadorPerformanceAjuda with its image list,
 * plus message, success flag and validation errors, stored through greenDAO and filled by Gson.
 * The lazy getters load the payload by statusIndicadorPerformanceAjudaId and the errors by this
 * entity's id, caching both. isNotEmpty tests whether a payload and its image list are present,
 * deleteAll empties four related tables, and insertAll writes the payload, then each image stamped
 * with the payload's new id, then this entity carrying that id as its foreign key.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonIndicadorPerformanceAjuda {
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private transient StatusJsonIndicadorPerformanceAjudaDao myDao = daoSession.getStatusJsonIndicadorPerformanceAjudaDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key to IndicadorPerformanceAjuda, written by the setter and by insertAll.
     */
    private Long statusIndicadorPerformanceAjudaId;
 @SerializedName("Data")
 public IndicadorPerformanceAjuda indicadorPerformanceAjuda;
 /**
  * Null until resolved, so a payload Gson put in the public field is replaced by a database load
  * on the first getter call.
  */
 private transient Long indicadorPerformanceAjuda__resolvedKey;
 @SerializedName("ErrosValidacao")
 public List<StatusJsonErros> statusJsonErrosList;
            public StatusJsonIndicadorPerformanceAjuda() {
}

    public StatusJsonIndicadorPerformanceAjuda(Long id) {
        this.id = id;
    }

    public StatusJsonIndicadorPerformanceAjuda(Long id, String mensagem, Boolean sucesso, Long statusIndicadorPerformanceAjudaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusIndicadorPerformanceAjudaId = statusIndicadorPerformanceAjudaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonIndicadorPerformanceAjudaDao() : null;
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

    public Long getStatusIndicadorPerformanceAjudaId() {
        return statusIndicadorPerformanceAjudaId;
    }

    public void setStatusIndicadorPerformanceAjudaId(Long statusIndicadorPerformanceAjudaId) {
        this.statusIndicadorPerformanceAjudaId = statusIndicadorPerformanceAjudaId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public IndicadorPerformanceAjuda getIndicadorPerformanceAjuda() {
        Long __key = this.statusIndicadorPerformanceAjudaId;
        // Reloads when the key moved since the last resolve: resolved for 1 with the key now 6
        // loads row 6.
        if (indicadorPerformanceAjuda__resolvedKey == null || !indicadorPerformanceAjuda__resolvedKey.equals(__key)) {
            __throwIfDetached();
            IndicadorPerformanceAjudaDao targetDao = daoSession.getIndicadorPerformanceAjudaDao();
            IndicadorPerformanceAjuda indicadorPerformanceAjudaNew = targetDao.load(__key);
            synchronized (this) {
                indicadorPerformanceAjuda = indicadorPerformanceAjudaNew;
            	indicadorPerformanceAjuda__resolvedKey = __key;
            }
        }
        return indicadorPerformanceAjuda;
    }

    public void setIndicadorPerformanceAjuda(IndicadorPerformanceAjuda indicadorPerformanceAjuda) {
        synchronized (this) {
            this.indicadorPerformanceAjuda = indicadorPerformanceAjuda;
            statusIndicadorPerformanceAjudaId = indicadorPerformanceAjuda == null ? null : indicadorPerformanceAjuda.getId();
            // Records the copied id as resolved, so the getter returns this object without a
            // query.
            indicadorPerformanceAjuda__resolvedKey = statusIndicadorPerformanceAjudaId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonIndicadorPerformanceAjuda_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so a list set by another thread in the meantime is
                // kept.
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

    public boolean isNotEmpty() {
        // Checks only for a non-null image list: a payload with an empty list still gives true.
        return indicadorPerformanceAjuda != null && indicadorPerformanceAjuda.indicadorPerformanceAjudaImagemList != null;
    }

    public void deleteAll() {
        // Clears every row of all four tables, not only rows tied to this entity.
        daoSession.getStatusJsonIndicadorPerformanceAjudaDao().deleteAll();
        daoSession.getDataStatusIndicadorPerformanceAjudaDao().deleteAll();
        daoSession.getIndicadorPerformanceAjudaDao().deleteAll();
        daoSession.getIndicadorPerformanceAjudaImagemDao().deleteAll();
    }

    public void insertAll() {
        // This local id shadows the entity's own id; it is the row id greenDAO returns for the new
        // payload row.
        long id = daoSession.getIndicadorPerformanceAjudaDao().insert(indicadorPerformanceAjuda);
        // Dereferences the payload and its list, the two references isNotEmpty tests.
        for (IndicadorPerformanceAjudaImagem indicadorPerformanceAjudaImagem : indicadorPerformanceAjuda.indicadorPerformanceAjudaImagemList) {
            // Each image gets the payload's row id before its own insert writes it.
            indicadorPerformanceAjudaImagem.setDataIndicadorPerformanceAjudaId(id);
            indicadorPerformanceAjudaImagem.insert();
        }
        // Assigned directly rather than through the setter, so the resolved key stays as it was
        // and a later getter call may load the payload again from the database by this id.
        statusIndicadorPerformanceAjudaId = id;
        // Written last so the stored row already carries the payload id.
        daoSession.getStatusJsonIndicadorPerformanceAjudaDao().insert(this);
    }
}
