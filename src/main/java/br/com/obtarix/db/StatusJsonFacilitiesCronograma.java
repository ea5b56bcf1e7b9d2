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
import org.greenrobot.greendao.annotation.JoinProperty;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class StatusJsonFacilitiesCronograma {

    @Id
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    private Long statusJsonFacilitiesCronogramaId;

    @SerializedName("ErrosValidacao")
    @ToMany(joinProperties = {
            @JoinProperty(name = "id", referencedName = "statusJsonFacilitiesCronogramaId")
    })
    private List<StatusJsonErros> statusJsonErrosList;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Generated(hash = 399831155)
    private transient StatusJsonFacilitiesCronogramaDao myDao = daoSession.getStatusJsonFacilitiesCronogramaDao();

    @Generated(hash = 370491698)
    private transient Long dataStatusJsonFacilitiesCronograma__resolvedKey;

    public StatusJsonFacilitiesCronograma() {
    }

    public StatusJsonFacilitiesCronograma(Long id) {
        this.id = id;
    }

    @Generated(hash = 1817611734)
    public StatusJsonFacilitiesCronograma(Long id, String mensagem, Boolean sucesso, Long statusJsonFacilitiesCronogramaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonFacilitiesCronogramaId = statusJsonFacilitiesCronogramaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 790211191)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonFacilitiesCronogramaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Boolean getSucesso() {
        return sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    public Long getStatusJsonFacilitiesCronogramaId() {
        return statusJsonFacilitiesCronogramaId;
    }

    public void setStatusJsonFacilitiesCronogramaId(Long statusJsonFacilitiesCronogramaId) {
        this.statusJsonFacilitiesCronogramaId = statusJsonFacilitiesCronogramaId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1620683296)
    public DataStatusJsonFacilitiesCronograma getDataStatusJsonFacilitiesCronograma() {
        Long __key = this.statusJsonFacilitiesCronogramaId;
        if (dataStatusJsonFacilitiesCronograma__resolvedKey == null || !dataStatusJsonFacilitiesCronograma__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonFacilitiesCronogramaDao targetDao = daoSession.getDataStatusJsonFacilitiesCronogramaDao();
            DataStatusJsonFacilitiesCronograma dataStatusJsonFacilitiesCronogramaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonFacilitiesCronograma = dataStatusJsonFacilitiesCronogramaNew;
                dataStatusJsonFacilitiesCronograma__resolvedKey = __key;
            }
        }
        return dataStatusJsonFacilitiesCronograma;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1880875342)
    public void setDataStatusJsonFacilitiesCronograma(DataStatusJsonFacilitiesCronograma dataStatusJsonFacilitiesCronograma) {
        synchronized (this) {
            this.dataStatusJsonFacilitiesCronograma = dataStatusJsonFacilitiesCronograma;
            statusJsonFacilitiesCronogramaId = dataStatusJsonFacilitiesCronograma == null ? null : dataStatusJsonFacilitiesCronograma.getId();
            dataStatusJsonFacilitiesCronograma__resolvedKey = statusJsonFacilitiesCronogramaId;
        }
    }

    @SerializedName("Data")
    @ToOne(joinProperty = "statusJsonFacilitiesCronogramaId")
    public DataStatusJsonFacilitiesCronograma dataStatusJsonFacilitiesCronograma;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 11422934)
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonFacilitiesCronograma_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 266915169)
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 452958916)
    public void insert() {
        __throwIfDetached();
        myDao.insert(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942527779)
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** Throws an exception if this entity is detached from a greenDAO context. */
    @Generated(hash = 198330096)
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public boolean isNotEmpty() {

        if (dataStatusJsonFacilitiesCronograma == null) {
            return false;
        }

        if (dataStatusJsonFacilitiesCronograma.facilitiesCronogramaList.isEmpty()) {
            return false;
        }

        return true;
    }

    public void deleteAll() {
        daoSession.getStatusJsonFacilitiesCronogramaDao().deleteAll();

        daoSession.getDataStatusJsonFacilitiesCronogramaDao().deleteAll();

        daoSession.getFacilitiesCronogramaDao().deleteAll();

        daoSession.getFacilitiesCronogramaTarefasDao().deleteAll();
    }

    public void insertAll() {
        long DataStatusJsonFacilitiesCronogramaId = daoSession.getDataStatusJsonFacilitiesCronogramaDao().insert(dataStatusJsonFacilitiesCronograma);

        for (FacilitiesCronograma facilitiesCronograma : dataStatusJsonFacilitiesCronograma.facilitiesCronogramaList) {

            facilitiesCronograma.setDataStatusJsonFacilitiesCronogramaId(DataStatusJsonFacilitiesCronogramaId);

            long facilitiesCronogramaId = facilitiesCronograma.insert();

            for (FacilitiesCronogramaTarefas facilitiesCronogramaTarefas : facilitiesCronograma.facilitiesCronogramaTarefasList) {

                facilitiesCronogramaTarefas.setFacilitiesCronogramaId(facilitiesCronogramaId);

                facilitiesCronogramaTarefas.insert();

            }

        }
    }

    public TreatmentObtarix insert(AsyncTaskRunner<Object, Object> asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            asyncTaskRunner.onProgressUpdate(0);

            if (dataStatusJsonFacilitiesCronograma != null) {

                long lastIdInsertDataStatusJsonFacilitiesCronograma = daoSession.getDataStatusJsonFacilitiesCronogramaDao().insertOrReplace(dataStatusJsonFacilitiesCronograma);
                setStatusJsonFacilitiesCronogramaId(lastIdInsertDataStatusJsonFacilitiesCronograma);

                if (dataStatusJsonFacilitiesCronograma.facilitiesCronogramaList != null) {

                    int maxFacilitiesCronograma = dataStatusJsonFacilitiesCronograma.facilitiesCronogramaList.size();

                    for (int idxCronograma = 0; idxCronograma < maxFacilitiesCronograma; idxCronograma++) {

                        FacilitiesCronograma facilitiesCronograma = dataStatusJsonFacilitiesCronograma.facilitiesCronogramaList.get(idxCronograma);

                        facilitiesCronograma.setDataStatusJsonFacilitiesCronogramaId(lastIdInsertDataStatusJsonFacilitiesCronograma);

                        long lastIdInsertFacilitiesCronograma = daoSession.getFacilitiesCronogramaDao().insertOrReplace(facilitiesCronograma);

                        if (facilitiesCronograma.facilitiesCronogramaTarefasList != null) {
                            for (FacilitiesCronogramaTarefas facilitiesCronogramaTarefas : facilitiesCronograma.facilitiesCronogramaTarefasList) {

                                facilitiesCronogramaTarefas.setFacilitiesCronogramaId(lastIdInsertFacilitiesCronograma);

                                daoSession.getFacilitiesCronogramaTarefasDao().insertOrReplace(facilitiesCronogramaTarefas);

                            }
                        }

                        float porcProgress = ((float) idxCronograma / maxFacilitiesCronograma) * 100;
                        asyncTaskRunner.onProgressUpdate((int) porcProgress);
                    }

                }

            }

            daoSession.getStatusJsonFacilitiesCronogramaDao().insertOrReplace(this);

            asyncTaskRunner.onProgressUpdate(0);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception ex) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }
}
