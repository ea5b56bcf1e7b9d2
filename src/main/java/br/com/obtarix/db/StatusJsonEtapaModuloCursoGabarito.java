package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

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
public class StatusJsonEtapaModuloCursoGabarito {

    @Id
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    private Long statusEtapaModuloCursoGabaritoId;

    @SerializedName("ErrosValidacao")
    @ToMany(joinProperties = {
            @JoinProperty(name = "id", referencedName = "statusJsonEtapaModuloCursoGabaritoId")
    })
    private List<StatusJsonErros> statusJsonErrosList;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Generated(hash = 227340583)
    private transient StatusJsonEtapaModuloCursoGabaritoDao myDao = daoSession.getStatusJsonEtapaModuloCursoGabaritoDao();

    @Generated(hash = 44742549)
    private transient Long dataStatusEtapaModuloCursoGabarito__resolvedKey;

    public StatusJsonEtapaModuloCursoGabarito() {
    }

    public StatusJsonEtapaModuloCursoGabarito(Long id) {
        this.id = id;
    }

    @Generated(hash = 444842766)
    public StatusJsonEtapaModuloCursoGabarito(Long id, String mensagem, Boolean sucesso, Long statusEtapaModuloCursoGabaritoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusEtapaModuloCursoGabaritoId = statusEtapaModuloCursoGabaritoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 2038913679)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonEtapaModuloCursoGabaritoDao() : null;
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

    public Long getStatusEtapaModuloCursoGabaritoId() {
        return statusEtapaModuloCursoGabaritoId;
    }

    public void setStatusEtapaModuloCursoGabaritoId(Long statusEtapaModuloCursoGabaritoId) {
        this.statusEtapaModuloCursoGabaritoId = statusEtapaModuloCursoGabaritoId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 784236420)
    public DataStatusEtapaModuloCursoGabarito getDataStatusEtapaModuloCursoGabarito() {
        Long __key = this.statusEtapaModuloCursoGabaritoId;
        if (dataStatusEtapaModuloCursoGabarito__resolvedKey == null || !dataStatusEtapaModuloCursoGabarito__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusEtapaModuloCursoGabaritoDao targetDao = daoSession.getDataStatusEtapaModuloCursoGabaritoDao();
            DataStatusEtapaModuloCursoGabarito dataStatusEtapaModuloCursoGabaritoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusEtapaModuloCursoGabarito = dataStatusEtapaModuloCursoGabaritoNew;
                dataStatusEtapaModuloCursoGabarito__resolvedKey = __key;
            }
        }
        return dataStatusEtapaModuloCursoGabarito;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 2036284317)
    public void setDataStatusEtapaModuloCursoGabarito(DataStatusEtapaModuloCursoGabarito dataStatusEtapaModuloCursoGabarito) {
        synchronized (this) {
            this.dataStatusEtapaModuloCursoGabarito = dataStatusEtapaModuloCursoGabarito;
            statusEtapaModuloCursoGabaritoId = dataStatusEtapaModuloCursoGabarito == null ? null : dataStatusEtapaModuloCursoGabarito.getId();
            dataStatusEtapaModuloCursoGabarito__resolvedKey = statusEtapaModuloCursoGabaritoId;
        }
    }

    @SerializedName("Data")
    @ToOne(joinProperty = "statusEtapaModuloCursoGabaritoId")
    public DataStatusEtapaModuloCursoGabarito dataStatusEtapaModuloCursoGabarito;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 730031174)
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonEtapaModuloCursoGabarito_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1313651023)
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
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
}
