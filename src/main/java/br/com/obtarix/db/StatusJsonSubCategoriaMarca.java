package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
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
public class StatusJsonSubCategoriaMarca {

    @Id
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @ToOne(joinProperty = "dataStatusSubCategoriaMarcaId")
    @SerializedName("Data")
    public DataStatusSubCategoriaMarca dataStatusSubCategoriaMarca;
    private transient Long dataStatusSubCategoriaMarca__resolvedKey;
    @ToMany(referencedJoinProperty = "statusJsonSubCategoriaMarcaId")
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    @Expose
    private Long dataStatusSubCategoriaMarcaId;

    /** Used to resolve relations; shared by all instances. */
    @Keep
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Keep
    private static transient StatusJsonSubCategoriaMarcaDao
            myDao = StatusJsonSubCategoriaMarca.daoSession.getStatusJsonSubCategoriaMarcaDao();

    @Keep
    public StatusJsonSubCategoriaMarca(Long id) {
        this.id = id;
    }
    public StatusJsonSubCategoriaMarca() {
    }

    /** Used to resolve relations */
    @Generated(hash = 743439857)
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonSubCategoriaMarca.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonSubCategoriaMarcaDao() : null;
    }

    @Generated(hash = 1148242588)
    public StatusJsonSubCategoriaMarca(Long id, String mensagem, Boolean sucesso,
            Long dataStatusSubCategoriaMarcaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusSubCategoriaMarcaId = dataStatusSubCategoriaMarcaId;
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

    public Long getDataStatusSubCategoriaMarcaId() {
        return this.dataStatusSubCategoriaMarcaId;
    }

    public void setDataStatusSubCategoriaMarcaId(Long dataStatusSubCategoriaMarcaId) {
        this.dataStatusSubCategoriaMarcaId = dataStatusSubCategoriaMarcaId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 799813958)
    public DataStatusSubCategoriaMarca getDataStatusSubCategoriaMarca() {
        Long __key = this.dataStatusSubCategoriaMarcaId;
        if (dataStatusSubCategoriaMarca__resolvedKey == null
                || !dataStatusSubCategoriaMarca__resolvedKey.equals(__key)) {
            final DaoSession daoSession = StatusJsonSubCategoriaMarca.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DataStatusSubCategoriaMarcaDao targetDao = daoSession.getDataStatusSubCategoriaMarcaDao();
            DataStatusSubCategoriaMarca dataStatusSubCategoriaMarcaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusSubCategoriaMarca = dataStatusSubCategoriaMarcaNew;
                dataStatusSubCategoriaMarca__resolvedKey = __key;
            }
        }
        return dataStatusSubCategoriaMarca;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1739607716)
    public void setDataStatusSubCategoriaMarca(
            DataStatusSubCategoriaMarca dataStatusSubCategoriaMarca) {
        synchronized (this) {
            this.dataStatusSubCategoriaMarca = dataStatusSubCategoriaMarca;
            dataStatusSubCategoriaMarcaId = dataStatusSubCategoriaMarca == null ? null
                    : dataStatusSubCategoriaMarca.getId();
            dataStatusSubCategoriaMarca__resolvedKey = dataStatusSubCategoriaMarcaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 509868829)
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            final DaoSession daoSession = StatusJsonSubCategoriaMarca.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonSubCategoriaMarca_StatusJsonErrosList(
                    id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1474571509)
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

    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonSubCategoriaMarca dto) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            int progresso = 0;
            asyncTaskRunner.onProgressUpdate(progresso);
            if(dto != null) {
                if(dto.dataStatusSubCategoriaMarca != null) {
                    long idDataStatus = daoSession.getDataStatusSubCategoriaMarcaDao().insertOrReplace(dto.dataStatusSubCategoriaMarca);
                    dto.setDataStatusSubCategoriaMarcaId(idDataStatus);
                    if (dto.dataStatusSubCategoriaMarca.subCategoriaMarcaList != null) {
                        int count = 0;
                        int sizeList = dto.dataStatusSubCategoriaMarca.subCategoriaMarcaList.size();
                        for (SubCategoriaMarca subCategoriaMarca : dto.dataStatusSubCategoriaMarca.subCategoriaMarcaList) {
                            subCategoriaMarca.setDataStatusSubCategoriaMarcaId(idDataStatus);
                            progresso = (int) (((float) count / sizeList) * 100);
                            asyncTaskRunner.onProgressUpdate(progresso);
                            daoSession.getSubCategoriaMarcaDao().insertOrReplace(subCategoriaMarca);
                            count++;
                        }
                    }
                }
                daoSession.getStatusJsonSubCategoriaMarcaDao().insertOrReplace(dto);
                progresso = 0;
                asyncTaskRunner.onProgressUpdate(progresso);
            }
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
