package br.com.obtarix.db;

import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (StatusJsonTabsPedidoDao) and read from the server JSON through Gson keys.
 */
public class StatusJsonTabsPedido {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonTabsPedidoDao myDao = daoSession != null ? daoSession.getStatusJsonTabsPedidoDao() : null;

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long dataStatusTabsPedidoId;

    @SerializedName("Data")
    public DataStatusTabsPedido dataStatusTabsPedido;
    private transient Long dataStatusTabsPedido__resolvedKey;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonTabsPedido() {
    }

    public StatusJsonTabsPedido(Long id) {
        this.id = id;
    }

    public StatusJsonTabsPedido(Long id, String mensagem, Boolean sucesso, Long dataStatusTabsPedidoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusTabsPedidoId = dataStatusTabsPedidoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonTabsPedidoDao() : null;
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

    public Long getDataStatusTabsPedidoId() {
        return dataStatusTabsPedidoId;
    }

    public void setDataStatusTabsPedidoId(Long dataStatusTabsPedidoId) {
        this.dataStatusTabsPedidoId = dataStatusTabsPedidoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusTabsPedido getDataStatusTabsPedido() {
        Long __key = this.dataStatusTabsPedidoId;
        if (dataStatusTabsPedido__resolvedKey == null || !dataStatusTabsPedido__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusTabsPedidoDao targetDao = daoSession.getDataStatusTabsPedidoDao();
            DataStatusTabsPedido dataStatusTabsPedidoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusTabsPedido = dataStatusTabsPedidoNew;
                dataStatusTabsPedido__resolvedKey = __key;
            }
        }
        return dataStatusTabsPedido;
    }

    public void setDataStatusTabsPedido(DataStatusTabsPedido dataStatusTabsPedido) {
        synchronized (this) {
            this.dataStatusTabsPedido = dataStatusTabsPedido;
            dataStatusTabsPedidoId = dataStatusTabsPedido == null ? null : dataStatusTabsPedido.getId();
            dataStatusTabsPedido__resolvedKey = dataStatusTabsPedidoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonTabsPedido_StatusJsonErrosList(id);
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
    public static TreatmentObtarix insert(AsyncTaskRunner<?, ?> asyncTaskRunner, StatusJsonTabsPedido statusJson) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            if (statusJson != null) {
                if (statusJson.dataStatusTabsPedido != null) {
                    long dataStatusId = daoSession.getDataStatusTabsPedidoDao().insertOrReplace(statusJson.dataStatusTabsPedido);
                    statusJson.setDataStatusTabsPedidoId(dataStatusId);
                    if (statusJson.dataStatusTabsPedido.tabsPedidoList != null) {
                        int listSize = statusJson.dataStatusTabsPedido.tabsPedidoList.size();
                        for (int i = 0; i < listSize; i++) {
                            TabsPedido tabsPedido = statusJson.dataStatusTabsPedido.tabsPedidoList.get(i);
                        tabsPedido.setDataStatusTabsPedidoId(dataStatusId);
                            asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) listSize) * 100));
                            daoSession.getTabsPedidoDao().insertOrReplace(tabsPedido);
                        }
                    }
                }
                daoSession.getStatusJsonTabsPedidoDao().insertOrReplace(statusJson);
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

    /**
     * Refresh path of the structure screen: replaces every stored order tab with the tabs of this
     * reply (Data first, then each tab carrying the Data row id, then this status row). A reply
     * without Data keeps the stored tabs.
     */
    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            if (this.dataStatusTabsPedido != null) {
                daoSession.getTabsPedidoDao().deleteAll();
                long dataStatusId = daoSession.getDataStatusTabsPedidoDao().insertOrReplace(this.dataStatusTabsPedido);
                this.setDataStatusTabsPedidoId(dataStatusId);
                if (this.dataStatusTabsPedido.tabsPedidoList != null) {
                    for (TabsPedido tabsPedido : this.dataStatusTabsPedido.tabsPedidoList) {
                        tabsPedido.setDataStatusTabsPedidoId(dataStatusId);
                        daoSession.getTabsPedidoDao().insertOrReplace(tabsPedido);
                    }
                }
            }
            daoSession.getStatusJsonTabsPedidoDao().insertOrReplace(this);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
