package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Wrapper for a JSON response whose "Lista" array holds the students. When the list was not
 * parsed, it is loaded from the database on first access.
 */
public class DataStatusAluno {

    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Unguarded: if getDaoSession() returns null, constructing this throws NullPointerException.
     */
    private transient DataStatusAlunoDao myDao = daoSession.getDataStatusAlunoDao();

    private Long id;

    @SerializedName("Lista")
    public List<Aluno> alunoList;

    public DataStatusAluno() {
    }

    public DataStatusAluno(Long id) {
        this.id = id;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches this instance, so later persistence calls throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusAlunoDao() : null;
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
    public List<Aluno> getAlunoList() {
        // The query runs outside the lock. If another thread stored a list first, that list is
        // kept and this result is discarded.
        if (alunoList == null) {
            __throwIfDetached();
            AlunoDao targetDao = daoSession.getAlunoDao();
            List<Aluno> alunoListNew = targetDao._queryDataStatusAluno_AlunoList(id);
            synchronized (this) {
                if (alunoList == null) {
                    alunoList = alunoListNew;
                }
            }
        }
        return alunoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetAlunoList() {
        // The next getAlunoList() call queries the database again.
        alunoList = null;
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
