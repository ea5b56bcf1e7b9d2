package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity carrying the "Lista" payload, with a to-many relation lazily queried by id.
 */
public class DataStatusContatoEscola {

    private Long id;
    @SerializedName("Lista")
    public List<ContatoEscola> contatoEscolaList;

    /**
     * Set on every construction, including Gson's no-arg path. A null application session throws
     * NullPointerException in the DAO initializer. Gson skips transient fields.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusContatoEscolaDao myDao = daoSession.getDataStatusContatoEscolaDao();

public DataStatusContatoEscola() {
}

    public DataStatusContatoEscola(Long id) {
        this.id = id;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusContatoEscolaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ContatoEscola> getContatoEscolaList() {
        // Gson-filled data is returned without a query until resetContatoEscolaList() nulls it.
        if (contatoEscolaList == null) {
            __throwIfDetached();
            ContatoEscolaDao targetDao = daoSession.getContatoEscolaDao();
            // The lookup runs outside synchronized, so racing threads may each query. Only the
            // first result is assigned.
            List<ContatoEscola> contatoEscolaListNew = targetDao._queryDataStatusContatoEscola_ContatoEscolaList(id);
            synchronized (this) {
                if (contatoEscolaList == null) {
                    contatoEscolaList = contatoEscolaListNew;
                }
            }
        }
        return contatoEscolaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetContatoEscolaList() {
        contatoEscolaList = null;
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

    /** called by internal mechanisms, do not call yourself. */
private void __throwIfDetached() {
        // myDao is null only after __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
