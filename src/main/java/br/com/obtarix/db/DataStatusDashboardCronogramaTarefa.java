package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity with the "Lista" payload and a to-many relation loaded on first access from its id.
 */
public class DataStatusDashboardCronogramaTarefa {

    private Long id;
    @SerializedName("Lista")
    public List<DashboardCronogramaTarefa> dashboardCronogramaTarefaList;

    /**
     * Initialized whenever an instance is built, including by Gson through the no-arg constructor.
     * A null application session throws NullPointerException in the DAO initializer. Transient, so
     * Gson skips them.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusDashboardCronogramaTarefaDao myDao = daoSession.getDataStatusDashboardCronogramaTarefaDao();

public DataStatusDashboardCronogramaTarefa() {
}

    public DataStatusDashboardCronogramaTarefa(Long id) {
        this.id = id;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusDashboardCronogramaTarefaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DashboardCronogramaTarefa> getDashboardCronogramaTarefaList() {
        // A list that deserialization already set is returned without querying.
        if (dashboardCronogramaTarefaList == null) {
            __throwIfDetached();
            DashboardCronogramaTarefaDao targetDao = daoSession.getDashboardCronogramaTarefaDao();
            // The query runs outside the lock, so two threads may both execute it. The recheck
            // stores only the first result.
            List<DashboardCronogramaTarefa> dashboardCronogramaTarefaListNew = targetDao._queryDataStatusDashboardCronogramaTarefa_DashboardCronogramaTarefaList(id);
            synchronized (this) {
                if (dashboardCronogramaTarefaList == null) {
                    dashboardCronogramaTarefaList = dashboardCronogramaTarefaListNew;
                }
            }
        }
        return dashboardCronogramaTarefaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDashboardCronogramaTarefaList() {
        dashboardCronogramaTarefaList = null;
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
        // myDao becomes null through __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
