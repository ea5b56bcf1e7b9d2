package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class DataStatusLeadProdutoInteresse {

    private Long id;

    /**
     * Gson fills this from "Lista". Any non-null value here is returned as is by the getter,
     * without reading the database, until the list is reset.
     */
    @SerializedName("Lista")
    public List<LeadProdutoInteresse> leadProdutoInteresseList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusLeadProdutoInteresseDao myDao = daoSession.getDataStatusLeadProdutoInteresseDao();

    /**
     * Declaration order matters: the myDao initializer reads daoSession, so moving it above
     * daoSession would dereference null while constructing.
     */
    public DataStatusLeadProdutoInteresse() {
    }

    public DataStatusLeadProdutoInteresse(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches: every later delete, update, refresh or first list load throws
        // DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusLeadProdutoInteresseDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<LeadProdutoInteresse> getLeadProdutoInteresseList() {
        if (leadProdutoInteresseList == null) {
            __throwIfDetached();
            LeadProdutoInteresseDao targetDao = daoSession.getLeadProdutoInteresseDao();
            List<LeadProdutoInteresse> leadProdutoInteresseListNew = targetDao._queryDataStatusLeadProdutoInteresse_LeadProdutoInteresseList(id);
            synchronized (this) {
                // Rechecked under the lock so a list assigned by another thread during this
                // thread's query is not replaced.
                if(leadProdutoInteresseList == null) {
                    leadProdutoInteresseList = leadProdutoInteresseListNew;
                }
            }
        }
        return leadProdutoInteresseList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLeadProdutoInteresseList() {
        // Uses the same monitor as the getter's assignment block, so a reset cannot land between
        // its check and its set.
        leadProdutoInteresseList = null;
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
