package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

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
public class StatusJsonStatusSolicitacaoMaterial {
    @Id
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @ToMany(referencedJoinProperty = "statusJsonStatusSolicitacaoMaterialId")
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    private Long statusStatusSolicitacaoMaterialId;

    @ToOne(joinProperty = "statusStatusSolicitacaoMaterialId")
    @SerializedName("Data")
    public DataStatusStatusSolicitacaoMaterial dataStatusStatusSolicitacaoMaterial;
    private transient Long dataStatusStatusSolicitacaoMaterial__resolvedKey;

    /** Used to resolve relations */
    @Keep
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Keep
    private transient StatusJsonStatusSolicitacaoMaterialDao myDao = daoSession.getStatusJsonStatusSolicitacaoMaterialDao();

    @Keep
    public StatusJsonStatusSolicitacaoMaterial(Long id) {
        this.id = id;
    }
    public StatusJsonStatusSolicitacaoMaterial() {
    }

    /** Used to resolve relations */
    @Generated(hash = 1025616811)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonStatusSolicitacaoMaterialDao() : null;
    }

    @Generated(hash = 1866471209)
    public StatusJsonStatusSolicitacaoMaterial(Long id, String mensagem, Boolean sucesso, Long statusStatusSolicitacaoMaterialId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusStatusSolicitacaoMaterialId = statusStatusSolicitacaoMaterialId;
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
    public Long getStatusStatusSolicitacaoMaterialId() {
        return this.statusStatusSolicitacaoMaterialId;
    }
    public void setStatusStatusSolicitacaoMaterialId(Long statusStatusSolicitacaoMaterialId) {
        this.statusStatusSolicitacaoMaterialId = statusStatusSolicitacaoMaterialId;
    }

    public boolean isNotEmpty() {
        return (dataStatusStatusSolicitacaoMaterial != null &&
                dataStatusStatusSolicitacaoMaterial.statusSolicitacaoMaterialList != null &&
                !dataStatusStatusSolicitacaoMaterial.statusSolicitacaoMaterialList.isEmpty());
    }

    public void deleteOrInsert(Integer idSolicitacaoMaterial) {
        daoSession.getStatusJsonStatusSolicitacaoMaterialDao().deleteAll();
        daoSession.getDataStatusStatusSolicitacaoMaterialDao().deleteAll();
        List<StatusSolicitacaoMaterial> list = daoSession.getStatusSolicitacaoMaterialDao().queryBuilder().where(StatusSolicitacaoMaterialDao.Properties.IdSolicitacaoMaterial.eq(idSolicitacaoMaterial)).list();
        for(StatusSolicitacaoMaterial dto:list) {
            dto.delete();
        }
        long id = daoSession.getDataStatusStatusSolicitacaoMaterialDao().insert(dataStatusStatusSolicitacaoMaterial);
        for(StatusSolicitacaoMaterial dto:dataStatusStatusSolicitacaoMaterial.statusSolicitacaoMaterialList) {
            dto.setDataStatusSolicitacaoMaterialId(id);
            dto.insert();
        }
        statusStatusSolicitacaoMaterialId = id;
        daoSession.getStatusJsonStatusSolicitacaoMaterialDao().insert(this);
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 337791005)
    public DataStatusStatusSolicitacaoMaterial getDataStatusStatusSolicitacaoMaterial() {
        Long __key = this.statusStatusSolicitacaoMaterialId;
        if (dataStatusStatusSolicitacaoMaterial__resolvedKey == null
                || !dataStatusStatusSolicitacaoMaterial__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DataStatusStatusSolicitacaoMaterialDao targetDao = daoSession
                    .getDataStatusStatusSolicitacaoMaterialDao();
            DataStatusStatusSolicitacaoMaterial dataStatusStatusSolicitacaoMaterialNew = targetDao
                    .load(__key);
            synchronized (this) {
                dataStatusStatusSolicitacaoMaterial = dataStatusStatusSolicitacaoMaterialNew;
                dataStatusStatusSolicitacaoMaterial__resolvedKey = __key;
            }
        }
        return dataStatusStatusSolicitacaoMaterial;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 2027238876)
    public void setDataStatusStatusSolicitacaoMaterial(
            DataStatusStatusSolicitacaoMaterial dataStatusStatusSolicitacaoMaterial) {
        synchronized (this) {
            this.dataStatusStatusSolicitacaoMaterial = dataStatusStatusSolicitacaoMaterial;
            statusStatusSolicitacaoMaterialId = dataStatusStatusSolicitacaoMaterial == null ? null
                    : dataStatusStatusSolicitacaoMaterial.getId();
            dataStatusStatusSolicitacaoMaterial__resolvedKey = statusStatusSolicitacaoMaterialId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1567327779)
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonStatusSolicitacaoMaterial_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1999148692)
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
}
