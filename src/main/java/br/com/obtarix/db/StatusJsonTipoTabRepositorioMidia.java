package br.com.obtarix.db;

import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (StatusJsonTipoTabRepositorioMidiaDao) and read from the server JSON through Gson keys.
 */
public class StatusJsonTipoTabRepositorioMidia {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonTipoTabRepositorioMidiaDao myDao = daoSession != null ? daoSession.getStatusJsonTipoTabRepositorioMidiaDao() : null;

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long dataStatusTipoTabRepositorioMidiaId;

    @SerializedName("Data")
    public DataStatusTipoTabRepositorioMidia dataStatusTipoTabRepositorioMidia;
    private transient Long dataStatusTipoTabRepositorioMidia__resolvedKey;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonTipoTabRepositorioMidia() {
    }

    public StatusJsonTipoTabRepositorioMidia(Long id) {
        this.id = id;
    }

    public StatusJsonTipoTabRepositorioMidia(Long id, String mensagem, Boolean sucesso, Long dataStatusTipoTabRepositorioMidiaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusTipoTabRepositorioMidiaId = dataStatusTipoTabRepositorioMidiaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonTipoTabRepositorioMidiaDao() : null;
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

    public Long getDataStatusTipoTabRepositorioMidiaId() {
        return dataStatusTipoTabRepositorioMidiaId;
    }

    public void setDataStatusTipoTabRepositorioMidiaId(Long dataStatusTipoTabRepositorioMidiaId) {
        this.dataStatusTipoTabRepositorioMidiaId = dataStatusTipoTabRepositorioMidiaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusTipoTabRepositorioMidia getDataStatusTipoTabRepositorioMidia() {
        Long __key = this.dataStatusTipoTabRepositorioMidiaId;
        if (dataStatusTipoTabRepositorioMidia__resolvedKey == null || !dataStatusTipoTabRepositorioMidia__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusTipoTabRepositorioMidiaDao targetDao = daoSession.getDataStatusTipoTabRepositorioMidiaDao();
            DataStatusTipoTabRepositorioMidia dataStatusTipoTabRepositorioMidiaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusTipoTabRepositorioMidia = dataStatusTipoTabRepositorioMidiaNew;
                dataStatusTipoTabRepositorioMidia__resolvedKey = __key;
            }
        }
        return dataStatusTipoTabRepositorioMidia;
    }

    public void setDataStatusTipoTabRepositorioMidia(DataStatusTipoTabRepositorioMidia dataStatusTipoTabRepositorioMidia) {
        synchronized (this) {
            this.dataStatusTipoTabRepositorioMidia = dataStatusTipoTabRepositorioMidia;
            dataStatusTipoTabRepositorioMidiaId = dataStatusTipoTabRepositorioMidia == null ? null : dataStatusTipoTabRepositorioMidia.getId();
            dataStatusTipoTabRepositorioMidia__resolvedKey = dataStatusTipoTabRepositorioMidiaId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonTipoTabRepositorioMidia_StatusJsonErrosList(id);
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
            StatusJsonTipoTabRepositorioMidia statusJson = this;
            if (statusJson != null) {
                if (statusJson.dataStatusTipoTabRepositorioMidia != null) {
                    long dataStatusId = daoSession.getDataStatusTipoTabRepositorioMidiaDao().insertOrReplace(statusJson.dataStatusTipoTabRepositorioMidia);
                    statusJson.setDataStatusTipoTabRepositorioMidiaId(dataStatusId);
                    if (statusJson.dataStatusTipoTabRepositorioMidia.tipoTabRepositorioMidiaList != null) {
                        int listSize = statusJson.dataStatusTipoTabRepositorioMidia.tipoTabRepositorioMidiaList.size();
                        for (int i = 0; i < listSize; i++) {
                            TipoTabRepositorioMidia tipoTabRepositorioMidia = statusJson.dataStatusTipoTabRepositorioMidia.tipoTabRepositorioMidiaList.get(i);
                        tipoTabRepositorioMidia.setDataTipoTabRepositorioMidiaId(dataStatusId);
                            asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) listSize) * 100));
                            daoSession.getTipoTabRepositorioMidiaDao().insertOrReplace(tipoTabRepositorioMidia);
                        }
                    }
                }
                daoSession.getStatusJsonTipoTabRepositorioMidiaDao().insertOrReplace(statusJson);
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
