package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Gson fills "Lista" directly and skips the transient session fields. A list filled that way is
 * returned by the getter without a database query.
 */
public class DataStatusPainelEquipe {

    private Long id;

    @SerializedName ("Lista")
    public List<PainelEquipe> painelEquipeList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusPainelEquipeDao myDao = daoSession.getDataStatusPainelEquipeDao();

    /**
     * Each construction fetches the application session and dereferences it, so a null session
     * there makes this constructor throw NullPointerException.
     */
    public DataStatusPainelEquipe() {
    }

    public DataStatusPainelEquipe(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. myDao is non-null only together with daoSession, so
        // the single myDao check below also guards daoSession.
        myDao = daoSession != null ? daoSession.getDataStatusPainelEquipeDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PainelEquipe> getPainelEquipeList() {
        // Only null triggers loading, so an empty list stays cached until the reset below.
        if (painelEquipeList == null) {
            __throwIfDetached();
            PainelEquipeDao targetDao = daoSession.getPainelEquipeDao();
            List<PainelEquipe> painelEquipeListNew = targetDao._queryDataStatusPainelEquipe_PainelEquipeList(id);
            synchronized (this) {
                if (painelEquipeList == null) {
                    painelEquipeList = painelEquipeListNew;
                }
            }
        }
        return painelEquipeList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPainelEquipeList() {
        painelEquipeList = null;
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
