package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Holds the "Lista" array of a response. Each instance keeps its own session and DAO rather than
 * sharing static ones.
 */
public class DataStatusUsuarioClienteAgendaEfetividade {
    /**
     * These initializers run in every constructor, including the no-arg one Gson uses.
     * getDaoSession() must return a session before any instance is built, or construction throws
     * NullPointerException.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient DataStatusUsuarioClienteAgendaEfetividadeDao myDao = daoSession.getDataStatusUsuarioClienteAgendaEfetividadeDao();
    private Long id;

    public DataStatusUsuarioClienteAgendaEfetividade(Long id) {
        this.id = id;
    }

    public DataStatusUsuarioClienteAgendaEfetividade() {
    }

    /**
     * Affects only this instance. Null detaches it, after which delete, update, refresh and the
     * list query throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusUsuarioClienteAgendaEfetividadeDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @SerializedName("Lista")
    public List<UsuarioAgendaEfetividade> usuarioAgendaEfetividadeList;

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<UsuarioAgendaEfetividade> getUsuarioAgendaEfetividadeList() {
        // A list already set from JSON or by an earlier call is returned without a query.
        // resetUsuarioAgendaEfetividadeList forces a new one.
        if (usuarioAgendaEfetividadeList == null) {
            __throwIfDetached();
            UsuarioAgendaEfetividadeDao targetDao = daoSession.getUsuarioAgendaEfetividadeDao();
            List<UsuarioAgendaEfetividade> usuarioAgendaEfetividadeListNew = targetDao._queryDataStatusUsuarioClienteAgendaEfetividade_UsuarioAgendaEfetividadeList(id);
            // The query runs unlocked, so on a race only the first stored result is kept.
            synchronized (this) {
                if (usuarioAgendaEfetividadeList == null) {
                    usuarioAgendaEfetividadeList = usuarioAgendaEfetividadeListNew;
                }
            }
        }
        return usuarioAgendaEfetividadeList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetUsuarioAgendaEfetividadeList() {
        usuarioAgendaEfetividadeList = null;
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
