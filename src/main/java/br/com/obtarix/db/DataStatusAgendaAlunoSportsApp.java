package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Wrapper for a JSON response whose "Lista" array holds the child rows. When the list was not
 * parsed, it is loaded from the database on first access.
 */
public class DataStatusAgendaAlunoSportsApp {

    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Null-guarded, so an instance can be built without a session. The persistence calls then
     * throw DaoException instead.
     */
    private transient DataStatusAgendaAlunoSportsAppDao myDao = daoSession != null ? daoSession.getDataStatusAgendaAlunoSportsAppDao() : null;

    private Long id;

    @SerializedName("Lista")
    public List<AgendaAlunoSportsApp> agendaAlunoSportsAppList;

    public DataStatusAgendaAlunoSportsApp() {
    }

    public DataStatusAgendaAlunoSportsApp(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches this instance, so later persistence calls throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusAgendaAlunoSportsAppDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<AgendaAlunoSportsApp> getAgendaAlunoSportsAppList() {
        // The query runs outside the lock. If another thread stored a list first, that list is
        // kept and this result is discarded.
        if (agendaAlunoSportsAppList == null) {
            __throwIfDetached();
            AgendaAlunoSportsAppDao targetDao = daoSession.getAgendaAlunoSportsAppDao();
            List<AgendaAlunoSportsApp> agendaAlunoSportsAppListNew = targetDao._queryDataStatusAgendaAlunoSportsApp_AgendaAlunoSportsAppList(id);
            synchronized (this) {
                if (agendaAlunoSportsAppList == null) {
                    agendaAlunoSportsAppList = agendaAlunoSportsAppListNew;
                }
            }
        }
        return agendaAlunoSportsAppList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetAgendaAlunoSportsAppList() {
        // The next getAgendaAlunoSportsAppList() call queries the database again.
        agendaAlunoSportsAppList = null;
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

}
