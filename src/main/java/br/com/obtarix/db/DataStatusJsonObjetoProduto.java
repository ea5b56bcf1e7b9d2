package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

@Entity
public class DataStatusJsonObjetoProduto
{
    @SerializedName("Lista")
    @ToMany(referencedJoinProperty = "dataStatusJsonObjetoProdutoPaiId")
    public List<ObjetoProduto> objetoProdutoList;

    /** Used for active entity operations. */
    @Generated
    private static transient DaoSession                       daoSession = ObtarixApplication.getDaoSession();

    @Generated
    private static transient DataStatusJsonObjetoProdutoDao   myDao      = daoSession.getDataStatusJsonObjetoProdutoDao();

    @Id
    private Long                                              id;

    @Generated
    public DataStatusJsonObjetoProduto()
    {}

    public DataStatusJsonObjetoProduto(Long id)
    {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession)
    {
        DataStatusJsonObjetoProduto.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusJsonObjetoProdutoDao() : null;
    }

    public Long getId()
    {
        return this.id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted,
     * make changes to the target entity.
     */
    @Generated
    public List<ObjetoProduto> getObjetoProdutoList()
    {
        if (objetoProdutoList == null) {
            __throwIfDetached();
            ObjetoProdutoDao targetDao = daoSession.getObjetoProdutoDao();
            List<ObjetoProduto> objetoProdutoListNew = targetDao
                    ._queryDataStatusJsonObjetoProduto_ObjetoProdutoList(id);
            synchronized (this) {
                if (objetoProdutoList == null) {
                    objetoProdutoList = objetoProdutoListNew;
                }
            }
        }
        return objetoProdutoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetObjetoProdutoList()
    {
        objetoProdutoList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    @Generated
    public void delete()
    {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    @Generated
    public void update()
    {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    @Generated
    public void refresh()
    {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated
    private void __throwIfDetached()
    {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
