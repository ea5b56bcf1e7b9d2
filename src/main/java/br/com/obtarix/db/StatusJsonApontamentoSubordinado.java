/*
 * Holds a status response whose Data is a DataStatusApontamentoSubordinado, with JSON keys mapped
 * by Gson, and persists it through greenDAO. Each instance takes the application's DaoSession and
 * its DAO from field initializers, so the lazy getters and delete, update and refresh work on any
 * instance once ObtarixApplication holds a session. The to-one data object is reloaded by
 * dataStatusApontamentoSubordinadoId whenever that differs from the last resolved key. The error
 * list is queried by id on first access. hasData answers from the parsed fields alone, without
 * touching the database.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonApontamentoSubordinado {
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusApontamentoSubordinado dataStatusApontamentoSubordinado;

    /**
     * Transient, so it is null after Gson parsing. The first getter call therefore reloads from
     * the database even when Data was present in the JSON.
     */
    private transient Long dataStatusApontamentoSubordinado__resolvedKey;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    /**
     * Foreign key to the data row; the to-one getter loads by this value.
     */
    private Long dataStatusApontamentoSubordinadoId;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonApontamentoSubordinadoDao myDao = daoSession.getStatusJsonApontamentoSubordinadoDao();

    public StatusJsonApontamentoSubordinado(Long id, String mensagem, Boolean sucesso,
            Long dataStatusApontamentoSubordinadoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusApontamentoSubordinadoId = dataStatusApontamentoSubordinadoId;
    }

    public StatusJsonApontamentoSubordinado() {
    }

    public StatusJsonApontamentoSubordinado(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Setting null detaches the instance, after which delete, update and refresh throw
        // DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonApontamentoSubordinadoDao() : null;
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

    public Long getDataStatusApontamentoSubordinadoId() {
        return dataStatusApontamentoSubordinadoId;
    }

    public void setDataStatusApontamentoSubordinadoId(Long dataStatusApontamentoSubordinadoId) {
        this.dataStatusApontamentoSubordinadoId = dataStatusApontamentoSubordinadoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusApontamentoSubordinado getDataStatusApontamentoSubordinado() {
        // Example: resolved key 4 with the foreign key changed to 9 loads row 9. A null foreign
        // key leaves the resolved key null, so each call queries again.
        Long __key = this.dataStatusApontamentoSubordinadoId;
        if (dataStatusApontamentoSubordinado__resolvedKey == null
                || !dataStatusApontamentoSubordinado__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DataStatusApontamentoSubordinadoDao targetDao = daoSession.getDataStatusApontamentoSubordinadoDao();
            DataStatusApontamentoSubordinado dataStatusApontamentoSubordinadoNew = targetDao.load(__key);
            // The object and its key are set together under the lock so other threads see a
            // matching pair.
            synchronized (this) {
                dataStatusApontamentoSubordinado = dataStatusApontamentoSubordinadoNew;
            	dataStatusApontamentoSubordinado__resolvedKey = __key;
            }
        }
        return dataStatusApontamentoSubordinado;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusApontamentoSubordinado(DataStatusApontamentoSubordinado dataStatusApontamentoSubordinado) {
        synchronized (this) {
            this.dataStatusApontamentoSubordinado = dataStatusApontamentoSubordinado;
            // The foreign key follows the given object's id, or null, and the resolved key matches
            // it so no reload happens next time.
            dataStatusApontamentoSubordinadoId = dataStatusApontamentoSubordinado == null ? null
                    : dataStatusApontamentoSubordinado.getId();
            dataStatusApontamentoSubordinado__resolvedKey = dataStatusApontamentoSubordinadoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A non-null list, including one Gson parsed from ErrosValidacao, is returned without a
        // query.
        if (statusJsonErrosList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonApontamentoSubordinado_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked inside the lock, so a list another thread stored first is kept.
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Returns true when the response carries at least one item. */
    public boolean hasData(){
        // This reads the parsed field directly instead of the lazy getter, so it never queries and
        // never throws when detached. It returns false when the data, its list, or both are null,
        // or when the list is empty.
        if ( this.dataStatusApontamentoSubordinado != null &&
                this.dataStatusApontamentoSubordinado.apontamentoSubordinadoList != null &&
                    !this.dataStatusApontamentoSubordinado.apontamentoSubordinadoList.isEmpty() ){
                return true;
        }

        return false;
    }
}
