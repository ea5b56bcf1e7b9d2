package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Generated;

public class StatusJsonDashboardCronogramaTarefa {
    @SerializedName("Data")
    public DataStatusDashboardCronogramaTarefa dataStatusDashboardCronogramaTarefa;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonDashboardCronogramaTarefaDao myDao = daoSession.getStatusJsonDashboardCronogramaTarefaDao();
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    private Long statusJsonDashBoardCronogramaTarefaId;

    // KEEP FIELDS - put your custom fields here
    // KEEP FIELDS END

    public StatusJsonDashboardCronogramaTarefa() {
    }

    public StatusJsonDashboardCronogramaTarefa(Long id) {
        this.id = id;
    }

    public StatusJsonDashboardCronogramaTarefa(Long id, String mensagem, Boolean sucesso, Long statusJsonDashBoardCronogramaTarefaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonDashBoardCronogramaTarefaId = statusJsonDashBoardCronogramaTarefaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonDashboardCronogramaTarefaDao() : null;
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

    public Long getStatusJsonDashBoardCronogramaTarefaId() {
        return statusJsonDashBoardCronogramaTarefaId;
    }

    public void setStatusJsonDashBoardCronogramaTarefaId(Long statusJsonDashBoardCronogramaTarefaId) {
        this.statusJsonDashBoardCronogramaTarefaId = statusJsonDashBoardCronogramaTarefaId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated
    public DataStatusDashboardCronogramaTarefa getDataStatusDashboardCronogramaTarefa() {
        Long __key = this.statusJsonDashBoardCronogramaTarefaId;
        if (dataStatusDashboardCronogramaTarefa__resolvedKey == null || !dataStatusDashboardCronogramaTarefa__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusDashboardCronogramaTarefaDao targetDao = daoSession.getDataStatusDashboardCronogramaTarefaDao();
            DataStatusDashboardCronogramaTarefa dataStatusDashboardCronogramaTarefaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusDashboardCronogramaTarefa = dataStatusDashboardCronogramaTarefaNew;
            	dataStatusDashboardCronogramaTarefa__resolvedKey = __key;
            }
        }
        return dataStatusDashboardCronogramaTarefa;
    }

    @Generated
    public void setDataStatusDashboardCronogramaTarefa(DataStatusDashboardCronogramaTarefa dataStatusDashboardCronogramaTarefa) {
        synchronized (this) {
            this.dataStatusDashboardCronogramaTarefa = dataStatusDashboardCronogramaTarefa;
            statusJsonDashBoardCronogramaTarefaId = dataStatusDashboardCronogramaTarefa == null ? null : dataStatusDashboardCronogramaTarefa.getId();
            dataStatusDashboardCronogramaTarefa__resolvedKey = statusJsonDashBoardCronogramaTarefaId;
        }
    }
    private transient Long dataStatusDashboardCronogramaTarefa__resolvedKey;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonDashboardCronogramaTarefa_StatusJsonErrosList(id);
            synchronized (this) {
                if(statusJsonErrosList == null) {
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

    // KEEP METHODS - put your custom methods here
    // KEEP METHODS END

}
