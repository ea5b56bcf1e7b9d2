package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Row holding the "Lista" payload, also resolvable as a to-many relation keyed by this row's id.
 */
public class DataStatusControleHoraUsuarioAtividade {

    private Long id;
    @SerializedName("Lista")
    public List<ControleHoraUsuarioAtividade> controleHoraUsuarioAtividadeList;

    /**
     * Both fields are initialized at construction, including the no-arg construction Gson uses. A
     * null application session makes the DAO initializer throw NullPointerException. Being
     * transient, they are skipped by Gson.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusControleHoraUsuarioAtividadeDao myDao = daoSession.getDataStatusControleHoraUsuarioAtividadeDao();

public DataStatusControleHoraUsuarioAtividade() {
}

    public DataStatusControleHoraUsuarioAtividade(Long id) {
        this.id = id;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusControleHoraUsuarioAtividadeDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ControleHoraUsuarioAtividade> getControleHoraUsuarioAtividadeList() {
        // A list Gson already filled is returned directly and the database is not consulted.
        if (controleHoraUsuarioAtividadeList == null) {
            __throwIfDetached();
            ControleHoraUsuarioAtividadeDao targetDao = daoSession.getControleHoraUsuarioAtividadeDao();
            // The query runs before the lock is taken, so two threads can query at once. The
            // recheck below keeps the first list.
            List<ControleHoraUsuarioAtividade> controleHoraUsuarioAtividadeListNew = targetDao._queryDataStatusControleHoraUsuarioAtividade_ControleHoraUsuarioAtividadeList(id);
            synchronized (this) {
                if (controleHoraUsuarioAtividadeList == null) {
                    controleHoraUsuarioAtividadeList = controleHoraUsuarioAtividadeListNew;
                }
            }
        }
        return controleHoraUsuarioAtividadeList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetControleHoraUsuarioAtividadeList() {
        controleHoraUsuarioAtividadeList = null;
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
        // Detachment comes from __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
