package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity holding the Material list from the JSON key "Lista", or loaded from the database by id
 * when absent.
 */
public class DataStatusMaterial {

    private Long id;

    /**
     * Any non-null value, whether from Gson or a direct assignment, is returned by getMaterialList
     * without a query.
     */
    @SerializedName("Lista")
    public List<Material> materialList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusMaterialDao myDao = daoSession.getDataStatusMaterialDao();

    /**
     * The myDao initializer reads daoSession, so their declaration order must stay; a null session
     * from ObtarixApplication.getDaoSession() throws here.
     */
    public DataStatusMaterial() {
    }

    public DataStatusMaterial(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusMaterialDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Material> getMaterialList() {
        if (materialList == null) {
            __throwIfDetached();
            MaterialDao targetDao = daoSession.getMaterialDao();
            // Runs before the lock is taken; concurrent first calls may both query, and only the
            // first list is kept.
            List<Material> materialListNew = targetDao._queryDataStatusMaterial_MaterialList(id);
            synchronized (this) {
                if(materialList == null) {
                    materialList = materialListNew;
                }
            }
        }
        return materialList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMaterialList() {
        materialList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Checks only myDao; __setDaoSession always changes it together with daoSession, which the
     * getter uses.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
