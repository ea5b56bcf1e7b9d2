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
public class DataStatusJsonDiretoria {

    @Id(autoincrement = true)
    private Long id;
    @SerializedName("Lista")
    @ToMany(referencedJoinProperty = "dataStatusJsonDiretoriaId")
    public List<Diretoria> diretoriaList;
    /** Used to resolve relations */
    @Generated
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Generated
    private static transient DataStatusJsonDiretoriaDao myDao = daoSession.getDataStatusJsonDiretoriaDao();

    @Generated
    public DataStatusJsonDiretoria() {
    }

    @Generated
    public DataStatusJsonDiretoria(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDataStatusJsonDiretoriaDao() : null;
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
    public List<Diretoria> getDiretoriaList() {
        if (diretoriaList == null) {
            __throwIfDetached();
            DiretoriaDao targetDao = daoSession.getDiretoriaDao();
            List<Diretoria> diretoriaListNew = targetDao._queryDataStatusJsonDiretoria_DiretoriaList(id);
            synchronized (this) {
                if (diretoriaList == null) {
                    diretoriaList = diretoriaListNew;
                }
            }
        }
        return diretoriaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetDiretoriaList() {
        diretoriaList = null;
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
