package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity(active = true)
public class DataStatusJsonEstoqueEpi {

    @Id(autoincrement = true)
    private Long id;
    @Transient
    @SerializedName("Lista")
    public List<EstoqueEpi> estoqueEpiList;
    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Generated
    private transient DataStatusJsonEstoqueEpiDao myDao = daoSession.getDataStatusJsonEstoqueEpiDao();

    @Generated
    public DataStatusJsonEstoqueEpi() {
    }

    @Generated
    public DataStatusJsonEstoqueEpi(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusJsonEstoqueEpiDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted,
     * make changes to the target entity.
     */
    @Generated
    public List<EstoqueEpi> getEstoqueEpiList() {
        if (estoqueEpiList == null) {
            __throwIfDetached();
            EstoqueEpiDao targetDao = daoSession.getEstoqueEpiDao();
            List<EstoqueEpi> estoqueEpiListNew = targetDao._queryDataStatusJsonEstoqueEpi_EstoqueEpiList(id);
            synchronized (this) {
                if (estoqueEpiList == null) {
                    estoqueEpiList = estoqueEpiListNew;
                }
            }
        }
        return estoqueEpiList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetEstoqueEpiList() {
        estoqueEpiList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity
     * context.
     */
    @Generated
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity
     * context.
     */
    @Generated
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an
     * entity context.
     */
    @Generated
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
