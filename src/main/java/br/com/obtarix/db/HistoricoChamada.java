package br.com.obtarix.db;

import org.greenrobot.greendao.query.QueryBuilder;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (HistoricoChamadaDao) and read from the server JSON through Gson keys.
 */
public class HistoricoChamada {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient HistoricoChamadaDao myDao = daoSession != null ? daoSession.getHistoricoChamadaDao() : null;

    @Expose
    private Long id;

    @SerializedName("Status")
    private Integer status;

    public HistoricoChamada() {
    }

    public HistoricoChamada(Long id) {
        this.id = id;
    }

    public HistoricoChamada(Long id, Integer status) {
        this.id = id;
        this.status = status;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHistoricoChamadaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Call history rows with the given send status (EnumStatusAlteracao). */
    public static List<HistoricoChamada> getStatusH(Integer status) {
        QueryBuilder<HistoricoChamada> queryBuilder = ObtarixApplication.getDaoSession().getHistoricoChamadaDao().queryBuilder();
        queryBuilder.where(HistoricoChamadaDao.Properties.Status.eq(status));
        return queryBuilder.list();
    }
}
