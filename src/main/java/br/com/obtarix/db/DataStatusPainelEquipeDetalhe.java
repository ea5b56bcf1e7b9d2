package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Holds a reply whose "Lista" array Gson writes into the public list. The session fields are
 * transient, so Gson neither reads nor writes them.
 */
public class DataStatusPainelEquipeDetalhe {

    private Long id;

    @SerializedName ("Lista")
    public List<PainelEquipeDetalhe> painelEquipeDetalheList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusPainelEquipeDetalheDao myDao = daoSession.getDataStatusPainelEquipeDetalheDao();

    /**
     * Field initializers call getDaoSession() and dereference the result, so the application
     * session must exist before any instance is built.
     */
    public DataStatusPainelEquipeDetalhe() {
    }

    public DataStatusPainelEquipeDetalhe(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusPainelEquipeDetalheDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PainelEquipeDetalhe> getPainelEquipeDetalheList() {
        if (painelEquipeDetalheList == null) {
            __throwIfDetached();
            PainelEquipeDetalheDao targetDao = daoSession.getPainelEquipeDetalheDao();
            // The query runs before taking the lock, so two threads may both query. The re-check
            // keeps the first list, so every caller gets the same instance.
            List<PainelEquipeDetalhe> painelEquipeDetalheListNew = targetDao._queryDataStatusPainelEquipeDetalhe_PainelEquipeDetalheList(id);
            synchronized (this) {
                if (painelEquipeDetalheList == null) {
                    painelEquipeDetalheList = painelEquipeDetalheListNew;
                }
            }
        }
        return painelEquipeDetalheList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPainelEquipeDetalheList() {
        // Also drops a list Gson filled, so the next get reads the database instead.
        painelEquipeDetalheList = null;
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
