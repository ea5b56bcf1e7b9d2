/*
 * Holds one server reply for AprovarAgendaJustificativa, as Gson fills it from the Mensagem,
 * Sucesso, Data and ErrosValidacao keys, and stores it with greenDAO. The Data object links to
 * this row through statusJsonAprovarAgendaJustificativaId: the to-one getter loads by that key,
 * and insertAll sets it from the generated Data id. Validation errors are queried by this row's id
 * on first access and cached until reset. The field initializers fetch the application's
 * DaoSession whenever an instance is created, so a session must exist before then, including when
 * Gson builds the object.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonAprovarAgendaJustificativa {

    /**
     * Transient, so Gson neither reads nor writes it. It must stay above myDao, whose initializer
     * reads it on the next line.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonAprovarAgendaJustificativaDao myDao = daoSession.getStatusJsonAprovarAgendaJustificativaDao();

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusAprovarAgendaJustificativa dataStatusAprovarAgendaJustificativa;

    /**
     * Despite its name, this is the foreign key of the Data row. The to-one getter loads by it,
     * and insertAll fills it.
     */
    private Long statusJsonAprovarAgendaJustificativaId;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Key the cached Data object was last loaded or set for. While it is null, the next getter
     * call queries the database.
     */
    private transient Long dataStatusAprovarAgendaJustificativa__resolvedKey;

    public StatusJsonAprovarAgendaJustificativa() {
    }

    public StatusJsonAprovarAgendaJustificativa(Long id) {
        this.id = id;
    }

    public StatusJsonAprovarAgendaJustificativa(Long id, String mensagem, Boolean sucesso,
            Long statusJsonAprovarAgendaJustificativaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonAprovarAgendaJustificativaId = statusJsonAprovarAgendaJustificativaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null, and every guarded call then
        // throws DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonAprovarAgendaJustificativaDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMensagem() {
        return this.mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Boolean getSucesso() {
        return this.sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    public Long getStatusJsonAprovarAgendaJustificativaId() {
        return this.statusJsonAprovarAgendaJustificativaId;
    }

    public void setStatusJsonAprovarAgendaJustificativaId(Long statusJsonAprovarAgendaJustificativaId) {
        this.statusJsonAprovarAgendaJustificativaId = statusJsonAprovarAgendaJustificativaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusAprovarAgendaJustificativa getDataStatusAprovarAgendaJustificativa() {
        // Reloads only when the foreign key differs from the resolved one. For example, if 5 was
        // resolved and the key changes to 7, row 7 is loaded once and later calls return the
        // cached object.
        Long __key = this.statusJsonAprovarAgendaJustificativaId;
        if (dataStatusAprovarAgendaJustificativa__resolvedKey == null || !dataStatusAprovarAgendaJustificativa__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusAprovarAgendaJustificativaDao targetDao = daoSession.getDataStatusAprovarAgendaJustificativaDao();
            DataStatusAprovarAgendaJustificativa dataStatusAprovarAgendaJustificativaNew = targetDao.load(__key);
            // The load runs outside the lock; the lock only keeps the object and its key assigned
            // together.
            synchronized (this) {
                dataStatusAprovarAgendaJustificativa = dataStatusAprovarAgendaJustificativaNew;
                dataStatusAprovarAgendaJustificativa__resolvedKey = __key;
            }
        }
        return dataStatusAprovarAgendaJustificativa;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusAprovarAgendaJustificativa(DataStatusAprovarAgendaJustificativa dataStatusAprovarAgendaJustificativa) {
        synchronized (this) {
            this.dataStatusAprovarAgendaJustificativa = dataStatusAprovarAgendaJustificativa;
            // Keeps the foreign key and the resolved key in step with the object passed, so the
            // next get returns it without a query. Passing null clears both.
            statusJsonAprovarAgendaJustificativaId = dataStatusAprovarAgendaJustificativa == null ? null : dataStatusAprovarAgendaJustificativa.getId();
            dataStatusAprovarAgendaJustificativa__resolvedKey = statusJsonAprovarAgendaJustificativaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list Gson already filled from ErrosValidacao is non-null, so it is returned without a
        // query.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonAprovarAgendaJustificativa_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock, so a list another thread stored while this one was
                // querying is kept.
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
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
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

    /**
     * Reads the field directly, so no query runs and the result reflects what Gson filled in or
     * what was last resolved. It is true only for a Data object holding at least one item.
     */
    public boolean hasData() {
        return this.dataStatusAprovarAgendaJustificativa != null &&
                this.dataStatusAprovarAgendaJustificativa.aprovarAgendaJustificativaList != null &&
                !this.dataStatusAprovarAgendaJustificativa.aprovarAgendaJustificativaList.isEmpty();
    }

    public void deleteAll() {
        // Clears every AprovarAgendaJustificativa row in the table, not only those linked to this
        // reply.
        daoSession.getAprovarAgendaJustificativaDao().deleteAll();
    }

    /**
     * Requires Data and its list to be non-null, or a NullPointerException is thrown partway,
     * before this row is inserted. Uses plain insert, so an id already stored fails.
     */
    public void insertAll() {
        // Data is stored first because its generated id is the key that each item and this row
        // must carry.
        long dataId = daoSession.getDataStatusAprovarAgendaJustificativaDao()
                .insert(this.dataStatusAprovarAgendaJustificativa);
        for (AprovarAgendaJustificativa item : this.dataStatusAprovarAgendaJustificativa.aprovarAgendaJustificativaList) {
            item.setDataStatusAprovarAgendaJustificativaId(dataId);
            item.insert();
        }
        // Set before this row's insert, so the stored row points at the Data row just written.
        statusJsonAprovarAgendaJustificativaId = dataId;
        daoSession.getStatusJsonAprovarAgendaJustificativaDao().insert(this);
    }
}
