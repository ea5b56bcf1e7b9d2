package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Holds the "Lista" array of a response and links its rows by id. The session and DAO are static,
 * so every instance shares them.
 */
public class DataStatusUsuarioClienteAgenda {
    private static transient DaoSession daoSession;
    private static transient DataStatusUsuarioClienteAgendaDao myDao;
    private Long id;

    public DataStatusUsuarioClienteAgenda(Long id) {
        this.id = id;
    }

    public DataStatusUsuarioClienteAgenda() {
    }

    /**
     * Replaces the shared session for all instances at once. Passing null detaches every instance,
     * so delete, update, refresh and the list query then throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        DataStatusUsuarioClienteAgenda.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusUsuarioClienteAgendaDao() : null;
    }

    static {
        // Runs when the class is first loaded. ObtarixApplication.getDaoSession() must already
        // return a session by then, or the class fails to initialize.
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getDataStatusUsuarioClienteAgendaDao();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @SerializedName("Lista")
    public List<UsuarioClienteAgenda> usuarioClienteAgendaList;

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<UsuarioClienteAgenda> getUsuarioClienteAgendaList() {
        // A list already filled from JSON is returned as is and never queried.
        if (usuarioClienteAgendaList == null) {
            __throwIfDetached();
            UsuarioClienteAgendaDao targetDao = daoSession.getUsuarioClienteAgendaDao();
            List<UsuarioClienteAgenda> usuarioClienteAgendaListNew = targetDao._queryDataStatusUsuarioClienteAgenda_UsuarioClienteAgendaList(id);
            // The query runs outside the lock. If two threads race, the first result stored wins
            // and the other is dropped.
            synchronized (this) {
                if (usuarioClienteAgendaList == null) {
                    usuarioClienteAgendaList = usuarioClienteAgendaListNew;
                }
            }
        }
        return usuarioClienteAgendaList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetUsuarioClienteAgendaList() {
        usuarioClienteAgendaList = null;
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
