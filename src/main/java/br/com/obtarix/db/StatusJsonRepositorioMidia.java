package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;

@Entity(active = true)
public class StatusJsonRepositorioMidia {

    @SerializedName("Data")
    public DataStatusRepositorioMidia dataStatusRepositorioMidia;

    @SerializedName("ErrosValidacao")
    @ToMany(referencedJoinProperty = "statusJsonErrorRepositorioMidiaId")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Used to resolve relations
     */
    @Transient
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    @Transient
    private transient StatusJsonRepositorioMidiaDao myDao = daoSession.getStatusJsonRepositorioMidiaDao();

    @Id
    private Long id;

    private Long statusRepositorioMidiaId;

    @Generated
    public StatusJsonRepositorioMidia() {
    }

    @Generated
    public StatusJsonRepositorioMidia(Long id) {
        this.id = id;
    }

    @Generated
    public StatusJsonRepositorioMidia(Long id, Long statusRepositorioMidiaId) {
        this.id = id;
        this.statusRepositorioMidiaId = statusRepositorioMidiaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonRepositorioMidiaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStatusRepositorioMidiaId() {
        return statusRepositorioMidiaId;
    }

    public void setStatusRepositorioMidiaId(Long statusRepositorioMidiaId) {
        this.statusRepositorioMidiaId = statusRepositorioMidiaId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public DataStatusRepositorioMidia getDataStatusRepositorioMidia() {
        Long __key = this.statusRepositorioMidiaId;
        if (dataStatusRepositorioMidia__resolvedKey == null || !dataStatusRepositorioMidia__resolvedKey.equals(__key)) {
        __throwIfDetached();
        DataStatusRepositorioMidiaDao targetDao = daoSession.getDataStatusRepositorioMidiaDao();
        DataStatusRepositorioMidia dataStatusRepositorioMidiaNew = targetDao.load(__key);
        synchronized (this) {
            dataStatusRepositorioMidia = dataStatusRepositorioMidiaNew;
        	dataStatusRepositorioMidia__resolvedKey = __key;
        }
        }
        return dataStatusRepositorioMidia;
    }

    @Transient
    private transient Long dataStatusRepositorioMidia__resolvedKey;

    /**
     * Sets the to-one relationship together with its foreign key.
     */
    @Generated
    public void setDataStatusRepositorioMidia(DataStatusRepositorioMidia dataStatusRepositorioMidia) {
        synchronized (this) {
            this.dataStatusRepositorioMidia = dataStatusRepositorioMidia;
            statusRepositorioMidiaId = dataStatusRepositorioMidia == null ? null : dataStatusRepositorioMidia.getId();
            dataStatusRepositorioMidia__resolvedKey = statusRepositorioMidiaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonRepositorioMidia_StatusJsonErrosList(id);
            synchronized (this) {
                if(statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    @Generated
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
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

    public TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            asyncTaskRunner.onProgressUpdate(0);

            if (dataStatusRepositorioMidia != null) {

                long dataId = daoSession.getDataStatusRepositorioMidiaDao().insertOrReplace(dataStatusRepositorioMidia);

                setStatusRepositorioMidiaId(dataId);

                if (dataStatusRepositorioMidia.repositorioMidiaList != null) {

                    int size = dataStatusRepositorioMidia.repositorioMidiaList.size();

                    RepositorioMidia repositorioMidia;

                    for (int i = 0; i < size; i++) {

                        repositorioMidia = dataStatusRepositorioMidia.repositorioMidiaList.get(i);

                        repositorioMidia.setDataRepositorioMidiaId(dataId);
                        daoSession.getRepositorioMidiaDao().insertOrReplace(repositorioMidia);

                        asyncTaskRunner.onProgressUpdate((int) (((float) i / size) * 100));
                    }
                }
            }

            daoSession.getStatusJsonRepositorioMidiaDao().insertOrReplace(this);

            asyncTaskRunner.onProgressUpdate(0);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);

        } catch (Exception e) {

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }
}
