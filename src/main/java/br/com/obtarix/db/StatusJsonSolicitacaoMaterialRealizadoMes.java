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
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class StatusJsonSolicitacaoMaterialRealizadoMes {
    @Id
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @ToMany(referencedJoinProperty = "statusJsonSolicitacaoMaterialRealizadoMesId")
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;
    private Long statusJsonSolicitacaoMaterialRealizadoMesId;

    @ToOne(joinProperty = "statusJsonSolicitacaoMaterialRealizadoMesId")
    @SerializedName("Data")
    public DataStatusSolicitacaoMaterialRealizadoMes dataStatusSolicitacaoMaterialRealizadoMes;
    private transient Long dataStatusSolicitacaoMaterialRealizadoMes__resolvedKey;

    /** Used to resolve relations */
    @Keep
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Keep
    private transient StatusJsonSolicitacaoMaterialRealizadoMesDao
            myDao = daoSession.getStatusJsonSolicitacaoMaterialRealizadoMesDao();

    @Keep
    public StatusJsonSolicitacaoMaterialRealizadoMes(Long id) {
        this.id = id;
    }
    public StatusJsonSolicitacaoMaterialRealizadoMes() {
    }

    /** Used to resolve relations */
    @Generated(hash = 167074033)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonSolicitacaoMaterialRealizadoMesDao() : null;
    }

    @Generated(hash = 789962097)
    public StatusJsonSolicitacaoMaterialRealizadoMes(Long id, String mensagem, Boolean sucesso, Long statusJsonSolicitacaoMaterialRealizadoMesId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonSolicitacaoMaterialRealizadoMesId = statusJsonSolicitacaoMaterialRealizadoMesId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMensagem() {
        return this.mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Boolean getSucesso() {
        return this.sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    public Long getStatusJsonSolicitacaoMaterialRealizadoMesId() {
        return this.statusJsonSolicitacaoMaterialRealizadoMesId;
    }

    public void setStatusJsonSolicitacaoMaterialRealizadoMesId(Long statusJsonSolicitacaoMaterialRealizadoMesId) {
        this.statusJsonSolicitacaoMaterialRealizadoMesId = statusJsonSolicitacaoMaterialRealizadoMesId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1526296625)
    public DataStatusSolicitacaoMaterialRealizadoMes getDataStatusSolicitacaoMaterialRealizadoMes() {
        Long __key = this.statusJsonSolicitacaoMaterialRealizadoMesId;
        if (dataStatusSolicitacaoMaterialRealizadoMes__resolvedKey == null
                || !dataStatusSolicitacaoMaterialRealizadoMes__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DataStatusSolicitacaoMaterialRealizadoMesDao targetDao = daoSession.getDataStatusSolicitacaoMaterialRealizadoMesDao();
            DataStatusSolicitacaoMaterialRealizadoMes dataStatusSolicitacaoMaterialRealizadoMesNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusSolicitacaoMaterialRealizadoMes = dataStatusSolicitacaoMaterialRealizadoMesNew;
                dataStatusSolicitacaoMaterialRealizadoMes__resolvedKey = __key;
            }
        }
        return dataStatusSolicitacaoMaterialRealizadoMes;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 258448985)
    public void setDataStatusSolicitacaoMaterialRealizadoMes(DataStatusSolicitacaoMaterialRealizadoMes dataStatusSolicitacaoMaterialRealizadoMes) {
        synchronized (this) {
            this.dataStatusSolicitacaoMaterialRealizadoMes = dataStatusSolicitacaoMaterialRealizadoMes;
            statusJsonSolicitacaoMaterialRealizadoMesId = dataStatusSolicitacaoMaterialRealizadoMes == null ? null : dataStatusSolicitacaoMaterialRealizadoMes.getId();
            dataStatusSolicitacaoMaterialRealizadoMes__resolvedKey = statusJsonSolicitacaoMaterialRealizadoMesId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1245889952)
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonSolicitacaoMaterialRealizadoMes_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1228051074)
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            int progresso = 0;
            asyncTaskRunner.onProgressUpdate(progresso);
            if(dataStatusSolicitacaoMaterialRealizadoMes != null) {
                long idDataStatusSolicitacaoMaterialRealizadoMes = daoSession.getDataStatusSolicitacaoMaterialRealizadoMesDao()
                        .insertOrReplace(dataStatusSolicitacaoMaterialRealizadoMes);
                this.setStatusJsonSolicitacaoMaterialRealizadoMesId(idDataStatusSolicitacaoMaterialRealizadoMes);
                if(dataStatusSolicitacaoMaterialRealizadoMes.solicitacaoMaterialRealizadoMesList != null) {
                    int count = 0;
                    int sizeList = dataStatusSolicitacaoMaterialRealizadoMes.solicitacaoMaterialRealizadoMesList.size();
                    for(SolicitacaoMaterialRealizadoMes solicitacaoMaterialRealizadoMes: dataStatusSolicitacaoMaterialRealizadoMes.solicitacaoMaterialRealizadoMesList) {
                        solicitacaoMaterialRealizadoMes.setDataStatusSolicitacaoMaterialRealizadoMesId(idDataStatusSolicitacaoMaterialRealizadoMes);
                        daoSession.getSolicitacaoMaterialRealizadoMesDao().insertOrReplace(solicitacaoMaterialRealizadoMes);
                        progresso = (int) (((float) count / sizeList) * 100);
                        asyncTaskRunner.onProgressUpdate(progresso);
                        count++;
                    }
                }
            }
            daoSession.getStatusJsonSolicitacaoMaterialRealizadoMesDao().insertOrReplace(this);
            progresso = 0;
            asyncTaskRunner.onProgressUpdate(progresso);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
