package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Holds the lead list read from the JSON key "Lista". When Gson leaves it unset, getLeadList loads
 * the list from the database by id instead.
 */
public class DataStatusLead {

    private Long id;

    @SerializedName("Lista")
    public List<Lead> leadList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusLeadDao myDao = daoSession.getDataStatusLeadDao();

    /**
     * Field initializers run in every constructor, daoSession before myDao, so
     * ObtarixApplication.getDaoSession() must already return a session or construction throws
     * NullPointerException.
     */
    public DataStatusLead() {
    }

    public DataStatusLead(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity; delete, update, refresh and a lazy load then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusLeadDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Lead> getLeadList() {
        if (leadList == null) {
            __throwIfDetached();
            LeadDao targetDao = daoSession.getLeadDao();
            // The query runs outside the lock, so concurrent first calls may each query; only the
            // first result assigned is kept.
            List<Lead> leadListNew = targetDao._queryDataStatusLead_LeadList(id);
            synchronized (this) {
                if(leadList == null) {
                    leadList = leadListNew;
                }
            }
        }
        return leadList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLeadList() {
        leadList = null;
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

}
