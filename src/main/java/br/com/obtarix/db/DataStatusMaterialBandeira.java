package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity holding the MaterialBandeira list from the JSON key "Lista"; a missing list is loaded
 * lazily by id.
 */
public class DataStatusMaterialBandeira {

    private Long id;

    @SerializedName("Lista")
    public List<MaterialBandeira> materialBandeiraList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusMaterialBandeiraDao myDao = daoSession.getDataStatusMaterialBandeiraDao();

    /**
     * Instances attach on construction through field initializers, so
     * ObtarixApplication.getDaoSession() must already return a session or this throws
     * NullPointerException.
     */
    public DataStatusMaterialBandeira() {
    }

    public DataStatusMaterialBandeira(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches: delete, update, refresh and the first list load throw DaoException
        // afterwards.
        myDao = daoSession != null ? daoSession.getDataStatusMaterialBandeiraDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MaterialBandeira> getMaterialBandeiraList() {
        if (materialBandeiraList == null) {
            __throwIfDetached();
            MaterialBandeiraDao targetDao = daoSession.getMaterialBandeiraDao();
            // The query happens outside the lock, so two threads can both run it on a first load.
            List<MaterialBandeira> materialBandeiraListNew = targetDao._queryDataStatusMaterialBandeira_MaterialBandeiraList(id);
            synchronized (this) {
                // Rechecked under the lock; the first assigned list wins and later ones are
                // dropped.
                if(materialBandeiraList == null) {
                    materialBandeiraList = materialBandeiraListNew;
                }
            }
        }
        return materialBandeiraList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMaterialBandeiraList() {
        // Shares the getter's monitor, so the reset cannot interleave with its check and
        // assignment.
        materialBandeiraList = null;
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
