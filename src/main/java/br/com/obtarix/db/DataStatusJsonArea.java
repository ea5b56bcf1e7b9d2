package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

@Entity(active = true)
public class DataStatusJsonArea {

    @Id(autoincrement = true)
    private Long id;
    @SerializedName("Lista")
    @ToMany(referencedJoinProperty = "dataStatusJsonAreaId")
    public List<AreaFuncionalidade> areaFuncianalidadeList;
    /** Used to resolve relations */
    @Generated
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Generated
    private static transient DataStatusJsonAreaDao myDao = daoSession.getDataStatusJsonAreaDao();

    @Generated
    public DataStatusJsonArea() {
    }

    @Generated
    public DataStatusJsonArea(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusJsonAreaDao() : null;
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
    public List<AreaFuncionalidade> getAreaFuncianalidadeList() {
        if (areaFuncianalidadeList == null) {
            __throwIfDetached();
            AreaFuncionalidadeDao targetDao = daoSession.getAreaFuncionalidadeDao();
            List<AreaFuncionalidade> areaFuncianalidadeListNew = targetDao._queryDataStatusJsonArea_AreaFuncionalidadeList(id);
            synchronized (this) {
                if (areaFuncianalidadeList == null) {
                    areaFuncianalidadeList = areaFuncianalidadeListNew;
                }
            }
        }
        return areaFuncianalidadeList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetAreaFuncianalidadeList() {
        areaFuncianalidadeList = null;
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
