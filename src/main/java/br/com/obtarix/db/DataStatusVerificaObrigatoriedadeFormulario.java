package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Wraps the "Lista" array of a response. The session is set at construction, but the DAO is not.
 */
public class DataStatusVerificaObrigatoriedadeFormulario {
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Starts null, so a new instance is detached. Delete, update, refresh and a list load all
     * throw DaoException until __setDaoSession is called with a non-null session.
     */
    private transient DataStatusVerificaObrigatoriedadeFormularioDao myDao;
    private Long id;

    public DataStatusVerificaObrigatoriedadeFormulario(Long id) {
        this.id = id;
    }

    public DataStatusVerificaObrigatoriedadeFormulario() {
    }

    /**
     * The only place myDao gets a value. Passing null detaches the instance again.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusVerificaObrigatoriedadeFormularioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @SerializedName("Lista")
    public List<VerificaObrigatoriedadeFormulario> verificaObrigatoriedadeFormularioList;

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations
     * are not persisted, make changes to the target entity.
     */
    public List<VerificaObrigatoriedadeFormulario> getVerificaObrigatoriedadeFormularioList() {
        // A list set from JSON is returned even while detached, because the detach check only runs
        // when the list is null.
        if (verificaObrigatoriedadeFormularioList == null) {
            __throwIfDetached();
            VerificaObrigatoriedadeFormularioDao targetDao = daoSession.getVerificaObrigatoriedadeFormularioDao();
            List<VerificaObrigatoriedadeFormulario> verificaObrigatoriedadeFormularioListNew = targetDao._queryDataStatusVerificaObrigatoriedadeFormulario_VerificaObrigatoriedadeFormularioList(id);
            // Locking and re-checking keeps the first stored result if two loads overlap.
            synchronized (this) {
                if (verificaObrigatoriedadeFormularioList == null) {
                    verificaObrigatoriedadeFormularioList = verificaObrigatoriedadeFormularioListNew;
                }
            }
        }
        return verificaObrigatoriedadeFormularioList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetVerificaObrigatoriedadeFormularioList() {
        verificaObrigatoriedadeFormularioList = null;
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
