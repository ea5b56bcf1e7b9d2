package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (StatusJsonPlanoAcaoDao) and read from the server JSON through Gson keys.
 */
public class StatusJsonPlanoAcao {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonPlanoAcaoDao myDao = daoSession != null ? daoSession.getStatusJsonPlanoAcaoDao() : null;

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long dataStatusPlanoAcaoId;

    @SerializedName("Data")
    public DataStatusPlanoAcao dataStatusPlanoAcao;
    private transient Long dataStatusPlanoAcao__resolvedKey;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonPlanoAcao() {
    }

    public StatusJsonPlanoAcao(Long id) {
        this.id = id;
    }

    public StatusJsonPlanoAcao(Long id, String mensagem, Boolean sucesso, Long dataStatusPlanoAcaoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusPlanoAcaoId = dataStatusPlanoAcaoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonPlanoAcaoDao() : null;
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

    public Long getDataStatusPlanoAcaoId() {
        return dataStatusPlanoAcaoId;
    }

    public void setDataStatusPlanoAcaoId(Long dataStatusPlanoAcaoId) {
        this.dataStatusPlanoAcaoId = dataStatusPlanoAcaoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusPlanoAcao getDataStatusPlanoAcao() {
        Long __key = this.dataStatusPlanoAcaoId;
        if (dataStatusPlanoAcao__resolvedKey == null || !dataStatusPlanoAcao__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusPlanoAcaoDao targetDao = daoSession.getDataStatusPlanoAcaoDao();
            DataStatusPlanoAcao dataStatusPlanoAcaoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusPlanoAcao = dataStatusPlanoAcaoNew;
                dataStatusPlanoAcao__resolvedKey = __key;
            }
        }
        return dataStatusPlanoAcao;
    }

    public void setDataStatusPlanoAcao(DataStatusPlanoAcao dataStatusPlanoAcao) {
        synchronized (this) {
            this.dataStatusPlanoAcao = dataStatusPlanoAcao;
            dataStatusPlanoAcaoId = dataStatusPlanoAcao == null ? null : dataStatusPlanoAcao.getId();
            dataStatusPlanoAcao__resolvedKey = dataStatusPlanoAcaoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonPlanoAcao_StatusJsonErrosList(id);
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

    /** True when the reply carries at least one action plan in Data.Lista. */
    public boolean isNotEmpty() {
        return this.dataStatusPlanoAcao != null
                && this.dataStatusPlanoAcao.planoAcaoList != null
                && !this.dataStatusPlanoAcao.planoAcaoList.isEmpty();
    }

    /** Deletes every stored action plan with its Data and status rows, before a new reply is stored. */
    public void deleteAll() {
        daoSession.getPlanoAcaoDao().deleteAll();
        daoSession.getDataStatusPlanoAcaoDao().deleteAll();
        daoSession.getStatusJsonPlanoAcaoDao().deleteAll();
    }

    /** Stores the reply: the Data row, each action plan carrying the Data row id, then this status row. */
    public void insertAll() {
        if (this.dataStatusPlanoAcao != null) {
            long dataStatusId = daoSession.getDataStatusPlanoAcaoDao().insertOrReplace(this.dataStatusPlanoAcao);
            this.setDataStatusPlanoAcaoId(dataStatusId);
            if (this.dataStatusPlanoAcao.planoAcaoList != null) {
                for (PlanoAcao planoAcao : this.dataStatusPlanoAcao.planoAcaoList) {
                    planoAcao.setStatusPlanoAcaoId(dataStatusId);
                    daoSession.getPlanoAcaoDao().insertOrReplace(planoAcao);
                }
            }
        }
        daoSession.getStatusJsonPlanoAcaoDao().insertOrReplace(this);
    }
}
