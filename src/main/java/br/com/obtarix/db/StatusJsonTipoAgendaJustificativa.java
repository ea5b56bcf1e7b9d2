package br.com.obtarix.db;

import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (StatusJsonTipoAgendaJustificativaDao) and read from the server JSON through Gson keys.
 */
public class StatusJsonTipoAgendaJustificativa {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonTipoAgendaJustificativaDao myDao = daoSession != null ? daoSession.getStatusJsonTipoAgendaJustificativaDao() : null;

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long dataStatusTipoAgendaJustificativaId;

    @SerializedName("Data")
    public DataStatusTipoAgendaJustificativa dataStatusTipoAgendaJustificativa;
    private transient Long dataStatusTipoAgendaJustificativa__resolvedKey;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonTipoAgendaJustificativa() {
    }

    public StatusJsonTipoAgendaJustificativa(Long id) {
        this.id = id;
    }

    public StatusJsonTipoAgendaJustificativa(Long id, String mensagem, Boolean sucesso, Long dataStatusTipoAgendaJustificativaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusTipoAgendaJustificativaId = dataStatusTipoAgendaJustificativaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonTipoAgendaJustificativaDao() : null;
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

    public Long getDataStatusTipoAgendaJustificativaId() {
        return dataStatusTipoAgendaJustificativaId;
    }

    public void setDataStatusTipoAgendaJustificativaId(Long dataStatusTipoAgendaJustificativaId) {
        this.dataStatusTipoAgendaJustificativaId = dataStatusTipoAgendaJustificativaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusTipoAgendaJustificativa getDataStatusTipoAgendaJustificativa() {
        Long __key = this.dataStatusTipoAgendaJustificativaId;
        if (dataStatusTipoAgendaJustificativa__resolvedKey == null || !dataStatusTipoAgendaJustificativa__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusTipoAgendaJustificativaDao targetDao = daoSession.getDataStatusTipoAgendaJustificativaDao();
            DataStatusTipoAgendaJustificativa dataStatusTipoAgendaJustificativaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusTipoAgendaJustificativa = dataStatusTipoAgendaJustificativaNew;
                dataStatusTipoAgendaJustificativa__resolvedKey = __key;
            }
        }
        return dataStatusTipoAgendaJustificativa;
    }

    public void setDataStatusTipoAgendaJustificativa(DataStatusTipoAgendaJustificativa dataStatusTipoAgendaJustificativa) {
        synchronized (this) {
            this.dataStatusTipoAgendaJustificativa = dataStatusTipoAgendaJustificativa;
            dataStatusTipoAgendaJustificativaId = dataStatusTipoAgendaJustificativa == null ? null : dataStatusTipoAgendaJustificativa.getId();
            dataStatusTipoAgendaJustificativa__resolvedKey = dataStatusTipoAgendaJustificativaId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonTipoAgendaJustificativa_StatusJsonErrosList(id);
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
    public TreatmentObtarix insert(AsyncTaskRunner<?, ?> asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            StatusJsonTipoAgendaJustificativa statusJson = this;
            if (statusJson != null) {
                if (statusJson.dataStatusTipoAgendaJustificativa != null) {
                    long dataStatusId = daoSession.getDataStatusTipoAgendaJustificativaDao().insertOrReplace(statusJson.dataStatusTipoAgendaJustificativa);
                    statusJson.setDataStatusTipoAgendaJustificativaId(dataStatusId);
                    if (statusJson.dataStatusTipoAgendaJustificativa.tipoAgendaJustificativaList != null) {
                        int listSize = statusJson.dataStatusTipoAgendaJustificativa.tipoAgendaJustificativaList.size();
                        for (int i = 0; i < listSize; i++) {
                            TipoAgendaJustificativa tipoAgendaJustificativa = statusJson.dataStatusTipoAgendaJustificativa.tipoAgendaJustificativaList.get(i);
                        tipoAgendaJustificativa.setDataStatusTipoAgendaJustificativaId(dataStatusId);
                            asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) listSize) * 100));
                            daoSession.getTipoAgendaJustificativaDao().insertOrReplace(tipoAgendaJustificativa);
                        }
                    }
                }
                daoSession.getStatusJsonTipoAgendaJustificativaDao().insertOrReplace(statusJson);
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
