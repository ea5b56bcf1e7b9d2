package br.com.obtarix.db;

import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (StatusJsonTipoFaseLeadDao) and read from the server JSON through Gson keys.
 */
public class StatusJsonTipoFaseLead {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonTipoFaseLeadDao myDao = daoSession != null ? daoSession.getStatusJsonTipoFaseLeadDao() : null;

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long dataStatusTipoFaseLeadId;

    @SerializedName("Data")
    public DataStatusTipoFaseLead dataStatusTipoFaseLead;
    private transient Long dataStatusTipoFaseLead__resolvedKey;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonTipoFaseLead() {
    }

    public StatusJsonTipoFaseLead(Long id) {
        this.id = id;
    }

    public StatusJsonTipoFaseLead(Long id, String mensagem, Boolean sucesso, Long dataStatusTipoFaseLeadId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusTipoFaseLeadId = dataStatusTipoFaseLeadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonTipoFaseLeadDao() : null;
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

    public Long getDataStatusTipoFaseLeadId() {
        return dataStatusTipoFaseLeadId;
    }

    public void setDataStatusTipoFaseLeadId(Long dataStatusTipoFaseLeadId) {
        this.dataStatusTipoFaseLeadId = dataStatusTipoFaseLeadId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusTipoFaseLead getDataStatusTipoFaseLead() {
        Long __key = this.dataStatusTipoFaseLeadId;
        if (dataStatusTipoFaseLead__resolvedKey == null || !dataStatusTipoFaseLead__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusTipoFaseLeadDao targetDao = daoSession.getDataStatusTipoFaseLeadDao();
            DataStatusTipoFaseLead dataStatusTipoFaseLeadNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusTipoFaseLead = dataStatusTipoFaseLeadNew;
                dataStatusTipoFaseLead__resolvedKey = __key;
            }
        }
        return dataStatusTipoFaseLead;
    }

    public void setDataStatusTipoFaseLead(DataStatusTipoFaseLead dataStatusTipoFaseLead) {
        synchronized (this) {
            this.dataStatusTipoFaseLead = dataStatusTipoFaseLead;
            dataStatusTipoFaseLeadId = dataStatusTipoFaseLead == null ? null : dataStatusTipoFaseLead.getId();
            dataStatusTipoFaseLead__resolvedKey = dataStatusTipoFaseLeadId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonTipoFaseLead_StatusJsonErrosList(id);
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
     * Stores the reply: the Data row first (its id is this status row's link to it), then each
     * entry of Data.Lista, which holds no link back to the Data row, then this status row. Progress goes 0, then i*100/size before each entry,
     * then 0. An empty message and isReturn false mean success; an exception gives isReturn true.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<?, ?> asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            StatusJsonTipoFaseLead statusJson = this;
            if (statusJson != null) {
                if (statusJson.dataStatusTipoFaseLead != null) {
                    long dataStatusId = daoSession.getDataStatusTipoFaseLeadDao().insertOrReplace(statusJson.dataStatusTipoFaseLead);
                    statusJson.setDataStatusTipoFaseLeadId(dataStatusId);
                    if (statusJson.dataStatusTipoFaseLead.tipoFaseLeadList != null) {
                        int listSize = statusJson.dataStatusTipoFaseLead.tipoFaseLeadList.size();
                        for (int i = 0; i < listSize; i++) {
                            TipoFaseLead tipoFaseLead = statusJson.dataStatusTipoFaseLead.tipoFaseLeadList.get(i);
                            asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) listSize) * 100));
                            daoSession.getTipoFaseLeadDao().insertOrReplace(tipoFaseLead);
                        }
                    }
                }
                daoSession.getStatusJsonTipoFaseLeadDao().insertOrReplace(statusJson);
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
