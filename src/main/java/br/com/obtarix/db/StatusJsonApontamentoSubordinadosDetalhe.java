/*
 * Holds a status response whose Data is a DataStatusApontamentoSubordinadosDetalhe, with JSON keys
 * mapped by Gson, for use with greenDAO. Unlike entities that fetch the application session in a
 * field initializer, daoSession and myDao start null here. An instance built by a constructor or
 * by Gson is detached until __setDaoSession gives it a session. While detached, the lazy getters
 * throw DaoException whenever they need a query, and delete, update and refresh always throw.
 * hasData reads only the parsed fields, so it works either way.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonApontamentoSubordinadosDetalhe {
    /**
     * Primary key; the error list query filters StatusJsonErros rows by it.
     */
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusApontamentoSubordinadosDetalhe dataStatusApontamentoSubordinadosDetalhe;

    /**
     * Transient, so it is null after Gson parsing. The first getter call then needs a session and
     * reloads by the foreign key.
     */
    private transient Long dataStatusApontamentoSubordinadosDetalhe__resolvedKey;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Foreign key to the data row that the to-one getter loads.
     */
    private Long dataStatusApontamentoSubordinadosDetalheId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient StatusJsonApontamentoSubordinadosDetalheDao myDao;

    public StatusJsonApontamentoSubordinadosDetalhe(Long id, String mensagem, Boolean sucesso, Long dataStatusApontamentoSubordinadosDetalheId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusApontamentoSubordinadosDetalheId = dataStatusApontamentoSubordinadosDetalheId;
    }

    public StatusJsonApontamentoSubordinadosDetalhe() {
    }

    public StatusJsonApontamentoSubordinadosDetalhe(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Attaching here is what enables queries. Passing null returns the entity to the detached
        // state, where myDao is null.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonApontamentoSubordinadosDetalheDao() : null;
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

    public Long getDataStatusApontamentoSubordinadosDetalheId() {
        return dataStatusApontamentoSubordinadosDetalheId;
    }

    public void setDataStatusApontamentoSubordinadosDetalheId(Long dataStatusApontamentoSubordinadosDetalheId) {
        this.dataStatusApontamentoSubordinadosDetalheId = dataStatusApontamentoSubordinadosDetalheId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusApontamentoSubordinadosDetalhe getDataStatusApontamentoSubordinadosDetalhe() {
        // With a null resolved key the method needs a session, so a detached instance throws even
        // when Gson parsed the Data object. Example: resolved key 2 and foreign key 6 reload row
        // 6.
        Long __key = this.dataStatusApontamentoSubordinadosDetalheId;
        if (dataStatusApontamentoSubordinadosDetalhe__resolvedKey == null
                || !dataStatusApontamentoSubordinadosDetalhe__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DataStatusApontamentoSubordinadosDetalheDao targetDao = daoSession.getDataStatusApontamentoSubordinadosDetalheDao();
            DataStatusApontamentoSubordinadosDetalhe dataStatusApontamentoSubordinadosDetalheNew = targetDao.load(__key);
            // Object and key are written together under the lock to stay consistent for other
            // threads.
            synchronized (this) {
                dataStatusApontamentoSubordinadosDetalhe = dataStatusApontamentoSubordinadosDetalheNew;
            	dataStatusApontamentoSubordinadosDetalhe__resolvedKey = __key;
            }
        }
        return dataStatusApontamentoSubordinadosDetalhe;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusApontamentoSubordinadosDetalhe(DataStatusApontamentoSubordinadosDetalhe dataStatusApontamentoSubordinadosDetalhe) {
        synchronized (this) {
            this.dataStatusApontamentoSubordinadosDetalhe = dataStatusApontamentoSubordinadosDetalhe;
            // Keeps the foreign key and the resolved key equal to the given object's id, so the
            // getter returns it without a query, even when detached.
            dataStatusApontamentoSubordinadosDetalheId = dataStatusApontamentoSubordinadosDetalhe == null ? null
                    : dataStatusApontamentoSubordinadosDetalhe.getId();
            dataStatusApontamentoSubordinadosDetalhe__resolvedKey = dataStatusApontamentoSubordinadosDetalheId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list parsed from ErrosValidacao is non-null, so it is returned even by a detached
        // instance. Only a null list needs the session.
        if (statusJsonErrosList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonApontamentoSubordinadosDetalhe_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked in the lock so a list stored by another thread is not overwritten.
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
        // Uses the parsed field rather than the getter, so a detached instance answers without a
        // DaoException. It is false when the data is null, its list is null, or the list is empty.
        if ( this.dataStatusApontamentoSubordinadosDetalhe != null &&
                this.dataStatusApontamentoSubordinadosDetalhe.apontamentoSubordinadosDetalheList != null &&
                !this.dataStatusApontamentoSubordinadosDetalhe.apontamentoSubordinadosDetalheList.isEmpty() ){
            return true;
        }

        return false;
    }
}
