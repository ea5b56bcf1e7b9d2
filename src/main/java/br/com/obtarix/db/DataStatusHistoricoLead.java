package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (DataStatusHistoricoLeadDao) and read from the server JSON through Gson keys.
 */
public class DataStatusHistoricoLead {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusHistoricoLeadDao myDao = daoSession != null ? daoSession.getDataStatusHistoricoLeadDao() : null;

    @Expose
    private Long id;

    @SerializedName("Lista")
    public List<HistoricoLead> historicoLeadList;

    public DataStatusHistoricoLead() {
    }

    public DataStatusHistoricoLead(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusHistoricoLeadDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<HistoricoLead> getHistoricoLeadList() {
        if (historicoLeadList == null) {
            __throwIfDetached();
            HistoricoLeadDao targetDao = daoSession.getHistoricoLeadDao();
            List<HistoricoLead> historicoLeadListNew = targetDao._queryDataStatusHistoricoLead_HistoricoLeadList(id);
            synchronized (this) {
                if (historicoLeadList == null) {
                    historicoLeadList = historicoLeadListNew;
                }
            }
        }
        return historicoLeadList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetHistoricoLeadList() {
        historicoLeadList = null;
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

}
