package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity holding the MetaApuracao list from the JSON key "Lista"; when that is absent, the getter
 * queries it by id.
 */
public class DataStatusMetaApuracao {

    private Long id;

    /**
     * Once non-null, from Gson or a direct write, the getter returns this list without reading the
     * database until reset.
     */
    @SerializedName("Lista")
    public List<MetaApuracao> metaApuracaoList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient DataStatusMetaApuracaoDao myDao = daoSession.getDataStatusMetaApuracaoDao();

    /**
     * Initializers attach each new instance; a null session from ObtarixApplication.getDaoSession()
     * throws NullPointerException here.
     */
    public DataStatusMetaApuracao() {
    }

    public DataStatusMetaApuracao(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches, so delete, update, refresh and first loads throw DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusMetaApuracaoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MetaApuracao> getMetaApuracaoList() {
        if (metaApuracaoList == null) {
            __throwIfDetached();
            MetaApuracaoDao targetDao = daoSession.getMetaApuracaoDao();
            // The query runs unlocked; parallel first calls may both query, and the first result
            // assigned is kept.
            List<MetaApuracao> metaApuracaoListNew = targetDao._queryDataStatusMetaApuracao_MetaApuracaoList(id);
            synchronized (this) {
                if(metaApuracaoList == null) {
                    metaApuracaoList = metaApuracaoListNew;
                }
            }
        }
        return metaApuracaoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMetaApuracaoList() {
        metaApuracaoList = null;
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
