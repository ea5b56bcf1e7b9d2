package br.com.obtarix.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Unlike its siblings, this entity starts detached. Its session exists only after __setDaoSession.
 */
public class DataStatusCondicaoPagamento {

    private Long id;
    @Expose
    @SerializedName("Lista")
    public List<CondicaoPagamento> condicaoPagamentoList;

    /** Used for active entity operations. */
    private transient DataStatusCondicaoPagamentoDao myDao;

    /**
     * No initializer, so Gson-built instances keep myDao null. Their delete, update, refresh and
     * lazy get throw DaoException.
     */
    private transient DaoSession daoSession;

public DataStatusCondicaoPagamento() {
}

    public DataStatusCondicaoPagamento(Long id) {
        this.id = id;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusCondicaoPagamentoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CondicaoPagamento> getCondicaoPagamentoList() {
        // A list set by Gson is returned even while the entity is detached.
        if (condicaoPagamentoList == null) {
            __throwIfDetached();
            CondicaoPagamentoDao targetDao = daoSession.getCondicaoPagamentoDao();
            // The query runs unlocked, so concurrent callers may both query. The first stored list
            // is kept.
            List<CondicaoPagamento> condicaoPagamentoListNew = targetDao._queryDataStatusCondicaoPagamento_CondicaoPagamentoList(id);
            synchronized (this) {
                if (condicaoPagamentoList == null) {
                    condicaoPagamentoList = condicaoPagamentoListNew;
                }
            }
        }
        return condicaoPagamentoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCondicaoPagamentoList() {
        condicaoPagamentoList = null;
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

    /** called by internal mechanisms, do not call yourself. */
private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
