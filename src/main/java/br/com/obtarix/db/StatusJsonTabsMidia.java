package br.com.obtarix.db;

import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (StatusJsonTabsMidiaDao) and read from the server JSON through Gson keys.
 */
public class StatusJsonTabsMidia {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonTabsMidiaDao myDao = daoSession != null ? daoSession.getStatusJsonTabsMidiaDao() : null;

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long dataStatusTabsMidiaId;

    @SerializedName("Data")
    public DataStatusTabsMidia dataStatusTabsMidia;
    private transient Long dataStatusTabsMidia__resolvedKey;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonTabsMidia() {
    }

    public StatusJsonTabsMidia(Long id) {
        this.id = id;
    }

    public StatusJsonTabsMidia(Long id, String mensagem, Boolean sucesso, Long dataStatusTabsMidiaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusTabsMidiaId = dataStatusTabsMidiaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonTabsMidiaDao() : null;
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

    public Long getDataStatusTabsMidiaId() {
        return dataStatusTabsMidiaId;
    }

    public void setDataStatusTabsMidiaId(Long dataStatusTabsMidiaId) {
        this.dataStatusTabsMidiaId = dataStatusTabsMidiaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusTabsMidia getDataStatusTabsMidia() {
        Long __key = this.dataStatusTabsMidiaId;
        if (dataStatusTabsMidia__resolvedKey == null || !dataStatusTabsMidia__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusTabsMidiaDao targetDao = daoSession.getDataStatusTabsMidiaDao();
            DataStatusTabsMidia dataStatusTabsMidiaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusTabsMidia = dataStatusTabsMidiaNew;
                dataStatusTabsMidia__resolvedKey = __key;
            }
        }
        return dataStatusTabsMidia;
    }

    public void setDataStatusTabsMidia(DataStatusTabsMidia dataStatusTabsMidia) {
        synchronized (this) {
            this.dataStatusTabsMidia = dataStatusTabsMidia;
            dataStatusTabsMidiaId = dataStatusTabsMidia == null ? null : dataStatusTabsMidia.getId();
            dataStatusTabsMidia__resolvedKey = dataStatusTabsMidiaId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonTabsMidia_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Stores the reply: the Data row first (its id is the foreign key of each entry), then each
     * entry of Data.Lista, then this status row. Progress goes 0, then i*100/size before each entry,
     * then 0. An empty message and isReturn false mean success; an exception gives isReturn true.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner<?, ?> asyncTaskRunner, StatusJsonTabsMidia statusJson) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            if (statusJson != null) {
                if (statusJson.dataStatusTabsMidia != null) {
                    long dataStatusId = daoSession.getDataStatusTabsMidiaDao().insertOrReplace(statusJson.dataStatusTabsMidia);
                    statusJson.setDataStatusTabsMidiaId(dataStatusId);
                    if (statusJson.dataStatusTabsMidia.tabsMidiaList != null) {
                        int listSize = statusJson.dataStatusTabsMidia.tabsMidiaList.size();
                        for (int i = 0; i < listSize; i++) {
                            TabsMidia tabsMidia = statusJson.dataStatusTabsMidia.tabsMidiaList.get(i);
                        tabsMidia.setDataStatusTabsMidiaId(dataStatusId);
                            asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) listSize) * 100));
                            daoSession.getTabsMidiaDao().insertOrReplace(tabsMidia);
                        }
                    }
                }
                daoSession.getStatusJsonTabsMidiaDao().insertOrReplace(statusJson);
            }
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
