package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class StatusJsonClienteBDObtarix {

    @Id
    private Long id;

    @SerializedName("Mensagem")
   	private String mensagem;

    @SerializedName("Sucesso")
   	private Boolean sucesso;

    @SerializedName("Data")
   	@ToOne(joinProperty = "dataStatusClienteBDObtarixId")
   	public DataStatusClienteBDObtarix dataStatusClienteBDObtarix;
   	
   	/** Used to resolve relations */
   	@Generated
   	private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
   
   	/** Used for active entity operations. */
   	@Generated
   	private transient StatusJsonClienteBDObtarixDao myDao = daoSession.getStatusJsonClienteBDObtarixDao();
   
   	@Generated
   	private transient Long dataStatusClienteBDObtarix__resolvedKey;
   		
   	@Expose
    private Long dataStatusClienteBDObtarixId;
   	
   	@ToMany(referencedJoinProperty = "statusJsonClienteBDObtarixId")
    private List<StatusJsonErros> statusJsonErrosList;

    @Generated
    public StatusJsonClienteBDObtarix() {
    }

    @Generated
    public StatusJsonClienteBDObtarix(Long id) {
        this.id = id;
    }

    @Generated
    public StatusJsonClienteBDObtarix(Long id, String mensagem, Boolean sucesso, Long dataStatusClienteBDObtarixId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusClienteBDObtarixId = dataStatusClienteBDObtarixId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonClienteBDObtarixDao() : null;
    }

    @Generated
    public Long getId() {
        return id;
    }

    @Generated
    public void setId(Long id) {
        this.id = id;
    }

    @Generated
    public String getMensagem() {
        return mensagem;
    }

    @Generated
    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    @Generated
    public Boolean getSucesso() {
        return sucesso;
    }

    @Generated
    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    @Generated
    public Long getDataStatusClienteBDObtarixId() {
        return dataStatusClienteBDObtarixId;
    }

    @Generated
    public void setDataStatusClienteBDObtarixId(Long dataStatusClienteBDObtarixId) {
        this.dataStatusClienteBDObtarixId = dataStatusClienteBDObtarixId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated
    public DataStatusClienteBDObtarix getDataStatusClienteBDObtarix() {
        Long __key = this.dataStatusClienteBDObtarixId;
        if (dataStatusClienteBDObtarix__resolvedKey == null || !dataStatusClienteBDObtarix__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusClienteBDObtarixDao targetDao = daoSession.getDataStatusClienteBDObtarixDao();
            DataStatusClienteBDObtarix dataStatusClienteBDObtarixNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusClienteBDObtarix = dataStatusClienteBDObtarixNew;
            	dataStatusClienteBDObtarix__resolvedKey = __key;
            }
        }
        return dataStatusClienteBDObtarix;
    }

    @Generated
    public void setDataStatusClienteBDObtarix(DataStatusClienteBDObtarix dataStatusClienteBDObtarix) {
        synchronized (this) {
            this.dataStatusClienteBDObtarix = dataStatusClienteBDObtarix;
            dataStatusClienteBDObtarixId = dataStatusClienteBDObtarix == null ? null : dataStatusClienteBDObtarix.getId();
            dataStatusClienteBDObtarix__resolvedKey = dataStatusClienteBDObtarixId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonClienteBDObtarix_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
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

	public boolean hasData() {	
		return dataStatusClienteBDObtarix != null && dataStatusClienteBDObtarix.clienteBDObtarixList != null && !dataStatusClienteBDObtarix.clienteBDObtarixList.isEmpty();
	}

	public void deleteAll() {
        daoSession.getStatusJsonClienteBDObtarixDao().deleteAll();
        daoSession.getDataStatusClienteBDObtarixDao().deleteAll();
        daoSession.getClienteBDObtarixDao().deleteAll();
	}
	
	public void insertAll() {
		if (dataStatusClienteBDObtarix != null){
			long id = daoSession.insertOrReplace(dataStatusClienteBDObtarix);
			setDataStatusClienteBDObtarixId(id);
        	if (dataStatusClienteBDObtarix.clienteBDObtarixList != null && !dataStatusClienteBDObtarix.clienteBDObtarixList.isEmpty()) {
            	for (ClienteBDObtarix clienteBDObtarix : dataStatusClienteBDObtarix.clienteBDObtarixList) {
            		clienteBDObtarix.setDataStatusClienteBDObtarixId(id);
            		clienteBDObtarix.insert();
                }
            }
        	daoSession.insertOrReplace(this);
		}
	}

}
