package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

@Entity
public class DataStatusJsonQuestionarioCriterio
{
    @SerializedName("Lista")
    @ToMany(referencedJoinProperty = "dataStatusJsonQuestionarioCriterioPaiId")
    public List<QuestionarioCriterio> questionarioCriterioList;

    /** Used for active entity operations. */
    @Generated
    private static transient DaoSession                            daoSession = ObtarixApplication.getDaoSession();

    @Generated
    private static transient DataStatusJsonQuestionarioCriterioDao   myDao    = daoSession
                                                                                     .getDataStatusJsonQuestionarioCriterioDao();

    @Id
    private Long                                                   id;

    @Generated
    public DataStatusJsonQuestionarioCriterio()
    {}

    public DataStatusJsonQuestionarioCriterio(Long id)
    {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession)
    {
        DataStatusJsonQuestionarioCriterio.daoSession = daoSession;
        DataStatusJsonQuestionarioCriterio.myDao = daoSession != null ? daoSession
                .getDataStatusJsonQuestionarioCriterioDao() : null;
    }

    public Long getId()
    {
        return this.id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted,
     * make changes to the target entity.
     */
    @Generated
    public List<QuestionarioCriterio> getQuestionarioCriterioList()
    {
        if (questionarioCriterioList == null) {
            __throwIfDetached();
            QuestionarioCriterioDao targetDao = daoSession.getQuestionarioCriterioDao();
            List<QuestionarioCriterio> questionarioCriterioListNew = targetDao
                    ._queryDataStatusJsonQuestionarioCriterio_QuestionarioCriterioList(id);
            synchronized (this) {
                if (questionarioCriterioList == null) {
                    questionarioCriterioList = questionarioCriterioListNew;
                }
            }
        }
        return questionarioCriterioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetQuestionarioCriterioList()
    {
        questionarioCriterioList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    @Generated
    public void delete()
    {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    @Generated
    public void update()
    {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
     */
    @Generated
    public void refresh()
    {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated
    private void __throwIfDetached()
    {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
