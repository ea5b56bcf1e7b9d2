package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(active = true)
public class DataStatusIndicadorPerformanceAjuda {

    @Id(autoincrement = true)
    private Long id;
    @SerializedName("Lista")
    public List<IndicadorPerformanceAjuda> indicadorPerformanceAjudaList;
    @Generated
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Generated
    private transient DataStatusIndicadorPerformanceAjudaDao myDao = daoSession.getDataStatusIndicadorPerformanceAjudaDao();

    @Generated
    public DataStatusIndicadorPerformanceAjuda() {
    }

    @Generated
    public DataStatusIndicadorPerformanceAjuda(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusIndicadorPerformanceAjudaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Generated
    public List<IndicadorPerformanceAjuda> getIndicadorPerformanceAjudaList() {
        return indicadorPerformanceAjudaList;
    }

    @Generated
    public synchronized void resetIndicadorPerformanceAjudaList() {
        indicadorPerformanceAjudaList = null;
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
