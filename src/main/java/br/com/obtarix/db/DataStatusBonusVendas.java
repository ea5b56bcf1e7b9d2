package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Two relations share this entity's id, the bonus list and the realized list, each with its own
 * Gson key. Both lists are private, so Gson sets them through reflection and other code must use
 * the getters. Unlike most sibling entities, the session is assigned in each constructor, not in
 * field initializers.
 */
public class DataStatusBonusVendas {

    private Long id;

    @SerializedName("ListaBonusVendas")
    private List<BonusVendas> bonusVendasList;

    @SerializedName("ListaRetornoRealizadoBonusVendas")
    private List<RealizadoBonusVendas> realizadoBonusVendasList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DataStatusBonusVendasDao myDao;

    /**
     * ObtarixApplication.getInstance() is called first and its result is discarded; getDaoSession()
     * follows. A null session makes the next line throw NullPointerException.
     */
    public DataStatusBonusVendas() {
        ObtarixApplication.getInstance();
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getDataStatusBonusVendasDao();
    }

    /**
     * Repeats the no-argument constructor's setup, so any change must be made in both.
     */
    public DataStatusBonusVendas(Long id) {
        ObtarixApplication.getInstance();
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getDataStatusBonusVendasDao();
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Null detaches the entity, and both list loads plus delete, update and refresh then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getDataStatusBonusVendasDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<BonusVendas> getBonusVendasList() {
        // A list set by Gson from "ListaBonusVendas" is returned without a query; an empty result
        // also stays cached until reset.
        if (bonusVendasList == null) {
            __throwIfDetached();
            BonusVendasDao targetDao = daoSession.getBonusVendasDao();
            List<BonusVendas> bonusVendasListNew = targetDao._queryDataStatusBonusVendas_BonusVendasList(id);
            synchronized (this) {
                if (bonusVendasList == null) {
                    bonusVendasList = bonusVendasListNew;
                }
            }
        }
        return bonusVendasList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBonusVendasList() {
        bonusVendasList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<RealizadoBonusVendas> getRealizadoBonusVendasList() {
        // Uses the same id as the bonus list, so both relations hang from one parent row. The same
        // check-then-lock pattern lets concurrent loads repeat the query, keeping only the first
        // result.
        if (realizadoBonusVendasList == null) {
            __throwIfDetached();
            RealizadoBonusVendasDao targetDao = daoSession.getRealizadoBonusVendasDao();
            List<RealizadoBonusVendas> realizadoBonusVendasListNew = targetDao
                    ._queryDataStatusBonusVendas_RealizadoBonusVendasList(id);
            synchronized (this) {
                if (realizadoBonusVendasList == null) {
                    realizadoBonusVendasList = realizadoBonusVendasListNew;
                }
            }
        }
        return realizadoBonusVendasList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetRealizadoBonusVendasList() {
        realizadoBonusVendasList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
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
