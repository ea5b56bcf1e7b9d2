package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Gson fills the list from the "Lista" key, and greenDAO loads the same records by this entity's
 * id. The transient session fields are skipped by Gson and are taken from ObtarixApplication at
 * construction. That session must therefore exist first, or building any instance throws
 * NullPointerException.
 */
public class DataStatusApontamentoSubordinado {

    private Long id;

    @SerializedName("Lista")
    public List<ApontamentoSubordinado> apontamentoSubordinadoList;

    /** Used to resolve relations */
    private transient DaoSession daoSession= ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusApontamentoSubordinadoDao myDao = daoSession.getDataStatusApontamentoSubordinadoDao();

    public DataStatusApontamentoSubordinado() {
    }

    public DataStatusApontamentoSubordinado(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity. After that, delete, update, refresh and a lazy list
        // load all throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusApontamentoSubordinadoDao() : null;
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ApontamentoSubordinado> getApontamentoSubordinadoList() {
        // A non-null list, whether set by Gson or by an earlier load, is returned without a query.
        // An empty result also stays cached until reset.
        if (apontamentoSubordinadoList == null) {
            __throwIfDetached();
            ApontamentoSubordinadoDao targetDao = daoSession.getApontamentoSubordinadoDao();
            // The query runs outside the lock, so concurrent callers may each query. Only the
            // first result stored is kept.
            List<ApontamentoSubordinado> apontamentoSubordinadoListNew = targetDao
                    ._queryDataStatusApontamentoSubordinado_ApontamentoSubordinadoList(id);
            synchronized (this) {
                if (apontamentoSubordinadoList == null) {
                    apontamentoSubordinadoList = apontamentoSubordinadoListNew;
                }
            }
        }
        return apontamentoSubordinadoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetApontamentoSubordinadoList() {
        apontamentoSubordinadoList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
