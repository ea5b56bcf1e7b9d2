package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * The "Lista" key feeds the list through Gson, and greenDAO resolves the same relation by id. Both
 * transient fields come from ObtarixApplication whenever an instance is created, including by Gson
 * through the no-argument constructor. A missing application session makes construction throw
 * NullPointerException.
 */
public class DataStatusApontamentoSubordinadosDetalhe {

    private Long id;

    @SerializedName("Lista")
    public List<ApontamentoSubordinadosDetalhe> apontamentoSubordinadosDetalheList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusApontamentoSubordinadosDetalheDao myDao = daoSession
            .getDataStatusApontamentoSubordinadosDetalheDao();

    public DataStatusApontamentoSubordinadosDetalhe() {
    }

    public DataStatusApontamentoSubordinadosDetalhe(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null leaves myDao null, so every operation guarded by __throwIfDetached then
        // throws DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusApontamentoSubordinadosDetalheDao() : null;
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
    public List<ApontamentoSubordinadosDetalhe> getApontamentoSubordinadosDetalheList() {
        // The query runs only while the field is null. A list delivered by Gson is never replaced
        // by database rows unless the reset method clears it first.
        if (apontamentoSubordinadosDetalheList == null) {
            __throwIfDetached();
            ApontamentoSubordinadosDetalheDao targetDao = daoSession.getApontamentoSubordinadosDetalheDao();
            // The lookup happens before the lock is taken, so two threads can both query. The
            // recheck keeps whichever list was stored first.
            List<ApontamentoSubordinadosDetalhe> apontamentoSubordinadosDetalheListNew = targetDao
                    ._queryDataStatusApontamentoSubordinadosDetalhe_ApontamentoSubordinadosDetalheList(id);
            synchronized (this) {
                if (apontamentoSubordinadosDetalheList == null) {
                    apontamentoSubordinadosDetalheList = apontamentoSubordinadosDetalheListNew;
                }
            }
        }
        return apontamentoSubordinadosDetalheList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetApontamentoSubordinadosDetalheList() {
        apontamentoSubordinadosDetalheList = null;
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
        // Only myDao is tested; __setDaoSession always sets it together with daoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
